/*
 * Shows collection rows in a RecyclerView by binding each CollectionItemUi into an inflated
 * CollectionItemRowBinding, along with one selection handler and an optional swipe listener.
 * setItems swaps in a whole new list and rebinds every row. Stable IDs taken from each item's
 * collectionUrl let RecyclerView match rows across those refreshes.
 */
package com.ixlevex.android.feature.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.android.databinding.CollectionItemRowBinding
import com.ixlevex.android.feature.profile.listener.OnCollectionSelected
import com.ixlevex.android.feature.profile.model.CollectionItemUi
import com.ixlevex.android.view.SwipeLayout
import com.ixlevex.android.view.list.RecyclerBindingViewHolder

class CollectionsAdapter(val handler: OnCollectionSelected, val swipeListener: SwipeLayout.SwipeListener?) :
        RecyclerView.Adapter<RecyclerBindingViewHolder>() {

    private var collectionItemList: List<CollectionItemUi> = mutableListOf()

    init {
        setHasStableIds(true)
    }

    /**
     * The ID is the Int hash of collectionUrl widened to Long, so an item with the same URL keeps
     * its ID across setItems calls.
     */
    override fun getItemId(position: Int): Long {
        return collectionItemList[position].collectionUrl.hashCode().toLong()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerBindingViewHolder {
        val binding: CollectionItemRowBinding = CollectionItemRowBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return RecyclerBindingViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only builds holders around a
     * CollectionItemRowBinding. Every row gets the same handler and swipeListener instances.
     */
    override fun onBindViewHolder(holder: RecyclerBindingViewHolder, position: Int) {
        (holder.binding as CollectionItemRowBinding).viewModel = collectionItemList[position]
        (holder.binding as CollectionItemRowBinding).handler = handler
        (holder.binding as CollectionItemRowBinding).swipeListener = swipeListener
    }

    override fun getItemCount(): Int {
        return collectionItemList.size
    }

    /**
     * Stores the caller's list reference as is, with no copy. An empty list shows no rows.
     */
    fun setItems(list: List<CollectionItemUi>) {
        collectionItemList = list
        notifyDataSetChanged()
    }
}
