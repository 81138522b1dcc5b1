/*
 * Shows the home recommendations grid, loads it page by page and opens the recipe, video or
 * article a user taps. A fetch asks RequestIntentService for 24 items starting at
 * currentStartPosition. The result Bundle comes back to onReceiveResult, which advances the page
 * counters and reloads the grid, while the CursorLoader reads the stored "recommendations" rows
 * into gridViewAdapter. A refresh bar appears from a 15-minute timer, from scrolling up or from a
 * queued action; any show or hide asked for while OverlayAndAnimationsState blocks layout changes
 * is kept in pendingRefreshBarAction and replayed from layoutChangesAllowedListener. Paging
 * counters and the grid's scroll state survive recreation through the saved Bundle and a
 * StateFragment found by tag.
 */
package com.ixlevex.android.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.ActivityRequestCodes;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.adapters.CustomCursorGridViewWithCollectionAdapter;
import com.ixlevex.android.analytics.AnalyticsHelper;
import com.ixlevex.android.analytics.BubblesTrackingHelper;
import com.ixlevex.android.analytics.MixpanelAnalyticsHelper;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.controllers.RefreshBarAnimationController;
import com.ixlevex.android.data.HelpBubbleRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.facilitation.AppStateLocalDataStore;
import com.ixlevex.android.data.local.PreferencesHelper;
import com.ixlevex.android.data.util.EndpointUtil;
import com.ixlevex.android.feature.pro.listener.OnProCollectionSelected;
import com.ixlevex.android.feature.pro.listener.OnProRecipeClickedListener;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.service.CustomChromeTabsBuilder;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.PageViewEvent;
import com.ixlevex.android.tracking.data.model.RecipeViewEvent;
import com.ixlevex.android.tracking.data.model.TrackingData;
import com.ixlevex.android.tracking.data.model.recipe.RecipeType;
import com.ixlevex.android.tracking.data.model.recipe.pro.ProRecipeAnalyticsScreenData;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.ui.GridItemView;
import com.ixlevex.android.ui.HelpBubbleView;
import com.ixlevex.android.ui.LockableGridView;
import com.ixlevex.android.ui.OverlayAndAnimationsState;
import com.ixlevex.android.ui.WebviewFallback;
import com.ixlevex.android.util.ConnectionGuardHelper;
import com.ixlevex.android.util.HomeFeedRefreshHelper;
import com.ixlevex.android.util.StateFragment;
import com.ixlevex.android.util.UiNetworkErrorHelper;
import com.ixlevex.android.analytics.RecipeTrackingHelper;

public class HomefeedFragment extends HomeBaseFragment implements RequestResultReceiver.Receiver {
    private static final String TAG = HomefeedFragment.class.getSimpleName();

    /**
     * Bundle keys for the paging counters and list state, written in onSaveInstanceState and read
     * back in onActivityCreated; LIST_STATE is also the key used in the StateFragment.
     */
    private static final String CURRENT_MATCHES_COUNT = "currentMatchesCount";
    private static final String CURRENT_START_POSITION = "currentStartPosition";
    private static final String LIST_STATE = "listState";
    /**
     * Tag used to find or add the StateFragment in the activity's fragment manager.
     */
    private static final String ORIENTATION_FRAGMENT_STATE_TAG = "fragment:orientationStateFragment";
    private static final String CURRENT_PAGE_NUMBER = "currentPageNumber";
    private static final String RESULTS_STILL_AVAILABLE = "resultsStillAvailable";
    private final boolean ALLOW_SINGLE_RECIPE = true;

    private AppStateLocalDataStore appStateStore;
    private HomeFeedRefreshHelper refreshHelper = null;

    private CustomCursorGridViewWithCollectionAdapter gridViewAdapter;

    /**
     * Row count of the last cursor the loader read; it is written from loadInBackground and saved
     * and restored with the instance state.
     */
    int currentMatchesCount = 0;
    /**
     * Offset sent with the next feed request; it is 0 after a reset and grows by 24 for each page
     * that arrives successfully.
     */
    private int currentStartPosition = 0;
    /**
     * Count of successful pages since the last reset; 0 marks the first page, on which the
     * schedule-overlay sets are cleared.
     */
    private int currentPageNo = 0;
    /**
     * 15 * 60 * 1000 = 900000 ms, so the refresh bar appears 15 minutes after the timer is started
     * or reset.
     */
    private static final long refreshCronInterval = 15 * 60 * 1000; // milliseconds
    /**
     * Makes the bubble-show event tracked once per fragment instance, even when the bubble is
     * shown again.
     */
    private boolean mDidShownMyYumsBubble;
    private PopupWindow mMyYummsHelpBubblePopupWindow;

    /**
     * Found by tag or created in onCreateView; it holds the list state and refresh-bar flags
     * between instances, and showRefreshBar, restoreRefreshFlags and saveRefreshFlags dereference
     * it.
     */
    private StateFragment orientationStateFragment;

    /**
     * Grid scroll state waiting to be applied; onLoadFinished applies it and then clears it so
     * later reloads keep the user's position.
     */
    private Parcelable mListState = null;
    private BroadcastReceiver scheduleRecipeChangesBroadcastReceiver;
    // UI refresher variables
    private Handler handler;
    private Runnable refreshCron;
    /**
     * Bar state as last set by the scroll listener, so repeated scroll callbacks don't show or
     * hide the bar again each time.
     */
    private boolean refreshBarVisible = false;
    /**
     * True from loadingFinished until the next loadingStarted.
     */
    private boolean loadingFinished = false;
    /**
     * Set when an overscroll starts a next-page fetch and cleared in loadingFinished; it keeps
     * overscroll from starting a second fetch while one runs and tells the result handler to track
     * pagination.
     */
    private boolean mIsLoadingMore = false;
    private RefreshBarAnimationController refreshBarAnimationController;
    private TextView refreshBarText;
    private ImageView refreshButton;
    /**
     * Set to false when a page comes back with zero results, which stops further overscroll
     * fetches until a page with results arrives.
     */
    private boolean resultsStillAvailable = true;
    /**
     * Only the newest deferred show or hide is kept; a new registration replaces it.
     */
    private PendingRefreshBarAction pendingRefreshBarAction;
    private CustomChromeTabsBuilder customChromeTabsBuilder;

