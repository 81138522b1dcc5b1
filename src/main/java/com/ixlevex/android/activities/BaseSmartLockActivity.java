/*
 * Wires an AuthenticationHelper into the activity lifecycle. onCreate runs inject, builds the
 * helper, registers this activity as its listener and hands it the saved state. Later lifecycle
 * calls, onSaveInstanceState and onActivityResult are passed on to the helper, and onDestroy
 * unregisters the listener before destroying the helper. On the way up (start, resume) the helper
 * is called after super; on the way down (pause, stop, destroy) it is called before super, so the
 * helper runs only while the activity is active.
 */
package com.ixlevex.android.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.feature.auth.AuthenticationCallbacks;
import com.ixlevex.android.feature.social.AuthenticationHelper;
import com.ixlevex.android.fragments.TosPrivacyAcceptDialogFragment;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.AnalyticsViewType;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo;

/**
 * Base of the splash, the sign-in screens and BaseActivity. It owns the AuthenticationHelper
 * (social and Smart Lock sign-in), forwards the lifecycle to it and receives its results through
 * the AuthenticationCallbacks methods.
 */
public abstract class BaseSmartLockActivity extends AppCompatActivity implements AuthenticationCallbacks,
        TosPrivacyAcceptDialogFragment.OnValidateOptionListener, YAnalyticsScreenInfo, AnalyticsViewType {

    /**
     * Set in onCreate. Every other callback tests it for null before use, so a callback that
     * arrives without it does nothing to the helper.
     */
    protected AuthenticationHelper<BaseSmartLockActivity> authHelper;

    protected AppStateProvider stateProvider;

    /**
     * Only stored here and null until setAnalyticsActiveViewType is called;
     * getAnalyticsActiveViewType returns it as it is.
     */
    protected AnalyticsConstants.ViewType analyticsActiveViewType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inject runs before the helper exists, so an override of inject must not touch
        // authHelper, which is still null at this point.
        inject();
        authHelper = new AuthenticationHelper<>(this, BaseSmartLockActivity.class);
        // The listener is registered before the helper's onCreate, so this activity is already
        // listening when the helper starts work on the saved state.
        authHelper.addAuthenticationCallbacks(this);
        authHelper.onCreate(savedInstanceState);
    }

    /**
     * Subclasses that need more dependencies override this and call super first.
     */
    protected void inject() {
        stateProvider = IxlevexApp.getProvider().provideAppState();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (authHelper != null) {
            authHelper.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (authHelper != null) {
            authHelper.onResume();
        }
    }

    @Override
    protected void onPause() {
        // The helper is paused before the activity's own pause, the reverse of onResume's order.
        if (authHelper != null) {
            authHelper.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (authHelper != null) {
            authHelper.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (authHelper != null) {
            // Callbacks are removed before the helper is destroyed, so nothing the helper reports
            // while shutting down reaches this finishing activity.
            authHelper.removeAuthenticationCallbacks(this);
            authHelper.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super, so the helper writes into the Bundle the framework has already filled;
        // that Bundle comes back to the helper through onCreate.
        if (authHelper != null) {
            authHelper.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (authHelper != null) {
            // Every result reaches the helper whatever its requestCode, including results of
            // requests the helper did not start.
            authHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Screens that react to a failed sign-in override this.
     */
    @Override
    public void onIxlevexAuthenticationFailed(boolean isSmartLock) {
        YLog.debug(getClass().getSimpleName(), "onIxlevexAuthenticationFailed");
    }

    /**
     * Called by TosPrivacyAcceptDialogFragment once the user accepted; starts the chosen login.
     */
    @Override
    public void performTosPrivacyActions(int loginVendorStringId) {
        if (authHelper != null) {
            // Does nothing if the dialog reports back while the helper is null.
            authHelper.performTosPrivacyActions(loginVendorStringId);
        }
    }

    /**
     * Adds the screen parameters of this screen to an analytics event.
     */
    @Override
    public void addScreenParamsForTracking(AnalyticsEvent analyticsEvent) {
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent);
    }

    public AuthenticationHelper<BaseSmartLockActivity> getAuthHelper() {
        return authHelper;
    }

    public AnalyticsConstants.ViewType getAnalyticsActiveViewType() {
        return analyticsActiveViewType;
    }

    public void setAnalyticsActiveViewType(AnalyticsConstants.ViewType analyticsActiveViewType) {
        this.analyticsActiveViewType = analyticsActiveViewType;
    }
}
