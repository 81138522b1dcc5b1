/*
 * Reacts to WelcomeScreenViewModel events. handleAction turns each WelcomeUIAction into a screen
 * launch, a dialog or an overlay. Each outcome is passed back to a view model callback, which
 * emits the next event: an activity result, the upsell being dismissed, or the overlay closing.
 * Deep link data is read once from the launching intent, tells the factory whether a link is
 * pending, and is used up in showHome. wowBinding both holds the overlay's views and records
 * whether the overlay is showing.
 */
package com.ixlevex.android.feature.welcome;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.BR;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.ConnectScreenActivity;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.databinding.WowOverlayBinding;
import com.ixlevex.android.deeplinking.DeepLinkData;
import com.ixlevex.android.deeplinking.DeepLinkHelper;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.feature.onboarding.activities.OnBoardingActivity;
import com.ixlevex.android.feature.onboarding.fragments.ProUpsellDialogFragment;

/**
 * First screen of a logged-out user. WelcomeScreenViewModel decides each step: sign-up or login
 * (ConnectScreenActivity), onboarding for new users, the Pro upsell, the "wow" overlay and
 * finally home, or the smart thermometer flow.
 */
public class WelcomeScreenActivity extends AppCompatActivity implements ProUpsellDialogFragment.OnUpsellDismissedListener {

    private static final String TAG = "WelcomeScreenActivity";

    /**
     * Key of the parcelable extra read in onCreate; whether it is present changes both the factory
     * input and the path showHome takes.
     */
    private static final String BRANCH_DEEPLINK_DATA = "branchDeeplinkData";
    private static final String UPSELL_DIALOG_TAG = "upsellDialog";

    /**
     * These distinct codes let onActivityResult tell the login result from the onboarding result.
     */
    private static final int REQUEST_CODE_LOGIN = 1;
    private static final int REQUEST_CODE_ONBOARDING = 2;

    private WelcomeScreenViewModel viewModel;
    private WowViewModel wowViewModel;
    private WowOverlayBinding wowBinding;
    private DeepLinkData deepLinkData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YLog.debug(TAG, "onCreate()");

        // This is null when the activity is launched without the extra.
        deepLinkData = getIntent().getParcelableExtra(BRANCH_DEEPLINK_DATA);

        // One factory serves both providers, and both view models are scoped to this activity, so
        // they survive configuration changes.
        WelcomeViewModelsFactory factory = new WelcomeViewModelsFactory(deepLinkData != null);
        viewModel = new ViewModelProvider(this, factory).get(WelcomeScreenViewModel.class);
        wowViewModel = new ViewModelProvider(this, factory).get(WowViewModel.class);

        // The view model picks the layout. Setting the lifecycle owner lets LiveData used in the
        // layout refresh the views.
        ViewDataBinding binding = DataBindingUtil.setContentView(this, viewModel.getWelcomeLayout());
        binding.setVariable(BR.viewModel, viewModel);
        binding.setLifecycleOwner(this);

        // Phones are locked to portrait; tablets follow the device.
        if (!IxlevexApp.getProvider().provideAppState().isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The observer is bound to this lifecycle, so events arrive only while the activity is
        // started.
        viewModel.getEvents().observe(this, this::handleAction);
        // The overlay is removed first, and only then is the view model told, because its answer
        // may be the next action.
        wowViewModel.closeEvent.observe(this, v -> {
            hideWowOverlay();
            viewModel.onWowDialogDismissed();
        });
    }

