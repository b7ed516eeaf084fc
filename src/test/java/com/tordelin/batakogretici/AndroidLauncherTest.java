/*
 * Runs AndroidLauncher under Robolectric, with GpuGolgesi answering the GL check. It checks the
 * layout (the game view first, then the banner at the bottom centre of a RelativeLayout), the
 * banner height in dp scaled by density on phone and tablet, and the analytics screen view with
 * its start and stop reports.
 */
package com.tordelin.batakogretici;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GpuGolgesi.class)
public class AndroidLauncherTest {

    @Test
    public void gameViewWithBannerAtTheBottomAndAnalyticsReports() throws Exception {
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        AndroidLauncher launcher = controller.get();
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(launcher);

        ViewGroup content = launcher.findViewById(android.R.id.content);
        RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
        assertEquals(2, layout.getChildCount());
        assertSame(((AndroidGraphics) launcher.getGraphics()).getView(), layout.getChildAt(0));
        AdView banner = (AdView) layout.getChildAt(1);
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);

        // Pending main-thread tasks run first, so the banner's visibility is read after they have
        // taken effect.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, banner.getVisibility());

        float density = launcher.getResources().getDisplayMetrics().density;
        // The height is 50 dp times the screen density, so at density 2 the banner is 100 pixels.
        assertEquals(50f * density, launcher.getAdHeight(), 0.001f);
        assertEquals(new Vector2(-1, -1), launcher.getSafeAreaInsets());

        // The launcher's tracker is taken as the last one created, and its first hit must be a
        // screen view named Ogretici.
        Tracker tracker = analytics.getTrackers().get(analytics.getTrackers().size() - 1);
        assertEquals("Ogretici", tracker.getHits().get(0).get("&cd"));
        assertEquals("screenview", tracker.getHits().get(0).get("&t"));

        // The start report can arrive late, so the test polls every 20 ms for up to five seconds
        // before asserting.
        long until = System.currentTimeMillis() + 5000;
        while (!analytics.getStarted().contains(launcher) && System.currentTimeMillis() < until) Thread.sleep(20);
        assertTrue(analytics.getStarted().contains(launcher));

        // Pausing and then stopping the activity must record it as stopped in analytics.
        controller.pause().stop();
        assertTrue(analytics.getStopped().contains(launcher));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletBannerIsNinetyDp() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        float density = launcher.getResources().getDisplayMetrics().density;
        assertEquals(90f * density, launcher.getAdHeight(), 0.001f);
    }
}
