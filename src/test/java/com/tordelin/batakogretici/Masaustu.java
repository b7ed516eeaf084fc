package com.tordelin.batakogretici;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.tordelin.batakogretici.araclar.Ayar;
import com.tordelin.batakogretici.araclar.Kart;
import com.tordelin.batakogretici.ekranlar.Ekran;
import com.tordelin.batakogretici.ekranlar.OyunEkrani;
import com.tordelin.batakogretici.oyuncular.OyuncuAbstract;
import com.tordelin.batakogretici.oyunlar.Oyun;
import com.tordelin.batakogretici.oyunlar.OyunAbstract;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

/**
 * The real game on libGDX's desktop backend (under Xvfb), started as DesktopLauncher starts it,
 * with its preferences in a folder of the test's. A test acts on it as a user does: touches go to
 * the real actors through the stage.
 */
public class Masaustu {
    public final BatakOgretici oyun = new BatakOgretici(new DesktopLauncher());
    private final Thread thread;
    /**
     * Written by the game thread and read by the test thread.
     */
    private volatile Throwable hata;

    public Masaustu(File ayarKlasoru) {
        // quick moves keep the tests short
        Ayar.KartAksiyonSure = 0.01f;
        Ayar.KartAlmaBeklemeSure = 0.01f;
        final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(Ayar.GENISLIK, Ayar.YUKSEKLIK);
        // Each test keeps its preferences in its own folder, given as an absolute path.
        config.setPreferencesConfig(ayarKlasoru.getAbsolutePath(), Files.FileType.Absolute);
        Gdx.app = null; // an earlier game of this JVM may have left its own
        thread = new Thread(() -> {
            try {
                // The constructor runs the render loop and returns only on exit, so this thread is
                // the render thread.
                new Lwjgl3Application(oyun, config);
            } catch (Throwable t) {
                hata = t;
            }
        }, "oyun");
        thread.start();
        // getScreen() becomes non-null once create() has set the first screen.
        bekle("the game screen", () -> oyun.getScreen() != null);
    }

