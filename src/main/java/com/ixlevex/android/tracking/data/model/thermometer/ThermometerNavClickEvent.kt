/*
 * A single shared thermometer navigation click event, always tagged with the home view type.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

object ThermometerNavClickEvent : AnalyticsEvent(
    AnalyticsConstants.EventType.EventThermometerNavClick,
    AnalyticsConstants.ViewType.HOME
)
