package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

/**
 * Class for the Signup Analytics Event
 */
public class SignupEvent extends AnalyticsEvent {

    private String userEmail = null;
    private boolean smartLock;

    /**
     * smartLock is fixed at construction and has no setter. userEmail starts null and can be set
     * later.
     */
    public SignupEvent(AnalyticsConstants.ViewType viewType, boolean smartLock) {
        super(AnalyticsConstants.EventType.EventSignup, viewType);
        this.smartLock = smartLock;
    }

    /**
     * Returns the user's Email, or null if none was set.
     */
    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public boolean getSmartLock() {
        return smartLock;
    }
}
