/*
 * Mutable counts of a recipe's ingredients and pantry matches, starting at 0.
 */
package com.ixlevex.android.data.feature.search.local.model

data class RecipeIngredientData(
        var pantryMatchingIngredientsCount: Int = 0,
        var recipeAllIngredientsCount: Int = 0
)
