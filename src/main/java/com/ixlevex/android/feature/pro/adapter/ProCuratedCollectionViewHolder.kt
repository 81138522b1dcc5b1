package com.ixlevex.android.feature.pro.adapter

import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.android.databinding.ProSubscriptionCuratedRecipesItemBinding

/**
 * Holds one curated collection card and its binding.
 */
class ProCuratedCollectionViewHolder(val binding: ProSubscriptionCuratedRecipesItemBinding) :
    RecyclerView.ViewHolder(binding.root)
