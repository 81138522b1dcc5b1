/*
 * Sets up the app process and follows its move between foreground and background. onCreate runs in
 * a set order: initInjector fills the static AppModule and RepositoryModule, and init,
 * initTracking and every later callback read them, so getProvider and getRepoProvider return null
 * before it runs. The lifecycle callbacks record the last resumed activity, feed activity counts
 * into the app state, and on stop check whether the app has gone to the background. The
 * sendingTracking flag links that stop handling to the next resume, which re-syncs metadata and
 * re-adds the network listener. Network changes start review-image uploads or tear down IoT
 * clients.
 */
package com.ixlevex.android;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.ixlevex.android.activities.EmailAuthActivity;
import com.ixlevex.android.activities.SplashActivity;
import com.ixlevex.android.analytics.TrackingDataSenderUtil;
import com.ixlevex.android.analytics.UserAnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.devtools.DebugTools;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.iot.AWSIotManager;
import com.ixlevex.android.data.feature.makemode.MakeModeLocalStore;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.data.remote.factory.HttpClientFactory;
import com.ixlevex.android.data.util.EndpointUtil;
import com.ixlevex.android.deeplinking.DeepLinksActivity;
import com.ixlevex.android.di.AppModule;
import com.ixlevex.android.di.LocalStoreModule;
import com.ixlevex.android.di.RepositoryModule;
import com.ixlevex.android.feature.whatsnew.WhatsNewActivity;
import com.ixlevex.android.networking.NetworkConnectionMonitor;
import com.ixlevex.android.service.RequestReviewImageUploadIntentService;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.storage.RecipeDaoImpl;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.TrackingInitData;
import com.ixlevex.android.tracking.TrackingInitializer;
import com.ixlevex.android.util.ActivityLifecycleCallbacksAdapter;
import com.ixlevex.android.util.BootCompletedProviderChangedReceiver;
import com.ixlevex.android.util.NotificationUtils;
import com.ixlevex.android.util.notification.NotificationRecipeUtils;

import io.reactivex.plugins.RxJavaPlugins;

public class IxlevexApp extends Application implements NetworkConnectionMonitor.NetworkStateListener {

    public static final String TAG = IxlevexApp.class.getCanonicalName();

    /**
     * Set on every resume except DeepLinksActivity and not cleared on pause or destroy, so it
     * holds the last resumed activity.
     */
    private static Activity currentRunningActivity;
    private static AppModule appModule;
    private static RepositoryModule repoModule;

    /**
     * Set once an app-open event is allowed by shouldSendAppOpenEvent; cleared when the app goes
     * to background or through resetAppOpenEvent.
     */
    private boolean appOpenEventHandled = false;
    /**
     * True after a stop has been handled as a move to background; it blocks repeat handling on
     * later stops and triggers the resume work in checkSendingTracking.
     */
    private boolean sendingTracking = false;
    /**
     * Notification state seen at the last pause, compared against the state at the next resume.
     */
    private boolean closeAppAllNotificationsDisabled;
    private AnalyticsConstants.AppOpenMethod lastKnownOpenType = AnalyticsConstants.AppOpenMethod.Unknown;

