/*
 * Implementers must handle long presses; a plain tap is optional.
 */
package com.ixlevex.android.feature.home.model

interface HomeToolbarDelegate {
    fun onLogoSelected() {

    }
    fun onLogoSelectedLong(): Boolean
}
