/*
 * Collects what a recipe grid host must supply: analytics view type and screen info, item
 * selection and pro tracking come through the parent interfaces, plus list reload, an
 * authentication check and callbacks for source selection and new collections. Three display
 * switches have defaults: the filter menu is hidden, categories are shown and items are swipeable.
 */
package com.ixlevex.android.feature.recipeslist.model

import android.util.SparseBooleanArray
import com.ixlevex.android.feature.recipe.model.MoreRecipesType
import com.ixlevex.android.feature.recipeslist.RecipeListFeature
import com.ixlevex.android.feature.recipeslist.binding.RecipeListBinding
import com.ixlevex.android.feature.recipeslist.listener.OnRecipeItemSelected
import com.ixlevex.android.tracking.AnalyticsViewType
import com.ixlevex.android.tracking.data.model.pro.ProTrackingDelegate
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo
import java.util.ArrayList

interface RecipesGridHandler : AnalyticsViewType, YAnalyticsScreenInfo, OnRecipeItemSelected,
  ProTrackingDelegate {

  fun isFilterMenuShown()= false
  fun isShowCategory(): Boolean = true
  fun isItemSwipeable(): Boolean = true
  fun reloadList()
  fun isAuthenticated(): Boolean
  fun onRecipeSourceSelected(recipe:RecipeItemTypeUI)
  fun onNewCollectionAdded()

  /**
   * Mutable Int lists owned by the host, kept separately for the start and finish overlays.
   */
  val trackedRecipeScheduleStartOverlay: ArrayList<Int>
  val trackedRecipeScheduleFinishOverlay: ArrayList<Int>
  val chosenVideoListener: RecipeListBinding.ChosenVideoListener
  val cardImpressionsMap: SparseBooleanArray
  val listFeatureType: RecipeListFeature
  val runMode: MoreRecipesType
}
