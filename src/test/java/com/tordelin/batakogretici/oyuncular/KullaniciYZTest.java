/*
 * Checks how KullaniciYZ.kartBilgisiEkle merges hints. Texts for the same tip and rank join into
 * one entry as " - " lines, and a repeated text is dropped. A different tip with the same rank
 * gets its own entry. bilgi builds a KartBilgi from a tip, a rank and a text.
 */
package com.tordelin.batakogretici.oyuncular;

import static org.junit.Assert.assertEquals;

import com.tordelin.batakogretici.araclar.KartBilgi;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class KullaniciYZTest {

    static KartBilgi bilgi(int tip, int sira, String text) {
        KartBilgi b = new KartBilgi();
        b.setTip(tip);
        b.setSira(sira);
        b.setText(text);
        return b;
    }

    @Test
    public void hintsForOneCardMergeIntoOneEntryWithoutRepeats() {
        // Only the hint list is used, so the constructor gets null.
        KullaniciYZ yz = new KullaniciYZ(null);
        yz.kartBilgisiEkle(bilgi(2, 8, "birinci"));
        yz.kartBilgisiEkle(bilgi(2, 8, "ikinci"));
        yz.kartBilgisiEkle(bilgi(2, 8, "birinci"));
        yz.kartBilgisiEkle(bilgi(1, 8, "birinci"));

        assertEquals(2, yz.kartBilgiList.size());
        // The two entries are picked by tip instead of by position, since the list's order is not
        // relied on.
        List<KartBilgi> liste = new ArrayList<>(yz.kartBilgiList);
        KartBilgi kupa = liste.get(0).getTip() == 2 ? liste.get(0) : liste.get(1);
        KartBilgi maca = liste.get(0).getTip() == 1 ? liste.get(0) : liste.get(1);
        assertEquals(" - birinci\n - ikinci", kupa.getText());
        assertEquals(" - birinci", maca.getText());
        // Rank 8 gives the short label "10" for both suits.
        assertEquals("Kupa 10", kupa.getKisaText());
        assertEquals("Ma\u00e7a 10", maca.getKisaText());
    }
}
