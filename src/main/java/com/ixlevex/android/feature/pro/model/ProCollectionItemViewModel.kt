/*
 * Holds display data for one pro collection list item; recipeCount must be supplied, and every
 * other field defaults to empty or false.
 */
package com.ixlevex.android.feature.pro.model

class ProCollectionItemViewModel(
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
)
