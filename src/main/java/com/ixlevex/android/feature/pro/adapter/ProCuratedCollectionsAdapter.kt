/*
 * Lists curated pro collections in a RecyclerView: each ProCollectionItemUI in curatedCollections
 * becomes one data-bound row, with its proCollectionVM set on bind, and the item count follows the
 * list size.
 */
package com.ixlevex.android.feature.pro.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixlevex.android.databinding.ProSubscriptionCuratedRecipesItemBinding
import com.ixlevex.android.feature.recipeslist.model.ProCollectionItemUI

class ProCuratedCollectionsAdapter(
    var curatedCollections: List<ProCollectionItemUI>
) : RecyclerView.Adapter<ProCuratedCollectionViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProCuratedCollectionViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        // Inflated with no parent view, so the row root falls back to default layout attributes.
        val curatedCollectionsBinding =
            ProSubscriptionCuratedRecipesItemBinding.inflate(layoutInflater)
        return ProCuratedCollectionViewHolder(curatedCollectionsBinding)
    }

    override fun onBindViewHolder(holder: ProCuratedCollectionViewHolder, position: Int) {
        // The position comes from the RecyclerView and lies below the size that getItemCount
        // reports.
        holder.binding.proCollectionVM = curatedCollections[position]
    }

    override fun getItemCount(): Int = curatedCollections.size
}
