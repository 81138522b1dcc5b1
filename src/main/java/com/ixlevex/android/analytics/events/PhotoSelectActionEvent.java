package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

/**
 * Used to track selection/deselection of assets in photo picker
 */
public class PhotoSelectActionEvent extends PhotoReviewBaseEvent {
    /**
     * Records whether this event was a selection (true) or a deselection (false). Starts false.
     */
    private boolean assetSelected; // if true asset is selected deselected otherwise

    public PhotoSelectActionEvent(AnalyticsConstants.EventType eventType, AnalyticsConstants.ViewType viewType) {
        super(eventType, viewType);
    }

    public boolean isAssetSelected() {
        return assetSelected;
    }

    public void setAssetSelected(boolean assetSelected) {
        this.assetSelected = assetSelected;
    }
}
