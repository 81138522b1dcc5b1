/*
 * Lists the thermometer prompts that analytics can name, each paired with the lowercase snake_case
 * string used as its tracking name, grouped as welcome, battery and alert prompts.
 */
package com.ixlevex.android.tracking.data.model.thermometer

/**
 * Both prompt event payloads read trackingName rather than the constant's name, so editing a
 * string here changes what gets recorded for that prompt.
 */
enum class ThermometerPromptName(val trackingName: String) {

    //welcome prompts
    GUIDED_RECIPE_RUNNING_ALERT("guided_recipe_running_alert"),
    THERMOMETER_CONNECT_WELCOME("thermometer_connect_welcome"),
    THERMOMETER_CONNECT_INSTRUCT("thermometer_connect_instruct"),
    NOTIFICATIONS_PERMISSION("notifications_permission"),
    SILENT_MODE_ALERT("silent_mode_alert"),

    //battery prompts
    THERMOMETER_BATTERY_CHECK_OTA("thermometer_battery_check_ota"),
    THERMOMETER_BATTERY_CHECK_COOKING("thermometer_battery_check_cooking"),

    //alert prompts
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
