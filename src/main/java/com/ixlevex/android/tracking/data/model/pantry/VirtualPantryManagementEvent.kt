/*
 * Models an analytics event for virtual pantry help, always sent with the help event type and the
 * virtual pantry view.
 */
package com.ixlevex.android.tracking.data.model.pantry

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * isHelpLoaded defaults to true when the caller omits it.
 */
data class VirtualPantryManagementEvent(
    val isHelpLoaded: Boolean = true,
    val wepSourceProperty: VPManagementWebSource
)
    : AnalyticsEvent(
    AnalyticsConstants.EventType.EventVirtualPantryHelp,
    AnalyticsConstants.ViewType.VIRTUAL_PANTRY
)
