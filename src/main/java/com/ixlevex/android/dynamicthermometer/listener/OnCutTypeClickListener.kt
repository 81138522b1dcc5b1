/*
 * Functional interface, so a lambda can receive the clicked CutType.
 */
package com.ixlevex.android.dynamicthermometer.listener

import com.ixlevex.android.data.feature.thermometer.model.CutType

fun interface OnCutTypeClickListener {
    fun onCutTypeClicked(cutType: CutType)
}
