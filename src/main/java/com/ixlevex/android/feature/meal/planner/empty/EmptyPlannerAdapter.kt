/*
 * Shows one inflated ItemEmptyPlannerBinding page per EmptyPlannerViewModel in the fixed list. The
 * item count is the list size, and each page is bound by position.
 */
package com.ixlevex.android.feature.meal.planner.empty

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.android.databinding.ItemEmptyPlannerBinding

class EmptyPlannerAdapter(private val list: List<EmptyPlannerViewModel>) : RecyclerView.Adapter<EmptyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyViewHolder {
        // Inflated against parent for layout params but not attached, because the RecyclerView
        // adds the view itself.
        val binding = ItemEmptyPlannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EmptyViewHolder(binding)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: EmptyViewHolder, position: Int) {
        holder.binding.viewModel = list[position]
    }
}
