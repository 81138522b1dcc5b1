/*
 * Pantry-ready toggle, plus the ingredient names the pantry filter holds.
 */
package com.ixlevex.android.data.feature.search.model

data class PantryFilter(
  var isPantryReadyEnabled: Boolean,
  val pantryIngredients: MutableList<String>
)
