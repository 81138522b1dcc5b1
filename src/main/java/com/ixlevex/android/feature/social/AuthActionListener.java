/*
 * Callbacks for the choices on a sign-in screen: dismissal, each login method and
 * onConnectSmartThermo.
 */
package com.ixlevex.android.feature.social;

public interface AuthActionListener {
    void onDismiss(boolean hardware);
    void onEmailLogin();
    void onFacebookLogin();
    void onGoogleLogin();

    void onAppleLogin();

    void onConnectSmartThermo();
}
