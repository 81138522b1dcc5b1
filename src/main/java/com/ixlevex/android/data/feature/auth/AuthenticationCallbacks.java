/*
 * Listener for authentication outcomes; implementers must handle failure, while cancel,
 * popup-shown and success fall back to a debug log or do nothing.
 */
package com.ixlevex.android.data.feature.auth;

import com.ixlevex.android.commons.YLog;

public interface AuthenticationCallbacks {

  default void onAuthenticationCanceled() {
    YLog.debug("AuthenticationCallbacks", "default onAuthenticationCanceled()");
  }

  default void onRegLightAuthPopupShown() {
  }

  default void onIxlevexAuthenticationSucceeded(boolean isNewAccount, boolean isSmartLockProvider) {
  }

  void onIxlevexAuthenticationFailed(boolean isRegLight);

}
