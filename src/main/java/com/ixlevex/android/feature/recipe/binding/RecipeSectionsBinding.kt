/*
 * Data binding adapter that fills a RecyclerView from the relatedRecipes and listener attributes.
 * On the first call it creates a RelatedRecyclerAdapter, sets a horizontal LinearLayoutManager,
 * adds a divider and fixes the size. Later calls reuse that adapter and only push the new items.
 */
package com.ixlevex.android.feature.recipe.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.android.R
import com.ixlevex.android.feature.recipe.adapter.RelatedRecyclerAdapter
import com.ixlevex.android.feature.recipe.model.RelatedItemUI
import com.ixlevex.android.util.DividerItemDecoration
import com.ixlevex.android.view.listener.OnItemSelectedListener
import kotlin.jvm.JvmStatic

object RecipeSectionsBinding {

    @JvmStatic
    @BindingAdapter("relatedRecipes", "listener")
    fun setRecipeSideList(
        recyclerView: RecyclerView,
        items: List<RelatedItemUI>,
        listener: OnItemSelectedListener<RelatedItemUI>
    ) {
        // Set-up runs only while no adapter is attached. The listener is therefore captured once,
        // and later listener values are ignored.
        val recyclerAdapter = if (recyclerView.adapter == null) {
            val adapter = RelatedRecyclerAdapter(listener)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            // The divider is built from two dimension resources converted to pixels.
            val divider = DividerItemDecoration(recyclerView.context.resources.getDimensionPixelSize(
                R.dimen.recipe_details_ingredients_header_divider_spacer),
                recyclerView.context.resources.getDimensionPixelSize(
                    R.dimen.recipe_details_header_horizontal_margin)
            )
            // This tells RecyclerView that adapter content changes do not alter its own size.
            recyclerView.setHasFixedSize(true)
            recyclerView.addItemDecoration(divider)
            adapter
        } else {
            // This throws ClassCastException if some other adapter type was attached to this view.
            recyclerView.adapter as RelatedRecyclerAdapter
        }

        recyclerAdapter.setItems(items)
    }
}
