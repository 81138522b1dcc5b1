/*
 * Maps one meal-plan item from hyphenated JSON keys, linking a recipe to its plan with a serving
 * size and a made flag.
 */
package com.ixlevex.android.data.feature.mealplanner

import com.google.gson.annotations.SerializedName
import com.ixlevex.android.data.feature.recipe.remote.model.FeedDto
import java.util.Date

data class MealPlanRecipeDto (
        @SerializedName(value = "id") val id: String,
        @SerializedName(value = "recipe-id") val recipeId: String,
        @SerializedName(value = "recipe-serving-size") val recipeServingSize: Int,
        @SerializedName(value = "meal-plan-id") val mealPlanId: String ,
        @SerializedName(value = "is-made") val isMade: Boolean,
        @SerializedName(value = "item-type") val itemType: String,
        @SerializedName(value = "create-time") val createTime: Date?,
        @SerializedName(value = "last-modified-time") val modifiedTime: Date?,
        @SerializedName(value = "recipe-data") val recipes: List<FeedDto>?
)
