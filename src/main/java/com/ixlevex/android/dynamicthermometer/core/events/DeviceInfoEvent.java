/*
 * Reports one descriptive property of a device as a DeviceInfoEventType naming the property plus
 * its text value.
 */
package com.ixlevex.android.dynamicthermometer.core.events;

import com.ixlevex.android.dynamicthermometer.core.events.type.DeviceInfoEventType;

public class DeviceInfoEvent extends ThermoEvent {

    public final DeviceInfoEventType deviceInfoEventType;

    /**
     * The text of the property named by deviceInfoEventType, stored exactly as passed in, with no
     * parsing or null check.
     */
    public final String propertyValue;

    public DeviceInfoEvent(String deviceId, DeviceInfoEventType deviceInfoEventType,
                           String value) {
        super(deviceId);
        this.deviceInfoEventType = deviceInfoEventType;
        this.propertyValue = value;
    }
}
