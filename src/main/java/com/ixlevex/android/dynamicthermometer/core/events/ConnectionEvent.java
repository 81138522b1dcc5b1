/*
 * Carries a connection status change for one device, pairing the inherited device id with a
 * ConnectionEventType value.
 */
package com.ixlevex.android.dynamicthermometer.core.events;

import com.ixlevex.android.dynamicthermometer.core.events.type.ConnectionEventType;

public class ConnectionEvent extends ThermoEvent {

    /**
     * Set once by the constructor and never reassigned.
     */
    public final ConnectionEventType connectionEventType;

    public ConnectionEvent(String deviceId, ConnectionEventType type) {
        super(deviceId);
        this.connectionEventType = type;
    }
}
