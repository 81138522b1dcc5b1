/*
 * Shows a paged grid of recipes in one of four run modes: recipes for a tag, related recipes, more
 * recipes by a recipe's author, and recipes by an author given as a brand. onCreate reads the
 * intent extras into either a Recipe or a BrandCompact, sets up analytics and the action bar
 * title, and then starts either a network fetch or a loader reload. fetchResults asks
 * RequestIntentService for 18 results from an offset, and onReceiveResult counts the page and
 * calls handleRefresh. handleRefresh restarts the loader with the mode as its id; the loader
 * copies rows between database tables and returns a cursor whose row count becomes the next
 * offset. The paging fields are saved and restored across recreation, and a scroll listener
 * requests the next page when the grid stops at its last row.
 */
package com.ixlevex.android.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.transition.Fade;
import android.transition.TransitionInflater;
import android.transition.TransitionSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixlevex.android.R;
import com.ixlevex.android.adapters.CustomCursorGridViewWithCollectionAdapter;
import com.ixlevex.android.analytics.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.analytics.AnalyticsHelper;
import com.ixlevex.android.analytics.DDETracking;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.tracking.dde2.YAnalyticsMapperUtil;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.RecipeViewEvent;
import com.ixlevex.android.tracking.data.model.recipe.pro.ProRecipeAnalyticsScreenData;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.feature.pro.listener.OnProRecipeClickedListener;
import com.ixlevex.android.feature.pro.model.ProRecipeModel;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.interfaces.GridItemBgInterface;
import com.ixlevex.android.model.BrandCompact;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.model.TrackingData;
import com.ixlevex.android.networking.SearchApiRequest;
import com.ixlevex.android.service.CustomChromeTabsBuilder;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.ui.GridItemView;
import com.ixlevex.android.ui.LockableGridView;
import com.ixlevex.android.ui.WebviewFallback;
import com.ixlevex.android.ui.overlayable.OverlayListener;
import com.ixlevex.android.ui.overlayable.OverlayRelativeLayout;
import com.ixlevex.android.util.ConnectionGuardHelper;
import com.ixlevex.android.util.EndpointUtil;
import com.ixlevex.android.util.StateFragment;
import com.ixlevex.android.util.UiNetworkErrorHelper;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;

/**
 * The Class RecipesMoreActivity.
 */
