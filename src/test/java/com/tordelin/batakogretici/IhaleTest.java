/*
 * Plays the bidding as the user with hands fixed so that seat 1 is strong in maça. It checks the
 * bid buttons, the labels after the first round and the disabled button for the bid already made.
 * It also checks that the winning computer seat picks maça as trump.
 */
package com.tordelin.batakogretici;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.tordelin.batakogretici.araclar.Ayar;
import com.tordelin.batakogretici.araclar.CustomTextButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IhaleTest {
    // seat 1 is strong in maça; the others are weak
    static final String ZAYIF = "K:0,1,9,10,11 M:0,1 U:0,1,2,9,10 S:9";
    static final String GUCLU = "K:12 M:6,7,8,9,10,11,12 U:11,12 S:10,11,12";
    static final String KAROKUPA = "K:2,3,4,5,6,7,8 U:3,4,5,6,7,8";
    static final String MACASINEK = "M:2,3,4,5 S:0,1,2,3,4,5,6,7,8";

    @Rule
    public TemporaryFolder klasor = new TemporaryFolder();

    static String etiket(Masaustu m, int koltuk) {
        return m.bul(CustomTextButton.class, e -> e.getName().equals("" + koltuk)).get(0).getText();
    }

    @Test
    public void raisedTwiceGoesRoundAgainAndTheComputerWinnerPicksTrump() {
        Ayar.ilkAcilis = false;
        Masaustu m = new Masaustu(klasor.getRoot());
        try {
            m.bekle("the bidding tips", () -> m.yaziVar("\u0130hale ipu\u00e7lar\u0131"));
            m.dagit(ZAYIF, GUCLU, KAROKUPA, MACASINEK);
            m.dokun("Anlad\u0131m");
            m.bekle("the bid buttons", () -> m.dugme("Pas") != null);
            // Every bid from 5 to 13 is open before anyone has bid.
            for (int sayi = 5; sayi <= 13; sayi++) assertEquals(Touchable.enabled, m.dugme("" + sayi).getTouchable());
            m.dokun("5");

            // Seat 1 has raised to 11 over the user's 5, and the bidding goes round again.
            m.bekle("the second round", () -> m.yaziVar("Biz ihaleye girdik"));
            assertEquals("Saffet - 5", etiket(m, 0));
            assertEquals("Himmet - 11", etiket(m, 1));
            assertEquals("Hayret - Pas", etiket(m, 2));
            assertEquals("Gayret - Pas", etiket(m, 3));
            m.dokun("Anlad\u0131m");
            m.bekle("the bid buttons", () -> m.dugme("Pas") != null);
            TextButton onbir = m.dugme("11");
            // 11 has already been bid, so its button is untouchable and faded, while 12 stays
            // open.
            assertEquals(Touchable.disabled, onbir.getTouchable());
            assertTrue(onbir.getColor().a < 1);
            assertEquals(Touchable.enabled, m.dugme("12").getTouchable());
            // The user passes, leaving seat 1 the winner with 11.
            m.dokun("Pas");

            m.bekle("the play", () -> m.kurallar().OYUNOYNA);
            assertEquals(1, (int) m.al(() -> m.kurallar().getIhaleci()));
            assertEquals(11, (int) m.al(() -> m.kurallar().getIhale()));
            assertEquals(Ayar.MACA, (int) m.al(() -> m.kurallar().getKOZ()));
            assertTrue(m.al(() -> m.ekran().imajKoz != null && m.ekran().imajKoz.getStage() != null));
            // The bidder's label shows tricks taken over the bid, 0/11 at the start, while the
            // others show only their tricks.
            assertEquals("Himmet - 0/11", etiket(m, 1));
            assertEquals("Saffet - 0", etiket(m, 0));
            assertFalse(m.yaziVar("Biz ihaleye girdik"));
        } finally {
            m.kapat();
        }
    }
}
