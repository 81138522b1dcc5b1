/*
 * Adds an exit mode string to the shared photo review event fields. The caller supplies both event
 * type and view type, and the exit mode stays null until set.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class PhotoPickerExitEvent extends PhotoReviewBaseEvent {
    private String exitMode;

    public PhotoPickerExitEvent(AnalyticsConstants.EventType eventType, AnalyticsConstants.ViewType viewType) {
        super(eventType, viewType);
    }

    public String getExitMode() {
        return exitMode;
    }

    public void setExitMode(String exitMode) {
        this.exitMode = exitMode;
    }
}
