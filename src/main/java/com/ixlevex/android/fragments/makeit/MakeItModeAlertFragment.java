/*
 * Shows one modal, full-screen, blurred alert for the recipe cooking flow, chosen by a
 * MakeItModeAlertFragmentType passed in the arguments bundle. onAttach reads the type.
 * onCreateView uses the type's bit flags to show or hide the image, title, details and two
 * buttons, and picks the matching AlertFragmentOnClickListener. onViewCreated fills the texts from
 * the arguments and wires both buttons to that listener. Each listener turns accept and decline
 * into actions on the host activity, usually after checking that it is a MakeModeActivity, and
 * then dismisses. With a MakeModeActivity host the dialog also takes voice commands while resumed,
 * and the two timer types loop an alert sound until the player is stopped.
 */
package com.ixlevex.android.fragments.makeit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ms_square.etsyblur.AsyncPolicy;
import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.SmartAsyncPolicy;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.ActivityRequestCodes;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.activities.MakeModeActivity;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.activities.appliances.ConnectedAppliancesActivity;
import com.ixlevex.android.analytics.VoiceAnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.makemode.local.entity.MakeItModeRecipeState;
import com.ixlevex.android.data.feature.makemode.model.Timer;
import com.ixlevex.android.databinding.MakeItModeAlertFragmentBinding;
import com.ixlevex.android.feature.makemode.model.MakeModeViewModel;
import com.ixlevex.android.feature.recipe.MakeModeFlags;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.feature.settings.SettingsMenuEnum;
import com.ixlevex.android.feature.settings.activity.SettingsStandaloneActivity;
import com.ixlevex.android.feature.voicecommands.VoiceAction;
import com.ixlevex.android.feature.voicecommands.listener.UserVoiceActionListener;
import com.ixlevex.android.feature.voicecommands.model.VoiceCommandsVMFactory;
import com.ixlevex.android.feature.voicecommands.model.VoiceCommandsViewModel;
import com.ixlevex.android.ui.CustomBackgroundBlurDialogFragment;
import com.ixlevex.android.ui.MakeItModeButton;
import com.ixlevex.android.ui.MakeItModeRecipeCookingState;
import com.ixlevex.android.ui.RoundedButton;
import com.ixlevex.android.util.LayoutUtils;
import com.ixlevex.android.util.NavigateUtil;
import com.ixlevex.android.util.NotificationUtils;
import com.ixlevex.android.util.Util;
import com.ixlevex.android.voice.events.YVoiceUserActionDetectedEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.Serializable;
import java.util.Collection;

/**
 * A dialog fragment for all alerts in Make it Mode
 */
public class MakeItModeAlertFragment extends CustomBackgroundBlurDialogFragment implements UserVoiceActionListener {
    /**
     * Overlay colors for the blur. An alpha of 50 or 136 out of 255 keeps the screen behind partly
     * visible. Every alert type below uses the dark grey one.
     */
    public static final int SEMI_TRANSPARENT_BLACK_COLOR = Color.argb(50, 0, 0, 0);
    public static final int SEMI_TRANSPARENT_DARK_GREY_COLOR = Color.argb(136, 63, 63, 63);
    public static final int SEMI_TRANSPARENT_WHITE_COLOR = Color.argb(136, 255, 255, 255);
    /**
     * Public tag strings for callers. This class never reads any of them itself.
     */
    public static final String MAKE_IT_MODE_DISCONNECT_ALERT_DIALOG_TAG = "makeItModeDisconnectRecipeAlertDialog";
    public static final String MAKE_MODE_RECIPE_LOST_CONNECTION_ALERT_DIALOG_TAG = "makeItModeRecipeLostConnectionAlertDialog";
    private static final String TAG = MakeItModeAlertFragment.class.getName();
    public static final String MAKE_IT_MODE_USER_CANCELED_RECIPE_ALERT_DIALOG_TAG = "makeItModeUserCanceledRecipeAlertDialog";
    public static final String MAKE_IT_MODE_APPLIANCE_BUSY_ALERT_DIALOG_TAG = "makeItModeApplianceBusyAlertDialog";
    public static final String MAKE_IT_MODE_REMOTE_CONTROL_DISABLED_ALERT_DIALOG_TAG = "makeItModeRemoteControlDisabledAlertDialog";
    public static final String MAKE_IT_MODE_CANCELED_FROM_APPLIANCE_ALERT_DIALOG_TAG = "makeItModeCanceledFromApplianceAlertDialog";
    public static final String MAKE_IT_MODE_TURN_ON_NOTIFICATION_ALERT_DIALOG_TAG = "makeItModeTurnOnNotificationsAlertDialog";
    public static final String MAKE_IT_MODE_FIREBASE_ALERT_DIALOG_TAG = "makeItModeFirebaseAlertDialog";
    /**
     * Bit masks for the optional parts of the layout. Each is a distinct power of two, so a type
     * can OR any set of them into one int that isFlagSet tests.
     */
    private static final int TITLE_FLAG = 0x02;
    private static final int DIALOG_IMAGE_FLAG = 0x01;
    private static final int DESCRIPTION_FLAG = 0x04;
    private static final int ACCEPT_BUTTON_FLAG = 0x08;
    private static final int DECLINE_FLAG = 0x10;
    /**
     * Argument keys. The type is read in onAttach, and the title, description, timer and cooking
     * state in onViewCreated. The listeners read the end flags at click time. The notifications
     * and canceled listeners read the recipe json, which the lost-connection listener also writes
     * before handing over.
     */
    public static final String MAKE_IT_MODE_ALERT_TYPE_ARG = "makeItModeAlertType";
    public static final String MAKE_IT_MODE_ALERT_TITLE_ARG = "makeItModeAlertTitle";
    public static final String MAKE_IT_MODE_ALERT_DESCRIPTION_ARG = "makeItModeAlertDescription";
    public static final String MAKE_IT_MODE_ALERT_RECIPE_JSON_ARG = "makeItModeAlertRecipe";
    public static final String MAKE_IT_MODE_ALERT_END_MAKE_MODE_FLAGS_ARG = "makeItModeAlertEndMakeModeFlags";
    public static final String MAKE_IT_MODE_ALERT_TIMER_ARG = "makeItModeAlertTimer";
    public static final String MAKE_IT_MODE_ALERT_DIALOG_TAG = "makeItModeAlertDialog";
    public static final String MAKE_IT_MODE_ALERT_COOKING_STATE_ARG = "cookingState";
    /**
     * Holds the voice command subscription. It is cleared on pause and filled again on resume.
     */
    protected final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Chosen in onCreateView from type and called by both click handlers set in onViewCreated, so
     * the view must exist before any click.
     */
    private AlertFragmentOnClickListener onClickListener;
    /**
     * Set in onAttach from the arguments and null before that. Every flag, color, listener and
     * voice check reads it.
     */
    private MakeItModeAlertFragmentType type;
    private MakeItModeAlertFragmentBinding mBinding;
    /**
     * Both view models are shared with the host activity and are set only when that host is a
     * MakeModeActivity. Otherwise they stay null and voice handling is skipped.
     */
    @Nullable
    protected MakeModeViewModel mViewModel;
    @Nullable
    protected VoiceCommandsViewModel voiceCommandsViewModel;
    /**
     * Copied from type in onAttach and used as the overlay color in blurConfig.
     */
    private int blurColor;
    /**
     * Non-null only while an alert sound exists. stopMediaPlayer releases it and sets it back to
     * null.
     */
    @Nullable
    private MediaPlayer mediaPlayer;
    private AppStateProvider stateProvider;
    /**
     * Read from the arguments at the end of onViewCreated. onNotificationsAcceptClicked uses it to
     * skip the move to the cooking step when preheating is done.
     */
    private MakeItModeRecipeCookingState cookingState;

