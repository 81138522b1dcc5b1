/*
 * Holds eleven required numeric settings, two of them integer window sizes, as a plain data class
 * with value-based equality and copy.
 */
package com.ixlevex.android.data.feature.thermometer.local.db.entity

/**
 * The first seven fields are read-only, but the last four are var and can be reassigned after
 * construction.
 */
data class ETAParametersEntity(
    val defaultSlope: Double,
    val minRecordsTimestamp: Double,
    val negativeSlopeObservation: Double,
    val slopeLowerBound: Double,
    val slopeUpperBound: Double,
    val slopeThreshold: Double,
    val slopeLowerAdjustment: Double,
    var slopeUpperAdjustment: Double,
    var windowSize: Int,
    var smoothWindowSize: Int,
    var initialDisplayDelay: Double
)
