/*
 * Holds a single count, deleted, of removed meal-plan recipes.
 */
package com.ixlevex.android.data.feature.mealplanner

data class MealPlanDeletedRecipesDto(
    val deleted: Int
)
