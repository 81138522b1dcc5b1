/*
 * Holds one oven selection row and binds it to an oven model and the selection listener, applying
 * the bindings at once so a recycled row never shows the previous oven while it is laid out.
 */
package com.ixlevex.android.dynamicthermometer.precook.adapter

import androidx.recyclerview.widget.RecyclerView

import com.ixlevex.android.dynamicthermometer.databinding.ListItemOvenSelectBinding
import com.ixlevex.android.dynamicthermometer.listener.OnOvenSelectedListener
import com.ixlevex.android.dynamicthermometer.uimodel.OvenUiModel

class OvenViewHolder(
    val binding: ListItemOvenSelectBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        ovenUiModel: OvenUiModel,
        onOvenSelectedListener: OnOvenSelectedListener
    ) {
        binding.apply {
            oven = ovenUiModel
            clickHandler = onOvenSelectedListener
            executePendingBindings()
        }
    }
}
