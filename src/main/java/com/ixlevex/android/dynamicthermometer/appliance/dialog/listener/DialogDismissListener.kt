/*
 * Single-method callback interface whose implementers receive onDialogDismissed with no arguments.
 */
package com.ixlevex.android.dynamicthermometer.appliance.dialog.listener

interface DialogDismissListener {
    fun onDialogDismissed()
}
