/*
 * Supplies a persistent random tracking id stored in SharedPreferences. getTrackingDistinctId
 * returns the stored value, or generates and saves one when the key is absent. Clearing the key
 * makes the next read produce a new id.
 */
package com.ixlevex.android.tracking.data.mixpanel.local;

import android.content.SharedPreferences;
import android.util.Base64;

import com.ixlevex.android.tracking.di.TrackingDIHolder;

import java.util.Random;

public class MixpanelLocalStore {

    private static final String UNIQUE_TRACKING_ID = "analyticsTrackingId";

    /**
     * Resolved when the object is constructed, so the dependency holder must be ready before any
     * instance is created.
     */
    private final SharedPreferences sharedPreferences = TrackingDIHolder.getRepositoryModule()
            .provideSharedPreferences();

    private static String generateDistinctId() {
        Random random = new Random();
        // 32 random bytes, Base64-encoded without padding or line breaks, give a 43-character
        // string (256 bits / 6 bits per character, rounded up).
        byte[] randomBytes = new byte[32];
        random.nextBytes(randomBytes);
        return Base64.encodeToString(randomBytes, Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public String getTrackingDistinctId() {
        String trackingId = sharedPreferences.getString(UNIQUE_TRACKING_ID, null);

        // A missing key yields null, which triggers generation. The new id is returned at once
        // while apply writes it in the background.
        if (trackingId == null) {
            String generatedDistinctId = generateDistinctId();
            sharedPreferences.edit().putString(UNIQUE_TRACKING_ID, generatedDistinctId).apply();
            return generatedDistinctId;
        }

        return trackingId;
    }

    /**
     * Removes the stored id, so the next getTrackingDistinctId call generates and stores a
     * different one.
     */
    public void clearTrackingDistinctId() {
        sharedPreferences.edit().remove(UNIQUE_TRACKING_ID).apply();
    }
}
