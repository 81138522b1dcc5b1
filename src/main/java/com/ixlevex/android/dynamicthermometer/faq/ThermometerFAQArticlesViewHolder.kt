/*
 * Row holder that keeps the article title and body binding, so an adapter can reach its views
 * without looking them up again.
 */
package com.ixlevex.android.dynamicthermometer.faq

import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.android.dynamicthermometer.databinding.ThermometerFaqArticleTitleBodyBinding

class ThermometerFAQArticlesViewHolder(val binding: ThermometerFaqArticleTitleBodyBinding) :
    RecyclerView.ViewHolder(binding.root)
