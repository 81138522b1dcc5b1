/*
 * Holds the code from a reset-email response and a response code that callers set or that
 * isUserNotFound derives. Gson never fills the response code.
 */
package com.ixlevex.android.model;

public class ResetEmailResponse {

    private String code;
    private transient ResponseCode responseCode;

    public void setResponseCode(ResponseCode responseCode) {
        this.responseCode = responseCode;
    }

    public ResponseCode getResponseCode() {
        return responseCode;
    }

    /**
     * Sets responseCode to ResetEmailFailure when the code matches, and leaves it unchanged
     * otherwise.
     */
    public boolean isUserNotFound() {
        boolean isUserNotFound = code != null && code.equals("E_NO_SUCH_ENTITY");
        if (isUserNotFound) {
            responseCode = ResponseCode.ResetEmailFailure;
        }
        return isUserNotFound;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public enum ResponseCode {
        ResetEmailFailure,
        ResetEmailSuccess,
        ResetEmailCanceled
    }
}
