/*
 * Holds recipe ingredient lines together with pantry items in a String-keyed map.
 */
package com.ixlevex.android.feature.recipe

import com.ixlevex.android.data.feature.pantry.model.PantryItemModel
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto

data class RecipeIngredientsData(
    var ingredients: List<IngredientLinesDto>, var pantryIngredients: Map<String, PantryItemModel>
)
