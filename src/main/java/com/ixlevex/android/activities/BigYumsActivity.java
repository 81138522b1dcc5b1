/*
 * Shows the user's saved recipe collections as a contracted, swipeable list beside a
 * CollectionFragment grid that holds the selected collection's recipes. Picking a collection runs
 * changeToCollection, which clears the temporary recipe tables, resets the fragment and requests
 * recipes through RequestIntentService. Replies arrive in onReceiveResult, which branches on the
 * "typeResult" value and updates the fragment, the list adapter and the selected row.
 * currentCollection, the static currentCollectionPosition and the collection URL and name are
 * shared state that every branch keeps in step; the URL and name live in both the fragment and the
 * base class. A recipe removed from the shown collection is deleted locally only once the grid's
 * drawer closes or the activity starts again, and that pending delete survives recreation through
 * the saved state bundle.
 */
package com.ixlevex.android.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;

import com.fortysevendeg.swipelistview.SwipeListViewListener;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.adapters.ContractedCollectionsAdapter;
import com.ixlevex.android.adapters.CustomCursorGridViewWithCollectionAdapter;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.analytics.MixpanelAnalyticsHelper;
import com.ixlevex.android.tracking.data.model.RecipeViewEvent;
import com.ixlevex.android.controllers.YumsSuggestionsController;
import com.ixlevex.android.fragments.CollectionFragment;
import com.ixlevex.android.model.Collection;
import com.ixlevex.android.model.ModelUpdates;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.tracking.data.model.TrackingData;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.ui.GridItemView;
import com.ixlevex.android.ui.overlayable.OverlayRelativeLayout;
import com.ixlevex.android.util.ConnectionGuardHelper;
import com.ixlevex.android.util.UiNetworkErrorHelper;
import com.ixlevex.android.analytics.RecipeTrackingHelper;

/**
 * Receives service replies through mReceiver, which onCreate and onPause point at this instance.
 */
public class BigYumsActivity extends BaseYumActivity implements RequestResultReceiver.Receiver {
    /**
     * Bundle keys for the pending-delete flag, the recipe id to delete, the search query and the
     * collection URL, used by onSaveInstanceState, onRestoreInstanceState and onCreate.
     */
    private static final String DELETE_RECIPE_FROM_COLL = "deleteRecipeAfterDrawerClose";
    private static final String RECIPE_ID_TO_DELETE = "recipeIdToDelete";
    private static final String LAST_QUERY = "lastQuery";
    private static final String CURRENT_COLLECTION_URL = "collectionUrl";

    /**
     * Collection name that updateCurrentCollectionName and the rename branch replace with
     * MY_YUMS_TITLE before showing it in the action bar.
     */
    public static final String ALL_YUMS_COLLECTION_NAME = "All Yums";
    public static final String MY_YUMS_TITLE = "My Yums";
    /**
     * Index of the selected row in collectionsAdapter. It is static, so it outlives this instance
     * and every instance shares it. Wherever the code resets the selection, row 0 is paired with
     * the all-yums URL, and several branches resync the index only when it is not 0.
     */
    public static int currentCollectionPosition = 0;
    /**
     * Set to true when a row starts or finishes opening; nothing in this class sets it back to
     * false.
     */
    public static boolean deleteRowPositionToRight = true;

    /**
     * Pending local delete of recipeIdToDelete from the shown collection. It is set by the branch
     * that reports a recipe removed from all-yums or from the shown collection, and
     * deleteRecipeFromCollection consumes it.
     */
    private boolean deleteRecipeAfterDrawerClose = false;
    private String recipeIdToDelete;
    private CollectionFragment collectionFragment;
    private String tempLastQuery;
    /**
     * Collection count taken in onPause; onResume compares it with the current count and then sets
     * it back to null.
     */
    private Integer tempLastCollectionSize = null;

    // whether an app index view action is currently started
    private boolean appIndexApiViewed = false;

