/*
 * Analytics event for the virtual pantry call-to-action on the search-results view, carrying one
 * isClickAction flag.
 */
package com.ixlevex.android.tracking.data.model.pantry

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class VirtualPantryCTAViewEvent(
    val isClickAction: Boolean
) : AnalyticsEvent(
    AnalyticsConstants.EventType.EventVirtualPantryCTAView,
    AnalyticsConstants.ViewType.SEARCH_RESULTS
)
