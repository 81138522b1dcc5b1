package com.ixlevex.android.activities;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.analytics.AuthTrackingHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.service.ResultReceiver;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.PageViewEvent;
import com.ixlevex.android.tracking.data.model.PromptViewEvent;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.util.UiNetworkErrorHelper;

/**
 * Opens with a login token in its intent. With nobody signed in it logs in with the token straight
 * away. With a user signed in it first offers to sign out and log in with the token instead. The
 * saved-state keys below keep the shown layout across recreation.
 */
public class LoginWithTokenActivity extends BaseSmartLockActivity implements RequestResultReceiver.Receiver {

    private static final String TAG = "LoginWithTokenActivity";

    //  Token key that allow us to extract the token value from an Intent.
    public static final String TOKEN_KEY = "TOKEN_KEY";

    //  Key used to keep the layout that gets initialized in onCreate between different life
    //  cycles of this activity, for example in case the device rotates, so the same layout gets
    //  displayed to the user.
    public static final String INITIAL_LOADED_SCREEN = "INITIAL_LOADED_SCREEN";

    //  Key used to keep the layout that is currently loaded, between different life cycles of this
    //  activity, for example in case the device rotates, so the same layout gets displayed to
    //  the user.
    public static final String CURRENT_LOADED_SCREEN = "CURRENT_LOADED_SCREEN";

    // Contain a reference to a receiver implementation that is used to receive the result from
    // the server that checks whether the received token from the email is valid or not.
    public RequestResultReceiver mReceiver;

    //  Keep the Id of the layout that was loaded in onCreate.
    private Integer initialLoadedScreen = null;

    //  Keep the Id of the current layout that is loaded.
    private Integer currentLoadedScreen = null;

    //  Keeps the email token from the link.
    private String tempToken;

    //  Contain the users email for the succes login UI message.
    private TextView userEmailTitle;

    //  Contain the forkKnife icon that gets displayed on the succesfull UI.
    private View forkKnifeImage;

    //  Contains the Okay button from the succesfull login UI.
    private View okayButton;

    //  Contains the buttons layout on the already logged UI.
    private View buttonsLayout;

    //  Contains the animated view that is used to show a loading animation.
    private ImageView potLoading;

    //  Contains the loading animation drawable.
    private AnimationDrawable loadingAnimation;

    //  Used to check if a user is logged in.
    private AccountRepo accountRepo;

    //  Stores and removes the temporary login token.
    private AuthRepo authRepo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the token handling below, which uses authRepo.
        inject();

        // initialize email token received in intent bundle
        if (getIntent() != null && getIntent().getStringExtra(TOKEN_KEY) != null) {
            tempToken = getIntent().getStringExtra(TOKEN_KEY);
            // The token stays stored in authRepo until finish removes it.
            authRepo.setTempLoginToken(tempToken);
        }

        // Every creation gets a fresh receiver, so a request started by an earlier instance does
        // not report here. The restore branch below sends the login again for that reason.
        mReceiver = new RequestResultReceiver(new Handler());

        //  Restore the loaded screens after the activity was recreated.
        if (savedInstanceState != null) {
            // getInt returns 0 for a missing key. After any restore, initialLoadedScreen is
            // therefore non-null and the first-launch branch is skipped.
            initialLoadedScreen = savedInstanceState.getInt(INITIAL_LOADED_SCREEN);
            currentLoadedScreen = savedInstanceState.getInt(CURRENT_LOADED_SCREEN);
        }


