/*
 * Models one exploded-carousel entry for the recipes grid, holding its recipe, image, author,
 * rating and paywall data. When feature access changes, the recipe access mapper checks the item's
 * paywall features against the new state. The result is stored in an observable flag, so bound
 * views can react without the item being rebuilt.
 */
package com.ixlevex.android.feature.recipeslist.model

import androidx.databinding.ObservableBoolean
import com.ixlevex.android.R
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.ProFeature
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess
import com.ixlevex.android.data.feature.recipe.model.RecipeType
import com.ixlevex.android.feature.recipeslist.mapper.RecipeFeatureAccessMapper

/**
 * The Exploded carousel item that contains the guided cook UI
 */
class GuidedItemUI(
  val id: String,
  val recipeId: String,
  val recipeType: RecipeType,
  val itemTitle: String,
  val relatedContent: String?,
  val imageUrl: String?,
  val contentId: String?,
  val localContentId: String,
  val localSourceArea: String,
  val author: String?,
  val imageDefaultRes: Int = R.drawable.no_recipe_image_gradient,
  val isConnectedIndicatorVisible: Boolean,
  val isProRecipe: Boolean = false,
  val isGuided: Boolean = false,
  val isPromoted: Boolean = false,
  val rating: Int,
  val paywallAccessType: List<ProFeature>,
  private val recipeAccessMapper: RecipeFeatureAccessMapper,
  override val itemId: Long,
  override val recipeSourceFilter: String?
) : RecipeItemTypeUI {
  /**
   * ObservableBoolean starts as false, so the item is unlocked until onFeatureAccessChanged first
   * runs; observers are notified on each set.
   */
  val isPaywallLocked: ObservableBoolean = ObservableBoolean()

  /**
   * Constant, so every instance is laid out as an exploded carousel cell.
   */
  override val gridViewType: GridViewType
    get() = GridViewType.EXPLODED_CAROUSEL

  override fun onFeatureAccessChanged(featureState: FeaturesAccess) {
    YLog.debug("PaywallVMFeatureDelegate", "onFeatureAccessChanged: $featureState")
    // Gives the mapper this item's own paywall feature list and the latest access state; the
    // Boolean it returns becomes the lock flag.
    val isPaywallLock = recipeAccessMapper.apply(paywallAccessType, featureState)
    isPaywallLocked.set(isPaywallLock)
  }
}
