/*
 * Runs the account settings screen, which switches between a logged-in panel and a logged-out
 * panel with Facebook, Google and email sign-in buttons. onCreateView builds and wires the views
 * once. onStart refreshes the values, picks the panel from the authentication controller, and
 * registers for authentication callbacks, which onStop removes so events arrive only while the
 * fragment is started. updateUiValues loads stored preferences into the switches under the
 * internalUiUpdate guard, and the shared toggle listener checks that guard so only user changes
 * are persisted. Successful sign-in shows the logged-in panel and reloads the values, while failed
 * sign-in and the logout button both go through handleLogOut.
 */
package com.ixlevex.android.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.appcompat.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.analytics.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.analytics.DDETracking;
import com.ixlevex.android.tracking.data.model.LogoutEvent;
import com.ixlevex.android.controllers.HelpBubbleController;
import com.ixlevex.android.model.User;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.social.AuthenticationCallbacks;
import com.ixlevex.android.social.AuthenticationController;
import com.ixlevex.android.social.SocialActionsHelper;
import com.ixlevex.android.social.SocialAuthActivityInterface;
import com.ixlevex.android.storage.Preferences;
import com.ixlevex.android.ui.CustomAlertDialog;
import com.ixlevex.android.ui.fresco.BaseSimpleDraweeView;
import com.ixlevex.android.ui.SocialConnectionButton;
import com.ixlevex.android.util.ConnectionGuardHelper;
import com.ixlevex.android.util.StringUtils;

/**
 * Handles the account settings and the logged in user's details.
 */
