/*
 * Gives the help pages a fixed set of named constants; the enum holds no fields or behaviour.
 */
package com.ixlevex.android.dynamicthermometer.help

enum class HelpPageNames {
    DOCK_NEARBY,
    DOCK_ON,
    COOK_SESSION_INTERRUPTED,
    GOT_BATTERIES,
    BLUETOOTH_ON,
    BLUETOOTH_RESET_REQUIRED,
    DOCK_RESET_REQUIRED,
    THERMOMETER_NEARBY,
    DOCK_RESET_PAIR_NEW_THERMOMETER,
    THERMOMETER_CHARGED,
    BEEN_AWAY,
    SOFTWARE_UPDATED
}
