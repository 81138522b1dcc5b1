/*
 * Records a request that raised an exception as an event of type
 * EventCrashlyticsRetrofitConnectivityException: the reporting class, the request's description,
 * URL, headers and body as strings, and the exception itself, all fixed at construction.
 */
package com.ixlevex.android.tracking.data.model.crashlytics;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class RetrofitConnectivityExceptionEvent extends AnalyticsEvent {
    private final String className;
    private final String request;
    private final String requestUrl;
    private final String requestHeaders;
    private final String requestBody;
    /**
     * Held as the exception object rather than formatted text; getException returns this same
     * reference, so its stack trace stays available.
     */
    private final Exception ex;

    /**
     * Every value is stored as passed, with no null checks, so a null argument comes back as null
     * from its getter.
     */
    public RetrofitConnectivityExceptionEvent(String className, String request, String requestUrl,
                                              String requestHeaders, String requestBody, Exception ex) {
        super(AnalyticsConstants.EventType.EventCrashlyticsRetrofitConnectivityException, (String) null);
        this.className = className;
        this.request = request;
        this.requestUrl = requestUrl;
        this.requestHeaders = requestHeaders;
        this.requestBody = requestBody;
        this.ex = ex;
    }

    public String getClassName() {
        return className;
    }

    public String getRequest() {
        return request;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getRequestHeaders() {
        return requestHeaders;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public Exception getException() {
        return ex;
    }
}
