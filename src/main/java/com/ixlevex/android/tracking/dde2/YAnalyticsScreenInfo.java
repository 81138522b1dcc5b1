/*
 * Lets a screen attach its own screen parameters to an analytics event.
 */
package com.ixlevex.android.tracking.dde2;

import com.ixlevex.android.tracking.data.AnalyticsEvent;

public interface YAnalyticsScreenInfo
{
	void addScreenParamsForTracking(AnalyticsEvent analyticsEvent);
}
