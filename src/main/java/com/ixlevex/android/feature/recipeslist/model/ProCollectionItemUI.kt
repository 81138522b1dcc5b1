/*
 * Holds the display data for one pro collection card. Text fields default to empty strings. The
 * first and last flags mark the card's position in the carousel.
 */
package com.ixlevex.android.feature.recipeslist.model

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess

/**
 * Class representing item view in the pro collections carousel/list.
 */
class ProCollectionItemUI(
  override val itemId: Long,
  override val recipeSourceFilter: String?,
  val id: String = "",
  val ownerName: String = "",
  val ownerImageUrl: String = "",
  val collectionName: String = "",
  val collectionImageUrl: String = "",
  val recipeCount: Int,
  val userName: String = "",
  val collectionUrl: String = "",
  val flag: String = "",
  val flagVisible: Boolean = false,
  val isFirstItem: Boolean = false,
  val isLastItem: Boolean = false
) : RecipeItemTypeUI {

  /**
   * Constant, so every instance is routed to the pro collection cell.
   */
  override val gridViewType: GridViewType
    get() = GridViewType.PRO_COLLECTION

  /**
   * Only logs the new access state; unlike the guided item, no lock flag is kept here.
   */
  override fun onFeatureAccessChanged(access: FeaturesAccess) {
    YLog.debug("PaywallVMFeatureDelegate", "onFeatureAccessChanged: $access")
  }
}
