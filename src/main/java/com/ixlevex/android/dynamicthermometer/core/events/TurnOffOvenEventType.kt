/*
 * Names three oven turn-off events: two reasons for turning off, and one failure.
 */
package com.ixlevex.android.dynamicthermometer.core.events

enum class TurnOffOvenEventType {
  OVEN_TURNED_OFF_DISCONNECTED_THERMOMETER,
  OVEN_TURNED_OFF_COOKING_DONE_TIMEOUT,
  OVEN_TURN_OFF_FAILED
}
