package com.ixlevex.android.dynamicthermometer.cooking.binding

/**
 * Each Fahrenheit constant approximates its Celsius pair (172 °C is 341.6 °F, stored as 342), so
 * change both together.
 */
internal const val EXPERT_MODE_MIN_INTERNAL_TEMPERATURE_CELSIUS = 16f
internal const val EXPERT_MODE_MIN_INTERNAL_TEMPERATURE_FAHRENHEIT = 60f

internal const val CHART_Y_AXIS_MAXIMUM_DEFAULT_CELSIUS = 172f
internal const val CHART_Y_AXIS_MINIMUM_CELSIUS = 4f
internal const val CHART_Y_AXIS_MAXIMUM_DEFAULT_FAHRENHEIT = 342f
internal const val CHART_Y_AXIS_MINIMUM_FAHRENHEIT = 40f

internal const val INTERNAL_VALUES_LINE_DATA_SET = "Internal values LineDataSet"
internal const val INTERNAL_DOT_VALUE_LINE_DATA_SET = "Internal Dot value LineDataSet"
internal const val INTERNAL_DISCONNECTED_LINE_DATA_SET = "Internal disconnected LineDataSet"