    /**
     * Makes the sound repeat until stopMediaPlayer stops it. startMediaPlayer also calls it
     * directly.
     */
    private MediaPlayer.OnPreparedListener mediaPlayerListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            mp.setLooping(true);
            mp.start();
        }
    };
    /**
     * NOTIFICATIONS alert: accept moves on in make mode or opens it, and decline just closes. Both
     * paths record the dismissal through the host. This type's flags hide the decline button.
     */
    private final AlertFragmentOnClickListener NOTIFICATIONS_ON_CLICK_LISTENER = new AlertFragmentOnClickListener() {
        @Override
        public void onAcceptClick(View view) {
            onNotificationsAcceptClicked();
            trackMakeModeTimerNotificationDismissed();
        }

        @Override
        public void onDeclineClick(View view) {
            trackMakeModeTimerNotificationDismissed();
            dismiss();
        }

        @Override
        public RoundedButton.ButtonType getAcceptButtonType() {
            return RoundedButton.ButtonType.OK;
        }

        @Override
        public RoundedButton.ButtonType getDeclineButtonType() {
            return RoundedButton.ButtonType.CANCEL;
        }
    };

    /**
     * TIMER_DONE_NOTIFICATIONS_DARK alert: accept records the finished timer and may move to the
     * cooking step. This type's flags hide the decline button.
     */
    private final AlertFragmentOnClickListener TIMER_DONE_ON_CLICK_LISTENER = new AlertFragmentOnClickListener() {
        @Override
        public void onAcceptClick(View view) {
            onTimerDoneAcceptClicked();
        }

        @Override
        public void onDeclineClick(View view) {
            dismiss();
        }

        @Override
        public RoundedButton.ButtonType getAcceptButtonType() {
            return RoundedButton.ButtonType.OK;
        }

        @Override
        public RoundedButton.ButtonType getDeclineButtonType() {
            return RoundedButton.ButtonType.CANCEL;
        }
    };

    /**
     * TURN_ON_NOTIFICATIONS alert: accept sends the user to where notifications are turned off and
     * leaves the dialog open. Decline cancels make mode on a MakeModeActivity host and closes.
     */
    private final AlertFragmentOnClickListener TURN_ON_NOTIFICATIONS_ON_CLICK_LISTENER = new AlertFragmentOnClickListener() {
        @Override
        public void onAcceptClick(View view) {
            // The intent is used only in the DISABLED_APP case. Any state other than the three
            // listed does nothing.
            Intent intent = new Intent();
            switch (NotificationUtils.getNotificationsState(getContext())) {
                case DISABLED:
                case DISABLED_DEVICE:
                    // Notifications are off for the device or in general, so the system settings
                    // page for this app is opened.
                    NavigateUtil.openAppSystemSettings(getContext());
                    break;
                case DISABLED_APP:
                    // Notifications are off only inside the app, so the app's own settings screen
                    // opens at the MY_ACCOUNT panel, passed by enum ordinal. The request code lets
                    // the host handle the result. getContext() is cast to Activity, so the
                    // fragment must be attached to one.
                    intent.setClass(getContext(), SettingsStandaloneActivity.class);
                    intent.putExtra("requested_panel", SettingsMenuEnum.MY_ACCOUNT.ordinal());
                    ((Activity) getContext()).startActivityForResult(intent, ActivityRequestCodes.MAKE_IT_MODE_TURN_ON_NOTIFICATIONS_SETTINGS);
                    break;
            }
        }

        @Override
        public void onDeclineClick(View view) {
            if (getActivity() instanceof MakeModeActivity) {
                ((MakeModeActivity) getActivity()).cancelMakeMode();
            }
            dismiss();
        }

        @Override
        public RoundedButton.ButtonType getAcceptButtonType() {
            return RoundedButton.ButtonType.OKAY;
        }

        @Override
        public RoundedButton.ButtonType getDeclineButtonType() {
            return RoundedButton.ButtonType.NO_THANKS;
        }
    };

    /**
     * CANCEL_MAKE_MODE alert: accept cancels make mode on a MakeModeActivity host, and decline
     * keeps cooking; both close the dialog. The voice commands handled in handleCancelVoiceEvent
     * give the same two outcomes.
     */
    private final AlertFragmentOnClickListener CANCEL_MAKE_MODE_ON_CLICK_LISTENER = new AlertFragmentOnClickListener() {
        @Override
        public void onAcceptClick(View view) {
            if (getActivity() instanceof MakeModeActivity) {
                ((MakeModeActivity) getActivity()).cancelMakeMode();
            }
            dismiss();
        }

        @Override
        public void onDeclineClick(View view) {
            dismiss();
        }

        @Override
        public RoundedButton.ButtonType getAcceptButtonType() {
            return RoundedButton.ButtonType.YES_CANCEL_MY_RECIPE;
        }

        @Override
        public RoundedButton.ButtonType getDeclineButtonType() {
            return RoundedButton.ButtonType.NO_KEEP_GOING;
        }
    };
    /**
     * DISCONNECT_MAKE_MODE alert: accept ends every active guided recipe, asks the data repository
     * to stop thermometer ovens, clears the make it notifications and closes at once, without
     * waiting for the ovens result.
     */
    private final AlertFragmentOnClickListener DISCONNECT_MAKE_MODE_ON_CLICK_LISTENER = new AlertFragmentOnClickListener() {
        @Override
        public void onAcceptClick(View view) {
            stopGuidedRecipes();
            stopThermometerOvens();
            Util.clearMakeItNofitications(requireActivity().getApplicationContext());
            dismiss();
        }

        // Ends make mode once per active instance, each time with flags built from that instance's
        // recipe, appliance and json. Every flag carries the total instance count, so with three
        // active recipes each of the three calls gets 3. The host is cast to BaseActivity, so this
        // needs a BaseActivity host.
        private void stopGuidedRecipes() {
            final Collection<MakeItModeRecipeState> instances = IxlevexApp.getRepoProvider().provideMakeItModeRepo().getActiveInstances();
            if (instances.isEmpty()) {
                return;
            }
            for (MakeItModeRecipeState currentInstance : instances) {
                MakeModeFlags flags = new MakeModeFlags(false, false, true, currentInstance.getRecipeId(), currentInstance.getThingId());
                flags.setApplianceName(currentInstance.getSelectedAppliance().getName());
                flags.setRecipeJson(currentInstance.getRecipeJson());
                flags.setConnectedCookingRecipesNo(instances.size());
                flags.setIgnoreExtendRecipe(true);
                ((BaseActivity) getActivity()).endMakeMode(flags);
            }
        }

        // Runs asynchronously. The result is observed on the main thread, a true result triggers
        // disconnect, and an error is only logged. The subscription is not added to
        // mCompositeDisposable, so pausing the dialog does not cancel it.
        private void stopThermometerOvens() {
            DataInjector.getRepoProvider().provideGeblDataRepo().stopThermometerOvens()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(b -> {
                        if (b) {
                            disconnect();
                        }
                    })
                    .doOnError(e -> YLog.error(TAG, e.getLocalizedMessage()))
                    .subscribe();
        }

        // Looks up the activity running now rather than this fragment's host, since dismiss has
        // already been called by the time the result arrives. Nothing happens unless that activity
        // is a ConnectedAppliancesActivity.
        private void disconnect() {
            Activity lastActivity = IxlevexApp.getCurrentRunningActivity();
            if (lastActivity instanceof ConnectedAppliancesActivity) {
                ((ConnectedAppliancesActivity) lastActivity).disconnect();
            }
        }

        @Override
        public void onDeclineClick(View view) {
            dismiss();
        }

        @Override
        public RoundedButton.ButtonType getAcceptButtonType() {
            return RoundedButton.ButtonType.YES_CANCEL_MY_RECIPE;
        }

        @Override
        public RoundedButton.ButtonType getDeclineButtonType() {
            return RoundedButton.ButtonType.NO_KEEP_GOING;
        }
    };
    /**
     * MAKE_MODE_RECIPE_LOST_CONNECTION alert, a small state machine on one dialog that first asks
     * whether the appliance is still cooking. Accept (yes) swaps in a
     * continue-with-connection-lost message with a single OKAY button, and a second accept closes.
     * Decline (no) swaps in the lost internet or power message, after which both buttons hand off
     * to CANCELED_MAKE_MODE_ON_CLICK_LISTENER. The two booleans record which follow-up screen is
     * showing.
     */
    private final AlertFragmentOnClickListener MAKE_MODE_RECIPE_LOST_CONNECTION_ON_CLICK_LISTENER = new AlertFragmentOnClickListener() {
        boolean showContinueWithConnectionLost = false;
        boolean showLostInternetOrPower = false;

        @Override
        public void onAcceptClick(View view) {
            // The end flags must be in the arguments. They supply the appliance name and the
            // recipe json.
            Bundle bundle = getArguments();
            MakeModeFlags flags = bundle.getParcelable(MAKE_IT_MODE_ALERT_END_MAKE_MODE_FLAGS_ARG);
            if (showLostInternetOrPower) {
                // Store the recipe json from the flags in the arguments so the canceled listener can read it
                bundle.putString(MAKE_IT_MODE_ALERT_RECIPE_JSON_ARG, flags.getRecipeJson());
                // The canceled listener field is declared later but read here at click time, after
                // every field initializer has run.
                CANCELED_MAKE_MODE_ON_CLICK_LISTENER.onAcceptClick(view);
            } else if (getActivity() instanceof MakeModeActivity) {
                // First yes: disarm the watchdog and rebuild this dialog in place instead of
                // opening another.
                if (!showContinueWithConnectionLost) {
                    ((MakeModeActivity) getActivity()).disarmWatchdog();

                    // Details are shown here even though this type's flags hid them at first.
                    mBinding.dialogImage.setVisibility(View.GONE);
                    mBinding.alertDetails.setVisibility(View.VISIBLE);
                    mBinding.alertTitle.setText(getResources().getString(R.string.make_it_mode_continue_cooking_with_connection_lost_title, flags.getApplianceName()));
                    mBinding.alertDetails.setText(getResources().getString(R.string.make_it_mode_continue_cooking_with_connection_lost_details));

                    // Only one confirmation is left, so the decline button is removed. The accept
                    // button keeps calling this listener after its layout changes.
                    mBinding.declineButton.setVisibility(View.GONE);
                    mBinding.acceptButton.buttonLayout(RoundedButton.ButtonType.OKAY);
                    showContinueWithConnectionLost = true;
                } else {
                    dismiss();
                }
            } else {
                dismiss();
            }
        }

        @Override
        public void onDeclineClick(View view) {
            Bundle bundle = getArguments();
            MakeModeFlags flags = bundle.getParcelable(MAKE_IT_MODE_ALERT_END_MAKE_MODE_FLAGS_ARG);
            // A flow that was already cancelled skips the follow-up screen. A BaseActivity host
            // gets onSuccessCancel and the dialog closes; with any other host nothing happens.
            if (flags.isAfterCancel()) {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).onSuccessCancel(flags);
                    dismiss();
                }
            } else if (!showLostInternetOrPower) {
                mBinding.dialogImage.setVisibility(View.GONE);
                mBinding.alertDetails.setVisibility(View.VISIBLE);
                mBinding.alertTitle.setText(getResources().getString(R.string.make_it_mode_recipe_lost_internet_or_power_title));
                mBinding.alertDetails.setText(getResources().getString(R.string.make_it_mode_recipe_lost_internet_or_power_details));
                // These button types match CANCELED_MAKE_MODE's, because the next click is handed
                // to that listener.
                mBinding.acceptButton.buttonLayout(RoundedButton.ButtonType.OPEN_WHIRLPOOL_APP);
                mBinding.declineButton.buttonLayout(RoundedButton.ButtonType.BACK_TO_RECIPE_DETAILS);
                showLostInternetOrPower = true;
            } else {
                // Second no: end make mode with the cancel flag cleared, then store the json where
                // the canceled listener reads it and let that listener open the recipe details.
                if (getActivity() instanceof MakeModeActivity) {
                    MakeModeActivity activity = (MakeModeActivity) getActivity();
                    flags.setCancel(false);
                    activity.endMakeMode(flags);
                }
                bundle.putString(MAKE_IT_MODE_ALERT_RECIPE_JSON_ARG, flags.getRecipeJson());
                CANCELED_MAKE_MODE_ON_CLICK_LISTENER.onDeclineClick(view);
            }
        }

        @Override
        public RoundedButton.ButtonType getAcceptButtonType() {
            return RoundedButton.ButtonType.YES_APPLIANCE_IS_COOKING;
        }

        @Override
        public RoundedButton.ButtonType getDeclineButtonType() {
            return RoundedButton.ButtonType.NO_APPLIANCE_NOT_COOKING;
        }
    };
    /**
     * CANCELED_MAKE_MODE alert, also reached from the lost-connection alert. Both actions read the
     * recipe json from the arguments. Accept launches the other app through Util, and decline
     * returns to recipe details. On a MakeModeActivity host both actions finish the host.
     */
    private final AlertFragmentOnClickListener CANCELED_MAKE_MODE_ON_CLICK_LISTENER = new AlertFragmentOnClickListener() {
        @Override
        public void onAcceptClick(View view) {
            if (getActivity() instanceof BaseActivity) {
                // The analytics view type comes from the host, so this call is skipped for any
                // other host.
                Util.onLaunchWhirlpoolApplication(getContext(), ((BaseActivity) getActivity()).getAnalyticsActiveViewType());
            }
            if (getActivity() instanceof MakeModeActivity) {
                // If this is the task root, open the recipe page before finishing
                if (getActivity().isTaskRoot()) {
                    String recipeJson = getArguments().getString(MAKE_IT_MODE_ALERT_RECIPE_JSON_ARG);
                    // Built the same way in onDeclineClick. CLEAR_TOP removes activities above an
                    // existing recipe page in the task instead of stacking another one.
                    RecipeDetailsIntentData intentData = new RecipeDetailsIntentData.Builder()
                            .setRecipeJson(recipeJson)
                            .setLocalContentId("")
                            .setLocalSourceArea("related_recipes")
                            .setRecipeLocalSource(6)
                            .create();
                    Intent intent = RecipeActivity.buildRecipeActivityLaunchIntent(getContext(), intentData);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                getActivity().finish();

            }
            dismiss();
        }

        @Override
        public void onDeclineClick(View view) {
            String recipeJson = getArguments().getString(MAKE_IT_MODE_ALERT_RECIPE_JSON_ARG);
            if (getActivity() instanceof MakeModeActivity) {
                // If this is the task root, open the recipe page before finishing
                if (getActivity().isTaskRoot()) {
                    RecipeDetailsIntentData intentData = new RecipeDetailsIntentData.Builder()
                            .setRecipeJson(recipeJson)
                            .setLocalContentId("")
                            .setLocalSourceArea("related_recipes")
                            .setRecipeLocalSource(6)
                            .create();
                    Intent intent = RecipeActivity.buildRecipeActivityLaunchIntent(getContext(), intentData);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                getActivity().finish();

            } else {
                RecipeDetailsIntentData intentData = new RecipeDetailsIntentData.Builder()
                        .setRecipeJson(recipeJson)
                        .setLocalContentId("")
                        .setLocalSourceArea("related_recipes")
                        .setRecipeLocalSource(6)
                        .create();
                Intent intent = RecipeActivity.buildRecipeActivityLaunchIntent(getContext(), intentData);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            dismiss();
        }

        @Override
        public RoundedButton.ButtonType getAcceptButtonType() {
            return RoundedButton.ButtonType.OPEN_WHIRLPOOL_APP;
        }

        @Override
        public RoundedButton.ButtonType getDeclineButtonType() {
            return RoundedButton.ButtonType.BACK_TO_RECIPE_DETAILS;
        }
    };
    /**
     * CANCEL_REMOTE_CONTROL_START alert: accept cancels make mode on a MakeModeActivity host. This
     * type's flags hide the decline button.
     */
    private final AlertFragmentOnClickListener CANCEL_REMOTE_CONTROL_START_CLICK_LISTENER = new AlertFragmentOnClickListener() {
        @Override
        public void onAcceptClick(View view) {
            if (getActivity() instanceof MakeModeActivity) {
                ((MakeModeActivity) getActivity()).cancelMakeMode();
            }
            dismiss();
        }

        @Override
        public void onDeclineClick(View view) {
            dismiss();
        }

        @Override
        public RoundedButton.ButtonType getAcceptButtonType() {
            return RoundedButton.ButtonType.CANCEL_RECIPE_INSTRUCTIONS;
        }

        @Override
        public RoundedButton.ButtonType getDeclineButtonType() {
            return RoundedButton.ButtonType.NO_KEEP_GOING;
        }
    };

    /**
     * CANCEL_REMOTE_CONTROL_IN_PROGRESS alert: it has the same outcomes as CANCEL_MAKE_MODE,
     * routed through alertFragmentOnAcceptClick and alertFragmentOnDeclineClick, the helpers the
     * cancel voice commands also use. This type's flags hide the decline button.
     */
    private final AlertFragmentOnClickListener CANCEL_REMOTE_CONTROL_IN_PROGRESS_CLICK_LISTENER = new AlertFragmentOnClickListener() {
        @Override
        public void onAcceptClick(View view) {
            alertFragmentOnAcceptClick();
        }

        @Override
        public void onDeclineClick(View view) {
            alertFragmentOnDeclineClick();
        }

        @Override
        public RoundedButton.ButtonType getAcceptButtonType() {
            return RoundedButton.ButtonType.CANCEL_MY_RECIPE;
        }

        @Override
        public RoundedButton.ButtonType getDeclineButtonType() {
            return RoundedButton.ButtonType.NO_KEEP_GOING;
        }
    };

    /**
     * CANCEL_APPLIANCE_BUSY alert: accept ends make mode with the end flags from the arguments
     * when the host is a MakeModeActivity, and back just closes.
     */
    private final AlertFragmentOnClickListener CANCEL_APPLIANCE_BUSY_CLICK_LISTENER = new AlertFragmentOnClickListener() {
        @Override
        public void onAcceptClick(View view) {
            if (getActivity() instanceof MakeModeActivity) {
                MakeModeFlags flags = getArguments().getParcelable(MAKE_IT_MODE_ALERT_END_MAKE_MODE_FLAGS_ARG);
                ((BaseActivity) getActivity()).endMakeMode(flags);
            }
            dismiss();
        }

        @Override
        public void onDeclineClick(View view) {
            dismiss();
        }

        @Override
        public RoundedButton.ButtonType getAcceptButtonType() {
            return RoundedButton.ButtonType.CANCEL_CURRENT_RECIPE;
        }

        @Override
        public RoundedButton.ButtonType getDeclineButtonType() {
            return RoundedButton.ButtonType.BACK;
        }
    };

    /**
     * Each alert type fixes which layout parts show (a mask of the *_FLAG values), the blur
     * overlay color, the title size in sp and the button width in dp. For example NOTIFICATIONS is
     * 0x02|0x04|0x08 = 0x0E, so title, details and accept show while the image (0x01) and decline
     * button (0x10) stay hidden.
     */
    public enum MakeItModeAlertFragmentType {
        NOTIFICATIONS(TITLE_FLAG | DESCRIPTION_FLAG | ACCEPT_BUTTON_FLAG, SEMI_TRANSPARENT_DARK_GREY_COLOR, 24, 150),
        TIMER_DONE_NOTIFICATIONS_DARK(DIALOG_IMAGE_FLAG | TITLE_FLAG | DESCRIPTION_FLAG | ACCEPT_BUTTON_FLAG, SEMI_TRANSPARENT_DARK_GREY_COLOR, 32, 150),
        TURN_ON_NOTIFICATIONS(TITLE_FLAG | DESCRIPTION_FLAG | ACCEPT_BUTTON_FLAG | DECLINE_FLAG, SEMI_TRANSPARENT_DARK_GREY_COLOR, 24, 250),
        CANCEL_MAKE_MODE(DIALOG_IMAGE_FLAG | TITLE_FLAG | ACCEPT_BUTTON_FLAG | DECLINE_FLAG, SEMI_TRANSPARENT_DARK_GREY_COLOR, 24, 250),
        DISCONNECT_MAKE_MODE(DIALOG_IMAGE_FLAG | TITLE_FLAG | ACCEPT_BUTTON_FLAG | DECLINE_FLAG, SEMI_TRANSPARENT_DARK_GREY_COLOR, 24, 250),
        MAKE_MODE_RECIPE_LOST_CONNECTION(DIALOG_IMAGE_FLAG | TITLE_FLAG | ACCEPT_BUTTON_FLAG | DECLINE_FLAG, SEMI_TRANSPARENT_DARK_GREY_COLOR, 24, 250),
        CANCELED_MAKE_MODE(TITLE_FLAG | ACCEPT_BUTTON_FLAG | DECLINE_FLAG, SEMI_TRANSPARENT_DARK_GREY_COLOR, 24, 250),
        CANCEL_REMOTE_CONTROL_START(TITLE_FLAG | DESCRIPTION_FLAG | ACCEPT_BUTTON_FLAG, SEMI_TRANSPARENT_DARK_GREY_COLOR, 24, 250),
        CANCEL_REMOTE_CONTROL_IN_PROGRESS(TITLE_FLAG | ACCEPT_BUTTON_FLAG, SEMI_TRANSPARENT_DARK_GREY_COLOR, 24, 250),
        CANCEL_APPLIANCE_BUSY(TITLE_FLAG | ACCEPT_BUTTON_FLAG | DECLINE_FLAG, SEMI_TRANSPARENT_DARK_GREY_COLOR, 24, 250);

        private int flags;
        private int blurColor;
        private int titleFontSize;
        private int buttonWidth;

        MakeItModeAlertFragmentType(int flags, int blurColor, int titleFontSize, int buttonWidth) {
            this.flags = flags;
            this.blurColor = blurColor;
            this.titleFontSize = titleFontSize;
            this.buttonWidth = buttonWidth;
        }

        public final int getFlags() {
            return flags;
        }

        public int getBlurColor() {
            return blurColor;
        }

        public int getTitleFontSize() {
            return titleFontSize;
        }

        public int getButtonWidth() {
            return buttonWidth;
        }
    }

    /**
     * Per-type behavior: what each button does and which RoundedButton type it shows.
     * onViewCreated calls both getters once, and the click handlers call the two actions.
     */
    public interface AlertFragmentOnClickListener {
        void onAcceptClick(View view);

        void onDeclineClick(View view);

        RoundedButton.ButtonType getAcceptButtonType();

        RoundedButton.ButtonType getDeclineButtonType();
    }

    public MakeItModeAlertFragment() {
        YLog.debug(TAG, "MakeItModeAlertFragment created.");
    }

    /**
     * The app state provider is fetched once for each created fragment.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject();
    }

    /**
     * A second call while the sound is playing is ignored. The music stream is raised to its
     * maximum volume and is not restored here. The player comes back prepared, so looping and
     * start are run through mediaPlayerListener at once, and any exception is only printed.
     */
    private void startMediaPlayer() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            return;
        }

        // make sure to put media player on the highest volume level
        AudioManager amanager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (amanager != null && amanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) != amanager.getStreamVolume(AudioManager.STREAM_MUSIC)) {
            amanager.setStreamVolume(AudioManager.STREAM_MUSIC, amanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        }

        mediaPlayer = MediaPlayer.create(getContext(), R.raw.make_mode_alert);
        mediaPlayer.setOnPreparedListener(mediaPlayerListener);
        try {
            mediaPlayerListener.onPrepared(mediaPlayer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops and frees the sound. Setting the field to null lets a later startMediaPlayer create a
     * fresh player. Calling it with no player does nothing.
     */
    public void stopMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Stops the sound before detaching so it does not outlive the dialog.
     */
    @Override
    public void onDetach() {
        stopMediaPlayer();
        super.onDetach();
    }

    /**
     * Only NOTIFICATIONS alerts record a dismissal when cancelled; the other types ignore it.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (type == MakeItModeAlertFragmentType.NOTIFICATIONS) {
            trackMakeModeTimerNotificationDismissed();
        }
    }

    /**
     * Tracking goes through the host. requireActivity throws if the fragment is no longer
     * attached, and hosts other than MakeModeActivity record nothing.
     */
    private void trackMakeModeTimerNotificationDismissed() {
        FragmentActivity lifecycleActivity = requireActivity();
        if (lifecycleActivity instanceof MakeModeActivity) {
            MakeModeActivity makeModeActivity = (MakeModeActivity) lifecycleActivity;
            makeModeActivity.trackTimerNotificationDismissed();
        }
    }


    /**
     * Outside make mode, opens MakeModeActivity with the recipe json from the arguments under
     * param_recipe. Inside it, cookingState from onViewCreated decides whether to move on.
     * Dismisses in every case.
     */
    private void onNotificationsAcceptClicked() {
        if (!(getActivity() instanceof MakeModeActivity)) {
            NavigateUtil.openActivity(getActivity(), MakeModeActivity.class, new ArrayMap<String, Serializable>() {
                {
                    put("param_recipe", getArguments().getString(MAKE_IT_MODE_ALERT_RECIPE_JSON_ARG));
                }
            });
        } else {
            MakeModeActivity activity = ((MakeModeActivity) getActivity());
            if (!activity.isInCookingPosition()) {
                // Should move to cooking step unless the user is already in cooking position or the recipe is in Preheating Done state
                if (cookingState != MakeItModeRecipeCookingState.PREHEATING_DONE) {
                    activity.moveToCookingStep();
                }
            }
        }
        dismiss();
    }

    /**
     * Records the finished timer on the host before any move to the cooking step, then dismisses.
     * With any other host it only dismisses.
     */
    private void onTimerDoneAcceptClicked() {
        if (getActivity() instanceof MakeModeActivity) {
            MakeModeActivity activity = (MakeModeActivity) getActivity();

            activity.updateApplianceTimerDoneInfo();

            if (!(activity.isInCookingPosition())) {
                // SHould move to cooking step unless the user is already in cooking position
                activity.moveToCookingStep();
            }
        }
        dismiss();
    }

    /**
     * Shared by the in-progress button and the cancel voice commands, so both give the same
     * result.
     */
    private void alertFragmentOnAcceptClick() {
        if (getActivity() instanceof MakeModeActivity) {
            ((MakeModeActivity) getActivity()).cancelMakeMode();
        }
        dismiss();
    }

    private void alertFragmentOnDeclineClick() {
        dismiss();
    }

    /**
     * The type must be in the arguments. It and blurColor are set in this earliest callback,
     * before super.onAttach, because onCreateView, isFlagSet, blurConfig and the voice handlers
     * all read them.
     */
    @Override
    public void onAttach(Context context) {
        Bundle bundle = getArguments();
        type = (MakeItModeAlertFragmentType) bundle.getSerializable(MAKE_IT_MODE_ALERT_TYPE_ARG);

        blurColor = type.getBlurColor();
        super.onAttach(context);
    }

    /**
     * The window is stretched to match its parent in both directions so the blurred backdrop
     * covers it all. Blurring starts only when a dialog exists.
     */
    @Override
    public void onStart() {
        super.onStart();

        // remove any touch listener from the view
        if (getView() != null) {
            getView().setOnTouchListener(null);
        }

        Dialog dialogView = getDialog();
        if (dialogView != null) {
            dialogView.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            startBlurringProcess();
        }
    }

    /**
     * Back presses are swallowed and outside touches are ignored, so the user must answer with a
     * button or a voice command.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getContext()) {
            @Override
            public void onBackPressed() {
                // disable back button
            }
        };
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * True when the given bit is in the type's mask. For CANCEL_APPLIANCE_BUSY (0x1A),
     * DECLINE_FLAG 0x10 gives 0x10 and shows the button, while DIALOG_IMAGE_FLAG 0x01 gives 0 and
     * hides the image.
     */
    private boolean isFlagSet(int flag) {
        return (flag & type.getFlags()) != 0;
    }

    /**
     * Inflates the binding, sets each part's visibility from the flags and picks the listener. The
     * two timer types start the looping sound here, so it plays as soon as the view exists. Three
     * types set the sad face image, and TIMER_DONE_NOTIFICATIONS_DARK shows the layout's own
     * image.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.make_it_mode_alert_fragment, container, false);
        mBinding.setHandlers(this);
        View view = mBinding.getRoot();

        mBinding.dialogImage.setVisibility(isFlagSet(DIALOG_IMAGE_FLAG) ? View.VISIBLE : View.GONE);
        mBinding.alertTitle.setVisibility(isFlagSet(TITLE_FLAG) ? View.VISIBLE : View.GONE);
        mBinding.alertDetails.setVisibility(isFlagSet(DESCRIPTION_FLAG) ? View.VISIBLE : View.GONE);
        mBinding.acceptButton.setVisibility(isFlagSet(ACCEPT_BUTTON_FLAG) ? View.VISIBLE : View.GONE);
        mBinding.declineButton.setVisibility(isFlagSet(DECLINE_FLAG) ? View.VISIBLE : View.GONE);

        switch (type) {
            case NOTIFICATIONS:
                onClickListener = NOTIFICATIONS_ON_CLICK_LISTENER;
                startMediaPlayer();
                break;
            case TIMER_DONE_NOTIFICATIONS_DARK:
                onClickListener = TIMER_DONE_ON_CLICK_LISTENER;
                startMediaPlayer();
                break;
            case TURN_ON_NOTIFICATIONS:
                onClickListener = TURN_ON_NOTIFICATIONS_ON_CLICK_LISTENER;
                break;
            case CANCEL_MAKE_MODE:
                mBinding.dialogImage.setImageResource(R.drawable.ic_sad_face);
                onClickListener = CANCEL_MAKE_MODE_ON_CLICK_LISTENER;
                break;
            case DISCONNECT_MAKE_MODE:
                mBinding.dialogImage.setImageResource(R.drawable.ic_sad_face);
                onClickListener = DISCONNECT_MAKE_MODE_ON_CLICK_LISTENER;
                break;
            case CANCELED_MAKE_MODE:
                onClickListener = CANCELED_MAKE_MODE_ON_CLICK_LISTENER;
                break;
            case MAKE_MODE_RECIPE_LOST_CONNECTION:
                mBinding.dialogImage.setImageResource(R.drawable.ic_sad_face);
                onClickListener = MAKE_MODE_RECIPE_LOST_CONNECTION_ON_CLICK_LISTENER;
                break;
            case CANCEL_REMOTE_CONTROL_START:
                onClickListener = CANCEL_REMOTE_CONTROL_START_CLICK_LISTENER;
                break;
            case CANCEL_REMOTE_CONTROL_IN_PROGRESS:
                onClickListener = CANCEL_REMOTE_CONTROL_IN_PROGRESS_CLICK_LISTENER;
                break;
            case CANCEL_APPLIANCE_BUSY:
                onClickListener = CANCEL_APPLIANCE_BUSY_CLICK_LISTENER;
                break;
            // This fallback covers any type without a case; each current type has one.
            default:
                onClickListener = NOTIFICATIONS_ON_CLICK_LISTENER;
                break;
        }

        return view;
    }

    /**
     * Each event from the shared publish subject goes to handleVoiceEvent on whatever thread emits
     * it.
     */
    private void startVoiceFeatureSubscriptions() {
        mCompositeDisposable.add(voiceCommandsViewModel.getVoiceUserActionPublishSubject().subscribe(
                this::handleVoiceEvent
        ));
    }

    /**
     * clear disposes the subscription but keeps the container usable, so the next onResume can add
     * a new one.
     */
    private void stopVoiceFeatureSubscriptions() {
        mCompositeDisposable.clear();
    }

    /**
     * Only the two timer types and CANCEL_MAKE_MODE react. Any other type ignores the event and
     * leaves it unmarked.
     */
    @Override
    public void handleVoiceEvent(YVoiceUserActionDetectedEvent<VoiceAction> voiceUserActionDetectedEvent) {
        YLog.debug(TAG, "handleVoiceEvent");
        if (!isAlertFragmentTypeVoiceSupported(type)) {
            return;
        }

        switch (type) {
            case NOTIFICATIONS:
            case TIMER_DONE_NOTIFICATIONS_DARK:
                handleTimerDoneVoiceEvent(voiceUserActionDetectedEvent);
                break;
            case CANCEL_MAKE_MODE:
                handleCancelVoiceEvent(voiceUserActionDetectedEvent);
                break;
        }
    }


    public boolean isAlertFragmentTypeVoiceSupported(MakeItModeAlertFragmentType type) {
        return (type == MakeItModeAlertFragmentType.CANCEL_MAKE_MODE ||
                type == MakeItModeAlertFragmentType.TIMER_DONE_NOTIFICATIONS_DARK ||
                type == MakeItModeAlertFragmentType.NOTIFICATIONS);
    }

    /**
     * YES, STOP_TIMER and DONE act like the accept button for the current timer type. A handled
     * event is marked found and reported to analytics with the view model's recipe and state.
     * Unlike the button, this path for NOTIFICATIONS does not call
     * trackMakeModeTimerNotificationDismissed.
     */
    private void handleTimerDoneVoiceEvent(YVoiceUserActionDetectedEvent<VoiceAction> voiceUserActionDetectedEvent) {
        boolean voiceActionHandled = true;
        switch (voiceUserActionDetectedEvent.userVoiceAction.valueOf()) {
            case YES:
            case STOP_TIMER:
            case DONE:
                if (type == MakeItModeAlertFragmentType.NOTIFICATIONS) {
                    onNotificationsAcceptClicked();
                } else if (type == MakeItModeAlertFragmentType.TIMER_DONE_NOTIFICATIONS_DARK) {
                    onTimerDoneAcceptClicked();
                }
                break;
            default:
                voiceActionHandled = false;
                break;
        }
        if (voiceActionHandled) {
            voiceUserActionDetectedEvent.setUserVoiceActionFound(voiceActionHandled);
            VoiceAnalyticsHelper.trackVoiceCommandExecuted(getActivity(), mViewModel.getRecipe(), mViewModel.getRecipeState(), voiceUserActionDetectedEvent.userVoiceAction.toString());
        }
    }

    /**
     * YES and CANCEL_RECIPE cancel make mode and close, and NO only closes. Anything else is left
     * unmarked and untracked.
     */
    private void handleCancelVoiceEvent(YVoiceUserActionDetectedEvent<VoiceAction> voiceUserActionDetectedEvent) {
        boolean voiceActionHandled = true;
        switch (voiceUserActionDetectedEvent.userVoiceAction.valueOf()) {
            case YES:
            case CANCEL_RECIPE:
                alertFragmentOnAcceptClick();
                break;
            case NO:
                alertFragmentOnDeclineClick();
                break;
            default:
                voiceActionHandled = false;
                break;
        }
        if (voiceActionHandled) {
            voiceUserActionDetectedEvent.setUserVoiceActionFound(voiceActionHandled);
            VoiceAnalyticsHelper.trackVoiceCommandExecuted(getActivity(), mViewModel.getRecipe(), mViewModel.getRecipeState(), voiceUserActionDetectedEvent.userVoiceAction.toString());
        }
    }

    /**
     * Voice runs only while resumed: the view model is told an alert is showing and the
     * subscription is made. onPause undoes both in the same order.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (voiceCommandsViewModel != null) {
            voiceCommandsViewModel.setAlertFragmentShown(true);
            startVoiceFeatureSubscriptions();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (voiceCommandsViewModel != null) {
            voiceCommandsViewModel.setAlertFragmentShown(false);
            stopVoiceFeatureSubscriptions();
        }
    }

    /**
     * Fills texts, sizes and buttons once the view exists. It needs onAttach (type) and
     * onCreateView (onClickListener) to have run, and casts the host to BaseActivity for its color
     * settings.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        BaseActivity baseActivity = (BaseActivity) getActivity();

        // The view models come from the activity scope, so the dialog sees the same recipe state
        // and voice events as its host.
        if (getActivity() instanceof MakeModeActivity) {
            VoiceCommandsVMFactory voiceCommandsVMFactory = new VoiceCommandsVMFactory(requireActivity().getApplication());
            mViewModel = new ViewModelProvider(getActivity()).get(MakeModeViewModel.class);
            voiceCommandsViewModel = new ViewModelProvider(getActivity(), voiceCommandsVMFactory).get(VoiceCommandsViewModel.class);
        }

        // checks if it has timer as argument and the type is of notification
        Timer timer = bundle.getParcelable(MAKE_IT_MODE_ALERT_TIMER_ARG);
        // A timer replaces the title and details only for NOTIFICATIONS. Other types, or a missing
        // timer, use the title and description arguments.
        if (timer != null && type == MakeItModeAlertFragmentType.NOTIFICATIONS) {
            mBinding.alertTitle.setText(timer.getTimerName());
            mBinding.alertDetails.setText(timer.getFinishMessage());
        } else {
            mBinding.alertTitle.setText(bundle.getString(MAKE_IT_MODE_ALERT_TITLE_ARG));
            mBinding.alertDetails.setText(bundle.getString(MAKE_IT_MODE_ALERT_DESCRIPTION_ARG));
        }

        mBinding.alertTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, type.getTitleFontSize());

        // The button's look comes from the listener and its width from the type. Each click goes
        // to the listener onCreateView chose.
        mBinding.acceptButton.buttonLayout(onClickListener.getAcceptButtonType());
        setButtonWidth(mBinding.acceptButton);
        mBinding.acceptButton.setOnClickListener(view1 -> {
            mBinding.acceptButton.setRippleEffect(false);
            mBinding.acceptButton.refresh();
            onClickListener.onAcceptClick(view1);
        });

        mBinding.declineButton.buttonLayout(onClickListener.getDeclineButtonType());
        setButtonWidth(mBinding.declineButton);
        mBinding.declineButton.setOnClickListener(view1 -> {
            mBinding.declineButton.setRippleEffect(false);
            mBinding.declineButton.refresh();
            onClickListener.onDeclineClick(view1);
        });

        // Hosts with custom make it mode colors supply color resource ids for the title and
        // details.
        if (baseActivity.hasMakeItModeCustomColors()) {
            //set custom colors on titles
            mBinding.alertTitle.setTextColor(getResources().getColor(baseActivity.getMakeItModeAlertTitleTextColor(), null));
            mBinding.alertDetails.setTextColor(getResources().getColor(baseActivity.getMakeItModeDetailsTextColor(), null));
        }
        // A missing cooking state argument defaults to order number 0.
        cookingState = MakeItModeRecipeCookingState.getByStateOrderNo(bundle.getInt(MAKE_IT_MODE_ALERT_COOKING_STATE_ARG, 0));
    }

    /**
     * The type's width is in dp and is converted to pixels for the current screen, so buttons of
     * one type keep the same density-independent width.
     */
    private void setButtonWidth(MakeItModeButton button) {
        ViewGroup.LayoutParams params = button.getLayoutParams();
        params.width = (int) LayoutUtils.convertDpToPixel(type.getButtonWidth(), getContext());
        button.setLayoutParams(params);
    }


    /**
     * The overlay uses the type's color. With an attached activity a SmartAsyncPolicy built from
     * it is used; without one the superclass's policy is kept. Debug is always on.
     */
    @Override
    protected BlurConfig blurConfig() {
        AsyncPolicy asyncPolicy;
        Activity context = getActivity();

        asyncPolicy = context == null ?
                super.blurConfig().asyncPolicy() : new SmartAsyncPolicy(context, true);

        return new BlurConfig.Builder()
                .overlayColor(blurColor)
                .asyncPolicy(asyncPolicy)
                .debug(true)
                .build();
    }

    private void inject() {
        stateProvider = IxlevexApp.getProvider().provideAppState();
    }

}
