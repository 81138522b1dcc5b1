/*
 * Callback the share dialog's host implements to act when the user chooses to share.
 */
package com.ixlevex.android.feature.social

interface ShareAppDialogListener {
    fun onShareSelected()
}
