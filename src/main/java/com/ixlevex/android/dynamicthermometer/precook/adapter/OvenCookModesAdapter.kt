/*
 * Lists oven cook modes with stable ids taken from each mode's code; replacing ovenCookModes
 * redraws the whole list, and every row except the last is bound as stored.
 */
package com.ixlevex.android.dynamicthermometer.precook.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixlevex.android.dynamicthermometer.databinding.ListItemOvenCookModeBinding
import com.ixlevex.android.dynamicthermometer.listener.OnOvenCookModeClickListener
import com.ixlevex.android.dynamicthermometer.uimodel.OvenCookModeUiModel

class OvenCookModesAdapter (
    private val ovenCookModeClickListener: OnOvenCookModeClickListener
) : RecyclerView.Adapter<CookModeViewHolder>() {

    /**
     * Each assignment rebinds every row, with no per-item change tracking.
     */
    var ovenCookModes = emptyList<OvenCookModeUiModel>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        // Stable ids require getItemId to return a distinct value per row, so no two modes in the
        // list may share a modeCode.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CookModeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val listItemBurnerListBinding = ListItemOvenCookModeBinding.inflate(
            inflater,
            parent,
            false
        )

        return CookModeViewHolder(listItemBurnerListBinding)
    }

    override fun onBindViewHolder(holder: CookModeViewHolder, position: Int) {
        val ovenCookMode =  ovenCookModes[position]
        // The last row gets a copy with isDividerVisible false; with three modes, only position 2
        // (itemCount - 1) loses its divider.
        holder.bind(
            if (position == itemCount - 1)
                ovenCookMode.copy(isDividerVisible = false)
            else
                ovenCookMode,
            ovenCookModeClickListener
        )
    }

    override fun getItemId(position: Int): Long {
        return ovenCookModes[position].cookMode.modeCode.toLong()
    }

    override fun getItemCount(): Int {
        return ovenCookModes.size
    }
}
