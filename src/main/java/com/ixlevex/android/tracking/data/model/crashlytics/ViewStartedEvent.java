/*
 * Event of type EventCrashlyticsViewStarted holding only the view class's canonical name.
 */
package com.ixlevex.android.tracking.data.model.crashlytics;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class ViewStartedEvent extends AnalyticsEvent {
    final public String view;

    public ViewStartedEvent(Class<?> clazz) {
        super(AnalyticsConstants.EventType.EventCrashlyticsViewStarted, (String) null);

        // Null for anonymous or local classes, which have no canonical name; a null clazz throws
        // NullPointerException.
        this.view = clazz.getCanonicalName();
    }
}
