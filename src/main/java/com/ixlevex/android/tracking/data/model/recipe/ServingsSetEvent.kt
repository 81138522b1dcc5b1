/*
 * Analytics event for setting a recipe's servings on the recipe view; recipeId may be null.
 */
package com.ixlevex.android.tracking.data.model.recipe

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class ServingsSetEvent(
    val servings: Int,
    val defaultServings: Int,
    val recipeId: String?,
) :
    AnalyticsEvent(AnalyticsConstants.EventType.EventRecipeServingsSet, AnalyticsConstants.ViewType.RECIPE)
