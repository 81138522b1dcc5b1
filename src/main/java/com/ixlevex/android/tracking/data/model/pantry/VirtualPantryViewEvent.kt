/*
 * Page view event for the virtual pantry, recording where the user entered from and how many
 * ingredients are expired, expiring soon or running low.
 */
package com.ixlevex.android.tracking.data.model.pantry

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.PageViewEvent

data class VirtualPantryViewEvent(
    val entryPoint: VPEntryPoint,
    val expiredIngredientsCount: Int,
    val expiringSoonIngredientsCount: Int,
    val runningLowIngredientsCount: Int
) : PageViewEvent(
    AnalyticsConstants.EventType.EventVirtualPantryView,
    AnalyticsConstants.ViewType.VIRTUAL_PANTRY
)