public class SettingsMyAccountFragment extends ContentFragment
        implements AuthenticationCallbacks {
    public static final String ARG_CONTENT_NUMBER = "myaccount_page_number";
    public final static String FRAGMENT_TAG = "MyAccount";

    private static final String TAG = SettingsMyAccountFragment.class
            .getSimpleName();

    private ViewGroup loggedInUi;
    private ViewGroup loggedOutUi;
    private TextView accountUserFullName;
    private TextView postToChannelLabel;
    private BaseSimpleDraweeView accountPicture;
    private SocialConnectionButton logoutButton;

    private SwitchCompat receiveNotificationsToggle;
    private SwitchCompat showRecipesWithImagesToggle;
    private SwitchCompat recipeMeasurementsToggle;
    private SwitchCompat postToChannelToggle;

    private View facebookLogin;
    private View googleLogin;
    private View emailLogin;

    private TextView termsPrivacyTextView;

    /**
     * True only while code sets switch states itself, so the toggle listener skips those events
     * instead of writing them back or triggering server updates.
     */
    private boolean internalUiUpdate = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Crashlytics.log(getClass().getCanonicalName());
        View rootView = inflater.inflate(R.layout.settings_myaccount_fragment,
                                         container, false);
        setupView(rootView);
        return rootView;
    }

    /**
     * Update the UI to reflect the "current
     * state of affairs" with our Account,
     */
    @Override
    public void onStart() {
        super.onStart();
        updateUiValues();
        // Both conditions must hold: the controller reports a connected user and a current User
        // exists. If either is missing, the logged-out panel is shown.
        if (getAuthController().isUserConnected()
                && User.getCurrentUser() != null) {
            showLoggedInUi();
        } else {
            showLoggedOutUi();
        }

        // Make sure that we receive any events when the user logins.
        getAuthController().addAuthenticationCallbacks(this);
    }

    public void onStop() {
        super.onStop();
        // This pairs with the registration in onStart, so the controller stops delivering
        // authentication events to a fragment that is no longer started.
        getAuthController().removeAuthenticationCallbacks(this);
    }

    /**
     * Logged in !
     */
    private void showLoggedInUi() {
        // The two panels are always toggled together, so exactly one of them is visible.
        loggedInUi.setVisibility(View.VISIBLE);
        loggedOutUi.setVisibility(View.GONE);
    }

    /**
     * Logged out !
     */
    private void showLoggedOutUi() {
        loggedInUi.setVisibility(View.GONE);
        loggedOutUi.setVisibility(View.VISIBLE);
    }

    private void setupView(View rootView) {

        loggedInUi = (ViewGroup) rootView.findViewById(R.id.profile_layout);
        loggedOutUi = (ViewGroup) rootView.findViewById(R.id.logged_out_ui);
        loggedInUi = (ViewGroup) rootView.findViewById(R.id.profile_layout);

        receiveNotificationsToggle = (SwitchCompat) rootView
                .findViewById(R.id.receive_notifications_toggle);
        showRecipesWithImagesToggle = (SwitchCompat) rootView
                .findViewById(R.id.recipes_with_images_toggle);
        recipeMeasurementsToggle = (SwitchCompat) rootView
                .findViewById(R.id.recipes_measurements_toggle);
        postToChannelToggle = (SwitchCompat) rootView
                .findViewById(R.id.post_to_channel_toggle);

        // The four preference switches share one listener, which tells them apart by view id.
        receiveNotificationsToggle
                .setOnCheckedChangeListener(toggleButtonsListener);
        showRecipesWithImagesToggle
                .setOnCheckedChangeListener(toggleButtonsListener);
        recipeMeasurementsToggle
                .setOnCheckedChangeListener(toggleButtonsListener);
        postToChannelToggle
                .setOnCheckedChangeListener(toggleButtonsListener);
        postToChannelLabel = (TextView) rootView.findViewById(R.id.post_to_channel_label);

        facebookLogin = rootView.findViewById(R.id.facebook_button);
        googleLogin = rootView.findViewById(R.id.google_button);
        emailLogin = rootView.findViewById(R.id.email_button);

        accountUserFullName = (TextView) rootView.findViewById(R.id.user_name);
        accountPicture = (BaseSimpleDraweeView) rootView
                .findViewById(R.id.profile_picture);

        facebookLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loginFacebook();
            }
        });

        googleLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loginGoogle();
            }
        });

        emailLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginEmail();
            }
        });

        logoutButton = (SocialConnectionButton) rootView
                .findViewById(R.id.logout_button);
        // The logout button's theme is set later in updateUiValues, according to the connected
        // provider.
        logoutButton.setOnClickListener(logoutButtonListener);

        termsPrivacyTextView = (TextView) rootView.findViewById(R.id.terms_privacy);
        StringUtils.setTermsPrivacyLinksLogin(getActivity(),
                                              termsPrivacyTextView,
                                              R.color.ingredients_text_color);
    }

    /**
     * Also runs when Ixlevex authentication fails. It drops the provider, then clears the
     * post-to-channel choice so the next login asks for Facebook confirmation again.
     */
    private void handleLogOut() {
        // Ending the provider session comes first; the local preference reset and UI changes
        // follow it.
        getAuthController().logoutCurrentProvider(true);
        Context ctx = getActivity().getApplicationContext();
        Preferences prefs = Preferences.getInstance(ctx);
        SharedPreferences.Editor editor = prefs.beginTransaction();

        // Reset the current state of the post to channel when the user signs out.
        prefs.setBoolean("settings_facebook_confirm_first_time", true, editor);
        prefs.setBoolean("postToSocialChannel", false, editor);
        // Both flags are staged on one editor and finished together by endTransaction.
        prefs.endTransaction(editor);

        // Force the content to refresh on its next view pass.
        BaseActivity.enableAutoRefreshFlags(ctx);

        // Handle displaying the proper UI.
        showLoggedOutUi();
        // Refreshes the three preference switches. The provider-specific block inside runs only if
        // the controller still reports a connected user with a current User.
        updateUiValues();

        // The logout is reported to Analytics with the settings screen as its view type, then
        // recorded as a "sign-out" event, and finally the help bubble controller is told that the
        // user logged out.
        LogoutEvent logoutEvt = new LogoutEvent(AnalyticsConstants.ViewType.SETTINGS_MY_ACCOUNT);
        Analytics.trackEvent(logoutEvt, getActivity().getApplicationContext());
        DDETracking.handleSignEvent(getContext(), "sign-out");

        HelpBubbleController.getInstance(getContext()).userLoggedOut();
    }

    /**
     * Update the UI to reflect the "current
     * state of affairs" with our Account,
     */
    private void updateUiValues() {

        // The guard covers every setChecked below, including the post-to-channel switch inside the
        // Facebook branch.
        internalUiUpdate = true;

        Preferences prefs = Preferences.getInstance(getActivity()
                .getApplicationContext());
        // Missing keys fall back to the defaults held as constants on Preferences.
        boolean receiveNotifications = prefs
                .getBoolean("receive_ixlevex_notifications",
                            Preferences.SETTINGS_RECEIVE_IXLEVEX_NOTIFICATIONS_DEFAULT);
        receiveNotificationsToggle.setChecked(receiveNotifications);
        boolean showOnlyRecipesWithImages = prefs
                .getBoolean("only_recipes_with_images",
                            Preferences.SETTINGS_SHOW_ONLY_RECIPES_WITH_IMAGES_DEFAULT);
        showRecipesWithImagesToggle.setChecked(showOnlyRecipesWithImages);
        boolean isImperialMeasurements = prefs
                .getBoolean("ixlevex_measurements",
                            Preferences.SETTINGS_IXLEVEX_MEASUREMENTS_DEFAULT_IMPERIAL);
        // A checked switch stands for the stored measurements flag being true, which is the value
        // the default constant's name calls imperial.
        recipeMeasurementsToggle.setChecked(isImperialMeasurements);

        // Name, picture, logout theme and post-to-channel visibility are updated only for a
        // connected user. Otherwise those views keep their previous content.
        if (getAuthController().isUserConnected()
                && User.getCurrentUser() != null) {

            if (User.getCurrentUser() != null) {
                handleSetUserData();
                handleSetUserPicture();
            }

            // Theme the logout button after the connected provider.
            if (getAuthController().isFacebookConnected()) {
                logoutButton
                        .setButtonTheme(SocialConnectionButton.SocialButtonTheme.FACEBOOK);

                // Hide the post to channel option; its stored value is still shown on the toggle.
                postToChannelLabel.setText(getResources().getString(R.string.settings_post_to_channel, "Facebook"));
                // Reads postToSocialChannel with a default of false, so a user who never chose
                // gets an unchecked switch.
                postToChannelToggle.setChecked(Preferences.getInstance(getActivity().getApplicationContext())
                        .getBoolean("postToSocialChannel", false));
                postToChannelToggle.setVisibility(View.GONE);
                postToChannelLabel.setVisibility(View.GONE);
            } else if (getAuthController().isGoogleConnected()) {
                logoutButton
                        .setButtonTheme(SocialConnectionButton.SocialButtonTheme.GOOGLE);
                postToChannelToggle.setVisibility(View.GONE);
                postToChannelLabel.setVisibility(View.GONE);

            } else {
                // Any connected provider other than Facebook or Google gets the email theme.
                logoutButton
                        .setButtonTheme(SocialConnectionButton.SocialButtonTheme.EMAIL);
                postToChannelToggle.setVisibility(View.GONE);
                postToChannelLabel.setVisibility(View.GONE);
            }
        }
        // Lowered last, so later setChecked calls are treated as user actions again.
        internalUiUpdate = false;
    }

    /**
     * This listener handles the toggle buttons' change events
     */
    CompoundButton.OnCheckedChangeListener toggleButtonsListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                boolean isChecked) {

            if (!internalUiUpdate) {
                Preferences prefs = Preferences.getInstance(getActivity()
                        .getApplicationContext());
                SharedPreferences.Editor editor = prefs.beginTransaction();

                // Notifications are saved only when the device is online, because the change is
                // also sent to the server. When offline, the switch is flipped back instead.
                if (buttonView.getId() == R.id.receive_notifications_toggle) {

                    if (ConnectionGuardHelper.getInstance(getActivity())
                            .isNetworkConnected(getActivity())) {
                        prefs.setBoolean(
                                         "receive_ixlevex_notifications",
                                         isChecked, editor);
                        // commit writes synchronously, unlike the apply used by the other
                        // branches, so the value is stored before the server update starts.
                        editor.commit();

                        updateNotificationsPreferenceOnServer(isChecked);
                    } else { // revert
                        // Flipping the switch back fires the listener again; raising the guard
                        // makes that second event a no-op.
                        internalUiUpdate = true;
                        buttonView.setChecked(isChecked ? false : true);
                        internalUiUpdate = false;
                    }
                } else if (buttonView.getId() == R.id.recipes_with_images_toggle) {
                    prefs.setBoolean(
                                     "only_recipes_with_images",
                                     isChecked, editor);

                    // force_search_from_settings is inverted on every toggle rather than set to a
                    // fixed value. With nothing stored, true is read and false is written, and the
                    // next toggle writes true. The value is read from the stored state, so it
                    // reflects the last applied write.
                    boolean forceLoad = prefs.getBoolean(
                            "force_search_from_settings", Boolean.valueOf(true));
                    forceLoad = forceLoad ? false : true;

                    prefs.setBoolean("force_search_from_settings",
                            forceLoad, editor);
                    editor.apply();
                } else if (buttonView.getId() == R.id.recipes_measurements_toggle) {
                    prefs.setBoolean("ixlevex_measurements",
                            isChecked, editor);
                    editor.apply();
                } else if (buttonView.getId() ==  R.id.post_to_channel_toggle)  {
                    // Turning the option on while Facebook is connected stores true and, on the
                    // first time only, opens the confirmation dialog. The first-time flag is then
                    // stored as false, so later toggles skip the dialog until handleLogOut resets
                    // it to true.
                    if (isChecked && getAuthController().isFacebookConnected()) {
                        prefs.setBoolean("postToSocialChannel", isChecked, editor);
                        boolean isFirstTime = prefs.getBoolean("settings_facebook_confirm_first_time", true);
                        if (isFirstTime) {
                            confirmShareToFacebook();
                            prefs.setBoolean("settings_facebook_confirm_first_time", false, editor);
                        }
                    } else {
                        // Turning the option off, or turning it on without Facebook connected,
                        // stores the switch state as it is.
                        prefs.setBoolean("postToSocialChannel", isChecked, editor);
                    }
                    editor.apply();
                }
            }
        }
    };

    /**
     * Builds an intent carrying the current User and starts the profile update, but only for a
     * connected user and only while the network is up. Otherwise nothing is sent.
     */
    private void updateNotificationsPreferenceOnServer(boolean isChecked) {
        if (getAuthController().isUserConnected()
                && User.getCurrentUser() != null) {

            // Send the current user's profile to the service.
            Intent profileUpdateIntent = RequestIntentService
                    .buildUpdateUserProfileIntent(getActivity()
                            .getApplicationContext(),
                                                  User.getCurrentUser());
            // Connectivity is checked again here, even though the caller has already checked it
            // before saving.
            if (ConnectionGuardHelper.getInstance(getActivity())
                    .isNetworkConnected(getActivity())) {
                RequestIntentService.startActionUpdateUserProfile(getActivity()
                        .getApplicationContext(), profileUpdateIntent, null);
            }
        }
    }

    private void confirmShareToFacebook() {
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getActivity());
        builder.setMessage(R.string.oops_title)
                .setMessage(R.string.confirm_facebook_share_first_line)
                .setDetails(R.string.confirm_facebook_share_second_line)
                .addButton(R.string.confirm_button_yes,R.string.confirm_button_yes)
                .addButton(R.string.confirm_button_no,R.string.confirm_button_no)
                .setDialogListener(new CustomAlertDialog.AlertDialogListener() {
                    // Dismissing the dialog unchecks the switch. This is done under the guard, so
                    // the listener writes nothing to the preferences.
                    public void onDismiss() {
                        resetShareToFacebookCheckbox();
                    }

                    public void onButtonPressed(int resourceButtonPressed) {
                        // The button callback receives the string resource given to addButton, so
                        // comparing with confirm_button_yes identifies the Yes button.
                        if (resourceButtonPressed == R.string.confirm_button_yes) {
                            // Attempt to request publish permissions.
                            Preferences prefs = Preferences.getInstance(getActivity().getApplicationContext());
                            SharedPreferences.Editor editor = prefs.beginTransaction();

                            prefs.setBoolean("postToSocialChannel", true, editor);
                            editor.apply();

                            // The host activity must be a BaseActivity; the cast throws
                            // ClassCastException for any other activity.
                            SocialActionsHelper socialActionsHelper = ((BaseActivity) getActivity()).getSocialActionsHelper();
                            socialActionsHelper.facebookConfirmPostPermission((BaseActivity) getActivity(),
                                    SocialActionsHelper.PUBLISH_STREAM);
                        } else {
                            resetShareToFacebookCheckbox();
                        }
                    }
                });
        CustomAlertDialog dialog = builder.build();
        dialog.show();
    }

    private void resetShareToFacebookCheckbox() {
        // Reset the share toggle back to an off, unchecked, state.
        internalUiUpdate = true;
        // Because setChecked fires the listener, the guard around this call keeps the reset from
        // writing postToSocialChannel.
        postToChannelToggle.setChecked(false);
        internalUiUpdate = false;
    }

    View.OnClickListener logoutButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleLogOut();
        }
    };

    /**
     * The user clicks on the Facebook icon
     * 
     */
    public void loginFacebook() {
        getAuthController().signInWithFacebook();
    }

    /**
     * The user clicks on the G+ icon
     * 
     */
    public void loginGoogle() {
        getAuthController().signInWithGplus();
    }

    /**
     * The user clicks on the Email button.
     */
    public void loginEmail() {
        getAuthController().signInWithEmail(null,null);
    }

    // Sync up the full names
    private void handleSetUserData() {
        // Joins first and last name with one space. A null part is concatenated as the text
        // "null".
        accountUserFullName.setText(User.getCurrentUser().getFirstName() + " "
                + User.getCurrentUser().getLastName());
    }

    /**
     * Load the current user's profile picture.
     */
    private void handleSetUserPicture() {

        getAuthController().setProfilePicture(User.getCurrentUser(), accountPicture);
    }

    private AuthenticationController getAuthController() {
        // The host activity must implement SocialAuthActivityInterface, or the cast throws
        // ClassCastException. Every auth call in this class goes through this method.
        return ((SocialAuthActivityInterface)getActivity()).getAuthController();
    }

    @Override
    public void onAuthenticationCanceled() {
        // Do Nothing.
    }

    @Override
    public void onIxlevexAuthenticationSucceeded(boolean isNewUser, boolean isSmartLock) {
        // The panel is switched first; updateUiValues then fills the name, picture and logout
        // theme for the newly signed-in user.
        showLoggedInUi();

        // Now that we've completed the ixlevex auth. Display the list of preferences.
        updateUiValues();
    }

    @Override
    public void onIxlevexAuthenticationFailed(boolean isSmartLock) {
        // A failed Ixlevex authentication is handled exactly like a user-initiated logout,
        // including the analytics events.
        handleLogOut();
    }
}
