/*
 * Builds a scrollable score sheet for a Yaz Boz game as a CustomDialog, with one row per hand, a
 * red totals row and, at game end, two choice buttons. The constructor lays everything out, and
 * the caller gets the dialog through getEkran to show it. Every close path (the X label or either
 * button) goes through dispose. dispose removes the dialog and, only when built with oyunSonu,
 * picks the next step from the static flags oyunDevam and oyunYeni, which the buttons set just
 * before calling it.
 */
package com.tordelin.batakogretici.ekranlar;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Disposable;
import com.tordelin.batakogretici.araclar.Ayar;
import com.tordelin.batakogretici.araclar.CustomDialog;
import com.tordelin.batakogretici.araclar.Kaynak;
import com.tordelin.batakogretici.araclar.YazBoz;

import java.util.ArrayList;

public class YazBozEkrani implements Disposable {
    /**
     * These flags are static and so shared by all instances; the constructor clears both so a
     * choice made on an earlier sheet cannot steer this one's dispose.
     */
    private static boolean oyunDevam = false;
    private static boolean oyunYeni = false;
    private boolean oyunSonu = false;
    /**
     * Layout sizes in pixels: the dialog sits at X,Y with size W by H, numW is the hand-number
     * column, colH the row height and titleH the player-name row.
     */
    private int X = 40;
    private int Y = 150;
    private int W = 400;
    private int H = 600;
    private int numW = 40;
    private int colH = 45;
    private int titleH = 30;
    private CustomDialog ekran = null;
    private OyunEkrani oyunEkrani;

