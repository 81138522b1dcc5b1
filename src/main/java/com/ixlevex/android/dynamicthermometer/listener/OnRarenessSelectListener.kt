/*
 * Functional interface, so a lambda can receive the selected Doneness.
 */
package com.ixlevex.android.dynamicthermometer.listener

import com.ixlevex.android.data.feature.thermometer.model.Doneness

fun interface OnRarenessSelectListener {
    fun onRarenessSelected(doneness: Doneness)
}
