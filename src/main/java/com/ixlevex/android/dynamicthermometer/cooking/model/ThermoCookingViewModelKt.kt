/*
 * Progress-bar minimum temperatures for each unit, chosen in ThermoCookingViewModel's init.
 */
@file:JvmName("ThermoCookingViewModelKt")

package com.ixlevex.android.dynamicthermometer.cooking.model

internal const val THERMOMETER_PROGRESS_BAR_MIN_TEMPERATURE_C = 5
internal const val THERMOMETER_PROGRESS_BAR_MIN_TEMPERATURE_F = 40
