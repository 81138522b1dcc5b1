/*
 * Holds one set of nine numeric features for an ambient predictor and flattens them into a
 * primitive array in a fixed order.
 */
package com.ixlevex.android.dynamicthermometer.data.local.algorithm

/**
 * Model that consists of the feature vector used for prediction
 */
data class AmbientPredictorInput(
  val measured: Double,
  val time_passed_feature: Double,
  val slope_ambient: Double,
  val slope_ambient_and_measured: Double,
  val difference: Double,
  val difference_on_internal: Double,
  val difference_on_measured: Double,
  val difference_and_time: Double,
  val meat_turkey: Double // 1.0 0.0 categorical
) {
  fun toDoubleArray() = arrayOf(
    measured,
    time_passed_feature,
    slope_ambient,
    slope_ambient_and_measured,
    difference,
    difference_on_internal,
    difference_on_measured,
    difference_and_time,
    meat_turkey
  ).toDoubleArray()
}
