/*
 * Food kinds a thermometer cook can be tagged with, each mapped to its lowercase tracking string.
 */
package com.ixlevex.android.tracking.dde2

enum class ThermometerFoodType(val ddeValue: String) {
    UNKNOWN("unknown"),
    CHICKEN("chicken"),
    BEEF("beef"),
    PORK("pork"),
    LAMB("lamb"),
    SALMON("salmon"),
    WHITE_FISH("white_fish"),
    DUCK("duck"),
    TURKEY("turkey")
}
