/*
 * Records the confirm click on the Pro checkout screen. It fills the module and DDE2 payloads and
 * takes the subscription name and price from the store product details. A flag picks between a
 * paid subscription and a trial start, and that choice sets both the trial flag and the event
 * label.
 */
package com.ixlevex.android.analytics.events.pro;

import com.android.billingclient.api.SkuDetails;
import com.ixlevex.android.analytics.AnalyticsConstants;

public class ProSubscriptionPurchaseClickEvent extends ProAnalyticsEvent {
    private final String branchEvent;
    private final boolean trialIncluded;
    private final String subscriptionName;
    private final String subscriptionPrice;
    private final String subscriptionDuration;
    private final String subscriptionProvider;

    public ProSubscriptionPurchaseClickEvent(boolean isSubscription, SkuDetails skuDetails, String buttonText) {
        // The view is always PRO_CHECKOUT, whatever screen the caller is on.
        super(AnalyticsConstants.EventType.EventProSubscriptionPurchaseClick, AnalyticsConstants.ViewType.PRO_CHECKOUT);

        // The module type is null, and "1/1" marks the single button on the page.
        setModuleEventData(new ProModuleEventData(null, buttonText, "1/1"));
        setDde2EventData(new ProDDE2EventData()
                .setActionType("pro_subscription_purchase_confirm")
                .setButtonText(buttonText)
                .setFloating(false)
                .setPopUp(false)
                .setModuleId(AnalyticsConstants.ViewType.PRO_CHECKOUT.getDde2ScreenType())
                .setEventVersion(1)
        );

        // The trial flag is the inverse of the subscription flag. For example, passing false gives
        // trialIncluded true and the label "Trial start confirm".
        this.trialIncluded = !isSubscription;
        this.branchEvent = isSubscription ? "Subscription purchase confirm" : "Trial start confirm";
        // skuDetails must be non-null, or this line throws a NullPointerException.
        this.subscriptionName = skuDetails.getTitle();
        this.subscriptionPrice = skuDetails.getPrice();
        // The duration and provider are fixed values and do not come from skuDetails.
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