    /**
     * The layout, delete-popup and contracted-list fields are assigned ahead of super.onCreate, so
     * they already hold these values when the base class runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        setAnalyticsActiveViewType(AnalyticsConstants.ViewType.MY_YUMS);
        activityLayout = R.layout.big_yums_activity;
        deleteCollectionLayout = R.layout.collections_delete_popup_contracted;
        deletePopupGravity = Gravity.TOP | Gravity.LEFT;
        deletePopupWidth = getResources().getDimensionPixelSize(R.dimen.contracted_collection_list_width);
        collectionListContracted = true;
        super.onCreate(savedInstanceState);
        collectionFragment = (CollectionFragment) getSupportFragmentManager().findFragmentById(R.id.collection_recipes_fragment);
        contentFrame = (OverlayRelativeLayout) findViewById(R.id.main_yum_layout);
        // A recreated activity gets back its collection URL and any pending delete; the
        // setCollectionUrl override writes the URL into both the fragment and the base class.
        if (savedInstanceState != null) {
            setCollectionUrl(savedInstanceState.getString(CURRENT_COLLECTION_URL));
            deleteRecipeAfterDrawerClose = savedInstanceState.getBoolean(DELETE_RECIPE_FROM_COLL);
            recipeIdToDelete = savedInstanceState.getString(RECIPE_ID_TO_DELETE);
        }

        // With no saved URL, the activity opens on all-yums at row 0. Otherwise the URL is written
        // back through the override because getCollectionUrl may have returned only one of the two
        // copies.
        if (getCollectionUrl() == null) {
            currentCollectionPosition = 0;
            setCollectionUrl("all-yums");
        } else {
            setCollectionUrl(getCollectionUrl());
        }

        actionBarText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDrawerIfOpen(true);
                // Tapping the title always closes open drawers and rows, but opens the editor only
                // for a user collection.
                if (!getCollectionUrl().equals("all-yums")) { // only show edit interface if not All Yums collection
                    openEditCollection();
                }
            }
        });

        // Row 0 and the other rows get different swipe modes from onChangeSwipeMode below.
        collectionsLayout.setSwipeMode(2);

        SwipeListViewListener swipeListViewListener = new SwipeListViewListener() {
            // Darkens only the row at openedPosition. Each attached child is mapped to its adapter
            // position, and only children inside the visible range are considered, so a recycled
            // view never matches a row that has scrolled away. Passing false removes the overlay
            // whatever the position.
            private void showOverlays(boolean show, int openedPosition) {
                if (show) {
                    // darken the opened list item if it is visible
                    int firstVisibleItem = collectionsLayout.getFirstVisiblePosition();
                    int lastVisibleItem = collectionsLayout.getLastVisiblePosition();
                    for (int index = 0; index < collectionsLayout.getChildCount(); ++index) {
                        View child = collectionsLayout.getChildAt(index);
                        int currentPosition = collectionsLayout.getPositionForView(child);
                        if ( (firstVisibleItem <= currentPosition) &&
                             (currentPosition <= lastVisibleItem) ) {
                            if (openedPosition == currentPosition) {
                                showDarkenBackground(child);
                            }
                        }
                    }
                } else {
                    hideDarkenBackground();
                }
            }

            @Override
            public void onOpened(int position, boolean toRight) {
                deleteRowPositionToRight = true;
                showOverlays(true, position);
            }

            @Override
            public void onClosed(int position, boolean fromRight) {
                showOverlays(false, 0);
            }

            @Override
            public void onListChanged() {
            }

            @Override
            public void onMove(int position, float x) {
            }

            @Override
            public void onStartOpen(int position, int action, boolean toRight) {
                deleteRowPositionToRight = true;

                // redraw the rows
                collectionsLayout.invalidateViews();
            }

            @Override
            public void onStartClose(int position, boolean right) {
            }

            // selectionChanged is worked out before currentCollectionPosition is overwritten. On a
            // phone a tap always reloads the collection; on a tablet a tap on the row already
            // selected only redraws. For example, with row 2 selected, tapping row 2 again on a
            // tablet does not call changeToCollection.
            @Override
            public void onClickFrontView(int position) {
                refreshDrawerOpenState();

                boolean selectionChanged = false;
                if (currentCollectionPosition != position) {
                    selectionChanged = true;
                }
                currentCollectionPosition = position;

                // redraw the rows to show the new selection
                collectionsLayout.invalidateViews();

                if ( (!IxlevexApp.isTablet()) || selectionChanged ) {
                    // Opened rows are closed only after invalidateViews has redrawn the new
                    // selection.
                    collectionsLayout.closeOpenedItems(); // closed after the invalidation
                    changeToCollection(collections.get(position));
                }
            }

            // Remembers the row whose delete button was tapped; after a successful delete, the
            // result branch removes this same index from collections.
            @Override
            public void onClickBackView(int position) {
                currentDeleteCollectionPosition = position;
                showDeleteConfirmationDialog();
            }

            @Override
            public void onDismiss(int[] reverseSortedPositions) {
            }

            // Row 0 gets mode 0 and every other row gets -1; this goes together with onLongPress,
            // which keeps row 0 from offering delete.
            @Override
            public int onChangeSwipeMode(int position) {
                if (position == 0) {
                    return 0;
                }
                return -1;
            }

            @Override
            public void onChoiceChanged(int position, boolean selected) {
            }

            @Override
            public void onChoiceStarted() {
            }

            @Override
            public void onChoiceEnded() {
            }

            @Override
            public void onFirstListItem() {
            }

            @Override
            public void onLastListItem() {
            }

            @Override
            public boolean onLongPress(int position) {
                if (position == 0) {
                    return false; // the first item is static and never shows the delete option
                }
                return true;
            }
        };

        collectionsLayout.setSwipeListViewListener(swipeListViewListener);
        mReceiver.setReceiver(this);
    }

    /**
     * Closes the grid drawer only when the fragment's adapter exists and its drawer is fully open.
     * Swiped list rows and the darkened overlay are cleared in every case.
     */
    @Override
    public void closeDrawerIfOpen(boolean animate) {
        if ( (collectionFragment.gridviewadapter != null) && (collectionFragment.gridviewadapter.hasDrawerFullyOpen()) ) {
            collectionFragment.gridviewadapter.closeDrawer(animate);
        }
        collectionsLayout.closeOpenedItems();
        hideDarkenBackground();
    }

