/*
 * Callback that receives a set of collection URL strings when collections change.
 */
package com.ixlevex.android.data.feature.collection

interface CollectionUpdatesListener {
    fun onCollectionChanged(collectionUrl: Set<String>)
}
