/*
 * Records a refresh of a virtual pantry ingredient, always under the refresh event type and the
 * virtual pantry view.
 */
package com.ixlevex.android.tracking.data.model.pantry

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * Only category is nullable, and the three status flags are separate booleans, so none of them
 * excludes another.
 */
data class VirtualPantryRefreshEvent(
    val vpScreenType: VPScreenType,
    val ingredientName: String,
    val category: String?,
    val addType: VPAddType,
    val virtualPantryCategory: VirtualPantryCategory,
    val isRunningLowRefresh: Boolean,
    val isExpired: Boolean,
    val isExpiringSoon: Boolean
)
    : AnalyticsEvent(
    AnalyticsConstants.EventType.EventVirtualPantryRefresh,
    AnalyticsConstants.ViewType.VIRTUAL_PANTRY
)
