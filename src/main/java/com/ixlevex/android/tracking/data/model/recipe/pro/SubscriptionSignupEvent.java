/*
 * Base for pro signup events on the pro landing view, derived from the signup location. The
 * location supplies the module order, the module id and, by isSubscription, either the
 * subscription or the trial name. That name is used as the module type, and the button text
 * becomes the module text.
 */
package com.ixlevex.android.tracking.data.model.recipe.pro;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.SubscriptionSignup;

public class SubscriptionSignupEvent extends ProAnalyticsEvent {
    public SubscriptionSignupEvent(AnalyticsConstants.EventType eventName, String buttonText, SubscriptionSignup signupLocation, boolean isSubscription) {
        super(eventName, AnalyticsConstants.ViewType.PRO_LANDING);
        String moduleText = isSubscription ? signupLocation.getSubscriptionName() : signupLocation.getTrialName();
        setModuleEventData(new ProModuleEventData(moduleText, buttonText, signupLocation.getModuleOrder()));
        setDde2EventData(new ProDDE2EventData()
                .setActionType("pro_subscription_signup")
                .setModuleId(signupLocation.getModuleId())
                .setButtonText(buttonText)
                .setFloating(signupLocation == SubscriptionSignup.FloatingButton)
                .setPopUp(false)
                .setNumScreenPositions(2)
                .setActivatedScreenPosition(signupLocation.ordinal())
                .setEventVersion(1));
    }
}
