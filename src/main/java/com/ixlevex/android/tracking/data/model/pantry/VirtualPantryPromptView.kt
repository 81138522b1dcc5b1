/*
 * Records that a prompt page was shown, under the same view as prompt clicks.
 */
package com.ixlevex.android.tracking.data.model.pantry

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * Only the page position varies between instances.
 */
data class VirtualPantryPromptView(
    val pagePosition: Int
) : AnalyticsEvent(
    AnalyticsConstants.EventType.EventWhatsNewPromptView,
    AnalyticsConstants.ViewType.WHATS_NEW_PROMPT_VIEW
)
