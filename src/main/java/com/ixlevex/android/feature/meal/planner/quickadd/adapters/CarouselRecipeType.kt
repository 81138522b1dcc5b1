/*
 * Chooses which card layout the recipe carousel adapter inflates.
 */
package com.ixlevex.android.feature.meal.planner.quickadd.adapters

enum class CarouselRecipeType {
    NORMAL,
    EXTENDED
}
