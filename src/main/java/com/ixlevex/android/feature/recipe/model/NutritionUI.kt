/*
 * Holds ready-to-display nutrition figures for one recipe. Each nutrient has text fields plus an
 * integer percentage. Defaults on every field allow a no-argument instance, which
 * NutritionViewModel uses before any recipe is applied.
 */
package com.ixlevex.android.feature.recipe.model

class NutritionUI(
    val caloriesCounter: String = "",
    val caloriesPercentage: Int = 0,
    val sodiumCounter: String = "",
    val sodiumGrams: String = "",
    val sodiumPercentage: Int = 0,
    val fatCounter: String = "",
    val fatGrams: String = "",
    val fatPercentage: Int = 0,
    val carbsCounter: String = "",
    val carbsGrams: String = "",
    val carbsPercentage: Int = 0,
    val fiberCounter: String = "",
    val fiberGrams: String = "",
    val fiberPercentage: Int = 0,
    val potassiumCounter: String = "",
    val potassiumGrams: String = "",
    val potassiumPercentage: Int = 0
)
