/*
 * Plays the human seat by overriding the AI player's hooks so that moves come from the user's
 * input. KartAt plays the chosen card and updates game state. IhaleHesap opens the bid screen and
 * returns 0 at once. KozHesap records the bid and ends bidding.
 */
package com.tordelin.batakogretici.oyuncular;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.tordelin.batakogretici.araclar.Kart;
import com.tordelin.batakogretici.araclar.Ses;
import com.tordelin.batakogretici.ekranlar.IhaleEkrani;
import com.tordelin.batakogretici.oyunlar.Oyun;

public class Kullanici extends KullaniciYZ {

    public Kullanici(Oyun oyun) {
        super(oyun);
    }

    @Override
    public boolean AtilacakKartSec() {
        super.AtilacakKartSec();
        return true;
    }

    @Override
    public void KartAt(Kart Secilen) {
        // This player's cards are made untouchable first, so a second card cannot be played during
        // the same turn.
        getOyun().Oyun.KartlarDurumDegistir(getID(),Touchable.disabled);
        Ses.oynat(Ses.Sesler.KartAt);
        Secilen.YereAt(this);
        // Playing a trump-suit card marks trump as having come out.
        if(Secilen.Tip == getOyun().Oyun.getKOZ())
            getOyun().Oyun.setkozCikti(true);
        getOyun().Oyun.OyuncuIslemBitis();
        if(getOyun().getEkran().getAnaOyun().DEBUGGER) System.out.println(getID() + "- kullan\ufffdc\ufffd tip:" + Secilen.Tip + "-sira:" + Secilen.Sira);
        removeEldekiKartlar(Secilen.Tip, Secilen.Sira);
    }

    @Override
    public int IhaleHesap(int enAltIhale, int enYuksekIhale, int suankiIhale) {
        getOyun().Oyun.IhaleHesapBaslangic(0);
        setKOZ(1);
        this.getStage().addActor(IhaleEkrani.getInstance().getIhaleSayiEkran(getOyun(),enAltIhale,enYuksekIhale,suankiIhale));
        return 0;
    }

    @Override
    public int KozHesap(int ihale) {
        setIhale(ihale);
        getOyun().Oyun.IhaleHesapBitis(getID(), getIhale());
        return 0;
    }

    @Override
    public void kozGom() {
        // Re-enables touch on this player's cards so the user can choose cards to bury.
        getOyun().Oyun.KartlarDurumDegistir(getID(),Touchable.enabled);
    }
}