    /**
     * The first call creates the adapter and attaches it to the list. Later calls push the current
     * collections into the existing adapter and notify it, so the list keeps its adapter instance.
     */
    @Override
    public void createCollectionsAdapter() {
        if (collectionsAdapter == null) {
            collectionsAdapter = new ContractedCollectionsAdapter(this, R.layout.collection_item_row_with_delete_tablet, collections);
            collectionsLayout.setAdapter(collectionsAdapter);
        } else {
            ((ContractedCollectionsAdapter) collectionsAdapter).updateData(collections);
            collectionsAdapter.notifyDataSetChanged();
        }
    }

    public CollectionFragment getCollectionFragment() {
        return collectionFragment;
    }

    /**
     * super.onReceiveResult runs first; the branches that follow pick their handling from the
     * "typeResult" value and mostly act only when "status" is 0, sending other statuses to
     * UiNetworkErrorHelper.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);

        // This branch handles a page of collection recipes. The page is applied only when its
        // "collection_url" equals the current collection's URL name. For example, a late page for
        // "all-yums" arriving after the user moved to another collection is ignored and can at
        // most refresh the grid.
        if (resultData.getInt("typeResult") == 9) {

            boolean ignoreResult = true;
            String receivedCollectionUrl = resultData.getString("collection_url", null);
            if ( (receivedCollectionUrl != null) && (currentCollection != null) &&
                 (receivedCollectionUrl.compareTo(currentCollection.getUrlName()) == 0) ) {
                ignoreResult = false;
            }

            if (resultData.getInt("status") == 0 && !ignoreResult) {

                String firebaseName = resultData.getString("firebaseTitle");
                String firebaseUrl = resultData.getString("firebaseWebUrl");

                // The app index view is restarted only when both the title and the web URL are
                // present; stopping first lets the start guard accept the new view.
                if ( (firebaseName != null) && (firebaseUrl != null) ) {
                    appIndexApiViewStop();
                    appIndexApiViewStart(firebaseName, firebaseUrl);
                }

                collectionFragment.resultsStillAvailable = resultData.getBoolean("resultsStillAvailable");
                int pageNo = resultData.getInt("resultsPageNo");
                int count = resultData.getInt("resultCount");
                int recipeTotalCount = 0;
                if (currentCollection != null) {
                    recipeTotalCount = currentCollection.getTotalCount();
                }
                // When page 0 comes back with no results while the stored total is not zero, the
                // total is set to 0 and the list data is rebuilt so the row's count matches. For
                // example, a stored total of 5 with an empty first page ends as 0.
                if (pageNo == 0 && count == 0) {
                    if (recipeTotalCount != 0) {
                        if (currentCollection != null) {
                            // the first page came back empty, so sync the counter to zero
                            recipeTotalCount = 0;
                            currentCollection.setTotalCount(0);
                            createCollectionsAdapter();
                        }
                    }
                }
                collectionFragment.setRecipesCount(recipeTotalCount);

                RecipeTrackingHelper.trackPagination(getAnalyticsActiveViewType(), pageNo);

                // we store the new etag received from server
                if (currentCollection != null) {
                    currentCollection.setEtag(resultData.getString("collection_etag"));
                }

                // add further items received from server to temporary table
                collectionFragment.addCurrentCollectionRecipes();

                // The empty-collection message appears only when no further pages remain, the
                // total is 0 and a collection is known; every other case hides it.
                if (collectionFragment.resultsStillAvailable == false && recipeTotalCount == 0 && currentCollection != null) {
                    collectionFragment.showNoRecipesInCollection(true, currentCollection.getName(), false);
                } else {
                    collectionFragment.showNoRecipesInCollection(false);
                }

                // Adding pages can refresh the collection list, so the selected index is looked up
                // again, and the list redraws only when the index moved. For example, if the
                // current collection moves from index 3 to index 4, the index becomes 4. Row 0 is
                // left alone.
                if (this.currentCollectionPosition != 0 && currentCollection != null) {
                    updateCurrentCollectionReference();
                    // keep the selected position in sync with the current collection
                    if (this.currentCollectionPosition != (collectionsAdapter.getPosition(currentCollection))) {
                        this.currentCollectionPosition = collectionsAdapter.getPosition(currentCollection);
                        collectionsAdapter.notifyDataSetChanged();
                    }
                }

            } else if (resultData.getInt("status") == 1 && !ignoreResult) {
                Log.e("Big Yums Activity", "Collections NOT RECEIVED");
                UiNetworkErrorHelper.handleNetworkResult(this, resultData);
            }

            // Loading ends for every page reply, whether it was applied or ignored and whatever
            // its status.
            collectionFragment.loadingFinished();

            // An ignored reply refreshes the grid only when it says more results exist. An applied
            // reply re-arms triggerRequestNewPage so the fragment may ask for the next page.
            if (ignoreResult) {
                if (resultData.getBoolean("resultsStillAvailable", false)) {
                    // result for another collection, only refresh the grid
                    collectionFragment.refreshGridviewAdapter(resultData.getBoolean("collectionNotModified", false));
                }
            } else {
                collectionFragment.triggerRequestNewPage = true;
            }

        } else if (resultData.getInt("typeResult") == 7) {

            // On success, this branch reloads all collections from local storage, reselects the
            // current collection's row, sets the count and the empty message, and starts a fresh
            // recipe fetch unless the fragment has already begun fetching.
            if (resultData.getInt("status") == 0) {
                collections = AppDataSource.getInstance(getApplicationContext()).getAllCollections();
                getCurrentCollections();
                updateCurrentCollectionReference();

                int recipeTotalCount = 0;
                if (currentCollection != null) {
                    this.currentCollectionPosition = collectionsAdapter.getPosition(currentCollection);
                    collectionsLayout.invalidateViews();
                    // A missing total count is treated as 0, which shows the empty message.
                    if (currentCollection.getTotalCount() != null) {
                        recipeTotalCount = currentCollection.getTotalCount();
                    }
                    if (recipeTotalCount == 0) {
                        collectionFragment.showNoRecipesInCollection(true, currentCollection.getName(), false);
                    } else {
                        collectionFragment.showNoRecipesInCollection(false);
                    }
                } else {
                    collectionFragment.showNoRecipesInCollection(true);
                }
                collectionFragment.setRecipesCount(recipeTotalCount);

                if (collectionFragment.startedFetchingRecipes == false) { // fetch recipes only if not already started
                    // The temporary tables are cleared before fetchCollectionRecipes(true)
                    // requests from offset 0, so old pages cannot mix with the new ones.
                    emptyTemporaryCollectionData();
                    fetchCollectionRecipes(true);
                    MixpanelAnalyticsHelper.trackMyYumsDetails(this, currentCollection);
                }
            } else if (resultData.getInt("status") == 1) {
                UiNetworkErrorHelper.handleNetworkResult(this, resultData);
                Log.e("Big Yums Activity", "Collections NOT RECEIVED");
            }

        } else if (resultData.getInt("typeResult") == 13) {

            if (resultData.getInt("status") == 0) {

                // The returned value becomes both the URL and the name. A name equal to
                // ALL_YUMS_COLLECTION_NAME is shown as MY_YUMS_TITLE in the title.
                setCollectionUrl( resultData.getString("actualresult") ) ;
                setCollectionName( getCollectionUrl() );
                String displayedCollectionName = getCollectionName();
                if (displayedCollectionName.equals(ALL_YUMS_COLLECTION_NAME)) {
                    displayedCollectionName = MY_YUMS_TITLE;
                }
                currentCollection.setUrlName(displayedCollectionName);

                actionBarText.setText(displayedCollectionName);
                getCurrentCollections();
                updateCurrentCollectionReference();
            } else {
                UiNetworkErrorHelper.handleNetworkResult(this, resultData);
            }

        } else if (resultData.getInt("typeResult") == 11) {

            if (resultData.getInt("status") == 0) {

                // The returned collection URL is passed to the grid adapter with true. A pending
                // delete is dropped when the user is viewing all-yums or that same collection.
                String actualCollectionUrl = resultData.getString("actualresult");

                collectionFragment.gridviewadapter.handleRecipeInCollectionCallFinished(actualCollectionUrl, true);
                collectionFragment.refreshGridviewAdapter();
                getCurrentCollections();
                updateCurrentCollectionReference();
                if (getCollectionUrl().equals("all-yums") || actualCollectionUrl.equals(getCollectionUrl())) {
                    deleteRecipeAfterDrawerClose = false;
                    recipeIdToDelete = null;
                }
            } else {
                UiNetworkErrorHelper.handleNetworkResult(this, resultData);
            }

        } else if (resultData.getInt("typeResult") == 12) {

            if (resultData.getInt("status") == 0) {

                // When the named collection is all-yums or the one shown, the recipe id is queued
                // for deletion once the drawer closes. The grid is refreshed here only when the
                // adapter's handler returns false.
                String collectionNameAdded = resultData.getString("collection_name");
                if ( (collectionNameAdded != null) && (collectionNameAdded.equals("all-yums") || collectionNameAdded.equals(getCollectionUrl())) ) {
                    deleteRecipeAfterDrawerClose = true;
                    recipeIdToDelete = resultData.getString("recipe_id");

                }
                if ( (collectionNameAdded != null) && (!collectionFragment.gridviewadapter.handleRecipeInCollectionCallFinished(collectionNameAdded, false)) ) {
                    collectionFragment.refreshGridviewAdapter();
                }
                getCurrentCollections();
                updateCurrentCollectionReference();
                // Resyncs the selected row after the collection list reloads, the same way as the
                // page branch; row 0 is never moved.
                if ( (this.currentCollectionPosition != 0) && (this.currentCollectionPosition != (collectionsAdapter.getPosition(currentCollection))) ) { // keep the selected position in sync with the current collection
                    this.currentCollectionPosition = collectionsAdapter.getPosition(currentCollection);
                    collectionsAdapter.notifyDataSetChanged();
                }
            } else {
                UiNetworkErrorHelper.handleNetworkResult(this, resultData);
            }

        } else if (resultData.getInt("typeResult") == 8) {

            if (resultData.getInt("status") == 0) {

                // A collection was created, with or without a recipe. The new collection is
                // inserted at index 1, just below row 0.
                String collectionNameAdded = resultData.getString("collection_name");
                String recipeToAddToCollectionCreation = resultData.getString("recipe_id");
                collectionFragment.gridviewadapter.handleRecipeAndCollectionAdded(recipeToAddToCollectionCreation, collectionNameAdded);
                Collection lastAddedCollection = AppDataSource.getInstance(getApplicationContext()).getLastInsertedCollection();
                if (collectionsAdapter != null) {
                    collectionsAdapter.insert(lastAddedCollection, 1);
                    // Without a recipe id the user switches to the new collection. With one, the
                    // insertion at index 1 shifts a non-zero selection down by one row; for
                    // example, a selection at row 3 becomes row 4.
                    if (recipeToAddToCollectionCreation == null) {
                        this.currentCollectionPosition = collectionsAdapter.getPosition(lastAddedCollection);
                        changeToCollection(lastAddedCollection);
                    } else if (this.currentCollectionPosition != 0) {
                        this.currentCollectionPosition++;
                    }
                    collectionsAdapter.notifyDataSetChanged();
                    collectionFragment.refreshGridviewAdapter();
                } else {
                    // With no adapter yet, the list is requested again from the server instead of
                    // being inserted into.
                    refetchCollectionsFromServer();
                    if (recipeToAddToCollectionCreation == null) {
                        changeToCollection(lastAddedCollection);
                    }
                }

            } else {
                UiNetworkErrorHelper.handleNetworkResult(this, resultData);
            }

        } else if (resultData.getInt("typeResult") == 10) {

            if (resultData.getInt("status") == 0) {

                // Removes the row saved by onClickBackView from both the backing list and the
                // adapter. If it was the current collection, the user goes to row 0 and all-yums;
                // otherwise a non-zero selection is looked up again, since rows below the removed
                // one shift up.
                Collection removedCollection = collections.remove(currentDeleteCollectionPosition);
                collectionsAdapter.remove(removedCollection);
                if ( (removedCollection != null) && (removedCollection.getUrlName() != null) && (removedCollection.getUrlName().equals(currentCollection.getUrlName())) ) { // deleted current collection, so navigate to all yums
                    this.currentCollectionPosition = 0;
                    setCollectionUrl("all-yums");
                    changeToCollection(collectionsAdapter.getItem(0));
                } else if (this.currentCollectionPosition != 0) {
                    this.currentCollectionPosition = collectionsAdapter.getPosition(currentCollection);
                }
                collectionsAdapter.notifyDataSetChanged();
            } else {
                UiNetworkErrorHelper.handleNetworkResult(this, resultData);
                Log.e("Big Yums Activity", "Delete collection FAILED");
            }

        } else if (resultData.getInt("typeResult") == 14) {

            if (resultData.getInt("status") == 0) {

                resultData.getString("actualresult");
                // Reports the finished call for all-yums with true. The refresh bar appears only
                // while the collection drawer is hidden, and a pending delete is dropped when
                // all-yums is the shown collection.
                collectionFragment.gridviewadapter.handleRecipeInCollectionCallFinished("all-yums", true);
                collectionFragment.refreshGridviewAdapter();
                if (!isCollectionDrawerVisible()) {
                    handleShowRefreshBar(); // show the refresh bar only when the collection drawer is hidden
                }
                if (getCollectionUrl().equals("all-yums")) {
                    deleteRecipeAfterDrawerClose = false;
                    recipeIdToDelete = null;
                }
                getCurrentCollections();
                updateCurrentCollectionReference();

            } else {
                UiNetworkErrorHelper.handleNetworkResult(this, resultData);
            }
        }
    }

    /**
     * Used when a collection was created before the list adapter existed.
     */
    private void refetchCollectionsFromServer() {
        fetchedCollection = false;
        fetchCollections();
    }

