package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * The event type is always EventThermometerCookTimeout; only viewType is passed through to the
 * base event.
 */
data class ThermometerCookTimeoutEvent(
  val viewType: AnalyticsConstants.ViewType,
  val thermometerCookScreenMode: ThermometerCookScreenMode,
  /** Count of the number of thermometers connected at the time the event is fired */
  val connectedThermometersCount: Number,
  val cookingCommonProperties: ThermometerCookingCommonProperties,
  val thermometerSuperProperties: ThermometerSuperProperties,
) : AnalyticsEvent(
  AnalyticsConstants.EventType.EventThermometerCookTimeout,
  viewType,
)
