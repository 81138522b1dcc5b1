/*
 * Declares two click callbacks with no default implementations.
 */
package com.ixlevex.android.dynamicthermometer.cooking.dialog

interface EventDialogHandler {

    fun onCta1Clicked()

    fun onCta2Clicked()

}
