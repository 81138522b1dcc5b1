/*
 * Callbacks for tapping a collection or the add-collection entry, plus the done action inherited
 * from EditTextBinding.OnDoneListener.
 */
package com.ixlevex.android.feature.collection.model

import com.ixlevex.android.view.binding.EditTextBinding

interface CollectionDrawerListener : EditTextBinding.OnDoneListener {
    fun onCollectionSelected(collection: CollectionDrawerItemUI.CollectionUI)

    fun onCreateNewCollectionSelected(collection: CollectionDrawerItemUI.AddCollectionUI)
}
