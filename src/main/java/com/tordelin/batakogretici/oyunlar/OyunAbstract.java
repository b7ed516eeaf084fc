/*
 * Runs the flow of a trick-taking card game with bidding, for OYUNCUSAYISI players (four by
 * default). IhaleBaslat resets the bidding state, deals until no hand lacks a high card, and lays
 * out player 0's hand. IhaleHesapBitis records each bid, and setKullaniciKoz sets the trump and
 * calls OyunBaslat, so play opens with the top bidder. Each played card enters through
 * addYerdekiKartlar; DonmeSonuKontrol finds the trick winner with YeriAlanOyuncu, adds a point and
 * lets that player lead, and ElSonuKontrol closes a hand by writing scores into YazBoz. Sira,
 * DonmeSayisi, the Hareket and Dusunme flags and the phase flags IHALEYAP, OYUNOYNA and OYUNSONU
 * are shared state that these methods set in turn.
 */
package com.tordelin.batakogretici.oyunlar;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.tordelin.batakogretici.aksiyonlar.KartDiz;
import com.tordelin.batakogretici.araclar.Ayar;
import com.tordelin.batakogretici.araclar.Kart;
import com.tordelin.batakogretici.araclar.Ses;
import com.tordelin.batakogretici.araclar.YazBoz;
import com.tordelin.batakogretici.dinleyiciler.KartDinleyiciClick;
import com.tordelin.batakogretici.oyuncular.KullaniciYZ;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public abstract class OyunAbstract implements OyunInterface {

	// bilgi gösterme adımları
	public enum BILGI_GOSTERME { GOSTERILMEDI, GOSTERILIYOR, ONAYLANDI }

	/**
	 * Set back to GOSTERILMEDI by bilgiGosterilmedi and by IhaleDonmeDevam, and set to ONAYLANDI
	 * by bilgiOnaylandi.
	 */
	public BILGI_GOSTERME bilgiGostermeAdim = BILGI_GOSTERME.GOSTERILMEDI;

	// skor tablosu
	public YazBoz YazBoz;
	
	private int SagBosluk = 6;
	private int SolBosluk = 6;
	private int cikanKozSayisi=0;
	public boolean OYUNOYNA = false;
	public boolean IHALEYAP = true;
	public boolean OYUNSONU = false;
	/**
	 * OyunSonuKontrol compares the played-game count against this limit. OyunDevam raises it by
	 * Ayar.OyunDonmeSayisi, and OyunYeni sets it back to that value.
	 */
	private int MAXOYUNSAYISI=3;// oyun ayarlarından gelecek değer
	private int toplanmaX= 171;
	private int toplanmaY=500;

	private int OYUNCUSAYISI = 4;//oyuncu sayısı
	private int MAXELSAYISI = 13;// oyuncu başına kart sayısı
	private int minIhale = 4;
	private int maxIhale = 13;
	private int OynananOyunSayisi = 0;// kaçıncı tur ?
	private int OynananElSayisi = 0; //oyundaki eli aldıkça arttır
	private int DonmeSayisi = 0; // dönmede kaçıncı oyuncudayız?
	private int Sira=0; // kimi oynatmamız gerekiyor?
	/**
	 * -1 means no trump has been chosen yet. IhaleBaslat resets it to -1 and setKullaniciKoz sets
	 * it.
	 */
	private int KOZ = -1;
	private int Ihaleci=-1; // kim ihale yaptı?
	private int Ihale = -1;
	private int Arttirma = 0;

	/**
	 * Highest bid so far in the current bidding. It starts at minIhale, and a new bid must be
	 * strictly greater to take over.
	 */
	private int suankiIhale=4;
	private boolean kozCikti=false;
	
	/**
	 * Cards of the current trick in play order. Index 0 is the lead card, which YeriAlanOyuncu
	 * relies on.
	 */
	private ArrayList<List<Integer>> YerdekiKartlar  = new ArrayList<List<Integer >>();//[oyuncuNo, renkNo, kartNo] listeleri: yerdeki kartlar
	/**
	 * Every card played in the current hand. Trump cards among them are also counted into
	 * cikanKozSayisi.
	 */
	private ArrayList<List<Integer>> AtilanKartlar  = new ArrayList<List<Integer >>();//[oyuncuNo, renkNo, kartNo] listeleri: bu elde atılan kartlar
	public ArrayList<ArrayList<Integer>> GomulenKartlar = new ArrayList<ArrayList<Integer>>();
	public ArrayList<ArrayList<Integer>> GomulecekKartlar = new ArrayList<ArrayList<Integer>>();
	public Map<Integer, ArrayList<ArrayList<Integer>>> CekilecekKartlar = new HashMap<Integer, ArrayList<ArrayList<Integer>>>(3);
	/**
	 * The last shuffled deck order from KartDagit. LinkedHashSet keeps insertion order, so the set
	 * doubles as a random permutation.
	 */
	public Set<Integer> generated = new LinkedHashSet<Integer>();
	/**
	 * Volatile so that a value written by one thread is seen by another thread polling getHareket.
	 * DonmeSonuKontrol sleeps on its calling thread while this flag is set.
	 */
	private volatile boolean Hareket=false;

	private boolean Dusunme=false;
	private Oyun Oyun;

	public OyunAbstract(Oyun gelenOyun)
	{
		Oyun = gelenOyun;
		// The match length is taken from the settings, not from the field initializer.
		MAXOYUNSAYISI = Ayar.OyunDonmeSayisi;
	}

	public void bilgiOnaylandi()
	{
		bilgiGostermeAdim = BILGI_GOSTERME.ONAYLANDI;
	}
	public void bilgiGosterilmedi()
	{
		bilgiGostermeAdim = BILGI_GOSTERME.GOSTERILMEDI;
	}

	public void Oyna() {
		// Does nothing until OyunSonuKontrol has set OYUNSONU. It then waits for any running move
		// (Hareket) to finish before showing the final score table.
		if(OYUNSONU && !getHareket()){
			OyunSonuIslem();
		}
	}

	public void OyuncuIslemBaslangic()
	{
		setDusunme(true);
	}
	public void OyuncuIslemBitis()
	{
		// Marks a move as running before the turn advances. The advance moves DonmeSayisi and Sira
		// on by one, so the next call to getSira names the next seat.
		HareketBaslangic();
		arttirDonmeSayisi();
		arttirSira();
		setDusunme(false);
	}

	public void HareketBaslangic()
	{
		setHareket(true);
	}
	public void HareketBitis()
	{
		setHareket(false);
	}

	public boolean OyunSonuKontrol()
	{
		// Example: with MAXOYUNSAYISI 3 this returns false after games 1 and 2 and true after game
		// 3. Only the true case changes the phase flags.
		if(OynananOyunSayisi < MAXOYUNSAYISI)
			return false;

		OYUNSONU = true;
		OYUNOYNA = false;
		IHALEYAP = false;
		if(Oyun.getEkran().getAnaOyun().DEBUGGER) Gdx.app.log("Batak\ufffd\ufffd", "max oyun say\ufffds\ufffdna ula\ufffd\ufffdld\ufffd");

		return true;
	}
	public void OyunSonuIslem() {
		// The third argument true marks this as the end-of-match table. ElSonuKontrol passes false
		// for the per-hand table.
		getOyun().getEkran().getYazBozEkrani(YazBoz, getOynananOyunSayisi(), true);
		OYUNSONU = false;
	}
	/**
	 * Must run after arttirOynananOyunSayisi, because the hand's scores go into row
	 * OynananOyunSayisi-1 of the overall table.
	 */
	protected void updateSkor()
	{
		// skoru güncelle //
		for(int Oyuncu=0; Oyuncu<getOYUNCUSAYISI(); Oyuncu++)
		{
			// aldığı kadar alamadıysa ya da hiç el almadıysa ihalenin tersi yaz //
			if(Oyuncu == getIhaleci() && YazBoz.getAnlikSkor(Oyuncu) < getIhale()
					|| YazBoz.getAnlikSkor(Oyuncu)==0)
				YazBoz.setAnlikSkor(Oyuncu, -getIhale());
		}
		YazBoz.setGenelSkor(getOynananOyunSayisi()-1, YazBoz.getAnlikSkor());
	}
	public boolean ElSonuKontrol()
	{
		OYUNOYNA = false;
		IHALEYAP = false;

		// The count must be incremented before updateSkor. Example: the first hand moves the count
		// from 0 to 1 and writes row 0.
		arttirOynananOyunSayisi(); // 0+1 = 1. oyun
		updateSkor();

		getOyun().getEkran().removeKozEtiket();
		getOyun().getEkran().showCleanOyuncuEtiket();

		setDusunme(false);
		setHareket(false);
		if(getOyun().getEkran().getAnaOyun().DEBUGGER) Gdx.app.log("Batak\ufffd\ufffd", "el bitti yeni el ba\ufffdl\ufffdyor");

		if (Ayar.elSonuYBEkrani) {
			getOyun().getEkran().getYazBozEkrani(YazBoz, getOynananOyunSayisi(), false);
		}

		setDusunme(false);
		setHareket(false);

		return true;
	}
	public boolean DonmeSonuKontrol()
	{
		// Hareket is set before the pause and is still set when this method returns. The sleep
		// lets the last card stay visible for Ayar.KartAlmaBeklemeSure seconds, converted to
		// milliseconds.
		setHareket(true);
		try {
			Thread.sleep((long) (Ayar.KartAlmaBeklemeSure * 1000L));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		int YeriAlanOyuncu = YeriAlanOyuncu();

		if(getOyun().getEkran().getAnaOyun().DEBUGGER) Gdx.app.log("Batak\ufffd\ufffd", "d\ufffdnme bitti eli alan oyuncu : " + YeriAlanOyuncu);

		// The trick winner collects the cards, gains one trick point, and through DonmeBaslat
		// becomes the leader of the next trick.
		getOyun().Oyuncu.get(YeriAlanOyuncu).YeriAl(); // yerdeki kartları topla //
		anlikSkorEkle(YeriAlanOyuncu); 			// gelen indekse göre skora ekle //
		getOyun().getEkran().updateOyuncuEtiketOyun();// skorları güncelle

		DonmeBaslat(YeriAlanOyuncu); // rauntu o başlatsın //

		arttirOynananElSayisi(); // oynanan el sayısını arttır //

		return true;
	}
	protected void anlikSkorEkle(int oyuncu)
	{
		YazBoz.addAnlikSkor(oyuncu,1);
	}
	/**
	 * Needs OYUNCUSAYISI entries in YerdekiKartlar, with the lead card first. A higher card of the
	 * current winning suit takes the trick, and a trump beats any card that is not a trump.
	 */
	public int YeriAlanOyuncu()
	{
		int  Sahip = YerdekiKartlar.get(0).get(0); // yerdeki ilk oyuncunun indeksi //
		int  Renk = YerdekiKartlar.get(0).get(1); // bunun renk //
		int  Kart = YerdekiKartlar.get(0).get(2); // kart numarası al //

		// Example with KOZ 2: lead [1,0,5] wins at first. [2,0,9] is the same suit and higher, so
		// seat 2 leads. [3,2,1] is a trump, so seat 3 leads with suit 2. [0,2,4] is a higher
		// trump, so the result is 0.
		for(int Oyuncu=1; Oyuncu<getOYUNCUSAYISI(); Oyuncu++)
		{
			int BuRenk = YerdekiKartlar.get(Oyuncu).get(1);
			int BuKart = YerdekiKartlar.get(Oyuncu).get(2);
			// aynı renkse büyük kart yerin sahibi olur //
			if (Renk == BuRenk && BuKart > Kart)
			{
				// The owner is read from the card's own entry rather than from the loop index,
				// because the lead need not be seat 0.
				Sahip = YerdekiKartlar.get(Oyuncu).get(0);
				Renk = YerdekiKartlar.get(Oyuncu).get(1);
				Kart = YerdekiKartlar.get(Oyuncu).get(2);
			}

			// eğer yerdeki renk koz değilken, yere sürülen koz'un sahibi yeri alır.
			else if(Renk != getKOZ() && BuRenk == getKOZ())
			{
				Sahip = YerdekiKartlar.get(Oyuncu).get(0);
				Renk = YerdekiKartlar.get(Oyuncu).get(1);
				Kart = YerdekiKartlar.get(Oyuncu).get(2);
			}
		}

		return Sahip;
	}
	public void DonmeBaslat(int YeriAlan)
	{
		// Sira is set to an absolute seat here, and getSira reduces it modulo the player count.
		setSira(YeriAlan); // bu devrin başlangıç oyuncusu eli alandır
		setDonmeSayisi( 0 ); //elin devrini sıfırlıyoruz
		setDusunme( false );

	}
	/**
	 * Needs KOZ and Ihaleci already set. setKullaniciKoz sets the trump just before calling this,
	 * and the first trick is led by the bidder.
	 */
	public void OyunBaslat()
	{
		// Requires YazBoz to exist already. This method and the other score methods use the field
		// directly rather than through getYazBoz.
		YazBoz.clearAnlikSkor();
		getOyun().getEkran().updateOyuncuEtiketOyun();

		kullaniciKartlariOyunaSok();
		DonmeBaslat(getIhaleci());

		setDusunme(false);
		setHareket(false);

		clearAtilanKartlar();
		clearYerdekiKartlar();

		getOyun().getEkran().showKozEtiket(getKOZ());

		IHALEYAP=false;
		OYUNOYNA=true;
		if(getOyun().getEkran().getAnaOyun().DEBUGGER)
			System.out.println("Oyuna ba\ufffdl\ufffdyoruz");
	}
	public void OyunDevam()
	{
		// Example: with OyunDonmeSayisi 3, the limit goes from 3 to 6, and the score table is
		// enlarged by the same number of rows.
		MAXOYUNSAYISI=MAXOYUNSAYISI+Ayar.OyunDonmeSayisi;
		YazBoz.clearAnlikSkor();	// anlık skorları sıfırla
		YazBoz.increaseGenelSkor(Ayar.OyunDonmeSayisi);
		setDusunme(false);
		setHareket(false);

		clearAtilanKartlar();
		clearYerdekiKartlar();
		if(getOyun().getEkran().getAnaOyun().DEBUGGER)
			System.out.println("Oyuna devam ediyoruz");

		IhaleBaslat();
	}
	public void OyunYeni()
	{
		YazBoz.clearAnlikSkor();	// anlık skorları sıfırla
		YazBoz.clearGenelSkor();	// skor resetle
		setDusunme(false);
		setHareket(false);

		clearAtilanKartlar();
		clearYerdekiKartlar();

		// Unlike OyunDevam, this clears the overall scores and the game count, so the starting
		// seat goes back to 0 % OYUNCUSAYISI.
		MAXOYUNSAYISI = Ayar.OyunDonmeSayisi;
		setOynananOyunSayisi(0);
		if(getOyun().getEkran().getAnaOyun().DEBUGGER) System.out.println("Yeni oyun ba\ufffdlat\ufffdyoruz");
		IhaleBaslat();
	}
	public void kullaniciKartlariOyunaSok()
	{

		// Player 0 is the user's player here and in IhaleBaslat, which casts it to KullaniciYZ.
		int RenkSayisi = getOyun().Oyuncu.get(0).getEldekiKartlar().size();

		for(int renk=0 ; renk<RenkSayisi ; renk++)
		{
			int KartSayisi = getOyun().Oyuncu.get(0).getEldekiKartlar(renk).size();

			for(int kartSira=0 ; kartSira<KartSayisi ; kartSira++)
			{
				// kullanıcının eldeki kartının ekran nesnesine ulaş //
				Kart kart = getOyun().Kart.get(renk).get(getOyun().Oyuncu.get(0).getEldekiKartlar(renk).get(kartSira));
				
				// eski dinleyicileri kaldırıp tıklama dinleyicisini ekle
				Iterator<EventListener> iterator = kart.getListeners().iterator();
				// Every listener is removed through the iterator before the click listener is
				// added, so a card never holds both old and new handlers.
				while(iterator.hasNext())
				{
					iterator.next();
					iterator.remove();
				}
				kart.addListener(new KartDinleyiciClick(getOyun().Oyuncu.get(0)));
			}
		}
	}

	public void IhaleHesapBaslangic(int oyuncu){
	}

	public void IhaleHesapBitis(int oyuncu, int ihale)
	{
		// oyuncunun ihalesini etikete yaz
		IhaleYaz(oyuncu);

		// =================================================== ihale bakma ============================================================
		if(getOyun().Oyuncu.get(oyuncu).getIhale() > suankiIhale) // ihale şuanki ihaleden yüksekse
		{
			setsuankiIhale(getOyun().Oyuncu.get(oyuncu).getIhale()); // max ihaleyi oluştur
			setIhaleci(oyuncu); // ihale yapan oyuncuyu belirle
			arttirArttirma();
		}

		// ihale yaptırmaya devam et
		arttirDonmeSayisi(); // kaçıncı dönme
		arttirSira(); // sıra kimde?

		setDusunme(false);
	}

	protected  void IhaleYaz(int oyuncu)
	{
		getOyun().getEkran().updateOyuncuEtiketIhale(oyuncu,getOyun().Oyuncu.get(oyuncu).getIhale() );
	}

	public void setKullaniciKoz(int koz)
	{
		// The trump is given to player 0's object before the game state, so both hold the same
		// suit when OyunBaslat shows the trump label.
		getOyun().Oyuncu.get(0).setKOZ(koz);

		setKOZ(koz);
		if(getOyun().getEkran().getAnaOyun().DEBUGGER) System.out.println("ihale kullan\ufffdc\ufffdda koz:" + getKOZ() + ", ihale:" + getIhale());

		OyunBaslat();

	}
	public boolean KartDagit()
	{
		// Arttirma counts deal attempts here, so the deal sound plays only on the first attempt of
		// a redeal loop. IhaleBaslat zeroes it before and after the loop.
		if(getArttirma()==0)
			Ses.oynat(Ses.Sesler.KartDagit);

		arttirArttirma();

		Random rand = new Random();
		generated = new LinkedHashSet<Integer>();
		// Draws random numbers until every value 0 to KARTSAYISI-1 has been seen once, which gives
		// a random permutation of the deck.
		while (generated.size() < Ayar.KARTSAYISI)
		{
			generated.add(rand.nextInt(Ayar.KARTSAYISI));
		}

		// karışık deste; bir oyuncunun hiçbir renkte büyük kartı yoksa tekrar dağıtılır
		Object [] deste = generated.toArray();

		if(Oyun.getEkran().getAnaOyun().DEBUGGER)
		{
			Gdx.app.log("Batak\ufffd\ufffd", "52 tane rastgele kart se\ufffdildi");
			Gdx.app.log("Batak\ufffd\ufffd", generated.toString());
		}

		int oyuncu;
		int yoklukVar = 0;


		// Needs KARTSAYISI of at least OYUNCUSAYISI times MAXELSAYISI; otherwise the slice below
		// reads past the deck. If KARTSAYISI is larger, the deck entries past the last hand are
		// not dealt.
		int[] kartlar = new int[getMAXELSAYISI()];

		for( oyuncu = 0; oyuncu < getOyun().Oyun.getOYUNCUSAYISI() ; oyuncu++)
		{
			getOyun().Oyuncu.get(oyuncu).clearEldekiKartlar();
			int [] elKartlari = new int[getMAXELSAYISI()];

			for(int a=0; a< getMAXELSAYISI(); a++)
			{
				// Player n receives deck positions n*13 to n*13+12. For example, player 2 gets
				// positions 26 to 38.
				elKartlari[a] = (int) deste[a+(oyuncu*getMAXELSAYISI())]; // oyuncu kaç ise o kadar kaydır
			}

			// Sorting the deck numbers makes each suit list come out in ascending rank order,
			// which KartlariDiz depends on.
			Arrays.sort(elKartlari);

			int buyukKartsizRenk = 0;

			for(int renk=0; renk<4; renk++)
			{
				// indekse göre arraylist ekle //
				ArrayList<Integer> renkKartlari = new ArrayList<Integer>();
				for(int kart=0; kart<getMAXELSAYISI(); kart++)
				{
					//kart bu renkteyse direk arraya ekle
					if(elKartlari[kart]/13 == renk ){
						renkKartlari.add(elKartlari[kart] % 13);
					}
				}
				// bu renkte büyük kart yok
				if(!renkKartlari.contains(12)&&!renkKartlari.contains(11)&&!renkKartlari.contains(10)&&!renkKartlari.contains(9)){
					buyukKartsizRenk++;
				}
				getOyun().Oyuncu.get(oyuncu).addEldekiKartlar(renk, renkKartlari);
			}

			//Yokluk var mı ?
			if(buyukKartsizRenk==4){yoklukVar=1;}

			//mevcut kartlar ne ? kontrolünü yap
			getOyun().Oyuncu.get(oyuncu).KartHesapla();

			if(Oyun.getEkran().getAnaOyun().DEBUGGER)
				Gdx.app.log("Batak\ufffd\ufffd", "Oyuncu " + oyuncu + " kartlar\ufffd : " + getOyun().Oyuncu.get(oyuncu).getEldekiKartlar().toString());
		}

		if(yoklukVar==1)
		{
			if(Oyun.getEkran().getAnaOyun().DEBUGGER)
				Gdx.app.log("Batak\ufffd\ufffd", oyuncu + "'de renk yok tekrar da\ufffd\ufffdt");
			return false;// tekrar dağıtması için false döndürmesi gerekiyor
		}
		else
		{
			return true;
		}
	}

	public void KartlariDiz(){
		int kartSayisi = 0;
		for(ArrayList<Integer> list: Oyun.Oyuncu.get(0).getEldekiKartlar()){
			kartSayisi+=list.size();
		}
		// The first half of the cards go in the top row and the rest in the bottom row. For 13
		// cards: top row 6, ustSiraAralik 302/5 = 60.4, altSiraAralik 302/6 ≈ 50.3, radius 5,
		// ustIlkAci 2.5.
		int ustSiraKartSayisi = kartSayisi / 2;
		int siraGenislik = 302;

		// Spacing assumes at least two cards in each row, because it divides by the row length
		// minus one.
		float ustSiraAralik = siraGenislik / (float) (ustSiraKartSayisi - 1);
		float altSiraAralik = siraGenislik / (float) (kartSayisi - ustSiraKartSayisi - 1);
		float radius = ustSiraKartSayisi - 1;
		float ustIlkAci = radius/2;

		if(Ayar.kartDizme==0){
			KartlariDizKB(0,ustSiraKartSayisi,0,0,1.0f,ustSiraAralik,altSiraAralik,radius,ustIlkAci,0,0,110,20);
		}else {
			KartlariDizBK(0,ustSiraKartSayisi,0,0,1.0f,ustSiraAralik,altSiraAralik,radius,ustIlkAci,0,0,110,20);
		}

	}

	public void KartlariDizKB(int Index,int ustSiraKartSayisi,int aktifRenk, int AktifKart,float sbSpread,float ustSiraAralik,float altSiraAralik,float radius,float ustIlkAci, float destX,float altSiraY, float ustSiraY , float baslangicX)
	{
		int kartSayisi = 0;
		for(ArrayList<Integer> list: Oyun.Oyuncu.get(0).getEldekiKartlar()){
			kartSayisi+=list.size();
		}
		// üst sıra
		int siradaki;
		// When a suit runs out, the decrements cancel the loop's increments, so no slot is used.
		// AktifKart becomes -1 so that the loop's increment brings it to card 0 of the next suit.
		for(siradaki = Index ; siradaki < ustSiraKartSayisi ; Index++, AktifKart++ , siradaki++)
		{
			if(AktifKart >= getOyun().Oyuncu.get(0).getEldekiKartlar(aktifRenk).size())
			{
				// renk bitti, sonraki renge geç
				siradaki--;
				Index--;
				aktifRenk++;
				AktifKart = -1;
			} else {
				Kart kart = getOyun().Kart.get(aktifRenk).get(getOyun().Oyuncu.get(0).getEldekiKartlar(aktifRenk).get(AktifKart));

				// Example for 13 cards, spread 1 and start X 20: angles run 2.5, 1.5, 0.5, -0.5,
				// -1.5, -2.5. Heights run 111, 112, 113, 112, 111, 110. X runs 20, 80.4 and so on
				// up to 322.
				float hedefAci = ustIlkAci - siradaki*sbSpread;
				float hedefX = siradaki*ustSiraAralik + baslangicX;

				// ustSiraY grows for cards before the midpoint and shrinks after it, which gives
				// the row its arched height.
				if (hedefAci > 0 ){ ustSiraY += sbSpread; }else if(hedefAci < 0 ){ustSiraY -= sbSpread; }

				// Each card starts at the left edge with the row's first angle, and the KartDiz
				// action then moves it to its target slot.
				kart.setX(baslangicX);
				kart.setY(ustSiraY);
				kart.setRotation(ustIlkAci);
				KartDiz dizMetod = new KartDiz(hedefX,ustSiraY,hedefAci);
				kart.addAction(dizMetod.getAction());
				kart.toFront();
				getStage().addActor(kart);
			}
		}
		// alt sıra
		int Fark = (kartSayisi - ustSiraKartSayisi -1);
		// The bottom row is centred on its own length. For 13 cards, Fark is 6, so angles run from
		// 3 down to -3 over seven cards, and the height restarts at 10.
		radius = Fark*sbSpread;
		radius /= 2;
		siradaki = 0;
		altSiraY = 10.0f;
		for(; Index < kartSayisi; Index++, AktifKart++, siradaki++)
		{
			if(AktifKart >= getOyun().Oyuncu.get(0).getEldekiKartlar(aktifRenk).size())
			{
				// renk bitti, sonraki renge geç
				siradaki--;
				Index--;
				aktifRenk++;
				AktifKart = -1;
			} else {
				Kart kart = getOyun().Kart.get(aktifRenk).get(getOyun().Oyuncu.get(0).getEldekiKartlar(aktifRenk).get(AktifKart));

				float hedefAci = radius - siradaki*sbSpread;
				float hedefX = siradaki*altSiraAralik + baslangicX;

				if (hedefAci > 0 ){ altSiraY += sbSpread; }else if(hedefAci < 0 ){altSiraY -= sbSpread; }

				kart.setX(baslangicX);
				kart.setY(altSiraY);
				kart.setRotation(radius);
				KartDiz dizMetod = new KartDiz(hedefX,altSiraY,hedefAci);
				kart.addAction(dizMetod.getAction());
				kart.toFront();
				getStage().addActor(kart);
			}
		}
	}  //SB Dizilim

	public void KartlariDizBK(int Index,int ustSiraKartSayisi,int aktifRenk, int AktifKart,float sbSpread,float ustSiraAralik,float altSiraAralik,float radius,float ustIlkAci, float destX,float altSiraY,float ustSiraY, float baslangicX)
	{
		int kartSayisi = 0;
		for(ArrayList<Integer> list: Oyun.Oyuncu.get(0).getEldekiKartlar()){
			kartSayisi+=list.size();
		}

		// Suits still go 0 to 3 here, but each suit is walked from its highest rank down.
		AktifKart = getOyun().Oyuncu.get(0).getEldekiKartlar(aktifRenk).size()-1; // son kart'tan başlıyoruz

		// üst sıra
		int siradaki;
		for(siradaki = Index ; Index < ustSiraKartSayisi; Index++, AktifKart--, siradaki++)
		{
			if(AktifKart < 0)
			{
				// renk bitti, sonraki renge geç
				siradaki--;
				Index--;
				aktifRenk++;
				// The suit size is used rather than size-1, because the loop's decrement runs next
				// and turns it into the last index.
				AktifKart = getOyun().Oyuncu.get(0).getEldekiKartlar(aktifRenk).size();
			} else
			{
				Kart kart = getOyun().Kart.get(aktifRenk).get(getOyun().Oyuncu.get(0).getEldekiKartlar(aktifRenk).get(AktifKart));

				float hedefAci = ustIlkAci - siradaki*sbSpread;
				float hedefX = siradaki*ustSiraAralik + baslangicX;

				if (hedefAci > 0 ){ ustSiraY += sbSpread; }else if(hedefAci < 0 ){ustSiraY -= sbSpread; }

				kart.setX(baslangicX);
				kart.setY(ustSiraY);
				kart.setRotation(ustIlkAci);
				KartDiz dizMetod = new KartDiz(hedefX,ustSiraY,hedefAci);
				kart.addAction(dizMetod.getAction());
				kart.toFront();
				getStage().addActor(kart);
			}
		}
		// alt sıra
		int Fark =(kartSayisi - ustSiraKartSayisi -1);
		radius = Fark*sbSpread;
		radius /= 2;
		siradaki = 0;
		altSiraY = 10.0f;
		for(; Index < kartSayisi; Index++, AktifKart--, siradaki++)
		{
			if(AktifKart < 0)
			{
				// renk bitti, sonraki renge geç
				siradaki--;
				Index--;
				aktifRenk++;
				AktifKart = getOyun().Oyuncu.get(0).getEldekiKartlar(aktifRenk).size();
			} else {

				Kart kart = getOyun().Kart.get(aktifRenk).get(getOyun().Oyuncu.get(0).getEldekiKartlar(aktifRenk).get(AktifKart));

				float hedefAci = radius - siradaki*sbSpread;
				float hedefX = siradaki*altSiraAralik + baslangicX;

				if (hedefAci > 0 ){ altSiraY += sbSpread; }else if(hedefAci < 0 ){altSiraY -= sbSpread; }

				kart.setX(baslangicX);
				kart.setY(altSiraY);
				kart.setRotation(radius);
				KartDiz dizMetod = new KartDiz(hedefX,altSiraY,hedefAci);
				kart.addAction(dizMetod.getAction());
				kart.toFront();
				getStage().addActor(kart);
			}
		}
	} // Ters Dizilim / B-K


	/**
	 * Sets the touch state of every card actor in the given player's hand across all four suits,
	 * for example to block input while it is not that player's turn.
	 */
	public void KartlarDurumDegistir(int oyuncu, Touchable etki)
	{
		for(int renk=0; renk<4; renk++)
		{
			for(int kart=0; kart<getOyun().Oyuncu.get(oyuncu).getEldekiKartlar().get(renk).size() ; kart++)
			{
				int kartindex = getOyun().Oyuncu.get(oyuncu).getEldekiKartlar().get(renk).get(kart);
				getOyun().Kart.get(renk).get(kartindex).setTouchable(etki);
			}
		}
	}

	public void IhaleDonmeDevam()
	{
		bilgiGostermeAdim = BILGI_GOSTERME.GOSTERILMEDI;
		setArttirma(0);
		setDonmeSayisi(0); //dönmede kaçıncı oyuncu olduğumuzu sıfırla
		arttirOynananElSayisi();
		// The opening seat rotates with the game count. For example, after 5 games with 4 players,
		// seat 1 starts.
		setSira( getOynananOyunSayisi() % getOYUNCUSAYISI() );

		setDusunme(false);
		setHareket(false);

		IHALEYAP = true;
		OYUNOYNA = false;
	}

	public void IhaleBaslat() {
		cikanKozSayisi=0;
		((KullaniciYZ) Oyun.Oyuncu.get(0)).kartBilgiList.clear();
		getOyun().getEkran().updateCikanKozSayisi(cikanKozSayisi);

		// With kozKural 0 the trump counts as already out from the start. Any other value starts
		// with it not out.
		if(Ayar.kozKural==0)
		{
			setkozCikti(true);
		}
		else
		{
			setkozCikti(false);
		}

		//------------------------------------------------------------------//
		setKOZ(-1);
		setIhale(-1);
		setIhaleci(-1);
		setsuankiIhale(getminIhale());
		//------------------------------------------------------------------//

		setArttirma(0);
		setDonmeSayisi(0); //dönmede kaçıncı oyuncu olduğumuzu sıfırla
		setSira( getOynananOyunSayisi() % getOYUNCUSAYISI() );
		setOynananElSayisi(0);

		for (int oyuncu = 0; oyuncu<getOYUNCUSAYISI(); oyuncu++)
			getOyun().Oyuncu.get(oyuncu).YeniOyunHazirlik();

		getOyun().Aktorlestir();
		boolean dagitimUygun=false;

		// uygun bir dağıtım olana kadar tekrar dağıt
		while(!dagitimUygun)
		{
			dagitimUygun=KartDagit();
		}
		setArttirma(0);

		KartlariDiz();	//kartları sıralı dizecek metot

		setDusunme(false);
		setHareket(false);

		if(getOyun().getEkran().getAnaOyun().DEBUGGER)
			System.out.println("\ufffdhaleye ba\ufffdl\ufffdyoruz");

		IHALEYAP=true;
		OYUNOYNA=false;
		OYUNSONU=false;
	}

	public int getSira()
	{
		// Sira only grows while turns pass, so the seat is taken modulo the player count. For
		// example, Sira 5 with 4 players gives seat 1.
		return Sira % OYUNCUSAYISI ;
	}
	public void setSira(int sira)
	{
		Sira = sira;
	}
	public void arttirSira()
	{
		Sira++;
	}

	public int getDonmeSayisi()
	{
		return DonmeSayisi;
	}
	public void setDonmeSayisi(int donmeSayisi)
	{
		DonmeSayisi = donmeSayisi;
	}
	public void arttirDonmeSayisi()
	{
		DonmeSayisi++;
	}

	public boolean getkozCikti(){
		return kozCikti;	}
	public void setkozCikti(boolean kozCikti) {
		this.kozCikti = kozCikti;
	}

	public int getOynananOyunSayisi(){ return OynananOyunSayisi;	}
	public void setOynananOyunSayisi(int oynananOyunSayisi) {
		OynananOyunSayisi = oynananOyunSayisi;
	}
	public void arttirOynananOyunSayisi(){
		OynananOyunSayisi++;
	}

	public int getOynananElSayisi(){ return OynananElSayisi;	}
	public void setOynananElSayisi(int oynananElSayisi) {
		OynananElSayisi = oynananElSayisi;
	}
	public void arttirOynananElSayisi(){
		OynananElSayisi++;
	}

	public int getArttirma()
	{
		return Arttirma;
	}
	public void setArttirma(int arttirma)
	{
		Arttirma = arttirma;
	}
	public void arttirArttirma()
	{
		Arttirma++;
	}

	public int getKOZ()
	{
		return KOZ;
	}
	public void setKOZ(int kOZ)
	{
		KOZ = kOZ;
	}
	public int getIhale()
	{
		return Ihale;
	}
	public void setIhale(int ihale)
	{
		Ihale = ihale;
	}
	public int getIhaleci()
	{
		return Ihaleci;
	}
	public void setIhaleci(int ihaleci)
	{
		Ihaleci = ihaleci;
	}
	public int getsuankiIhale() {
		return suankiIhale;
	}
	public void setsuankiIhale(int suankiIhale) {
		this.suankiIhale = suankiIhale;
	}

	public int getminIhale() {
		return minIhale;
	}
	public void setminIhale(int minIhale){
		this.minIhale = minIhale;
	}
	public int getmaxIhale() {
		return maxIhale;
	}
	public void setmaxIhale(int maxIhale){
		this.maxIhale = maxIhale;
	}
	public int getOYUNCUSAYISI()
	{
		return OYUNCUSAYISI;
	}
	public void setOYUNCUSAYISI(int oYUNCUSAYISI)
	{
		OYUNCUSAYISI = oYUNCUSAYISI;
	}
	public int getMAXELSAYISI()
	{
		return MAXELSAYISI;
	}
	public void setMAXELSAYISI(int mAXELSAYISI)
	{
		MAXELSAYISI = mAXELSAYISI;
	}

	public ArrayList<List<Integer>> getYerdekiKartlar()
	{
		return YerdekiKartlar;
	}
	/**
	 * A played card goes both onto the current trick and into the record of the whole hand, which
	 * also updates the trump count.
	 */
	public void addYerdekiKartlar(List<Integer> kart)
	{
		YerdekiKartlar.add(kart);
		addAtilanKartlar(kart);
	}
	public void clearYerdekiKartlar()
	{
		YerdekiKartlar.clear();
	}

	public ArrayList<List<Integer>> getAtilanKartlar()
	{
		return AtilanKartlar;
	}
	public void addAtilanKartlar(List<Integer> kart)
	{
		// Index 1 of a card entry is the suit. The Integer is unboxed for the comparison, so this
		// is a numeric test against the trump.
		if(kart.get(1) == getKOZ()){
			cikanKozSayisi++;
			getOyun().getEkran().updateCikanKozSayisi(cikanKozSayisi);
		}
		AtilanKartlar.add(kart);
	}
	public void clearAtilanKartlar()
	{
		AtilanKartlar.clear();
	}


	public boolean getHareket() {
		return Hareket;
	}
	public void setHareket(boolean hareket) {
		Hareket = hareket;
	}

	public boolean getDusunme() {
		return Dusunme;
	}
	public void setDusunme(boolean dusunme) {
		Dusunme = dusunme;
	}
	public int getMAXOYUNSAYISI() {
		return MAXOYUNSAYISI;
	}

	public void setMAXOYUNSAYISI(int mAXOYUNSAYISI) {
		MAXOYUNSAYISI = mAXOYUNSAYISI;
	}

	public int gettoplanmaX() {
		return toplanmaX;
	}
	public void settoplanmaX(int toplanmaX) {
		this.toplanmaX= toplanmaX;
	}
	public int gettoplanmaY() {
		return toplanmaY;
	}
	public void settoplanmaY(int toplanmaY) {
		this.toplanmaY= toplanmaY;
	}

	public Oyun getOyun() {
		return Oyun;
	}

	public void setYazBoz()
	{
		YazBoz = new YazBoz(getMAXOYUNSAYISI(),getOYUNCUSAYISI());
	}

	public YazBoz getYazBoz(){
		// Creates the table on first use, sized with the current MAXOYUNSAYISI rows and
		// OYUNCUSAYISI columns.
		if(YazBoz == null)
		{
			setYazBoz();
		}
		return YazBoz;
	}

	public Stage getStage(){
		return Oyun.getStage();
	}
}
