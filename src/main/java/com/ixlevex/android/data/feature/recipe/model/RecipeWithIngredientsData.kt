/*
 * Bundles a recipe with its ingredient and pantry data.
 */
package com.ixlevex.android.data.feature.recipe.model

data class RecipeWithIngredientsData(
    val recipe : Recipe,
    val ingredients : RecipeIngredientsData
)
