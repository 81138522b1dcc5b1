/*
 * Analytics event for deleting one ingredient on the virtual pantry view, carrying its name, both
 * categories and three state flags.
 */
package com.ixlevex.android.tracking.data.model.pantry

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class  VirtualPantryDeleteEvent(
    val ingredientName: String,
    val category: String?,
    val virtualPantryCategory: VirtualPantryCategory,
    val isExpired: Boolean,
    val isExpiringSoon: Boolean,
    val isRunningLow: Boolean
): AnalyticsEvent(
    AnalyticsConstants.EventType.EventVirtualPantryDelete,
    AnalyticsConstants.ViewType.VIRTUAL_PANTRY
)
