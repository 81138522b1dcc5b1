/*
 * Supplies a per-install UUID, generated once, saved under "auuid" in shared preferences and
 * cached in a static field, so it stays the same across launches.
 */
package com.ixlevex.android.data.feature.facilitation.local;

import android.content.SharedPreferences;

import com.ixlevex.android.data.local.PreferencesHelper;

import java.util.UUID;

/**
 * Provides info about a user's persisted IDs
 */
public class IdsLocalDataStore {

    private static final String APP_UUID_KEY = "auuid";

    /**
     * Null until the first getApplicationUUID call loads or creates it.
     */
    private static String applicationUUID;

    public static String getApplicationUUID() {
        if (applicationUUID == null) {
            generateApplicationUUID();
        }
        return applicationUUID;
    }

    private static void generateApplicationUUID() {
        PreferencesHelper prefHelper = PreferencesHelper.getInstance();
        applicationUUID = prefHelper.getString(APP_UUID_KEY, "");
        // An empty stored value means no UUID was saved yet, so a new one is generated and
        // persisted.
        if (applicationUUID.equals("")) {
            applicationUUID = getNewSessionUUID();
            SharedPreferences.Editor prefsWriteContext = prefHelper.beginTransaction();
            prefHelper.setString(APP_UUID_KEY, applicationUUID, prefsWriteContext);
            prefHelper.endTransaction(prefsWriteContext);
        }
    }

    /**
     * Each call returns a new random UUID that is not stored.
     */
    public static String getNewSessionUUID() {
        return UUID.randomUUID().toString();
    }

}
