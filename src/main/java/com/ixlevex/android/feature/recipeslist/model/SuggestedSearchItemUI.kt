/*
 * Carries one suggested-search grid entry; all fields but itemId have defaults, and
 * imageDefaultRes names a fallback drawable.
 */
package com.ixlevex.android.feature.recipeslist.model

import com.ixlevex.android.R

class SuggestedSearchItemUI(
    override val itemId: Long,
    override val recipeSourceFilter: String? = null,
    val searchQuery: String = "",
    val imageUrl: String = "",
    val title: String = ""
) : RecipeItemTypeUI {
    override val gridViewType = GridViewType.SUGGESTED_SEARCH
    val imageDefaultRes: Int = R.drawable.no_recipe_image_gradient

}
