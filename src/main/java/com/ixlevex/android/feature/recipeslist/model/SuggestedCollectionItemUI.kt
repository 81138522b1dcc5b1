/*
 * Carries the data for one suggested-collection entry in the recipe grid: four nullable preview
 * images, an owner avatar with a drawable fallback, and title and name text.
 */
package com.ixlevex.android.feature.recipeslist.model

import com.ixlevex.android.R

class SuggestedCollectionItemUI(
        override val itemId: Long,
        override val recipeSourceFilter: String?,
        val imageOne: String?,
        val imageTwo: String?,
        val imageThree: String?,
        val imageFour: String?,
        val profileImage: String?,
        val fallbackProfilePic: Int = R.drawable.avatar_chef,
        val collectionTitle: String?,
        val collectionSubtitle: String?,
        val urlName: String,
        val userName: String,
        val collectionOwnerName: String?

) : RecipeItemTypeUI {

    /**
     * Fixed per class, so the grid picks this layout.
     */
    override val gridViewType = GridViewType.SUGGESTED_COLLECTION
}
