/*
 * Bundles numeric tuning values named for slope bounds, slope adjustments, record windows and
 * display delay. The class does no computing beyond maxRecords. The WindowHelper and companion
 * constants build one defaultETAParameters instance that callers can share.
 */
package com.ixlevex.android.data.feature.thermometer.model

data class ETAParameters(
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
) {
	/**
	 * This is the combined record capacity. With the defaults it is 30 + 300 = 330.
	 */
	val maxRecords: Int
		get() = windowSize + smoothWindowSize

	/**
	 * These constants supply windowSize (30), smoothWindowSize (300) and initialDisplayDelay
	 * (300.0) for defaultETAParameters.
	 */
	open class WindowHelper {

		companion object {
			const val `default` = 30
			const val smooth = 300
			const val minRecordsTimestamp = 0.5
			const val initialDisplayDelay = 300.0
		}

	}

	/**
	 * The default instance uses the slope adjustments 1.0 and 1.18. Its var fields are shared by
	 * every holder of this instance, so a change to one of them is seen by all holders.
	 */
	companion object {
		private const val SLOPE_LOWER_ADJUSTMENT_DEFAULT = 1.0

		private const val SLOPE_UPPER_ADJUSTMENT_DEFAULT = 1.18

		// Single shared instance
		val defaultETAParameters: ETAParameters = ETAParameters(
				0.075,
				0.5,
				60.0,
				0.005,
				0.2,
				0.02,
				SLOPE_LOWER_ADJUSTMENT_DEFAULT,
				SLOPE_UPPER_ADJUSTMENT_DEFAULT,
				WindowHelper.`default`,
				WindowHelper.smooth,
				WindowHelper.initialDisplayDelay
			)

	}
}
