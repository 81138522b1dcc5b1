/*
 * Enumerates three recipe list mapping kinds: new list, update only, new page.
 */
package com.ixlevex.android.feature.recipeslist.mapper

enum class RecipeListMappedType {
    RECIPE_LIST_NEW,
    RECIPE_LIST_UPDATE_ONLY,
    RECIPE_LIST_NEW_PAGE
}
