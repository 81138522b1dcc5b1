/*
 * Bundles a selected grid item with its analytics context; only the source filter can be
 * reassigned, and the position defaults to zero.
 */
package com.ixlevex.android.feature.recipeslist.model

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData

data class GridItemSelectedEvent(
    val recipe: RecipeItemTypeUI,
    val viewType: AnalyticsConstants.ViewType,
    val proAnalyticsData: ProAnalyticsData? = null,
    var recipeSourceFilter: String?,
    val trackingClickType: String? = null,
    val itemPosition: Int = 0
)
