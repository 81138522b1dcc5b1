/*
 * Carries whether subscriptions are available, with its analytics data.
 */
package com.ixlevex.android.feature.pro.model

import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData

class ProUnlockRequestEvent(
    val areSubscriptionsAvailable: Boolean,
    val trackingData: ProAnalyticsData
)
