/*
 * Immutable pair of a probe id and a repeater id; unlike the sibling event classes it does not
 * extend ThermoEvent, so it has no deviceId field.
 */
package com.ixlevex.android.dynamicthermometer.core.events;

public class ProbeDiscoveredEvent {
    private final String probeId;
    private final String repeaterId;

    public ProbeDiscoveredEvent(String probeId, String repeaterId) {
        this.probeId = probeId;
        this.repeaterId = repeaterId;
    }

    public String getProbeId() {
        return probeId;
    }

    public String getRepeaterId() {
        return repeaterId;
    }
}
