package com.ixlevex.android.feature.profile.model.mapper

import com.ixlevex.android.data.feature.collection.model.CollectionEntity
import com.ixlevex.android.feature.recipeslist.model.ProCollectionItemUI
import io.reactivex.functions.Function

/**
 * Maps a pro collection item of the UI to a data collection entity
 */
class ProCollectionItemVMToCollectionEntity() :
    Function<ProCollectionItemUI, CollectionEntity> {

  override fun apply(itemUI: ProCollectionItemUI): CollectionEntity {

    // Same placeholders as the other item mapper (-1, -1, empty string, false, empty list); the
    // pro flag is always true.
    return CollectionEntity(itemUI.collectionUrl, itemUI.collectionName, -1, -1, "", itemUI.recipeCount, itemUI.collectionImageUrl, false, itemUI.userName, itemUI.ownerName, itemUI.ownerImageUrl, true, ArrayList())
  }
}
