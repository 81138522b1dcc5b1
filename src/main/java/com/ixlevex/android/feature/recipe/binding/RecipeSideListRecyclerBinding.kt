/*
 * Data binding adapter that fills a vertical RecyclerView from the recipesSideList attribute and
 * can restore a scroll position. The first call creates a RecipeSideListAdapter with the given
 * listener and a LinearLayoutManager. Later calls reuse that adapter. After each update it may
 * scroll to lastPosition.
 */
package com.ixlevex.android.feature.recipe.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.android.feature.recipe.adapter.RecipeSideListAdapter
import com.ixlevex.android.feature.recipe.model.RecipeSideListItemListener
import com.ixlevex.android.feature.recipe.model.RecipeSideListItemUI
import kotlin.jvm.JvmStatic

object RecipeSideListRecyclerBinding {

    @JvmStatic
    @BindingAdapter("recipesSideList", "listener", "lastPosition", "shouldScrollToItem")
    fun setRecipeSideList(recyclerView: RecyclerView, items: List<RecipeSideListItemUI>, listener: RecipeSideListItemListener, lastPosition: Int, shouldScrollToItem: Boolean) {

        // Only the first call's listener is used, because later calls reuse the existing adapter.
        val recyclerAdapter = if (recyclerView.adapter == null) {
            val adapter = RecipeSideListAdapter(listener)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            adapter
        } else {
            recyclerView.adapter as RecipeSideListAdapter
        }
        recyclerAdapter.setRecipes(items, Runnable {
            // The scroll happens only for an index above zero that is inside the new list and when
            // requested. For example, lastPosition 3 with 5 items scrolls, while 3 with 3 items or
            // 0 does not.
            if (lastPosition > 0 && items.size > lastPosition && shouldScrollToItem) {
                recyclerView.scrollToPosition(lastPosition)
            }
        })

    }
}
