/*
 * Builds an ArticleItemUI from a Recipe. Missing text fields become empty strings, sourceRecipeUrl
 * stays nullable, and the item is shown as promoted only when a brand is present.
 */
package com.ixlevex.android.feature.recipeslist.mapper

import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.feature.recipeslist.model.ArticleItemUI

import io.reactivex.functions.Function

class RecipeToArticleItemUIMapper : Function<Recipe, ArticleItemUI> {

  override fun apply(recipe: Recipe): ArticleItemUI {
    with(recipe) {
      return ArticleItemUI(
        recipeId = id,
        titleText = name,
        sourceDisplayName = source?.sourceDisplayName ?: "",
        resizableImageUrl = resizableImageUrl ?: "",
        isPromoted = isPromoted && brand != null,
        brandAdLogoUrl = brand?.adLogoUrl ?: "",
        sourceRecipeUrl = source?.sourceRecipeUrl,
        recipeSourceFilter = currentGroup
      )
    }
  }
}
