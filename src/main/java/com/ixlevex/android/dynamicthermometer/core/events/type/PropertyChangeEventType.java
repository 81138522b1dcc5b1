/*
 * Selects how a PropertyChangeEvent's int value is read: temperatures, signal strengths, battery,
 * pairing notices, or UNKNOWN.
 */
package com.ixlevex.android.dynamicthermometer.core.events.type;

public enum PropertyChangeEventType {
    INNER_TEMPERATURE,
    OUTER_TEMPERATURE,
    RSSI,
    BATTERY,
    MOBILE_RSSI,
    BATTERY_LOW,
    PCP_TYPE_REPEATER_REMEMBER_ANOTHER_PHONE,
    PCP_TYPE_NEED_TO_FORGET_BLUETOOTH_SETTING,
    UNKNOWN
}
