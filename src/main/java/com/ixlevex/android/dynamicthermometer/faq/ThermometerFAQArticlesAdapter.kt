/*
 * Adapts a list of FAQ item view models into title-and-body rows for showing articles. Unlike the
 * category adapter, it takes no click handler, so its rows only display data.
 */
package com.ixlevex.android.dynamicthermometer.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.android.dynamicthermometer.databinding.ThermometerFaqArticleTitleBodyBinding
import com.ixlevex.android.feature.settings.model.SettingsFAQItemViewModel

class ThermometerFAQArticlesAdapter(items: List<SettingsFAQItemViewModel>) :
    RecyclerView.Adapter<ThermometerFAQArticlesViewHolder>() {

    var items: List<SettingsFAQItemViewModel> = emptyList()

    init {
        this.items = items
    }

    /**
     * Inflating against the parent without attaching keeps the row root's XML layout_ attributes.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ThermometerFAQArticlesViewHolder {
        val binding =
            ThermometerFaqArticleTitleBodyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ThermometerFAQArticlesViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Setting the view model on each bind refreshes recycled rows with the item at this position.
     */
    override fun onBindViewHolder(holder: ThermometerFAQArticlesViewHolder, position: Int) {
        holder.binding.viewModel = items[position]
    }

}
