/*
 * Keeps one application-wide UUID in SharedPreferences under a fixed key and caches it in a static
 * field. The first read or an explicit init loads it and generates and saves a new UUID if none is
 * stored. Session ids are fresh random UUIDs that are never stored.
 */
package com.ixlevex.android.tracking.data.facilitation.local;

import android.content.SharedPreferences;

import com.ixlevex.android.tracking.di.TrackingDIHolder;

import java.util.UUID;

public class IdsLocalDataStore {

    private static final String APP_UUID_KEY = "auuid";
    /**
     * Static cache. Once set, later calls skip SharedPreferences.
     */
    private static String applicationUUID;

    public static String getApplicationUUID() {
        if (applicationUUID == null) {
            generateApplicationUUID();
        }

        return applicationUUID;
    }

    private static void generateApplicationUUID() {
        // Falls back to the preferences supplied by the dependency holder when init was not called
        // first.
        init(TrackingDIHolder.getRepositoryModule().provideSharedPreferences());
    }

    public static void init(SharedPreferences sharedPreferences) {
        applicationUUID = sharedPreferences.getString(APP_UUID_KEY, "");

        // An empty value, the default for a missing key, marks first use. A new UUID is saved
        // asynchronously with apply.
        if (applicationUUID.equals("")) {
            applicationUUID = UUID.randomUUID().toString();
            sharedPreferences.edit().putString(APP_UUID_KEY, applicationUUID).apply();
        }
    }

    /**
     * Returns a new random UUID on every call. Nothing is cached or stored.
     */
    public static String getNewSessionUUID() {
        return UUID.randomUUID().toString();
    }
}
