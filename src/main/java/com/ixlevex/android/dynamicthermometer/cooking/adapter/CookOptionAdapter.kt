/*
 * Shows cook option UI models as RecyclerView rows through data binding, one row per model.
 * Tapping a row passes that row's model to the listener given at construction. The list is a plain
 * nullable property with no change notification, so whoever replaces it must also notify the
 * adapter.
 */
package com.ixlevex.android.dynamicthermometer.cooking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixlevex.android.dynamicthermometer.databinding.ItemCookOptionsBinding
import com.ixlevex.android.dynamicthermometer.listener.OnCookOptionClickListener
import com.ixlevex.android.dynamicthermometer.uimodel.CookOptionUiModel

class CookOptionAdapter(
    private val cookOptionClickListener: OnCookOptionClickListener
) : RecyclerView.Adapter<CookOptionAdapter.CookOptionViewHolder>() {

    var cookOptionUiModels: List<CookOptionUiModel>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CookOptionViewHolder {
        val binding = ItemCookOptionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CookOptionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list shows as zero rows.
        return cookOptionUiModels?.size ?: 0
    }

    override fun onBindViewHolder(holder: CookOptionViewHolder, position: Int) {
        cookOptionUiModels?.let {
            val cookOptionUiModel = it[position]
            holder.bind(cookOptionUiModel)
            // The click listener is set again on every bind, so a recycled row reports the model
            // now at its position.
            holder.itemView.setOnClickListener {
                cookOptionClickListener.onCookOptionClicked(cookOptionUiModel)
            }
        }
    }

    class CookOptionViewHolder(val binding: ItemCookOptionsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(cookOptionUiModel: CookOptionUiModel) {
            binding.viewModel = cookOptionUiModel
            // Applies the new model right away instead of on the next frame, so a recycled row
            // never briefly shows the previous model's values.
            binding.executePendingBindings()
        }
    }
}
