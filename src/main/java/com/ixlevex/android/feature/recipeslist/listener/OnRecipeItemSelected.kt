package com.ixlevex.android.feature.recipeslist.listener

import com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI

/**
  Interface to display the recipe on a detail view.
 */
interface OnRecipeItemSelected {
    /**
     * When recipe item is clicked
     * @param recipe Recipe
     */
    fun onRecipeSelected(recipe: RecipeItemTypeUI)

    /**
     * When recipe item is clicked
     * @param recipe Recipe
     */
    fun onItemSelected(recipe: RecipeItemTypeUI, trackingClickType: String? = null)
}
