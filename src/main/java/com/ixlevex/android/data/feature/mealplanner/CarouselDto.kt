/*
 * Holds one named carousel and its feed items, with a type that may be null.
 */
package com.ixlevex.android.data.feature.mealplanner

import com.ixlevex.android.data.feature.recipe.remote.model.FeedDto

data class CarouselDto (
    val carouselName: String,
    val carouselId: String,
    val carouselType: String?,
    val feed : List<FeedDto>
)
