/*
 * Shows cooking bar items as guided recipe rows and passes a tapped row's item to the handler.
 * setCookingBarItems swaps in a new list and redraws every row; binding then reads items by
 * position.
 */
package com.ixlevex.android.feature.makemode.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixlevex.android.databinding.ItemGuidedRecipeInCollectionBinding
import com.ixlevex.android.feature.makemode.model.CookingBarUiItem
import com.ixlevex.android.view.list.RecyclerBindingViewHolder
import com.ixlevex.android.view.listener.OnItemSelectedListener

class MakeModeBarRecyclerAdapter(
  private var context: Context,
  private val handler: OnItemSelectedListener<CookingBarUiItem>
) : RecyclerView.Adapter<RecyclerBindingViewHolder>() {
  private var cookingItems: List<CookingBarUiItem> = emptyList()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerBindingViewHolder {
    val binding = ItemGuidedRecipeInCollectionBinding.inflate(LayoutInflater.from(context), parent, false)
    return RecyclerBindingViewHolder(binding)
  }

  override fun onBindViewHolder(holder: RecyclerBindingViewHolder, position: Int) {
    // Every item must be a MakeModeItem; any other CookingBarUiItem fails the cast below.
    val binding = holder.binding as ItemGuidedRecipeInCollectionBinding
    val item = cookingItems[position] as CookingBarUiItem.MakeModeItem
    binding.viewModel = item.guidedItem
    binding.root.setOnClickListener {
      handler.onItemSelected(item)
    }
  }

  override fun getItemCount(): Int {
    return cookingItems.size
  }

  /**
   * Ids equal positions, so an id follows the slot rather than the item in it.
   */
  override fun getItemId(position: Int): Long {
    return position.toLong()
  }

  fun setCookingBarItems(cookingItems: List<CookingBarUiItem>) {
    // Replaces the whole list; notifyDataSetChanged rebinds every row because no per-item diff is
    // made.
    this.cookingItems = cookingItems
    notifyDataSetChanged()
  }
}