    /** Runs on the render thread and hands back its answer. */
    public <T> T al(Callable<T> is) {
        // On the render thread, posting and waiting would never finish, as the task would run only
        // after this call returns.
        if (Thread.currentThread() == thread) {
            try {
                return is.call();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        AtomicReference<T> sonuc = new AtomicReference<>();
        AtomicReference<Throwable> atilan = new AtomicReference<>();
        CountDownLatch bitti = new CountDownLatch(1);
        // 10 s for the new app to set Gdx.app, then 20 s more for a frame to run the task.
        long son = System.currentTimeMillis() + 10000;
        while (Gdx.app == null && System.currentTimeMillis() < son) uyu(10);
        // Runs at the start of the next frame on the render thread.
        Gdx.app.postRunnable(() -> {
            try {
                sonuc.set(is.call());
            } catch (Throwable t) {
                atilan.set(t);
            }
            bitti.countDown();
        });
        try {
            while (!bitti.await(50, TimeUnit.MILLISECONDS)) {
                // If the game thread has died, this fails at once with its error.
                if (!thread.isAlive()) throw new AssertionError("the game stopped", hata);
                if (System.currentTimeMillis() > son + 20000) throw new AssertionError("no frame");
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (atilan.get() != null) throw new AssertionError(atilan.get());
        return sonuc.get();
    }

    public void yap(Runnable is) {
        al(() -> {
            is.run();
            return null;
        });
    }

    public void bekle(String ne, Callable<Boolean> kosul) {
        long son = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < son) {
            if (hata != null) throw new AssertionError("the game failed", hata);
            // Each check costs one frame on the render thread and starts only once the app exists.
            if (Gdx.app != null && Boolean.TRUE.equals(al(kosul))) return;
            uyu(20);
        }
        fail("waited in vain for " + ne);
    }

    public OyunEkrani ekran() {
        return (OyunEkrani) oyun.getScreen();
    }

    /** The game table: the Oyun actor that the game screen puts on its stage. */
    public Oyun masa() {
        return bul(Oyun.class, o -> true).get(0);
    }

    public OyunAbstract kurallar() {
        return masa().Oyun;
    }

    public Stage sahne() {
        return ((Ekran) oyun.getScreen()).getStage();
    }

    /** Every actor on the current stage of the given type that passes the test. */
    public <T extends Actor> List<T> bul(Class<T> tur, Predicate<T> test) {
        return al(() -> {
            List<T> bulunan = new ArrayList<>();
            topla(sahne().getRoot(), tur, test, bulunan);
            return bulunan;
        });
    }

    private static <T extends Actor> void topla(Actor a, Class<T> tur, Predicate<T> test, List<T> bulunan) {
        // Depth-first, a parent before its children, so get(0) is the first match in that order.
        if (tur.isInstance(a) && test.test(tur.cast(a))) bulunan.add(tur.cast(a));
        if (a instanceof Group) for (Actor c : ((Group) a).getChildren()) topla(c, tur, test, bulunan);
    }

    public TextButton dugme(String yazi) {
        List<TextButton> d = bul(TextButton.class, b -> b.getText().toString().equals(yazi) && b.getStage() != null);
        return d.isEmpty() ? null : d.get(0);
    }

    /** The button with this text that a touch reaches now, or null. */
    public TextButton acikDugme(String yazi) {
        List<TextButton> d = bul(TextButton.class, b -> b.getText().toString().equals(yazi) && b.getStage() != null && acik(b));
        return d.isEmpty() ? null : d.get(0);
    }

    private static boolean acik(Actor a) {
        // An actor is unreachable if it or any ancestor has touches disabled; childrenOnly still
        // counts as reachable.
        for (; a != null; a = a.getParent()) if (a.getTouchable() == Touchable.disabled) return false;
        return true;
    }

    public boolean yaziVar(String parca) {
        return !bul(Label.class, l -> l.getText().toString().contains(parca)).isEmpty();
    }

    /** Waits for the button with this text and touches it. */
    public void dokun(String yazi) {
        // Waits up to 60 s for the button to be reachable.
        bekle("the button " + yazi, () -> acikDugme(yazi) != null);
        dokun(acikDugme(yazi));
    }

    /**
     * Touches the actor where a user can see it: scrolls it into view in its scroll pane, then
     * presses and releases on the first point of it that the stage hits.
     */
    public void dokun(Actor hedef) {
        yap(() -> {
            // Scrolls every enclosing pane, innermost first.
            for (Actor p = hedef.getParent(); p != null; p = p.getParent()) {
                if (p instanceof ScrollPane) {
                    ScrollPane pane = (ScrollPane) p;
                    Vector2 v = hedef.localToAscendantCoordinates(pane.getActor(), new Vector2());
                    pane.scrollTo(v.x, v.y, hedef.getWidth(), hedef.getHeight());
                    // Applies the scroll now instead of easing toward it.
                    pane.updateVisualScroll();
                }
            }
        });
        // the pane moves its content when it draws
        yap(() -> {
            Stage sahne = hedef.getStage();
            assertTrue("not on the stage: " + hedef, sahne != null);
            // Centre first, then edges and corners, for actors partly covered by others.
            float[][] noktalar = {{.5f, .5f}, {.1f, .9f}, {.1f, .5f}, {.5f, .9f}, {.1f, .1f}, {.9f, .9f}};
            for (float[] n : noktalar) {
                Vector2 v = hedef.localToStageCoordinates(new Vector2(hedef.getWidth() * n[0], hedef.getHeight() * n[1]));
                // Only actors that would take the touch count as hits.
                Actor vurulan = sahne.hit(v.x, v.y, true);
                if (vurulan != null && vurulan.isDescendantOf(hedef)) {
                    // touchDown takes screen coordinates, whose y runs down from the top.
                    sahne.stageToScreenCoordinates(v);
                    sahne.touchDown((int) v.x, (int) v.y, 0, Input.Buttons.LEFT);
                    sahne.touchUp((int) v.x, (int) v.y, 0, Input.Buttons.LEFT);
                    return;
                }
            }
            fail("no touchable point of " + hedef);
        });
    }

    /**
     * Replaces the dealt hands with the given ones, e.g. "K:0,1 M:12 U:3 S:9" for seat 0 to 3
     * (K karo, M maça, U kupa, S sinek; ranks 0 for "2" up to 12 for "A"), and lays out the user's.
     */
    public void dagit(String... eller) {
        yap(() -> {
            Oyun masa = masa();
            for (int renk = 0; renk < 4; renk++)
                for (int sira : masa.Oyuncu.get(0).getEldekiKartlar(renk)) masa.Kart.get(renk).get(sira).remove();
            for (int p = 0; p < 4; p++) {
                OyuncuAbstract oyuncu = masa.Oyuncu.get(p);
                oyuncu.clearEldekiKartlar();
                // Four empty series, indexes 0 to 3, before any card is added.
                for (int renk = 0; renk < 4; renk++) oyuncu.addEldekiKartlar(renk, new ArrayList<Integer>());
                for (String seri : eller[p].split(" ")) {
                    // K 0, M 1, U 2, S 3; any other letter gives -1.
                    int renk = "KMUS".indexOf(seri.charAt(0));
                    // substring(2) skips the letter and the colon.
                    for (String sira : seri.substring(2).split(",")) oyuncu.addEldekiKartlar(renk, Integer.parseInt(sira));
                }
                oyuncu.KartHesapla();
            }
            // Lays out the user's new hand on the table.
            masa.Oyun.KartlariDiz();
        });
    }

    /** Runs the check at the start of every frame until the game ends. */
    public void herKare(Runnable kontrol) {
        yap(new Runnable() {
            @Override
            public void run() {
                kontrol.run();
                // Posting itself again runs the check every frame; it ends only with the app.
                Gdx.app.postRunnable(this);
            }
        });
    }

    /**
     * Plays on as the user until the hand in play has been scored: confirms every dialog, passes
     * in the bidding, picks kupa as trump, and plays the first card the rules allow.
     */
    public void eliBitir() {
        // The hand has ended once the played-hands counter changes.
        int oynanan = al(() -> kurallar().getOynananOyunSayisi());
        long son = System.currentTimeMillis() + 120000;
        while (al(() -> kurallar().getOynananOyunSayisi()) == oynanan) {
            assertTrue("the hand did not end", System.currentTimeMillis() < son);
            if (hata != null) throw new AssertionError("the game failed", hata);
            Actor hamle = al(() -> {
                // Dialogs come first, then passing in the bidding, then trump, then a card.
                TextButton d = acikDugme("Anlad\u0131m");
                if (d == null) d = acikDugme("Pas");
                if (d != null) return d;
                // The kupa trump button is named "2", Kupa's index.
                List<Button> koz = bul(Button.class, b -> "2".equals(b.getName()) && acik(b) && b.getStage() != null);
                if (!koz.isEmpty()) return koz.get(0);
                OyuncuAbstract kullanici = masa().Oyuncu.get(0);
                for (int renk = 0; renk < 4; renk++)
                    for (int sira : kullanici.getEldekiKartlar(renk)) {
                        Kart kart = masa().Kart.get(renk).get(sira);
                        // The first card that is touchable and allowed by the rules.
                        if (kart.isTouchable() && kullanici.KartAtilabilirlik(renk, sira)) return kart;
                    }
                return null;
            });
            if (hamle != null) dokun(hamle);
            uyu(20);
        }
    }

    /** Closes the window as the user does and waits until the game has ended. */
    public void kapat() {
        // Asks the render loop to end only if it is still running.
        if (thread.isAlive()) Gdx.app.exit();
        bitmesiniBekle();
    }

    public void bitmesiniBekle() {
        try {
            // Waits up to 30 s for the loop and its disposal to finish.
            thread.join(30000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertTrue("the game did not end", !thread.isAlive());
        if (hata != null) throw new AssertionError("the game failed", hata);
    }

    static void uyu(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
