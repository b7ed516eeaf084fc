/*
 * Runs a four-player bidding game one frame at a time. Oyna is called every frame and, unless an
 * info panel is showing, runs either the bidding step or the card-play step depending on the
 * IHALEYAP and OYUNOYNA flags. Each step sets the Dusunme (and for play, Hareket) flags before
 * starting an action, so later frames do nothing until those flags are cleared elsewhere. When
 * every seat has bid, IhaleKontrol either runs another round or fixes bidder, bid and trump and
 * moves into play. After thirteen tricks, ElSonuKontrol counts the game and either restarts
 * bidding or shows a suggestion screen.
 */
package com.tordelin.batakogretici.oyunlar;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.tordelin.batakogretici.araclar.Ayar;
import com.tordelin.batakogretici.ekranlar.IhaleEkrani;
import com.tordelin.batakogretici.oyuncular.Kullanici;
import com.tordelin.batakogretici.oyuncular.OyuncuAbstract;

import java.util.ArrayList;

public class DortluIhaleOyun extends OyunAbstract {
	
	/**
	 * Sets four seats, 13 tricks and a bid range of 4 to 13; the value -1 marks that no trump, bid
	 * or bidder exists yet.
	 */
	public DortluIhaleOyun(Oyun oyun){
		super(oyun);
		setOYUNCUSAYISI(4);
		setMAXELSAYISI(13);
		settoplanmaX(171);
		settoplanmaY(530);
		
		setminIhale(4);
		setmaxIhale(13);
		setsuankiIhale(4);
		
		setKOZ(-1);
		setIhale(-1);
		setIhaleci(-1);
		setsuankiIhale(getminIhale());
		setArttirma(0);
		setDonmeSayisi(0);
		setOynananElSayisi(0);
		setOynananOyunSayisi(0);
		setSira(0);
		
		setYazBoz();
	}
	
	public void Oyna() {
		// No step runs while the info panel is in the GOSTERILIYOR state, so play waits for the
		// user to confirm it.
		if (!bilgiGostermeAdim.equals(BILGI_GOSTERME.GOSTERILIYOR))
		{
			super.Oyna();
			if(OYUNOYNA)
			{
				OyunIslem();			
			}
			else if(IHALEYAP)
			{
				IhaleIslem();
			}
		}
	}
	
	@Override
	public void bilgiOnaylandi() {
		// Runs KartlarDurumDegistir with index 0 and Touchable.enabled during play, before the
		// base confirmation handling.
		if (OYUNOYNA)
			KartlarDurumDegistir(0, Touchable.enabled);
		super.bilgiOnaylandi();
	}
	
	/**
	 * Handles three cases: all 13 tricks played, which ends the hand; a full turn with four cards
	 * on the table, which resolves the trick; otherwise the seat in Sira acts.
	 */
	private void OyunIslem() {
		if(getOynananElSayisi() < getMAXELSAYISI())
		{
			// The trick is resolved only when both the turn counter and the number of table cards
			// reach four.
			if(getDonmeSayisi() == getOYUNCUSAYISI() && getYerdekiKartlar().size() == getOYUNCUSAYISI())
			{
				if(!getDusunme() && !getHareket())
				{
					setDusunme(true);
					setHareket(true);
					DonmeSonuKontrol();
				}
			}
			else
			{
				if(!getDusunme() && !getHareket())
				{
					setDusunme(true);
					setHareket(true);
					// For seat 0, AtilacakKartSec fills kartBilgiList and a copy is shown as an
					// info panel, but no card is thrown here. Other seats choose and throw at
					// once, and OyuncuIslemBitis moves the turn on.
					if (getSira() == 0)
					{
						Kullanici kullanici = (Kullanici) getOyun().Oyuncu.get(0);
						kullanici.AtilacakKartSec();
						getOyun().getEkran().showBilgiEkrani(new ArrayList<>(kullanici.kartBilgiList));
					}
					else if (getSira() < getOYUNCUSAYISI())
					{
						int op = getSira();
						getOyun().Oyuncu.get(op).AtilacakKartSec();
						getOyun().Oyuncu.get(op).KartAt(null);
						OyuncuIslemBitis();
					}
				}
			}
		}
		else
		{
			if(!getDusunme() && !getHareket())
			{
				setDusunme(true);
				setHareket(true);
				ElSonuKontrol();
			}
		}
	}
	
