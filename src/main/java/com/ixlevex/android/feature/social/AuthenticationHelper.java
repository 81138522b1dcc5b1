/*
 * Signs the user in to the app's backend through Facebook, Google, Apple, email or a Google Smart
 * Lock credential on behalf of a host activity, and relies on that activity forwarding its
 * lifecycle calls here. Each provider flow stores its token or data in AuthRepo, sets
 * currentAuthAction, and then calls authenticateOnIxlevex, which starts RequestIntentService with
 * mReceiver. The outcome returns in onReceiveResult, which clears the action and then either
 * continues to success (possibly through an email-preferences dialog) or shows an error and logs
 * the provider out. Registered AuthenticationCallbacks hear of success, failure, cancellation and
 * the reg-light popup being shown. Smart Lock flags and credentials are shared by the request,
 * save and resolution paths, and they survive recreation through the saved-instance bundle.
 */
package com.ixlevex.android.feature.social;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.auth.api.credentials.IdentityProviders;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResolvingResultCallbacks;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.ActivityRequestCodes;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.activities.ConnectScreenActivity;
import com.ixlevex.android.activities.EmailAuthActivity;
import com.ixlevex.android.activities.SplashActivity;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.CollectionRepo;
import com.ixlevex.android.data.GdprRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;
import com.ixlevex.android.data.feature.auth.AuthenticationCallbacks;
import com.ixlevex.android.data.feature.auth.AuthenticationController;
import com.ixlevex.android.data.feature.auth.SignInWithAppleConfiguration;
import com.ixlevex.android.data.local.ApiKeysLocalStore;
import com.ixlevex.android.data.remote.RequestQueueProvider;
import com.ixlevex.android.feature.auth.model.AppleResponseModel;
import com.ixlevex.android.feature.auth.service.SignInWithAppleCallback;
import com.ixlevex.android.feature.auth.service.SignInWithAppleService;
import com.ixlevex.android.feature.settings.dialog.EmailSubscriptionPreferencesDialogFragment;
import com.ixlevex.android.fragments.AlertFragment;
import com.ixlevex.android.fragments.AuthDialogFragment;
import com.ixlevex.android.fragments.AuthDialogRegLightFragment;
import com.ixlevex.android.fragments.NetworkOperationRunningOverlay;
import com.ixlevex.android.fragments.ReconnectDialogFragment;
import com.ixlevex.android.fragments.TosPrivacyAcceptDialogFragment;
import com.ixlevex.android.fragments.WebviewFallbackFragment;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.service.RequestResultReceiverBuilder;
import com.ixlevex.android.service.ResultReceiver;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.LoginVendorButtonClickEvent;
import com.ixlevex.android.tracking.data.model.LoginViewEvent;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.ui.CustomAlertDialog;
import com.ixlevex.android.util.ConnectionGuardHelper;
import com.ixlevex.android.util.UiNetworkErrorHelper;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

/**
 * This class have been created to gather all the methods for supporting the authentication processes for
 * Facebook/Google Plus.
 */
