/*
 * Lists onboarding Pro entries in a RecyclerView through data binding, with one view type whose
 * layout gets the item model and the selection handler. setItems swaps in the whole list and
 * redraws every row.
 */
package com.ixlevex.android.feature.onboarding.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixlevex.android.databinding.ItemOnboardingProBinding
import com.ixlevex.android.feature.onboarding.model.OnBoardingProUI
import com.ixlevex.android.view.list.RecyclerBindingViewHolder
import com.ixlevex.android.view.listener.OnItemSelectedListener

class OnBoardingProAdapter(
    val handler: OnItemSelectedListener<OnBoardingProUI>) :
    RecyclerView.Adapter<RecyclerBindingViewHolder>() {

    /**
     * Holds the list reference passed to setItems as given.
     */
    private var dataSet: List<OnBoardingProUI> = arrayListOf()

    fun setItems(dataSet: List<OnBoardingProUI>) {
        this.dataSet = dataSet
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerBindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemOnboardingProBinding.inflate(inflater, parent, false)
        return RecyclerBindingViewHolder(binding)
    }

    /**
     * The casts hold because onCreateViewHolder always inflates ItemOnboardingProBinding for the
     * single view type.
     */
    override fun onBindViewHolder(
        holder: RecyclerBindingViewHolder,
        position: Int
    ) {
        (holder.binding as ItemOnboardingProBinding)
            .viewModel = dataSet[position]

        (holder.binding as ItemOnboardingProBinding)
            .handler = handler
    }

    override fun getItemCount() = dataSet.size
}
