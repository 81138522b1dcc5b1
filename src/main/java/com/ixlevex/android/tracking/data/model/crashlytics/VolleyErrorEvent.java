/*
 * Bundles a Volley error into an event of type EventCrashlyticsVolleyError: the reporting class,
 * an error name, and a nested VolleyErrorData with messages, codes and the throwable. Every field
 * is public and final.
 */
package com.ixlevex.android.tracking.data.model.crashlytics;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class VolleyErrorEvent extends AnalyticsEvent {
    final public String className;
    final public String errorName;
    final public VolleyErrorData errorData;

    public VolleyErrorEvent(String className, String errorName, VolleyErrorData errorData) {
        super(AnalyticsConstants.EventType.EventCrashlyticsVolleyError, (String)null);

        this.className = className;
        this.errorName = errorName;
        this.errorData = errorData;
    }

    /**
     * Static nested class, so it can be built on its own and then handed to the VolleyErrorEvent
     * constructor.
     */
    public static class VolleyErrorData {
        final public String message;
        final public int volleyErrorCode;
        /**
         * Boxed Integer, unlike volleyErrorCode, so it can be null when there is no status to
         * report.
         */
        final public Integer statusCode;
        final public String errorMessage;
        /**
         * Holds the Throwable itself, not a formatted trace.
         */
        final public Throwable throwable;

        public VolleyErrorData(String message, int volleyErrorCode, Integer statusCode,
                               String errorMessage, Throwable throwable) {
            this.message = message;
            this.volleyErrorCode = volleyErrorCode;
            this.statusCode = statusCode;
            this.errorMessage = errorMessage;
            this.throwable = throwable;
        }
    }
}
