/*
 * Adds one flag to the shared photo-review fields that records whether an asset was selected; it
 * is a primitive, so it reads false until setAssetSelected is called.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class PhotoSelectActionEvent extends PhotoReviewBaseEvent {

    private boolean assetSelected;

    public PhotoSelectActionEvent(AnalyticsConstants.EventType type, AnalyticsConstants.ViewType view) {
        super(type, view);
    }


    public boolean isAssetSelected() {
        return assetSelected;
    }

    public void setAssetSelected(boolean assetSelected) {
        this.assetSelected = assetSelected;
    }
}
