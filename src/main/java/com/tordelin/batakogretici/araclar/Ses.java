/*
 * Plays the listed sound effects by fetching them from Kaynak through each constant's sira, and
 * keeps the last one played so durdur can stop and release it.
 */
package com.tordelin.batakogretici.araclar;

public class Ses {

    private static com.badlogic.gdx.audio.Sound calinan;

    /**
     * Returns at once when sound is off in Ayar; any exception during lookup or playback is caught
     * and ignored.
     */
    public static void oynat(Sesler ses) {

        // Sesleri çalalım
        if (!Ayar.sesAcik)
            return;
        try {
            // Sesler
            calinan = Kaynak.getSes(ses.getSira());
            if (calinan != null)
                calinan.play(Ayar.sesSeviye);

        } catch (Exception e) {
            // Hata Gönderilebilir.
        }

    }

    public static void durdur() {
        if (calinan == null)
            return;
        calinan.stop();
        calinan.dispose();
        calinan = null;
    }

    public static void dispose() {
        durdur();
    }

    public enum Sesler {

        KartAt("KartAt.wav"), KartDagit("KartDagit.wav");

        /**
         * Set by Kaynak.SeslerYukle to the constant's index in Kaynak's sound list.
         */
        private int sira;
        private String dosya;

        Sesler(String dosya) {
            this.dosya = "snd/" + dosya;
        }

        public String getDosya() {
            return this.dosya;
        }

        public void setSira(int sira) {
            this.sira = sira;
        }

        public int getSira() {
            return this.sira;
        }
    }

}
