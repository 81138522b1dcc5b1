/*
 * Holds a collection list and an optional error, both empty by default.
 */
package com.ixlevex.android.data.feature.collection.model

data class CollectionsAndError(
    val collection: List<CollectionEntity> = mutableListOf(),
    val throwable: Throwable? = null)
