package com.tordelin.batakogretici.araclar;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.tordelin.batakogretici.aksiyonlar.KartAt;
import com.tordelin.batakogretici.oyuncular.OyuncuAbstract;

import java.util.Arrays;

/**
 * Kart aktörü: kartın görseli, serisi (Tip) ve değeri (Sira). Adı "tip-sira" şeklindedir.
 */
public class Kart extends Image {
    public int Tip;
    public int Sira;

    public Kart(TextureRegion kartGorsel, int tip, int sira) {
        super(kartGorsel);
        Tip = tip;
        Sira = sira;
        // The name is, for example, "2-10" for series 2, value 10.
        setName(tip + "-" + sira);
        setSize(Ayar.KARTGENISLIK, Ayar.KARTYUKSEKLIK);
        // Dokunmalar yalnızca oyun kartları açtığında gelir.
        setTouchable(Touchable.disabled);
    }

    /**
     * Kartı yere kaydeder ve yerdeki toplanma noktasına götürür; her oturma yeri kendi açısıyla
     * atar, böylece yerdeki dört kart birbirini örtmez.
     */
    public void YereAt(OyuncuAbstract oyuncu) {
        // The card is recorded on the table as seat ID, series and value, before it moves.
        oyuncu.getOyun().Oyun.addYerdekiKartlar(Arrays.asList(oyuncu.getID(), Tip, Sira));
        // The thrown card is drawn above the cards already on the table.
        toFront();
        // 180 + 90 × seat gives 180, 270, 360 and 450 degrees for seats 0 to 3.
        KartAt atMetod = new KartAt(180 + 90 * oyuncu.getID(), true);
        addAction(atMetod.getAction());
    }
}
