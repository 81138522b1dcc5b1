/*
 * Models a thermometer buy click as an analytics event tied to one view type.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants.EventType
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * The event type is fixed here, so callers pass only the view.
 */
data class ThermometerBuyClickEvent(
    val viewType: ViewType
) : AnalyticsEvent(EventType.EventThermometerBuyClick, viewType)
