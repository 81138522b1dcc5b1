package com.ixlevex.android.dynamicthermometer.data.local.algorithm

/**
 * Representation of temperatures at a moment of time.
 */
data class TimedCompleteTemperatureState(
    /**
     * The estimated ambient temperature.
     */
    val ambient: Double? = null,

    /**
     * The core of the food temperature at a moment of time.
     */
    val internal: Double,
    /**
     * Actual time of the data recorded.
     */
    val timestamp: Double
) {
    /**
     * Compact form for debug logs; ambient prints as "null" until an estimate exists.
     */
    override fun toString(): String {
        return "a:$ambient; i: $internal at $timestamp"
    }
}
