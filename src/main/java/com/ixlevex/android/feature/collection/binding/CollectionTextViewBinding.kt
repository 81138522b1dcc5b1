/*
 * Sets a TextView's text color to selectedColor when the collection is selected and to
 * unselectedColor otherwise; both arguments are resolved color values, not resource ids.
 */
package com.ixlevex.android.feature.collection.binding

import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter

object CollectionTextViewBinding {

    @JvmStatic
    @BindingAdapter("isCollectionSelected", "selectedColor", "unselectedColor")
    fun isCollectionSelected(
            view: TextView,
            isCollectionSelected: Boolean,
            @ColorInt selectedColor: Int,
            @ColorInt unselectedColor: Int) {

        if (isCollectionSelected) {
            view.setTextColor(selectedColor)
        } else {
            view.setTextColor(unselectedColor)
        }
    }
}