    /**
     * Keeps swipe-to-refresh in step with the card drawers: a fully open drawer disables it, and a
     * close checks it again.
     */
    private CustomCursorGridViewWithCollectionAdapter.OnDrawerOpenCloseListener onDrawerOpenCloseListener =
            new CustomCursorGridViewWithCollectionAdapter.OnDrawerOpenCloseListener() {
                @Override
                public void onDrawerFullyOpen(GridItemView gridItemView) {
                    // When the activity interface is null the activity callbacks are skipped, but
                    // the swipe state is still updated.
                    if (homeActivityInterface != null) {
                        homeActivityInterface.smoothScrollRecipeCardIfNecessary(gridItemView);
                        homeActivityInterface.onHomeFeedGridItemDrawerChange(true);
                    }

                    updateSwipeToRefreshState();
                }

                @Override
                public void onDrawerClose(GridItemView gridItemView) {
                    if (homeActivityInterface != null) {
                        homeActivityInterface.hideDarkenBackground();
                        homeActivityInterface.onHomeFeedGridItemDrawerChange(false);
                    }
                    updateSwipeToRefreshState();
                }
            };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper gets its callback and the saved state here and then follows the fragment
        // lifecycle as an observer; its callback reloads the feed from the start or shows the
        // refresh bar.
        refreshHelper = new HomeFeedRefreshHelper(createRefreshCallback(), savedInstanceState);
        getLifecycle().addObserver(refreshHelper);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View view = super.onCreateView(inflater, container, savedInstanceState);

        // homeActivityInterface is dereferenced without a check, so it must be set before the view
        // is created.
        currentGridView.setOnTouchListener(homeActivityInterface.getSwipeDetector());
        currentGridView.setOnOverScrollListener(new LockableGridView.OnOverScrollListener() {
            @Override
            public void onOverScrollBottom() {
                //if pager is not currently loading, fetch data for next page
                if (!mIsLoadingMore && resultsStillAvailable) {
                    mIsLoadingMore = true;
                    fetchRecommendations(false);
                }
            }

            @Override
            public void onOverScrollTop() {
                //nothing for now
            }
        });

        currentGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Remembers the first visible position between callbacks so the scroll direction can
            // be told.
            private int myLastVisiblePos = currentGridView.getFirstVisiblePosition();

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Do nothing
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                int currentFirstVisPos = view.getFirstVisiblePosition();
                // A rising first visible position means scrolling down, which hides the bar; a
                // falling one means scrolling up, which shows the bar only when the app state
                // store is in show state. Example: going from position 3 to 5 hides it, and going
                // from 5 to 2 shows it.
                if (currentFirstVisPos > myLastVisiblePos) {
                    if (refreshBarVisible || loadingFinished) {
                        hideRefreshBar();
                        refreshBarVisible = false;
                    }
                }

                if (currentFirstVisPos < myLastVisiblePos){
                    if ((!refreshBarVisible) && (appStateStore.isInShowState())) {
                        showRefreshBar();
                        refreshBarVisible = true;
                    }
                }

