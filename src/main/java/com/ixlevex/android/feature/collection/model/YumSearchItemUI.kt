/*
 * Holds one recipe search result row, pairing the Recipe with its display values and its position
 * in the list.
 */
package com.ixlevex.android.feature.collection.model

import com.ixlevex.android.data.feature.recipe.model.Recipe

data class YumSearchItemUI(
        val background: Int,

        val recipeId: String,
        val recipeName: String,
        val collections: String,
        val imageUrl: String,
        val recipePosition: Int,
        val recipe: Recipe
)
