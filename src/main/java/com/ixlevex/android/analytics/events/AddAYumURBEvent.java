/*
 * Carries a yum flag plus a title and URL for an analytics event whose type is always
 * EventAddAYumURB.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class AddAYumURBEvent extends AnalyticsEvent {
    /**
     * False until setYum is called; urbTitle and urbUrl stay null until their setters run.
     */
    private boolean yum;
    private String urbTitle;
    private String urbUrl;

    public AddAYumURBEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventAddAYumURB, viewType);
    }

    public boolean isYum() {
        return yum;
    }

    public void setYum(boolean yum) {
        this.yum = yum;
    }

    public String getUrbTitle() {
        return urbTitle;
    }

    public void setUrbTitle(String urbTitle) {
        this.urbTitle = urbTitle;
    }

    public String getUrbUrl() {
        return urbUrl;
    }

    public void setUrbUrl(String urbUrl) {
        this.urbUrl = urbUrl;
    }
}
