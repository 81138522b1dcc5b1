/*
 * Describes a Pro landing module view, always sent with the landing-module-view event type and the
 * Pro landing view.
 */
package com.ixlevex.android.tracking.data.model

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class ProSubscriptionModuleView(
        val moduleName: String,
        val moduleType: String?,
        val eventName: String
): AnalyticsEvent(AnalyticsConstants.EventType.EventLandingModuleView, AnalyticsConstants.ViewType.PRO_LANDING)
