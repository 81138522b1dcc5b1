package com.ixlevex.android.view.listener

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.ixlevex.android.R

/**
 * Takes care of the expand/collapse logic of a text view.
 */
interface ExpandableTextView {
    val text: ObservableField<String>
    /**
     * Defaults to an empty-string resource; implementers may override it with another resource.
     */
    val textFallback: Int
        get() = R.string.empty
    val isExpanded: ObservableBoolean
    val maxLength: Int

    /**
     * Called when the expand button gets clicked.
     */
    fun onExpandSelected()

    /**
     * Is invoked when text of expandable text view gets clicked
     */
    fun onTextSelected() {

    }
}
