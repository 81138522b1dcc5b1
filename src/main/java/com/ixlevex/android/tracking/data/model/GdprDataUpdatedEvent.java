/*
 * Records whether email opt-in is needed after a GDPR data update.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class GdprDataUpdatedEvent extends AnalyticsEvent {
    public final boolean isEmailOptingNeeded;

    public GdprDataUpdatedEvent(boolean isEmailOptingNeeded) {
        // The cast selects the superclass constructor that takes a ViewType, since a bare null
        // would match both it and the String overload.
        super(AnalyticsConstants.EventType.EventGdprUpdated, (AnalyticsConstants.ViewType)null);
        this.isEmailOptingNeeded = isEmailOptingNeeded;
    }
}
