/*
 * Records an asset's size before and after it was resized, both kept as strings. The constructor
 * passes the event type and source view to the base class.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class PhotoAssetDownSizeEvent extends AnalyticsEvent {

    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them directly without the setters.
     */
    String assetOriginalSize;
    String assetResizedSize;

    public PhotoAssetDownSizeEvent(AnalyticsConstants.EventType type, AnalyticsConstants.ViewType sourceView) {
        super(type, sourceView);
    }

    public String getAssetOriginalSize() {
        return assetOriginalSize;
    }

    public void setAssetOriginalSize(String assetOriginalSize) {
        this.assetOriginalSize = assetOriginalSize;
    }

    public String getAssetResizedSize() {
        return assetResizedSize;
    }

    public void setAssetResizedSize(String assetResizedSize) {
        this.assetResizedSize = assetResizedSize;
    }
}
