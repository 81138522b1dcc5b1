/*
 * Single shared event instance with no fields, tagged with the clear-all type and the virtual
 * pantry view.
 */
package com.ixlevex.android.tracking.data.model.pantry

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

object VirtualPantryClearAllEvent :  AnalyticsEvent(
    AnalyticsConstants.EventType.EventVirtualPantryClearAll,
    AnalyticsConstants.ViewType.VIRTUAL_PANTRY
)
