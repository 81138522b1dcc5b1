/*
 * Shows the recipes of one collection: a network page fetch through recipeRepo is followed by a
 * read of the local store through collectionRepo, which publishes a Cursor on liveCursor and the
 * collection on currentCollection. When the collection has a name but no recipes, a search by that
 * name offers recipes to discover. Lifecycle callbacks drive it in order: ON_CREATE loads the
 * stored sort option, ON_RESUME registers the network listener and broadcast receiver and
 * refreshes, and ON_PAUSE unregisters the receiver. Results of background requests arrive in
 * onReceiveResult and, like fetch errors and UI actions, become CollectionEventModel values on
 * liveEvent. Two disposables keep a second network fetch or local read from starting while one is
 * in flight.
 */
package com.ixlevex.android.feature.profile.model;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.FacebookSdk;
import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.CollectionRepo;
import com.ixlevex.android.data.RecipeRepo;
import com.ixlevex.android.data.SearchRepo;
import com.ixlevex.android.data.SyncAccountUseCase;
import com.ixlevex.android.data.feature.collection.model.CollectionRecipesSortEnum;
import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto;
import com.ixlevex.android.data.feature.recipe.model.CollectionRecipes;
import com.ixlevex.android.data.feature.search.model.SearchRecipes;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.feature.profile.model.event.CollectionEventModel;
import com.ixlevex.android.feature.profile.model.mapper.MapCollectionRecipeSortOptionToVM;
import com.ixlevex.android.networking.NetworkConnectionMonitor;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.util.StringUtils;
import com.ixlevex.android.view.listener.OnPaginationScrollListener;
import com.ixlevex.android.view.listener.PaginationScrollListener;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Pair;

