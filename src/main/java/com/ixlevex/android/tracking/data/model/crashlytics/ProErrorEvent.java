/*
 * Wraps a Throwable and the name of the class that reported it in an event of type
 * EventCrashlyticsProError; both values are set once and only read back through getters.
 */
package com.ixlevex.android.tracking.data.model.crashlytics;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class ProErrorEvent extends AnalyticsEvent {
    private final String className;
    private final Throwable throwable;

    public ProErrorEvent(String className, Throwable throwable) {
        // Casting null to String selects the parent's String overload rather than the ViewType
        // one.
        super(AnalyticsConstants.EventType.EventCrashlyticsProError, (String) null);
        this.className = className;
        this.throwable = throwable;
    }

    public String getClassName() {
        return className;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
