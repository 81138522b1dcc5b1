/*
 * Provides the shared base for the app's screens. It handles the navigation drawer, the custom
 * action bar and login gating, and it reports analytics on app open, page views, yums and
 * collections. Screen metrics are measured in onCreate before the drawer and layout code reads the
 * size flags. Collection and yum changes start requests on RequestIntentService, which answers
 * through mReceiver. Analytics completion handlers are registered against each returned request
 * id, and every change is recorded in modelUpdates. That ModelUpdates object is saved across
 * recreation, merged with updates returned by child activities, and handed back to the caller in
 * finish. Navigation works as a two-step handshake: a drawer click stores newPosition, and the
 * actual screen switch runs when the drawer closes or after a pending login succeeds.
 */
package com.ixlevex.android;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.collection.ArrayMap;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appinvite.AppInviteInvitation;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.ixlevex.android.ABTesting.AppInviteABTesting;
import com.ixlevex.android.activities.ActivityRequestCodes;
import com.ixlevex.android.activities.BaseYumActivity;
import com.ixlevex.android.activities.BigYumsActivity;
import com.ixlevex.android.activities.HomeActivity;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.activities.SearchActivity;
import com.ixlevex.android.activities.ShoppingListActivity;
import com.ixlevex.android.activities.YumsActivity;
import com.ixlevex.android.adapters.CompactCollectionsAdapter;
import com.ixlevex.android.adapters.CustomCursorGridViewWithCollectionAdapter;
import com.ixlevex.android.adapters.CustomMenuAdapter;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.feature.settings.activity.SettingsActivity;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.analytics.events.AddToCollectionEvent;
import com.ixlevex.android.tracking.data.model.AppOpenEvent;
import com.ixlevex.android.tracking.data.model.CollectionCreatedEvent;
import com.ixlevex.android.tracking.data.model.LoginEvent;
import com.ixlevex.android.tracking.data.model.PageViewEvent;
import com.ixlevex.android.tracking.data.model.ShareEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListAddEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListAddRecipeEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListDeleteEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListItemsActions;
import com.ixlevex.android.tracking.data.model.ShoppingListManagement;
import com.ixlevex.android.tracking.data.model.SignupEvent;
import com.ixlevex.android.tracking.data.model.YumEvent;
import com.ixlevex.android.fragments.ReconnectDialogFragment;
import com.ixlevex.android.model.Collection;
import com.ixlevex.android.model.Matches;
import com.ixlevex.android.model.ModelUpdates;
import com.ixlevex.android.tracking.data.model.TrackingData;
import com.ixlevex.android.model.User;
import com.ixlevex.android.model.IxlevexMenuItem;
import com.ixlevex.android.networking.NetworkConnectionMonitor;
import com.ixlevex.android.service.AnalyticsCompletionHandler;
import com.ixlevex.android.service.ApiResultAnalyticsCompletionHandler;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.social.AccountManager;
import com.ixlevex.android.social.AuthenticationCallbacks;
import com.ixlevex.android.social.AuthenticationHelper;
import com.ixlevex.android.social.SocialActionsHelper;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.storage.Preferences;
import com.ixlevex.android.ui.BadgeView;
import com.ixlevex.android.ui.CustomActionBarDrawerToggle;
import com.ixlevex.android.ui.CustomAlertDialog;
import com.ixlevex.android.ui.CustomDrawerLayout;
import com.ixlevex.android.ui.LockableGridView;
import com.ixlevex.android.ui.OnSwipeTouchListener;
import com.ixlevex.android.ui.OverlayAndAnimationsState;
import com.ixlevex.android.util.ConnectionGuardHelper;
import com.ixlevex.android.util.EndpointUtil;
import com.ixlevex.android.util.NavigateUtil;
import com.ixlevex.android.util.ShareUtils;
import com.ixlevex.android.util.SharingFormatter;
import com.ixlevex.android.util.UiNetworkErrorHelper;
import com.ixlevex.android.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements RequestResultReceiver.Receiver,
        ActivityCompat.OnRequestPermissionsResultCallback, NetworkConnectionMonitor.NetworkStateListener,
        ComponentCallbacks2 {
    /**
     * Tag used by this class's error logging, including the App Indexing result callbacks.
     */
    public static final String TAG = "Base Activity";
    /**
     * Bundle keys for the instance state written in onSaveInstanceState. onCreate reads some of
     * them, and onRestoreInstanceState reads the rest, after onStart.
     */
    private static final String FETCHED_COLLECTION_STATE = "fetchedCollection";
    private static final String LAST_KNOWN_CONNECTED_KEY = "lastConnected";
    private static final String ALREADY_CALLED_AUTH_GUARD_KEY = "alreadyCalledAuthGuard";
    private static final String LAUNCH_EVENT_HANDLED_KEY = "launchHandled";
    private static final String DEEPLINK_LOGIC_DISPLAYED_KEY = "deepLinkLoginDisplayed";
    private static final String ACCESSED_SCREEN_NEEDING_AUTHENTICATION = "accessedScreenNeedingAuthentication";
    private static final String CURRENT_SCREEN = "currentScreen";
    private static final String NEW_POSITION = "newPosition";
    private static final String IS_NAVI_DRAWER_OPEN = "isNaviDrawerOpen";
    protected static final String MODEL_UPDATES_KEY = "modelUpdates";
    public static final String APP_INDEXING_TAG = "App Indexing";

    /**
     * Drawer menu ids are 1-based, because the drawer list has a header view at adapter position
     * 0. A click on position 1 therefore reaches changeContent as MENU_ITEM_HOME, and menu title
     * index i is compared with currentScreen as i + 1.
     */
    public static final int MENU_ITEM_HOME = 1;
    public static final int MENU_ITEM_SHOPPING_LIST = 2;
    public static final int MENU_ITEM_SEARCH = 3;
    public static final int MENU_ITEM_MY_YUMS = 4;
    public static final int MENU_ITEM_SETTINGS = 5;
    public static final int MENU_ITEM_INVITE_FRIENDS = 6;

    public static final int MENU_EXTRA_RECIPE = 100;
    public static final int MENU_EXTRA_COLLECTION = 101;

    /**
     * Values accepted by authGuard to choose the title and details of the login popup. Any other
     * value falls back to the generic unknown texts.
     */
    public static final int AUTH_VIEW_GENERIC = 0;
    public static final int AUTH_VIEW_YUMS = 10;
    public static final int AUTH_YUM_RECIPE = 11;
    public static final int AUTH_VIEW_COLLECTION = 12;

    /**
     * Duration in milliseconds passed to smoothScrollBy when a recipe card is brought fully into
     * view.
     */
    protected static final int SMOOTH_SCROLL_DURATION = 400;
    protected OverlayAndAnimationsState overlayAndAnimationsState = new OverlayAndAnimationsState();

    protected ActionBar actionBar;
    protected ImageView actionBarLogo;
    protected RelativeLayout actionBarLayout;
    protected TextView actionBarText;
    protected ImageView actionBarMainButton;
    protected View actionBarShoppingList;
    protected ImageView actionBarShoppingListImage;
    protected BadgeView actionBarShoppingListBadge;
    /**
     * Set to true when handleDrawerCollections has to scroll the grid before a collections popup
     * can be shown. The code here never resets it, so whoever shows the popup is expected to read
     * and clear it.
     */
    public boolean handleCollectionsPopup;
    protected LockableGridView currentCollectionsGrid;
    /**
     * The card view and recipe are remembered so that the popup can be tied to them once scrolling
     * has finished.
     */
    private View currentCollectionView; // view from which the collections drawer was opened
    protected PopupWindow collectionDrawerPw; // the collection drawer currently opened
    public CompactCollectionsAdapter compactCollectionsAdapter;
    public boolean newCollectionInEdit;
    protected Matches currentRecipeWithCollections;
    /**
     * Size and orientation flags filled by setMetricsData. The drawer width, the portrait lock and
     * deviceIsTablet all depend on them.
     */
    public boolean mIs600dp;
    public boolean mIs720dp;
    public boolean mIsLandscape;
    public IxlevexApp yummlyapp;
    public DisplayMetrics displayMetrics;
    public int screenHeight;
    public int screenWidth;
    /**
     * Shared result receiver for every RequestIntentService call started here. onResume attaches
     * this activity as its target, and onPause clears that target.
     */
    public RequestResultReceiver mReceiver;
    public OnSwipeTouchListener swipeDetector;
    protected boolean isShowing;
    /**
     * Read by smoothScrollRecipeCardIfNecessary. When the bar is not opaque, content can sit under
     * it, so the scroll offset also subtracts the bar height.
     */
    private boolean isActionBarOpaque = true;

    public boolean isActionBarOpaque() {
        return isActionBarOpaque;
    }

    public void setActionBarOpaque(boolean actionBarOpaque) {
        isActionBarOpaque = actionBarOpaque;
    }

    protected CustomMenuAdapter mCustomMenuAdapter;
    protected CustomDrawerLayout mDrawerLayout;
    protected ListView mDrawerList;
    protected SocialActionsHelper socialActionsHelper;

    public SocialActionsHelper getSocialActionsHelper() {
        return socialActionsHelper;
    }

    public LockableGridView getCurrentGridView() {
        return currentCollectionsGrid;
    }

    public void setCurrentGridView(LockableGridView currentGridView) {
        this.currentCollectionsGrid = currentGridView;
    }

    protected static final Uri EMPTY_WEB_URL = Uri.parse("");
    /**
     * App Indexing inputs, filled by initializeAppIndexVariables. The start and stop calls for the
     * view action are skipped while the title or APP_URI is still null.
     */
    protected String APP_INDEXING_ACTION_TITLE;
    protected Uri APP_URI;
    protected Uri WEB_URL;

    /**
     * Last known connectivity. It starts as true, is restored from the saved state, is refreshed
     * from NetworkConnectionMonitor in onResume, and is then updated by onNetworkStateChanged.
     */
    private boolean isConnected = true;
    /**
     * Menu id of a screen the user tried to open while logged out, or -1 when nothing is pending.
     * handlePendingScreenAccess compares it with newPosition after a successful login.
     */
    protected int accessedScreenNeedingAuthentication = -1;

    protected AuthenticationHelper<BaseActivity> helper;

    protected ReconnectDialogFragment reconnectDialogFragment;
    private GoogleApiClient mClient;

    public boolean fetchedCollection = false;

    /**
     * Login state copied from AccountManager in onResume and set to true on a successful login.
     * isAuthenticated returns this copy instead of querying the account manager.
     */
    protected boolean cachedIsAuthenticatedFlag = false;

    /**
     * Callbacks registered with helper between onResume and onPause, so that only the visible
     * activity reacts to login results. Only a successful login and a cancelled login do any work
     * here.
     */
    protected AuthenticationCallbacks authenticationCallbacks = new AuthenticationCallbacks() {

        @Override
        public void onExternalAuthenticationSucceeded() {
            // nothing
        }

        @Override
        public void onExternalAuthenticationFailed() {
            // nothing
        }

        @Override
        public void onIxlevexAuthenticationSucceeded(boolean isNewUser, boolean isSmartLock) {
            // The flag is set first, so that code running in the rest of this callback sees the
            // user as logged in.
            cachedIsAuthenticatedFlag = true;
            // Opens My Yums if that was the screen the user asked for before logging in.
            handlePendingScreenAccess();
            // Marks the home feed for an automatic refresh, so it reloads content for the new
            // account.
            enableAutoRefreshFlags();
            // The current screen is asked to reload whatever depends on the account: the home
            // feed, the recipe, or the shopping-list login overlay.
            if (BaseActivity.this instanceof HomeActivity) {
                ((HomeActivity) BaseActivity.this).handleRefresh();
            } else if (BaseActivity.this instanceof RecipeActivity) {
                ((RecipeActivity) BaseActivity.this).fetchRecipe();
            } else if (BaseActivity.this instanceof ShoppingListActivity) {
                ((ShoppingListActivity) BaseActivity.this).hideLoginScreen(true);
            }

            // A signup event is sent only for new accounts, and it carries the email when a
            // current user is available. A login event is tracked in both cases.
            if (isNewUser) {
                SignupEvent signupEvt = new SignupEvent(analyticsActiveViewType, isSmartLock);
                User user = User.getCurrentUser();
                if (user != null) {
                    signupEvt.setUserEmail(user.getEmail());
                }
                Analytics.trackEvent(signupEvt);
                DDETracking.handleSignEvent("sign-up");
            }
            LoginEvent loginEvt = new LoginEvent(analyticsActiveViewType, isSmartLock);
            Analytics.trackEvent(loginEvt);

            closeNaviDrawerIfOpen();

            // Clears the deeplink prompt marker, so a later login on this screen is not handled as
            // the deeplink prompt again.
            if (deepLinkLoginDisplayed) {
                if (!cachedIsAuthenticatedFlag) {
                    accessedScreenNeedingAuthentication = -1;
                } else if (accessedScreenNeedingAuthentication == newPosition) {
                    handlePendingScreenAccess(); // handle all events with "accessedScreenNeedingAuthentication"
                }
                deepLinkLoginDisplayed = false;
            }
        }

        @Override
        public void onIxlevexAuthenticationFailed() {
            // nothing
        }

        @Override
        public void onAuthenticationCanceled() {
            // Cancelling a login drops the pending drawer selection. newPosition is set back to
            // the current screen, so closing the drawer later does not navigate.
            newPosition = currentScreen;
        }
    };

    /**
     * Updates reported by the latest child activity result. finish merges them again before
     * returning modelUpdates to the caller.
     */
    private ModelUpdates childrenActivityUpdates;
    private ModelUpdates modelUpdates;
    private int mTitleRes;
    /**
     * currentScreen is the menu id of this screen. newPosition is the menu id picked in the
     * drawer, and navigation happens only while the two differ.
     */
    protected int currentScreen;
    protected int newPosition;
    /**
     * Ensures the login prompt for a deeplink is requested at most once per activity instance. It
     * is saved, so recreation does not prompt again.
     */
    protected boolean alreadyCalledAuthGuard = false;
    protected boolean mIsNaviDrawerOpen = false;
    /**
     * Ensures at most one app-open event per launch. onNewIntent and onTrimMemory clear it, so the
     * next return can be counted again.
     */
    private boolean launchEventHandled = false;
    protected boolean existDialogShowing = false;

    /**
     * Acts only when the pending screen equals newPosition and a drawer exists. It opens My Yums
     * and resets newPosition so the drawer does not navigate again. The pending marker is cleared
     * in every case.
     */
    private void handlePendingScreenAccess() {
        if (accessedScreenNeedingAuthentication == newPosition && getNaviDrawerAvailable()) {
            goToMyYumsActivity();
            newPosition = currentScreen;
        }
        accessedScreenNeedingAuthentication = -1;
    }

    /**
     * View type attached to every analytics event sent from here. Each screen sets it with
     * setAnalyticsActiveViewType, and authGuard calls toString on it.
     */
    protected AnalyticsConstants.ViewType analyticsActiveViewType;

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Crashlytics.log(getClass().getCanonicalName());
        // The client is only built here. onStart connects it and onStop disconnects it, so the App
        // Indexing calls work only between those two.
        mClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        // Metrics must be measured before the orientation lock and the drawer setup, which read
        // mIs600dp, mIs720dp and screenWidth.
        setMetricsData();
        yummlyapp = (IxlevexApp) getApplication();
        // Phones, meaning a smallest width under 600dp, are locked to portrait. Tablets may
        // rotate.
        if (!mIs600dp) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        configureActionBar();
        mReceiver = new RequestResultReceiver(new Handler());

        helper = new AuthenticationHelper<>(this, BaseActivity.class);
        helper.onCreate(savedInstanceState);

        // Takes the compact collections adapter from the grid's adapter. This only works when a
        // grid was assigned before this point, because the base class itself never sets one in
        // onCreate.
        if (currentCollectionsGrid != null) {
            if (currentCollectionsGrid.getAdapter() instanceof CustomCursorGridViewWithCollectionAdapter) {
                compactCollectionsAdapter =
                        ((CustomCursorGridViewWithCollectionAdapter) currentCollectionsGrid.getAdapter())
                                .getCompactCollectionsAdapter();
            }
        }

        socialActionsHelper = new SocialActionsHelper();

        // The swipe callbacks are empty. Touches are passed on through handleTouch, so that only
        // its result is returned to the view.
        swipeDetector = new OnSwipeTouchListener(this, false) {
            public void onSwipeRight() {
            }

            public void onSwipeLeft() {
            }

            public void onSwipeTop() {
            }

            public void onSwipeBottom() {
            }

            public boolean onTouch(View v, MotionEvent event) {
                return handleTouch(event);
            }
        };

        // set empty (default) modelUpdates, replaced by the saved ones if the Bundle has data
        modelUpdates = new ModelUpdates(null);

        // Restores connectivity, the launch flag, the model updates, the auth-guard flag, the
        // drawer state and the current screen. The pending screen, newPosition and the deeplink
        // prompt flag are restored later, in onRestoreInstanceState.
        if (savedInstanceState != null) {
            isConnected = savedInstanceState.getBoolean(LAST_KNOWN_CONNECTED_KEY, true);
            launchEventHandled = savedInstanceState.getBoolean(LAUNCH_EVENT_HANDLED_KEY, false);

            modelUpdates = (ModelUpdates) savedInstanceState.getParcelable(MODEL_UPDATES_KEY);
            alreadyCalledAuthGuard = savedInstanceState.getBoolean(ALREADY_CALLED_AUTH_GUARD_KEY, false);

            mIsNaviDrawerOpen = savedInstanceState.getBoolean(IS_NAVI_DRAWER_OPEN, false);
            currentScreen = savedInstanceState.getInt(CURRENT_SCREEN, 0);
        }
    }

    /**
     * Initialise any variables needed for App Indexing before accessing them.
     */
    protected void initializeAppIndexVariables() {
        // This method will be override in any activity wishing to use App Indexing.
    }

    /**
     * Builds the drawer only when the layout contains drawer_layout. It installs the open and
     * close listener, builds one menu item per title resource, sizes the list by device class, and
     * reopens the drawer if it was open before recreation.
     */
    protected void configureNavigationDrawer(int currentScreen) {
        mDrawerLayout = (CustomDrawerLayout) findViewById(R.id.drawer_layout);
        if (mDrawerLayout != null) {
            CustomActionBarDrawerToggle mBlurActionBarDrawerToggle = mDrawerLayout.getActionBarDrawerToggle();
            mBlurActionBarDrawerToggle.setNavigationDrawerListener(new CustomActionBarDrawerToggle.NavigationDrawerListener() {
                @Override
                public void onNaviDrawerClose() {
                    mIsNaviDrawerOpen = false;
                    onNavigationDrawerClose();
                }

                @Override
                public void onNaviDrawerOpen() {
                    // The list is redrawn only when the drawer goes from closed to open, not on
                    // repeated open callbacks.
                    if (!mIsNaviDrawerOpen) {
                        mDrawerList.invalidateViews();
                    }
                    mIsNaviDrawerOpen = true;
                    onNavigationDrawerOpened();
                }
            });
            mDrawerList = (ListView) findViewById(R.id.left_drawer);
            LayoutInflater inflater = getLayoutInflater();
            RelativeLayout header = (RelativeLayout) inflater.inflate(R.layout.headerview_main_menu, mDrawerList, false);

            final String[] menuItemTitles = getResources().getStringArray(R.array.menu_title_array);
            final String[] menuItemIcons = getResources().getStringArray(R.array.menu_icon_array);
            final String[] menuItemDarkIcons = getResources().getStringArray(R.array.menu_icon_white_array);
            final ArrayList<IxlevexMenuItem> menuItems = new ArrayList<IxlevexMenuItem>();
            for (int i = 0; i < menuItemTitles.length; i++) {
                IxlevexMenuItem menuItem = new IxlevexMenuItem();
                menuItem.setMenuTitle(menuItemTitles[i]);
                // The item for the current screen uses the icon from the white icon array. For
                // example, with currentScreen 2, index 1 gets the white icon.
                if (i + 1 == currentScreen) {
                    menuItem.setMenuIcon(getResources().getIdentifier(menuItemDarkIcons[i], "drawable", getPackageName()));
                } else {
                    menuItem.setMenuIcon(getResources().getIdentifier(menuItemIcons[i], "drawable", getPackageName()));
                }
                menuItems.add(menuItem);
            }

            // The invite experiment can hide the last menu entry by removing it from the end of
            // the list.
            if (AppInviteABTesting.hideAppInvite.get()) {
                menuItems.remove(menuItems.size() - 1);
            }

            // The header is added as not selectable, so clicks on position 0 are not delivered to
            // DrawerItemClickListener.
            mDrawerList.addHeaderView(header, null, false);

            mCustomMenuAdapter = new CustomMenuAdapter(this, R.layout.menu_item, menuItems, currentScreen);
            mCustomMenuAdapter.setIxlevexApp(yummlyapp);
            mDrawerList.setAdapter(mCustomMenuAdapter);
            mDrawerList.setOnItemClickListener(new BaseActivity.DrawerItemClickListener());
            DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) mDrawerList.getLayoutParams();
            // Drawer width by device class. For example, a 720dp tablet in portrait with
            // screenWidth 1200 gets 1200 * 9 / 20 = 540 pixels, and a phone 1080 pixels wide gets
            // 810.
            if (mIs720dp && mIsLandscape == false)
                layoutParams.width = (int) (screenWidth * 9 / 20); // 45% Screen width
            else if (mIs720dp)
                layoutParams.width = (int) (screenWidth / 3); // 33.33% Screen width
            else if (mIs600dp && mIsLandscape == false)
                layoutParams.width = (int) (screenWidth / 2); // 50% Screen width
            else if (mIs600dp)
                layoutParams.width = (int) (screenWidth / 3); // 33.33% Screen width
            else
                layoutParams.width = (int) (screenWidth * 3 / 4); // 75% Screen width
            mDrawerList.setLayoutParams(layoutParams);
        }
        if (mIsNaviDrawerOpen)
            mDrawerLayout.openDrawer(Gravity.LEFT);
    }

    /**
     * Each branch other than My Yums resets newPosition to currentScreen after starting its
     * activity. That reset stops a later close of the drawer from navigating again.
     */
    protected void onNavigationDrawerClose() {
        // method used by child classes to run actions on drawer closing
        if (currentScreen != newPosition) {
            switch (newPosition) {
                case MENU_ITEM_HOME:
                    // CLEAR_TOP removes activities stacked above an existing BottomNavActivity
                    // instead of adding another instance on top.
                    Intent intent = new Intent(this, BottomNavActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    newPosition = currentScreen;
                    break;
                case MENU_ITEM_SHOPPING_LIST:
                    NavigateUtil.openActivity(this, ShoppingListActivity.class, null);
                    newPosition = currentScreen;
                    break;
                case MENU_ITEM_SEARCH:
                    NavigateUtil.openActivity(this, SearchActivity.class, new ArrayMap<String, Serializable>() {{
                        put("search_query", "");
                    }});
                    newPosition = currentScreen;
                    break;
                case MENU_ITEM_MY_YUMS:
                    // Opens My Yums only when logged in. The pending marker is set in either case,
                    // so a successful login can finish the navigation through
                    // handlePendingScreenAccess.
                    if (authGuardMenuItem(MENU_ITEM_MY_YUMS)) {
                        goToMyYumsActivity();
                        newPosition = currentScreen;
                    }
                    accessedScreenNeedingAuthentication = MENU_ITEM_MY_YUMS;
                    break;
                case MENU_ITEM_SETTINGS:
                    NavigateUtil.openActivity(this, SettingsActivity.class, null);
                    newPosition = currentScreen;
                    break;
                case MENU_ITEM_INVITE_FRIENDS:
                    // The invite experiment chooses between the app-invite flow and a prefilled
                    // email whose body is the HTML share text converted to plain text.
                    if (AppInviteABTesting.shareViaAppInvite.get()) {
                        onAppInviteClicked();
                    } else {
                        String shareSubject = getResources().getString(R.string.share_app_email_subject);
                        Intent emailIntent = ShareUtils
                                .getTextEmailIntent(
                                        "",
                                        shareSubject,
                                        String.valueOf(Html.fromHtml(new SharingFormatter(this)
                                                .getShareAppEmail())));

                        startActivity(emailIntent);
                    }
                    newPosition = currentScreen;
                    break;
            }
        }
    }

    protected void onNavigationDrawerOpened() {
        // method used by child classes to run actions on drawer opening
    }

    /**
     * Tablets open BigYumsActivity and phones open YumsActivity, with the deeplink flag passed as
     * an extra. A screen opened from a deeplink then closes itself, so Back does not return to it.
     */
    protected void goToMyYumsActivity() {
        NavigateUtil.openActivity(this, mIs600dp ? BigYumsActivity.class : YumsActivity.class, new ArrayMap<String, Serializable>() {{
            put("Big Yums Activity", openedFromDeeplink);
        }});
        if (openedFromDeeplink) {
            finish();
        }
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean isConnected) {
        this.isConnected = isConnected;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            accessedScreenNeedingAuthentication = savedInstanceState.getInt(ACCESSED_SCREEN_NEEDING_AUTHENTICATION, -1);
            currentScreen = savedInstanceState.getInt(CURRENT_SCREEN, 0);
            newPosition = savedInstanceState.getInt(NEW_POSITION, 0);
            deepLinkLoginDisplayed = savedInstanceState.getBoolean(DEEPLINK_LOGIC_DISPLAYED_KEY, false);
        }
    }

    /**
     * @return half of the distance between the status bar and the top of the content view, in pixels
     */
    public int getTitleBarHeight() {
        // The visible display frame's top gives the status bar height. The content view's top
        // minus that value gives the bar above the content.
        Rect rect = new Rect();
        Window win = this.getWindow();
        win.getDecorView().getWindowVisibleDisplayFrame(rect);
        // Status bar height
        int statusBarHeight = rect.top;
        int contentViewTop = win.findViewById(Window.ID_ANDROID_CONTENT).getTop();
        // Status bar Title
        int titleBarHeight = contentViewTop - statusBarHeight;

        return (int) titleBarHeight / 2;
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        isShowing = true;
        Crashlytics.log(getClass().getCanonicalName());
        // The receiver target and the login callbacks are attached here and detached in onPause,
        // so results are handled only while the screen is in the foreground.
        mReceiver.setReceiver(this);
        helper.addAuthenticationCallbacks(authenticationCallbacks);
        helper.onResume();
        NetworkConnectionMonitor.getInstance(getApplicationContext()).addNetworkStateListener(this);
        // Connectivity is refreshed on each resume, because changes that happen while paused are
        // not delivered after the listener is removed.
        setConnected(NetworkConnectionMonitor.getInstance(getApplicationContext()).isConnected());

        Intent intent = getIntent();
        // Picks the app-open method: the intent's own method for a deeplink when present,
        // otherwise Deeplink, then voice search, then Direct. handleAppOpenEvent sends at most one
        // event per launch.
        if (openedFromDeeplink) {
            if (intent != null && intent.getSerializableExtra("App Open Method") != null) {
                handleAppOpenEvent((AnalyticsConstants.AppOpenMethod) intent.getSerializableExtra("App Open Method"), intent);
            } else {
                handleAppOpenEvent(AnalyticsConstants.AppOpenMethod.Deeplink, intent);
            }
        } else if (openedFromVoiceSearch) {
            handleAppOpenEvent(AnalyticsConstants.AppOpenMethod.OkGoogleVoiceSearch, intent);
        } else {
            handleAppOpenEvent(AnalyticsConstants.AppOpenMethod.Direct, intent);
        }

        AccountManager acctManager = AccountManager.getInstance(getApplicationContext());
        cachedIsAuthenticatedFlag = acctManager.isConnected();

        // if enter trough deeplink we should prompt for auth
        if (openedFromDeeplink && !cachedIsAuthenticatedFlag && !alreadyCalledAuthGuard) {
            alreadyCalledAuthGuard = true;
            deepLinkLoginDisplayed = true;
            authGuardRegLight();
        }

        // A non-zero saved page means a Google permission page is still due. It is shown in a
        // posted task, so it runs after the current resume work.
        int getContactsPermissionPage = Preferences.getInstance(this).getInt("getContactsPermissionPage", 0);
        if (getContactsPermissionPage != 0) {
            final int finalGetContactsPermissionPage = getContactsPermissionPage;
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    helper.displayGooglePermissionPage(finalGetContactsPermissionPage);
                }
            });
        }

        // Resets any recipe card left with its collections drawer open and re-enables grid
        // scrolling.
        if (currentCollectionsGrid != null) {
            refreshDrawerOpenState();
        }
    }

    /**
     * Layout inflated as the custom action bar. Screens can return a different layout, and
     * configureActionBar then looks up each view id in it.
     */
    protected int getActionBarLayout() {
        return R.layout.actionbar_custom;
    }

    /**
     * Hides the default title, home and logo and installs the inflated layout as a custom view.
     * Each optional view is looked up by id and may be null when the layout does not contain it.
     */
    public void configureActionBar() {
        actionBar = getSupportActionBar();
        if (actionBar != null) {

            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);
            ActionBar.LayoutParams lp = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.LEFT);

            actionBarLayout = (RelativeLayout) getLayoutInflater().inflate(getActionBarLayout(), null);

            actionBarMainButton = (ImageView) actionBarLayout.findViewById(R.id.actionbar_main_button);

            actionBarLogo = (ImageView) actionBarLayout.findViewById(R.id.actionbar_ixlevex_logo);
            if (actionBarLogo != null) {
                actionBarLogo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            actionBarText = (TextView) actionBarLayout.findViewById(R.id.actionbar_search_text);

            actionBarShoppingList = actionBarLayout.findViewById(R.id.actionbar_shoppinglist);
            actionBarShoppingListImage = (ImageView) actionBarLayout.findViewById(R.id.actionbar_shoppinglist_image);
            actionBarShoppingListBadge = (BadgeView) actionBarLayout.findViewById(R.id.actionbar_shoppinglist_badge);

            // from the DB, grab all unchecked shopping list items and update the badge count
            if (actionBarShoppingListBadge != null) {
                // The badge shows the number of unchecked shopping-list items from the database.
                // For example, 7 is shown as " 7 " with spaces for padding, and 150 is capped to
                // "99+".
                int shoppingListCount = AppDataSource.getInstance(getApplicationContext()).getShoppingListUncheckedItemsCount();
                actionBarShoppingListBadge.setText(shoppingListCount > 99 ? "99+" : " " + String.valueOf(shoppingListCount) + " ");
            }
            actionBar.setCustomView(actionBarLayout, lp);
            actionBar.setDisplayShowCustomEnabled(true);
        }
    }

    /**
     * True when configureNavigationDrawer found a drawer layout on this screen.
     */
    public boolean getNaviDrawerAvailable() {
        return mDrawerLayout != null;
    }

    /**
     * Reports open when either the tracked flag or the layout itself says so. The flag covers the
     * time before the layout has finished opening.
     */
    public boolean getNaviDrawerOpen() {
        return (mDrawerLayout != null) && (mIsNaviDrawerOpen || mDrawerLayout.IsDrawerOpen());
    }

    public class DrawerItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView parent, View view, int position,
                                long id) {
            changeContent(position);
        }
    }

    @Override
    public void onNetworkStateChanged(boolean isConnected) {
        setConnected(isConnected);
    }

    /**
     * Stores the choice in newPosition. My Yums first checks login: when logged in, it closes the
     * drawer so onNavigationDrawerClose navigates. Otherwise it marks the screen as pending. Every
     * other item toggles the drawer, and the close then triggers the navigation.
     */
    public void changeContent(int position) {
        newPosition = position;
        if (newPosition == MENU_ITEM_MY_YUMS) {
            if (authGuardMenuItem(MENU_ITEM_MY_YUMS)) {
                closeNaviDrawerIfOpen();
            }
            accessedScreenNeedingAuthentication = MENU_ITEM_MY_YUMS;
        } else {
            toggleNaviDrawer();
        }
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        helper.onStart();
        Analytics.activityOnStart(this);
        // Connects the indexing client used by startAppIndexViewAction and stopAppIndexViewAction.
        mClient.connect();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        super.onDestroy();
        helper.onDestroy();
        // The helper is released after its own cleanup, so later calls through it would fail.
        // onSaveInstanceState checks for null for this reason.
        helper = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        helper.onActivityResult(requestCode, resultCode, data);

        // Updates reported by a child screen are applied to this screen first and then merged into
        // modelUpdates, so they also reach this screen's own caller.
        if (data != null && data.getExtras() != null) {
            childrenActivityUpdates = data.getExtras().getParcelable(MODEL_UPDATES_KEY);
            if (childrenActivityUpdates != null) {
                processModelUpdates(childrenActivityUpdates);
                modelUpdates.merge(childrenActivityUpdates);
            }
        }
        // A successful email login from a child screen is passed to the same success callback used
        // for in-place logins, with the new-user and smart-lock flags read from the result.
        if (resultCode == RESULT_OK && requestCode == ActivityRequestCodes.EMAIL_AUTHENTICATION) {
            boolean newUser = data.getBooleanExtra("is_new_user", false);
            boolean smartLock = data.getBooleanExtra("is_smart_lock", false);
            authenticationCallbacks.onIxlevexAuthenticationSucceeded(newUser, smartLock);
        }

    }

    @Override
    @CallSuper
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        helper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Hook that lets a screen refresh views for the recipes and collections changed by a child
     * activity. The base version does nothing.
     */
    public void processModelUpdates(ModelUpdates childrenActivityUpdates) {
        // overridden by subclasses to apply the updates reported by child activities
    }

    @Override
    @CallSuper
    public void onStop() {
        // The helper, indexing client and analytics are stopped before super.onStop, which
        // reverses the order used in onStart.
        helper.onStop();
        mClient.disconnect();
        Analytics.activityOnStop(this);
        super.onStop();
    }

    public void setActionBarText(String phrase) {
        actionBarText.setText(phrase);
    }

    /**
     * When the card sticks out above or below the grid, the flag is set and a smooth scroll to its
     * position is posted. A fully visible card needs no scroll and leaves the flag unchanged.
     */
    public void handleDrawerCollections(View recipeView, final int position, Matches recipe) {
        currentCollectionView = recipeView;
        currentRecipeWithCollections = recipe;
        if (recipeView.getTop() < 0) {
            handleCollectionsPopup = true;
            currentCollectionsGrid.post(new Runnable() {
                @Override
                public void run() {
                    currentCollectionsGrid.smoothScrollToPosition(position);
                }
            });
        } else if (recipeView.getBottom() > currentCollectionsGrid.getHeight()) {
            handleCollectionsPopup = true;
            currentCollectionsGrid.post(new Runnable() {
                @Override
                public void run() {
                    currentCollectionsGrid.smoothScrollToPosition(position);
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShowing = false;
        // Mirrors onResume. It stops network callbacks, closes an open collections popup, and
        // detaches the login callbacks and the receiver target.
        NetworkConnectionMonitor.getInstance(getApplicationContext()).removeNetworkStateListener(this);
        if (collectionDrawerPw != null && collectionDrawerPw.isShowing()) {
            collectionDrawerPw.dismiss();
        }
        helper.onPause();
        helper.removeAuthenticationCallbacks(authenticationCallbacks);
        if (mReceiver != null) {
            mReceiver.setReceiver(null);
        }
    }

    // HANDLE YUMS / UNYUMS

    public void addRecipeToCollection(Collection collection, TrackingData trackingData,
                                      Matches recipe) {

        // Works only with a non-null collection and recipe and a connection. A connectivity
        // failure gets the non-silent handling from ConnectionGuardHelper.
        if (collection != null && recipe != null) {
            // start recipe yum service
            if (isNetworkConnected(false)) {
                User user = User.getCurrentUser();

                AddToCollectionEvent addToCollectionEvt = new AddToCollectionEvent(analyticsActiveViewType);
                addToCollectionEvt.setRecipeName(recipe.getName());
                addToCollectionEvt.setRecipeId(recipe.getId());
                // The owner-qualified name has the form username/collection name, and "?" stands
                // in for the username when there is no current user.
                addToCollectionEvt.setCollectionNameByOwner((user != null ? user.getIxlevexUsername() : "?") + "/" + collection.getName());
                addToCollectionEvt.setRecipeSourceName(recipe.getSource().getSourceDisplayName());
                addToCollectionEvt.setCollectionNameUnique(collection.getName());

                // The handler keeps the events until the request with this id returns through
                // mReceiver, which ties the analytics to the outcome of the request.
                AnalyticsCompletionHandler completionHandler =
                        new AnalyticsCompletionHandler(addToCollectionEvt);
                completionHandler.addTrackingData(DDETracking.generateCollectionTrackingData("collection-add", collection.getName(), recipe.getId(), trackingData));

                int requestId =
                        RequestIntentService.startActionAddToCollection(this, yummlyapp, mReceiver,
                                collection.getUrlName(), recipe.getId(),
                                recipe.getYums().getCount(), recipe.getItemType());

                // if recipe didn't have yum before
                if (recipe.getCollections() != null && recipe.getCollections().size() == 0) {
                    YumEvent yumEvt = new YumEvent(analyticsActiveViewType);
                    yumEvt.setRecipeId(recipe.getId());
                    yumEvt.setYumUiType(YumEvent.YumUiType.Checkbox);
                    yumEvt.setRecipeName(recipe.getName());
                    yumEvt.setRecipeSource(recipe.getSource().getSourceDisplayName());
                    completionHandler.addEvent(yumEvt);
                    completionHandler.addTrackingData(DDETracking.generateYumUnyumRecipeTrackingData(true, recipe.getId(), trackingData, recipe.getTrackingid()));
                }

                mReceiver.registerCompletionHandler(requestId, completionHandler);

                // Marks the recipe and collection as changed. all-yums is also marked when the
                // target is another collection, because adding a recipe to any collection changes
                // all-yums too.
                modelUpdates.addUpdatedRecipe(recipe.getId());
                modelUpdates.addUpdatedCollection(collection.getUrlName());
                if (collection.getUrlName().compareTo("all-yums") != 0) {
                    modelUpdates.addUpdatedCollection("all-yums");
                }
                postRecipeToFacebook(recipe);
            }
        }
    }

    public void removeRecipeFromCollection(Collection collection, TrackingData trackingData,
                                           Matches recipe) {
        // Works only with a non-null collection and recipe, and passes the collection's display
        // name and URL name separately.
        if (collection != null && recipe != null) {
            removeRecipeFromCollection(collection.getName(), collection.getUrlName(), trackingData, recipe);
        }
    }

    public void removeRecipeFromCollection(String collection, TrackingData trackingData,
                                           Matches recipe) {
        // For callers that have only a string, which is used as both the collection name and its
        // URL name.
        if (collection != null && recipe != null) {
            removeRecipeFromCollection(collection, collection, trackingData, recipe);
        }
    }

    /**
     * Requires a connection. Removing from a normal collection tracks collection-remove. Removing
     * from all-yums tracks an unyum and marks each collection the recipe belongs to as changed.
     */
    public void removeRecipeFromCollection(String collectionName, String collectionUrl, TrackingData trackingData,
                                           Matches recipe) {
        // start recipe unyum service
        if (isNetworkConnected(false)) {
            AnalyticsCompletionHandler completionHandler = null;
            if (!collectionUrl.equals("all-yums")) {
                completionHandler = new AnalyticsCompletionHandler(
                        DDETracking.generateCollectionTrackingData("collection-remove", collectionName, recipe.getId(), trackingData));
            }
            modelUpdates.addUpdatedCollection(collectionUrl);
            // For all-yums, a null collection list on the recipe leaves the handler null, so the
            // request is sent without registering analytics.
            if (collectionUrl.equals("all-yums") && recipe.getCollections() != null) {
                completionHandler = new AnalyticsCompletionHandler(
                    DDETracking.generateYumUnyumRecipeTrackingData(false, recipe.getId(), trackingData, recipe.getTrackingid()));
                for (String recipeCollectionUrl : recipe.getCollections()) {
                    modelUpdates.addUpdatedCollection(recipeCollectionUrl);
                }
            }
            modelUpdates.addUpdatedRecipe(recipe.getId());
            int requestId =
                    RequestIntentService.startActionRemoveFromCollection(this, yummlyapp, mReceiver,
                            collectionUrl, recipe.getId(),
                            recipe.getYums().getCount(), recipe.getItemType());
            if (completionHandler != null) {
                mReceiver.registerCompletionHandler(requestId, completionHandler);
            }
        }
    }

    /**
     * Sets the hasRecipe flag of each collection from whether the recipe lists that collection's
     * URL name. An empty list does nothing.
     */
    public void mapCollectionsToRecipe(List<Collection> collections, Matches recipe) {
        // fill hasRecipe status fo each Collection
        for (Collection collection : collections) {
            collection.setHasRecipe(recipe.isInCollection(collection.getUrlName()));
        }
    }

    /**
     * Case-insensitive check. For example, with an existing "Desserts", the new name "desserts"
     * returns true. The all-yums display name is always rejected, and a null list only checks that
     * reserved name.
     */
    public boolean isCollectionNameDuplicate(List<Collection> collections, String newCollection) {

        String ALL_YUMS_COLLECTION_NAME = getString(R.string.all_yums);
        // NEW collection CAN'T HAVE "ALL YUMS" AS NAME
        if (ALL_YUMS_COLLECTION_NAME.equalsIgnoreCase(newCollection)) {
            return true;
        }
        if (collections != null) {
            // check for duplicates
            for (Collection collection : collections) {
                if (collection.getName().compareToIgnoreCase(newCollection) == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Creates a collection with no recipe and no tracking data. addCollection then sends yum count
     * -1 and skips the recipe tracking.
     */
    public void addEmptyCollection(String newCollection) {
        addCollection(newCollection, null, null);
    }

    /**
     * Needs a connection and a current user, and otherwise does nothing. It starts the create
     * request, optionally with a first recipe, registers the created event, shows the refresh bar,
     * and marks the collection and recipe as changed.
     */
    public void addCollection(String newCollection, TrackingData trackingData, Matches recipeData) {

        // start add collection service
        if (isNetworkConnected(false)) {
            User user = User.getCurrentUser();
            if (user != null) {
                CollectionCreatedEvent collectionCreatedEvt = new CollectionCreatedEvent(analyticsActiveViewType);
                collectionCreatedEvt.setCollectionNameByOwner(user.getIxlevexUsername() + "/" + newCollection);
                collectionCreatedEvt.setCollectionNameUnique(newCollection);

                String recipeId = recipeData != null ? recipeData.getId() : null;
                int yumCount = recipeData != null ? recipeData.getYums().getCount() : -1;
                String itemType = recipeData != null ? recipeData.getItemType() : null;
                int requestId = RequestIntentService.startActionAddCollection(this, yummlyapp, mReceiver,
                        newCollection, recipeId, yumCount, itemType);

                AnalyticsCompletionHandler completionHandler = new AnalyticsCompletionHandler(collectionCreatedEvt);
                completionHandler.addTrackingData(DDETracking.generateCollectionTrackingData("collection-create", newCollection, recipeId, trackingData));
                // A collection-add record is sent only when a recipe goes into the new collection
                // along with it.
                if(recipeId != null) {
                    completionHandler.addTrackingData(DDETracking.generateCollectionTrackingData("collection-add", newCollection, recipeId, trackingData));
                }

                // if recipe didn't have yum before
                if (recipeData != null && recipeData.getCollections() != null && recipeData.getCollections().size() == 0) {
                    YumEvent yumEvt = new YumEvent(analyticsActiveViewType);
                    yumEvt.setRecipeId(recipeData.getId());
                    yumEvt.setYumUiType(YumEvent.YumUiType.Checkbox);
                    yumEvt.setRecipeName(recipeData.getName());
                    yumEvt.setRecipeSource(recipeData.getSource().getSourceDisplayName());
                    completionHandler.addEvent(yumEvt);
                    completionHandler.addTrackingData(DDETracking.generateYumUnyumRecipeTrackingData(true, recipeData.getId(), trackingData, recipeData.getTrackingid()));
                }

                mReceiver.registerCompletionHandler(requestId, completionHandler);
                // display refresh bar
                enableShowRefreshFlag(R.string.refreshing_home_new_yums);
                enableManualRefreshFlags();

                modelUpdates.addUpdatedCollection(newCollection);
                if (recipeData != null) {
                    modelUpdates.addUpdatedRecipe(recipeData.getId());
                }
            }
        }
    }

    /**
     * The rename request and its analytics need a connection, but the collection is marked as
     * changed either way.
     */
    public void updateCollection(String urlName, String oldName, String newName) {
        if (isNetworkConnected(false)) {
            // start update collection service
            int requestId =
                    RequestIntentService.startActionUpdateCollection(this, yummlyapp, mReceiver,
                            urlName, newName);
            AnalyticsCompletionHandler completionHandler = new AnalyticsCompletionHandler(DDETracking
                    .generateCollectionEditTrackingData(oldName, newName));
            mReceiver.registerCompletionHandler(requestId, completionHandler);
        }
        modelUpdates.addUpdatedCollection(urlName);
    }

    /**
     * Adds a local entry with the collection name used as both name and URL name, a count of 1,
     * and the recipe marked as included. The entry goes at index 0, so it appears first. Nothing
     * happens while no compact adapter is set.
     */
    public void handleRecipeAndCollectionAdded(String recipeId, String collectionName) {
        if (compactCollectionsAdapter != null) {
            Collection newCollection = new Collection();
            newCollection.setName(collectionName);
            newCollection.setUrlName(collectionName);
            newCollection.setTotalCount(1);
            List<String> recipesInCollection = new ArrayList<String>();
            recipesInCollection.add(recipeId);
            newCollection.setRecipes(recipesInCollection);
            newCollection.setHasRecipe(true);

            compactCollectionsAdapter.insert(newCollection, 0);
            compactCollectionsAdapter.notifyDataSetChanged();

            postRecipeToFacebook(recipeId);
        }
    }

    public void hideKeyboard(final EditText currentEditText) {
        // Hiding is posted to run after the current UI work. Focus is cleared immediately.
        currentEditText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(currentEditText.getWindowToken(), 0);
            }
        });
        currentEditText.clearFocus();
    }

    public void showKeyboard(final EditText currentEditText) {
        // Showing is delayed by 300 ms, which gives the field time to be laid out and focused
        // before the input method is asked to show.
        currentEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(currentEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 300);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putBoolean(FETCHED_COLLECTION_STATE, fetchedCollection);
            outState.putInt(ACCESSED_SCREEN_NEEDING_AUTHENTICATION, accessedScreenNeedingAuthentication);
            outState.putInt(NEW_POSITION, newPosition);
            outState.putBoolean(LAST_KNOWN_CONNECTED_KEY, isConnected);
            outState.putBoolean(LAUNCH_EVENT_HANDLED_KEY, launchEventHandled);
            outState.putBoolean(ALREADY_CALLED_AUTH_GUARD_KEY, alreadyCalledAuthGuard);
            outState.putBoolean(DEEPLINK_LOGIC_DISPLAYED_KEY, deepLinkLoginDisplayed);
            outState.putParcelable(MODEL_UPDATES_KEY, modelUpdates);
            outState.putBoolean(IS_NAVI_DRAWER_OPEN, mIsNaviDrawerOpen);
            outState.putInt(CURRENT_SCREEN, currentScreen);
        }
        // The helper is null after onDestroy, so its state is saved only while it still exists.
        if (helper != null) {
            helper.onSaveInstanceState(outState);
        }
    }

    /**
     * Called by mReceiver for each finished request. Status 0 means success, and any other status
     * with network code 401 shows the reconnect popup, whatever the request type.
     */
    @Override
    @CallSuper
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // result type 6 is a fetched recipe, posted to Facebook once received
        if (resultData.getInt("typeResult") == 6) {
            if (resultData.getInt("status") == 0) {
                String encodedRecipe = resultData.getString("actualresult");
                // The recipe arrives as a JSON string and is parsed with the app's Gson instance,
                // and nothing is posted when parsing returns null.
                Matches recipe = yummlyapp.getGson().fromJson(encodedRecipe, Matches.class);
                if (recipe != null) {
                    postRecipeToFacebook(recipe);
                }
            } else if (resultData.getInt("status") == 1) {
                Log.e(TAG, "RECIPE NOT RECEIVED");
                UiNetworkErrorHelper.handleNetworkResult(this, resultData);
            }
        }
        if (resultData.getInt("status") != 0 && resultData.getInt("networkStatusCode") == 401) {
            helper.showReconnectPopup();
        }
    }

    /**
     * Refactored method to post to  Facebook if service active, looks for & fetches recipe if null
     *
     * @param recipeId recipe.getId() of recipe that was posted
     */
    public void postRecipeToFacebook(String recipeId) {
        // Only when posting is active and an id is given. The local copy is looked up in the
        // recommendations, temporary search and temporary collection tables, in that order.
        if (helper.isFacebookPostingActive(this) && recipeId != null) {
            Matches recipe = AppDataSource.getInstance(getApplicationContext()).getRecipe(recipeId, "recommendations");
            if (recipe == null) {
                recipe = AppDataSource.getInstance(getApplicationContext()).getRecipe(recipeId, "temporary_search_recommendations");
            }
            if (recipe == null) {
                recipe = AppDataSource.getInstance(getApplicationContext()).getRecipe(recipeId, "temporary_collection_recipes");
            }
            if (recipe != null) {
                postRecipeToFacebook(recipe);
            } else {
                // fetch the recipe; it is posted when the result arrives in onReceiveResult
                RequestIntentService.startActionFetchRecipe(this, recipeId, yummlyapp, mReceiver);
            }
        }
    }

    /**
     * Refactored method to post to  Facebook if service active (& if recipe not null)
     *
     * @param recipe Matches recipe that was posted
     */
    public void postRecipeToFacebook(Matches recipe) {
        // The recipe URL is passed only when the recipe has an attribution. Otherwise null is
        // passed together with the image URL.
        if (helper.isFacebookPostingActive(this) && recipe != null) {
            getSocialActionsHelper().postToFacebookOpenGraph(this, recipe.getAttribution() != null ? recipe.getRecipeUrl() : null, recipe.getResizableImageUrl());
            Log.i("BASE", "### Posted to Facebook successfully!");
        }
    }

    // method for showing user confirmation messages, ex: "comment was deleted"
    public void showConfirmationMessageDialog(String message, String details) {
        // Shows a dialog with the given texts, the fire icon and one OK button. The listener is
        // empty, so pressing OK just closes it.
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(this);
        builder.setMessage(message)
                .setDetails(details)
                .setMessageIcon(R.drawable.fire)
                .addButton(R.string.dialog_button_ok, R.string.dialog_button_ok)
                .setDialogListener(new CustomAlertDialog.AlertDialogListener() {
                    @Override
                    public void onButtonPressed(int resourceButtonPressed) {

                    }

                    @Override
                    public void onDismiss() {
                    }
                });
        CustomAlertDialog dialog = builder.build();
        dialog.show();
    }

    // METRICS

    public void setMetricsData() {
        // GET METRICS DATA
        displayMetrics = new DisplayMetrics();
        // Screen size comes from the default display in pixels. The tablet flags come from the
        // smallest width in dp, so for example 600dp gives mIs600dp true and mIs720dp false.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        Configuration config = getResources().getConfiguration();
        mIs600dp = config.smallestScreenWidthDp >= 600;
        mIs720dp = config.smallestScreenWidthDp >= 720;
        // Landscape is decided by the pixel sizes, not by the configuration's orientation.
        mIsLandscape = (screenWidth > screenHeight);
        printSecreenInfo();
    }

    /**
     * The yum event is built before the connection check. When offline it is tracked at once as
     * failed, and when online it is tracked through the completion handler once the request
     * returns.
     */
    public void yumRecipe(Matches recipeData, TrackingData trackingData, boolean isFromCheckbox) {

        YumEvent yumEvt = new YumEvent(analyticsActiveViewType);
        yumEvt.setRecipeId(recipeData.getId());
        yumEvt.setYumUiType(isFromCheckbox ? YumEvent.YumUiType.Checkbox : YumEvent.YumUiType.Button);
        yumEvt.setRecipeName(recipeData.getName());
        yumEvt.setRecipeSource(recipeData.getSource().getSourceDisplayName());

        //updates to be done (for back to HomeActivity etc)
        if (isNetworkConnected(false)) {
            // Both all-yums and the recipe are marked as changed before the request starts.
            getModelUpdates().addUpdatedCollection("all-yums");
            getModelUpdates().addUpdatedRecipe(recipeData.getId());

            int requestId = RequestIntentService.startActionYumRecipe(this, yummlyapp, mReceiver,
                    recipeData.getId(), recipeData.getYums().getCount());

            ApiResultAnalyticsCompletionHandler completionHandler =
                    new ApiResultAnalyticsCompletionHandler(yumEvt, getApplicationContext());
            completionHandler.setTrackingData(
                   DDETracking.generateYumUnyumRecipeTrackingData(true, recipeData.getId(), trackingData, recipeData.getTrackingid()));
            mReceiver.registerCompletionHandler(requestId, completionHandler);

            // display refresh bar
            enableShowRefreshFlag(R.string.refreshing_home_new_yums);
            enableManualRefreshFlags();

            postRecipeToFacebook(recipeData);
        } else {
            yumEvt.setRequestSucceeded(false);
            Analytics.trackEvent(yumEvt);
        }
    }

    /**
     * Does nothing when offline. A recipe that is in only all-yums is removed from all-yums
     * without asking. Otherwise a yes/no dialog is shown first.
     */
    public void showUnYumConfirmationDialog(final Matches recipe, final TrackingData trackingData, CustomAlertDialog.AlertDialogListener onCancelListener) {
        // launch question combo box
        if (isNetworkConnected(false)) {
            if (recipe.getIsInNonAllYumCollection()) {
                // recipe has collections so we must ask user confirmation..
                AppDataSource appDataSource = AppDataSource.getInstance(getApplicationContext());
                CustomAlertDialog.Builder builder;
                builder = new CustomAlertDialog.Builder(this);
                builder.setMessage(R.string.dialog_message_un_yum_message)
                        .setDetails(String.format(getResources().getString(R.string.dialog_message_un_yum_details)
                                , appDataSource.getRecipeCollections(recipe.getId()).size() - 1))
                        .addButton(R.string.dialog_button_yes, R.string.dialog_button_yes)
                        .addButton(R.string.dialog_button_no, R.string.dialog_button_no);

                // A caller-supplied listener replaces the default one, so that caller must do the
                // removal itself when the user confirms.
                if (onCancelListener != null) {
                    builder.setDialogListener(onCancelListener);
                } else {
                    builder.setDialogListener(new CustomAlertDialog.AlertDialogListener() {
                        @Override
                        public void onButtonPressed(int resourceButtonPressed) {
                            if (resourceButtonPressed == R.string.dialog_button_yes) {
                                removeRecipeFromCollection("all-yums", trackingData, recipe);
                            }
                        }

                        @Override
                        public void onDismiss() {
                        }
                    });
                }
                CustomAlertDialog dialog = builder.build();
                dialog.show();
            } else {
                removeRecipeFromCollection("all-yums", trackingData, recipe);
            }
        }
    }

    // REFRESH FUNCTIONS

    public static void enableShowRefreshFlag(Context appContext, int text) {
        Preferences prefs = Preferences.getInstance(appContext);
        if (!prefs.getBoolean("showRefreshBar", false)
                || prefs.getInt("refreshText", R.string.refreshing_home)
                != text) {
            SharedPreferences.Editor transaction = prefs.beginTransaction();
            prefs.setBoolean("showRefreshBar", true, transaction);
            prefs.setInt("refreshText", text, transaction);
            prefs.endTransaction(transaction);
        }
    }

    /**
     * Turns on showRefreshBar, executeRefresh and autoRefresh and sets the text back to
     * refreshing_home. The editor is opened lazily, so a call that changes nothing writes nothing.
     */
    public static void enableAutoRefreshFlags(Context appContext) {
        Preferences prefs = Preferences.getInstance(appContext);
        SharedPreferences.Editor editor = null;
        if (!prefs.getBoolean("showRefreshBar", false)) {
            editor = prefs.beginTransaction();
            prefs.setBoolean("showRefreshBar", true, editor);
        }
        if (prefs.getInt("refreshText", R.string.refreshing_home)
                != R.string.refreshing_home) {
            if (editor == null) {
                editor = prefs.beginTransaction();
            }
            prefs.setBoolean("showRefreshBar", true, editor);
            prefs.setInt("refreshText",
                    R.string.refreshing_home, editor);
        }
        if (!prefs.getBoolean("executeRefresh", false)) {
            if (editor == null) {
                editor = prefs.beginTransaction();
            }
            prefs.setBoolean("executeRefresh", true, editor);
        }
        if (!prefs.getBoolean("autoRefresh", false)) {
            if (editor == null) {
                editor = prefs.beginTransaction();
            }
            prefs.setBoolean("autoRefresh", true, editor);
        }
        if (editor != null) {
            prefs.endTransaction(editor);
        }
    }

    /**
     * Clears autoRefresh only when it is set, so the refresh is treated as user-driven.
     */
    public static void enableManualRefreshFlags(Context appContext) {
        Preferences prefs = Preferences.getInstance(appContext);
        if (prefs.getBoolean("autoRefresh", false)) {
            SharedPreferences.Editor editor = prefs.beginTransaction();
            prefs.setBoolean("autoRefresh", false, editor);
            prefs.endTransaction(editor);
        }
    }

    public void enableShowRefreshFlag(int text) {
        enableShowRefreshFlag(getApplicationContext(), text);
    }

    public void enableAutoRefreshFlags() {
        enableAutoRefreshFlags(getApplicationContext());
    }

    public void enableManualRefreshFlags() {
        enableManualRefreshFlags(getApplicationContext());
    }

    /**
     * True when automatic refresh is off, which is the state that enableManualRefreshFlags leaves.
     */
    public boolean isInShowState() {
        Preferences prefs = Preferences.getInstance(getApplicationContext());
        return !prefs.getBoolean("autoRefresh", false);
    }

    /**
     * Resets the text to refreshing_home and turns automatic refresh back on in one transaction.
     * It leaves showRefreshBar and executeRefresh unchanged.
     */
    public void setPostRefreshFlags() {
        Preferences prefs = Preferences.getInstance(getApplicationContext());
        SharedPreferences.Editor editor = prefs.beginTransaction();
        prefs.setInt("refreshText", R.string.refreshing_home, editor);
        prefs.setBoolean("autoRefresh", true, editor);
        prefs.endTransaction(editor);
    }

    /**
     * The base class has no refresh bar, so this reports zero height and isRefreshBarVisible
     * reports false.
     */
    public int getRefreshBarHeight() {
        return 0;
    }

    // overridden by subclasses
    public void handleShowRefreshBar() {

    }

    public void handleRefresh() {

    }

    public boolean isRefreshBarVisible() {
        return false;
    }

    public boolean isCollectionDrawerVisible() {
        return ((collectionDrawerPw != null) && collectionDrawerPw.isShowing());
    }

    public boolean isAuthenticated() {
        return cachedIsAuthenticatedFlag;
    }

    public AnalyticsConstants.ViewType getAnalyticsActiveViewType() {
        return analyticsActiveViewType;
    }

    public void setAnalyticsActiveViewType(AnalyticsConstants.ViewType analyticsActiveViewType) {
        this.analyticsActiveViewType = analyticsActiveViewType;
    }

    protected void trackAndroidViewType() {
        trackAndroidViewType(getAnalyticsActiveViewType());
    }

    protected void trackAndroidViewType(AnalyticsConstants.ViewType viewType) {
        PageViewEvent pageViewEvent = new PageViewEvent(viewType);
        Analytics.trackEvent(pageViewEvent);
    }

    protected void trackPagination(int pageNo) {
        PageViewEvent pageViewEvent = new PageViewEvent(getAnalyticsActiveViewType());
        pageViewEvent.setViewPageIndex(pageNo);
        Analytics.trackEvent(pageViewEvent);
    }

    /**
     * Logs a page view for a recipe tab. The tab field is set only for a non-null tab type.
     */
    protected void trackRecipeDetailsTabChanges(@NonNull Matches recipe, String recipeId, AnalyticsConstants.RecipeDetailsTabType recipeDetailsTabType) {
        if (recipe != null) {
            PageViewEvent pageViewEvent = new PageViewEvent(getAnalyticsActiveViewType());
            pageViewEvent.setRecipeId(recipeId);
            pageViewEvent.setRecipeSource(recipe.getSource().getSourceDisplayName());
            if (recipeDetailsTabType != null)
                pageViewEvent.setRecipeDetailsTab(recipeDetailsTabType.toString());
            Analytics.trackEvent(pageViewEvent);
        }
    }

    protected void trackSettingsPanelChanges(AnalyticsConstants.SettingsType settingsType) {
        PageViewEvent pageViewEvent = new PageViewEvent(getAnalyticsActiveViewType());
        if (settingsType != null)
            pageViewEvent.setSettingsType(settingsType.toString());
        Analytics.trackEvent(pageViewEvent);
    }

    /**
     * Maps a filter id to its FiltersType through getById and tracks it under the FILTERS view
     * type. The context argument is not used.
     */
    public static void trackFiltersPanelChanges(int id, Context context) {
        PageViewEvent pageViewEvent = new PageViewEvent(AnalyticsConstants.ViewType.FILTERS);
        pageViewEvent.setFiltersType(AnalyticsConstants.FiltersType.getById(id).toString());

        Analytics.trackEvent(pageViewEvent);
    }

    protected void trackFiltersPanelChanges(AnalyticsConstants.FiltersType filtersType) {
        PageViewEvent pageViewEvent = new PageViewEvent(AnalyticsConstants.ViewType.FILTERS);
        if (filtersType != null)
            pageViewEvent.setFiltersType(filtersType.toString());

        Analytics.trackEvent(pageViewEvent);
    }

    /**
     * The owner-qualified name is built from the current user's username and the collection's URL
     * name.
     */
    protected void trackMyYumsDetails(Collection collection) {
        if (collection != null) {
            User user = User.getCurrentUser();

            PageViewEvent pageViewEvent = new PageViewEvent(getAnalyticsActiveViewType());
            pageViewEvent.setCollectionName(collection.getName());
            pageViewEvent.setCollectionNameByOwner(user.getIxlevexUsername() + "/" + collection.getUrlName());

            Analytics.trackEvent(pageViewEvent);
        }
    }

    protected void trackShoppingListScreenType(AnalyticsConstants.ShoppingListScreenType shoppingListScreenType) {
        PageViewEvent pageViewEvent = new PageViewEvent(getAnalyticsActiveViewType());
        if (shoppingListScreenType != null)
            pageViewEvent.setShoppingListScreenType(shoppingListScreenType.toString());

        Analytics.trackEvent(pageViewEvent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        launchEventHandled = false;
    }

    /**
     * Sends at most one event per launch, and only when the application agrees for this method and
     * view type. Referrer and deeplink details are copied from the intent extras when they are
     * present.
     */
    public void handleAppOpenEvent(AnalyticsConstants.AppOpenMethod openType, Intent intent) {
        if (!launchEventHandled) {
            launchEventHandled = true;
            if (yummlyapp != null && yummlyapp.shouldSendAppOpenEvent(openType, getAnalyticsActiveViewType())) {
                AppOpenEvent event = new AppOpenEvent(getAnalyticsActiveViewType());
                event.setOpenMethod(openType);
                if (intent != null) {
                    if (intent.hasExtra("Referrer to App Open")) {
                        event.setReferrerToOpen((AppOpenEvent.ReferrerToOpen) intent.getSerializableExtra("Referrer to App Open"));
                    }

                    if (intent.hasExtra("Deeplink URL")) {
                        event.setDeeplinkUrl(intent.getStringExtra("Deeplink URL"));
                    }

                    if (intent.hasExtra("Deeplink Referrer")) {
                        event.setDeeplinkReferrer(intent.getStringExtra("Deeplink Referrer"));
                    }
                }
                Analytics.trackEvent(event);
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            launchEventHandled = false;
            yummlyapp.resetAppOpenEvent();
        }
    }

    public void refreshDrawerOpenState() {
        if (currentCollectionsGrid != null) {
            if (currentCollectionsGrid.getAdapter() instanceof CustomCursorGridViewWithCollectionAdapter) {
                ((CustomCursorGridViewWithCollectionAdapter) currentCollectionsGrid.getAdapter()).resetCurrentRecipeWithDrawerOpen();
            }
            getCurrentGridView().setScrollingEnabled(true);
        }
    }

    protected boolean deepLinkLoginDisplayed = false;
    protected boolean openedFromDeeplink = false;
    protected boolean openedFromVoiceSearch = false;

    public ModelUpdates getModelUpdates() {
        return modelUpdates;
    }

    /**
     * The merged updates are returned only when this activity was started for a result, because
     * otherwise no caller is waiting for them.
     */
    @Override
    public void finish() {
        if (getCallingActivity() != null) {
            Intent resultIntent = new Intent();
            modelUpdates.merge(childrenActivityUpdates);
            resultIntent.putExtra(MODEL_UPDATES_KEY, modelUpdates);
            setResult(RESULT_OK, resultIntent);
        }

        super.finish();
    }

    /**
     * Delegates to ConnectionGuardHelper. With silent false the helper may show its own connection
     * error UI.
     */
    public boolean isNetworkConnected(boolean silent) {
        return ConnectionGuardHelper.getInstance(this).isNetworkConnected(this, silent);
    }

    public OverlayAndAnimationsState getOverlayAndAnimationsState() {
        return overlayAndAnimationsState;
    }

    protected void printSecreenInfo() {
    }

    /**
     * Opens the drawer when it is closed and closes it otherwise. On BaseYumActivity screens with
     * the add-collection popup open, the first toggle only dismisses that popup.
     */
    protected void toggleNaviDrawer() {
        if (mDrawerLayout != null) {
            if (!mIsNaviDrawerOpen && !mDrawerLayout.IsDrawerOpen()) {
                if (this instanceof BaseYumActivity) {
                    if (!((BaseYumActivity) this).isAddCollectionPopUpOpeing()) {
                        mDrawerLayout.openDrawer(Gravity.LEFT);
                    } else {
                        ((BaseYumActivity) this).dismissAddCollectionPopup();
                    }
                } else {
                    mDrawerLayout.openDrawer(Gravity.LEFT);
                }
            } else {
                mDrawerLayout.closeDrawer(mDrawerList);
            }
        }
    }

    protected void closeNaviDrawerIfOpen() {
        if (getNaviDrawerOpen()) {
            mDrawerLayout.closeDrawer(mDrawerList);
        }
    }

    protected boolean isNaviDrawerOpening() {
        return mDrawerLayout.isOpening();
    }

    /**
     * Moves the decor view's first child into the drawer layout's container, then puts the drawer
     * into the decor. The drawer then covers the whole window, including the action bar.
     */
    protected void inflateDrawerOnTopActionBar() {
        CustomDrawerLayout drawer = (CustomDrawerLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(com.ixlevex.android.R.layout.navigation_drawer_layout, null);

        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        View child = decor.getChildAt(0);
        decor.removeView(child);
        FrameLayout container = (FrameLayout) drawer.findViewById(com.ixlevex.android.R.id.container);
        container.addView(child);

        decor.addView(drawer);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. It is handled as a normal back press only while the
        // screen is showing.
        if (getNaviDrawerOpen()) {
            mDrawerLayout.closeDrawer(mDrawerList);
        } else {
            if (isShowing)
                super.onBackPressed();
        }
    }

    /**
     * Computes how far to scroll the grid so the card is fully visible. For example, with an
     * action bar of 56, a top of -50 gives -50 when the bar is opaque and -106 when it is not, a
     * top of 20 gives -36, and a card 400 high visible to 300 gives 100.
     */
    protected void smoothScrollRecipeCardIfNecessary(View viewWithOpenDrawer) {
        Rect scrollBounds = new Rect();
        if (!viewWithOpenDrawer.getLocalVisibleRect(scrollBounds) || scrollBounds.height() <= viewWithOpenDrawer.getHeight()) {
            int scrollOffset = 0;
            float top = viewWithOpenDrawer.getY();

            if (top < 0) {
                if (!isActionBarOpaque()) {
                    scrollOffset = (int) top - getSupportActionBar().getHeight();
                } else {
                    scrollOffset = (int) top;
                }
            } else if (top >= 0 && top < getSupportActionBar().getHeight()) {
                scrollOffset = (int) top - getSupportActionBar().getHeight();
            } else if (scrollBounds.bottom < viewWithOpenDrawer.getHeight()) {
                scrollOffset = viewWithOpenDrawer.getHeight() - scrollBounds.bottom;
            }

            currentCollectionsGrid.smoothScrollBy(scrollOffset, SMOOTH_SCROLL_DURATION);
        }
    }

    /**
     * Tracks a share event and then starts the Google app invite flow with the home deeplink and
     * request code 1008.
     */
    public void onAppInviteClicked() {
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

    /**
     * Fetches the user only when logged in and online, and passes the stored etag when a current
     * user exists.
     */
    public void syncUserFromServer() {
        AccountManager accountManager = AccountManager.getInstance(getApplicationContext());
        if (accountManager.isConnected() && NetworkConnectionMonitor.getInstance(getApplicationContext()).isConnected()) {
            User user = User.getCurrentUser();
            RequestIntentService.startActionGetUser(getApplicationContext(), yummlyapp, user != null ? user.getEtag() : null, mReceiver);
        }
    }

    /**
     * Returns true when logged in. Otherwise it shows a login popup with texts chosen by authType
     * and returns false, leaving the caller to stop the action.
     */
    public boolean authGuard(int authType) {
        Log.d("AUTH", "==> authGuard:" + String.valueOf(authType));
        AccountManager acctManager = AccountManager.getInstance(getApplicationContext());
        if (!acctManager.isConnected()) {
            int title, details;
            if (authType == AUTH_VIEW_YUMS) {
                title = R.string.auth_yums_title;
                details = R.string.auth_unknown_details;
            } else if (authType == AUTH_YUM_RECIPE) {
                title = R.string.auth_yum_recipe;
                details = R.string.auth_unknown_details;
            } else if (authType == AUTH_VIEW_COLLECTION) {
                title = R.string.auth_view_collection;
                details = R.string.auth_unknown_details;
            } else if (authType == AUTH_VIEW_GENERIC) {
                title = R.string.auth_view_generic;
                details = R.string.auth_view_generic_message;
            } else {
                title = R.string.auth_unknown_title;
                details = R.string.auth_unknown_details;
            }

            helper.showAuthPopup(title, details, analyticsActiveViewType.toString());

            return false;
        }
        return true;
    }

    /**
     * Asks the helper for stored credentials when logged out. This is how the deeplink prompt in
     * onResume starts.
     */
    public void authGuardRegLight() {
        AccountManager acctManager = AccountManager.getInstance(getApplicationContext());
        if (!acctManager.isConnected()) {
            helper.requestCredentials(true, false);
        }
    }

    public void showRegLightAuthDialog() {
        helper.showRegLightAuthPopup(AnalyticsConstants.ContextualScreenType.GENERIC, null, null,
                getString(R.string.reg_light_default_open_title_big),
                "",
                getString(R.string.reg_light_default_open_title_small_short),
                null,
                "Deeplink Login Prompt");
    }

    /**
     * Like authGuard, but for drawer items. Screens opened from a deeplink get no popup here, and
     * the method still returns false when logged out.
     */
    private boolean authGuardMenuItem(int menuItem) {
        AccountManager acctManager = AccountManager.getInstance(getApplicationContext());
        if (!acctManager.isConnected()) {
            int title, details;

            if (!openedFromDeeplink) {
                switch (menuItem) {
                    case MENU_ITEM_MY_YUMS:
                        title = R.string.auth_yums_title;
                        details = R.string.auth_unknown_details;
                        break;
                    default:
                        title = R.string.auth_unknown_title;
                        details = R.string.auth_unknown_details;
                        break;
                }
                helper.showAuthPopup(title, details, analyticsActiveViewType.toString());
            }

            return false;
        }
        return true;

    }

    // analytics events

    public void trackShoppingListAddEvent(ShoppingListAddEvent event) {
        // Each shopping-list event is sent with the current number of rows in the shopping_list
        // table.
        event.setShoppingListItems(AppDataSource.getInstance(getApplicationContext()).getItemCountInDatabase("shopping_list"));
        Analytics.trackEvent(event);
    }

    public void trackShoppingListAddRecipeEvent(ShoppingListAddRecipeEvent event) {
        event.setShoppingListItems(AppDataSource.getInstance(getApplicationContext()).getItemCountInDatabase("shopping_list"));
        Analytics.trackEvent(event);
    }

    public void trackShoppingListDeleteEvent(ShoppingListDeleteEvent event) {
        event.setShoppingListItems(AppDataSource.getInstance(getApplicationContext()).getItemCountInDatabase("shopping_list"));
        Analytics.trackEvent(event);
    }

    public void trackShoppingListItemActions(ShoppingListItemsActions event) {
        Analytics.trackEvent(event);
    }

    public void trackShoppingListManagementEvent(ShoppingListManagement event) {
        Analytics.trackEvent(event);
    }

    /**
     * True for any device whose smallest width is at least 600dp.
     */
    public boolean deviceIsTablet() {
        return mIs600dp || mIs720dp;
    }

    public void setParallaxScrollListener(@NonNull LockableGridView lockableGridView) {
        // scroll direction callbacks, currently without any action
        lockableGridView.setOnDetectScrollListener(new LockableGridView.OnDetectScrollListener() {
            @Override
            public void onUpScrolling() {

            }

            @Override
            public void onDownScrolling() {
            }
        });
    }

    /**
     * Reads the indexing inputs first and does nothing until both the title and APP_URI are set. A
     * RuntimeException is logged instead of being thrown. The result callback only logs failures.
     */
    protected void startAppIndexViewAction() {
        initializeAppIndexVariables();
        if (APP_INDEXING_ACTION_TITLE != null && APP_URI != null) {

            try {
                Action viewAction = Action.newAction(
                        "http://schema.org/ViewAction",
                        APP_INDEXING_ACTION_TITLE,
                        WEB_URL,
                        APP_URI
                );

                PendingResult<Status> result =
                        AppIndex.AppIndexApi.start(mClient, viewAction);
                result.setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        if (!status.isSuccess()) {
                            Log.e(TAG, "App Indexing API: There was an error recording START view action."
                                    + APP_INDEXING_ACTION_TITLE + " status:" + status.toString());
                        }
                    }
                });
            } catch (RuntimeException e) {
                e.printStackTrace();
                Log.e(APP_INDEXING_TAG, "RuntimeException in startAppIndexViewAction(), APP_URI: " + APP_URI.toString());
            }
        }
    }

    /**
     * Ends the view action that startAppIndexViewAction started, with the same inputs, checks and
     * error handling.
     */
    protected void stopAppIndexViewAction() {
        initializeAppIndexVariables();
        if (APP_INDEXING_ACTION_TITLE != null && APP_URI != null) {

            try {
                Action viewAction = Action.newAction(
                        "http://schema.org/ViewAction",
                        APP_INDEXING_ACTION_TITLE,
                        WEB_URL,
                        APP_URI
                );

                PendingResult<Status> result =
                        AppIndex.AppIndexApi.end(mClient, viewAction);
                result.setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        if (!status.isSuccess()) {
                            Log.e(TAG, "App Indexing API: There was an error recording END view action."
                                    + APP_INDEXING_ACTION_TITLE + " status:" + status.toString());
                        }
                    }
                });
            } catch (RuntimeException e) {
                e.printStackTrace();
                Log.e(APP_INDEXING_TAG, "RuntimeException in stopAppIndexViewAction(), APP_URI: " + APP_URI.toString());
            }
        }
    }

    /**
     * True between onResume and onPause. onBackPressed uses it to ignore back presses while the
     * screen is not showing.
     */
    public boolean isShowing() {
        return isShowing;
    }
}
