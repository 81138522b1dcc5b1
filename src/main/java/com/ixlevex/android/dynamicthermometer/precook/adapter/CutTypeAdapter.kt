/*
 * Shows a list of cut types in a RecyclerView, inflating one data-bound row per item and passing
 * every row the single click listener given at construction.
 */
package com.ixlevex.android.dynamicthermometer.precook.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixlevex.android.data.feature.thermometer.model.CutType
import com.ixlevex.android.dynamicthermometer.databinding.ListItemCutTypeBinding
import com.ixlevex.android.dynamicthermometer.listener.OnCutTypeClickListener

class CutTypeAdapter(
    private val cutTypeClickListener: OnCutTypeClickListener
) : RecyclerView.Adapter<CutTypeViewHolder>() {

    /**
     * Assigning a new list does not refresh the view, so the caller must notify the adapter
     * afterwards; a null list counts as empty and gives zero rows.
     */
    var cutTypeList: List<CutType>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CutTypeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val listItemCutTypeBinding = ListItemCutTypeBinding.inflate(inflater, parent, false)
        return CutTypeViewHolder(listItemCutTypeBinding)
    }

    override fun getItemCount(): Int {
        return cutTypeList?.size ?: 0
    }

    override fun onBindViewHolder(holder: CutTypeViewHolder, position: Int) {
        cutTypeList?.let {
            holder.bind(it[position], cutTypeClickListener)
        }
    }

}
