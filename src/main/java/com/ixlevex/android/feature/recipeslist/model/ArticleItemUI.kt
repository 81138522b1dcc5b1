/*
 * Holds the display data for an article card in the recipe grid.
 */
package com.ixlevex.android.feature.recipeslist.model

import com.ixlevex.android.R
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess
import com.ixlevex.android.tracking.data.model.TrackingData

class ArticleItemUI(
    val recipeId: String,
    val titleText: String,
    val sourceDisplayName: String,
    val resizableImageUrl: String,
    val isPromoted: Boolean,
    val brandAdLogoUrl: String?,
    val sourceRecipeUrl: String?,
    override val recipeSourceFilter: String?,
): RecipeItemTypeUI {

    companion object {
        const val TAG = "ArticleItemUI"
    }

    /**
     * Stays null until assigned after construction.
     */
    var trackingData: TrackingData? = null

    val imageDefaultRes = R.drawable.no_recipe_image_gradient

    /**
     * Computed once from the hash of recipeId, so two articles with the same recipeId share an
     * item id.
     */
    override val itemId: Long = recipeId.hashCode().toLong()

    override fun onFeatureAccessChanged(access: FeaturesAccess) {
        super.onFeatureAccessChanged(access)
    }

    /**
     * Always reports ARTICLE, whatever the data.
     */
    override val gridViewType get() = GridViewType.ARTICLE
}
