/*
 * Decides which screen the app opens at launch and starts it only after several asynchronous
 * inputs are ready. onCreate either shows a sideload alert or shows the loading animation and
 * attaches the Branch deep-link helper. onStart then starts the remote config fetch, the metadata
 * sync with its policy check, the dynamic link lookup and the token refresh. Each path stores its
 * chosen destination in the shared startType and startIntent fields through
 * setAndShouldHandleStartType. That method dispatches only once Branch has initialized and, for
 * most types, remote config is ready. shouldStartActivity then holds any screen in cachedIntent
 * until checkPolicy finds no policies left to accept.
 */
package com.ixlevex.android.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.analytics.UserAnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.FacilitationRepo;
import com.ixlevex.android.data.abtesting.FirebaseRC;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;
import com.ixlevex.android.data.feature.devtools.DevPrefLocalDataStore;
import com.ixlevex.android.data.feature.facilitation.model.Policy;
import com.ixlevex.android.data.feature.iot.AWSIotUtil;
import com.ixlevex.android.networking.HttpsUtil;
import com.ixlevex.android.deeplinking.DeepLinkData;
import com.ixlevex.android.deeplinking.DeepLinkHelper;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.feature.welcome.WelcomeScreenActivity;
import com.ixlevex.android.fragments.AlertFragment;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.service.ResultReceiver;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants.AppOpenMethod;
import com.ixlevex.android.tracking.AnalyticsConstants.NotificationType;
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType;
import com.ixlevex.android.tracking.branch.BranchDeeplinkHelper;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.dde2.local.DDE2LocalStore;
import com.ixlevex.android.tracking.data.model.AppOpenEvent;
import com.ixlevex.android.tracking.data.model.AuthFailEvent;
import com.ixlevex.android.tracking.data.model.LoginEvent;
import com.ixlevex.android.tracking.data.model.crashlytics.ViewStartedEvent;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.tracking.deeplink.InstallReferrerUtil;
import com.ixlevex.android.util.NavigateUtil;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseSmartLockActivity implements BranchDeeplinkHelper.Callback {

    private static final String TAG = "SplashActivity";
    /**
     * Saved-state keys, so that a recreated splash does not track the launch again and keeps its
     * fresh-install flag.
     */
    private static final String LAUNCH_EVENT_HANDLED_KEY = "launchHandled";
    private static final String FRESH_INSTALL_APP_START_KEY = "freshInstallAppStart";
    /**
     * Delay in milliseconds (2000, two seconds) before a found dynamic link is routed, so the
     * splash stays visible that long.
     */
    private static final int SCREEN_SHOW_TIME_FOR_APP_INVITE = 2000;

    /**
     * Destination held back by shouldStartActivity while policyValidated is false; checkPolicy
     * replays it once no policies are pending. A later call overwrites it, so only the latest
     * destination is kept.
     */
    private Intent cachedIntent;
    public RequestResultReceiver mReceiver;
    private IxlevexApp yummlyapp;
    private FacilitationRepo facilitationRepo;
    private AnimationDrawable loadingAnimation;
    /**
     * Set the first time checkIfOpenedFromPushNotification runs, so push parsing and the app-open
     * event happen once per launch, including across recreation.
     */
    private boolean launchEventHandled = false;
    /**
     * Read from the repo in onCreate and then overridden by saved state; combined with the repo's
     * current value to choose between "Initial Launch" and "Returning Launch".
     */
    private boolean freshInstallAppStart = false;
    private Handler mHandler = new Handler();
    /**
     * Built at field initialization with this activity for both arguments; it is added as a
     * lifecycle observer in onCreate and removed in onDestroy.
     */
    private final BranchDeeplinkHelper branchDeeplinkHelper = new BranchDeeplinkHelper(this,this);
    /**
     * Gate in shouldStartActivity; it stays false while checkPolicy finds policies the user still
     * has to accept.
     */
    private boolean policyValidated;

    private BroadcastReceiver remoteConfigBroadcastReceiver;
    /**
     * Set by the remote config broadcast; it lets setAndShouldHandleStartType dispatch even if
     * FirebaseRC does not yet report itself as activated.
     */
    private boolean firebaseResponseReceived;

    /**
     * Kinds of pending destination; the three deep-link kinds are all routed through
     * handleAppInviteDeepLink, and they differ only in how the dispatch is gated.
     */
    private enum StartType {
        StartTypeNone,
        StartTypeHandleAppInviteDeepLink,
        StartTypeHandlePushNotificationDeeplinkAppOpened,
        StartTypeHandlePushNotificationDeeplinkAppClosed,
        StartTypeHandleHomeScreen,
        StartTypeHandleConnectScreen
    }

    /**
     * Pending destination shared by every routing path; handleStartType resets it to StartTypeNone
     * after dispatching, so a replayed call does not launch twice.
     */
    private StartType startType = StartType.StartTypeNone;
    private Intent startIntent;

    /**
     * Filled only from Branch data in onBranchInitialized; when present it takes priority over
     * data built from the intent, and it is forwarded to the welcome screen.
     */
    private DeepLinkData deepLinkData;
    /**
     * No destination is dispatched until this becomes true, and the first onBranchInitialized call
     * replays whatever was stored before it.
     */
    private boolean isBranchInitialized;

    /**
     * Checked in onCreate, onStart and onStop, so a sideloaded install only shows its alert and
     * registers nothing else.
     */
    private boolean isAppSideloaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YLog.debug(TAG, "onCreate");
        Analytics.trackEvent(new ViewStartedEvent(this.getClass()));

        // The repo and the state provider are read before the sideload branch because both paths
        // need these flags.
        facilitationRepo = DataInjector.getRepoProvider().provideFacilitationRepo();
        stateProvider = IxlevexApp.getProvider().provideAppState();
        isAppSideloaded = stateProvider.isAppSideloaded();
        freshInstallAppStart = facilitationRepo.isFreshInstallAppStart();

        if (isAppSideloaded) {
            onAppSideloaded();
        } else {
            // Developer preferences are cleared on every normal launch, before any networking is
            // set up.
            DevPrefLocalDataStore.Companion.getInstance().clearPrefs();
            new DDE2LocalStore().clearDevPreferences();
            HttpsUtil.updateSecurityCertificates(this);
            // Created only on this path; checkWhirlpoolRefreshToken passes it to the service when
            // it refreshes immediately.
            mReceiver = new RequestResultReceiver(new Handler());

            // Registered in onCreate, so the helper sees the following onStart and can call
            // onBranchInitialized.
            getLifecycle().addObserver(branchDeeplinkHelper);

            InstallReferrerUtil.checkInstallReferrer(getApplicationContext());

            Intent intent = getIntent();
            // When the app is already running, no layout is set and the push data is routed at
            // once without waiting for remote config.
            if (isAppAlreadyOpened(intent)) {
                onDeeplinkWithAppOpened(intent);
            } else {
                setContentView(R.layout.splash_activity);

                ImageView animation = (ImageView) findViewById(R.id.pot_animation);
                animation.setImageResource(R.drawable.pot_animation);
                loadingAnimation = (AnimationDrawable) animation.getDrawable();
                // Stopped and released in onStop.
                loadingAnimation.start();

                if (!stateProvider.isTablet()) {
                    // only allow portait mode for device
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

                yummlyapp = (IxlevexApp) getApplication();

                // On recreation the saved flags win over fresh values; on a first create the
                // app-level open event is reset so that this launch can send one.
                if (savedInstanceState != null) {
                    launchEventHandled = savedInstanceState.getBoolean(LAUNCH_EVENT_HANDLED_KEY, false);
                    freshInstallAppStart = savedInstanceState.getBoolean(FRESH_INSTALL_APP_START_KEY, false);
                } else {
                    yummlyapp.resetAppOpenEvent();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        YLog.debug(TAG, "onDestroy");
        getLifecycle().removeObserver(branchDeeplinkHelper);
        super.onDestroy();
    }

    /**
     * Starts with PushNotificationDeeplink and switches to RichPushNotification when the sender
     * string says so. Extras are read only when "from" contains the sender id. Without a "URL"
     * extra the built intent is null, and handleAppInviteDeepLink then just finishes the splash.
     */
    private void onDeeplinkWithAppOpened(Intent intent) {
        YLog.debug(TAG, "onDeeplinkWithAppOpened");
        AppOpenMethod openMethod = AppOpenMethod.PushNotificationDeeplink;
        NotificationType notificationType = null;
        String url = null;
        Bundle extraParams = null;
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String from = extras.getString("from", null);
            if (from != null && from.contains("YOUR_SENDER_ID")) {
                if (from.contains("RichPushNotification")) {
                    openMethod = AppOpenMethod.RichPushNotification;
                    notificationType = (NotificationType) extras.getSerializable("Notification Type");
                }

                String theUrl = extras.getString("URL", null);
                if (theUrl != null) {
                    url = theUrl;
                }

                extraParams = extras.getBundle("ExtraParams");
            }
        }

        Intent appLaunchIntent = SplashActivity.getAppOpenStartIntent(url, extraParams, openMethod, notificationType);
        // This type is dispatched as soon as Branch has initialized, whatever the remote config
        // state.
        setAndShouldHandleStartType(StartType.StartTypeHandlePushNotificationDeeplinkAppOpened, appLaunchIntent);

    }

    /**
     * Returns null when url is null; otherwise it returns a VIEW intent carrying the open method
     * as its ordinal, the optional notification type and the extra params under the same keys that
     * checkIfOpenedFromPushNotification uses.
     */
    private static Intent getAppOpenStartIntent(String url, Bundle extraParams, AppOpenMethod appOpenMethod, NotificationType notificationType) {
        YLog.debug(TAG, "getAppOpenStartIntent");
        Intent intent = null;
        if (url != null) {
            try {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.putExtra("App Open Method", appOpenMethod.ordinal());
                if (notificationType != null) {
                    intent.putExtra("Notification Type", notificationType);
                }
                intent.putExtra("ExtraParams", extraParams);
                YLog.debug(TAG, "App is running in background and a push notification has been opened.");
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            YLog.debug(TAG, "Splash Activity is not the root.  Finishing Splash Activity instead of launching.");
        }
        return intent;
    }


    /**
     * True only when all four hold. A launcher MAIN intent landing on a splash that is not the
     * task root means the app was already open, for example a launcher tap while a task exists.
     */
    private boolean isAppAlreadyOpened(Intent intent) {
        YLog.debug(TAG, "isAppAlreadyOpened");
        return !isTaskRoot()
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && intent.getAction() != null
                && intent.getAction().equals(Intent.ACTION_MAIN);
    }

    /**
     * The dialog cannot be cancelled. OK opens the store page with a market URI, then tries the
     * web store URL, then shows a toast; the finally block closes the splash in each of these
     * three outcomes.
     */
    private void onAppSideloaded() {
        YLog.debug(TAG, "onAppSideloaded");
        AlertFragment alertFragment = new AlertFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("message", R.string.dialog_message_app_sideloaded_title);
        bundle.putInt("details", R.string.dialog_message_app_sideloaded);
        bundle.putInt("yes_button_text", R.string.general_button_ok_caps);
        bundle.putBoolean("remove_message_icon", true);
        bundle.putParcelable("receiver", new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode == Activity.RESULT_OK) {
                    String appPackage = getApplicationContext().getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage)));
                    } catch (ActivityNotFoundException anfe) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
                        } catch (ActivityNotFoundException anfe2) {
                            Toast.makeText(getApplicationContext(), R.string.no_apps_available, Toast.LENGTH_SHORT).show();
                        }
                    } finally {
                        SplashActivity.this.finish();
                    }
                }
            }
        });
        alertFragment.setCancelable(false);
        alertFragment.setArguments(bundle);
        try {
            // If showing fails with IllegalStateException, the alert is simply not shown and the
            // splash stays open.
            alertFragment.show(getSupportFragmentManager(), "genericErrorDialog");
        } catch (IllegalStateException e) {
            // do nothing
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        YLog.debug(TAG, "onSaveInstanceState");
        outState.putBoolean(LAUNCH_EVENT_HANDLED_KEY, launchEventHandled);
        outState.putBoolean(FRESH_INSTALL_APP_START_KEY, freshInstallAppStart);
    }

    /**
     * Runs on every start, so the lookups below repeat after the splash returns from the
     * background.
     */
    @Override
    public void onStart() {
        super.onStart();
        YLog.debug(TAG, "onStart");

        if (yummlyapp == null) {
            yummlyapp = (IxlevexApp) getApplication();
            if (yummlyapp == null) {
                finish();
            }
        }

        if (!isAppSideloaded) {
            // The receiver object is made once, but it is registered on each start and
            // unregistered in onStop. It is registered before the fetch so an early response is
            // not missed.
            if (remoteConfigBroadcastReceiver == null) {
                remoteConfigBroadcastReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Marks remote config as ready and replays the stored destination; with
                        // StartTypeNone stored, nothing happens.
                        firebaseResponseReceived = true;
                        setAndShouldHandleStartType(startType, startIntent);
                    }
                };
            }
            LocalBroadcastManager.getInstance(this).registerReceiver(remoteConfigBroadcastReceiver,
                    new IntentFilter("com.ixlevex.android.REMOTE_CONFIG_FETCH"));
            FirebaseRC.getInstance().fetch(getApplicationContext());

            Analytics.activityOnStart(this);
            // Metadata sync leads to the policy gate; the dynamic link check leads, unless a link
            // is found, to the push check and the login routing.
            getNewMetadata();
            checkFireBaseAppInvite();
            checkWhirlpoolRefreshToken();
        }
    }

    @Override
    public void onBranchInitialized(@Nullable BranchDeeplinkHelper.BranchDeeplinkData branchDeeplinkData) {
        YLog.debug(TAG, "onBranchInitialized");
        if (this.isBranchInitialized) {
            // Already handled calling this, return
            return;
        }
        this.isBranchInitialized = true;

        DataInjector.getRepoProvider().provideLocaleRepo().updateMetadataForCountry();

        if (branchDeeplinkData != null) {
            this.deepLinkData = createDeepLinkData(branchDeeplinkData);
            this.startIntent = getIntent();
            this.startType = StartType.StartTypeHandleAppInviteDeepLink;
        }

        // Whenever the user is not connected,
        // we first have to connect the user and then continue with the intent
        if(!DataInjector.getRepoProvider().provideAuthRepo().isConnected() &&
                startIntent != null && startIntent.getComponent() != null &&
                startIntent.getComponent().getClassName().equals(SplashActivity.class.getCanonicalName())) {
            // then I should handle the connect screen
            setAndShouldHandleStartType(StartType.StartTypeHandleConnectScreen, null);
            return;
        }

        setAndShouldHandleStartType(this.startType, this.startIntent);
    }

    /*
     * Creates a DeepLinkData object
     * If we have the deeplink full path pass that when initializing the object
     * else, use the relative path
     */
    private static DeepLinkData createDeepLinkData(BranchDeeplinkHelper.BranchDeeplinkData branchDeeplinkData) {
        String deepLinkPath = null;
        if (branchDeeplinkData.deepLinkFullPath != null) {
            deepLinkPath = branchDeeplinkData.deepLinkFullPath;
        }
        else {
            if (branchDeeplinkData.deepLinkRelativePath != null) {
                deepLinkPath = "ixlevex://" + branchDeeplinkData.deepLinkRelativePath;
            }
        }
        return new DeepLinkData(branchDeeplinkData.referrerUri, deepLinkPath);
    }

    @Override
    public void onNewIntent(Intent intentReceived) {
        setIntent(intentReceived);
    }

    private void checkFireBaseAppInvite() {
        YLog.debug(TAG, "checkFireBaseAppInvite");
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, pendingDynamicLinkData -> {
                    if (pendingDynamicLinkData != null) {
                        Uri deepLink = pendingDynamicLinkData.getLink();
                        if (deepLink != null) {
                            // The posted task is cleared in onStop; a restart then runs this
                            // lookup again from onStart.
                            mHandler.postDelayed(() -> {
                                Intent startActivityIntent = new Intent();
                                startActivityIntent.setData(deepLink);
                                setAndShouldHandleStartType(StartType.StartTypeHandleAppInviteDeepLink, startActivityIntent);
                            }, SCREEN_SHOW_TIME_FOR_APP_INVITE);
                            return;
                        }
                    }
                    checkIfOpenedFromPushNotification();
                }).addOnFailureListener(this, e -> {
                    checkIfOpenedFromPushNotification();
                });
    }

    private void checkWhirlpoolRefreshToken() {
        YLog.debug(TAG, "checkWhirlpoolRefreshToken");
        AuthRepo authRepo = DataInjector.getRepoProvider().provideAuthRepo();
        long tokenExpiryDate = authRepo.getWhirlpoolTokenExpireDate();
        String whirlpoolToken = authRepo.getWhirlpoolRefreshToken();
        // Refreshes now when a token exists, the expiry is set and fewer than two minutes (120000
        // ms) remain. For example, expiry at now plus 60000 gives 60000 < 120000, so it refreshes.
        // Otherwise the refresh is scheduled for the expiry minus two minutes.
        if (!TextUtils.isEmpty(whirlpoolToken) && tokenExpiryDate != 0
                && ((tokenExpiryDate - System.currentTimeMillis()) < TimeUnit.MINUTES.toMillis(2L))) {
            RequestIntentService.startActionRefreshWhirlpoolClientToken(this, mReceiver, whirlpoolToken);
        } else {
            AWSIotUtil.scheduleRefreshToken(getApplicationContext(),
                    "android.intent.action.SCHEDULE_WHIRLPOOL_TOKEN_REFRESH", tokenExpiryDate - TimeUnit.MINUTES.toMillis(2L));
        }
    }

    @Override
    protected void onStop() {
        YLog.debug(TAG, "onStop");
        // Undoes what onStart and onCreate set up on the normal path: stops the animation,
        // unregisters the config receiver and drops any delayed dynamic-link task.
        if (!isAppSideloaded) {
            if (loadingAnimation != null) {
                loadingAnimation.stop();
            }
            loadingAnimation = null;
            if (remoteConfigBroadcastReceiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(remoteConfigBroadcastReceiver);
                remoteConfigBroadcastReceiver = null;
            }
            mHandler.removeCallbacksAndMessages(null);
            Analytics.activityOnStop(this);
        }

        super.onStop();
    }

    private void getNewMetadata() {
        YLog.debug(TAG, "getNewMetadata");
        // Both completion and error go to checkPolicy, so a failed sync still checks policies
        // against the data already stored.
        DataInjector.getRepoProvider().provideFacilitationRepo().syncMetadata()
                .subscribe(() -> checkPolicy(null), this::checkPolicy);
    }

    /**
     * With pending policies it opens the policy screen and leaves policyValidated false, which
     * keeps every destination cached. Otherwise it opens the gate and replays cachedIntent; a null
     * cache starts nothing.
     */
    private void checkPolicy(@Nullable Throwable throwable) {
        if (throwable != null) {
            YLog.debug(TAG, "checkPolicy " + throwable.getMessage());
        }
        ArrayList<Policy> policies = facilitationRepo.getPoliciesUserNeedsToAccept();
        if (!policies.isEmpty()) {
            NavigateUtil.startPolicyActivity(getApplicationContext(), policies);
        } else {
            policyValidated = true;
            shouldStartActivity(cachedIntent);
        }
    }

    private void checkIfOpenedFromPushNotification() {
        YLog.debug(TAG, "checkIfOpenedFromPushNotification");
        // The open method is built up step by step: Direct, then PushNotification for a matching
        // sender, then PushNotificationDeeplink when a URL exists, then RichPushNotification
        // overriding both. A rich push with a URL therefore ends as RichPushNotification.
        if (!launchEventHandled) {
            launchEventHandled = true;
            AppOpenMethod openMethod = AppOpenMethod.Direct;
            String url = null;
            NotificationType notificationType = null;
            Bundle extraParams = null;
            Intent intent = getIntent();
            Bundle extras = intent.getExtras();

            if (extras != null) {
                String from = intent.getExtras().getString("from", null);
                if (from != null && from.contains("YOUR_SENDER_ID")) {
                    openMethod = AppOpenMethod.PushNotification;
                    url = intent.getExtras().getString("URL", null);
                    if (url != null) {
                        openMethod = AppOpenMethod.PushNotificationDeeplink;
                    } else {
                        url = null;
                    }
                    extraParams = intent.getExtras().getBundle("ExtraParams");

                    if (from.contains("RichPushNotification")) {
                        openMethod = AppOpenMethod.RichPushNotification;
                        notificationType = (NotificationType) intent.getExtras().getSerializable("Notification Type");
                    }
                }
            }

            if (yummlyapp != null && yummlyapp.shouldSendAppOpenEvent(openMethod, ViewType.SPLASH)) {
                YLog.debug(TAG, "Triggering AppOpenEvent!");
                AppOpenEvent appOpenEvent = new AppOpenEvent(ViewType.SPLASH);
                appOpenEvent.setConnected(DataInjector.getRepoProvider().provideAuthRepo().isConnected());
                appOpenEvent.setTablet(stateProvider.isTablet());
                appOpenEvent.setOpenMethod(openMethod);
                // Counts as an initial launch only when both the start-time flag and the repo's
                // current value are true; in that case the what's-new version is also reset to 0.
                appOpenEvent.setOpenType(freshInstallAppStart && facilitationRepo.isFreshInstallAppStart() ? "Initial Launch" : "Returning Launch");
                if (freshInstallAppStart && facilitationRepo.isFreshInstallAppStart()) {
                    facilitationRepo.setWhatsNewShownForVersionCode(0);
                }
                if (notificationType != null) {
                    appOpenEvent.setNotificationType(notificationType);
                }
                addScreenParamsForTracking(appOpenEvent);
                Analytics.trackEvent(appOpenEvent);
            }

            // A push with a URL is routed as the app-closed deep-link type, and the return skips
            // the task-root check and the login routing.
            if (url != null) {
                // Handling opening from push notification
                Intent appOpenIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                appOpenIntent.putExtra("App Open Method", openMethod.ordinal());
                if (notificationType != null) {
                    appOpenIntent.putExtra("Notification Type", notificationType);
                }
                appOpenIntent.putExtra("ExtraParams", extraParams);
                appOpenIntent.putExtra("app_open_type", freshInstallAppStart ? "Initial Launch" : "Returning Launch");

                try {
                    setAndShouldHandleStartType(StartType.StartTypeHandlePushNotificationDeeplinkAppClosed, appOpenIntent);
                    return;
                } catch (ActivityNotFoundException anfe) {
                    // Eat and fall through
                }
            }
        }

        // When the splash is not the task root, its intent flags must equal exactly
        // BROUGHT_TO_FRONT plus NEW_TASK; any other set, including one with an extra flag,
        // finishes the splash here.
        if (!isTaskRoot() && getIntent().getFlags() != (Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK)) {
            finish();
            return;
        }

        // While credentials are being saved, no destination is chosen here; the authentication
        // callbacks set home or connect instead.
        if (authHelper != null) {
            if(!authHelper.isSavingCredentailsToGSA()) {
                handleUserLoggedInState();
            }
        }

    }

    /**
     * Records the app open, then queues the home screen for a connected user and the connect
     * screen otherwise.
     */
    private void handleUserLoggedInState() {
        YLog.debug(TAG, "handleUserLoggedInState");
        AuthRepo authRepo = DataInjector.getRepoProvider().provideAuthRepo();
        IxlevexApp.getRepoProvider().provideOpenAppUseCase().onAppOpen();
        if(authRepo.isConnected()) {
            setAndShouldHandleStartType(StartType.StartTypeHandleHomeScreen, null);
        } else {
            setAndShouldHandleStartType(StartType.StartTypeHandleConnectScreen, null);
        }
    }


    /**
     * Set the start type and start intent from the caller
     * Note: The start type and intent is stored by the caller when it is
     * possible that we will get multiple calls.
     * But when branch and firebase callback are received, we will do either of the callbacks first
     */
    private void setAndShouldHandleStartType(StartType startType, Intent startIntent) {
        YLog.debug(TAG, "setAndShouldHandleStartType");
        this.startType = startType;
        this.startIntent = startIntent;

        FirebaseRC firebaseRC = FirebaseRC.getInstance();
        boolean shouldHandle = firebaseResponseReceived
                || firebaseRC.isFirebaseActivated();

        if ((isBranchInitialized)
                && (
                startType == StartType.StartTypeHandlePushNotificationDeeplinkAppOpened
                        || (shouldHandle
                        && startType != StartType.StartTypeNone)
        )) {
            handleStartType();
        }
    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent event) {
        YAnalyticsHelper.addAnalyticsScreenParams(event);
    }

    /**
     * Reads the shared fields rather than parameters, so it acts on whatever was stored last.
     */
    private void handleStartType() {
        YLog.debug(TAG, "handleStartType");
        switch (startType) {
            case StartTypeNone:
            default:
                break;
            case StartTypeHandleAppInviteDeepLink:
            case StartTypeHandlePushNotificationDeeplinkAppOpened:
            case StartTypeHandlePushNotificationDeeplinkAppClosed:
                handleAppInviteDeepLink(startIntent);
                break;
            case StartTypeHandleHomeScreen:
                handleHomeScreen();
                break;
            case StartTypeHandleConnectScreen:
                handleConnectScreenActivity();
                break;
        }
        // Reset the start type
        startType = StartType.StartTypeNone;
    }

    /**
     * Uses the Branch data when there is any, otherwise the referrer and data string of the given
     * intent. The splash finishes when the helper returns true or when the intent is null.
     */
    private void handleAppInviteDeepLink(Intent intentReceived) {
        YLog.debug(TAG, "handleAppInviteDeepLink");
        boolean finishActivity = true;
        if (intentReceived != null) {
            DeepLinkData deepLinkDataToHandle = deepLinkData;
            if (deepLinkDataToHandle == null) {
                deepLinkDataToHandle = getDefaultDeepLinkData(intentReceived);
            }
            SplashActivity splashActivity = this;
            DeepLinkHelper deepLinkHelper = new DeepLinkHelper(intentReceived, splashActivity, deepLinkDataToHandle);
            finishActivity = deepLinkHelper.handleDeepLink();
        }
        if(finishActivity){
            finish();
        }
    }

    private DeepLinkData getDefaultDeepLinkData(Intent intentReceived) {
        YLog.debug(TAG, "getDefaultDeepLinkData");
        return new DeepLinkData(ActivityCompat.getReferrer(this), intentReceived.getDataString());
    }

    private void handleHomeScreen() {
        YLog.debug(TAG, "handleHomeScreen");
        Intent launchNewActivity = new Intent(this, BottomNavActivity.class);
        shouldStartActivity(launchNewActivity);
    }

    /**
     * With Branch data, the launching intent itself is retargeted, which keeps its data and
     * extras; the deep link data and a flag saying the auth check already ran are added.
     */
    private void handleConnectScreenActivity() {
        YLog.debug(TAG, "handleConnectScreenActivity");
        Intent intent = new Intent(this, WelcomeScreenActivity.class);

        if(deepLinkData != null){
            intent = getIntent();
            intent.setClass(this,WelcomeScreenActivity.class);
            intent.putExtra("branchDeeplinkData",deepLinkData);
            intent.putExtra("alreadyCalledAuthGuard",true);
        }

        shouldStartActivity(intent);

    }

    @Override
    public void onIxlevexAuthenticationSucceeded(boolean didRegister, boolean isAutosigned) {
        YLog.debug(TAG, "onIxlevexAuthenticationSucceeded");
        UserEntity currentUser = DataInjector.getRepoProvider().provideAccountRepo().getCurrentUser();
        String userId = currentUser == null ? null : currentUser.getIxlevexId();
        LoginEvent event = new LoginEvent(ViewType.SPLASH, isAutosigned, userId,
                new UserAnalyticsHelper().createUserData(currentUser), null);
        addScreenParamsForTracking(event);
        Analytics.trackEvent(event);

        setAndShouldHandleStartType(StartType.StartTypeHandleHomeScreen, null);
    }

    @Override
    public void onIxlevexAuthenticationFailed(boolean shouldShowError) {
        YLog.debug(TAG, "onIxlevexAuthenticationFailed");
        Analytics.trackEvent(new AuthFailEvent(ViewType.SPLASH, shouldShowError));

        setAndShouldHandleStartType(StartType.StartTypeHandleConnectScreen, null);
    }

    /**
     * The policy gate comes first, so even a null or implicit intent is cached while policies are
     * pending. An intent without a component is not started; instead the pending start type is
     * dispatched. Only an explicit intent starts a screen and finishes the splash.
     */
    public void shouldStartActivity(Intent intent) {
        if (!policyValidated) {
            cachedIntent = intent;
            return;
        }

        if (intent == null) {
            return;
        }

        if (intent.getComponent() == null) {
            handleStartType();
            return;
        }

        startActivity(intent);
        finish();
    }
}
