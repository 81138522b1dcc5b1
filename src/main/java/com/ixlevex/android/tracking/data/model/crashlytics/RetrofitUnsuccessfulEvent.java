/*
 * Records a request together with the numeric response code it got back as an event of type
 * EventCrashlyticsRetrofitUnsuccessful: the reporting class, the request's description, URL,
 * headers and body as strings, and the code, all fixed at construction.
 */
package com.ixlevex.android.tracking.data.model.crashlytics;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class RetrofitUnsuccessfulEvent extends AnalyticsEvent {
    private final String className;
    private final String request;
    private final String requestUrl;
    private final String requestHeaders;
    private final String requestBody;
    /**
     * A primitive int, so unlike the string fields it always holds a value, for example 500 for a
     * server error status.
     */
    private final int responseCode;

    /**
     * Values are stored as passed; null strings are kept and returned as null.
     */
    public RetrofitUnsuccessfulEvent(String className, String request, String requestUrl,
                                     String requestHeaders, String requestBody, int responseCode) {
        super(AnalyticsConstants.EventType.EventCrashlyticsRetrofitUnsuccessful, (String) null);
        this.className = className;
        this.request = request;
        this.requestUrl = requestUrl;
        this.requestHeaders = requestHeaders;
        this.requestBody = requestBody;
        this.responseCode = responseCode;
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

    public int getResponseCode() {
        return responseCode;
    }
}
