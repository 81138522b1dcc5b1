/*
 * Carries a battery level, its drawable resource and a warning flag that defaults to off.
 */
package com.ixlevex.android.dynamicthermometer.uimodel

import androidx.annotation.DrawableRes

data class BatteryUiModel(
    val batteryLevel: Int,
    @DrawableRes val imageRes: Int,
    val shouldWarn: Boolean = false
)
