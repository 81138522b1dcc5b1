/*
 * Meal plan model whose creation and last-modified times are Dates.
 */
package com.ixlevex.android.data.feature.mealplanner.model

import java.util.Date

data class MealPlan(
    val id: String,
    val userId: String,
    val createdTime: Date,
    val lastModified: Date,
    val title: String)
