package com.ixlevex.android.feature.meal.planner.empty

import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.android.databinding.ItemEmptyPlannerBinding

/**
 * Holds one empty-planner page and its binding.
 */
class EmptyViewHolder(val binding: ItemEmptyPlannerBinding) : RecyclerView.ViewHolder(binding.root)
