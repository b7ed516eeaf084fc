/*
 * Checks sound volume by reading OpenAL state directly instead of the game's own sound objects.
 * calinan lists the gain of each source id from 1 to 511 that has a buffer bound. sustur stops and
 * unbinds every source, so the next calinan sees only sounds started after it. The test stores a
 * volume of 0.5 before start, then checks the dealing sound, the sounds of one card touch, and
 * finally silence once the volume is set to 0.
 */
package com.tordelin.batakogretici;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tordelin.batakogretici.araclar.Ayar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.openal.AL10;

import java.util.ArrayList;
import java.util.List;

public class SesTest {
    @Rule
    public TemporaryFolder klasor = new TemporaryFolder();

    /** The volume of every OpenAL source that has been given a sound to play. */
    static List<Float> calinan(Masaustu m) {
        return m.al(() -> {
            List<Float> sesler = new ArrayList<>();
            // alIsSource skips ids that are not sources, so scanning a fixed range is enough.
            for (int id = 1; id < 512; id++)
                if (AL10.alIsSource(id) && AL10.alGetSourcei(id, AL10.AL_BUFFER) != 0)
                    sesler.add(AL10.alGetSourcef(id, AL10.AL_GAIN));
            return sesler;
        });
    }

    static void sustur(Masaustu m) {
        m.yap(() -> {
            for (int id = 1; id < 512; id++)
                if (AL10.alIsSource(id)) {
                    AL10.alSourceStop(id);
                    // Unbinding the buffer is what makes calinan skip this source later; stopping
                    // alone would leave it bound.
                    AL10.alSourcei(id, AL10.AL_BUFFER, 0);
                }
        });
    }

    @Test
    public void dealingAndEveryCardSoundAtTheSetVolumeAndNoneAtZero() throws Exception {
        // Arguments come in key/value pairs and are written to the preferences in the temp folder
        // before the game starts, so it starts at volume 0.5 without the intro.
        ElSonuTest.ayarYaz(klasor.getRoot(), Ayar.AYAR_SESSEVIYE, "0.5", Ayar.AYAR_ILK_ACILIS, "false");
        Masaustu m = new Masaustu(klasor.getRoot());
        try {
            List<Float> dagitma = calinan(m);
            // Right after start, exactly one source holds a sound: the deal.
            assertEquals(1, dagitma.size());
            assertEquals(0.5f, dagitma.get(0), 0.0001f);

            OyunTest.kullaniciKupaKoz(m);
            m.dokun("Anlad\u0131m");
            // Sources are cleared after the dialog, so only sounds from the card touch are
            // counted.
            sustur(m);
            m.dokun(OyunTest.kart(m, Ayar.MACA, 12));
            List<Float> kart = calinan(m);
            assertFalse(kart.isEmpty());
            for (float ses : kart) assertEquals(0.5f, ses, 0.0001f);

            m.yap(() -> Ayar.setSesSeviye(0));
            sustur(m);
            // the trick is taken and seats 2 and 3 lead the next before the user's turn comes
            m.bekle("the user's turn again", () -> m.kurallar().getAtilanKartlar().size() == 6
                    && m.yaziVar("Oynanabilir Ka\u011f\u0131tlar"));
            // At volume 0 no new source was given a buffer.
            assertTrue(calinan(m).isEmpty());
        } finally {
            m.kapat();
        }
    }
}
