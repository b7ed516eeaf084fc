/*
 * libGDX Game for the card tutor. create loads through Kaynak and Ayar, turns the launcher's
 * safe-area insets into virtual-height offsets kept in static fields, and opens OyunEkrani in
 * DORTLUIHALEBATAK mode. dispose saves Ayar and releases what was loaded.
 */
package com.tordelin.batakogretici;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.tordelin.batakogretici.araclar.Ayar;
import com.tordelin.batakogretici.araclar.Kaynak;
import com.tordelin.batakogretici.araclar.OyunTipleri;
import com.tordelin.batakogretici.ekranlar.OyunEkrani;

public class BatakOgretici extends Game {

    public boolean DEBUGGER = false;

    public BatakOgreticiLauncher myRequestHandler;

    /**
     * Static, so other classes read them as BatakOgretici.topOffset and bottomOffset; -1 means no
     * inset.
     */
    public static float topOffset = -1;
    public static float bottomOffset = -1;

    public BatakOgretici(BatakOgreticiLauncher rh) {
        myRequestHandler = rh;
    }

    @Override
    public void create() {
        Kaynak.Yukle();
        Ayar.getAyar();

        Vector2 safeInsets = myRequestHandler.getSafeAreaInsets();
        topOffset = safeInsets.x;
        bottomOffset = safeInsets.y;

        // scale the insets from screen pixels to the 800-unit virtual height
        if (topOffset != -1) {
            // This equals inset × YUKSEKLIK / screen height. For example, a 1600-pixel screen with
            // an 80-pixel inset gives YUKSEKLIK / 20.
            topOffset = Ayar.YUKSEKLIK / (Gdx.graphics.getHeight() / topOffset);
            bottomOffset = Ayar.YUKSEKLIK / (Gdx.graphics.getHeight() / bottomOffset);
        }

        setScreen(new OyunEkrani(this, OyunTipleri.DORTLUIHALEBATAK));

    }

    @Override
    public void render() {
        super.render();
    }

    @Override
    public void dispose() {
        // Settings are saved first; Game.dispose then hides the current screen before the screen
        // is disposed.
        Ayar.kaydetAyar();
        super.dispose();
        Kaynak.dispose();
        this.getScreen().dispose();
    }
}
