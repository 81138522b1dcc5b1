/*
 * Runtime exception for a status outside 400 to 499; its message includes the code.
 */
package com.ixlevex.android.tracking.data.remote.rest.exception;

public class UnsupportedHttpCodeException extends RuntimeException {

    public UnsupportedHttpCodeException(int errorCode) {
        super("Unsupported Http Code: " + errorCode);
    }
}