    /**
     * The receiver is invoked once directly at startup and then also registered for real
     * broadcasts.
     */
    private final BroadcastReceiver calendarChangedReceiver = new BootCompletedProviderChangedReceiver();

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run first, because the calls after it read appModule, repoModule and DataInjector.
        initInjector();
        DebugTools.initDebugTooling();
        init();
        initTracking();
        // Removed when the app goes to background and added back on the first resume after that.
        NetworkConnectionMonitor.getInstance(getApplicationContext()).addNetworkStateListener(this);
        initActivityHandling();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        initAppData();
        addCalendarChangedCallback();
        repoModule.provideAppCreatedUseCase().setShouldSendAppCreatedBroadcast(true);
    }

    public void initInjector() {
        YLog.debug(TAG, "initInjector()");
        appModule = new AppModule(this);
        repoModule = new RepositoryModule(this);
        LocalStoreModule localStoreModule = repoModule.provideLocalStoreModule();

        // The arguments are positional, so their order must match the injectAppDependencies
        // parameter list.
        DataInjector.injectAppDependencies(this,
                                           localStoreModule.provideUserLocalDataStore(),
                                           localStoreModule.provideCollectionLocalDataStore(),
                                           localStoreModule.provideThermometerLocalDataStore(),
                                           localStoreModule.provideCookOptionLocalDataStore(),
                                           localStoreModule.provideAuthLocalDataStore(),
                                           localStoreModule.provideCategoriesLocalDataStore(),
                                           localStoreModule.provideMakeModeLocalStore(),
                                           localStoreModule.provideShoppingListLocalDataStore(),
                                           appModule.provideAppState(),
                                           localStoreModule.provideShareAppLocalDataStore(),
                                           RecipeDaoImpl.getInstance(this),
                                           localStoreModule.providePantryLocalDataStore(),
                                           localStoreModule.provideHomeFeed2LocalStore(),
                                           localStoreModule.provideThermometerOvenLocalDataStore());

        // Reads modules that DataInjector only has after the injection call above.
        repoModule.init(DataInjector.getRepoProvider().getNetworkingModule(),
                        DataInjector.getRepoProvider().getLocalStoreModule());
    }

    private void initTracking() {
        AccountRepo accountRepo = DataInjector.getRepoProvider().provideAccountRepo();
        TrackingInitData trackingInitData = new TrackingInitData.Builder().setApplication(this)
                .setOkHttpClientWithAuth(HttpClientFactory.getTrackingOkHttpClient(this))
                .setBasicOkHttpClient(HttpClientFactory.getBasicOkHttpClient())
                .setBaseUrl(EndpointUtil.getTrackingIxlevexEndpoint())
                .create();
        // Tracking starts with data for whichever user is current at process start.
        TrackingInitializer.init(trackingInitData, new UserAnalyticsHelper().createUserData(accountRepo.getCurrentUser()));
    }

    private void addCalendarChangedCallback() {
        // The synthetic intent runs the receiver's logic once at launch, before any real calendar
        // change arrives.
        Intent receivedIntent = new Intent("android.intent.action.PROVIDER_CHANGED");
        calendarChangedReceiver.onReceive(this, receivedIntent);

        IntentFilter intentFilter = new IntentFilter("android.intent.action.PROVIDER_CHANGED");
        intentFilter.addDataScheme("content");
        // Matches content URIs with the calendar provider authority on any port; passing null
        // means no port restriction.
        intentFilter.addDataAuthority("com.android.calendar", null);
        registerReceiver(calendarChangedReceiver, intentFilter);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated process environments, so on devices the
        // receiver stays registered for the life of the process.
        unregisterReceiver(calendarChangedReceiver);
    }

    private void initAppData() {
        // Clears the make-it-mode flag at every process start.
        new MakeModeLocalStore().setActionBarMakeItModeRecipesFlag(false);
        RequestReviewImageUploadIntentService.startCheckForReviewImagesToUpload(this);
    }

    private void initActivityHandling() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter() {
            @Override
            public void onActivityResumed(Activity activity) {
                super.onActivityResumed(activity);
                // A deep-link resume is ignored entirely: it does not become the current activity
                // and runs no checks.
                if (activity instanceof DeepLinksActivity) return;
                currentRunningActivity = activity;
                checkUpdateNotificationPreferences(activity);
                checkSendingTracking(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                super.onActivityPaused(activity);
                // Captured at each pause so the next resume can see whether the state changed
                // while away.
                closeAppAllNotificationsDisabled =
                        NotificationUtils.getNotificationsState(getApplicationContext()) ==
                        NotificationUtils.NotificationState.DISABLED;
            }

            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);
                // Keeps the app state's running-activity count in step with the framework.
                appModule.provideAppState().onActivityCreated();
            }

            @Override public void onActivityDestroyed(Activity activity) {
                super.onActivityDestroyed(activity);
                appModule.provideAppState().onActivityDestroyed();
            }

            @Override public void onActivityStopped(Activity activity) {
                super.onActivityStopped(activity);
                checkSendingTrackingOnStop(activity);
            }
        });
    }

    public void init() {
        AppDataSource.getInstance(getApplicationContext());
        // Both the legacy data source and the Room database are created eagerly at startup.
        AppDataSource.getRoomInstance(getApplicationContext());
        // Notification channels exist only from API 26, so older versions skip creating them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils.createChannels(getApplicationContext());
        }
        // The first metrics snapshot uses the system configuration; onConfigurationChanged
        // refreshes it later.
        appModule.provideAppState().setMetricsData(Resources.getSystem().getConfiguration());
        // Without a handler set, RxJava sends errors it cannot deliver to the thread's
        // uncaught-exception handler, which usually ends the process.
        RxJavaPlugins.setErrorHandler(new RxErrorHandler());
    }

    private void checkSendingTrackingOnStop(Activity activity) {
        // Stopping the splash screen never counts as going to background.
        if (activity instanceof SplashActivity) return;

        // Runs at most once per trip to background, until a resume clears sendingTracking.
        if (!sendingTracking) {
            // Another activity may already be in the foreground here; in that case only the
            // tracking-util call runs.
            boolean isAppGoingBackground = !appModule.provideAppState().appIsRunningInForeground();
            TrackingDataSenderUtil.sendTrackingBatchIfRunningInBackground(this, isAppGoingBackground);

            if (isAppGoingBackground) {
                NetworkConnectionMonitor.getInstance(getApplicationContext())
                        .removeNetworkStateListener(this);
                NotificationRecipeUtils.createNotificationRecipes(getApplicationContext());
                sendingTracking = true;
                // Allows the next foreground open to report an app-open event again.
                appOpenEventHandled = false;
            }
        }
    }

    private void checkUpdateNotificationPreferences(Activity activity) {
        if (activity instanceof FragmentActivity) {
            // Example: paused with state DISABLED, resumed with DISABLED_APP, so the account's
            // notification setting is sent as enabled.
            if (NotificationUtils.getNotificationsState(activity) ==
                NotificationUtils.NotificationState.DISABLED_APP && closeAppAllNotificationsDisabled) {
                DataInjector.getRepoProvider().provideAccountRepo().setIxlevexNotificationsEnabled(true)
                        .subscribe(() -> YLog.debug(TAG, "setIxlevexNotificationsEnabled : onComplete"),
                                e -> YLog.error(TAG, "setIxlevexNotificationsEnabled : onError ", e));
            }
        }
    }

    private void checkSendingTracking(Activity activity) {
        // Only the first resume after a background stop does this work.
        if (sendingTracking) {
            // Metadata sync is skipped while on the splash, email auth or what's-new screens, but
            // the listener and upload check below still run.
            if (!(activity instanceof SplashActivity) && !(activity instanceof EmailAuthActivity)
                    && !(activity instanceof WhatsNewActivity)) {
                DataInjector.getRepoProvider().provideFacilitationRepo().syncMetadata()
                        .subscribe(() -> YLog.debug(TAG, "syncMetadata onComplete"),
                                e -> YLog.debug(TAG, "syncMetadata " + e.getMessage()));
            }
            NetworkConnectionMonitor.getInstance(getApplicationContext()).addNetworkStateListener(this);
            RequestReviewImageUploadIntentService.startCheckForReviewImagesToUpload(getApplicationContext());
        }
        // Cleared on every resume, so the next background stop is handled again.
        sendingTracking = false;
    }

    @Override
    public void onNetworkStateChanged(boolean isConnected) {
        if (isConnected) {
            RequestReviewImageUploadIntentService.startCheckForReviewImagesToUpload(this);
            AWSIotManager.getInstance(getApplicationContext()).renewAwsIotClientInstances();
        } else {
            AWSIotManager.getInstance(getApplicationContext()).stopAndClearAppliances();
        }
    }

    public void resetAppOpenEvent() {
        appOpenEventHandled = false;
    }

    public void resetSendingTracking() {
        sendingTracking = false;
    }

    public boolean shouldSendAppOpenEvent(AnalyticsConstants.AppOpenMethod currentOpenType,
                                          AnalyticsConstants.ViewType currentViewOpenType) {
        // A SPLASH view never uses up the first open event; the first non-splash call returns true
        // and records its open type.
        if (!appOpenEventHandled && !AnalyticsConstants.ViewType.SPLASH.equals(currentViewOpenType)) {
            appOpenEventHandled = true;
            lastKnownOpenType = currentOpenType;
            return true;
        } else if ((lastKnownOpenType == AnalyticsConstants.AppOpenMethod.PushNotificationDeeplink ||
                lastKnownOpenType == AnalyticsConstants.AppOpenMethod.RichPushNotification) &&
                (currentOpenType == AnalyticsConstants.AppOpenMethod.Deeplink)) {
            return false;
        } else if (lastKnownOpenType != currentOpenType) {
            lastKnownOpenType = currentOpenType;
            appOpenEventHandled = true;
            return true;
        }
        return false;
    }

    @Deprecated
    public static Activity getCurrentRunningActivity() {
        return currentRunningActivity;
    }

    public static String getCurrentRunningActivityName(){
        // Returns null until an activity has resumed; appIsRunningInForeground treats null or
        // empty as not in foreground.
        return currentRunningActivity == null ? null : currentRunningActivity.getComponentName().getClassName();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Updates orientation and screen metrics on rotation and other configuration changes.
        appModule.provideAppState().setMetricsData(newConfig);
    }

    public static AppModule getProvider() {
        return appModule;
    }

    public static RepositoryModule getRepoProvider() {
        return repoModule;
    }

    public static Gson getGson() {
        return GsonFactory.getGson();
    }

    public boolean isAppRunningInBackground() {
        // Simply the inverse of the app state's foreground check, which queries the process list
        // on each call.
        return !appModule.provideAppState().appIsRunningInForeground();
    }
}
