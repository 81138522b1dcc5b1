/*
 * Base for the app's activities. It inflates a root container that holds a cooking bar, wires the
 * data repositories and navigators, and keeps per-screen state about sign-in, network
 * connectivity, deep-link or voice-search opening and make-mode cancelling. Lifecycle callbacks
 * drive most of the flow: onCreate builds the layout and the cooking bar view model, onResume
 * registers result receivers and fires the once-per-launch app-open event and the deep-link
 * sign-in prompt, and onPause removes those registrations. Background request results arrive
 * through a result receiver or a local broadcast and land in onReceiveResult, which moves the
 * stored make-mode recipe state forward and hands a completed cancel to onSuccessCancel. Make-mode
 * notifications, endMakeMode and onSuccessCancel update the same make-mode repository, a shared
 * watchdog timer and analytics, and several flags survive recreation through the saved-instance
 * bundle.
 */
package com.ixlevex.android.activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.FacebookSdk;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.gson.Gson;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.analytics.UserAnalyticsHelper;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.AppCreatedUseCase;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.GdprRepo;
import com.ixlevex.android.data.MakeItModeRepo;
import com.ixlevex.android.data.ProSubscriptionRepo;
import com.ixlevex.android.data.RecipeListRefreshRepo;
import com.ixlevex.android.data.SyncAccountUseCase;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;
import com.ixlevex.android.data.feature.auth.AuthenticationCallbacks;
import com.ixlevex.android.data.feature.iot.AWSIotSocketManager;
import com.ixlevex.android.data.feature.iot.AWSIotWatchdog;
import com.ixlevex.android.data.feature.makemode.local.entity.MakeItModeRecipeState;
import com.ixlevex.android.data.feature.makemode.model.MakeItNotificationModel;
import com.ixlevex.android.data.feature.makemode.model.PrerequisiteEvent;
import com.ixlevex.android.data.feature.makemode.model.StepVariant;
import com.ixlevex.android.data.feature.makemode.model.Timer;
import com.ixlevex.android.data.feature.makemode.remote.model.APIError;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.zendesk.model.ZendeskTicketSubmitEventModel;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.databinding.RootContainerBinding;
import com.ixlevex.android.feature.BaseActivityNavigator;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab;
import com.ixlevex.android.feature.makemode.model.CookingBarVMFactory;
import com.ixlevex.android.feature.makemode.model.CookingBarViewModel;
import com.ixlevex.android.feature.permissions.PermissionsListener;
import com.ixlevex.android.feature.permissions.PermissionsNavigator;
import com.ixlevex.android.feature.permissions.dialog.PermissionCallback;
import com.ixlevex.android.feature.permissions.dialog.PermissionCallbackProvider;
import com.ixlevex.android.feature.pro.activity.ProRecipeListingActivity;
import com.ixlevex.android.feature.recipe.MakeModeFlags;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.feature.recipe.activity.RecipesMoreActivity;
import com.ixlevex.android.feature.recipeslist.activity.CategoryTopicActivity;
import com.ixlevex.android.feature.social.AuthenticationHelper;
import com.ixlevex.android.fragments.AlertFragment;
import com.ixlevex.android.fragments.TosPrivacyAcceptDialogFragment;
import com.ixlevex.android.fragments.makeit.MakeItStepBaseFragment;
import com.ixlevex.android.fragments.makeit.MakeItStepFragment;
import com.ixlevex.android.networking.NetworkConnectionMonitor;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.service.ResultReceiver;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.AppOpenEvent;
import com.ixlevex.android.tracking.data.model.AuthFailEvent;
import com.ixlevex.android.tracking.data.model.LoginEvent;
import com.ixlevex.android.tracking.data.model.MakeModeEvent;
import com.ixlevex.android.tracking.data.model.SignupEvent;
import com.ixlevex.android.tracking.data.model.crashlytics.ViewStartedEvent;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.ui.MakeItModeRecipeCookingState;
import com.ixlevex.android.ui.OverlayAndAnimationsState;
import com.ixlevex.android.util.BackPressHandler;
import com.ixlevex.android.util.ConnectionGuardHelper;
import com.ixlevex.android.util.NavigateUtil;
import com.ixlevex.android.util.UiNetworkErrorHelper;
import com.ixlevex.android.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;
import android.net.Uri;
import com.google.android.gms.appinvite.AppInviteInvitation;
import com.ixlevex.android.tracking.data.model.ShareEvent;
import com.ixlevex.android.util.EndpointUtil;

/**
 * Subclasses put their content into the root container only through setContentView(View), after
 * this class's onCreate has run. They join the shared flows by overriding the empty hooks:
 * handleRefresh, addScreenParamsForTracking, adjustFirstViewMarginTopWhileCooking,
 * initializeAppIndexVariables and onAuthenticationCanceled.
 */
