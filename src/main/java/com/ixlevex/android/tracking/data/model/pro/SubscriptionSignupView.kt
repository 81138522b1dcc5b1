/*
 * Builds the Pro landing signup view event. It mirrors the click event's setup, but it has no
 * branch label and reports event version 4.
 */
package com.ixlevex.android.tracking.data.model.pro

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.SubscriptionSignup

class SubscriptionSignupView(
    subscribeButtonText: String?,
    subscriptionSignup: SubscriptionSignup,
    isTrialAlready: Boolean,
    landingSource: TrackingSubscriptionSource
) : ProAnalyticsEvent(
    AnalyticsConstants.EventType.EventProSignupView,
    AnalyticsConstants.ViewType.PRO_LANDING
) {
    init {
        // Set before the DDE2 data is built, because that builder reads leadLandingType back from
        // the event.
        leadLandingType = landingSource.type
        // A user who already had a trial sees the subscription name and a PRO_SUBSCRIBE action;
        // other users see the trial name and PRO_TRIAL_SUBSCRIBE.
        val ctaText = if (isTrialAlready) subscriptionSignup.subscriptionName else subscriptionSignup.trialName
        this.setModuleEventData(ProModuleEventData(ctaText, subscribeButtonText, subscriptionSignup.moduleOrder))
        // The activated screen position is the SubscriptionSignup ordinal out of two positions, so
        // that enum's declaration order matters.
        this.setDde2EventData(
            ProDDE2EventData()
                .setLeadLandingType(this.leadLandingType)
                .setLandingType("general")
                .setActionType(ProActionType.PRO_SUCCESSS)
                .setActionType(if (isTrialAlready) ProActionType.PRO_SUBSCRIBE else ProActionType.PRO_TRIAL_SUBSCRIBE)
                .setModuleId(subscriptionSignup.moduleId)
                .setButtonText(subscribeButtonText)
                .setFloating(false)
                .setFloating(subscriptionSignup == SubscriptionSignup.FloatingButton)
                .setPopUp(false)
                .setNumScreenPositions(2)
                .setActivatedScreenPosition(subscriptionSignup.ordinal)
                .setEventVersion(4)

        )
    }
}
