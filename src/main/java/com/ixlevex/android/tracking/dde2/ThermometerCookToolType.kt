/*
 * Kinds of equipment a thermometer cook can use, with OTHER for anything unlisted.
 */
package com.ixlevex.android.tracking.dde2

enum class ThermometerCookToolType(val ddeValue: String) {
    SMART_OVEN("smart_oven"),
    OVEN("oven"),
    GRILL_PAN_SKILLET("grill_pan_skillet"),
    GRILL("grill"),
    SMOKER("smoker"),
    OTHER("other")
}
