/*
 * Holds one oven cook mode row and fills it through data binding with a model and its click
 * listener.
 */
package com.ixlevex.android.dynamicthermometer.precook.adapter

import androidx.recyclerview.widget.RecyclerView

import com.ixlevex.android.dynamicthermometer.databinding.ListItemOvenCookModeBinding
import com.ixlevex.android.dynamicthermometer.listener.OnOvenCookModeClickListener
import com.ixlevex.android.dynamicthermometer.uimodel.OvenCookModeUiModel

class CookModeViewHolder(
    val binding: ListItemOvenCookModeBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        ovenCookMode: OvenCookModeUiModel,
        ovenCookModeClickListener: OnOvenCookModeClickListener
    ) {
        binding.apply {
            cookMode = ovenCookMode
            clickHandler = ovenCookModeClickListener
            // Applies the new values now rather than on the next frame, so a recycled row is
            // measured with this item's data.
            executePendingBindings()
        }
    }
}
