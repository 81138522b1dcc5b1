package com.ixlevex.android.feature.auth.model;

/**
 * The stored Sign in with Apple user JSON: the name and the email.
 */
public class AppleUserModel {

    private AppleUserNameModel name;
    private String email;

    public AppleUserNameModel getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
