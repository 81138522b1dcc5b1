/*
 * Callback for a tap on a carousel's extra-recipes control, receiving the tapped carousel.
 */
package com.ixlevex.android.feature.meal.planner.quickadd.handlers

import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI

interface OnCarouselClickListener {
    fun onExtraRecipesClick(carouselItemUI: QuickAddCarouselItemUI)
}
