/*
 * Analytics event for editing one pantry ingredient, recording which fields changed, the old and
 * new expiration dates, and the item's state flags.
 */
package com.ixlevex.android.tracking.data.model.pantry

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent
import java.util.Date

data class VirtualPantryEditEvent(
    val ingredientName: String,
    val category: String = "",
    val isExpirationDateEdited: Boolean = false,
    val isCategoryEdited: Boolean = false,
    val existingDate: Date = Date(),
    val editedDate: Date = Date(),
    val isExpired: Boolean,
    val isExpiringSoon: Boolean,
    val isRunningLow: Boolean,
    val virtualPantryCategory: VirtualPantryCategory
): AnalyticsEvent(
    AnalyticsConstants.EventType.EventVirtualPantryEdit,
    AnalyticsConstants.ViewType.VIRTUAL_PANTRY
)
