package com.ixlevex.android.dynamicthermometer.utils

/**
 * Util class to get information related to cooking
 */
@Suppress("MagicNumber")
object CookingAlertUtil {

    /**
     * Calculate Almost done temperature
     *
     * @param targetTemperature Temperature to be reached
     * @param restingTime Resting time
     */
    @JvmStatic
    fun almostDoneTemperature(targetTemperature: Int, restingTime: Int): Int {
        val minTemp = 3F
        val constA = 9.66
        val constB = 0.0056
        // Example: restingTime 600 gives 9.66 − 3.36 = 6.3; restingTime of 1190 or more clamps the
        // delta to 3.
        val temperatureDelta = Math.max(constA - (restingTime * constB), minTemp.toDouble())

        // Returns 0 when the target temperature is below the temperature delta.
        return if (targetTemperature >= temperatureDelta.toInt()) {
            (targetTemperature - temperatureDelta).toInt()
        } else {
            0
        }
    }

    /**
     * Calculate the heat remove threshold for a repeater
     * by subtracting the resting delta from the target temperature
     */
    @JvmStatic
    fun removeFromHeatTemperature(targetTemperature: Int, restingDeltaF: Int): Int {
        return targetTemperature - restingDeltaF
    }
}
