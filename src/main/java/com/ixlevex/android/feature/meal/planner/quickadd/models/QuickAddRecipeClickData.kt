/*
 * Holds one quick-add carousel recipe tap: carousel id and type, recipe, position, offset and an
 * optional collection URL.
 */
package com.ixlevex.android.feature.meal.planner.quickadd.models

data class QuickAddRecipeClickData(
    val carouselId: String,
    val selectedRecipeUI: QuickAddCarouselRecipeItemUI,
    val position: Int,
    val listOffset: Int,
    val carouselType: CarouselItemType,
    val collectionUrl: String? = null,
)
