/*
 * Integer codes for the sign-in provider a user connected with; zero means none.
 */
package com.ixlevex.android.data.feature.auth;

public @interface AuthProvider {
    int CONNECTED_PROVIDER_EMPTY = 0;
    int CONNECTED_PROVIDER_FACEBOOK = 1;
    int CONNECTED_PROVIDER_GOOGLE = 2;
    int CONNECTED_PROVIDER_GOOGLE_SMART_LOCK = 3;
    int CONNECTED_PROVIDER_EMAIL = 4;
}
