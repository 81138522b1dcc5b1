/*
 * Rebuilds a CollectionEntity from a UI collection item. The user, owner and picture values come
 * from the constructor, and the URL, name, count, image URL and pro flag come from the item.
 * Values the item lacks are filled with -1, -1, an empty string, false and an empty list.
 */
package com.ixlevex.android.feature.profile.model.mapper

import com.ixlevex.android.data.feature.collection.model.CollectionEntity
import com.ixlevex.android.feature.profile.model.CollectionItemUi
import io.reactivex.functions.Function

/**
 * Maps a collection item of the UI back to a data collection entity
 */
class CollectionItemUiToCollectionEntity(val userName: String,
                                         val ownerName: String,
                                         val profilePictureUrl: String) :
    Function<CollectionItemUi, CollectionEntity> {

  override fun apply(itemViewModel: CollectionItemUi): CollectionEntity {
    return CollectionEntity(itemViewModel.collectionUrl,
        itemViewModel.collectionName,
        -1,
        -1,
        "",
        itemViewModel.collectionCount,
        itemViewModel.imageUrl,
        false,
        userName,
        ownerName,
        profilePictureUrl,
        itemViewModel.isProCollection,
        ArrayList())
  }
}
