/*
 * Shows one recipe step in make mode. It fills an inflated layout with the step variant's header,
 * video, tip, ingredients, tools and, on connecting steps, an appliance selector, and redraws
 * whenever the view model's steps list observable fires between onStart and onStop. Whether the
 * page is visible to the user comes from setUserVisibleHint and is saved across recreation; it
 * gates voice commands, video start and video release. A voice command is mapped to a button type
 * and handled by clicking the matching button in a visible action row. In landscape, a vertical
 * drag that does not scroll the content asks the activity to move to the previous or next step.
 */
package com.ixlevex.android.fragments.makeit;

import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.MakeModeActivity;
import com.ixlevex.android.analytics.VoiceAnalyticsHelper;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.feature.makemode.model.StepVariant;
import com.ixlevex.android.data.feature.makemode.model.Unit;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.databinding.MakeItStepFragmentBinding;
import com.ixlevex.android.feature.makemode.model.StepPagerUIModel;
import com.ixlevex.android.feature.voicecommands.VoiceAction;
import com.ixlevex.android.feature.voicecommands.listener.UserVoiceActionListener;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.AnalyticsViewType;
import com.ixlevex.android.tracking.data.model.MakeModeEvent;
import com.ixlevex.android.ui.MakeItModeButton;
import com.ixlevex.android.ui.RoundedButton;
import com.ixlevex.android.view.VideoPlayerView;
import com.ixlevex.android.voice.events.YVoiceUserActionDetectedEvent;

import java.util.List;

/**
 * Returns itself from getVoiceEventListener, so voice events the base class receives arrive at
 * handleVoiceEvent.
 */
public class MakeItStepFragment extends MakeItStepBaseFragment implements UserVoiceActionListener {

    public static final String TAG = "MakeIt Step Fragment";
    /**
     * Tag for showing the appliance dialog in the child fragment manager; onResume uses it to find
     * a dialog that is still shown.
     */
    public static final String SELECT_APPLIANCE_DIALOG_FRAGMENT = "SelectApplianceDialogFragment";
    private MakeItStepFragmentBinding binding;
    /**
     * Bundle key under which isVisibleToUser is saved and restored.
     */
    private static final String PARAM_IS_VISIBLE_TO_USER = "param_is_visible_to_user";
    /**
     * Built by addApplianceSelector; while it is null, onApplianceClick does nothing.
     */
    private SelectApplianceDialogFragment.OnDialogDismissedListener selectedApplianceDismissedListener;

    private AppStateProvider stateProvider;
    /**
     * Set only in landscape, added in onViewCreated and removed in onDestroyView.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    /**
     * Null means no visibility hint has arrived and none was restored; handleVoiceEvent and
     * canPlayVideo treat null as not visible.
     */
    private Boolean isVisibleToUser = null;

