/*
 * Holds one search suggestion, with an optional image URL and a recipe URL that defaults to empty;
 * its string form is only the text.
 */
package com.ixlevex.android.feature.search.model

data class SuggestionsItemUI(
  val imageUrl: String?,
  val text: String,
  val recipeUrl: String = ""
) {
  override fun toString(): String {
    return text
  }
}