public abstract class BaseActivity extends BaseSmartLockActivity implements
        AuthenticationCallbacks,
        RequestResultReceiver.Receiver,
        ActivityCompat.OnRequestPermissionsResultCallback,
        NetworkConnectionMonitor.NetworkStateListener, ComponentCallbacks2, PermissionCallbackProvider, BaseDelegate {

    /**
     * One overlay and animation state object per activity, created with the instance and handed
     * out by getOverlayAndAnimationsState.
     */
    protected OverlayAndAnimationsState overlayAndAnimationsState = new OverlayAndAnimationsState();


    public static final String TAG = "BaseActivity";
    public static final String APP_INDEXING_TAG = "App Indexing";
    /**
     * Saved-state key for cancelledMakeItMode. Like DEEPLINK_LOGIC_DISPLAYED_KEY it is read back
     * in onRestoreInstanceState, not in onCreate.
     */
    private static final String CANCELLED_MAKE_IT_MODE = "cancelledMakeItMode";

    public static final String DO_NOT_OVERRIDE_RESULT = "DO_NOT_OVERRIDE_RESULT";

    /**
     * Serves both as a saved-state key and as an Intent extra name. onResume reads the extra, so a
     * caller can mark the guard as already shown for the screen it starts.
     */
    public static final String ALREADY_CALLED_AUTH_GUARD_KEY = "alreadyCalledAuthGuard";

    // Key used to FETCH the last known connected state if activity gets recreated
    private static final String LAST_KNOWN_CONNECTED_KEY = "lastConnected";

    // Key used to save whether the launch app event was already handled
    private static final String LAUNCH_EVENT_HANDLED_KEY = "launchHandled";

    /**
     * Saved-state key for deepLinkLoginDisplayed, written in onSaveInstanceState and read in
     * onRestoreInstanceState.
     */
    private static final String DEEPLINK_LOGIC_DISPLAYED_KEY = "deepLinkLoginDisplayed";


    /**
     * Type codes passed to authGuard; each known code picks the title and detail strings of the
     * sign-in popup.
     */
    public static final int AUTH_VIEW_GENERIC = 0;
    public static final int AUTH_YUM_RECIPE = 11;
    public static final int AUTH_VIEW_COLLECTION = 12;
    public static final int AUTH_REVIEW = 13;
    public static final int AUTH_VIEW_PRO_COLLECTION = 14;

    /**
     * AUTH_GENERAL and AUTH_VIEW_YUMS have no case of their own in authGuard, so they get the
     * default unknown title and details.
     */
    public static final int AUTH_GENERAL = 9;
    public static final int AUTH_VIEW_YUMS = 10;

    public static final String RECIPE_CANCELED = "Recipe canceled";

    public static final String EXTRA_REPEATER_ID = "com.ixlevex.android.activities.EXTRA_REPEATER_ID";

    /**
     * Handed to RequestIntentService calls such as the cancel request in endMakeMode, so replies
     * come back to onReceiveResult. It points at this activity only between onResume and onPause.
     */
    public RequestResultReceiver mReceiver;

    protected ProSubscriptionRepo proRepo;

    protected MakeItModeRepo makeItModeRepo;

    protected GdprRepo gdprRepo;

    protected AccountRepo accountRepo;

    protected AppCreatedUseCase appCreatedUseCase;

    protected AuthRepo authRepo;
    protected String firebaseIndexingActionTitle;
    protected String firebaseIndexingWebURL;

    /**
     * The application instance, cast in onCreate. handleAppOpenEvent, onStop and onTrimMemory use
     * it for the app-open event bookkeeping.
     */
    public IxlevexApp yummlyapp;

    /**
     * Created in onCreate. Activity results, permission results and the PermissionCallbackProvider
     * contract are all forwarded to it.
     */
    public PermissionsNavigator permissionsNavigator;
    private RootContainerBinding binding;

    //This flag is to control AuthGuard, when user defines the AuthGuard Request to the user,
    //we should not call AuthGuard again, whenever coming back this usually returns false
    //which makes the auth dialog show again and again.
    protected boolean alreadyCalledAuthGuard = false;

    /**
     * Tri-state: null until the first onResume reads authRepo, then true or false. onResume
     * compares the old value with the new one to detect a sign-in that finished elsewhere, and a
     * null old value never counts as a change.
     */
    protected Boolean cachedIsAuthenticatedFlag = null;
    /**
     * Set by onNewIntent when the activity was brought forward with
     * FLAG_ACTIVITY_REORDER_TO_FRONT. finish reads it to decide whether to move the task to the
     * front.
     */
    private boolean mIsRestoredToTop;

    //Opening App from a deep link
    protected boolean openedFromDeeplink = false;

    //Opening App from voice search
    protected boolean openedFromVoiceSearch = false;

    //This boolean is for deep link for reg light authentication.
    protected boolean deepLinkLoginDisplayed = false;

    /**
     * Network connectivity as last reported by NetworkConnectionMonitor, not the account state
     * that authRepo.isConnected reports. It is kept across recreation so a restart is not counted
     * as a change from disconnected to connected.
     */
    private boolean isConnected = true;

    /**
     * Guard that makes handleAppOpenEvent run once per launch. It is cleared by onNewIntent, by
     * onTrimMemory at TRIM_MEMORY_UI_HIDDEN and by onStop when the app has gone to the background.
     */
    private boolean launchEventHandled = false;

    protected SyncAccountUseCase syncAccountUseCase;

    public BaseActivityNavigator baseNavigator;

    /**
     * Set when a remote cancel notification is handled, so a repeated cancel does not end make
     * mode a second time. It survives recreation through the saved bundle.
     */
    private boolean cancelledMakeItMode;

    /**
     * Subscription to ticket-submit events, made in onStart and disposed in onStop.
     */
    private Disposable zendeskRxBusDisposable;

    private RecipeListRefreshRepo recipeListRefreshRepo;

    protected CookingBarViewModel cookingBarViewModel;

    protected View actionBarLayout;
    protected ImageView actionBarMainButton;
    protected ImageView actionBarLogo;
    protected TextView actionBarText;

    /**
     * Phones are locked to portrait in onCreate while this is true; a subclass sets it before
     * super.onCreate to keep the current orientation instead.
     */
    protected boolean shouldEnforceLayoutOrientation = true;

    /**
     * Starts undefined, so isOrientationTheSame compares against ORIENTATION_UNDEFINED until
     * updatePreviousOrientation has run.
     */
    private int previousOrientation = Configuration.ORIENTATION_UNDEFINED;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A smallest width below 600dp counts as a phone. A 360dp-wide device is locked to
        // portrait, while a 600dp tablet keeps whatever orientation it has.
        if (shouldEnforceLayoutOrientation && getResources().getConfiguration().smallestScreenWidthDp < 600) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The root layout is inflated once, here. setContentView(View) adds to its container, so
        // binding is null and that call fails until this line has run.
        binding = RootContainerBinding.inflate(getLayoutInflater());
        super.setContentView(binding.getRoot());
        if (hasActionBarLayout()) {
            configureActionBar();
        }
        // Screens that place their first view below the cooking bar move it whenever the bar's
        // height changes.
        binding.cookingBar.actionbarCookingLayout.addOnLayoutChangeListener(
                (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                    // Only a change of height calls the hook; a width change, or a relayout at the
                    // same height, does not. The hook receives the visible height, or 0 when the
                    // bar is not VISIBLE.
                    if (bottom - top != oldBottom - oldTop) {
                        adjustFirstViewMarginTopWhileCooking(getCookingBarHeight());
                    }
                });
        cookingBarViewModel = ViewModelProviders.of(this, new CookingBarVMFactory(this, getApplication())).get(CookingBarViewModel.class);
        // The view model observes this activity's lifecycle, so it follows the same start and stop
        // events as the screen.
        getLifecycle().addObserver(cookingBarViewModel);
        // LiveData delivers to observers only once the lifecycle is at least STARTED. These
        // lambdas therefore run after onCreate has assigned baseNavigator a few lines below.
        cookingBarViewModel.getOpenMakeMode().observe(this, s -> baseNavigator.showMakeItMode(this, s, getAnalyticsActiveViewType()));
        cookingBarViewModel.getOpenThermo().observe(this, t -> baseNavigator.showThermo(t));
        binding.cookingBar.setCookingBarVM(cookingBarViewModel);
        baseNavigator = new BaseActivityNavigator(this, getSupportFragmentManager(), getResources());
        // Uses the root container as its host view and this activity as a further callback
        // argument.
        permissionsNavigator = new PermissionsNavigator(this, getSupportFragmentManager(), DataInjector.getRepoProvider().providePermissionsRepo(), binding.rootContainer, this);
        // onResume tracks the same ViewStartedEvent on every resume.
        Analytics.trackEvent(new ViewStartedEvent(getClass()));
        yummlyapp = (IxlevexApp) getApplication();
        mReceiver = new RequestResultReceiver(new Handler());
        // Only after recreation. These three flags are restored here so that onResume sees them;
        // deepLinkLoginDisplayed and cancelledMakeItMode come back later, in
        // onRestoreInstanceState.
        if (savedInstanceState != null) {
            // Check if connected and store it so we do not track a transition of
            // going from disconnected to connected on activity recreation
            isConnected = savedInstanceState.getBoolean(LAST_KNOWN_CONNECTED_KEY, true);
            launchEventHandled = savedInstanceState.getBoolean(LAUNCH_EVENT_HANDLED_KEY, false);
            this.alreadyCalledAuthGuard = savedInstanceState.getBoolean(ALREADY_CALLED_AUTH_GUARD_KEY, false);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every call with a layout id fails at runtime, because the root layout is already set.
        // Subclasses pass a View, or add fragments straight into root_container.
        throw new RuntimeException("use setContentView(View view), sorry, this already inflated a layout. If you just need to add a fragment, no need to setContentView, use root_container id");
    }

    @Override
    public void setContentView(View view) {
        // Each call adds one more child that fills the container. Views added earlier are not
        // removed.
        binding.rootContainer.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void inject() {
        // Repositories come from two providers, IxlevexApp and DataInjector. The fields stay null
        // until this has run.
        super.inject();
        makeItModeRepo = IxlevexApp.getRepoProvider().provideMakeItModeRepo();
        proRepo = IxlevexApp.getRepoProvider().provideProSubscriptionRepo();
        gdprRepo = DataInjector.getRepoProvider().provideGdprRepo();
        accountRepo = DataInjector.getRepoProvider().provideAccountRepo();
        syncAccountUseCase = IxlevexApp.getRepoProvider().provideSyncAccountRepo();
        authRepo = DataInjector.getRepoProvider().provideAuthRepo();
        recipeListRefreshRepo = DataInjector.getRepoProvider().provideRecipeListRefreshRepo();
        appCreatedUseCase = IxlevexApp.getRepoProvider().provideAppCreatedUseCase();
    }

    protected void startAppIndexViewAction() {
        // Passing nulls makes startAppIndexViewAction ask initializeAppIndexVariables for the
        // title and URL.
        this.startAppIndexViewAction(null, null);
    }

    /**
     * Hook for subclasses to fill firebaseIndexingActionTitle and firebaseIndexingWebURL. It is
     * empty here, so the base class indexes nothing unless values are passed in.
     */
    protected void initializeAppIndexVariables() {

    }

    public boolean isOpenedFromDeeplink() {
        return openedFromDeeplink;
    }

    public boolean isOpenedFromVoiceSearch() {
        return openedFromVoiceSearch;
    }

    @Override
    public void onIxlevexAuthenticationFailed(boolean viaSmartLock) {
        Analytics.trackEvent(new AuthFailEvent(analyticsActiveViewType, viaSmartLock));
    }

    @Override
    public void onIxlevexAuthenticationSucceeded(boolean newUserCreated, boolean viaSmartLock) {
        // The cache is updated first, so isAuthenticated is already true for the refresh and the
        // tracking below.
        this.cachedIsAuthenticatedFlag = true;
        recipeListRefreshRepo.enableAutoRefreshFlags();
        AnalyticsConstants.ContextualScreenType contextualScreenType;
        // A new account is tagged as onboarding; any other sign-in is tagged as an existing user.
        // Only the signup event receives this tag.
        if (newUserCreated) {
            contextualScreenType = AnalyticsConstants.ContextualScreenType.ONBOARDING_NEW_USER;
        } else {
            contextualScreenType = AnalyticsConstants.ContextualScreenType.EXISTING_USER;
        }
        // Only these four screen types reload on sign-in, through the handleRefresh hook, which is
        // empty here.
        if (this instanceof BottomNavActivity) {
            handleRefresh();
        } else if (this instanceof RecipesMoreActivity) {
            handleRefresh();
        } else if (this instanceof CategoryTopicActivity) {
            handleRefresh();
        } else if (this instanceof ProRecipeListingActivity) {
            handleRefresh();
        }

        // getCurrentUser can return null. The signup event then gets no user id, and the login
        // event is given a null id.
        UserEntity currentUser = accountRepo.getCurrentUser();
        if (newUserCreated) {
            SignupEvent event = new SignupEvent(analyticsActiveViewType, viaSmartLock, new UserAnalyticsHelper().createUserData(currentUser));
            if(currentUser != null) {
                event.setIxlevexUserId(currentUser.getIxlevexId());
            }
            event.setContextualScreenType(contextualScreenType);
            addScreenParamsForTracking(event);
            Analytics.trackEvent(event);
            // Only the sign-up path feeds this extra tracker; a login does not.
            DDETracking.handleSignEvent("sign-up");
        } else {
            String userId = (currentUser == null) ? null : currentUser.getIxlevexId();
            LoginEvent event = new LoginEvent(analyticsActiveViewType, viaSmartLock, userId, new UserAnalyticsHelper().createUserData(currentUser), null);
            addScreenParamsForTracking(event);
            Analytics.trackEvent(event);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // This runs after onStart, so these two flags still hold their defaults during onCreate
        // and onStart.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            deepLinkLoginDisplayed = savedInstanceState.getBoolean(DEEPLINK_LOGIC_DISPLAYED_KEY, false);
            cancelledMakeItMode = savedInstanceState.getBoolean(CANCELLED_MAKE_IT_MODE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.trackEvent(new ViewStartedEvent(getClass()));

        // Paired with onPause: the result receiver, the API broadcast receiver and the network
        // listener are attached only while the screen is resumed.
        mReceiver.setReceiver(this);
        LocalBroadcastManager.getInstance(this.getApplicationContext())
                .registerReceiver(apiBrodcastReceiver,
                        new IntentFilter("com.ixlevex.android.RECEIVED_API_CALL"));

        // Set the listener to be invoked every time the network
        // connectivity changes
        NetworkConnectionMonitor.getInstance(getApplicationContext()).addNetworkStateListener(this);
        // Set the current connected state so we only track transition networking states
        // when the user is actually interacting with app
        setConnected(NetworkConnectionMonitor.getInstance(getApplicationContext()).isConnected());

        Intent intent = getIntent();
        if(intent != null) {
            // The extra can only set the flag, never clear it; a value already true stays true.
            boolean calledAuthGuard = intent.getBooleanExtra(ALREADY_CALLED_AUTH_GUARD_KEY, false);
            if (calledAuthGuard) {
                this.alreadyCalledAuthGuard = true;
            }
        }

        if (openedFromDeeplink) {
            // The extra holds an ordinal of AppOpenMethod, for example 0 selects values()[0]. -1
            // means absent and falls back to Deeplink, and an ordinal outside the enum's range
            // throws.
            if (intent != null && intent.getIntExtra("App Open Method", -1) != -1) {
                handleAppOpenEvent(AnalyticsConstants.AppOpenMethod.values()[intent.getIntExtra("App Open Method", -1)], intent);
            } else {
                handleAppOpenEvent(AnalyticsConstants.AppOpenMethod.Deeplink, intent);
            }
        } else if (openedFromVoiceSearch) {
            handleAppOpenEvent(AnalyticsConstants.AppOpenMethod.OkGoogleVoiceSearch, intent);
        } else {
            handleAppOpenEvent(AnalyticsConstants.AppOpenMethod.Direct, intent);
        }

        // Captured before the refresh so the check below can see a change from false to true.
        Boolean cachedFlagBeforeUpdate = this.cachedIsAuthenticatedFlag;
        this.cachedIsAuthenticatedFlag = authRepo.isConnected();

        // A signed-out user who opened a deep link sees the reg-light prompt once. Both flags are
        // set first and saved with the instance, so a recreation or a later resume does not show
        // it again.
        if (openedFromDeeplink && !isAuthenticated() && !alreadyCalledAuthGuard) {
            this.alreadyCalledAuthGuard = true;
            deepLinkLoginDisplayed = true;
            this.authGuardRegLight();
        } else if (cachedFlagBeforeUpdate != null && !cachedFlagBeforeUpdate && isAuthenticated()) {
            authHelper.dismissAuthRegLightPopup();
            onIxlevexAuthenticationSucceeded(false, false);
        }
    }

    @Override
    public void onNetworkStateChanged(boolean connected) {
        setConnected(connected);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Re-subscribing is skipped while the subscription from an earlier start is still active.
        subscribeToZendeskRx();

        //Track view start
        Analytics.activityOnStart(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the permissions navigator first, whatever its request code.
        permissionsNavigator.onActivityResult(requestCode, resultCode, data);
        // A Facebook request that did not end with RESULT_OK marks Facebook as disconnected and
        // calls onAuthenticationCanceled, which is empty here.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            if (resultCode != Activity.RESULT_OK) {
                authRepo.setFacebookConnected(false);
                onAuthenticationCanceled();
            }
        }
    }

    @Override
    public void onStop() {
        YLog.debug(TAG, "onStop() called");

        Analytics.activityOnStop(this);

        // cancel the subscription
        if (zendeskRxBusDisposable != null) {
            // Disposed before super.onStop, so no ticket toast or dialog is shown for a stopped
            // screen.
            zendeskRxBusDisposable.dispose();
        }

        super.onStop();

        // Reset the flag so the app open event is handled again
        // when the app comes back from the background.
        if (yummlyapp.isAppRunningInBackground()) {
            launchEventHandled = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Remove the listener registered in onResume()
        NetworkConnectionMonitor.getInstance(getApplicationContext()).removeNetworkStateListener(this);
        RequestResultReceiver mReceiver = this.mReceiver;
        if (mReceiver != null) {
            // Clearing the receiver stops replies from reaching this paused activity.
            mReceiver.setReceiver(null);
        }

        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(apiBrodcastReceiver);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // These five values are the ones read back in onCreate and onRestoreInstanceState.
            outState.putBoolean(LAST_KNOWN_CONNECTED_KEY, isConnected);
            outState.putBoolean(LAUNCH_EVENT_HANDLED_KEY, launchEventHandled);
            outState.putBoolean(ALREADY_CALLED_AUTH_GUARD_KEY, alreadyCalledAuthGuard);
            outState.putBoolean(DEEPLINK_LOGIC_DISPLAYED_KEY, deepLinkLoginDisplayed);
            outState.putBoolean(CANCELLED_MAKE_IT_MODE, cancelledMakeItMode);
        }
    }

    public boolean authGuard(int type) {
        YLog.debug("AUTH", "==> authGuard:" + type);
        // authRepo is asked directly rather than the cached flag, so the guard sees a sign-in that
        // happened after the last onResume.
        if (!authRepo.isConnected()) {
            int title;
            int details;
            switch (type) {
                // AUTH_YUM_RECIPE, AUTH_VIEW_COLLECTION and AUTH_REVIEW each have their own title
                // but share the unknown details text.
                case BaseActivity.AUTH_VIEW_GENERIC:
                    title = R.string.auth_view_generic;
                    details = R.string.auth_view_generic_message;
                    break;
                case BaseActivity.AUTH_YUM_RECIPE:
                    title = R.string.auth_yum_recipe;
                    details = R.string.auth_unknown_details;
                    break;
                case BaseActivity.AUTH_VIEW_COLLECTION:
                    title = R.string.auth_view_collection;
                    details = R.string.auth_unknown_details;
                    break;
                case BaseActivity.AUTH_VIEW_PRO_COLLECTION:
                    title = R.string.auth_pro;
                    details = R.string.auth_pro_details;
                    break;
                case BaseActivity.AUTH_REVIEW:
                    title = R.string.auth_review;
                    details = R.string.auth_unknown_details;
                    break;
                default:
                    title = R.string.auth_unknown_title;
                    details = R.string.auth_unknown_details;
            }
            // make sure this is not null
            if (authHelper != null) {
                authHelper.showAuthPopup(title, details, analyticsActiveViewType.toString());
            }
            // False means not signed in, with the popup shown when possible. True means signed in,
            // and nothing is shown.
            return false;
        }
        return true;
    }

    public void authGuardRegLight() {
        // Signed out shows the reg-light prompt. Signed in asks the auth helper for credentials
        // instead.
        if (!authRepo.isConnected()) {
            IxlevexApp.getProvider().provideAppState();
            showRegLightAuthDialog();
        } else {
            authHelper.requestCredentials(true, false);
        }
    }

    public void showRegLightAuthDialog() {
        authHelper.showRegLightAuthPopup(AnalyticsConstants.ContextualScreenType.GENERIC, null, null,
                getString(R.string.reg_light_default_open_title_big), "",
                getString(R.string.reg_light_default_open_title_small_short), null, "Deeplink Login Prompt");
    }

    @Override
    public void onReceiveResult(int resultCode, final Bundle resultData) {
        // if an activity has a receiver, it should fetch this bundle by adding an override
        // for onReceiveResult() with super.onReceiveResult(int, Bundle)
        switch (resultData.getInt("typeResult")) {
            // Codes 41, 43 and 44 are applied here only while a screen other than the make mode
            // screen is in front; otherwise this switch breaks out early.
            case 41:
                // recipe sent to the appliance
                if (IxlevexApp.getCurrentRunningActivity() instanceof MakeModeActivity) {
                    break;
                }
                MakeModeFlags makeModeFlags = resultData.getParcelable("make_mode_flags");
                // A missing make_mode_flags returns at once, which also skips the 401 check at the
                // end.
                if (makeModeFlags == null) {
                    return;
                }
                MakeItModeRecipeState recipeState = makeItModeRepo.get(makeModeFlags.getRecipeId());
                if (recipeState != null) {
                    // Status 0 is success and any other status is an error. A success moves the
                    // state forward only while it is still SENDING_RECIPE_TO_APPLIANCE, so a reply
                    // that arrives after a later state has been set leaves that state alone.
                    if (resultData.getInt("status") == 0) {
                        // recipe sent successfully
                        if (recipeState.getRecipeCookingState() == MakeItModeRecipeCookingState.SENDING_RECIPE_TO_APPLIANCE) {
                            recipeState.beginMakeMode();
                            recipeState.setRecipeCookingState(MakeItModeRecipeCookingState.RECIPE_SENT_OK);
                        }
                    } else {
                        onReceiveErrorResult(resultData);
                        recipeState.setRecipeCookingState(MakeItModeRecipeCookingState.RECIPE_SENT_ERROR);
                    }
                }
                break;
            case 42:
                // recipe cancelled
                MakeModeFlags cancelMakeModeFlags = resultData.getParcelable("make_mode_flags");
                if (cancelMakeModeFlags == null) {
                    return;
                }
                recipeState = makeItModeRepo.get(cancelMakeModeFlags.getRecipeId());
                boolean extendedRecipeExists = (recipeState != null) && recipeState.hasExtendRecipe();
                // There are three outcomes. Status 0 with no extended recipe, or with the ignore
                // flag set, completes the cancel. Status 1 shows the lost-connection screen.
                // Status 0 while an extended recipe exists and is not being ignored does nothing
                // here.
                if ((resultData.getInt("status") == 0) && (!extendedRecipeExists || cancelMakeModeFlags.isIgnoreExtendRecipe())) {
                    // The watchdog armed in endMakeMode before the cancel request is disarmed once
                    // the backend answers.
                    AWSIotWatchdog.getWatchdogCountDownTimer().disarmBackendNotRespondingTrigger();
                    // recipe cancelled successfully
                    // OR user opted to ignore the extended recipe message
                    onSuccessCancel(cancelMakeModeFlags, recipeState);
                } else if (resultData.getInt("status") == 1) {
                    onReceiveErrorResult(resultData);
                    if (recipeState != null) {
                        AWSIotWatchdog.getWatchdogCountDownTimer().disarmBackendNotRespondingTrigger();
                        // The stored recipe JSON and afterCancel are attached so the
                        // lost-connection screen knows which recipe was being cancelled.
                        cancelMakeModeFlags.setRecipeJson(recipeState.getRecipeJson());
                        cancelMakeModeFlags.setAfterCancel(true);
                        baseNavigator.showMakeItModeRecipeLostConnection(cancelMakeModeFlags);
                    }
                }
                break;
            case 43:
                // appliance step advanced
                if (IxlevexApp.getCurrentRunningActivity() instanceof MakeModeActivity) {
                    break;
                }
                makeModeFlags = resultData.getParcelable("make_mode_flags");
                if (makeModeFlags == null) {
                    return;
                }
                recipeState = makeItModeRepo.get(makeModeFlags.getRecipeId());
                if (recipeState != null) {
                    if (resultData.getInt("status") == 0) {
                        // A successful step advance puts the recipe back into the connected
                        // running-timer state.
                        recipeState.setRecipeCookingState(MakeItModeRecipeCookingState.CONNECTED_TIMER_RUNNING);
                    } else {
                        onReceiveErrorResult(resultData);
                        recipeState.setRecipeCookingState(MakeItModeRecipeCookingState.ADVANCE_APPLIANCE_STEP_ERROR);
                    }
                }
                break;
            case 44:
                if (IxlevexApp.getCurrentRunningActivity() instanceof MakeModeActivity) {
                    break;
                }
                // extend recipe
                makeModeFlags = resultData.getParcelable("make_mode_flags");
                if (makeModeFlags == null) {
                    return;
                }
                recipeState = makeItModeRepo.get(makeModeFlags.getRecipeId());
                if (recipeState != null) {
                    if (resultData.getInt("status") == 0) {
                        // Both outcomes of an extend request only change the stored state; no
                        // screen is opened here.
                        recipeState.setRecipeCookingState(MakeItModeRecipeCookingState.EXTEND_RECIPE_TIMER_RUNNING);
                    } else {
                        onReceiveErrorResult(resultData);
                        recipeState.setRecipeCookingState(MakeItModeRecipeCookingState.EXTEND_RECIPE_SENT_ERROR);
                    }
                }
                break;
            case 6:
                // recipe fetched
                if (resultData.getInt("status") == 0) {
                    YLog.debug(TAG, "RECIPE RECEIVED");
                    resultData.getString("actualresult");
                } else if (resultData.getInt("status") == 1) {
                    YLog.error(TAG, "RECIPE NOT RECEIVED");
                    UiNetworkErrorHelper.handleNetworkResult(this, resultData);
                }
                break;
        }

        // Runs after any handled or unlisted code. A failed request with HTTP 401 marks the bundle
        // as unauthorized and opens the home tab asking to reconnect. Example: status 1 with
        // networkStatusCode 401 opens home with should_reconnect true; status 0 with 401 does
        // nothing.
        if ((resultData.getInt("status") != 0) && (resultData.getInt("networkStatusCode") == 401)) {
            resultData.putBoolean("isUnauthorized", true);
            NavigateUtil.openBottomNavActivityAtTab(BottomNavTab.HOME, null, this, new ArrayMap<String, Serializable>() {{
                put("should_reconnect", true);
            }});
        }
    }

    protected String onReceiveErrorResult(Bundle resultData) {
        // Starts from the generic communication-error string and replaces it with the server's
        // message only when error, error message and body are all present. The result is logged
        // and also returned.
        String errorMessage = getResources().getString(R.string.make_it_mode_communication_error);
        APIError error = getError(resultData);
        if ((error != null) && (error.getErrorMessage() != null) && (error.getErrorMessage().getBody() != null)) {
            errorMessage = error.getErrorMessage().getBody().getMessage();
        }
        YLog.error(TAG, "onReceiveErrorResult: " + errorMessage);
        return errorMessage;
    }

    private APIError getError(Bundle resultData) {
        // A missing or empty "errorMessage" gives null; any other text is parsed with the app's
        // Gson instance into an APIError.
        String errorMessage = resultData.getString("errorMessage");
        if (!TextUtils.isEmpty(errorMessage)) {
            Gson gson = GsonFactory.getGson();
            return gson.fromJson(errorMessage, APIError.class);
        }
        return null;
    }

    /**
     * Reports network connectivity, not whether the user is signed in; for that, use
     * isAuthenticated.
     */
    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean isConnected) {
        this.isConnected = isConnected;
    }

    /**
     * Local broadcasts with the RECEIVED_API_CALL action take the same path as receiver results,
     * with result code 0, which onReceiveResult does not read.
     */
    private BroadcastReceiver apiBrodcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BaseActivity.this.onReceiveResult(0, intent.getExtras());
        }
    };

    public boolean isAuthenticated() {
        // A null cache, before the first onResume, counts as signed out.
        return (this.cachedIsAuthenticatedFlag != null) && this.cachedIsAuthenticatedFlag;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This will remove the lock for the launch handled event
        launchEventHandled = false;

        // Only a reorder to the front sets the flag; other new intents leave it as it was.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
            mIsRestoredToTop = true;
        }
    }

    /**
     * Handles the app open event, only once per launch.
     */
    public void handleAppOpenEvent(AnalyticsConstants.AppOpenMethod appOpenMethod, Intent intent) {
        // Make sure we only handle this a single time
        if (launchEventHandled) {
            return;
        }
        // Set before any early exit, so a skipped event, such as one for a connected-kitchen deep
        // link, still counts as handled for this launch.
        launchEventHandled = true;

        // The app-created call happens at most once while the use case keeps its flag cleared.
        if (appCreatedUseCase.shouldSendAppCreatedBroadcast()) {
            appCreatedUseCase.setShouldSendAppCreatedBroadcast(false);
            appCreatedUseCase.onAppCreated();
        }
        // Only send the app open event if the state flag for not
        // sending the event is not set to true.
        if (yummlyapp != null && yummlyapp.shouldSendAppOpenEvent(appOpenMethod, getAnalyticsActiveViewType())) {
            YLog.debug(TAG, "Triggering AppOpenEvent!");
            AppOpenEvent appOpenEvent = new AppOpenEvent(getAnalyticsActiveViewType());
            appOpenEvent.setConnected(authRepo.isConnected());
            appOpenEvent.setTablet(stateProvider.isTablet());
            appOpenEvent.setOpenMethod(appOpenMethod);
            if (intent != null) {
                final String openType = intent.getStringExtra("app_open_type");
                // An intent without app_open_type is reported as "Entering Foreground".
                appOpenEvent.setOpenType((openType == null) ? "Entering Foreground" : openType);
                if (intent.hasExtra("Referrer to App Open")) {
                    appOpenEvent.setReferrerToOpen((AppOpenEvent.ReferrerToOpen) intent.getSerializableExtra("Referrer to App Open"));
                }
                if (intent.hasExtra("Deeplink URL")) {
                    final String deeplinkUrl = intent.getStringExtra("Deeplink URL");
                    // A deep link whose URL contains "connectedkitchen" sends no app-open event at
                    // all.
                    if (deeplinkUrl != null && deeplinkUrl.contains("connectedkitchen")) {
                        return;
                    }
                    appOpenEvent.setDeeplinkUrl(deeplinkUrl);
                }
                if (intent.hasExtra("Deeplink Referrer")) {
                    appOpenEvent.setDeeplinkReferrer(intent.getStringExtra("Deeplink Referrer"));
                }
                if (intent.hasExtra("Notification Type")) {
                    appOpenEvent.setNotificationType((AnalyticsConstants.NotificationType) intent.getSerializableExtra("Notification Type"));
                }
            }

            addScreenParamsForTracking(appOpenEvent);
            Analytics.trackEvent(appOpenEvent);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        YLog.debug(TAG, "onTrimMemory() called with: " + "level = [" + level + "]");
        // Only the exact TRIM_MEMORY_UI_HIDDEN level resets; any other level leaves both this flag
        // and the application's open-event state unchanged.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            // This will remove the lock for the launch handled event
            launchEventHandled = false;

            // The UI is not visible so we reset the app open event so it
            // can be fired on restart.
            yummlyapp.resetAppOpenEvent();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The task is moved to the front only when this screen was reordered to the front and is
        // not the task root. The move is flagged as not caused by the user.
        if (!isTaskRoot() && mIsRestoredToTop) {
            ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).moveTaskToFront(this.getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
        }
    }

    public boolean isNetworkConnected(boolean showServerConnectionToast) {
        // Delegates to the shared connection helper and passes on whether it may show a
        // server-connection toast.
        return ConnectionGuardHelper.getInstance(this).isNetworkConnected(this, showServerConnectionToast);
    }

    @Override
    public void onBackPressed() {

        // A screen opened from a deep link, other than home itself, goes back to home rather than
        // to the previous screen. CLEAR_TOP removes the screens above an existing home instance,
        // and this screen finishes.
        if (this.openedFromDeeplink && !(BaseActivity.this instanceof BottomNavActivity)) {
            // tapping back when activity was opened from deep link
            // should always go to home screen
            Intent intent = new Intent(BaseActivity.this, BottomNavActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            Fragment webviewFallbackFragment = getSupportFragmentManager().findFragmentByTag("com.ixlevex.android.fragments.WebviewFallbackFragment.TAG");
            boolean handledBack = false;
            // The webview fallback fragment gets the first chance at the press. If it does not
            // consume it, Util may remove that fragment. Normal back handling runs only when
            // neither happens.
            if (webviewFallbackFragment instanceof BackPressHandler) {
                handledBack = ((BackPressHandler) webviewFallbackFragment).handleBackPress();
            }
            if (handledBack) {
                return;
            } else if (Util.removedWebviewFallbackFragment(this)) {
                return;
            }
            super.onBackPressed();
        }
    }

    /**
     * Starts the app indexing view action.
     */
    public void startAppIndexViewAction(String firebaseName, String firebaseUrl) {

        // Passed values win only when both are non-null; otherwise the hook is asked to fill the
        // fields.
        if (firebaseName != null && firebaseUrl != null) {
            this.firebaseIndexingActionTitle = firebaseName;
            this.firebaseIndexingWebURL = firebaseUrl;
        } else {
            initializeAppIndexVariables();
        }

        // If the fields are still null after that, for example because the hook left them unset,
        // no action is started.
        if (this.firebaseIndexingActionTitle != null && this.firebaseIndexingWebURL != null) {
            Action viewAction = new Action.Builder("ViewAction")
                    .setObject(this.firebaseIndexingActionTitle, this.firebaseIndexingWebURL)
                    .build();

            // The listeners only log. A failure changes no state, and nothing is retried.
            FirebaseUserActions.getInstance(getApplicationContext()).start(viewAction).addOnCompleteListener(new OnCompleteListener<Void>() {

                @Override
                public void onComplete(Task<Void> task) {
                    YLog.debug(TAG, "App Indexing API: Recorded START view successfully. ");
                    YLog.debug(APP_INDEXING_TAG, "startAppIndexViewAction, Action Title: " + firebaseIndexingActionTitle);
                    YLog.debug(APP_INDEXING_TAG, "startAppIndexViewAction, WEB_URL: " + firebaseIndexingWebURL);
                }
            }).addOnFailureListener(new OnFailureListener() {

                @Override
                public void onFailure(Exception status) {
                    YLog.error(TAG, "App Indexing API: There was an error recording START view action." + firebaseIndexingActionTitle + " status:" + status.toString());
                }
            });
        }
    }

    /**
     * Ends the app indexing view action.
     */
    public void stopAppIndexViewAction() {
        // The hook runs on every call. With the empty hook the fields keep what start set, so the
        // same title and URL end the action.
        initializeAppIndexVariables();
        if (firebaseIndexingActionTitle != null && firebaseIndexingWebURL != null) {
            Action viewAction = new Action.Builder("ViewAction")
                    .setObject(firebaseIndexingActionTitle, firebaseIndexingWebURL)
                    .build();

            FirebaseUserActions.getInstance(getApplicationContext()).end(viewAction).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    YLog.debug(TAG, "App Indexing API: Recorded END view successfully. ");
                    YLog.debug(APP_INDEXING_TAG, "stopAppIndexViewAction, Action Title: " + firebaseIndexingActionTitle);
                    YLog.debug(APP_INDEXING_TAG, "stopAppIndexViewAction, WEB_URL: " + firebaseIndexingWebURL);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception status) {
                    YLog.error(TAG, "App Indexing API: There was an error recording END view action." + firebaseIndexingActionTitle + " status:" + status.toString());
                }
            });
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Called after the framework's own handling, so fragments receive their results first.
        permissionsNavigator.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public PermissionCallback providePermissionCallback() {
        // The permissions navigator serves as the callback for permission dialogs that ask their
        // host for one.
        return permissionsNavigator;
    }

    public void checkReadWriteCalendarPermissionGranted(PermissionsListener listener) {
        permissionsNavigator.checkReadWriteCalendarPermissionGranted(listener);
    }

    /**
     * Return the current height of the cooking bar
     *
     * @return int the 'cooking bar' height if visible... 0 if not
     */
    @Override
    public int getCookingBarHeight() {
        // A bar that is hidden or gone counts as 0, even if it still has a laid-out height.
        if (binding.cookingBar.actionbarCookingLayout.getVisibility() == View.VISIBLE) {
            return binding.cookingBar.actionbarCookingLayout.getHeight();
        }
        return 0;
    }

    /**
     * The layout shown as the custom view of the action bar.
     */
    protected int getActionBarLayoutId() {
        return R.layout.actionbar_custom;
    }

    /**
     * False for screens that set up their own toolbar instead of the custom action bar layout.
     */
    protected boolean hasActionBarLayout() {
        // Read in onCreate; returning false skips configureActionBar entirely.
        return true;
    }

    /**
     * Puts the custom action bar layout into the support action bar. Subclasses that override it
     * call super first, which sets actionBarLayout and actionBarMainButton.
     */
    public void configureActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // Without a support action bar, for example under a theme without one, nothing is set and
        // the action bar fields stay null.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);
            ActionBar.LayoutParams lp = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START);
            // The view ids are looked up in whatever layout getActionBarLayoutId returns. A layout
            // without one of them leaves that field null.
            actionBarLayout = getLayoutInflater().inflate(getActionBarLayoutId(), null);
            actionBarMainButton = actionBarLayout.findViewById(R.id.actionbar_main_button);
            actionBarLogo = actionBarLayout.findViewById(R.id.actionbar_ixlevex_logo);
            actionBarText = actionBarLayout.findViewById(R.id.actionbar_search_text);
            // Title, home and logo display are switched off above, so the custom view is the only
            // content of the bar.
            actionBar.setCustomView(actionBarLayout, lp);
            actionBar.setDisplayShowCustomEnabled(true);
        }
    }

    public void onAppInviteClicked() {
        // The share is tracked before the invite screen opens, so an invite the user cancels is
        // still recorded.
        ShareEvent shareEvt = new ShareEvent(getAnalyticsActiveViewType());
        shareEvt.setShareType("Google App Invite");
        Analytics.trackEvent(shareEvt);

        Intent intent = new AppInviteInvitation.IntentBuilder(getResources().getString(R.string.invite_friends_to_ixlevex))
                .setMessage(getResources().getString(R.string.share_app_email_subject))
                .setGoogleAnalyticsTrackingId("YOUR_GA_TRACKING_ID")
                .setDeepLink(Uri.parse(EndpointUtil.replaceDeeplinkURI("android-app://com.ixlevex.android/ixlevex/home")))
                .setOtherPlatformsTargetApplication(1,
                        getResources().getString(R.string.ixlevex_iphone_app_google_dev_console_client_id))
                .build();

        this.startActivityForResult(intent, 1008);
    }

    public void removeActionBarShadow() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Zero elevation removes the action bar's drop shadow.
            actionBar.setElevation(0);
        }
    }

    /**
     * Hook for screens whose first view sits below the cooking bar, called with the bar's new
     * height (0 when hidden); empty here.
     */
    protected void adjustFirstViewMarginTopWhileCooking(int actionBarCookingHeight) {
    }

    public void hideMakeItModeActionBar() {
        // The view model owns visibility of the bar; the layout listener in onCreate then reports
        // the new height to the margin hook.
        cookingBarViewModel.hideCookingBar();
    }

    /**
     * Stops the cooking bar's thermometer status subscriptions.
     */
    public void disposeThermometerDisposables() {
        // Clears the view model's disposables, which ends its thermometer status subscriptions.
        cookingBarViewModel.getDisposables().clear();
    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent analyticsEvent) {
    }

    public void showGuidedNotification(MakeItModeRecipeState recipeState, Timer timer) {
        YLog.debug(TAG, "showGuidedNotification()");
        boolean isShown = false;
        // The recipe JSON is parsed on every call, and cookingPosition indexes its ordered steps.
        Recipe recipe = GsonFactory.getGson().fromJson(recipeState.getRecipeJson(), Recipe.class);
        if (recipe != null) {
            List<StepVariant> steps = recipe.getOrderedSteps();
            // Example: with 4 steps, cookingPosition 3 picks the last step, while cookingPosition
            // 4 fails this check and falls through to the dialog.
            if ((steps != null) && (steps.size() > recipeState.getCookingPosition())) {
                StepVariant stepVariant = steps.get(recipeState.getCookingPosition());
                // A non-empty thing id is what marks the recipe as connected for the priority
                // lookup.
                PrerequisiteEvent.Priority priority = getPriority(stepVariant, !TextUtils.isEmpty(recipeState.getThingId()), recipeState.getExtendedNotificationPriority());
                if (PrerequisiteEvent.Priority.LOW.equals(priority)) {
                    // low priority: show the toast version
                    String message = (timer == null) ? "" : timer.getFinishMessage();
                    baseNavigator.showMakeItModeNotificationToast(message, recipeState);
                    isShown = true;
                } else {
                    // show regular version
                    baseNavigator.showMakeItModeDialog(timer, recipeState);
                    isShown = true;
                }
            }
        }
        // A recipe that does not parse, or a position out of range, still gets the full dialog.
        if (!isShown) {
            // fallback if above checks fail
            baseNavigator.showMakeItModeDialog(timer, recipeState);
        }
    }

    public void showAlertFragment(final DialogFragment fragment, String tag) {
        if (fragment == null) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // commitAllowingStateLoss lets the dialog be added even after the state was saved, at the
        // price of not being restored. executePendingTransactions adds it before this method
        // returns.
        fragmentManager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    public void handleMakeItModeNotification(final MakeItNotificationModel makeItNotification) {
        YLog.debug(TAG, "handleMakeItModeNotification()");

        String recipeId = makeItNotification.getRecipeId();

        // canceling recipe remotely
        if ("ACTION_CANCEL_RECIPE".equals(makeItNotification.getAction())) {
            // The flag blocks repeats of the same remote cancel. With setRemoteCancel, endMakeMode
            // skips the cancel request for an existing state and completes locally through
            // onSuccessCancel.
            if (!isCancelledMakeItMode()) {
                setCancelledMakeItModeFlag(true);
                baseNavigator.dismissMakeItModeNotificationToast();
                MakeModeFlags makeModeFlags = new MakeModeFlags(true, false, true, recipeId, null);
                makeModeFlags.setRemoteCancel(true);
                endMakeMode(makeModeFlags);
            }
            return;
        }

        // Notifications for a recipe with no stored state are ignored entirely.
        MakeItModeRecipeState recipeState = makeItModeRepo.get(recipeId);
        if (recipeState != null) {
            BaseActivity currentActivity = (BaseActivity) IxlevexApp.getCurrentRunningActivity();
            int stepNumber = makeItNotification.getStepNumber();
            // Priority is read before the state changes below, so the display choice at the end
            // does not depend on them.
            PrerequisiteEvent.Priority notificationEventPriority = recipeState.getEventPriority(stepNumber);
            MakeItModeRecipeCookingState newState = MakeItModeRecipeCookingState.getByNotification(makeItNotification);
            MakeItModeRecipeCookingState currentState = recipeState.getRecipeCookingState();
            int cookingPosition = recipeState.getCookingPosition();
            // The notification's step number is mapped to a position in the recipe so it can be
            // compared with the current cooking position.
            int nextCookingPosition = recipeState.getRecipePosition(stepNumber);
            YLog.debug(TAG, "cookingPosition = " + cookingPosition + ", nextCookingPosition = " + nextCookingPosition);

            // a repeated notification for the current position (other than preheating done) is ignored
            if ((currentState == null) || (currentState.isNextCookingRecipeStateAllowed(newState)
                    && ((newState == MakeItModeRecipeCookingState.PREHEATING_DONE) || ((newState != MakeItModeRecipeCookingState.PREHEATING_DONE) && (nextCookingPosition != cookingPosition))))) {
                boolean handledByActivity = false;
                if (currentActivity instanceof MakeModeActivity) {
                    MakeModeActivity makeModeActivity = (MakeModeActivity) currentActivity;
                    // Only the make mode screen of this same recipe takes the new state itself;
                    // the repository is then left untouched here.
                    if (recipeId.equals(makeModeActivity.getRecipeId())) {
                        // the make mode screen of this recipe handles the new state itself
                        makeModeActivity.setRecipeCookingState(newState);
                        handledByActivity = true;
                    }
                }
                if (!handledByActivity) {
                    recipeState.setRecipeCookingState(newState);
                    // The position only moves forward. Example: going from 2 to 3 first rolls back
                    // a repeatable state, then sets position 3. A notification for position 1
                    // changes the state but keeps position 2.
                    if ((newState != MakeItModeRecipeCookingState.PREHEATING_DONE) && (nextCookingPosition > cookingPosition)) {
                        if (newState.isRepeatable()) {
                            recipeState.setRecipeCookingState(newState.rollback());
                        }
                        recipeState.setCookingPosition(nextCookingPosition);
                    }
                    // Save the updated recipe state
                    makeItModeRepo.put(recipeState);
                }
            }

            // The notification is shown whether or not the state change above was accepted. A
            // missing priority counts as low and gets the toast.
            if ((notificationEventPriority != null) && (!notificationEventPriority.equals(PrerequisiteEvent.Priority.LOW))) {
                // show regular version
                baseNavigator.showMakeItModeNotificationTakeOverFromRecipe(makeItNotification, recipeState);
            } else {
                // show the toast version
                baseNavigator.showMakeItModeNotificationToast(makeItNotification, recipeState);
            }
        }
    }

    public PrerequisiteEvent.Priority getPriority(StepVariant step, boolean isConnectedRecipe, PrerequisiteEvent.Priority extendedNotificationPriority) {
        // A missing step counts as low priority.
        if (step == null) {
            return PrerequisiteEvent.Priority.LOW;
        }

        // For a doneness step, a non-null extended priority overrides every other rule below.
        if (step.isDonenessStep() && (extendedNotificationPriority != null)) {
            // for a doneness step always use the extended notification priority
            return extendedNotificationPriority;
        }

        if (isConnectedRecipe) {
            // For a connected recipe the first prerequisite event whose type contains "appliance"
            // decides. If none is found the result is LOW, and timers are never consulted.
            if ((step.getPrerequisiteEvents() != null) && (step.getPrerequisiteEvents() != null) && (!step.getPrerequisiteEvents().isEmpty())) {
                for (PrerequisiteEvent event : step.getPrerequisiteEvents()) {
                    if (event.getType().contains("appliance")) {
                        return event.getPriority();
                    }
                }
            }
        } else if (step.hasTimers()) {
            Timer timer = step.getTimer();
            return timer.getPriority();
        }
        return PrerequisiteEvent.Priority.LOW;
    }

    public void endMakeMode(final MakeModeFlags makeModeFlags) {
        YLog.debug(TAG, "endMakeMode()");
        if (makeModeFlags == null) {
            return;
        }

        MakeItModeRecipeState recipeState = makeItModeRepo.get(makeModeFlags.getRecipeId());
        if (recipeState != null) {
            // A real cancel request is sent only when the cooking runs on an appliance (a
            // connected recipe or a busy appliance), this is a cancel, and it did not come from
            // the remote side. The reply returns as typeResult 42 through mReceiver, is finished
            // in onReceiveResult, and disarms the watchdog armed here.
            if ((recipeState != null) && ((recipeState.isMakeModeConnectedRecipe()) || (makeModeFlags.isApplianceBusy())) &&
                    (makeModeFlags.isCancel()) &&
                    !makeModeFlags.isRemoteCancel()) {
                AWSIotWatchdog.getWatchdogCountDownTimer().armBackendNotRespondingTrigger();
                RequestIntentService.startActionCancelRecipe(getApplicationContext(), mReceiver, makeModeFlags);
            } else {
                // Every other case with a stored state, such as a completion, a local recipe or a
                // remote cancel, is finished here at once.
                onSuccessCancel(makeModeFlags, recipeState);
            }
        } else if (!makeModeFlags.isCancel()) {
            recipeState = makeItModeRepo.get(makeModeFlags.getRecipeId());
            onSuccessCancel(makeModeFlags, recipeState);
        }
    }

    public void onSuccessCancel(final MakeModeFlags makeModeFlags) {
        if (makeModeFlags == null) {
            return;
        }
        MakeItModeRecipeState recipeState = makeItModeRepo.get(makeModeFlags.getRecipeId());
        // Unlike the private overload, this one does nothing at all when no state is stored, even
        // with finishOnDismiss set.
        if (recipeState != null) {
            onSuccessCancel(makeModeFlags, recipeState);
        }
    }

    private void onSuccessCancel(final MakeModeFlags makeModeFlags, final MakeItModeRecipeState recipeState) {
        if (makeModeFlags == null) {
            return;
        }
        // With no state, the only possible effect is finishing this screen when finishOnDismiss is
        // set.
        if (recipeState == null) {
            // we are in the case that we are not finishing make mode
            // but we may be finishing this same activity
            // so quick check and return
            if (makeModeFlags.isFinishOnDismiss()) {
                finish();
            }
            return;
        }

        // A cancel stamps the cancelled time and anything else stamps the completed time. The
        // analytics event type follows the same split, exit versus completed.
        if (makeModeFlags.isCancel()) {
            recipeState.setCancelledTimestampMillis(System.currentTimeMillis());
        } else {
            recipeState.setCompletedTimestampMillis(System.currentTimeMillis());
        }
        Recipe recipe = GsonFactory.getGson().fromJson(recipeState.getRecipeJson(), Recipe.class);
        MakeModeEvent makeModeEvent = new MakeModeEvent((makeModeFlags.isCancel()) ? AnalyticsConstants.EventType.EventMakeModeExit : AnalyticsConstants.EventType.EventMakeModeCompleted, getAnalyticsActiveViewType());
        RecipeAnalyticsHelper.setupMakeModeEvent(recipe, recipeState, makeModeEvent);
        MakeItNotificationModel notificationModel = recipeState.getMakeItNotificationModel();
        if (notificationModel != null) {
            makeModeEvent.setStepNumber(notificationModel.getStepNumber());
        }
        addScreenParamsForTracking(makeModeEvent);
        Analytics.trackEvent(makeModeEvent);
        // Connected-appliance bookkeeping is reset for both outcomes: the extended recipe, the
        // invocation id, the oven unit state and the shared watchdog timer.
        recipeState.clearExtendRecipe();
        recipeState.setConnectedInvocationId(null);
        AWSIotSocketManager.clearOldConvectionOvenUnitState(getApplicationContext(), recipeState.getThingId());
        AWSIotWatchdog.getWatchdogCountDownTimer().cancel();
        if (makeModeFlags.isShowCancelTakeover()) {
            baseNavigator.showMakeItModeCanceledRecipe(recipeState.getRecipeJson(), recipeState.getApplianceName());
        }
        // finish does not stop this method, so the cleanup below still runs on this instance.
        if (makeModeFlags.isFinishOnDismiss()) {
            finishExternalNotificationsMakeMode(recipeState.getRecipeJson());
            finish();
        }

        // On the make mode screen the state stays in the repository. The timer is cleared, then
        // the state is reset for a busy appliance, or else marked expired unless this was a
        // doneness cancel.
        if (this instanceof MakeModeActivity) {
            MakeModeActivity makeModeActivity = (MakeModeActivity) this;
            if (makeModeActivity.isTimerRunning()) {
                String reason;
                MakeItModeRecipeCookingState state;
                // Both branches use the same reason; only the cooking state differs, depending on
                // whether an extended recipe type is set.
                if (TextUtils.isEmpty(recipeState.getExtendRecipeType())) {
                    reason = RECIPE_CANCELED;
                    state = MakeItModeRecipeCookingState.RECIPE_CANCELED_OK;
                } else {
                    reason = RECIPE_CANCELED;
                    state = MakeItModeRecipeCookingState.EXTEND_RECIPE_CANCELED_OK;
                }
                makeModeActivity.clearTimer(reason, state);
            }
            if (makeModeFlags.isApplianceBusy()) {
                makeModeActivity.resetRecipeState();
            } else if (!makeModeFlags.isDonenessCancel()) {
                recipeState.markAsExpired(recipe);
            }
            MakeItStepBaseFragment baseFragment = makeModeActivity.getCurrentFragment();
            if ((baseFragment != null) && (baseFragment instanceof MakeItStepFragment)) {
                ((MakeItStepFragment) baseFragment).trackVideoPlayTime();
            }
        } else {
            // On any other screen the state is removed from the repository, unless the appliance
            // is busy.
            if (!makeModeFlags.isApplianceBusy()) {
                makeItModeRepo.remove(recipeState.getRecipeId());
            }
        }
    }

    protected void finishExternalNotificationsMakeMode(String recipeJson) {
        // Only when this screen is the task root, where finishing it would leave the task empty,
        // is a parent screen opened first.
        if (isTaskRoot()) {
            Intent upIntent;

            // With recipe JSON the recipe detail screen opens; without it the home tab opens.
            if (recipeJson != null) {
                upIntent = RecipeActivity.buildRecipeActivityLaunchIntent(BaseActivity.this,
                        new RecipeDetailsIntentData.Builder().setRecipeJson(recipeJson).setRecipeLocalSource(6)
                                .create());
            } else {
                upIntent = buildHomeActivityLaunchIntent(this);
            }
            // setFlags replaces any flags the intent already carried, leaving only CLEAR_TOP.
            upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(upIntent);
        }
    }

    private Intent buildHomeActivityLaunchIntent(Context context) {
        Intent iret = new Intent(BaseActivity.this, BottomNavActivity.class);
        // The home tab is chosen by its index through the intentTabToSelect extra.
        iret.putExtra("intentTabToSelect", BottomNavTab.HOME.getIndex());
        return iret;
    }

    public int getMakeItModeDetailsTextColor() {
        // Returns a color resource id, not a resolved color, so callers resolve it against a
        // context before use.
        return R.color.white;
    }

    public int getMakeItModeAlertTitleTextColor() {
        return R.color.white;
    }

    public boolean hasMakeItModeCustomColors() {
        return false;
    }

    public boolean isCancelledMakeItMode() {
        return cancelledMakeItMode;
    }

    public void setCancelledMakeItModeFlag(boolean cancelled) {
        this.cancelledMakeItMode = cancelled;
    }

    private void subscribeToZendeskRx() {
        // An active subscription is kept, so repeated onStart calls do not stack subscribers; a
        // missing or disposed one is replaced.
        if (zendeskRxBusDisposable != null && !zendeskRxBusDisposable.isDisposed()) {
            return;
        }

        zendeskRxBusDisposable = DataInjector.getRepoProvider().provideZendeskRepo()
                .getEvents()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> {
                    // Success shows a long toast; any other status code shows an error dialog with
                    // a single button.
                    if (e.getStatusCode() == ZendeskTicketSubmitEventModel.StatusCode.SUCCESS) {
                        // success
                        Toast.makeText(this, R.string.report_issue_with_success, Toast.LENGTH_LONG).show();
                    } else {
                        // failure
                        AlertFragment alertFragment = new AlertFragment();
                        Bundle b = new Bundle();
                        b.putInt("details", R.string.report_issue_network_failed_message);
                        b.putInt("button_text", R.string.otf_forgot_password_okay);
                        alertFragment.setArguments(b);
                        alertFragment.show(getSupportFragmentManager(), "genericErrorDialog");
                    }
                });
    }

    /**
     * Remembers the current orientation for a later {@link #isOrientationTheSame()}.
     */
    protected void updatePreviousOrientation() {
        // Stores the current configuration's orientation, which isOrientationTheSame later
        // compares with.
        previousOrientation = getResources().getConfiguration().orientation;
    }

    protected boolean isOrientationTheSame() {
        return previousOrientation == getResources().getConfiguration().orientation;
    }

    @Override
    public AuthenticationHelper<? extends AppCompatActivity> provideAuthHelper() {
        return getAuthHelper();
    }

    @Override
    public void onAuthenticationCanceled() {
    }

    /**
     * Empty hook called after sign-in on the four screen types checked in
     * onIxlevexAuthenticationSucceeded.
     */
    public void handleRefresh() {

    }

    // overridden by screens with a refresh bar
    public int getRefreshBarHeight() {
        return 0;
    }

    public boolean isRefreshBarVisible() {
        return false;
    }

    @Override
    public void onOpenedFromDeepLink(boolean openedFromDeepLink) {
        // The deep-link flag drives onResume's open-method choice, the deep-link sign-in prompt
        // and back navigation; the voice-search flag only changes the open method.
        this.openedFromDeeplink = openedFromDeepLink;
    }

    @Override
    public void onOpenedFromVoiceSearch(boolean openedFromVoiceSearch) {
        this.openedFromVoiceSearch = openedFromVoiceSearch;
    }

    @Override
    public void onAuthGuardCalled(boolean authGuardCalled) {
        // Lets a caller set or clear the guard; the value is saved with the instance state.
        alreadyCalledAuthGuard = authGuardCalled;
    }

    public boolean isMakeItModeActivity() {
        return false;
    }

    public void shouldDisplayGDPRCheck() {
        YLog.debug(TAG, "shouldDisplayGDPRCheck()");
        // Reads through the provider rather than the gdprRepo field, so it works whether or not
        // inject has filled that field.
        boolean formDisplay = DataInjector.getRepoProvider().provideGdprRepo().isDisplayGDPRCheck();
        if (formDisplay && authHelper.isUserConnected()) {
            int titleResId = R.string.otf_connect_email;
            // Title precedence: Google first, then Facebook, otherwise email.
            if (authHelper.isGoogleConnected()) {
                titleResId = R.string.otf_connect_google;
            } else if (authHelper.isFacebookConnected()) {
                titleResId = R.string.otf_connect_facebook;
            }
            TosPrivacyAcceptDialogFragment.show(BaseActivity.this, titleResId, new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    // Result code 0 opens the reconnect popup; every other code does nothing.
                    switch (resultCode) {
                        case 0:
                            authHelper.showReconnectPopup();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    public OverlayAndAnimationsState getOverlayAndAnimationsState() {
        return overlayAndAnimationsState;
    }

    /** True between onResume and onPause: the screen is in front. */
    public boolean isShowing() {
        // True only while the lifecycle is at least RESUMED.
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }
}
