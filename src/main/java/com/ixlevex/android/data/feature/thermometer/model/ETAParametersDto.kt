/*
 * Carries nullable slope, window-size and display-delay parameters used for ETA estimation, with
 * data-class equality and copy.
 */
package com.ixlevex.android.data.feature.thermometer.model

/**
 * Every field may be null; the last four are var and can change after construction.
 */
data class ETAParametersDto(
    val defaultSlope: Double?,
    val minRecordsTimestamp: Double?,
    val negativeSlopeObservation: Double?,
    val slopeLowerBound: Double?,
    val slopeUpperBound: Double?,
    val slopeThreshold: Double?,
    val slopeLowerAdjustment: Double?,
    var slopeUpperAdjustment: Double?,
    var windowSize: Int?,
    var smoothWindowSize: Int?,
    var initialDisplayDelay: Double?,
)
