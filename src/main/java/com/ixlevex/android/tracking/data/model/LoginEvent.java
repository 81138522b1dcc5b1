/*
 * Captures a completed login under the fixed EventLogin type. The smart lock flag, user id,
 * updated user data and contextual screen type all come through the constructor and are kept in
 * public final fields, which cannot be reassigned after creation.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class LoginEvent extends AnalyticsEvent {
    public final boolean smartLock;
    public final String ixlevexUserId;
    public final UserUpdatedEventData userUpdatedEventData;
    public final AnalyticsConstants.ContextualScreenType contextualScreenType;

    public LoginEvent(AnalyticsConstants.ViewType sourceView, boolean smartLock, String ixlevexUserId,
                      UserUpdatedEventData userUpdatedEventData, AnalyticsConstants.ContextualScreenType contextualScreenType) {
        super(AnalyticsConstants.EventType.EventLogin, sourceView);
        this.smartLock = smartLock;
        this.ixlevexUserId = ixlevexUserId;
        this.userUpdatedEventData = userUpdatedEventData;
        this.contextualScreenType = contextualScreenType;
    }

}
