/*
 * Pairs two required Double values: a threshold and an adjustment.
 */
package com.ixlevex.android.data.feature.thermometer.local.db.entity

data class ThresholdAndAdjustmentEntity(
	val threshold: Double,
	val adjustment: Double
)
