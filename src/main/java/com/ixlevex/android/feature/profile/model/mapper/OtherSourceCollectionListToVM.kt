/*
 * Maps another source's collection DTOs into UI collection items, skipping any whose totalCount is
 * zero. Each item takes the first recipe entry as its image URL, rewritten to https when it starts
 * with "http:". A missing URL, name or image becomes an empty string. Every item gets the generic
 * default drawable and has swiping disabled.
 */
package com.ixlevex.android.feature.profile.model.mapper

import android.content.Context
import com.ixlevex.android.R
import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto
import com.ixlevex.android.feature.profile.model.CollectionItemUi
import io.reactivex.functions.Function

/**
 * Presentation VM mapper that receives a list of data collections of the user
 */
class OtherSourceCollectionListToVM(val context: Context) : Function<List<CollectionDto>, List<CollectionItemUi>> {
  override fun apply(collectionDtos: List<CollectionDto>): List<CollectionItemUi> {
    val collectionItemUis = ArrayList<CollectionItemUi>()
    // itemPosition is the index in the input list, so skipped DTOs leave gaps: counts 3, 0, 5
    // yield positions 0 and 2.
    collectionDtos.forEachIndexed { index, collectionDto ->
      if (collectionDto.totalCount != 0) {
        var imageUrl = if (collectionDto.recipes == null || collectionDto.recipes!!.isEmpty()) ""
        else collectionDto.recipes!![0]?:""
        if (imageUrl.startsWith("http:")) {
          imageUrl = imageUrl.replace("http:", "https:")
        }
        val urlName = collectionDto.urlName?:""
        val collectionName = collectionDto.name?:""
        val isProCollection = collectionDto.proCollection
        collectionItemUis.add(CollectionItemUi(urlName,
            collectionDto.totalCount.toInt(),
            imageUrl,
            R.drawable.collections_default_image,
            collectionName,
            isProCollection,
            false,
            itemPosition = index))
      }
    }
    return collectionItemUis
  }
}
