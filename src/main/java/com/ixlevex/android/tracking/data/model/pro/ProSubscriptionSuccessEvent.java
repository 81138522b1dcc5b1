/*
 * Tracks a successful pro subscription, deriving the price and duration for its getters and a
 * fuller dde2 payload from the plan and trial flags.
 */
package com.ixlevex.android.tracking.data.model.pro;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class ProSubscriptionSuccessEvent extends ProAnalyticsEvent {

    private final String subscriptionPrice;
    private final String subscriptionDuration;

    public ProSubscriptionSuccessEvent(AnalyticsConstants.ViewType viewType, boolean isTrialledAlready, String leadLandingType, boolean isAnnualPlan, int trialPeriod){
        super(AnalyticsConstants.EventType.EventProSubscriptionSuccess, viewType);
        this.leadLandingType = leadLandingType;
        // The getter price has no currency sign, for example "29.99" for annual, while the dde2
        // price below uses "$29.99".
        subscriptionPrice = isAnnualPlan ? _29_99 : _4_99;
        subscriptionDuration = isAnnualPlan ? ANNUAL : MONTHLY;
        // Same mapping as the checkout click: only when isTrialledAlready is true does 14 give
        // "14_days" and 30 give "30_days". Anything else stays "no_trial".
        String trialDuration = NO_TRIAL;
        if (isTrialledAlready) {
            if (trialPeriod == 14) {
                trialDuration = TRIAL_PERIOD_TWO_WEEKS;
            } else if (trialPeriod == 30) {
                trialDuration = TRIAL_PERIOD_ONE_MONTH;
            }
        }
        // Example: a monthly plan that has not been trialled gives the monthly subscription name,
        // "$4.99", "monthly", "no_trial" and trialIncluded true, at event version 1.
        setDde2EventData(new ProDDE2EventData()
                        .setCheckoutType(LANDING_GENERAL_TYPE)
                        .setLandingType(LANDING_GENERAL_TYPE)
                        .setLeadLandingType(leadLandingType)
                        .setSubscriptionName(isAnnualPlan ? IXLEVEX_ANNUAL_SUBSCRIPTION : IXLEVEX_MONTHLY_SUBSCRIPTION)
                        .setPrice(isAnnualPlan ? $_29_99 : $_4_99)
                        .setTrialDuration(trialDuration)
                        .setSubscriptionDuration(subscriptionDuration)
                        .setTrialIncluded(!isTrialledAlready)
                        .setEventVersion(1)
        );
    }

    public String getSubscriptionPrice() {
        return subscriptionPrice;
    }

    public String getSubscriptionDuration() {
        return subscriptionDuration;
    }
}
