/*
 * Shows related recipe items in a RecyclerView using related grid item bindings. setItems swaps
 * the whole list and refreshes every row. Each bound row gets its item and the constructor's
 * listener as handler.
 */
package com.ixlevex.android.feature.recipe.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.android.databinding.GridItemRelatedBinding
import com.ixlevex.android.feature.recipe.model.RelatedItemUI
import com.ixlevex.android.view.list.RecyclerBindingViewHolder
import com.ixlevex.android.view.listener.OnItemSelectedListener

class RelatedRecyclerAdapter(val listener: OnItemSelectedListener<RelatedItemUI>) : RecyclerView.Adapter<RecyclerBindingViewHolder>() {

    private var items: List<RelatedItemUI> = mutableListOf()

    /**
     * Keeps the caller's list reference rather than a copy and redraws all rows, because no
     * per-item diff is computed.
     */
    fun setItems(newList: List<RelatedItemUI>) {
        items = newList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerBindingViewHolder =
        RecyclerBindingViewHolder(GridItemRelatedBinding.inflate(LayoutInflater.from(parent.context)))

    /**
     * The cast relies on onCreateViewHolder always inflating GridItemRelatedBinding.
     */
    override fun onBindViewHolder(holder: RecyclerBindingViewHolder, position: Int) {
        (holder.binding as GridItemRelatedBinding).viewModel = items[position]
        (holder.binding as GridItemRelatedBinding).handler = listener
    }

    override fun getItemCount(): Int = items.size
}
