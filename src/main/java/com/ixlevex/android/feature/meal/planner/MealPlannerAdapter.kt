/*
 * Shows the meal plan rows in a RecyclerView: an optional smart prompt, recipe items and a
 * feedback footer. Each row's view type is the ordinal of its PlanItemViewType, and
 * onCreateViewHolder and onBindViewHolder branch on that ordinal to pick a binding and set the
 * row's UI object as its viewModel. updateItems replaces the whole list, and removeSmartPromptType
 * later drops only a leading prompt row.
 */
package com.ixlevex.android.feature.meal.planner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.android.databinding.FooterFeedbackBinding
import com.ixlevex.android.databinding.ItemPlanAddAllPromptBinding
import com.ixlevex.android.databinding.MealPlannerItemBinding
import com.ixlevex.android.feature.meal.planner.AbstractPlanItemUI.PlanItemViewType

class MealPlannerAdapter(private var list: MutableList<AbstractPlanItemUI> = ArrayList())
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Ids come from each row's stableId, so rows whose ids match across updates keep their
        // views.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = list[position].stableId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Ordinals not matching any of the three handled types throw, so a new PlanItemViewType
        // must be added here before it can be shown.
        return if (viewType == PlanItemViewType.SMART_PROMPT.ordinal) {
            SmartPromptViewHolder(ItemPlanAddAllPromptBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false))
        } else if (viewType == PlanItemViewType.ITEM_TYPE.ordinal) {
            MealPlannerViewHolder(MealPlannerItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false))
        } else if (viewType == PlanItemViewType.FOOTER_TYPE.ordinal) {
            FooterViewHolder(FooterFeedbackBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType: Int = getItemViewType(position)
        // The casts rely on each row object's viewType agreeing with its class; a row of any other
        // type is left unbound.
        if (viewType == PlanItemViewType.SMART_PROMPT.ordinal) {
            (holder as SmartPromptViewHolder).binding.viewModel = list[position] as MealPlannerSmartPromptUI
        } else if (viewType == PlanItemViewType.ITEM_TYPE.ordinal) {
            (holder as MealPlannerViewHolder).binding.viewModel = list[position] as MealPlannerItemUI
        } else if (viewType == PlanItemViewType.FOOTER_TYPE.ordinal) {
            (holder as FooterViewHolder).binding.viewModel = list[position] as MealPlannerFooterUI
        }
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int = list[position].viewType.ordinal

    fun updateItems(list: List<AbstractPlanItemUI>) {
        // A mutable copy is kept so removeSmartPromptType can remove from it without changing the
        // caller's list.
        this.list = list.toMutableList()
        // The whole list is redrawn, since the old and new lists are not compared.
        notifyDataSetChanged()
    }

    class SmartPromptViewHolder(val binding: ItemPlanAddAllPromptBinding)
        : RecyclerView.ViewHolder(binding.root)

    class MealPlannerViewHolder(val binding: MealPlannerItemBinding)
        : RecyclerView.ViewHolder(binding.root)

    class FooterViewHolder(val binding: FooterFeedbackBinding)
        : RecyclerView.ViewHolder(binding.root)

    fun removeSmartPromptType() {
        /**
         * The prompt is removed only when it is the first row; an empty list or any other first
         * row leaves everything unchanged.
         */
        if (list.isNotEmpty() && list[0].viewType == PlanItemViewType.SMART_PROMPT) {
            list.removeAt(0)
            notifyItemRemoved(0)
        }
    }
}
