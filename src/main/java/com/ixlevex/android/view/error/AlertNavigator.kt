/*
 * Shows an error message in a one-button custom dialog built from the given context, and runs an
 * optional callback when the user closes it.
 */
package com.ixlevex.android.view.error

import android.content.Context
import com.ixlevex.android.R
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.ui.CustomAlertDialog

class AlertNavigator(
    val context: Context
) {
    private val yLog: YLog = YLog.getLogger(this)

    fun showAlert(
        errorMessage: String,
        dismissAction: (() -> Unit)? = null
    ) {
        // run makes the context the receiver, so this inside the block is the context passed to
        // the builder.
        val alertDialog = context.run {
            val alertDialogBuilder = CustomAlertDialog.Builder(this)
            alertDialogBuilder
                .setMessage(errorMessage)
                .addButton(
                    R.string.general_button_ok_caps,
                    R.string.general_button_ok_caps
                )
                .setDialogListener(object : CustomAlertDialog.AlertDialogListener {
                    // The same dismissAction runs whether the dialog closes by its button or is
                    // dismissed otherwise; the log lines tell the two paths apart.
                    override fun onButtonPressed(resourceButtonPressed: Int) {
                        dismissAction?.invoke()
                        yLog.d("showValidationError: onButtonPressed")
                    }

                    override fun onDismiss() {
                        dismissAction?.invoke()
                        yLog.d("showValidationError: onDismiss")
                    }
                })
        }
        alertDialog.build().show()

    }
}
