/*
 * Bundles an action to run with the pro features it concerns and their analytics data, with
 * shortcuts for a single feature or a no-op action.
 */
package com.ixlevex.android.feature.pro.model

import com.ixlevex.android.data.ProFeature
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData

import io.reactivex.functions.Action

data class ProPaywallActionEvent(
    val action: Action,
    val features: List<ProFeature>,
    val trackingData: ProAnalyticsData
) {
    /**
     * Wraps a single feature in a one-element list.
     */
    constructor(action: Action, feature: ProFeature, trackingData: ProAnalyticsData)
            : this(action, listOf(feature), trackingData)

    // Uses a no-op action
    constructor(features: List<ProFeature>, trackingData: ProAnalyticsData)
            : this(Action {   }, features, trackingData)
}
