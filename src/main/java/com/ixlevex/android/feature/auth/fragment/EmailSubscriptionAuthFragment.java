/*
 * Handles an email-subscription opt-in step within email authentication.
 * AuthEmailSubscriptionViewModel observes this fragment's lifecycle and emits
 * AuthSubscriptionsEventModel events. handleEvent maps each event to showing or hiding a progress
 * overlay, showing an error, going back, or finishing EmailAuthActivity with true. The overlay is
 * placed in the activity's support fragment manager under the "fragment:networkAnimation" tag, and
 * the window is made untouchable while it shows.
 */
package com.ixlevex.android.feature.auth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.activities.EmailAuthActivity;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.databinding.AuthGdprOptinBinding;
import com.ixlevex.android.feature.auth.model.AuthEmailSubscriptionViewModel;
import com.ixlevex.android.feature.auth.model.AuthSubscriptionsEventModel;
import com.ixlevex.android.feature.auth.model.factory.AuthVMFactory;
import com.ixlevex.android.fragments.NetworkOperationRunningOverlay;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.data.model.crashlytics.ViewStartedEvent;
import com.ixlevex.android.view.error.NetworkErrorNavigator;

public class EmailSubscriptionAuthFragment extends Fragment {

    private final static String TAG = "EmailSubscriptionAuthFragment";

    private AuthGdprOptinBinding binding;

    private AuthEmailSubscriptionViewModel viewModel;
    private NetworkErrorNavigator errorNavigator;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Error dialogs are hosted in this fragment's child fragment manager.
        errorNavigator = new NetworkErrorNavigator(getChildFragmentManager(), requireContext());

        AuthVMFactory factory = new AuthVMFactory();
        viewModel = ViewModelProviders.of(this, factory).get(AuthEmailSubscriptionViewModel.class);
        // Events are delivered only while the fragment is at least started, and the subscription
        // lasts for the fragment's whole life.
        viewModel.getEvents().observe(this, event -> handleEvent(event));
        // The view model receives this fragment's lifecycle callbacks directly.
        getLifecycle().addObserver(viewModel);
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                                 @Nullable Bundle savedInstanceState) {
        binding = AuthGdprOptinBinding.inflate(inflater, container, false);
        // The on-screen back button takes the same guarded path as event type 1.
        binding.backButton.setOnClickListener((v) -> goBack());
        binding.setViewModel(viewModel);
        Analytics.trackEvent(new ViewStartedEvent(this.getClass()));
        return binding.getRoot();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Type 2 finishes the flow, 3 reports an error, 4 and 5 show and hide the overlay, and 1 goes
     * back. Any other value does nothing because the switch has no default.
     */
    private void handleEvent(AuthSubscriptionsEventModel event) {
        switch (event.eventType) {
            case 2:
                onUpdateSubscriptionSuccess();
                break;
            case 5:
                hideLoadingAnimation();
                break;
            case 4:
                showLoadingAnimation();
                break;
            case 3:
                onSubscribeError(event.throwable);
                break;
            case 1:
                goBack();
                break;
        }
    }

    private void goBack() {
        // Back is pressed only while resumed, so a click or type-1 event arriving while the
        // fragment is merely started, or paused, is dropped.
        if (isResumed()) {
            requireActivity().onBackPressed();
        }
    }

    private void onUpdateSubscriptionSuccess() {
        YLog.debug(TAG, "onUpdateSubscriptionSuccess");
        // The overlay is removed and the touch flag cleared before the activity finishes.
        hideLoadingAnimation();
        ((EmailAuthActivity) requireActivity()).finishEmailAuthActivity(true);
    }

    private void onSubscribeError(Throwable throwable) {
        YLog.error(TAG, "onSubscribeError:", throwable);
        // The overlay goes first, so the error UI is not left behind an untouchable window.
        hideLoadingAnimation();
        errorNavigator.showErrorFor(throwable);
    }

    private void showLoadingAnimation() {
        YLog.debug(TAG, "showLoadingAnimation");
        // The activity's manager is used, so the overlay exists at most once per activity under
        // this tag.
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        Fragment f = fragmentManager.findFragmentByTag("fragment:networkAnimation");
        if (f == null) {
            NetworkOperationRunningOverlay networkAnimationOverlay = new NetworkOperationRunningOverlay();
            fragmentManager.beginTransaction()
                    .add(networkAnimationOverlay, "fragment:networkAnimation")
                    .commitNowAllowingStateLoss();
        }
        // Touches are blocked window-wide until hideLoadingAnimation clears the flag.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private void hideLoadingAnimation() {
        YLog.debug(TAG, "hideLoadingAnimation");
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        NetworkOperationRunningOverlay networkAnimationOverlay = (NetworkOperationRunningOverlay) fragmentManager.findFragmentByTag("fragment:networkAnimation");
        if (networkAnimationOverlay != null) {
            fragmentManager.beginTransaction()
                    .remove(networkAnimationOverlay)
                    .commitNowAllowingStateLoss();
        }
        // The flag is cleared even when no overlay was present, so a hide without a show is
        // harmless.
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
