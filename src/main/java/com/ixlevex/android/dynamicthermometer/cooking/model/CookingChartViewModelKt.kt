/*
 * Defines the 30-second step used to pad chart values and the 30-minute default X-axis scale.
 */
package com.ixlevex.android.dynamicthermometer.cooking.model

const val DEFAULT_TIME_DIFF_BETWEEN_VALUES_MILLIS = 30000L

const val DEFAULT_INITIAL_GRAPH_X_AXIS_SCALE_MINUTES = 30f
