package com.ixlevex.android.view.list

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView holder that keeps the data binding of its item view.
 */
class RecyclerBindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
