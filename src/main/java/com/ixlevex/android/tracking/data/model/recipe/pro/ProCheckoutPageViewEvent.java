package com.ixlevex.android.tracking.data.model.recipe.pro;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.PageViewEvent;

public class ProCheckoutPageViewEvent extends PageViewEvent {

    public static final String TRACK_SCREEN = "Track Screen";
    public static final String IXLEVEX_PRO_CHECKOUT = "Ixlevex Pro Checkout";

    /**
     * Page view of the pro checkout screen, reported with IXLEVEX_PRO_CHECKOUT as the GA action.
     */
    public ProCheckoutPageViewEvent() {
        super(AnalyticsConstants.ViewType.PRO_CHECKOUT);
        setGaAction(IXLEVEX_PRO_CHECKOUT);
    }
}
