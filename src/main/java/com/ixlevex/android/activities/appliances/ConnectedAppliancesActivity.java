/*
 * Connects the user's WHR appliance account to the app, either from typed credentials or from a
 * WHP deeplink that carries a refresh token, username and default SAID. onCreate builds the two
 * view models and the binding, and stores any deeplink extras in ConnectedAppliancesViewModel. It
 * then either moves straight on when the deeplink's user is already connected or shows
 * WHRDeeplinkDisclaimerDialog, whose cancel and continue callbacks drive the rest of the deeplink
 * path. Both login paths subscribe to view-model streams on the io scheduler and handle each
 * LoginCallResult on the main thread, while onReceiveResult passes service login outcomes to the
 * view model through updateLoginCallStatus. Successful logins record analytics and lead to the
 * congrats screen, and every login subscription is held in one CompositeDisposable that onDestroy
 * clears.
 */
package com.ixlevex.android.activities.appliances;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.activities.appliances.dialog.WHRDeeplinkDisclaimerDialog;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.iot.AWSIotManager;
import com.ixlevex.android.data.feature.iot.remote.model.AppliancesLocationsApiResult;
import com.ixlevex.android.data.feature.makemode.MakeModeLocalStore;
import com.ixlevex.android.databinding.ConnectedAppliancesActivityBinding;
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab;
import com.ixlevex.android.feature.makemode.model.ConnectedAppliancesVMFactory;
import com.ixlevex.android.feature.makemode.model.ConnectedAppliancesViewModel;
import com.ixlevex.android.feature.makemode.model.ConnectedAppliancesViewModel.LoginCallResult;
import com.ixlevex.android.feature.makemode.model.CookingBarVMFactory;
import com.ixlevex.android.feature.makemode.model.CookingBarViewModel;
import com.ixlevex.android.feature.recipe.MakeModeFlags;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.MakeModeEvent;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.util.NavigateUtil;
import com.ixlevex.android.util.UiNetworkErrorHelper;
import com.ixlevex.android.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

/**
 * Implements the disclaimer dialog's listener, so the dialog's cancel and continue choices call
 * performCancelAction and performContinueActions on this activity.
 */
public class ConnectedAppliancesActivity extends BaseActivity implements WHRDeeplinkDisclaimerDialog.OnValidateOptionListener {
    /**
     * Extra keys read in onCreate. Only the refresh-token key decides whether the deeplink path
     * runs. All three are removed from the launching intent once the disclaimer is answered, so
     * later reads of getIntent() in this instance no longer see them.
     */
    public static final String EXTRA_DEEPLINK_WHP_REFRESH_TOKEN = "deeplink_whp_refresh_token";
    public static final String EXTRA_DEEPLINK_WHP_USERNAME = "deeplink_whp_username";
    public static final String EXTRA_DEEPLINK_WHP_SAID = "deeplink_whp_said";

    /**
     * Search term used both in the search results URL and as the query when connecting ends
     * without a deeplink URI.
     */
    public static final String CONNECTED_RECIPES_SEARCH_QUERY = "connected";
    private static final String SPACE = " ";
    /**
     * Ties the change-user screen's result back to onActivityResult.
     */
    private static final int REQUEST_CODE_CHANGE_USER_ACTIVITY = 100;
    private static final String TAG = "ConnectedAppliancesActivity";

