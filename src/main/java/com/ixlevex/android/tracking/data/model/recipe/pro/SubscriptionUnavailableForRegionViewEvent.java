/*
 * Event of the subscription-unavailable-view type for a given view, keeping the region string it
 * was given; unlike its siblings it sets no module, prompt or DDE2 data.
 */
package com.ixlevex.android.tracking.data.model.recipe.pro;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class SubscriptionUnavailableForRegionViewEvent extends ProAnalyticsEvent {

    private final String region;

    public SubscriptionUnavailableForRegionViewEvent(AnalyticsConstants.ViewType viewType, String region) {
        super(AnalyticsConstants.EventType.EventProSubscriptionUnavailableView, viewType);
        this.region = region;
    }

    public String getRegion() {
        return region;
    }
}
