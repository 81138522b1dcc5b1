/*
 * A card impression event named card_impression by default; the event and view types pass
 * unchanged to IxlevexCardEvent.
 */
package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants

data class CardImpressionEvent(
    val impressionEventType: AnalyticsConstants.EventType,
    val impressionScreenType: AnalyticsConstants.ViewType,
    override val name: String = "card_impression"
) : IxlevexCardEvent(impressionEventType, impressionScreenType)
