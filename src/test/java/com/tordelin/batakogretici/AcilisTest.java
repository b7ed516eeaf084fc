/*
 * Checks the first launch with ilkAcilis set. The table opens with the intro dialog, four seat
 * labels, the user's 13 dealt cards and the toolbar icons, and confirming the intro leads on to
 * the bidding tips.
 */
package com.tordelin.batakogretici;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tordelin.batakogretici.araclar.Ayar;
import com.tordelin.batakogretici.araclar.CustomTextButton;
import com.tordelin.batakogretici.araclar.Kart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AcilisTest {
    @Rule
    public TemporaryFolder klasor = new TemporaryFolder();

    @Test
    public void firstLaunchShowsTheTableAndTheIntroFirst() throws Exception {
        Ayar.ilkAcilis = true;
        Masaustu m = new Masaustu(klasor.getRoot());
        try {
            m.bekle("the intro", () -> m.yaziVar("Bu uygulaman\u0131n/oyunun amac\u0131"));
            assertEquals(4, m.bul(CustomTextButton.class, e -> true).size());
            for (int i = 0; i < 4; i++) {
                final int seat = i;
                CustomTextButton etiket = m.bul(CustomTextButton.class, e -> e.getName().equals("" + seat)).get(0);
                assertTrue(etiket.getText().startsWith(Ayar.oyuncuAdlar[i]));
                // Seats 1 and 3 sit on the sides, so their labels are turned 90 and -90 degrees,
                // while seats 0 and 2 stay level.
                assertEquals(new float[]{0, 90, 0, -90}[i], etiket.getRotation(), 0f);
            }
            // This is read on the game thread. A card counts as shown only when it is on a stage
            // and its y is below 330, in the lower part of the window.
            int[] eldeki = m.al(() -> {
                int n = 0, sahnede = 0;
                for (int renk = 0; renk < 4; renk++)
                    for (int sira : m.kurallar().getOyun().Oyuncu.get(0).getEldekiKartlar(renk)) {
                        n++;
                        Kart kart = m.masa().Kart.get(renk).get(sira);
                        if (kart.getStage() != null && kart.getY() < 330) sahnede++;
                    }
                return new int[]{n, sahnede};
            });
            assertEquals(13, eldeki[0]);
            assertEquals(13, eldeki[1]);
            assertTrue(m.al(() -> m.ekran().ayarlarButon.getStage() != null
                    && m.ekran().genelKurallarButon.getStage() != null && m.ekran().YBButon.getStage() != null));

            m.dokun("Anlad\u0131m");
            m.bekle("the bidding tips", () -> m.yaziVar("\u0130hale ipu\u00e7lar\u0131"));
            // The intro is gone once its single confirmation has been touched.
            assertFalse(m.yaziVar("Bu uygulaman\u0131n/oyunun amac\u0131"));
        } finally {
            m.kapat();
        }
    }
}