public class CollectionRecipesViewModel extends AndroidViewModel
        implements RequestResultReceiver.Receiver,
        LifecycleObserver,
        NetworkConnectionMonitor.NetworkStateListener,
        OnPaginationScrollListener {

    private static final String TAG = CollectionRecipesViewModel.class.getSimpleName();
    private final SearchRepo searchRepo;
    private final RecipeRepo recipeRepo;
    private final SyncAccountUseCase syncAccountUseCase;
    /**
     * Starts true so the spinner shows until the first local read, fetch error, discovery error or
     * empty state turns it off.
     */
    public final ObservableBoolean showLoading = new ObservableBoolean(true);
    public final ObservableBoolean shouldShowDiscoverRecipes = new ObservableBoolean(true);
    public final ObservableBoolean showEmptyMessage = new ObservableBoolean(false);
    /**
     * Mirrors the network state (true while offline) and gates showSortOptions.
     */
    final public ObservableBoolean shouldDisableSortAction = new ObservableBoolean(false);
    public final SingleLiveEvent displayBottomSheet;
    private final CollectionRepo collectionRepo;
    public final ObservableField<String> sortOptionValue;
    public final MutableLiveData<CollectionEventModel> liveEvent;
    public final MutableLiveData<CollectionDto> currentCollection;
    public final SingleLiveEvent discoverMoreEvent;
    public final MutableLiveData<Cursor> liveCursor;
    public final ObservableInt numColumns;
    public final ObservableField<String> discoverRecipesText;
    public String collectionName;
    /**
     * Set from the server count on fetch success and then from the local collection; together with
     * a non-empty collectionName, zero selects the empty state.
     */
    public int totalCount;
    public boolean isSortSupported;
    private CollectionRecipesSortEnum currentSortOption;
    /**
     * Result count of the last discovery search; while it is zero, handleEmptyCollection runs the
     * search again.
     */
    public int discoveredRecipesCount = 0;
    /**
     * Guards refreshData: a new local read starts only when there is none or the previous one
     * reports disposed.
     */
    private Disposable disposable;
    /**
     * Guards fetchCollectionRecipes the same way for network page fetches.
     */
    private Disposable collectionFetchDisposable;
    public boolean loadCustomCollectionRecipes = false;
    private BroadcastReceiver scheduleRecipeChangesBroadcastReceiver;
    public boolean externalCollectionRecipes = false;
    public boolean isDiscoverRecipeEnabled = false;
    public String usernameOfCollection;
    public String currentCollectionUrl;
    /**
     * Set only by a successful delete result (typeResult 12) that touches the shown collection or
     * "all-yums", and consumed once by deleteRecipeFromCollection.
     */
    private String recipeIdToDelete;

    /**
     * collectionUrl must not be null, because refreshCollectionRecipes, fetchCollectionRecipes and
     * refreshData call isEmpty on it.
     */
    public CollectionRecipesViewModel(Application application,
                                      SearchRepo searchRepo,
                                      RecipeRepo recipeRepo,
                                      SyncAccountUseCase syncAccountUseCase,
                                      CollectionRepo collectionRepo,
                                      String collectionUrl,
                                      String username,
                                      boolean isSortSupported) {
        super(application);
        this.usernameOfCollection = username;
        this.currentCollectionUrl = collectionUrl;
        this.searchRepo = searchRepo;
        this.recipeRepo = recipeRepo;
        this.syncAccountUseCase = syncAccountUseCase;
        this.collectionRepo = collectionRepo;
        displayBottomSheet = new SingleLiveEvent();
        sortOptionValue = new ObservableField<>();
        liveEvent = new MutableLiveData<>();
        currentCollection = new MutableLiveData<>();
        // Seeded with an empty CollectionDto so onReceiveResult reads a non-null value before the
        // first load completes.
        currentCollection.setValue(new CollectionDto());
        discoverMoreEvent = new SingleLiveEvent();
        liveCursor = new MutableLiveData<>();
        numColumns = new ObservableInt();
        discoverRecipesText = new ObservableField<>();
        // Turns each "scheduleRecipeNotification" local broadcast into a type 3 event; it is
        // registered on resume and unregistered on pause, so it only hears broadcasts while the
        // screen is resumed.
        scheduleRecipeChangesBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                YLog.debug(TAG, "scheduleRecipeChangesBroadcastReceiver: onReceive");
                // event type 3: scheduled recipe notification changed
                CollectionEventModel eventModel = new CollectionEventModel(3);
                liveEvent.setValue(eventModel);
            }
        };
        this.isSortSupported = isSortSupported;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        YLog.debug(TAG, "init");
        // Must run before any fetch, since fetchCollectionRecipes calls getApiSortOption on this
        // field; ON_CREATE precedes the ON_RESUME refresh.
        currentSortOption = recipeRepo.retrieveCollectionRecipesSortOption();
        // Hands the loaded option and this view model to the mapper so the shown sort state
        // matches it.
        new MapCollectionRecipeSortOptionToVM(getApplication()).map(currentSortOption, this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        NetworkConnectionMonitor monitor = NetworkConnectionMonitor.getInstance(FacebookSdk.getApplicationContext());
        monitor.addNetworkStateListener(this);
        LocalBroadcastManager.getInstance(getApplication()).registerReceiver(scheduleRecipeChangesBroadcastReceiver, new IntentFilter("scheduleRecipeNotification"));
    }

    /**
     * Switching collections always restarts paging at offset 0.
     */
    public void setCollectionUrl(String selectedUrl) {
        YLog.debug(TAG, "setCollectionUrl: " + selectedUrl);
        currentCollectionUrl = selectedUrl;
        refreshCollectionRecipes();
    }

    public void refreshCollectionRecipes() {
        YLog.debug(TAG, "refreshCollectionRecipes: " + currentCollectionUrl);
        // With no URL there is nothing to fetch, so only the empty-state check runs, using the
        // current name and count.
        if (currentCollectionUrl.isEmpty()) {
            handleEmptyCollection();
        } else {
            fetchCollectionRecipes(0);
        }
    }

    /**
     * offset counts recipes already loaded. For example, onLoadMore with 48 rows in the cursor
     * asks for offset 48 and gets rows 49 to 72. A call made while a fetch is still running is
     * dropped, not queued.
     */
    private void fetchCollectionRecipes(int offset) {
        YLog.debug(TAG, "fetchCollectionRecipes()");
        if (collectionFetchDisposable == null || collectionFetchDisposable.isDisposed()) {
            if (!currentCollectionUrl.isEmpty()) {
                YLog.debug(TAG, "=> fetchCollectionRecipes - offset:" + offset
                        + " user:" + usernameOfCollection
                        + " url:" + currentCollectionUrl
                        + " sortBy:" + currentSortOption.getApiSortOption());
                showLoading.set(true);
                // page size of 24 recipes
                collectionFetchDisposable = recipeRepo.fetchCollectionRecipes(
                        usernameOfCollection,
                        currentCollectionUrl,
                        isSortSupported ? currentSortOption : null,
                        offset,
                        24
                )
                        .subscribe(this::onCollectionFetchSuccess, this::onCollectionFetchError);
            }
        }
    }

    /**
     * A pro collection emits a type 4 event and stops, so the local store is not read and the
     * loading flag is left as it is. Otherwise the server count and name are recorded, the local
     * store is read to publish the cursor, the empty state is evaluated, and the sort preference
     * is synced.
     */
    private void onCollectionFetchSuccess(CollectionRecipes collection) {
        YLog.debug(TAG, "onCollectionFetchSuccess()");
        if (collection.getCollection().isProCollection()) {
            // event type 4: protected (pro) collection
            CollectionEventModel eventModel = new CollectionEventModel(4, collection);
            liveEvent.postValue(eventModel);
            return;
        }

        totalCount = collection.getCollection().getCollectionCount();
        YLog.debug(TAG, "recipeTotalCount " + totalCount);
        collectionName = collection.getCollection().getCollectionName();
        refreshData();
        handleEmptyCollection();
        syncAccountUseCase.syncUserSortCollectionRecipesPrefs(currentSortOption).subscribe();
    }

    private void onCollectionFetchError(Throwable throwable) {
        YLog.debug(TAG, "Collection Recipes STATUS_FAILED:");
        showLoading.set(false);
        CollectionEventModel eventModel = new CollectionEventModel(throwable);
        liveEvent.postValue(eventModel);
        // Re-applies the persisted sort option to the view model's sort display after a failed
        // fetch.
        new MapCollectionRecipeSortOptionToVM(getApplication()).map(recipeRepo.retrieveCollectionRecipesSortOption(), this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void refresh() {
        Cursor cursor = liveCursor.getValue();
        if (cursor != null && cursor.getCount() == 0) {
            fetchCollectionRecipes(0);
        } else {
            refreshData();
        }
    }

    void refreshData() {
        // Skipped while a read is in flight or when no collection URL is set; results arrive on
        // the main thread.
        if ((disposable == null || disposable.isDisposed())
                && !currentCollectionUrl.isEmpty()) {
            YLog.debug(TAG, "refreshCollectionRecipes: yup");
            disposable = collectionRepo
                    .getCollectionRecipes(usernameOfCollection,
                            currentCollectionUrl,
                            isSortSupported ? currentSortOption : null,
                            loadCustomCollectionRecipes)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onCollectionReceived, this::onRecipeDiscoveryError);
        }
    }

    /**
     * The local collection overwrites the name and count taken from the server. The cursor's row
     * count is only what has been loaded so far, for example 24 rows for a totalCount of 60 after
     * the first page.
     */
    private void onCollectionReceived(Pair<Cursor, CollectionDto> pair) {
        YLog.debug(TAG, "onCollectionReceived: " + pair.getSecond().getName());
        CollectionDto collectionDto = pair.getSecond();
        collectionName = collectionDto.getName();
        currentCollection.postValue(collectionDto);
        totalCount = collectionDto.getTotalCount().intValue();
        // Evaluated before the cursor is posted, so the empty message and discovery text follow
        // the fresh count.
        handleEmptyCollection();
        Cursor cursor = pair.getFirst();
        int recipesTotalCount = cursor.getCount();
        YLog.debug(TAG, "onCollectionReceived totalCount:" + totalCount + " recipesOffset:" + recipesTotalCount);
        liveCursor.postValue(cursor);
        showLoading.set(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        LocalBroadcastManager.getInstance(getApplication()).unregisterReceiver(scheduleRecipeChangesBroadcastReceiver);
    }

    /**
     * Add (11) and delete (12) results first re-resolve currentCollectionUrl to the stored
     * urlName, then compare it with the affected collection. shouldDeleteRecipeAfterDrawerClose
     * holds when the affected URL is "all-yums" or the shown one. shouldUpdatePosition holds when
     * the two URLs match ignoring case and the shown one is not "all-yums". For example, shown
     * "dinner" and result "dinner" gives true and true, while shown "all-yums" and result
     * "all-yums" gives true and false. Any non-zero status emits a type 1 event carrying the
     * bundle.
     */
    @Override
    public void onReceiveResult(int reqResultCode, Bundle data) {
        // typeResult: 11 add recipe to collection, 12 delete recipe, 8 add collection, 14 update recipe;
        // status 0 is success, event type 2 success, 1 failure
        if (data.getInt("typeResult") == 11) {
            if (data.getInt("status") == 0) {
                String collectionUrl = data.getString("collection_url");
                CollectionDto collectionDto = AppDataSource.getInstance(getApplication()).getCollectionByUrl(currentCollectionUrl);
                if (collectionDto != null) {
                    currentCollectionUrl = collectionDto.getUrlName();
                }
                // A successful result without a collection_url emits no event.
                if (collectionUrl != null) {
                    CollectionEventModel eventModel = new CollectionEventModel(2);
                    eventModel.extra = data;
                    eventModel.shouldDeleteRecipeAfterDrawerClose =
                            collectionUrl.equals("all-yums")
                                    || collectionUrl.equals(currentCollectionUrl);
                    eventModel.shouldUpdatePosition = collectionUrl.equalsIgnoreCase(currentCollectionUrl)
                            && !currentCollectionUrl.equals("all-yums");
                    // Add results carry the current collection, while delete results below carry
                    // the looked-up one, which may be null.
                    eventModel.collection = currentCollection.getValue();
                    liveEvent.setValue(eventModel);
                    // Unlike the delete branch, this test checks the shown URL, not the affected
                    // one, before clearing the pending delete.
                    if (currentCollectionUrl.equals("all-yums")
                            || collectionUrl.equals(currentCollectionUrl)) {
                        recipeIdToDelete = null;
                    }
                }
            } else {
                CollectionEventModel eventModel = new CollectionEventModel(1);
                eventModel.extra = data;
                liveEvent.setValue(eventModel);
            }
        } else if (data.getInt("typeResult") == 12) {
            if (data.getInt("status") == 0) {
                String collectionUrl = data.getString("collection_url");
                CollectionDto collectionDto = AppDataSource.getInstance(getApplication()).getCollectionByUrl(currentCollectionUrl);
                if (collectionDto != null) {
                    currentCollectionUrl = collectionDto.getUrlName();
                }
                if (collectionUrl != null) {
                    CollectionEventModel eventModel = new CollectionEventModel(2);
                    eventModel.extra = data;
                    eventModel.shouldDeleteRecipeAfterDrawerClose = collectionUrl.equals("all-yums")
                            || collectionUrl.equals(currentCollectionUrl);
                    eventModel.shouldUpdatePosition = collectionUrl.equalsIgnoreCase(currentCollectionUrl)
                            && !currentCollectionUrl.equals("all-yums");
                    eventModel.collection = collectionDto;
                    if (collectionUrl.equals("all-yums")
                            || collectionUrl.equals(currentCollectionUrl)) {
                        // The id is kept for deleteRecipeFromCollection, which removes the recipe
                        // from the local store later.
                        recipeIdToDelete = data.getString("recipe_id");
                    }
                    liveEvent.setValue(eventModel);
                }
            } else {
                CollectionEventModel eventModel = new CollectionEventModel(1);
                eventModel.extra = data;
                liveEvent.setValue(eventModel);
            }
        } else if (data.getInt("typeResult") == 8) {
            if (data.getInt("status") == 0) {
                String recipeId = data.getString("recipe_id");
                // When no recipe_id is present, the newly inserted collection becomes the current
                // one; the event carries it in every success case.
                CollectionDto collection = collectionRepo.getLastInsertedCollection();
                if (TextUtils.isEmpty(recipeId)) {
                    currentCollection.setValue(collection);
                }
                CollectionEventModel eventModel = new CollectionEventModel(2);
                eventModel.extra = data;
                eventModel.collection = collection;
                liveEvent.setValue(eventModel);
            } else {
                CollectionEventModel eventModel = new CollectionEventModel(1);
                eventModel.extra = data;
                liveEvent.setValue(eventModel);
            }
        } else if (data.getInt("typeResult") == 14) {
            if (data.getInt("status") == 0) {
                CollectionEventModel eventModel = new CollectionEventModel(2);
                eventModel.extra = data;
                liveEvent.setValue(eventModel);
                // A successful update clears the pending delete only while "all-yums" is shown.
                if (currentCollectionUrl.equals("all-yums")) {
                    recipeIdToDelete = null;
                }
            } else {
                CollectionEventModel eventModel = new CollectionEventModel(1);
                eventModel.extra = data;
                liveEvent.setValue(eventModel);
            }
        }
    }

    public void onAddButtonClick() {
        discoverMoreEvent.call();
    }

    /**
     * This is one-shot: the id is copied and the field cleared right away, so a second call before
     * the delete finishes does nothing. The delete runs on the io scheduler, and errors are logged
     * and turned into completion, so the refetch from offset 0 runs even when the delete fails.
     */
    public void deleteRecipeFromCollection() {
        if (recipeIdToDelete == null) {
            return;
        }
        String recipeId = recipeIdToDelete;
        Completable.fromAction(() -> AppDataSource.getInstance(getApplication())
                .deleteRecipe(recipeId, currentCollectionUrl, "temporary_collection_recipes"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((throwable) -> YLog.error(TAG, "error while removing recipe", throwable))
                .onErrorComplete()
                .subscribe(() -> refreshCollectionRecipes());
        recipeIdToDelete = null;
    }

    private void handleEmptyCollection() {
        // The empty state needs a known name and a zero count; a count of zero before the name is
        // known does not show it.
        if (!TextUtils.isEmpty(collectionName)
                && totalCount == 0) {
            YLog.debug(TAG, "showNoRecipesInCollection - show: true");
            showEmptyMessage.set(true);
            showLoading.set(false);
            shouldShowDiscoverRecipes.set(true);
            // In effect, the search runs only when no results are recorded yet and the name has
            // non-whitespace text. For example, a name of "  " passes the isEmpty test above but
            // never triggers a search.
            if (discoveredRecipesCount == 0
                    || (TextUtils.getTrimmedLength(collectionName) == 0)) {
                if (TextUtils.getTrimmedLength(collectionName) > 0) {
                    runRecipesDiscovery(collectionName);
                }
            }
            // Sets the text at once: the generic message while no results are recorded, until the
            // asynchronous search replaces it.
            updateDiscoverRecipesView();
        } else {
            YLog.debug(TAG, "showNoRecipesInCollection - show: false");
            showEmptyMessage.set(false);
        }
    }

    public void showSortOptions() {
        YLog.debug(TAG, "showSortOptions");
        // Ignored while offline, since shouldDisableSortAction tracks the connection.
        if (!shouldDisableSortAction.get()) {
            displayBottomSheet.call();
        }
    }

    @Override
    public void onNetworkStateChanged(boolean isConnected) {
        YLog.debug(TAG, "onNetworkStateChanged " + isConnected);
        shouldDisableSortAction.set(!isConnected);
    }

    private void runRecipesDiscovery(String tag) {
        YLog.debug(TAG, "runRecipesDiscovery " + tag);
        // The search term is the collection name; errors share the handler used for local read
        // failures.
        searchRepo.singleSearch(tag)
                .subscribe(this::onRecipeDiscoverySuccess, this::onRecipeDiscoveryError);
    }


    private void onRecipeDiscoverySuccess(SearchRecipes searchRecipes) {

        YLog.debug(TAG, "onRecipeDiscoverySuccess");
        // The count is stored even when it is zero, which lets handleEmptyCollection search again
        // on its next pass.
        discoveredRecipesCount = searchRecipes.resultsCount;
        if (discoveredRecipesCount > 0) {
            // The message combines the formatted count with the upper-cased collection name.
            String discoverMsg = getApplication().getApplicationContext().getResources().getString(R.string.discover_recipes_results, StringUtils.getFormatedTotalSearchCount(discoveredRecipesCount), collectionName.toUpperCase());
            discoverRecipesText.set(discoverMsg);
        } else {
            YLog.debug(TAG, "onRecipeDiscoverySuccess: no results");
        }
    }

    private void onRecipeDiscoveryError(Throwable throwable) {
        YLog.error(TAG, "onRecipeDiscoveryError: ", throwable);
        showLoading.set(false);
        liveEvent.setValue(new CollectionEventModel(throwable));
    }

    private void updateDiscoverRecipesView() {
        if (shouldShowDiscoverRecipes.get()) {
            // The generic message is shown when no results are recorded or the name is blank;
            // otherwise the count and name are shown.
            if (discoveredRecipesCount == 0
                    || (TextUtils.getTrimmedLength(collectionName) == 0)) {
                String discoverMsg = getApplication().getApplicationContext().getResources().getString(R.string.discover_recipes);
                discoverRecipesText.set(discoverMsg);
            } else {
                String recipeCount = StringUtils.getFormatedTotalSearchCount(discoveredRecipesCount);
                String discoverMsg = getApplication().getApplicationContext().getResources().getString(R.string.discover_recipes_results, recipeCount, collectionName.toUpperCase());
                discoverRecipesText.set(discoverMsg);
            }
        }
    }

    public void closeDrawer() {
        // event type 5: close drawer
        CollectionEventModel eventModel = new CollectionEventModel(5);
        liveEvent.setValue(eventModel);
    }

    public void updateCollectionRecipeSortOption(CollectionRecipesSortEnum sortOption) {
        // Ignored unless sorting is supported. Otherwise the display is updated first, then paging
        // restarts from offset 0 with the new option.
        if (isSortSupported) {
            YLog.debug(TAG, "updateCollectionRecipeSortOption: " + sortOption.getApiSortOption());
            currentSortOption = sortOption;
            new MapCollectionRecipeSortOptionToVM(getApplication()).map(currentSortOption, this);
            refreshCollectionRecipes();
        }
    }

    @Override
    public void onScroll(PaginationScrollListener.ScrollEvent scrollEvent) {
        // Any scroll closes the drawer through a type 5 event.
        closeDrawer();
    }

    @Override
    public void onLoadMore() {
        YLog.debug(TAG, "onLoadMore()");
        // The next page starts after the rows already in the cursor, or at 0 when no cursor has
        // been published.
        fetchCollectionRecipes(liveCursor.getValue() != null ? liveCursor.getValue().getCount() : 0);
    }

    public void syncCollections() {
        collectionRepo.syncCollections()
                .subscribe(() -> YLog.debug(TAG, "collections sync success"), throwable -> YLog.error(TAG, "collections sync failed: ", throwable));
    }
}
