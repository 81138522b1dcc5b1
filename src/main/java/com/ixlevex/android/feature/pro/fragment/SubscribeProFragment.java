/*
 * Runs the Pro subscription landing screen and turns what the activity-scoped
 * SubscribeProViewModel emits into Android actions. onCreate gets the view model, observes its
 * billing-launch, flow-event, error and video streams, and registers it as a lifecycle observer.
 * onCreateView binds the layout and starts the subscription bottom sheet hidden. While the user
 * scrolls, ScrollListener runs the tablet animation, shows or hides the bottom sheet and sends
 * one-time module-view analytics. CLOSE, ACCOUNT_IS_PRO and dialog dismissal finish the host
 * activity with a result, while retry callbacks are handed back to the view model.
 */
package com.ixlevex.android.feature.pro.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.databinding.SubscribeProFragmentBinding;
import com.ixlevex.android.feature.pro.listener.OnRetrySubscriptionFlowListener;
import com.ixlevex.android.feature.pro.model.SubscribeProViewModel;
import com.ixlevex.android.feature.pro.model.event.LaunchBillingEvent;
import com.ixlevex.android.feature.pro.model.event.SubscriptionFlowEvents;
import com.ixlevex.android.feature.pro.model.ProVMFactory;
import com.ixlevex.android.feature.pro.navigator.SubscribeProNavigator;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.PageViewEvent;
import com.ixlevex.android.tracking.data.model.SubscriptionSignup;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.view.error.NetworkErrorNavigator;
import com.ixlevex.android.view.error.dialog.DialogDismissListener;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class SubscribeProFragment extends Fragment implements DialogDismissListener, OnRetrySubscriptionFlowListener {
    public static final String TAG = SubscribeProFragment.class.getSimpleName();

    /**
     * Obtained from the activity's ViewModelProvider, so it outlives this fragment's view and is
     * the same instance for anything else in the activity asking for SubscribeProViewModel.
     */
    private SubscribeProViewModel viewModel;
    private SubscribeProNavigator subscriptionNavigator;
    private NetworkErrorNavigator networkErrorNavigator;
    /**
     * Set in onCreateView and read by ScrollListener on every scroll callback.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Set by inject() in onCreate; startVideoPlayerIntent reads it when the view model asks to
     * play the intro video.
     */
    private AppStateProvider stateProvider;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YLog.debug(TAG, "onCreate()");
        // Runs before the observers are attached, so stateProvider is already set when a video
        // event reaches startVideoPlayerIntent.
        inject();
        // Both navigators use the child fragment manager, so their dialogs belong to this
        // fragment.
        this.subscriptionNavigator = new SubscribeProNavigator(getChildFragmentManager());
        this.networkErrorNavigator = new NetworkErrorNavigator(getChildFragmentManager(), false, requireContext());
        viewModel = ViewModelProviders.of(
                requireActivity(), new ProVMFactory(requireActivity().getApplication())
        ).get(SubscribeProViewModel.class);
        // Observers are added in onCreate with the fragment as owner, so they are registered once
        // per fragment instance and only get values while it is started.
        viewModel.getLaunchBillingEvent().observe(this, this::handleLaunchBillingEvent);
        viewModel.getEvents().observe(this, this::handleEvent);
        viewModel.getErrors().observe(this, this::handleException);
        viewModel.getPlayVideoIntro().observe(this, o -> startVideoPlayerIntent());
        // Lets the view model receive this fragment's lifecycle callbacks.
        this.getLifecycle().addObserver(viewModel);
        // savedInstanceState is non-null after a rotation or a restore, so the landing page view
        // is counted only on first creation.
        if (savedInstanceState == null) {
            trackView();
        }
    }

    private void inject(){
        stateProvider = IxlevexApp.getProvider().provideAppState();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        YLog.debug(TAG, "onCreateView()");
        SubscribeProFragmentBinding binding = SubscribeProFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        // The sheet starts hidden; ScrollListener expands it once the video cover is less than
        // half visible.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.proSubscriptionBottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // Creating the listener also logs the trailer module view, once for each created view.
        binding.nestedScrollView.setOnScrollChangeListener(new ScrollListener(binding));
        return binding.getRoot();
    }

    private void startVideoPlayerIntent() {
        try {
            final Uri videoUri = viewModel.getVideoUri().getValue();
            Intent videoIntent = new Intent(Intent.ACTION_VIEW, videoUri);
            // If Google photos is available, open video in the photos application
            // not from browser
            if(stateProvider.isGooglePhotosAvailable()){
                // Limiting the intent to the Photos package means that if Photos cannot open it,
                // startActivity throws ActivityNotFoundException and the catch below handles it.
                videoIntent.setPackage("com.google.android.apps.photos");
            }
            videoIntent.setDataAndType(videoUri, "video/*");
            startActivity(videoIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(requireContext(), R.string.no_video_players_installed,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Public, so callers other than onCreate can log the PRO_LANDING page view with the shared
     * screen params.
     */
    public void trackView() {
        final PageViewEvent event = new PageViewEvent(AnalyticsConstants.ViewType.PRO_LANDING);
        YAnalyticsHelper.addAnalyticsScreenParams(event);
        Analytics.trackEvent(event);
    }

    /**
     * The view model supplies both the billing client and the product details. This only opens the
     * Play purchase screen on the host activity; the purchase outcome arrives through the listener
     * the client was built with, not through this fragment.
     */
    private void handleLaunchBillingEvent(LaunchBillingEvent event) {
        YLog.debug(TAG, "handleLaunchBillingEvent()");
        final BillingClient client = event.client;

        final BillingFlowParams purchaseParams = BillingFlowParams.newBuilder()
                .setSkuDetails(event.product)
                .build();
        client.launchBillingFlow(getActivity(), purchaseParams);
    }

    /**
     * CLOSE ends the activity as cancelled and ACCOUNT_IS_PRO ends it as OK, each with an empty
     * result Intent. The other two cases only show a dialog, and values not listed do nothing.
     */
    private void handleEvent(SubscriptionFlowEvents event) {
        final Intent result = new Intent();
        switch (event) {
            case CLOSE:
                requireActivity().setResult(Activity.RESULT_CANCELED, result);
                requireActivity().finish();
                break;
            case REQUEST_CONFIRMATIN:
                subscriptionNavigator.showConfirmationDialog();
                break;
            case BILLING_SUCCESS:
                subscriptionNavigator.showSubscriptionSuccessDialog();
                break;
            case ACCOUNT_IS_PRO:
                requireActivity().setResult(Activity.RESULT_OK, result);
                requireActivity().finish();
                break;
        }
    }

    /**
     * Tries the subscription navigator's dialog for the error first. If that throws anything, the
     * generic network error navigator is shown for the original exception instead.
     */
    private void handleException(final Throwable ex) {
        YLog.error(TAG, "handleException ", ex);
        try {
            subscriptionNavigator.showErrorDialogFor(ex);
        } catch (Throwable e){
            networkErrorNavigator.showErrorFor(ex);
        }


    }

    @Override
    public void onDialogDismissed() {
        YLog.debug(TAG, "onDialogDismissed()");
        Intent result = new Intent();
        requireActivity().setResult(Activity.RESULT_CANCELED, result);
        requireActivity().finish();
    }

    @Override
    public void onRetrySelected() {
        viewModel.onRetrySelected();
    }

    @Override
    public void onRetryLastStepSelected() {
        viewModel.onRetryLastStepSelected();
    }

    /**
     * Inner class, so it reads the fragment's viewModel and bottomSheetBehavior directly. One
     * instance is created per view.
     */
    private class ScrollListener implements NestedScrollView.OnScrollChangeListener{
        /**
         * Scratch rectangle reused by both visibility checks; each check overwrites it, so its
         * value holds only right after the call.
         */
        private final Rect scrollBounds = new Rect();
        private final SubscribeProFragmentBinding binding;
        /**
         * Sections not yet reported. An entry is removed when it is logged, so each is logged at
         * most once per listener. FloatingButton is removed in updateBottomSheetState and the
         * other five in trackSectionViewEvent.
         */
        private final Set<String> trakingList = new HashSet<>(
                Arrays.asList(
                        SubscriptionSignup.SecondButton.name(),
                        SubscriptionSignup.FloatingButton.name(),
                        "Pro Value Props",
                        "Pro Make Mode Experience",
                        "Chef Carousel",
                        "Collection Carousel"
                                )
        );

        ScrollListener(SubscribeProFragmentBinding binding){
            this.binding = binding;
            viewModel.trackModuleView("Pro Feature Trailer",
                    "Video",
                    "Video Module View");
        }

        /**
         * The image's drawable must be an AnimationDrawable for the cast to work. It plays while
         * at least half the image is on screen and stops otherwise.
         */
        private void updateIPadAnimation(){
            if (isHalfOfViewVisible(binding.ipadAnimationContainer.iPadAnimation)) {
                ((AnimationDrawable) binding.ipadAnimationContainer.iPadAnimation.getDrawable()).start();
            } else {
                ((AnimationDrawable) binding.ipadAnimationContainer.iPadAnimation.getDrawable()).stop();
            }
        }

        @Override
        public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // The bottom sheet update runs before section tracking, so the FloatingButton view is
            // logged in the same callback in which the sheet first expands.
            updateIPadAnimation();
            updateBottomSheetState();
            trackSectionViewEvent();
        }

        /**
         * The else-if chain logs at most one section per callback. If the second button and
         * feature3Body are both fully visible, only SecondButton is logged, and Pro Value Props
         * waits for the next scroll event.
         */
        private void trackSectionViewEvent() {
            // The set is empty only after all six entries, including FloatingButton, have been
            // removed.
            if (trakingList.isEmpty()) return;

            if(isViewVisible(binding.subscribeButton2) && trakingList.contains(SubscriptionSignup.SecondButton.name())){
                trakingList.remove(SubscriptionSignup.SecondButton.name());
                viewModel.trackSubscriptionSignupView(SubscriptionSignup.SecondButton);
            }
            else if ((isViewVisible(binding.feature3Body) && trakingList.contains("Pro Value Props"))) {
                trakingList.remove("Pro Value Props");
                viewModel.trackModuleView("Pro Value Props"
                        , null
                        , "Module View");
            }
            else if (isViewVisible(binding.ipadAnimationContainer.iPadAnimation) &&
                    trakingList.contains("Pro Make Mode Experience")) {
                trakingList.remove("Pro Make Mode Experience");
                viewModel.trackModuleView("Pro Make Mode Experience"
                        , null
                        , "Module View");
            }
            else if (isViewVisible(binding.chefsCarousel) && trakingList.contains("Chef Carousel")) {
                trakingList.remove("Chef Carousel");
                viewModel.trackModuleView("Chef Carousel"
                        , "Carousel"
                        , "Module View");
            }
            else if (isViewVisible(binding.proCuratedRecipesCarousel) && trakingList.contains("Collection Carousel")) {
                trakingList.remove("Collection Carousel");
                viewModel.trackModuleView("Collection Carousel"
                        , "Carousel"
                        , "Module View");
            }
        }


        private void updateBottomSheetState() {
            // Defaults to expanded and is hidden only while at least half the video cover is
            // visible. A cover that is fully off screen fails getLocalVisibleRect, so the sheet
            // expands.
            @SuppressLint("WrongConstant") int targetState = BottomSheetBehavior.STATE_EXPANDED;
            if (isHalfOfViewVisible(binding.proSubscriptionVideoContainer.videoCoverImage)) {
                targetState = BottomSheetBehavior.STATE_HIDDEN;
            }
            else if(trakingList.contains(SubscriptionSignup.FloatingButton.name())) {
                trakingList.remove(SubscriptionSignup.FloatingButton.name());
                viewModel.trackSubscriptionSignupView(SubscriptionSignup.FloatingButton);
            }
            // Scroll callbacks come often, so setState is called only when the state actually
            // changes.
            if (bottomSheetBehavior.getState() != targetState) {
                bottomSheetBehavior.setState(targetState);
            }
        }

        /**
         * getLocalVisibleRect returns false when no part is visible. The half uses integer
         * division: a 301 px view needs at least 150 visible px.
         */
        private boolean isHalfOfViewVisible(View view) {
            return view.getLocalVisibleRect(scrollBounds) &&
                    scrollBounds.height() >= view.getHeight() / 2;
        }
        /**
         * Requires the full height: a 200 px view with 199 px showing does not count.
         */
        private boolean isViewVisible(View view) {
            return view.getLocalVisibleRect(scrollBounds) &&
                    scrollBounds.height() >= view.getHeight();
        }
    }
}