        //  If there is no initial screen that is saved display the corresponding screen
        //  based on wherever there is a user logged in or not.
        if (initialLoadedScreen == null) {
            // if user is not logged in then start login
            if (accountRepo.getCurrentUser() == null) {
                initialLoadedScreen = R.layout.succes_login_token_activity;
                setupUINotLoggedIn();
                // The layout must be set up first, because startLogin shows the pot animation that
                // setupUINotLoggedIn creates.
                startLogin();
            } else {
                // ask user if he wants to log himself out and relogin with the email token present
                initialLoadedScreen = R.layout.already_logged_token_activity;
                setupUILoggedIn();
            }
        } else {
        //  There is a saved initial screen
            //  Display the not logged UI.
            if (currentLoadedScreen == R.layout.succes_login_token_activity) {
                setupUINotLoggedIn();
                //  There is no current user logged in.
                if (accountRepo.getCurrentUser() == null) {
                    // onRestoreInstanceState runs after onCreate, so this request uses the token
                    // from the intent, which is kept across recreation.
                    startLogin();
                } else {
                    // A user already exists, so the earlier login finished before recreation and
                    // its result is shown directly.
                    loggingSucces();
                }
            } else if (accountRepo.getCurrentUser() == null) {
                //  The logout finished before recreation, so the login is sent again on the
                //  not logged UI.
                setupUINotLoggedIn();
                startLogin();
            } else {
                //  Display the logged in UI.
                setupUILoggedIn();
            }
        }
    }

    @Override
    protected void inject() {
        super.inject();

        accountRepo = DataInjector.getRepoProvider().provideAccountRepo();
        authRepo = DataInjector.getRepoProvider().provideAuthRepo();
    }

    private void setupUINotLoggedIn() {
        // Set first so that onSaveInstanceState brings back this screen after recreation.
        currentLoadedScreen = R.layout.succes_login_token_activity;

        trackAndroidViewType(AnalyticsConstants.ViewType.EMAILFLOW_SUCCESSFULLOGIN);

        setContentView(currentLoadedScreen);

        //  Initialize all the views that are on the succesful log in UI.
        forkKnifeImage = findViewById(R.id.fork_knife_image);
        userEmailTitle = (TextView) findViewById(R.id.user_email_title);
        okayButton = findViewById(R.id.okay_button);

        // Coming from the switch-accounts screen, home is opened in a fresh task. Otherwise the
        // screen just closes.
        okayButton.setOnClickListener(v -> {
            if (initialLoadedScreen == R.layout.already_logged_token_activity) {
                goToHomePage();
            }
            finish();
        });

        potLoading = (ImageView) findViewById(R.id.pot_animation);
        potLoading.setBackgroundResource(R.drawable.pot_animation);
        loadingAnimation = (AnimationDrawable) potLoading.getBackground();
    }

    /**
     * Precondition: a setupUI method has run, since loadingStarted uses potLoading and
     * loadingAnimation.
     */
    private void startLogin() {
        loadingStarted();
        RequestIntentService.startActionGetIxlevexLoginToken(this, tempToken, mReceiver);
    }

    /**
     * Requires a signed-in user and the success layout's views. It is only reached after
     * setupUINotLoggedIn.
     */
    private void loggingSucces() {
        userEmailTitle.setText(String.format(getString(R.string.succes_login_token_title),
                accountRepo.getCurrentUser().getEmail()));

        forkKnifeImage.setVisibility(View.VISIBLE);
        userEmailTitle.setVisibility(View.VISIBLE);
        okayButton.setVisibility(View.VISIBLE);
    }

    private void setupUILoggedIn() {
        currentLoadedScreen = R.layout.already_logged_token_activity;

        trackAndroidViewType(AnalyticsConstants.ViewType.EMAILFLOW_SWITCHACCOUNTS);

        setContentView(currentLoadedScreen);

        //  Initialize the elements from the Logged in UI.
        forkKnifeImage = findViewById(R.id.fork_knife_image);
        userEmailTitle = (TextView) findViewById(R.id.user_email_title);

        // getCurrentUser must be non-null here. This screen is chosen only when a user is signed
        // in.
        userEmailTitle.setText(String.format(getString(R.string.already_logged_token_title),
                accountRepo.getCurrentUser().getEmail()));

        buttonsLayout = findViewById(R.id.buttons_layout);

        findViewById(R.id.continue_button).setOnClickListener(v -> logoutAndLogin());

        findViewById(R.id.cancel_button).setOnClickListener(v -> finish());

        potLoading = (ImageView) findViewById(R.id.pot_animation);
        potLoading.setBackgroundResource(R.drawable.pot_animation);
        loadingAnimation = (AnimationDrawable) potLoading.getBackground();
    }

    private void logoutAndLogin() {
        // Login starts only after logout completes. On error the failure is only logged and the
        // switch-accounts screen stays up.
        IxlevexApp.getRepoProvider().provideUserLogoutUseCase().logoutAccount(authHelper)
            .subscribe(() -> {
                AuthTrackingHelper.trackLogoutEvent(this);
                startLoginUI();
                startLogin();
            }, e -> YLog.error(TAG, "logout - onError ", e));
    }

    /**
     * Keeps the already-logged layout but hides its content, leaving only the loading animation.
     * buttonsLayout exists only on that layout.
     */
    private void startLoginUI() {
        forkKnifeImage.setVisibility(View.GONE);
        userEmailTitle.setVisibility(View.GONE);
        buttonsLayout.setVisibility(View.GONE);
    }

    public void loadingStarted() {
        potLoading.setVisibility(View.VISIBLE);
        loadingAnimation.start();
    }

    public void loadingFinished() {
        potLoading.setVisibility(View.GONE);
        loadingAnimation.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Results reach this activity only between onResume and onPause, which detaches it.
        mReceiver.setReceiver(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mReceiver != null) {
            mReceiver.setReceiver(null);
        }
    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent event) {
        YAnalyticsHelper.addAnalyticsScreenParams(event);
    }

    @Override
    public void finish() {
        super.finish();
        // Every close that goes through finish drops the stored token. This covers the cancel
        // button, the okay button and the failure path.
        authRepo.removeTempLoginToken();
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        int typeResult = resultData.getInt("typeResult");
        int status = resultData.getInt("status");
        // The animation stops for every result, including result types this screen ignores.
        loadingFinished();
        //  5 is the login token request, status 0 is success and 1 is failure.
        if (typeResult == 5) {
            if (status == 0) {
                // Reinflates the success layout. After a switch-accounts login the current views
                // belong to the already-logged layout, which has no okay button for loggingSucces.
                setupUINotLoggedIn();
                loggingSucces();
            } else if (status == 1) {
                // On failure, the callback sends the user home and closes this screen.
                UiNetworkErrorHelper.handleNetworkResult(this, resultData, new ResultReceiver(null) {
                    @Override
                    protected void onReceiveResult(int resultCode, Bundle resultData) {
                        LoginWithTokenActivity.this.goToHomePage();
                        LoginWithTokenActivity.this.finish();
                    }
                });
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(TOKEN_KEY, tempToken);
        // Both screens are set on every onCreate path, so these unboxings never see null.
        outState.putInt(INITIAL_LOADED_SCREEN, initialLoadedScreen);
        outState.putInt(CURRENT_LOADED_SCREEN, currentLoadedScreen);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        tempToken = savedInstanceState.getString(TOKEN_KEY);
    }

    private void goToHomePage() {
        //  Start the home screen in a new task, clearing the existing one.
        Intent homeIntent = new Intent(this, BottomNavActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(homeIntent);
    }

    /**
     * Each screen setup sends a page view and a prompt view with the same view type, so a
     * recreated screen is tracked again.
     */
    private void trackAndroidViewType(AnalyticsConstants.ViewType loginViewType) {
        PageViewEvent event = new PageViewEvent(loginViewType);
        addScreenParamsForTracking(event);
        Analytics.trackEvent(event);

        PromptViewEvent promptViewEvent = new PromptViewEvent(loginViewType);
        promptViewEvent.setSmartLock(authHelper.isSmartLock());
        promptViewEvent.setPromptType(AnalyticsConstants.PromptType.ONE_TRUE_FLOW);
        Analytics.trackEvent(promptViewEvent);
    }
}
