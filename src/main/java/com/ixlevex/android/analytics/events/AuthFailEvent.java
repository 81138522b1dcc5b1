/*
 * Builds an EventAuthenticationFail event carrying one smart lock flag, which the constructor sets
 * and the setter can later change.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class AuthFailEvent extends AnalyticsEvent {
    /**
     * The false initializer is always overwritten by the constructor argument.
     */
    private boolean smartLock = false;

    public AuthFailEvent(AnalyticsConstants.ViewType view, boolean smartLock) {
        super(AnalyticsConstants.EventType.EventAuthenticationFail, view);
        this.smartLock = smartLock;
    }

    public boolean getSmartLock() {
        return smartLock;
    }

    public void setSmartLock(boolean smartLockSelected) {
        this.smartLock = smartLockSelected;
    }
}
