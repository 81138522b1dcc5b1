/*
 * Runs a multi-step email sign-in and sign-up flow inside one activity by swapping fragments in a
 * single container. Each fragment reports back through a public callback on this activity, and
 * that callback picks the next step. Every swap goes through changeAuthFragment, which records the
 * active view type and emits page-view and prompt-view events, so later click and failure events
 * are tied to the step on screen. Email, password, user name, login type and active view type live
 * in fields that are written to and read back from saved instance state. The flow ends in
 * finishWithResultOk, which returns RESULT_OK with the login type, new-user flag and smart-lock
 * flag.
 */
package com.ixlevex.android.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.analytics.AuthTrackingHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.feature.auth.fragment.AddANameAuthFragment;
import com.ixlevex.android.feature.auth.fragment.EmailSubscriptionAuthFragment;
import com.ixlevex.android.fragments.BirthdayErrorAuthFragment;
import com.ixlevex.android.fragments.EmailAuthFragment;
import com.ixlevex.android.fragments.PasswordAuthFragment;
import com.ixlevex.android.model.IsRegisteredResponse;
import com.ixlevex.android.model.IsRegisteredResponse.ResponseCode;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants.ContextualScreenType;
import com.ixlevex.android.tracking.AnalyticsConstants.PromptAction;
import com.ixlevex.android.tracking.AnalyticsConstants.PromptType;
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.AuthFailEvent;
import com.ixlevex.android.tracking.data.model.PageViewEvent;
import com.ixlevex.android.tracking.data.model.PromptClickEvent;
import com.ixlevex.android.tracking.data.model.PromptViewEvent;
import com.ixlevex.android.tracking.data.model.crashlytics.ViewStartedEvent;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.util.Util;

import java.util.List;

public class EmailAuthActivity extends BaseSmartLockActivity {
    private static final String TAG = "EmailAuthActivity";

    /**
     * Keys shared with callers: EMAIL, PASSWORD and STARTED_FROM_CONNECT_SCREEN are read from the
     * starting intent, while LOGIN_TYPE, IS_NEW_USER, IS_SMART_LCOK and
     * IS_EMAIL_SUBSCRIPTIONS_HANDLED are written to the result intent.
     */
    public static final String IS_NEW_USER = "EmailAuthActivity_is_new_user";
    public static final String EMAIL = "email";
    public static final String IS_SMART_LCOK = "is_smart_lock";
    public static final String LOGIN_TYPE = "login_type";
    public static final String IS_EMAIL_SUBSCRIPTIONS_HANDLED = "email_prefs_handled";

    /**
     * USER_NAME, like EMAIL, PASSWORD and LOGIN_TYPE, is also used as a key in the saved instance
     * state bundle.
     */
    public static final String USER_NAME = "user_name";
    public static final String PASSWORD = "password";
    public static final String STARTED_FROM_CONNECT_SCREEN = "started_from_connect_screen";
    public static final String SHOULD_AUTO_LOGIN = "should_auto_login";
    public static final String RESTORE_CHECKBOX = "restore_checkbox";

    /**
     * Bundle key under which the active view type is saved and restored across recreation.
     */
    private final String ANALYTICS_ACTIVE_VIEW_TYPE_PARAM = "analyticsActiveViewTypeParam";

    private String email;
    private String password;
    private String userName;
    private boolean startedFromConnectScreen = false;
    /**
     * Starts as email authentication and is switched to a provider request code by loginFacebook,
     * loginGoogle or loginApple. It is reset to email by back navigation and the age-gate restart,
     * and is returned to the caller as LOGIN_TYPE.
     */
    private int loginType = ActivityRequestCodes.EMAIL_AUTHENTICATION;
    /**
     * Holds the step currently shown, as set by trackAndroidViewType. Prompt-click and auth-fail
     * events use it, and onResume checks it to recognise the bumper screen.
     */
    private ViewType analyticsActiveViewType = ViewType.EMAILFLOW_EMAIL;
    /**
     * Comes from the launching intent's extras and stays null when absent; prompt events only
     * carry it when it is non-null.
     */
    private ContextualScreenType contextualScreenType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The framework requires window features to be requested before any content is added, so
        // this call has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        YLog.debug(TAG, "onCreate()");

        Analytics.trackEvent(new ViewStartedEvent(getClass()));

