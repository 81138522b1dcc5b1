/*
 * Callbacks for taps inside a carousel, one to open a recipe and one to add it. Each receives both
 * the carousel and the recipe item, so a handler knows which carousel the tap came from.
 */
package com.ixlevex.android.feature.meal.planner.quickadd.handlers

import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI

interface OnCarouselRecipeClickListener {
    fun onRecipeClick(selectedCarouselUI: QuickAddCarouselItemUI, selectedItemUI: QuickAddCarouselRecipeItemUI)
    fun onAddRecipeClick(selectedCarouselUI: QuickAddCarouselItemUI, selectedRecipeUI: QuickAddCarouselRecipeItemUI)
}
