/*
 * Extracts the remaining rest time from each thermometer so startRestTimer can show a countdown
 * and stop when it ends.
 */
package com.ixlevex.android.dynamicthermometer

import com.ixlevex.android.data.feature.thermometer.model.Thermometer

import io.reactivex.functions.Function

internal object RemainingRestTimeMapper : Function<Thermometer, Int> {
    /**
     * Result mirrors remainingRestTime.
     */
    override fun apply(t: Thermometer): Int = t.remainingRestTime
}
