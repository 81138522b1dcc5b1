/*
 * Shows search results with one row layout. Each row binds one YumSearchItemUI and the handler
 * given to the constructor. setItems copies the new results into the adapter's own list and
 * rebinds everything.
 */
package com.ixlevex.android.feature.collection.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixlevex.android.databinding.YumsSearchListItemBinding
import com.ixlevex.android.feature.collection.model.YumSearchItemUI
import com.ixlevex.android.view.list.RecyclerBindingViewHolder
import com.ixlevex.android.view.listener.OnItemSelectedListener

class YumsSearchAdapter(val handler: OnItemSelectedListener<YumSearchItemUI>)
    : RecyclerView.Adapter<RecyclerBindingViewHolder>() {

    /**
     * Owned by the adapter; setItems copies into it, so later changes to the caller's list are not
     * shown until setItems runs again.
     */
    val items: ArrayList<YumSearchItemUI> = arrayListOf()

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The stable id is the hash of recipeId, so two results with the same recipeId share an
        // id.
        return items[position].recipeId.hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerBindingViewHolder {
        return RecyclerBindingViewHolder(
                YumsSearchListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates YumsSearchListItemBinding rows.
     */
    override fun onBindViewHolder(holder: RecyclerBindingViewHolder, position: Int) {
        (holder.binding as YumsSearchListItemBinding).setViewModel(items[position])
        holder.binding.setHandler(handler)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(items: List<YumSearchItemUI>) {
        this.items.clear()
        this.items.addAll(items)
        // Full rebind: every visible row gets its new view model.
        notifyDataSetChanged()
    }
}
