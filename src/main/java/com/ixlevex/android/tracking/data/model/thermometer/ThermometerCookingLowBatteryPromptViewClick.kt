/*
 * Models a click on a thermometer low-battery prompt as an analytics event, exposing the private
 * prompt name and action enums only as their tracking strings.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class ThermometerCookingLowBatteryPromptViewClick(
  val viewType: AnalyticsConstants.ViewType,
  val promptType: AnalyticsConstants.PromptType,
  /** Prompt name */
  private val thermometerPromptName: ThermometerPromptName,
  /** Low battery prompt button action */
  private val thermometerPromptAction: ThermometerPromptAction,
  val promptLabel: String,
  val batteryChargedRequired: Boolean,
  val thermometerSuperProperties: ThermometerSuperProperties,
) : AnalyticsEvent(
  AnalyticsConstants.EventType.EventThermometerCookingLowBatteryPromptClick,
  viewType,
) {
  /**
   * Read from the enum once when the event is built. The name enum itself stays private, so
   * outside code sees only this string.
   */
  val promptName: String = thermometerPromptName.trackingName
  /**
   * Derived the same way as the prompt name, from the private action enum's tracking name.
   */
  val promptAction: String = thermometerPromptAction.trackingName
}
