/*
 * Signup click on the pro landing view: a signup event of the signup-click type that also carries
 * a branch event, "Subscription signup click" or "Trial signup click" depending on isSubscription.
 */
package com.ixlevex.android.tracking.data.model.recipe.pro;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.SubscriptionSignup;

public class SubscriptionSignupClickEvent extends SubscriptionSignupEvent {

    public final String branchEvent;

    public SubscriptionSignupClickEvent(String buttonText, SubscriptionSignup signupType, boolean isSubscription) {
        super(AnalyticsConstants.EventType.EventProSignupClick, buttonText, signupType, isSubscription);
        this.branchEvent = isSubscription ? "Subscription signup click" : "Trial signup click";
    }
}
