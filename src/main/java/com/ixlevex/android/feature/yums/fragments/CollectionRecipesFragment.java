/*
 * Shows the recipes of one collection in the host activity's grid view, backed by a
 * CollectionRecipesViewModel shared at activity scope. Two view model streams drive it: liveEvent
 * goes to onVMEvent, which handles network errors, save and remove results and search launches,
 * and updateGridList goes to loaderManager, which swaps each new cursor into the adapter. onStart
 * either reattaches an existing adapter or fetches the collection and builds a new one through
 * setCurrentCollectionRecipes. Grid listeners open a recipe on tap, open the collections drawer on
 * a swipe and request more recipes when scrolling reaches the end.
 */
package com.ixlevex.android.feature.yums.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.crashlytics.android.Crashlytics;
import com.ixlevex.android.activities.ActivityRequestCodes;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.activities.SearchActivity;
import com.ixlevex.android.adapters.CustomCursorGridViewWithCollectionAdapter;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.analytics.events.RecipeViewEvent;
import com.ixlevex.android.analytics.events.pro.ProRecipeAnalyticsScreenData;
import com.ixlevex.android.databinding.CollectionFragmentBinding;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.feature.yums.activities.BaseCollectionActivity;
import com.ixlevex.android.activities.BaseYumActivity;
import com.ixlevex.android.feature.yums.factory.CollectionViewModelFactory;
import com.ixlevex.android.feature.yums.model.CollectionEventModel;
import com.ixlevex.android.feature.yums.model.CollectionRecipeCursorEvent;
import com.ixlevex.android.feature.yums.viewmodel.CollectionRecipesViewModel;
import com.ixlevex.android.model.Collection;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.ui.GridItemView;
import com.ixlevex.android.util.ConnectionGuardHelper;
import com.ixlevex.android.util.ImageUtils;
import com.ixlevex.android.util.UiNetworkErrorHelper;
import com.ixlevex.android.util.YLog;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CollectionRecipesFragment extends Fragment {

    /**
     * The index which will be used to save the state of the fragment
     */
    private static final String GRID_STATE = "gridState";

    /**
     * The collection recipes Adapter
     */
    public CustomCursorGridViewWithCollectionAdapter gridviewadapter;

    /**
     * Returns true if there are more results.
     */
    public boolean resultsStillAvailable = true;
    /**
     * Set in onCreateView from getActivity(); onStart, onSaveInstanceState,
     * setCurrentCollectionRecipes and onDestroy rely on that having run.
     */
    private BaseActivity activity;
    /**
     * Obtained with the activity as owner, so any fragment asking the same activity for this class
     * gets this same instance.
     */
    private CollectionRecipesViewModel collectionRecipesViewModel;
    /**
     * Current collection name
     */
    private String collectionName;
    /**
     * Username of the collection
     */
    private String usernameOfCollection;
    /**
     * Collection url
     */
    private String collectionUrl = null;
    /**
     * Flag indicating whether should load custom collection recipes
     */
    private boolean loadCustomCollectionRecipes = false;
    /**
     * Total number of recipes belonging to the collection
     */
    private int collectionRecipesTotalCount = 0;
    /**
     * Offset passed to fetchCollectionRecipes in onStart; this class only reads it, so it must be
     * set from outside before a fetch.
     */
    public int collectionRecipesOffset;
    private AppStateProvider stateProvider;

    /**
     * Passed with every cursor request; true while setCurrentCollectionRecipes builds the first
     * adapter, false after refreshGridviewAdapter or after loaderManager handles a load with a
     * positive offset.
     */
    private boolean calledDuringInitializing;
    /**
     * Set by addCurrentCollectionRecipes so that a following load can set the collection cover
     * from its first recipe; loaderManager clears it once the cover is set.
     */
    private boolean shouldAddCurrentCollection = false;

    /**
     * Scroll state held from onViewStateRestored until an adapter is attached, then applied once
     * and cleared.
     */
    private Parcelable mGridState = null;

    /**
     * Marks a removal that must wait for the drawer to close; handleDeleteRecipeAfterDrawerClose
     * consumes it and always resets it.
     */
    private boolean deleteRecipeAfterDrawerClose = false;

    /**
     * Drawer callbacks given to every adapter this fragment creates and set again in onStart when
     * a new adapter is built.
     */
    private final CustomCursorGridViewWithCollectionAdapter.OnDrawerOpenCloseListener onDrawerOpenCloseListener =
        new CustomCursorGridViewWithCollectionAdapter.OnDrawerOpenCloseListener() {

            @Override
            public void onDrawerFullyOpen(GridItemView view) {
                // Lets the activity scroll the opened card into view if needed; the cast requires
                // the host to be a BaseYumActivity.
                BaseYumActivity baseYumActivity = (BaseYumActivity) getActivity();
                baseYumActivity.smoothScrollRecipeCardIfNecessary(view);
            }

            @Override
            public void onDrawerClose(GridItemView view) {
                // Runs before the background is restored, so a removal deferred while the drawer
                // was open starts as soon as it closes.
                handleDeleteRecipeAfterDrawerClose();
                BaseYumActivity baseYumActivity = (BaseYumActivity) getActivity();
                baseYumActivity.hideDarkenBackground();
            }
        };

    /**
     * True for another user's collection; it changes the column setup in onStart and the username
     * and local source passed to RecipeActivity.
     */
    private boolean externalCollectionRecipes = false;

    /**
     * Set when a view model event launches a search, so the next onStart refetches instead of
     * reusing the adapter; onStart clears it again.
     */
    private boolean isDiscoverRecipeEnabled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything reads stateProvider, which onStart and setNumberOfColumns use.
        inject();
        CollectionViewModelFactory factoryViewModel = new CollectionViewModelFactory(getContext().getApplicationContext());
        collectionRecipesViewModel = ViewModelProviders.of(getActivity(), factoryViewModel)
                .get(CollectionRecipesViewModel.class);
        // Both observers use the fragment as lifecycle owner, so events arrive only while it is at
        // least started and stop after it is destroyed.
        collectionRecipesViewModel.liveEvent.observe(this, this::onVMEvent);
        collectionRecipesViewModel.updateGridList.observe(this, this::loaderManager);
        // Lets the view model receive this fragment's lifecycle callbacks; onDestroy removes it
        // again.
        getLifecycle().addObserver(collectionRecipesViewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Crashlytics.log(this.getClass().getCanonicalName());

        CollectionFragmentBinding binding = CollectionFragmentBinding.inflate(inflater, container, false);
        // Binds the layout to the shared view model; setGridViewNumColumns writes into it through
        // numColumns.
        binding.setViewmodel(collectionRecipesViewModel);
        // The host must be a BaseYumActivity; the grid view set below is the one every other
        // method reaches through activity.getCurrentGridView().
        activity = (BaseYumActivity) getActivity();

        activity.setCurrentGridView(binding.recipesGrid);
        activity.setParallaxScrollListener(binding.recipesGrid);
        //show recipe on click and show swipe dialog on swipe
        activity.getCurrentGridView().setOnItemClickListener((parent, view, position, id) -> {
            if (activity.swipeDetector.swipeDetected() && activity.swipeDetector.getSwipeType() == 1
                && !activity.handleCollectionsPopup) {
                if (IxlevexApp.getRepoProvider().provideAuthRepo().isConnected()) {
                    // The adapter returns a Cursor for the row, which is converted into a Recipe
                    // for the drawer.
                    Recipe selectedSwipeableRecipe = AppDataSource.cursorToAllRecipe((Cursor) gridviewadapter.getItem(position));
                    activity.handleDrawerCollections(view, position, selectedSwipeableRecipe);
                }
            } else if (!activity.swipeDetector.swipeDetected()) {
                Cursor mc = (Cursor) gridviewadapter.getItem(position);
                // Reads the row's recipe_id column; the recipe screen is started before the view
                // event carrying the title is tracked.
                String recipeId = mc.getString(mc.getColumnIndex("recipe_id"));
                changeToRecipe(recipeId, position);
                RecipeViewEvent recipeViewEvent =
                    new RecipeViewEvent(AnalyticsConstants.ViewType.HOME);
                recipeViewEvent.setRecipeName(mc.getString(mc.getColumnIndex("title")));
                Analytics.trackEvent(recipeViewEvent);
            }
        });
        // The swipe detector sees the touches first so the click listener above can tell a swipe
        // from a tap.
        activity.getCurrentGridView().setOnTouchListener(activity.swipeDetector);
        // Keeps the latest scroll position and acts on each state change: a fling hides recipe
        // details, any other state shows them, and a moving scroll whose visible range reaches the
        // last item asks the view model for more.
        AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
            /**
             * Current first visible item number.
             **/
            private int currentFirstVisibleItem;
            /**
             * Current visible items count.
             **/
            private int currentVisibleItemCount;
            /**
             * Current items total count.
             **/
            private int currentTotalItemCount;
            /**
             * Current state of scroll.
             **/
            private int currentScrollState = 0;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                currentFirstVisibleItem = firstVisibleItem;
                currentVisibleItemCount = visibleItemCount;
                currentTotalItemCount = totalItemCount;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                currentScrollState = scrollState;
                if (currentScrollState == SCROLL_STATE_FLING) {
                    gridviewadapter.showRecipeDetails(false);
                }
                isScrollCompleted();
            }

            /**
             * Check if scroll has finished.
             */
            private void isScrollCompleted() {
                if (currentScrollState != SCROLL_STATE_FLING) {
                    gridviewadapter.showRecipeDetails(true);
                }
                // For example, first visible 18 and 6 visible with 24 in total gives 18 + 6 >= 24,
                // so while the grid is still moving the view model is told the end was reached,
                // together with the current network state.
                if (currentVisibleItemCount > 0 && currentScrollState != SCROLL_STATE_IDLE && currentVisibleItemCount > 0
                    && currentTotalItemCount > 0 && currentFirstVisibleItem + currentVisibleItemCount >= currentTotalItemCount) {
                    collectionRecipesViewModel.isScrollCompleted(
                            ConnectionGuardHelper.getInstance(getActivity()).isNetworkConnected(getActivity()));
                }
            }
        };
        activity.getCurrentGridView().setOnScrollListener(scrollListener);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // With an adapter already present and no search just launched, the current cursor is
        // requested again and the adapter is attached to the new grid view; external collections
        // then override the columns: 3 on a landscape tablet, 2 on a portrait tablet, 1 on a
        // phone.
        if (isAdapterReady() && !isDiscoverRecipeEnabled) {
            addCurrentCollectionRecipes();
            connectAdapterToGridView();
            if (externalCollectionRecipes) {
                gridviewadapter.setCollectionListContracted(false);
                gridviewadapter.setActivityTags(3);
                gridviewadapter.setNumberOfColumns(stateProvider.isTablet()
                        ? stateProvider.isLandscape() ? 3 : 2
                        : 1);
            }
        } else {
            // Otherwise the view model's collections are cleared and the collection is fetched
            // from collectionRecipesOffset before a new adapter is built.
            collectionRecipesViewModel.clearCollections();

            collectionRecipesViewModel.fetchCollectionRecipes(
                    usernameOfCollection, collectionRecipesOffset,
                    ConnectionGuardHelper.getInstance(getActivity()).isNetworkConnected(getActivity()));

            setCurrentCollectionRecipes();
            gridviewadapter.setOnDrawerOpenCloseListener(onDrawerOpenCloseListener);

            // Clears the search flag so the next onStart reuses the adapter again.
            isDiscoverRecipeEnabled = false;
        }
    }

    /**
     * Dispatches on eventType; case 2 branches further on the typeResult int in extra, and result
     * types not checked below do nothing.
     */
    private void onVMEvent(CollectionEventModel eventModel) {
        switch (eventModel.eventType) {
            case 1:
                UiNetworkErrorHelper.handleNetworkResult(getActivity(), eventModel.extra);
                break;
            case 2: {

                Bundle extra = eventModel.extra;
                // For this result the count, name and url are copied from extra before the grid
                // refreshes; when the event asks for no adapter refresh, the refresh still runs
                // but with the not-modified flag forced to true.
                if (extra.getInt("typeResult") == 9) {
                    setRecipesCount(extra.getInt("CollectionCount"));
                    collectionName = extra.getString("collection_name");
                    setCollectionName(collectionName);
                    collectionUrl = extra.getString("collection_url");
                    if (eventModel.shouldRefreshAdapter) {
                        refreshGridviewAdapter(extra.getBoolean("collectionNotModified", false));
                    } else {
                        refreshGridviewAdapter(true);
                    }
                    break;
                }

                if (extra.getInt("typeResult") == 12) {
                    //removing recipe from collection
                    String collectionUrl = extra.getString("collection_url");
                    // Takes the removal flag from the event; if the drawer is already closed the
                    // removal runs at once below, otherwise the drawer's close callback runs it.
                    deleteRecipeAfterDrawerClose = eventModel.shouldDeleteRecipeAfterDrawerClose;
                    String recipeId1 = extra.getString("recipe_id");
                    // A false return from the adapter makes the grid request a new cursor from the
                    // view model.
                    if (!gridviewadapter.handleRecipeInCollectionCallFinished(collectionUrl, false, recipeId1)) {
                        refreshGridviewAdapter();
                    }

                    if (!gridviewadapter.isDrawerOpen()) {
                        handleDeleteRecipeAfterDrawerClose();
                    }

                    break;
                }

                if (extra.getInt("typeResult") == 11) {
                    //saving recipe to collection
                    String recipeId = extra.getString("recipe_id");
                    String collectionUrl1 = extra.getString("collection_url");
                    gridviewadapter.handleRecipeInCollectionCallFinished(collectionUrl1, true, recipeId);
                    refreshGridviewAdapter();
                    // A save reported with this flag cancels any removal still waiting for the
                    // drawer to close.
                    if (eventModel.shouldDeleteRecipeAfterDrawerClose) {
                        deleteRecipeAfterDrawerClose = false;
                    }
                    break;
                }

                if (extra.getInt("typeResult") == 8) {
                    //recipe added together with a new collection
                    String recipeId = extra.getString("recipe_id");
                    String collectionName = extra.getString("collection_name");
                    String collectionUrl = extra.getString("collection_url");
                    // Without a url the adapter is left unchanged, but the grid is still
                    // refreshed.
                    if (collectionUrl != null) {
                        gridviewadapter.handleRecipeAndCollectionAdded(recipeId, collectionName, collectionUrl);
                        gridviewadapter.handleRecipeInCollectionCallFinished(collectionUrl, true, recipeId);
                    }
                    refreshGridviewAdapter();
                    break;
                }

                if (extra.getInt("typeResult") == 14) {
                    //recipe saved to all yums
                    String recipeId = extra.getString("actualresult");
                    // Uses the fixed key all-yums in place of a collection url, and reads the
                    // recipe id from the actualresult entry.
                    gridviewadapter.handleRecipeInCollectionCallFinished("all-yums", true, recipeId);
                    refreshGridviewAdapter();
                }
                break;
            }

            case 3: {
                // Makes the next onStart fetch the collection again rather than reuse the adapter.
                isDiscoverRecipeEnabled = true;

                // A search action opens SearchActivity with the collection name as query; any
                // other action opens a closed search with no query. Both start from the activity,
                // so the activity's onActivityResult receives request code 1004, not this
                // fragment.
                if (eventModel.action.equals(Intent.ACTION_SEARCH)) {
                    String collectionName = eventModel.extra.getString("collection_name");
                    Intent possibleExternalCollectionSearchIntent = new Intent(getActivity(), SearchActivity.class);
                    possibleExternalCollectionSearchIntent.setAction(Intent.ACTION_SEARCH);
                    possibleExternalCollectionSearchIntent.putExtra("query", collectionName);
                    possibleExternalCollectionSearchIntent.putExtra("search_query", collectionName);
                    possibleExternalCollectionSearchIntent.putExtra("isClosedSearch", true);
                    getActivity().startActivityForResult(possibleExternalCollectionSearchIntent, 1004);
                } else {
                    Intent closedSearchIntent = new Intent(getActivity(), SearchActivity.class);
                    closedSearchIntent.putExtra("isClosedSearch", true);
                    getActivity().startActivityForResult(closedSearchIntent, 1004);
                }
                break;
            }

            case 4:
                refreshGridviewAdapter();
                break;
            case 5:
                resetGridviewAdapter();
                break;
            case 6: {
                // Does nothing when no adapter exists yet; otherwise closes only a drawer that is
                // fully open.
                if (gridviewadapter != null && gridviewadapter.hasDrawerFullyOpen()) {
                    gridviewadapter.closeDrawer(true);
                }
            }
        }
    }

    /**
     * Passes the tapped position, the collection total and url to RecipeActivity; an external
     * collection also carries the owner's username and local source 13 instead of 5.
     */
    private void changeToRecipe(String id, int position) {
        RecipeDetailsIntentData.Builder recipeDetailsIntentBuilder = new RecipeDetailsIntentData.Builder()
                .setRecipeId(id)
                .setRecipeType(null)
                .setRecipePosition(position)
                .setRecipeSourceTotalCount(collectionRecipesTotalCount)
                .setCollectionUrl(getCollectionUrl())
                .setRecipeLocalSource(5);

        if (externalCollectionRecipes) {
            recipeDetailsIntentBuilder
                    .setExternalUsername(usernameOfCollection)
                    .setRecipeLocalSource(13);
        } else {
            recipeDetailsIntentBuilder.setRecipeLocalSource(5);
        }

        Intent recipeActivityLaunchIntent = RecipeActivity.buildRecipeActivityLaunchIntent(requireContext(),
                recipeDetailsIntentBuilder.create());
        startActivityForResult(recipeActivityLaunchIntent, ActivityRequestCodes.RECIPE_DETAILS);
    }

    /**
     * Refresh the recipe cursor adapter
     */
    public void refreshGridviewAdapter() {
        // Used after saves, removals and refresh events, so the not-modified flag is passed as
        // false.
        refreshGridviewAdapter(false);
    }

    /**
     * Requests a new cursor from the view model with the host's collection count and the network
     * state; the host must be a BaseCollectionActivity, and the adapter's cursor changes only when
     * updateGridList delivers to loaderManager.
     */
    public void refreshGridviewAdapter(boolean isNotModifiedCollection) {
        Bundle extra = new Bundle();
        extra.putBoolean("collectionNotModified", isNotModifiedCollection);

        calledDuringInitializing = false;
        collectionRecipesViewModel.getCursorAllRecipesInCollection(isNotModifiedCollection,
                ((BaseCollectionActivity) getActivity()).getCurrentCollectionCount(),
                ConnectionGuardHelper.getInstance(getActivity()).isNetworkConnected(getActivity()),
                calledDuringInitializing,
                loadCustomCollectionRecipes);
    }

    /**
     * Detaches the old cursor, then builds a new adapter for the current collection.
     */
    public void resetGridviewAdapter() {
        if (gridviewadapter != null) {
            gridviewadapter.changeCursor(null);
        }
        setCurrentCollectionRecipes();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reads the scroll state from the activity's current grid view, so onCreateView must have
        // set activity.
        mGridState = activity.getCurrentGridView().onSaveInstanceState();
        outState.putParcelable(GRID_STATE, mGridState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // The restored state waits in mGridState until an adapter is attached.
            mGridState = savedInstanceState.getParcelable(GRID_STATE);
        }
    }

    /**
     * False until setCurrentCollectionRecipes first builds an adapter; onStart uses it to choose
     * between reattaching and refetching.
     */
    public boolean isAdapterReady() {
        return gridviewadapter != null;
    }

    /**
     * Changes the cursor to the current collection cursor
     */
    public void setCurrentCollectionRecipes() {
        // Sends the initial cursor request, then builds a new adapter with no cursor
        // (loaderManager swaps one in later), wires its listeners, attaches it and restores the
        // scroll state.
        calledDuringInitializing = true;
        collectionRecipesViewModel.getCursorAllRecipesInCollection(false,
                ((BaseCollectionActivity) getActivity()).getCurrentCollectionCount(),
                ConnectionGuardHelper.getInstance(getActivity()).isNetworkConnected(getActivity()),
                calledDuringInitializing,
                loadCustomCollectionRecipes);

        ProRecipeAnalyticsScreenData proRecipeAnalyticsScreenData = new ProRecipeAnalyticsScreenData(
                activity.getAnalyticsActiveViewType(), getCollectionUrl(), usernameOfCollection);
        // Starts without a cursor; the analytics data carries the active view type, collection url
        // and owner.
        gridviewadapter = new CustomCursorGridViewWithCollectionAdapter(activity, R.layout.grid_item, null,
                0, "temporary_collection_recipes_ingredients", proRecipeAnalyticsScreenData);

        // Pro recipe taps are tagged with this collection's name and owner before being passed to
        // the host's handleProContentBlockedDialogDisplayed.
        gridviewadapter.setOnProRecipeClickedListener(proRecipeModel -> {
            proRecipeModel.collection = collectionName;
            proRecipeModel.owner = usernameOfCollection;
            activity.handleProContentBlockedDialogDisplayed(proRecipeModel);
        });
        gridviewadapter.setOnDrawerOpenCloseListener(onDrawerOpenCloseListener);
        connectAdapterToGridView();

        restoreCollectionGridScrollPosition();
    }

    /**
     * Applies the column setup, gives the adapter the activity and grid, sets it on the grid, and
     * only then applies any saved scroll state.
     */
    public void connectAdapterToGridView() {
        setNumberOfColumns();
        gridviewadapter.setActivity(activity);
        gridviewadapter.setGridViewReference(activity.getCurrentGridView());

        activity.getCurrentGridView().setAdapter(gridviewadapter);

        restoreCollectionGridScrollPosition();
    }

    /**
     * Phones get one column with the list not contracted; tablets get a contracted list with 1 or
     * 2 columns in portrait and 2 or 3 in landscape, the larger count on big tablets. For example,
     * a big tablet in landscape gets 3 columns.
     */
    private void setNumberOfColumns() {
        if (!stateProvider.isTablet()) {
            gridviewadapter.setCollectionListContracted(false);
            gridviewadapter.setActivityTags(3);
            gridviewadapter.setNumberOfColumns(1);
        } else {
            gridviewadapter.setCollectionListContracted(true);
            gridviewadapter.setActivityTags(2);

            if (stateProvider.isLandscape()) {
                gridviewadapter.setNumberOfColumns(stateProvider.isBigTablet() ? 3 : 2);
            } else {
                gridviewadapter.setNumberOfColumns(stateProvider.isBigTablet() ? 2 : 1);
            }
        }
    }

    private void restoreCollectionGridScrollPosition() {
        // Applies a saved state at most once; clearing it keeps a later attach from jumping back
        // to an old position.
        if (mGridState != null) {
            activity.getCurrentGridView().onRestoreInstanceState(mGridState);
        }
        mGridState = null;
    }

    /**
     * Reloads the current collection recipes and updates the cover image on the next load
     */
    public void addCurrentCollectionRecipes() {
        // Sets the flag first so the load answered in loaderManager can update the cover;
        // calledDuringInitializing is passed as it stands, not reset.
        shouldAddCurrentCollection = true;
        collectionRecipesViewModel.getCursorAllRecipesInCollection(false,
                ((BaseCollectionActivity) getActivity()).getCurrentCollectionCount(),
                ConnectionGuardHelper.getInstance(getActivity()).isNetworkConnected(getActivity()),
                calledDuringInitializing,
                loadCustomCollectionRecipes);
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(String name) {
        collectionName = name;
        // Keeps the view model's name in step with the fragment's copy.
        collectionRecipesViewModel.setCollectionName(name);
    }

    public String getCollectionUrl() {
        return collectionUrl;
    }

    public void setCollectionUrl(String collectionUrlName) {
        collectionUrl = collectionUrlName;
    }

    /**
     * Set the total number of recipes in this collection
     */
    public void setRecipesCount(int count) {
        // Used only in changeToRecipe as the source total count.
        collectionRecipesTotalCount = count;
    }

    /**
     * Receives each cursor from updateGridList and swaps it into the adapter, so the adapter must
     * exist by then. When a cover update is pending and the event's offset is positive, the first
     * recipe's image, sized to full_image_size, becomes the cover; the flag stays set if that
     * recipe has no images or the fragment is detached, so a later load can try again.
     */
    private void loaderManager(CollectionRecipeCursorEvent cursorEvent) {
        gridviewadapter.changeCursor(cursorEvent.cursor);
        // detect if it's the first time recipes are loaded and change the image on the top of the collection
        if (shouldAddCurrentCollection && cursorEvent.collectionRecipesOffset > 0) {
            // getItem(0) reads the first row of the cursor just set.
            Recipe recipe = AppDataSource.cursorToAllRecipe((Cursor) gridviewadapter.getItem(0));
            if (recipe != null && recipe.getImages()!=null && !recipe.getImages().isEmpty() && isAdded()) {
                ((BaseYumActivity) getActivity()).setCollectionCoverImageUrl(
                    ImageUtils.getImageUrlBasedOnSize(
                        recipe.getResizableImageUrl(), getResources().getInteger(R.integer.full_image_size)));
                //add only the first collection
                shouldAddCurrentCollection = false;
            }
            calledDuringInitializing = false;
        }
    }

    /**
     * Destroys the loader when it's needed
     */
    @Override
    public void onDestroy() {
        // Destroys loader 0 of the activity's loader manager before the fragment is torn down,
        // then stops the view model observing this lifecycle.
        activity.getSupportLoaderManager().destroyLoader(0);
        super.onDestroy();
        getLifecycle().removeObserver(collectionRecipesViewModel);
    }

    /**
     * This is dependency injection
     */
    private void inject() {
        // The same app provider gives the view model its app state in CollectionViewModelFactory.
        stateProvider = IxlevexApp.getProvider().provideAppState();
    }

    public void setCurrentCollection(Collection collection) {
        collectionRecipesViewModel.setCurrentCollection(collection);
    }

    /**
     * Deletes the pending recipe from the collection once the drawer has closed,
     * then refreshes the grid.
     */
    private void handleDeleteRecipeAfterDrawerClose() {
        // When a removal is pending, the view model deletes on an io thread; errors are logged and
        // turned into completion, so the grid still refreshes on the main thread if the fragment
        // is attached. The flag is cleared straight away, so a second drawer close does not delete
        // again.
        if (deleteRecipeAfterDrawerClose) {
            Completable.fromAction(() -> collectionRecipesViewModel.deleteRecipeFromCollection())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> {
                        YLog.error("Content", "error while removing recipe", throwable);
                    })
                    .onErrorComplete()
                    .subscribe(() -> {
                        if (isAdded()) {
                            refreshGridviewAdapter();
                        }
                    });
        }
        deleteRecipeAfterDrawerClose = false;
    }

    /**
     * Sets whether custom collection recipes should be loaded
     */
    public void setLoadCustomCollectionRecipes(boolean state) {
        // Passed with every cursor request to the view model.
        loadCustomCollectionRecipes = state;
    }

    public void setUsernameOfCollection(String username) {
        this.usernameOfCollection = username;
    }

    public void setExternalCollectionRecipes(boolean b) {
        externalCollectionRecipes = b;
    }

    public void setGridViewNumColumns(int numColumns) {
        // Writes into the shared view model's numColumns field, not into the adapter.
        collectionRecipesViewModel.numColumns.set(numColumns);
    }
}
