/*
 * Plays whole hands as the user and checks what happens when a hand ends. The hand is scored onto
 * the score sheet and the next one is dealt. After the tenth hand a suggestion appears, whose icon
 * opens a store page and whose continue button resets the hand count.
 */
package com.tordelin.batakogretici;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Net;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.tordelin.batakogretici.araclar.Ayar;
import com.tordelin.batakogretici.araclar.CustomDialog;
import com.tordelin.batakogretici.araclar.Kaynak;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ElSonuTest {
    @Rule
    public TemporaryFolder klasor = new TemporaryFolder();

    /** Stores settings as the game's preferences file holds them. */
    static void ayarYaz(File klasor, String... anahtarDeger) throws Exception {
        // Writes the properties XML that desktop preferences use, so the game starts with these
        // values as if they had been saved earlier. Keys and values are written unescaped, so they
        // must not contain XML special characters.
        StringBuilder s = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<!DOCTYPE properties SYSTEM \"http://java.sun.com/dtd/properties.dtd\">\n<properties>\n");
        // Arguments alternate key and value. An odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        for (int i = 0; i < anahtarDeger.length; i += 2)
            s.append("<entry key=\"").append(anahtarDeger[i]).append("\">").append(anahtarDeger[i + 1]).append("</entry>\n");
        Files.writeString(new File(klasor, Ayar.AYAR_AD).toPath(), s.append("</properties>\n"));
    }

    /**
     * Counts the user's cards across all four suits, read on the game thread. Right after a deal
     * the count is 13.
     */
    static int eldeki(Masaustu m) {
        return m.al(() -> {
            int n = 0;
            for (List<Integer> seri : m.masa().Oyuncu.get(0).getEldekiKartlar()) n += seri.size();
            return n;
        });
    }

    @Test
    public void handIsScoredShownOnTheScoreSheetAndTheNextIsDealt() throws Exception {
        // These settings turn the score sheet on at the end of a hand and turn the intro off.
        ayarYaz(klasor.getRoot(), Ayar.AYAR_OYUNSONUYBEKRANI, "true", Ayar.AYAR_ILK_ACILIS, "false");
        Masaustu m = new Masaustu(klasor.getRoot());
        try {
            // the tricks and the bid as the 13th trick is taken, before the hand is scored
            AtomicReference<int[]> son = new AtomicReference<>();
            // The check runs every frame. Each frame where play is on and 13 tricks are done
            // overwrites the snapshot, so the last such frame before scoring is the one kept.
            m.herKare(() -> {
                if (m.kurallar().OYUNOYNA && m.kurallar().getOynananElSayisi() == 13) {
                    int[] d = new int[6];
                    for (int i = 0; i < 4; i++) d[i] = m.kurallar().YazBoz.getAnlikSkor(i);
                    d[4] = m.kurallar().getIhaleci();
                    d[5] = m.kurallar().getIhale();
                    son.set(d);
                }
            });
            m.eliBitir();
            int[] d = son.get();
            assertNotNull(d);
            // All 13 tricks are shared among the four seats.
            assertEquals(13, d[0] + d[1] + d[2] + d[3]);
            List<Integer> satir = m.al(() -> m.kurallar().YazBoz.getGenelSkor(0));
            for (int i = 0; i < 4; i++) {
                // A seat goes down when it is the bidder with fewer tricks than the bid, or when
                // it took no tricks at all. It then scores minus the bid, otherwise its trick
                // count. With a bid of 7, a bidder with 6 scores -7, a non-bidder with 3 scores 3,
                // and one with 0 scores -7.
                boolean batti = i == d[4] && d[i] < d[5] || d[i] == 0;
                assertEquals(batti ? -d[5] : d[i], (int) satir.get(i));
            }

            m.bekle("the score sheet", () -> !m.bul(CustomDialog.class, c -> "YazBozEkrani".equals(c.getName())).isEmpty());
            // After one hand the sheet holds only the first row.
            assertTrue(m.yaziVar("1."));
            assertFalse(m.yaziVar("2."));
            Label toplam = m.bul(Label.class, l -> l.getText().toString().equals("T.")).get(0);
            // The total column header uses the red label style.
            assertEquals(Kaynak.getSkin().get("default-red", Label.LabelStyle.class), toplam.getStyle());
            // Touching the X label closes the sheet.
            m.dokun(m.bul(Label.class, l -> l.getText().toString().equals("X")).get(0));
            assertTrue(m.bul(CustomDialog.class, c -> "YazBozEkrani".equals(c.getName())).isEmpty());

            // the next hand: dealt, bidding, opened by the next seat
            assertTrue(m.al(() -> m.kurallar().IHALEYAP));
            assertEquals(13, eldeki(m));
            // The turn is at seat 1 as the bidding of the second hand starts.
            assertEquals(1, (int) m.al(() -> m.kurallar().getSira()));
            // Ayar now holds 1 as the count of hands played.
            assertEquals(1, Ayar.oynananOyunSayisi);
        } finally {
            m.kapat();
        }
    }

    @Test
    public void tenthHandBringsTheSuggestionAndGoingOnResetsTheCount() throws Exception {
        // The count starts at 9, so the hand played here is the tenth.
        ayarYaz(klasor.getRoot(), Ayar.AYAR_OYNANAN_OYUN_SAYISI, "9", Ayar.AYAR_ILK_ACILIS, "false");
        Masaustu m = new Masaustu(klasor.getRoot());
        try {
            List<String> acilan = new ArrayList<>();
            // Gdx.net is replaced on the game thread, so opening an address only records it.
            m.yap(() -> Gdx.net = new Lwjgl3Net(new Lwjgl3ApplicationConfiguration()) {
                @Override
                public boolean openURI(String uri) {
                    acilan.add(uri);
                    return true;
                }
            });
            m.eliBitir();
            m.bekle("the suggestion", () -> m.dugme("\u015eimdilik Devam Et") != null);
            // Bidding for the next hand waits until the suggestion has been answered.
            assertFalse(m.al(() -> m.kurallar().IHALEYAP));
            // Touching the image showing Kaynak.batakciIkon must open exactly one store address.
            m.dokun(m.bul(Image.class, i -> i.getDrawable() != null
                    && ((com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable) i.getDrawable()).getRegion() == Kaynak.batakciIkon).get(0));
            assertEquals(1, acilan.size());
            assertTrue(acilan.get(0).startsWith("https://play.google.com/store/apps/details?id="));

            // Continuing resets the count to 0 both in Ayar and in the saved preferences. It also
            // closes the suggestion and deals the next hand.
            m.dokun("\u015eimdilik Devam Et");
            assertEquals(0, Ayar.oynananOyunSayisi);
            assertEquals(0, (int) m.al(() -> Gdx.app.getPreferences(Ayar.AYAR_AD).getInteger(Ayar.AYAR_OYNANAN_OYUN_SAYISI)));
            assertTrue(m.al(() -> m.kurallar().IHALEYAP));
            assertEquals(13, eldeki(m));
            assertFalse(m.yaziVar("Batak\u00e7\u0131 oyunumuzu"));
        } finally {
            m.kapat();
        }
    }
}
