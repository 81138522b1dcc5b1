/*
 * Records a photo asset's size before and after resizing as two strings, set separately after
 * construction with caller-chosen event and view types. Either one stays null if its setter is
 * never called.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class PhotoAssetDownSizeEvent extends AnalyticsEvent {

    String assetOriginalSize;
    String assetResizedSize;

    public PhotoAssetDownSizeEvent(AnalyticsConstants.EventType eventType, AnalyticsConstants.ViewType viewType) {
        super(eventType, viewType);
    }

    public void setAssetOriginalSize(String assetOriginalSize) {
        this.assetOriginalSize = assetOriginalSize;
    }

    public void setAssetResizedSize(String assetResizedSize) {
        this.assetResizedSize = assetResizedSize;
    }

    public String getAssetOriginalSize() {
        return assetOriginalSize;
    }

    public String getAssetResizedSize() {
        return assetResizedSize;
    }
}
