/*
 * Runs sign-in and sign-out for a host activity across Google, Facebook and email, and stores and
 * reads Google Smart Lock credentials. A flow starts from a sign-in method or a popup listener,
 * records the running AuthAction, and gets a provider token: Google's comes from a background
 * token task held in a retained fragment, Facebook's from a Graph request. The flow then calls
 * authenticateOnIxlevex, which starts the request service; its reply comes back through
 * onReceiveResult and goes to the registered AuthenticationCallbacks. The host must forward its
 * lifecycle calls, with onCreate first, and its onActivityResult, which routes each result by
 * request code. Shared flags such as mIsResolving and startedCredentialRequest stop overlapping
 * resolutions and are kept across activity recreation through the saved Bundle.
 */
package com.ixlevex.android.social;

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
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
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
import com.facebook.GraphResponse;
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
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.tracking.data.model.LoginVendorButtonClickEvent;
import com.ixlevex.android.tracking.data.model.LoginViewEvent;
import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.GdprRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;
import com.ixlevex.android.data.remote.RequestQueueProvider;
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
import com.ixlevex.android.ui.CustomAlertDialog;
import com.ixlevex.android.util.ConnectionGuardHelper;
import com.ixlevex.android.util.UiNetworkErrorHelper;
import com.ixlevex.android.util.YLog;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance takes Facebook login results, Google API client connection events,
 * AuthenticationController calls and request-service results, so all provider flows share one set
 * of state fields. T is the host activity type; only its fragment manager, activity launching and
 * instanceof checks on known activity classes are used.
 */
