/*
 * Shows a list of ActivatableTool items as data-bound cards in a RecyclerView and passes the
 * listener given at construction to every card as its click handler.
 */
package com.ixlevex.android.dynamicthermometer.appliance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixlevex.android.dynamicthermometer.appliance.model.ActivatableTool
import com.ixlevex.android.dynamicthermometer.databinding.ListItemCardActivatableToolBinding
import com.ixlevex.android.dynamicthermometer.listener.OnActivateClickListener

class ActivatableToolAdapter(val onActivateClickListener: OnActivateClickListener) :
    RecyclerView.Adapter<ActivatableToolAdapter.ActivatableToolViewHolder>() {
    var activatableTools: List<ActivatableTool>? = null
        set(activatableTools) {
            field = activatableTools
            // Each assignment replaces the whole list and redraws every row, with no per-item
            // diffing.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ActivatableToolViewHolder {
        val binding = ListItemCardActivatableToolBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ActivatableToolViewHolder(binding)
    }

    /**
     * A null list counts as zero rows, so onBindViewHolder is not called until a list is set.
     */
    override fun getItemCount(): Int = activatableTools?.size ?: 0

    override fun onBindViewHolder(holder: ActivatableToolViewHolder, position: Int) {
        activatableTools?.let {
            holder.bind(it[position])
        }
    }

    inner class ActivatableToolViewHolder(val binding: ListItemCardActivatableToolBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(activatableTool: ActivatableTool) {
            binding.activatableTool = activatableTool
            binding.clickHandler = onActivateClickListener
            // Applies the new tool and handler to the views now instead of at the next frame, so a
            // recycled card is up to date as soon as bind returns.
            binding.executePendingBindings()
        }
    }
}
