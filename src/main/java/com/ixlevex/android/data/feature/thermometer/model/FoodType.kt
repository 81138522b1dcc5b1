/*
 * Lists food types, each with a name used in data transfer and a tracking value; mapToEnum turns
 * text back into a constant.
 */
package com.ixlevex.android.data.feature.thermometer.model

import java.util.Locale

enum class FoodType(
    val nameDto: String,
    val trackingValue: String = "not_set"
) {
    UNKNOWN("", "unknown"),
    CHICKEN("Chicken", "chicken"),
    BEEF("Beef", "beef"),
    PORK("Pork", "pork"),
    LAMB("Lamb", "lamb"),
    SALMON("Salmon", "salmon"),
    WHITE_FISH("White Fish", "white_fish"),
    DUCK("Duck","duck"),
    TURKEY("Turkey","turkey"),
    NOT_SET("", "not_set");

    companion object {
        fun mapToEnum(value: String): FoodType {
            return try {
                // Matches the constant name, not nameDto, so "white_fish" gives WHITE_FISH but
                // "White Fish" gives UNKNOWN.
                valueOf(value.uppercase(Locale.ROOT))
            } catch (ex: IllegalArgumentException) {
                UNKNOWN
            }
        }
    }

}
