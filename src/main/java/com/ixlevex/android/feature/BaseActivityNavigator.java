/*
 * Shows make-mode alerts and the notification toast as tagged fragments in one FragmentManager,
 * and opens the make-mode and thermometer screens. Each alert method first calls
 * dismissMakeItModeNotificationAlert, which returns an uncommitted transaction that already
 * removes every other known alert. It then adds its own fragment only if none with that tag
 * exists, and commits with state loss allowed, so at most one fragment per tag is added.
 * Notification messages flagged as lost connection are sent to the lost-connection dialog instead
 * of a toast or take-over dialog.
 */
package com.ixlevex.android.feature;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.ActivityRequestCodes;
import com.ixlevex.android.activities.MakeModeActivity;
import com.ixlevex.android.activities.appliances.MakeItToastNotificationFragment;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.makemode.local.entity.MakeItModeRecipeState;
import com.ixlevex.android.data.feature.makemode.model.MakeItNotificationModel;
import com.ixlevex.android.data.feature.makemode.model.Timer;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.feature.makemode.model.CookingBarUiItem;
import com.ixlevex.android.feature.recipe.MakeModeFlags;
import com.ixlevex.android.fragments.makeit.MakeItModeAlertFragment;
import com.ixlevex.android.fragments.makeit.MakeItStepFragment;
import com.ixlevex.android.fragments.makeit.SelectApplianceDialogFragment;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.MakeModeEvent;
import com.ixlevex.android.util.NavigateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class BaseActivityNavigator {

    /**
     * Log tag shared by every method here.
     */
    public static final String TAG = "BaseActivityNavigator";

    /**
     * Tag of the toast fragment; it is also in the dismiss list, so every alert method removes a
     * visible toast.
     */
    private static final String NOTIFICATION_TOAST_TAG = "NotificationToast";

    @NonNull
    private final Context context;
    @NonNull
    private final FragmentManager fragmentManager;
    @NonNull
    private final Resources resources;

    /**
     * The stored context is used by showThermo and maximizeMakeItModeRecipe; the manager and
     * resources serve the alert methods.
     */
    public BaseActivityNavigator(@NonNull Context context,
                                 @NonNull FragmentManager fragmentManager,
                                 @NonNull Resources resources) {

        this.fragmentManager = fragmentManager;
        this.resources = resources;
        this.context = context;
    }

    public void showStopCooking() {
        YLog.debug(TAG, "showMakeItModeDisconnectRecipes()");
        // Its own tag is excluded from dismissal, so an existing dialog survives and the lookup
        // below finds it; only the other alerts are removed.
        FragmentTransaction fragmentTransaction = dismissMakeItModeNotificationAlert("makeItModeUserCanceledRecipeAlertDialog");
        MakeItModeAlertFragment makeItModeAlertFragment = (MakeItModeAlertFragment)
                fragmentManager.findFragmentByTag("makeItModeUserCanceledRecipeAlertDialog");
        // A new dialog is built only when none is already added, so repeated calls do not stack
        // duplicates.
        if (makeItModeAlertFragment == null) {
            makeItModeAlertFragment = new MakeItModeAlertFragment();
            Bundle bundle = new Bundle();
            bundle.putString("makeItModeAlertTitle", resources.getString(R.string.make_it_mode_disconnect_title));
            bundle.putSerializable("makeItModeAlertType", MakeItModeAlertFragment.MakeItModeAlertFragmentType.DISCONNECT_MAKE_MODE);
            makeItModeAlertFragment.setCancelable(false);
            makeItModeAlertFragment.setArguments(bundle);
            // Added by tag with no container, so later findFragmentByTag calls and the dismiss
            // list can locate it.
            fragmentTransaction.add(makeItModeAlertFragment, "makeItModeUserCanceledRecipeAlertDialog");
        }

        // Unlike commit, commitAllowingStateLoss does not throw after the host has saved its
        // state, but the change may then be lost when state is restored.
        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * The title is formatted with the appliance name, and the recipe JSON is passed on to the
     * dialog.
     */
    public void showMakeItModeCanceledRecipe(String recipeJson, String applianceName) {
        YLog.debug(TAG, "showMakeItModeCanceledRecipe()");
        FragmentTransaction fragmentTransaction = dismissMakeItModeNotificationAlert("makeItModeCanceledFromApplianceAlertDialog");
        MakeItModeAlertFragment makeItModeAlertFragment = (MakeItModeAlertFragment)
                fragmentManager.findFragmentByTag("makeItModeCanceledFromApplianceAlertDialog");
        if (makeItModeAlertFragment == null) {
            makeItModeAlertFragment = new MakeItModeAlertFragment();
            Bundle bundle = new Bundle();
            bundle.putString("makeItModeAlertTitle",
                    resources.getString(R.string.make_it_mode_canceled_recipe_title, applianceName));
            bundle.putString("makeItModeAlertRecipe", recipeJson);
            bundle.putSerializable("makeItModeAlertType", MakeItModeAlertFragment.MakeItModeAlertFragmentType.CANCELED_MAKE_MODE);
            makeItModeAlertFragment.setCancelable(false);
            makeItModeAlertFragment.setArguments(bundle);
            fragmentTransaction.add(makeItModeAlertFragment, "makeItModeCanceledFromApplianceAlertDialog");
        }

        fragmentTransaction.commitAllowingStateLoss();
    }

    public void showMakeItModeRecipeLostConnection(MakeModeFlags makeModeFlags) {
        YLog.debug(TAG, "showMakeItModeRecipeLostConnection()");
        Activity activity = IxlevexApp.getCurrentRunningActivity();
        // If the make-mode screen is showing its step fragment with an appliance-selection dialog
        // open, the method returns without dismissing or adding anything.
        if (activity instanceof MakeModeActivity) {
            Fragment fragment = ((MakeModeActivity) activity).getCurrentFragment();
            if (fragment instanceof MakeItStepFragment) {
                SelectApplianceDialogFragment currentFragment = (SelectApplianceDialogFragment)
                        ((MakeItStepFragment) fragment)
                                .getChildFragmentManager()
                                .findFragmentByTag("SelectApplianceDialogFragment");
                if (currentFragment != null) {
                    return;
                }
            }
        }

        FragmentTransaction fragmentTransaction = dismissMakeItModeNotificationAlert("makeItModeRecipeLostConnectionAlertDialog");
        MakeItModeAlertFragment makeItModeAlertFragment = (MakeItModeAlertFragment)
                fragmentManager.findFragmentByTag("makeItModeRecipeLostConnectionAlertDialog");
        if (makeItModeAlertFragment == null) {
            makeItModeAlertFragment = new MakeItModeAlertFragment();
            Bundle bundle = new Bundle();
            bundle.putString("makeItModeAlertTitle",
                    resources.getString(R.string.make_it_mode_recipe_lost_connection_title,
                            makeModeFlags.getApplianceName()));
            // The whole flags object is passed so the dialog receives the recipe and appliance
            // details set on it.
            bundle.putParcelable("makeItModeAlertEndMakeModeFlags", makeModeFlags);
            bundle.putSerializable("makeItModeAlertType", MakeItModeAlertFragment.MakeItModeAlertFragmentType.MAKE_MODE_RECIPE_LOST_CONNECTION);
            makeItModeAlertFragment.setCancelable(false);
            makeItModeAlertFragment.setArguments(bundle);
            fragmentTransaction.add(makeItModeAlertFragment, "makeItModeRecipeLostConnectionAlertDialog");
        }

        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Shows the notifications-type dialog with the current timer; the recipe state is read only
     * when a new dialog is built.
     */
    public void showMakeItModeDialog(Timer currentTimer, final MakeItModeRecipeState makeItModeRecipeState) {
        YLog.debug(TAG, "showMakeItModeDialog()");
        FragmentTransaction fragmentTransaction = dismissMakeItModeNotificationAlert("makeItModeAlertDialog");
        MakeItModeAlertFragment makeItModeAlertFragment = (MakeItModeAlertFragment)
                fragmentManager.findFragmentByTag("makeItModeAlertDialog");
        if (makeItModeAlertFragment == null) {
            makeItModeAlertFragment = new MakeItModeAlertFragment();
            Bundle bundle = new Bundle();
            bundle.putString("makeItModeAlertRecipe", makeItModeRecipeState.getRecipeJson());
            bundle.putParcelable("makeItModeAlertTimer", currentTimer);
            bundle.putSerializable("makeItModeAlertType", MakeItModeAlertFragment.MakeItModeAlertFragmentType.NOTIFICATIONS);
            makeItModeAlertFragment.setCancelable(false);
            makeItModeAlertFragment.setArguments(bundle);
            fragmentTransaction.add(makeItModeAlertFragment, "makeItModeAlertDialog");
        }

        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Removes every fragment found under the fixed list of nine alert tags, except the given one,
     * and returns the transaction without committing it; callers must add their own fragment and
     * commit, or nothing is removed.
     */
    public FragmentTransaction dismissMakeItModeNotificationAlert(String tagFragmentNotToDismiss) {
        YLog.debug(TAG, "dismissMakeItModeNotificationAlert()");
        ArrayList<String> allTags =
                new ArrayList<String>(Arrays.asList(NOTIFICATION_TOAST_TAG,
                        "makeItModeAlertDialog", "makeItModeFirebaseAlertDialog",
                        "makeItModeApplianceBusyAlertDialog", "makeItModeCanceledFromApplianceAlertDialog", "makeItModeUserCanceledRecipeAlertDialog",
                        "makeItModeTurnOnNotificationsAlertDialog", "makeItModeRemoteControlDisabledAlertDialog", "makeItModeRecipeLostConnectionAlertDialog"));

        // Null keeps nothing back, so all nine tags are dismissed; an unknown tag also leaves the
        // full list, since remove finds no match.
        if (tagFragmentNotToDismiss != null) {
            allTags.remove(tagFragmentNotToDismiss);
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        for (String tag : allTags) {
            // Tags with no added fragment are skipped, so the transaction can be empty.
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                fragmentTransaction.remove(fragment);
            }
        }

        return fragmentTransaction;
    }

    /**
     * A null state returns before anything is dismissed; otherwise every alert, including an old
     * toast, is removed in the same transaction that adds the new toast, which replaces it.
     */
    public void showMakeItModeNotificationToast(String message, MakeItModeRecipeState makeItModeRecipeState) {
        YLog.debug(TAG, "showMakeItModeNotificationToast()");
        if (makeItModeRecipeState == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = dismissMakeItModeNotificationAlert(null);
        Fragment fragment = MakeItToastNotificationFragment.newInstance(message, makeItModeRecipeState.getRecipeJson(),
                makeItModeRecipeState.getRecipeCookingState());
        fragmentTransaction.add(fragment, NOTIFICATION_TOAST_TAG);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void showMakeItModeNotificationToast(final MakeItNotificationModel makeItRecipeFirebaseMessage,
                                                MakeItModeRecipeState makeItModeRecipeState) {
        YLog.debug(TAG, "showMakeItModeNotificationToast()");

        if (makeItModeRecipeState == null) {
            return;
        }

        // Lost-connection messages show the lost-connection dialog instead, so no toast is shown
        // for them.
        if (isLostConnectionAlert(makeItRecipeFirebaseMessage, makeItModeRecipeState)) {
            return;
        }

        showMakeItModeNotificationToast(makeItRecipeFirebaseMessage.getBody(), makeItModeRecipeState);
    }

    /**
     * Shows a dialog with the message title and body under its own tag. The state must be non-null
     * when no such dialog exists yet, as it is read without a check.
     */
    public void showMakeItModeNotificationTakeOverFromRecipe(String title, String body, MakeItModeRecipeState makeItModeRecipeState) {
        YLog.debug(TAG, "showMakeItModeNotificationTakeOverFromRecipe()");
        FragmentTransaction fragmentTransaction = dismissMakeItModeNotificationAlert("makeItModeFirebaseAlertDialog");
        MakeItModeAlertFragment makeItModeAlertFragment = (MakeItModeAlertFragment)
                fragmentManager.findFragmentByTag("makeItModeFirebaseAlertDialog");
        if (makeItModeAlertFragment == null) {
            makeItModeAlertFragment = new MakeItModeAlertFragment();
            Bundle bundle = new Bundle();
            bundle.putString("makeItModeAlertTitle", title);
            bundle.putString("makeItModeAlertDescription", body);
            bundle.putString("makeItModeAlertRecipe", makeItModeRecipeState.getRecipeJson());
            // The dark timer-done type is used only when the cooking state is timer-done and the
            // running activity is the make-mode screen; every other case gets the plain
            // notifications type.
            if (makeItModeRecipeState.getRecipeCookingState().isTimerDoneState() &&
                    IxlevexApp.getCurrentRunningActivity() instanceof MakeModeActivity) {
                bundle.putSerializable("makeItModeAlertType",
                        MakeItModeAlertFragment.MakeItModeAlertFragmentType.TIMER_DONE_NOTIFICATIONS_DARK);
            } else {
                bundle.putSerializable("makeItModeAlertType", MakeItModeAlertFragment.MakeItModeAlertFragmentType.NOTIFICATIONS);
            }
            // The cooking state is passed as its order number rather than the object.
            bundle.putInt("cookingState",
                    makeItModeRecipeState.getRecipeCookingState().getStateOrderNo());

            makeItModeAlertFragment.setArguments(bundle);
            fragmentTransaction.add(makeItModeAlertFragment, "makeItModeFirebaseAlertDialog");
        }

        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Removes only the toast and leaves any alert dialogs in place.
     */
    public void dismissMakeItModeNotificationToast() {
        YLog.debug(TAG, "dismissMakeItModeNotificationToast()");
        dismissAlertFragment(NOTIFICATION_TOAST_TAG);
    }

    /**
     * Same filtering as the toast overload: null state or a lost-connection message returns before
     * any dialog is shown.
     */
    public void showMakeItModeNotificationTakeOverFromRecipe(final MakeItNotificationModel makeItRecipeFirebaseMessage,
                                                             MakeItModeRecipeState makeItModeRecipeState) {
        YLog.debug(TAG, "showMakeItModeNotificationTakeOverFromRecipe()");
        if (makeItModeRecipeState == null) {
            return;
        }

        if (isLostConnectionAlert(makeItRecipeFirebaseMessage, makeItModeRecipeState)) {
            return;
        }
        showMakeItModeNotificationTakeOverFromRecipe(makeItRecipeFirebaseMessage.getTitle(),
                makeItRecipeFirebaseMessage.getBody(), makeItModeRecipeState);
    }

    /**
     * Returns true for every lost-connection message, even when that dialog is already added and
     * nothing new is shown, so callers always suppress their own alert. Otherwise it builds flags
     * from the recipe id and the selected appliance's thing id, name and recipe JSON, and hands
     * them to showMakeItModeRecipeLostConnection, which can still return early.
     */
    private boolean isLostConnectionAlert(final MakeItNotificationModel makeItRecipeFirebaseMessage,
                                          MakeItModeRecipeState makeItModeRecipeState) {
        YLog.debug(TAG, "isLostConnectionAlert()");
        if (makeItRecipeFirebaseMessage.isLostConnection()) {
            MakeItModeAlertFragment mFragment = (MakeItModeAlertFragment)
                    fragmentManager.findFragmentByTag("makeItModeRecipeLostConnectionAlertDialog");
            if (mFragment == null) {
                MakeModeFlags makeModeFlags = new MakeModeFlags(false, false,
                        true, makeItModeRecipeState.getRecipeId(),
                        makeItModeRecipeState.getSelectedAppliance().getThingId());
                makeModeFlags.setApplianceName(makeItModeRecipeState.getSelectedAppliance().getApplianceName());
                makeModeFlags.setRecipeJson(makeItModeRecipeState.getRecipeJson());
                showMakeItModeRecipeLostConnection(makeModeFlags);
            }
            return true;
        }
        return false;
    }

    /**
     * Removes one tagged fragment in its own committed transaction; if nothing has that tag,
     * nothing is committed.
     */
    public void dismissAlertFragment(String tag) {
        YLog.debug(TAG, "dismissAlertFragment()");
        Fragment alertFragment = fragmentManager.findFragmentByTag(tag);
        if (alertFragment != null) {
            fragmentManager.beginTransaction()
                    .remove(alertFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Opens the make-mode activity for a result with the recipe JSON under "param_recipe", then
     * fills a maximize event from the guided item and make-mode state and tracks it. It uses the
     * context passed in, not the stored one.
     */
    public void showMakeItMode(@NonNull Context context, CookingBarUiItem.MakeModeItem makeModeItem, AnalyticsConstants.ViewType viewType) {
        NavigateUtil.openActivityForResult(context, MakeModeActivity.class,
                new ArrayMap<String, Serializable>() {{
                   put("param_recipe", makeModeItem.getMakeModeState().getRecipeJson());
                }},
                ActivityRequestCodes.MAKE_MODE_ACTIVITY_REQUEST_CODE, true);
        MakeModeEvent event = new MakeModeEvent(AnalyticsConstants.EventType.EventMakeModeMaximize, viewType);
        RecipeAnalyticsHelper.setupMakeModeEvent(makeModeItem.getGuidedItem(), makeModeItem.getMakeModeState(), event);
        Analytics.trackEvent(event);
    }

    /**
     * Opens the activity named by the thermo item's component with its repeater id as the only
     * extra; no result is requested and no event is tracked.
     */
    public void showThermo(CookingBarUiItem.ThermoItem thermoData) {
        NavigateUtil.openActivity(context, thermoData.getConponent(),
                new ArrayMap<String, Serializable>() {{
                    put("com.ixlevex.android.activities.EXTRA_REPEATER_ID", thermoData.getRepeaterId());
                }});
    }

    /**
     * Same launch and maximize event as showMakeItMode, but built from a separate recipe and state
     * and started from the stored context.
     */
    public void maximizeMakeItModeRecipe(Recipe recipe,
                                         MakeItModeRecipeState makeItModeRecipeState,
                                         AnalyticsConstants.ViewType viewType) {
        NavigateUtil.openActivityForResult(context, MakeModeActivity.class,
                new ArrayMap<String, Serializable>() {{
                    put("param_recipe", makeItModeRecipeState.getRecipeJson());
                }},
                ActivityRequestCodes.MAKE_MODE_ACTIVITY_REQUEST_CODE, true);
        MakeModeEvent event = new MakeModeEvent(AnalyticsConstants.EventType.EventMakeModeMaximize, viewType);
        RecipeAnalyticsHelper.setupMakeModeEvent(recipe, makeItModeRecipeState, event);
        Analytics.trackEvent(event);
    }
}
