/*
 * Tests the game rules against one game kept open for the whole class. baslat starts it with the
 * intro enabled and waits until the dialog is showing. That holds the game still, so the tests can
 * set state directly. The helpers deal fixed hands with m.dagit, set trump, the trump-played flag,
 * kozKural, the table or the played cards inside m.yap, and read answers back through m.al.
 * Because the game and the Ayar statics are shared, each test sets everything it reads, and kapat
 * puts kozKural back to 2.
 */
package com.tordelin.batakogretici.oyunlar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.tordelin.batakogretici.Masaustu;
import com.tordelin.batakogretici.araclar.Ayar;
import com.tordelin.batakogretici.araclar.KartBilgi;
import com.tordelin.batakogretici.oyuncular.KullaniciYZ;
import com.tordelin.batakogretici.oyuncular.OyuncuAbstract;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The game rules, checked on a running game held still by its intro dialog.
 */
public class KuralTest {
    @ClassRule
    public static TemporaryFolder klasor = new TemporaryFolder();
    /**
     * This one game serves every test in the class, and test order is not fixed. Every helper
     * therefore rebuilds the state it needs.
     */
    static Masaustu m;

    @BeforeClass
    public static void baslat() {
        Ayar.ilkAcilis = true;
        m = new Masaustu(klasor.getRoot());
        m.bekle("the intro", () -> m.kurallar().bilgiGostermeAdim == OyunAbstract.BILGI_GOSTERME.GOSTERILIYOR);
    }

    @AfterClass
    public static void kapat() {
        // kozKural is a static that the tests change, so it is reset before shutdown.
        Ayar.kozKural = 2;
        m.kapat();
    }

    static OyunAbstract oyun() {
        return m.kurallar();
    }

    /** Trump, whether it has been played, the rule, the user's hand and the cards on the table. */
    static void durum(int koz, boolean kozCikti, int kozKural, String el, Integer[]... yerde) {
        // A hand string lists suits as letter:ranks, such as "K:3 U:5,10". Seats 1 to 3 get one
        // card each so that only the user's hand matters.
        m.dagit(el, "K:0", "K:1", "K:2");
        m.yap(() -> {
            oyun().setKOZ(koz);
            oyun().setkozCikti(kozCikti);
            Ayar.kozKural = kozKural;
            // The table is cleared first so cards from an earlier call do not stay. Each added
            // card is [seat, suit, rank], and the first one is the lead.
            oyun().clearYerdekiKartlar();
            for (Integer[] kart : yerde) oyun().getYerdekiKartlar().add(Arrays.asList(kart));
        });
    }

    static boolean atilir(int renk, int sira) {
        // Asks seat 0, the user, whether it may play this card now.
        return m.al(() -> oyun().getOyun().Oyuncu.get(0).KartAtilabilirlik(renk, sira));
    }

    /**
     * These short names are the suit constants used in both the hand strings and the card arrays.
     */
    static final int K = Ayar.KARO, M = Ayar.MACA, U = Ayar.KUPA, S = Ayar.SINEK;

    @Test
    public void leadingTrumpFollowsTheTrumpRule() {
        // rule 2: no trump lead before trump has been played, unless only trumps are left
        durum(U, false, 2, "K:3 U:5,10,11,12");
        // Example: kupa is trump and not yet played, and the hand holds karo 3. Kupa 12 is refused
        // and karo 3 allowed. After trump is out kupa 5 may lead, and a hand of only kupa may lead
        // one.
        assertFalse(atilir(U, 12));
        assertTrue(atilir(K, 3));
        durum(U, true, 2, "K:3 U:5,10,11,12");
        assertTrue(atilir(U, 5));
        durum(U, false, 2, "U:5,12");
        assertTrue(atilir(U, 5));
        // rule 1: with A, K and Q of trump one of them may lead
        durum(U, false, 1, "K:3 U:5,10,11,12");
        // Holding ranks 10, 11 and 12 of trump lets 12 lead but not 5. Without 10, even 12 is
        // refused.
        assertTrue(atilir(U, 12));
        assertFalse(atilir(U, 5));
        durum(U, false, 1, "K:3 U:5,11,12");
        assertFalse(atilir(U, 12));
        // rule 0: trump may always lead
        durum(U, false, 0, "K:3 U:5");
        assertTrue(atilir(U, 5));
    }

