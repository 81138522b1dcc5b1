/*
 * Runs a fixed sixteen-sample cooking trace of internal and ambient readings through a
 * ThermoAmbientEst model on an RxJava computation thread. It logs how far the model's displayable
 * ambient value lies from an expected series. The arrays are read in parallel by index: each step
 * sets the elapsed cooking time, registers one reading, then compares the model's output. Nothing
 * is asserted; the outcome is visible only through YLog debug output.
 */
package com.ixlevex.android.dynamicthermometer.data.local.algorithm.test

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.thermometer.model.FoodType
import com.ixlevex.android.dynamicthermometer.data.local.algorithm.ThermoAmbientEst
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal

object ThermoAmbientEstTests {
    private const val TAG = "ThermoAmbientEstTests"
    fun testMLModel() {
        Completable.fromAction {
            // Internal readings, one per sample; every entry is non-null, so the !! at the read
            // cannot throw.
            val inputInternal = arrayOf<Double?>(
                121.0,
                143.0,
                165.0,
                188.0,
                194.0,
                204.0,
                204.0,
                211.0,
                223.0,
                236.0,
                243.0,
                248.0,
                252.0,
                256.0,
                262.0,
                267.0
            )
            val inputAmbient = doubleArrayOf(
                80.0,
                79.2,
                78.7,
                79.4,
                83.0,
                86.3,
                90.6,
                94.0,
                96.6,
                99.6,
                102.6,
                106.0,
                109.4,
                112.9,
                115.9,
                118.9
            )
            // Elapsed seconds per sample, 30 apart from 0 to 450; they are added to a start time
            // and also used as the cooking duration.
            val inputTime = doubleArrayOf(
                0.0,
                30.0,
                60.0,
                90.0,
                120.0,
                150.0,
                180.0,
                210.0,
                240.0,
                270.0,
                300.0,
                330.0,
                360.0,
                390.0,
                420.0,
                450.0
            )
            // Displayable ambient values the model is compared against at the same index.
            val expectedAmbient = doubleArrayOf(
                274.8359375,
                274.4293365,
                322.0658366,
                349.2386932,
                368.1229553,
                390.9593201,
                409.9098511,
                400.8442322,
                399.1434265,
                394.9792297,
                400.5305298,
                407.9387695,
                414.460144,
                410.8309082,
                413.2402649,
                417.4487244
            )

            val model = ThermoAmbientEst(
                System.currentTimeMillis()
                    .toDouble(), FoodType.UNKNOWN
            )
            // Whole epoch seconds, used as the base that each sample's offset is added to.
            val startTime = currentTimeSeconds()
            var i = 0
            // The bound of 16 matches the length of every input array and must change with them.
            while (i < 16) {
                val ambient = inputAmbient[i]
                val time = startTime + inputTime[i]
                val internal = inputInternal[i]!!
                // Set before registering so the model sees the elapsed time that belongs to this
                // sample.
                model.cookingDuration = inputTime[i]
                model.registerAmbientAndInternalTemperature(internal, ambient, time)
                YLog.debug(TAG, "Slope: " + model.slope())
                YLog.debug(TAG, "Smooth Ambient: " + model.displayableAmbientTemperature)
                val displayedAmbient = model.displayableAmbientTemperature
                // Steps where the model has no displayable ambient yet are skipped without a
                // comparison.
                if (displayedAmbient != null) {
                    val futureDifference = BigDecimal(
                        displayedAmbient - expectedAmbient[i]
                    )
                    YLog.debug(TAG, "Predict implementation difference is $futureDifference")
                    // Only gaps larger than 1 in absolute value get the detailed log; for example,
                    // 275.5 against 274.8359375 is about 0.66 and is not reported.
                    if (futureDifference.abs() > BigDecimal(1)) {
                        YLog.debug(
                            TAG, "At index " + i + " : difference is larger " + futureDifference
                                    + " for " + displayedAmbient + " vs " + expectedAmbient[i] + " vs ambient "
                                    + model.records.lastOrNull()?.ambient
                        )
                    }
                }
                i++
            }
        }.subscribeOn(Schedulers.computation())
            .subscribe()
    }

    /**
     * Integer division drops the milliseconds before the conversion, so 1234567 ms becomes 1234.0.
     */
    private fun currentTimeSeconds(): Double {
        return (System.currentTimeMillis() / 1000).toDouble()
    }
}
