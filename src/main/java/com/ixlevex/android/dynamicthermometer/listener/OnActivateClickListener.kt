/*
 * Declares one callback for reacting to an activate click.
 */
package com.ixlevex.android.dynamicthermometer.listener

interface OnActivateClickListener {
    fun onActivateClicked()
}
