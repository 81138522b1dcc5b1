/*
 * Records that an onboarding welcome step was shown, carrying only the step's id under fixed
 * onboarding event and view types.
 */
package com.ixlevex.android.tracking.data.model.onboarding

import com.ixlevex.android.tracking.AnalyticsConstants.EventType
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class WelcomeStepImpressionEvent(val stepId: String) :
    AnalyticsEvent(EventType.EventOnBoardingStepImpression, ViewType.ONBOARDING)