    @Test
    public void followingMustMatchTheSuitBeatTheBestAndTrumpWhenOut() {
        // Maça 8 led by seat 1 is the card to follow in the first group of cases.
        Integer[] macaOn = {1, M, 8};
        // the led suit must be followed, and beaten when the hand can
        durum(U, false, 2, "K:3 M:2,11 U:5", macaOn);
        // Maça 11 beats 8, so the low maça 2 and any other suit are refused. With only maça 2 and
        // 5, neither beats 8, and 2 is allowed.
        assertFalse(atilir(M, 2));
        assertTrue(atilir(M, 11));
        assertFalse(atilir(K, 3));
        assertFalse(atilir(U, 5));
        durum(U, false, 2, "K:3 M:2,5 U:5", macaOn);
        assertTrue(atilir(M, 2));
        // out of the led suit: trump, and a side card only with no trump either
        durum(U, false, 2, "K:3 U:5", macaOn);
        assertTrue(atilir(U, 5));
        assertFalse(atilir(K, 3));
        durum(U, false, 2, "K:3 S:4", macaOn);
        assertTrue(atilir(K, 3));
        // once the trick is trumped the led suit may follow low, and an over-trump is owed
        Integer[] kupaYedi = {2, U, 5};
        // Holding maça, the user may follow with maça 2 and may not play kupa 9.
        durum(U, true, 2, "M:2,11 U:9", macaOn, kupaYedi);
        assertTrue(atilir(M, 2));
        assertFalse(atilir(U, 9));
        // Out of maça, kupa 9 over-trumps 5 and is required, so kupa 3 is refused. With kupa 3
        // alone it is allowed.
        durum(U, true, 2, "K:3 U:3,9", macaOn, kupaYedi);
        assertTrue(atilir(U, 9));
        assertFalse(atilir(U, 3));
        durum(U, true, 2, "K:3 U:3", macaOn, kupaYedi);
        assertTrue(atilir(U, 3));
    }

    /**
     * Deals the hands and lays the finished tricks (seat, suit, rank a card) for a lead, kupa
     * trump and seat 2 the bidder.
     */
    static void oynandi(Integer[][] atilan, String... eller) {
        // The hands go to seats 0 to 3 in order.
        m.dagit(eller);
        m.yap(() -> {
            oyun().setKOZ(U);
            oyun().setkozCikti(true);
            oyun().setIhaleci(2);
            Ayar.kozKural = 2;
            oyun().clearYerdekiKartlar();
            oyun().clearAtilanKartlar();
            for (Integer[] kart : atilan) oyun().getAtilanKartlar().add(Arrays.asList(kart));
            // The trick count is the number of played cards divided by 4, for example 12 cards for
            // 3 tricks.
            oyun().setOynananElSayisi(atilan.length / 4);
        });
    }

    /** The card that computer seat 1 leads. */
    static List<Integer> bilgisayarAcar() {
        return m.al(() -> {
            OyuncuAbstract o = oyun().getOyun().Oyuncu.get(1);
            // AtilacakKartSec stores the chosen card, and its first two values are read as suit
            // and rank.
            o.AtilacakKartSec();
            return Arrays.asList(o.getSecilenKart()[0], o.getSecilenKart()[1]);
        });
    }

    /** The user's hints for a lead, by suit * 13 + rank. */
    static Map<Integer, String> ipuclari() {
        return m.al(() -> {
            KullaniciYZ kullanici = (KullaniciYZ) oyun().getOyun().Oyuncu.get(0);
            kullanici.AtilacakKartSec();
            Map<Integer, String> ipucu = new HashMap<>();
            // Keys are suit * 13 + rank, so karo 7 is K * 13 + 7.
            for (KartBilgi b : kullanici.kartBilgiList) ipucu.put(b.getTip() * 13 + b.getSira(), b.getText());
            return ipucu;
        });
    }

