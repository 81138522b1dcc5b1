/*
 * Builds the tracking event for a click on the pro checkout button, deriving every plan, price and
 * trial field in its constructor from two flags and a trial length. The same inputs are written in
 * two places: into the module and dde2 payloads on the base class, and into private final fields
 * that the getters read.
 */
package com.ixlevex.android.tracking.data.model.pro;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class ProCheckoutClickEvent extends ProAnalyticsEvent {

    private final String subscriptionDuration;
    private final String subscriptionPrice;
    private final String subscriptionProvider;
    private final String subscriptionName;
    private final boolean trialIncluded;
    private final String branchEvent;
    private final String leadLandingType;

    public ProCheckoutClickEvent(boolean isTrialledAlready, String ctaText, String leadLandingType, boolean isAnnualPlan, int trialPeriod) {
        super(AnalyticsConstants.EventType.EventProCheckoutClick, AnalyticsConstants.ViewType.PRO_CHECKOUT);
        String subscriptionDuration = isAnnualPlan ? ANNUAL : MONTHLY;

        this.leadLandingType = leadLandingType;

        // The module text is the caller's ctaText, and moduleOrder is left null.
        setModuleEventData(new ProModuleEventData(isTrialledAlready ? SUBSCRIPTION_SIGNUP_BUTTON : TRIAL_SIGNUP_BUTTON, ctaText, null));

        // The trial length is mapped only when isTrialledAlready is true: 14 gives "14_days" and
        // 30 gives "30_days". Any other value, or a false flag, leaves "no_trial".
        String trialDuration = NO_TRIAL;
        if (isTrialledAlready) {
            if (trialPeriod == 14) {
                trialDuration = TRIAL_PERIOD_TWO_WEEKS;
            } else if (trialPeriod == 30) {
                trialDuration = TRIAL_PERIOD_ONE_MONTH;
            }
        }
        // Event version 5 and the module id, taken from PRO_CHECKOUT's dde2 screen type, are
        // fixed. The action type is stored as its dde2 string.
        setDde2EventData(new ProDDE2EventData()
                .setLeadLandingType(leadLandingType)
                .setCheckoutType(LANDING_GENERAL_TYPE)
                .setActionType((isTrialledAlready ? ProActionType.PRO_SUBSCRIBE : ProActionType.PRO_TRIAL_SUBSCRIBE))
                .setTrialDuration(trialDuration)
                .setButtonText(ctaText)
                .setLeadLandingType(leadLandingType)
                .setFloating(false)
                .setPopUp(false)
                .setModuleId(AnalyticsConstants.ViewType.PRO_CHECKOUT.getDde2ScreenType())
                .setEventVersion(5));

        // Example: isTrialledAlready false and isAnnualPlan true give trialIncluded true, "Trial
        // start confirm", the annual subscription name, price "29.99" and duration "annual".
        trialIncluded = !isTrialledAlready;
        branchEvent = isTrialledAlready ? CONFIRM_TYPE_PURCHASE : CONFIRM_TYPE_TRIAL;
        subscriptionName = isAnnualPlan ? IXLEVEX_ANNUAL_SUBSCRIPTION : IXLEVEX_MONTHLY_SUBSCRIPTION;
        subscriptionPrice = isAnnualPlan ? _29_99 : _4_99;
        this.subscriptionDuration = subscriptionDuration;
        subscriptionProvider = IXLEVEX_SUB_PROVIDER;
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

    public String getLeadLandingType() {
        return leadLandingType;
    }
}
