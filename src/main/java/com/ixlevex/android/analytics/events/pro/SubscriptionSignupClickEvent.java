/*
 * Signup click event on the Pro landing page that adds an event label chosen by subscription
 * versus trial.
 */
package com.ixlevex.android.analytics.events.pro;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class SubscriptionSignupClickEvent extends SubscriptionSignupEvent {
    public final String branchEvent;

    public SubscriptionSignupClickEvent(String buttonText, boolean isHeader, boolean isSubscription) {
        super(AnalyticsConstants.EventType.EventProSignupClick, buttonText, isHeader);

        // For example, false gives "Trial signup click".
        this.branchEvent = isSubscription ? "Subscription signup click" : "Trial signup click";
    }
}
