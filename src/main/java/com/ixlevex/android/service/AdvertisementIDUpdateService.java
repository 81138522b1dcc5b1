/*
 * Runs as background job work that reads the device advertising ID from Google Play services and
 * mirrors it into app preferences under google_advertising_id. enqueueWork schedules the job, and
 * onHandleWork does the lookup off the main thread, then stores or removes the key through one
 * editor.
 */
package com.ixlevex.android.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.ixlevex.android.storage.Preferences;

public class AdvertisementIDUpdateService extends JobIntentService {

    public static void enqueueWork(Context context, Intent work) {
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        // onHandleWork reads nothing from the intent, so its contents do not matter; job id 1003
        // identifies this work.
        enqueueWork(context, AdvertisementIDUpdateService.class, 1003, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        try {
            final Preferences appPreferences = Preferences.getInstance(getApplicationContext());
            final SharedPreferences.Editor editor = appPreferences.beginTransaction();

            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(AdvertisementIDUpdateService.this);
            // A null result or limited ad tracking removes the stored ID rather than keeping an
            // old one.
            if (adInfo != null && !adInfo.isLimitAdTrackingEnabled()) {
                appPreferences.setString("google_advertising_id", adInfo.getId(), editor);
            } else {
                appPreferences.remove("google_advertising_id", editor);
            }

            // Any exception thrown earlier skips this line, so the stored preferences stay
            // unchanged.
            editor.apply();
        } catch (Exception ignored) {
        }
    }
}
