/*
 * Carries one video recipe for the recipe grid, wrapping a VideoUIModel with title, image, source
 * and display flags; showRecipeDetails is an ObservableBoolean, so bound views follow changes to
 * it.
 */
package com.ixlevex.android.feature.recipeslist.model

import android.app.Application
import androidx.databinding.ObservableBoolean
import com.ixlevex.android.R
import com.ixlevex.android.feature.video.model.VideoUIModel

class VideoItemUI(
    val app: Application,
    val videoModel: VideoUIModel,
    val recipeId: String,
    val titleText: String,
    val resizableImageUrl: String,
    val profileName: String,
    val sourceDisplayName: String,
    val isYoutubeVideoRecipe: Boolean,
    val showRecipeDetails: ObservableBoolean,
    val localContentId: String,
    val localSourceArea: String,
    val isShowCategoryLabel: Boolean,
    override val recipeSourceFilter: String?
) : RecipeItemTypeUI {
    companion object {
        const val TAG = "RecipeItemUI"
    }

    /**
     * Derived from the recipe id's hash, so equal ids give equal itemIds, but distinct ids may
     * collide.
     */
    override val itemId: Long = recipeId.hashCode().toLong()
    val imageDefaultRes: Int = R.drawable.no_recipe_image_gradient

    override val gridViewType = GridViewType.VIDEO
}
