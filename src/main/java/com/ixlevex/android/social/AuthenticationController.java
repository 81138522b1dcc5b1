package com.ixlevex.android.social;

import com.ixlevex.android.tracking.AnalyticsConstants;

/**
 * Callbacks added here stay registered until passed to removeAuthenticationCallbacks. Pair the two
 * calls so a listener is not held after its owner is gone.
 */
public interface AuthenticationController {
	/* Authentication callbacks */
	void addAuthenticationCallbacks(AuthenticationCallbacks authenticationCallbacks);

	void removeAuthenticationCallbacks(AuthenticationCallbacks authenticationCallbacks);

	/* Show auth popup */
	void showAuthPopup(int layout, int theme, String isSignup);

	/* Show reg_light auth popup */
	void showRegLightAuthPopup(AnalyticsConstants.ContextualScreenType contextualScreenType, String socialStatusString, String fragment,
	                           String socialStatusCount, String triggeredBy, String rateIsHidden, String source, String triggeredByParent);

	/* Authenticate with email */
	void signInWithEmail(String email, String password);

	/* Google */
	boolean isGoogleConnected();

	void signInWithGplus();

	void signOutFromGplus();

	/* Facebook */
	boolean isFacebookConnected();

	void signInWithFacebook();

	void signOutFromFacebook();

	/* Email */
	boolean isEmailConnected();

	/* Is the user connected at all? */
	boolean isUserConnected();

	/* Logout current provider */
	void logoutCurrentProvider(boolean dontLogout);
}
