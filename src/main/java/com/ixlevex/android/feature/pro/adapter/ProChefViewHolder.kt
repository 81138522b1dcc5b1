package com.ixlevex.android.feature.pro.adapter

import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.android.databinding.ProSubscriptionChefItemBinding

/**
 * Holds one chef row and its binding.
 */
class ProChefViewHolder(val binding: ProSubscriptionChefItemBinding) : RecyclerView.ViewHolder(binding.root)
