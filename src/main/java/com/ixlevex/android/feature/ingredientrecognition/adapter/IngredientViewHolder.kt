/*
 * RecyclerView holder that exposes its wrapped IngredientItemView as a typed property for binding.
 */
package com.ixlevex.android.feature.ingredientrecognition.adapter

import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.android.feature.ingredientrecognition.view.IngredientItemView

class IngredientViewHolder(val view: IngredientItemView) : RecyclerView.ViewHolder(view)