    /**
     * Clears all temporary collection recipe pages and ingredients; changeToCollection and the
     * collection-list branch call it before loading recipes again.
     */
    public void emptyTemporaryCollectionData() {
        Context context = getApplicationContext();
        AppDataSource dataSource = AppDataSource.getInstance(context);
        dataSource.cleanupAllTemporaryCollectionRecipesPagesAndIngredients();
    }

    /**
     * The count is read before super.onStart so it can be compared afterwards. A difference, for
     * example 12 before and 11 after, sets shouldRefreshCollectionChanged on the fragment.
     */
    @Override
    public void onStart() {
        Integer oldCurrentCollectionCount = null;
        if (currentCollection != null) {
            oldCurrentCollectionCount = currentCollection.getTotalCount().intValue();
        }
        super.onStart();

        closeDrawerIfOpen(false);
        // A delete queued before the activity stopped is applied now, after drawers are closed.
        if (deleteRecipeAfterDrawerClose) {
            deleteRecipeFromCollection();
        }

        // Falls back to all-yums so the grid always has a collection to show when one can be
        // found.
        if (currentCollection == null) { // make sure there's a collection present to display
            changeToCollection(getCollectionByKey("all-yums"));
        }

        if ( (currentCollection != null) && (oldCurrentCollectionCount != null) ) {
            // A missing count is stored as 0 before the comparison, so intValue cannot be called
            // on null.
            if (currentCollection.getTotalCount() == null) {
                // treat a missing count as zero
                currentCollection.setTotalCount(0);
            }
            if (currentCollection.getTotalCount().intValue() != oldCurrentCollectionCount.intValue()) {
                collectionFragment.shouldRefreshCollectionChanged = true;
            }
        }

        // The first start builds the fragment's recipes from scratch; later starts reuse the
        // adapter, reload its recipes and reattach it to the grid.
        if (!collectionFragment.isAdapterReady()) { // the fragment's adapter is not initialized yet
            collectionFragment.setCurrentCollectionRecipes();
        } else {
            // reuse the existing adapter with the current collection's recipes
            collectionFragment.addCurrentCollectionRecipes();
            collectionFragment.connectAdapterToGridView();
        }

        // The drawer listener is attached on every start so drawer closes can apply a pending
        // delete.
        collectionFragment.gridviewadapter.setOnDrawerOpenCloseListener(onDrawerOpenCloseListener);

    }

