/*
 * Describes a thermometer learn-more click; the view type is its only data, so equal view types
 * give equal events.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class ThermometerLearnMoreClickEvent(
    val viewType: AnalyticsConstants.ViewType
) : AnalyticsEvent(AnalyticsConstants.EventType.EventThermometerLearnMoreClick, viewType)
