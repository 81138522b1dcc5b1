// Stand-in for Google Analytics' GoogleAnalytics (com.google.android.gms:play-services-analytics: the served 16.0.1 and 17.0.0 hold only its services, and 8.4.0 links to 2015 Play services internals that basement 18.3.0 lacks): hands out trackers; no analytics service here.
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Entry point that hands out trackers. There is no analytics service on this host.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
