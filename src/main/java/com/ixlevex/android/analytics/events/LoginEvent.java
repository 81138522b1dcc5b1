/*
 * Login analytics event. Its smart-lock flag is fixed at construction and has no setter, so it
 * cannot change once the event is built.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class LoginEvent extends AnalyticsEvent {
    private boolean smartLock;

    public boolean getSmartLock() {
        return smartLock;
    }

    public LoginEvent(AnalyticsConstants.ViewType viewType, boolean smartLock) {
        super(AnalyticsConstants.EventType.EventLogin, viewType);
        this.smartLock = smartLock;
    }
}
