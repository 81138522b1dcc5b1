/*
 * Shows a list of guided recipe items in a RecyclerView through data binding. Every holder wraps
 * an ItemGuidedRecipeInCollectionBinding. Binding a row sets the item at that position as the view
 * model and sets the shared handler on it. The item count is the size of items.
 */
package com.ixlevex.android.feature.recipeslist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.android.databinding.ItemGuidedRecipeInCollectionBinding
import com.ixlevex.android.feature.recipeslist.model.GuidedItemUI
import com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler
import com.ixlevex.android.view.list.RecyclerBindingViewHolder

/**
 * Adapter shown on a [RecyclerView] related to Guided Recipes
 */
class GuidedRecipeRecyclerAdapter(
    val context: Context,
    val items: List<GuidedItemUI> = ArrayList(),
    val handler: RecipesGridHandler
) : RecyclerView.Adapter<RecyclerBindingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerBindingViewHolder {
        val binding = ItemGuidedRecipeInCollectionBinding.inflate(LayoutInflater.from(context), parent, false)
        return RecyclerBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerBindingViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only makes holders that wrap this binding
        // type, so adding another view type would make it throw.
        val binding: ItemGuidedRecipeInCollectionBinding = holder.binding as ItemGuidedRecipeInCollectionBinding
        binding.viewModel = items[position]
        binding.handler = handler
    }

    override fun getItemCount(): Int = items.size
}
