/*
 * Records a choice made on an onboarding welcome step; unlike the impression event, it carries the
 * chosen option's id rather than the step's id.
 */
package com.ixlevex.android.tracking.data.model.onboarding

import com.ixlevex.android.tracking.AnalyticsConstants.EventType
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class WelcomeStepInteractionEvent(val choiceId: String) :
    AnalyticsEvent(EventType.EventOnBoardingStepInteraction, ViewType.ONBOARDING)
