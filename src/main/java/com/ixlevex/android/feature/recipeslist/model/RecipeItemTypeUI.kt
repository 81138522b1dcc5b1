/*
 * Common contract for grid items: each exposes an id, a source filter and its cell type.
 */
package com.ixlevex.android.feature.recipeslist.model

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess

/***
Interface representing the UI for recipeList grid views
 ***/
interface RecipeItemTypeUI {
  /**
   * The default only logs the access state; GuidedItemUI overrides it to update its lock flag.
   */
  fun onFeatureAccessChanged(featureState: FeaturesAccess) {
    YLog.debug("PaywallVMFeatureDelegate", "onFeatureAccessChanged: $featureState")
  }
  val itemId: Long
  val recipeSourceFilter: String?
  val gridViewType: GridViewType
}
