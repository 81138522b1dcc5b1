package com.ixlevex.android.activities;

import androidx.appcompat.app.AppCompatActivity;

import com.ixlevex.android.feature.social.AuthenticationHelper;

/**
 * What the fragments of a BaseActivity screen ask of their host activity.
 */
public interface BaseDelegate {

    AuthenticationHelper<? extends AppCompatActivity> provideAuthHelper();

    void onOpenedFromDeepLink(boolean openedFromDeepLink);

    void onOpenedFromVoiceSearch(boolean openedFromVoiceSearch);

    void onAuthGuardCalled(boolean authGuardCalled);

    int getCookingBarHeight();
}
