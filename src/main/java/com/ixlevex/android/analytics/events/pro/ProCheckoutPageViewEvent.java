/*
 * Page-view event for the Pro checkout screen, sending a fixed GA action label.
 */
package com.ixlevex.android.analytics.events.pro;

import com.ixlevex.android.analytics.AnalyticsConstants;
import com.ixlevex.android.analytics.events.PageViewEvent;

public class ProCheckoutPageViewEvent extends PageViewEvent {
    public static final String TRACK_SCREEN = "Track Screen";
    public static final String IXLEVEX_PRO_CHECKOUT = "Ixlevex Pro Checkout";

    public ProCheckoutPageViewEvent() {
        super(AnalyticsConstants.ViewType.PRO_CHECKOUT);
        // The label is set after super(), so it overrides any action the parent chose for
        // PRO_CHECKOUT.
        setGaAction(IXLEVEX_PRO_CHECKOUT);
    }
}
