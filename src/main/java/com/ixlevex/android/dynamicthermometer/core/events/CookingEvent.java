/*
 * Carries a cooking-state notification for one device as the inherited device id plus a
 * CookingEventType.
 */
package com.ixlevex.android.dynamicthermometer.core.events;

import com.ixlevex.android.data.feature.thermometer.model.CookingEventType;

public class CookingEvent extends ThermoEvent {

    public final CookingEventType cookingEventType;

    public CookingEvent(String deviceId, CookingEventType type) {
        super(deviceId);
        this.cookingEventType = type;
    }
}