        if (!IxlevexApp.getProvider().provideAppState().isTablet()) {
            // Phones are locked to portrait
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        setContentView(R.layout.email_auth_activity);

        if(getIntent().getExtras() != null){
            // If the extra is missing, get returns null and the field stays null.
            contextualScreenType = (ContextualScreenType) getIntent().getExtras().get("contextualScreenType");
        }
        setupUi(savedInstanceState, getIntent());

        // Credential hints are only requested on a fresh start with no email from the intent. The
        // null bundle check stops them being asked for again after recreation.
        if (savedInstanceState == null && TextUtils.isEmpty(email) && authHelper != null) {
            authHelper.requestHints();
        }
    }

    /**
     * Intent values overwrite the fields, and an absent extra sets the field to null. When both
     * email and password are present the flow opens directly on the password step; otherwise it
     * opens on the email step. With a non-null bundle no fragment is added, because the
     * FragmentManager restores the previous one.
     */
    private void setupUi(Bundle savedInstanceState, Intent intent) {
        YLog.debug(TAG, "setupUi()");
        if (intent != null) {
            startedFromConnectScreen = intent.getBooleanExtra(STARTED_FROM_CONNECT_SCREEN, false);
            email = intent.getStringExtra(EMAIL);
            password = intent.getStringExtra(PASSWORD);
        }

        if (savedInstanceState == null) {
            if (email != null && password != null) {
                changeAuthFragment(PasswordAuthFragment.newInstance(email, password, true),
                        ViewType.EMAILFLOW_EXISTINGPASSWORD);
            }
            else {
                changeAuthFragment(EmailAuthFragment.newInstance(email, false),
                        ViewType.EMAILFLOW_EMAIL);
            }
        }
    }

