/*
 * A card click event named card_click by default; both type arguments pass unchanged to
 * IxlevexCardEvent.
 */
package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants

data class CardClickEvent(
    val clickEventType: AnalyticsConstants.EventType,
    val clickScreenType: AnalyticsConstants.ViewType,
    override val name: String = "card_click"
) : IxlevexCardEvent(clickEventType, clickScreenType)
