/*
 * Cooking event kinds ranked by precedence, from READY_TO_EAT at 5 down to eight kinds at 0,
 * UNKNOWN among them.
 */
package com.ixlevex.android.data.feature.thermometer.model

enum class CookingEventType(val precedence: Int) { // close precedence to UNKNOWN => lower precedence
    READY_TO_EAT(5),
    COOKING_OVER_DAMAGE_THRESHOLD(4),
    OVER_COOKING(3),
    /**
     * Shares precedence 3 with OVER_COOKING.
     */
    COOKING_DONE(3),
    ALMOST_DONE(2),
    FLIP_MEAT(1),
    COOKING_TOO_SLOW(0),
    COOKING_TOO_FAST(0),
    DISCONNECTED(0),
    STILL_HERE(0),
    OVEN_TURNED_OFF(0),
    OVEN_FAILED_TO_TURN_OFF(0),
    OVEN_DISCONNECTED(0),
    UNKNOWN(0);

}
