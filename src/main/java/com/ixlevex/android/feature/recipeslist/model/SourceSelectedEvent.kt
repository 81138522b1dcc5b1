/*
 * Immutable event carrying a profile name, a recipe id and a pro chef flag.
 */
package com.ixlevex.android.feature.recipeslist.model

data class SourceSelectedEvent(
  val profileName: String,
  val recipeId: String,
  val isProChef: Boolean
)
