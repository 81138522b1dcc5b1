/*
 * Row holder that keeps the FAQ item row binding, whose root view becomes the holder's item view.
 */
package com.ixlevex.android.dynamicthermometer.faq

import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.android.dynamicthermometer.databinding.ThermometerFaqItemRowBinding

class ThermometerFAQViewHolder(val binding: ThermometerFaqItemRowBinding) :
    RecyclerView.ViewHolder(binding.root)
