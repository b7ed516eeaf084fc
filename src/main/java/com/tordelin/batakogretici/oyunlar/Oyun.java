/*
 * A scene2d Table that owns one game: it builds the rule object for the chosen type through
 * Fabrika, the players, with the human at index 0, and the card actors, then starts bidding. Each
 * frame, act advances actions and then runs one rule step, so the rules always run on the render
 * thread. Card actors live in a four-row grid addressed by row and position, which the blink
 * helpers use.
 */
package com.tordelin.batakogretici.oyunlar;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.tordelin.batakogretici.aksiyonlar.BlinkAksiyon;
import com.tordelin.batakogretici.aksiyonlar.KartAl;
import com.tordelin.batakogretici.aksiyonlar.KartAt;
import com.tordelin.batakogretici.aksiyonlar.KartAtamaz;
import com.tordelin.batakogretici.aksiyonlar.KartDiz;
import com.tordelin.batakogretici.araclar.Ayar;
import com.tordelin.batakogretici.araclar.Fabrika;
import com.tordelin.batakogretici.araclar.Kart;
import com.tordelin.batakogretici.araclar.Kaynak;
import com.tordelin.batakogretici.araclar.OyunTipleri;
import com.tordelin.batakogretici.ekranlar.OyunEkrani;
import com.tordelin.batakogretici.oyuncular.Kullanici;
import com.tordelin.batakogretici.oyuncular.OyuncuAbstract;

import java.util.ArrayList;

public class Oyun extends Table {
	public Array<OyuncuAbstract> Oyuncu = new Array<>();
	public ArrayList<ArrayList<Kart>> Kart = new ArrayList<>();
	public ArrayList<Kart> KartArka = new ArrayList<>();
	public OyunTipleri OyunTipi;
	private OyunEkrani Ekran;
	public Kart KartArkaTek;
	
	public OyunAbstract Oyun;
	
	
	/**
	 * Order matters here: the rule object must exist before the loop, since it gives the seat
	 * count. OyuncuKonumlariBelirle indexes seats 0 to 3, so all players must be added first.
	 * Bidding starts last.
	 */
	public Oyun(OyunEkrani ekran, OyunTipleri oyunTipi){
		Ekran = ekran;
		OyunTipi = oyunTipi;		
		Oyun = Fabrika.getOyun(OyunTipi, this);
		Ekran.getStage().addActor(this);
		
		//Oyun oluştur, oyuncuları belirle.
		Oyuncu.clear();
		Oyuncu.add(new Kullanici(this));
		for(int i = 1; i < Oyun.getOYUNCUSAYISI(); i++)
		{
			Oyuncu.add(Fabrika.getOyuncu(OyunTipi, this));
		}
		Oyun.OyuncuKonumlariBelirle();
		
		//Kartları Actora Çevir.
		Aktorlestir();
		
		//Önemli Aktorler
		new KartAt(Oyun);
		new KartAtamaz(Oyun);
		new KartAl(Oyun);
		new KartDiz(Oyun);
		KartArkaTek = new Kart(Kaynak.KartArka, 1, 1);

		Oyun.IhaleBaslat();
	}
	
	public void act(float delta)
	{
		// Actions advance first, then the rules take one step on the same frame.
		super.act(delta);
		Oyun.Oyna();
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(Color.WHITE);
		super.draw(batch, parentAlpha);
	}
	

	public void Aktorlestir()
	{
		Kart.clear();
		// The grid is replaced by a new list, and rows 0 to 3 are appended in order, so add(sira,
		// ...) always inserts at the end.
		Kart = new ArrayList<ArrayList<Kart>>();
		AktorlestirMain(0);
		AktorlestirMain(1);
		AktorlestirMain(2);
		AktorlestirMain(3);
	}

	private void AktorlestirMain(int sira) 
	{
		// Each row holds one card per entry of Ayar.KartSiralama.
		int DiziBoyutu = Ayar.KartSiralama.length;
		ArrayList<Kart> TDizi = new ArrayList<Kart>();

		for(int i = 0; i < DiziBoyutu; i++)
		{
			TDizi.add(new Kart(Kaynak.getKart().get(sira).get(i), sira, i));
		}
		Kart.add(sira, TDizi);
	}

	public void setKartArka(int Sayi) {
		// Replaces the list with Sayi new back-face cards; a Sayi of zero leaves it empty.
		KartArka = new ArrayList<Kart>(Sayi);
		for (int k = 0;k<Sayi;k++){
			KartArka.add(new Kart(Kaynak.KartArka, 1, 1));
		}
	}
	

	public void addBlinkAksiyon(int tip, int sira)
	{
		Kart.get(tip).get(sira).addAction(BlinkAksiyon.getAction());
	}
	public void removeAllBlinkAksiyonlar()
	{
		// Matches actions by comparing their class with a fresh BlinkAksiyon action. It then
		// resets alpha to 1 and keeps the card's RGB.
		for (ArrayList<Kart> row : Kart)
			for (Kart kart : row)
				for (Action action : kart.getActions())
					if (action.getClass().equals(BlinkAksiyon.getAction().getClass()))
					{
						kart.removeAction(action);
						kart.setColor(kart.getColor().r, kart.getColor().g, kart.getColor().b, 1);
					}
	}

	public OyunEkrani getEkran() {
		return Ekran;
	}
}
