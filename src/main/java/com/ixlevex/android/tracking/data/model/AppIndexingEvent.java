/*
 * Event fixed to type EventAppIndexing, carrying an action string and a label that are both null
 * until set.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

/**
 * App opened through app indexing; action says where the click came from, label holds the url.
 */
public class AppIndexingEvent extends AnalyticsEvent {

    /**
     * Stored as a String rather than as the Action enum, so the enum is not enforced and any text
     * can be set.
     */
    private String action;
    private String label;

    public enum Action {
        ClickGoogleWebSearch,
        ClickGoogleApp
    }

    public AppIndexingEvent(AnalyticsConstants.ViewType sourceView) {
        super(AnalyticsConstants.EventType.EventAppIndexing, sourceView);
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
