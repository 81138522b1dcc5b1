package com.ixlevex.android.dynamicthermometer.data.local.algorithm

/**
 * Ambient temperature predictor. The trained model is not in the tree: this one predicts the last
 * measured ambient temperature, the first entry of the AmbientPredictorInput features.
 */
object AmbientPredictorModel {

    @JvmStatic
    fun prediction(input: DoubleArray): Double = input.firstOrNull() ?: 0.0
}
