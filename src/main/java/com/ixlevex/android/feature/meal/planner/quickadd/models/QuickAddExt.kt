/*
 * Copies selection state onto carousel items from meal plan items that have the same recipeId.
 */
package com.ixlevex.android.feature.meal.planner.quickadd.models

/**
 * If several entries share a recipeId, each one is applied in turn and the last one wins. Items
 * with no match are left unchanged.
 */
fun List<QuickAddCarouselRecipeItemUI>.updateSelectionBasedOn(newList: List<QuickAddCarouselRecipeItemUI>) {
    forEach { carouselRecipeItem ->
        newList
            .filter { newListItem -> carouselRecipeItem.recipeId == newListItem.recipeId }
            .forEach { filteredItem -> carouselRecipeItem.updateSelectionFrom(filteredItem) }
    }
}

fun List<QuickAddCarouselRecipeItemUI>.deselectAll() {
    forEach { item ->
        item.deselect()
    }
}
