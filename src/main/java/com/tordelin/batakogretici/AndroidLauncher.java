/*
 * Android entry activity that hosts the libGDX game with a banner ad laid over it and reports
 * usage to Google Analytics. onCreate sets up a full-screen window, builds the game view, places
 * an AdView on top of it in one RelativeLayout, computes the banner height and sends a screen
 * view. The game reaches back through the BatakOgreticiLauncher methods for that height and for
 * safe-area insets. The lifecycle overrides pass pause, resume and destroy to the AdView and
 * report activity start and stop to Analytics.
 */
package com.tordelin.batakogretici;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AndroidLauncher extends AndroidApplication implements BatakOgreticiLauncher {

    private static final String GOOGLE_ADMOB_ID = "YOUR_ADMOB_AD_UNIT_ID";
    private static final boolean USE_TEST_DEVICES = false;

    private static final String ANALYTICS_ID = "YOUR_ANALYTICS_ID";
    /**
     * Static, so it is null until onCreate has run; getAdHeight hands this value to the game.
     */
    private static Float adViewHeight = null;

    private Tracker mTracker = null;
    private AdView adView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Keeps the display awake for as long as this window is shown.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Silences libGDX's own logging for the whole application.
        setLogLevel(Application.LOG_NONE);

        RelativeLayout layout = new RelativeLayout(this);

        // Android only accepts window features before setContentView, which is called further
        // down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // With both sensors off, libGDX registers no listeners for them.
        config.useAccelerometer = false;
        config.useCompass = false;

        // The activity passes itself in as the launcher, so the game can query ad height and
        // insets.
        BatakOgretici bo = new BatakOgretici(this);
        // initializeForView returns the game's View instead of making it the content, so it can
        // share a layout with the banner.
        View gameView = initializeForView(bo, config);

        AdRequest adRequest;

        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(GOOGLE_ADMOB_ID);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Transparent until an ad fills it, so the game shows through the banner's area.
        adView.setBackgroundColor(Color.TRANSPARENT);
        // Shows the banner once an ad has arrived.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });

        // banner height in pixels: 90dp on tablets, 50dp otherwise
        adViewHeight = getResources().getDisplayMetrics().density * (isTablet() ? 90.0f : 50.0f);

        // Added before the banner, so RelativeLayout draws the ad on top of the game.
        layout.addView(gameView);

        RelativeLayout.LayoutParams adParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        layout.addView(adView, adParams);

        setContentView(layout);

        sendScreenName();

    }

    /**
     * Example: a phone with density 2.0 gets 2.0 × 50 = 100 pixels, and a tablet with the same
     * density gets 180.
     */
    @Override
    public Float getAdHeight() {
        return adViewHeight;
    }

    /**
     * The value comes from resources, so Android's resource qualifiers pick it per device.
     */
    public boolean isTablet() {
        return getResources().getBoolean(R.bool.isTablet);
    }


    /**
     * Google Analytics
     */

    synchronized Tracker getTracker() {
        // Created on first use; being synchronized, concurrent callers all get the same tracker.
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker(R.xml.app_tracker);
        }

        return mTracker;
    }

    /**
     * The screen name stays set on the tracker for later hits; any exception is ignored so
     * Analytics cannot break startup.
     */
    public void sendScreenName() {
        try {
            Tracker t = getTracker();
            t.setScreenName("Ogretici");
            t.send(new HitBuilders.ScreenViewBuilder().build());
        } catch (Exception ex) {
        }
    }

    /**
     * The banner is paused before the activity itself pauses.
     */
    @Override
    protected void onPause() {
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Reported on a new background thread, with any exception ignored.
     */
    @Override
    protected void onStart() {
        super.onStart();
        final Context context = this;
        new Thread(new Runnable() {
            public void run() {
                try {
                    GoogleAnalytics.getInstance(context).reportActivityStart((Activity) context);
                } catch (Exception ex) {
                }
            }
        }).start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            GoogleAnalytics.getInstance(this).reportActivityStop(this);
        } catch (Exception ex) {
        }
    }

    /**
     * (-1, -1) tells BatakOgretici.create there are no insets, so it skips scaling and both
     * offsets stay -1.
     */
    @Override
    public Vector2 getSafeAreaInsets() {
        return new Vector2(-1, -1);
    }
}
