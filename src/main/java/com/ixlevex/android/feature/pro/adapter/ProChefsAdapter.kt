/*
 * Lists chef items in a RecyclerView: each entry of chefs becomes one data-bound row, with its
 * chefModel set on bind.
 */
package com.ixlevex.android.feature.pro.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixlevex.android.databinding.ProSubscriptionChefItemBinding
import com.ixlevex.android.feature.pro.model.ProChefViewModel

class ProChefsAdapter(var chefs: List<ProChefViewModel>) :
    RecyclerView.Adapter<ProChefViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProChefViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Inflated without a parent, so the row gets no layout params from the RecyclerView.
        val proChefBinding = ProSubscriptionChefItemBinding.inflate(layoutInflater)
        return ProChefViewHolder(proChefBinding)
    }

    override fun onBindViewHolder(holder: ProChefViewHolder, position: Int) {
        holder.binding.chefModel = chefs[position]
    }

    override fun getItemCount(): Int = chefs.size
}
