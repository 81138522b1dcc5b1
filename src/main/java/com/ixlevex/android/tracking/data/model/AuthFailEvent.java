/*
 * Analytics event with a fixed authentication-failure type that also records a boolean flag. The
 * flag is given in the constructor and can be changed later with its setter.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class AuthFailEvent extends AnalyticsEvent {

    private boolean smartLock;

    /**
     * The flag is required when the event is built, so no instance exists without it.
     */
    public AuthFailEvent(AnalyticsConstants.ViewType sourceView, boolean smartLock) {
        super(AnalyticsConstants.EventType.EventAuthenticationFail, sourceView);

        this.smartLock = smartLock;
    }

    public boolean getSmartLock() {
        return this.smartLock;
    }

    public void setSmartLock(boolean smartLock) {
        this.smartLock = smartLock;
    }
}
