/*
 * Feeds a drawer list that mixes AddCollectionUI header rows with CollectionUI rows. setItems
 * replaces the whole list and rebinds every row. The view type of each row is its layout resource
 * id, and onCreateViewHolder maps that id back to the binding class. onBindViewHolder gives every
 * row its view model and the one shared listener. Call setListener before setItems: rows bound
 * before the listener is set keep a null listener until they are rebound.
 */
package com.ixlevex.android.feature.collection.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.ixlevex.android.R
import com.ixlevex.android.databinding.CompactAddCollectionHeaderviewBinding
import com.ixlevex.android.databinding.CompactCollectionRowBinding
import com.ixlevex.android.feature.collection.model.CollectionDrawerItemUI
import com.ixlevex.android.feature.collection.model.CollectionDrawerListener
import com.ixlevex.android.view.binding.KeyboardBinding

class CollectionsDrawerAdapter :
        RecyclerView.Adapter<CollectionsDrawerAdapter.CollectionDrawerViewHolder>() {
    /**
     * Holds the caller's list reference; setItems replaces it and nothing here changes it.
     */
    private var collections: List<CollectionDrawerItemUI> = emptyList()

    private var listener: CollectionDrawerListener? = null

    init {
        // Stable ids let RecyclerView match rows to existing views by id after
        // notifyDataSetChanged.
        setHasStableIds(true)
    }

    /**
     * The id is the hash of the header's id or of the collection's name. Two collections with the
     * same name get the same id, and so does any pair whose strings have equal hashes.
     */
    override fun getItemId(position: Int): Long {
        val item = collections[position]

        return when(item) {
            is CollectionDrawerItemUI.AddCollectionUI -> {
                item.id.hashCode().toLong()
            }
            is CollectionDrawerItemUI.CollectionUI -> {
                item.collectionName.hashCode().toLong()
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: CollectionDrawerViewHolder) {
        // A header binding is only created for an AddCollectionUI, and the cast below expects that
        // item at index 0; any other item there throws ClassCastException. When the header scrolls
        // out, its keyboard flag is cleared and the keyboard is hidden for its text field, so the
        // keyboard does not stay open.
        if (holder.binding is CompactAddCollectionHeaderviewBinding && collections.isNotEmpty()) {
            val firstItem = collections[0] as CollectionDrawerItemUI.AddCollectionUI
            firstItem.isShowKeyboard.set(false)
            KeyboardBinding.setIsHideKeyboard(
                    holder.binding.addCollectionText, true)
        }

        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Returning the layout id means no separate view-type constants are needed; onCreateViewHolder
     * switches on the same ids.
     */
    override fun getItemViewType(position: Int): Int {
        val item = collections[position]

        return when (item) {
            is CollectionDrawerItemUI.AddCollectionUI -> R.layout.compact_add_collection_headerview
            is CollectionDrawerItemUI.CollectionUI -> R.layout.compact_collection_row
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionDrawerViewHolder {
        return when (viewType) {
            R.layout.compact_add_collection_headerview -> {
                CollectionDrawerViewHolder(
                        CompactAddCollectionHeaderviewBinding.inflate(
                                LayoutInflater.from(parent.context),parent, false))
            }
            // Any view type other than these two layout ids throws in the else branch below.
            R.layout.compact_collection_row -> {
                CollectionDrawerViewHolder(
                        CompactCollectionRowBinding.inflate(
                                LayoutInflater.from(parent.context), parent,false))
            }
            else -> throw RuntimeException("unsupported view type")
        }
    }

    override fun onBindViewHolder(holder: CollectionDrawerViewHolder, position: Int) {
        val item = collections[position]

        // The cast in the statement that follows smart-casts holder.binding, so the setListener
        // call after it reaches the concrete binding type.
        if (item is CollectionDrawerItemUI.AddCollectionUI) {
            (holder.binding as CompactAddCollectionHeaderviewBinding).setViewModel(item)
            holder.binding.setListener(listener)
        } else if (item is CollectionDrawerItemUI.CollectionUI) {
            (holder.binding as CompactCollectionRowBinding).setViewModel(item)
            holder.binding.setListener(listener)
        }
    }

    override fun getItemCount() : Int {
        return collections.size
    }

    fun setItems(collections: List<CollectionDrawerItemUI>) {
        this.collections = collections
        // Rebinds every visible row, including the header, with the new list and the current
        // listener.
        notifyDataSetChanged()
    }

    fun setListener(listener: CollectionDrawerListener) {
        this.listener = listener
    }

    /**
     * Holds the binding as a generic ViewDataBinding; callers cast it to the concrete type
     * according to the item kind.
     */
    class CollectionDrawerViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
