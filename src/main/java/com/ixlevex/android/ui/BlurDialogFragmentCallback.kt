/*
 * Blur dialog that tells an optional callback it is closing before the dialog is dismissed.
 */
package com.ixlevex.android.ui

import com.ms_square.etsyblur.BlurDialogFragment

open class BlurDialogFragmentCallback(private val dialogCallback : DialogCallback? = null) : BlurDialogFragment() {

    interface DialogCallback{
        fun onDialogDismiss()
    }

    override fun dismiss() {
        // This fires only when dismiss() itself is called.
        dialogCallback?.onDialogDismiss()
        super.dismiss()
    }

}
