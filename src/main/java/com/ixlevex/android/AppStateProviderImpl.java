/*
 * Holds device and screen state for the app and answers live questions about the platform.
 * setMetricsData takes a snapshot: the tablet and big-tablet flags come from boolean resources,
 * orientation comes from the given Configuration, and pixel sizes come from the system display
 * metrics. The plain getters, isTabletInLandscape and getNumberOfColumns read that snapshot, so
 * they return false, 0 or one column until setMetricsData has run. onActivityCreated and
 * onActivityDestroyed keep a running activity count. Foreground status, Play services, installer
 * and photos-app checks query the platform on every call, and isAppSideloaded also sends analytics
 * events.
 */
package com.ixlevex.android;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.data.model.SideloadingEvent;
import com.ixlevex.android.tracking.data.model.crashlytics.SideloadEvent;

import java.util.List;

public class AppStateProviderImpl implements AppStateProvider {

    private static final String TAG = AppStateProviderImpl.class.getSimpleName();
    /**
     * Installer id compared in isAppSideloaded; any other installer, or none at all, counts as
     * sideloaded.
     */
    private static final String PLAY_STORE_PACKAGE = "com.android.vending";
    public static final String GOOGLE_PHOTOS_PACKAGE = "com.google.android.apps.photos";

    private final Context context;
    /**
     * This field and the screen fields below are written only by setMetricsData and read by the
     * getters.
     */
    private boolean isTablet;
    private boolean isBigTablet;
    private boolean isLandscape;
    private int screenHeight;
    private int screenWidth;
    /**
     * Changed only by the activity lifecycle callbacks; the decrement guard keeps it at zero or
     * above.
     */
    private int numberOfRunningActivities;

    public AppStateProviderImpl(Context context) {
        this.context = context;
    }

    @Override
    public int getNumberOfColumns() {
        // Phones always get one column, whatever the orientation; a tablet gets 3 in landscape and
        // 2 in portrait.
        int numberOfColumns = 1;
        if (isTablet()) {
            if (isLandscape()) {
                numberOfColumns = 3;
            } else {
                numberOfColumns = 2;
            }
        }
        return numberOfColumns;
    }

    @Override
    public boolean isTablet() {
        return isTablet;
    }

    @Override
    public boolean isBigTablet() {
        return isBigTablet;
    }

    @Override
    public boolean isLandscape() {
        return isLandscape;
    }

    @Override
    public int getScreenHeight() {
        return screenHeight;
    }

    @Override
    public int getScreenWidth() {
        return screenWidth;
    }

    @Override
    public float getScreenHeightInDP() {
        // Reads system-wide metrics, not the context's; for example 1920 px / density 2.625 gives
        // about 731.4 dp, returned unrounded.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return displayMetrics.heightPixels / displayMetrics.density;
    }