    /**
     * Dismissed by each login callback, by the isUserLoggedIn change callback and in onDestroy.
     */
    private ProgressDialog mProgressDialog;
    private ConnectedAppliancesViewModel mViewModel;
    private CookingBarViewModel mCookingBarViewModel;
    private ConnectedAppliancesActivityBinding mBinding;
    /**
     * Shows the connected username followed by a clickable link to sign in with another account,
     * and is rebuilt whenever the view model's username changes.
     */
    private TextView differentAccountLabelTv;
    /**
     * Holds every login subscription added through registerSubscription, so onDestroy can drop
     * them together.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setAnalyticsActiveViewType(AnalyticsConstants.ViewType.SETTINGS_CONNECT_APPLIANCES_TYPE);
        ConnectedAppliancesVMFactory factory = new ConnectedAppliancesVMFactory(getApplication());
        mViewModel = new ViewModelProvider(this, factory).get(ConnectedAppliancesViewModel.class);

        CookingBarVMFactory cookingBarVMFactory = new CookingBarVMFactory(this, getApplication());
        mCookingBarViewModel = new ViewModelProvider(this, cookingBarVMFactory).get(CookingBarViewModel.class);

        // The binding is created before setHandlers and setViewModel, so layout expressions can
        // reach this activity's click handlers and the view model's fields.
        mBinding = ConnectedAppliancesActivityBinding.inflate(getLayoutInflater(), null, false);
        setContentView(mBinding.getRoot());

        mBinding.setHandlers(this);
        mBinding.setViewModel(mViewModel);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setTitle(R.string.connected_appliances_login_call_in_progress);
        // Not cancelable, so the user cannot close it while a login stream is pending and only the
        // code can dismiss it.
        mProgressDialog.setCancelable(false);

        differentAccountLabelTv = (TextView) findViewById(R.id.differentAccountLabel);

        TextInputEditText editText = (TextInputEditText) findViewById(R.id.passwordTextInputEditText);
        // Pressing the keyboard's Go action on the password field runs the same validation and
        // login as the connect button. Other actions return false, so their default handling still
        // applies.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    onConnectButtonClick();
                    return true;
                }
                return false;
            }
        });

        // Needs mViewModel already assigned, because the label is formatted with the current
        // username.
        setDifferentTextLabelText();

        editText = (TextInputEditText) findViewById(R.id.passwordTextInputEditText);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    onConnectButtonClick();
                    return true;
                }
                return false;
            }
        });

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        // Username and SAID may be missing from the extras, and Bundle.getString then returns null
        // for them.
        if (extras != null && extras.containsKey(EXTRA_DEEPLINK_WHP_REFRESH_TOKEN)) {
            // Store the data from the WHP deeplink in the CA View Model
            String refreshToken = extras.getString(EXTRA_DEEPLINK_WHP_REFRESH_TOKEN);
            String username = extras.getString(EXTRA_DEEPLINK_WHP_USERNAME);
            String defaultSaid = extras.getString(EXTRA_DEEPLINK_WHP_SAID);
            Uri deeplinkUri = intent.getData();
            // Stored in the view model so the dialog callbacks, the connect button and
            // onActivityResult can all read the same deeplink values later.
            mViewModel.setDeeplinkUsername(username);
            mViewModel.setDeeplinkRefreshToken(refreshToken);
            mViewModel.setDeeplinkDefaultSaid(defaultSaid);
            mViewModel.setDeeplinkUri(deeplinkUri);

            // Check if the user is connected with the Whirlpool account specified in the deeplink
            if (username != null && mViewModel.isUserLoggedIn.get() && username.equals(mViewModel.username.get())) {
                // That call finishes the activity, but onCreate still runs initObservers below,
                // because finish only schedules the teardown.
                handleAlreadyLoggedInWithRequestedAccount(defaultSaid, deeplinkUri);
            }
            else if (getSupportFragmentManager().findFragmentByTag("WHRDeeplinkDisclaimerDialog") == null) {
                // Show the WHR Disclaimer Dialog if the user is either not logged in or logged in with a different WHR account
                WHRDeeplinkDisclaimerDialog dialogFragment = new WHRDeeplinkDisclaimerDialog();
                dialogFragment.show(getSupportFragmentManager(), "WHRDeeplinkDisclaimerDialog");
            }
        }

        initObservers();
    }

    /**
     * When a deeplink URI is stored, cancelling still opens that URI in the app with a null SAID,
     * so no appliance is saved, and the activity finishes. Without a URI the user stays on this
     * screen with the deeplink data cleared.
     */
    @Override
    public void performCancelAction() {
        // WHR Deeplink disclaimer cancelled. Reset the deeplink data from View Model and continue in the Connected Appliances flow
        Intent intent = getIntent();
        intent.removeExtra(EXTRA_DEEPLINK_WHP_REFRESH_TOKEN);
        intent.removeExtra(EXTRA_DEEPLINK_WHP_USERNAME);
        intent.removeExtra(EXTRA_DEEPLINK_WHP_SAID);

        if (mViewModel.getDeeplinkUri() != null) {
            handleAlreadyLoggedInWithRequestedAccount(null, mViewModel.getDeeplinkUri());
        }

        // The URI is read above before this reset, so clearing it earlier would skip that
        // navigation.
        mViewModel.setDeeplinkUsername(null);
        mViewModel.setDeeplinkRefreshToken(null);
        mViewModel.setDeeplinkDefaultSaid(null);
        mViewModel.setDeeplinkUri(null);
    }

