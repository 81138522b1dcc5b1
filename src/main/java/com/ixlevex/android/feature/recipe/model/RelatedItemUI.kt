/*
 * RelatedItemUI is one card in the related-recipes and more-from-author carousels. It carries the
 * recipe fields the card shows, plus the recipe it was found for. It also keeps an observable
 * paywall lock flag. The owning view model pushes each feature-access change into the item. The
 * item then recomputes that flag from its required pro features through the shared
 * RecipeFeatureAccessMapper.
 */
package com.ixlevex.android.feature.recipe.model

import androidx.databinding.ObservableBoolean
import com.ixlevex.android.R
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.ProFeature
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.feature.recipe.model.RecipeType
import com.ixlevex.android.feature.recipeslist.mapper.RecipeFeatureAccessMapper
import com.ixlevex.android.feature.recipeslist.model.GridViewType
import com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI

class RelatedItemUI(
    val id: String,
    val recipeType: RecipeType,
    val itemTitle: String,
    val imageUrl: String?,
    val contentId: String?,
    val localContentId: String?,
    val localSourceArea: String,
    val imageDefaultRes: Int = R.drawable.no_recipe_image_gradient,
    val isConnectedIndicatorVisible: Boolean,
    val isPromoted: Boolean,
    val isURBIndicatorVisible: Boolean,
    val isTypeIndicatorVisible: Boolean,
    val typeImageSrc: Int,
    val rating: Int,
    val paywallAccessType: List<ProFeature>,
    val uiSourceType: Int,
    val module: String,
    val recipe: Recipe,
    val relatedToRecipe: Recipe,
    val recipeAccessMapper: RecipeFeatureAccessMapper,
    override val itemId: Long,
    override val recipeSourceFilter: String?,
) : RecipeItemTypeUI {

    /**
     * Starts false and changes only when onFeatureAccessChanged runs, so an item stays unlocked
     * until the first feature state arrives.
     */
    val isPaywallLocked = ObservableBoolean()

    override fun onFeatureAccessChanged(featureState: FeaturesAccess) {
        YLog.debug("PaywallVMFeatureDelegate", "onFeatureAccessChanged: $featureState")
        // The mapper combines this item's required pro features with the current feature state,
        // and the Boolean it returns becomes the lock flag that bound views observe.
        isPaywallLocked.set(recipeAccessMapper.apply(paywallAccessType, featureState))
    }

    /**
     * Fixed for every item, whatever its recipeType or uiSourceType.
     */
    override val gridViewType: GridViewType get() = GridViewType.EXPLODED_CAROUSEL
}