    private void handleAction(WelcomeUIAction action) {
        YLog.debug(TAG, "handleAction(" + action + ")");
        // A switch on a null enum would throw NullPointerException.
        if (action == null) {
            return;
        }
        switch (action) {
            case SHOW_LOGIN_NEW_USER:
                showLogin(true);
                break;
            case SHOW_LOGIN_EXISTING_USER:
                showLogin(false);
                break;
            case SHOW_ONBOARDING:
                startActivityForResult(new Intent(this, OnBoardingActivity.class), REQUEST_CODE_ONBOARDING);
                break;
            case SHOW_UPSELL:
                // The tag check keeps a second dialog from opening if SHOW_UPSELL arrives while
                // one is already attached, for example a dialog restored after recreation.
                if (getSupportFragmentManager().findFragmentByTag(UPSELL_DIALOG_TAG) == null) {
                    new ProUpsellDialogFragment().show(getSupportFragmentManager(), UPSELL_DIALOG_TAG);
                }
                break;
            case SHOW_WOW_DIALOG:
                showWowOverlay();
                break;
            // SHOW_HOME reports onFlowDone before leaving. SHOW_HOME_WITH_SKIP goes home without
            // that call.
            case SHOW_HOME:
                viewModel.onFlowDone();
                showHome();
                break;
            case SHOW_HOME_WITH_SKIP:
                showHome();
                break;
            case SHOW_CONNECT_SMART_THERMO:
                showConnectSmartThermo();
                break;
        }
    }

    private void showLogin(boolean isNewUser) {
        Intent intent = new Intent(this, ConnectScreenActivity.class);
        intent.putExtra(ConnectScreenActivity.IS_NEW_USER, isNewUser);
        startActivityForResult(intent, REQUEST_CODE_LOGIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_LOGIN:
                if (resultCode == Activity.RESULT_OK) {
                    // A missing data intent or a missing extra counts as an existing user.
                    boolean isNewUser = data != null && data.getBooleanExtra(ConnectScreenActivity.IS_NEW_USER, false);
                    viewModel.onRegisterOrLoginDone(isNewUser);
                } else {
                    // Any result other than RESULT_OK, including the back press's RESULT_CANCELED,
                    // counts as a cancel.
                    viewModel.onRegisterOrLoginCancelled();
                }
                break;
            case REQUEST_CODE_ONBOARDING:
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.onOnboardingDone();
                } else {
                    viewModel.onOnboardingCancelled();
                }
                break;
        }
    }

    @Override
    public void onUpsellDismissed() {
        viewModel.onUpsellDismissed();
    }

    /**
     * The overlay covers the whole screen until its animation ends and closeEvent fires.
     */
    private void showWowOverlay() {
        // Repeated SHOW_WOW_DIALOG events do not stack a second overlay.
        if (wowBinding != null) {
            return;
        }
        ViewGroup content = findViewById(android.R.id.content);
        // The content view is passed for layout params but not attached; addView then puts the
        // overlay last, on top of the screen.
        wowBinding = WowOverlayBinding.inflate(getLayoutInflater(), content, false);
        wowBinding.setViewModel(wowViewModel);
        wowBinding.setLifecycleOwner(this);
        content.addView(wowBinding.getRoot());
        // init runs after the binding and attachment are done.
        wowViewModel.init();
    }

    private void hideWowOverlay() {
        if (wowBinding != null) {
            ((ViewGroup) wowBinding.getRoot().getParent()).removeView(wowBinding.getRoot());
            wowBinding = null;
        }
    }

    /**
     * A pending deep link is handled now that the user passed the welcome flow; otherwise home
     * opens.
     */
    private void showHome() {
        // With a pending link, the launch intent is reused with the skip flag and handed to
        // DeepLinkHelper. The activity finishes only if handleDeepLink returns true; otherwise it
        // stays open and home is not started.
        if (deepLinkData != null) {
            Intent intent = getIntent();
            intent.putExtra(ConnectScreenActivity.SKIP_CONNECT_SCREEN_KEY, true);
            if (new DeepLinkHelper(intent, this, deepLinkData).handleDeepLink()) {
                finish();
            }
            return;
        }
        Intent intent = new Intent(this, BottomNavActivity.class);
        // CLEAR_TOP removes any activities above an existing BottomNavActivity in the task, and
        // this screen finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void showConnectSmartThermo() {
        // The implicit VIEW intent is limited to this app's package, so only its own activities
        // can resolve the URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("ixlevex://connectedkitchen/thermometer/welcome"));
        intent.setPackage(getPackageName());
        intent.putExtra(ConnectScreenActivity.SKIP_CONNECT_SCREEN_KEY, true);
        startActivity(intent);
        finish();
    }
}
