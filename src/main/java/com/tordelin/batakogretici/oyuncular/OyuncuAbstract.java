/*
 * Models a card-game player's hand and the rules for which card it may play. The hand is four
 * lists of ranks indexed by suit. Cards enter through addEldekiKartlar and leave through KartAt or
 * the swap in kartVer. The legality check and card-tracking helpers read game state reached
 * through getOyun(): the table cards, the trump suit, whether trump has been played, and the
 * played-card list. Subclasses supply bidding, trump choice and card selection through
 * OyuncuInterface, and must call setSecilenKart before KartAt, which plays that chosen card.
 */
package com.tordelin.batakogretici.oyuncular;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.tordelin.batakogretici.aksiyonlar.KartAl;
import com.tordelin.batakogretici.araclar.Ayar;
import com.tordelin.batakogretici.araclar.Kart;
import com.tordelin.batakogretici.araclar.Ses;
import com.tordelin.batakogretici.oyunlar.Oyun;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract  class OyuncuAbstract implements OyuncuInterface {

    private int ID;
    private float konumX, konumY;
    private float etiketX,etiketY,etiketR;

    /**
     * Indexed by suit 0-3, with each inner list holding the ranks held in that suit.
     * addEldekiKartlar(int,int) keeps each list ascending, so the last element is the highest,
     * which kartVer relies on.
     */
    private ArrayList<ArrayList<Integer>> EldekiKartlar = new ArrayList<ArrayList<Integer>>(); //içindeki arraylist : Tip
    /**
     * Per suit, [0] is the card count and [1] is the sum of Ayar.KartDeger over the held ranks;
     * KartHesapla fills both.
     */
    protected int[][] degerler = new int[4][2];
    protected ArrayList<Integer> olmayanSeri = new ArrayList<Integer>();//KartHesaplamada doldurulur
    /**
     * KOZ and Ihale start at -1 and YeniOyunHazirlik restores -1.
     */
    private int KOZ = -1;
    private int Ihale = -1;
    int[] SecilenKart = new int[2]; //setSecilenKart ile dolar. 0 için Tip, 1 için Sıra
    private Oyun Oyun;

    public OyuncuAbstract(Oyun Oyun){
        this.Oyun=Oyun;
    }

    public void YeniOyunHazirlik(){
        setKOZ(-1);
        setIhale(-1);
    }

    public void KartHesapla(){ // KartSayısı,Küserİçeriği,Değer hesaplar.
        // A fresh array zeroes the sums, so a repeated call does not add onto earlier totals;
        // olmayanSeri is appended to, not rebuilt.
        degerler = new int[4][2];
        for (int i=0; i<4; i++){
            if (EldekiKartlar.get(i).size()==0) olmayanSeri.add(i);//Kontrol sonraki kartlar için
            else{
                degerler[i][0]=EldekiKartlar.get(i).size();//kart sayısı
                // A suit holding ranks 3 and 12 gets count 2 and value KartDeger[3]+KartDeger[12].
                for (int j=0; j<EldekiKartlar.get(i).size(); j++) degerler[i][1]+=Ayar.KartDeger[EldekiKartlar.get(i).get(j)];
            }
        }
    }

    /**
     * Sends each of the OYUNCUSAYISI table cards toward this player's position, then empties the
     * table; each table entry carries suit at index 1 and rank at index 2.
     */
    public void YeriAl(){
        for (int i=0; i<Oyun.Oyun.getOYUNCUSAYISI();i++){
            int yerTip = Oyun.Oyun.getYerdekiKartlar().get(i).get(1);//Yerdekikartlar'daki
            int yerSira= Oyun.Oyun.getYerdekiKartlar().get(i).get(2);//tip ve sirayı kart üstüne aktarıyoruz
            // A new KartAl is built for this player's coordinates before KartAl.getAction() is
            // read for the next line's card.
            new KartAl(getX(),getY());
            Oyun.Kart.get(yerTip).get(yerSira).addAction(KartAl.getAction());//alınacak kart, yerdeki kartların tip,siraları
        }
        // Cleared only after the loop has read every entry, since the loop indexes into this list.
        Oyun.Oyun.clearYerdekiKartlar();
    }

    public void KartAt(Kart KartKendi){
        // The card comes from SecilenKart, not from the argument.
        Kart kart = getOyun().Kart.get(SecilenKart[0]).get(SecilenKart[1]);

        // The card is placed at this player's position first, except when this player's ID is 0
        // and getIhaleci() returns 2.
        if (! (getID() == 0 && getOyun().Oyun.getIhaleci()==2 )){
            kart.setX(getX());kart.setY(getY());
        }

        getStage().addActor(kart);
        Ses.oynat(Ses.Sesler.KartAt);

        // The card leaves the hand before YereAt. Playing a trump then marks trump as played,
        // which later lets KartAtilabilirlik allow trump leads.
        removeEldekiKartlar(kart.Tip,kart.Sira);
        kart.YereAt(this);
        if (SecilenKart[0] == getOyun().Oyun.getKOZ())     getOyun().Oyun.setkozCikti(true);
    }

    /**
     * Decides whether the card of suit tip and rank sira is a legal play and returns at the first
     * rule that matches; with the debug flag on, the matched rule label is printed.
     */
    public boolean KartAtilabilirlik(int tip,int sira){
        // When leading, any non-trump card is allowed, and so is trump once it has been played.
        if (getOyun().Oyun.getYerdekiKartlar().size()==0){
            if (tip == getOyun().Oyun.getKOZ() && !getOyun().Oyun.getkozCikti() ){  /*2*/
                // With trump not yet played, kozKural 0 allows a trump lead freely. kozKural 1
                // also allows it when the card is rank 10, 11 or 12 and the hand holds all three
                // of those trumps. Otherwise a trump lead is allowed only when every non-trump
                // suit in hand is empty.
                if (Ayar.kozKural != 0 && !(Ayar.kozKural == 1  && tip==getOyun().Oyun.getKOZ() && (sira==12 || sira==11 || sira==10 ) && getEldekiKartlar(tip).containsAll(Arrays.asList(12,11,10) )   )) { /*3*/
                    boolean hepsiBos = true; //Koz haricinde hepsi bos mu diye kontrol
                    for (int i = 0; i<4; i++) {
                        if ( !(i==getOyun().Oyun.getKOZ() || getEldekiKartlar(i).size()==0 )) hepsiBos=false;
                    }
                    if (hepsiBos ==true){ /*1*/
                        if (getOyun().getEkran().getAnaOyun().DEBUGGER) System.out.println("kullan\ufffdc\ufffd atma kural : 1");return true;
                    }else{
                        if (getOyun().getEkran().getAnaOyun().DEBUGGER) System.out.println("kullan\ufffdc\ufffd atma kural : 2-3");return false;
                    }
                }else{
                    if (getOyun().getEkran().getAnaOyun().DEBUGGER) System.out.println("kullan\ufffdc\ufffd atma kural : 3");return true;
                }
            }else{
                if (getOyun().getEkran().getAnaOyun().DEBUGGER) System.out.println("kullan\ufffdc\ufffd atma kural : 2");return true;
            }
        }else{
            // When following, a player holding neither the led suit (the suit of the first table
            // card) nor trump may play anything.
            if ( getEldekiKartlar(getOyun().Oyun.getYerdekiKartlar().get(0).get(1)).size()==0 && getEldekiKartlar(getOyun().Oyun.getKOZ()).size()==0 ) {  /*4*/
                if (getOyun().getEkran().getAnaOyun().DEBUGGER) System.out.println("kullan\ufffdc\ufffd atma kural : 4");return true;
            }else{
                int i;
                // The card currently winning the trick, as {suit, rank}.
                int[] enBuyuk = yerEnBuyuk();

                // The led suit is winning and the card follows it, so it must beat the winner when
                // the hand can.
                if(tip == getOyun().Oyun.getYerdekiKartlar().get(0).get(1) && (tip == enBuyuk[0]) ){ /*1*/

                    if (sira>enBuyuk[1]){    /*5*/
                        if (getOyun().getEkran().getAnaOyun().DEBUGGER) System.out.println("kullan\ufffdc\ufffd atma kural : 5");return true;
                    }else{
                        boolean yok = true;
                        // Scans ranks from the winner's rank up to 12; the winner is on the table,
                        // so a hit means the hand holds a higher card of this suit. Example:
                        // winner rank 9 with hand ranks [2,10] matches at 10, so playing 2 is
                        // refused when the led suit is not trump.
                        for (i=enBuyuk[1]; i < 13;i++){
                            if (getEldekiKartlar(tip).contains(i)) {yok=false;break;}
                        }
                        if(yok){    /*6*/
                            if (getOyun().getEkran().getAnaOyun().DEBUGGER) System.out.println("kullan\ufffdc\ufffd atma kural : 6");return true;
                        }
                        else {

                            boolean hepsiBos = true;
                            for (i=0; i<4; i++){
                                if ( !(i==getOyun().Oyun.getKOZ() || getEldekiKartlar(i).size()==0 )) hepsiBos=false;
                            }
                            if (hepsiBos ==true){ /*1*/
                                if (getOyun().getEkran().getAnaOyun().DEBUGGER) System.out.println("kullan\ufffdc\ufffd atma kural : 1");return true;
                            }

                            if (getOyun().getEkran().getAnaOyun().DEBUGGER) System.out.println("kullan\ufffdc\ufffd atma kural : 5-6");return false;
                        }
                    }
                } else if (getOyun().Oyun.getKOZ() == enBuyuk[0] && (getOyun().Oyun.getKOZ() != getOyun().Oyun.getYerdekiKartlar().get(0).get(1))) { /*2*/
                    if (tip == getOyun().Oyun.getYerdekiKartlar().get(0).get(1) && getEldekiKartlar().get(getOyun().Oyun.getYerdekiKartlar().get(0).get(1)).size()>0) { /*3*/
                        if (getOyun().getEkran().getAnaOyun().DEBUGGER) System.out.println("kullan\ufffdc\ufffd atma kural : 7");return true;
                    }
                    else if ((getEldekiKartlar().get((getOyun().Oyun.getYerdekiKartlar().get(0).get(1) )).size()==0) && tip == getOyun().Oyun.getKOZ()){
                        if (tip != enBuyuk[0]){ /*4*/
                            if (getOyun().getEkran().getAnaOyun().DEBUGGER) System.out.println("kullan\ufffdc\ufffd atma kural : 8");return true;
                        }
                        else if (sira>enBuyuk[1]){ /*5*/
                            if (getOyun().getEkran().getAnaOyun().DEBUGGER) System.out.println("kullan\ufffdc\ufffd atma kural : 9");return true;
                        }
                        else{
                            boolean yok = true;
                            for (i=enBuyuk[1]; i < 13;i++){
                                if (getEldekiKartlar().get(tip).contains(i)) {yok=false;break;}
                            }

                            if(yok){
                                if (getOyun().getEkran().getAnaOyun().DEBUGGER) System.out.println("kullan\ufffdc\ufffd atma kural : 10");return true;/*6*/
                            }
                            else {
                                return false;
                            }
                        }

                    } else{
                        // Any other card, such as an off-suit card while still holding the led
                        // suit, is allowed only when every non-trump suit is empty.
                        boolean hepsiBos = true; //Koz haricinde hepsi bos mu diye kontrol
                        for (i = 0; i<4; i++) {
                            if ( !(i==getOyun().Oyun.getKOZ() || getEldekiKartlar(i).size()==0 )) hepsiBos=false;
                        }
                        if (hepsiBos ==true){ /*1*/
                            if (getOyun().getEkran().getAnaOyun().DEBUGGER) System.out.println("kullan\ufffdc\ufffd atma kural : 1");return true;
                        }
                        else {if (getOyun().getEkran().getAnaOyun().DEBUGGER) System.out.println("kullan\ufffdc\ufffd atma kural : 7-8-9-10");return false;}
                    }
                } else if (getOyun().Oyun.getKOZ() != enBuyuk[0] && (getOyun().Oyun.getKOZ() != getOyun().Oyun.getYerdekiKartlar().get(0).get(1)) && (tip == getOyun().Oyun.getKOZ())) { /*6*/

                    if (getEldekiKartlar().get(getOyun().Oyun.getYerdekiKartlar().get(0).get(1)).size()==0) {  /*7*/
                        if (getOyun().getEkran().getAnaOyun().DEBUGGER) System.out.println("kullan\ufffdc\ufffd atma kural : 11");return true;
                    }
                    else{
                        boolean hepsiBos = true; //Koz haricinde hepsi bos mu diye kontrol
                        for (i = 0; i<4; i++) {
                            if ( !(i==getOyun().Oyun.getKOZ() || getEldekiKartlar(i).size()==0 )) hepsiBos=false;
                        }
                        if (hepsiBos ==true){ /*1*/
                            if (getOyun().getEkran().getAnaOyun().DEBUGGER) System.out.println("kullan\ufffdc\ufffd atma kural : 1");return true;
                        }
                        else {if (getOyun().getEkran().getAnaOyun().DEBUGGER) System.out.println("kullan\ufffdc\ufffd atma kural : 12");return false;}

                    }
                } else{
                    // Remaining cases, such as discarding an off-suit card, fall back to the same
                    // check that no non-trump suit is held.
                    boolean hepsiBos = true; //Koz haricinde hepsi bos mu diye kontrol
                    for (i = 0; i<4; i++) {
                        if ( !(i==getOyun().Oyun.getKOZ() || getEldekiKartlar(i).size()==0 )) hepsiBos=false;
                    }
                    if (hepsiBos ==true){ /*1*/
                        if (getOyun().getEkran().getAnaOyun().DEBUGGER) System.out.println("kullan\ufffdc\ufffd atma kural : 1");return true;
                    }else{if (getOyun().getEkran().getAnaOyun().DEBUGGER) System.out.println("kullan\ufffdc\ufffd atma kural : 12");return false;}

                }
            }
        }
    }

    /**
     * Starts from the first table card, so the table must not be empty. A trump replaces a
     * non-trump winner, and a card of the winner's suit replaces it only when higher. Example with
     * trump 0: (2,5), (2,9), (0,1), (2,12) gives (2,9), then (0,1), which (2,12) does not beat.
     */
    protected int[] yerEnBuyuk(){
        int[] enBuyuk= new int[]{getOyun().Oyun.getYerdekiKartlar().get(0).get(1), getOyun().Oyun.getYerdekiKartlar().get(0).get(2)};
        for (int i=1; i<getOyun().Oyun.getYerdekiKartlar().size();i++){
            if(getOyun().Oyun.getKOZ() == enBuyuk[0]  && getOyun().Oyun.getYerdekiKartlar().get(i).get(1)==enBuyuk[0] && getOyun().Oyun.getYerdekiKartlar().get(i).get(2)>enBuyuk[1] ) { enBuyuk[0]= getOyun().Oyun.getYerdekiKartlar().get(i).get(1); enBuyuk[1]= getOyun().Oyun.getYerdekiKartlar().get(i).get(2);}
            else if(getOyun().Oyun.getKOZ() != enBuyuk[0] && getOyun().Oyun.getYerdekiKartlar().get(i).get(1)==getOyun().Oyun.getKOZ()) {enBuyuk[0]= getOyun().Oyun.getYerdekiKartlar().get(i).get(1); enBuyuk[1]= getOyun().Oyun.getYerdekiKartlar().get(i).get(2);}
            else if(getOyun().Oyun.getKOZ() != enBuyuk[0] && getOyun().Oyun.getYerdekiKartlar().get(i).get(1)==enBuyuk[0] && getOyun().Oyun.getYerdekiKartlar().get(i).get(2)>enBuyuk[1] ) {enBuyuk[0]= getOyun().Oyun.getYerdekiKartlar().get(i).get(1); enBuyuk[1]= getOyun().Oyun.getYerdekiKartlar().get(i).get(2);}
        }
        return enBuyuk;
    }

    /**
     * Linear scan of played cards; each entry keeps suit at index 1 and rank at index 2.
     */
    public boolean kartCiktiMi(int tip, int sira){
        int size = getOyun().Oyun.getAtilanKartlar().size();
        for (int i=0; i< size; i++){
            if (getOyun().Oyun.getAtilanKartlar().get(i).get(1)==tip && getOyun().Oyun.getAtilanKartlar().get(i).get(2)==sira) return true;
        }
        return false;
    }

    /**
     * Collects, in play order, the ranks of every played card in the given suit.
     */
    public List<Integer> cikanKartlar(int tip){
        List<Integer> cikan = new ArrayList<Integer>();
        int size = getOyun().Oyun.getAtilanKartlar().size();
            for (int j=0; j< size; j++){
                if (getOyun().Oyun.getAtilanKartlar().get(j).get(1)==tip)cikan.add(getOyun().Oyun.getAtilanKartlar().get(j).get(2));
            }

        return cikan;
    }

    public boolean ustuVarMi(int tip,int sira){
        if (sira==12) return false;
        return ustuVarMi(tip,sira,cikanKartlar(tip));
    }

    /**
     * True if some rank above sira (ranks run 0-12) in this suit has not been played yet; cards
     * still in any hand, this one included, count as outstanding. Example: sira 10 with ranks 11
     * and 12 played returns false.
     */
    public boolean ustuVarMi(int tip,int sira,List<Integer>cikan){
        if (sira==12) return false;
        for (int i=sira+1; i<13; i++)  if(!cikan.contains(i)) return true;
        return false;
    }

    /**
     * Trumps not yet played out of 13, including any in this hand.
     */
    public int kalanKozSayisi(){
        List<Integer> cikan = cikanKartlar(getOyun().Oyun.getKOZ());
        return 13-cikan.size();
    }

    /**
     * Highest unplayed trump rank; 0 is returned both when rank 0 is the highest left and when all
     * trumps are gone.
     */
    public int kalanEnBuyukKoz(){
        List<Integer> cikan = cikanKartlar(getOyun().Oyun.getKOZ());
        for (int i=12; i>=0;i--){if(!cikan.contains(i))return i;}
        return 0;
    }

    /**
     * Counts groups of four played cards whose first card is of suit tip. A group counts only once
     * a card beyond it exists: with 9 played cards the groups at 0 and 4 are checked, with 8 only
     * the group at 0.
     */
    public int seriDonmeSayi(int tip){
        int i=0,adet=0;
        while (i+4 < getOyun().Oyun.getAtilanKartlar().size()){ ///+4 dikte diğerinde dönüş başladı mı görürüz
            if(getOyun().Oyun.getAtilanKartlar().get(i).get(1)==tip) adet++;
            i+=4;
        }
        return adet;
    }

    /**
     * If the hand holds a card of KartKendi's suit at least as high as KartKendi, the two swap:
     * the highest held rank leaves, KartKendi's rank joins, and the highest card's Kart is
     * returned. Example: hand [3,7,11] and rank 5 leave [3,5,7] and return rank 11. Otherwise
     * KartKendi comes back unchanged.
     */
    public Kart kartVer(Kart KartKendi){
        if (getEldekiKartlar().get(KartKendi.Tip).size()>0) {
            Integer enBuyukSira = getEldekiKartlar().get(KartKendi.Tip).get(getEldekiKartlar().get(KartKendi.Tip).size()-1);
            if (enBuyukSira<KartKendi.Sira) return KartKendi;
            else{
                removeEldekiKartlar(KartKendi.Tip,enBuyukSira);
                addEldekiKartlar(KartKendi.Tip,KartKendi.Sira);
                return getOyun().Kart.get(KartKendi.Tip).get(enBuyukSira);
            }
        }else {
        return KartKendi;
        }
    }

    public int[] getSecilenKart() {return SecilenKart;}
    /**
     * Allocates a new array, so an array earlier returned by getSecilenKart keeps the old choice.
     */
    public void setSecilenKart(int Tip,int Sira){SecilenKart= new int[2]; SecilenKart[0]=Tip; SecilenKart[1]=Sira;}

    /**
     * Sorting after each insert keeps the suit list ascending.
     */
    public void addEldekiKartlar(int Tip,int Sira){ ArrayList<Integer> eldekiTip = EldekiKartlar.get(Tip); eldekiTip.add(Sira); Collections.sort(eldekiTip);}
    /**
     * Inserts at position Tip and shifts later suits, so after a clear the lists must be added in
     * order 0 to 3 for indices to match suits.
     */
    public void addEldekiKartlar(int Tip,ArrayList<Integer> arrayList){ EldekiKartlar.add(Tip,arrayList); }
    /**
     * Removes by the position indexOf finds; a rank not held gives -1 and remove throws
     * IndexOutOfBoundsException.
     */
    public void removeEldekiKartlar(int Tip,int Sira){ int index = EldekiKartlar.get(Tip).indexOf(Sira); EldekiKartlar.get(Tip).remove(index);}
    public void clearEldekiKartlar(){EldekiKartlar.clear(); EldekiKartlar= new ArrayList<ArrayList<Integer>>();}
    /**
     * Keeps the caller's list itself, so later changes through either reference affect this hand.
     */
    public void setEldekiKartlar(ArrayList<ArrayList<Integer>> eldeki){ clearEldekiKartlar(); EldekiKartlar = eldeki;}
    public ArrayList<ArrayList<Integer>> getEldekiKartlar(){ return EldekiKartlar;}
    public List<Integer> getEldekiKartlar(int Tip){ return EldekiKartlar.get(Tip);}

    public int getKOZ() { return KOZ; }
    public void setKOZ(int KOZ) {  this.KOZ = KOZ; }

    public int getIhale() { return Ihale; }
    public void setIhale(int ihale) { Ihale = ihale;    }

    public float getEtiketX() {        return etiketX;    }

    public void setEtiketX(float etiketX) {
        this.etiketX = etiketX;
    }

    public float getEtiketY() {
        return etiketY;
    }

    public void setEtiketY(float etiketY) {
        this.etiketY = etiketY;
    }

    public float getEtiketR() {
        return etiketR;
    }

    public void setEtiketR(float etiketR) {
        this.etiketR = etiketR;
    }

    public float getX() { return konumX;    }
    public void setX(float X) { konumX = X;    }
    public float getY() {     return konumY;     }
    public void setY(float Y) { konumY = Y;    }

    public int getID() { return ID;    }
    public void setID(int ID) { this.ID = ID;    }

    public Oyun getOyun() { return Oyun;   }
    /**
     * KartAt adds the played card to this stage.
     */
    public Stage getStage(){ return Oyun.getStage(); }

    /**
     * Does nothing here; a subclass may override it.
     */
    public void kozGom() { }
}
