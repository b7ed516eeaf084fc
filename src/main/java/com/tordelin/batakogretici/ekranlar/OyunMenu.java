package com.tordelin.batakogretici.ekranlar;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.tordelin.batakogretici.BatakOgretici;
import com.tordelin.batakogretici.araclar.Kaynak;
import com.tordelin.batakogretici.araclar.OyunTipleri;

/**
 * Oyun modlarını seçebileceğimiz ekrandır.
 * Burada hangi oyun tipinin seçildiği bilgisi iletilerek oyun başlatılır.
 */
public class OyunMenu extends Ekran {

    private final float butonH = 100;
    private final float butonW = 300;
    private final float padding = 10;


    /**
     * Oyun tiplerinin listelendiği ekran konstruktorudur.
     *
     * @param batakOgretici Ana uygulama nesnesini geçer
     */
    public OyunMenu(BatakOgretici batakOgretici) {
        super(batakOgretici);
        // Each row is butonH plus padding above and below, so for n types the height is n × (100 +
        // 20); for 5 types that is 600.
        float tableHeight = ((float) OyunTipleri.values().length * butonH) + (2f * OyunTipleri.values().length * padding);
        float ekranOrta = 400f;
        // Centers the table vertically on y = 400, for example 400 - 600/2 = 100 for 5 types.
        float baslangicY = ekranOrta - tableHeight / 2f;

        Table tablo = new Table(Kaynak.getSkin());
        for (final OyunTipleri Tip : OyunTipleri.values()) {
            // The height and width are set on the row so every button gets the same fixed size.
            tablo.row().height(butonH).width(butonW).pad(padding); //row da yükseklik belirtmeye ihtiyaç var
            TextButton buton;
            // Inactive types get a "(yakında)" button with no listener unless DEBUGGER is on.
            if (!(Tip.getAktiflik() || getAnaOyun().DEBUGGER)) //debug mode değilken ve henüz aktif değilken..
                buton = new TextButton(Tip.getOyunAd() + "\n(yakında)", Kaynak.getSkin());
            else {
                buton = new TextButton(Tip.getOyunAd(), Kaynak.getSkin());
                buton.addListener(
                        new InputListener() {
                            @Override
                            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                return true;
                            }

                            @Override
                            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                                // Ignores a release dragged past any edge of the button, so
                                // lifting the finger there starts nothing.
                                if (x < 0 || y < 0 || x > butonW || y > butonH) return;
                                getAnaOyun()
                                        .setScreen(new OyunEkrani(getAnaOyun(), Tip));
                            }
                        }
                );
            }
            tablo.add(buton).fill();

        }

        float baslangic = 80f;
        // The width butonW + 2 × padding = 320 fits one padded button column.
        tablo.setBounds(baslangic, baslangicY, butonW + 2 * padding, tableHeight);
        stage.addActor(tablo);
    }
}
