/*
 * A carousel row for the UI, holding its recipe items in an observable list so that bound views
 * see changes.
 */
package com.ixlevex.android.feature.meal.planner.quickadd.models

import androidx.databinding.ObservableArrayList
import java.io.Serializable

class QuickAddCarouselItemUI(
    val id: String,
    val type: CarouselItemType,
    val stableId: Long = id.hashCode().toLong()
) : Serializable {

    var orderInList: Int = 0

    var viewName: String = ""

    var name: String = ""

    val recipeItems: ObservableArrayList<QuickAddCarouselRecipeItemUI> = ObservableArrayList()

    fun selectRecipesBasedOn(mealPlanRecipeItems: List<QuickAddCarouselRecipeItemUI>) {
        recipeItems.updateSelectionBasedOn(mealPlanRecipeItems)
    }

    /**
     * Only recipes that are both selected and in the meal plan are reset, so selected items not
     * yet in the plan stay selected.
     */
    fun deselectRecipes() {
        recipeItems
            .filter { it.isSelected.get() && it.isInMealPlan }
            .forEach { it.deselect() }
    }
}
