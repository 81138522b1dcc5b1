/*
 * Says which device, repeater or probe, reported a battery too low.
 */
package com.ixlevex.android.dynamicthermometer.core.events.type

enum class BatteryLowEvent {
  REPEATER_BATTERY_TOO_LOW,
  PROBE_BATTERY_TOO_LOW
}
