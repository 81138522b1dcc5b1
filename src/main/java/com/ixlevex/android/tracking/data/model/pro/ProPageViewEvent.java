/*
 * Extends the general page view with four landing and checkout strings fixed at construction.
 */
package com.ixlevex.android.tracking.data.model.pro;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.PageViewEvent;

public class ProPageViewEvent extends PageViewEvent {

    public final String leadLandingType;
    public final String landingType;
    public final String upsellType;
    public final String checkoutType;

    public ProPageViewEvent( final TrackingSubscriptionSource landingSource,
                             final AnalyticsConstants.ViewType viewType,
                             final String landingType,
                             final String upsellType,
                             final String checkoutType) {
        super(viewType);
        // Stores only the source's type string, not the source itself. A null landingSource throws
        // NullPointerException here, after the superclass constructor has run.
        this.leadLandingType = landingSource.getType();
        this.landingType = landingType;
        this.upsellType = upsellType;
        this.checkoutType = checkoutType;
    }
}
