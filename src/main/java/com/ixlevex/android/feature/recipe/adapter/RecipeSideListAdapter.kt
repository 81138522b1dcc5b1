/*
 * Adapts a list of recipe side-list items into a RecyclerView with simple grid item bindings,
 * reporting stable IDs taken from each item's itemId. setRecipes swaps the whole list, refreshes
 * every row and then runs a caller callback. Each bound row receives its item and the shared
 * listener.
 */
package com.ixlevex.android.feature.recipe.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.android.databinding.GridItemSimpleBinding
import com.ixlevex.android.feature.recipe.model.RecipeSideListItemListener
import com.ixlevex.android.feature.recipe.model.RecipeSideListItemUI
import com.ixlevex.android.view.list.RecyclerBindingViewHolder

class RecipeSideListAdapter(private val listener: RecipeSideListItemListener) : RecyclerView.Adapter<RecyclerBindingViewHolder>() {

    private var items: List<RecipeSideListItemUI> = mutableListOf()

    init {
        // Stable IDs make RecyclerView trust getItemId, so each item's itemId must be unique
        // within the list.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = items[position].itemId

    /**
     * Replaces the list reference and refreshes all rows, then runs the callback synchronously
     * before returning, so the callback already sees the new item count.
     */
    fun setRecipes(newList: List<RecipeSideListItemUI>, callback: Runnable) {
        items = newList
        notifyDataSetChanged()
        callback.run()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerBindingViewHolder =
        RecyclerBindingViewHolder(GridItemSimpleBinding.inflate(LayoutInflater.from(parent.context)))

    /**
     * The cast matches the binding created in onCreateViewHolder, and every row shares the single
     * listener given at construction.
     */
    override fun onBindViewHolder(holder: RecyclerBindingViewHolder, position: Int) {
        (holder.binding as GridItemSimpleBinding).viewModel = items[position]
        (holder.binding as GridItemSimpleBinding).listener = listener
    }

    override fun getItemCount(): Int = items.size
}
