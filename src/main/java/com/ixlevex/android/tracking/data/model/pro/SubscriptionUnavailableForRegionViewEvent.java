/*
 * Tracks a subscription-unavailable view event with the caller's view type and region string, and
 * the getter returns that region unchanged.
 */
package com.ixlevex.android.tracking.data.model.pro;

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
