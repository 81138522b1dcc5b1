/*
 * Extends the review event with one extra value, an AssetCountBuilder, and passes the event and
 * view type straight through to ReviewBaseEvent.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;
import com.ixlevex.android.analytics.AssetCountBuilder;

public class ReviewBaseEventWithAssets extends ReviewBaseEvent {
    private AssetCountBuilder assetCounts;

    public ReviewBaseEventWithAssets(AnalyticsConstants.EventType eventType, AnalyticsConstants.ViewType viewType) {
        super(eventType, viewType);
    }

    /**
     * Keeps the given builder by reference, so later changes to that builder are seen here; null
     * is accepted.
     */
    public void setAssetCounts(AssetCountBuilder assetCounts) {
        this.assetCounts = assetCounts;
    }

    public AssetCountBuilder getAssetCounts() {
        return assetCounts;
    }
}
