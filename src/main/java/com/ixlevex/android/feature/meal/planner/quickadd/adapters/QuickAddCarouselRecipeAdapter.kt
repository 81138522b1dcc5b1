/*
 * Shows the recipe cards inside one carousel row. It inflates the normal or the extended card
 * layout depending on carouselRecipeType. updateItems sets both the recipe list and the parent
 * carousel item, and every card binds that item alongside its recipe and the click listener. Each
 * time a card is attached to the window, an impression is tracked for its recipe within that
 * carousel.
 */
package com.ixlevex.android.feature.meal.planner.quickadd.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.ixlevex.android.analytics.MealPlannerTrackingHelper
import com.ixlevex.android.databinding.QuickAddCarouselRecipeItemBinding
import com.ixlevex.android.databinding.QuickAddRecipeMoreItemBinding
import com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselRecipeClickListener
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI

class QuickAddCarouselRecipeAdapter (
        var carouselRecipeListener: OnCarouselRecipeClickListener,
        var carouselRecipeType: CarouselRecipeType,
        var carouselItemUI: QuickAddCarouselItemUI
) : RecyclerView.Adapter<QuickAddCarouselRecipeAdapter.ItemViewHolder>() {

    /**
     * lateinit means updateItems must run before RecyclerView asks for the count or ids, or the
     * access throws.
     */
    private lateinit var carouselRecipeItems: List<QuickAddCarouselRecipeItemUI>

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int) = carouselRecipeItems[position].stableId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // viewType is ignored, and the layout follows carouselRecipeType. Changing that var later
        // affects only holders created afterwards, which is why onBindViewHolder checks the
        // binding's class rather than the type.
        return when(carouselRecipeType) {
            CarouselRecipeType.NORMAL -> {
                val binding = QuickAddCarouselRecipeItemBinding
                        .inflate(LayoutInflater.from(parent.context),parent, false)
                ItemViewHolder(binding)
            }
            CarouselRecipeType.EXTENDED -> {
                val binding = QuickAddRecipeMoreItemBinding
                        .inflate(LayoutInflater.from(parent.context),parent, false)
                ItemViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int = carouselRecipeItems.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val carouselRecipeItem = carouselRecipeItems[position]
        // Kept on the holder so onViewAttachedToWindow can report which recipe became visible.
        holder.carouselIRecipeItemUI = carouselRecipeItem

        // Both binding classes get the same three values, but they share only ViewDataBinding
        // here, so each branch sets them separately.
        when(val binding = holder.binding) {
            is QuickAddCarouselRecipeItemBinding -> {
                binding.carouselItem = carouselItemUI
                binding.carouselRecipeItem = carouselRecipeItem
                binding.carouselRecipeListener = carouselRecipeListener
            }
            is QuickAddRecipeMoreItemBinding -> {
                binding.carouselItem = carouselItemUI
                binding.carouselRecipeItem = carouselRecipeItem
                binding.carouselRecipeListener = carouselRecipeListener
            }
        }
        // Applies the values now, so a recycled card never shows the previous recipe while waiting
        // for the next frame.
        holder.binding.executePendingBindings()
    }

    fun updateItems(list: List<QuickAddCarouselRecipeItemUI>,
                    carouselItemUI: QuickAddCarouselItemUI) {
        this.carouselRecipeItems = list
        // The parent item is replaced together with the list, because every card binds it and
        // impression tracking reports it.
        this.carouselItemUI = carouselItemUI
        notifyDataSetChanged()
    }

    override fun onViewAttachedToWindow(holder: ItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        // This runs on every attach, so a card scrolled out and back in is tracked again. The null
        // check skips holders that were never bound.
        holder.carouselIRecipeItemUI?.let {
            MealPlannerTrackingHelper.trackRecommendedRecipeCardImpression(carouselItemUI, it)
        }
    }

    /**
     * carouselIRecipeItemUI holds the last recipe bound to this holder and is overwritten on each
     * rebind.
     */
    class ItemViewHolder(
            val binding: ViewDataBinding,
            var carouselIRecipeItemUI: QuickAddCarouselRecipeItemUI? = null
    ): RecyclerView.ViewHolder(binding.root)
}
