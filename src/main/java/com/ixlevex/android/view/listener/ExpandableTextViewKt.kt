/*
 * Binding adapter that makes a view visible only while the given text view cuts its text off with
 * an ellipsis, and invisible otherwise.
 */
@file:JvmName("ExpandableTextViewKt")

package com.ixlevex.android.view.listener

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["visibleForEllipsing", "text"])
fun setViewVisibleOrGone(
    view: View,
    textView: AppCompatTextView,
    changedText: String?
) {
    // Posting waits until the text view has laid out its new text; with no layout yet, visibility
    // stays as it was.
    textView.post {
        val layout = textView.layout
        if (layout != null) {
            val lines = layout.lineCount
            var hasLines = false
            var hasEllipsis = false

            if (lines > 0) {
                hasLines = true
            }

            // The scan stops at the first ellipsized line; with zero lines it is skipped and the
            // view becomes invisible.
            for (i in lines - 1 downTo 0) {
                if (layout.getEllipsisCount(i) > 0) {
                    hasEllipsis = true
                    break
                }
            }

            if (hasLines && hasEllipsis) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.INVISIBLE
            }
        }
    }
}