public class AuthenticationHelper<T extends AppCompatActivity> implements FacebookCallback<LoginResult>,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, AuthenticationController,
        RequestResultReceiver.Receiver {

    /**
     * Passed to GoogleAuthUtil.getToken in GetGoogleTokenTask; the oauth2: prefix followed by
     * space-separated scopes is the scope string format that call accepts.
     */
    public static final String SCOPES = "oauth2:profile email";

    /**
     * Tag of the retained SafeAsyncTaskHolder; onCreate looks it up by this tag to tell a
     * recreated activity from a first start.
     */
    private static final String FRAGMENT_STATE_TAG = "fragment:asyncTaskState";
    /**
     * All three alert builders show under this one tag and first dismiss any alert already shown
     * under it, so at most one of their alerts is visible at a time.
     */
    private static final String FACEBOOK_ALERT_TAG = "facebook:alert";
    private static final String TAG = AuthenticationHelper.class.getSimpleName();
    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate; a key changed in one
     * place must be changed in the other, or the restored flag falls back to its default.
     */
    private static final String KEY_SHOULD_RESOLVE = "should_resolve";
    private static final String KEY_CREDENTIAL_TO_SAVE = "key_credential_to_save";
    private static final String KEY_CREDENTIAL = "key_credential";
    private static final String KEY_IS_RESOLVING = "is_resolving";
    private static final String KEY_STARTED_CREDENTIAL_REQUEST = "key_started_credential_request";

    /**
     * Request codes that onActivityResult switches on. Because the switch checks these and the
     * token-consent code before the Facebook check in the default branch, a Facebook request code
     * equal to one of them would be routed to the wrong case.
     */
    private static final int RC_SIGN_IN = 1000;
    private static final int RC_EMAIL_AUTH = 1003;
    private static final int RC_CREDENTIAL_READ = 1011;
    private static final int RC_CREDENTIAL_SAVE = 1012;
    /**
     * Handled like RC_CREDENTIAL_READ on success, but a cancelled or empty result opens the email
     * sign-in flow instead of a failure path.
     */
    private static final int RC_CREDENTIAL_READ_REQUEST_FAILED = 1013;

    /**
     * Application context used by GetGoogleTokenTask and ClearGoogleTokenTask, so the background
     * token calls run against the application context rather than the activity.
     */
    private Context appContext;
    private GoogleApiClient mGoogleApiClient;
    private RequestResultReceiver mReceiver;
    /**
     * Listeners notified of success, failure and cancel; addAuthenticationCallbacks keeps out null
     * and duplicates, so each listener is called at most once per event.
     */
    private ArrayList<AuthenticationCallbacks> authCallbacks = new ArrayList<>();
    private CallbackManager fbCallbackManager;
    /**
     * Set when a retained task holder already existed at onCreate, or after onPause detached it;
     * onResume then reattaches asyncTaskCallbacks so a finished token task can report.
     */
    private boolean deliverPendingTaskResults = false;
    /**
     * Flow in progress. authenticateOnIxlevex does nothing while this is NONE, and onReceiveResult
     * logs out after a failure only when it was not NONE. It is saved by ordinal, so reordering
     * AuthAction constants would restore a different flow after recreation.
     */
    AuthAction currentAuthAction = AuthAction.NONE;
    Class<T> activityClazz;
    T hostActivity;
    SafeAsyncTaskHolder stateFragment;
    /**
     * Stops signInWithEmail from opening the email screen twice; cleared when an email result or a
     * login_type result arrives in onActivityResult.
     */
    private boolean startedLoginWithEmail = false;
    /**
     * Whether onConnectionFailed should start a resolution UI; set by requestCredentials and
     * cleared on connection or on a failed Google sign-in.
     */
    private boolean mShouldResolve = false;
    /**
     * True while a resolution activity or a credential save is in flight. While set,
     * requestCredentials, resolveResult, saveCredentialIfConnected and onConnectionFailed's
     * resolution branch all return without acting.
     */
    private boolean mIsResolving = false;
    /**
     * True from the start of requestCredentials until its result callback or a connection failure;
     * onActivityResult uses it to treat an unknown cancelled result as a cancelled credential
     * picker.
     */
    private boolean startedCredentialRequest = false;
    /**
     * Credential waiting to be saved to Smart Lock. When the client is disconnected it stays here
     * and onConnected saves it.
     */
    private Credential mCredentialToSave;
    /**
     * Last credential obtained from Smart Lock or Google sign-in. The token-consent retry reads
     * its id as the account email, and saveCredentialForGSA takes its name in place of the
     * account's.
     */
    private Credential mCredential;
    private AccountRepo accountRepo;
    private AuthRepo authRepo;
    private GdprRepo gdprRepo;
    private ProgressDialog mProgressDialog;
    /**
     * Set to true by handleCredential and passed to every success and failure callback, so
     * listeners can tell an attempt that began from a stored credential.
     */
    private boolean smartLock = false;

    /**
     * Stored by ordinal in the saved Bundle; see currentAuthAction before adding or reordering
     * values.
     */
    private enum AuthAction {
        NONE,
        FACEBOOK_LOGIN,
        GOOGLE_LOGIN,
        GOOGLE_SMART_LOCK_LOGIN,
        EMAIL_LOGIN
    }

    /**
     * Only keeps references and fetches the result receiver and application context; repositories
     * and the Google client are not ready until onCreate runs.
     */
    public AuthenticationHelper(T hostActivity, Class<T> activityClazz) {
        this.activityClazz = activityClazz;
        this.hostActivity = hostActivity;
        // The receiver is fetched for the host under a fixed name; it forwards service results to
        // this object only between onResume and onPause, which set and clear its target.
        mReceiver = RequestResultReceiverBuilder
                .getRequestReceiverInstance(hostActivity, "fragment:auth:receiver");
        appContext = IxlevexApp.getProvider().provideAppContext();
    }

    /**
     * Must run before any sign-in call, since it creates the repositories, the Google API client
     * and the Facebook callback manager that the other methods dereference.
     */
    public void onCreate(Bundle savedInstanceState) {
        accountRepo = DataInjector.getRepoProvider().provideAccountRepo();
        authRepo = IxlevexApp.getRepoProvider().provideAuthRepo();
        gdprRepo = DataInjector.getRepoProvider().provideGdprRepo();
        // Builds the client with no preset account; handleCredential rebuilds it with an account
        // name when a Google credential is found.
        buildGoogleApiClient(null);
        fbCallbackManager = CallbackManager.Factory.create();
        // Routes Facebook login results to onSuccess, onCancel and onError of this object once
        // fbCallbackManager receives them from onActivityResult.
        LoginManager.getInstance().registerCallback(fbCallbackManager, this);
        if (savedInstanceState != null) {
            // The stored ordinal indexes values(); a missing key falls back to NONE's ordinal.
            currentAuthAction = AuthAction.values()[savedInstanceState
                    .getInt("currentAuthAction", AuthAction.NONE.ordinal())];
            mIsResolving = savedInstanceState.getBoolean(KEY_IS_RESOLVING, false);
            startedCredentialRequest = savedInstanceState.getBoolean(KEY_STARTED_CREDENTIAL_REQUEST, false);
            mShouldResolve = savedInstanceState.getBoolean(KEY_SHOULD_RESOLVE);
            mCredential = savedInstanceState.getParcelable(KEY_CREDENTIAL);
            mCredentialToSave = savedInstanceState.getParcelable(KEY_CREDENTIAL_TO_SAVE);
        }
        // A holder found by tag means the activity was recreated and a token task may have
        // finished while detached; its callbacks are attached in onResume, not here.
        stateFragment = (SafeAsyncTaskHolder) hostActivity.getSupportFragmentManager()
                .findFragmentByTag(FRAGMENT_STATE_TAG);

        if (stateFragment != null) {
            deliverPendingTaskResults = true;
        } else {
            // First start: a new holder is added with its callbacks set at once.
            // commitAllowingStateLoss avoids the exception a plain commit throws if state has
            // already been saved.
            FragmentTransaction transaction = hostActivity.getSupportFragmentManager().beginTransaction();
            stateFragment = new SafeAsyncTaskHolder(null);
            stateFragment.setCallbacks(asyncTaskCallbacks);
            transaction.add(stateFragment, FRAGMENT_STATE_TAG).commitAllowingStateLoss();
        }
    }

    /**
     * Reattaches everything onPause detached: the receiver target, the listener of any auth popup
     * the fragment manager restored, and the task callbacks when results may be pending.
     */
    public void onResume() {
        if (mReceiver != null) {
            mReceiver.setReceiver(this);
        }

        // A restored popup fragment instance does not get the listener that showAuthPopup set on
        // the earlier one, so it is set again here by tag.
        AuthDialogFragment fragment = (AuthDialogFragment) hostActivity.getSupportFragmentManager()
                .findFragmentByTag("authPopup");
        if (fragment != null) {
            fragment.setListener(authPopupListener);
        }

        AuthDialogRegLightFragment fragment2 = (AuthDialogRegLightFragment) hostActivity.getSupportFragmentManager()
                .findFragmentByTag("authRegLightPopup");
        if (fragment2 != null) {
            fragment2.setListener(authPopupListener);
        }

        if (deliverPendingTaskResults) {
            stateFragment.setCallbacks(asyncTaskCallbacks);
        }
    }

    /**
     * Detaches the task callbacks, receiver target and popup listeners so no result reaches this
     * object while paused; deliverPendingTaskResults makes onResume reattach the task callbacks.
     */
    public void onPause() {
        if (stateFragment != null) {
            stateFragment.setCallbacks(null);
            deliverPendingTaskResults = true;
        }
        if (mReceiver != null) {
            mReceiver.setReceiver(null);
        }
        AuthDialogFragment fragment = (AuthDialogFragment) hostActivity.getSupportFragmentManager()
                .findFragmentByTag("authPopup");
        if (fragment != null) {
            fragment.setListener(null);
        }

        AuthDialogRegLightFragment fragment2 = (AuthDialogRegLightFragment) hostActivity.getSupportFragmentManager()
                .findFragmentByTag("authRegLightPopup");
        if (fragment2 != null) {
            fragment2.setListener(null);
        }
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /**
     * Drops the activity and the two listener objects. Methods that check hostActivity for null
     * return early afterwards; those that do not would throw if called after this.
     */
    public void onDestroy() {
        authPopupListener = null;
        asyncTaskCallbacks = null;
        hostActivity = null;
    }

    /**
     * Writes the same keys onCreate reads; the two credentials are stored as Parcelables and may
     * be null.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putInt("currentAuthAction", currentAuthAction.ordinal());
            outState.putBoolean(KEY_IS_RESOLVING, mIsResolving);
            outState.putBoolean(KEY_STARTED_CREDENTIAL_REQUEST, startedCredentialRequest);
            outState.putBoolean(KEY_SHOULD_RESOLVE, mShouldResolve);
            outState.putParcelable(KEY_CREDENTIAL, mCredential);
            outState.putParcelable(KEY_CREDENTIAL_TO_SAVE, mCredentialToSave);
        }
    }

    /**
     * Single entry point for every activity result of the Google, Smart Lock, email and Facebook
     * flows; the host must forward its own onActivityResult here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // A result intent carrying login_type replaces the request code, so the email screen
            // can hand back a result to be handled as another flow; for example login_type 1000 is
            // processed as RC_SIGN_IN. Receiving one also ends the email-start guard.
            int loginType = data.getIntExtra("login_type", -1);
            if (loginType != -1) {
                startedLoginWithEmail = false;
                requestCode = loginType;
            }
        }

        switch (requestCode) {
        // Interactive Google sign-in. On success the account is saved to Smart Lock, kept in
        // mCredential for a later consent retry, marked connected, and its email is passed to
        // GetGoogleTokenTask, whose result arrives in asyncTaskCallbacks.
        case RC_SIGN_IN:
            GoogleSignInResult result = null;
            if (data != null) {
                result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            }
            if (result != null && result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();
                saveCredentialForGSA(acct);

                mCredential = new Credential.Builder(acct.getEmail())
                        .setAccountType(IdentityProviders.GOOGLE)
                        .setName(acct.getDisplayName())
                        .setProfilePictureUri(acct.getPhotoUrl())
                        .build();

                authRepo.setGoogleConnected(true, false);
                GetGoogleTokenTask task = new GetGoogleTokenTask();
                // Registering before execute attaches the task to the retained holder, so its
                // result survives activity recreation.
                registerSafeAsyncTask(task);
                task.execute(acct.getEmail());
            } else {
                // A missing or failed sign-in ends the flow and stops further automatic
                // resolutions.
                mShouldResolve = false;
                clearAuthAction();
            }
            mIsResolving = false;
            break;
        // Credential picker result: a chosen credential continues in handleCredential. A cancel
        // tells the splash screen that authentication failed, and any other host shows the
        // reg-light popup.
        case RC_CREDENTIAL_READ:
            if (resultCode == Activity.RESULT_OK && data != null) {
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                handleCredential(credential);
            } else {
                if (hostActivity instanceof SplashActivity) {
                    ((SplashActivity) hostActivity).onIxlevexAuthenticationFailed(smartLock);
                } else {
                    showRegLightAuthDialog();
                }
            }
            mIsResolving = false;
            break;
        case RC_CREDENTIAL_READ_REQUEST_FAILED:
            if (resultCode == Activity.RESULT_OK && data != null) {
                Credential requestedCredential = data.getParcelableExtra(Credential.EXTRA_KEY);
                handleCredential(requestedCredential);
            } else {
                signInWithEmail(null, null);
            }
            mIsResolving = false;
            break;
        // Result of the save resolution started by ResolvingResultCallbacks; only a successful
        // save shows the toast, and either way the save is no longer in flight.
        case RC_CREDENTIAL_SAVE:
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(hostActivity, R.string.credentials_saved_message, Toast.LENGTH_SHORT).show();
            }
            mIsResolving = false;
            break;
        // Return from the consent screen after a recoverable token error; the token fetch is
        // retried with mCredential's id as the account email. Without consent or a credential the
        // Google session is torn down.
        case ActivityRequestCodes.GOOGLE_REQUEST_CODE_TOKEN_AUTH:
            if (resultCode == Activity.RESULT_OK && mCredential != null) {
                GetGoogleTokenTask retryTask = new GetGoogleTokenTask();
                registerSafeAsyncTask(retryTask);
                retryTask.execute(mCredential.getId());
            } else {
                signOutFromGplus();
                clearAuthAction();
            }
            break;
        // Email screen result. On success its extras go to mReceiver with code 0, so
        // onReceiveResult handles them as if the request service had sent them.
        case RC_EMAIL_AUTH:
            if (resultCode == Activity.RESULT_OK) {
                authRepo.setEmailConnected(true);
                if (mReceiver != null && data != null) {
                    mReceiver.send(0, data.getExtras());
                }
            } else {
                authRepo.setEmailConnected(false);
            }

            startedLoginWithEmail = false;
            break;
        // Facebook request codes go to the callback manager. Any other cancelled result while a
        // credential request is running is treated as a cancelled credential dialog.
        default:
            if (FacebookSdk.isFacebookRequestCode(requestCode)) {
                fbCallbackManager.onActivityResult(requestCode, resultCode, data);
            } else if (startedCredentialRequest && resultCode == Activity.RESULT_CANCELED) {
                // request dialog was cancelled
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
     * Any credential queued by saveCredentialIfConnected while the client was not connected is
     * saved now.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        YLog.debug(TAG, "Connected user!");
        saveCredentialIfConnected(mCredentialToSave);
        mShouldResolve = false;
        hideNetworkAnimation();
    }

    /**
     * Continues a silent Google sign-in from Smart Lock: it stores the account's ID token and
     * starts server authentication, but only if Google is not already marked connected. The auth
     * action is set first because authenticateOnIxlevex does nothing while it is NONE.
     */
    public void smartLockGoogleLogin(GoogleSignInAccount acct) {
        if (!authRepo.isGoogleConnected()) {
            authRepo.setGoogleConnected(true, true);
            authRepo.saveGoogleToken(acct.getIdToken());
            setAuthAction(AuthAction.GOOGLE_SMART_LOCK_LOGIN);
            authenticateOnIxlevex();
        }
    }

    /**
     * One dialog is created on first use and reused by later calls; hideProgress only dismisses it
     * when it is showing.
     */
    private void showProgress() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(hostActivity);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setMessage("Loading...");
        }

        mProgressDialog.show();
    }

    private void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Builds the client with Credentials and Google sign-in APIs, requesting email, profile and an
     * ID token for the server client id from resources. accountName, when given, preselects that
     * account for a silent sign-in.
     */
    private void buildGoogleApiClient(@Nullable String accountName) {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestProfile()
                .requestIdToken(hostActivity.getString(R.string.google_server_client_id))
                .requestScopes(new Scope("profile"));

        if (accountName != null) {
            builder.setAccountName(accountName);
        }

        // enableAutoManage lets only one auto-managed client with the same id per activity, so the
        // previous client is released from auto-management before a new one is built.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.stopAutoManage(hostActivity);
        }

        mGoogleApiClient = new GoogleApiClient.Builder(hostActivity)
                .addConnectionCallbacks(this)
                .enableAutoManage(hostActivity, this)
                .addApi(Auth.CREDENTIALS_API)
                .addApi(Auth.GOOGLE_SIGN_IN_API, builder.build())
                .build();
    }

    /**
     * Asks Smart Lock for a stored credential. With excludeAccountTypes false, Google and Facebook
     * identity credentials are requested besides password ones. A success continues in
     * handleCredential. A failure opens the resolution UI when shouldResolve is true, or notifies
     * failure callbacks otherwise. It does nothing while a resolution is in flight.
     */
    public void requestCredentials(boolean shouldResolve, boolean excludeAccountTypes) {
        if (mIsResolving) {
            return;
        }

        mShouldResolve = shouldResolve;

        CredentialRequest.Builder builder = new CredentialRequest.Builder()
                .setPasswordLoginSupported(true);
        if (!excludeAccountTypes) {
            builder.setAccountTypes(IdentityProviders.GOOGLE, IdentityProviders.FACEBOOK);
        }

        showProgress();
        // Set before the request so a cancelled resolution or a connection failure during it is
        // recognised; the result callback clears it.
        startedCredentialRequest = true;

        Auth.CredentialsApi.request(mGoogleApiClient, builder.build()).setResultCallback(
                new ResultCallback<CredentialRequestResult>() {
                    @Override
                    public void onResult(@NonNull CredentialRequestResult credentialRequestResult) {
                        hideProgress();
                        startedCredentialRequest = false;

                        Status status = credentialRequestResult.getStatus();
                        if (status.isSuccess()) {
                            handleCredential(credentialRequestResult.getCredential());
                        } else {
                            if (shouldResolve) {
                                resolveResult(status, RC_CREDENTIAL_READ);
                            } else {
                                dispatchFailureCallbacks();
                            }
                        }
                    }
                }
        );
    }

    /**
     * Routes a stored credential by account type. For example, a Google credential rebuilds the
     * client for that account id and tries a silent sign-in, a Facebook one starts Facebook login,
     * and a password credential opens the email flow filled with its id and password. A null
     * credential opens the email flow empty.
     */
    private void handleCredential(Credential credential) {
        mCredential = credential;
        smartLock = true;
        if (credential == null) {
            signInWithEmail(null, null);
            return;
        }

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
     * Starts the status's resolution activity, whose result returns to onActivityResult under
     * requestCode. If the intent cannot be sent, mIsResolving stays false and only a log line is
     * written. A status with no resolution shows the reg-light popup.
     */
    private void resolveResult(Status status, int requestCode) {
        if (mIsResolving) {
            return;
        }

        if (status != null && status.hasResolution()) {
            try {
                status.startResolutionForResult(hostActivity, requestCode);
                mIsResolving = true;
            } catch (IntentSender.SendIntentException ex) {
                YLog.error(TAG, "Failed to send Credentials intent.", ex);
            }
        } else {
            showRegLightAuthDialog();
        }
    }

    /**
     * Silent Google sign-in for the account the client was built with; a cached result is handled
     * at once, otherwise the progress dialog stays up until the callback arrives.
     */
    private void googleSilentSignIn() {
        OptionalPendingResult<GoogleSignInResult> pendingResult = Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient);
        if (pendingResult.isDone()) {
            // There's immediate result available.
            handleGoogleSignIn(pendingResult.get());
        } else {
            // There's no immediate result ready, displays some progress indicator and waits for the
            // async callback.
            showProgress();
            pendingResult.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                @Override
                public void onResult(@NonNull GoogleSignInResult result) {
                    hideProgress();
                    handleGoogleSignIn(result);
                }
            });
        }
    }

    /**
     * A successful silent sign-in saves the account and continues as a Smart Lock login. On a
     * failure without a resolution, SIGN_IN_REQUIRED falls back to interactive Google sign-in,
     * INVALID_ACCOUNT to the email flow with the stored credential, and other codes do nothing. A
     * null result or a failure that has a resolution shows the reg-light popup.
     */
    private void handleGoogleSignIn(GoogleSignInResult result) {
        boolean isSigned = result != null && result.isSuccess();

        if (isSigned) {
            // Signed in successfully, show authenticated UI.
            GoogleSignInAccount acct = result.getSignInAccount();
            saveCredentialForGSA(acct);
            smartLockGoogleLogin(acct);
        } else {
            if (result != null && !result.getStatus().hasResolution()) {
                int statusCode = result.getStatus().getStatusCode();
                switch (statusCode) {
                case CommonStatusCodes.SIGN_IN_REQUIRED:
                    signInWithGplus();
                    break;
                case CommonStatusCodes.INVALID_ACCOUNT:
                    signInWithEmail(mCredential.getId(), mCredential.getPassword());
                    break;
                }
            } else {
                showRegLightAuthDialog();
            }
        }
    }

    /**
     * Deletes the stored Smart Lock credential and revokes Google access. When no credential is
     * held, one is built from the current user's email with the Google account type so the delete
     * can still match; the revoke result is ignored.
     */
    private void onGoogleRevokeClicked() {
        Credential credential = mCredential;
        UserEntity user = accountRepo.getCurrentUser();
        if (credential == null && user != null) {
            credential = new Credential.Builder(user.getEmail())
                    .setAccountType(IdentityProviders.GOOGLE).build();
        }

        if (credential != null) {
            Auth.CredentialsApi.delete(mGoogleApiClient, credential);
        }

        Auth.GoogleSignInApi.revokeAccess(mGoogleApiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(@NonNull Status status) {
                    }
                }
        );
    }

    /**
     * Copies type, display name, email and photo from the Google account and saves them through
     * the overload below.
     */
    private void saveCredentialForGSA(GoogleSignInAccount account) {
        String accountType = IdentityProviders.GOOGLE;
        String name = account.getDisplayName();
        String email = account.getEmail();
        Uri profilePic = account.getPhotoUrl();

        saveCredentialForGSA(accountType, name, email, profilePic);
    }

    /**
     * The name of a held mCredential wins over the given name; the email becomes the credential
     * id. For Facebook the account type is Facebook with the Graph name, email and picture.
     */
    private void saveCredentialForGSA(String accountType, String name, String email, Uri profilePic) {

        Credential credential = mCredential;
        if (credential != null) {
            name = credential.getName();
        }
        Credential credentialToSave = new Credential.Builder(email)
                .setAccountType(accountType)
                .setName(name)
                .setProfilePictureUri(profilePic)
                .build();

        saveCredentialIfConnected(credentialToSave);
    }

    /**
     * A new password credential is saved when both email and password are given; otherwise
     * mCredential is saved, and a null one is skipped by saveCredentialIfConnected.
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
     * True while a Smart Lock save is pending, including while its resolution dialog is open.
     */
    public boolean isSavingCredentailsToGSA() {
        return mCredentialToSave != null && mIsResolving;
    }

    /**
     * Does nothing for null or while another resolution is in flight. When disconnected the
     * credential only waits in mCredentialToSave for onConnected. When connected, a save needing
     * user confirmation is resolved under RC_CREDENTIAL_SAVE and onActivityResult clears the flag;
     * success or an unresolvable failure clears both fields here.
     */
    private void saveCredentialIfConnected(Credential credential) {
        if (credential != null && !mIsResolving) {
            mCredentialToSave = credential;
            if (mGoogleApiClient.isConnected()) {
                mIsResolving = true;
                Auth.CredentialsApi.save(mGoogleApiClient, mCredentialToSave)
                        .setResultCallback(new ResolvingResultCallbacks<Status>(hostActivity, RC_CREDENTIAL_SAVE) {
                            @Override
                            public void onSuccess(@NonNull Status status) {
                                mCredentialToSave = null;
                                mIsResolving = false;
                            }

                            @Override
                            public void onUnresolvableFailure(@NonNull Status status) {
                                mCredentialToSave = null;
                                mIsResolving = false;
                            }
                        }
                );
            }
        }
    }

    /**
     * BaseActivity hosts show their own reg-light dialog; any other host gets the generic popup
     * with default titles and the deeplink screen name.
     */
    private void showRegLightAuthDialog() {
        if (hostActivity instanceof BaseActivity){
            ((BaseActivity)hostActivity).showRegLightAuthDialog();
        } else {
            showRegLightAuthPopup(
                    AnalyticsConstants.ContextualScreenType.GENERIC,
                    null,
                    null,
                    hostActivity.getString(R.string.reg_light_default_open_title_big),
                    "",
                    hostActivity.getString(R.string.reg_light_default_open_title_small_short),
                    null,
                    "Deeplink Login Prompt");
        }
    }

    /**
     * Acts only when a resolution is wanted and none is running. A resolvable failure starts it
     * under RC_SIGN_IN; if that intent cannot be sent the client reconnects. Otherwise an error
     * dialog is shown. The credential-request flag is cleared in all cases.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        hideNetworkAnimation();
        hideProgress();
        if (!mIsResolving && mShouldResolve) {
            if (connectionResult.hasResolution()) {
                try {
                    connectionResult.startResolutionForResult(hostActivity, RC_SIGN_IN);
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

    /**
     * The flag is passed in rather than read from the field because onConnectionFailed clears the
     * field as soon as this returns, before the dialog is dismissed. A user-resolvable Play
     * services error gets the standard dialog; any other gets the app's alert.
     */
    private void showGoogleDefaultErrorDialog(ConnectionResult connectionResult, final boolean startedCredentialRequest) {
        int errorCode = connectionResult.getErrorCode();
        if (GoogleApiAvailability.getInstance().isUserResolvableError(errorCode)) {
            Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(hostActivity, errorCode, RC_SIGN_IN,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            YLog.error(TAG, "Google Play services resolution cancelled");
                        }
                    });
            dialog.setOnDismissListener(
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (startedCredentialRequest) {
                                dispatchFailureCallbacks();
                            }
                        }
                    }
            );
            dialog.show();
        } else {
            handleGoogleUnknownError(startedCredentialRequest);
        }
    }

    @Override
    public void addAuthenticationCallbacks(AuthenticationCallbacks callbacks) {
        if (callbacks != null && !authCallbacks.contains(callbacks)) {
            authCallbacks.add(callbacks);
        }
    }

    @Override
    public void removeAuthenticationCallbacks(AuthenticationCallbacks callbacks) {
        if (callbacks != null) {
            authCallbacks.remove(callbacks);
        }
    }

    /**
     * After listeners are told, both auth popups are closed and a sign-in event is tracked.
     */
    private void dispatchSuccessCallbacks(boolean newUser) {
        for (AuthenticationCallbacks callbacks : authCallbacks) {
            callbacks.onIxlevexAuthenticationSucceeded(newUser, smartLock);
        }
        AuthDialogFragment.dismiss(hostActivity);
        AuthDialogRegLightFragment.dismiss(hostActivity);
        DDETracking.handleSignEvent("sign-in");
    }

    private void dispatchFailureCallbacks() {
        for (AuthenticationCallbacks callbacks : authCallbacks) {
            callbacks.onIxlevexAuthenticationFailed(smartLock);
        }
    }

    public void dismissAuthRegLightPopup() {
        AuthDialogRegLightFragment.dismiss(hostActivity);
    }

    @Override
    public void showAuthPopup(int titleResource, int descriptionResource, String source) {

        LoginViewEvent viewEvent = new LoginViewEvent(getAnalyticsActiveViewType());
        viewEvent.setSource(source);
        viewEvent.setShouldAttachAndroidViewType(true);
        Analytics.trackEvent(viewEvent);

        AuthDialogFragment popup = AuthDialogFragment.showAuthPopup(hostActivity, titleResource, descriptionResource);
        popup.setListener(authPopupListener);
    }

    @Override
    public void showRegLightAuthPopup(AnalyticsConstants.ContextualScreenType contextualScreenType, String complexUICategory,
                                      String pinCategory, String bigTitle, String smallTitle, String smallTitleEmail,
                                      @Nullable String possiblePredefinedValueSource, @NonNull String screenName) {

        LoginViewEvent viewEvent = new LoginViewEvent(getAnalyticsActiveViewType());
        viewEvent.setSource(screenName);
        viewEvent.setShouldAttachAndroidViewType(true);
        Analytics.trackEvent(viewEvent);

        AuthDialogRegLightFragment popup = AuthDialogRegLightFragment.showAuthPopup(hostActivity,
                contextualScreenType, complexUICategory, pinCategory, bigTitle, smallTitle, smallTitleEmail,
                possiblePredefinedValueSource);
        popup.setListener(authPopupListener);
    }

    /**
     * Shows the reconnect dialog with the current user's first name and picture, or a placeholder
     * name when there is no user, and the connected provider. It is added only when none is
     * present under its tag and WebviewFallbackFragment.sRecPopup is null.
     * executePendingTransactions lets a second call made at once find it by tag.
     */
    public void showReconnectPopup() {

        String userFirstName;
        String profilePicUrl = null;
        int authProvider = authRepo.getConnectedProvider();
        UserEntity user = accountRepo.getCurrentUser();

        FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();

        if (user != null) {
            userFirstName = user.getFirstName();
            profilePicUrl = user.getPictureUrl();
        } else {
            userFirstName = hostActivity.getResources().getString(R.string.reconnect_no_user);
        }

        ReconnectDialogFragment fragment = (ReconnectDialogFragment) fragmentManager
                .findFragmentByTag("reLoginPopup");
        if (fragment == null && WebviewFallbackFragment.sRecPopup == null) {
            // create the fragment only if not already created
            fragment = new ReconnectDialogFragment();
            Bundle args = new Bundle();
            args.putString("current_view_type", AnalyticsConstants.ViewType.HOME.toString());
            args.putString("user_firstname", userFirstName);
            args.putString("user_profile_pic_url", profilePicUrl);
            args.putInt("auth_provider", authProvider);
            fragment.setArguments(args);
            fragment.setListener(authPopupListener);
            fragmentManager
                    .beginTransaction()
                    .add(fragment, "reLoginPopup")
                    .commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultData.getInt("typeResult") == 5) {
            hideNetworkAnimation();

            AuthAction authAction = currentAuthAction;
            clearAuthAction();
            if (resultData.getInt("status") == 0) {
                Log.i(TAG, "Authentication OK");
                boolean newUser = resultData.getBoolean("newUser", false);
                // A new user who must opt into email sees the preferences dialog instead of the
                // success callbacks; performEmailSubscriptionPreferencesActions later dispatches
                // success with newUser true.
                if (gdprRepo.isMustOptIntoEmail() && newUser && hostActivity != null) {
                    new EmailSubscriptionPreferencesDialogFragment()
                            .show(hostActivity.getSupportFragmentManager(), true);
                } else if (authCallbacks.size() > 0) {
                    dispatchSuccessCallbacks(newUser);
                }

            } else if (resultData.getInt("status") == 1) {
                YLog.error(TAG, "Authentication not OK");
                String apiErrorCode = resultData.getString("apiErrorCode");
                if (apiErrorCode != null) {
                    // user-does-not-exist restarts Google sign-in and returns, so this case skips
                    // the logout and failure callbacks below.
                    if (apiErrorCode.equals("user-does-not-exist")) {
                        signInWithGplus();
                        return;
                    } else {

                        // Any other API error code is shown as its details in an alert whose
                        // button and dismiss handlers do nothing.
                        CustomAlertDialog.Builder dialogBuilder = new CustomAlertDialog.Builder(this.hostActivity);
                        dialogBuilder.setMessage(R.string.oops_title)
                                .addButton(R.string.button_ok, R.string.button_ok)
                                .setDetails(apiErrorCode)
                                .setDialogListener(new CustomAlertDialog.AlertDialogListener() {
                                    @Override
                                    public void onButtonPressed(int resId) {

                                    }

                                    @Override
                                    public void onDismiss() {

                                    }
                                });
                        CustomAlertDialog dialog = dialogBuilder.build();
                        dialog.show();
                    }
                }
                if (hostActivity != null) { // always made in case of error
                    UiNetworkErrorHelper.handleNetworkResult(this.hostActivity, resultData);
                }
                // A failed server login leaves a provider session open, so it is closed only if a
                // flow was running.
                if (authAction != AuthenticationHelper.AuthAction.NONE) {
                    asyncLogout(true).subscribe(
                            () -> YLog.debug(AuthenticationHelper.TAG, "asyncLogout: onComplete"),
                            e -> YLog.error(AuthenticationHelper.TAG, "asyncLogout: onError ", e)
                    );
                }
                if (authCallbacks.size() > 0) {
                    dispatchFailureCallbacks();
                }
            }
        }
    }

    /**
     * The client reconnects; the stored Google login is kept meanwhile.
     */
    @Override
    public void onConnectionSuspended(int i) {
        mGoogleApiClient.connect();
    }

    /**
     * Tells every listener the attempt was cancelled after one second. The task runs on the
     * Timer's own thread, so listeners are called off the main thread.
     */
    private void cancelAuthenticationOnNoInternet() {
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                for (AuthenticationCallbacks callbacks : authCallbacks) {
                    callbacks.onAuthenticationCanceled();
                }
            }
        };
        timer.schedule(task, 1000);
    }

    @Override
    public void signInWithGplus() {
        handleLoginVendorButtonClickEvent(AnalyticsConstants.LoginVendor.GOOGLE);

        if (hostActivity == null ||
                !ConnectionGuardHelper.getInstance(hostActivity).isNetworkConnected(hostActivity)) {
            cancelAuthenticationOnNoInternet();
            return;
        }

        if (DataInjector.getRepoProvider().provideGdprRepo().isMustOptIntoEmail()) {
            TosPrivacyAcceptDialogFragment.show(hostActivity, R.string.otf_connect_google);
        } else {
            performTosPrivacyActions(R.string.otf_connect_google);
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
                    }
            );
        }
        // Must be created above clearGoogleToken: the task reads the stored token when it is
        // built, and after the clear there would be nothing left to invalidate.
        ClearGoogleTokenTask clearTokenTask = new ClearGoogleTokenTask();
        authRepo.setGoogleConnected(false);
        authRepo.clearGoogleToken();

        clearTokenTask.execute();
    }

    /**
     * Only when connected; otherwise nothing is changed.
     */
    private void disableGoogleAutoSignIn() {
        if (mGoogleApiClient.isConnected()) {
            Auth.CredentialsApi.disableAutoSignIn(mGoogleApiClient);
        }
    }

    /**
     * The picker result returns to onActivityResult under RC_SIGN_IN, where the GOOGLE_LOGIN
     * action set here is either continued or cleared.
     */
    private void showGplusAccounts() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        hostActivity.startActivityForResult(signInIntent, RC_SIGN_IN);
        setAuthAction(AuthenticationHelper.AuthAction.GOOGLE_LOGIN);
    }

    /**
     * Maps the host to a view type; any host not matched yields null, which makes
     * handleLoginVendorButtonClickEvent skip tracking.
     */
    public AnalyticsConstants.ViewType getAnalyticsActiveViewType() {
        if (hostActivity instanceof BaseActivity) {
            return ((BaseActivity) hostActivity).getAnalyticsActiveViewType();
        } else if (hostActivity instanceof SplashActivity) {
            return AnalyticsConstants.ViewType.SPLASH;
        } else if (hostActivity instanceof ConnectScreenActivity) {
            return AnalyticsConstants.ViewType.REGISTRATION;
        } else if (hostActivity instanceof EmailAuthActivity) {
            return AnalyticsConstants.ViewType.EMAILFLOW_EMAIL;
        }
        return null;
    }

    /**
     * No click is tracked on the connect screen or while the reg-light popup is shown.
     */
    private void handleLoginVendorButtonClickEvent(AnalyticsConstants.LoginVendor loginVendor) {
        if (hostActivity == null || hostActivity instanceof ConnectScreenActivity
                || hostActivity.getSupportFragmentManager().findFragmentByTag("authRegLightPopup") != null) {
            return;
        }

        AnalyticsConstants.ViewType viewType = getAnalyticsActiveViewType();
        if (viewType == null) {
            return;
        }

        LoginVendorButtonClickEvent loginVendorButtonClickEvent = new LoginVendorButtonClickEvent(viewType);
        loginVendorButtonClickEvent.setVendor(loginVendor);
        Analytics.trackEvent(loginVendorButtonClickEvent);
    }

    @Override
    public void onSuccess(final LoginResult loginResult) {
        if (loginResult.getRecentlyDeniedPermissions().contains("email")) {
            handleFacebookAuthorizationErrorForMissingEmail(true);
        } else {
            GraphRequest request = GraphRequest.newMeRequest(
                    loginResult.getAccessToken(),
                    new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject object, GraphResponse response) {
                            if (object == null || !object.has("email")) {
                                handleFacebookAuthorizationErrorForMissingEmail(false);
                                return;
                            }
                            Log.i(TAG, "Logged in...");
                            if (!authRepo.isFacebookConnected()) {
                                authRepo.setFacebookConnected(true);
                                authRepo.saveFacebookToken(loginResult.getAccessToken().getToken());

                                // get name, email, picture
                                String email = null, displayName = null, url = null;
                                try {
                                    // Email is required; name and picture are optional, and the
                                    // picture URL is read from picture.data.url. A JSON error
                                    // leaves the fields not yet read as null, and the credential
                                    // is saved with them.
                                    email = object.getString("email");
                                    if (object.has("name")) {
                                        displayName = object.getString("name");
                                    }
                                    if (object.has("picture")) {
                                        url = object.getJSONObject("picture").getJSONObject("data").getString("url");
                                    }
                                } catch (JSONException ex) {
                                    // keep the remaining fields null
                                }
                                Uri profileImg = url != null ? Uri.parse(url) : null;

                                saveCredentialForGSA(IdentityProviders.FACEBOOK, displayName, email, profileImg);
                                authenticateOnIxlevex();
                            }
                        }
                    });

            Bundle parameters = new Bundle();
            parameters.putString("fields", "name,email,picture");
            request.setParameters(parameters);
            request.executeAsync();
        }
    }

    @Override
    public void onCancel() {
        hideNetworkAnimation();
        clearAuthAction();
    }

    @Override
    public void onError(final FacebookException ex) {
        hideNetworkAnimation();
        if (ex instanceof FacebookOperationCanceledException || ex instanceof FacebookAuthorizationException) {
            if (ex instanceof FacebookAuthorizationException) {
                handleFacebookAuthorizationError();
            }
            clearAuthAction();
        }
    }

    /**
     * Shows the generic Facebook authorization error alert, replacing any alert under the shared
     * tag.
     */
    private void handleFacebookAuthorizationError() {
        AlertFragment alertFragment = ((AlertFragment) hostActivity.getSupportFragmentManager()
                .findFragmentByTag(FACEBOOK_ALERT_TAG));
        if (alertFragment != null) {
            alertFragment.dismiss();
        }

        AlertFragment fragment = new AlertFragment();
        Bundle args = new Bundle();
        args.putInt("message", R.string.error_title);
        args.putInt("details", R.string.facebook_auth_error);
        fragment.setArguments(args);

        fragment.show(hostActivity.getSupportFragmentManager(), FACEBOOK_ALERT_TAG);
        hostActivity.getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * With missingPermission the alert's receiver restarts Facebook login when the alert reports a
     * result, so the user can grant email; without it, the profile has no email and there is no
     * retry.
     */
    private void handleFacebookAuthorizationErrorForMissingEmail(final boolean missingPermission) {
        if (hostActivity == null) {
            return;
        }
        hideNetworkAnimation();
        clearAuthAction();

        AlertFragment alertFragment = ((AlertFragment) hostActivity.getSupportFragmentManager()
                .findFragmentByTag(FACEBOOK_ALERT_TAG));
        if (alertFragment != null) {
            alertFragment.dismiss();
        }

        AlertFragment fragment = new AlertFragment();
        Bundle args = new Bundle();
        args.putInt("message", R.string.error_title);
        args.putInt("details", missingPermission ? R.string.facebook_missing_email_permission : R.string.facebook_missing_email);
        args.putParcelable("receiver", new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (missingPermission) {
                    signInWithFacebook();
                }
            }
        });
        fragment.setArguments(args);

        fragment.show(hostActivity.getSupportFragmentManager(), FACEBOOK_ALERT_TAG);
        hostActivity.getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Shows the unknown Google error under the shared alert tag; its receiver notifies failure
     * callbacks only when the error came during a credential request.
     */
    private void handleGoogleUnknownError(final boolean startedCredentialRequest) {
        AlertFragment alertFragment = ((AlertFragment) hostActivity.getSupportFragmentManager()
                .findFragmentByTag(FACEBOOK_ALERT_TAG));
        if (alertFragment != null) {
            alertFragment.dismiss();
        }

        AlertFragment fragment = new AlertFragment();
        Bundle args = new Bundle();
        args.putInt("message", R.string.error_title);
        args.putInt("details", R.string.google_unknown_error);
        args.putParcelable("receiver", new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (startedCredentialRequest) {
                    dispatchFailureCallbacks();
                }
            }
        });
        fragment.setArguments(args);

        fragment.show(hostActivity.getSupportFragmentManager(), FACEBOOK_ALERT_TAG);
        hostActivity.getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void signOutFromFacebook() {
        LoginManager.getInstance().logOut();
        authRepo.setFacebookConnected(false);
        authRepo.clearFacebookToken();
        disableGoogleAutoSignIn();
    }

    @Override
    public void signInWithFacebook() {
        handleLoginVendorButtonClickEvent(AnalyticsConstants.LoginVendor.FACEBOOK);

        if (hostActivity == null ||
                !ConnectionGuardHelper.getInstance(hostActivity).isNetworkConnected(hostActivity)) {
            cancelAuthenticationOnNoInternet();
            return;
        }

        if (DataInjector.getRepoProvider().provideGdprRepo().isMustOptIntoEmail()) {
            TosPrivacyAcceptDialogFragment.show(hostActivity, R.string.otf_connect_facebook);
        } else {
            performTosPrivacyActions(R.string.otf_connect_facebook);
        }
    }

    /**
     * The reconnect dialog's Apple choice, in the form of the current feature.social copy. This copy has
     * no Apple sign-in flow: performTosPrivacyActions only clears the GDPR update flag for it.
     */
    public void signInWithApple() {
        handleLoginVendorButtonClickEvent(AnalyticsConstants.LoginVendor.APPLE);

        if (hostActivity == null ||
                !ConnectionGuardHelper.getInstance(hostActivity).isNetworkConnected(hostActivity)) {
            cancelAuthenticationOnNoInternet();
            return;
        }

        if (DataInjector.getRepoProvider().provideGdprRepo().isMustOptIntoEmail()) {
            TosPrivacyAcceptDialogFragment.show(hostActivity, R.string.otf_connect_apple);
        } else {
            performTosPrivacyActions(R.string.otf_connect_apple);
        }
    }

    @Override
    public void signInWithEmail(String email, String password) {
        handleLoginVendorButtonClickEvent(AnalyticsConstants.LoginVendor.EMAIL);

        if (hostActivity == null ||
                !ConnectionGuardHelper.getInstance(hostActivity).isNetworkConnected(hostActivity) ||
                startedLoginWithEmail) {
            cancelAuthenticationOnNoInternet();
            return;
        }

        startedLoginWithEmail = true;
        setAuthAction(AuthenticationHelper.AuthAction.EMAIL_LOGIN);
        Intent intent = new Intent();
        intent.putExtra("email", email);
        intent.putExtra("password", password);
        // An EmailAuthActivity host updates its own UI from the intent; other hosts launch it
        // single-top and expect the result under RC_EMAIL_AUTH.
        if (hostActivity instanceof EmailAuthActivity) {
            EmailAuthActivity emailAuthActivity = (EmailAuthActivity) hostActivity;
            intent.putExtra("started_from_connect_screen", emailAuthActivity.isStartedFromConnectScreen());
            emailAuthActivity.updateUi(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setClass(hostActivity, EmailAuthActivity.class);
            intent.putExtra("started_from_connect_screen", hostActivity instanceof ConnectScreenActivity);
            hostActivity.startActivityForResult(intent, RC_EMAIL_AUTH);
        }
    }

    /**
     * Lazy: nothing runs until subscribed. Logout runs on a new thread and completion is observed
     * on the main thread, so follow-up UI work in the listeners runs on the main thread.
     */
    public Completable asyncLogout(boolean userRequested) {
        return Completable.create(emitter -> {
            logoutCurrentProvider(userRequested);
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void logoutCurrentProvider(boolean userRequested) {
        RequestQueueProvider requestQueueProvider = IxlevexApp.getProvider().provideRequestQueue();
        int authProvider = authRepo.getConnectedProvider();
        // 1: Facebook, 2 and 3: Google, anything else: email
        if (authProvider == 1) {
            signOutFromFacebook();
        } else if (authProvider == 2 || authProvider == 3) {
            signOutFromGplus();
        } else {
            authRepo.setEmailConnected(false);
        }

        RequestQueue currentQueue = requestQueueProvider.getReviewImagesRequestQueue();
        currentQueue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }
        });
        IxlevexApp.getRepoProvider().provideUserLogoutUseCase().deleteLocalUserProfileOnLogout(userRequested);
    }

    /**
     * Starts server authentication only when a flow is running and a receiver exists; the result
     * returns in onReceiveResult.
     */
    protected void authenticateOnIxlevex() {
        if (mReceiver != null && currentAuthAction != AuthenticationHelper.AuthAction.NONE) {
            showNetworkAnimation();
            RequestIntentService.startActionDoAuthentication(hostActivity, true, mReceiver);
        }
    }

    @Override
    public boolean isUserConnected() {
        return authRepo.isConnected();
    }

    @Override
    public boolean isGoogleConnected() {
        return authRepo.isGoogleConnected();
    }

    @Override
    public boolean isFacebookConnected() {
        return authRepo.isFacebookConnected();
    }

    @Override
    public boolean isEmailConnected() {
        return authRepo.isEmailConnected();
    }

    /**
     * Adds the overlay only if none is present under its tag; commitNow makes it visible to the
     * next tag lookup at once.
     */
    public void showNetworkAnimation() {
        if (hostActivity == null) {
            return;
        }
        FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
        NetworkOperationRunningOverlay networkOperationRunningOverlay = (NetworkOperationRunningOverlay) fragmentManager
                .findFragmentByTag("fragment:networkAnimation");

        if (networkOperationRunningOverlay == null) {
            NetworkOperationRunningOverlay fragment = new NetworkOperationRunningOverlay();
            fragmentManager.beginTransaction()
                    .add(fragment, "fragment:networkAnimation")
                    .commitNowAllowingStateLoss();
        }
    }

    /**
     * Removes the overlay if present; does nothing without a host.
     */
    public void hideNetworkAnimation() {
        if (hostActivity == null) {
            return;
        }
        FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
        NetworkOperationRunningOverlay fragment = (NetworkOperationRunningOverlay) fragmentManager
                .findFragmentByTag("fragment:networkAnimation");
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
    }

    /**
     * Set before launching a flow, since authenticateOnIxlevex needs a non-NONE action.
     */
    private void setAuthAction(AuthenticationHelper.AuthAction authAction) {
        currentAuthAction = authAction;
    }

    private void clearAuthAction() {
        currentAuthAction = AuthenticationHelper.AuthAction.NONE;
    }

    /**
     * Listener for the auth, reg-light and reconnect popups. Each sign-in choice first logs out
     * the current provider and starts the chosen flow only after the logout completes on the main
     * thread.
     */
    public ReconnectDialogFragment.ReconnectActionListener authPopupListener = new ReconnectDialogFragment.ReconnectActionListener() {

        @Override
        public void onEmailLogin() {
            asyncLogout(false).subscribe(
                    () -> signInWithEmail(null, null),
                    e -> YLog.error(AuthenticationHelper.TAG, "onEmailLogin: onError ", e)
            );
        }

        @Override
        public void onFacebookLogin() {
            asyncLogout(false).subscribe(
                    () -> signInWithFacebook(),
                    e -> YLog.error(AuthenticationHelper.TAG, "onFacebookLogin: onError ", e)
            );
        }

        @Override
        public void onGoogleLogin() {
            asyncLogout(false).subscribe(
                    () -> signInWithGplus(),
                    e -> YLog.error(AuthenticationHelper.TAG, "onGoogleLogin: onError ", e)
            );
        }

        @Override
        public void onAppleLogin() {
            asyncLogout(false).subscribe(
                    () -> signInWithApple(),
                    e -> YLog.error(AuthenticationHelper.TAG, "onAppleLogin: onError ", e)
            );
        }

        // The thermometer's connect flow replaces the whole task, within this app's package.
        @Override
        public void onConnectSmartThermo() {
            // The intent is limited to this app's package and carries skipConnectScreen; the host
            // finishes after starting it.
            Intent connectSmartThermoIntent =
                    new Intent(Intent.ACTION_VIEW, Uri.parse("ixlevex://connectedkitchen/thermometer/welcome"));
            connectSmartThermoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            connectSmartThermoIntent.setPackage(hostActivity.getPackageName());
            connectSmartThermoIntent.putExtra("skipConnectScreen", true);
            hostActivity.startActivity(connectSmartThermoIntent);
            hostActivity.finish();
        }

        @Override
        public void onDismiss(boolean shouldLogout) {
            if (shouldLogout) {
                asyncLogout(false).subscribe(
                        () -> YLog.debug(AuthenticationHelper.TAG, "asyncLogout: onComplete"),
                        e -> YLog.error(AuthenticationHelper.TAG, "asyncLogout: onError ", e)
                );
            }

            for (AuthenticationCallbacks callbacks : authCallbacks) {
                callbacks.onAuthenticationCanceled();
            }
        }

        @Override
        public void onLoginAgain(String bylineMessage) {
            asyncLogout(false).subscribe(
                    () -> showAuthPopup(R.string.auth_view_generic, R.string.auth_unknown_details, bylineMessage),
                    e -> YLog.error(AuthenticationHelper.TAG, "onLoginAgain: onError ", e)
            );
        }
    };

    /**
     * Callbacks of the retained task holder. Only GetGoogleTokenTask results are handled; every
     * task is released afterwards.
     */
    protected SafeAsyncTaskHolder.TaskCallbacks asyncTaskCallbacks = new SafeAsyncTaskHolder.TaskCallbacks() {
        @Override
        public void onPreExecute(SafeAsyncTask task) {
        }

        @Override
        public void onPostExecute(SafeAsyncTask task) {
            if (GetGoogleTokenTask.class.isInstance(task)) {
                GetGoogleTokenTask aTask = (GetGoogleTokenTask) task;
                if (aTask.encounteredException != null) {
                    // A recoverable error starts the consent screen and keeps the flow open for
                    // the retry in onActivityResult; other errors are only logged.
                    if (aTask.encounteredException instanceof UserRecoverableAuthException) {
                        UserRecoverableAuthException userRecoverableException
                                = (UserRecoverableAuthException) aTask.encounteredException;
                        YLog.error(TAG, userRecoverableException.toString());
                        Intent intent = userRecoverableException.getIntent();
                        hostActivity.startActivityForResult(intent, 1001);
                    } else if (aTask.encounteredException instanceof GoogleAuthException) {
                        GoogleAuthException ex = (GoogleAuthException) aTask.encounteredException;
                        YLog.error(TAG, ex.toString());
                    } else if (aTask.encounteredException instanceof IOException) {
                        YLog.error(TAG, aTask.encounteredException.toString());
                    }
                }
                // A token is stored and sent for server authentication. With no token and no
                // recoverable error, the Google session is signed out and the flow ends.
                if (aTask.token != null) {
                    authRepo.saveGoogleToken(aTask.token);
                    authenticateOnIxlevex();
                } else if (!(aTask.encounteredException instanceof UserRecoverableAuthException)) {
                    signOutFromGplus();
                    clearAuthAction();
                }

            }

            // Releases the finished task so the holder is free for the next registration.
            clearSafeAsyncTask();
        }

        @Override
        public void onCancelled(SafeAsyncTask task) {
        }
    };

    private void clearSafeAsyncTask() {
        stateFragment.releaseAndDestroyTask();
    }

    /**
     * The holder keeps one task: any previous task is released before the new one is attached with
     * the current callbacks. Without a holder the task still runs, but its result is not
     * delivered.
     */
    private void registerSafeAsyncTask(SafeAsyncTask task) {
        if (stateFragment != null) {
            stateFragment.releaseAndDestroyTask();
            stateFragment.attachTask(task);
            stateFragment.setCallbacks(this.asyncTaskCallbacks);
        }
    }

    public boolean isSmartLock() {
        return smartLock;
    }

    /**
     * Clears the GDPR update check first, whatever the tag. Facebook shows the overlay and records
     * its action before requesting public_profile and email; Google opens the account picker.
     * Other tags do nothing more.
     */
    public void performTosPrivacyActions(int btnTag) {
        // set flag to avoid opening GDPR dialog on app update
        DataInjector.getRepoProvider().provideGdprRepo().setShouldCheckGDPROnAppUpdate(false);
        switch (btnTag) {
        // facebook
        case R.string.otf_connect_facebook:
            showNetworkAnimation();
            setAuthAction(AuthenticationHelper.AuthAction.FACEBOOK_LOGIN);
            LoginManager.getInstance().logInWithReadPermissions(
                    hostActivity, Arrays.asList("public_profile", "email"));
            break;
        case R.string.otf_connect_google:
            showGplusAccounts();
            break;
        }
    }

    /**
     * Called after the email preferences dialog that replaced the success callbacks for a new
     * user; it dispatches that success with newUser true.
     */
    public void performEmailSubscriptionPreferencesActions() {
        if (authCallbacks.size() > 0) {
            dispatchSuccessCallbacks(true);
        }
    }

    public void requestHints() {
    }

    /**
     * Fetches an OAuth token for the given email off the main thread. Any exception is kept in
     * encounteredException instead of thrown, and token is set only on success; asyncTaskCallbacks
     * reads both.
     */
    public class GetGoogleTokenTask extends SafeAsyncTask<String, Void, String> {

        Exception encounteredException;
        String token;

        @Override
        protected String doInBackground(String... emails) {
            // Only the first argument is used, as the name of an account of type com.google.
            String user = emails[0];
            String token = null;

            Account acct = new Account(user, "com.google");
            try {
                token = GoogleAuthUtil.getToken(appContext, acct, SCOPES);
                this.token = token;
            } catch (Exception e) {
                encounteredException = e;
            }

            return token;
        }

        @Override
        protected void onPostExecute(String previousToken) {
            super.onPostExecute(previousToken);
        }

    }

    /**
     * Invalidates the token read at construction on the device; all errors are printed or ignored,
     * so the task always completes.
     */
    public class ClearGoogleTokenTask extends AsyncTask<Void, Void, Void> {

        // Read when the task is built, before the stored token is cleared.
        private final String googleToken = authRepo.getGoogleToken();

        @Override
        protected Void doInBackground(Void... params) {
            try {
                try {
                    GoogleAuthUtil.clearToken(appContext, googleToken);
                } catch (GoogleAuthException authEx) {
                    authEx.printStackTrace();
                } catch (IOException ioEx) {
                    ioEx.printStackTrace();
                }
            } catch (Exception ex) {
                // ignore
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            Log.i(TAG, "Google token deleted");
        }
    }
}
