/*
 * Lists the alert kinds a thermometer cook can report. Each kind is paired with a lowercase
 * snake_case trackingName that matches its constant name.
 */
package com.ixlevex.android.tracking.data.model.thermometer

/**
 * trackingName is set explicitly for each constant, so renaming a constant does not change the
 * string it carries.
 */
enum class ThermometerCookAlertType(val trackingName: String) {
    ALERT_DAMAGE_HIGH_TEMP("alert_damage_high_temp"),
    ALERT_FLIP_FOOD("alert_flip_food"),
    ALERT_ALMOST_DONE("alert_almost_done"),
    ALERT_REMOVE_FROM_HEAT("alert_remove_from_heat"),
    ALERT_OVERHEATING("alert_overheating"),
    ALERT_DISCONNECTED("alert_disconnected"),
    ALERT_STILL_HERE("alert_still_here"),
    ALERT_COOK_COMPLETE("alert_cook_complete"),
    ALERT_COOK_TOO_SLOW("alert_cook_too_slow"),
    ALERT_COOK_TOO_FAST("alert_cook_too_fast"),
}
