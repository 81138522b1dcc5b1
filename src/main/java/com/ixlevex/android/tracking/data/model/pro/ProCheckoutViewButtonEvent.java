/*
 * Builds the tracking event for showing the pro checkout button. It makes the same
 * trial-or-purchase choice as the click event but carries no plan or price data.
 */
package com.ixlevex.android.tracking.data.model.pro;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class ProCheckoutViewButtonEvent extends ProAnalyticsEvent {

    private final String branchEvent;
    private final String leadLandingType;

    public ProCheckoutViewButtonEvent(boolean isTrialedAlready, String ctaText,
                                      String leadLandingType) {
        super(AnalyticsConstants.EventType.EventProCheckoutViewButton, AnalyticsConstants.ViewType.PRO_CHECKOUT);

        this.leadLandingType = leadLandingType;

        // The module text is fixed to "Subscribe Now" whatever ctaText is; ctaText goes only into
        // the dde2 button text.
        setModuleEventData(new ProModuleEventData(isTrialedAlready ? SUBSCRIPTION_SIGNUP_BUTTON : TRIAL_SIGNUP_BUTTON, "Subscribe Now", null));

        // Unlike the click event, it sets the landing type as well as the checkout type, records
        // no trial duration, and uses event version 4.
        setDde2EventData(new ProDDE2EventData()
                .setLeadLandingType(leadLandingType)
                .setCheckoutType(LANDING_GENERAL_TYPE)
                .setLandingType(LANDING_GENERAL_TYPE)
                .setActionType((isTrialedAlready ? ProActionType.PRO_SUBSCRIBE : ProActionType.PRO_TRIAL_SUBSCRIBE))
                .setButtonText(ctaText)
                .setFloating(false)
                .setPopUp(false)
                .setModuleId(AnalyticsConstants.ViewType.PRO_CHECKOUT.getDde2ScreenType())
                .setEventVersion(4)
        );

        branchEvent = isTrialedAlready ? CONFIRM_TYPE_PURCHASE : CONFIRM_TYPE_TRIAL;
    }

    public String getBranchEvent() {
        return branchEvent;
    }

    public String getLeadLandingType() {
        return leadLandingType;
    }
}
