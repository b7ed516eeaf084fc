package com.tordelin.batakogretici.araclar;

/**
 * Bir karta ait ipucu: kartın serisi (tip), değeri (sira), açıklaması ve açık gösterilip
 * gösterilmediği. Aynı kartı gösteren iki bilgi eşittir.
 */
public class KartBilgi {
    /**
     * Indexed by tip: 0 Karo, 1 Maça, 2 Kupa, 3 Sinek, the same order as "KMUS" in the test
     * harness.
     */
    private static final String[] seriAdlar = {"Karo", "Maça", "Kupa", "Sinek"};

    private int tip;
    private int sira;
    private String text;
    private boolean extended;

    public int getTip() {
        return tip;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }

    public int getSira() {
        return sira;
    }

    public void setSira(int sira) {
        this.sira = sira;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isExtended() {
        return extended;
    }

    public void setExtended(boolean extended) {
        this.extended = extended;
    }

    /**
     * Kartın kısa adı, örneğin "Kupa 10".
     */
    public String getKisaText() {
        // Tip must be 0 to 3 and sira a valid index of Ayar.KartSiralama, or the array lookup
        // throws.
        return seriAdlar[tip] + " " + Ayar.KartSiralama[sira];
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof KartBilgi)) return false;
        KartBilgi diger = (KartBilgi) o;
        // Text and extended are ignored, so two hints on the same card are equal and a set keeps
        // only one.
        return tip == diger.tip && sira == diger.sira;
    }

    @Override
    public int hashCode() {
        // This matches equals and never collides while sira is 0 to 12; e.g. tip 2, sira 8 gives
        // 34.
        return tip * 13 + sira;
    }
}
