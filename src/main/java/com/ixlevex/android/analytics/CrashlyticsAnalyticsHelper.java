/*
 * Reports a Volley request failure as a VolleyErrorEvent. When available, it attaches the error's
 * message, its mapped error class, the HTTP status and the response body.
 */
package com.ixlevex.android.analytics;

import com.android.volley.VolleyError;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.data.model.crashlytics.VolleyErrorEvent;
import com.ixlevex.android.util.GenericErrorMapper;

public class CrashlyticsAnalyticsHelper {
    public static void trackVolleyError(String className, String errorName, VolleyError volleyError) {
        VolleyErrorEvent.VolleyErrorData data = null;
        // With a null error, data stays null and the event carries only the class and error names.
        if (volleyError != null) {
            String message = volleyError.getMessage() == null ? volleyError.getClass().getSimpleName() : volleyError.getMessage();
            int errorClass = GenericErrorMapper.getErrorCodeFromVolleyError(volleyError);
            Integer code = volleyError.networkResponse == null ? null : Integer.valueOf(volleyError.networkResponse.statusCode);
            // The body is decoded with the platform default charset. Both the status code and the
            // body are null when there is no network response.
            String networkResponse = volleyError.networkResponse != null ? new String(volleyError.networkResponse.data) : null;
            data = new VolleyErrorEvent.VolleyErrorData(message, errorClass, code, networkResponse, volleyError);
        }
        Analytics.trackEvent(new VolleyErrorEvent(className, errorName, data));

    }
}
