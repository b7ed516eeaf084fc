/*
 * Drives the real game through its screens. Settings edited on the settings screen come back to
 * the same game screen, are saved to preferences and are read by a new start. Rules open in a tall
 * scrollable dialog, and the hints icon reopens the hint list only when it has content. The back
 * key ends the game, frees the shared resources and saves settings.
 */
package com.tordelin.batakogretici;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.tordelin.batakogretici.araclar.Ayar;
import com.tordelin.batakogretici.araclar.CustomDialog;
import com.tordelin.batakogretici.araclar.Kart;
import com.tordelin.batakogretici.araclar.Kaynak;
import com.tordelin.batakogretici.ekranlar.AyarEkrani;
import com.tordelin.batakogretici.ekranlar.Ekran;
import com.tordelin.batakogretici.ekranlar.OyunEkrani;
import com.tordelin.batakogretici.oyunlar.OyunAbstract;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EkranlarTest {
    @Rule
    public TemporaryFolder klasor = new TemporaryFolder();

    /**
     * Touches the field to focus it. On the game thread it then sends ten backspace and ten delete
     * keystrokes, clearing up to ten characters on each side of the cursor, before typing the new
     * text one character at a time.
     */
    static void yaz(Masaustu m, TextField alan, String yazi) {
        m.dokun(alan);
        m.yap(() -> {
            for (int i = 0; i < 10; i++) {
                alan.getStage().keyTyped((char) 8);
                alan.getStage().keyTyped((char) 127);
            }
            for (char c : yazi.toCharArray()) alan.getStage().keyTyped(c);
        });
    }

    /**
     * Returns a card actor's x, read on the game thread, which tells the order in which the hand
     * is laid out.
     */
    static float x(Masaustu m, int renk, int sira) {
        return m.al(() -> m.masa().Kart.get(renk).get(sira).getX());
    }

    @Test
    public void settingsAreSavedAndTheSameGameShowsThemAndANewStartReadsThemBack() {
        Ayar.ilkAcilis = false;
        Masaustu m = new Masaustu(klasor.getRoot());
        OyunEkrani oyunEkrani;
        try {
            m.bekle("the bidding tips", () -> m.yaziVar("\u0130hale ipu\u00e7lar\u0131"));
            // Fixed hands make the layout check repeatable. Seat 0 gets karo 0, 1, 9, 10 and 11,
            // so karo 2 (rank 0) and karo K (rank 11) are both in the user's hand.
            m.dagit(IhaleTest.ZAYIF, IhaleTest.GUCLU, IhaleTest.KAROKUPA, IhaleTest.MACASINEK);
            m.bekle("the cards laid out", () -> m.bul(Kart.class, k -> k.hasActions()).isEmpty());
            // Before the setting changes, karo 2 lies left of karo K.
            assertTrue(x(m, Ayar.KARO, 0) < x(m, Ayar.KARO, 11));
            oyunEkrani = m.ekran();

            m.dokun(oyunEkrani.ayarlarButon);
            m.bekle("the settings screen", () -> m.oyun.getScreen() instanceof AyarEkrani);
            yaz(m, m.bul(TextField.class, t -> t.getName().equals("oyuncu-0")).get(0), "Ay\u015fe");
            // A long name checks that the seat label shortens it to "Abdurrah", eight letters and
            // no more.
            yaz(m, m.bul(TextField.class, t -> t.getName().equals("oyuncu-2")).get(0), "Abdurrahman");
            // Index 1 of the layout select box reverses the hand order, as the later x check
            // shows. The speed and volume values are read back from the preferences further down.
            m.yap(() -> {
                ((SelectBox<?>) m.sahne().getRoot().findActor("kartdizmeselection")).setSelectedIndex(1);
                ((Slider) m.sahne().getRoot().findActor("oyunhizslider")).setValue(0.5f);
                ((Slider) m.sahne().getRoot().findActor("sesslider")).setValue(0.3f);
            });
            // The sound check box is expected to be ticked at this point.
            assertTrue(m.al(() -> ((CheckBox) m.sahne().getRoot().findActor("sescheckbox")).isChecked()));
            m.dokun(m.al(() -> ((Ekran) m.oyun.getScreen()).geriButon));

            // Back must return to the very same OyunEkrani object, so the dealt hand stays on the
            // table.
            m.bekle("the game again", () -> m.oyun.getScreen() == oyunEkrani);
            assertTrue(IhaleTest.etiket(m, 0).startsWith("Ay\u015fe"));
            assertTrue(IhaleTest.etiket(m, 2).startsWith("Abdurrah"));
            assertFalse(IhaleTest.etiket(m, 2).startsWith("Abdurrahm"));
            m.bekle("the cards laid out", () -> m.bul(Kart.class, k -> k.hasActions()).isEmpty());
            // With layout 1 the order is reversed, and karo K now lies left of karo 2.
            assertTrue(x(m, Ayar.KARO, 11) < x(m, Ayar.KARO, 0));
            // Preferences are read through Gdx on the game thread. Player names are stored under
            // oyuncuAd followed by the seat number.
            Preferences ayar = m.al(() -> Gdx.app.getPreferences(Ayar.AYAR_AD));
            assertEquals("Ay\u015fe", ayar.getString("oyuncuAd0"));
            assertEquals(1, ayar.getInteger(Ayar.AYAR_KARTDIZME));
            assertEquals(0.5f, ayar.getFloat(Ayar.AYAR_KARTAKSIYONSURE), 0.001f);
            assertEquals(0.3f, ayar.getFloat(Ayar.AYAR_SESSEVIYE), 0.001f);
        } finally {
            m.kapat();
        }

        // The static settings are overwritten in memory, so the second start can show the saved
        // values only by reading them back from the same folder.
        Ayar.oyuncuAdlar = new String[]{"A", "B", "C", "D"};
        Ayar.kartDizme = 0;
        Ayar.setSesSeviye(1f);
        Masaustu yeni = new Masaustu(klasor.getRoot());
        try {
            assertTrue(IhaleTest.etiket(yeni, 0).startsWith("Ay\u015fe"));
            assertEquals(1, Ayar.kartDizme);
            assertEquals(0.3f, Ayar.sesSeviye, 0.001f);
            // The speed is the saved 0.5, not the 0.01 that the Masaustu constructor sets before
            // the game loads its preferences.
            assertEquals(0.5f, Ayar.KartAksiyonSure, 0.001f);
        } finally {
            yeni.kapat();
        }
    }

    /**
     * Starts a game without the intro and passes it to OyunTest.ihaleye, which brings it to the
     * bidding used by the tests below.
     */
    static Masaustu ihaleye(File klasor) {
        Ayar.ilkAcilis = false;
        Masaustu m = new Masaustu(klasor);
        OyunTest.ihaleye(m);
        return m;
    }

    @Test
    public void rulesOpenInTheTallDialogFromTheTop() {
        Masaustu m = ihaleye(klasor.getRoot());
        try {
            m.dokun(m.ekran().genelKurallarButon);
            assertTrue(m.yaziVar("Standart batak oyunu 4 ki\u015fi"));
            CustomDialog dialog = m.bul(CustomDialog.class, c -> "Bilgi".equals(c.getName())).get(0);
            // read on the game's thread: a group drawing its children has its position at 0
            assertEquals(90f, m.al(() -> dialog.getY()), 0f);
            // At y 90 and 660 high, the dialog spans 90 to 750 of the 800-high window.
            assertEquals(660f, dialog.getHeight(), 0f);
            ScrollPane kaydirma = m.bul(ScrollPane.class, p -> p.isDescendantOf(dialog)).get(0);
            // A scroll percent of 0 means the rules are shown from their top.
            assertEquals(0f, (float) m.al(() -> kaydirma.getScrollPercentY()), 0f);
            m.dokun("Anlad\u0131m");
            assertTrue(m.bul(CustomDialog.class, c -> c.getStage() != null).isEmpty());
            // Confirming the rules is recorded in bilgiGostermeAdim.
            assertEquals(OyunAbstract.BILGI_GOSTERME.ONAYLANDI, m.al(() -> m.kurallar().bilgiGostermeAdim));
        } finally {
            m.kapat();
        }
    }

    @Test
    public void hintsIconReopensTheHintListOnlyWhenItHoldsHints() {
        Masaustu m = ihaleye(klasor.getRoot());
        try {
            // no hints while bidding: the icon opens nothing
            m.dokun(m.ekran().YBButon);
            assertTrue(m.bul(CustomDialog.class, c -> c.getStage() != null).isEmpty());

            // After OyunTest.yediVeKupa the hint list opens by itself. Once it is dismissed, the
            // icon must bring it back.
            OyunTest.yediVeKupa(m);
            m.bekle("the hint list", () -> m.yaziVar("Oynanabilir Ka\u011f\u0131tlar"));
            m.dokun("Anlad\u0131m");
            assertFalse(m.yaziVar("Oynanabilir Ka\u011f\u0131tlar"));
            m.dokun(m.ekran().YBButon);
            assertTrue(m.yaziVar("Oynanabilir Ka\u011f\u0131tlar"));
        } finally {
            m.kapat();
        }
    }

    @Test
    public void backKeyOnTheGameEndsItAndClosingDisposesAndSaves() throws Exception {
        Ayar.ilkAcilis = false;
        Masaustu m = new Masaustu(klasor.getRoot());
        // The test waits for the game to settle into bidding before it sends the key.
        m.bekle("the bidding tips", () -> m.yaziVar("\u0130hale ipu\u00e7lar\u0131"));
        // This name is set only in memory after startup, so finding it in the file proves that
        // closing writes the settings out.
        Ayar.oyuncuAdlar[3] = "Kapanis";
        m.yap(() -> m.sahne().keyDown(Input.Keys.BACK));
        // The back key ends the application itself, so the test waits for the game thread instead
        // of calling kapat.
        m.bitmesiniBekle();
        // Disposal sets the shared Kaynak textures to null and empties the icon list.
        assertNull(Kaynak.oyunbg);
        assertNull(Kaynak.KartArka);
        assertTrue(Kaynak.simgeler.isEmpty());
        // The in-memory name changes again before the file is read, so the check can only see the
        // saved copy.
        Ayar.oyuncuAdlar[3] = "Gayret";
        Properties kayitli = new Properties();
        // Desktop preferences are a Java properties XML file, named by Ayar.AYAR_AD, inside the
        // test folder.
        try (FileInputStream in = new FileInputStream(new File(klasor.getRoot(), Ayar.AYAR_AD))) {
            kayitli.loadFromXML(in);
        }
        assertEquals("Kapanis", kayitli.getProperty("oyuncuAd3"));
    }
}
