/*
 * Analytics event on the virtual pantry view for a category section, carrying which of the four
 * categories it is and an expanded flag.
 */
package com.ixlevex.android.tracking.data.model.pantry

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class VirtualPantryCategoryActionEvent(
    val isExpanded: Boolean,
    val vpCategory: VirtualPantryCategory
) : AnalyticsEvent(
    AnalyticsConstants.EventType.EventVirtualPantryCategoryAction,
    AnalyticsConstants.ViewType.VIRTUAL_PANTRY
)