    /**
     * Reads the stored deeplink values before stripping the extras, then branches. An empty token
     * only shows an error toast. A logged-in user with the same username goes straight to
     * congrats. A logged-in user with another username goes through the change-user screen, whose
     * answer arrives in onActivityResult. A logged-out user is logged in with the refresh token.
     */
    @Override
    public void performContinueActions() {
        String deeplinkUsername = mViewModel.getDeeplinkUsername();
        String deeplinkRefreshToken = mViewModel.getDeeplinkRefreshToken();
        String deeplinkDefaultSaid = mViewModel.getDeeplinkDefaultSaid();
        Uri deeplinkUri = mViewModel.getDeeplinkUri();

        Intent intent = getIntent();
        intent.removeExtra(EXTRA_DEEPLINK_WHP_REFRESH_TOKEN);
        intent.removeExtra(EXTRA_DEEPLINK_WHP_USERNAME);
        intent.removeExtra(EXTRA_DEEPLINK_WHP_SAID);

        // TextUtils.isEmpty treats both a null token and an empty one as missing.
        if (TextUtils.isEmpty(deeplinkRefreshToken)) {
            Toast.makeText(this, R.string.connected_appliances_deeplink_login_error, Toast.LENGTH_SHORT).show();
        }
        else {
            if (mViewModel.isUserLoggedIn.get()) {
                // The user was already logged in with the same or another Whirlpool account
                if (deeplinkUsername != null && deeplinkUsername.equals(mViewModel.username.get())) {
                    // The request was to log in with the same account when already logged in. Continue to the congrats screen
                    handleConnectedApplianceCongrats(deeplinkUsername, deeplinkDefaultSaid, deeplinkUri);
                }
                else {
                    // The request was to log in with a different account when already logged in. Open the 'Change account' dialog
                    Intent activityIntent = new Intent(this, ConnectedAppliancesChangeUserActivity.class);
                    // The change-user screen receives the current and the requested username. On
                    // RESULT_OK, onActivityResult logs in with the token still stored in the view
                    // model.
                    activityIntent.putExtra("extraCurrentUser", mViewModel.getCurrentUserName());
                    activityIntent.putExtra("isNewUser", deeplinkUsername);
                    startActivityForResult(activityIntent, REQUEST_CODE_CHANGE_USER_ACTIVITY);
                }
            }
            else {
                // The user wasn't logged in. Show the Connected Appliance login progress and connect with the WHP account from the deeplink data
                mProgressDialog.show();
                loginWithDeepLink(deeplinkUsername, deeplinkRefreshToken, deeplinkDefaultSaid, deeplinkUri);
            }
        }
    }

    /**
     * LinkMovementMethod lets the ClickableSpan in the text receive taps. Without it the link
     * would be drawn but would not respond.
     */
    private void setDifferentTextLabelText() {
        SpannableString spannableText = generateSpannableString();
        differentAccountLabelTv.setText(spannableText);
        differentAccountLabelTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds the label text, a space and the link text, and makes only the link part clickable.
     * Example: if the formatted label is 'Connected as user1.' (19 chars) and the link text is
     * 'Sign in', the full text has the space at index 19, and the span covers indexes 20 to 27.
     */
    private SpannableString generateSpannableString() {
        String text1 = String.format(getResources().getString(R.string.connected_appliances_different_account_label), mViewModel.username.get());
        String text2 = getResources().getString(R.string.connected_appliances_sign_in_with_another_account);

        String spacedText2 = SPACE + text2;

        String fullText = text1 + spacedText2;

        SpannableString spannableText = new SpannableString(fullText);

        // Drawn in teal without an underline. A tap calls the view model's onDisconnectButtonClick
        // rather than opening a URL.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                textPaint.setUnderlineText(false);
                textPaint.setColor(ContextCompat.getColor(ConnectedAppliancesActivity.this, R.color.teal));
            }

            @Override
            public void onClick(View widget) {
                mViewModel.onDisconnectButtonClick();
            }
        };
        int spanStart = fullText.indexOf(text2);
        spannableText.setSpan(clickableSpan, spanStart, spanStart + text2.length(), 0);

