/*
 * Hosts the Pro subscription screen and connects its SubscribeProViewModel to the sign-in flow
 * inherited from the base activity. When the view model signals launch-login, the activity opens
 * an auth popup, and a successful authentication is passed back to the view model. Cancel and
 * failure are only logged. Because the view model is scoped to this activity, any dialog hosted
 * here that fetches SubscribeProViewModel from the activity gets the same instance and shares its
 * state.
 */
package com.ixlevex.android.feature.pro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseSmartLockActivity;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.feature.pro.model.SubscribeProViewModel;
import com.ixlevex.android.feature.pro.model.ProVMFactory;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;

public class SubscribeProActivity extends BaseSmartLockActivity {

    public static final String TAG = SubscribeProActivity.class.getSimpleName();
    /**
     * Intent extra key. When its boolean value is true, onCreate asks the view model to open the
     * confirm dialog straight away.
     */
    public static final String OPEN_CONFIRM_DIALOG = "Open Confirm Dialog";

    private SubscribeProViewModel viewModel;

    public static Intent createIntent(Context context) {
        return new Intent(context, SubscribeProActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        YLog.debug(TAG, "onCreate()");

        setContentView(R.layout.subscribe_pro_activity);

        ProVMFactory factory = new ProVMFactory(getApplication());

        // Scoped to this activity, so it survives configuration changes and is the same instance
        // that hosted dialogs retrieve.
        viewModel = ViewModelProviders.of(this, factory).get(SubscribeProViewModel.class);

        viewModel.getLaunchLogin().observe(this, o -> askForLogin());

        if (getIntent() != null && getIntent().getBooleanExtra(OPEN_CONFIRM_DIALOG, false)) {
            viewModel.deeplinkOpenConfirmDialog();
        }
    }

    private void askForLogin() {
        YLog.debug(TAG, "askForLogin()");
        authHelper.showAuthPopup(
                R.string.auth_pro,
                R.string.auth_pro_details,
                AnalyticsConstants.ViewType.PRO_LANDING.toString()
        );
    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent analyticsEvent) {
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent);
    }

    @Override
    public void onIxlevexAuthenticationSucceeded(boolean isModal, boolean isSignup) {
        YLog.debug(TAG, "onIxlevexAuthenticationSucceeded()");
        // Only the success path reaches the view model, and the isModal and isSignup flags are
        // ignored.
        viewModel.onAuthenticationSucceeded();
    }

    @Override
    public void onAuthenticationCanceled() {
        YLog.debug(TAG, "onAuthenticationCanceled()");
    }

    @Override
    public void onIxlevexAuthenticationFailed(boolean isModal) {
        YLog.debug(TAG, "onIxlevexAuthenticationFailed()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        YLog.debug(TAG, "onDestroy()");
    }
}
