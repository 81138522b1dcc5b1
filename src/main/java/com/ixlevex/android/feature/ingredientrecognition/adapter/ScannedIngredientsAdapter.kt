/*
 * Shows a read-only list of scanned ingredients, each as an IngredientItemView with its label and
 * an icon loaded by Glide. setIngredients replaces the whole backing list and redraws every row.
 * Binding routes each row's action click to the optional remove listener.
 */
package com.ixlevex.android.feature.ingredientrecognition.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixlevex.android.R
import com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel
import com.ixlevex.android.feature.ingredientrecognition.view.IngredientItemView
import com.ixlevex.android.feature.ingredientrecognition.view.IngredientTray

class ScannedIngredientsAdapter(
    private val onIngredientViewRemoveListener: IngredientTray.OnIngredientViewRemoveListener?,
) : RecyclerView.Adapter<IngredientViewHolder>() {

    var dataSet = mutableListOf<IngredientItemViewModel>()

    @SuppressLint("NotifyDataSetChanged")
    fun setIngredients(dataSet: List<IngredientItemViewModel>) {
        // Copies the given items into the adapter's own list instead of keeping the caller's list;
        // notifyDataSetChanged then rebinds every row, because no diff is computed.
        this.dataSet.clear()
        this.dataSet.addAll(dataSet)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IngredientViewHolder {
        return IngredientViewHolder(IngredientItemView(parent.context))
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: IngredientViewHolder, position: Int) {
        val ingredient = dataSet[position]
        val ingredientLabel = ingredient.label
        val ingredientIcon = ingredient.imageUrl ?: ""

        holder.view.apply {
            setEditable(false)
            setIngredientLabel(ingredientLabel)
            Glide.with(context).load(ingredientIcon)
                .placeholder(R.drawable.ic_placeholder_ingredient)
                .into(imageView)

            // Passes the clicked view to the listener; when the listener is null, the click does
            // nothing.
            setOnActionClickListener { onIngredientViewRemoveListener?.onIngredientViewRemoved(it) }
        }
    }
}
