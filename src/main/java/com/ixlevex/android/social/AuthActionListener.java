/*
 * Receives the user's choice among email, Google or Facebook login, or dismissal.
 */
package com.ixlevex.android.social;

public interface AuthActionListener
{
    public void onEmailLogin();
    public void onGoogleLogin();
    public void onFacebookLogin();
    public void onDismiss(boolean dontLogout);
}
