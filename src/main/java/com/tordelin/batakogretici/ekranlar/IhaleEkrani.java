/*
 * Builds the two bidding panels of the game as scene2d tables: a 2x2 grid of trump suit icon
 * buttons and a grid of bid number buttons followed by a pass or "El Almaz" button. Every button
 * carries its value as its actor name and gets its own listener bound to the given game. One
 * shared instance is handed out by getInstance, and each panel call builds a new table.
 */
package com.tordelin.batakogretici.ekranlar;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.tordelin.batakogretici.araclar.Ayar;
import com.tordelin.batakogretici.araclar.Kaynak;
import com.tordelin.batakogretici.araclar.OyunTipleri;
import com.tordelin.batakogretici.dinleyiciler.IhaleEkranKozDinleyici;
import com.tordelin.batakogretici.dinleyiciler.IhaleEkranSayiDinleyici;
import com.tordelin.batakogretici.oyunlar.Oyun;

public class IhaleEkrani {
    private static IhaleEkrani ekran;

    /**
     * Creates the shared instance on first call and returns that same one afterwards.
     */
    public static IhaleEkrani getInstance ()
    {
        if (ekran == null)
            ekran = new IhaleEkrani();

        return ekran;
    }


    /**
     * Adds cells row by row, two per row, so the grid reads icon 0 and 1 on top and icon 3 and 2
     * below. Each button's name is its icon index, not its grid position.
     */
    public Table getIhaleKozSecEkran (Oyun oyun) {
        Table tb = new Table(Kaynak.getSkin());

        tb.row().height(60).pad(10);
        Image im1 = new Image(Kaynak.getSimgeler().get(0));
        Button bt1 = new Button(im1, Kaynak.getSkin());
        bt1.setName(Integer.toString(0));
        bt1.addListener(new IhaleEkranKozDinleyici(oyun));
        tb.add(bt1).width(70).fill();

        Image im2 = new Image(Kaynak.getSimgeler().get(1));
        Button bt2 = new Button(im2, Kaynak.getSkin());
        bt2.setName(Integer.toString(1));
        bt2.addListener(new IhaleEkranKozDinleyici(oyun));
        tb.add(bt2).width(70).fill();

        tb.row().height(60).pad(10);
        Image im4 = new Image(Kaynak.getSimgeler().get(3));
        Button bt4 = new Button(im4, Kaynak.getSkin());
        bt4.setName(Integer.toString(3));
        bt4.addListener(new IhaleEkranKozDinleyici(oyun));
        tb.add(bt4).width(70).fill();

        Image im3 = new Image(Kaynak.getSimgeler().get(2));
        Button bt3 = new Button(im3, Kaynak.getSkin());
        bt3.setName(Integer.toString(2));
        bt3.addListener(new IhaleEkranKozDinleyici(oyun));
        tb.add(bt3).width(70).fill();


        // Fixed position and size, independent of the table's preferred size.
        tb.setBounds(160, 495, 160, 140);
        return tb;
    }

    /**
     * Lays out bids enAltIhale+1 through enYuksekIhale, three per row, then one closing button
     * that fills out the grid.
     */
    public Table getIhaleSayiEkran (Oyun oyun, int enAltIhale, int enYuksekIhale, int kapaliBaslangic) {

        int secenekSayisi = enYuksekIhale-enAltIhale;

        Table tb = new Table(Kaynak.getSkin());

        int i, j;

        for (i=enAltIhale+1; i<=enYuksekIhale; i+=3) {
            tb.row().height(60).pad(5);
            for (j=i; j<i+3 && j<=enYuksekIhale; j++) {
                TextButton bt = new TextButton(Integer.toString(j), Kaynak.getSkin());
                bt.setName(Integer.toString(j));
                bt.addListener(new IhaleEkranSayiDinleyici(oyun));

                // Outside DORTLUKOZMACA, bids up to kapaliBaslangic stay visible but are
                // untouchable and drawn at 70% alpha.
                if (j <= kapaliBaslangic && oyun.OyunTipi != OyunTipleri.DORTLUKOZMACA)
                {
                    bt.setTouchable(Touchable.disabled);
                    bt.getColor().a = .7f;
                }

                tb.add(bt).width(70).fill();
            }
        }

        // kalan is how many buttons sit in the last numeric row. For example, bids 5 to 11 give 7
        // buttons and kalan 1, so the closing button spans the 2 free columns beside 11.
        int kalan = secenekSayisi % 3;

        // With a full last row, or with no bids at all, the closing button goes on a new row
        // spanning all 3 columns.
        if (kalan == 0) {
            tb.row().height(60).pad(5);
        }

        if (oyun.OyunTipi == OyunTipleri.DORTLUKOZMACA) {
            TextButton bt = new TextButton("El Almaz", Kaynak.getSkin());
            bt.setName("0");
            bt.addListener(new IhaleEkranSayiDinleyici(oyun));
            tb.add(bt).colspan(3-kalan).fill();
        }
        else
        {
            TextButton bt = new TextButton("Pas", Kaynak.getSkin());
            bt.setName("-1");
            bt.addListener(new IhaleEkranSayiDinleyici(oyun));
            tb.add(bt).colspan(3-kalan).fill();
        }
        // Preferred size is read only after every cell is added, so it covers the closing button.
        // For example, with a height of 210, (370-210)/2 is 80, which places the table's top 130
        // below YUKSEKLIK.
        int yukseklik = (int) tb.getPrefHeight();
        int genislik = (int) tb.getPrefWidth();

        // centre horizontally on a 480 wide screen, vertically within a 370 high area 50 below the top
        tb.setBounds((Ayar.GENISLIK-genislik)/2, Ayar.YUKSEKLIK-(yukseklik+50+(370-yukseklik)/2), genislik, yukseklik);

        return tb;
    }
}
