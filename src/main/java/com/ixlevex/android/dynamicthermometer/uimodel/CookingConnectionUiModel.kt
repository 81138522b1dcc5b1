/*
 * Holds the display state for a cooking connection view: flags and resource ids (a color and two
 * strings) with defaults, where only switchButtonVisible and internalTemperatureAvailable can be
 * changed in place, others need copy().
 */
package com.ixlevex.android.dynamicthermometer.uimodel

import com.ixlevex.android.dynamicthermometer.R

data class CookingConnectionUiModel(
    val disconnected: Boolean = false,
    val reconnectVisible: Boolean = false,
    val needAssistanceVisible: Boolean = false,
    val pulseAnimationVisible: Boolean = false,
    val pulseAnimationColor: Int = R.color.teal,
    val connectionStatus: Int = R.string.alert_disconnected,
    val connectionStatusDetails: Int = R.string.searching,
    val cookingDone: Boolean = false,
    var switchButtonVisible: Boolean = true,
    var internalTemperatureAvailable: Boolean = true,
    val isAnimationVisible: Boolean = true,
)
