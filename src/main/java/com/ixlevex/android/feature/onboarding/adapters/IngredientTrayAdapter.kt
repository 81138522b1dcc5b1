/*
 * Shows ingredient recommendation cards in a RecyclerView, each bound through data binding to one
 * IngredientItemViewModel and a shared click listener. Callers replace the contents with
 * submitList, which snapshots the old list, refills the backing list in place and diffs the
 * snapshot against it to send item-level change notifications. The view holder is created only
 * through its companion factory, and binding writes the item and listener into the layout's
 * variables.
 */
package com.ixlevex.android.feature.onboarding.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.ixlevex.android.databinding.CardViewRecommendationIngredientItemBinding
import com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel
import com.ixlevex.android.feature.shopping.list.listeners.RecommendationClickedListener

class IngredientTrayAdapter(
    private val recommendationClickedListener: RecommendationClickedListener
) : RecyclerView.Adapter<IngredientTrayAdapter.IngredientTrayViewHolder>() {

    var ingredientTrayItems: MutableList<IngredientItemViewModel> = mutableListOf()

    fun submitList(list: List<IngredientItemViewModel>) {
        // The snapshot is required because the backing list is cleared and refilled in place;
        // without the copy the diff would compare the new list with itself.
        val oldDataSet = ArrayList(ingredientTrayItems)
        ingredientTrayItems.clear()
        ingredientTrayItems.addAll(list)
        notifyChanges(oldDataSet)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int): IngredientTrayViewHolder {
        return IngredientTrayViewHolder.from(parent)
    }

    override fun getItemCount(): Int {
        return ingredientTrayItems.size
    }

    override fun onBindViewHolder(holder: IngredientTrayViewHolder,
                                  position: Int) {
        holder.bind(ingredientTrayItems[position], recommendationClickedListener)
    }

    private fun notifyChanges(oldDataSet: List<IngredientItemViewModel>) {
        // Compares the snapshot with the refilled live list. Rows are the same item when
        // ingredientId matches and unchanged when label matches, so other field changes are not
        // reported; e.g. old [id 1 "Egg"] and new [id 1 "Eggs"] gives one change at position 0.
        val diffCallback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return oldDataSet.size
            }

            override fun getNewListSize(): Int {
                return ingredientTrayItems.size
            }

            override fun areItemsTheSame(oldItemPosition: Int,
                                         newItemPosition: Int): Boolean {
                return (oldDataSet[oldItemPosition].ingredientId ==
                        ingredientTrayItems[newItemPosition].ingredientId)
            }

            override fun areContentsTheSame(oldItemPosition: Int,
                                            newItemPosition: Int):
                    Boolean {
                return (oldDataSet[oldItemPosition].label ==
                        ingredientTrayItems[newItemPosition].label)
            }
        }
        // calculateDiff runs on the calling thread, so its cost grows with both list sizes.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * The private constructor means holders come only from from, which inflates the binding
     * without attaching it to the parent.
     */
    class IngredientTrayViewHolder private constructor(val binding:
                                                       CardViewRecommendationIngredientItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: IngredientItemViewModel,
                 recommendationClickedListener: RecommendationClickedListener) {
            binding.viewModel = item
            binding.clickListener = recommendationClickedListener
            // Applies the bindings now so a recycled row shows the new item before it is drawn.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): IngredientTrayViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = CardViewRecommendationIngredientItemBinding
                    .inflate(layoutInflater, parent, false)
                return IngredientTrayViewHolder(binding)
            }
        }

    }


}
