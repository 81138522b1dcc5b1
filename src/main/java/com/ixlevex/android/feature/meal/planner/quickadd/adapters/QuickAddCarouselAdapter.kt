/*
 * Fills a RecyclerView with carousel rows, one QuickAddCarouselItemBinding per
 * QuickAddCarouselItemUI. Each row receives its item and both click listeners through data
 * binding. updateItems replaces the whole list and triggers a full rebind, while ids come from
 * each item's stableId.
 */
package com.ixlevex.android.feature.meal.planner.quickadd.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixlevex.android.databinding.QuickAddCarouselItemBinding
import com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselClickListener
import com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselRecipeClickListener
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI

class QuickAddCarouselAdapter (
        var carouselListener: OnCarouselClickListener,
        var carouselRecipeListener: OnCarouselRecipeClickListener

) : RecyclerView.Adapter<QuickAddCarouselAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is zero until updateItems is first called.
     */
    private var carouselItems: List<QuickAddCarouselItemUI> = mutableListOf()

    init {
        // Stable ids let RecyclerView match views to items across the full refreshes in
        // updateItems, so each stableId should be unique within the list.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int) = carouselItems[position].stableId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = QuickAddCarouselItemBinding
                .inflate(LayoutInflater.from(parent.context),parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = carouselItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val carouselItem = carouselItems[position]
        holder.binding.carouselItem = carouselItem
        // Listeners are read at bind time, so reassigning either var property reaches only rows
        // bound afterwards.
        holder.binding.carouselListener = carouselListener
        holder.binding.carouselRecipeListener = carouselRecipeListener
    }

    fun updateItems(list: List<QuickAddCarouselItemUI>) {
        // The caller's list is stored as given, so changing it later without calling updateItems
        // again leaves the rows out of step.
        carouselItems = list
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: QuickAddCarouselItemBinding) :
            RecyclerView.ViewHolder(binding.root)
}
