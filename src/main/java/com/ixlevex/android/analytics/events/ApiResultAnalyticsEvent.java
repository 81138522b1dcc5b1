/*
 * Adds a success flag to analytics events; it is false until setRequestSucceeded is called.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public abstract class ApiResultAnalyticsEvent extends AnalyticsEvent {

    private boolean requestSucceeded = false;

    /**
     * Package-private, so only subclasses in this package can call it.
     */
    ApiResultAnalyticsEvent(AnalyticsConstants.EventType eventType, AnalyticsConstants.ViewType sourceView) {
        super(eventType, sourceView);
    }

    public boolean getRequestSucceeded() {
        return requestSucceeded;
    }

    public void setRequestSucceeded(boolean success) {
        requestSucceeded = success;
    }
}
