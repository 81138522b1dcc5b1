/*
 * Bundles three Int values, with the value equality and copying a data class provides.
 */
package com.ixlevex.android.dynamicthermometer.uimodel

/**
 * Destructuring yields the values in declared order: title, body, then action.
 */
data class ThermometerAlertDialogUiModel(
    val title: Int,
    val body: Int,
    val action: Int
)
