/*
 * Chooses cards and bids for an automated batak player, and records a hint text for each candidate
 * card it weighs. AtilacakKartSec routes each turn. Forced single cards come first, then
 * secIlkKart when the table is empty, secKoz when the player is void in the led suit, secSonKart
 * when it plays last, and otherwise rank tests on the led suit that use the per-card percentages
 * from hesaplaIhtimallerDenizi. Candidates go through kartBilgisiEkle into kartBilgiList, which is
 * cleared at the start of each turn. setSecilenKart records the pick, and a later call replaces an
 * earlier one. IhaleHesap chooses a trump with KozSec and sizes the bid from KozHesap plus YanSay,
 * keeping maxIhale and KozBitimi for later bidding rounds until YeniOyunHazirlik resets them.
 */
package com.tordelin.batakogretici.oyuncular;

import com.tordelin.batakogretici.araclar.Ayar;
import com.tordelin.batakogretici.araclar.KartBilgi;
import com.tordelin.batakogretici.oyunlar.Oyun;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Hand lists come from getEldekiKartlar(i), one list per suit index 0..3. The code here treats
 * index 0 of each list as the lowest rank and the last index as the highest.
 */
public class KullaniciYZ extends OyuncuAbstract {

    /**
     * Hints for the current decision, matched by KartBilgi equality. AtilacakKartSec clears it at
     * the start of each call, so its entries describe only the latest turn.
     */
    public Set<KartBilgi> kartBilgiList = new HashSet<>();

    /**
     * Set by KozHesap to the length of the unbroken run of top trump ranks held; reset to 0 by
     * YeniOyunHazirlik.
     */
    private int kafaSayi = 0;
    /**
     * Set true by KozHesap when the top run is judged long enough to clear the trump suit, which
     * lets YanSay count 3 or 4 tricks in a side suit. Only YeniOyunHazirlik sets it back to false.
     */
    private boolean KozBitimi = false;
    /**
     * Set in IhaleHesap when any of the four suits has no cards in the hand.
     */
    private boolean olmayanSeri = false;
    /**
     * The full bid value worked out by the first IhaleHesap evaluation, or -1 before that. Later
     * bidding rounds can raise straight to it.
     */
    private int maxIhale = -1;

    public KullaniciYZ(Oyun oyun) {
        super(oyun);
    }

    /**
     * Merges a hint into kartBilgiList using KartBilgi's equals and hashCode. A new entry gets a "
     * - " prefix. For an existing equal entry, its text is split on " - " and the new text is
     * appended as "\n - text" unless some piece, with newlines removed, already matches. Example:
     * " - A\n - B" splits into pieces including "A\n" and "B". Adding "A" matches the cleaned "A"
     * and changes nothing, while adding "C" gives " - A\n - B\n - C".
     */
    public void kartBilgisiEkle(KartBilgi yeniKartBilgi) {

        if (kartBilgiList.contains(yeniKartBilgi)) {
            for (KartBilgi eskiKartBilgi : kartBilgiList) {
                if (eskiKartBilgi.equals(yeniKartBilgi)) {
                    String icerik = eskiKartBilgi.getText();
                    String[] mevcutSatirlar = icerik.split(" - ");
                    boolean satirVar = false;
                    for (String satir : mevcutSatirlar) {
                        // The raw new text is compared, because only a brand-new entry gets the "
                        // - " prefix.
                        if (satir.replace("\n", "").equals(yeniKartBilgi.getText())) {
                            satirVar = true;
                            break;
                        }
                    }
                    if (!satirVar) {
                        String yeniIcerik = icerik + "\n - " + yeniKartBilgi.getText();
                        eskiKartBilgi.setText(yeniIcerik);
                    }
                }
            }
        } else {
            String icerik = yeniKartBilgi.getText();
            yeniKartBilgi.setText(" - " + icerik);
            kartBilgiList.add(yeniKartBilgi);
        }
    }

    /**
     * Runs the superclass reset first, then clears the bidding state this class keeps between
     * IhaleHesap calls. A new game starts with kafaSayi 0, both flags false and maxIhale -1.
     */
    @Override
    public void YeniOyunHazirlik() {
        super.YeniOyunHazirlik();
        kafaSayi = 0;
        KozBitimi = false;
        olmayanSeri = false;
        maxIhale = -1;
    }

    /**
     * Picks this turn's card and returns true on every path. The choice is stored through
     * setSecilenKart and read back with getSecilenKart. Checks run in a fixed order: last card in
     * hand, leading, one card in the led suit, void in the led suit, last to play, then rank
     * tests. Every branch up to the rank tests returns at once. The percentage blocks further down
     * do not return, so the last setSecilenKart call made decides the card.
     */
    @Override
    public boolean AtilacakKartSec() {
        // Drops the previous turn's hints, so every hint added below belongs to this decision.
        kartBilgiList.clear();
        boolean tekKartliSeriVar = false;
        int toplamSeri = 0;
        int seriNo = -1;
        int kart = -1;
        // toplamSeri counts non-empty suits; tekKartliSeriVar is set when some suit holds exactly
        // one card. Both being true means the hand is down to its last card.
        for (int i = 0; i < getEldekiKartlar().size(); i++) {
            if (getEldekiKartlar(i).size() >= 1) {
                toplamSeri++;
            }
            if (getEldekiKartlar(i).size() == 1) {
                kart = getEldekiKartlar(i).get(0);
                seriNo = i;
                tekKartliSeriVar = true;
            }
        }
        if (tekKartliSeriVar && toplamSeri == 1) {
            KartBilgi kartBilgi = new KartBilgi();
            kartBilgi.setTip(seriNo);
            kartBilgi.setSira(kart);
            kartBilgi.setText("Elimizdeki son kart mecbur atıyoruz.");
            kartBilgisiEkle(kartBilgi);

            setSecilenKart(seriNo, kart);
            return true;
        }
        // yerdekiKartSayisi is the number of cards already on the table; zero means this player
        // leads.
        int yerdekiKartSayisi = getOyun().Oyun.getYerdekiKartlar().size();
        // Leading a trick goes to secIlkKart, and its boolean result is not read.
        if (yerdekiKartSayisi == 0) {
            secIlkKart();
            return true;
        }

        // Field 1 of the first table card is used as the led suit. It is compared with KOZ and
        // used as a suit index into the hand.
        int Ilkseri = getOyun().Oyun.getYerdekiKartlar().get(0).get(1);

        // With one card in the led suit, following suit forces that card. The hint text changes
        // only when the led suit is trump.
        if (getEldekiKartlar(Ilkseri).size() == 1) {
            Integer kartNo = getEldekiKartlar().get(Ilkseri).get(0);
            KartBilgi kartBilgi = new KartBilgi();
            kartBilgi.setTip(Ilkseri);
            kartBilgi.setSira(kartNo);
            if (Ilkseri == getOyun().Oyun.getKOZ()) {
                kartBilgi.setText("İlk kartı atan kişi koz çekiyor ve biz de elimizde koz olduğu için mecbur koz atacağız ama elimizde zaten bir tane koz var ve mecbur atıyoruz.");
            } else {
                kartBilgi.setText("Bu seriden zaten elimizde 1 tane var mecbur atmamız gerekiyor.");
            }
            kartBilgisiEkle(kartBilgi);

            setSecilenKart(Ilkseri, kartNo);
            if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                System.out.println(this.getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", seri sonu");
            }
            return true;
        }
        // Void in the led suit: secKoz plays a trump if one is held, or discards from the longest
        // suit.
        if (getEldekiKartlar(Ilkseri).size() == 0) {
            secKoz();
            return true;
        }

        // A table count of player count minus one means every other player has already played, so
        // secSonKart can look for the cheapest winning card.
        if (yerdekiKartSayisi == getOyun().Oyun.getOYUNCUSAYISI() - 1) {
            secSonKart(Ilkseri);
            return true;
        }

