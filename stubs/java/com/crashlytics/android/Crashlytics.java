// Stand-in for Fabric Crashlytics (com.crashlytics.sdk.android:crashlytics, not served): no crash reporting service here.
package com.crashlytics.android;

/**
 * Crash log breadcrumbs. There is no crash reporting service on this host, so nothing is sent.
 */
public final class Crashlytics {

    private Crashlytics() {
    }

    public static void log(String message) {
        // no crash reporting service: the breadcrumb is dropped
    }
}