    @Override
    public void onPause() {
        super.onPause();
        // While a recipe fetch is running, the receiver is pointed at this activity again so the
        // fetch reply is still delivered.
        if (collectionFragment.startedFetchingRecipes) {
            mReceiver.setReceiver(this); // set the receiver again to listen to the response of the fetch recipes request
        }
        if (collections != null) {
            // Records the collection count so onResume can tell whether the list changed while
            // paused.
            tempLastCollectionSize = collections.size();
        }
    }

    /**
     * Does nothing when offline: no loading indicator and no request. A fresh start asks from
     * offset 0; otherwise it asks from the fragment's collectionRecipesOffset. The current etag is
     * sent when a collection is set.
     */
    public void fetchCollectionRecipes(boolean freshStart) {
        if (ConnectionGuardHelper.getInstance(this).isNetworkConnected(this)) {
            collectionFragment.loadingStarted();
            RequestIntentService.startActionFetchCollectionRecipes(this, mReceiver, this.getCollectionUrl(), (currentCollection != null) ? (currentCollection.getEtag()) : (null), false, (freshStart ? 0 : collectionFragment.collectionRecipesOffset), 18);
        }
    }

    /**
     * A null collection is ignored. Exit tracking uses the grid's last visible row before the
     * fragment is reset, and the offset is set to 0 just before fetchCollectionRecipes(false), so
     * a switch always loads from the first page. When offline, the emptied grid is only refreshed.
     */
    @Override
    public void changeToCollection(Collection collection) {
        if (collection != null) {
            super.changeToCollection(collection);

            DDETracking.handleListExitedEvent(getApplicationContext(), currentCollectionsGrid.getLastVisibleRow()); // track the exited list, passing the last visible row

            currentCollection = collection;

            setCollectionName(currentCollection.getName());
            setCollectionUrl( currentCollection.getUrlName() );
            updateCurrentCollectionName();

            boolean networkConnected = ConnectionGuardHelper.getInstance(this).isNetworkConnected(this, true);
            emptyTemporaryCollectionData(); // clean up temporary tables before loading the new collection

            // initialize again adapter and hide no items title
            collectionFragment.resetDiscoveryState();
            collectionFragment.setCollectionName(currentCollection.getName());
            collectionFragment.setCollectionUrl(currentCollection.getUrlName());
            collectionFragment.resetGridviewAdapter();
            collectionFragment.startedFetchingRecipes = false;
            collectionFragment.collectionRecipesOffset = 0;
            collectionFragment.showNoRecipesInCollection(false);
            collectionFragment.setRecipesCount(collection.getTotalCount());

            if (networkConnected) {
                // we attempt to fetch recipes for this new collection
                fetchCollectionRecipes(false);
            } else {
                collectionFragment.refreshGridviewAdapter();
            }

        }
    }

