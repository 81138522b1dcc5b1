/*
 * Builds the Pro landing signup click event from the signup placement, button text, trial flag and
 * landing source. The init block fills module and DDE2 data on the parent event and sets
 * branchEvent. The trial flag picks the CTA text, the action type and that label together.
 */
package com.ixlevex.android.tracking.data.model.pro

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.SubscriptionSignup

class LandingSubscriptionSignupClickEvent(
    subscribeButtonText: String?,
    subscriptionSignup: SubscriptionSignup,
    isTrialAlready: Boolean,
    landingSource: TrackingSubscriptionSource
) : ProAnalyticsEvent(
    AnalyticsConstants.EventType.EventProSignupClick,
    AnalyticsConstants.ViewType.PRO_LANDING
) {

    val branchEvent: String

    init {
        // Must run before the DDE2 data is built, because that builder reads leadLandingType back;
        // for example, MEAL_PLANNER gives "meal_planner".
        leadLandingType = landingSource.type
        val ctaText = if (isTrialAlready) subscriptionSignup.subscriptionName else subscriptionSignup.trialName
        this.setModuleEventData(ProModuleEventData(ctaText, subscribeButtonText, subscriptionSignup.moduleOrder))
        // The activated screen position is the SubscriptionSignup ordinal, so reordering that enum
        // changes the tracked value.
        this.setDde2EventData(
            ProDDE2EventData()
                .setLeadLandingType(this.leadLandingType)
                .setLandingType("general")
                .setActionType(ProActionType.PRO_SUCCESSS)
                .setSubscriptionProvider("Ixlevex")
                .setActionType(if (isTrialAlready) ProActionType.PRO_SUBSCRIBE else ProActionType.PRO_TRIAL_SUBSCRIBE)
                .setModuleId(subscriptionSignup.moduleId)
                .setButtonText(subscribeButtonText)
                .setFloating(subscriptionSignup == SubscriptionSignup.FloatingButton)
                .setPopUp(false)
                .setNumScreenPositions(2)
                .setActivatedScreenPosition(subscriptionSignup.ordinal)
                .setEventVersion(5)
        )
        this.branchEvent = if (isTrialAlready) "Subscription signup click" else "Trial signup click"
    }
}
