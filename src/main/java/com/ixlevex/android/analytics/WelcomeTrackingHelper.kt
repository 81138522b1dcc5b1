/*
 * Turns welcome-screen actions into analytics events and passes each one to Analytics.trackEvent.
 * The object holds no state, so its functions can be called in any order. Step events carry a step
 * or choice name. The wizard view and click events are both tagged with the WELCOME_SPLASH view
 * type, and its string form is set as the prompt type.
 */
package com.ixlevex.android.analytics

import com.ixlevex.android.data.feature.account.model.WelcomeStepExperiment
import com.ixlevex.android.tracking.Analytics
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.model.onboarding.WelcomeStepImpressionEvent
import com.ixlevex.android.tracking.data.model.onboarding.WelcomeStepInteractionEvent
import com.ixlevex.android.tracking.data.model.onboarding.WizardClickEvent
import com.ixlevex.android.tracking.data.model.onboarding.WizardViewEvent

/**
 * Helper class for welcome steps tracking events
 * */
object WelcomeTrackingHelper {
    fun trackStepImpression(stepName: String){
        Analytics.trackEvent(WelcomeStepImpressionEvent(stepName))
    }

    fun trackStepInteraction(welcomeStepState: WelcomeStepExperiment,
                             interactionType: AnalyticsConstants.WelcomeInteractionType
    ){
        // The experiment variant chooses which label of the interaction type is sent; for example,
        // SIMPLE sends interactionType.welcome. The when has no else branch, so a new
        // WelcomeStepExperiment value stops compilation until it is mapped here.
        val choiceName = when(welcomeStepState){
            WelcomeStepExperiment.SIMPLE -> interactionType.welcome
            WelcomeStepExperiment.SIMPLE_ACCOUNT -> interactionType.simpleWelcomeAccount
        }

        Analytics.trackEvent(WelcomeStepInteractionEvent(choiceName))
    }

    fun trackWelcomeView(){
        val event = WizardViewEvent(ViewType.WELCOME_SPLASH)
        // promptType is assigned after construction and before trackEvent receives the event;
        // trackWelcomeClick repeats the same step.
        event.promptType = ViewType.WELCOME_SPLASH.toString()
        Analytics.trackEvent(event)
    }

    fun trackWelcomeClick(action: AnalyticsConstants.ActionType){
        val event = WizardClickEvent(ViewType.WELCOME_SPLASH, action)
        event.promptType = ViewType.WELCOME_SPLASH.toString()
        Analytics.trackEvent(event)
    }
}
