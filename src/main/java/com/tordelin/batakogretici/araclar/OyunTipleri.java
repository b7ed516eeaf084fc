/*
 * Lists the game types, each with a display name, an active flag and two fully qualified class
 * names built by naming convention from a short prefix.
 */
package com.tordelin.batakogretici.araclar;

public enum OyunTipleri {
    DORTLUIHALEBATAK("DortluIhale", "İhaleli Batak", true),
    ESLIIHALE("EsliIhale", "Eşli İhale", true),
    DORTLUKOZMACA("KozMaca", "Koz Maça", true),
    UCLUIHALEBATAK("UcluIhale", "3'lü Gömmeli İhale", true),
    UCBESSEKIZBATAK("UcBesSekiz", "3-5-8", true);

    // Oyun Sınıf Adı başı:
    private String oyunsinifAd;
    private String oyuncusinifAd;
    private boolean aktiflik;
    private String oyungorunenAd;

    OyunTipleri(String sinifAdBasi, String ad, boolean aktiflik) {
        // For example "KozMaca" yields com.tordelin.batakogretici.oyunlar.KozMacaOyun, so this
        // code part must match the class name exactly.
        this.oyunsinifAd = "com.tordelin.batakogretici.oyunlar." + sinifAdBasi + "Oyun";
        // The player class follows the same rule in the oyuncular package, e.g. "UcBesSekiz" gives
        // com.tordelin.batakogretici.oyuncular.UcBesSekizOyuncu.
        this.oyuncusinifAd = "com.tordelin.batakogretici.oyuncular." + sinifAdBasi + "Oyuncu";
        this.aktiflik = aktiflik;
        this.oyungorunenAd = ad;
    }

    public String getOyunAd() {
        return this.oyungorunenAd;
    }

    /**
     * Returns the full game class name; getOyunAd gives the display name.
     */
    public String getOyunAd4Fab() {
        return this.oyunsinifAd;
    }

    public String getOyuncuAd4Fab() {
        return this.oyuncusinifAd;
    }

    public boolean getAktiflik() {
        return this.aktiflik;
    }

}
