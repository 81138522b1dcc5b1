package com.ixlevex.android.feature.auth.model;

/**
 * The name part of the Sign in with Apple user JSON.
 */
public class AppleUserNameModel {

    private String firstName;
    private String lastName;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
