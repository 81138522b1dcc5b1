/*
 * Pairs a carousel id with a feed of extra recipes that may be null.
 */
package com.ixlevex.android.data.feature.mealplanner

import com.ixlevex.android.data.feature.recipe.remote.model.FeedDto

data class MealPlanExtraRecipesDto (
        val carouselId: String,
        val feed: List<FeedDto>?
)
