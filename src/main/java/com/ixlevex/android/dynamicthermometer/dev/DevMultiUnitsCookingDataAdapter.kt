/*
 * Shows a list of preformatted strings in a RecyclerView, one text view per row. Assigning
 * cookingData replaces the whole list and redraws every row. Holders are inflated from a view
 * binding and filled by position.
 */
package com.ixlevex.android.dynamicthermometer.dev

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixlevex.android.dynamicthermometer.databinding.DevThermoMultiUnitsCookingItemViewBinding

class DevMultiUnitsCookingDataAdapter :
    RecyclerView.Adapter<DevMultiUnitsCookingDataAdapter.DevMultiUnitsCookingViewHolder>() {

    var cookingData: List<String> = emptyList()
        set(value) {
            field = value
            // This is a full refresh with no diffing, so each assignment rebinds all visible rows
            // without item animations.
            notifyDataSetChanged()
        }

    inner class DevMultiUnitsCookingViewHolder(private val binding: DevThermoMultiUnitsCookingItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(cookingData: String) {
            binding.tvCookingData.text = cookingData
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DevMultiUnitsCookingViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself, while parent is
        // still passed so the row's layout params come from it.
        val binding =
            DevThermoMultiUnitsCookingItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return DevMultiUnitsCookingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DevMultiUnitsCookingViewHolder, position: Int) {
        // position comes from the RecyclerView and stays below getItemCount, which reads the same
        // list.
        holder.bind(cookingData[position])
    }

    override fun getItemCount() = cookingData.size
}
