/*
 * Wraps a user's collections, read from the userCollections JSON key; the list is empty when it is
 * built without arguments.
 */
package com.ixlevex.android.data.feature.collection.remote.model

import com.google.gson.annotations.SerializedName

data class CollectionsDto(
    @SerializedName("userCollections") var userCollections: List<CollectionDto> = listOf()
)
