/*
 * Models a call-to-action impression, passed to AnalyticsEvent with the impression event type and
 * the given view type; it has the click event's button, placement, module and content fields but
 * no subscription fields.
 */
package com.ixlevex.android.tracking.data.model

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.dde2.CtaActionType
import com.ixlevex.android.tracking.dde2.ModuleType

/**
 * Unlike in the click event, numScreenPositions is a var here, so both position fields can be set
 * after construction.
 */
data class CtaImpressionEvent(
    val viewType: AnalyticsConstants.ViewType,
    val actionType: CtaActionType,
    val buttonText: String,
    val isFloating: Boolean,
    val isPopUp: Boolean,
    var numScreenPositions: Int? = null,
    var activatedScreenPosition: Int? = null,
    var moduleId: String? = null,
    var moduleType: ModuleType? = null,
    var contentId: String? = null,
    var contentFeature: String? = null
) : AnalyticsEvent(AnalyticsConstants.EventType.EventCtaImpression, viewType)
