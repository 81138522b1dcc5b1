package com.ixlevex.android.social;

/**
 * Social network interface
 */
public interface SocialAuthActivityInterface {
	/**
	 * Get the authentication controller for this activity
	 *
	 * @return the controller use in this activity
	 */
	AuthenticationController getAuthController();
}
