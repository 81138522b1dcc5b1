/*
 * Gson model grouping entry DTOs under a meal plan id that may be null.
 */
package com.ixlevex.android.data.feature.mealplanner

import com.google.gson.annotations.SerializedName

data class MealPlanRecipesItemDto(
    @SerializedName("meal-plan-id")
    val mealPlanId: String?,
    val items: List<MealPlanRecipeItemDto>
)
