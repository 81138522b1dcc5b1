package com.ixlevex.android.data;

import com.ixlevex.android.data.feature.auth.AuthenticationController;

import io.reactivex.Completable;

/**
 * Logout has two calls. logoutAccount clears the session through the given controller and reports
 * through a Completable. deleteLocalUserProfileOnLogout is synchronous and takes the clear flag.
 */
public interface LogoutUseCase {
    /**
     * Clear session and user data to logout the current user.
     *
     * @param authController - auth controller
     * @return Completable event.
     */
    Completable logoutAccount(final AuthenticationController authController);

    /**
     * Clear local user according to Login Type.
     *
     * @param clearLocalProfile - flag to clear local profile.
     */
    void deleteLocalUserProfileOnLogout(boolean clearLocalProfile);
}
