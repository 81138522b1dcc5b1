/*
 * Functional interface, so a Kotlin lambda can receive the clicked CookOptionUiModel.
 */
package com.ixlevex.android.dynamicthermometer.listener

import com.ixlevex.android.dynamicthermometer.uimodel.CookOptionUiModel

fun interface OnCookOptionClickListener {
    fun onCookOptionClicked(cookOptionUiModel: CookOptionUiModel)
}
