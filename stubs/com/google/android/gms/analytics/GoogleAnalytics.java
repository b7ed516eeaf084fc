// Plain stand-in for Google's analytics entry point (not served by the registries here): one
// instance per process that keeps its trackers and the activities reported started or stopped.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final List<Tracker> trackers = new ArrayList<Tracker>();
    private final List<Activity> started = new ArrayList<Activity>();
    private final List<Activity> stopped = new ArrayList<Activity>();

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public synchronized Tracker newTracker(int configResId) {
        // Only stores the id; the real tracker loads settings from this XML resource.
        Tracker tracker = new Tracker(configResId);
        trackers.add(tracker);
        return tracker;
    }

    public synchronized void reportActivityStart(Activity activity) {
        started.add(activity);
    }

    public synchronized void reportActivityStop(Activity activity) {
        stopped.add(activity);
    }

    public synchronized List<Tracker> getTrackers() {
        return new ArrayList<Tracker>(trackers);
    }

    public synchronized List<Activity> getStarted() {
        return new ArrayList<Activity>(started);
    }

    public synchronized List<Activity> getStopped() {
        return new ArrayList<Activity>(stopped);
    }
}
