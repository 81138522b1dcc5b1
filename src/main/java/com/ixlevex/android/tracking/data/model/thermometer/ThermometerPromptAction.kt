/*
 * Lists the user answers to thermometer prompts, each paired with the name that is sent when the
 * answer is tracked.
 */
package com.ixlevex.android.tracking.data.model.thermometer

/**
 * Each trackingName is the lowercase form of its constant name.
 */
enum class ThermometerPromptAction constructor(val trackingName: String) {
    GUIDED_RECIPE_CANCEL("guided_recipe_cancel"),
    GUIDED_RECIPE_CONTINUE("guided_recipe_continue"),
    THERMOMETER_CONNECT_WELCOME("thermometer_connect_welcome"),
    THERMOMETER_CONNECT_INSTRUCT("thermometer_connect_instruct"),
    PERMISSION_GRANTED("permission_granted"),
    PERMISSION_DENIED("permission_denied"),
    UNDERSTOOD("understood"),
    SWITCH("switch"),
    REMAIN("remain"),
}
