/*
 * Lists ovens for selection, one data-bound row per oven, all sharing the listener passed in;
 * replacing ovens redraws the whole list.
 */
package com.ixlevex.android.dynamicthermometer.precook.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixlevex.android.dynamicthermometer.databinding.ListItemOvenSelectBinding
import com.ixlevex.android.dynamicthermometer.listener.OnOvenSelectedListener
import com.ixlevex.android.dynamicthermometer.uimodel.OvenUiModel

class SelectOvenAdapter(
    private val ovenSelectListener: OnOvenSelectedListener
) : RecyclerView.Adapter<OvenViewHolder>() {

    var ovens = emptyList<OvenUiModel>()
        set(value) {
            field = value
            // Every assignment rebinds all rows.
            notifyDataSetChanged()
        }

    init {
        // Without stable ids, and with getItemId not overridden, rows are matched by position
        // only.
        setHasStableIds(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OvenViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val listItemBurnerListBinding = ListItemOvenSelectBinding.inflate(
            inflater,
            parent,
            false
        )
        return OvenViewHolder(listItemBurnerListBinding)
    }

    override fun getItemCount(): Int {
        return ovens.size
    }

    override fun onBindViewHolder(holder: OvenViewHolder, position: Int) {
        val oven = ovens[position]
        // The last oven is bound as a copy with isDividerVisible false, so with four ovens only
        // position 3 hides its divider.
        holder.bind(
            if (position == ovens.size - 1)
                oven.copy(isDividerVisible = false)
            else
                oven,
            ovenSelectListener
        )
    }

}
