/*
 * Signup event for the Pro landing page, which has two calls to action. The header button is
 * position 1 of 2 and is not floating. The footer button is position 2 of 2 and is floating.
 */
package com.ixlevex.android.analytics.events.pro;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class SubscriptionSignupEvent extends ProAnalyticsEvent {

    public SubscriptionSignupEvent(AnalyticsConstants.EventType eventType, String buttonText, boolean isHeader) {
        super(eventType, AnalyticsConstants.ViewType.PRO_LANDING);

        // The module order string and the DDE2 screen position must agree: "1/2" goes with 1, and
        // "2/2" goes with 2.
        setModuleEventData(new ProModuleEventData("Pro Landing Page CTA", buttonText, isHeader ? "1/2" : "2/2"));
        setDde2EventData(new ProDDE2EventData()
                .setActionType("pro_subscription_signup")
                .setModuleId(isHeader ? "header" : "footer")
                .setButtonText(buttonText)
                .setFloating(!isHeader)
                .setPopUp(false)
                .setNumScreenPositions(2)
                .setActivatedScreenPosition(isHeader ? 1 : 2)
                .setEventVersion(1)
        );
    }
}