        // yerEnBuyuk's result is used as [suit, rank] of the best card on the table.
        // gecenKartSayisi counts held led-suit cards ranked above that rank, comparing rank only.
        int[] enBuyuk = yerEnBuyuk();
        int gecenKartSayisi = 0;
        for (int i = 0; i < getEldekiKartlar(Ilkseri).size(); i++) {
            if (getEldekiKartlar(Ilkseri).get(i) > enBuyuk[1]) {
                gecenKartSayisi++;
            }
        }
        // With exactly one beating card, that card is the last index (the highest held), and it is
        // played when the table's best is in the led, non-trump suit.
        if (gecenKartSayisi == 1 && enBuyuk[0] == Ilkseri && enBuyuk[0] != getOyun().Oyun.getKOZ()) {
            KartBilgi kartBilgi = new KartBilgi();
            kartBilgi.setTip(Ilkseri);
            Integer kartNo = getEldekiKartlar(Ilkseri).get(getEldekiKartlar(Ilkseri).size() - 1);
            kartBilgi.setSira(kartNo);
            kartBilgi.setText("Bu seriden elimizde daha büyük bir tane var zaten mecbur atıyoruz.");
            kartBilgisiEkle(kartBilgi);

            setSecilenKart(Ilkseri, kartNo);
            return true;
        } else if (enBuyuk[0] != Ilkseri && enBuyuk[0] == getOyun().Oyun.getKOZ()) {
            Integer kartNo = getEldekiKartlar().get(Ilkseri).get(0);
            KartBilgi kartBilgi = new KartBilgi();
            kartBilgi.setTip(Ilkseri);
            kartBilgi.setSira(kartNo);
            kartBilgi.setText("Bir veya iki kişi zaten bu seriye çakmış, elimizdeki serinin en küçük kartını atabiliriz.");
            kartBilgisiEkle(kartBilgi);

            setSecilenKart(Ilkseri, kartNo);
            if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                System.out.println(this.getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", normal \ufffdak\ufffdlm\ufffd\ufffd");
            }
            return true;
        }

        // If even the highest held card of the led suit ranks below the table's best, the lowest
        // is thrown. Past this point the led suit holds at least two cards, so the indexes ih-1
        // and ih-2 used below exist.
        if (getEldekiKartlar(Ilkseri).get(getEldekiKartlar(Ilkseri).size() - 1) < enBuyuk[1]) {
            Integer kartNo = getEldekiKartlar(Ilkseri).get(0);
            KartBilgi kartBilgi = new KartBilgi();
            kartBilgi.setTip(Ilkseri);
            kartBilgi.setSira(kartNo);
            if (Ilkseri == getOyun().Oyun.getKOZ()) {
                if (getEldekiKartlar(getOyun().Oyun.getKOZ()).size() == 1) {
                    kartBilgi.setText("İlk kartı atan kişi koz çekiyor ve biz de elimizde koz olduğu için mecbur koz atacağız ama elimizde zaten bir tane koz var ve mecbur atıyoruz.");
                } else {
                    kartBilgi.setText("İlk kartı atan kişi koz çekiyor ve biz de elimizde koz olduğu için mecbur koz atacağız ve yerdeki en büyük kozu geçemediğimiz için en küçük kozumuzu atabiliriz.");
                }
            } else {
                kartBilgi.setText("Zaten yerdeki en büyük kartı geçemiyoruz, doğrudan serinin en küçük kartını atabiliriz.");
            }
            kartBilgisiEkle(kartBilgi);

            setSecilenKart(Ilkseri, kartNo);
            if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                System.out.println(this.getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", \ufffdst\ufffdne \ufffd\ufffdkam\ufffdyoruz");
            }
            return true;
        }

        // Each entry is [rank, top chance, yuzde, cakCikmisYuzde] for one held led-suit card, in
        // hand order. Top chance is 100 minus the unplayed higher ranks times 7.6923076,
        // truncated: 0 higher gives 100, 1 gives 93, 2 gives 85 and 3 gives 77.
        ArrayList<List<Integer>> ihtimaller = hesaplaIhtimallerDenizi(7.6923076f, 6.250f, Ilkseri);

        // donus gates the first two blocks: the first accepts 1 to 3, the second only 0. ih is the
        // number of held led-suit cards, so ih-1 is the top card and ih-2 the next one down.
        int donus = seriDonmeSayi(Ilkseri);
        int ih = getEldekiKartlar(Ilkseri).size();
        // && binds tighter than ||, so the test reads: (top card at 100 and next card at 93,
        // meaning the only higher rank left is our own top card, or donus in 1..3 with the top
        // card at 100), and yuzde above 30, and cakCikmisYuzde below 70. The top card is chosen,
        // but control continues to the tests below.
        if ((ihtimaller.get(ih - 1).get(1) == 100 && ihtimaller.get(ih - 2).get(1) == 93 || donus > 0 && donus < 4 && ihtimaller.get(ih - 1).get(1) == 100) && ihtimaller.get(ih - 1).get(2) > 30 && ihtimaller.get(ih - 1).get(3) < 70) {
            Integer kartNo = ihtimaller.get(ih - 1).get(0);
            KartBilgi kartBilgi = new KartBilgi();
            kartBilgi.setTip(Ilkseri);
            kartBilgi.setSira(kartNo);
            kartBilgi.setText("Bu serinin tepesi bizde ve dönmeme ihtimali de olabilir, o yüzden direkt atılabilir.");
            kartBilgisiEkle(kartBilgi);

            setSecilenKart(Ilkseri, kartNo);
            if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                System.out.println(this.getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", tepeler bizde/zaten d\ufffdnm\ufffd\ufffd esneme");
            }
        }
        // With donus 0 and yuzde above 65, the second-highest card is chosen when it still beats
        // the table, and the top card is also listed as a hint. Otherwise the top card is chosen.
        // Either pick can be replaced by the blocks below.
        if (donus == 0 && ihtimaller.get(ih - 1).get(1) == 100 && ihtimaller.get(ih - 1).get(2) > 65 && ihtimaller.get(ih - 1).get(3) < 70) {
            if (ihtimaller.get(ih - 2).get(0) > enBuyuk[1]) {
                Integer kartNo = ihtimaller.get(ih - 2).get(0);
                KartBilgi kartBilgi = new KartBilgi();
                kartBilgi.setTip(Ilkseri);
                kartBilgi.setSira(kartNo);
                kartBilgi.setText("Elimizde en tepe kart var ama bu seri en az 2 kez döner diye düşünüyoruz ve esnemek istersek atabiliriz.");
                kartBilgisiEkle(kartBilgi);

                KartBilgi kartBilgi2 = new KartBilgi();
                kartBilgi2.setTip(Ilkseri);
                kartBilgi2.setSira(ihtimaller.get(ih - 1).get(0));
                kartBilgi2.setText("Yerdeki serinin en tepe kartı ve çakılmazsa eğer alabilir diye düşünerek atabiliriz..");
                kartBilgisiEkle(kartBilgi2);

                setSecilenKart(Ilkseri, kartNo);
                if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                    System.out.println(this.getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", esniyoruz");
                }
            } else {
                Integer kartNo = ihtimaller.get(ih - 1).get(0);
                KartBilgi kartBilgi = new KartBilgi();
                kartBilgi.setTip(Ilkseri);
                kartBilgi.setSira(kartNo);
                kartBilgi.setText("Bu serinin en yüksek kartı ama çakılma ihtimali de olabilir.");
                kartBilgisiEkle(kartBilgi);

                setSecilenKart(Ilkseri, kartNo);
                if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                    System.out.println(this.getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", esneyemiyoruz");
                }
            }
        }

        // Above 80 means at most two higher ranks are unplayed (93 or 85). If the top card is not
        // at 100 and the next card beats the table, the lower card is chosen to draw out higher
        // ones. Otherwise the top card is chosen.
        if (ihtimaller.get(ih - 1).get(1) > 80 && ihtimaller.get(ih - 1).get(2) > 30 && ihtimaller.get(ih - 1).get(3) < 70) {
            if (ihtimaller.get(ih - 2).get(0) > enBuyuk[1] && ihtimaller.get(ih - 1).get(1) != 100) {
                Integer kartNo = ihtimaller.get(ih - 2).get(0);
                KartBilgi kartBilgi = new KartBilgi();
                kartBilgi.setTip(Ilkseri);
                kartBilgi.setSira(kartNo);
                kartBilgi.setText("Bu serinin yüksek kartı bizde var ama bu kartın iş yapabilmesi için en üstlerinin çıkması gerekir bunun için de bir düşük kartı atabiliriz.");
                kartBilgisiEkle(kartBilgi);

                setSecilenKart(Ilkseri, kartNo);
                if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                    System.out.println(this.getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", i\ufffd yapt\ufffdrtmay\ufffd dene");
                }
            } else {
                Integer kartNo = ihtimaller.get(ih - 1).get(0);
                KartBilgi kartBilgi = new KartBilgi();
                kartBilgi.setTip(Ilkseri);
                kartBilgi.setSira(kartNo);
                kartBilgi.setText("Bu serinin kalan en yüksek kartı bu ama çakılabilir veya üstü dışarıda.");
                kartBilgisiEkle(kartBilgi);

                setSecilenKart(Ilkseri, kartNo);
                if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                    System.out.println(this.getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", ezilicek mecbur");
                }
            }
        }
        // The fallback plays the lowest card that beats the table's best. If no card does, secilen
        // stays 0 and the lowest card is played.
        int secilen = 0;
        for (int i = 0; i < getEldekiKartlar().get(Ilkseri).size(); i++) {
            if (getEldekiKartlar().get(Ilkseri).get(i) > enBuyuk[1]) {
                secilen = i;
                break;
            }
        }
        Integer kartNo = getEldekiKartlar().get(Ilkseri).get(secilen);
        KartBilgi kartBilgi = new KartBilgi();
        kartBilgi.setTip(Ilkseri);
        kartBilgi.setSira(kartNo);
        kartBilgi.setText("Herhangi bir aksiyona girmeden normal bir şekilde yükseltmek için bu kartı atabiliriz.");
        kartBilgisiEkle(kartBilgi);

        setSecilenKart(Ilkseri, kartNo);
        if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
            System.out.println(this.getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", normal y\ufffdkselt");
        }
        return true;
    }

    /**
     * Chooses a lead card and returns true on every path. kozBitir1 and kozCek return early once
     * they pick. Otherwise the body adds hints for several groups of non-trump suits, with each
     * loop calling setSecilenKart. The closing lines then set the pick to the lowest card of the
     * first non-empty suit in randomSayilar order.
     */
    private boolean secIlkKart() {

        int koz = getOyun().Oyun.getKOZ();

        // Rule 1: as declarer (getIhaleci equals our ID), while trumps are still held outside our
        // hand, try to continue the unbroken top-trump run that kozBitir1 checks.
        if (Ayar.kozKural == 1) {
            if (getOyun().Oyun.getIhaleci() == this.getID() && kalanKozSayisi() != getEldekiKartlar(koz).size()) {
                if (kozBitir1()) {
                    return true;
                }
            }
        }
        // Percentages for our trump cards, reused by kozBitir0 and by the single-trump checks
        // further down.
        ArrayList<List<Integer>> ihtimaller = hesaplaIhtimallerDenizi(7.6923076f, 6.250f, koz);

        // Under rule 0, or once a trump has come out, the declarer or a player holding one trump
        // tries kozBitir0 while trumps remain outside. Its result is not read, so a pick made
        // there can be replaced below.
        if (Ayar.kozKural == 0 || getOyun().Oyun.getkozCikti()) {
            if (getOyun().Oyun.getIhaleci() == this.getID() || (getEldekiKartlar(koz).size() == 1)) {
                if (kalanKozSayisi() != getEldekiKartlar(koz).size()) {
                    kozBitir0(koz, ihtimaller);
                }
            }
        }

        // When the trump count equals MAXELSAYISI minus tricks played, kozCek leads a trump. It
        // returns false only when no trump is held.
        if (getEldekiKartlar(koz).size() == getOyun().Oyun.getMAXELSAYISI() - getOyun().Oyun.getOynananElSayisi()) {
            if (kozCek()) {
                return true;
            }
        }

        // Lists indexed by suit. The trump suit and empty suits map to empty lists, so the size
        // checks below skip them.
        ArrayList<ArrayList<List<Integer>>> ihtimallerDeniz = hesaplaIhtimallerDenizi(7.6923076f, 6.250f);

        // With KOZ in 0..3, the loop stops only once all three other suits are in the set, so
        // randomSayilar holds the three non-trump suits and only their order is random. That order
        // decides which suit's hint is selected last in each loop and which suit the closing
        // fallback uses.
        Random random = new Random();
        Set<Integer> randomSayilar = new LinkedHashSet<>();
        while (randomSayilar.size() < 3) {
            int r = random.nextInt(4);
            if (r != getOyun().Oyun.getKOZ()) {
                randomSayilar.add(r);
            }
        }

        ArrayList<Integer> gercekTepe = new ArrayList<>();
        ArrayList<Integer> tepeBizdeAma = new ArrayList<>();
        ArrayList<Integer> eldekiSeriler = new ArrayList<>();

        // Sorts held non-trump suits whose top card is at 100. Yuzde 0 goes to tepeBizdeAma. Yuzde
        // 30 or more goes to gercekTepe when cakCikmisYuzde is under 70, and to tepeBizdeAma
        // otherwise. Yuzde from 1 to 29 puts the suit in neither list.
        for (Integer seri : randomSayilar) {
            if (ihtimallerDeniz.get(seri).size() != 0) {
                eldekiSeriler.add(seri);
                if (ihtimallerDeniz.get(seri).get(ihtimallerDeniz.get(seri).size() - 1).get(1) == 100) {
                    if (ihtimallerDeniz.get(seri).get(ihtimallerDeniz.get(seri).size() - 1).get(2) == 0) {
                        tepeBizdeAma.add(seri);
                    } else if (ihtimallerDeniz.get(seri).get(ihtimallerDeniz.get(seri).size() - 1).get(2) >= 30) {
                        if (ihtimallerDeniz.get(seri).get(ihtimallerDeniz.get(seri).size() - 1).get(3) < 70) {
                            gercekTepe.add(seri);
                        } else {
                            tepeBizdeAma.add(seri);
                        }
                    }
                }
            }
        }

        if (gercekTepe.size() > 0) {
            // disaridakiKoz is the number of trumps held by opponents. Zero means a top card cannot
            // be trumped.
            int disaridakiKoz = getEldekiKartlar(koz).size() - kalanKozSayisi();
            // Each gercekTepe suit's top card is chosen in turn, so the last one in randomSayilar
            // order stays selected until a later block replaces it.
            if (disaridakiKoz == 0) {
                for (Integer seri : gercekTepe) {
                    int tepe = ihtimallerDeniz.get(seri).get(ihtimallerDeniz.get(seri).size() - 1).get(0);
                    KartBilgi kartBilgi = new KartBilgi();
                    kartBilgi.setTip(seri);
                    kartBilgi.setSira(tepe);
                    kartBilgi.setText("Dışarıda herhangi bir koz kalmadı ve bu seride kalan en yüksek kart, garanti almak için atabiliriz.");
                    kartBilgisiEkle(kartBilgi);

                    setSecilenKart(seri, tepe);
                    if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                        System.out.println(this.getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", t\ufffdm tepeler koz yok");
                    }
                }
            }
        }
        // Entered when every held non-trump suit is in gercekTepe, or when at least one is and no
        // trump is held outside our hand.
        if (gercekTepe.size() == eldekiSeriler.size() || (gercekTepe.size() > 0 && getEldekiKartlar(koz).size() - kalanKozSayisi() == 0)) {
            // tüm serilerde tek kart kaldıysa koz bitirmeye çalışılır
            boolean devam = true;
            for (int i = 0; i < eldekiSeriler.size(); i++) {
                if (getEldekiKartlar(eldekiSeriler.get(i)).size() != 1) {
                    devam = false;
                    break;
                }
            }
            if (devam == true) {
                // Allows kozBitir0 for the declarer, under rule 0 or after a trump has come out,
                // when the trump count is not 1, or when it is 1 and that trump is at 100. With no
                // trumps, kozBitir0 finds an empty list and picks nothing.
                if (getEldekiKartlar(koz).size() != 1 || (getEldekiKartlar(koz).size() == 1 && ihtimaller.get(0).get(1) == 100)) {
                    if (getOyun().Oyun.getIhaleci() == this.getID()) {
                        if ((Ayar.kozKural == 0 || getOyun().Oyun.getkozCikti())) {
                            kozBitir0(koz, ihtimaller);
                        }
                    }
                }
            }
            for (Integer seri : gercekTepe) {
                int tepe = ihtimallerDeniz.get(seri).get(ihtimallerDeniz.get(seri).size() - 1).get(0);
                KartBilgi kartBilgi = new KartBilgi();
                kartBilgi.setTip(seri);
                kartBilgi.setSira(tepe);
                kartBilgi.setText("Tüm tepe kartlar elimizde, bunu atabiliriz mesela.");
                kartBilgisiEkle(kartBilgi);

                setSecilenKart(seri, tepe);
                if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                    System.out.println(this.getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", t\ufffdm tepeler");
                }
            }
        }
        // Uses the same single-card gate as above. Then, for each tepeBizdeAma suit holding two or
        // more cards, it chooses the second-highest card and keeps the top card back.
        if (tepeBizdeAma.size() > 0) {
            boolean devam = true;
            for (int i = 0; i < eldekiSeriler.size(); i++) {
                if (getEldekiKartlar(eldekiSeriler.get(i)).size() != 1) {
                    devam = false;
                    break;
                }
            }
            if (devam == true) {
                if (getEldekiKartlar(koz).size() != 1 || (getEldekiKartlar(koz).size() == 1 && ihtimaller.get(0).get(1) == 100)) {
                    if (getOyun().Oyun.getIhaleci() == this.getID()) {
                        if ((Ayar.kozKural == 0 || getOyun().Oyun.getkozCikti())) {
                            kozBitir0(koz, ihtimaller);
                        }
                    }
                }
            }
            for (Integer seri : tepeBizdeAma) {
                if (getEldekiKartlar(seri).size() > 1) {
                    int tepe = getEldekiKartlar(seri).get(getEldekiKartlar(seri).size() - 2);
                    KartBilgi kartBilgi = new KartBilgi();
                    kartBilgi.setTip(seri);
                    kartBilgi.setSira(tepe);
                    kartBilgi.setText("Bu serinin tepesi bizde ama çakılıyor ve koz bitirmek için tepe hariç kartı atmayı deneyebilir ve daha sonrasında koz kalmadığında iş yapmayı umabiliriz.");
                    kartBilgisiEkle(kartBilgi);

                    setSecilenKart(seri, tepe);
                    if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                        System.out.println(this.getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", \ufffdak\ufffdlan tepe");
                    }
                }
            }
        }

        // A top card above 75 and below 100 means one to three higher ranks are unplayed (93, 85
        // or 77).
        ArrayList<Integer> muhtemelTepe = new ArrayList<>();
        for (Integer seri : randomSayilar) {
            if (eldekiSeriler.contains(seri) && !gercekTepe.contains(seri) && ihtimallerDeniz.get(seri).get(ihtimallerDeniz.get(seri).size() - 1).get(1) > 75 && ihtimallerDeniz.get(seri).get(ihtimallerDeniz.get(seri).size() - 1).get(1) < 100) {
                muhtemelTepe.add(seri);
            }
        }

        if (muhtemelTepe.size() > 0) {
            for (Integer seri : muhtemelTepe) {
                if (getEldekiKartlar(seri).size() > 1) {
                    int tepe = getEldekiKartlar(seri).get(getEldekiKartlar(seri).size() - 2);
                    KartBilgi kartBilgi = new KartBilgi();
                    kartBilgi.setTip(seri);
                    if (tepeBizdeAma.contains(seri)) {
                        kartBilgi.setText("Bu serinin kalan en yüksek kartları dışarıda ama bu seriye zaten bir kişi çakıyor, yine de hem koz düşürmek hem de tepelerden kurtulmak için atılabilir.");
                        // A suit that is also in tepeBizdeAma leads its lowest card instead of its
                        // second-highest.
                        tepe = getEldekiKartlar(seri).get(0);
                    } else {
                        kartBilgi.setText("Bu serinin kalan en yüksek kartları dışarıda ama elimizdeki en büyüğe iş yaptırabilir diye daha küçük olanlardan atabiliriz.");
                    }
                    kartBilgi.setSira(tepe);
                    kartBilgisiEkle(kartBilgi);

                    setSecilenKart(seri, tepe);
                    if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                        System.out.println(this.getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", \ufffdst \ufffd\ufffdkart (\ufffdak\ufffdl\ufffdyor olabilir)");
                    }
                }
            }
        }
        // Every held suit not in gercekTepe gets a hint. With two or more cards the second-highest
        // is chosen, which for exactly two is the lower card. With one card, that card is chosen,
        // and its text depends on whether no trick has been played yet or 12 cards of the suit are
        // already out.
        for (Integer seri : randomSayilar) {
            if (eldekiSeriler.contains(seri) && !gercekTepe.contains(seri)) {
                if (getEldekiKartlar(seri).size() > 2) {
                    int tepe = getEldekiKartlar(seri).get(getEldekiKartlar(seri).size() - 2);
                    KartBilgi kartBilgi = new KartBilgi();
                    kartBilgi.setTip(seri);
                    kartBilgi.setSira(tepe);
                    kartBilgi.setText("Rastgele bir kart olarak atabiliriz.");
                    kartBilgisiEkle(kartBilgi);

                    setSecilenKart(seri, tepe);
                    if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                        System.out.println(this.getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", rastgele en az 3 tane");
                    }
                } else if (getEldekiKartlar(seri).size() == 2) {
                    int tepe = getEldekiKartlar(seri).get(getEldekiKartlar(seri).size() - 2);
                    KartBilgi kartBilgi = new KartBilgi();
                    kartBilgi.setTip(seri);
                    kartBilgi.setSira(tepe);
                    kartBilgi.setText("Rastgele bir kart olarak atabiliriz.");
                    kartBilgisiEkle(kartBilgi);

                    setSecilenKart(seri, tepe);
                    if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                        System.out.println(this.getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", rastgele 2 tane");
                    }
                } else if (getEldekiKartlar(seri).size() == 1) {
                    int tepe = getEldekiKartlar(seri).get(getEldekiKartlar(seri).size() - 1);
                    KartBilgi kartBilgi = new KartBilgi();
                    kartBilgi.setTip(seri);
                    kartBilgi.setSira(tepe);
                    if (getOyun().Oyun.getOynananElSayisi() == 0) {
                        kartBilgi.setText("Bu seriden elimizde bir tane var, bu kartı ilk olarak atarak ikinci kez bu serinin dönmesi ile küçük kozlarımıza iş yaptırtmayı deneyebiliriz..");
                    } else if (cikanKartlar(seri).size() == 12) {
                        kartBilgi.setText("Bu serinin kalan son kartı, bu kartı attığımızda elinde koz olan herkes koz atmak zorunda olacak yani koz çıkartmak için kullanılabilir.");
                    } else {
                        kartBilgi.setText("Rastgele bir kart olarak atabiliriz.");
                    }
                    kartBilgisiEkle(kartBilgi);

                    setSecilenKart(seri, tepe);
                    if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                        System.out.println(this.getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", rastgele 1 tane");
                    }
                }
            }
        }

        // gercekTepe top cards are chosen once more, and the closing lines replace this selection
        // as well.
        for (Integer seri : gercekTepe) {
            int tepe = getEldekiKartlar().get(seri).get(getEldekiKartlar().get(seri).size() - 1);
            KartBilgi kartBilgi = new KartBilgi();
            kartBilgi.setTip(seri);
            kartBilgi.setSira(tepe);
            kartBilgi.setText("Bu kartın daha üstü dışarıda yok ama çakılma ihtimali de olabileceğini düşünerek atabiliriz.");
            kartBilgisiEkle(kartBilgi);

            setSecilenKart(seri, tepe);
            if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                System.out.println(this.getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", saglam tepe olabiliteli");
            }
        }
        // koz is reused to hold the first non-empty suit in randomSayilar order. If none has
        // cards, it keeps the trump suit.
        for (Integer seri : randomSayilar) {
            if (getEldekiKartlar().get(seri).size() != 0) {
                koz = seri;
                break;
            }
        }
        // The lowest card of that suit is the pick secIlkKart leaves in place whenever no early
        // return happened above.
        Integer kartNo = getEldekiKartlar().get(koz).get(0);
        KartBilgi kartBilgi = new KartBilgi();
        kartBilgi.setTip(koz);
        kartBilgi.setSira(kartNo);
        kartBilgi.setText("Tamamiyle rastgele oynamak için atılabilir.");
        setSecilenKart(koz, kartNo);
        if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
            System.out.println(this.getID() + "- ilk kart normal tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1]);
        }
        return true;
    }

    /**
     * Leads a trump. It returns false with no trumps. Otherwise it returns true after choosing the
     * single trump, the top trump when ustuVarMi reports nothing above it, or else the
     * second-highest trump to draw the higher one out.
     */
    private boolean kozCek() {
        int koz = getOyun().Oyun.getKOZ();
        if (getEldekiKartlar(koz).size() == 0) {
            return false;
        } else if (getEldekiKartlar().get(koz).size() == 1) {
            KartBilgi kartBilgi = new KartBilgi();
            kartBilgi.setTip(koz);
            kartBilgi.setSira(getEldekiKartlar(koz).get(0));
            kartBilgi.setText("Elimizde kalan son kart olarak atılabilir.");
            kartBilgisiEkle(kartBilgi);

            setSecilenKart(koz, getEldekiKartlar(koz).get(0));
            if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                System.out.println(this.getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", koz tek");
            }
            return true;
        } else if (!ustuVarMi(koz, getEldekiKartlar(koz).get(getEldekiKartlar(koz).size() - 1))) {
            Integer kartNo = getEldekiKartlar(koz).get(getEldekiKartlar(koz).size() - 1);
            KartBilgi kartBilgi = new KartBilgi();
            kartBilgi.setTip(koz);
            kartBilgi.setSira(kartNo);
            kartBilgi.setText("Elimizde yalnızca kozlar kaldı ve kalan en yüksek koz bu, koz çekmek için atılabilir.");
            kartBilgisiEkle(kartBilgi);

            setSecilenKart(koz, kartNo);
            if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                System.out.println(this.getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", koz \ufffdek");
            }
            return true;
        } else {
            KartBilgi kartBilgi = new KartBilgi();
            Integer kartNo = getEldekiKartlar(koz).get(getEldekiKartlar(koz).size() - 2);
            kartBilgi.setTip(koz);
            kartBilgi.setSira(kartNo);
            kartBilgi.setText("Elimizde yalnızca kozlar kaldı ama bizden daha yüksek kozu olan biri var o yüzden büyük kozun düşmesi için atılabilir.");
            kartBilgisiEkle(kartBilgi);

            setSecilenKart(koz, kartNo);
            if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                System.out.println(this.getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", koz \ufffdst d\ufffd\ufffd\ufffdr");
            }
            return true;
        }
    }

    /**
     * Takes the trump percentage list from hesaplaIhtimallerDenizi, which has one entry per held
     * trump, so an empty list means nothing is picked. It returns true only after choosing a top
     * trump whose value is 100, meaning no higher trump is unplayed.
     */
    private boolean kozBitir0(int koz, ArrayList<List<Integer>> ihtimaller) {
        int ih = ihtimaller.size();
        if (ih == 0) {
            return false;
        }
        // ih now indexes the last entry, the highest held trump.
        ih--;
        if (ihtimaller.get(ih).get(1) == 100) {
            Integer kartNo = ihtimaller.get(ih).get(0);
            KartBilgi kartBilgi = new KartBilgi();
            kartBilgi.setTip(koz);
            kartBilgi.setSira(kartNo);
            if (getOyun().Oyun.getIhaleci() == this.getID()) {
                kartBilgi.setText("İhaleciyiz ve bu koz kesin alacak bir kart, koz bitirmek için veya kullanıcı kartlarını azaltmak için atılabilir.");
            } else {
                kartBilgi.setText("İhaleci olmasak bile elimizdeki son koz ve çakarak heba olmasın diyorsak atabiliriz.");
            }
            kartBilgisiEkle(kartBilgi);

            setSecilenKart(koz, kartNo);
            if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                System.out.println(this.getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", kafa koz \ufffdek");
            }
            return true;
        } else {
            // With more than two trumps, the second-highest is selected to draw out higher ones,
            // and the method still returns false after this branch.
            if (getEldekiKartlar(koz).size() > 2) {
                Integer kartNo = getEldekiKartlar(koz).get(getEldekiKartlar(koz).size() - 2);
                KartBilgi kartBilgi = new KartBilgi();
                kartBilgi.setTip(koz);
                kartBilgi.setSira(kartNo);
                kartBilgi.setText("Henüz kozların büyükleri dışarıda ve bunları ortaya çıkartmak için orta seviye bir koz atabiliriz.");
                kartBilgisiEkle(kartBilgi);

                setSecilenKart(koz, kartNo);
            }
        }
        return false;
    }

    /**
     * Continues a top-trump run. Trick n, read as index n*4 with four cards per trick, must have
     * been led with trump rank 12-n. Example: tricks led with trump 12 and then 11 leave kozDeger
     * 10, which is played if held. A trick that breaks the pattern makes it return false. With no
     * trick played yet, the hand must hold 12, 11 and 10, and 12 is led. It reads getKOZ(), the
     * trump set by IhaleHesap, and adds no hint.
     */
    private boolean kozBitir1() {
        int n = 0;
        int kozDeger = 12;
        while (n < getOyun().Oyun.getOynananElSayisi()) {
            if (getOyun().Oyun.getAtilanKartlar().get(n * 4).get(1) == getKOZ() && getOyun().Oyun.getAtilanKartlar().get(n * 4).get(2) == kozDeger) {
                kozDeger--;
                n++;
            } else {
                break;
            }
        }
        if (n != getOyun().Oyun.getOynananElSayisi()) {
            return false;
        }
        if (n == 0) {
            if (!getEldekiKartlar(getKOZ()).containsAll(Arrays.asList(12, 11, 10))) {
                return false;
            }
        }
        if (getEldekiKartlar().get(getKOZ()).indexOf(kozDeger) == -1) {
            return false;
        }
        setSecilenKart(getKOZ(), kozDeger);
        if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
            System.out.println(this.getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", kafa koz \ufffdek kural 1-----------------");
        }
        return true;
    }

    /**
     * Picks a card when playing last. Being void in the suit, or a trump lead, goes to secKoz. If
     * a trump already tops a non-trump lead, the lowest card is thrown. Otherwise the lowest card
     * ranked above the table's best is played, or the lowest card if none is.
     */
    private boolean secSonKart(int seri) {
        if (getEldekiKartlar().get(seri).size() == 0 || seri == getOyun().Oyun.getKOZ()) {
            this.secKoz();
            return true;
        }
        int[] enBuyuk = yerEnBuyuk();
        if (enBuyuk[0] == getOyun().Oyun.getKOZ()) {
            Integer kartNo = getEldekiKartlar(seri).get(0);
            KartBilgi kartBilgi = new KartBilgi();
            kartBilgi.setTip(seri);
            kartBilgi.setSira(kartNo);
            kartBilgi.setText("Bir veya iki kişi zaten bu seriye çakmış, elimizdeki serinin en küçük kartını atabiliriz.");
            kartBilgisiEkle(kartBilgi);

            setSecilenKart(seri, kartNo);
            if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                System.out.println(this.getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", son kart \ufffdak\ufffdlm\ufffd\ufffd en k\ufffd\ufffd\ufffd\ufffd\ufffd");
            }
            return true;
        }
        // Example: a hand of 3, 7, 11 against a table best of 5 stops at index 1 and plays 7.
        // Against 11 nothing is higher, so secilen stays 0 and 3 is played with the cannot-beat
        // hint.
        int secilen = 0;
        for (int i = 0; i < getEldekiKartlar().get(seri).size(); i++) {
            if (getEldekiKartlar().get(seri).get(i) > enBuyuk[1]) {
                secilen = i;
                break;
            }
        }
        Integer kartNo = getEldekiKartlar().get(seri).get(secilen);
        KartBilgi kartBilgi = new KartBilgi();
        kartBilgi.setTip(seri);
        kartBilgi.setSira(kartNo);
        // When no card beats the table, the loop leaves secilen at 0, so the lowest card is played.
        // This test picks the hint text for that case.
        if (secilen == 0 && kartNo <= enBuyuk[1]) {
            kartBilgi.setText("Yerdeki en büyük kartı geçemiyoruz bu yüzden serinin en küçük kartını atabiliriz..");
        } else {
            kartBilgi.setText("Son oynayan kişi olduğumuz için elimizdeki yerin en büyük kartını geçebilen kartı veya daha büyüklerinden herhangi birini atabiliriz.");
        }
        kartBilgisiEkle(kartBilgi);

        setSecilenKart(seri, kartNo);
        if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
            System.out.println(this.getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", son kart");
        }
        return true;
    }

    /**
     * Plays when the hand is void in the led suit, or as the last player on a trump lead. It reads
     * the table's first card, so the table must not be empty. With trumps, it plays the lowest
     * trump when the table's best is not a trump, and otherwise the lowest trump above the table's
     * best, or the lowest trump if none is above. Without trumps, it discards the lowest card of
     * the longest suit.
     */
    private boolean secKoz() {
        int koz = getOyun().Oyun.getKOZ();
        int Ilkseri = getOyun().Oyun.getYerdekiKartlar().get(0).get(1);
        if (getEldekiKartlar().get(koz).size() != 0) {
            int[] enBuyuk = yerEnBuyuk();
            if (enBuyuk[0] != koz) {
                Integer kartNo = getEldekiKartlar().get(koz).get(0);
                KartBilgi kartBilgi = new KartBilgi();
                kartBilgi.setTip(koz);
                kartBilgi.setSira(kartNo);
                if (getEldekiKartlar().get(koz).size() == 1) {
                    kartBilgi.setText("Elimizde yerdeki seriden yok ve başkası da çakmadı ama elimizde zaten tek koz ve mecbur atıyoruz.");
                } else {
                    kartBilgi.setText("Elimizde yerdeki seriden yok ve başkası da çakmadı, elimizdeki en küçük kozu atabiliriz ya da başka oynayacak olan varsa onun da bu seriye çakıp çakmadığını düşünerek başka bir koz atabiliriz.");
                }
                // A count of 13 means every card of the led suit has been played, and the hint
                // gains an extra line.
                if (cikanKartlar(Ilkseri).size() == 13) {
                    kartBilgi.setText(kartBilgi.getText() + "\n - Bu serideki tüm kartlar bitti ve bundan sonra elinde koz olan herkes bu seriye çakacağını unutmamalıyız.");
                }
                kartBilgisiEkle(kartBilgi);

                setSecilenKart(koz, kartNo);
                if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                    System.out.println(this.getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", koz se\ufffd \ufffdak\ufffdlmam\ufffd\ufffd");
                }
            } else {
                Integer kartNo = getEldekiKartlar().get(koz).get(0);
                boolean buyukKozVar = false;
                for (int i = 0; i < getEldekiKartlar().get(koz).size(); i++) {
                    if (getEldekiKartlar().get(koz).get(i) > enBuyuk[1]) {
                        kartNo = getEldekiKartlar().get(koz).get(i);
                        buyukKozVar = true;
                        break;
                    }
                }
                KartBilgi kartBilgi = new KartBilgi();
                kartBilgi.setTip(koz);
                kartBilgi.setSira(kartNo);
                if (Ilkseri == koz) {
                    if (getEldekiKartlar().get(koz).size() == 1) {
                        kartBilgi.setText("İlk kartı atan kişi koz çekiyor ve biz de elimizde koz olduğu için mecbur koz atacağız ama elimizde zaten bir tane koz var ve mecbur atıyoruz.");
                    } else {
                        if (buyukKozVar) {
                            kartBilgi.setText("İlk kartı atan kişi koz çekiyor ve biz de elimizde koz olduğu için mecbur koz atacağız, yerdeki en büyük kozdan büyük elimizdeki en küçük kozu atabiliriz.");
                        } else {
                            kartBilgi.setText("İlk kartı atan kişi koz çekiyor ve biz de elimizde koz olduğu için mecbur koz atacağız ama yerdeki en büyük kozu geçemiyoruz bu yüzden elimizdeki en küçük kozu atabiliriz.");
                        }
                    }
                } else {
                    if (getEldekiKartlar().get(koz).size() == 1) {
                        kartBilgi.setText("Elimizde yerdeki seriden yok mecbur koz atacağız ve bir başkası daha koz atmış ama elimizde zaten bir tane koz var.");
                    } else {
                        if (buyukKozVar) {
                            kartBilgi.setText("Elimizde yerdeki seriden yok mecbur koz atacağız ve bir başkası daha koz atmış, yerdeki en büyük kozdan büyük elimizdeki en küçük kozu atabiliriz.");
                        } else {
                            kartBilgi.setText("Elimizde yerdeki seriden yok mecbur koz atacağız ve bir başkası daha koz atmış ama yerdeki en büyük kozu geçemiyoruz bu yüzden bu yüzden elimizdeki en küçük kozu atabiliriz.");
                        }
                    }
                    if (cikanKartlar(Ilkseri).size() == 13) {
                        kartBilgi.setText(kartBilgi.getText() + "\n - Bu seri artık bitti ve bundan sonra elinde koz olan herkes bu seriye çakıcağını unutmamalıyız.");
                    }
                }
                kartBilgisiEkle(kartBilgi);

                setSecilenKart(koz, kartNo);
                if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                    System.out.println(this.getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", koz se\ufffd \ufffdak\ufffdlm\ufffd\ufffd");
                }
            }
            return true;
        }
        // Starts from suit 0 and uses a strict >, so ties go to the lowest suit index. Example:
        // sizes 2, 4, 4, 1 pick suit 1.
        int enFazla = getEldekiKartlar().get(0).size();
        int tip = 0;
        for (int i = 0; i < 4; i++) {
            if (getEldekiKartlar().get(i).size() > enFazla) {
                enFazla = getEldekiKartlar().get(i).size();
                tip = i;
            }
        }
        Integer kartNo = getEldekiKartlar().get(tip).get(0);
        KartBilgi kartBilgi = new KartBilgi();
        kartBilgi.setTip(tip);
        kartBilgi.setSira(kartNo);
        if (getOyun().Oyun.getYerdekiKartlar().get(0).get(1) == koz) {
            kartBilgi.setText("İlk kartı atan kişi koz çekiyor ama elimizde koz yok, rastgele bir tane atabiliriz.");
        } else {
            kartBilgi.setText("Elimizde yerdeki seriden yok ama elimizde koz da yok, rastgele bir tane atabiliriz.");
        }
        kartBilgisiEkle(kartBilgi);

        setSecilenKart(tip, kartNo);
        if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
            System.out.println(this.getID() + "-tip:" + getSecilenKart()[0] + "-sira:" + getSecilenKart()[1] + ", koz se\ufffd yok");
        }
        return true;
    }

    // Tüm deste ihtimalleri
    private ArrayList<ArrayList<List<Integer>>> hesaplaIhtimallerDenizi(float kartCarpan, float kozCarpan) {
        // Builds one list per suit index 0..3 so callers can index it by suit. The trump suit and
        // empty suits get empty lists.
        ArrayList<ArrayList<List<Integer>>> son = new ArrayList<>(4);
        for (Integer seri : Arrays.asList(0, 1, 2, 3)) {
            if ((getOyun().Oyun.getKOZ() != seri) && (getEldekiKartlar(seri).size() != 0)) {
                son.add(hesaplaIhtimallerDenizi(kartCarpan, kozCarpan, seri));
            } else {
                son.add(new ArrayList<>());
            }
        }
        return son;
    }

    // Tip serinin ihtimalleri
    private ArrayList<List<Integer>> hesaplaIhtimallerDenizi(float kartCarpan, float kozCarpan, int tip) {

        // kozSayi comes from kalanKozSayisi. When it is 0 or equals our own trump count, yuzde is
        // forced to 100 further down.
        int koz = getOyun().Oyun.getKOZ();
        int kozSayi = kalanKozSayisi();
        Set<Object> kozAtanlar = new LinkedHashSet<>();
        Set<Object> dusmusKozDegerleri = new LinkedHashSet<>();

        // kozGeldi becomes 1 once any trump is seen in a trick led in tip. seriAcilmaSayisi counts
        // the tricks led in tip. cakCikmisYuzde keeps the highest per-trick gap score.
        int kozGeldi = 0;
        int seriAcilmaSayisi = 0;
        int cakCikmisYuzde = 0;

        int n = 0;
        // Steps through played cards four at a time, one trick per step, the last complete trick
        // included.
        while (n + 4 <= getOyun().Oyun.getAtilanKartlar().size()) {
            int indisBitis = n + 4;

            boolean seriyeAcildi = false;
            int seriEnBuyukDeger = 0;
            int yuzdeAtilmisFark = 0;

            if (getOyun().Oyun.getAtilanKartlar().get(n).get(1) == tip) {
                seriAcilmaSayisi++;
                seriyeAcildi = true;
                seriEnBuyukDeger = getOyun().Oyun.getAtilanKartlar().get(n).get(2);
            }
            // Starts at 12, so a trick not led in tip, or one with no lower same-suit card after a
            // higher one, scores 100 - (int)(12 * 7.6923076) = 8.
            int alinmayanKartAralik = 12;

            // Scans only tricks led in suit tip. It keeps the smallest gap between the leading
            // rank and a lower rank of the same suit, which feeds yuzdeAtilmisFark.
            while (seriyeAcildi && n < indisBitis) {
                if (getOyun().Oyun.getAtilanKartlar().get(n).get(1) == tip && getOyun().Oyun.getAtilanKartlar().get(n).get(2) > seriEnBuyukDeger) {
                    seriEnBuyukDeger = getOyun().Oyun.getAtilanKartlar().get(n).get(2);
                } else if (getOyun().Oyun.getAtilanKartlar().get(n).get(1) == tip && getOyun().Oyun.getAtilanKartlar().get(n).get(2) < seriEnBuyukDeger) {
                    int fark = seriEnBuyukDeger - getOyun().Oyun.getAtilanKartlar().get(n).get(2);
                    if (fark < alinmayanKartAralik) {
                        alinmayanKartAralik = fark;
                    }
                }
                // A trump in a trick led in tip sets kozGeldi, so yuzde later stays 0.
                if (getOyun().Oyun.getAtilanKartlar().get(n).get(1) == (getOyun().Oyun.getKOZ())) {
                    kozAtanlar.add(getOyun().Oyun.getAtilanKartlar().get(n).get(0));
                    dusmusKozDegerleri.add(getOyun().Oyun.getAtilanKartlar().get(n).get(2));
                    kozGeldi = 1;
                }
                // A field-0 value is removed from kozAtanlar when a later card with that value is
                // neither a trump nor in suit tip.
                if (kozAtanlar.contains(getOyun().Oyun.getAtilanKartlar().get(n).get(0)) && getOyun().Oyun.getAtilanKartlar().get(n).get(1) != (getOyun().Oyun.getKOZ()) && getOyun().Oyun.getAtilanKartlar().get(n).get(1) != tip) {
                    kozAtanlar.remove(getOyun().Oyun.getAtilanKartlar().get(n).get(0));
                }
                n++;
            }

            // Example: a gap of 1 gives 100 - 7 = 93, and a gap of 3 gives 100 - 23 = 77.
            yuzdeAtilmisFark = 100 - (int) (alinmayanKartAralik * kartCarpan);

            // Turlar arasındaki en büyük değer tutulur
            if (yuzdeAtilmisFark > cakCikmisYuzde) {
                cakCikmisYuzde = yuzdeAtilmisFark;
            }
            // Moves n to the next trick whether or not the inner loop ran.
            n = indisBitis;
        }

        List<Integer> eldekiKartlar = getEldekiKartlar(tip);
        List<Integer> dusmusKartlar = cikanKartlar(tip);

        int yuzde = 0;
        if (kozGeldi == 0) {
            // Example: 5 played, 3 held and 2 leads give 10 * 6.25 = 62.5, truncated to 62, so
            // yuzde is 38. A trump seen in any tip-led trick leaves yuzde at 0 unless the override
            // below applies.
            yuzde = 100 - (int) ((dusmusKartlar.size() + eldekiKartlar.size() + seriAcilmaSayisi) * kozCarpan);
        }
        if (kozSayi == 0 || (kozSayi - getEldekiKartlar(koz).size() == 0)) {
            yuzde = 100;
        }

        // elimizdeki seri ihtimaller
        ArrayList<List<Integer>> son = new ArrayList<>();
        // ustundekiler counts the higher ranks not yet played, including our own higher cards.
        // Example: rank 9 with 11 played gives 12 - 9 - 1 = 2 and a top chance of 85.
        for (int kart : eldekiKartlar) {
            int ustundekiler = 12 - kart;
            for (int cikanKart : dusmusKartlar) {
                if (cikanKart > kart) {
                    ustundekiler--;
                }
            }

            son.add(Arrays.asList(
                    kart,
                    100 - (int) (ustundekiler * kartCarpan),
                    yuzde,
                    cakCikmisYuzde));
        }
        return son;
    }

    /**
     * Returns this player's bid between IhaleHesapBaslangic and IhaleHesapBitis on every path. The
     * first evaluation, while getKOZ() is still -1, reads the hand. Later calls reuse the stored
     * trump and maxIhale.
     */
    @Override
    public int IhaleHesap(int enAltIhale, int enYuksekIhale, int suankiIhale) {
        getOyun().Oyun.IhaleHesapBaslangic(this.getID());
        // Later rounds: a stored -1 is returned unchanged, and a bid equal to the current one is
        // kept. If maxIhale is above the current bid, the bid rises to it in full; otherwise the
        // bid becomes -1.
        if (getKOZ() != -1 && getIhale() == -1) {
            getOyun().Oyun.IhaleHesapBitis(this.getID(), getIhale());
            return getIhale();
        } else if (getKOZ() != -1 && getIhale() == suankiIhale) {
            getOyun().Oyun.IhaleHesapBitis(this.getID(), getIhale());
            return getIhale();
        } else if (getKOZ() != -1 && maxIhale > suankiIhale) {
            setIhale(maxIhale);
            getOyun().Oyun.IhaleHesapBitis(this.getID(), getIhale());
            return getIhale();
        } else if (getKOZ() != -1) {
            setIhale(-1);
            getOyun().Oyun.IhaleHesapBitis(this.getID(), getIhale());
            return getIhale();
        }
        if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
            System.out.println("----------------------");
            System.out.println(this.getID() + " oyuncusu koz hesaplama");
        }
        olmayanSeri = false;
        for (int i = 0; i < 4; i++) {
            if (getEldekiKartlar(i).size() == 0) {
                olmayanSeri = true;
                break;
            }

        }
        // KozHesap has to run before YanSay because it sets KozBitimi, which YanSay reads, and
        // Java evaluates the sum from left to right. setKOZ stores the trump, which sends later
        // calls to the branches above.
        int koz = KozSec();
        int sonuc = KozHesap(koz) + YanSay(koz);
        setKOZ(koz);
        // Bids two below the full value when that still tops the current bid. Example: sonuc 8
        // against 5 bids 6 and keeps maxIhale at 8, so a later round at 7 raises to 8. When
        // sonuc-2 does not top the current bid, the full value is bid, except that sonuc-1 is bid
        // when getArttirma() is 0, getDonmeSayisi() equals our ID and sonuc is 6 or more. A sonuc
        // at or below the current bid leaves the bid as it was.
        if (sonuc > suankiIhale) {
            maxIhale = sonuc;
            int yeni = sonuc - 2;
            if (yeni > suankiIhale) {
                setIhale(yeni);
            } else {
                if (getOyun().Oyun.getArttirma() == 0) {
                    if (getOyun().Oyun.getDonmeSayisi() == this.getID()) {
                        if (sonuc >= 6) {
                            yeni = sonuc - 1;
                            setIhale(yeni);

                        } else {
                            setIhale(sonuc);
                        }
                    } else {
                        setIhale(sonuc);
                    }
                } else {
                    setIhale(sonuc);
                }
            }
        }
        if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
            System.out.println(this.getID() + " oyuncusu koz : " + koz);
            System.out.println(this.getID() + " oyuncusu ihale : " + getIhale());
            System.out.println(this.getID() + " oyuncusu maxihale : " + maxIhale);
            System.out.println("----------------------");
        }
        getOyun().Oyun.IhaleHesapBitis(this.getID(), getIhale());
        return getIhale();
    }

    /**
     * Picks the suit with the highest inherited degerler[i][0], with ties broken by the higher
     * degerler[i][1]. Full ties keep the lower index.
     */
    private int KozSec() {
        int koz = 0;
        for (int i = 1; i < 4; i++) {
            if (degerler[koz][0] < degerler[i][0]) {
                koz = i;
            } else if (degerler[koz][0] == degerler[i][0]) {
                if (degerler[koz][1] < degerler[i][1]) {
                    koz = i;
                }
            }
        }
        if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
            System.out.println(this.getID() + " koz : " + koz);
        }
        return koz;
    }

    /**
     * Estimates tricks from suit seri as trump: the unbroken top run (kafa) plus a score for lower
     * runs. It sets kafaSayi, and sets KozBitimi when the run is judged to clear the suit.
     */
    @Override
    public int KozHesap(int seri) {
        ArrayList<Integer> eldekiler = getEldekiKartlar().get(seri);
        ArrayList<Integer> olmayanlar = new ArrayList<Integer>();
        for (int i = 0; i < 13; i++) {
            if (!eldekiler.contains(i)) {
                olmayanlar.add(i);
            }
        }
        if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
            System.out.println("elimizdeki kozlar - " + eldekiler);
            System.out.println("olmayan kozlar - " + olmayanlar);
        }
        // en üstten kesintisiz elimizdeki kozlar (kafa) sayılır
        int kozsayisi = eldekiler.size(), kafa = 0, sayi = olmayanlar.size(), i = 12;
        // Stops once i falls below the number of missing ranks. Example: holding 12, 11, 7, 6
        // leaves 9 missing; 12 and 11 are held and 10 is not, so kafa is 2.
        while (i >= sayi) {
            if (eldekiler.contains(i)) {
                kafa++;
            } else {
                break;
            }

            i--;
        }
        kafaSayi = kafa;

        // Each top card is counted as pulling three missing trumps, so the lowest kafa*3 missing
        // ranks are dropped. In the example, 6 < 9 removes ranks 0..5 and leaves 8, 9 and 10.
        sayi = kafa * 3;
        if (sayi < olmayanlar.size()) {
            for (int d = 0; d < sayi; d++) {
                olmayanlar.remove(0);
            }
            if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                System.out.println("d\ufffd\ufffdarda kalan kozlar - " + olmayanlar);
            }

            float gelecekKozlar = 0;
            int oncekilerDegeri = 0;
            int oncekilerVar = 0;
            int bosluk = 0;
            i = 12 - kafa;
            // Scans down to -1 so a run ending at rank 0 is still scored. bosluk counts the
            // remaining missing ranks above a run and is reset to 1 after each run, and a run
            // scores its length minus bosluk/3. In the example, 10, 9 and 8 give bosluk 3, the run
            // 7, 6 scores 2 - 1 = 1, and the result is 2 + 1 = 3.
            while (i >= -1) {
                if (eldekiler.contains(i)) {
                    oncekilerDegeri++;
                    oncekilerVar = 1;
                } else if (oncekilerVar == 1) {
                    gelecekKozlar += oncekilerDegeri - bosluk * (1.0f / 3);
                    if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                        System.out.println(oncekilerDegeri + "-" + bosluk + " : " + gelecekKozlar);
                    }
                    oncekilerDegeri = 0;
                    oncekilerVar = 0;
                    bosluk = 1;
                } else {
                    if (olmayanlar.contains(i) && oncekilerVar == 0) {

                        bosluk++;
                    }
                }

                i--;
            }

            // The cast truncates toward zero, so any fractional part of the lower-run score is
            // dropped.
            sayi = kafa + (int) gelecekKozlar;
            if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                System.out.println("kozdan ihale - " + sayi);
            }
            return sayi;
        } else {
            olmayanlar.clear();
            if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                System.out.println("koz bitirir");
            }
            KozBitimi = true;
            return kozsayisi;
        }
    }

    /**
     * Adds side-suit tricks for every suit except seri, using only the first rule that matches
     * each suit. The 4- and 3-trick rules need KozBitimi from KozHesap. The others also require
     * degerler[i][0] to be at most 5, 4 or 3 and compare degerler[i][1] with sums of
     * Ayar.KartDeger entries 12 down to 8. The last rule gives one trick when degerler[i][1]
     * reaches KartDeger[12] alone.
     */
    private int YanSay(int seri) {
        int sayi = 0;
        for (int i = 0; i < 4; i++) {
            if (i != seri) {
                if (degerler[i][1] >= Ayar.KartDeger[12] + Ayar.KartDeger[11] + Ayar.KartDeger[10] + Ayar.KartDeger[9] && KozBitimi) {
                    sayi += 4;
                } else if (degerler[i][1] >= Ayar.KartDeger[12] + Ayar.KartDeger[11] + Ayar.KartDeger[10] && KozBitimi) {
                    sayi += 3;
                } else if (degerler[i][0] <= 5 && degerler[i][1] >= Ayar.KartDeger[12] + Ayar.KartDeger[11]) {
                    sayi += 2;
                } else if (degerler[i][0] <= 5 && degerler[i][1] >= Ayar.KartDeger[11] + Ayar.KartDeger[10]) {
                    sayi++;
                } else if (degerler[i][0] <= 4 && degerler[i][1] >= Ayar.KartDeger[11] + Ayar.KartDeger[9]) {
                    sayi++;
                } else if (degerler[i][0] <= 3 && degerler[i][1] >= Ayar.KartDeger[11] + Ayar.KartDeger[8]) {
                    sayi++;
                } else if (degerler[i][1] >= Ayar.KartDeger[12]) {
                    sayi++;
                }
                if (getOyun().getEkran().getAnaOyun().DEBUGGER) {
                    System.out.println("yan seri : " + i);
                    System.out.println("yan sayi : " + sayi);
                }
            }
        }
        return sayi;
    }
}
