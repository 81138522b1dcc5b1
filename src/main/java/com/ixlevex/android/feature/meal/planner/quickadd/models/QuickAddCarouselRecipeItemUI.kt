/*
 * One recipe in a carousel, with observable selection and rating fields for data binding. Its
 * selection state can be copied from another item or cleared.
 */
package com.ixlevex.android.feature.meal.planner.quickadd.models

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import java.io.Serializable

class QuickAddCarouselRecipeItemUI(
    val recipeId: String,
    val recipeUUID: String,
    val servingSize: Int,
    val name: String,
    val imageUrl: String,
    val stableId: Long = recipeId.hashCode().toLong()
) : Serializable {

    var isGuided: Boolean = false
    var isInMealPlan: Boolean = false
    var isPro: Boolean = false
    var mealPlanItemId: String = ""
    var globalId: String = ""
    var contentId: String = ""
    var trackingId: String = ""
    var author: String = ""
    var localContentId: String = ""
    var localSourceArea: String = ""

    val isSelected: ObservableBoolean = ObservableBoolean(false)
    val reviewsRating: ObservableInt = ObservableInt()

    /**
     * This also takes the other item's mealPlanItemId, so a carousel copy of a planned recipe then
     * compares equal to the planned item.
     */
    fun updateSelectionFrom(mealPlanRecipe: QuickAddCarouselRecipeItemUI) {
        isSelected.set(mealPlanRecipe.isSelected.get())
        isInMealPlan = mealPlanRecipe.isInMealPlan
        mealPlanItemId = mealPlanRecipe.mealPlanItemId
    }

    /**
     * mealPlanItemId is kept, so equality with the planned item still holds after deselecting.
     */
    fun deselect() {
        isSelected.set(false)
        isInMealPlan = false
    }

    /**
     * Two items are equal when their recipeId and mealPlanItemId match, and other fields such as
     * selection are ignored.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as QuickAddCarouselRecipeItemUI

        return recipeId == other.recipeId &&
            mealPlanItemId == other.mealPlanItemId

    }
}
