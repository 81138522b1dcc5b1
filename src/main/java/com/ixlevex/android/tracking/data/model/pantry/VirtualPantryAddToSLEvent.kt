/*
 * Records whether a Virtual Pantry ingredient was added to the shopping list, always under the
 * Virtual Pantry view. It also carries the ingredient's category plus its expiring-soon, expired
 * and running-low flags, so the event captures the item's state.
 */
package com.ixlevex.android.tracking.data.model.pantry

import com.ixlevex.android.tracking.AnalyticsConstants.EventType
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class VirtualPantryAddToSLEvent(
    val ingredientName: String,
    val isAddedToShoppingList: Boolean,
    val virtualPantryCategory: VirtualPantryCategory,
    val isExpiringSoon: Boolean,
    val isExpired: Boolean,
    val isRunningLow: Boolean
) : AnalyticsEvent(EventType.EventVirtualPantryAddToSL, ViewType.VIRTUAL_PANTRY)
