/*
 * Overflow-menu choices during a thermometer cook, each with a lowercase string; the field is
 * named menuOption, not ddeValue as in sibling enums.
 */
package com.ixlevex.android.tracking.dde2

/** Options from the overflow menu during cooking */
enum class ThermometerCookOverflowMenuOption(val menuOption: String) {
    STOP_COOKING("stop_cooking"),
    CHANGE_DONENESS("change_doneness"),
    TURN_ON_FLIP_FOOD_REMINDER("turn_on_flip_food_reminder"),
    TURN_OFF_FLIP_FOOD_REMINDER("turn_off_flip_food_reminder"),
    SMART_THERMOMETER_FAQ("smart_thermometer_faq"),
    EDIT_THERMOMETER_NAME("edit_thermometer_name"),
    DISCONNECT_THERMOMETER("disconnect_thermometer")
}