public class AuthenticationHelper<T extends AppCompatActivity>
        implements FacebookCallback<LoginResult>, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, AuthenticationController, RequestResultReceiver.Receiver {

    /**
     * Scope string passed to GoogleAuthUtil.getToken in GetGoogleTokenTask; the oauth2: prefix
     * followed by space-separated scopes is the form that call expects.
     */
    public static final String SCOPES = "oauth2:profile email";
    /**
     * Must stay constant: onCreate finds the existing holder by this tag, and a changed tag would
     * add a second holder after recreation.
     */
    private static final String FRAGMENT_STATE_TAG = "fragment:asyncTaskState";
    private static final String TAG = AuthenticationHelper.class.getSimpleName();
    /**
     * Used as the tag for every alert shown here: both Facebook error alerts and the Google
     * unknown-error alert. Showing any one of them therefore first dismisses whichever of them is
     * already present.
     */
    private static final String FACEBOOK_ALERT_TAG = "facebook:alert";
    /**
     * Receives GetGoogleTokenTask completion through the holder fragment. It is attached in
     * onResume and registerSafeAsyncTask, detached in onPause, and nulled in onDestroy.
     */
    protected SafeAsyncTaskHolder.TaskCallbacks asyncTaskCallbacks = new SafeAsyncTaskHolder.TaskCallbacks() {
        @Override
        public void onPostExecute(SafeAsyncTask task) {
            // Only GetGoogleTokenTask results are examined, but every finished task still reaches
            // clearSafeAsyncTask below.
            if (GetGoogleTokenTask.class.isInstance(task)) {
                GetGoogleTokenTask getGoogleTokenTask = (GetGoogleTokenTask) task;
                if (getGoogleTokenTask.encounteredException != null) {
                    // A recoverable error carries an intent that asks the user to grant access;
                    // its result comes back through onActivityResult with
                    // GOOGLE_REQUEST_CODE_TOKEN_AUTH. The token is still null in this branch
                    // because getToken threw before assigning it, so the sign-out and action
                    // clearing below also run.
                    if (getGoogleTokenTask.encounteredException instanceof UserRecoverableAuthException) {
                        UserRecoverableAuthException ue = (UserRecoverableAuthException) getGoogleTokenTask.encounteredException;
                        YLog.error(TAG, ue.toString());
                        Intent recover = ue.getIntent();
                        // authorization request
                        hostActivity.startActivityForResult(recover, ActivityRequestCodes.GOOGLE_REQUEST_CODE_TOKEN_AUTH);
                    } else if (getGoogleTokenTask.encounteredException instanceof GoogleAuthException) {
                        GoogleAuthException ge = (GoogleAuthException) getGoogleTokenTask.encounteredException;
                        YLog.error(TAG, ge.toString());
                    } else if (getGoogleTokenTask.encounteredException instanceof IOException) {
                        IOException ioe = (IOException) getGoogleTokenTask.encounteredException;
                        YLog.error(TAG, ioe.toString());
                    }
                }

                // A non-null token means getToken succeeded, so it is stored and backend
                // authentication starts. That call proceeds only while an action is set, here
                // GOOGLE_LOGIN from showGplusAccounts. Without a token, the Google session and
                // stored token are dropped and the action is cleared.
                if (getGoogleTokenTask.token != null) {
                    authRepo.saveGoogleToken(getGoogleTokenTask.token);
                    authenticateOnIxlevex();
                } else {
                    signOutFromGplus();
                    clearAuthAction();
                }
            }
            // Frees the holder for the next task. This runs for every task type and also after the
            // error branches.
            clearSafeAsyncTask();
        }

        @Override
        public void onPreExecute(SafeAsyncTask task) {
        }

        @Override
        public void onCancelled(SafeAsyncTask task) {
        }
    };
    private static final String KEY_STARTED_CREDENTIAL_REQUEST = "key_started_credential_request";
    private static final String KEY_CREDENTIAL = "key_credential";

    /**
     * Listeners in registration order. addAuthenticationCallbacks rejects null and entries already
     * present, so each listener is notified at most once per dispatch.
     */
    private ArrayList<AuthenticationCallbacks> authCallbacks = new ArrayList<>();
    /**
     * Null until onCreate, like the other repositories below; any method using them before
     * onCreate finds null fields.
     */
    private AuthRepo authRepo;
    private GdprRepo gdprRepo;
    private CollectionRepo collectionRepo;
    /**
     * Created in onCreate. onActivityResult forwards Facebook request codes to it, and it then
     * drives onSuccess, onCancel or onError on this helper.
     */
    private CallbackManager fbCallbackManager;
    // AsyncTask
    SafeAsyncTaskHolder stateFragment;
    /**
     * Application context from the app provider, handed to GoogleAuthUtil by both token tasks.
     */
    private Context appContext;
    // Activity
    T hostActivity;
    Class<T> activityClazz;

    /**
     * The provider flow in progress. authenticateOnIxlevex does nothing while this is NONE, and
     * onReceiveResult clears it. It is saved as an ordinal across recreation, so reordering the
     * enum changes what a restored value means.
     */
    AuthAction currentAuthAction = AuthAction.NONE;
    private AppStateProvider appStateProvider;
    private AccountRepo accountRepo;
    /**
     * Created lazily by showProgress and reused afterwards.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Receives backend auth results from RequestIntentService, and email results that
     * onActivityResult resends. It is attached to this helper in onResume and detached in onPause.
     */
    private RequestResultReceiver mReceiver;

    /**
     * Non-null only while the Apple web sign-in is up; onSignInWithAppleFailure uses non-null to
     * know the attempt is still live.
     */
    private SignInWithAppleService signInWithAppleService;

    /**
     * Values are persisted by ordinal in onSaveInstanceState, so new values belong at the end.
     */
    private enum AuthAction {
        NONE, FACEBOOK_LOGIN, GOOGLE_LOGIN, GOOGLE_SMART_LOCK_LOGIN, APPLE_LOGIN, EMAIL_LOGIN
    }

    // Smart Lock
    private static final String KEY_SHOULD_RESOLVE = "should_resolve";
    /**
     * Together with the two keys around it, this must match the keys that onSaveInstanceState
     * writes and onCreate reads.
     */
    private static final String KEY_IS_RESOLVING = "is_resolving";
    private static final String KEY_CREDENTIAL_TO_SAVE = "key_credential_to_save";
    /**
     * Built in onCreate and rebuilt by buildGoogleApiClient when a Smart Lock credential names a
     * Google account; the host activity auto-manages its connection.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Blocks opening the email flow twice. It is reset when an email result or a result with a
     * login_type extra arrives.
     */
    private boolean startedLoginWithEmail = false;
    /**
     * Set by requestCredentials and consulted by onConnectionFailed before it starts a connection
     * resolution.
     */
    private boolean mShouldResolve = false;
    /**
     * True while a resolution or a credential save is in flight. While true, new credential
     * requests, resolutions and saves are refused.
     */
    private boolean mIsResolving = false;
    /**
     * True from the start of requestCredentials until its result, or until onConnectionFailed; a
     * cancelled activity result in the default case is treated as a failed read only while it is
     * set.
     */
    private boolean startedCredentialRequest = false;
    /**
     * Last credential read from Smart Lock or built from a Google sign-in. Its name overrides the
     * display name in saveCredentialForGSA.
     */
    private Credential mCredential;
    /**
     * Credential waiting to be saved. It is kept when the client is not connected, so onConnected
     * can retry the save.
     */
    private Credential mCredentialToSave;
    /**
     * Set to true once handleCredential runs and passed to every success and failure callback;
     * nothing in this class sets it back to false.
     */
    private boolean smartLock = false;

    // Analytics
    private AnalyticsConstants.ContextualScreenType contextualScreenType;

    /**
     * Reads the new-user flag only when its key is present, so contextualScreenType stays null for
     * intents without it. Example: extras holding the key with false yield EXISTING_USER.
     * Repositories and the Google client are not set up until onCreate.
     */
    public AuthenticationHelper(@NonNull T hostActivity, Class<T> activityClazz) {
        this.activityClazz = activityClazz;
        this.hostActivity = hostActivity;
        Bundle extras = hostActivity.getIntent().getExtras();
        if (extras != null) {
            boolean isNewUser = hostActivity.getIntent().getExtras()
                    .getBoolean("ConnectScreenActivity_isNewUser");
            if (hostActivity.getIntent().getExtras().containsKey("ConnectScreenActivity_isNewUser")) {
                contextualScreenType = isNewUser ? AnalyticsConstants.ContextualScreenType.ONBOARDING_NEW_USER :
                        AnalyticsConstants.ContextualScreenType.EXISTING_USER;
            }
        }
        // Looked up for this host under a fixed key. It starts without a receiver until onResume
        // attaches this helper.
        mReceiver = RequestResultReceiverBuilder
                .getRequestReceiverInstance(hostActivity, "fragment:auth:receiver");
        appContext = IxlevexApp.getProvider().provideAppContext();
    }

    /**
     * Called here to separate the authHelper logic from activity's onCreate
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // All repositories are fetched here rather than in the constructor, so onCreate must run
        // before any sign-in or state query.
        this.appStateProvider = IxlevexApp.getProvider().provideAppState();
        this.accountRepo = DataInjector.getRepoProvider().provideAccountRepo();
        this.authRepo = DataInjector.getRepoProvider().provideAuthRepo();
        this.gdprRepo = DataInjector.getRepoProvider().provideGdprRepo();
        this.collectionRepo = IxlevexApp.getRepoProvider().provideCollectionRepo();

        // Built with no account name. handleCredential later rebuilds it for a specific Google
        // account.
        buildGoogleApiClient(null);

        fbCallbackManager = CallbackManager.Factory.create();
        // Registers this helper as the Facebook login callback on each onCreate, binding the SDK's
        // results to this instance's callback manager.
        LoginManager.getInstance().registerCallback(fbCallbackManager, this);

        // Restores the state saved by onSaveInstanceState, using the same keys and defaults of
        // NONE and false.
        if (savedInstanceState != null) {
            // The saved int indexes values() directly, so an ordinal outside the enum's range
            // would throw.
            this.currentAuthAction = AuthAction.values()[savedInstanceState.getInt("currentAuthAction", AuthAction.NONE
                    .ordinal())];
            mIsResolving = savedInstanceState.getBoolean(KEY_IS_RESOLVING, false);
            startedCredentialRequest = savedInstanceState
                    .getBoolean(KEY_STARTED_CREDENTIAL_REQUEST, false);
            // No default is passed, so a missing key reads as false.
            mShouldResolve = savedInstanceState.getBoolean(KEY_SHOULD_RESOLVE);
            // Both credentials may come back null if none was saved.
            mCredential = savedInstanceState.getParcelable(KEY_CREDENTIAL);
            mCredentialToSave = savedInstanceState.getParcelable(KEY_CREDENTIAL_TO_SAVE);
        }

        // The holder fragment is looked up by tag across activity recreation. A task started
        // before recreation may still deliver its result; onResume reattaches the callbacks.
        stateFragment = (SafeAsyncTaskHolder)
                hostActivity.getSupportFragmentManager().findFragmentByTag(FRAGMENT_STATE_TAG);
        // First creation only: the holder is added with its callbacks already set, and the commit
        // may be deferred and may lose state.
        if (stateFragment == null) {
            FragmentTransaction fragmentTransaction = hostActivity.getSupportFragmentManager().beginTransaction();
            // Starts empty; registerSafeAsyncTask attaches each task as it starts.
            stateFragment = new SafeAsyncTaskHolder<>(null);
            stateFragment.setCallbacks(asyncTaskCallbacks);
            fragmentTransaction.add(stateFragment, FRAGMENT_STATE_TAG).commitAllowingStateLoss();
        }
    }

    /**
     * Called here to separate the authHelper logic from activity's onResume
     */
    public void onResume() {
        // Reattaches the receiver so that backend results sent while paused by other means can
        // reach onReceiveResult again.
        if (mReceiver != null) {
            mReceiver.setReceiver(this);
        }
        // Each dialog is looked up by the tag it was shown with and pointed back at
        // authPopupListener; onPause sets these listeners to null.
        AuthDialogFragment authDialogFragment = (AuthDialogFragment) hostActivity.getSupportFragmentManager()
                .findFragmentByTag("authPopup");
        if (authDialogFragment != null) {
            authDialogFragment.setListener(authPopupListener);
        }
        AuthDialogRegLightFragment authRegLightDialogFragment =
                (AuthDialogRegLightFragment) hostActivity.getSupportFragmentManager()
                        .findFragmentByTag("authRegLightPopup");
        if (authRegLightDialogFragment != null) {
            authRegLightDialogFragment.setListener(authPopupListener);
        }
        ReconnectDialogFragment reconnectDialogFragment =
                (ReconnectDialogFragment) hostActivity.getSupportFragmentManager()
                        .findFragmentByTag("reLoginPopup");
        // Only replaces the listener when it differs from the current one.
        if (reconnectDialogFragment != null &&
                reconnectDialogFragment.getListener() != authPopupListener) {
            reconnectDialogFragment.setListener(authPopupListener);
        }
        // Callbacks are put back here whenever the holder exists.
        // registerSafeAsyncTask sets them again whenever a task starts.
        if (stateFragment != null) {
            stateFragment.setCallbacks(asyncTaskCallbacks);
        }
    }

    /**
     * Called here to separate the authHelper logic from activity's onPause
     */
    public void onPause() {
        // Mirror of onResume: task callbacks, receiver and dialog listeners are cleared so none of
        // them point at this helper while paused.
        if (stateFragment != null) {
            stateFragment.setCallbacks(null);
        }
        if (mReceiver != null) {
            mReceiver.setReceiver(null);
        }
        AuthDialogFragment authDialogFragment = (AuthDialogFragment) hostActivity.getSupportFragmentManager()
                .findFragmentByTag("authPopup");
        if (authDialogFragment != null) {
            authDialogFragment.setListener(null);
        }
        AuthDialogRegLightFragment authRegLightDialogFragment =
                (AuthDialogRegLightFragment) hostActivity.getSupportFragmentManager()
                        .findFragmentByTag("authRegLightPopup");
        if (authRegLightDialogFragment != null) {
            authRegLightDialogFragment.setListener(null);
        }
        ReconnectDialogFragment reconnectDialogFragment =
                (ReconnectDialogFragment) hostActivity.getSupportFragmentManager()
                        .findFragmentByTag("reLoginPopup");
        if (reconnectDialogFragment != null) {
            reconnectDialogFragment.setListener(null);
        }
    }

    /**
     * Afterwards hostActivity and authPopupListener are null. Methods that check hostActivity for
     * null, such as the sign-in entry points and the overlay methods, then skip their work.
     */
    public void onDestroy() {
        authPopupListener = null;
        asyncTaskCallbacks = null;
        hostActivity = null;
    }

    public void onStart() {
        // Currently empty.
    }

    public void onStop() {
        // Currently empty.
    }

    public void requestHints() {
        // Currently empty.
    }

    /**
     * True from setAuthAction until clearAuthAction, which onReceiveResult, onCancel and some
     * error paths call.
     */
    public boolean isAuthInProgress() {
        return currentAuthAction != AuthAction.NONE;
    }

    /**
     * True only when the fragment exists, is added and is not detached.
     */
    public boolean isAuthRegLightFragmentAdded() {
        Fragment authRegLightFragment = hostActivity.getSupportFragmentManager()
                .findFragmentByTag("authRegLightPopup");
        return (authRegLightFragment != null && authRegLightFragment.isAdded() && !authRegLightFragment.isDetached());
    }

    /**
     * Called here to separate the authHelper logic from activity's onSaveInstanceState
     */
    public void onSaveInstanceState(Bundle outState) {
        // Written under the keys onCreate reads; a null bundle is ignored.
        if (outState != null) {
            outState.putInt("currentAuthAction", this.currentAuthAction.ordinal());
            outState.putBoolean(KEY_IS_RESOLVING, mIsResolving);
            outState.putBoolean(KEY_STARTED_CREDENTIAL_REQUEST, startedCredentialRequest);
            outState.putBoolean(KEY_SHOULD_RESOLVE, mShouldResolve);
            outState.putParcelable(KEY_CREDENTIAL, mCredential);
            outState.putParcelable(KEY_CREDENTIAL_TO_SAVE, mCredentialToSave);
        }
    }

    /**
     * Called here to separate the authHelper logic from activity's onActivityResult
     */
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        // A login_type extra replaces the request code, so a result is routed by that value,
        // whatever code it was started with. Example: data carrying login_type equal to
        // APPLE_RC_SIGN_IN runs the Apple case.
        if (data != null) {
            int loginType = data.getIntExtra("login_type", -1);
            if (loginType != -1) {
                // Any routed result also ends a pending email flow.
                startedLoginWithEmail = false;
                requestCode = loginType;
            }
        }
        switch (requestCode) {
            case ActivityRequestCodes.GOOGLE_RC_SIGN_IN: // Google sign-in
                GoogleSignInResult result = null;
                if (data != null) {
                    result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                }
                // On success the account is offered to Smart Lock, kept as mCredential, marked
                // connected, and its OAuth token is fetched in the background. The GOOGLE_LOGIN
                // action set by showGplusAccounts stays in place for authenticateOnIxlevex.
                if (result != null && result.isSuccess()) {
                    GoogleSignInAccount acct = result.getSignInAccount();
                    // Runs before mCredential is replaced, so the saved credential takes its name
                    // from an earlier credential when there is one.
                    saveCredentialForGSA(acct);
                    mCredential = new Credential.Builder(acct.getEmail())
                            .setAccountType(IdentityProviders.GOOGLE)
                            .setName(acct.getDisplayName())
                            .setProfilePictureUri(acct.getPhotoUrl())
                            .build();
                    authRepo.setGoogleConnected(true, false);
                    GetGoogleTokenTask getGoogleTokenTask = new GetGoogleTokenTask();
                    // Registering releases any earlier task and attaches the callbacks before
                    // execute starts this one.
                    registerSafeAsyncTask(getGoogleTokenTask);
                    getGoogleTokenTask.execute(acct.getEmail());
                    YLog.debug(TAG, "Triggered GetGoogleTokenTask");
                } else {
                    // A cancelled or failed sign-in ends the flow without notifying listeners.
                    mShouldResolve = false;
                    clearAuthAction();
                }
                // Cleared in every case, since this result ends any resolution started with
                // GOOGLE_RC_SIGN_IN from onConnectionFailed or the error dialog.
                mIsResolving = false;
                break;
            // Result of a resolution that ResolvingResultCallbacks started for a credential save.
            case ActivityRequestCodes.GOOGLE_RC_CREDENTIALS_SAVE: // credential save
                if (responseCode == Activity.RESULT_OK) {
                    // Save was successful
                    Toast.makeText(hostActivity, R.string.credentials_saved_message, Toast.LENGTH_SHORT).show();
                } else {
                    // Save was unsuccessful
                    YLog.warning(TAG, "Credential save failed.");
                }
                mIsResolving = false;
                break;
            // Same as the read case below on success; otherwise it opens the email flow rather
            // than the failure path.
            case 1013: // credential read, falling back to email sign-in
                if (responseCode == Activity.RESULT_OK && data != null) {
                    handleCredential(data.getParcelableExtra(Credential.EXTRA_KEY));
                } else {
                    signInWithEmail(null, null);
                }
                mIsResolving = false;
                break;
            // Result of a resolution started by resolveResult for a credential request.
            case ActivityRequestCodes.GOOGLE_RC_CREDENTIALS_READ: // credential read
                if (responseCode == Activity.RESULT_OK && data != null) {
                    handleCredential(data.getParcelableExtra(Credential.EXTRA_KEY));
                } else {
                    // SplashActivity is told about the failure directly; any other host gets the
                    // reg-light popup.
                    if (hostActivity instanceof SplashActivity) {
                        ((SplashActivity) hostActivity).onIxlevexAuthenticationFailed(smartLock);
                    } else {
                        showRegLightAuthDialog();
                    }
                }
                mIsResolving = false;
                break;
            // On success the email result is resent through mReceiver with typeResult 5, so
            // onReceiveResult handles it like a backend auth result and reads its status and
            // new-user flags.
            case ActivityRequestCodes.EMAIL_AUTHENTICATION: // email authentication
                if (responseCode == Activity.RESULT_OK) {
                    authRepo.setEmailConnected(true);
                    if (mReceiver != null && data != null) {
                        data.putExtra("typeResult", 5);
                        mReceiver.send(0, data.getExtras());
                    }
                } else {
                    authRepo.setEmailConnected(false);
                }
                startedLoginWithEmail = false;
                break;
            // Only logs a failure. The Apple flow in performTosPrivacyActions reports through
            // SignInWithAppleCallback instead.
            case ActivityRequestCodes.APPLE_RC_SIGN_IN: // Apple sign-in
                if (responseCode != Activity.RESULT_OK) {
                    YLog.debug(TAG, "Apple sign in failed.");
                }
                mIsResolving = false;
                break;
            // Facebook codes go to the SDK. Otherwise, a cancelled result while a credential
            // request is pending is treated as a failed credential read.
            default:
                if (FacebookSdk.isFacebookRequestCode(requestCode)) {
                    fbCallbackManager.onActivityResult(requestCode, responseCode, data);
                } else if(startedCredentialRequest && responseCode == Activity.RESULT_CANCELED) {
                    hideProgress();
                    if (hostActivity instanceof SplashActivity) {
                        ((SplashActivity) hostActivity).onIxlevexAuthenticationFailed(smartLock);
                    } else {
                        showRegLightAuthDialog();
                    }
                }
                break;
        }
    }

    /**
     * Called when a sign-in connection has occurred.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Retries a credential save that was queued while the client was disconnected.
        YLog.debug(TAG, "Connected user!");
        saveCredentialIfConnected(mCredentialToSave);
        // A successful connection ends any need to resolve.
        mShouldResolve = false;
        hideNetworkAnimation();
        if (authRepo.isConnected()) {
            YLog.debug("TAG", "is connected");
        }
        if (authRepo.isFacebookConnected()) {
            YLog.debug("TAG", "Facebook connected");
        }
        if (authRepo.isGoogleConnected()) {
            YLog.debug("TAG", "Google connected");
        }
        if (authRepo.isAppleConnected()) {
            YLog.debug("TAG", "Apple connected");
        }
    }

    /**
     * Logs in on Ixlevex with the Google account obtained through Smart Lock.
     */
    public void smartLockGoogleLogin(final GoogleSignInAccount acct) {
        // Skipped when Google is already marked connected, so a repeated silent sign-in does
        // nothing. The ID token requested in buildGoogleApiClient is stored as the Google token,
        // unlike the interactive path, which fetches an OAuth token.
        if (!authRepo.isGoogleConnected()) {
            authRepo.setGoogleConnected(true, true);
            authRepo.saveGoogleToken(acct.getIdToken());
            setAuthAction(AuthAction.GOOGLE_SMART_LOCK_LOGIN);
            authenticateOnIxlevex();
        }
    }

    public void appleLogin(AppleResponseModel appleResponseModel) {
        // An account that is already Apple-connected is ignored. The action is set before
        // authenticating because authenticateOnIxlevex needs it.
        if (!authRepo.isAppleConnected()) {
            authRepo.setAppleConnected(true);
            // Code and user from the Apple response are stored for the backend call that follows.
            authRepo.saveAppleData(appleResponseModel.getCode(), appleResponseModel.getUser());
            setAuthAction(AuthAction.APPLE_LOGIN);
            authenticateOnIxlevex();
        }
    }

    /**
     * Created once with a fixed literal message and reused on every later call.
     */
    private void showProgress() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(hostActivity);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setMessage("Loading...");
        }
        mProgressDialog.show();
    }

    /**
     * Safe to call when the dialog was never created or is already hidden.
     */
    private void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Requests email, profile and an ID token for the server client id; smartLockGoogleLogin saves
     * that ID token.
     */
    private void buildGoogleApiClient(@Nullable String accountName) {
        GoogleSignInOptions.Builder signInOptionsBuilder =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .requestProfile()
                        .requestIdToken(new ApiKeysLocalStore().getGoogleServerClientId())
                        .requestScopes(new Scope(Scopes.PROFILE));

        // Targets the named account, so a silent sign-in after a Smart Lock read uses that
        // account.
        if (accountName != null) {
            signInOptionsBuilder.setAccountName(accountName);
        }
        // enableAutoManage allows only one managed client per id for an activity, so the previous
        // client is released before the new one is registered.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.stopAutoManage(hostActivity);
        }
        // [START create_google_api_client]
        // Build a GoogleApiClient with access to basic profile
        mGoogleApiClient = new GoogleApiClient.Builder(hostActivity)
                        .addConnectionCallbacks(this)
                        .enableAutoManage(hostActivity, this)
                        .addApi(Auth.CREDENTIALS_API)
                        .addApi(Auth.GOOGLE_SIGN_IN_API, signInOptionsBuilder.build())
                        .build();
        // [END create_google_api_client]
    }

    /**
     * Shows progress and sets startedCredentialRequest until the result arrives. Success goes to
     * handleCredential; otherwise it either starts a resolution or notifies listeners of failure.
     */
    public void requestCredentials(boolean shouldResolve, boolean passwordsOnly) {
        // We shouldn't be trying to request a credential if we're in the process of resolving a failed request.
        if (mIsResolving) {
            return;
        }

        mShouldResolve = shouldResolve;
        // Request both password and account credentials
        CredentialRequest.Builder credentialRequestBuilder = new CredentialRequest.Builder()
                .setPasswordLoginSupported(true);
        // With passwordsOnly true only saved passwords are requested; with false, Google and
        // Facebook accounts are requested as well.
        if (!passwordsOnly) {
            credentialRequestBuilder.setAccountTypes(IdentityProviders.GOOGLE, IdentityProviders.FACEBOOK);
        }
        CredentialRequest credentialRequest = credentialRequestBuilder.build();
        showProgress();
        startedCredentialRequest = true;
        Auth.CredentialsApi.request(mGoogleApiClient, credentialRequest).setResultCallback(
                new ResultCallback<CredentialRequestResult>() {
                    @Override
                    public void onResult(@NonNull CredentialRequestResult credentialRequestResult) {
                        hideProgress();
                        startedCredentialRequest = false;
                        Status status = credentialRequestResult.getStatus();
                        if (status.isSuccess()) {
                            // Auto sign-in success
                            handleCredential(credentialRequestResult.getCredential());
                        } else if (shouldResolve) {
                            // The branch depends on the captured parameter, which matches
                            // mShouldResolve at request time unless that field changed meanwhile.
                            resolveResult(status, ActivityRequestCodes.GOOGLE_RC_CREDENTIALS_READ);
                        } else {
                            dispatchFailureCallbacks();
                        }
                    }
                });
    }

    /**
     * A null credential opens the email flow. Google credentials rebuild the client for that
     * account and try a silent sign-in, Facebook credentials restart Facebook login, and anything
     * else goes to email with its id and password.
     */
    private void handleCredential(Credential credential) {
        this.mCredential = credential;
        // Set even when the credential is null, so the email flow that follows also reports itself
        // as Smart Lock.
        this.smartLock = true;
        if (credential == null) {
            signInWithEmail(null, null);
            return;
        }

        YLog.debug(TAG, "handleCredential:" + credential.getAccountType() + ":" + credential.getId());
        if (IdentityProviders.GOOGLE.equals(credential.getAccountType())) {
            buildGoogleApiClient(credential.getId());
            googleSilentSignIn();
        } else if (IdentityProviders.FACEBOOK.equals(credential.getAccountType())) {
            signInWithFacebook();
        } else {
            signInWithEmail(credential.getId(), credential.getPassword());
        }
    }

    /**
     * mIsResolving is set only after startResolutionForResult succeeds, and the matching case in
     * onActivityResult clears it. If the intent cannot be sent, only a log entry results; a status
     * without a resolution shows the reg-light popup.
     */
    private void resolveResult(Status status, int requestCode) {
        // We don't want to fire multiple resolutions at once since that can result
        // in stacked dialogs after rotation or another similar event.
        if (mIsResolving) {
            return;
        }
        if (status != null && status.hasResolution()) {
            try {
                status.startResolutionForResult(hostActivity, requestCode);
                mIsResolving = true;
            } catch (IntentSender.SendIntentException e) {
                YLog.error(TAG, "Failed to send Credentials intent.", e);
            }
        } else {
            showRegLightAuthDialog();
        }
    }

    /**
     * A cached result is handled at once; otherwise progress shows until the callback arrives.
     */
    private void googleSilentSignIn() {
        OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient);
        if (opr.isDone()) {
            GoogleSignInResult result = opr.get();
            handleGoogleSignIn(result);
        } else {
            showProgress();
            opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                @Override
                public void onResult(@NonNull GoogleSignInResult googleSignInResult) {
                    hideProgress();
                    handleGoogleSignIn(googleSignInResult);
                }
            });
        }
    }

    /**
     * Helper method to handle the results of a sign-in attempt
     */
    private void handleGoogleSignIn(@Nullable GoogleSignInResult result) {
        YLog.debug(TAG, "handleGoogleSignIn:" + (result == null ? "null" : result.getStatus()));
        // Success offers the account to Smart Lock and then logs in with its ID token.
        if (result != null && result.isSuccess()) {
            GoogleSignInAccount signedInAccount = result.getSignInAccount();
            saveCredentialForGSA(signedInAccount);
            smartLockGoogleLogin(signedInAccount);
        } else if (result != null && !result.getStatus().hasResolution()) {
            switch (result.getStatus().getStatusCode()) {
                case CommonStatusCodes.SIGN_IN_REQUIRED:
                    signInWithGplus();
                    break;
                case CommonStatusCodes.INVALID_ACCOUNT:
                    // googleSilentSignIn is reached only from handleCredential with a non-null
                    // credential, so mCredential is set here.
                    signInWithEmail(mCredential.getId(), mCredential.getPassword());
                    break;
                default:
                    break;
            }
        } else {
            // Reached for a null result or a failure that has a resolution; neither case starts
            // the resolution.
            showRegLightAuthDialog();
        }
    }

    /**
     * Saves under the Google account type, using the account's name, email and photo.
     */
    private void saveCredentialForGSA(GoogleSignInAccount account) {
        saveCredentialForGSA(IdentityProviders.GOOGLE, account.getDisplayName(), account.getEmail(),
                account.getPhotoUrl());
    }

    /**
     * The stored credential's name wins over the provider's name when a credential exists.
     * Example: with mCredential named A and a Facebook name B, the saved credential is named A.
     */
    private void saveCredentialForGSA(String requestMethod, String displayName, String email, Uri photoUrl) {
        if (mCredential != null) {
            displayName = mCredential.getName();
        }
        saveCredentialIfConnected(new Credential.Builder(email)
                .setAccountType(requestMethod)
                .setName(displayName)
                .setProfilePictureUri(photoUrl)
                .build());
    }

    /**
     * Without both an email and a password, mCredential is re-saved instead; when that is null,
     * nothing is saved.
     */
    public void saveCredentialForEmail(String email, String password) {
        Credential credential = mCredential;
        if (email != null && password != null) {
            credential = new Credential.Builder(email)
                    .setPassword(password)
                    .build();
        }
        saveCredentialIfConnected(credential);
    }

    /**
     * True when a credential is queued and a resolution or save is in flight.
     */
    public boolean isSavingCredentailsToGSA() {
        return mCredentialToSave != null && mIsResolving;
    }

    /**
     * One save at a time: while a resolution is in progress, a new credential is dropped. When the
     * client is not connected, the credential waits in mCredentialToSave for onConnected. A save
     * that needs the user's consent is started by ResolvingResultCallbacks with
     * GOOGLE_RC_CREDENTIALS_SAVE, and its result clears mIsResolving in onActivityResult.
     */
    private void saveCredentialIfConnected(Credential credential) {
        if (credential != null) {
            if (!mIsResolving) {
                mCredentialToSave = credential;

                if (mGoogleApiClient.isConnected()) {
                    // Save the credential
                    mIsResolving = true;
                    Auth.CredentialsApi.save(mGoogleApiClient, mCredentialToSave)
                            .setResultCallback(new ResolvingResultCallbacks<Status>(hostActivity, ActivityRequestCodes.GOOGLE_RC_CREDENTIALS_SAVE) {
                                @Override
                                public void onSuccess(@NonNull Status status) {
                                    YLog.debug(TAG, "save:SUCCESS:" + status);
                                    mCredentialToSave = null;
                                    mIsResolving = false;
                                }

                                @Override
                                public void onUnresolvableFailure(@NonNull Status status) {
                                    YLog.warning(TAG, "save:FAILURE:" + status);
                                    mCredentialToSave = null;
                                    mIsResolving = false;
                                }
                            });
                }
            }
        }
    }

    /**
     * BaseActivity hosts show their own dialog; any other host gets the popup with default titles
     * and a fixed origin label.
     */
    private void showRegLightAuthDialog() {
        if (hostActivity instanceof BaseActivity) {
            ((BaseActivity) hostActivity).showRegLightAuthDialog();
        } else {
            showRegLightAuthPopup(contextualScreenType,
                    null,
                    null,
                    hostActivity.getString(R.string.reg_light_default_open_title_big),
                    "",
                    hostActivity.getString(R.string.reg_light_default_open_title_small_short),
                    null,
                    "Deeplink Login Prompt");
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Starts a connection resolution only when one was asked for and none is running. If the
        // intent cannot be sent, the flag is cleared and the client reconnects.
        // startedCredentialRequest is cleared in every case, after being passed to the error
        // dialog.
        YLog.debug(TAG, "onConnectionFailed:" + connectionResult);
        hideNetworkAnimation();
        hideProgress();
        if (!mIsResolving && mShouldResolve) {
            if (connectionResult.hasResolution()) {
                try {
                    connectionResult.startResolutionForResult(hostActivity, ActivityRequestCodes.GOOGLE_RC_SIGN_IN);
                    mIsResolving = true;
                } catch (IntentSender.SendIntentException e) {
                    YLog.error(TAG, "Could not resolve ConnectionResult.", e);
                    mIsResolving = false;
                    mGoogleApiClient.connect();
                }
            } else {
                showGoogleDefaultErrorDialog(connectionResult, startedCredentialRequest);
            }
        }
        startedCredentialRequest = false;
    }

    // a default dialog to handle known errors
    private void showGoogleDefaultErrorDialog(ConnectionResult connectionResult,
            final boolean startedCredentialRequest) {
        // User-resolvable errors get the Play services dialog, which can start a resolution with
        // GOOGLE_RC_SIGN_IN; all other errors get the app's own alert.
        int errorCode = connectionResult.getErrorCode();
        if (GoogleApiAvailability.getInstance().isUserResolvableError(errorCode)) {
            Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(hostActivity,
                    errorCode,
                    ActivityRequestCodes.GOOGLE_RC_SIGN_IN,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            YLog.error(TAG, "Google Play services resolution cancelled");
                        }
                    });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Uses the captured parameter, because onConnectionFailed clears the field as
                    // soon as this method returns.
                    if (startedCredentialRequest) {
                        dispatchFailureCallbacks();
                    }
                }
            });
            dialog.show();
        } else {
            handleGoogleUnknownError(startedCredentialRequest);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Currently empty.
    }

    /* ### ### ### AuthenticationController INTERFACE IMPLEMENTATION ### ### ### */

    @Override
    public void addAuthenticationCallbacks(AuthenticationCallbacks authCallbacks) {
        // Duplicates are detected with contains, so adding the same listener twice keeps one
        // entry.
        if (authCallbacks != null && !this.authCallbacks.contains(authCallbacks)) {
            this.authCallbacks.add(authCallbacks);
        }
    }

    @Override
    public void removeAuthenticationCallbacks(AuthenticationCallbacks authCallbacks) {
        if (authCallbacks != null) {
            this.authCallbacks.remove(authCallbacks);
        }
    }

    /**
     * With no listeners it returns before dismissing the auth popups or tracking the sign-in, so
     * those popups stay open.
     */
    private void dispatchSuccessCallbacks(boolean isNewUser) {
        if (authCallbacks.isEmpty()) {
            return;
        }
        for (AuthenticationCallbacks authCallback : authCallbacks) {
            // Every listener gets the same new-user flag and the current smartLock value.
            authCallback.onIxlevexAuthenticationSucceeded(isNewUser, smartLock);
        }

        AuthDialogFragment.dismiss(hostActivity);
        AuthDialogRegLightFragment.dismiss(hostActivity);
        DDETracking.handleSignEvent("sign-in");
    }

    private void dispatchFailureCallbacks() {
        // Loops over whatever is registered; an empty list does nothing.
        for (AuthenticationCallbacks authCallback : authCallbacks) {
            authCallback.onIxlevexAuthenticationFailed(smartLock);
        }
    }

    /* ### ### ### WEB UI INTERACTION SECTION ### ### ### */

    public void dismissAuthRegLightPopup() {
        AuthDialogRegLightFragment.dismiss(hostActivity);
    }

    @Override
    public void showAuthPopup(int message, int details, String originFrom) {
        // The view event is tracked before the popup is shown, tagged with the host's view type
        // and the caller's source.
        LoginViewEvent loginViewEvent = new LoginViewEvent(getAnalyticsActiveViewType());
        loginViewEvent.setSource(originFrom);
        loginViewEvent.setShouldAttachAndroidViewType(true);
        Analytics.trackEvent(loginViewEvent);
        // The listener goes on the fragment returned by showAuthPopup, and onResume and onPause
        // keep it in step afterwards.
        AuthDialogFragment.showAuthPopup(hostActivity, message, details).setListener(authPopupListener);
    }

    @Override
    public void showRegLightAuthPopup(AnalyticsConstants.ContextualScreenType type,
            String itemId, String valueProp, String openTitle, String openTitle2,
            String openTitle3, String imageUrl, String originFrom) {
        LoginViewEvent loginViewEvent = new LoginViewEvent(getAnalyticsActiveViewType());
        loginViewEvent.setSource(originFrom);
        loginViewEvent.setShouldAttachAndroidViewType(true);
        Analytics.trackEvent(loginViewEvent);
        AuthDialogRegLightFragment.showAuthPopup(hostActivity, type, itemId, valueProp,
                openTitle, openTitle2, openTitle3, imageUrl)
                .setListener(authPopupListener);
        // Listeners are told after the popup has been requested.
        for (AuthenticationCallbacks authCallback : authCallbacks) {
            authCallback.onRegLightAuthPopupShown();
        }
    }

    public void showReconnectPopup() {
        Context context = hostActivity;
        // Passed to the popup so it can show the provider the user had connected.
        int connectedProvider = authRepo.getConnectedProvider();

        UserEntity currentUser = accountRepo.getCurrentUser();
        String firstName;
        String profilePictureUrl;

        FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();

        // With no current user, a placeholder name from resources and no picture are used.
        if (currentUser != null) {
            firstName = currentUser.getFirstName();
            profilePictureUrl = currentUser.getPictureUrl();
        } else {
            firstName = context.getResources().getString(R.string.reconnect_no_user);
            profilePictureUrl = null;
        }

        ReconnectDialogFragment reconnectDialogFragment =
                (ReconnectDialogFragment) fragmentManager.findFragmentByTag("reLoginPopup");
        // Builds a popup only when none exists under the tag and WebviewFallbackFragment.sRecPopup
        // is null, so repeated calls do not stack popups.
        if (reconnectDialogFragment == null && WebviewFallbackFragment.sRecPopup == null) {
            reconnectDialogFragment = new ReconnectDialogFragment();
            Bundle args = new Bundle();
            args.putString("current_view_type", AnalyticsConstants.ViewType.HOME.toString());
            args.putString("user_firstname", firstName);
            args.putString("user_profile_pic_url", profilePictureUrl);
            args.putInt("auth_provider", connectedProvider);
            reconnectDialogFragment.setArguments(args);
            fragmentManager.beginTransaction()
                    .add(reconnectDialogFragment, "reLoginPopup")
                    .commitAllowingStateLoss();
            // The listener is set right after the commit, which may be deferred.
            reconnectDialogFragment.setListener(authPopupListener);
        }
    }

    /**
     * Each login choice first logs the current provider out on a background thread and then starts
     * the new sign-in on the main thread once that completes; errors are only logged.
     */
    public ReconnectDialogFragment.ReconnectActionListener authPopupListener = new ReconnectDialogFragment.ReconnectActionListener() {
        @Override
        public void onFacebookLogin() {
            asyncLogout(false).subscribe(AuthenticationHelper.this::signInWithFacebook,
                    throwable -> YLog.error(TAG, "onFacebookLogin: onError ", throwable));
        }

        @Override
        public void onGoogleLogin() {
            asyncLogout(false).subscribe(AuthenticationHelper.this::signInWithGplus,
                    throwable -> YLog.error(TAG, "onGoogleLogin: onError ", throwable));
        }

        @Override
        public void onAppleLogin() {
            asyncLogout(false).subscribe(AuthenticationHelper.this::signInWithApple,
                    throwable -> YLog.error(TAG, "onAppleLogin: onError ", throwable));
        }

        @Override
        public void onEmailLogin() {
            asyncLogout(false).subscribe(() -> AuthenticationHelper.this.signInWithEmail(null, null),
                    throwable -> YLog.error(TAG, "onEmailLogin: onError ", throwable));
        }

        @Override
        public void onConnectSmartThermo() {
            // Leaves the app through connectSmartThermo, which also finishes the host.
            connectSmartThermo();
        }

        @Override
        public void onDismiss(boolean mustLogout) {
            // The logout runs asynchronously, so it may finish after the cancel callbacks below.
            if (mustLogout) {
                asyncLogout(false).subscribe(() -> YLog.debug(TAG, "asyncLogout: onComplete"),
                        throwable -> YLog.error(TAG, "asyncLogout: onError ", throwable));
            }
            for (AuthenticationCallbacks authCallback : authCallbacks) {
                authCallback.onAuthenticationCanceled();
            }
            // Listeners are told of the cancel and the pending yum is cleared whether or not a
            // logout was requested.
            collectionRepo.clearPendingYum();

        }

        @Override
        public void onLoginAgain(String currentViewType) {
            // Shows the generic auth popup only after the logout completes.
            asyncLogout(false).subscribe(() -> showAuthPopup(R.string.auth_view_generic,
                    R.string.auth_unknown_details, currentViewType),
                    throwable -> YLog.error(TAG, "onLoginAgain: onError ", throwable));
        }
    };

    // Service callback result
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Only typeResult 5 is handled; results of any other type are ignored.
        int type = resultData.getInt("typeResult");
        if (type == 5) {
            hideNetworkAnimation();
            // The action is read before it is cleared, so the error path can still tell Apple
            // failures apart and decide whether to log out.
            final AuthAction currentAuthAction = this.currentAuthAction;
            clearAuthAction();
            // Status 0 is success; the new-user flag is true if either of two keys is set.
            if (resultData.getInt("status") == 0) {
                YLog.info(TAG, "Authentication OK");
                boolean newUser = resultData.getBoolean("newUser", false) ||
                        resultData.getBoolean("EmailAuthActivity_is_new_user", false);
                continueWithUserLoginSuccess(newUser,
                        resultData.getBoolean("email_prefs_handled", false));
            } else {
                // Only status 1 is treated as a failure. Any other nonzero status has already
                // hidden the overlay and cleared the action, and nothing else happens.
                if (resultData.getInt("status") == 1) {
                    YLog.error(TAG, "Authentication not OK");
                    String apiErrorCode = resultData.getString("apiErrorCode");
                    // Defaults to 1, so a result without either error field still shows the
                    // dialog. Example: no apiErrorCode and no errorCode give errorCode 1, which
                    // shows the general message.
                    int errorCode = resultData.getInt("errorCode", 1);
                    if (apiErrorCode != null || errorCode != 0) {
                        // Switches to the Google flow and returns before any logout or failure
                        // callback.
                        if ("user-does-not-exist".equals(apiErrorCode)) {
                            signInWithGplus();
                            return;
                        }
                        showLoginErrorDialog(apiErrorCode, (currentAuthAction == AuthAction.APPLE_LOGIN));
                    }
                    if (hostActivity != null) {
                        UiNetworkErrorHelper.handleNetworkResult(hostActivity, resultData);
                    }

                    // The provider is logged out, with the popup, only when a flow was running.
                    if (currentAuthAction != AuthAction.NONE) {
                        asyncLogout(true)
                                .subscribe(() -> YLog.debug(TAG, "asyncLogout: onComplete"),
                                        throwable -> YLog.error(TAG, "asyncLogout: onError ", throwable));
                    }
                    if (authCallbacks.size() > 0) {
                        dispatchFailureCallbacks();
                    }
                }
            }
        }
    }

    /**
     * The API error code itself becomes the details text; when it is null or empty, a general
     * message is used, with its wording and title depending on isApple. Example: null with isApple
     * true shows error_title and the Apple general message.
     */
    private void showLoginErrorDialog(String apiErrorCode, boolean isApple) {
        String errorMessage = apiErrorCode;
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = hostActivity.getResources().getString(isApple ?
                    R.string.error_apple_login_general_message : R.string.error_login_general_message);
        }

        CustomAlertDialog.Builder dlgBuilder = new CustomAlertDialog.Builder(hostActivity);
        dlgBuilder.setMessage(isApple ? R.string.error_title : R.string.oops_title)
                .setDetails(errorMessage)
                .addButton(R.string.general_button_ok_caps, R.string.general_button_ok_caps)
                .setDialogListener(new CustomAlertDialog.AlertDialogListener() {
                    @Override
                    public void onButtonPressed(int i) {
                    }

                    @Override
                    public void onDismiss() {
                        //no need for anything to be done here
                    }
                });
        // The listener ignores presses and dismissal, so the dialog only informs.
        final CustomAlertDialog customAlertDialog = dlgBuilder.build();
        customAlertDialog.show();
    }

    /**
     * Set to null after dismissal, so a later failure callback skips its error dialog.
     */
    private void dismissSignInWithAppleDialogFragment() {
        if (signInWithAppleService != null) {
            signInWithAppleService.dismiss();
            signInWithAppleService = null;
        }
    }

    /**
     * A new user who must opt into email and has not yet handled preferences gets the preferences
     * dialog instead of immediate success. The other path here to dispatchSuccessCallbacks is
     * performEmailSubscriptionPreferencesActions, which reports a new user.
     */
    public void continueWithUserLoginSuccess(boolean isNewUser, boolean emailPrefHandled) {
        if (gdprRepo.isMustOptIntoEmail() && !emailPrefHandled && hostActivity != null && isNewUser) {
            EmailSubscriptionPreferencesDialogFragment emailSubscriptionDialog = new EmailSubscriptionPreferencesDialogFragment();
            emailSubscriptionDialog.show(hostActivity.getSupportFragmentManager(), true);
        } else {
            dispatchSuccessCallbacks(isNewUser);
        }
    }

    /**
     * The task fires once, after 1000 ms, and the callbacks run on the main thread. The timer is
     * cancelled when the task fires.
     */
    private void cancelAuthenticationOnNoInternet() {
        // Each call creates its own Timer thread.
        final Timer timer = new Timer();
        TimerTask hourlyTask = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                // TimerTask.run executes on the timer's thread, so the callbacks are moved to the
                // main thread.
                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    for (AuthenticationCallbacks authCallback : authCallbacks) {
                        authCallback.onAuthenticationCanceled();
                    }
                });
            }
        };
        timer.schedule(hourlyTask, 1000L);
    }

    @Override
    public void signInWithGplus() {
        // Tracked before the network check, so clicks made offline are still recorded.
        handleLoginVendorButtonClickEvent(AnalyticsConstants.LoginVendor.GOOGLE);
        // No network or a destroyed host leads to the delayed cancel instead of a sign-in.
        if (hostActivity == null || !ConnectionGuardHelper.getInstance(hostActivity).isNetworkConnected(hostActivity)) {
            cancelAuthenticationOnNoInternet();
        } else {
            // When email opt-in is required, the ToS and privacy dialog is shown with the same
            // string resource id that performTosPrivacyActions uses as its action key.
            if (DataInjector.getRepoProvider().provideGdprRepo().isMustOptIntoEmail()) {
                TosPrivacyAcceptDialogFragment.show(hostActivity,
                        R.string.otf_connect_google);
            } else {
                performTosPrivacyActions(R.string.otf_connect_google);
            }
        }
    }

    @Override
    public void signOutFromGplus() {
        disableGoogleAutoSignIn();
        if (mGoogleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                    new ResultCallback<Status>() {
                        @Override
                        public void onResult(@NonNull Status status) {
                        }
                    });
        }
        ClearGoogleTokenTask clearGoogleTokenTask = new ClearGoogleTokenTask();
        authRepo.setGoogleConnected(false);
        authRepo.clearGoogleToken();
        clearGoogleTokenTask.execute();
    }

    private void disableGoogleAutoSignIn() {
        // Smart Lock's automatic sign-in is turned off only while the client is connected.
        if (mGoogleApiClient.isConnected()) {
            Auth.CredentialsApi.disableAutoSignIn(mGoogleApiClient);
        }
    }

    private void showGplusAccounts() {
        // The result returns to onActivityResult under GOOGLE_RC_SIGN_IN; the action is set right
        // after the intent starts.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        hostActivity.startActivityForResult(signInIntent, ActivityRequestCodes.GOOGLE_RC_SIGN_IN);
        setAuthAction(AuthAction.GOOGLE_LOGIN);
    }

    public AnalyticsConstants.ViewType getAnalyticsActiveViewType() {
        // BaseActivity is checked first, so a BaseActivity host reports its own view type even if
        // it also matches a later check; unknown hosts give null.
        if (hostActivity instanceof BaseActivity) {
            return ((BaseActivity) hostActivity).getAnalyticsActiveViewType();
        } else if (hostActivity instanceof SplashActivity) {
            return AnalyticsConstants.ViewType.SPLASH;
        } else if (hostActivity instanceof ConnectScreenActivity) {
            return AnalyticsConstants.ViewType.REGISTRATION;
        } else if (hostActivity instanceof EmailAuthActivity) {
            return AnalyticsConstants.ViewType.EMAILFLOW_EMAIL;
        } else {
            return null;
        }
    }

    private void handleLoginVendorButtonClickEvent(AnalyticsConstants.LoginVendor vendor) {
        // Tracked only outside the connect screen and while the reg-light popup is absent, and
        // only when the view type is known.
        if (hostActivity != null && !(hostActivity instanceof ConnectScreenActivity) &&
                hostActivity.getSupportFragmentManager()
                        .findFragmentByTag("authRegLightPopup") == null) {
            AnalyticsConstants.ViewType viewType = getAnalyticsActiveViewType();
            if (viewType == null) {
                return;
            }
            final LoginVendorButtonClickEvent event = new LoginVendorButtonClickEvent(viewType);
            event.setVendor(vendor);
            Analytics.trackEvent(event);
        }
    }

    @Override
    public void signInWithApple() {
        // Same gate as signInWithGplus, with Apple's action key.
        handleLoginVendorButtonClickEvent(AnalyticsConstants.LoginVendor.APPLE);
        if (hostActivity == null || !ConnectionGuardHelper.getInstance(hostActivity).isNetworkConnected(hostActivity)) {
            cancelAuthenticationOnNoInternet();
        } else {
            if (DataInjector.getRepoProvider().provideGdprRepo().isMustOptIntoEmail()) {
                TosPrivacyAcceptDialogFragment.show(hostActivity, R.string.otf_connect_apple);
            } else {
                performTosPrivacyActions(R.string.otf_connect_apple);
            }
        }
    }

    @Override
    public void signOutFromApple() {
        // Also turns off Smart Lock's automatic sign-in when the client is connected.
        authRepo.setAppleConnected(false);
        authRepo.clearAppleData();
        disableGoogleAutoSignIn();
    }

    @Override
    public void signInWithFacebook() {
        // Same gate as signInWithGplus, with Facebook's action key.
        handleLoginVendorButtonClickEvent(AnalyticsConstants.LoginVendor.FACEBOOK);
        if (hostActivity == null || !ConnectionGuardHelper.getInstance(hostActivity).isNetworkConnected(hostActivity)) {
            cancelAuthenticationOnNoInternet();
        } else {
            if (DataInjector.getRepoProvider().provideGdprRepo().isMustOptIntoEmail()) {
                TosPrivacyAcceptDialogFragment.show(hostActivity, R.string.otf_connect_facebook);
            } else {
                performTosPrivacyActions(R.string.otf_connect_facebook);
            }
        }
    }

    @Override
    public void onSuccess(final LoginResult loginResult) {
        // A declined email permission shows the permission alert with a retry. Otherwise a Graph
        // me-request fetches name, email and picture, and the flow continues only when an email
        // comes back.
        if (loginResult.getRecentlyDeniedPermissions().contains("email")) {
            handleFacebookAuthorizationErrorForMissingEmail(true);
        } else {
            GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                    (object, response) -> {
                        if (object == null || !object.has("email")) {
                            handleFacebookAuthorizationErrorForMissingEmail(false);
                        } else {
                            YLog.info(TAG, "Logged in...");
                            // Skipped when already Facebook-connected, so a repeated result does
                            // not authenticate again.
                            if (!authRepo.isFacebookConnected()) {
                                authRepo.setFacebookConnected(true);
                                authRepo.saveFacebookToken(loginResult.getAccessToken().getToken());
                                String name = null;
                                String email = null;
                                String photo = null;

                                // Fields are read in order, so a JSONException keeps the values
                                // already read and leaves the later ones null.
                                try {
                                    email = object.getString("email");
                                    name = object.has("name") ? object.getString("name") : null;
                                    photo = object.has("picture") ? object.getJSONObject("picture").getJSONObject("data")
                                            .getString("url") : null;
                                } catch (JSONException e) {
                                    // ignored, missing values stay null
                                }

                                // The account is offered to Smart Lock before backend
                                // authentication, which runs under the FACEBOOK_LOGIN action that
                                // performTosPrivacyActions set.
                                saveCredentialForGSA(IdentityProviders.FACEBOOK, name, email,
                                        photo != null ? Uri.parse(photo) : null);
                                authenticateOnIxlevex();
                            }
                        }
                    });
            Bundle parameters = new Bundle();
            // Limits the me-request to the three fields read above.
            parameters.putString("fields", "name,email,picture");
            request.setParameters(parameters);
            request.executeAsync();
        }
    }

    @Override
    public void onCancel() {
        // A cancelled Facebook login ends the flow without notifying listeners.
        hideNetworkAnimation();
        clearAuthAction();
    }

    @Override
    public void onError(FacebookException error) {
        hideNetworkAnimation();
        // Cancellation and authorization errors clear the action, and only authorization errors
        // show an alert; other FacebookException types just hide the overlay.
        if (error instanceof FacebookOperationCanceledException || error instanceof FacebookAuthorizationException) {
            if (error instanceof FacebookAuthorizationException) {
                handleFacebookAuthorizationError();
            }
            clearAuthAction();
        }
    }

    private void handleFacebookAuthorizationError() {
        // An alert already under the shared tag is dismissed first, so only one is shown.
        AlertFragment dialogFragment = (AlertFragment)
                hostActivity.getSupportFragmentManager().findFragmentByTag(FACEBOOK_ALERT_TAG);
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        dialogFragment = new AlertFragment();
        Bundle args = new Bundle();
        args.putInt("message", R.string.error_title);
        args.putInt("details", R.string.facebook_auth_error);
        dialogFragment.setArguments(args);
        dialogFragment.show(hostActivity.getSupportFragmentManager(), FACEBOOK_ALERT_TAG);
        // Make sure the dialog is shown immediately
        hostActivity.getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * True means the email permission was just declined: the alert then names the permission, and
     * its receiver retries Facebook login when the alert calls back. False means the account
     * returned no email, and the receiver does nothing.
     */
    private void handleFacebookAuthorizationErrorForMissingEmail(final boolean hasEmailPermission) {
        if (hostActivity == null) {
            return;
        }
        hideNetworkAnimation();
        // The flow ends before the alert opens, so a retry starts from a clean action.
        clearAuthAction();
        AlertFragment dialogFragment = (AlertFragment)
                hostActivity.getSupportFragmentManager().findFragmentByTag(FACEBOOK_ALERT_TAG);
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        dialogFragment = new AlertFragment();
        Bundle args = new Bundle();
        args.putInt("message", R.string.error_title);
        args.putInt("details", hasEmailPermission
                ? R.string.facebook_missing_email_permission
                : R.string.facebook_missing_email);
        args.putParcelable("receiver", new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (hasEmailPermission) {
                    signInWithFacebook();
                }
            }
        });
        dialogFragment.setArguments(args);
        dialogFragment.show(hostActivity.getSupportFragmentManager(), FACEBOOK_ALERT_TAG);

        // Make sure the dialog is shown immediately
        hostActivity.getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * The alert's receiver notifies listeners of failure only if a credential request had started
     * when the connection failed.
     */
    private void handleGoogleUnknownError(final boolean startedCredentialRequest) {
        AlertFragment dialogFragment = (AlertFragment)
                hostActivity.getSupportFragmentManager().findFragmentByTag(FACEBOOK_ALERT_TAG);
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        dialogFragment = new AlertFragment();
        Bundle args = new Bundle();
        args.putInt("message", R.string.error_title);
        args.putInt("details", R.string.google_unknown_error);
        args.putParcelable("receiver", new ResultReceiver(null){
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (startedCredentialRequest) {
                    dispatchFailureCallbacks();
                }
            }
        });
        dialogFragment.setArguments(args);
        dialogFragment.show(hostActivity.getSupportFragmentManager(), FACEBOOK_ALERT_TAG);

        // Make sure the dialog is shown immediately
        hostActivity.getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void signOutFromFacebook() {
        // Logs out of the Facebook SDK, clears the stored state, and turns off Smart Lock's
        // automatic sign-in when connected.
        LoginManager.getInstance().logOut();
        authRepo.setFacebookConnected(false);
        authRepo.clearFacebookToken();
        disableGoogleAutoSignIn();
    }

    @Override
    public void signInWithEmail(@Nullable String email, @Nullable String password) {
        handleLoginVendorButtonClickEvent(AnalyticsConstants.LoginVendor.EMAIL);
        if (hostActivity == null || !ConnectionGuardHelper.getInstance(hostActivity).isNetworkConnected(hostActivity)) {
            cancelAuthenticationOnNoInternet();
        } else {
            if (startedLoginWithEmail) {
                cancelAuthenticationOnNoInternet();
                return;
            }
            // Set before the activity starts; cleared when its result or a result with a
            // login_type extra arrives.
            startedLoginWithEmail = true;
            setAuthAction(AuthAction.EMAIL_LOGIN);

            Intent emailAuthIntent = new Intent();
            emailAuthIntent.putExtra("email", email);
            emailAuthIntent.putExtra("password", password);

            if (hostActivity instanceof EmailAuthActivity) {
                emailAuthIntent.putExtra("started_from_connect_screen",
                        ((EmailAuthActivity) hostActivity).isStartedFromConnectScreen());
                ((EmailAuthActivity) hostActivity).updateUi(emailAuthIntent);
            } else {
                // SINGLE_TOP reuses an EmailAuthActivity already at the top of the task instead of
                // stacking another.
                emailAuthIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                emailAuthIntent.setClass(hostActivity, EmailAuthActivity.class);
                emailAuthIntent.putExtra("started_from_connect_screen"
                        , hostActivity instanceof ConnectScreenActivity);
                emailAuthIntent.putExtra("contextualScreenType", contextualScreenType);
                hostActivity.startActivityForResult(emailAuthIntent, ActivityRequestCodes.EMAIL_AUTHENTICATION);
            }
        }
    }

    /**
     * Logout runs on a new thread and completion is delivered on the main thread, so subscribers
     * can update the UI. An exception thrown by the logout reaches the subscriber's error handler.
     */
    public Completable asyncLogout(boolean showPopup) {
        return Completable.create(emitter -> {
                logoutCurrentProvider(showPopup);
                emitter.onComplete();
            })
           .subscribeOn(Schedulers.newThread())
           .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void logoutCurrentProvider(boolean showPopup) {
        RequestQueueProvider requestQueueProvider = IxlevexApp.getProvider().provideRequestQueue();
        // Only the listed provider values sign out of a provider; any other value just clears the
        // email flag.
        final int connectedProvider = authRepo.getConnectedProvider();
        // 2 and 3: Google, 1: Facebook, 5: Apple
        if (connectedProvider == 2 ||
                connectedProvider == 3) {
            signOutFromGplus();
        } else if (connectedProvider == 1) {
            signOutFromFacebook();
        } else if (connectedProvider == 5) {
            signOutFromApple();
        } else {
            authRepo.setEmailConnected(false);
        }

        // Stop all current review images queue retrieving
        requestQueueProvider.getReviewImagesRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                // The filter accepts every request, so the whole queue is cancelled.
                return true;
            }
        });
        // The local profile is removed after the provider sign-out; showPopup is passed on
        // unchanged.
        IxlevexApp.getRepoProvider().provideUserLogoutUseCase().deleteLocalUserProfileOnLogout(showPopup);
    }

    /**
     * Needs both a receiver and a running action, so callers set the action first. The result
     * arrives in onReceiveResult.
     */
    protected void authenticateOnIxlevex() {
        if (mReceiver != null && currentAuthAction != AuthAction.NONE) {
            YLog.debug(TAG, "Triggered authenticateOnIxlevex");
            showNetworkAnimation();
            // The true flag and mReceiver are passed straight to the service.
            RequestIntentService.startActionDoAuthentication(hostActivity, true, mReceiver);
        }
    }

    @Override
    public boolean isUserConnected() {
        return authRepo.isConnected();
    }

    @Override
    public boolean isFacebookConnected() {
        return authRepo.isFacebookConnected();
    }

    @Override
    public boolean isGoogleConnected() {
        return authRepo.isGoogleConnected();
    }

    @Override
    public boolean isAppleConnected() {
        return authRepo.isAppleConnected();
    }

    @Override
    public boolean isEmailConnected() {
        return authRepo.isEmailConnected();
    }

    public void showNetworkAnimation() {
        // commitNow makes the overlay findable by its tag at once, so back-to-back calls add only
        // one.
        if (hostActivity != null) {
            FragmentManager fm = hostActivity.getSupportFragmentManager();
            NetworkOperationRunningOverlay networkOperationRunningOverlay =
                    (NetworkOperationRunningOverlay) fm.findFragmentByTag("fragment:networkAnimation");
            if (networkOperationRunningOverlay == null) {
                networkOperationRunningOverlay = new NetworkOperationRunningOverlay();
                fm.beginTransaction().add(networkOperationRunningOverlay, "fragment:networkAnimation")
                        .commitNowAllowingStateLoss();
            }
        }
    }

    public void hideNetworkAnimation() {
        // Removes the overlay synchronously; this is harmless when none is showing or the host is
        // gone.
        if (hostActivity != null) {
            FragmentManager fm = hostActivity.getSupportFragmentManager();
            NetworkOperationRunningOverlay networkOperationRunningOverlay =
                    (NetworkOperationRunningOverlay) fm.findFragmentByTag("fragment:networkAnimation");
            if (networkOperationRunningOverlay != null) {
                fm.beginTransaction().remove(networkOperationRunningOverlay).commitNowAllowingStateLoss();
            }
        }
    }

    /**
     * Logs the old and new values, so the logs trace each transition.
     */
    private void setAuthAction(AuthAction currentAuthAction) {
        YLog.debug(TAG, "AuthAction set to " + currentAuthAction + " (was " + this.currentAuthAction + ")");
        this.currentAuthAction = currentAuthAction;
    }

    private void clearAuthAction() {
        this.currentAuthAction = AuthAction.NONE;
        YLog.debug(TAG, "AuthAction cleared to NONE.");
    }

    /* ### ### ### AsyncTasks SECTION ### ### ### */

    /**
     * Clear the current {@link SafeAsyncTask}
     */
    private void clearSafeAsyncTask() {
        // Called from the task callback after each completion.
        stateFragment.releaseAndDestroyTask();
    }

    /**
     * Register a new {@link SafeAsyncTask}
     *
     * @param task the reference to the new task
     */
    private void registerSafeAsyncTask(SafeAsyncTask task) {
        // Releases any earlier task before attaching the new one, so the holder keeps one task at
        // a time.
        if (stateFragment != null) {
            stateFragment.releaseAndDestroyTask();
            stateFragment.attachTask(task);
            stateFragment.setCallbacks(asyncTaskCallbacks);
        }
    }

    /* ### ### ### OTHER USEFUL METHODS ### ### ### */

    public boolean isSmartLock() {
        return smartLock;
    }

    public void performTosPrivacyActions(int otfAction) {
        // Turns off the GDPR check on app update before any provider starts; ids not listed below
        // do nothing else.
        DataInjector.getRepoProvider().provideGdprRepo().setShouldCheckGDPROnAppUpdate(false);
        switch (otfAction) {
            case R.string.otf_connect_facebook:
                showNetworkAnimation();
                setAuthAction(AuthAction.FACEBOOK_LOGIN);
                // Email is requested because onSuccess refuses accounts without it.
                LoginManager.getInstance().logInWithReadPermissions(hostActivity, Arrays.asList(
                        "public_profile", "email"));
                break;
            case R.string.otf_connect_google:
                // Google sets its own action inside showGplusAccounts, after the intent starts.
                showGplusAccounts();
                break;
            case R.string.otf_connect_apple:
                setAuthAction(AuthAction.APPLE_LOGIN);
                // The callbacks clear signInWithAppleService before acting, so a late failure does
                // not show a second error dialog.
                signInWithAppleService = new SignInWithAppleService(hostActivity.getSupportFragmentManager(),
                        "SignInWithAppleService-$id-SignInWebViewDialogFragment",
                        SignInWithAppleConfiguration.getConfiguration(),
                        new SignInWithAppleCallback() {
                            @Override
                            public void onSignInWithAppleSuccess(AppleResponseModel appleResponseModel) {
                                dismissSignInWithAppleDialogFragment();
                                appleLogin(appleResponseModel);
                            }

                            @Override
                            public void onSignInWithAppleFailure(Throwable e) {
                                YLog.error(TAG, "Apple Sign In failed", e);
                                // Skips the dialog when the service was already dismissed by
                                // another callback.
                                if (signInWithAppleService != null) {
                                    dismissSignInWithAppleDialogFragment();
                                    showLoginErrorDialog(null, true);
                                }
                            }

                            @Override
                            public void onSignInWithAppleCancel() {
                                dismissSignInWithAppleDialogFragment();
                            }
                        });

                signInWithAppleService.show();
                break;
            default:
                break;
        }
    }

    public void performEmailSubscriptionPreferencesActions() {
        // Always reports a new user, matching the only path in continueWithUserLoginSuccess that
        // shows the preferences dialog.
        dispatchSuccessCallbacks(true);
    }

    private void connectSmartThermo() {
        // Opens the deep link within this package as a fresh task, clearing the old one, and then
        // finishes the host.
        Intent connectSmartThermoIntent =
                new Intent(Intent.ACTION_VIEW, Uri.parse("ixlevex://connectedkitchen/thermometer/welcome"));
        connectSmartThermoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        connectSmartThermoIntent.setPackage(hostActivity.getPackageName());
        connectSmartThermoIntent.putExtra("skipConnectScreen", true);

        hostActivity.startActivity(connectSmartThermoIntent);
        hostActivity.finish();
    }

    /**
     * asyncTaskCallbacks reads the results from the fields: token is null whenever getToken threw,
     * and encounteredException then holds the exception.
     */
    public class GetGoogleTokenTask extends SafeAsyncTask<String, Void, String> {

        String token;
        Exception encounteredException;

        @Override
        protected String doInBackground(String... emails) {
            YLog.debug(TAG, "getting google plus token --------------------------->");
            // Only the first argument is used, so execute needs at least one email.
            String email = emails[0];
            Account account = new Account(email, GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE);
            try {
                // Retrieve a token for the given account and scopes.
                token = GoogleAuthUtil.getToken(appContext, account, SCOPES);
            } catch (Exception ex) {
                // Every exception type is kept; the callback only sorts them for logging and for
                // the recovery intent.
                encounteredException = ex;
            }
            return token;
        }

        @Override
        protected void onPostExecute(String tokenOnPost) {
            super.onPostExecute(tokenOnPost);
            YLog.debug("SafeAsyncTasks", "GetGoogleTokenTask finished");
        }
    }

    public class ClearGoogleTokenTask extends AsyncTask<Void, Void, Void> {

        /**
         * The field initializer runs when the task is constructed, on the caller's thread, before
         * doInBackground.
         */
        private final String token = authRepo.getGoogleToken();

        @Override
        protected Void doInBackground(Void... params) {
            // Every exception is swallowed; only GoogleAuthException and IOException print a stack
            // trace.
            try {
                GoogleAuthUtil.clearToken(appContext, token);
            } catch (GoogleAuthException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                //ignore
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Logged whether or not clearToken succeeded.
            YLog.info(TAG, "Google token deleted");
        }
    }
}
