/*
 * Shows one recipe collection as a grid whose rows come from a cursor loader over a local table
 * filtered by collectionUrl. The host calls setCurrentCollectionRecipes, which starts loader 0 and
 * binds a new adapter. onLoadFinished swaps in the cursor and then does one of two things: it
 * updates the empty-state view, or it asks the host activity to fetch more rows through
 * fetchRecipeCollections. Scrolling to the end requests the next page while no fetch is running, a
 * flag that loadingStarted and loadingFinished toggle. For an empty collection, a one-page search
 * runs through RequestIntentService, and its reply in onReceiveResult rewrites the discover link.
 */
package com.ixlevex.android.fragments;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.ActivityRequestCodes;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.activities.BaseCollectionActivity;
import com.ixlevex.android.activities.BigYumsActivity;
import com.ixlevex.android.activities.CollectionActivity;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.activities.SearchActivity;
import com.ixlevex.android.adapters.CustomCursorGridViewWithCollectionAdapter;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.RecipeViewEvent;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.networking.SearchApiRequest;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.social.AccountManager;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.ui.LockableGridView;
import com.ixlevex.android.util.CursorWithData;
import com.ixlevex.android.util.StringUtils;
import com.ixlevex.android.util.UiNetworkErrorHelper;
import com.ixlevex.android.util.Util;

/**
 * fragment for the content of the collection (grid)
 */
public class CollectionFragment extends Fragment implements RequestResultReceiver.Receiver, LoaderManager.LoaderCallbacks<Cursor> {

    private static final String TAG = CollectionFragment.class.getSimpleName();

    /**
     * Bundle key for the grid's scroll state, written in onSaveInstanceState and read back in
     * onViewStateRestored.
     */
    private static final String GRID_STATE = "gridState";

    /**
     * Null until setCurrentCollectionRecipes creates it; the load callbacks and scroll handlers
     * all use this one instance.
     */
    public CustomCursorGridViewWithCollectionAdapter gridviewadapter;
    /**
     * Row count of the local collection cursor, set by loadInBackground on the loader thread.
     * Scroll paging only fires when it is above zero, and onLoadFinished treats nonzero as "local
     * rows exist".
     */
    public int collectionRecipesOffset;

    // activity reference
    private BaseActivity activity;
    // TRUE if a new page of recipes may be requested on scroll
    public boolean triggerRequestNewPage = true;
    // TRUE if the were additional search results requested and there are more
    // recipes to be fetched
    public boolean resultsStillAvailable = true;
    /**
     * True between loadingStarted and loadingFinished; it is also cleared by onReceiveResult and
     * onViewStateRestored. fetchRecipeCollections does nothing while it is set.
     */
    public boolean startedFetchingRecipes;

    private AnimationDrawable loadingAnimation;
    private ImageView potLoading;
    private ImageView roundPlusButton;
    private TextView discoverRecipesView;
    private LinearLayout noRecipesInCollection;
    /**
     * True from the end of onCreateView until onDestroyView; it guards view access in the
     * empty-state and search-result code.
     */
    public boolean hasView = false;

