/*
 * Mirrors the eleven settings of ETAParametersEntity, with every field nullable, and adds four
 * more, so any subset of values can be left unset.
 */
package com.ixlevex.android.data.feature.thermometer.local.db.entity

/**
 * Only thresholdAndAdjustments is a list, and it may itself be null. As in ETAParametersEntity,
 * the last four fields are mutable.
 */
data class ETAParametersOverrideEntity(
    val thresholdAndAdjustments: List<ThresholdAndAdjustmentEntity>?,
    val threshold0: Double?,
    val defaultInitialSlope: Double?,
    val refreshDelaySeconds: Double?,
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
    var initialDisplayDelay: Double?
)
