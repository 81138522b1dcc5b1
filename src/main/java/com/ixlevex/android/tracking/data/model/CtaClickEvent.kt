/*
 * Models an analytics record of a call-to-action click, passed to AnalyticsEvent with the click
 * event type and the given view type. Button and placement fields are fixed at construction;
 * module, content and subscription fields are mutable and nullable, so they can be filled in
 * afterwards.
 */
package com.ixlevex.android.tracking.data.model

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.dde2.CtaActionType
import com.ixlevex.android.tracking.dde2.ModuleType

/**
 * As a data class, equals and hashCode include the var fields, so setting one later changes both.
 */
data class CtaClickEvent(
    val viewType: AnalyticsConstants.ViewType,
    val actionType: CtaActionType,
    val buttonText: String,
    val isFloating: Boolean,
    val isPopUp: Boolean,
    val numScreenPositions: Int? = null,
    var activatedScreenPosition: Int? = null,
    var moduleId: String? = null,
    var moduleType: ModuleType? = null,
    var contentId: String? = null,
    var subscriptionName: String? = null,
    var subscriptionDuration: String? = null,
    var subscriptionPrice: String? = null,
    var subscriptionProvider: String? = null,
    var isTrialIncluded: Boolean? = null,
    var contentFeature: String? = null
) : AnalyticsEvent(AnalyticsConstants.EventType.EventCtaClick, viewType)
