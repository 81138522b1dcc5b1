/*
 * Names which repeater or probe property a DeviceInfoEvent's text value holds, plus OTHER.
 */
package com.ixlevex.android.dynamicthermometer.core.events.type;

public enum DeviceInfoEventType {
    REPEATER_MODEL_NUMBER,
    REPEATER_PRODUCTION_DATE,
    REPEATER_GET_MAC,
    REPEATER_TARGET_PROBE_MAC,
    PROBE_MODEL_NUMBER,
    PROBE_PRODUCTION_DATE,
    OTHER
}
