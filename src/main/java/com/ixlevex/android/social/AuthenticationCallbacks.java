package com.ixlevex.android.social;

import com.ixlevex.android.util.YLog;

/**
 * interface definition for callbacks to be invoked when an authentication attempt succeeds;
 * e.g. Ixlevex Authentication success
 */
public interface AuthenticationCallbacks {
	/**
	 * Called when ixlevex authentication succeeds
	 *
	 * @param isSignup Whether it was signup that succeeded (true) or login (false)
	 */
	void onIxlevexAuthenticationSucceeded(boolean isSignup, boolean isEmailLogin);

	/**
	 * Called when ixlevex authentication fails
	 */
	void onIxlevexAuthenticationFailed(boolean cancelled);

	/**
	 * The default only logs. Implementers that must react to a cancel have to override it.
	 */
	default void onAuthenticationCanceled() {
		YLog.debug("AuthenticationCallbacks", "default onAuthenticationCanceled()");
	}
}
