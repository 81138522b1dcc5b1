/*
 * Enumerates ten connection tracking steps: dock and probe search, timeout and assistance, dock
 * success, and the connect, cancel and pairing outcomes.
 */
package com.ixlevex.android.dynamicthermometer.tracking

enum class ThermometerConnectionTrackType {
    DOCK_SEARCH,
    DOCK_TIMEOUT,
    DOCK_SUCCESS,
    DOCK_ASSISTANCE,
    PROBE_SEARCH,
    PROBE_TIMEOUT,
    PROBE_ASSISTANCE,
    CONNECT_SUCCESS,
    CONNECT_CANCELLED,
    PAIRING_SUCCESS
}
