/*
 * Enumerates fourteen card animations that combine dock, probe or single-device battery states
 * with cook and disconnect cases, plus NO_ANIMATION.
 */
package com.ixlevex.android.dynamicthermometer.uimodel

enum class CardStatusAnimation {
    DOCK_PROBE_BATTERY_REQUIRED,
    DOCK_PROBE_BATTERY_CAN_COOK,
    DOCK_BATTERY_REQUIRED,
    DOCK_BATTERY_CAN_COOK,
    PROBE_BATTERY_REQUIRED,
    PROBE_BATTERY_CAN_COOK,
    COOK_LOW_BATTERY,
    DOCK_PROBE_BATTERY,
    ONE_DEVICE_BATTERY,
    COOK_AND_BATTERY,
    COOK_AND_DOCK_PROBE_BATTERY,
    PROBE_DISCONNECTED,
    REPEATER_DISCONNECTED,
    NO_ANIMATION
}