    @Override
    public int getScreenWidthInDP() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // The float cast avoids integer division: with 1080 px at 420 dpi, 1080f / 420 * 160 is
        // about 411.4, truncated to 411, while int division would give 2 * 160 = 320.
        return (int) ((float) displayMetrics.widthPixels / displayMetrics.densityDpi * 160);
    }

    @Override
    public boolean appIsRunningInForeground() {
        final ApplicationInfo applicationInfo = context.getApplicationInfo();
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context
                .ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                activityManager.getRunningAppProcesses();
        // getRunningAppProcesses may return null; that case, and no process matching our name,
        // both report not in foreground.
        if (runningAppProcesses != null) {
            for (final ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                // Only the first process whose name matches decides; it must be
                // IMPORTANCE_FOREGROUND and IxlevexApp must have a resumed activity name, which
                // stays null until some activity other than DeepLinksActivity has resumed.
                if (processInfo.processName.equals(applicationInfo.processName)) {
                    return processInfo.importance == ActivityManager.RunningAppProcessInfo
                            .IMPORTANCE_FOREGROUND && !TextUtils.isEmpty(IxlevexApp
                            .getCurrentRunningActivityName());
                }
            }
        }
        return false;
    }

    @Override
    public boolean isTabletInLandscape() {
        return isTablet() && isLandscape();
    }

    @Override
    public void onActivityCreated() {
        // Called from IxlevexApp's lifecycle callback for every created activity.
        this.numberOfRunningActivities++;
    }

    @Override
    public void onActivityDestroyed() {
        // Extra destroy callbacks cannot push the count below zero.
        if (this.numberOfRunningActivities > 0) {
            this.numberOfRunningActivities--;
        }
    }

    @Override
    public int getNumberOfRunningActivities() {
        return this.numberOfRunningActivities;
    }

    @Override
    public boolean isGooglePlayServiceAvailable() {
        // Only SUCCESS counts; any other status, such as missing, disabled or needing an update,
        // reports unavailable.
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return result == ConnectionResult.SUCCESS;
    }

    @Override
    public boolean isAppSideloaded() {
        // This may be null, for example when the app was installed over adb; null is treated as
        // sideloaded.
        final String installer =
                context.getPackageManager().getInstallerPackageName(context.getPackageName());
        final boolean isSideloaded = installer == null || !installer.equals(PLAY_STORE_PACKAGE);
        // A Firebase event with the result and installer is sent on every call, even when the app
        // was not sideloaded.
        Analytics.getFirebaseAnalyticsPlugin().trackEvent(
                new SideloadingEvent(isSideloaded, installer));
        // The second event, through Analytics.trackEvent, is sent only when sideloaded.
        if (isSideloaded) trackSideload(installer);
        return isSideloaded;
    }

    @Override
    public boolean isGooglePhotosAvailable() {
        PackageManager pm = context.getPackageManager();
        try {
            // Flags 0 make this only an existence check; NameNotFoundException means the package
            // is not installed or not visible to this app.
            pm.getPackageInfo(GOOGLE_PHOTOS_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void trackSideload(String installer) {
        Analytics.trackEvent(new SideloadEvent(TAG, installer));

    }

    @Override
    public void setMetricsData(final Configuration configuration) {

        /*
          get metrics data
         */
        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Resource-qualified booleans; printScreenInfo logs them as the 600dp tablet and 720dp
        // big-tablet flags.
        this.isTablet = context.getResources().getBoolean(R.bool.tablet);
        this.isBigTablet = context.getResources().getBoolean(R.bool.bigtablet);
        // Orientation comes from the passed configuration, but width and height come from system
        // metrics, so the two could come from different moments.
        this.isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        this.screenHeight = displayMetrics.heightPixels;
        this.screenWidth = displayMetrics.widthPixels;

        // Logs the full screen summary on every call, including each configuration change.
        printScreenInfo();
    }

    private void printScreenInfo() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int widthInPX = displayMetrics.widthPixels;
        int heightInPX = displayMetrics.heightPixels;
        int screenDpi = displayMetrics.densityDpi;
        // Uses the same px / densityDpi * 160 formula as getScreenWidthInDP, and the same formula
        // for height.
        int screenDpWidth = (int) ((float) widthInPX / displayMetrics.densityDpi * 160);
        int screenDpHeight = (int) ((float) heightInPX / displayMetrics.densityDpi * 160);

        YLog.info(TAG, "=========================================");
        YLog.info(TAG, "screen Dp width :" + screenDpWidth);
        YLog.info(TAG, "screen Dp height :" + screenDpHeight);
        // defaultValue, sw360, sw480 and smallPhone are only logged here and are not stored.
        YLog.info(TAG, "defaultValue :" + context.getResources().getBoolean(R.bool.defaultValue));
        YLog.info(TAG, "sw360 :" + context.getResources().getBoolean(R.bool.sw360));
        YLog.info(TAG, "sw480 :" + context.getResources().getBoolean(R.bool.sw480));
        YLog.info(TAG, "density :" + displayMetrics.density);
        YLog.info(TAG, "D density :" + screenDpi);
        YLog.info(TAG, "width pix :" + widthInPX);
        YLog.info(TAG, "height pix :" + heightInPX);
        YLog.info(TAG, "xdpi :" + displayMetrics.xdpi);
        YLog.info(TAG, "ydpi :" + displayMetrics.ydpi);
        YLog.info(TAG, "smallPhone :" + context.getResources().getBoolean(R.bool.smallPhone));
        YLog.info(TAG, "mIs600dp - tablet :" + isTablet());
        YLog.info(TAG, "mIs720dp - big tablet :" + isBigTablet());
        YLog.info(TAG, "IxlevexApp.isLandscape() :" + isLandscape());
        YLog.info(TAG, "=========================================");
    }

    @Override
    public PackageManager getPackageManager() {

        // Gives callers the context's package manager directly.
        return context.getPackageManager();
    }

}
