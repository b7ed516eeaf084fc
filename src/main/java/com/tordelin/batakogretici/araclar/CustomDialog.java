package com.tordelin.batakogretici.araclar;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Disposable;

/**
 * Bilgi, yazboz ve çıkış dialoglarının paneli: adı ve onu açan ekran nesnesini tutan bir tablo.
 */
public class CustomDialog extends Table {
    private Disposable ekran;

    public CustomDialog(Skin skin) {
        super(skin);
    }

    public void setAd(String ad) {
        // The panel's name is its actor name, which the tests look it up by, e.g. "Bilgi" or
        // "YazBozEkrani".
        setName(ad);
    }

    public void setEkran(Disposable ekran) {
        this.ekran = ekran;
    }
}
