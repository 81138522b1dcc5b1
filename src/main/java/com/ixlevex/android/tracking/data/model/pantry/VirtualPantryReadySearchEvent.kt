/*
 * Models a ready-search analytics event whose view type, unlike its fixed event type, is chosen by
 * the caller.
 */
package com.ixlevex.android.tracking.data.model.pantry

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * searchFilters defaults to an empty string, while filterParamValue defaults to null.
 */
data class VirtualPantryReadySearchEvent(
    val viewType: AnalyticsConstants.ViewType,
    val searchString: String,
    val filterAction: String,
    val searchFilters: String? = "" ,
    val filterParamValue: String? = null
): AnalyticsEvent(
    AnalyticsConstants.EventType.EventVirtualPantryReadySearch,
    viewType
)
