/*
 * Analytics event with a fixed event type that carries a boolean flag plus a title and a URL. Each
 * starts unset (false or null) until its setter is called.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class AddAYumURBEvent extends AnalyticsEvent {

    private boolean yum;
    private String urbTitle;
    private String urbUrl;

    public AddAYumURBEvent(AnalyticsConstants.ViewType sourceView) {
        // The event type is fixed here, so callers choose only the source view.
        super(AnalyticsConstants.EventType.EventAddAYumURB, sourceView);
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
