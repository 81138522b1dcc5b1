/*
 * PopupWindow that passes a stored flag to an optional callback on each dismiss().
 */
package com.ixlevex.android.ui

import android.view.View
import android.widget.PopupWindow

class PopupWindowWithDismiss(contentView: View, width: Int, height: Int, focusable: Boolean, val popupCallback: PopupCallback? = null) : PopupWindow(contentView, width, height, focusable) {

    /**
     * The flag outlives a dismiss, so a later plain dismiss() reports the last value set.
     */
    private var shouldOnlyDismiss : Boolean = false

    fun dismiss(shouldOnlyDismiss: Boolean) {
        this.shouldOnlyDismiss = shouldOnlyDismiss
        // The dismiss runs on a later UI pass; with a null contentView, only the flag changes.
        contentView?.post {
            dismiss()
        }
    }

    interface PopupCallback{
        fun onPopupDismiss(shouldOnlyDismiss: Boolean)
    }

    override fun dismiss() {
        popupCallback?.onPopupDismiss(shouldOnlyDismiss)
        super.dismiss()
    }

}