    /**
     * Result count of the discovery search. A value above zero switches the link text to the count
     * and makes the click listener prefill the search query.
     */
    private int discoveredRecipesCount = 0;
    /**
     * Set once a successful discovery reply arrives, so showNoRecipesInCollection does not start
     * the search again until resetDiscoveryState.
     */
    private boolean recipesDiscoveryDone = false;
    private String collectionName;
    private String collectionUrl = null;
    private int collectionRecipesTotalCount = 0;
    private RequestResultReceiver mReceiver;
    /**
     * When true, onLoadFinished fetches from the activity even if local rows exist, passing true
     * as remakeList, then clears it.
     */
    public boolean shouldRefreshCollectionChanged;
    /**
     * Set by addCurrentCollectionRecipes; the next local load finish uses the first row's image as
     * the collection cover, then clears it.
     */
    private boolean shouldAddCurrentCollection = false;
    /**
     * Scroll state kept until an adapter is bound; restoreCollectionGridScrollPosition applies it
     * once and then nulls it.
     */
    private Parcelable mGridState = null;
    /**
     * Set by setCurrentCollectionRecipes so the first load does not show the empty-state view;
     * cleared at the end of onLoadFinished's local branch.
     */
    private boolean calledDuringInitializing;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (discoverRecipesView != null) {
            discoverRecipesView.setOnClickListener(null);
        }
        // Search replies arriving while there is no view reach no callback; onCreateView attaches
        // the fragment again.
        mReceiver.setReceiver(null);
        hasView = false;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // new Handler() binds to the looper of the calling thread, which is the main thread in
        // onCreate.
        mReceiver = new RequestResultReceiver(new Handler());
        mReceiver.setReceiver(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Crashlytics.log(this.getClass().getCanonicalName());
        // The retained instance keeps its fields, such as the adapter and counters, across
        // configuration changes, while onCreateView runs again each time.
        this.setRetainInstance(true);
        // Reattaches the receiver that onDestroyView cleared.
        mReceiver.setReceiver(this);

        View view = inflater.inflate(R.layout.collection_fragment, container, false);

        activity = (BaseActivity) getActivity();
        LockableGridView gridView = (LockableGridView) view.findViewById(R.id.recipes_grid);
        // Phone gives 1 column; a tablet gives 2 in landscape and 1 in portrait; isBigTablet adds
        // one more, so a big landscape tablet gets 3. These counts match the adapter's settings in
        // setCurrentCollectionRecipes.
        int numOfColumnsToUse = 1;

        if (IxlevexApp.isTablet()) {
            numOfColumnsToUse = IxlevexApp.isLandscape() ? 2 : 1;
        }
        numOfColumnsToUse = IxlevexApp.isBigTablet() ? numOfColumnsToUse + 1 : numOfColumnsToUse;
        gridView.setNumColumns(numOfColumnsToUse);

        // The grid is registered on the activity, and the rest of this class reaches it only
        // through activity.getCurrentGridView().
        activity.setCurrentGridView(gridView);
        activity.setParallaxScrollListener(gridView);

        activity.getCurrentGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, final int position, long id) {
                // swipe type 1 opens the collections drawer for the swiped recipe
                if (activity.swipeDetector.swipeDetected() && activity.swipeDetector.getSwipeType() == 1
                        && !activity.handleCollectionsPopup) {
                    // Only a connected account opens the drawer. A swipe of another type, or one
                    // made while handleCollectionsPopup is true, matches neither branch and does
                    // nothing.
                    AccountManager acctManager = AccountManager.getInstance(activity.getApplicationContext());

                    if (acctManager.isConnected()) {
                        Cursor cursor = (Cursor) gridviewadapter.getItem(position);
                        Recipe match = AppDataSource.cursorToAllMatch(cursor);
                        activity.handleDrawerCollections(itemView, position, match);

                    }
                } else if (!activity.swipeDetector.swipeDetected()) {
                    // A plain tap with no swipe opens the recipe detail for the cursor row at this
                    // position and logs a view event.
                    Cursor cursor = (Cursor) gridviewadapter.getItem(position);
                    changeToRecipe(cursor.getString(cursor.getColumnIndex("recipe_id")), (position));

                    RecipeViewEvent recipeViewEvt = new RecipeViewEvent(AnalyticsConstants.ViewType.HOME);
                    recipeViewEvt.setRecipeName(cursor.getString(cursor.getColumnIndex("title")));
                    Analytics.trackEvent(recipeViewEvt);
                }

            }
        });
        noRecipesInCollection = (LinearLayout) view.findViewById(R.id.no_recipes_in_collection);
        roundPlusButton = (ImageView) view.findViewById(R.id.add_button);
        roundPlusButton.setOnClickListener(discoverRecipesClickListener);
        discoverRecipesView = (TextView) view.findViewById(R.id.discover_recipes);
        discoverRecipesView.setOnClickListener(discoverRecipesClickListener);

        // The swipe detector records touches, and the click listener above reads them to tell
        // swipes from taps.
        activity.getCurrentGridView().setOnTouchListener(activity.swipeDetector);

        AbsListView.OnScrollListener specialGridOnScrollListener = new AbsListView.OnScrollListener() {

            // Holds the values from the latest onScroll, because onScrollStateChanged receives no
            // positions.
            private int currentFirstVisibleItem;

            private int currentVisibleItemCount;

            private int currentScrollState = 0;

            private int currentTotalItemCount;

            @Override
            public void onScrollStateChanged(AbsListView view, final int scrollState) {
                currentScrollState = scrollState;

                // Recipe details are hidden during a fling and shown again in any other state.
                if (currentScrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                    gridviewadapter.showRecipeDetails(false);
                }
                isScrollCompleted();
            }

            // Requests the next page when the last visible item reaches the end while the user is
            // still scrolling. For example, first 8 + visible 4 >= total 12 fetches.
            private void isScrollCompleted() {
                if (currentScrollState != AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                    gridviewadapter.showRecipeDetails(true);
                }

                if (currentVisibleItemCount > 0 && currentScrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && currentVisibleItemCount > 0 && currentTotalItemCount > 0
                        && currentFirstVisibleItem + currentVisibleItemCount >= currentTotalItemCount) {
                    if (collectionRecipesOffset > 0 && triggerRequestNewPage && resultsStillAvailable) {
                        // Cleared before fetching so later scroll events do not request again
                        // until the flag is set back to true.
                        triggerRequestNewPage = false;
                        fetchRecipeCollections();
                    }
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                currentFirstVisibleItem = firstVisibleItem;
                currentVisibleItemCount = visibleItemCount;
                currentTotalItemCount = totalItemCount;

                if (gridviewadapter != null) {
                    // Runs on every scroll callback so the adapter can check ad visibility as
                    // items move.
                    gridviewadapter.checkAdImpression();
                }
            }

        };
        activity.getCurrentGridView().setOnScrollListener(specialGridOnScrollListener);

        potLoading = (ImageView) view.findViewById(R.id.pot_animation);
        potLoading.setBackgroundResource(R.drawable.pot_animation);

        // The animation comes from the pot background resource; loadingStarted and loadingFinished
        // start and stop it.
        loadingAnimation = (AnimationDrawable) potLoading.getBackground();
        hasView = true;
        return view;
    }

    /**
     * Shared by the plus icon and the text link. With discovery results it opens a search
     * prefilled with the collection name; otherwise it opens an empty closed search. The activity
     * starts both, so request code 1004 returns to the activity.
     */
    private View.OnClickListener discoverRecipesClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (discoveredRecipesCount > 0) {
                Intent search = new Intent(getActivity(), SearchActivity.class);
                search.setAction(Intent.ACTION_SEARCH);
                search.putExtra(SearchManager.QUERY, collectionName);
                search.putExtra("search_query", collectionName);
                search.putExtra("isClosedSearch", true);
                getActivity().startActivityForResult(search, 1004);
            } else {
                Intent search = new Intent(getActivity(), SearchActivity.class);
                search.putExtra("isClosedSearch", true);
                getActivity().startActivityForResult(search, 1004);
            }

        }
    };

    /**
     * trigger call for fetching more collection recipes
     */
    public void fetchRecipeCollections() {
        // Paging entry point; it never asks for the list to be rebuilt.
        fetchRecipeCollections(false);
    }

    /**
     * trigger call for fetching more collection recipes
     * 
     * @param remakeList
     */
    public void fetchRecipeCollections(boolean remakeList) {
        // The host must be BigYumsActivity on tablets and CollectionActivity otherwise. Only the
        // tablet path receives remakeList.
        if (!startedFetchingRecipes) {
            if (IxlevexApp.isTablet()) {
                ((BigYumsActivity) activity).fetchCollectionRecipes(remakeList);
            } else {
                ((CollectionActivity) activity).fetchCollectionRecipes();
            }
        }

    }

    /**
     * move to recipe
     * 
     * @param id
     * @param position
     */
    public void changeToRecipe(String id, int position) {
        // The intent carries the tapped position, the collection URL and the total recipe count.
        // The fragment starts it, so the RECIPE_DETAILS result comes back to this fragment.
        Intent recipeIntent = RecipeActivity.buildRecipeActivityLaunchIntent(getActivity(), id, position,
                5, getCollectionUrl(), collectionRecipesTotalCount);
        startActivityForResult(recipeIntent, ActivityRequestCodes.RECIPE_DETAILS);
    }

    public void refreshGridviewAdapter() {
        refreshGridviewAdapter(false);
    }

    /**
     * re-queries the collection recipes from the local DB
     */
    public void refreshGridviewAdapter(boolean isCollectionNotModified) {
        // The flag travels through the loader args, gets wrapped with the cursor in
        // CursorWithData, and is read in onLoadFinished. restartLoader drops the current load and
        // queries again.
        Bundle bundle = new Bundle();
        bundle.putBoolean("collectionNotModified", isCollectionNotModified);

        activity.getSupportLoaderManager().restartLoader(0, bundle, this);
    }

    public void resetGridviewAdapter() {
        if (gridviewadapter != null) {
            // Empties the grid without touching the loader.
            gridviewadapter.changeCursor(null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The state is also kept in mGridState, so a retained instance can restore it without the
        // bundle.
        mGridState = activity.getCurrentGridView().onSaveInstanceState();
        outState.putParcelable(GRID_STATE, mGridState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A retained instance may still have the flag set from before recreation, which would
        // block every fetch.
        startedFetchingRecipes = false;

        if (savedInstanceState != null) {
            mGridState = savedInstanceState.getParcelable(GRID_STATE);
        }

    }

    /**
     * checks if the adapter was initialized
     */
    public boolean isAdapterReady() {
        return gridviewadapter != null;
    }

    /**
     * create a new {@link CustomCursorGridViewWithCollectionAdapter} adapter
     * and connect it to the {@link LockableGridView}
     */
    public void setCurrentCollectionRecipes() {
        calledDuringInitializing = true;
        // Loader 0 lives in the activity's LoaderManager; with null args, onLoadFinished treats
        // the collection as modified.
        activity.getSupportLoaderManager().initLoader(0, null, this);

        // Starts with no cursor; onLoadFinished supplies rows.
        gridviewadapter = new CustomCursorGridViewWithCollectionAdapter(activity, R.layout.grid_item, null, 0,
                AnalyticsConstants.ViewType.MY_YUMS);
        gridviewadapter.showYumButton(false);

        // Phones get an expanded single-column list with activity tag 3. Tablets get a contracted
        // list with tag 2 and 1 to 3 columns by orientation and size.
        if (!IxlevexApp.isTablet()) {
            gridviewadapter.setCollectionListContracted(false);
            gridviewadapter.setActivityTags(3);
            gridviewadapter.setNumberOfColumns(1);
        } else {
            gridviewadapter.setCollectionListContracted(true);
            gridviewadapter.setActivityTags(2);
            if (IxlevexApp.isLandscape()) {
                gridviewadapter.setNumberOfColumns(IxlevexApp.isBigTablet() ? 3 : 2);
            } else {
                gridviewadapter.setNumberOfColumns(!IxlevexApp.isBigTablet() ? 1 : 2);
            }
        }

        connectAdapterToGridView();

        restoreCollectionGridScrollPosition();
    }

    /**
     * Binds the existing adapter to whichever grid the activity currently holds, then applies any
     * pending scroll state.
     */
    public void connectAdapterToGridView() {
        gridviewadapter.setActivity(activity);
        gridviewadapter.setGridViewReference(activity.getCurrentGridView());
        activity.getCurrentGridView().setAdapter(gridviewadapter);
        restoreCollectionGridScrollPosition();
    }

    private void restoreCollectionGridScrollPosition() {
        // The state is applied at most once, because it is cleared whether or not it was used.
        if (mGridState != null) {
            activity.getCurrentGridView().onRestoreInstanceState(mGridState);
        }
        mGridState = null;
    }

    /**
     * Reruns loader 0 with no args, restarting it if it exists and creating it otherwise, so the
     * next finish can set the cover image.
     */
    public void addCurrentCollectionRecipes() {
        shouldAddCurrentCollection = true;
        Loader<Cursor> loader = activity.getSupportLoaderManager().getLoader(0);
        if (loader != null) {
            activity.getSupportLoaderManager().restartLoader(0, null, this);
        } else {
            activity.getSupportLoaderManager().initLoader(0, null, this);
        }
    }

    /**
     * method called when the fetch of collection recipes has finished. Changes
     * the visual feedback after a request for new recipes
     */
    public void loadingFinished() {

        // Hides and stops the loading pot and allows new fetches again.
        potLoading.setVisibility(View.GONE);
        loadingAnimation.stop();

        startedFetchingRecipes = false;

    }

    /**
     * method called when the fetch of collection recipes was started. Changes
     * the visual feedback after a request for new recipes
     */
    public void loadingStarted() {
        potLoading.setVisibility(View.VISIBLE);
        loadingAnimation.start();

        startedFetchingRecipes = true;
    }

    public void showNoRecipesInCollection(boolean showNoRecipesMsg) {
        // An empty title takes the "add to this collection" path and never starts discovery.
        showNoRecipesInCollection(showNoRecipesMsg, "", false);
    }

    /**
     * show the messages and the ADD icon and link when the user has no recipes in this collection/ no collections at all
     * @param showNoRecipesMsg
     * @param collectionTitle
     * @param calledDuringInitializing
     */
    public void showNoRecipesInCollection(boolean showNoRecipesMsg, String collectionTitle, boolean calledDuringInitializing) {
        // Nothing changes unless the visibility actually flips, so repeated calls neither rewrite
        // the text nor rerun discovery.
        if (hasView && !calledDuringInitializing) {

            int visibilityToBe = showNoRecipesMsg ? View.VISIBLE : View.GONE;
            if (noRecipesInCollection.getVisibility() != visibilityToBe) {
                noRecipesInCollection.setVisibility(visibilityToBe);

                if (collectionTitle != null) {
                    // With no discovery results or a blank title, the link asks the user to add
                    // recipes. Discovery starts only the first time, for a non-blank title and a
                    // zero total count. For example, "soups" with count 0 starts a search, and a
                    // later reply of 40 swaps in the count text.
                    if (discoveredRecipesCount == 0 || TextUtils.getTrimmedLength(collectionTitle) == 0) {

                        discoverRecipesView.setText(getResources().getString(R.string.add_to_this_collection));
                        discoverRecipesView.setVisibility(View.VISIBLE);
                        if (!recipesDiscoveryDone && TextUtils.getTrimmedLength(collectionTitle) > 0) {
                            collectionName = collectionTitle;
                            if (collectionRecipesTotalCount == 0) {
                                runRecipesDiscovery(collectionTitle);
                            }
                        }
                    } else {
                        collectionName = collectionTitle;
                        discoverRecipesView.setText(getResources().getString(
                                (R.string.discover_recipes_results),
                                StringUtils.getFormatedTotalSearchCount(discoveredRecipesCount),
                                collectionTitle.toUpperCase()));
                        discoverRecipesView.setVisibility(View.VISIBLE);
                    }

                }

            }

        }
    }

    private void runRecipesDiscovery(String keyword) {
        AppDataSource dataSource = AppDataSource.getInstance(getActivity().getApplicationContext());
        // Both temporary search tables are emptied before the new request fills them.
        dataSource.deleteAllContent("temporary_search_results");
        dataSource.deleteAllContent("temporary_search_results_ingredients");

        SearchApiRequest.Builder searchApiBuilder = new SearchApiRequest.Builder(getActivity().getApplicationContext(), keyword, false,
                0, 1);
        // The reply is delivered to mReceiver and handled in onReceiveResult.
        RequestIntentService.startActionFetchSearchResults(getActivity().getApplicationContext(), searchApiBuilder,
                mReceiver);
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Only replies of type 3 are handled here. Status 0 stores the count, and status 1 shows a
        // network error while a view exists.
        if (resultData.getInt("typeResult") == 3) {
            if (resultData.getInt("status") == 0) {
                recipesDiscoveryDone = true;

                discoveredRecipesCount = resultData.getInt("resultCount");

                // collectionName may be null after resetDiscoveryState, so the text is only
                // rebuilt when a name and results exist.
                if (hasView && collectionName != null && discoveredRecipesCount > 0) {
                    discoverRecipesView.setText(getResources().getString((R.string.discover_recipes_results),
                            (StringUtils.getFormatedTotalSearchCount(discoveredRecipesCount)),
                            collectionName.toUpperCase()));
                    discoverRecipesView.setVisibility(View.VISIBLE);
                }
            } else if (resultData.getInt("status") == 1) {
                if (hasView) {
                    UiNetworkErrorHelper.handleNetworkResult(getActivity(), resultData);
                }
            }

        }

        // Cleared for every reply, whatever its type or status.
        startedFetchingRecipes = false;
    }

    private void updateDiscoverRecipesView() {
        // A hidden link keeps its old text until it is shown again.
        if (discoverRecipesView.getVisibility() == View.VISIBLE) {
            discoverRecipesView.setText(getResources().getString((R.string.discover_recipes_results),
                    (StringUtils.getFormatedTotalSearchCount(discoveredRecipesCount)), collectionName.toUpperCase()));
        }
    }

    /**
     * Lets the next empty collection run discovery again with fresh counts.
     */
    public void resetDiscoveryState() {
        resultsStillAvailable = true;
        recipesDiscoveryDone = false;
        discoveredRecipesCount = 0;
        collectionName = null;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(String cName) {
        collectionName = cName;
        // Rewrites the link so it shows the new name.
        updateDiscoverRecipesView();
    }

    public String getCollectionUrl() {
        return collectionUrl;
    }

    public void setCollectionUrl(String cUrl) {
        collectionUrl = cUrl;
    }

    public void setRecipesCount(int recipesCount) {
        // Zero allows discovery in showNoRecipesInCollection, and the value is passed to the
        // recipe screen.
        collectionRecipesTotalCount = recipesCount;
    }

    /**
     * start a new {@link CursorLoader} which returns the collection recipes.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, final Bundle data) {
        // No URI is used; loadInBackground queries the local table for collectionUrl, records the
        // row count, and wraps the cursor with the args bundle.
        return new CursorLoader(activity, null, null, null, null, null) {
            @Override
            public Cursor loadInBackground() {
                Cursor cursor = AppDataSource.getInstance(getContext()).getCursorAllMatchesInCollection(
                        "temporary_collection_recipes", collectionUrl);
                collectionRecipesOffset = cursor.getCount();
                return new CursorWithData<Bundle>(cursor, data);
            }
        };
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Relies on onCreateLoader always returning a CursorWithData; the wrapped cursor is
        // unwrapped below.
        CursorWithData<Bundle> cursorWithData = (CursorWithData<Bundle>) cursor;

        Bundle bundleData = (Bundle) cursorWithData.getData();
        boolean isCollectionNotModified = false;
        if (bundleData != null) {
            isCollectionNotModified = bundleData.getBoolean("collectionNotModified");
        }
        cursor = cursorWithData.getWrappedCursor();

        // The grid shows the new rows before either branch runs.
        gridviewadapter.changeCursor(cursor);

        // Local rows are used when there is no activity, the activity's collection count is not
        // above zero, the caller said nothing changed, or rows exist and no refresh is pending.
        // Otherwise, for example offset 0 with count 5, more rows are fetched from the activity.
        if (getActivity() == null || !(((BaseCollectionActivity) getActivity()).getCurrentCollectionCount() > 0)
                || isCollectionNotModified || (collectionRecipesOffset != 0 && !shouldRefreshCollectionChanged)) {

            if (cursor.getCount() == 0) {
                showNoRecipesInCollection(true, collectionName, calledDuringInitializing);
            } else {
                showNoRecipesInCollection(false);
            }

            if (shouldAddCurrentCollection) {
                if (collectionRecipesOffset > 0) {
                    // The first row's image, resized to the full image size, becomes the cover,
                    // and only while the fragment is attached.
                    Recipe recipe = AppDataSource.cursorToAllMatch((Cursor) gridviewadapter.getItem(0));
                    if (recipe != null && recipe.getImages() != null && !recipe.getImages().isEmpty() && isAdded()) {
                        ((BaseCollectionActivity) getActivity()).setCollectionCoverImageUrl(Util.getImageUrlBasedOnSize(
                                recipe.getResizableImageUrl(), getResources().getInteger(R.integer.full_image_size)));
                    }
                }
                shouldAddCurrentCollection = false;
            }
            calledDuringInitializing = false;

        } else {

            fetchRecipeCollections(shouldRefreshCollectionChanged);
            // Cleared after use so a later load uses local rows again.
            shouldRefreshCollectionChanged = false;

        }

    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Releases the cursor the adapter was holding.
        gridviewadapter.changeCursor(null);
    }

    @Override
    public void onDestroy() {
        // The loader was registered on the activity's manager, so it is destroyed explicitly
        // rather than left to the activity.
        activity.getSupportLoaderManager().destroyLoader(0);
        super.onDestroy();
    }

}
