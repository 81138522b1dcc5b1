/*
 * Singleton analytics event with no payload, sent under the virtual pantry share type and pantry
 * view.
 */
package com.ixlevex.android.tracking.data.model.pantry

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

object VirtualPantryShareEvent : AnalyticsEvent(
    AnalyticsConstants.EventType.EventVirtualPantryShare,
    AnalyticsConstants.ViewType.VIRTUAL_PANTRY
)
