/*
 * Describes a meal plan record whose hyphenated JSON keys Gson maps onto camel-case fields; times
 * stay raw strings and the title may be null.
 */
package com.ixlevex.android.data.feature.mealplanner

import com.google.gson.annotations.SerializedName

data class MealPlanDto (
    val id: String,
    @SerializedName(value = "user-id") val userId: String,
    @SerializedName(value = "create-time") val createdTime: String,
    @SerializedName(value = "last-modified-time") val lastModified: String,
    val title: String?
)
