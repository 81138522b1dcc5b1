// Stand-in for Google Analytics' Tracker (com.google.android.gms:play-services-analytics: the served 16.0.1 and 17.0.0 hold only its services, and 8.4.0 links to 2015 Play services internals that basement 18.3.0 lacks): no analytics service here, so hits are dropped.
package com.google.android.gms.analytics;

import java.util.Map;

/**
 * Sends hits for one tracking id. There is no analytics service on this host, so hits and
 * tracker fields are dropped.
 */
public class Tracker {

    Tracker() {
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        // no analytics service: nothing to collect for
    }

    public void set(String key, String value) {
        // no analytics service: the field is dropped
    }

    public void setScreenName(String screenName) {
        // no analytics service: the screen name is dropped
    }

    public void send(Map<String, String> params) {
        // no analytics service: the hit is dropped
    }
}
