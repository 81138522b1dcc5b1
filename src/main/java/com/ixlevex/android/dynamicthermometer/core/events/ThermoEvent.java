/*
 * Base class for device events, holding only the id of the device concerned.
 */
package com.ixlevex.android.dynamicthermometer.core.events;

public class ThermoEvent {
    public final String deviceId;

    public ThermoEvent(String deviceId) {
        this.deviceId = deviceId;
    }
}