                myLastVisiblePos = currentFirstVisPos;
                // Each scroll also checks again whether the grid is at its very top, which decides
                // swipe-to-refresh.
                updateSwipeToRefreshState();
            }
        });

        AnalyticsConstants.ViewType viewType = homeActivityInterface.getAnalyticsActiveViewType();
        ProRecipeAnalyticsScreenData analyticsScreenData = new ProRecipeAnalyticsScreenData(viewType, "home_feed", null);

        // The adapter starts with no cursor; onLoadFinished supplies one.
        gridViewAdapter = new CustomCursorGridViewWithCollectionAdapter((BaseActivity) getActivity(), R.layout.grid_item,
                null, 0, "recommendations", false, analyticsScreenData);
        gridViewAdapter.setDigitalCookBookSelected(onProCollectionSelected);
        currentGridView.setAdapter(gridViewAdapter);
        gridViewAdapter.setOnDrawerOpenCloseListener(onDrawerOpenCloseListener);
        gridViewAdapter.setOnProRecipeClickedListener(onProRecipeClickedListener);
        refreshBarText = (TextView) view.findViewById(R.id.refresh_bar_text);
        refreshButton = (ImageView) view.findViewById(R.id.refresh_icon);

        // Tapping the bar and pulling down both reload from the first page.
        refreshBar.setOnClickListener((View v) -> fetchRecommendations(true));

        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(() -> fetchRecommendations(true));


        // On a new instance the fragment manager may already hold the StateFragment; the view-type
        // tracking call runs only when none is found and a new one is added.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // find the retained fragment on activity restarts
        orientationStateFragment = (StateFragment) fm.findFragmentByTag(ORIENTATION_FRAGMENT_STATE_TAG);

        // create the fragment and data the first time
        if (orientationStateFragment == null) {
            // add the fragment
            orientationStateFragment = new StateFragment();
            // commitAllowingStateLoss lets the add go through even after the activity's state has
            // been saved.
            fm.beginTransaction().add(orientationStateFragment, ORIENTATION_FRAGMENT_STATE_TAG).commitAllowingStateLoss();
            MixpanelAnalyticsHelper.trackAndroidViewType(viewType, this);
        }
        customChromeTabsBuilder = new CustomChromeTabsBuilder();

        onPostActivityCreated();

        return view;
    }

    @Override
    public void closeDrawerIfOpen() {
        // Only a fully open drawer is closed; a drawer that is still opening is left alone.
        if (gridViewAdapter != null && gridViewAdapter.hasDrawerFullyOpen()) {
            gridViewAdapter.closeDrawer(true);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        // The loader has no URI; it reads the rows directly in loadInBackground instead of
        // querying a content provider.
        return new CursorLoader(getActivity(), null, null, null, null, null) {
            private final ForceLoadContentObserver mObserver = new ForceLoadContentObserver();
            @Override
            public Cursor loadInBackground() {

                // Runs on the loader's background thread and reads the stored "recommendations"
                // rows with their schedule status.
                Cursor c = AppDataSource.getInstance(getContext()).getRecipeCheckIfScheduled("recommendations");

                currentMatchesCount = c.getCount();
                // The observer forces a new load when the cursor reports a change, and the
                // notification URI ties that change to the adapter's UPDATE_MATCHES_URI, so a
                // notifyChange on that URI reloads the grid.
                c.registerContentObserver(mObserver);

                c.setNotificationUri(getContext().getContentResolver(), CustomCursorGridViewWithCollectionAdapter.UPDATE_MATCHES_URI);

                return c;
            }
        };
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

        gridViewAdapter.changeCursor(data);

        // The scroll position is restored only after the new rows are in the adapter, so it refers
        // to real items.
        if (mListState != null) {
            currentGridView.onRestoreInstanceState(mListState);
        }

        // evaluate if the empty notification view should be visible
        // this call should be avoided when the device is connecting to the network and no data has been received already
        if (!(ConnectionGuardHelper.getInstance(getActivity()).isNetworkConnected(getActivity()) &&
                (currentStartPosition == 0) && (data.getCount() == 0)) ) {
            // Example: online, with currentStartPosition 0 and 0 rows, the first page is still
            // loading, so the empty view is left as it is. Offline with 0 rows, online with an
            // offset of 24 and 0 rows, or any case with rows reaches this call, which shows or
            // hides the empty view.
            homefeedContentsChanged(data.getCount() == 0);
        }

        // Cleared so the saved position is applied only once.
        mListState = null;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Detaches the cursor when the loader is reset; the null check covers a reset that happens
        // before the adapter exists.
        if (gridViewAdapter != null) {
            gridViewAdapter.changeCursor(null);
        }
    }

    /**
     * Both listeners only forward to the activity interface: a blocked pro recipe shows its
     * dialog, and a collection opens its recipe listing.
     */
    private OnProRecipeClickedListener onProRecipeClickedListener = (model) -> homeActivityInterface.handleProContentBlockedDialogDisplayed(model);

    private OnProCollectionSelected onProCollectionSelected = (model) ->
            homeActivityInterface.navigateToRecipeListing(model);

    @Override
    public void changeToRecipe(Recipe recipe, TrackingData trackingData, View sharedElementView, int position) {
        // Records the tapped position in the adapter before the analytics and the navigation.
        gridViewAdapter.setCurrentSelectedPosition(position);

        // recipe was selected, track view recipe event
        RecipeViewEvent recipeViewEvent = new RecipeViewEvent(AnalyticsConstants.ViewType.HOME);
        recipeViewEvent.setRecipeName(recipe.getName());
        Analytics.trackEvent(recipeViewEvent);

        // new DDE: handle open recipe action
        RecipeType recipeType = RecipeAnalyticsHelper.mapRecipeType(recipe.getItemType());
        // Builds the page URL for the open-recipe event from the recipe's id, its mapped type and
        // the tracking data.
        String currentPageUrl = DDETracking.generateRecipeCurrentUrl(recipe.getId(), recipeType, null, trackingData);
        DDETracking.handleOpenRecipeFromHomeFeed(currentPageUrl, recipe.isPromoted(), recipe.getTrackingid());

        // Set before the type switch, so it is also set when an article without a source returns
        // early.
        homeActivityInterface.setNavigatedToRecipe(true);

        // The item type decides how the recipe opens: detail types start RecipeActivity for a
        // result, videos start RecipeActivity without one, articles open their source URL, and any
        // other type only sets the activity's showing flag.
        switch (recipe.getItemType()) {
            case SingleRecipe:
            case UrbUrl:
            case SingleBlueApronRecipe:
            case GuidedOrConnected:

                // setIsScheduledFromOverlay is true exactly when the recipe has a schedule date.
                RecipeDetailsIntentData intentData1 = new RecipeDetailsIntentData.Builder().setRecipeId(recipe.getId())
                        .setRecipeType(recipe.getItemType())
                        .setLocalContentId(recipe.getLocalContentId())
                        .setLocalSourceArea(recipe.getLocalSourceArea())
                        .setRecipePosition(position)
                        .setRecipeLocalSource(RecipeActivity.RECIPE_SOURCE_HOME)
                        .setLocalContentId(recipe.getLocalContentId())
                        .setLocalSourceArea(recipe.getLocalSourceArea())
                        .setRecipeSourceFilter(recipe.getCurrentGroup())
                        .setIsScheduledFromOverlay(recipe.getScheduleDate() != null)
                        .create();

                Intent intent = RecipeActivity.buildRecipeActivityLaunchIntent(getContext(), intentData1);

                // The shared-element transition runs only on phones, only when the tapped view has
                // a transition name, and never for GuidedOrConnected recipes; every other case
                // starts the same intent without the animation.
                if (sharedElementView != null && !stateProvider.isTablet() &&
                        ViewCompat.getTransitionName(sharedElementView) != null &&
                        recipe.getItemType() != Recipe.RecipeType.GuidedOrConnected) {
                    ActivityOptionsCompat options = ActivityOptionsCompat
                            .makeSceneTransitionAnimation(
                                    getActivity(),
                                    sharedElementView,
                                    ViewCompat.getTransitionName(sharedElementView));
                    // Both branches use RECIPE_DETAILS as the request code, so the activity
                    // handles the result the same way either way.
                    ActivityCompat.startActivityForResult(getActivity(), intent, ActivityRequestCodes.RECIPE_DETAILS, options.toBundle());

                } else {
                    getActivity().startActivityForResult(intent, ActivityRequestCodes.RECIPE_DETAILS);
                }
                break;

            case Video:
                // Videos start with a source total count of 0 and without a request code, so no
                // result comes back.
                RecipeDetailsIntentData intentData = new RecipeDetailsIntentData.Builder().
                        setRecipeId(recipe.getId()).
                        setRecipeType(recipe.getItemType()).
                        setLocalContentId(recipe.getLocalContentId()).
                        setLocalSourceArea(recipe.getLocalSourceArea()).
                        setRecipePosition(position).
                        setRecipeLocalSource(RecipeActivity.RECIPE_SOURCE_HOME).
                        setRecipeSourceFilter(recipe.getCurrentGroup()).
                        setRecipeSourceTotalCount(0).
                        create();

                Intent intent1 = RecipeActivity.buildRecipeActivityLaunchIntent(getContext(), intentData);
                startActivity(intent1);
                break;
            case Article:
                // An article without a source can't be opened; the tracking above has already run.
                if (recipe.getSource() == null) {
                    return;
                }
                // UTM parameters are added to the source URL before it is opened.
                Uri uri = EndpointUtil.getUtmParamModifiedUrl(recipe.getSource().getSourceRecipeUrl());
                WebviewFallback fallback = new WebviewFallback();

                // A custom tab opens only when mayLaunchUrl accepts the URI; otherwise the
                // fallback opens it. The article page view is tracked in both cases.
                if (customChromeTabsBuilder.mayLaunchUrl(uri, null, null)) {
                    customChromeTabsBuilder.openCustomTab(getActivity(), recipe.toString(), uri, fallback);
                } else {
                    fallback.openUri(getActivity(), uri);
                }

                AnalyticsHelper.trackArticlePageViewEvent(recipe);
                break;

            default:
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).setShowing(true);
                }
                break;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only when the tab becomes visible and sends a DDE view event and a page view event.
        if (isVisibleToUser) {
            YLog.debug(TAG, "### Home tab selected.");
            DDETracking.handleViewEvent("home-feed");
            PageViewEvent homeFeedPageView = new PageViewEvent(homeActivityInterface.getAnalyticsActiveViewType());
            addScreenParamsForTracking(homeFeedPageView);

            // currentStartPosition is 0 before any page arrives and right after a reset, so the
            // page view is marked as refreshed then.
            if (currentStartPosition == 0) {
                homeFeedPageView.setViewRefreshed(true);
            }
            Analytics.trackEvent(homeFeedPageView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The receiver is created once and reused; it is registered on every resume and
        // unregistered in onPause.
        if (scheduleRecipeChangesBroadcastReceiver == null) {
            scheduleRecipeChangesBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Any local "scheduleRecipeNotification" broadcast reloads the grid data.
                    reloadData(1000);
                }
            };
        }

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(scheduleRecipeChangesBroadcastReceiver,
                new IntentFilter("scheduleRecipeNotification"));

        // apply a schedule update that arrived while the receiver was not registered
        if (appStateStore.hasPendingScheduleRecipeNotification()) {
            reloadData(1000);
            appStateStore.setHasPendingScheduleRecipeNotification(false);
        }

        // A new controller is made on each resume because onStop cleans up and drops the old one;
        // it must exist before loadingFinished below, which hides the bar through it.
        refreshBarAnimationController = new RefreshBarAnimationController(this, refreshBar);
        // Starts the 15-minute auto-show timer; onPause stops it.
        initAutoShowRefreshBarInterval();
        // Resets the loading indicators and grid locks, since a fetch may have been running when
        // the fragment left the screen.
        loadingFinished();
        handleNewContent();
        loadListStateIfNeeded();
        homeActivityInterface.updateShoppingListBadgeInActionBar();

        // The bubble check runs only while the fragment is visible and the navigation drawer is
        // closed.
        if (isFragmentVisible() && !homeActivityInterface.isNavigationDrawerOpen()) {
            checkMyYumsBubble(false);
        }

        customChromeTabsBuilder.bindCustomTabsService(getActivity());

    }

    private void loadListStateIfNeeded() {
        // Takes the state from the StateFragment only when none came from the saved Bundle, and
        // clears it there so it is applied once.
        if (mListState == null && orientationStateFragment != null) {
            // load the state into the fragment if we don't have one
            mListState = orientationStateFragment.getParcelable(LIST_STATE, null);
            orientationStateFragment.setParcelable(LIST_STATE, null);
        }
    }

    /**
     * Both dismiss paths record a dismissal in the help bubble repo, track it and close the popup;
     * they differ only in which repo flag they set.
     */
    private void dismissMyYumsBubble() {
        DataInjector.getRepoProvider().provideHelpBubbleRepo().setYumBubbleDismissed();
        BubblesTrackingHelper.trackBubbleDismiss(getActivity(), "visit my yums");
        hideMyYumsBubbleChild();
    }

    private void dismissSavedBubble() {
        DataInjector.getRepoProvider().provideHelpBubbleRepo().setSavedBubbleDismissed();
        BubblesTrackingHelper.trackBubbleDismiss(getActivity(), "visit my yums");
        hideMyYumsBubbleChild();
    }

    @Override
    public void checkMyYumsBubble(boolean navDrawerJustClosed) {
        HelpBubbleRepo helpBubbleRepo = DataInjector.getRepoProvider().provideHelpBubbleRepo();

        // While a popup is already showing, the method only closes it when the repo says the My
        // Yums bubble should no longer show, and it never opens a second one.
        if (mMyYummsHelpBubblePopupWindow != null) {
            if (!helpBubbleRepo.shouldShowMyYummsHelpBubble()) {
                dismissMyYumsBubble();
            }

            return;
        }

        // A new bubble needs isSLPopupDismissed() to be true, the saved-bubble flag to be set and
        // the navigation drawer not to have just closed. It is anchored to the action bar main
        // button, so a missing button skips it.
        if (homeActivityInterface.isSLPopupDismissed() && helpBubbleRepo.shouldShowSavedHelpBubble() && !navDrawerJustClosed) {

            if (homeActivityInterface.getActionBarMainButton() == null) return;

            int paddingLeft = getResources().getDimensionPixelSize(R.dimen.help_bubble_my_yums_padding_left);
            int paddingTop = getResources().getDimensionPixelSize(R.dimen.help_bubble_my_yums_padding_top);

            mMyYummsHelpBubblePopupWindow = HelpBubbleView.showInPopupWindowAtLocation(
                    getActivity(),
                    homeActivityInterface.getActionBarMainButton(),
                    paddingLeft,
                    paddingTop,
                    HelpBubbleView.Position.TOP_LEFT,
                    getString(R.string.help_bubble_my_yumms_title),
                    getString(R.string.help_bubble_my_yumms_body),
                    getString(R.string.help_bubble_close_action),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closing the bubble sets the saved-bubble flag in the repo and
                            // removes the popup.
                            dismissSavedBubble();
                        }
                    });

            if (!mDidShownMyYumsBubble) {
                BubblesTrackingHelper.trackBubbleShow(getActivity(), "visit my yums");
                mDidShownMyYumsBubble = true;
            }
        }
    }

    /**
     * Undoes loadingStarted step by step: it unlocks and enables the grid, stops the icon
     * animation, spinner and pot loader, hides the bar, ends swipe refreshing and closes any open
     * drawer. It also clears mIsLoadingMore so the next bottom overscroll can fetch again, and it
     * needs the views from onCreateView.
     */
    public void loadingFinished() {

        currentGridView.setScrollingEnabled(true);
        currentGridView.setEnabled(true);
        loadingFinished = true;
        mIsLoadingMore = false;
        refreshButton.clearAnimation();
        hideRefreshBar();
        potLoading.setVisibility(View.GONE);
        loadingAnimation.stop();

        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        closeDrawerIfOpen();
    }

    /**
     * Locks and disables the grid while a fetch runs and spins the refresh icon; loadingFinished
     * reverses each step.
     */
    public void loadingStarted() {

        if (!mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        currentGridView.setScrollingEnabled(false);
        currentGridView.setEnabled(false);
        loadingFinished = false;

        final Animation rotation = AnimationUtils.loadAnimation(
                getContext(), R.anim.rotate_around_center_point);
        refreshButton.startAnimation(rotation);
    }

    private View emptyLayout;
    /**
     * The stub is inflated only on the first call, because a ViewStub can be inflated just once;
     * later calls only toggle the cached layout.
     */
    private void homefeedContentsChanged(boolean homefeedIsEmpty) {

        if (emptyLayout == null) {

            // find empty stub and inflate empty layout
            ViewStub emptyViewStub = (ViewStub) getView().findViewById(R.id.homefeed_empty_stub);
            emptyLayout = emptyViewStub.inflate();

            // The retry view reloads from the first page.
            emptyLayout.findViewById(R.id.empty_details).setOnClickListener((View v) -> {
                // onClick action for retry button
                fetchRecommendations(true);
            });

        }

        if (homefeedIsEmpty) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {

        // The "typeResult" value picks the handler; 1 routes to the feed page handler, and unknown
        // values are ignored.
        int typeResult = resultData.getInt("typeResult");
        switch (typeResult) {
            case 1:
                onReceiveResultTypeHomeFeed(resultData);
                break;
            case 11:
                onReceiveResultTypeAddToCollection(resultData);
                break;
            case 12:
                onReceiveResultTypeRemoveFromCollection(resultData);
                break;
            case 10:
                onReceiveResultTypeDeleteCollections(resultData);
                break;
            case 8:
                onReceiveResultTypeAddCollections(resultData);
                break;
            case 14:
                onReceiveResultTypeYumRecipe(resultData);
                break;
            default:
                break;

        }

    }

    /**
     * A status of 0 means success; any other status goes to the network error helper.
     */
    private void onReceiveResultTypeHomeFeed(Bundle resultData) {
        int resultCode = resultData.getInt("status");
        if (resultCode == 0) {
            int resultCount = resultData.getInt("resultCount");
            //clear set flags for scheduled recipes
            if (currentPageNo == 0) {
                ((BaseActivity)getActivity()).getRecipeWithScheduleOverlayDisabled().clear();
                ((BaseActivity)getActivity()).getRecipesWithScheduleOverlay().clear();
            }
            // A page with zero results marks the end of the feed; any positive count allows
            // further overscroll fetches.
            if (resultCount  > 0 ) {
                resultsStillAvailable = true;
            } else {
                resultsStillAvailable = false;
            }

            YLog.debug("HomeFeedFragment.class", "----------------onReceiveResults() currentStartPosition= " + currentStartPosition);
            YLog.debug("HomeFeedFragment.class", "----------------onReceiveResults() pageNo= " + currentPageNo);

            // Pagination is tracked only for fetches started by overscroll, and it uses the page
            // number before the increment below.
            if (mIsLoadingMore) {
                RecipeTrackingHelper.trackPagination(homeActivityInterface.getAnalyticsActiveViewType(),
                        currentPageNo);
            }

            // Example: after the first successful page the offset moves from 0 to 24 and the page
            // number from 0 to 1, so the next overscroll asks for items starting at 24.
            currentStartPosition = currentStartPosition + 24;
            currentPageNo++;
            handleNewContent();
            homeActivityInterface.refreshDrawerOpenState();
        } else {
            // handle the network error
            UiNetworkErrorHelper.handleNetworkResult(getActivity(), resultData);

            // On error the empty view shows only when the adapter holds no items, so a failed
            // next-page fetch keeps the rows already shown.
            if (gridViewAdapter != null) {
                homefeedContentsChanged(gridViewAdapter.getCount() == 0);
            } else {
                homefeedContentsChanged(false);
            }
        }

        // Runs on both success and error and resets the indicators and mIsLoadingMore.
        loadingFinished();
    }

    private void onReceiveResultTypeAddToCollection(Bundle resultData) {

        // Each collection result follows the same pattern: status 0 updates the adapter when a
        // collection URL is present and reloads the data; any other status goes to the network
        // error helper.
        int resultCode = resultData.getInt("status");
        if (resultCode == 0) {

            String collectionUrl = resultData.getString("collection_url");
            if (collectionUrl != null) {
                // Bundle.getInt returns 0 when the key is missing, so a missing key reaches the
                // adapter as 0.
                Integer recipeUniqueKey = resultData.getInt("recipe_unique_key");
                gridViewAdapter.handleRecipeInCollectionCallFinished(collectionUrl,
                        true, recipeUniqueKey);
            }
            reloadData(1000);
        } else {
            // handle the network error
            UiNetworkErrorHelper.handleNetworkResult(getActivity(), resultData);

        }
    }

    private void onReceiveResultTypeRemoveFromCollection(Bundle resultData) {

        int resultCode = resultData.getInt("status");
        if (resultCode == 0) {

            String collectionUrl = resultData.getString("collection_url");
            if (collectionUrl != null) {
                Integer recipeUniqueKey = resultData.getInt("recipe_unique_key");
                gridViewAdapter.handleRecipeInCollectionCallFinished(collectionUrl,
                        false, recipeUniqueKey);
            }
            reloadData(1000);
        } else {
            // handle the network error
            UiNetworkErrorHelper.handleNetworkResult(getActivity(), resultData);

        }
    }

    private void onReceiveResultTypeDeleteCollections(Bundle resultData) {

        int resultCode = resultData.getInt("status");
        if (resultCode == 0) {

            String collectionUrl = resultData.getString("collection_url");
            if (collectionUrl != null) {
                // The adapter hears of the deletion only when the result carries the collection
                // URL; the data reload happens either way.
                gridViewAdapter.handleCollectionDeleted(collectionUrl);
            }
            reloadData(1000);
        } else {
            // handle the network error
            UiNetworkErrorHelper.handleNetworkResult(getActivity(), resultData);

        }
    }

    private void onReceiveResultTypeAddCollections(Bundle resultData) {

        int resultCode = resultData.getInt("status");
        if (resultCode == 0) {

            String recipeId = resultData.getString("recipe_id");
            Integer recipeUniqueKey = resultData.getInt("recipe_unique_key");
            String newCollectionName = resultData.getString("collection_name");
            String collectionUrl = resultData.getString("collection_url");
            if (collectionUrl != null) {
                // The adapter gets the new collection together with the recipe only when the URL
                // is present.
                gridViewAdapter.handleRecipeAndCollectionAdded(recipeId, recipeUniqueKey,
                        newCollectionName, collectionUrl);
            }
            reloadData(1000);
        } else {
            // handle the network error
            UiNetworkErrorHelper.handleNetworkResult(getActivity(), resultData);

        }
    }

    private void onReceiveResultTypeYumRecipe(Bundle resultData) {
        int resultCode = resultData.getInt("status");
        if (resultCode == 0) {
            Integer recipeUniqueKey = resultData.getInt("recipe_unique_key");
            // The yum result updates the adapter under the "all-yums" key with true, the same call
            // an add to a collection makes.
            gridViewAdapter.handleRecipeInCollectionCallFinished("all-yums",
                    true, recipeUniqueKey);
            reloadData(1000);
            // The bar is shown only while the collection drawer is hidden, and
            // handleShowRefreshBar shows it only when the app state store's show flag is set,
            // clearing that flag.
            if (!homeActivityInterface.isCollectionDrawerVisible()) {
                handleShowRefreshBar();
            }

        } else {
            // handle the network error
            UiNetworkErrorHelper.handleNetworkResult(getActivity(), resultData);
        }

        // Runs whatever the status and passes the nav drawer state, so no new bubble is shown
        // while the drawer is open.
        checkMyYumsBubble(homeActivityInterface.getNaviDrawerOpen());
    }

    public void fetchRecommendations(boolean fromStart) {


        // When offline no request is sent; loadingFinished only clears any spinner already
        // started, such as the one from a pull-to-refresh.
        if (ConnectionGuardHelper.getInstance(getActivity()).isNetworkConnected(getActivity())) {
            // A refresh from the start resets the offset and page to 0; a next-page fetch keeps
            // them and shows the pot loader instead.
            if (fromStart) {
                currentStartPosition = 0;
                currentPageNo = 0;
            } else {
                potLoading.setVisibility(View.VISIBLE);
                loadingAnimation.start();
            }

            loadingStarted();
            RequestResultReceiver resultReceiver = homeActivityInterface.getReceiver();
            // Requests 24 items at the current offset; the result arrives as a Bundle through the
            // receiver that the activity interface supplies, and the counters move only once it
            // succeeds.
            RequestIntentService.startActionFetchHomefeed(getActivity(), currentStartPosition, 24, true, resultReceiver);
            appStateStore.setPostRefreshFlags();
        } else {
            loadingFinished();
        }

    }

    private void handleNewContent() {

        // Reloads the data and then sets up the adapter's activity, tags and column count.
        reloadData(1000);

        gridViewAdapter.setActivity((BaseActivity) getActivity());
        gridViewAdapter.setActivityTags(0);
        // Example: a tablet in landscape gets 3 columns, a tablet in portrait gets 2, and a phone
        // gets 1 in either orientation.
        gridViewAdapter.setNumberOfColumns(stateProvider.isTablet() ? (stateProvider.isLandscape() ? 3 : 2) : 1);

        homeActivityInterface.hideDarkenBackground();

    }

    @Override
    public void onPause() {

        // Stops the timer and drops the pending-bar listener and the broadcast receiver before the
        // base pause; the pending flag check in onResume picks up a schedule notification that
        // arrived while the receiver was unregistered.
        stopAutoShowRefreshBarInterval();
        homeActivityInterface.getOverlayAndAnimationsState().unregisterStateListener(layoutChangesAllowedListener);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(scheduleRecipeChangesBroadcastReceiver);

        super.onPause();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A first creation has no Bundle, so the field defaults stay.
        if (savedInstanceState == null) {
            return;
        }

        // Restores what onSaveInstanceState wrote; restoreRefreshFlags reads the StateFragment
        // found in onCreateView, which runs before this callback.
        mListState = savedInstanceState.getParcelable(LIST_STATE);
        currentMatchesCount = savedInstanceState.getInt(CURRENT_MATCHES_COUNT);
        currentStartPosition = savedInstanceState.getInt(CURRENT_START_POSITION);
        currentPageNo = savedInstanceState.getInt(CURRENT_PAGE_NUMBER);
        resultsStillAvailable = savedInstanceState.getBoolean(RESULTS_STILL_AVAILABLE);

        restoreRefreshFlags();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The grid's live state is used when the grid exists; otherwise the state still pending in
        // mListState is saved.
        if (currentGridView != null) {
            mListState = currentGridView.onSaveInstanceState();
        }
        outState.putParcelable(LIST_STATE, mListState);
        if (refreshHelper != null) {
            refreshHelper.onSaveInstanceState(outState);
        }


        // The list state and refresh-bar flags also go into the StateFragment, so
        // loadListStateIfNeeded can use them when the Bundle has none.
        if (orientationStateFragment != null) {
            orientationStateFragment.setParcelable(LIST_STATE, mListState);
            saveRefreshFlags();
        }

        outState.putInt(CURRENT_MATCHES_COUNT, currentMatchesCount);
        outState.putInt(CURRENT_START_POSITION, currentStartPosition);
        outState.putInt(CURRENT_PAGE_NUMBER, currentPageNo);
        outState.putBoolean(RESULTS_STILL_AVAILABLE, resultsStillAvailable);

    }

    //interval for auto-showing refresh bar
    private void initAutoShowRefreshBarInterval() {
        // A new Handler and runnable are made on each resume. The runnable does not post itself
        // again, but showing the bar calls resetAutoShowRefreshBarInterval, which posts it again,
        // so the bar comes back every 15 minutes while layout changes are allowed.
        handler = new Handler();
        refreshCron = new Runnable() {
            @Override
            public void run() {

                showRefreshBar(R.string.refreshing_home);
                if (homeActivityInterface != null) {
                    homeActivityInterface.enableManualRefreshFlags();
                }
            }
        };
        handler.postDelayed(refreshCron, refreshCronInterval);
    }

    private void resetAutoShowRefreshBarInterval() {
        // Does nothing before onResume has set up the timer.
        if (handler == null || refreshCron == null) {
            return;
        }
        // Removing the runnable before posting it keeps one pending run at a time, so each show
        // restarts the 15-minute wait.
        handler.removeCallbacks(refreshCron);
        handler.postDelayed(refreshCron, refreshCronInterval);
    }

    private void stopAutoShowRefreshBarInterval() {
        if (handler != null) {
            // Removes every callback and message on this handler, not only the timer runnable.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void showRefreshBar() {
        // Uses the text resource currently held in the app state store.
        showRefreshBar(appStateStore.getRefreshText());
    }

    public void hideRefreshBar() {

        // When layout changes are blocked, the hide is queued and layoutChangesAllowedListener
        // replays it later; when they are allowed, any queued action is dropped and the listener
        // is removed first.
        if (homeActivityInterface.getOverlayAndAnimationsState().activityLayoutChangeAllowed()) {
            pendingRefreshBarAction = null;
            homeActivityInterface.getOverlayAndAnimationsState().unregisterStateListener(layoutChangesAllowedListener);

            if (refreshBarAnimationController != null) {
                refreshBarAnimationController.hideRefreshBar();
            }

        } else {
            registerPendingHideRefreshBar();
        }
    }

    private void registerPendingHideRefreshBar() {
        pendingRefreshBarAction = new PendingRefreshBarAction(PendingRefreshBarAction.Action.HIDE);
        homeActivityInterface.getOverlayAndAnimationsState().registerStateListener(layoutChangesAllowedListener);
    }

    private void registerPendingShowRefreshBar(int stringId) {
        pendingRefreshBarAction = new PendingRefreshBarAction(PendingRefreshBarAction.Action.SHOW, stringId);
        homeActivityInterface.getOverlayAndAnimationsState().registerStateListener(layoutChangesAllowedListener);
    }

    public void setRefreshBarTop(int top) {
        // The bar's layout params must be RelativeLayout params, or the cast fails.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) refreshBar.getLayoutParams();
        params.topMargin = top;
        refreshBar.setLayoutParams(params);
    }

    public int getRefreshBarTop() {
        return refreshBar.getTop();
    }

    public void showRefreshBar(int stringId) {
        if (homeActivityInterface == null) {
            return;
        }

        // Uses the same deferral as hideRefreshBar; a direct show also restarts the auto-show
        // timer and stores the text id in the StateFragment.
        if (homeActivityInterface.getOverlayAndAnimationsState().activityLayoutChangeAllowed()) {
            pendingRefreshBarAction = null;
            homeActivityInterface.getOverlayAndAnimationsState().unregisterStateListener(layoutChangesAllowedListener);

            resetAutoShowRefreshBarInterval();

            refreshBarText.setText(stringId);
            // Keeps the shown text so a new instance can restore it.
            orientationStateFragment.setInt("refreshText", stringId);

            if (refreshBarAnimationController != null) {
                refreshBarAnimationController.showRefreshBar();
            }

        } else {
            registerPendingShowRefreshBar(stringId);
        }
    }

    public void handleShowRefreshBar() {
        // Shows the bar once per set flag, since the flag is cleared before showing.
        if (appStateStore.isShowRefreshBar()) {
            appStateStore.disableShowRefreshBar();
            showRefreshBar(appStateStore.getRefreshText());
        }
    }

    private OverlayAndAnimationsState.OverlayAndAnimationsStateListener layoutChangesAllowedListener = new OverlayAndAnimationsState.OverlayAndAnimationsStateListener() {
        @Override
        public void onLayoutChangesAllowed() {

            // The replay goes back through showRefreshBar or hideRefreshBar, which clear the
            // pending action and unregister this listener once layout changes are allowed.
            if (pendingRefreshBarAction != null) {

                switch (pendingRefreshBarAction.action) {
                    case SHOW:
                        showRefreshBar(pendingRefreshBarAction.stringId);
                        break;
                    case HIDE:
                        hideRefreshBar();
                        break;
                    default:
                        YLog.warning("HomeFeedFragment.class", "Unknown refreshbar action");
                        pendingRefreshBarAction = null;
                        break;
                }
            }
        }
    };

    /**
     * Holds one deferred refresh-bar request; stringId stays -1 for HIDE, which needs no text.
     */
    static class PendingRefreshBarAction {

        public enum Action {
            SHOW, HIDE
        }

        int stringId = -1;
        Action action;

        PendingRefreshBarAction(Action action) {
            this.action = action;
        }

        PendingRefreshBarAction(Action action, int stringId) {
            this.action = action;
            this.stringId = stringId;
        }

    }


    private HomeFeedRefreshHelper.Callback createRefreshCallback() {
        return new HomeFeedRefreshHelper.Callback() {
            @Override
            public void refresh() {
                // Applies any list state held in the StateFragment before the refresh from the
                // first page.
                loadListStateIfNeeded();
                fetchRecommendations(true);
            }

            @Override
            public void showRefreshBar() {
                HomefeedFragment.this.showRefreshBar();
            }
        };
    }

    private void restoreRefreshFlags() {
        // When the StateFragment has no values, the defaults are no bar and the refreshing_home
        // text.
        boolean showRefresh = orientationStateFragment.getBoolean("showRefreshBar", false);
        int refreshText = orientationStateFragment.getInt("refreshText", R.string.refreshing_home);

        appStateStore.setShowRefreshBar(showRefresh);
        appStateStore.setRefreshTextRes(refreshText);

    }

    private void saveRefreshFlags() {
        PreferencesHelper prefs = PreferencesHelper.getInstance();

        // Records whether the bar is visible when state is saved and then hides it; the text id
        // comes from PreferencesHelper under "refreshText".
        boolean showRefresh = refreshBar.getVisibility() == View.VISIBLE;
        orientationStateFragment.setBoolean("showRefreshBar", showRefresh);
        orientationStateFragment.setInt("refreshText", prefs.getInt("refreshText", R.string.refreshing_home));

        if (showRefresh) {
            refreshBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // The controller is released and set to null, so isRefreshBarVisible reports false until
        // onResume makes a new one.
        if (refreshBarAnimationController != null) {
            refreshBarAnimationController.cleanup();
            refreshBarAnimationController = null;
        }

        hideMyYumsBubbleChild();

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Unbinds the custom tabs service that onResume binds.
        customChromeTabsBuilder.unbindCustomTabsService(getActivity());
        closeDrawerIfOpen();
    }

    @Override
    public boolean isRefreshBarVisible() {
        return refreshBarAnimationController != null && refreshBarAnimationController.isVisible();
    }

    @Override
    public int getRefreshBarHeight() {
        return refreshBar.getHeight();
    }

    /**
     * Swipe-to-refresh is enabled only when no drawer is open and the grid sits at its very top.
     * Example: first visible position 0 with child top 0 enables it, while position 0 with top
     * -40, or any open drawer, disables it. A grid with no children keeps it enabled.
     */
    private void updateSwipeToRefreshState() {

        boolean currentState = true;

        if (gridViewAdapter == null || !gridViewAdapter.isDrawerOpen()) {

            if (currentGridView != null && currentGridView.getChildCount() > 0) {
                boolean firstItemVisible = currentGridView.getFirstVisiblePosition() == 0;
                boolean topOfFirstItemVisible = currentGridView.getChildAt(0).getTop() == 0;

                currentState = firstItemVisible && topOfFirstItemVisible;

            }
        } else {
            currentState = false;
        }

        mSwipeRefreshLayout.setEnabled(currentState);

    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent evt) {
        // Every tracked event from this screen gets the same category and screen name.
        YAnalyticsHelper.addAnalyticsScreenParams(evt,
                "browse_category",
                "home_feed");
    }

    @Override
    public void hideMyYumsBubbleChild() {
        // Once the popup is gone the field is null, so later calls do nothing.
        if (mMyYummsHelpBubblePopupWindow != null) {
            mMyYummsHelpBubblePopupWindow.dismiss();
            mMyYummsHelpBubblePopupWindow = null;
        }
    }

    @Override
    public void refreshFeed() {
        // Scrolls to the top before reloading from the first page.
        scrollToTop();
        fetchRecommendations(true);
    }

    @Override
    void inject() {
        super.inject();
        // onResume, the scroll listener and the refresh methods read appStateStore, so it has to
        // be set here before they run.
        appStateStore = new AppStateLocalDataStore();
    }

    @Override
    public String getHomeFragmentType() {
        return "feed";
    }

}
