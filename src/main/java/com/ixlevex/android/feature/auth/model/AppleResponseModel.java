package com.ixlevex.android.feature.auth.model;

/**
 * The JSON object the Sign in with Apple web page reports when the flow ends. user holds the
 * user JSON as text; it is sent only on the first sign-in.
 */
public class AppleResponseModel {

    private String code;
    private String state;
    private String error;
    private String user;

    public String getCode() {
        return code;
    }

    public String getState() {
        return state;
    }

    public String getError() {
        return error;
    }

    public String getUser() {
        return user;
    }
}
