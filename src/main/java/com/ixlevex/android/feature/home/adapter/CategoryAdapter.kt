/*
 * Shows category items in a grid, binding each with the shared listener and a light or dark
 * background. setCategories replaces the whole list and redraws every cell.
 */
package com.ixlevex.android.feature.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.android.R
import com.ixlevex.android.databinding.GridItemCategoryBinding
import com.ixlevex.android.feature.home.model.CategoryItemListener
import com.ixlevex.android.feature.home.model.CategoryItemUI
import com.ixlevex.android.view.list.RecyclerBindingViewHolder

/**
 * numColumns must be nonzero, since onBindViewHolder divides by it.
 */
class CategoryAdapter(private val context: Context, private val listener: CategoryItemListener, private val numColumns: Int) : RecyclerView.Adapter<RecyclerBindingViewHolder>() {

    private val items: MutableList<CategoryItemUI> = mutableListOf()

    init {
        setHasStableIds(true)
    }

    /**
     * Copies newList's elements into items, so later changes to the caller's list don't reach the
     * adapter.
     */
    fun setCategories(newList: List<CategoryItemUI>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerBindingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Inflated without a parent, so the root's XML layout params aren't applied.
        val binding = GridItemCategoryBinding.inflate(layoutInflater)
        return RecyclerBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerBindingViewHolder, position: Int) {

        // Row index; a cell is light when its column equals row mod numColumns. With 3 columns,
        // position 4 is row 1, column 1, so light; position 5 is column 2, so dark.
        val raw = position / numColumns
        (holder.binding as GridItemCategoryBinding).viewModel = items[position]
        (holder.binding as GridItemCategoryBinding).listener = listener

        // Alternate light and dark backgrounds based on column and row
        val strideDirectionNaturallyApplied = position % numColumns == raw % numColumns

        (holder.binding as GridItemCategoryBinding).root
                .setBackgroundColor(ContextCompat.getColor(context,
                if (strideDirectionNaturallyApplied) R.color.checkerboard_light else R.color.checkerboard_dark))
    }



    override fun getItemCount(): Int {
        return items.size
    }
    /**
     * The id is the position, so a moved item gets a different id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
