/*
 * Lets request handlers report back to a receiver: success goes through notifyUI with a result
 * Bundle, and failures go through notifyUiWithErrorCode or handleApiError, each call carrying the
 * request type and receiver.
 */
package com.ixlevex.android.service.collection;

import android.os.Bundle;

import com.android.volley.VolleyError;
import com.ixlevex.android.networking.ApiError;
import com.ixlevex.android.service.RequestResultReceiver;

public interface RequestHandlerCallback {

    void handleApiError(ApiError error, int requestType, RequestResultReceiver receiver,
            int requestId);

    void notifyUiWithErrorCode(int requestType, RequestResultReceiver receiver,
            int errorCode, VolleyError error, int requestId);

    void notifyUI(int resultCode, int requestType, Bundle bundle,
            RequestResultReceiver receiver);
}