    @Test
    public void aTopTrumpedInTheLastTrickIsKeptBack() {
        // seat 2 led karo and seat 3 trumped it
        Integer[][] karoKozlandi = {{2, K, 3}, {3, U, 2}, {0, K, 4}, {1, K, 5}};
        oynandi(karoKozlandi, "M:3", "K:7,12", "M:4", "M:5");
        // Seat 1 holds karo 7 and 12 and leads 7, keeping 12 back. With the same hand in seat 0,
        // the hint for karo 7 must carry that text.
        assertEquals(Arrays.asList(K, 7), bilgisayarAcar());
        oynandi(karoKozlandi, "K:7,12", "M:3", "M:4", "M:5");
        assertTrue(String.valueOf(ipuclari().get(K * 13 + 7)).contains("çakılıyor"));
    }

    @Test
    public void withTheLastTrumpsInHandTheSafeTopLeadsNotAnyOtherSuit() {
        Integer[][] kozlar = new Integer[12][];
        // Kupa ranks 0 to 11 go round seats r % 4 across three tricks, leaving only kupa 12, which
        // is in seat 1's hand.
        for (int r = 0; r < 12; r++) kozlar[r] = new Integer[]{r % 4, U, r};
        oynandi(kozlar, "M:3", "K:12 M:5 U:12", "M:4", "S:5");
        // Asked 20 times, seat 1 must lead karo 12 each time.
        for (int n = 0; n < 20; n++) assertEquals(Arrays.asList(K, 12), bilgisayarAcar());
        oynandi(kozlar, "K:12 M:5 U:12", "M:3", "M:4", "S:5");
        String maca = ipuclari().get(M * 13 + 5);
        // The maça 5 hint is given as the failure message, so a wrong text shows up in the report.
        assertFalse(maca, maca.contains("koz kalmadı") || maca.contains("Tüm tepe"));
    }

    @Test
    public void aHigherCardIsOutUntilEveryHigherRankHasBeenPlayed() {
        oynandi(new Integer[0][], "K:1", "U:5", "K:2", "K:3");
        // With nothing played, kupa 6 to 12 are still out above kupa 5. Once all of them have been
        // played, none is.
        assertTrue(m.al(() -> oyun().getOyun().Oyuncu.get(1).ustuVarMi(U, 5)));
        oynandi(new Integer[][]{{0, U, 6}, {1, U, 7}, {2, U, 8}, {3, U, 9}, {0, U, 10}, {1, U, 11}, {2, U, 12}, {3, K, 0}},
                "K:1", "U:5", "K:2", "K:3");
        assertFalse(m.al(() -> oyun().getOyun().Oyuncu.get(1).ustuVarMi(U, 5)));
    }

    /**
     * Sets kupa as trump and lays the given table, then returns the seat YeriAlanOyuncu names as
     * winner.
     */
    static int yeriAlan(Integer[]... yerde) {
        m.yap(() -> {
            oyun().setKOZ(U);
            oyun().clearYerdekiKartlar();
            for (Integer[] kart : yerde) oyun().getYerdekiKartlar().add(Arrays.asList(kart));
        });
        return m.al(() -> oyun().YeriAlanOyuncu());
    }

    @Test
    public void trickGoesToTheHighestTrumpElseTheHighestOfTheLedSuit() {
        // Example: with maça 8 led and no kupa on the table, seat 2's maça 11 wins, and karo 12
        // does not count. Any kupa wins instead, and the highest kupa among several takes it.
        assertEquals(2, yeriAlan(new Integer[]{1, M, 8}, new Integer[]{2, M, 11}, new Integer[]{3, K, 12}, new Integer[]{0, M, 3}));
        assertEquals(3, yeriAlan(new Integer[]{1, M, 8}, new Integer[]{2, M, 11}, new Integer[]{3, U, 0}, new Integer[]{0, M, 12}));
        assertEquals(0, yeriAlan(new Integer[]{1, M, 8}, new Integer[]{2, U, 4}, new Integer[]{3, U, 2}, new Integer[]{0, U, 9}));
        assertEquals(1, yeriAlan(new Integer[]{1, U, 3}, new Integer[]{2, M, 12}, new Integer[]{3, U, 2}, new Integer[]{0, K, 12}));
    }

