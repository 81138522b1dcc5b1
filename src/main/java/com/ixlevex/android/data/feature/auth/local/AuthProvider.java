/*
 * Integer codes for the connected sign-in provider, with 0 meaning none is connected.
 */
package com.ixlevex.android.data.feature.auth.local;

public @interface AuthProvider {
    int CONNECTED_PROVIDER_EMPTY = 0;
    int CONNECTED_PROVIDER_FACEBOOK = 1;
    int CONNECTED_PROVIDER_GOOGLE = 2;
    int CONNECTED_PROVIDER_GOOGLE_SMART_LOCK = 3;
    int CONNECTED_PROVIDER_EMAIL = 4;
    int CONNECTED_PROVIDER_APPLE = 5;
}
