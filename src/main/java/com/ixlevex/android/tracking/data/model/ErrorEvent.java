/*
 * Wraps an ErrorEventData under the fixed EventError type. Both fields are final and set once in
 * the constructor, and eventVersion is always 1.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class ErrorEvent extends AnalyticsEvent {
    public final int eventVersion;
    public final ErrorEventData errorEventData;

    public ErrorEvent(AnalyticsConstants.ViewType sourceView, ErrorEventData errorEventData) {
        super(AnalyticsConstants.EventType.EventError, sourceView);
        this.errorEventData = errorEventData;
        eventVersion=1;
    }

}
