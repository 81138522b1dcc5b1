/*
 * Plain pair of threshold and adjustment doubles, without Parcelable support.
 */
package com.ixlevex.android.data.feature.thermometer.model

data class ThresholdAndAdjustmentDto(
    val threshold: Double,
    val adjustment: Double,
)
