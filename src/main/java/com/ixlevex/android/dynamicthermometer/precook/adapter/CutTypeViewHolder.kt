/*
 * Holds one cut type row and binds it to its cut type and click listener, executing the bindings
 * at once so a recycled row shows this item before it is measured.
 */
package com.ixlevex.android.dynamicthermometer.precook.adapter

import androidx.recyclerview.widget.RecyclerView

import com.ixlevex.android.data.feature.thermometer.model.CutType
import com.ixlevex.android.dynamicthermometer.databinding.ListItemCutTypeBinding
import com.ixlevex.android.dynamicthermometer.listener.OnCutTypeClickListener

class CutTypeViewHolder(
    val binding: ListItemCutTypeBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(cutType: CutType, cutTypeClickListener: OnCutTypeClickListener) {
        binding.apply {
            this.cutType = cutType
            this.clickHandler = cutTypeClickListener
            executePendingBindings()
        }
    }

}
