/*
 * Deprecated callback for sending API errors, error codes and result status to a
 * RequestResultReceiver. Each report is tagged with a result type and, for errors, with a request
 * id.
 */
package com.ixlevex.android.service;

import android.os.Bundle;

import com.android.volley.VolleyError;
import com.ixlevex.android.networking.ApiError;

/**
 * @deprecated
 */
@Deprecated
public interface RequestHandlerCallback {
	void handleApiError(ApiError apiError, int id,
	                    RequestResultReceiver resultReceiver, int typeResult);

	/**
	 * Carries the Volley error along with the status so the receiver can report it.
	 */
	void notifyUiWithErrorCode(int status,
	                           RequestResultReceiver resultReceiver, int typeResult, VolleyError error, int id);

	/**
	 *
	 * @param status, 0 is success
	 * @param typeResult
	 * @param bundle
	 * @param resultReceiver
	 */
	void notifyUI(int status, int typeResult, Bundle bundle,
	              RequestResultReceiver resultReceiver);

}
