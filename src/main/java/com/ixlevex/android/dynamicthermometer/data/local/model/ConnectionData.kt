/*
 * Pairs the connected flags of the repeater and the probe.
 */
package com.ixlevex.android.dynamicthermometer.data.local.model

data class ConnectionData(val repeaterConnected: Boolean, val probeConnected: Boolean)