    public YazBozEkrani(final OyunEkrani oyunEkrani, YazBoz yazBoz, int satirSayisi, boolean oyunSonu, boolean eslesmeli) {
        this.oyunEkrani = oyunEkrani;
        this.oyunSonu = oyunSonu;
        oyunDevam = false;
        oyunYeni = false;
        Skin skin = Kaynak.getSkin();
        final Table tablo = new Table(skin);
        tablo.pad(0f);
        // Width of each player column: with 4 players, (400 - 40) / 4 = 90 by integer division.
        // oyuncuSayi must be nonzero here.
        int sayiW = (W - numW) / yazBoz.oyuncuSayi;

        // Running totals, one per player, filled with zeros so set(k) below has a slot to
        // overwrite.
        ArrayList<Integer> sonSkor = new ArrayList<Integer>(yazBoz.oyuncuSayi);
        for(int i = 0 ; i < yazBoz.oyuncuSayi ; i++)
            sonSkor.add(i, 0);

        // Runs satirSayisi + 1 times: rows 0..satirSayisi-1 are hands and the last pass is the
        // totals row. With satirSayisi == 0 no rows are built at all.
        for (int j = 0; j < satirSayisi + 1 && satirSayisi != 0; j++) {
            // The totals pass comes last, so sonSkor already holds the sum of every hand row built
            // before it.
            if (j == satirSayisi) {
                tablo.row().height(colH).padTop(10);
                Label lblCol = new Label("T.", skin, "default-red");
                lblCol.setAlignment(Align.center);
                tablo.add(lblCol).width(numW).center();
                for (int k = 0; k < yazBoz.oyuncuSayi; k++) {
                    lblCol = new Label(Integer.toString(sonSkor.get(k)), skin, "default-red");
                    lblCol.setAlignment(Align.center);
                    tablo.add(lblCol).width(sayiW).center();
                }
            } else {
                tablo.row().height(colH);
                Label lblCol = new Label(Integer.toString(j + 1) + ".", skin, "default-siyah");
                lblCol.setAlignment(Align.center);
                tablo.add(lblCol).width(numW).center();
                for (int k = 0; k < yazBoz.oyuncuSayi; k++) {
                    // Adds the hand score before showing it, e.g. scores 10 then -5 give a total
                    // of 5 on the last row.
                    sonSkor.set(k, sonSkor.get(k) + yazBoz.getGenelSkor(j, k));
                    lblCol = new Label(Integer.toString(yazBoz.getGenelSkor(j, k)), skin, "default-siyah");
                    lblCol.setAlignment(Align.center);
                    tablo.add(lblCol).width(sayiW).center();
                }
            }
        }
        if (oyunSonu) {
            // Each button row spans all player columns plus the number column.
            tablo.row().height(colH).colspan(yazBoz.oyuncuSayi + 1).pad(10).
                    padLeft(50).padRight(50);
            TextButton button = new TextButton("Oyuna Devam Et", skin);
            button.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // The flag is set before dispose so that dispose takes the continue branch
                    // rather than returning to the menu.
                    oyunDevam = true;
                    dispose();
                }
            });
            tablo.add(button).fill();
            tablo.row().height(colH).colspan(yazBoz.oyuncuSayi + 1).pad(10).
                    padLeft(50).padRight(50);

            button = new TextButton("Yeni Oyun", skin);
            button.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    oyunYeni = true;
                    dispose();
                }
            });
            tablo.add(button).fill();
        }
        tablo.setHeight(H - colH);
        final ScrollPane scroll = new ScrollPane(tablo);
        scroll.setHeight(H - colH);
        // Only vertical scrolling is allowed, for games with many hands.
        scroll.setScrollingDisabled(true, false);
        ekran = new CustomDialog(skin);
        ekran.setAd("YazBozEkrani");
        ekran.setEkran(this);
        ekran.setSkin(skin);
        ekran.setBackground("default-window");
        ekran.padTop(-5);
        ekran.top();
        ekran.setColor(1, 1, 1, 0.95f);
        ekran.row().height(colH).colspan(yazBoz.oyuncuSayi).top();
        Label lblBaslik = new Label("Yaz Boz", skin);
        // The title spans all but the last player column, leaving that column for the close label:
        // with 4 players it is 3 * 90 = 270 wide.
        ekran.add(lblBaslik).width((yazBoz.oyuncuSayi - 1) * sayiW).padLeft(5);
        final Label lblKapat = new Label("X", skin);
        lblKapat.setAlignment(Align.right);
        lblKapat.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Closing sets no flag, so at game end dispose sends the player back to the menu.
                dispose();
            }
        });
        ekran.add(lblKapat).width(sayiW).right().padRight(10);
        ekran.row().height(titleH);
        ekran.add("").width(this.numW);
        for (int i = 0; i < yazBoz.oyuncuSayi; i++) {
            String adSoyad = Ayar.oyuncuAdlar[i];
            // For paired play, player i is shown with player i + 2 (0 with 2, 1 with 3), so
            // oyuncuAdlar needs at least oyuncuSayi + 2 names.
            if(eslesmeli) adSoyad = adSoyad + "-" + Ayar.oyuncuAdlar[i + 2];
            final Label lblOyuncu = new Label(adSoyad, skin,"default-18-siyah");
            lblOyuncu.setColor(Color.BLACK);
            lblOyuncu.setAlignment(Align.center);
            ekran.add(lblOyuncu).width(sayiW).center();
        }

        ekran.row().colspan(yazBoz.oyuncuSayi + 1).fill();
        ekran.add(scroll);

        ekran.setBounds(X, Y, W, H);
        // A high z-index keeps the sheet drawn above the other actors on the stage.
        ekran.setZIndex(10000);
    }

    public CustomDialog getEkran() {
        return ekran;
    }

    @Override
    public void dispose() {
        // Nulling ekran means a second dispose call skips remove.
        if (ekran != null) ekran.remove();
        ekran = null;
        // The first branch applies only when neither button was pressed, i.e. the sheet was closed
        // with X.
        if (oyunSonu && !oyunDevam && !oyunYeni) {
            oyunEkrani.dispose();
            oyunEkrani.getAnaOyun().setScreen(new OyunMenu(oyunEkrani.getAnaOyun()));
        } else if (oyunSonu && oyunDevam) {
            oyunEkrani.Oyun.Oyun.OyunDevam();
        } else if (oyunSonu && oyunYeni) {
            oyunEkrani.Oyun.Oyun.OyunYeni();
        }
    }
}
