/*
 * Records a signup with its view type, a smart lock flag and the updated user data supplied at
 * construction. Callers may add a contextual screen type and a user id later through setters. The
 * constructor fixes the event type to EventSignup.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

/**
 * smartLock and userUpdatedEventData are final and set only in the constructor.
 * contextualScreenType and ixlevexUserId stay null until their setters run.
 */
public class SignupEvent extends AnalyticsEvent {
    private final boolean smartLock;
    private final UserUpdatedEventData userUpdatedEventData;
    private AnalyticsConstants.ContextualScreenType contextualScreenType;
    private String ixlevexUserId;

    /**
     * userUpdatedEventData is stored as given with no null check, and getUserUpdatedEventData
     * returns that same object.
     */
    public SignupEvent(AnalyticsConstants.ViewType viewType, boolean smartLock, UserUpdatedEventData userUpdatedEventData) {
        super(AnalyticsConstants.EventType.EventSignup, viewType);
        this.smartLock = smartLock;
        this.userUpdatedEventData = userUpdatedEventData;
    }

    public boolean getSmartLock() {
        return smartLock;
    }

    public String getIxlevexUserId() {
        return ixlevexUserId;
    }

    public void setIxlevexUserId(String ixlevexUserId) {
        this.ixlevexUserId = ixlevexUserId;
    }

    public UserUpdatedEventData getUserUpdatedEventData() {
        return userUpdatedEventData;
    }

    public AnalyticsConstants.ContextualScreenType getContextualScreenType() {
        return contextualScreenType;
    }

    public void setContextualScreenType(AnalyticsConstants.ContextualScreenType contextualScreenType) {
        this.contextualScreenType = contextualScreenType;
    }
}