public class RecipesMoreActivity extends BaseActivity
        implements LoaderManager.LoaderCallbacks<Cursor>, GridItemBgInterface {

    /**
     * This key is used twice: as the saved-state key for initialRecipesLoadCompleted, and as the
     * loader-args key that carries handleRefresh's eraseDbValue. loadInBackground reads that
     * second value as its refresh flag.
     */
    private static final String INITIAL_RECIPES_LOAD_COMPLETED = "initialRecipesLoadCompleted";

    /**
     * Each mode value is also the loader id in handleRefresh, so every mode keeps its own loader.
     * An intent with no mode extra reads as 0, which is MODE_TAGS.
     */
    public static final int MODE_TAGS = 0;
    public static final int MODE_RELATED_VIEW_MORE = 1;
    public static final int MODE_MORE_BY_AUTHOR_VIEW_MORE = 2;
    public static final int MODE_MORE_BY_AUTHOR = 3;

    /**
     * Intent extra keys that the factory methods write and onCreate reads back.
     */
    public static final String KEY_RUN_MODE = "extra_mode";
    public static final String KEY_EXTRA_TAG_TYPE = "extra_tag_type";
    public static final String KEY_EXTRA_URL = "extra_url";
    public static final String KEY_EXTRA_TITLE = "extra_title";
    public static final String KEY_EXTRA_RECIPE_JSON = "extra_recipe_json";

    /**
     * Set only from the intent extras in onCreate. Every mode switch in the class branches on it.
     */
    private int mRunMode;
    /**
     * Filled only in MODE_TAGS. mTagUrl is the search endpoint that SearchApiRequest pages
     * through. A mTagType of 0 selects nutrition-tag analytics; any other value selects recipe-tag
     * analytics.
     */
    private String mTagUrl;
    private int mTagType;

    /**
     * onCreate fills at most one of these. MODE_MORE_BY_AUTHOR parses the JSON extra as a
     * BrandCompact, and every other mode parses it as a Recipe.
     */
    private Recipe mRecipe;
    private BrandCompact mBrandCompact;

    /**
     * Created lazily in the loader's onStartLoading and set to null in onDestroy. mListState holds
     * the grid scroll state until onLoadFinished applies it once and clears it.
     */
    private CustomCursorGridViewWithCollectionAdapter gridviewadapter;
    private Parcelable mListState = null;

    /**
     * Set to true by loadingStarted and false by loadingFinished. The scroll listener will not
     * request a page while it is true.
     */
    private boolean mIsLoadingMore = false;
    /**
     * Taken from each successful fetch result. Once it is false, scrolling to the bottom no longer
     * requests pages.
     */
    private boolean resultsStillAvailable = true;
    /**
     * Offset for the next fetch, set to the row count of the last loaded cursor. currentPageNo
     * counts successful fetch responses, and while it is 0 the next fetch first empties the
     * temporary search tables.
     */
    private int currentStartPosition = 0;
    private int currentPageNo = 0;

    /**
     * Loading indicator whose animation drawable is set in onCreate. Its visibility follows
     * loadingStarted and loadingFinished.
     */
    private ImageView potLoading;
    /**
     * Milliseconds for the shared-element move transition set up in onCreate.
     */
    private static final int DURATION_TRANSITION_ANIMATION = 400;
    /**
     * Saved-instance-state keys for the grid scroll state and the three paging values.
     */
    private static final String LIST_STATE = "listState";
    private static final String CURRENT_START_POSITION = "currentStartPosition";
    private static final String CURRENT_PAGE_NUMBER = "currentPageNumber";
    private static final String RESULTS_STILL_AVAILABLE = "resultsStillAvailable";

    /**
     * Root layout that draws the darkened overlay while a grid item's drawer is open.
     */
    private OverlayRelativeLayout contentFrame;

    /**
     * Created at the end of onCreate and bound or unbound in onStart and onStop. It stays null if
     * onCreate returned early, which is why those callbacks check it.
     */
    private CustomChromeTabsBuilder customChromeTabsBuilder = null;

    /**
     * Starts as true, so the first onStart does not start an app-index view. An onStop after
     * forward navigation sets it to false, and the next onStart then starts the view again.
     */
    private boolean appIndexApiViewed = true;

    /**
     * Makes sure the top-up fetch in onLoadFinished runs at most once per activity instance. It is
     * only set in the view-more modes.
     */
    private boolean initialFetchMoreRecipes;

    /**
     * Restored from saved state, forced to true by onCreate in the view-more modes, and set to
     * true by loadInBackground after it copies a table into the cache. Each successful list fetch
     * sets it back to false so the next load copies again.
     */
    private boolean initialRecipesLoadCompleted;

    /**
     * Set when a recipe is opened from the grid and cleared in onResume. onStop stops the
     * app-index view only while it is true.
     */
    private boolean didNavigateForward = false;

    /**
     * Tag for the retained StateFragment. onSaveInstanceState also stores the grid state in that
     * fragment.
     */
    private static final String ORIENTATION_FRAGMENT_STATE_TAG = "fragment:orientationStateFragment";

    private StateFragment orientationStateFragment;

    /**
     * Built once in the first onResume, registered in every onResume and unregistered in every
     * onPause.
     */
    private BroadcastReceiver scheduleRecipeChangesBroadcastReceiver;

    /**
     * Assigned in configureActionBar. onCreate dereferences them after setContentView, so they
     * must be set by then. They stay null if configureActionBar found no support action bar.
     */
    private TextView mActionBarTitleTextView;
    private TextView mActionBarSubtitleTextView;
    private View mActionBarMainView;

    /**
     * Factory method to create a RecipesMoreActivity with all the required info
     * in a bundle.
     */
    public static Intent getIntentForTags(final Context context, String urlForSearch,
                                          String title, String recipeJson, int tagType) {

        // Builds a MODE_TAGS intent. tagType chooses between nutrition-tag and recipe-tag
        // analytics in onCreate, and urlForSearch becomes the search endpoint that later pages are
        // fetched from.
        Intent i = new Intent(context, RecipesMoreActivity.class);
        i.putExtra(RecipesMoreActivity.KEY_EXTRA_URL, urlForSearch);
        i.putExtra(RecipesMoreActivity.KEY_EXTRA_TITLE, title);
        i.putExtra(RecipesMoreActivity.KEY_EXTRA_RECIPE_JSON, recipeJson);
        i.putExtra(RecipesMoreActivity.KEY_EXTRA_TAG_TYPE, tagType);
        i.putExtra(RecipesMoreActivity.KEY_RUN_MODE, MODE_TAGS);


        return i;
    }

    /**
     * Factory to start this activity in Related More mode.
     *
     * @param context application context
     * @param mode    Whether we have to display related or more recipes from the author
     * @return built intent
     */
    public static Intent getIntentForRecipesViewMore(final Context context, int mode,
                                                     String recipeJson) {

        // The JSON is parsed as a Recipe unless mode is MODE_MORE_BY_AUTHOR, in which case it is
        // parsed as a BrandCompact. The view-more modes also read the recipe's related or more
        // content when fetching.
        Intent i = new Intent(context, RecipesMoreActivity.class);
        i.putExtra(RecipesMoreActivity.KEY_RUN_MODE, mode);
        i.putExtra(RecipesMoreActivity.KEY_EXTRA_RECIPE_JSON, recipeJson);
        return i;

    }

    /* (non-Javadoc)
     * @see com.ixlevex.android.activities.BaseActivity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The window transition APIs exist from API 21 on. They are configured before
        // super.onCreate so they are in place before any content is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Inflate transitions to apply
            TransitionSet changeBounds = (TransitionSet) TransitionInflater.from(
                    this).inflateTransition(android.R.transition.move);
            // A 400 ms move transition whose child transitions all run at once, used for shared
            // elements in both directions. Other content fades.
            changeBounds.setDuration(DURATION_TRANSITION_ANIMATION);
            changeBounds.setOrdering(TransitionSet.ORDERING_TOGETHER);
            getWindow().setSharedElementEnterTransition(changeBounds);
            getWindow().setSharedElementExitTransition(changeBounds);
            getWindow().setEnterTransition(new Fade());
            getWindow().setExitTransition(new Fade());
        }
        super.onCreate(savedInstanceState);

        // The factories always put the mode and JSON extras, but an intent built elsewhere may
        // lack them. In that case neither model is set and the guard below stops setup.
        Bundle args = getIntent().getExtras();
        if (args != null) {
            mRunMode = args.getInt(KEY_RUN_MODE);
            String recipeJson = args.getString(KEY_EXTRA_RECIPE_JSON);

            // In this mode the extra holds author data rather than a recipe, so mRecipe stays null
            // for the life of the activity.
            if (mRunMode == MODE_MORE_BY_AUTHOR) {
                BrandCompact bc = BrandCompact.createBCFromJson(recipeJson);
                mBrandCompact = bc;
            } else {
                mRecipe = GsonFactory.getGson().fromJson(recipeJson, Recipe.class);
            }
        }
        // Without a model, onCreate returns before any layout is set or any loading starts.
        if (mRecipe == null && mBrandCompact == null) {
            //if not recipe, we don't proceed
            return;
        }
        setContentView(R.layout.related_recipies_activity);

        // Stays null in MODE_MORE_BY_AUTHOR. The tracking call that would use it is skipped for
        // that mode.
        String DDETrackingCurrentUrl = null;

        // Read before the switch because the view-more cases overwrite it. The initialFetchNeeded
        // value computed later depends on the result.
        if (savedInstanceState != null) {
            initialRecipesLoadCompleted = savedInstanceState.getBoolean(INITIAL_RECIPES_LOAD_COMPLETED);
        }

        //Analytics
        switch (mRunMode) {
            // Related view-more mode: the title shows the recipe name and the subtitle is made
            // visible.
            case MODE_RELATED_VIEW_MORE:
                setAnalyticsActiveViewType(AnalyticsConstants.ViewType.RECIPE_RELATED_EXPANDED);

                //Analytics
                DDETrackingCurrentUrl = DDETracking.generateRecipeCurrentUrl(mRecipe, AnalyticsConstants.DDETrackingRecipeModules.RELATED_EXPANDED);

                //Actionbar
                mActionBarSubtitleTextView.setVisibility(View.VISIBLE);
                mActionBarTitleTextView.setText(mRecipe.getName());

                // Forcing the flag to true makes initialFetchNeeded false below. This mode
                // therefore starts with handleRefresh(true) on its stored tables instead of a
                // network fetch, and onLoadFinished tops up with a fetch if fewer than 18 rows
                // exist.
                initialRecipesLoadCompleted = true;

                break;
            // Same flow as the related mode, but the title is the recipe source's display name and
            // the subtitle is left as it is.
            case MODE_MORE_BY_AUTHOR_VIEW_MORE:
                setAnalyticsActiveViewType(AnalyticsConstants.ViewType.RECIPE_MORE_BY_AUTHOR_EXPANDED);

                //Analytics
                DDETrackingCurrentUrl = DDETracking.generateRecipeCurrentUrl(mRecipe, AnalyticsConstants.DDETrackingRecipeModules.MORE_BY_AUTHOR_EXPANDED);

                //Actionbar
                mActionBarTitleTextView.setText(mRecipe.getSource().getSourceDisplayName());

                initialRecipesLoadCompleted = true;

                break;
            // Only the brand name is used here; no DDE URL is built and the load flag is not
            // forced. A fresh start of this mode therefore fetches from the network below.
            case MODE_MORE_BY_AUTHOR:
                setAnalyticsActiveViewType(AnalyticsConstants.ViewType.RECIPE_MORE_BY_AUTHOR_EXPANDED);

                //Actionbar
                mActionBarTitleTextView.setText(mBrandCompact.getBrandName());

                break;
            case MODE_TAGS:
                // args is non-null here, because mRecipe can only have been set from it.
                mTagType = args.getInt(KEY_EXTRA_TAG_TYPE);

                //Analytics
                if (mTagType == 0) {
                    setAnalyticsActiveViewType(AnalyticsConstants.ViewType.RECIPE_NUTRITION_TAG);
                    DDETrackingCurrentUrl = DDETracking.generateRecipeCurrentUrl(mRecipe, AnalyticsConstants.DDETrackingRecipeModules.NUTRITION_TAGS_EXPANDED);
                } else {
                    setAnalyticsActiveViewType(AnalyticsConstants.ViewType.RECIPE_TAG);
                    DDETrackingCurrentUrl = DDETracking.generateRecipeCurrentUrl(mRecipe, AnalyticsConstants.DDETrackingRecipeModules.RECIPE_TAGS_EXPANDED);
                }

                // Search endpoint that every page request in this mode is built from.
                mTagUrl = args.getString(KEY_EXTRA_URL);

                //Actionbar
                String title = args.getString(KEY_EXTRA_TITLE);
                // An empty or missing title keeps whatever text the action bar layout already
                // shows.
                if (!TextUtils.isEmpty(title)) {
                    mActionBarTitleTextView.setText(title);
                }

                //Actionbar hides subtitle
                mActionBarSubtitleTextView.setVisibility(View.GONE);

                break;
        }

        // MODE_MORE_BY_AUTHOR is skipped because it has no Recipe to track.
        if (mRunMode != MODE_MORE_BY_AUTHOR) {
            DDETracking.handleOpenRecipe(getApplicationContext(), DDETrackingCurrentUrl, mRecipe.isPromoted());
            //Mixpanel tracking
            RecipeAnalyticsHelper.trackRecipePageView(getAnalyticsActiveViewType(), mRecipe, this);
        }

        // The animation drawable is set as the background. loadingStarted and loadingFinished only
        // toggle its visibility.
        potLoading = (ImageView) findViewById(R.id.pot_animation);
        potLoading.setBackgroundResource(R.drawable.pot_animation);
        // Grid that shows the loader's cursor through the adapter created in onStartLoading.
        currentCollectionsGrid = (LockableGridView) findViewById(R.id.home_gridview);

        // add scroll listener to parent view
        setParallaxScrollListener(currentCollectionsGrid);

        currentCollectionsGrid.setOnTouchListener(swipeDetector);
        // Paging listener. It requests the next page when scrolling comes to rest with the last
        // row visible.
        currentCollectionsGrid.setOnScrollListener(new AbsListView.OnScrollListener() {

            // Caches the latest counts, because onScrollStateChanged does not receive them.
            private int currentVisibleItemCount;
            private int currentScrollState;
            private int currentFirstVisibleItem;
            private int currentTotalItemCount;

            {
                // 0 is AbsListView's SCROLL_STATE_IDLE.
                currentScrollState = 0;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Only records values. The paging check runs on a state change, so one stop at the
                // bottom sends one request rather than one per scroll frame.
                this.currentFirstVisibleItem = firstVisibleItem;
                this.currentVisibleItemCount = visibleItemCount;
                this.currentTotalItemCount = totalItemCount;
            }

            @Override
            public void onScrollStateChanged(AbsListView view,
                                             int scrollState) {
                // Checking on every state change means the check passes once the list reaches the
                // idle state.
                this.currentScrollState = scrollState;
                this.isScrollCompleted();
            }

            /**
             * Method for Checking the Scroll Completed of ListView i.e reached the last
             * Item of ListView
             */
            private void isScrollCompleted() {

                // A page is requested only when no load is running, the list is idle, the last
                // item is visible and more results exist. For example, with 18 rows, first visible
                // 15 and 3 visible, 15 + 3 >= 18 triggers a fetch at offset 18.
                if (!mIsLoadingMore && this.currentVisibleItemCount > 0 && this.currentTotalItemCount > 0
                        && this.currentScrollState == SCROLL_STATE_IDLE
                        && (currentFirstVisibleItem + this.currentVisibleItemCount) >= this.currentTotalItemCount
                        && gridviewadapter.getCount() > 0 && resultsStillAvailable) {
                    // currentStartPosition holds the row count of the last cursor, so the request
                    // starts right after the last shown row.
                    fetchResults(currentStartPosition);
                }
            }
        });

        // ViewGroups skip onDraw by default. Turning that off lets this layout draw its overlay.
        contentFrame = (OverlayRelativeLayout) findViewById(R.id.content_frame);
        contentFrame.setWillNotDraw(false);
        contentFrame.setOverlayListener(overlayListener);

        primaryContentView = contentFrame;

        // find the orientation retaining fragment
        final FragmentManager fm = getSupportFragmentManager();
        // Reuses a retained fragment left from an earlier instance. Otherwise a new one is added;
        // commitAllowingStateLoss lets the add go through even after state has been saved.
        orientationStateFragment = (StateFragment) fm.findFragmentByTag(ORIENTATION_FRAGMENT_STATE_TAG);

        // create the fragment and data the first time
        if (orientationStateFragment == null) {
            // add the fragment
            orientationStateFragment = new StateFragment();
            fm.beginTransaction().add(orientationStateFragment, ORIENTATION_FRAGMENT_STATE_TAG).commitAllowingStateLoss();
        }

        // True on a fresh tags or brand start. In the view-more modes the switch above already
        // forced the flag, so it is always false there.
        boolean initialFetchNeeded = !initialRecipesLoadCompleted;
        switch (mRunMode) {
            case MODE_RELATED_VIEW_MORE:
                // Shared-element name for the title. A launching activity must give its header the
                // same name for the header to animate into place.
                ViewCompat.setTransitionName(mActionBarTitleTextView, "related_header");
                //Send DDE call to tracking service
                DDETracking.handleViewEvent(this, DDETracking.generateRecipesMoreActivityRelatedViewMoreCurrentUrl(mRecipe.getId()));
                // This branch only runs when initialFetchNeeded is true; the call below reloads
                // with refresh true when it is false.
                if (initialFetchNeeded) {
                    currentPageNo = 1;
                }
                handleRefresh(!initialFetchNeeded);

                break;
            case MODE_MORE_BY_AUTHOR_VIEW_MORE:
                ViewCompat.setTransitionName(mActionBarTitleTextView, "more_by_author_header");

                //Send DDE call to tracking service
                DDETracking.handleViewEvent(this, DDETracking.generateRecipesMoreActivityMoreByAuthorViewMoreCurrentUrl(mRecipe.getId()));
                // Same pattern as the related mode, using the more-by-author tables.
                if (initialFetchNeeded) {
                    currentPageNo = 1;
                }
                handleRefresh(!initialFetchNeeded);

                break;
            case MODE_MORE_BY_AUTHOR:
                // Fresh start: fetch from offset currentStartPosition, which is 0 here. After
                // recreation, reload from the stored tables with refresh true.
                if (initialFetchNeeded) {
                    fetchResults(currentStartPosition);
                } else {
                    handleRefresh(true);
                }
                break;
            case MODE_TAGS:
                // The same title the action bar shows feeds the transition name, so it matches the
                // header name built by getTagTransitionName.
                String title = args != null ? args.getString(KEY_EXTRA_TITLE) : null;
                String tagTransitionName = getTagTransitionName(title);
                ViewCompat.setTransitionName(mActionBarTitleTextView, tagTransitionName);
                //Send DDE call to tracking service
                DDETracking.handleViewEvent(this, DDETracking.generateRecipiesMoreActivityTagsCurrentUrl(mRecipe.getId(), mTagType));

                // Fresh start: fetch the first page, which also empties the temporary tables
                // because currentPageNo is 0. After recreation, reload from the stored tables
                // instead.
                if (initialFetchNeeded) {
                    fetchResults(currentStartPosition);
                } else {
                    handleRefresh(true);
                }

                break;
        }

        // Built last, so an early return from onCreate leaves it null.
        customChromeTabsBuilder = new CustomChromeTabsBuilder();
    }

    /**
     * Gets the tag transition name.
     *
     * @param title the title
     * @return the tag transition name
     */
    public static String getTagTransitionName(String title) {
        // Example: "Vegan" gives "continue_exploring_header_VEGAN", and null gives
        // "continue_exploring_header_". toUpperCase uses the default locale.
        return "continue_exploring_header_"
                + ( ( title == null ) ? "" : title.toUpperCase() );
    }

    /* (non-Javadoc)
     * @see com.ixlevex.android.activities.BaseActivity#initializeAppIndexVariables()
     */
    @Override
    protected void initializeAppIndexVariables() {
        // Fills the base class's indexing fields from the recipe. This needs mRecipe to be set.
        FIREBASE_INDEXING_ACTION_TITLE = mRecipe.getFirebaseName();
        FIREBASE_INDEXING_WEB_URL = mRecipe.getFirebaseWebUrl();
    }

    // return the layout id for custom action bar
    @Override
    protected int getActionBarLayoutId() {
        // Layout whose title, subtitle and back-button views configureActionBar looks up.
        return R.layout.actionbar_custom_related_recipe;
    }

    /* (non-Javadoc)
     * @see com.ixlevex.android.activities.BaseActivity#configureActionBar()
     */
    @Override
    public void configureActionBar() {
        // After the base setup, returns early when there is no support action bar, leaving the
        // title views unset.
        super.configureActionBar();

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }

        mActionBarMainView = getActionBarLayout();

        mActionBarTitleTextView = (TextView) mActionBarMainView.findViewById(R.id.actionbar_title_text_view);
        mActionBarSubtitleTextView = (TextView) mActionBarMainView.findViewById(R.id.actionbar_subtitle_text_view);

        // Back Button
        View backButton = mActionBarMainView.findViewById(R.id.actionbar_back_button);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // White background, with the bar made opaque so the grid does not scroll under it.
        actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.white)));

        setActionBarOpaque(true);
    }

    /**
     * Dummy cursor loader to long running task.
     */
    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {

        // The URI and query arguments are null because loadInBackground is overridden and never
        // queries a content provider. The cursor comes from AppDataSource.
        return new CursorLoader(this, null, null, null, null, null) {

            // ForceLoadContentObserver calls onContentChanged, which reloads this loader whenever
            // the returned cursor reports a change.
            private final ForceLoadContentObserver mObserver = new ForceLoadContentObserver();

            @Override
            protected void onStartLoading() {
                // Runs on the main thread before the background load. Creating the adapter here
                // gives the grid an adapter before it is laid out.
                super.onStartLoading();
                // gridview fails on initial configuration if list is not
                // available when layout is being laid out
                // This prevents between configuration time gap where grid is
                // getting laid out without an adapter
                if (gridviewadapter == null) {
                    setGridViewAdapter();
                }
            }

            @Override
            public Cursor loadInBackground() {

                // Holds the eraseDbValue that handleRefresh passed. When true, the mode's tables
                // are first filled from the internal cache, keyed by the recipe id or the author
                // id.
                boolean refresh = args.getBoolean(INITIAL_RECIPES_LOAD_COMPLETED, false);

                // Each mode reads its own table. Tags and brand modes share
                // temporary_search_results; tags keys it by recipe id and brand by author id.
                AppDataSource appDataSource = AppDataSource.getInstance(getContext());
                Cursor c = null;
                switch (mRunMode) {
                    case MODE_RELATED_VIEW_MORE:
                        if (refresh) {
                            //Using refresh because we have an updated list of recipes fetched into to temp grid
                            appDataSource.storeRecipesFromInternalCache(mRecipe.getId()
                                    , "related_recipes", "related_recipes_ingredients");
                        }
                        //Using related tables, no need to copy temp tables to related tables
                        c = appDataSource.getRecipeCheckIfScheduled("related_recipes", null);
                        // Only the first load copies the table into the cache. Setting the flag
                        // then makes later loads skip the copy until a fetch resets it.
                        if (!initialRecipesLoadCompleted) {
                            //Initial active load of existing recipes from database to cache table
                            appDataSource.copyRecipesFromTableToCacheTable(mRecipe.getId()
                                    , "related_recipes", "related_recipes_ingredients");
                            initialRecipesLoadCompleted = true;
                        }
                        break;

                    case MODE_MORE_BY_AUTHOR_VIEW_MORE:
                        if (refresh) {
                            //Using refresh because we have an updated list of recipes fetched into to temp grid
                            appDataSource.storeRecipesFromInternalCache(mRecipe.getId()
                                    , "more_by_author_recipes", "more_by_author_recipes_ingredients");
                        }
                        //Using more by author tables, no need to copy temp tables to more by author tables
                        c = appDataSource.getRecipeCheckIfScheduled("more_by_author_recipes", null);
                        if (!initialRecipesLoadCompleted) {
                            //Initial active load of existing recipes from database to cache table
                            appDataSource.copyRecipesFromTableToCacheTable(mRecipe.getId()
                                    , "more_by_author_recipes", "more_by_author_recipes_ingredients");
                            initialRecipesLoadCompleted = true;
                        }
                        break;

                    case MODE_MORE_BY_AUTHOR:
                        if (refresh) {
                            //Using refresh because we have an updated list of recipes fetched into to temp grid
                            appDataSource.storeRecipesFromInternalCache(mBrandCompact.getAuthorId()
                                    , "temporary_search_results", "temporary_search_results_ingredients");
                        }
                        c = appDataSource.getRecipeCheckIfScheduled("temporary_search_results", null);
                        if (!initialRecipesLoadCompleted) {
                            //Initial active load of existing recipes from database to cache table
                            appDataSource.copyRecipesFromTableToCacheTable(mBrandCompact.getAuthorId()
                                    , "temporary_search_results", "temporary_search_results_ingredients");
                            initialRecipesLoadCompleted = true;
                        }
                        break;

                    case MODE_TAGS:
                        if (refresh) {
                            //Using refresh because we have an updated list of recipes fetched into to temp grid
                            appDataSource.storeRecipesFromInternalCache(mRecipe.getId()
                                    , "temporary_search_results", "temporary_search_results_ingredients");
                        }
                        c = appDataSource.getRecipeCheckIfScheduled("temporary_search_results", null);
                        if (!initialRecipesLoadCompleted) {
                            //Initial active load of existing recipes from database to cache table
                            appDataSource.copyRecipesFromTableToCacheTable(mRecipe.getId()
                                    , "temporary_search_results", "temporary_search_results_ingredients");
                            initialRecipesLoadCompleted = true;
                        }
                        break;
                }

                // The row count becomes the next fetch offset. For example, after two pages the
                // cursor has 36 rows, so the next request asks for 18 rows starting at 36.
                // onLoadFinished also compares it against 18.
                currentStartPosition = c.getCount();

                c.registerContentObserver(mObserver);
                // Notifications on this URI reach the observer registered above and trigger a
                // reload.
                c.setNotificationUri(getContext().getContentResolver(), CustomCursorGridViewWithCollectionAdapter.UPDATE_MATCHES_URI);
                return c;
            }
        };
    }

    /**
     * On load finished.
     *
     * @param loader the loader
     * @param cursor the loaded cursor
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

        // One-time top-up. If the first load has fewer than 18 rows, fetch from the current count.
        // For example, 7 rows lead to a request for 18 starting at 7.
        if (!initialFetchMoreRecipes) {
            // fetch more if less than one page (18 recipes) is available
            if (currentStartPosition < 18) {
                // Only the view-more modes top up here. Tags and brand modes already fetched in
                // onCreate.
                if (mRunMode == MODE_RELATED_VIEW_MORE || mRunMode == MODE_MORE_BY_AUTHOR_VIEW_MORE) {
                    fetchResults(currentStartPosition);
                    initialFetchMoreRecipes = true;
                }
            }
        }

        // get the cursor for the collection
        if (gridviewadapter != null) {
            // The adapter is null once onDestroy has run, so a late load result is dropped.
            gridviewadapter.changeCursor(cursor);
        }

        // restore state , if user hit back
        if (mListState != null) {
            // Restores the saved scroll position once rows are present. It is cleared afterwards
            // so later reloads do not jump back to it.
            currentCollectionsGrid.onRestoreInstanceState(mListState);
        }
        // restore complete, set to null back
        mListState = null;
    }

    /**
     * On loader reset.
     *
     * @param loader the loader
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // reset the cursor
        if (gridviewadapter != null) {
            // Detaches the cursor when the loader is reset.
            gridviewadapter.changeCursor(null);
        }
    }

    /**
     * Sets the grid view adapter.
     */
    private void setGridViewAdapter() {
        // The default also covers MODE_MORE_BY_AUTHOR, which has no case and uses the temporary
        // ingredients table.
        String relatedTable = "temporary_search_results_ingredients";
        switch (mRunMode) {
            case MODE_TAGS:
                relatedTable = "temporary_search_results_ingredients";
                break;
            case MODE_RELATED_VIEW_MORE:
                relatedTable = "related_recipes_ingredients";
                break;
            case MODE_MORE_BY_AUTHOR_VIEW_MORE:
                relatedTable = "more_by_author_recipes_ingredients";
                break;
        }

        // Built when the loader first starts, after onCreate has set the analytics view type that
        // is passed in here.
        gridviewadapter = new CustomCursorGridViewWithCollectionAdapter(this, R.layout.grid_item, null, 0, relatedTable, new ProRecipeAnalyticsScreenData(analyticsActiveViewType, null, null));
        gridviewadapter.setActivity(this);
        gridviewadapter.setActivityTags(4);

        // hide the arrow for now
        gridviewadapter.setCollectionListContracted(false);
        // Drawer events drive scrolling and the overlay; pro-recipe clicks open the
        // blocked-content dialog.
        gridviewadapter.setOnDrawerOpenCloseListener(onDrawerOpenCloseListener);
        gridviewadapter.setOnProRecipeClickedListener(onProRecipeClickedListener);

        // Tablet in landscape gets 3 columns, tablet in portrait 2, and a phone 1.
        int numColumns = 3;

        if (stateProvider.isTablet()) {
            if (!stateProvider.isLandscape()) {
                numColumns = 2;
            }
        } else {
            numColumns = 1;
        }
        gridviewadapter.setNumberOfColumns(numColumns);

        currentCollectionsGrid.setAdapter(gridviewadapter);

    }

    /* (non-Javadoc)
     * @see com.ixlevex.android.activities.BaseActivity#changeToRecipe(com.ixlevex.android.model.Recipe, com.ixlevex.android.model.TrackingData, android.view.View, int)
     */
    @Override
    public boolean changeToRecipe(Recipe recipe, TrackingData trackingData, View view, int columnNo) {
        // Marking forward navigation makes the next onStop stop the app-index view.
        super.changeToRecipe(recipe, trackingData, view, columnNo);

        didNavigateForward = true;

        // Analytics event tagged with this screen's view type and the chosen recipe's name.
        RecipeViewEvent event = new RecipeViewEvent(analyticsActiveViewType);

        event.setRecipeName(recipe.getName());
        Analytics.trackEvent(event, getApplicationContext());

        //Create url for tracking service
        String trackingCurrentUrl = DDETracking.generateRecipeCurrentUrl(recipe.getId(), recipe.getItemType(), null, trackingData);
        // DDE open-recipe tracking with a URL built from the recipe and its tracking data.
        DDETracking.handleOpenRecipeFromHomeFeed(getApplicationContext(), trackingCurrentUrl, recipe.isPromoted(), recipe.getTrackingid());

        //If Article open it in web view
        if (Recipe.RecipeType.Article.equals(recipe.getItemType())) {
            showArticleRecipe(recipe);
            return true;
        }

        // local source code of the recipe list for the details screen
        int recipeLocalSource;
        // The mode picks the list-source code passed to the details screen. Brand and tags share
        // the same code, and the default only applies to a mode outside the four constants.
        switch (mRunMode) {
            case MODE_RELATED_VIEW_MORE:
                recipeLocalSource = 9;
                break;
            case MODE_MORE_BY_AUTHOR_VIEW_MORE:
                recipeLocalSource = 10;
                break;
            case MODE_MORE_BY_AUTHOR:
                recipeLocalSource = 2;
                break;
            case MODE_TAGS:
                recipeLocalSource = 2;
                break;
            default:
                recipeLocalSource = 1;
                break;
        }

        // Position -1 and total count 0 are passed with the source code and the recipe's current
        // group.
        RecipeDetailsIntentData recipeDetailsIntentData = new RecipeDetailsIntentData
                .Builder()
                .setRecipeId(recipe.getId())
                .setRecipeType(recipe.getItemType())
                .setRecipePosition(-1)
                .setRecipeLocalSource(recipeLocalSource)
                .setRecipeSourceFilter(recipe.getCurrentGroup())
                .setRecipeSourceTotalCount(0)
                .create();

        Intent intent = RecipeActivity.buildRecipeActivityLaunchIntent(this, recipeDetailsIntentData);

        // A scene transition is used only on phones, and only when the clicked view has a drawable
        // and a transition name. The cast requires the view to be an ImageView. Otherwise the
        // intent is started plainly.
        if (view != null && ((ImageView) view).getDrawable() != null && !stateProvider.isTablet() && ViewCompat.getTransitionName(view) != null) {
            ActivityCompat.startActivity(this, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, ViewCompat.getTransitionName(view)).toBundle());
        } else {
            startActivity(intent);
        }

        return true;
    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent event){
        // Screen params use the mapped content type of the recipe's item type and the recipe id.
        // Both are null in brand mode.
        YAnalyticsHelper.addAnalyticsScreenParams(event,
            mRecipe == null ? null : YAnalyticsMapperUtil.getInstance().getMappedContentType(mRecipe.getItemType()),
            getScreenContentId());
    }

    private String getScreenContentId() {
        if(mRecipe == null){
            return null;
        }
        return mRecipe.getId();
    }


    /**
     * Calls app indexing api viewStart if not already started
     */
    private void appIndexApiViewStart() {
        // Starts an app-index view only after a stop has cleared the flag, and only when a recipe
        // exists.
        if (!appIndexApiViewed && mRecipe != null) {
            startAppIndexViewAction(mRecipe.getFirebaseName(), mRecipe.getFirebaseWebUrl());
            appIndexApiViewed = true;
        }
    }

    /**
     * Calls app indexing api viewStop if a view was started
     */
    private void appIndexApiViewStop() {
        // check we have posted a viewStart earlier, and we currently have a valid recipe
        if (appIndexApiViewed && mRecipe != null) {
            // Cleared before the stop call so that the next onStart starts a new view.
            appIndexApiViewed = false;
            stopAppIndexViewAction();
        }
    }

    /* (non-Javadoc)
     * @see com.ixlevex.android.activities.BaseActivity#onStart()
     */
    @Override
    public void onStart() {
        super.onStart();
        // Binds the custom-tabs service so articles can open in a tab while the activity is
        // started.
        appIndexApiViewStart();

        if (customChromeTabsBuilder != null) {
            customChromeTabsBuilder.bindCustomTabsService(this);
        }
    }

    /* (non-Javadoc)
     * @see com.ixlevex.android.activities.BaseActivity#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume so that only a forward navigation from this visit affects the next
        // onStop.
        didNavigateForward = false;


        // Each "scheduleRecipeNotification" broadcast reloads the loader with refresh false.
        if (scheduleRecipeChangesBroadcastReceiver == null) {
            scheduleRecipeChangesBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    handleRefresh(false);
                }
            };
        }
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(scheduleRecipeChangesBroadcastReceiver,
                        new IntentFilter("scheduleRecipeNotification"));
    }

    @Override
    protected void onPause() {
        // Balances the registration in onResume, so broadcasts only arrive while the activity is
        // resumed.
        super.onPause();
        LocalBroadcastManager
                .getInstance(this)
                .unregisterReceiver(
                        scheduleRecipeChangesBroadcastReceiver);

    }

    /* (non-Javadoc)
     * @see com.ixlevex.android.activities.BaseActivity#onStop()
     */
    @Override
    public void onStop() {
        // The app-index view is stopped only when leaving for a recipe, not on other stops.
        if (didNavigateForward) {
            appIndexApiViewStop();
        }
        super.onStop();

        if (customChromeTabsBuilder != null) {
            customChromeTabsBuilder.unbindCustomTabsService(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the adapter from the grid and drops the reference. Load results that arrive
        // later find it null.
        if (currentCollectionsGrid != null) {
            currentCollectionsGrid.setAdapter(null);
        }
        gridviewadapter = null;
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The view-more modes always reload from their tables on return. Tags and brand modes
        // reload only after at least one fetch has succeeded.
        switch (mRunMode) {
            case MODE_RELATED_VIEW_MORE:
            case MODE_MORE_BY_AUTHOR_VIEW_MORE:
                handleRefresh(true);
                break;
            case MODE_MORE_BY_AUTHOR:
            case MODE_TAGS:
            default:
                if (currentPageNo > 0) {
                    handleRefresh(true);
                }
                break;
        }
    }

    /**
     * Loading finished.
     */
    public void loadingFinished() {
        // Clearing the flag lets the scroll listener request pages again.
        this.mIsLoadingMore = false;
        potLoading.setVisibility(View.GONE);
    }

    /**
     * Loading started.
     */
    public void loadingStarted() {
        this.mIsLoadingMore = true;
        // The flag is set at once, so the scroll check blocks immediately. The visibility change
        // is posted to run through the view's message queue.
        potLoading.post(new Runnable() {
            @Override
            public void run() {
                potLoading.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Erase search data.
     */
    private void eraseSearchData() {
        // Empties the temporary search tables that tags and brand modes share.
        AppDataSource appDataSource = AppDataSource.getInstance(getApplicationContext());
        appDataSource.deleteAllContent("temporary_search_results");
        appDataSource.deleteAllContent("temporary_search_results_ingredients");
    }

    /**
     * Fetch results.
     */
    private void fetchResults(int startPosition) {
        // Passes eraseData as true.
        fetchResults(startPosition, true);
    }

    /**
     * Fetch results.
     */
    private void fetchResults(int startPosition, boolean eraseData) {
        //Erase previous search data when starting from the first page
        if (currentPageNo == 0) {
            eraseSearchData();
        }

        //Check network connection
        if (ConnectionGuardHelper.getInstance(this).isNetworkConnected(this)) {
            this.loadingStarted();
            //Start fetch API call depending on mode, 18 results per page
            switch (mRunMode) {
                // Every mode requests 18 results from startPosition. The view-more modes send the
                // recipe's related or more content as JSON.
                case MODE_RELATED_VIEW_MORE:
                    RequestIntentService.startActionFetchRelatedRecipes(this, GsonFactory.getGson().toJson(mRecipe.getRelatedContent()), false, startPosition, 18, mReceiver);
                    break;
                case MODE_MORE_BY_AUTHOR_VIEW_MORE:
                    RequestIntentService.startActionFetchMoreByAuthorRecipes(this, GsonFactory.getGson().toJson(mRecipe.getMoreContent()), false, startPosition, 18, mReceiver);
                    break;
                case MODE_MORE_BY_AUTHOR:
                    RequestIntentService.startActionFetchUserInfo(this, startPosition, 18, mBrandCompact.getAuthorId(), mReceiver);
                    break;
                case MODE_TAGS:
                    // Tags mode pages through the search endpoint taken from the intent.
                    SearchApiRequest.Builder request = new SearchApiRequest.Builder(this, mTagUrl, startPosition, 18);
                    RequestIntentService.startActionFetchSearchResults(this, request, mReceiver);

            }
        }
    }

    /* (non-Javadoc)
     * @see com.ixlevex.android.activities.BaseActivity#onReceiveResult(int, android.os.Bundle)
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);

        // Each result bundle carries a typeResult code naming the request and a status, where 0 is
        // success.
        int result = resultData.getInt("typeResult");
        int status = resultData.getInt("status");

        // Recipe list fetch results
        if (result == 3
                || result == 17
                || result == 18
                || result == 31) {
            // Success: store whether more pages exist, count the page and clear the load flag. The
            // reload with refresh false then copies the table into the cache again and returns the
            // new rows.
            if (status == 0) {
                resultsStillAvailable = resultData.getBoolean(RESULTS_STILL_AVAILABLE);
                currentPageNo++;
                initialRecipesLoadCompleted = false;
                handleRefresh(false);
            } else if (status == 1) {
                // Error contacting network
                UiNetworkErrorHelper.handleNetworkResult(this, resultData);
            }
            // Runs for any status, hiding the indicator and re-enabling paging after failures as
            // well.
            this.loadingFinished();

        } else if (result == 14) {
            // On success the adapter is told the "all-yums" call finished with the returned
            // result, the grid reloads, and a refresh bar is shown when the collection drawer is
            // hidden.
            if (status == 0) {
                if (gridviewadapter != null) {
                    String actualResult = resultData.getString("actualresult");
                    gridviewadapter.handleRecipeInCollectionCallFinished("all-yums", true, actualResult);
                    handleRefresh(false);
                    if (!isCollectionDrawerVisible()) {
                        handleShowRefreshBar();
                    }
                }

            } else {
                // Error contacting network
                UiNetworkErrorHelper.handleNetworkResult(this, resultData);
            }
        } else if (result == 11) {
            // On success with a collection URL, the adapter is told the call finished with a true
            // flag for that recipe; the grid reloads either way.
            if (status == 0) {
                String url = resultData.getString("collection_url");
                if (url != null) {
                    String id = resultData.getString("recipe_id");
                    gridviewadapter.handleRecipeInCollectionCallFinished(url, true, id);
                }
                handleRefresh(false);
            } else {
                // Error contacting network
                UiNetworkErrorHelper.handleNetworkResult(this, resultData);
            }
        } else if (result == 12) {
            // Same as the previous case, but the adapter receives a false flag.
            if (status == 0) {
                String url = resultData.getString("collection_url");
                if (url != null) {
                    String id = resultData.getString("recipe_id");
                    gridviewadapter.handleRecipeInCollectionCallFinished(url, false, id);
                }
                handleRefresh(false);
            } else {
                // Error contacting network
                UiNetworkErrorHelper.handleNetworkResult(this, resultData);
            }
        } else if (result == 8) {
            // On success with a collection URL, the new collection is added to the adapter and
            // then marked as finished with a true flag for the recipe. The grid reloads either
            // way.
            if (status == 0) {
                String recipeUrl = resultData.getString("recipe_id");
                String collectionName = resultData.getString("collection_name");
                String collectionUrl = resultData.getString("collection_url");

                if (collectionUrl != null) {
                    gridviewadapter.handleRecipeAndCollectionAdded(recipeUrl, collectionName, collectionUrl);
                    gridviewadapter.handleRecipeInCollectionCallFinished(collectionUrl, true, recipeUrl);
                }
                handleRefresh(false);
            } else {
                // Error contacting network
                UiNetworkErrorHelper.handleNetworkResult(this, resultData);
            }
        }

    }

    /**
     * Starts or restarts the loader for the current mode.
     */
    public void handleRefresh(boolean eraseDbValue) {
        // The flag travels to loadInBackground as its refresh value. restartLoader is used for an
        // existing loader because initLoader would keep the old loader and ignore the new args.
        Bundle b = new Bundle();
        b.putBoolean(INITIAL_RECIPES_LOAD_COMPLETED, eraseDbValue);
        Loader<Cursor> loader = getSupportLoaderManager().getLoader(mRunMode);
        if (loader == null || loader.isReset()) {
            getSupportLoaderManager().initLoader(mRunMode, b, this);
        } else {
            getSupportLoaderManager().restartLoader(mRunMode, b, this);
        }
    }

    /* (non-Javadoc)
     * @see com.ixlevex.android.activities.BaseActivity#handleRefresh()
     */
    @Override
    public void handleRefresh() {
        // Resetting the page to 0 makes fetchResults empty the temporary tables and fetch from
        // offset 0.
        currentPageNo = 0;
        fetchResults(0, false);
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.FragmentActivity#onRestoreInstanceState(android.os.Bundle)
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Brings back the grid state for onLoadFinished and the paging counters. Restoring
        // resultsStillAvailable keeps paging stopped if the results had ended.
        mListState = savedInstanceState.getParcelable(LIST_STATE);
        currentStartPosition = savedInstanceState.getInt(CURRENT_START_POSITION);
        currentPageNo = savedInstanceState.getInt(CURRENT_PAGE_NUMBER);
        resultsStillAvailable = savedInstanceState.getBoolean(RESULTS_STILL_AVAILABLE);

    }

    /* (non-Javadoc)
     * @see android.support.v4.app.FragmentActivity#onSaveInstanceState(android.os.Bundle)
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Captures the grid state both in the bundle and in the retained fragment.
        super.onSaveInstanceState(savedInstanceState);
        // save the grid state
        mListState = currentCollectionsGrid.onSaveInstanceState();
        savedInstanceState.putParcelable(LIST_STATE, mListState);
        orientationStateFragment.setParcelable(LIST_STATE, mListState);
        savedInstanceState.putInt(CURRENT_START_POSITION, currentStartPosition);
        savedInstanceState.putInt(CURRENT_PAGE_NUMBER, currentPageNo);
        savedInstanceState.putBoolean(RESULTS_STILL_AVAILABLE, resultsStillAvailable);
        // onCreate reads this flag back to decide between a fresh fetch and a reload.
        savedInstanceState.putBoolean(INITIAL_RECIPES_LOAD_COMPLETED, initialRecipesLoadCompleted);
    }

    /**
     * Returns current mode.
     *
     * @return the mode for this run of the activity
     */
    public int getRunMode() {
        return mRunMode;
    }

    /**
     * Close drawer if open.
     */
    private void closeDrawerIfOpen() {
        // close drawer if open
        if (gridviewadapter != null && gridviewadapter.hasDrawerFullyOpen()) {
            // Only a fully open drawer is closed.
            gridviewadapter.closeDrawer(true);
        }
    }

    /**
     * The overlay relative layout listener, which listens for a touch over the
     * overlayed area so that we can close the drawer
     */
    private OverlayListener overlayListener = new OverlayListener() {

        // A touch on the darkened area closes the open drawer.
        @Override
        public boolean onTouchOverlayedArea() {
            // close drawer if open
            closeDrawerIfOpen();
            return true;
        }
    };

    /* (non-Javadoc)
     * @see com.ixlevex.android.interfaces.GridItemBgInterface#showDarkenBackground(android.view.View)
     */
    @Override
    public void showDarkenBackground(View view) {
        // show darker background
        contentFrame.setChildViewToNotOverlay(view); // this will prevent full
        // overlay
        // of view. Necessary to
        // hide view background
        contentFrame.showOverlay(true);
    }

    /* (non-Javadoc)
     * @see com.ixlevex.android.interfaces.GridItemBgInterface#hideDarkenBackground()
     */
    @Override
    public void hideDarkenBackground() {
        // hide the overlay
        contentFrame.showOverlay(false);
    }

    /**
     * The listener on the drawer open and close events
     */
    private CustomCursorGridViewWithCollectionAdapter.OnDrawerOpenCloseListener onDrawerOpenCloseListener = new CustomCursorGridViewWithCollectionAdapter.OnDrawerOpenCloseListener() {

        @Override
        public void onDrawerFullyOpen(GridItemView openGridItem) {
            // Scrolls the grid when the drawer just opened needs it, so the card stays in view.
            smoothScrollRecipeCardIfNecessary(openGridItem);
        }

        // Closing the drawer removes the darkened overlay.
        @Override
        public void onDrawerClose(GridItemView parent) {
            // hide background overlay
            hideDarkenBackground();
        }
    };
    /**
     * The listener on the on pro recipe dialog displayed
     */
    private OnProRecipeClickedListener onProRecipeClickedListener = new OnProRecipeClickedListener() {

        @Override
        public void onNonProUserClickedOnProRecipe(ProRecipeModel model) {
            // A non-pro user's click on a pro recipe shows the blocked-content dialog.
            handleProContentBlockedDialogDisplayed(model);
        }
    };



    /**
     * Show article recipe.
     *
     * @param recipe the recipe
     */
    public void showArticleRecipe(Recipe recipe) {
        // Without a source there is no URL, so nothing opens and nothing is tracked.
        if( recipe.getSource() == null )
            return;

        // The source URL with UTM parameters added by EndpointUtil.
        Uri uri = EndpointUtil.getUtmParamModifiedUrl(recipe.getSource().getSourceRecipeUrl());

        WebviewFallback webviewFallback = new WebviewFallback();

        // A true result from mayLaunchUrl opens a custom tab with the web view as fallback.
        // Otherwise the URL goes straight to the web view.
        boolean isValid = customChromeTabsBuilder.mayLaunchUrl(uri, null, null);

        if (isValid) {
            customChromeTabsBuilder.openCustomTab(this, recipe.toString(), uri, webviewFallback);
        }
        // otherwise open a plain web view
        else {
            webviewFallback.openUri(this, uri);
        }

        // Tracked for every article that has a source, whichever way it opened.
        AnalyticsHelper.trackArticlePageViewEvent(recipe);
    }
}
