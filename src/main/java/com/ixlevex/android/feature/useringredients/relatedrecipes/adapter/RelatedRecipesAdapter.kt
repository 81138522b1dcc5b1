/*
 * Displays related recipe items in a RecyclerView by binding each item's UI model and one shared
 * listener into an inflated data-binding layout. setRecipes replaces the whole list and redraws
 * it. Stable ids come from each item's itemId, so rows can be matched across those full redraws.
 */
package com.ixlevex.android.feature.useringredients.relatedrecipes.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.android.databinding.RelatedRecipeItemViewBinding
import com.ixlevex.android.feature.useringredients.relatedrecipes.model.RelatedRecipeItemListener
import com.ixlevex.android.feature.useringredients.relatedrecipes.model.RelatedRecipeItemUI
import com.ixlevex.android.view.list.RecyclerBindingViewHolder

class RelatedRecipesAdapter(private val listener: RelatedRecipeItemListener) :
    RecyclerView.Adapter<RecyclerBindingViewHolder>() {

    private var relatedRecipesList: List<RelatedRecipeItemUI> = emptyList()

    init {
        // This must run before the adapter has observers, that is, before it is attached to a
        // RecyclerView, or RecyclerView throws.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long =
        relatedRecipesList[position].itemId

    fun setRecipes(recipeList: List<RelatedRecipeItemUI>) {
        relatedRecipesList = recipeList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerBindingViewHolder {
        val binding = RelatedRecipeItemViewBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return RecyclerBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerBindingViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever wraps a
        // RelatedRecipeItemViewBinding.
        with(holder.binding as RelatedRecipeItemViewBinding) {
            viewModel = relatedRecipesList[position]
            this.listener = this@RelatedRecipesAdapter.listener
        }
    }

    override fun getItemCount(): Int =
        relatedRecipesList.size
}
