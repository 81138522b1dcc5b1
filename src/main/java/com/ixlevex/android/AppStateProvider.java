/*
 * Contract for asking about device form factor, orientation and screen size. It also takes
 * activity created and destroyed callbacks and gives back a count of running activities.
 */
package com.ixlevex.android;

import android.content.res.Configuration;

public interface AppStateProvider {
    boolean isTablet();
    boolean isBigTablet();
    boolean isLandscape();
    boolean isTabletInLandscape();
    boolean appIsRunningInForeground();
    void onActivityCreated();
    void onActivityDestroyed();
    int getNumberOfRunningActivities();
    int getScreenWidth();
    int getScreenHeight();
    void setMetricsData(Configuration metrics);
}
