/*
 * Turns a failed HTTP status and its body into a runtime exception. Codes 400 to 499 become
 * ApiException with the body text, and every other code becomes UnsupportedHttpCodeException.
 */
package com.ixlevex.android.tracking.data.remote.rest;

import com.ixlevex.android.tracking.data.remote.rest.exception.ApiException;
import com.ixlevex.android.tracking.data.remote.rest.exception.UnsupportedHttpCodeException;

import java.io.IOException;

import okhttp3.ResponseBody;

public class TrackingHttpErrorMapper {
    public static final String TAG = TrackingHttpErrorMapper.class.getName();

    /**
     * Returns the exception rather than throwing it. For a 404 with body text, the result is an
     * ApiException holding that text and code 404; for a 500 or a 302, it is an
     * UnsupportedHttpCodeException.
     */
    public RuntimeException mapHttpCode(int errorCode, ResponseBody response) {
        RuntimeException apiException;

        if (errorCode >= 400 && errorCode <= 499) {
            String errorMessage = null;

            if (response != null) {
                try {
                    // string() reads the whole body, which can be read only once; if an
                    // IOException occurs, the message stays null.
                    errorMessage = response.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            apiException = new ApiException(errorMessage, errorCode);
        } else {
            apiException = new UnsupportedHttpCodeException(errorCode);
        }

        return apiException;
    }
}
