/*
 * Answers two checks about the app's environment: whether Google Play services report success on
 * this device, and whether the app was installed by something other than the Play Store package.
 * The sideloading result is also sent as an analytics event.
 */
package com.ixlevex.android.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.data.model.SideloadingEvent;

/**
 * Utility class for information related to Google Play Services availability
 */
public class AppChecksUtil {

    public static boolean isGooglePlayServiceAvailable(Context context) {
        // Only ConnectionResult.SUCCESS counts, so states such as a required update return false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public static boolean isAppSideloaded(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String installerPackageName = packageManager.getInstallerPackageName(context.getPackageName());
        // A null installer name counts as sideloaded, and so does any name other than
        // "com.android.vending".
        boolean isAppSideloaded = installerPackageName == null || !installerPackageName.equals("com.android.vending");
        // Every call logs an event, so repeated calls record repeated events.
        Analytics.getFirebaseAnalyticsPlugin().trackEvent(new SideloadingEvent(isAppSideloaded, installerPackageName));
        return isAppSideloaded;
    }

}
