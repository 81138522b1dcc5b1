/*
 * Carries one suggested-source grid entry: owner details and three preview images defaulting to
 * empty strings, plus a string id beside the numeric itemId.
 */
package com.ixlevex.android.feature.recipeslist.model

class SuggestedSourceItemUI(
    val id: String = "",
    override val itemId: Long,
    override val recipeSourceFilter: String?,
    val ownerName: String = "",
    val profileName: String = "",
    val ownerImageUrl: String = "",
    val imageOne: String = "",
    val imageTwo: String = "",
    val imageThree: String = ""
) : RecipeItemTypeUI {

    override val gridViewType = GridViewType.SUGGESTED_SOURCE
}
