/*
 * Logout event with the fixed EventLogout type. It carries the caller's view and the user data in
 * a final field set once by the constructor.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class LogoutEvent extends AnalyticsEvent {
    public final UserUpdatedEventData userUpdatedEventData;
    public LogoutEvent(AnalyticsConstants.ViewType sourceView, UserUpdatedEventData userUpdatedEventData) {
        super(AnalyticsConstants.EventType.EventLogout, sourceView);
        this.userUpdatedEventData = userUpdatedEventData;

    }

}
