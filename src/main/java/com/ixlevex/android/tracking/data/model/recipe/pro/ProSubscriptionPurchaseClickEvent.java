/*
 * Records the confirm tap on the pro checkout screen as a subscription-purchase-click event. Its
 * module data has a null type, the button text and the order "1/1". Its DDE2 data holds the
 * confirm action type, the button text, non-floating and non-popup flags, a module id taken from
 * the checkout view type, and version 1. The name, price, trial flag and branch event it keeps are
 * exposed through the getters.
 */
package com.ixlevex.android.tracking.data.model.recipe.pro;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class ProSubscriptionPurchaseClickEvent extends ProAnalyticsEvent {
    private final String branchEvent;
    private final boolean trialIncluded;
    private final String subscriptionName;
    private final String subscriptionPrice;
    private final String subscriptionDuration;
    private final String subscriptionProvider;

    /**
     * isSubscription false means a trial: trialIncluded becomes true and the branch event is
     * "Trial start confirm". Duration and provider are always "monthly" and "Ixlevex".
     */
    public ProSubscriptionPurchaseClickEvent(boolean isSubscription, String subscriptionName, String subscriptionPrice, String buttonText) {
        super(AnalyticsConstants.EventType.EventProSubscriptionPurchaseClick, AnalyticsConstants.ViewType.PRO_CHECKOUT);
        setModuleEventData(new ProModuleEventData(null, buttonText, "1/1"));
        setDde2EventData(new ProDDE2EventData()
                .setActionType("pro_subscription_purchase_confirm")
                .setButtonText(buttonText)
                .setFloating(false)
                .setPopUp(false)
                .setModuleId(AnalyticsConstants.ViewType.PRO_CHECKOUT.getDde2ScreenType())
                .setEventVersion(1));
        // A true isSubscription gives trialIncluded false and the branch event "Subscription
        // purchase confirm".
        this.trialIncluded = !isSubscription;
        this.branchEvent = isSubscription ? "Subscription purchase confirm" : "Trial start confirm";
        this.subscriptionName = subscriptionName;
        this.subscriptionPrice = subscriptionPrice;
        this.subscriptionDuration = "monthly";
        this.subscriptionProvider = "Ixlevex";
    }

    public String getBranchEvent() {
        return branchEvent;
    }

    public boolean isTrialIncluded() {
        return trialIncluded;
    }

    public String getSubscriptionName() {
        return subscriptionName;
    }

    public String getSubscriptionPrice() {
        return subscriptionPrice;
    }

    public String getSubscriptionDuration() {
        return subscriptionDuration;
    }

    public String getSubscriptionProvider() {
        return subscriptionProvider;
    }
}
