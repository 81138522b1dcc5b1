/*
 * Carries a numeric reading or status change for one device as a PropertyChangeEventType plus an
 * int value.
 */
package com.ixlevex.android.dynamicthermometer.core.events;

import com.ixlevex.android.dynamicthermometer.core.events.type.PropertyChangeEventType;

public class PropertyChangeEvent extends ThermoEvent {

    public final PropertyChangeEventType propertyChangeEventType;

    /**
     * Its meaning depends on propertyChangeEventType; this class applies no unit, scale or range
     * check.
     */
    public final int propertyValue;

    public PropertyChangeEvent(String deviceId, PropertyChangeEventType type, int value) {
        super(deviceId);
        this.propertyChangeEventType = type;
        this.propertyValue = value;
    }
}
