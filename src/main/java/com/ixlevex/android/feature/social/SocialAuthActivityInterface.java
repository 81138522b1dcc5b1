/*
 * Gives callers access to an AuthenticationController through the implementing class.
 */
package com.ixlevex.android.feature.social;

import com.ixlevex.android.data.feature.auth.AuthenticationController;

public interface SocialAuthActivityInterface {
    AuthenticationController getAuthController();
}
