/*
 * Adapts a list of FAQ item view models into row bindings for a RecyclerView. Every row gets the
 * same click handler, so a tap on any row is reported to that one OnArticleSelected.
 */
package com.ixlevex.android.dynamicthermometer.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.android.dynamicthermometer.databinding.ThermometerFaqItemRowBinding
import com.ixlevex.android.feature.settings.listener.OnArticleSelected
import com.ixlevex.android.feature.settings.model.SettingsFAQItemViewModel

class ThermometerFAQAdapter(items: List<SettingsFAQItemViewModel>, val clickHandler: OnArticleSelected) :
    RecyclerView.Adapter<ThermometerFAQViewHolder>() {

    /**
     * The init block fills this from the constructor argument, and getItemCount and
     * onBindViewHolder both read it.
     */
    var items: List<SettingsFAQItemViewModel> = emptyList()

    init {
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThermometerFAQViewHolder {
        // Inflated against the parent without attaching, so the row root's layout_ attributes
        // from XML are applied.
        val binding = ThermometerFaqItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ThermometerFAQViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Both the view model and the handler are set on every bind, so a recycled row never keeps a
     * previous item's data.
     */
    override fun onBindViewHolder(holder: ThermometerFAQViewHolder, position: Int) {
        holder.binding.viewModel = items[position]
        holder.binding.handler = clickHandler
    }

}
