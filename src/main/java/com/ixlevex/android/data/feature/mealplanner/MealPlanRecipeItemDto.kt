/*
 * Gson model for one meal plan entry, whose JSON keys are hyphenated names taken from each
 * SerializedName annotation.
 */
package com.ixlevex.android.data.feature.mealplanner

import com.google.gson.annotations.SerializedName

data class MealPlanRecipeItemDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("recipe-id")
    val recipeId: String,
    @SerializedName("recipe-serving-size")
    val recipeServingSize: Int,
    @SerializedName("is-made")
    val isMade: Boolean,
    @SerializedName("item-type")
    val itemType: String = "recipe",
    @SerializedName("meal-plan-id")
    val mealPlanId: String?
)
