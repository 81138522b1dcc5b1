/*
 * Turns a CollectionsAndError result into UI collection items for the listing view model. An error
 * in the result is first passed to the view model, but the result's list is still mapped
 * afterwards. Each entity becomes an item carrying its list index, a fallback drawable chosen by
 * matching its name against localized default collection names, and a swipe state restored from
 * the view model's swipedItem. As an RxJava Function it runs wherever the stream applies it.
 */
package com.ixlevex.android.feature.profile.model.mapper

import android.content.Context
import com.ixlevex.android.R
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.collection.model.CollectionEntity
import com.ixlevex.android.data.feature.collection.model.CollectionsAndError
import com.ixlevex.android.feature.profile.model.CollectionItemUi
import com.ixlevex.android.feature.profile.model.CollectionListingViewModel
import io.reactivex.functions.Function

/**
 * Presentation VM mapper that receives a list of data collections of the user
 */
class CollectionEntitiesToCollectionsUiMapper(val context: Context,
                                              val viewModel: CollectionListingViewModel) :
    Function<CollectionsAndError, List<CollectionItemUi>> {

  /**
   * Parallel to defaultCollectionsName: the name at index i selects the drawable at index i, so
   * both arrays must keep the same order and length.
   */
  private val defaultCollectionsIds = intArrayOf(R.drawable.collections_default_breakfast,
      R.drawable.collections_default_desserts,
      R.drawable.collections_default_drinks,
      R.drawable.collections_default_dinners,
      R.drawable.collections_default_sides)

  private val defaultCollectionsName = intArrayOf(R.string.collections_default_breakfasts,
      R.string.collections_default_desserts,
      R.string.collections_default_drinks,
      R.string.collections_default_dinners,
      R.string.collections_default_sides)

  private val yLog: YLog = YLog.getLogger(this)

  override fun apply(collectionsAndError: CollectionsAndError): List<CollectionItemUi> {

    if (collectionsAndError.throwable != null) {
      // Mapping continues after the error is reported, so the view model may get both an error and
      // a list built from whatever the result holds.
      viewModel.onReceiveUserCollectionError(collectionsAndError.throwable)
    }

    val collectionList = collectionsAndError.collection

    yLog.d("onReceiveUserCollections collectionList: " + collectionList.size)
    val itemUis = ArrayList<CollectionItemUi>()

    collectionList.forEachIndexed { index, collectionEntity ->
      val urlName = collectionEntity.collectionUrl
      val numberRecipes = collectionEntity.collectionCount
      val imageUrl = collectionEntity.collectionCoverImageUrl
      val fallBackImage = imageFallback(collectionEntity)
      val name = collectionEntity.collectionName
      val isProCollection = collectionEntity.isProCollection
      // Swiping is enabled only for the user's own collections, and never for the one whose URL is
      // "all-yums", even if it is owned.
      val isOwnCollection = collectionEntity.isOwnCollection
          && collectionEntity.collectionUrl != "all-yums"

      val newItem = CollectionItemUi(urlName, numberRecipes, imageUrl, fallBackImage, name,
          isProCollection, isSwipeEnabled = isOwnCollection, itemPosition = index)
      // The row whose URL equals the previously swiped item's is reopened, and swipedItem is
      // pointed at the new instance so later actions use the current list. Every other row is
      // explicitly closed.
      if (viewModel.swipedItem?.collectionUrl == collectionEntity.collectionUrl) {
        newItem.openSwipe()
        viewModel.swipedItem = newItem
      } else {
        newItem.closeSwipe()
      }
      itemUis.add(newItem)
    }
    return itemUis
  }

  private fun imageFallback(collectionEntity: CollectionEntity): Int {
    // Default drawables are considered only when the cover URL is empty. For example, an empty URL
    // with a name equal to the localized breakfasts string gives collections_default_breakfast. A
    // non-empty URL or an unmatched name gives collections_default_image.
    if (collectionEntity.collectionCoverImageUrl.isEmpty()) {
      for (i in defaultCollectionsName.indices) {
        if (collectionEntity.collectionName == context.resources.getString(defaultCollectionsName[i])) {
          return defaultCollectionsIds[i]
        }
      }
    }
    return R.drawable.collections_default_image
  }
}
