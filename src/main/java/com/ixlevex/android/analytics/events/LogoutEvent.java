/*
 * Logout analytics event that carries only its fixed event type and the caller's view type.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class LogoutEvent extends AnalyticsEvent {
    public LogoutEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventLogout, viewType);
    }
}