        return spannableText;
    }

    /**
     * Logs in with a deeplink refresh token and handles the LoginCallResult on the main thread. On
     * failure it either restores the username or disconnects, shows an error and tracks a failure
     * event. On success it tracks the login and opens congrats.
     */
    private void loginWithDeepLink(String username, String refreshToken, String defaultSaid, Uri deeplinkUri) {
        // Captured before connecting, because a successful login changes isUserLoggedIn. A true
        // value makes the success path report the earlier account as disconnected first.
        final boolean replacesLoggedInAccount = mViewModel.isUserLoggedIn.get();
        mProgressDialog.show();
        registerSubscription(mViewModel.connectFromDeepLink(username, refreshToken, mReceiver)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginCallResult -> {
                    mProgressDialog.dismiss();
                    // A null result is ignored, so the dialog is simply closed with no message or
                    // navigation.
                    if (loginCallResult != null) {
                        // Call status 1 means the login failed
                        if (loginCallResult.callStatus == 1) {
                            // If the deeplink gave no username, or one different from the view
                            // model's current username, the earlier WHP username is restored. If
                            // they match, the view model is disconnected instead.
                            if (username == null || !username.equals(mViewModel.username.get())) {
                                mViewModel.restoreWHPUsername();
                            }
                            else {
                                mViewModel.disconnect();
                            }
                            // A non-empty server message is shown as it is. Otherwise
                            // UiNetworkErrorHelper reports the failure from the raw result bundle.
                            if (!TextUtils.isEmpty(loginCallResult.errorMessage)) {
                                Toast.makeText(getApplication().getApplicationContext(), loginCallResult.errorMessage, Toast.LENGTH_LONG).show();
                            }
                            else {
                                UiNetworkErrorHelper.handleNetworkResult(ConnectedAppliancesActivity.this, loginCallResult.resultData);
                            }

                            trackLoginFail(AnalyticsConstants.WHRLoginFailureReason.INCORRECT_CREDENTIALS);
                        }
                        else {
                            // Log in successful
                            String resultUsername;
                            // Falls back to the view model's username when the deeplink carried
                            // none.
                            if (username != null) {
                                resultUsername = username;
                            }
                            else {
                                resultUsername = mViewModel.username.get();
                            }

                            // When another account was logged in, the disconnect event is sent
                            // before the login event.
                            if (replacesLoggedInAccount) {
                                trackWhrUserDisconnectedEvent(AnalyticsConstants.WHRDisconnectType.DIFFERENT_USER);
                            }
                            trackWhrUserLogin(resultUsername, AnalyticsConstants.WHRLoginMethod.APP_DEEPLINK);
                            handleConnectedApplianceCongrats(resultUsername, defaultSaid, deeplinkUri);
                        }
                    }
                }));
    }

    /**
     * Writes the selected appliance only for a non-empty SAID, so a null or empty deeplink SAID
     * leaves the previous selection in place.
     */
    private void saveDefaultSaid(String defaultSaid) {
        if (!TextUtils.isEmpty(defaultSaid)) {
            MakeModeLocalStore makeModeLocalStore = new MakeModeLocalStore();
            makeModeLocalStore.setSelectedApplianceId(defaultSaid);
        }
    }

    /**
     * Saves the SAID, then opens the congrats screen with the email as an extra and the deeplink
     * URI as its data. This activity is not finished here, so it stays on the back stack.
     */
    private void handleConnectedApplianceCongrats(String email, String defaultSaid, Uri deeplinkUri) {
        saveDefaultSaid(defaultSaid);
        Intent intent = new Intent(this, ConnectedAppliancesCongratsActivity.class);
        intent.putExtra("extraEmail", email);
        intent.setData(deeplinkUri);
        startActivity(intent);
    }

    /**
     * Saves the SAID, then either reopens the deeplink URI inside this app or opens the search tab
     * with connected recipes, and finishes in both cases. Example with no URI: the search tab gets
     * intentData set to IXLEVEX_SEARCH_RESULTS_URL followed by "q=connected", and query set to
     * "connected".
     */
    private void handleAlreadyLoggedInWithRequestedAccount(String defaultSaid, Uri deeplinkUri) {
        saveDefaultSaid(defaultSaid);

        if (deeplinkUri != null) {
            // Re-open the deeplink inside the app, skipping the auth guard and the connect screen
            Intent intent = new Intent(Intent.ACTION_VIEW, deeplinkUri);
            intent.putExtra("alreadyCalledAuthGuard", true);
            intent.putExtra("skipConnectScreen", true);
            // setPackage limits the VIEW intent to this app. overridePendingTransition(0, 0)
            // removes the switch animation, so the hop to the target screen is not visible.
            intent.setPackage(getPackageName());
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
        else {
            // With no deeplink, open the search tab with the connected recipes search
            ArrayMap<String, Serializable> params = new ArrayMap<String, Serializable>() {{
                put("intentData", RequestIntentService.IXLEVEX_SEARCH_RESULTS_URL + "q=" + CONNECTED_RECIPES_SEARCH_QUERY);
                put("noLoginAfterRecipeFetch", true);
                put("query", CONNECTED_RECIPES_SEARCH_QUERY);
                put("intentAction", Intent.ACTION_SEARCH);
            }};

            NavigateUtil.openBottomNavActivityAtTab(BottomNavTab.SEARCH, null, this, params);
        }

        finish();
    }

    /**
     * Adds the appliance count and the SAID list from the locally stored appliances only when that
     * result and its list exist. Otherwise the event carries just the email and the login method.
     */
    private void trackWhrUserLogin(String email, AnalyticsConstants.WHRLoginMethod whrLoginMethod) {
        MakeModeEvent event = new MakeModeEvent(AnalyticsConstants.EventType.EventWHRUserLogin, getAnalyticsActiveViewType());
        event.setEmail(email);
        event.setLoginMethod(whrLoginMethod);

        MakeModeLocalStore store = new MakeModeLocalStore();
        AppliancesLocationsApiResult apiResult = store.getUserAppliances();
        if (apiResult != null && apiResult.getAppliances() != null) {
            event.setNumberOfConnectedAppliances(apiResult.getAppliances().size());
            event.setWhrUserSaid(apiResult.getAppliancesSaidList());
        }

        Analytics.trackEvent(event);
    }

    private void trackLoginFail(AnalyticsConstants.WHRLoginFailureReason reason) {
        MakeModeEvent event = new MakeModeEvent(AnalyticsConstants.EventType.EventWHRUserLoginFail, getAnalyticsActiveViewType());
        event.setReason(reason);
        Analytics.trackEvent(event);
    }

    /**
     * Runs both validators before deciding, so username and password errors appear together
     * instead of stopping at the first. A validator result of 0 means no error; any other value is
     * the string resource shown on that field.
     */
    public void onConnectButtonClick() {
        boolean isLoginPossible = true;

        @StringRes int usernameError = mViewModel.validateUsernameWithError();
        if (usernameError != 0) {
            isLoginPossible = false;
            mBinding.userNameTextInput.setError(getString(usernameError));
        }

        @StringRes int passwordError = mViewModel.validatePasswordWithError();
        if (passwordError != 0) {
            isLoginPossible = false;
            mBinding.passwordTextInput.setError(getString(passwordError));
        }

        if (isLoginPossible) {
            mProgressDialog.show();
            registerSubscription(mViewModel.connect(mReceiver)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(loginCallResult -> {
                        mProgressDialog.dismiss();
                        // Call status 1 means the login failed
                        if (loginCallResult.callStatus == 1) {
                            if (!TextUtils.isEmpty(loginCallResult.errorMessage)) {
                                Toast.makeText(getApplication().getApplicationContext(),
                                        R.string.connected_appliances_login_invalid_credentials, Toast.LENGTH_LONG).show();
                            }
                            else {
                                UiNetworkErrorHelper.handleNetworkResult(ConnectedAppliancesActivity.this, loginCallResult.resultData);
                            }

                            trackLoginFail(AnalyticsConstants.WHRLoginFailureReason.INCORRECT_CREDENTIALS);
                        }
                        else {
                            // Log in successful
                            String username = mViewModel.username.get();
                            // Any deeplink SAID and URI still held in the view model are passed
                            // on, so a typed login started from a deeplink ends on the same
                            // congrats path.
                            String deeplinkDefaultSaid = mViewModel.getDeeplinkDefaultSaid();
                            Uri deeplinkUri = mViewModel.getDeeplinkUri();

                            // An empty field username falls back to the email of accountRepo's
                            // current user, when one exists.
                            if ((username == null || username.isEmpty()) && accountRepo.getCurrentUser() != null) {
                                username = accountRepo.getCurrentUser().getEmail();
                            }

                            trackWhrUserLogin(username, AnalyticsConstants.WHRLoginMethod.DIRECT_LOGIN);
                            handleConnectedApplianceCongrats(username, deeplinkDefaultSaid, deeplinkUri);
                        }
                    }));
        }
    }

    /**
     * Any change to isUserLoggedIn, in either direction, closes a visible progress dialog.
     */
    private Observable.OnPropertyChangedCallback mOnUserLoggedInPropertyChangeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    };

    /**
     * Rebuilds the different-account label so its text shows the new username.
     */
    private Observable.OnPropertyChangedCallback mOnUserNamePropertyChangeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setDifferentTextLabelText();
        }
    };

    /**
     * Callbacks are added in onStart and removed in onStop, so the view model, which can outlive
     * this activity, does not call into a stopped screen. Both pairs must stay matched.
     */
    @Override
    public void onStart() {
        super.onStart();
        mViewModel.isUserLoggedIn.addOnPropertyChangedCallback(mOnUserLoggedInPropertyChangeCallback);
        mViewModel.username.addOnPropertyChangedCallback(mOnUserNamePropertyChangeCallback);
    }

    @Override
    public void onStop() {
        mViewModel.isUserLoggedIn.removeOnPropertyChangedCallback(mOnUserLoggedInPropertyChangeCallback);
        mViewModel.username.removeOnPropertyChangedCallback(mOnUserNamePropertyChangeCallback);
        super.onStop();
    }

    /**
     * Sets the source view to CONNECT only when the event has none, so an earlier source is kept.
     */
    @Override
    public void addScreenParamsForTracking(AnalyticsEvent analyticsEvent) {
        if (analyticsEvent.getSourceView() == null) {
            analyticsEvent.setSourceView(AnalyticsConstants.ViewType.CONNECT.toString());
        }
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent);
    }

    /**
     * True shows the stop-cooking screen through baseNavigator. False disconnects at once.
     */
    private void initObservers() {
        mViewModel.shouldShowStopCooking.observe(this, shouldShowStopCooking -> {
            if (shouldShowStopCooking) {
                baseNavigator.showStopCooking();
            } else {
                disconnect();
            }
        });
    }

    /**
     * Besides the view model session, this also stops the shared AWSIotManager instance, tracks a
     * disconnect-button event and clears make-it notifications. onReceiveResult also calls it on
     * whichever instance of this activity is running.
     */
    public void disconnect() {
        mViewModel.disconnect();
        AWSIotManager.getInstance(getApplicationContext()).stop();
        trackWhrUserDisconnectedEvent(AnalyticsConstants.WHRDisconnectType.DISCONNECT_BUTTON);
        Util.clearMakeItNofitications(getApplicationContext());
    }

    private void trackWhrUserDisconnectedEvent(AnalyticsConstants.WHRDisconnectType disconnectType) {
        MakeModeEvent event = new MakeModeEvent(AnalyticsConstants.EventType.EventWHRUserDisconnected, getAnalyticsActiveViewType());
        event.setDisconnectType(disconnectType);
        Analytics.trackEvent(event);
    }

    public void onCloseButtonClick() {
        finish();
    }

    public void onLaunchWhirlpoolApplication() {
        Util.onLaunchWhirlpoolApplication(this, getAnalyticsActiveViewType());
    }

    /**
     * Only the change-user request is handled. On RESULT_OK with a stored token, it logs in with
     * the deeplink data. Without a token it shows an error, and like a non-OK result it falls back
     * to opening any stored deeplink URI, which finishes this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_CHANGE_USER_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {
                String username = mViewModel.getDeeplinkUsername();
                String refreshToken = mViewModel.getDeeplinkRefreshToken();
                String deeplinkDefaultSaid = mViewModel.getDeeplinkDefaultSaid();

                if (refreshToken != null) {
                    YLog.debug(TAG, "onActivityResult username = " + username);
                    // Takes the URI from the launching intent's data, the same source that
                    // onCreate copied into the view model.
                    loginWithDeepLink(username, refreshToken, deeplinkDefaultSaid, getIntent() != null ? getIntent().getData() : null);
                }
                else {
                    Toast.makeText(getApplication().getApplicationContext(),
                            R.string.connected_appliances_login_invalid_credentials, Toast.LENGTH_LONG).show();

                    if (mViewModel.getDeeplinkUri() != null) {
                        handleAlreadyLoggedInWithRequestedAccount(null, mViewModel.getDeeplinkUri());
                    }
                }
            }
            else if (mViewModel.getDeeplinkUri() != null) {
                handleAlreadyLoggedInWithRequestedAccount(null, mViewModel.getDeeplinkUri());
            }
        }
    }

    /**
     * Dispatches service results by typeResult, and status 0 counts as success in every case.
     * resultData is read without a null check, so it must be present.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);

        int typeResult = resultData.getInt("typeResult");
        int status = resultData.getInt("status");

        switch (typeResult) {
            // Make mode event details response
            case 42:
                MakeModeFlags makeModeFlags = resultData.getParcelable("make_mode_flags");
                // Without flags nothing else happens, and the cooking bar is not hidden either.
                if (makeModeFlags == null) {
                    break;
                }

                mCookingBarViewModel.hideCookingBar();

                // Example: with the flag count at 3 and the counter at 2, a status 0 result raises
                // the counter to 3 and the check below disconnects.
                if (status == 0) {
                    mViewModel.incrementConnectedCookingRecipesNo();
                }
                if (mViewModel.getConnectedCookingRecipesNo() == makeModeFlags.getConnectedCookingRecipesNo()) {
                    // Disconnect once the number of connected cooking recipes reaches the flagged count
                    Activity currentActivity = IxlevexApp.getCurrentRunningActivity();
                    if (currentActivity instanceof ConnectedAppliancesActivity) {
                        ConnectedAppliancesActivity connectedAppliancesActivity = (ConnectedAppliancesActivity) currentActivity;
                        connectedAppliancesActivity.disconnect();
                    }
                }
                break;
            // Account login response
            case 39: {
                // Success only marks the user as logged in. A failure is wrapped into a
                // LoginCallResult with status 1, the message and the whole bundle for the error
                // helper.
                if (status == 0) {
                    mViewModel.setUserLogged();
                }
                else {
                    String errorMessage = resultData.getString("errorMessage");
                    LoginCallResult loginResult = new LoginCallResult();
                    loginResult.callStatus = 1;
                    loginResult.errorMessage = errorMessage;
                    loginResult.resultData = resultData;
                    mViewModel.updateLoginCallStatus(loginResult);
                }
                break;
            }
            // Refresh token login response
            case 45: {
                // Unlike the account case, success here also produces a LoginCallResult, with
                // status 0, so the view model receives a result for both outcomes.
                LoginCallResult loginResult = new LoginCallResult();
                if (status == 0) {
                    loginResult.callStatus = 0;
                }
                else {
                    String errorMessage = resultData.getString("errorMessage");
                    loginResult.callStatus = 1;
                    loginResult.errorMessage = errorMessage;
                    loginResult.resultData = resultData;
                }
                mViewModel.updateLoginCallStatus(loginResult);
                break;
            }
        }
    }

    private void registerSubscription(Disposable subscription) {
        subscriptions.add(subscription);
    }

    @Override
    protected void onDestroy() {
        // Drops the login results that arrive after the screen is gone.
        subscriptions.clear();
        // A dialog still showing at destroy time is dismissed so it does not stay attached to the
        // finished window.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }
}
