/*
 * Carries the details of a failed database row parse as an analytics event of type
 * EventDbParseError, with three public final string fields fixed at construction.
 */
package com.ixlevex.android.tracking.data.model.crashlytics;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

/**
 * DbParseDataErrorEvent: Produced when an exception is raised during the row parsing.
 */

public class DbParseDataErrorEvent extends AnalyticsEvent {
    final public String eventName;
    final public String errorType;
    final public String columnNames;

    public DbParseDataErrorEvent(String eventName, String errorType, String columnNames) {
        // The String cast on null picks the parent's String overload; a bare null would also match
        // the ViewType one and not compile.
        super(AnalyticsConstants.EventType.EventDbParseError, (String)null);

        this.eventName = eventName;
        this.errorType = errorType;
        this.columnNames = columnNames;
    }
}
