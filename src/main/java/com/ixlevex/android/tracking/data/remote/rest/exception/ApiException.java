/*
 * Runtime exception for a 4xx response that keeps the status code and the raw response text, which
 * may be null.
 */
package com.ixlevex.android.tracking.data.remote.rest.exception;

public class ApiException extends RuntimeException {
    public final int httpCode;
    public final String errorMessage;

    public ApiException(String errorMessage, int code) {
        super(errorMessage);
        this.httpCode = code;
        this.errorMessage = errorMessage;
    }
}