    /**
     * Analytics.activityOnStop pairs with the activityOnStart call in onStart.
     */
    @Override
    protected void onStop() {
        super.onStop();
        YLog.debug(TAG, "onStop()");
        Analytics.activityOnStop(this);

    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent analyticsEvent) {
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        YLog.debug(TAG, "onStart()");
        Analytics.activityOnStart(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        YLog.debug(TAG, "onNewIntent()");

        // Only the email field is updated, and only when the extra is present; the displayed
        // fragment does not change. updateUi is the path that rebuilds the step from an intent.
        final String emailIntent = intent.getStringExtra(EmailAuthActivity.EMAIL);
        if (emailIntent != null) {
            email = intent.getStringExtra(EmailAuthActivity.EMAIL);
        }
    }

    @Override
    public void onBackPressed() {
        YLog.debug(TAG, "onBackPressed()");

        // The back click is tracked before navigating, so it is attributed to the step being left.
        handlePromptClickEvent(PromptAction.BACK);

        // When this returns true, back handling ends here.
        if (!Util.removedWebviewFallbackFragment(this)) {
            // Every step is added with the tag TAG, so this lookup returns the step currently
            // shown.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG);
            boolean isAddANameFragment = fragment instanceof AddANameAuthFragment;

            //GDPR - If fragment is EmailSubscriptionAuthFragment, back button should take user to AddANameAuthFragment
            if (fragment instanceof EmailSubscriptionAuthFragment) {
                loginType = ActivityRequestCodes.EMAIL_AUTHENTICATION;
                changeAuthFragment(AddANameAuthFragment.newInstance(userName), ViewType.EMAILFLOW_FULLNAME);
            }
            else if (!(fragment instanceof PasswordAuthFragment) && !isAddANameFragment) {
                if (isTaskRoot()) {
                    startActivity(new Intent(this, ConnectScreenActivity.class));
                    finish();
                }
                else {
                    super.onBackPressed();
                }
            }
            else {
                //log out when leaving the add-a-name step
                if (isAddANameFragment) {
                    // The logout runs in the background and is not awaited. Its errors are only
                    // logged, and the email step is shown straight away.
                    IxlevexApp.getRepoProvider().provideUserLogoutUseCase().logoutAccount(null)
                             .subscribe(() -> AuthTrackingHelper.trackLogoutEvent(this), throwable -> YLog.error(TAG, "logoutAccount - onError: ", throwable));
                }
                // The password and add-a-name steps both return to the email step with the last
                // known email filled in.
                loginType = ActivityRequestCodes.EMAIL_AUTHENTICATION;
                changeAuthFragment(EmailAuthFragment.newInstance(email, true), ViewType.EMAILFLOW_EMAIL);
            }
        }
    }

    /**
     * IS_EMAIL_SUBSCRIPTIONS_HANDLED is always true here. The fade-out transition is applied after
     * finish so it animates this activity's exit.
     */
    private void finishWithResultOk(boolean isNewUser) {
        YLog.debug(TAG, "finishWithResultOk - newUser: "+isNewUser);
        Intent result = new Intent();
        result.putExtra(LOGIN_TYPE, loginType);
        result.putExtra(IS_NEW_USER, isNewUser);
        result.putExtra(IS_SMART_LCOK,  authHelper.isSmartLock());
        result.putExtra(IS_EMAIL_SUBSCRIPTIONS_HANDLED, true);
        setResult(RESULT_OK, result);
        finish();
        overridePendingTransition(0, R.anim.activity_fade_out_animation);
    }

    @Override
    protected void onResume() {
        super.onResume();
        YLog.debug(TAG, "onResume()");

        // The bumper screen closes itself once the email account is connected, returning isNewUser
        // false. That screen is reached through idIndex 0 in emailAuthFragmentResponse or through
        // openBumperScreen.
        if (authHelper != null && authHelper.isEmailConnected()
                && analyticsActiveViewType == ViewType.EMAILFLOW_BUMPERSCREEN) {
            finishWithResultOk(false);
        }
    }

    /**
     * Passing a null bundle makes setupUi always replace the current step using this intent.
     */
    public void updateUi(Intent intent){
        YLog.debug(TAG, "updateUi()");
        setupUi(null, intent);
    }

    /**
     * Tracking runs before the transaction. commitNowAllowingStateLoss runs synchronously, so a
     * findFragmentByTag right after it sees the new fragment, and it does not fail after state is
     * saved. A null viewType skips tracking and keeps the previous active type.
     */
    private void changeAuthFragment(Fragment fragment, ViewType viewType) {
        YLog.debug(TAG, "changeAuthFragment()");
        if (viewType != null) {
            trackAndroidViewType(viewType);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, TAG).commitNowAllowingStateLoss();
    }

    private void trackAndroidViewType(ViewType viewType) {
        // The active type is set first so that events sent after this point belong to the new
        // step.
        analyticsActiveViewType = viewType;
        PageViewEvent pageViewEvent = new PageViewEvent(viewType);
        addScreenParamsForTracking(pageViewEvent);
        Analytics.trackEvent(pageViewEvent);

        PromptViewEvent promptViewEvent = new PromptViewEvent(viewType);
        promptViewEvent.setSmartLock(authHelper.isSmartLock());
        promptViewEvent.setPromptType(PromptType.ONE_TRUE_FLOW);
        if (null != contextualScreenType) {
            promptViewEvent.setContextualScreenType(contextualScreenType);
        }
        Analytics.trackEvent(promptViewEvent);
    }

    /**
     * Precondition: when the response is a new user, the current fragment must be an
     * EmailAuthFragment, because it is cast without a check.
     */
    public void emailAuthFragmentResponse(IsRegisteredResponse response) {
        YLog.debug(TAG, "emailAuthFragmentResponse()");
        email = response.getEmail();
        ResponseCode responseCode = response.getResponseCode();
        ViewType viewType = ViewType.EMAILFLOW_EXISTINGPASSWORD;
        // The id index only counts for existing users; for any other response it stays -1 and
        // falls through to the default branch. Example: an existing user with idIndex 4 gives
        // EMAILFLOW_GOOGLE, and one with idIndex 3 gives EMAILFLOW_EXISTINGPASSWORD.
        int providerId = -1;
        //The provider id is only read for registered accounts
        if (response.getResponseCode() == ResponseCode.IsRegisteredExistingUser) {
            providerId = response.getIdIndex();
        }
        switch (providerId) {
            case 0:
                viewType = ViewType.EMAILFLOW_BUMPERSCREEN;
                break;
            case 2:
                viewType = ViewType.EMAILFLOW_FACEBOOK;
                break;
            case 4:
                viewType = ViewType.EMAILFLOW_GOOGLE;
                break;
            case 6:
                viewType = ViewType.EMAILFLOW_FACEBOOK;
                break;
            case 8:
                viewType = ViewType.EMAILFLOW_APPLE;
                break;
            case 10:
                viewType = ViewType.EMAILFLOW_FACEBOOK;
                break;
            case 12:
                viewType = ViewType.EMAILFLOW_GOOGLE;
                break;
            case 14:
                viewType = ViewType.EMAILFLOW_FACEBOOK;
                break;
            default:
                // A new user stays on the email fragment, which creates the account, and no step
                // change happens. Response codes not listed here keep EMAILFLOW_EXISTINGPASSWORD.
                switch (responseCode) {
                    case IsRegisteredNewUser:
                        ((EmailAuthFragment)getSupportFragmentManager().findFragmentByTag(TAG)).createNewAccount(email);

                        return;
                    case IsRegisteredExistingUser:
                        viewType = ViewType.EMAILFLOW_EXISTINGPASSWORD;
                        break;
                }
        }

        changeAuthFragment(PasswordAuthFragment.newInstance(response), viewType);
    }

    public void passwordAuthFragmentResponse(String password, boolean isNewAccount) {
        YLog.debug(TAG, "passwordAuthFragmentResponse()");
        // The password is kept so finishEmailAuthActivity can save it as a credential. For an
        // existing account this callback changes no step.
        this.password = password;
        if (isNewAccount) {
            changeAuthFragment(new AddANameAuthFragment(), ViewType.EMAILFLOW_FULLNAME);
        }
    }

    public void addANameAuthFragmentResponse(String name) {
        YLog.debug(TAG, "addANameAuthFragmentResponse()");
        // The name is only stored when the subscription step follows, so that back from that step
        // can rebuild AddANameAuthFragment with it. Otherwise the flow finishes as a new user.
        if(DataInjector.getRepoProvider().provideGdprRepo().isMustOptIntoEmail()) {
            userName = name;
            changeAuthFragment(new EmailSubscriptionAuthFragment(), ViewType.EMAILFLOW_GDPR);
        }else {
            finishEmailAuthActivity(true);

        }
    }

    /**
     * A birth date that fails the COPPA check ends the sign-up on the age-gate screen.
     */
    public void birthdayAuthFragmentResponse(Object birthdayDate) {
        YLog.debug(TAG, "birthdayAuthFragmentResponse()");
        changeAuthFragment(new BirthdayErrorAuthFragment(), ViewType.EMAILFLOW_AGEGATEDEACTIVATE);
    }

    /**
     * From the age-gate screen the flow starts over at the email step.
     */
    public void birthdayAuthFragmentErrorResponse() {
        YLog.debug(TAG, "birthdayAuthFragmentErrorResponse()");
        // loginType is reset in case a provider login had changed it.
        loginType = ActivityRequestCodes.EMAIL_AUTHENTICATION;
        changeAuthFragment(EmailAuthFragment.newInstance(email, true), ViewType.EMAILFLOW_EMAIL);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        YLog.debug(TAG, "onSaveInstanceState()");
        // These values are written back in onRestoreInstanceState.
        outState.putString(EMAIL, email);
        outState.putString(PASSWORD, password);
        outState.putString(USER_NAME, userName);
        outState.putBoolean(STARTED_FROM_CONNECT_SCREEN, startedFromConnectScreen);
        outState.putInt(LOGIN_TYPE, loginType);
        outState.putSerializable(ANALYTICS_ACTIVE_VIEW_TYPE_PARAM, analyticsActiveViewType);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        YLog.debug(TAG, "onRestoreInstanceState()");
        // This runs after onCreate, so these values overwrite whatever setupUi read from the
        // intent. It also runs before onResume, so the bumper check there sees the restored view
        // type.
        email = savedInstanceState.getString(EMAIL);
        password = savedInstanceState.getString(PASSWORD);
        userName = savedInstanceState.getString(USER_NAME);
        startedFromConnectScreen = savedInstanceState.getBoolean(STARTED_FROM_CONNECT_SCREEN);
        loginType = savedInstanceState.getInt(LOGIN_TYPE);
        analyticsActiveViewType = (ViewType) savedInstanceState.getSerializable(ANALYTICS_ACTIVE_VIEW_TYPE_PARAM);
    }

    /**
     * Each provider login notifies the popup listener if one is set, then sets loginType so the
     * result reports that provider. The click is tracked against the step currently shown.
     */
    public void loginFacebook() {
        YLog.debug(TAG, "loginFacebook()");
        if (authHelper.authPopupListener != null) {
            authHelper.authPopupListener.onFacebookLogin();
        }

        loginType = ActivityRequestCodes.FACEBOOK_AUTHENTICATION;
        handlePromptClickEvent(PromptAction.LOGIN_WITH_FACEBOOK);
    }

    public void loginGoogle() {
        YLog.debug(TAG, "loginGoogle()");
        if (authHelper.authPopupListener != null) {
            authHelper.authPopupListener.onGoogleLogin();
        }

        loginType = ActivityRequestCodes.GOOGLE_RC_SIGN_IN;
        handlePromptClickEvent(PromptAction.LOGIN_WITH_GOOGLE);
    }

    public void loginApple() {
        YLog.debug(TAG, "loginApple()");
        if (authHelper.authPopupListener != null) {
            authHelper.authPopupListener.onAppleLogin();
        }
        loginType = ActivityRequestCodes.APPLE_RC_SIGN_IN;
        handlePromptClickEvent(PromptAction.LOGIN_WITH_APPLE);
    }

    public void finishEmailAuthActivity(boolean isNewUser) {
        YLog.debug(TAG, "finishEmailAuthActivity - newUser: "+isNewUser);
        // When a password is known it is saved as a credential for the email. Without one, only a
        // new plain-email account triggers an account sync, which is not awaited before the
        // activity finishes.
        if (password != null) {
            authHelper.saveCredentialForEmail(email, password);
        }
        else {
            if (isNewUser && loginType == ActivityRequestCodes.EMAIL_AUTHENTICATION) {
                //sync account data for a new plain email account
                IxlevexApp.getRepoProvider().provideSyncAccountRepo().syncAccount()
                         .subscribe(() -> YLog.debug(TAG, "syncAccount onComplete"), throwable -> YLog.error(TAG, "syncAccount onError:",throwable));
            }
        }

        finishWithResultOk(isNewUser);
    }

    /**
     * Builds the same response that emailAuthFragmentResponse maps to the bumper screen (existing
     * user, idIndex 0) and shows it directly.
     */
    public void openBumperScreen() {
        YLog.debug(TAG, "openBumperScreen()");
        IsRegisteredResponse mockResponse = new IsRegisteredResponse();
        mockResponse.setIdIndex(0);
        mockResponse.setEmail(email);
        mockResponse.setResponseCode(ResponseCode.IsRegisteredExistingUser);
        changeAuthFragment(PasswordAuthFragment.newInstance(mockResponse), ViewType.EMAILFLOW_BUMPERSCREEN);
    }

    /**
     * Overload for clicks that carry no form data.
     */
    public void handlePromptClickEvent(PromptAction promptAction) {
        YLog.debug(TAG, "handlePromptClickEvent()");
        handlePromptClickEvent(promptAction, null, null);
    }

    public void handlePromptClickEvent(PromptAction promptAction, List<String> paramNames, List<String> paramValues) {
        YLog.debug(TAG, "handlePromptClickEvent()");
        PromptClickEvent promptClickEvent = new PromptClickEvent(analyticsActiveViewType);
        promptClickEvent.setSmartLock(authHelper.isSmartLock());
        promptClickEvent.setPromptAction(promptAction);

        // Form data is only attached when both lists are non-null and the same size; otherwise it
        // is dropped silently. Example: names [a, b] and values [x, y] give {"a":"x","b":"y"}.
        // With a repeated name, the later value replaces the earlier one.
        if (paramNames != null && paramValues != null && paramNames.size() == paramValues.size()) {
            JsonObject formData = new JsonObject();
            for (int i = 0; i < paramNames.size(); i++) {
                formData.addProperty(paramNames.get(i), paramValues.get(i));
            }

             promptClickEvent.setFormData(formData.toString());
        }

        if (null != contextualScreenType) {
            promptClickEvent.setContextualScreenType(contextualScreenType);
        }
        Analytics.trackEvent(promptClickEvent);
    }

    public boolean isStartedFromConnectScreen() {
        YLog.debug(TAG, "isStartedFromConnectScreen()");
        return startedFromConnectScreen;
    }


    @Override
    public void onIxlevexAuthenticationSucceeded(boolean isNewUser, boolean isSmartLock) {
        YLog.debug(TAG, "onIxlevexAuthenticationSucceeded - isNewUser: "+isNewUser+", isSmartLock: "+isSmartLock);
        // The isSmartLock argument is not used; the smart-lock flag in the result is read from
        // authHelper instead.
        finishEmailAuthActivity(isNewUser);
    }

    @Override
    public void onIxlevexAuthenticationFailed(boolean isSmartLock) {
        YLog.debug(TAG, "onIxlevexAuthenticationFailed()");
        // A failure is only tracked, and the flow stays on the current step.
        Analytics.trackEvent(new AuthFailEvent(analyticsActiveViewType, isSmartLock));
    }

    @Override
    public void onAuthenticationCanceled() {
        YLog.debug(TAG, "onAuthenticationCanceled()");
        // Cancelling still finishes with RESULT_OK and isNewUser false, after the same credential
        // or sync handling as a success.
        finishEmailAuthActivity(false);
    }
}
