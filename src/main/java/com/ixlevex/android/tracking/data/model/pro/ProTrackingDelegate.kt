/*
 * Lets a class expose the ProAnalyticsData used to build Pro events.
 */
package com.ixlevex.android.tracking.data.model.pro

interface ProTrackingDelegate {
    val proAnalyticsData: ProAnalyticsData
}
