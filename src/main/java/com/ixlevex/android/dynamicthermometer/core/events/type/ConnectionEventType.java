/*
 * Kinds of connection change a ConnectionEvent can carry: repeater and probe link states,
 * Bluetooth off, scan failure, and UNKNOWN.
 */
package com.ixlevex.android.dynamicthermometer.core.events.type;

public enum ConnectionEventType {
    REPEATER_CONNECTED,
    REPEATER_DISCONNECTED,
    BLUETOOTH_IS_OFF,
    REPEATER_LOST_CONNECTION_TO_PROBE,
    PROBE_CONNECTED,
    PROBE_DISCONNECTED,
    PROBE_DISCONNECTED_NOT_COOKING,
    PROBE_DISCONNECTED_CONNECT_TIMEOUT,
    PROBE_DISCONNECTED_CHARGING,
    SCAN_FAILED,
    UNKNOWN
}
