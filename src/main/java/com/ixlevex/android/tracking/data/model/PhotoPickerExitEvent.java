/*
 * Adds an exit mode string, which stays null until set, to the photo review base event. The event
 * type and view type are passed to the parent unchanged.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class PhotoPickerExitEvent extends PhotoReviewBaseEvent {

    private String exitMode;

    public PhotoPickerExitEvent(AnalyticsConstants.EventType type, AnalyticsConstants.ViewType sourceView) {
        super(type, sourceView);
    }

    public String getExitMode() {
        return exitMode;
    }

    public void setExitMode(String exitMode) {
        this.exitMode = exitMode;
    }
}
