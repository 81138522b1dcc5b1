/*
 * Analytics event for one virtual pantry ingredient, carrying its name, category and expiring,
 * expired and running-low flags under the remove-from-SL event type and pantry view.
 */
package com.ixlevex.android.tracking.data.model.pantry

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class VirtualPantryRemoveFromSLEvent(
    val ingredientName: String,
    val virtualPantryCategory: VirtualPantryCategory,
    val isExpiringSoon: Boolean,
    val isExpired: Boolean,
    val isRunningLow: Boolean
) : AnalyticsEvent(
    AnalyticsConstants.EventType.EventVirtualPantryRemoveFromSL,
    AnalyticsConstants.ViewType.VIRTUAL_PANTRY
)
