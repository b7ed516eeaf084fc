// Plain stand-in for Google's banner view (not served by the registries here): an empty view that
// fetches nothing and answers a load request with onAdLoaded on the main thread, as a banner does.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    // Nothing refreshes here, so there is nothing to hold back or start again.
    public void pause() {
    }

    public void resume() {
    }

    // Lets go of the listener, so a load still posted reaches no destroyed activity.
    public void destroy() {
        adListener = null;
    }

    /**
     * Always succeeds without fetching; a real AdView fetches an ad and can fail.
     */
    public void loadAd(AdRequest request) {
        // posted, so a listener set right after loadAd still hears of the load
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) adListener.onAdLoaded();
            }
        });
    }
}
