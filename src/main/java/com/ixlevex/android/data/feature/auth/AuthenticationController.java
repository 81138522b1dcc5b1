/*
 * Contract for checking which sign-in provider is connected, signing in or out with email,
 * Facebook, Google or Apple, showing auth popups, and registering AuthenticationCallbacks
 * listeners.
 */
package com.ixlevex.android.data.feature.auth;

import com.ixlevex.android.tracking.AnalyticsConstants;

public interface AuthenticationController {

  boolean isUserConnected();

  boolean isEmailConnected();

  boolean isFacebookConnected();

  boolean isGoogleConnected();

  boolean isAppleConnected();

  /**
   * LogoutUseCaseImpl passes true here for a full user logout.
   */
  void logoutCurrentProvider(boolean isRealLogout);

  void signInWithEmail(String email, String password);

  void signInWithFacebook();

  void signInWithGplus();
  void signInWithApple();

  void signOutFromFacebook();

  void signOutFromGplus();
  void signOutFromApple();

  void showAuthPopup(int resId, int requestCode, String authSource);


  void showRegLightAuthPopup(AnalyticsConstants.ContextualScreenType contextualScreenType, String authSource,String title, String subtitle,String google, String facebook, String email,String apple);

  void addAuthenticationCallbacks(AuthenticationCallbacks callbacks);

  void removeAuthenticationCallbacks(AuthenticationCallbacks callbacks);
}
