package com.ixlevex.android.dynamicthermometer.gebl.data

/**
 * The default UI target of 400 lies within the 250 to 550 range.
 */
const val OVEN_DEFAULT_UI_TARGET_TEMPERATURE_F = 400
const val OVEN_DEFAULT_MIN_TARGET_TEMPERATURE_F = 250
const val OVEN_DEFAULT_MAX_TARGET_TEMPERATURE_F = 550
const val OVEN_MIN_COOKING_TEMPERATURE_F = 32
