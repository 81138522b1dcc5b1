/*
 * Bundles a recipe with its position and a total item count.
 */
package com.ixlevex.android.feature.ingredientrecognition.model

import com.ixlevex.android.data.feature.recipe.model.Recipe

data class OpenIrRecipeData(
  val recipe: Recipe,
  val position: Int,
  val totalItemCount: Int
)
