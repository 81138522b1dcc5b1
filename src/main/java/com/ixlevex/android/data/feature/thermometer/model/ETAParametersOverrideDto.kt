/*
 * Holds ETA parameter overrides as Gson reads them, then turns the raw threshold pairs into typed
 * objects sorted by threshold. postProcess must run after deserialization, or
 * thresholdAndAdjustments stays null.
 */
package com.ixlevex.android.data.feature.thermometer.model

import com.google.gson.annotations.SerializedName
import com.ixlevex.android.data.remote.deserializer.PostProcessingEnabler.PostProcessable

data class ETAParametersOverrideDto(
    @SerializedName(value = "thresholdAndAdjustments")
    val apiThresholdAndAdjustments: List<DoubleArray>?,
    val threshold0: Double?,
    val defaultInitialSlope: Double?,
    @SerializedName(value = "etaDisplayThresholdSeconds")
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
) : PostProcessable {

    /**
     * Gson skips transient fields, so this is only filled by postProcess.
     */
    @Transient
    var thresholdAndAdjustments: List<ThresholdAndAdjustmentDto>? = null

    override fun postProcess() {
        // Index 0 of each inner array becomes the threshold, and an array shorter than two throws;
        // for example [[5,1],[2,3]] gives thresholds 2 then 5.
        thresholdAndAdjustments = apiThresholdAndAdjustments
            ?.map { ThresholdAndAdjustmentDto(it[0], it[1]) }
            ?.sortedBy { it.threshold }
    }
}
