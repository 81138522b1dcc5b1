package com.ixlevex.android.data

import android.content.pm.PackageManager
import android.content.res.Configuration

interface AppStateProvider {

    fun onActivityCreated()
    fun onActivityDestroyed()
    fun appIsRunningInForeground(): Boolean

    fun setMetricsData(configuration: Configuration)
    /**
     * Height in dp is a Float while width in dp is an Int, so convert before combining them. The
     * pixel sizes below are both Int.
     */
    val screenHeightInDP: Float
    val screenWidthInDP: Int
    val screenHeight: Int
    val screenWidth: Int

    val isGooglePlayServiceAvailable: Boolean
    val isGooglePhotosAvailable: Boolean

    /**
     * @return was the application installed from outside the Google Play Store.
     */
    val isAppSideloaded: Boolean

    /**
     * We can't use the configuration.isLayoutSizeAtLeast
     * because it depends on DPI scale factor
     *
     * @return if device landscape and "big" tablet
     */
    val isTabletInLandscape: Boolean

    /**
     * @return is landscape without looking on device
     */
    val isLandscape: Boolean

    val numberOfColumns: Int
    val isBigTablet: Boolean
    val isTablet: Boolean
    val numberOfRunningActivities: Int
    val packageManager: PackageManager
}
