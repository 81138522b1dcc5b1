/*
 * Records a prompt page click as an analytics event, fixed to the click event type and the
 * what's-new prompt view.
 */
package com.ixlevex.android.tracking.data.model.pantry

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * Both fields are required and have no defaults.
 */
data class VirtualPantryPromptClick(
    val pagePosition: Int,
    val promptAction: AnalyticsConstants.PromptAction
): AnalyticsEvent(
    AnalyticsConstants.EventType.EventWhatNewPromptClick,
    AnalyticsConstants.ViewType.WHATS_NEW_PROMPT_VIEW
)
