/*
 * Records which recommended ingredients were shown, as an impression event in a view the caller
 * picks.
 */
package com.ixlevex.android.tracking.data.model.pantry

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * ingredients holds the names reported for this one impression.
 */
data class VirtualPantryRecommendedIngredientImpression(
    val viewType: AnalyticsConstants.ViewType,
    val ingredients: List<String>
) : AnalyticsEvent(
    AnalyticsConstants.EventType.EventPantryRecommendedIngredientImpression,
    viewType
)
