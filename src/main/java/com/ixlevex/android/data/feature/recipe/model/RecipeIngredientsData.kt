/*
 * Pairs a recipe's ingredient lines with pantry items keyed by string. Both fields are
 * reassignable vars.
 */
package com.ixlevex.android.data.feature.recipe.model

import com.ixlevex.android.data.feature.pantry.model.PantryItemModel
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto

data class RecipeIngredientsData (
    var ingredients: List<IngredientLinesDto>,
    var pantryIngredients: Map<String, PantryItemModel>,
)
