/*
 * Gson model pairing one meal plan id with its recipe DTOs.
 */
package com.ixlevex.android.data.feature.mealplanner

import com.google.gson.annotations.SerializedName

data class MealPlanRecipesDto(
    @SerializedName("meal-plan-id")
    val mealPlanId: String,
    val items: List<MealPlanRecipeDto>
)
