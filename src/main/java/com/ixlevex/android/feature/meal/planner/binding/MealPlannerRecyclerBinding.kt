/*
 * Data-binding adapters that fill the quick-add carousel lists. setCarouselItems drives a vertical
 * list of carousels. setCarouselRecipeItems and setGridRecipeItems fill one carousel's recipes as
 * a horizontal row (NORMAL) or a vertical grid (EXTENDED). Each reuses the RecyclerView's existing
 * adapter and creates the adapter and layout manager only on the first call, so later calls just
 * push new items.
 */
package com.ixlevex.android.feature.meal.planner.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.android.feature.meal.planner.quickadd.adapters.CarouselRecipeType
import com.ixlevex.android.feature.meal.planner.quickadd.adapters.QuickAddCarouselAdapter
import com.ixlevex.android.feature.meal.planner.quickadd.adapters.QuickAddCarouselRecipeAdapter
import com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselClickListener
import com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselRecipeClickListener
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI

object MealPlannerRecyclerBinding {

    @BindingAdapter("carouselItems", "carouselListener", "carouselRecipeListener")
    @JvmStatic
    fun setCarouselItems(
        recyclerView: RecyclerView,
        items: List<QuickAddCarouselItemUI>,
        carouselListener: OnCarouselClickListener,
        carouselRecipeListener: OnCarouselRecipeClickListener
    ) {

        // The nullable cast expects any adapter already set to be a QuickAddCarouselAdapter; null
        // means this view has not been bound yet.
        var adapter = recyclerView.adapter as QuickAddCarouselAdapter?

        if (adapter == null) {
            // Listeners are fixed at creation, and listeners passed in later calls are not used.
            adapter = QuickAddCarouselAdapter(carouselListener, carouselRecipeListener)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
        }

        adapter.updateItems(items)
    }

    @BindingAdapter("carouselItem", "carouselRecipeItems", "carouselRecipeListener")
    @JvmStatic
    fun setCarouselRecipeItems(recyclerView: RecyclerView, carouselItemUI: QuickAddCarouselItemUI, carouselRecipeItems: List<QuickAddCarouselRecipeItemUI>, carouselRecipeListener: OnCarouselRecipeClickListener) {
        var adapter = recyclerView.adapter as QuickAddCarouselRecipeAdapter?

        if (adapter == null) {
            // The carouselItemUI given here is fixed at construction, but updateItems below also
            // receives the current one on every call.
            adapter = QuickAddCarouselRecipeAdapter(carouselRecipeListener, CarouselRecipeType.NORMAL, carouselItemUI)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = adapter
        }

        adapter.updateItems(carouselRecipeItems, carouselItemUI)
    }

    @BindingAdapter("carouselItem", "gridRecipeItems", "carouselRecipeListener", "rowCount")
    @JvmStatic
    fun setGridRecipeItems(recyclerView: RecyclerView, carouselItemUI: QuickAddCarouselItemUI, carouselRecipeItems: List<QuickAddCarouselRecipeItemUI>, carouselRecipeListener: OnCarouselRecipeClickListener, rowCount: Int) {
        var adapter = recyclerView.adapter as QuickAddCarouselRecipeAdapter?

        if (adapter == null) {
            adapter = QuickAddCarouselRecipeAdapter(carouselRecipeListener, CarouselRecipeType.EXTENDED, carouselItemUI)
            // rowCount becomes the span count of a vertical grid, so it sets how many items sit
            // side by side: rowCount 2 with 5 recipes gives three rows, the last holding one item.
            // Later rowCount values have no effect because the manager is built only once.
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, rowCount, RecyclerView.VERTICAL, false)
            recyclerView.adapter = adapter
        }

        adapter.updateItems(carouselRecipeItems, carouselItemUI)
    }
}