    /**
     * Any updated collection makes the current one reload through changeToCollection, which clears
     * the temporary tables and fetches again.
     */
    @Override
    public void processModelUpdates(ModelUpdates childrenActivityUpdates) {

        super.processModelUpdates(childrenActivityUpdates);

        if (childrenActivityUpdates.getUpdatedCollections().size() > 0) { // collections were modified elsewhere, so refresh the current collection
            getCurrentCollections();
            updateCurrentCollectionReference();
            changeToCollection(currentCollection);
        }

    }

    /**
     * A search query restored from saved state is reopened only once the menu and the search
     * controller exist; it is cleared afterwards so the query is restored only once.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.big_yums_activity, menu);
        boolean value = super.onCreateOptionsMenu(menu);
        if (tempLastQuery != null) {
            showActivityOverlay(true);
            searchController.storeLastQueryAndSearchTypePrefs("other");
            searchController.expandSearchView(tempLastQuery);
            tempLastQuery = null;
        }

        return value;
    }

    /**
     * The search query is saved only while the search view has focus, which is what later makes
     * onCreateOptionsMenu reopen it.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString(CURRENT_COLLECTION_URL, getCollectionUrl());
        savedInstanceState.putBoolean(DELETE_RECIPE_FROM_COLL, deleteRecipeAfterDrawerClose);
        savedInstanceState.putString(RECIPE_ID_TO_DELETE, recipeIdToDelete);
        if ((searchController != null) && (searchController.hasFocus())) {
            savedInstanceState.putString(LAST_QUERY, ((YumsSuggestionsController) searchController).getLastQuery());
        }

    }

    /**
     * Restores the same values as onCreate, plus the pending search query that onCreateOptionsMenu
     * reads.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        setCollectionUrl(savedInstanceState.getString(CURRENT_COLLECTION_URL));
        deleteRecipeAfterDrawerClose = savedInstanceState.getBoolean(DELETE_RECIPE_FROM_COLL);
        recipeIdToDelete = savedInstanceState.getString(RECIPE_ID_TO_DELETE);
        tempLastQuery = savedInstanceState.getString(LAST_QUERY);
    }

    /**
     * For a collection with a total of 0, the empty message is hidden while more pages may exist
     * or some were already loaded, and shown otherwise.
     */
    @Override
    public void onResume() {
        super.onResume();

        refreshDrawerOpenState();

        if (this.currentCollection != null && this.currentCollection.getTotalCount() == 0) {
            if ( (collectionFragment.resultsStillAvailable) || (collectionFragment.collectionRecipesOffset != 0) ) {
                collectionFragment.showNoRecipesInCollection(false);
            } else {
                collectionFragment.showNoRecipesInCollection(true, getCollectionName(), false);
            }
        }

        updateCurrentCollectionName();
        // A change of user forces all-yums to load and selects its row, then clears the flag so
        // this happens once.
        if ((collectionsAdapter != null) && (getShouldReloadDataNewUser())) { // the user has changed, so we need to force a load of their data
            Collection collection = getCollectionByKey("all-yums");
            changeToCollection(collection);

            // we select the current global collection
            this.currentCollectionPosition = collectionsAdapter.getPosition(collection);
            collectionsLayout.invalidateViews();

            setShouldReloadDataNewUser(false);

        } else if ( (collections != null) && (tempLastCollectionSize != null) &&
                    (tempLastCollectionSize != collections.size()) ) { // the collection list changed while paused, so we update the current collection

            Collection collectionElement = getCollectionByKey(getCollectionUrl());
            if (collectionElement != null) {
                changeToCollection(collectionElement);
                if (collectionsAdapter == null) {
                    createCollectionsAdapter();
                }
                this.currentCollectionPosition = collectionsAdapter.getPosition(collectionElement);
            } else { // current collection no longer exists
                this.currentCollectionPosition = 0;
                setCollectionUrl("all-yums");
                changeToCollection(getCollectionByKey("all-yums"));
            }
            collectionsLayout.invalidateViews();
        }
        // Cleared so the next comparison uses only the count recorded by the next pause.
        tempLastCollectionSize = null;
    }

