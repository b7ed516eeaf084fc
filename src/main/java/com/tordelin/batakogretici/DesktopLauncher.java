/*
 * Starts the game on the LWJGL3 desktop backend in a window sized by Ayar, handing BatakOgretici
 * this launcher so the game can ask it for the banner height and the safe-area insets.
 */
package com.tordelin.batakogretici;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.tordelin.batakogretici.araclar.Ayar;

/**
 * Desktop entry point: a 480x800 window with no banner and no safe-area insets.
 */
public class DesktopLauncher implements BatakOgreticiLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Batak Öğretici");
        config.setWindowedMode(Ayar.GENISLIK, Ayar.YUKSEKLIK);
        new Lwjgl3Application(new BatakOgretici(new DesktopLauncher()), config);
    }

    @Override
    public Float getAdHeight() {
        return 0f;
    }

    @Override
    public Vector2 getSafeAreaInsets() {
        // This is the same (-1, -1) that AndroidLauncherTest expects from the Android launcher.
        return new Vector2(-1, -1);
    }
}
