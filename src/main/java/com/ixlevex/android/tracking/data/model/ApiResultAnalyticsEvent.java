/*
 * Abstract base for analytics events that record whether a request succeeded. The flag starts as
 * false, and subclasses or callers set it once the result is known.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public abstract class ApiResultAnalyticsEvent extends AnalyticsEvent {

    private boolean requestSucceeded;

    public ApiResultAnalyticsEvent(AnalyticsConstants.EventType type, AnalyticsConstants.ViewType sourceView) {
        super(type, sourceView);

        // Makes the default explicit: an event is counted as failed unless
        // setRequestSucceeded(true) is called.
        requestSucceeded = false;
    }

    public boolean getRequestSucceeded() {
        return requestSucceeded;
    }

    public void setRequestSucceeded(boolean requestSucceeded) {
        this.requestSucceeded = requestSucceeded;
    }
}
