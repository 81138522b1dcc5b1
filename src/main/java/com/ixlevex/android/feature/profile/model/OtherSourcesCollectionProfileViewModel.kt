/*
 * Holds another user's collections for display and reports which one the user picks. The init
 * block maps the passed CollectionDto list into CollectionItemUi items through
 * OtherSourceCollectionListToVM, once, into an observable list the layout can bind to.
 * onItemSelected is the OnCollectionSelected callback and forwards the tapped item to
 * selectedItem.
 */
package com.ixlevex.android.feature.profile.model

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.AndroidViewModel
import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.profile.listener.OnCollectionSelected
import com.ixlevex.android.feature.profile.model.mapper.OtherSourceCollectionListToVM

class OtherSourcesCollectionProfileViewModel(
    context: Application,
    collections: ArrayList<CollectionDto>,
    val userName: String,
    val ownerName: String
) : AndroidViewModel(context), OnCollectionSelected {

    /**
     * This shadows the constructor parameter of the same name: in init, this.collections is this
     * observable list and the bare name is the DTO list.
     */
    val collections: ObservableList<CollectionItemUi> = ObservableArrayList()
    val selectedItem = SingleLiveEvent<CollectionItemUi>()

    init {
        this.collections.addAll(
            OtherSourceCollectionListToVM(context).apply(
                collections
            )
        )
    }

    /**
     * The parameter shadows the field, so the field needs this.
     */
    override fun onItemSelected(selectedItem: CollectionItemUi) {
        this.selectedItem.value = selectedItem
    }

}
