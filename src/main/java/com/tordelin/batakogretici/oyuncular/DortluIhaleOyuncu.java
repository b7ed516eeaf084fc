/*
 * Plays one seat of a trick-taking game with trumps and bidding, where each finished trick is four
 * cards. IhaleHesap runs on each bidding turn. On the first turn of a deal it picks a trump with
 * KozSec and estimates tricks with KozHesap plus YanSay; later turns answer from the stored ihale
 * and maxIhale. AtilacakKartSec picks every card to play, stores it with setSecilenKart and
 * returns true on every path, handing off to secIlkKart, secSonKart and secKoz by seat and
 * holdings. Many choices read per-card rows from hesaplaIhtimallerDenizi, built from finished
 * tricks and the hand, and YeniOyunHazirlik must run before each deal to clear the per-deal
 * fields.
 */
package com.tordelin.batakogretici.oyuncular;

import com.tordelin.batakogretici.araclar.Ayar;
import com.tordelin.batakogretici.oyunlar.Oyun;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class DortluIhaleOyuncu extends OyuncuAbstract {
    public DortluIhaleOyuncu(Oyun oyun) {
        super(oyun);
    }

    /**
     * Count of unbroken top trump ranks found by the last KozHesap run; for example 1 when 12 is
     * held and 11 is missing.
     */
    private int kafaSayi = 0;

    /**
     * Set to true only by KozHesap, when no missing trump rank is left after its strikes, and read
     * by YanSay to allow the 3- and 4-trick side-suit rules; only YeniOyunHazirlik sets it back to
     * false.
     */
    private boolean KozBitimi = false;
    /**
     * True when the first IhaleHesap estimate of a deal found a suit with no cards in hand.
     */
    private boolean olmayanSeri = false;
    /**
     * Highest bid this player will reach in the current deal; -1 until an estimate beats the
     * standing bid. Later IhaleHesap calls jump straight to it while it still beats the current
     * bid.
     */
    private int maxIhale = -1;

    @Override
    public void YeniOyunHazirlik() {
        // The base reset runs first, then this class's per-deal fields are cleared so the next
        // bidding starts from a fresh estimate.
        super.YeniOyunHazirlik();

        kafaSayi = 0;

        KozBitimi = false;

        olmayanSeri = false;

        maxIhale = -1;
    }

    /**
     * Tests run from the cheapest to the costliest: leading, one card of the led suit, void, last
     * seat, trump already on the table, unable to beat the table, then the probability rules. Each
     * held suit list is used as ascending: index 0 is the lowest card and the last entry the
     * highest.
     */
    @Override
    public boolean AtilacakKartSec(){

        // The number of cards already on the table gives our seat in the trick: 0 means we lead,
        // and OYUNCUSAYISI - 1 means we play last.
        int yerdekiKartSayisi = getOyun().Oyun.getYerdekiKartlar().size();

        // eğer oyuncu ilk el açıyorsa
        if (yerdekiKartSayisi == 0){
            // Leading is handled wholly by secIlkKart, because there is no led suit yet for the
            // follow rules below.
            return secIlkKart();
        }

        // yerdeki ilk kart
        int cikmisSeri = getOyun().Oyun.getYerdekiKartlar().get(0).get(1);

        // son kartsa
        if(getEldekiKartlar(cikmisSeri).size() == 1){
            // With a single card of the led suit it is played at once. This early exit also
            // guarantees at least two cards in the suit for every later bizde - 1 lookup.
            setSecilenKart(cikmisSeri, getEldekiKartlar().get(cikmisSeri).get(0));

            if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                System.out.println(getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", seri sonu");
            }

            return true;
        }


        /**
         * Oyuncunun çıkacak serisinde bir kart yoksa
         */
        if (getEldekiKartlar(cikmisSeri).size() == 0) {
            // Void in the led suit: secKoz either plays a trump or, holding none, discards from
            // the longest suit.
            return secKoz();
        }

        // son atan oyuncuysak
        if (yerdekiKartSayisi==getOyun().Oyun.getOYUNCUSAYISI()-1)
            return secSonKart(cikmisSeri);

        /*
         * Ortadaki en büyük kart kozsa (seri çakılmışsa)
         */
        int[] enBuyuk = yerEnBuyuk();
        // The table's best card is a trump on a plain led suit, so no card of that suit can win
        // and the lowest one is given up.
        if (enBuyuk[0] != cikmisSeri && enBuyuk[0]==getOyun().Oyun.getKOZ()) {
            setSecilenKart(cikmisSeri,getEldekiKartlar().get(cikmisSeri).get(0));

            if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                System.out.println(getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", normal \ufffdak\ufffdlm\ufffd\ufffd");
            }

            return true;
        }

        // eğer elindeki en büyük kart ortadaki en büyükten küçükse
        if (getEldekiKartlar(cikmisSeri).get(getEldekiKartlar(cikmisSeri).size() - 1) < enBuyuk[1])
        {
            // Even our highest card of the led suit cannot beat the table's best, so the lowest
            // card is the one spent and the higher cards are kept.
            setSecilenKart(cikmisSeri, getEldekiKartlar(cikmisSeri).get(0));

            if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                System.out.println(getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", \ufffdst\ufffdne \ufffd\ufffdkam\ufffdyoruz");
            }
            return true;
        }

        // Each row is [card, z, yuzde, cakCikmisYuzde]. With 7.6923075, a card with two
        // unaccounted higher ranks gets z = 100 - (int)15.38 = 85; 6.25 scales yuzde per counted
        // card.
        ArrayList<List<Integer>> ihtimaller = hesaplaIhtimallerDenizi(7.6923075f,6.25f,cikmisSeri);// seriIhtimalFaktoru, kozIhtimalFaktoru
        // donus comes from seriDonmeSayi and is only tested against 0 and the range 1 to 3.
        int donus = seriDonmeSayi(cikmisSeri);

        /**
         * eğer tepeler bendeyse veya seri zaten dönmüşse
         * en büyük kart atılır
         */
        int bizde = getEldekiKartlar(cikmisSeri).size()-1;
        // bizde indexes the row of our highest card and bizde - 1 the next one down. z == 93 means
        // exactly one higher rank is unaccounted for, since 100 - (int)(1 * 7.6923075) = 93. If
        // this outer test passes but the inner yuzde and cakCikmisYuzde test fails, control falls
        // through to the later rules instead of returning.
        if ( (ihtimaller.get(bizde).get(1)==100 && ihtimaller.get(bizde-1).get(1)==93) || ( (donus>0 && donus<4) && ihtimaller.get(bizde).get(1)==100) ) // eğer tepeler bendeyse
            if ( ihtimaller.get(bizde).get(2)>30 && ihtimaller.get(bizde).get(3)<70 ) // koz ve çakılma ihtimalleri uygunsa
            {
                setSecilenKart(cikmisSeri, (ihtimaller.get(bizde).get(0)));

                if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                    System.out.println(getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", tepeler bizde/zaten d\ufffdnm\ufffd\ufffd esneme");
                }

                return true;
            }

        /**
         * seri hiç dönmemişse ve tepe bizdeyse
         * ikinci büyük kartımız yerdekinden büyükse onunla esnenir
         * yoksa tepe atılır
         */
        if ( donus==0 && ihtimaller.get(bizde).get(1)==100 && ihtimaller.get(bizde).get(2)>65 && ihtimaller.get(bizde).get(3)<70) {
            // Needs a stricter yuzde (above 65) than the other rules. With our top certain, the
            // second-highest card is tried only if it still beats the table; otherwise the top
            // itself takes the trick.
            if( ihtimaller.get(bizde-1).get(0)>enBuyuk[1]) {
                //tepeden esniyoruz
                setSecilenKart(cikmisSeri, (ihtimaller.get(bizde-1).get(0)));

                if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                    System.out.println(getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", esniyoruz");
                }
            } else {
                setSecilenKart(cikmisSeri, (ihtimaller.get(bizde).get(0)));

                if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                    System.out.println(getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", esneyemiyoruz");
                }
            }
            return true;
        }

        /**
         * tepe büyük ihtimalle bizdeyse
         * ikinci büyük kart yerdekinden büyükse o denenir, yoksa tepe atılır
         */
        if ( ihtimaller.get(bizde).get(1)>80 && ihtimaller.get(bizde).get(2)>30 && ihtimaller.get(bizde).get(3)<70 ) {
            // Same choice for a top that is only likely: z above 80 allows at most two unaccounted
            // higher ranks, because two give 85 and three give 100 - 23 = 77.
            if (ihtimaller.get(bizde - 1).get(0) > enBuyuk[1]) {
                //tepeden esniyoruz
                setSecilenKart(cikmisSeri, (ihtimaller.get(bizde - 1).get(0)));

                if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                    System.out.println(getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", i\ufffd yapt\ufffdrtmay\ufffd dene");
                }
            } else {
                setSecilenKart(cikmisSeri, (ihtimaller.get(bizde).get(0)));

                if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                    System.out.println(getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", ezilicek mecbur");
                }
            }
            return true;
        }


        // Fallback: scan upward for the first card above the table's best, so the trick is won
        // with the lowest card able to take it. Example: table best 7 and hand 3, 8, 11 gives 8.
        int i=0;
        for(;i<getEldekiKartlar().get(cikmisSeri).size();i++){
            if(getEldekiKartlar().get(cikmisSeri).get(i) > enBuyuk[1])
                break;
        }
        //daha büyük kart yoksa en küçüğü atılır
        if (i == getEldekiKartlar().get(cikmisSeri).size())
            i = 0;
        setSecilenKart(cikmisSeri,getEldekiKartlar().get(cikmisSeri).get(i));

        if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
            System.out.println(getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", normal y\ufffdkselt");
        }

        return true;
    }

    /**
     * Picks the lead card. The order is: the rule-1 trump run, the rule-0 top trump, pulling
     * trumps when only trumps are held, then the three plain suits in random order, sorted into
     * guvenliTepeler and riskliTepeler. Every later branch takes its "first" suit from that same
     * random order.
     */
    private boolean secIlkKart() {
        // koz starts as the trump suit, but the last fallback overwrites it with the suit it
        // picks.
        int koz = getOyun().Oyun.getKOZ();

        /**
         * bitireceksek bitirelim (kural 1 için)
         */
        if (Ayar.kozKural == 1 && getOyun().Oyun.getIhaleci() == getID() && kalanKozSayisi() != getEldekiKartlar(koz).size())
            if (kozBitir1())
                return true;

        // Rows for our trump cards; the list is empty when we hold no trumps, which kozBitir0
        // checks first.
        ArrayList<List<Integer>> ihtimaller = hesaplaIhtimallerDenizi(7.6923075f,6.25f,koz);// seriIhtimalFaktoru, kozIhtimalFaktoru
        /**
         * eğer bitireceğimiz bir şey varsa bitirelim (kural 0 için)
         * (ihaleci biziz veya tek kozumuz kaldıysa ve başkalarında da koz varsa)
         */
        if ((Ayar.kozKural == 0 || getOyun().Oyun.getkozCikti()) &&
                (getOyun().Oyun.getIhaleci() == getID() || getEldekiKartlar(koz).size() == 1) &&
                kalanKozSayisi() != getEldekiKartlar(koz).size()
        ) {

            // Reached only while someone else still holds trumps; plays our top trump when its z
            // is 100.
            if (kozBitir0(koz, ihtimaller)) {

                return true;
            }

        }

        /**
         * elimizde sadece koz kalmışsa
         */
        if (getEldekiKartlar(koz).size() == getOyun().Oyun.getMAXELSAYISI() - getOyun().Oyun.getOynananElSayisi() && kozCek()) {
            // A trump count equal to the cards left in hand (MAXELSAYISI minus hands played) means
            // every held card is a trump. kozCek returns false only with no trumps, and then the
            // plain-suit logic continues.
            return true;
        }

        // Indexed by suit number; the trump suit and void suits get empty lists.
        ArrayList<ArrayList<List<Integer>>> arrayDeniz = hesaplaIhtimallerDenizi(7.6923075f, 6.25f); // seriIhtimalFaktoru, kozIhtimalFaktoru

        //koz dışındaki üç seri rastgele sırayla belirlenir.
        Set<Integer> rastgeleSeriler = new LinkedHashSet<Integer>();
        // A new Random on each lead makes the suit order, and so which of several equal choices
        // wins, differ between calls.
        Random rastgele = new Random();
        // Draws from 0 to 3 until three distinct non-trump suits are in the set. LinkedHashSet
        // keeps the draw order, which every later iteration follows.
        while(rastgeleSeriler.size() < 3)
        {
            int gelenSayi = rastgele.nextInt(4);

            //burada serilerden biri koz olmamalı
            if(gelenSayi != getOyun().Oyun.getKOZ())
                rastgeleSeriler.add(gelenSayi);
        }


        ArrayList<Integer> guvenliTepeler = new ArrayList<Integer>();
        ArrayList<Integer> riskliTepeler = new ArrayList<Integer>();
        ArrayList<Integer> seriIhtimallerindekiSiralama = new ArrayList<Integer>();


        Iterator<Integer> it = rastgeleSeriler.iterator();
        while (it.hasNext())
        {
            Integer i = it.next();
            // An empty list here means a void suit, since the trump suit is never drawn into the
            // set.
            if (arrayDeniz.get(i).size() == 0) { //eğer tükendiyse pass geç
                continue;
            }

            seriIhtimallerindekiSiralama.add(i);

            /*
             * serideki en büyük kartımız tepe ise
             */
            if (arrayDeniz.get(i).get(arrayDeniz.get(i).size()-1) .get(1)==100)
            {
                /*
                 seri daha önce kozlanmışsa riskli tepe
                 */
                if(arrayDeniz.get(i).get(arrayDeniz.get(i).size()-1) .get(2)== 0)
                {
                    // A yuzde of 0 puts the top into riskliTepeler. It is the value left when a
                    // trump appeared in a trick led in this suit, but the count formula alone also
                    // gives 0 at 16 counted cards.
                    riskliTepeler.add(i);
                }
                else {
                    /*
                     * tepe varsa ve tepenin gideceği yer %70 altındaysa güvenli tepedir
                     */
                    if (arrayDeniz.get(i).get(arrayDeniz.get(i).size()-1) .get(2)>=30)
                    {
                        // A top whose yuzde lies between 1 and 29 goes into neither list.
                        if (arrayDeniz.get(i).get(arrayDeniz.get(i).size()-1) .get(3)<70)
                        {
                            guvenliTepeler.add(i);
                        }
                        else
                        {
                            riskliTepeler.add(i);
                        }
                    }

                }
            }
        }

        //güvenli tepe varsa ve kalan tüm kozlar bizdeyse tepeden gidilir
        if (guvenliTepeler.size()>0 && getEldekiKartlar(koz).size()-kalanKozSayisi()==0) {

            // With no trumps left outside our hand no one can trump in, so the top of the first
            // guvenliTepeler suit is led.
            int i = guvenliTepeler.get(0);
            setSecilenKart(i, arrayDeniz.get(i).get(arrayDeniz.get(i).size() - 1).get(0));

            if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                System.out.println(getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", t\ufffdm tepeler koz yok");
            }
            return true;
        }


        //tüm seriler güvenli tepe değilse
        if (guvenliTepeler.size()!=seriIhtimallerindekiSiralama.size() ||
                (guvenliTepeler.size()>0 && getEldekiKartlar(koz).size()-kalanKozSayisi()==0)
        ) {

            //tehlikeli tepelerde de gezeriz ama yine de biraz tırsmalıyız
            if (riskliTepeler.size()>0) {
                // Reached when at least one held plain suit is not in guvenliTepeler.
                boolean herkesinKartıVar = true;

                //ilk serideki kart sayısı bir değilse
                for (int i=0;i<seriIhtimallerindekiSiralama.size();i++) {
                    // Each pass reads index 0, so the flag stays true only when the first suit in
                    // the order holds exactly one card.
                    if (getEldekiKartlar(seriIhtimallerindekiSiralama.get(0)).size()!=1) {
                        herkesinKartıVar = false;
                        break;
                    }
                }

                //koz bitirmek denenir
                if (herkesinKartıVar==true &&
                        (
                                getEldekiKartlar(koz).size() != 1 ||
                                        (getEldekiKartlar(koz).size() == 1 && ihtimaller.get(0).get(1) == 100)
                        )&&
                        getOyun().Oyun.getIhaleci()==getID() &&
                        (Ayar.kozKural==0 || getOyun().Oyun.getkozCikti()) &&
                        kozBitir0(koz, ihtimaller)
                ) {
                    // A bidder may still pull trumps before a risky lead. ihtimaller.get(0) is
                    // read only when exactly one trump is held, so the list is non-empty there.
                    // With no trumps, 0 != 1 passes the test but kozBitir0 returns false on the
                    // empty list.
                    return true;
                }

                int i = riskliTepeler.get(0);

                //kendi serisinde bir kartı bile varsa kendinin bir önünden gideriz.
                if (getEldekiKartlar(i).size()>1) { //son kart değilse
                    // Leads the second-highest card and keeps the top for a later trick. With a
                    // single card this branch is skipped and the later loops decide.
                    setSecilenKart(i, getEldekiKartlar(i).get(getEldekiKartlar(i).size()-2));

                    if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                        System.out.println(getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", \ufffdak\ufffdlan tepe");
                    }
                    return true;
                }
            }



            //tepesi büyük ihtimalle bizde olan seriler
            ArrayList<Integer> muhtemelTepeler = new ArrayList<Integer>();

            // Collects suits outside guvenliTepeler whose top z lies strictly between 75 and 100,
            // meaning one to three unaccounted higher ranks: these give 93, 85 and 77, while four
            // give 70.
            it = rastgeleSeriler.iterator();
            while (it.hasNext())
            {
                Integer i = it.next();

                if (seriIhtimallerindekiSiralama.contains(i)) { //içinde varsa eleme
                    if (false == guvenliTepeler.contains(i)) {
                        if (arrayDeniz.get(i).get(arrayDeniz.get(i).size() - 1).get(1) > 75 && arrayDeniz.get(i).get(arrayDeniz.get(i).size() - 1).get(1) < 100) {
                            muhtemelTepeler.add(i);
                        }
                    }
                }
            }

            if (muhtemelTepeler.size() > 0) {
                int i = muhtemelTepeler.get(0);

                //kendi serisinde bir kartı bile varsa kendinin bir önünden gideriz.
                if (getEldekiKartlar(i).size()>1) { //son kart değilse
                    // As with risky tops, the card below our top is led so the likely top stays in
                    // hand.
                    setSecilenKart(i, getEldekiKartlar(i).get(getEldekiKartlar(i).size()-2));

                    if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                        System.out.println(getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", \ufffdst \ufffd\ufffdkart (\ufffdak\ufffdl\ufffdyor olabilir)");
                    }
                    return true;
                }
            }


            // Otherwise lead from the first held suit outside guvenliTepeler. Index size - 2 is
            // the second-highest card with three or more cards and the lowest with exactly two;
            // with one card that card is led.
            it = rastgeleSeriler.iterator();
            while (it.hasNext())
            {
                Integer i = it.next();
                if (seriIhtimallerindekiSiralama.contains(i)) { //içinde varsa eleme
                    if (false == guvenliTepeler.contains(i)) {

                        //birden fazla kartı varsa kendinin bir önünden gideriz.
                        if (getEldekiKartlar(i).size()>2) { //son kart değilse ve sonundan bir öndeki değilse
                            setSecilenKart(i, getEldekiKartlar(i).get(getEldekiKartlar(i).size()-2));

                            if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                                System.out.println(getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", rastgele en az 3 tane");
                            }
                            return true;
                        }
                        else if (getEldekiKartlar(i).size()==2) { //son ikinci kart se
                            setSecilenKart(i, getEldekiKartlar(i).get(getEldekiKartlar(i).size()-2));

                            if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                                System.out.println(getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", rastgele 2 tane");
                            }
                            return true;
                        }
                        else if (getEldekiKartlar(i).size()==1) { //son kart se
                            setSecilenKart(i, getEldekiKartlar(i).get(getEldekiKartlar(i).size()-1));

                            if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                                System.out.println(getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", rastgele 1 tane");
                            }
                            return true;
                        }
                    }
                }
            }


            // Last resort: the first suit in the random order that has any card. If none has, koz
            // still names the trump suit and its lowest card is led.
            it = rastgeleSeriler.iterator();
            while (it.hasNext())
            {
                Integer i = it.next();

                //kart varsa serisinden bir kart çıkılır umrumuzda değil
                if (getEldekiKartlar().get(i).size()!=0) {
                    koz = i;
                    break;
                }
            }


            setSecilenKart(koz,getEldekiKartlar().get(koz).get(0));

            if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                System.out.println(getID() + "- ilk kart normal tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1]);
            }
            return true;
        }


        //tüm seriler güvenli tepe



        boolean herkesinKartıVar= true;

        //ilk serideki kart sayısı bir değilse
        for (int i=0;i<seriIhtimallerindekiSiralama.size();i++) {
            // Same first-suit check as the risky branch, here for the case where every held plain
            // suit is in guvenliTepeler.
            if (getEldekiKartlar(seriIhtimallerindekiSiralama.get(0)).size()!=1) {
                herkesinKartıVar = false;
                break;
            }
        }

        //koz bitirmek denenir
        if (herkesinKartıVar==true && (getEldekiKartlar(koz).size()!=1 || (getEldekiKartlar(koz).size()==1 && ihtimaller.get(0).get(1)==100) ) &&
                getOyun().Oyun.getIhaleci()==getID() &&
                (Ayar.kozKural==0 || getOyun().Oyun.getkozCikti()) &&
                kozBitir0(koz, ihtimaller)
        ) {
            return true;
        }


        // Every held plain suit is a guvenliTepeler suit here, so the top of the first one in the
        // random order is led.
        int i = seriIhtimallerindekiSiralama.get(0);
        setSecilenKart(i,arrayDeniz.get(i).get(arrayDeniz.get(i).size()-1).get(0));


        if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
            System.out.println(getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", t\ufffdm tepeler");
        }
        return true;

    }

    /**
     * Pulls trumps when the hand holds only trumps; returns false only when no trump is held.
     */
    private boolean kozCek() {

        int koz = getOyun().Oyun.getKOZ();

        //elimizde koz yok ise
        if (getEldekiKartlar(koz).size()==0)
            return false;

        //elimizde tek koz kaldıysa
        if (getEldekiKartlar().get(koz).size()==1 ) {

            setSecilenKart(koz,getEldekiKartlar(koz).get(0));

            if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                System.out.println(getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", koz tek");
            }

            return true;
        }

        //en büyük kozumuzun üstü yoksa onu çekeriz
        if (!ustuVarMi(koz, getEldekiKartlar(koz).get(getEldekiKartlar(koz).size()-1) )) {
            // ustuVarMi tells whether a higher trump is still out. With none, our top trump cannot
            // be beaten and is led.
            setSecilenKart(koz,getEldekiKartlar(koz).get(getEldekiKartlar(koz).size()-1));

            if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                System.out.println(getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", koz \ufffdek");
            }

            return true;
        }

        //yoksa en büyükten bir küçük koz atılır
        setSecilenKart(koz,getEldekiKartlar(koz).get(getEldekiKartlar(koz).size()-2));

        // At least two trumps are held here, because the one-trump case returned above, so size -
        // 2 is the second-highest trump.
        if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
            System.out.println(getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", koz \ufffdst d\ufffd\ufffd\ufffdr");
        }
        return true;

    }

    /**
     * Leads our highest trump only when its z is 100, meaning no higher trump rank is unaccounted
     * for.
     */
    private boolean kozBitir0(int Koz, ArrayList<List<Integer>> ihtimaller) {

        if (ihtimaller.size() == 0)
            return false;

        // Koz Bitir 0
        if (ihtimaller.get(ihtimaller.size()-1).get(1) == 100){
            setSecilenKart(Koz,ihtimaller.get(ihtimaller.size()-1).get(0));
            if (getOyun().getEkran().getAnaOyun().DEBUGGER){
                System.out.println(getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", kafa koz \ufffdek");
            }
            return true;
        }

        return false;
    }

    /**
     * Rule-1 trump run: trick 0 must have been led with trump 12, trick 1 with 11, and so on. k
     * ends as the next rank due; after tricks led with 12 and 11, k is 10.
     */
    private boolean kozBitir1() {
        int i = 0, k = 12;
        // Only the lead card of each trick, at index i * 4, is read, and the scan stops at the
        // first trick that breaks the falling run.
        while (i < getOyun().Oyun.getOynananElSayisi()) {
            if (getOyun().Oyun.getAtilanKartlar().get(i * 4).get(1) == getKOZ() && getOyun().Oyun.getAtilanKartlar().get(i * 4).get(2) == k) {
                ++i;
                --k;
            } else break;
        }

        // Any played trick outside the run disqualifies the lead. Before the first trick the hand
        // must hold 12, 11 and 10 of trump, and in every case rank k itself must be held.
        if (i != getOyun().Oyun.getOynananElSayisi())
            return false;

        if (i == 0 && !getEldekiKartlar(getKOZ()).containsAll(Arrays.asList(12, 11, 10)))// ilk eldeyse ve en büyük üç koz elde değilse
            return false;

        if (getEldekiKartlar().get(getKOZ()).indexOf(k) == -1) //kendisinde gereken kart yok ise
            return false;

        setSecilenKart(getKOZ(), k);

        if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
            System.out.println(getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", kafa koz \ufffdek kural 1");
        }

        return true;
    }

    /**
     * Plays as the last seat, where this card alone decides the trick.
     */
    private boolean secSonKart(int cikmisSeri) {

        // A trump lead, or no cards of the led suit, goes to secKoz; its result is ignored and
        // true is returned.
        if (getEldekiKartlar().get(cikmisSeri).size()==0 || cikmisSeri== getOyun().Oyun.getKOZ()) {
            secKoz();
            return true;
        }

        int[] enBuyuk = yerEnBuyuk();

        // The table has already trumped a plain suit, so nothing of ours can win and the lowest
        // card is thrown.
        if (enBuyuk[0] == getOyun().Oyun.getKOZ()) {
            setSecilenKart(cikmisSeri,getEldekiKartlar(cikmisSeri).get(0));

            if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                System.out.println(getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", son kart \ufffdak\ufffdlm\ufffd\ufffd en k\ufffd\ufffd\ufffd\ufffd\ufffd");
            }

            return true;
        }

        // The lowest card above the table's best wins at the lowest cost; with none, index 0 is
        // thrown.
        int i=0;
        for(;i<getEldekiKartlar().get(cikmisSeri).size();i++){
            if(getEldekiKartlar().get(cikmisSeri).get(i) > enBuyuk[1])
                break;
        }
        //daha büyük kart yoksa en küçüğü atılır
        if (i == getEldekiKartlar().get(cikmisSeri).size())
            i = 0;
        setSecilenKart(cikmisSeri,getEldekiKartlar().get(cikmisSeri).get(i));

        if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
            System.out.println(getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", son kart");
        }

        return true;

    }

    /**
     * Used when void in the led suit, and by secSonKart when the led suit is trump.
     */
    private boolean secKoz() {
        //eğer elimizde koz varsa
        int koz = getOyun().Oyun.getKOZ();
        if (getEldekiKartlar().get(koz).size() != 0) {

            int[] enBuyuk = yerEnBuyuk();
            //ortadaki en büyük koz değilse
            if (enBuyuk[0] != koz) {


                // Any trump beats a plain-suit best card, so the lowest trump is enough.
                setSecilenKart(koz,getEldekiKartlar().get(koz).get(0));
                if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                    System.out.println(getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", koz se\ufffd \ufffdak\ufffdlmam\ufffd\ufffd");
                }

                return true;
            } else

            {
                //elimizdeki küçük koz ekran'daki en büyük koz'dan büyük mü?
                int secilecek = getEldekiKartlar().get(koz).get(0);
                // Picks the lowest trump above the table's best trump; if none is higher,
                // secilecek stays the lowest trump.
                for (int i = 0; i < getEldekiKartlar().get(koz).size(); i++) {
                    if (getEldekiKartlar().get(koz).get(i) > enBuyuk[1]) {
                        secilecek = getEldekiKartlar().get(koz).get(i);
                        break;
                    }
                }


                setSecilenKart(koz,secilecek);
                if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                    System.out.println(getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", koz se\ufffd \ufffdak\ufffdlm\ufffd\ufffd");
                }
                return true;
            }
        } else {
            //koza gidemiyoruz en fazla kart olan seriye gidiyoruz
            int enFazla = getEldekiKartlar().get(0).size(), hangiSeri = 0;
            // Without trumps, the lowest card of the longest suit is discarded; a tie keeps the
            // lower suit index because the test is strictly greater than.
            for (int i = 0; i < 4; i++) {
                if (getEldekiKartlar().get(i).size() > enFazla){
                    enFazla = getEldekiKartlar().get(i).size();
                    hangiSeri = i;
                }
            }

            setSecilenKart(hangiSeri,getEldekiKartlar().get(hangiSeri).get(0));

            if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                System.out.println(getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", koz se\ufffd yok");
            }

            return true;
        }

    }

    /**
     * Builds the per-suit table read by secIlkKart, where position i holds suit i.
     */
    private ArrayList<ArrayList<List<Integer>>> hesaplaIhtimallerDenizi(float seriIhtimalFaktoru, float kozIhtimalFaktoru) {
        ArrayList<ArrayList<List<Integer>>> arrayDeniz = new  ArrayList<ArrayList<List<Integer>>>(4);
        for(int i : Arrays.asList(0,1,2,3)){
            if( getOyun().Oyun.getKOZ() == i || getEldekiKartlar(i).size() == 0) //koze gitmeyiz
                arrayDeniz.add(new ArrayList<List<Integer>>());
            else
                arrayDeniz.add(hesaplaIhtimallerDenizi(seriIhtimalFaktoru,kozIhtimalFaktoru,i));
        }
        return arrayDeniz;
    }

    /**
     * Builds one row per card of ours in seri: [card, z, yuzde, cakCikmisYuzde]. All values are
     * percentages capped at 100 and can go negative.
     */
    private ArrayList<List<Integer>> hesaplaIhtimallerDenizi(float seriIhtimalFaktoru, float kozIhtimalFaktoru, int seri) {
        int koz = getOyun().Oyun.getKOZ();

        int kalanKozSayisi = kalanKozSayisi();

        Set<Integer> kozAtanlar = new LinkedHashSet<Integer>();
        Set<Integer> kozDegerleri = new LinkedHashSet<Integer>();

        // kozGeldi becomes 1 when any trick led in this suit contained a trump, and that sets
        // yuzde to 0 below.
        int kozGeldi=0;
        int seriAcilmaSayisi=0, seriEnBuyukDeger=0;
        // Ends as the largest yuzdeAtilmisFark over all finished tricks, or 0 when none have been
        // played.
        int cakCikmisYuzde = 0;//çaktırılmış;
        int i=0;
        // Walks the finished tricks four cards at a time, the last complete trick included.
        for(i=0;i+4<=getOyun().Oyun.getAtilanKartlar().size();i+=4) {
            boolean seriyeAcildi=false;
            seriEnBuyukDeger=0;
            // Only tricks led in this suit are scanned card by card; other tricks leave
            // enKucukAtilmisFark at 12.
            if (getOyun().Oyun.getAtilanKartlar().get(i).get(1) == seri) {
                seriyeAcildi=true;
                seriAcilmaSayisi++; //seri kaç kez açıldı
                seriEnBuyukDeger = getOyun().Oyun.getAtilanKartlar().get(i).get(2); //açılan kartın değeri

            }

            int enKucukAtilmisFark = 12;

            // The lead sets seriEnBuyukDeger, so each later card of the suit either raises the
            // running best or records its distance below it.
            for (int j = i; seriyeAcildi ==true && j<i+4; j++) {
                /*
                 * SERIYE OYNANMISSA
                 */

                //ATILAN KART KENDI SERISINDE DAHA BÜYÜK
                if (getOyun().Oyun.getAtilanKartlar().get(j).get(1) == seri
                        && getOyun().Oyun.getAtilanKartlar().get(j).get(2) > seriEnBuyukDeger)
                    seriEnBuyukDeger= getOyun().Oyun.getAtilanKartlar().get(j).get(2);

                    //ATILAN KART KENDI SERISINDE DAHA KÜÇÜK
                else if (getOyun().Oyun.getAtilanKartlar().get(j).get(1) == seri
                        && getOyun().Oyun.getAtilanKartlar().get(j).get(2) < seriEnBuyukDeger) {

                    // Example: lead 5, then 9, then 7 makes the best 9, and 7 lies 2 below it, so
                    // enKucukAtilmisFark becomes 2.
                    int fark = seriEnBuyukDeger - getOyun().Oyun.getAtilanKartlar().get(j).get(2);
                    if (fark< enKucukAtilmisFark)
                        enKucukAtilmisFark = fark;

                }
                // Trump players are recorded only inside tricks led in this suit.
                if ( getOyun().Oyun.getAtilanKartlar().get(j).get(1) == getOyun().Oyun.getKOZ() ){
                    kozAtanlar.add(getOyun().Oyun.getAtilanKartlar().get(j).get(0));
                    kozDegerleri.add(getOyun().Oyun.getAtilanKartlar().get(j).get(2));
                    kozGeldi=1;
                }

                if (kozAtanlar.contains(getOyun().Oyun.getAtilanKartlar().get(j).get(0))
                        &&  getOyun().Oyun.getAtilanKartlar().get(j).get(1)!=getOyun().Oyun.getKOZ()
                        &&  getOyun().Oyun.getAtilanKartlar().get(j).get(1)!=seri) {
                    kozAtanlar.remove(getOyun().Oyun.getAtilanKartlar().get(j).get(0));
                }

            }
            //FORMUL
            int yuzdeAtilmisFark = (100-(int)(enKucukAtilmisFark*seriIhtimalFaktoru));
            // With a gap of 2 the value is 100 - (int)15.38 = 85. A trick with no lower card keeps
            // the gap at 12 and still gives 100 - 92 = 8, so after any finished trick the result
            // is at least 8.
            if (yuzdeAtilmisFark>cakCikmisYuzde)
                cakCikmisYuzde=yuzdeAtilmisFark;
        }

        //ELIMDEKİLER
        //ÇIKANLAR
        List<Integer> eldekiler = getEldekiKartlar(seri);
        List<Integer> cikanlar = cikanKartlar(seri);

        // ihtimal sonucu için koz geldi mi geldi, gelmedi ise kaç kart gelmemiş büyük kozlardan fark diye soruyoruz
        int yuzde = 0;
        // Example: no trump seen, 3 cards played, 4 held and the suit led once gives 100 - (int)(8
        // * 6.25) = 50.
        if(kozGeldi==0)
            yuzde = 100 - (int)((cikanlar.size() + eldekiler.size() + seriAcilmaSayisi) * kozIhtimalFaktoru);

        // With no trumps left, or all remaining trumps in our hand, yuzde is forced to 100,
        // overriding the 0 set when a trump was seen.
        if (kalanKozSayisi==0 || kalanKozSayisi-getEldekiKartlar(koz).size()==0)
            yuzde=100;

        //elimdeki tüm kartları geziyoruz
        ArrayList<List<Integer>> gelecekler = new  ArrayList<List<Integer>>();
        for(int kart: eldekiler){
            // ustundekiler counts ranks above this card that are neither played nor held by us,
            // starting from the 12 - kart higher ranks.
            int ustundekiler=12-kart;
            // çıkan kartlardan bu karttan büyük olanlar düşülür
            for (int cikanKart : cikanlar)
                if (cikanKart>kart) ustundekiler--;

            //z, bu karttan büyük kalan kartlara göre kartın alma yüzdesidir.
            int z = 100 - (int)( ustundekiler *seriIhtimalFaktoru);

            // Rows keep the order of eldekiler, so the last row belongs to our highest card; a 12
            // has nothing above it and gets z = 100.
            List<Integer> eklenecek =  Arrays.asList(kart,z,yuzde,cakCikmisYuzde);
            gelecekler.add(eklenecek);
        }

        return gelecekler;

    }

    /**
     * Every return is bracketed by IhaleHesapBaslangic and IhaleHesapBitis with our ID. The first
     * call of a deal (getKOZ() == -1) makes the estimate; later calls only answer from the stored
     * ihale and maxIhale.
     */
    @Override
    /**
     * koz seçilir ve ihale değeri hesaplanır
     */
    public int IhaleHesap(int enAltIhale,int enYuksekIhale,int suankiIhale)
    {
        getOyun().Oyun.IhaleHesapBaslangic(getID());

        /**
         * koz daha önce seçildiyse önceki karara göre devam edilir.
         */
        if (getKOZ() == -1) {}
        else if (getIhale() == -1) //salladı bitiriyoruz
        {
            // An ihale of -1 is returned unchanged on every later call of the deal.
            getOyun().Oyun.IhaleHesapBitis(getID(),getIhale());
            return getIhale();
        }
        else if (getIhale() == suankiIhale) //paslandı bitiriyoruz
        {
            // Our bid is the standing one, so it is repeated without change.
            getOyun().Oyun.IhaleHesapBitis(getID(),getIhale());
            return getIhale();
        }
        else if (maxIhale>suankiIhale) //ihale max'dan daha büyükse dönüyoruz
        {
            // Jumps straight to the stored maximum rather than one step above the current bid.
            setIhale(maxIhale);

            getOyun().Oyun.IhaleHesapBitis(getID(),getIhale());
            return getIhale();
        } else { //ihaleyi geçemeyiz koz sallıyoruz
            // The maximum can no longer beat the current bid, so -1 is set and returned from now
            // on.
            setIhale(-1);

            getOyun().Oyun.IhaleHesapBitis(getID(),getIhale());
            return getIhale();
        }

        if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
            System.out.println("----------------------");
            System.out.println(getID() + " oyuncusu koz hesaplama");
        }

        /*
         * elimizde olmayan seri var mı belirlenir
         */
        olmayanSeri = false; //olmayan seri var mı yok mu?
        // The scan stops at the first suit with no cards.
        for (int Seri=0; Seri<4; Seri++)
            if (getEldekiKartlar(Seri). size()==0)
            {
                olmayanSeri = true;
                break;
            }

        int secilenKoz = KozSec();
        // Java evaluates KozHesap before YanSay, and that order matters because YanSay reads the
        // KozBitimi flag that KozHesap may set.
        int hesaplananIhale = KozHesap(secilenKoz) + YanSay(secilenKoz);

        setKOZ(secilenKoz);

        // Example: current bid 5 and estimate 8 give maxIhale 8 and a bid of 6. With current 6 and
        // estimate 7 the bid is 7, or 6 when getArttirma() is 0, getDonmeSayisi() equals our ID
        // and the estimate is at least 6. An estimate that does not beat the current bid leaves
        // ihale as it was.
        if ( hesaplananIhale>suankiIhale) {
            maxIhale=hesaplananIhale;
            if (hesaplananIhale-2>suankiIhale)
                setIhale(hesaplananIhale-2);
                //arttırma yoksa, dönme sırası bizdeyse ve 6+ ise bir azaltılır

            else if(getOyun().Oyun.getArttirma()==0 && getOyun().Oyun.getDonmeSayisi()==getID() && hesaplananIhale>=6)
                setIhale(hesaplananIhale-1);
            else
                setIhale(hesaplananIhale);
        }

        if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
            System.out.println(getID() + " oyuncusu koz : " + secilenKoz);
            System.out.println(getID() + " oyuncusu ihale : " + getIhale() );
            System.out.println(getID() + " oyuncusu maxihale : " + maxIhale );
            System.out.println("----------------------");
        }

        getOyun().Oyun.IhaleHesapBitis(getID(),getIhale());
        return getIhale();
    }

    /**
     * Picks the suit with the highest degerler[i][0], the inherited per-suit values, breaking ties
     * by degerler[i][1]; a full tie keeps the lower index.
     */
    private int KozSec() {
        int Koz = 0;
        for (int i = 1; i < 4; i++)
            if(degerler[Koz][0] < degerler[i][0] || degerler[Koz][0] == degerler[i][0] && degerler[Koz][1] < degerler[i][1])
                Koz = i;  //Daha kafalı koz
        if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
            System.out.println(getID() + " koz : " + Koz );
        }

        return Koz;
    }

    /**
     * Trick estimate from one suit as trump: kafa count plus a weighted count of lower held
     * groups, or the whole trump count when no missing rank survives the strikes.
     */
    @Override
    public int KozHesap(int Koz) {
        List<Integer> eldekiler = getEldekiKartlar(Koz);

        //elimizde olmayan kozlar
        List<Integer> olmayanlar = new ArrayList<Integer>();
        // olmayanlar lists the missing ranks in ascending order, so the strikes below remove the
        // lowest first.
        for (int i = 0; i < 13; i++) {
            if (eldekiler.contains(i) == false)
                olmayanlar.add(i);
        }

        if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
            System.out.println("elimizdeki kozlar - " + eldekiler);
            System.out.println("olmayan kozlar - " + olmayanlar);
        }

        /**
         * KAFA MEKANİZAMASI
         */
        int olanlarınUzunu = eldekiler.size();
        int olmayanlarinUzunu = olmayanlar.size();

        int i = 12;

        //yukarıdan gel (kafaları bul dur)
        int kafaSayisi=0;
        // A held rank counts as kafa only while it is at least the number of missing ranks.
        // Example: holding 12, 9, 8 leaves 10 ranks missing; 12 counts, 11 is missing, so
        // kafaSayisi is 1.
        while(i>=olmayanlarinUzunu && eldekiler.contains(i)) {
            i--;
            kafaSayisi++;
        }
        this.kafaSayi = kafaSayisi;
        // Each kafa strikes three of the lowest missing ranks. In the example, 0, 1 and 2 go,
        // leaving 3 to 7, 10 and 11.
        i = kafaSayisi * 3;

        /**
         * AŞAĞIDAN BASILACAK OLAN KARTLARIN BELIRLENMESI
         * (KAFA SAYISI * 3) KADAR AŞAĞIDAN SİLERİZ
         */
        if(i<olmayanlar.size()) {
            for(int index=0;index<i;index++)
                olmayanlar.remove(0);

            if (getOyun().getEkran().getAnaOyun().DEBUGGER)
                System.out.println("d\ufffd\ufffdarda kalan kozlar - " + olmayanlar);

            /**
             * KOZ AĞIRLIĞININ BULUNMASI
             */
            int ara = 12-kafaSayisi;
            float gelecekkozlar = 0f;
            int oncekilerdegeri = 0;
            boolean oncekilerval = false;
            int bosluk = 0; //temp

            // Runs down to -1, which is never held, so a group reaching rank 0 is still closed and
            // counted. Example continued: ara is 11, ranks 11 and 10 are missing so bosluk reaches
            // 2, the group 9, 8 then adds 2 - 2 * 0.33333334 = 1.33, and istenen is 1 + (int)1.33
            // = 2.
            for (i=ara;i>=-1;i--) {
                if(eldekiler.contains(i)) {
                    oncekilerdegeri++;
                    oncekilerval=true;
                    continue;
                }

                else if(oncekilerval==true) {
                    //her boşluk grubu üçte bir kart düşürür
                    // Each group of held cards counts its size, minus a third for each gap run
                    // above it. For example, a group of 3 under one gap adds 2.67. The int cast
                    // applies only to the total.
                    gelecekkozlar += oncekilerdegeri - bosluk * 0.33333334f;

                    if (getOyun().getEkran().getAnaOyun().DEBUGGER)
                        System.out.println(oncekilerdegeri + "-" + bosluk + " : " + gelecekkozlar);

                    oncekilerval=false;
                    oncekilerdegeri=0;
                    // After a group closes, bosluk restarts at 1, so every later group loses at
                    // least a third.
                    bosluk=1; //sonuncu olmadığını belli etmek için

                }
                else if(olmayanlar.contains(i) && oncekilerval==false)
                    bosluk++;




            }

            int istenen = kafaSayisi + (int) gelecekkozlar;

            if (getOyun().getEkran().getAnaOyun().DEBUGGER)
                System.out.println("kozdan ihale - "+ istenen);


            return istenen;
        }

        //dışarıda kalan koz yok, kozları biz bitiririz
        olmayanlar.clear();

        if (getOyun().getEkran().getAnaOyun().DEBUGGER)
            System.out.println("koz bitirir");

        // Example: holding 12 down to 8 makes all five kafa, and 15 strikes exceed the 8 missing
        // ranks, so the estimate is all five trumps.
        KozBitimi = true;
        return olanlarınUzunu;
    }

    /**
     * For each non-trump suit, degerler[i][1] is compared with sums of Ayar.KartDeger for the top
     * ranks, and only the first matching rule counts, giving up to 4 per suit. The 4- and 3-trick
     * rules need KozBitimi, and the next rules also cap degerler[i][0] at 5, 4 or 3.
     */
    private int YanSay(int Koz) {
        int Yan_Sayisi=0 ;
        for (int i=0; i<4; ++i) {
            if (i != Koz) {
                if (degerler[i][1]>=Ayar.KartDeger[12] + Ayar.KartDeger[11] + Ayar.KartDeger[10] + Ayar.KartDeger[9] && KozBitimi==true)
                    Yan_Sayisi+=4;
                else if (degerler[i][1]>=Ayar.KartDeger[12] + Ayar.KartDeger[11] + Ayar.KartDeger[10] && KozBitimi==true)
                    Yan_Sayisi+=3;
                else if (degerler[i][0]<=5 && degerler[i][1]>=Ayar.KartDeger[12] + Ayar.KartDeger[11])
                    Yan_Sayisi+=2;
                else if (degerler[i][0]<=5 && degerler[i][1]>=Ayar.KartDeger[11] + Ayar.KartDeger[10])
                    Yan_Sayisi++;
                else if (degerler[i][0]<=4 && degerler[i][1]>=Ayar.KartDeger[11] + Ayar.KartDeger[9])
                    Yan_Sayisi++;
                else if (degerler[i][0]<=3 && degerler[i][1]>=Ayar.KartDeger[11] + Ayar.KartDeger[8])
                    Yan_Sayisi++;
                else
                    if (degerler[i][1]>=Ayar.KartDeger[12])
                        Yan_Sayisi++;

                if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                    System.out.println("yan seri : " + i);
                    System.out.println("yan sayi : " + Yan_Sayisi);
                }

            }
        }
        return Yan_Sayisi;
    }
}
