/*
 * Functional interface, so a lambda can receive the selected OvenUiModel.
 */
package com.ixlevex.android.dynamicthermometer.listener

import com.ixlevex.android.dynamicthermometer.uimodel.OvenUiModel

fun interface OnOvenSelectedListener {
    fun onOvenSelected(oven: OvenUiModel)
}
