package com.ixlevex.android.feature.auth.service;

import com.ixlevex.android.feature.auth.model.AppleResponseModel;
import com.ixlevex.android.feature.auth.model.SignInWithAppleResult;

/**
 * Receives the outcome of a Sign in with Apple attempt. toCallback() turns it into the single
 * result callback the web dialog takes.
 */
public interface SignInWithAppleCallback {

    void onSignInWithAppleSuccess(AppleResponseModel appleResponseModel);

    void onSignInWithAppleFailure(Throwable e);

    void onSignInWithAppleCancel();

    default Callback toCallback() {
        return result -> {
            if (result instanceof SignInWithAppleResult.Success) {
                onSignInWithAppleSuccess(((SignInWithAppleResult.Success) result).getAppleResponseModel());
            } else if (result instanceof SignInWithAppleResult.Failure) {
                onSignInWithAppleFailure(((SignInWithAppleResult.Failure) result).getError());
            } else {
                onSignInWithAppleCancel();
            }
        };
    }

    interface Callback {
        void invoke(SignInWithAppleResult result);
    }
}