    /**
     * Redraws the step without syncing videos each time the steps list observable reports a
     * change.
     */
    private Observable.OnPropertyChangedCallback onStepVariantChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            refreshStep(false);
        }
    };

    /**
     * True only when every link from variant to video URLs is present and the Android URL is
     * non-empty; initializePlayer returns early otherwise.
     */
    public boolean hasVideo() {
        StepVariant stepVariant = getStepVariant();
        return stepVariant != null
                && stepVariant.getVideo() != null
                && stepVariant.getVideo().getVideoUrls() != null
                && !TextUtils.isEmpty(stepVariant.getVideo().getVideoUrls().getAndroid());
    }

    @Override
    protected void setStepNumber(int stepNumber) {
        super.setStepNumber(stepNumber);
        if (getVideoPlayerView() != null && isValidStepNumber()) {
            // Tags the player view with the step number as text, so step 3 gives "3"; skipped when
            // there is no view yet or the number is invalid.
            getVideoPlayerView().setTag(stepNumber + "");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, which reads stateProvider to decide on landscape handling.
        inject();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.make_it_step_fragment, container, false);
        // Exposes this fragment to the layout's handler variable so layout bindings can call its
        // public methods.
        binding.setHandlers(this);
        View root = binding.getRoot();

        // Safe to dereference here because binding was just assigned.
        getVideoPlayerView().setParentFragment(this);

        if (stateProvider.isLandscape()) {

            onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                // State shared across the touch events of one gesture: scroll position and raw Y
                // at touch down, and whether the finger has moved past the drag threshold.
                int styleMenuInitialScrollY = 0;
                int styleMenuDownY = 0;
                boolean styleMenuWasScroll = false;

                @Override
                public void onGlobalLayout() {
                    // Runs on every layout pass; each pass with overflowing content sets a fresh
                    // touch listener, and none is cleared if the content later fits.
                    if(canScroll()) {
                        // A vertical drag that does not scroll the content moves to the previous or next step
                        binding.scrollView.setOnTouchListener((view, event) -> {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    // Keeps the parent from stealing the drag while the finger is
                                    // down; released on up or cancel.
                                    binding.scrollView.getParent().requestDisallowInterceptTouchEvent(true);
                                    styleMenuWasScroll = false;
                                    styleMenuDownY = (int) event.getRawY();
                                    styleMenuInitialScrollY = binding.scrollView.getScrollY();
                                    break;
                                case MotionEvent.ACTION_UP:
                                case MotionEvent.ACTION_CANCEL:
                                    binding.scrollView.getParent().requestDisallowInterceptTouchEvent(false);
                                    // Step change needs all of these: scroll position unchanged
                                    // since touch down, movement past the threshold, the scroll
                                    // resting at an edge (isScrollable false), and a
                                    // MakeModeActivity host.
                                    if (styleMenuInitialScrollY == binding.scrollView.getScrollY() && styleMenuWasScroll && !isScrollable() && getActivity() instanceof MakeModeActivity) {
                                        MakeModeActivity makeModeActivity = (MakeModeActivity) getActivity();
                                        // At the top the call passes stepNumber - 2, elsewhere
                                        // stepNumber; for step 3 that is 1 or 3, and the guard
                                        // keeps step 1 from passing -1.
                                        if (binding.scrollView.getScrollY() == 0 && getStepNumber() > 1) {
                                            makeModeActivity.moveToStep(getStepNumber() - 2, false, true);
                                        }else{
                                            makeModeActivity.moveToStep(getStepNumber(), false, true);
                                        }
                                    }
                                    break;
                                case MotionEvent.ACTION_MOVE:
                                    if (!styleMenuWasScroll) {
                                        // Threshold is 30 raw pixels: touch down at 400 and a move
                                        // to 425 gives 25 and no drag, while 435 gives 35 and
                                        // marks a drag until the next touch down.
                                        styleMenuWasScroll = Math.abs((int) event.getRawY() - styleMenuDownY) > 30;
                                    }
                                    break;
                            }
                            // Returning false lets the scroll view still scroll on these events.
                            return false;
                        });
                    }
                }

                // Content overflows when the child is taller than the view minus padding: height
                // 800, padding 16 + 16 and child 780 give 800 < 812, so true.
                private boolean canScroll() {
                    if (binding == null) return false;
                    NestedScrollView scrollView = binding.scrollView;
                    View child = scrollView.getChildAt(0);
                    if (child != null) {
                        int childHeight = child.getHeight();
                        return scrollView.getHeight() < childHeight + scrollView.getPaddingTop() + scrollView.getPaddingBottom();
                    }
                    return false;
                }

                // True only strictly between the top and the maximum scroll offset; at 0 or at the
                // bottom it is false, which is where a drag may change step.
                private boolean isScrollable() {
                    int scrollY = binding.scrollView.getScrollY();
                    return scrollY > 0 && scrollY < binding.scrollView.getChildAt(0).getMeasuredHeight() - binding.scrollView.getMeasuredHeight();
                }
            };
        }

        return root;
    }

    @Override
    public void updateActionButtons() {
        // The appliance selector cannot be tapped while in browsing mode.
        binding.selectedApplianceContainer.setEnabled(!isBrowsingMode());
        // Same base helper as resetActionButtons, differing only in the boolean flag it passes.
        updateResetActionButtons(true, binding.navigationMode, binding.layoutForActionButtons);
    }

    @Override
    public void resetActionButtons() {
        binding.selectedApplianceContainer.setEnabled(!isBrowsingMode());
        updateResetActionButtons(false, binding.navigationMode, binding.layoutForActionButtons);
    }

    public void removeActionButtons() {
        removeActionButtons(binding.navigationMode, binding.layoutForActionButtons);
    }

    @Override
    protected View getBrowsingOverlay() {
        // Null once onDestroyView has cleared the binding.
        if (binding != null) {
            return binding.browseOverlayView;
        }
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupHeader(view);
        // First fill of the step; later fills come from onStepVariantChanged.
        refreshStep(false);

        if (onGlobalLayoutListener != null) {
            // Attached only after the view exists, and only when onCreateView created it in
            // landscape.
            binding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        }

    }

    @Override
    public void handleVoiceEvent(YVoiceUserActionDetectedEvent<VoiceAction> voiceUserActionDetectedEvent) {
        // Only the page visible to the user and not covered by another screen acts; other pages
        // ignore the event.
        if (isVisibleToUser != null && isVisibleToUser && !voiceCommandsViewModel.isScreenOverllaped()) {
            YLog.debug(TAG, String.format(" handleVoiceEvent step: %s intent: %s", getStepNumber(), voiceUserActionDetectedEvent.userVoiceAction.valueOf()));

            // The event object is shared between listeners; once one has consumed the command, the
            // rest return here.
            if (voiceUserActionDetectedEvent.isUserVoiceActionFound()) {
                return;
            }

            RoundedButton.ButtonType buttonTypeToSearchFor = null;
            // Voice actions not listed leave the search type null.
            switch (voiceUserActionDetectedEvent.userVoiceAction.valueOf()) {
                case NEXT_STEP:
                    buttonTypeToSearchFor = RoundedButton.ButtonType.NEXT_STEP;
                    break;
                case START_TIMER:
                    buttonTypeToSearchFor = RoundedButton.ButtonType.START_TIMER;
                    break;
                case STOP_TIMER:
                    buttonTypeToSearchFor = RoundedButton.ButtonType.END_TIMER;
                    break;
                case RESTART_TIMER:
                    buttonTypeToSearchFor = RoundedButton.ButtonType.RESTART_TIMER;
                    break;
                case RETURN_TO_CURRENT_STEP:
                    buttonTypeToSearchFor = RoundedButton.ButtonType.RETURN_TO_CURRENT_STEP;
                    break;
                case START_OVEN:
                    buttonTypeToSearchFor = RoundedButton.ButtonType.START_CONNECTED;
                    break;
                default:
                    break;
            }

            // The browsing row is searched first, then the normal row; each row clicks at most one
            // matching button and records the executed command for analytics.
            if (browsingActionButtons != null && browsingActionButtons.getVisibility() == View.VISIBLE) {
                for (MakeItModeButton makeItModeButton : browsingActionButtons.getButtons()) {
                    if (makeItModeButton.getButtonType() == buttonTypeToSearchFor) {
                        voiceUserActionDetectedEvent.setUserVoiceActionFound(true);
                        makeItModeButton.performClick();
                        VoiceAnalyticsHelper.trackVoiceCommandExecuted(getActivity(), makeModeViewModel.getRecipe(), makeModeViewModel.getRecipeState(), voiceUserActionDetectedEvent.userVoiceAction.toString());
                        break;
                    }
                }
            }
            if (normalActionButtons != null && normalActionButtons.getVisibility() == View.VISIBLE) {
                for (MakeItModeButton makeItModeButton : normalActionButtons.getButtons()) {
                    if (makeItModeButton.getButtonType() == buttonTypeToSearchFor) {
                        voiceUserActionDetectedEvent.setUserVoiceActionFound(true);
                        makeItModeButton.performClick();
                        VoiceAnalyticsHelper.trackVoiceCommandExecuted(getActivity(), makeModeViewModel.getRecipe(), makeModeViewModel.getRecipeState(), voiceUserActionDetectedEvent.userVoiceAction.toString());
                        break;
                    }
                }

                // A stop timer command also applies to an unconnected timer button.
                if (buttonTypeToSearchFor == RoundedButton.ButtonType.END_TIMER) {
                    buttonTypeToSearchFor = RoundedButton.ButtonType.UNCONNECTED_TIMER;
                    for (MakeItModeButton makeItModeButton : normalActionButtons.getButtons()) {
                        if (makeItModeButton.getButtonType() == buttonTypeToSearchFor) {
                            voiceUserActionDetectedEvent.setUserVoiceActionFound(true);
                            makeItModeButton.performClick();
                            VoiceAnalyticsHelper.trackVoiceCommandExecuted(getActivity(), makeModeViewModel.getRecipe(), makeModeViewModel.getRecipeState(), voiceUserActionDetectedEvent.userVoiceAction.toString());
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Called by refreshStep on connecting steps; shows the selector, sets its label and builds the
     * listener that applies the user's choice.
     */
    private void addApplianceSelector() {
        binding.selectedApplianceContainer.setVisibility(View.VISIBLE);
        binding.selectedApplianceTypeTextView.setText(getString(R.string.make_it_fragment_selected_appliance));

        selectedApplianceDismissedListener = (appliance) -> {
            Unit selectedAppliance = makeModeViewModel.getSelectedAppliance();
            // Picking the appliance that is already selected changes nothing.
            if(appliance.equals(selectedAppliance)) return;

            // Returns when the fragment no longer has a context.
            MakeModeActivity activity = (MakeModeActivity) getContext();
            if (activity == null) return;

            YLog.debug(TAG, "changeSelectedAppliance " + (appliance.equals(Unit.getNotConectedInstance()) ? " to Not Connected" : appliance));
            // The view model is updated before the buttons are reset and the activity observables
            // change, so they read the new selection.
            makeModeViewModel.setSelectedAppliance(appliance);
            resetActionButtons();

            activity.updateApplianceStateChangesObservables(appliance);

            // Choosing not connected returns the activity to its unconnected mode.
            if (appliance.equals(Unit.getNotConectedInstance())) {
                activity.resetToNoConnectedMode();
            } else if (makeModeViewModel.getConnectedVariation() == null || selectedAppliance == null || selectedAppliance.equals(Unit.getNotConectedInstance())) {
                // no connected variation loaded yet, or the previous selection was not connected
                activity.fetchConnectedVariationForAppliance();
            } else {
                // Switching between connected appliances while a connected variation is already
                // loaded only rebuilds the steps model.
                activity.buildStepsModel();
            }
        };
    }

    /**
     * Has an effect only when the selector is visible; a null or not connected selection shows the
     * default name.
     */
    public void refreshSelectedAppliance() {
        if (binding.selectedApplianceContainer.getVisibility() == View.VISIBLE) {
            Unit selectedAppliance = makeModeViewModel.getSelectedAppliance();
            if (selectedAppliance == null || selectedAppliance.equals((Unit.getNotConectedInstance()))) {
                binding.selectedApplianceNameView.setText(getString(R.string.select_appliance_default_name));
            } else {
                binding.selectedApplianceNameView.setText(selectedAppliance.getName());
            }
        }
    }

    @Override
    public void refreshIngredients() {
        StepVariant stepVariant = getStepVariant();
        if (stepVariant != null && getContext() != null) {
            // Passes the step's ingredient lines, their container and title to the base refresh;
            // skipped without a variant or context.
            refresh(stepVariant.getIngredientLines(), binding.ingredientsContainer, binding.ingredientsTitle);
        }
    }

    @Override
    public void refreshTools() {
        StepVariant stepVariant = getStepVariant();
        if (stepVariant != null && getContext() != null) {
            // Same as refreshIngredients, for the step's equipment list.
            refresh(stepVariant.getEquipment(), binding.toolsContainer, binding.toolsTitle);
        }
    }

    public void onApplianceClick(View view) {
        boolean isPreconnectedRecipeState = ((MakeModeActivity) getContext()).getRecipeCookingState().isPreconnectedRecipeState();
        // Ignored unless the recipe is in its pre-connected state and the selector listener has
        // been built.
        if (!isPreconnectedRecipeState || selectedApplianceDismissedListener == null) return;

        SelectApplianceDialogFragment dialog = new SelectApplianceDialogFragment();
        dialog.setOnDialogDismissedListener(selectedApplianceDismissedListener);
        // Registers the dialog's receiver for the refresh appliance broadcast before the dialog is
        // shown.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(dialog.getApplianceUpdateBrodcastReceiver(), new IntentFilter("com.ixlevex.android.REFRESH_APPLIANCE_STATE"));
        dialog.show(getChildFragmentManager(), SELECT_APPLIANCE_DIALOG_FRAGMENT);
    }

    @Override
    public void onStart() {
        super.onStart();
        ObservableField<List<StepPagerUIModel>> stepPagerUIModels = makeModeViewModel.getStepsListObservable();
        if (stepPagerUIModels != null) {
            // Callback is added here and removed in onStop, so redraws happen only while the
            // fragment is started.
            stepPagerUIModels.addOnPropertyChangedCallback(onStepVariantChanged);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the player along with the fragment; onResume resumes it.
        getVideoPlayerView().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        SelectApplianceDialogFragment dialog = (SelectApplianceDialogFragment) getChildFragmentManager().findFragmentByTag(SELECT_APPLIANCE_DIALOG_FRAGMENT);
        if (dialog != null) {
            // If the dialog is still shown, its receiver is unregistered and it is given the
            // current dismissal listener.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(dialog.getApplianceUpdateBrodcastReceiver());
            dialog.setOnDialogDismissedListener(selectedApplianceDismissedListener);
        }
        // Rebuilds the buttons that onStop removed.
        updateActionButtons();
        getVideoPlayerView().onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        ObservableField<List<StepPagerUIModel>> stepPagerUIModels = makeModeViewModel.getStepsListObservable();
        if (stepPagerUIModels != null) {
            stepPagerUIModels.removeOnPropertyChangedCallback(onStepVariantChanged);
        }
        // Pairs with updateActionButtons in onResume.
        removeActionButtons();
    }

    /**
     * Hides both rows entirely; used when a tablet in landscape moves to the next step.
     */
    private void hideActionButtons() {
        if (normalActionButtons != null) {
            normalActionButtons.setVisibility(View.GONE);
        }
        if (browsingActionButtons != null) {
            browsingActionButtons.setVisibility(View.GONE);
        }
    }

    /**
     * Disables only the normal row's buttons and leaves the browsing row untouched.
     */
    public void disableActionButtons() {

        if (normalActionButtons != null) {
            for (MakeItModeButton button : normalActionButtons.getButtons()) {
                button.setEnabled(false);
            }
        }
    }


    @Override
    public void onDestroyView() {
        if (onGlobalLayoutListener != null) {
            // Removal needs the binding, so it runs before binding is cleared.
            binding.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
            onGlobalLayoutListener = null;
        }
        super.onDestroyView();
        // After this getVideoPlayerView returns null and refreshStep returns false.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the subscriptions held in the base class's composite.
        mCompositeDisposable.dispose();
    }
    @Override
    public void onDetach() {
        // Runs before super.onDetach because the event reads the activity's analytics view type
        // through requireActivity.
        trackStepViewEvent();
        super.onDetach();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked; when granted, the player is started.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initializePlayer();
        }
    }

    private Uri getVideoUri() {
        StepVariant stepVariant = getStepVariant();
        Uri uri = null;
        if (stepVariant != null) {
            // Parses the variant's Android video URL; returns null when there is no step variant.
            uri = Uri.parse(stepVariant.getVideo().getVideoUrls().getAndroid());
        }
        return uri;
    }

    public void initializePlayer() {
        if (!hasVideo()) {
            return;
        }

        // The player starts only when the step has a video URL and the player view is visible.
        if (getVideoPlayerView().getVisibility() == View.VISIBLE) {
            getVideoPlayerView().initializePlayer();
        }
    }

    public void releasePlayer() {
        if (getVideoPlayerView().getVisibility() == View.VISIBLE) {
            getVideoPlayerView().releasePlayer();
        }
    }

    /**
     * True only when the page is visible to the user and the view model reports the prep fragment
     * as shown.
     */
    public boolean canPlayVideo() {
        return isVisibleToUser != null &&
                isVisibleToUser &&
                makeModeViewModel.isPrepFragmentShown();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only once the visibility is known, so a restored fragment can tell an unknown
        // state from false.
        if (isVisibleToUser != null) {
            outState.putBoolean(PARAM_IS_VISIBLE_TO_USER, isVisibleToUser);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the saved value only if setUserVisibleHint has not already set it.
        if (savedInstanceState != null && isVisibleToUser == null) {
            isVisibleToUser = savedInstanceState.getBoolean(PARAM_IS_VISIBLE_TO_USER);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before the context check so a hint that arrives before attach is kept for later
        // use.
        this.isVisibleToUser = isVisibleToUser;

        if (getContext() == null) {
            return;
        }

        if (isVisibleToUser) {
            if (normalActionButtons != null) {
                updateActionButtons();
            }

            initializePlayer();
        } else {
            // On a tablet in landscape, this page hides its buttons when the current page is the
            // next step, for example when moving from step 4 to step 5.
            if (stateProvider.isTabletInLandscape()) {
                MakeModeActivity makeModeActivity = ((MakeModeActivity) getContext());
                MakeItStepBaseFragment currentFragment = makeModeActivity.getCurrentFragment();
                if (currentFragment != null && currentFragment.stepNumber == this.stepNumber + 1) {
                    hideActionButtons();
                }
            }
            // Play time is recorded before the player is released.
            if (getVideoPlayerView().getVisibility() == View.VISIBLE) {
                getVideoPlayerView().trackVideoPlayTime();
            }
            releasePlayer();
        }

    }

    private void trackStepViewEvent() {
        // Step view event carrying the time spent on screen and the step number, filled with
        // recipe details by the helper.
        MakeModeEvent event = new MakeModeEvent(AnalyticsConstants.EventType.EventMakeModeStepView, ((AnalyticsViewType) requireActivity()).getAnalyticsActiveViewType());
        RecipeAnalyticsHelper.setupMakeModeEvent(makeModeViewModel.getRecipe(), makeModeViewModel.getRecipeState(), event);
        event.setViewDuration(timeSpentInScreen);
        event.setStepNumber(getStepNumber());
        Analytics.trackEvent(event);
    }

    public final VideoPlayerView getVideoPlayerView() {
        // Null whenever no binding exists, before onCreateView and after onDestroyView.
        return binding == null ? null : binding.videoPlayerView;
    }

    public boolean refreshStep(boolean syncVideos) {

        StepPagerUIModel stepPagerModel = getStepPagerModel();

        // Returns false when the view is gone, no step variant exists, or the fragment is not
        // added or is detached; true means every part was redrawn.
        if (getVideoPlayerView() == null || stepPagerModel == null || stepPagerModel.getStepVariant() == null || !isAdded() || isDetached()) {
            return false;
        }

        StepVariant stepVariant = stepPagerModel.getStepVariant();

        setHeaderData(getStepNumber(), getStepsCount(), stepVariant.getDisplayText());

        // The video view model is bound before the player refresh below, so the refresh uses the
        // new model; syncVideos is passed on to that refresh.
        binding.setVideoViewModel(stepPagerModel.getVideoUIModel());

        //Update video view model to video player view for the case when it is already attached to the view's hierarchy
        if (getVideoPlayerView().getVisibility() == View.VISIBLE) {
            getVideoPlayerView().refresh(syncVideos);
        }

        // The tip container is shown only for a non-empty tip and is hidden otherwise.
        if (!TextUtils.isEmpty(stepVariant.getTip())) {
            binding.tipContainer.setVisibility(View.VISIBLE);
            binding.tip.setText(stepVariant.getTip());
        } else {
            binding.tipContainer.setVisibility(View.GONE);
        }

        Recipe recipe = makeModeViewModel.getRecipe();
        // The selector is added only for a connected recipe on a connecting step with at least one
        // applicable appliance; this method never hides it again.
        if (recipe != null && recipe.isConnected() &&
                makeModeViewModel.isConnectingStep(getStepNumber()) &&
                makeModeViewModel.getApplicableAppliances() != null && !makeModeViewModel.getApplicableAppliances().isEmpty()) {

            addApplianceSelector();
        }

        resetActionButtons();

        refreshIngredients();
        refreshTools();
        // Runs after addApplianceSelector because it checks the visibility that method sets.
        refreshSelectedAppliance();

        return true;
    }

    public void trackVideoPlayTime() {
        // Reads isVisibleToUser as a boolean and records play time only when the player view is
        // visible.
        if (isVisibleToUser && getVideoPlayerView().getVisibility() == View.VISIBLE) {
            getVideoPlayerView().trackVideoPlayTime();
        }
    }

    private void inject() {
        // Takes the app state provider from the application-wide provider.
        stateProvider = IxlevexApp.getProvider().provideAppState();
    }

    @Override
    protected UserVoiceActionListener getVoiceEventListener() {
        // Makes this fragment the voice event listener for the base class.
        return this;
    }
}
