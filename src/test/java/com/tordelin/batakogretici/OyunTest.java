/*
 * Drives a running desktop game through the Masaustu helper from the bidding tips to the end of
 * the first trick, checking what the rules object, the table and the screen report along the way.
 * The static helpers ihaleye, kullaniciKupaKoz, yediVeKupa and kart reach the same point for
 * SesTest too. They deal four fixed hands, close the tips dialog, bid 7, pick the trump button
 * named "2", and wait until play starts. Each UI step is waited on through m.bekle before the next
 * touch, and state is read inside m.al.
 */
package com.tordelin.batakogretici;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.tordelin.batakogretici.aksiyonlar.BlinkAksiyon;
import com.tordelin.batakogretici.araclar.Ayar;
import com.tordelin.batakogretici.araclar.Kart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.util.Arrays;
import java.util.List;

public class OyunTest {
    @Rule
    public TemporaryFolder klasor = new TemporaryFolder();

    /** Deals the user the strong hand under the bidding tips and waits for the bid buttons. */
    static void ihaleye(Masaustu m) {
        // The fixed hands are dealt only once the tips dialog is showing, and the touch on its
        // button comes after the deal.
        m.bekle("the bidding tips", () -> m.yaziVar("\u0130hale ipu\u00e7lar\u0131"));
        m.dagit(IhaleTest.GUCLU, IhaleTest.ZAYIF, IhaleTest.KAROKUPA, IhaleTest.MACASINEK);
        m.dokun("Anlad\u0131m");
        // An open "Pas" button is taken as the sign that the user's bid is being asked for.
        m.bekle("the bid buttons", () -> m.acikDugme("Pas") != null);
    }

    /** The user takes the bid with 7 and picks kupa as trump. */
    static void kullaniciKupaKoz(Masaustu m) {
        ihaleye(m);
        yediVeKupa(m);
    }

    static void yediVeKupa(Masaustu m) {
        m.dokun("7");
        // The trump icons are Buttons named "0" to "3". The test waits for the one named "3" and
        // then requires exactly one button of each name before it touches any.
        m.bekle("the trump icons", () -> m.bul(Button.class, b -> "3".equals(b.getName())).size() == 1);
        for (String seri : new String[]{"0", "1", "2", "3"}) assertEquals(1, m.bul(Button.class, b -> seri.equals(b.getName())).size());
        // Button "2" is the choice that makes the test's later getKOZ check equal Ayar.KUPA.
        m.dokun(m.bul(Button.class, b -> "2".equals(b.getName())).get(0));
        m.bekle("the play", () -> m.kurallar().OYUNOYNA);
    }

    /**
     * Returns the table's card actor for suit renk and rank sira, looked up inside m.al.
     */
    static Kart kart(Masaustu m, int renk, int sira) {
        return m.al(() -> m.masa().Kart.get(renk).get(sira));
    }

    @Test
    public void userPicksTrumpThenPlaysWithHintsAndTheTrickGoesToItsWinner() {
        // With ilkAcilis false no intro dialog holds the game. KuralTest sets it true for the
        // opposite reason.
        Ayar.ilkAcilis = false;
        Masaustu m = new Masaustu(klasor.getRoot());
        try {
            kullaniciKupaKoz(m);
            assertEquals(Ayar.KUPA, (int) m.al(() -> m.kurallar().getKOZ()));
            assertEquals(0, (int) m.al(() -> m.kurallar().getIhaleci()));
            // Seat 0 is the user and the bidder here; its label shows the tricks taken over the
            // bid, 0 of 7.
            assertEquals("Saffet - 0/7", IhaleTest.etiket(m, 0));
            assertTrue(m.al(() -> m.ekran().imajKoz.getStage() != null));

            m.bekle("the hint list", () -> m.yaziVar("Oynanabilir Ka\u011f\u0131tlar"));
            // Hint labels carry the click prompt. Touching one expands it into " - " lines, the
            // format KullaniciYZ builds when it merges hint texts.
            List<Label> ipuclari = m.bul(Label.class, l -> l.getText().toString().contains("(A\u00e7\u0131klamas\u0131 i\u00e7in t\u0131klay\u0131n)"));
            assertFalse(ipuclari.isEmpty());
            Label ipucu = ipuclari.get(0);
            m.dokun(ipucu);
            assertTrue(m.al(() -> ipucu.getText().toString().contains("\n - ")));
            // Passes when any card's first action has the same class as what
            // BlinkAksiyon.getAction() returns, so any blinking card counts.
            boolean yanip = m.al(() -> {
                for (Kart k : m.bul(Kart.class, k -> !k.getActions().isEmpty()))
                    if (k.getActions().get(0).getClass() == BlinkAksiyon.getAction().getClass()) return true;
                return false;
            });
            assertTrue(yanip);

            // kupa is trump and not yet played: leading it is refused while other suits are held
            Kart kupaAs = kart(m, Ayar.KUPA, 12);
            // The user's cards stay untouchable while the dialog is up. They become touchable only
            // after "Anladım" is touched.
            assertEquals(Touchable.disabled, m.al(() -> kupaAs.getTouchable()));
            m.dokun("Anlad\u0131m");
            m.bekle("the user's cards", () -> kupaAs.isTouchable());
            // With a 1 second duration the refused card's fade is still below full alpha when it
            // is read right after the touch. The value goes back to 0.01 so the rest runs quickly.
            Ayar.KartAksiyonSure = 1f; // a fade slow enough to see
            m.dokun(kupaAs);
            assertTrue(m.al(() -> kupaAs.getColor().a < 1));
            Ayar.KartAksiyonSure = 0.01f;
            // A refused lead leaves the card in hand and the table empty. Waiting for alpha 1 lets
            // the refusal animation end before the next touch.
            assertTrue(m.al(() -> m.masa().Oyuncu.get(0).getEldekiKartlar(Ayar.KUPA).contains(12)));
            assertTrue(m.al(() -> m.kurallar().getYerdekiKartlar().isEmpty()));
            m.bekle("the card back", () -> kupaAs.getColor().a == 1);

            m.dokun(kart(m, Ayar.MACA, 12));
            // Each table entry is [seat, suit, rank].
            assertEquals(Arrays.asList(0, Ayar.MACA, 12), m.al(() -> m.kurallar().getYerdekiKartlar().get(0)));
            assertFalse(m.al(() -> m.masa().Oyuncu.get(0).getEldekiKartlar(Ayar.MACA).contains(12)));

            // seat 2 has no maça and trumps it: the trick is seat 2's, and it leads the next
            m.bekle("the trick taken", () -> m.kurallar().getOynananElSayisi() == 1);
            assertEquals("Hayret - 1", IhaleTest.etiket(m, 2));
            assertEquals("Saffet - 0/7", IhaleTest.etiket(m, 0));
            assertTrue(m.yaziVar("\u00c7\u0131kan koz say\u0131s\u0131 : 1"));
            // Played cards are kept in order, four per trick, so index 4 is the first card of the
            // second trick. Seat 2 led it after winning the first.
            assertEquals(2, (int) m.al(() -> m.kurallar().getAtilanKartlar().get(4).get(0)));
        } finally {
            // kapat runs in finally so the game is shut down even when an assertion fails.
            m.kapat();
        }
    }
}
