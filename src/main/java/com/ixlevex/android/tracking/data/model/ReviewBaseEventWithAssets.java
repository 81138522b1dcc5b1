package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;

/**
 * Adds to the review fields an AssetCountBuilder held by reference; it stays null until
 * setAssetCounts is called, so readers must handle a missing value.
 */
public class ReviewBaseEventWithAssets extends ReviewBaseEvent {

    private AssetCountBuilder assetCounts;

    public ReviewBaseEventWithAssets(AnalyticsConstants.EventType eventType, AnalyticsConstants.ViewType viewType) {
        super(eventType, viewType);
    }

    public AssetCountBuilder getAssetCounts() {
        return assetCounts;
    }

    public void setAssetCounts(AssetCountBuilder assetCounts) {
        this.assetCounts = assetCounts;
    }
}