    /**
     * Null or empty names leave the title unchanged. The tracking event uses the raw name, and
     * only the displayed title maps All Yums to My Yums.
     */
    private void updateCurrentCollectionName() {
        String currentCollection = getCollectionName();
        if (!TextUtils.isEmpty(currentCollection)) {
            actionBarText.setVisibility(View.VISIBLE);

            DDETracking.handleViewEvent(getApplicationContext(), DDETracking.generateYumsCurrentUrl(currentCollection));

            if (currentCollection.equals(ALL_YUMS_COLLECTION_NAME)) {
                currentCollection = MY_YUMS_TITLE;
            }
            actionBarText.setText(currentCollection);
        }
    }

    /**
     * The fragment's value wins, and the base class's copy is used only while the fragment has
     * none; setCollectionName writes both so they agree.
     */
    @Override
    public String getCollectionName() {
        String retVal = collectionFragment.getCollectionName();
        if (retVal == null) { // if the fragment has no collection name
            retVal = super.getCollectionName(); // we return the value from BaseYumActivity
        }

        return retVal;
    }

    @Override
    public void setCollectionName(String collectionName) {
        collectionFragment.setCollectionName(collectionName);
        super.setCollectionName(collectionName);
    }

    /**
     * Same lookup as getCollectionName: the fragment first, then the base class, with
     * setCollectionUrl keeping both copies in step.
     */
    @Override
    public String getCollectionUrl() {
        String retVal = collectionFragment.getCollectionUrl();
        if (retVal == null) { // if the fragment has no collection URL
            retVal = super.getCollectionUrl(); // we return the value from BaseYumActivity
        }

        return retVal;
    }

