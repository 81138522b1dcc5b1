/*
 * Gson model that reads the "meal-plans" JSON array into plan DTOs.
 */
package com.ixlevex.android.data.feature.mealplanner

import com.google.gson.annotations.SerializedName

data class MealPlansDto(
    @SerializedName("meal-plans")
    val items: List<MealPlanDto>
)
