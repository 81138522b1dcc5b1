/*
 * Runs the sign-in screen. Button taps from the hosted AuthDialogRegLightFragment are forwarded to
 * authHelper.authPopupListener, and results from the sign-in activities come back through
 * onActivityResult into the view model and auth tracking. When the view model emits its finish
 * event, or the user is already connected, finishAuth closes the screen. The appWasPaused flag,
 * kept across recreation, makes onResume send an app-open event only when the screen returns from
 * the background. A launch carrying the thermometer deeplink extra hides the back button and ends
 * by starting BottomNavActivity instead of returning a result.
 */
package com.ixlevex.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.analytics.AuthTrackingHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.feature.auth.model.ConnectScreenViewModel;
import com.ixlevex.android.feature.auth.model.factory.ConnectVMFactory;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.feature.social.AuthActionListener;
import com.ixlevex.android.fragments.AuthDialogRegLightFragment;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.AppOpenEvent;
import com.ixlevex.android.tracking.data.model.AuthFailEvent;
import com.ixlevex.android.tracking.data.model.PageViewEvent;
import com.ixlevex.android.tracking.data.model.crashlytics.ViewStartedEvent;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;

public class ConnectScreenActivity extends BaseSmartLockActivity implements AuthActionListener {
    private static final String TAG = ConnectScreenActivity.class.getSimpleName();

    public static final String CONTEXTUAL_SCREEN_TYPE = "contextualScreenType";

    /**
     * Used twice. Its presence in the launch extras selects the welcome view type, and finishAuth
     * returns it in the result intent with the view model's new-user flag.
     */
    public static final String IS_NEW_USER = "ConnectScreenActivity_isNewUser";

    public static final String BRANCH_DEEPLINK_DATA = "branchDeeplinkData";

    /**
     * Set to true on the thermometer welcome intent that connectSmartThermo fires.
     */
    public static final String SKIP_CONNECT_SCREEN_KEY = "skipConnectScreen";

    /**
     * Stays null unless the launch intent carries IS_NEW_USER; it is passed to login tracking as
     * it is.
     */
    private AnalyticsConstants.ContextualScreenType contextualScreenType;

    // saved state key telling whether the app has been paused during this session
    private static final String APP_WAS_PAUSED_KEY = "appWasPaused";

    /**
     * Becomes true in onPause and false again in the non-finishing branch of onResume. It starts
     * false, so the first resume after launch sends no app-open event.
     */
    private boolean appWasPaused = false;

    /**
     * Decides both whether the back button shows and how finishAuth leaves the screen. It is only
     * true when the launch intent had extras.
     */
    private boolean hasThermometerExtra = false;

    private ConnectScreenViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Analytics.trackEvent(new ViewStartedEvent(this.getClass()));

        viewModel = new ViewModelProvider(this, new ConnectVMFactory())
                .get(ConnectScreenViewModel.class);

        // Registers the finish observer before anything else can make the view model emit.
        bind();