    @Test
    public void handScoreGivesMinusTheBidToAShortBidderAndToNoTrick() {
        // Seat 1 bids 7. In game 1 it takes 6 and scores -7. In game 2 it takes 8 and scores 8.
        // Seat 2 takes 0 both times and scores -7, and the other seats keep their trick counts.
        // Games 1 and 2 fill sheet rows 0 and 1.
        List<List<Integer>> satirlar = m.al(() -> {
            oyun().setYazBoz();
            oyun().setIhaleci(1);
            oyun().setIhale(7);
            oyun().setOynananOyunSayisi(1);
            oyun().YazBoz.clearAnlikSkor();
            int[] el = {3, 6, 0, 4};
            for (int i = 0; i < 4; i++) oyun().YazBoz.setAnlikSkor(i, el[i]);
            oyun().updateSkor();
            oyun().setOynananOyunSayisi(2);
            oyun().YazBoz.clearAnlikSkor();
            int[] el2 = {2, 8, 0, 3};
            for (int i = 0; i < 4; i++) oyun().YazBoz.setAnlikSkor(i, el2[i]);
            oyun().updateSkor();
            return Arrays.<List<Integer>>asList(oyun().YazBoz.getGenelSkor(0), oyun().YazBoz.getGenelSkor(1));
        });
        assertEquals(Arrays.asList(3, -7, -7, 4), satirlar.get(0));
        assertEquals(Arrays.asList(2, 8, -7, 3), satirlar.get(1));
    }

    @Test
    public void dealGivesThirteenDistinctCardsEachAndAsksAgainWhenAHandHasNoHighCard() {
        int tekrar = m.al(() -> {
            int yeniden = 0;
            // Each of 2000 deals must give every seat 13 cards and all 52 cards once. KartDagit
            // must return false exactly when some hand has no rank 9 or higher. The count of false
            // results must be above zero, so the redeal case is covered.
            for (int n = 0; n < 2000; n++) {
                boolean uygun = oyun().KartDagit();
                Set<Integer> deste = new HashSet<>();
                boolean kafasiz = false;
                for (int p = 0; p < 4; p++) {
                    OyuncuAbstract o = oyun().getOyun().Oyuncu.get(p);
                    int say = 0;
                    boolean kafa = false;
                    for (int renk = 0; renk < 4; renk++)
                        for (int sira : o.getEldekiKartlar(renk)) {
                            say++;
                            deste.add(renk * 13 + sira);
                            kafa |= sira >= 9;
                        }
                    assertEquals(13, say);
                    kafasiz |= !kafa;
                }
                assertEquals(52, deste.size());
                assertEquals(!kafasiz, uygun);
                if (!uygun) yeniden++;
            }
            return yeniden;
        });
        assertTrue(tekrar > 0);
    }

    /** Lets one frame of the bidding run from the given state, then holds the game still again. */
    static void ihaleSonu(int arttirma, int ihaleci, int oynananOyun) {
        m.yap(() -> {
            oyun().IHALEYAP = true;
            oyun().OYUNOYNA = false;
            oyun().setDonmeSayisi(4);
            oyun().setDusunme(false);
            oyun().setArttirma(arttirma);
            oyun().setIhaleci(ihaleci);
            oyun().setOynananOyunSayisi(oynananOyun);
            oyun().setOynananElSayisi(0);
            for (int p = 0; p < 4; p++) {
                // The bidder holds 6 and the others -1. Each seat's trump equals its seat number,
                // so the trump the game ends up with shows whose bid it took.
                oyun().getOyun().Oyuncu.get(p).setIhale(p == ihaleci ? 6 : -1);
                oyun().getOyun().Oyuncu.get(p).setKOZ(p);
            }
            // ONAYLANDI lets a frame of bidding run. The separate call that follows sets
            // GOSTERILIYOR and holds the game again.
            oyun().bilgiGostermeAdim = OyunAbstract.BILGI_GOSTERME.ONAYLANDI;
        });
        m.yap(() -> oyun().bilgiGostermeAdim = OyunAbstract.BILGI_GOSTERME.GOSTERILIYOR);
    }

