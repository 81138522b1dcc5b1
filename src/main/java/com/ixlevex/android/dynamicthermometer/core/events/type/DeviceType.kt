/*
 * Distinguishes the two device kinds, the repeater and the probe.
 */
package com.ixlevex.android.dynamicthermometer.core.events.type

enum class DeviceType {
  REPEATER,
  PROBE
}