    @Override
    public void setCollectionUrl(String collectionUrl) {
        collectionFragment.setCollectionUrl(collectionUrl);
        super.setCollectionUrl(collectionUrl);
    }

    public void showDarkenBackground(View v) {
        showOverlay(true, v);
    }

    public void hideDarkenBackground() {
        showOverlay(false, null);
    }

    /**
     * Needs both a queued recipe id and a current collection; without them the pending state is
     * kept for a later try. The recipe is deleted only from the temporary collection recipes
     * table, and then the grid is refreshed.
     */
    public void deleteRecipeFromCollection() {
        if ( (recipeIdToDelete != null) && (currentCollection != null) ) {
            Context context = getApplicationContext();
            AppDataSource dataSource = AppDataSource.getInstance(context);
            dataSource.deleteRecipe(recipeIdToDelete, currentCollection.getUrlName(), "temporary_collection_recipes");
            if (currentCollection.getTotalCount() == 0) {
                collectionFragment.showNoRecipesInCollection(true, currentCollection.getName(), false);
            }

            deleteRecipeAfterDrawerClose = false;
            recipeIdToDelete = null;
            getCollectionFragment().refreshGridviewAdapter();
        }
    }

    /**
     * After tracking, opens the recipe screen for a result and passes the recipe's position, the
     * collection total, URL, etag and pagination offset with it.
     */
    @Override
    public boolean changeToRecipe(Recipe recipe, TrackingData trackingData, View imageViewForAnimation, int currentSelectedPosition, int adFreeCurrentSelectedPosition) {
        super.changeToRecipe(recipe, trackingData, imageViewForAnimation, currentSelectedPosition, adFreeCurrentSelectedPosition);

        //Analytics/Tracking code START
        RecipeViewEvent recipeViewEvt = new RecipeViewEvent(AnalyticsConstants.ViewType.MY_YUMS);
        recipeViewEvt.setRecipeName(recipe.getName());
        Analytics.trackEvent(recipeViewEvt);

        String currentRecipeUrl = DDETracking.generateRecipeCurrentUrl(recipe.getId(), recipe.getItemType());
        DDETracking.handleOpenRecipe(getApplicationContext(), currentRecipeUrl, recipe.isPromoted());
        //Analytics/Tracking code END

        navigatedToRecipe = true;

        Intent intent = new Intent(this, RecipeActivity.class);
        intent.putExtra("recipe_id", recipe.getId());
        intent.putExtra("recipe_position", currentSelectedPosition);
        intent.putExtra("recipe_source", RecipeActivity.RECIPE_SOURCE_COLLECTIONS);
        intent.putExtra("recipe__source_total_count", currentCollection.getTotalCount().intValue());
        intent.putExtra("collection_url", this.getCollectionUrl());
        intent.putExtra("collection_etag", (currentCollection != null) ? (currentCollection.getEtag()) : (null)); // we send the etag to the recipe view
        intent.putExtra("collection_recipe_offset", collectionFragment.collectionRecipesOffset); // we send the pagination offset to the recipe view
        startActivityForResult(intent, ActivityRequestCodes.RECIPE_DETAILS);

        return true;
    }

    /**
     * Going back online reloads the current collection, which fetches its recipes again.
     */
    @Override
    public void onNetworkStateChanged(boolean connected) {
        super.onNetworkStateChanged(connected);
        if (connected) {
            changeToCollection(currentCollection); // reload the current collection now that we are online
        }
    }

    /**
     * The app index view is stopped before the base class stops.
     */
    @Override
    public void onStop() {
        appIndexApiViewStop();
        super.onStop();
    }

    /**
     * A fully opened drawer scrolls its card into view. A closed drawer applies any queued delete
     * first and then removes the darkened overlay.
     */
    private CustomCursorGridViewWithCollectionAdapter.OnDrawerOpenCloseListener onDrawerOpenCloseListener = new CustomCursorGridViewWithCollectionAdapter.OnDrawerOpenCloseListener() {
        @Override
        public void onDrawerFullyOpen(GridItemView viewWithOpenDrawer) {
            smoothScrollRecipeCardIfNecessary(viewWithOpenDrawer);
        }

        @Override
        public void onDrawerClose(GridItemView viewWithClosedDrawer) {
            if (deleteRecipeAfterDrawerClose) {
                deleteRecipeFromCollection();
            }
            hideDarkenBackground();
        }
    };


    // Methods for handling Firebase App Index API's start and stop actions

    private void appIndexApiViewStart(String title, String url) {
        // Starts a view only when none is active; onReceiveResult stops the previous one first so
        // a new title and URL take over.
        if (!appIndexApiViewed) {
            startAppIndexViewAction(title, url);
            appIndexApiViewed = true;
        }
    }

    /**
     * Clears the flag before stopping, so a repeated call does nothing.
     */
    private void appIndexApiViewStop() {
        if (appIndexApiViewed) {
            appIndexApiViewed = false;
            stopAppIndexViewAction();
        }
    }

}
