/*
 * Enumerates the recipe list variants, one constant per feature context.
 */
package com.ixlevex.android.feature.recipeslist

enum class RecipeListFeature {
    HOME,
    SEARCH,
    COLLECTION,
    OTHERS_PROFILE,
    RECIPES_MORE,
    EXPLORE_CATEGORY,
    PRO_RECIPE_COLLECTION
}
