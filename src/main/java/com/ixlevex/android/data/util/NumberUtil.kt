/*
 * Display helpers: a delay chosen from a number's divisors, a serving-scaled quantity truncated to
 * an integer string, and a value shown as a whole number plus the nearest of a fixed set of
 * fractions; the methods share no state.
 */
package com.ixlevex.android.data.util

import kotlin.jvm.JvmStatic

object NumberUtil {

    /**
     * Picks a start delay for a flip animation from the divisibility of the given number.
     *
     * @param number integer counter
     * @return milliseconds after which to start flipping
     */
    @JvmStatic
    fun chooseRandomFlipStartOffset(number: Int): Int {
        var delay = 0
        // Divisors are tested from 12 down and the first match wins, e.g. 24 gives 200, 20 gives
        // 255 and 0 gives 200; a negative odd number no divisor catches has remainder -1 and keeps
        // 0, e.g. -1.
        if (number % 12 == 0) {
            delay = 200
        } else if (number % 11 == 0) {
            delay = 50
        } else if (number % 10 == 0) {
            delay = 255
        } else if (number % 9 == 0) {
            delay = 45
        } else if (number % 8 == 0) {
            delay = 300
        } else if (number % 7 == 0) {
            delay = 100
        } else if (number % 6 == 0) {
            delay = 550
        } else if (number % 5 == 0) {
            delay = 150
        } else if (number % 4 == 0) {
            delay = 350
        } else if (number % 3 == 0) {
            delay = 200
        } else if (number % 2 == 1) {
            delay = 475
        } else if (number % 2 == 0) {
            delay = 75
        }
        return delay
    }

    @JvmStatic
    fun formatNumberToInt(doubleFormat: String?, numberOfServings: Int): String {
        // The literal text "null" counts as null; otherwise the product is truncated toward zero,
        // e.g. "1.5" with 3 servings gives 4.5 and then "4", while unparseable text makes toFloat
        // throw.
        return if (doubleFormat == null || doubleFormat == "null") {
            ""
        } else {
            (numberOfServings * doubleFormat.toFloat()).toInt().toString()
        }
    }

    /**
     * Formats the value as its integer part followed by the nearest common fraction of its
     * fractional part, with a trailing space when the result is not empty.
     */
    @JvmStatic
    fun nearestQuantityFractionWithFloat(value: Float): String {
        // toInt truncates toward zero, so a negative value gets a negative fractional part that
        // matches no fraction and nothing is appended, e.g. -1.5 gives an empty string.
        val integerPortion = value.toInt()
        val fractionalPortion = value - integerPortion

        val possibleFractions = floatArrayOf(
            1f / 12,
            1f / 11,
            1f / 10,
            1f / 9,
            1f / 8,
            1f / 4,
            1f / 3,
            3f / 8,
            1f / 2,
            5f / 8,
            2f / 3,
            3f / 4,
            7f / 8
        )

        val possibleFractionsString = arrayOf(
            "1/12", "1/11", "1/10", "1/9", "1/8", "1/4", "1/3", "3/8", "1/2", "5/8", "2/3",
            "3/4", "7/8"
        )

        var nearestFractionIndex = -1
        if (fractionalPortion < possibleFractions[0]) {
            if (fractionalPortion >= possibleFractions[0] / 2f) {
                nearestFractionIndex = 0
            }
        } else {
            // Find the first fraction that is not smaller than the fractional part
            var contiguousIndex = 1
            // The scan stops at the first fraction not below the fractional part, which requires
            // the array to stay ascending and aligned with the strings.
            while (contiguousIndex < possibleFractions.size && fractionalPortion > possibleFractions[contiguousIndex]) {
                contiguousIndex++
            }
            if (contiguousIndex < possibleFractions.size) {
                // The nearer neighbour wins by midpoint, e.g. 2.3 has fractional part 0.3, stops
                // at 1/3, and 0.3 is above the 1/4 to 1/3 midpoint of about 0.29, giving "2 1/3 ".
                if (fractionalPortion < (possibleFractions[contiguousIndex] + possibleFractions[contiguousIndex - 1]) / 2) {
                    nearestFractionIndex = contiguousIndex - 1
                } else {
                    nearestFractionIndex = contiguousIndex
                }
            } else if (fractionalPortion > (1f + possibleFractions[possibleFractions.size - 1]) / 2) {
                // Past 7/8, anything above 15/16 rounds up to the next whole number, e.g. 1.95
                // gives "2 ".
                return (integerPortion + 1).toString() + " "
            } else {
                nearestFractionIndex = possibleFractions.size - 1
            }
        }

        val display = StringBuilder()
        if (integerPortion > 0) {
            display.append(integerPortion)
        }

        if (nearestFractionIndex != -1) {
            if (integerPortion > 0) {
                display.append(" ")
            }
            display.append(possibleFractionsString[nearestFractionIndex])
        }

        // A positive value under 1 that matched no fraction still shows 1/12, e.g. 0.02 gives
        // "1/12 ", whereas 3.02 gives "3 ".
        if (integerPortion == 0 && fractionalPortion > 0f && nearestFractionIndex == -1) {
            display.append(possibleFractionsString[0])
        }

        // Trailing space after a non-empty result
        if (display.isNotEmpty()) {
            display.append(" ")
        }
        return display.toString()
    }
}
