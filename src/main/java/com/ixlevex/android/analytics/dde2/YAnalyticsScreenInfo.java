/*
 * Implemented by a type that adds screen parameters to an analytics event.
 */
package com.ixlevex.android.analytics.dde2;

import com.ixlevex.android.analytics.events.AnalyticsEvent;

public interface YAnalyticsScreenInfo {

    void addScreenParamsForTracking(AnalyticsEvent event);

}
