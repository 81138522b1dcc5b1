/*
 * Maps a free-text sort option to a CollectionsSortEnum by case-insensitive substring match,
 * testing name, then create, then lastmodified; anything else falls back to last modified.
 */
package com.ixlevex.android.data.feature.collection.mapper

import com.ixlevex.android.data.feature.collection.model.CollectionsSortEnum

import io.reactivex.functions.Function

class MapToCollectionSortOptionApi : Function<String, CollectionsSortEnum> {

    override fun apply(sortOption: String): CollectionsSortEnum {
        var sort: CollectionsSortEnum = CollectionsSortEnum.COLLECTION_LAST_MODIFIED

        // Order matters here: an option containing both "create" and "name" maps to
        // COLLECTION_NAME.
        if (sortOption.lowercase().contains("name")) {
            sort = CollectionsSortEnum.COLLECTION_NAME
        } else if (sortOption.lowercase().contains("create")) {
            sort = CollectionsSortEnum.COLLECTION_CREATED
        } else if (sortOption.lowercase().contains("lastmodified")) {
            sort = CollectionsSortEnum.COLLECTION_LAST_MODIFIED
        }

        return sort
    }

}
