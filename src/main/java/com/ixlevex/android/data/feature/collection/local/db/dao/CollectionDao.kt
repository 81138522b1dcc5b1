/*
 * Storage contract for collection rows, each addressed by its collection URL. Only the list query
 * and the recipe-count updates return Rx types; the other calls return directly, so callers choose
 * the thread.
 */
package com.ixlevex.android.data.feature.collection.local.db.dao

import com.ixlevex.android.data.feature.collection.model.CollectionEntity

import io.reactivex.Completable
import io.reactivex.Single

interface CollectionDao {

    fun getAllCollections(sortColumn: String): Single<List<CollectionEntity>>

    fun getCollection(collectionURL: String): CollectionEntity?

    fun addCollection(collection: CollectionEntity)

    /**
     * Takes both the old URL and a new one, so a rename can also change the row's URL.
     */
    fun updateCollectionName(oldCollectionUrl: String, newCollectionName: String, newCollectionUrl: String, newCollectionDescription: String)

    fun deleteCollection(collectionUrl: String)

    fun incrementRecipesCount(collectionURL: String): Completable

    fun decrementRecipesCount(collectionURL: String): Completable

    fun deleteAllCollections()

    fun updateCollections(collections: List<CollectionEntity>)
}
