/*
 * Wraps a UserUpdatedEventData snapshot as an EventUserUpdated analytics event with no source
 * view.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class UserUpdatedEvent extends AnalyticsEvent {

    public final UserUpdatedEventData userUpdatedEventData;

    public UserUpdatedEvent(UserUpdatedEventData eventData) {
        // The cast selects the superclass constructor that takes a ViewType for the null argument.
        super(AnalyticsConstants.EventType.EventUserUpdated, (AnalyticsConstants.ViewType) null);
        this.userUpdatedEventData = eventData;
    }
}