        setAnalyticsActiveViewType(AnalyticsConstants.ViewType.CONNECT);

        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {

                if (extras.containsKey(IS_NEW_USER)) {
                    setAnalyticsActiveViewType(AnalyticsConstants.ViewType.WELCOME_SPLASH);
                    boolean isNewUser = extras.getBoolean(IS_NEW_USER);
                    // True maps to ONBOARDING_NEW_USER and false to EXISTING_USER; when the key is
                    // absent, the type stays CONNECT and the context stays null.
                    contextualScreenType = isNewUser ? AnalyticsConstants.ContextualScreenType.ONBOARDING_NEW_USER : AnalyticsConstants.ContextualScreenType.EXISTING_USER;
                }

                hasThermometerExtra = getIntent().hasExtra("open_thermo_deeplink");
            }
        }


        //Disable the orientation change for phone
        if (!IxlevexApp.getProvider().provideAppState().isTablet()) {
            // Phones are locked to portrait, while tablets keep their default orientation
            // handling.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        // Set view and register for activity callbacks
        setContentView(R.layout.connect_screen_activity);

        ((AuthDialogRegLightFragment) getSupportFragmentManager()
                .findFragmentById(R.id.auth_fragment))
                .setListener(this);

        // Recover appWasPaused value
        if (savedInstanceState != null) {
            appWasPaused = savedInstanceState.getBoolean(APP_WAS_PAUSED_KEY, false);
        }

        // The back button is shown only without the thermometer extra, and its event goes through
        // the normal onBackPressed path.
        viewModel.getHasBackButton().set(!hasThermometerExtra);
        viewModel.getBackEvent().observe(this, (v) -> this.onBackPressed());

        // Runs on every onCreate, including after recreation, using the view type chosen above.
        trackPageView();
    }

    private void bind() {
        viewModel.getFinishAuth().observe(this, (value) -> finishAuth());
    }

    /**
     * Returns a constant false; handleAppOpenEvent reads the tablet flag from stateProvider
     * instead.
     */
    public boolean isTablet() {
        return false;
    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent analyticsEvent) {
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // An already connected user on a root task skips the screen entirely. Otherwise any
        // pending app-open event is sent and then the flag is cleared, so one return from the
        // background gives exactly one event: pause sets true, resume sends and resets to false.
        if (authHelper != null && authHelper.isUserConnected() && isTaskRoot()) {
            finishAuth();
        } else {
            handleAppOpenEvent(AnalyticsConstants.AppOpenMethod.Direct, getIntent());
            appWasPaused = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        appWasPaused = true;
    }

    private void handleAppOpenEvent(AnalyticsConstants.AppOpenMethod appOpenMethod, Intent intent) {
        // The open type is always "Entering Foreground". Each optional detail is copied only if
        // its extra key is present in the intent.
        if (appWasPaused) {
            YLog.debug(TAG, "Triggering AppOpenEvent!");
            AppOpenEvent event = new AppOpenEvent(getAnalyticsActiveViewType());
            event.setConnected(viewModel.isConnected());
            event.setTablet(stateProvider.isTablet());
            event.setOpenMethod(appOpenMethod);

            event.setOpenType("Entering Foreground");

            if (intent != null) {

                if (intent.hasExtra("Referrer to App Open")) {
                    // The cast requires this extra to hold an AppOpenEvent.ReferrerToOpen; any
                    // other serializable type throws ClassCastException.
                    AppOpenEvent.ReferrerToOpen referrer = (AppOpenEvent.ReferrerToOpen) intent.getSerializableExtra("Referrer to App Open");
                    event.setReferrerToOpen(referrer);
                }

                if (intent.hasExtra("Deeplink URL")) {
                    event.setDeeplinkUrl(intent.getStringExtra("Deeplink URL"));
                }

                if (intent.hasExtra("Deeplink Referrer")) {
                    event.setDeeplinkReferrer(intent.getStringExtra("Deeplink Referrer"));
                }

                if (intent.hasExtra("Notification Type")) {
                    event.setNotificationType((AnalyticsConstants.NotificationType) intent.getSerializableExtra("Notification Type"));
                }
            }

            addScreenParamsForTracking(event);
            Analytics.trackEvent(event);
        }
    }

    private void trackPageView() {
        PageViewEvent pageViewEvent = new PageViewEvent(getAnalyticsActiveViewType());
        addScreenParamsForTracking(pageViewEvent);
        Analytics.trackEvent(pageViewEvent);
    }

    /*
    * Login buttons actions
    */

    /* Facebook Actions */
    @Override
    public void onFacebookLogin() {
        YLog.debug(TAG, "onFacebookLogin()");
        if (authHelper.authPopupListener != null) {
            YLog.debug(TAG, "onFacebookLogin: listener.onFacebookLogin()");
            authHelper.authPopupListener.onFacebookLogin();
        }
    }

    /*Google Actions*/
    @Override
    public void onGoogleLogin() {
        YLog.debug(TAG, "onGoogleLogin()");
        if (authHelper.authPopupListener != null) {
            authHelper.authPopupListener.onGoogleLogin();
        }
    }

    /*Apple actions*/
    @Override
    public void onAppleLogin() {
        YLog.debug(TAG, "onAppleLogin()");
        if (authHelper.authPopupListener != null) {
            authHelper.authPopupListener.onAppleLogin();
        }
    }

    /* Email & Password */
    @Override
    public void onEmailLogin() {
        YLog.debug(TAG, "onEmailLogin()");
        if (authHelper.authPopupListener != null) {
            authHelper.authPopupListener.onEmailLogin();
        }
    }

    /* Thermometer action */

    @Override
    public void onConnectSmartThermo() {
        YLog.debug(TAG, "onConnectSmartThermo()");
        connectSmartThermo();
    }

    @Override
    public void onDismiss(boolean fromReconnect) {
        YLog.debug(TAG, "onDismiss()");

        finishAuth();
    }


    /*
    * Result action listeners
    */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {

            // A missing "login_type" reads as -1, and the view model still receives it. Only a
            // status other than -1 and other than EMAIL_AUTHENTICATION (1003) goes down the
            // success path. For example, 1010 succeeds with the new-user and smart-lock flags
            // defaulting to false when absent.
            int authStatus = data.getIntExtra("login_type", -1);

            viewModel.onAuthResult(authStatus);

            if (authStatus != -1 && authStatus != ActivityRequestCodes.EMAIL_AUTHENTICATION) {
                onIxlevexAuthenticationSucceeded(data.getBooleanExtra("EmailAuthActivity_is_new_user", false), data.getBooleanExtra("is_smart_lock", false));
            }
        }
    }


    @Override
    public void onIxlevexAuthenticationSucceeded(boolean isNewUser, boolean isSmartLock) {
        YLog.debug(TAG, "onIxlevexAuthenticationSucceeded - isNewUser: " + isNewUser + ", isSmartLock: " + isSmartLock);
        handleAuthSuccess(isNewUser, isSmartLock);
    }

    private void handleAuthSuccess(boolean isNewUser, boolean isSmartLock) {
        // The view model is updated first, and then the login is tracked with the context and view
        // type captured in onCreate.
        viewModel.handleAuthSuccess(isNewUser);
        AuthTrackingHelper.trackOnLogin(isNewUser,
                this,
                isSmartLock,
                contextualScreenType,
                getAnalyticsActiveViewType());
    }

    @Override
    public void onIxlevexAuthenticationFailed(boolean isSmartLock) {
        YLog.debug(TAG, "onIxlevexAuthenticationFailed()");
        // The failure is tracked before the view model is told, with the smart-lock flag passed
        // through.
        Analytics.trackEvent(new AuthFailEvent(getAnalyticsActiveViewType(), isSmartLock));
        viewModel.onAuthFailed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (outState != null) {
            outState.putBoolean(APP_WAS_PAUSED_KEY, appWasPaused);
        }
    }


    /*
    * Action methods
    */

    private void connectSmartThermo() {
        // Opens the thermometer welcome screen by URI, limited to this app's package. NEW_TASK |
        // CLEAR_TASK replaces the current task, and finish() also ends this screen.
        Intent bluetoothIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("ixlevex://connectedkitchen/thermometer/welcome"));
        bluetoothIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        bluetoothIntent.setPackage(this.getPackageName());
        bluetoothIntent.putExtra(SKIP_CONNECT_SCREEN_KEY, true);
        startActivity(bluetoothIntent);
        finish();
    }

    private void finishAuth() {
        // The thermometer route sets no result; only the normal route returns RESULT_OK with the
        // new-user flag.
        if (hasThermometerExtra) {
            startHomeWithThermometerExtras();
        } else {
            Intent result = new Intent().putExtra(IS_NEW_USER, viewModel.isNewUser());
            setResult(Activity.RESULT_OK, result);
        }

        finish();
        // The fade is applied right after finish so the closing transition uses it instead of the
        // default.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void startHomeWithThermometerExtras() {
        Intent i = new Intent(this, BottomNavActivity.class);
        // getExtras() is non-null here because hasThermometerExtra is only set when extras
        // existed. All launch extras are copied, including the thermometer key, and CLEAR_TOP
        // removes activities above an existing BottomNavActivity.
        i.putExtras(getIntent().getExtras());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
}