    @Test
    public void biddingEndsOnOneRaiseAtMostAndGoesRoundAgainOnMore() {
        m.dagit("K:0,12 M:1 U:2", "K:1,11 M:2 U:3", "K:2,10 M:3 U:4", "K:3,9 M:4 U:5");
        ihaleSonu(2, 1, 0);
        // With two raises bidding is still open, and DonmeSayisi has gone back to 0.
        assertTrue(m.al(() -> oyun().IHALEYAP && oyun().getDonmeSayisi() == 0 && oyun().getOynananElSayisi() == 1));

        ihaleSonu(1, 2, 0);
        assertTrue(m.al(() -> oyun().OYUNOYNA));
        // One raise by seat 2 starts play: seat 2 is bidder at 6, its trump 2 is used, and the
        // turn goes to seat 2.
        assertEquals(Arrays.asList(2, 6, 2, 2), m.al(() -> Arrays.asList(oyun().getIhaleci(), oyun().getIhale(), oyun().getKOZ(), oyun().getSira())));

        // nobody bid: the hand's opener takes it at the least bid
        ihaleSonu(0, -1, 3);
        // With three games played and no bid, seat 3 takes it at 4 with its own trump, 3.
        assertEquals(Arrays.asList(3, 4, 3), m.al(() -> Arrays.asList(oyun().getIhaleci(), oyun().getIhale(), oyun().getKOZ())));

        // the user won: the four trump icons come, and play waits for the choice
        ihaleSonu(1, 0, 0);
        // When seat 0 wins, play does not start and the four trump buttons named "0" to "3"
        // appear.
        assertFalse(m.al(() -> oyun().OYUNOYNA));
        assertEquals(4, m.bul(Button.class, b -> b.getName() != null && b.getName().matches("[0-3]")).size());
    }

    @Test
    public void settingsGoThroughThePreferencesAndABadStoreFallsBack() {
        m.yap(() -> {
            // The values are saved, overwritten in memory and then loaded back, so the asserts
            // prove the round trip through Preferences.
            Ayar.oyuncuAdlar[1] = "Nermin";
            Ayar.kartDizme = 1;
            Ayar.KartAksiyonSure = 0.3f;
            Ayar.setSesSeviye(0);
            Ayar.kaydetAyar();
            Ayar.oyuncuAdlar[1] = "Himmet";
            Ayar.kartDizme = 0;
            Ayar.KartAksiyonSure = 0.01f;
            Ayar.setSesSeviye(1);
            Ayar.getAyar();
        });
        assertEquals("Nermin", Ayar.oyuncuAdlar[1]);
        assertEquals(1, Ayar.kartDizme);
        assertEquals(0.3f, Ayar.KartAksiyonSure, 0.0001f);
        // Volume 0 also sets sesAcik to false.
        assertEquals(0f, Ayar.sesSeviye, 0f);
        assertFalse(Ayar.sesAcik);

        m.yap(() -> {
            Preferences ayar = Gdx.app.getPreferences(Ayar.AYAR_AD);
            // A non-number for the card order makes getAyar fall back on every setting, not only
            // that one: default names, order 0, duration 0.7, sound on and 5.
            ayar.putString(Ayar.AYAR_KARTDIZME, "ters");
            ayar.flush();
            Ayar.getAyar();
        });
        assertEquals(Arrays.asList("Siz", "Oyuncu1", "Oyuncu2", "Oyuncu3"), Arrays.asList(Ayar.oyuncuAdlar));
        assertEquals(0, Ayar.kartDizme);
        assertEquals(0.7f, Ayar.KartAksiyonSure, 0.0001f);
        assertTrue(Ayar.sesAcik);
        assertEquals(5, Ayar.OyunDonmeSayisi);
        // The shared game goes back to fast card motion for the other tests.
        Ayar.KartAksiyonSure = 0.01f;
    }
}
