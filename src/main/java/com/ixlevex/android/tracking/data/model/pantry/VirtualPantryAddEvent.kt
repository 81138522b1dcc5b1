/*
 * Records items added to the Virtual Pantry, tagged with how they were added and on which screen
 * type; vpScreen is also passed up as the event's view type. Both ingredient lists default to
 * empty, so callers can supply detailed ingredients, plain names, or neither.
 */
package com.ixlevex.android.tracking.data.model.pantry

import com.ixlevex.android.tracking.AnalyticsConstants.EventType
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class VirtualPantryAddEvent(
    val vpScreen: ViewType,
    val addType: VPAddType,
    val vpScreenType: VPScreenType,
    val ingredients: List<VirtualPantryIngredient> = emptyList(),
    val ingredientsNames: List<String> = emptyList()
) : AnalyticsEvent(EventType.EventVirtualPantryAdd, vpScreen)
