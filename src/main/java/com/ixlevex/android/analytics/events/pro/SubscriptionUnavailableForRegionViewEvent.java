/*
 * Records that a Pro subscription was shown as unavailable in a region, keeping the region so
 * callers can read it.
 */
package com.ixlevex.android.analytics.events.pro;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class SubscriptionUnavailableForRegionViewEvent extends ProAnalyticsEvent {
    private final String region;

    public SubscriptionUnavailableForRegionViewEvent(AnalyticsConstants.ViewType viewType, String region) {
        // No prompt, module or DDE2 payload is set, so those getters return null.
        super(AnalyticsConstants.EventType.EventProSubscriptionUnavailableView, viewType);
        this.region = region;
    }

    public String getRegion() {
        return region;
    }
}
