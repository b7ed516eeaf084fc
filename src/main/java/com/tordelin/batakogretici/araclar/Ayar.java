/*
 * Holds the game's settings and fixed values as static members of one class, so all code reads and
 * changes the same state. getAyar copies stored values from the libGDX Preferences file named by
 * AYAR_AD into the mutable fields, and kaydetAyar writes them back and flushes. The played-game
 * counter has its own methods that change the field and store only that key at once. The sound
 * level goes through setSesSeviye so that sesAcik stays in step with it.
 */
package com.tordelin.batakogretici.araclar;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Ayar {
	
	public static final int KARO = 0;
	public static final int MACA = 1;
	public static final int KUPA = 2;
	public static final int SINEK = 3;
	public static final int KARTSAYISI = 52;
	public static final String[] KartSiralama = {"2","3","4","5","6","7","8","9","10","J","Q","K","A"};
	/**
	 * Powers of two from 1 to 4096, parallel to KartSiralama, so "A" at index 12 maps to 4096; any
	 * set of distinct ranks sums to a different total.
	 */
	public static final int[] KartDeger = {1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096};
	
	public static final float KARTGENISLIK = 138f;
	public static final float KARTYUKSEKLIK = 200f;
	public static final int GENISLIK = 480;			//480
	public static final int YUKSEKLIK = 800;		//800
	
	public static final float etiketW = 238;
	public static final float etiketH = 30;
	public static final float etiketBosluk = 5;
	public static final int oyuncuAdUzunluk = 8;
	
	public static final float kullaniciGommeX = 0;
	public static final float kullaniciGommeY = 0f;
	public static final float gomAlinanGostermeSure = 1.2f;
	
	public static final int maxOynananOyunSayisi = 10;
	
	
	/**
	 * Mutable and exactly four long, matching the fixed 0..3 loops in getAyar and kaydetAyar;
	 * getAyar's fallback branch replaces the whole array.
	 */
	public static String[] oyuncuAdlar = {"Saffet", "Himmet", "Hayret", "Gayret"};
	
	public static final String AYAR_AD = "BatakOgretici";
	public static final String AYAR_SESSEVIYE = "sesSeviye";
	public static final String AYAR_OYUNSAYI = "oyunDonmeSayi";
	/**
	 * Initial value used when no stored value exists; getAyar's fallback branch sets 5 instead.
	 */
	public static int OyunDonmeSayisi = 1000;
	public static final String AYAR_CIKARKENSOR = "cikarkenSor";
	public static boolean cikarkenSor = true;
	public static final String AYAR_KARTAKSIYONSURE = "kartAksyonSure";
	public static float KartAksiyonSure = 0.7f;
	public static float KartAlmaBeklemeSure = 0.5f;
	public static final String AYAR_OYUNSONUYBEKRANI = "elSonuYBEkrani";
	public static boolean elSonuYBEkrani = false;
	
	public static final String AYAR_OYUNCUAD = "oyuncuAd";
	
	public static boolean sesAcik = true;
	public static float sesSeviye = 1.0f;
	public static final String AYAR_KOZKURAL = "kozKural";
	public static int kozKural = 2;
	public static String[] kozKuralString = {"Her zaman koz çekilebilir", "A, K, Q varsa çekilebilir", "Çakılmadan koz çekilemez"};
	
	public static final String AYAR_KARTDIZME = "kartDizme";
	public static int kartDizme = 0;
	public static String[] kartDizmeString = {"Küçükten büyüğe diz", "Büyükten küçüğe diz"};

	public static final String AYAR_YANBATAR = "yanBatar";
	public static int yanBatar = 3;
	
	public static String[] evetHayir = {"Evet", "Hayır"};
	
	public static final String AYAR_ESININ_YERINE_OYNAMA = "esininYerineOynama";
	public static boolean esininYerineOynama = false;
	
	public static final String AYAR_OYNANAN_OYUN_SAYISI = "oynananOyunSayisi";
	public static int oynananOyunSayisi = 0;
	
	public static final String AYAR_ILK_ACILIS = "ilkAcilis";
	public static boolean ilkAcilis = true;
	
	/**
	 * Each getter passes the field's current value as its default, so a key that was never saved
	 * leaves that field unchanged. If any call throws, for example because Gdx.app is not yet set,
	 * fields already loaded stay loaded and the catch overwrites the listed ones; sesSeviye is not
	 * reset there.
	 */
	public static void getAyar() {
		try {
			Preferences ayar = Gdx.app.getPreferences(Ayar.AYAR_AD);
			// Routed through the setter so that sesAcik is derived from the loaded level.
			Ayar.setSesSeviye(ayar.getFloat(Ayar.AYAR_SESSEVIYE, Ayar.sesSeviye));
			Ayar.OyunDonmeSayisi = ayar.getInteger(Ayar.AYAR_OYUNSAYI, Ayar.OyunDonmeSayisi);
			Ayar.KartAksiyonSure = ayar.getFloat(Ayar.AYAR_KARTAKSIYONSURE, Ayar.KartAksiyonSure);
			Ayar.elSonuYBEkrani = ayar.getBoolean(Ayar.AYAR_OYUNSONUYBEKRANI, Ayar.elSonuYBEkrani);
			Ayar.cikarkenSor = ayar.getBoolean(Ayar.AYAR_CIKARKENSOR, Ayar.cikarkenSor);
			
			for (int i=0; i<4; i++) {
				// Keys are AYAR_OYUNCUAD plus the index, giving "oyuncuAd0" through "oyuncuAd3".
				Ayar.oyuncuAdlar[i] = ayar.getString(Ayar.AYAR_OYUNCUAD + Integer.toString(i), Ayar.oyuncuAdlar[i]);
			}
			Ayar.kozKural = ayar.getInteger(Ayar.AYAR_KOZKURAL, Ayar.kozKural);
			Ayar.yanBatar = ayar.getInteger(Ayar.AYAR_YANBATAR, Ayar.yanBatar);
			Ayar.kartDizme = ayar.getInteger(Ayar.AYAR_KARTDIZME, Ayar.kartDizme);
			Ayar.esininYerineOynama = ayar.getBoolean(Ayar.AYAR_ESININ_YERINE_OYNAMA, Ayar.esininYerineOynama);
			Ayar.oynananOyunSayisi = ayar.getInteger(Ayar.AYAR_OYNANAN_OYUN_SAYISI, Ayar.oynananOyunSayisi);
			Ayar.ilkAcilis = ayar.getBoolean(Ayar.AYAR_ILK_ACILIS, Ayar.ilkAcilis);
		} catch (Exception m) {
			Ayar.sesAcik = true;
			Ayar.OyunDonmeSayisi = 5;
			Ayar.KartAksiyonSure = 0.7f;
			Ayar.elSonuYBEkrani = false;
			Ayar.cikarkenSor = true;
			Ayar.oyuncuAdlar = new String[] {"Siz", "Oyuncu1", "Oyuncu2", "Oyuncu3"};
			Ayar.kozKural = 2;
			Ayar.yanBatar = 3;
			Ayar.kartDizme = 0;
			Ayar.esininYerineOynama = false;
			Ayar.oynananOyunSayisi = 0;
			Ayar.ilkAcilis = true;
		}
	}
	
	/**
	 * Exceptions are swallowed, so a failed save leaves the in-memory values as they are with
	 * nothing reported.
	 */
	public static void kaydetAyar() {
		try {
			Preferences ayar = Gdx.app.getPreferences(Ayar.AYAR_AD);
			ayar.putFloat(Ayar.AYAR_SESSEVIYE, Ayar.sesSeviye);
			ayar.putInteger(Ayar.AYAR_OYUNSAYI, Ayar.OyunDonmeSayisi);
			ayar.putFloat(Ayar.AYAR_KARTAKSIYONSURE, Ayar.KartAksiyonSure);
			ayar.putBoolean(Ayar.AYAR_OYUNSONUYBEKRANI, Ayar.elSonuYBEkrani);
			ayar.putBoolean(Ayar.AYAR_CIKARKENSOR, Ayar.cikarkenSor);
			for (int i=0; i<4; i++) {
				ayar.putString(Ayar.AYAR_OYUNCUAD + Integer.toString(i), Ayar.oyuncuAdlar[i]);
			}
			ayar.putInteger(Ayar.AYAR_KOZKURAL, Ayar.kozKural);
			ayar.putInteger(Ayar.AYAR_YANBATAR, Ayar.yanBatar);
			ayar.putInteger(Ayar.AYAR_KARTDIZME, Ayar.kartDizme);
			ayar.putBoolean(Ayar.AYAR_ESININ_YERINE_OYNAMA, Ayar.esininYerineOynama);
			ayar.putInteger(Ayar.AYAR_OYNANAN_OYUN_SAYISI, Ayar.oynananOyunSayisi);
			// Cleared before it is written, so after any completed save the next getAyar loads
			// false.
			Ayar.ilkAcilis = false;
			ayar.putBoolean(Ayar.AYAR_ILK_ACILIS, Ayar.ilkAcilis);
			// Without flush the put calls are not committed to storage.
			ayar.flush();
		} catch (Exception m) {
		}
	}
	
	/**
	 * The field is incremented before the preferences are opened, so if storage fails the
	 * in-memory count is still one higher.
	 */
	public static void arttirOynananOyunSayisi() {
		try {
			Ayar.oynananOyunSayisi++;
			Preferences ayar = Gdx.app.getPreferences(Ayar.AYAR_AD);
			ayar.putInteger(Ayar.AYAR_OYNANAN_OYUN_SAYISI, Ayar.oynananOyunSayisi);
			ayar.flush();
		} catch (Exception m) {
		}
	}
	
	public static void sifirlaOynananOyunSayisi() {
		try {
			Ayar.oynananOyunSayisi = 0;
			Preferences ayar = Gdx.app.getPreferences(Ayar.AYAR_AD);
			ayar.putInteger(Ayar.AYAR_OYNANAN_OYUN_SAYISI, Ayar.oynananOyunSayisi);
			ayar.flush();
		} catch (Exception m) {
		}
	}

	public static void setSesSeviye(float sesSeviye) {
		// Only an exact 0 turns sound off: 0.0f gives false, while 0.3f or any other nonzero
		// value, including negatives, gives true.
		if (sesSeviye == 0) {
			Ayar.sesAcik = false;
		} else {
			Ayar.sesAcik = true;
		}
		Ayar.sesSeviye = sesSeviye;
	}
	
	public static float getSesSeviye() {
		return Ayar.sesSeviye;
	}
	
}
