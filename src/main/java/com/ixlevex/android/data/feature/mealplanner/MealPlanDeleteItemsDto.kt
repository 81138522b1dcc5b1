/*
 * Request body naming one meal plan and the item ids to delete from it, written with hyphenated
 * JSON keys.
 */
package com.ixlevex.android.data.feature.mealplanner

import com.google.gson.annotations.SerializedName

data class MealPlanDeleteItemsDto(
        @SerializedName(value = "meal-plan-id") val mealPlanId: String,
        @SerializedName(value = "meal-plan-item-ids") val mealPlanItemIds: List<String>
)