	@Override
	public boolean ElSonuKontrol() {
		// After the base handling, the game counter kept in Ayar is incremented. Reaching
		// maxOynananOyunSayisi shows the suggestion screen instead of starting a new bid round.
		// The method always returns true.
		super.ElSonuKontrol();
		Ayar.arttirOynananOyunSayisi();
		if (Ayar.oynananOyunSayisi >= Ayar.maxOynananOyunSayisi)
			getOyun().getEkran().showBatakciOneri();
		else
			IhaleBaslat();
		return true;
	}
	

	private void IhaleIslem()
	{
		// Once the turn counter equals the seat count, the round is evaluated; until then the seat
		// in Sira bids.
		if (getDonmeSayisi() == getOYUNCUSAYISI())
		{
			if (!getDusunme())
			{
				setDusunme(true);
				IhaleKontrol();
			}
		}
		else
		{
			if (!getDusunme())
			{
				if (getSira() == 0)
				{
					if (getOyun().Oyuncu.get(getSira()) instanceof Kullanici
							&& bilgiGostermeAdim.equals(BILGI_GOSTERME.GOSTERILMEDI))
					{
						// When OynananElSayisi is zero, the long bidding guide is shown. Otherwise
						// one of two messages is chosen by whether the human's stored bid is above
						// 4.
						if (getOynananElSayisi() == 0)
							getOyun().getEkran().showBilgiEkrani(
									"İhale ipuçları;\n\nSeçeceğimiz koz çoğunlukla elimizdeki en fazla kağıt sayısına sahip olan seri olmalıdır. Sayıca az ancak kart değerleri yüksek bir serinin (kafa kartlar) olması durumunda bu seri de değerlendirilebilir.\n\nKoz seçimi sırasında önemli olan noktalardan bir tanesi ise yan olarak sayılacak kartların da doğru seçilmesidir. 4 kişilik ihaleli oyunlarda her bir serinin oyunculara eşit sayıda dağılması durumunda (3-3-3-4) en fazla 3 kere dönme ihtimali vardır.\n\nİhale sayımızı hesaplarken elimizde olmayan bir seri varsa koz olarak seçebileceğimiz kağıtların küçüklerini de hesabımıza dahil edebiliriz.\n\nİhale için hesapladığımız sayının 8 gibi bir sayı olması durumunda minimum ihalenin 5 olduğunu düşünürsek 6 söyleyebiliriz ki batma riskimiz azalsın. Tabii bunun riskli tarafı da bir başkası bizim ihale sayımızın 1 altını değil de tam olarak bizim sayımızı söylerse bizim yükseltme şansımız olmaz.");
						else
						{
							if (getOyun().Oyuncu.get(getSira()).getIhale() > 4)
							{
								getOyun().getEkran().showBilgiEkrani(
										"Biz ihaleye girdik ama başka bir kişi veya kişiler ihale sayısını arttırdı.\n\nBu durumda ihale tekrar bize döner ve arttırıp arttırmayacağımıza karar vermemiz gerekir.\n\nPas diyerek ihale sayısını en yüksek kişiye ihaleyi bırakabilir ya da kendimiz ihaleyi yükselterek alabiliriz.");
							}
							else
								getOyun().getEkran().showBilgiEkrani(
										"İhaleye bir kişi girdi ama bir başka kişi ihale sayısını arttırdı.\n\nBu durumda ihale tekrar döner ve diğer kişi veya kişiler ihale sayısını arttırmak isteyip istemedikleri sorulur.");
						}
					}
					else if (bilgiGostermeAdim.equals(BILGI_GOSTERME.ONAYLANDI))
					{
						setDusunme(true);
						// When OynananElSayisi is above zero, a stored -1 passes again and a
						// stored bid equal to the current bid is kept without asking. For example,
						// a stored 6 against a current 6 gives IhaleHesapBitis(0, 6).
						if (getOynananElSayisi() > 0 && getOyun().Oyuncu.get(getSira()).getIhale() == -1)
						{
							IhaleHesapBitis(getSira(), -1);
						}
						else if (getOynananElSayisi() > 0 && getsuankiIhale() == getOyun().Oyuncu.get(getSira()).getIhale())
						{
							IhaleHesapBitis(getSira(), getOyun().Oyuncu.get(getSira()).getIhale());
						}
						else
						{
							getOyun().Oyuncu.get(getSira()).IhaleHesap(getminIhale(), getmaxIhale(), getsuankiIhale());
						}
					}
				}
				else if (getSira() < getOYUNCUSAYISI())
				{
					// Dusunme is set before the thread starts, so frames during the 300 ms wait do
					// not start more threads.
					setDusunme(true);
					// Diğer oyuncuların ihale hesabı kısa bir gecikmeyle,
					// oyun iş parçacığında yapılır.
					new Thread(
							new Runnable() {
								@Override
								public void run() {
									try {
										Thread.sleep(300);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
									// postRunnable runs the bid calculation on the libGDX render
									// thread, where game state is read and changed. getSira is
									// read when the runnable runs, not when the thread started.
									Gdx.app.postRunnable(
											new Runnable() {
												@Override
												public void run() {
													getOyun().Oyuncu.get(getSira())
															.IhaleHesap(getminIhale(), getmaxIhale(), getsuankiIhale());
												}
											});
								}
							}).start();
				}
			}
		}
	}

	/**
	 * More than one raise in the round sends bidding around again. Otherwise, with no bidder, seat
	 * OynananOyunSayisi % 4 takes the minimum bid 4 unless it holds a bid; for example, game count
	 * 6 gives seat 2. Trump comes from the bidder, who also gets the turn. The method always
	 * returns true.
	 */
	private boolean IhaleKontrol()
	{
		if(getArttirma() > 1)
		{		
			// Birden fazla arttırma varsa ihale turu devam eder
			IhaleDonmeDevam();
			return true;
		}
		else
		{
			// İhale sonuçlanır; ihaleci yoksa sıradaki oyuncu en düşük ihaleyle alır
			int ihaleciPlayer;
			if (getIhaleci() == -1)
				ihaleciPlayer = getOynananOyunSayisi() % getOYUNCUSAYISI();
			else
				ihaleciPlayer = getIhaleci();
			int ihaleSayi = getminIhale();
			if(getOyun().Oyuncu.get(ihaleciPlayer).getIhale() != -1)
			{
				ihaleSayi = getOyun().Oyuncu.get(ihaleciPlayer).getIhale();
			}
			setIhaleci(ihaleciPlayer);
			setIhale(ihaleSayi);
			setKOZ(getOyun().Oyuncu.get(ihaleciPlayer).getKOZ());
			setSira(getIhaleci());
			setOynananElSayisi(0);	
			
			if (getOyun().getEkran().getAnaOyun().DEBUGGER)
				System.out.println("ihale sonucu ihaleci:" + getIhaleci() + ", koz:" + getKOZ() + ", ihale:" + getIhale());
			
			// A human bidder chooses trump on the added screen; any other bidder starts play
			// directly.
			if(getIhaleci() == 0)
			{
				getStage().addActor(IhaleEkrani.getInstance().getIhaleKozSecEkran(getOyun()));
			}
			else
				OyunBaslat();
			return true;
		}
	}

	
	
	/**
	 * Places the seats around the screen: seat 0 below the bottom edge, seat 1 at the right edge,
	 * seat 2 above the top and seat 3 left of the left edge. Labels are rotated 0, 90 and -90
	 * degrees.
	 */
	public void OyuncuKonumlariBelirle() 
	{
		getOyun().Oyuncu.get(0).setID(0);
		getOyun().Oyuncu.get(0).setX(171);
		getOyun().Oyuncu.get(0).setY(-Ayar.KARTYUKSEKLIK);
		getOyun().Oyuncu.get(0).setEtiketX(121);
		getOyun().Oyuncu.get(0).setEtiketY(330);
		getOyun().Oyuncu.get(0).setEtiketR(0);//	rot=0
		
		getOyun().Oyuncu.get(1).setID(1);
		getOyun().Oyuncu.get(1).setX(Ayar.GENISLIK);
		getOyun().Oyuncu.get(1).setY(460);
		getOyun().Oyuncu.get(1).setEtiketX(470);
		// The right label sits at 441 and the left label at 679, which is 119 below or above the
		// point 100 over the hand's Y of 460.
		getOyun().Oyuncu.get(1).setEtiketY(460+100-119);
		getOyun().Oyuncu.get(1).setEtiketR(90);//	rot=90
		
		getOyun().Oyuncu.get(2).setID(2);
		getOyun().Oyuncu.get(2).setX(171);
		getOyun().Oyuncu.get(2).setY(Ayar.YUKSEKLIK);
		getOyun().Oyuncu.get(2).setEtiketX(121);
		getOyun().Oyuncu.get(2).setEtiketY(765);
		
		getOyun().Oyuncu.get(3).setEtiketR(0);//	rot=0
		getOyun().Oyuncu.get(3).setID(3);
		getOyun().Oyuncu.get(3).setX(-Ayar.KARTGENISLIK);
		getOyun().Oyuncu.get(3).setY(460);
		getOyun().Oyuncu.get(3).setEtiketX(10);
		getOyun().Oyuncu.get(3).setEtiketY(460+100+119);
		getOyun().Oyuncu.get(3).setEtiketR(-90);//	rot=-90
	}
}
