/*
 * Data-binding adapter that connects a RecyclerView to a list of related recipes. The first call
 * creates the adapter, fixes the view's size and adds a pagination scroll listener. Later calls
 * only pass in the new items.
 */
package com.ixlevex.android.feature.useringredients.relatedrecipes.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.android.feature.useringredients.relatedrecipes.adapter.RelatedRecipesAdapter
import com.ixlevex.android.feature.useringredients.relatedrecipes.model.RelatedRecipeItemListener
import com.ixlevex.android.feature.useringredients.relatedrecipes.model.RelatedRecipeItemUI
import com.ixlevex.android.view.listener.OnPaginationScrollListener
import com.ixlevex.android.view.listener.RecyclerPaginationScrollListener

object RelatedRecipesBinding {

    /**
     * With requireAll, this adapter applies only when the layout sets all four attributes.
     */
    @BindingAdapter(
        "relatedRecipesList",
        "listener",
        "pagination",
        "pageSize",
        requireAll = true
    )
    @JvmStatic
    fun setRelatedRecipesList(
        recyclerView: RecyclerView,
        items: List<RelatedRecipeItemUI>,
        listener: RelatedRecipeItemListener,
        pagination: OnPaginationScrollListener,
        pageSize: Int
    ) {
        // An existing adapter shows that setup has already run, so the scroll listener is added
        // only once even though binding calls this method again on every change.
        var adapter = recyclerView.adapter as RelatedRecipesAdapter?
        if (adapter == null) {
            adapter = RelatedRecipesAdapter(listener)
            recyclerView.adapter = adapter
            recyclerView.setHasFixedSize(true)
            recyclerView.addOnScrollListener(RecyclerPaginationScrollListener(pagination, pageSize))
        }
        adapter.setRecipes(items)
    }
}
