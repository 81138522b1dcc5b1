/*
 * Shows the recipes of one collection: cached recipes are read from the local store as a cursor,
 * further pages of 18 are requested through RequestIntentService, and results reach the UI through
 * LiveData events and data-binding observables. Paging results and a one-off recipe search for
 * empty collections come back through receivers built in initReceivers, while results of other
 * collection requests arrive in onReceiveResult. changeToCollection resets paging and discovery
 * state, clears temporary collection data and either starts the first page request or publishes
 * event code 4. Most result paths dereference currentCollection, so it must be set through
 * setCurrentCollection or changeToCollection before such results arrive. Lifecycle hooks set the
 * grid column count on create and keep a local broadcast receiver registered between resume and
 * pause.
 */
package com.ixlevex.android.feature.yums.viewmodel;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.data.feature.yumrecipes.datastore.YumCollectionRecipesLocalStore;
import com.ixlevex.android.feature.yums.fragments.CollectionRecipesFragment;
import com.ixlevex.android.feature.yums.model.CollectionEventModel;
import com.ixlevex.android.feature.yums.model.CollectionRecipeCursorEvent;
import com.ixlevex.android.model.Collection;
import com.ixlevex.android.networking.SearchApiRequest;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.util.StringUtils;

/**
 * As a RequestResultReceiver.Receiver, its onReceiveResult handles any results routed to this
 * instance; as a LifecycleObserver, the annotated methods run only once it has been added as an
 * observer of a lifecycle.
 */
public class CollectionRecipesViewModel extends AndroidViewModel implements RequestResultReceiver.Receiver, LifecycleObserver {
    private static final String TAG = CollectionRecipesFragment.class.getSimpleName();

    /**
     * Set only through updateAnimation, so it stays in step with startedFetchingRecipes.
     */
    public final ObservableBoolean shouldAnimate = new ObservableBoolean(false);
    public final ObservableBoolean shouldShowDiscoverRecipes = new ObservableBoolean(true);
    /**
     * Starts true, so a first call to showNoRecipesInCollection(true, ...) returns early; the
     * empty-state and discovery logic runs only when this flag actually changes.
     */
    public final ObservableBoolean shouldDisplayNoRecipeInCollection = new ObservableBoolean(true);

    /**
     * Built once in initReceivers and passed to every page request, so all page results share one
     * callback.
     */
    private RequestResultReceiver retrieveCollectionRecipes;

    /**
     * Username remembered from the last fetchCollectionRecipes call and reused by paging and
     * changeToCollection.
     */
    private String usernameOfCollection;
    private int collectionRecipesTotalCount;
    /**
     * Number of recipes already cached for this collection, used as the offset of the next page
     * request.
     */
    private int collectionRecipesOffset;
    /**
     * Set true by updateAnimation(true) and cleared when a result callback finishes.
     */
    private boolean startedFetchingRecipes;
    private String collectionUrl;

    /**
     * Set once a discovery search succeeds, which stops showNoRecipesInCollection from starting
     * another search until resetDiscoveryState runs.
     */
    private boolean recipesDiscoveryDone = false;
    /**
     * Each search records the value current when it starts; results are dropped if it has changed
     * since, e.g. a search started at 3 is ignored after a collection switch raises it to 4.
     */
    private int discoveryGeneration = 0;
    private RequestResultReceiver.Receiver searchResultsListener;

    /**
     * Result count of the discovery search; above zero it switches the add button to a search
     * action and the discover text to the results message.
     */
    private int discoveredRecipesCount = 0;
    /**
     * Copied from each page result for the current collection; false means the server has no
     * further pages.
     */
    private boolean resultsStillAvailable = true;
    // guards against requesting the next page while a page request is still running
    private boolean triggerRequestNewPage = true;

    private YumCollectionRecipesLocalStore yumCollectionRecipesLocalStore;
    private AppStateProvider appStateProvider;

    /**
     * Set to VISIBLE when a discovery search returns results.
     */
    public final ObservableInt discoverRecipesTextVisibility = new ObservableInt(View.VISIBLE);
    /**
     * Single event channel to the UI; each CollectionEventModel carries an integer code plus
     * optional extras and flags.
     */
    public final MutableLiveData<CollectionEventModel> liveEvent = new MutableLiveData<>();
    /**
     * Carries the recipes cursor together with the offset it represents.
     */
    public final MutableLiveData<CollectionRecipeCursorEvent> updateGridList = new MutableLiveData<>();
    public final MutableLiveData<String> collectionName = new MutableLiveData<>();

    public final ObservableInt numColumns = new ObservableInt();
    public final ObservableField<String> discoverRecipesText = new ObservableField<>();

    /**
     * Recipe id waiting to be removed; stored on a successful typeResult 12 result, cleared by
     * some 11 and 14 results, and consumed by deleteRecipeFromCollection.
     */
    private String recipeIdToDelete;
    private Collection currentCollection;
    /**
     * Created lazily on the first resume and reused, so the same instance is unregistered in
     * onPause.
     */
    private BroadcastReceiver scheduleRecipeChangesBroadcastReceiver;

    public CollectionRecipesViewModel(Application application, AppStateProvider appStateProvider) {
        super(application);
        // The local store comes from the app-wide repo provider instead of a constructor argument.
        yumCollectionRecipesLocalStore = IxlevexApp.getRepoProvider().provideYumCollectionRecipesLocalStore();
        this.appStateProvider = appStateProvider;
        // The receivers use new Handler(), which binds to the constructing thread's Looper, so
        // this must be built on a Looper thread such as the main thread; their results are then
        // delivered on that thread.
        initReceivers();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        setNumberColumns(appStateProvider);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Re-evaluates the empty state for a collection with a total count of 0: it is shown only
        // when the server reported no more results and nothing is cached (offset 0); otherwise it
        // is hidden.
        if (currentCollection != null && currentCollection.getTotalCount() == 0) {
            if (!resultsStillAvailable && collectionRecipesOffset == 0) {
                showNoRecipesInCollection(true, collectionName.getValue(), false);
            } else {
                showNoRecipesInCollection(false);
            }
        }

        if (scheduleRecipeChangesBroadcastReceiver == null) {
            scheduleRecipeChangesBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Each "scheduleRecipeNotification" broadcast is turned into event code 4 on
                    // liveEvent.
                    final CollectionEventModel model = new CollectionEventModel(4);
                    liveEvent.setValue(model);
                }
            };
        }

        // Registered on every resume and unregistered on every pause, so broadcasts only reach the
        // screen while it is resumed.
        LocalBroadcastManager.getInstance(getApplication()).registerReceiver(scheduleRecipeChangesBroadcastReceiver,
                new IntentFilter("scheduleRecipeNotification"));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        LocalBroadcastManager.getInstance(getApplication()).unregisterReceiver(scheduleRecipeChangesBroadcastReceiver);
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultData.getInt("typeResult") == 11) {
            if (resultData.getInt("status") == 0) {
                String url = resultData.getString("collection_url");
                //update collection model to update recipe count
                if (AppDataSource.getInstance(getApplication()).getCollectionByUrl(currentCollection.getUrlName()) != null) {
                    currentCollection = AppDataSource.getInstance(getApplication()).getCollectionByUrl(currentCollection.getUrlName());
                }

                if (url != null) {
                    final CollectionEventModel model = new CollectionEventModel(2);
                    model.extra = resultData;
                    // Example: viewing collectionUrl "all-yums" and a result for "all-yums" gives
                    // shouldDeleteRecipeAfterDrawerClose true and shouldUpdatePosition false;
                    // viewing "soups" with a result for "soups" sets both true.
                    model.shouldDeleteRecipeAfterDrawerClose = url.equals("all-yums") || url.equals(collectionUrl);
                    model.shouldUpdatePosition = url.equalsIgnoreCase(currentCollection.getUrlName()) && !collectionUrl.equals("all-yums");
                    model.collection = currentCollection;
                    liveEvent.setValue(model);

                    // Clears the pending deletion when the result concerns the collection on
                    // screen or the screen shows "all-yums".
                    if (collectionUrl.equals("all-yums") || url.equals(collectionUrl)) { // remove recipe from deleteList
                        recipeIdToDelete = null;
                    }
                }
            } else {//failure
                final CollectionEventModel model = new CollectionEventModel(1);
                model.extra = resultData;
                liveEvent.setValue(model);
            }
        } else if (resultData.getInt("typeResult") == 12) {
            if (resultData.getInt("status") == 0) {
                String url = resultData.getString("collection_url");
                //update collection model to update recipe count
                if (AppDataSource.getInstance(getApplication()).getCollectionByUrl(currentCollection.getUrlName()) != null) {
                    currentCollection = AppDataSource.getInstance(getApplication()).getCollectionByUrl(currentCollection.getUrlName());
                }

                if (url != null) { //update recipe in list
                    final CollectionEventModel model = new CollectionEventModel(2);
                    model.extra = resultData;
                    model.shouldDeleteRecipeAfterDrawerClose = url.equals("all-yums") || url.equals(collectionUrl);
                    model.shouldUpdatePosition = url.equalsIgnoreCase(currentCollection.getUrlName()) && !collectionUrl.equals("all-yums");
                    model.collection = currentCollection;
                    // The recipe id is stored before the event is published because setValue
                    // notifies active observers synchronously, so observers already see the
                    // pending deletion.
                    if(url.equals("all-yums") || url.equals(collectionUrl)){ // add recipe to deleteList
                        recipeIdToDelete = resultData.getString("recipe_id");
                    }

                    liveEvent.setValue(model);
                }
            } else {
                final CollectionEventModel model = new CollectionEventModel(1);
                model.extra = resultData;
                liveEvent.setValue(model);
            }
        } else if (resultData.getInt("typeResult") == 8) {
            if (resultData.getInt("status") == 0) {
                //just update the list
                final CollectionEventModel model = new CollectionEventModel(2);
                model.extra = resultData;
                liveEvent.setValue(model);
            } else {
                final CollectionEventModel model = new CollectionEventModel(1);
                model.extra = resultData;
                liveEvent.setValue(model);
            }
        } else if (resultData.getInt("typeResult") == 13) {
            if (resultData.getInt("status") == 0) {
                // typeResult 13 returns the new collection url in "actualresult", which replaces
                // collectionUrl.
                setCollectionUrl(resultData.getString("actualresult"));
                //update list name
                String oldUrlName = currentCollection.getUrlName();
                // The collection is looked up again under the new url and its name is pushed to
                // collectionName.
                currentCollection = AppDataSource.getInstance(getApplication().getApplicationContext()).getCollectionByUrl(collectionUrl);
                setCollectionName(currentCollection.getName());
                AppDataSource.getInstance(getApplication().getApplicationContext()).updateCollectionName(oldUrlName, currentCollection.getName(), currentCollection.getUrlName());

                final CollectionEventModel model = new CollectionEventModel(2);
                model.extra = resultData;
                liveEvent.setValue(model);
            } else { //failure
                final CollectionEventModel model = new CollectionEventModel(1);
                model.extra = resultData;
                liveEvent.setValue(model);
            }
        } else if (resultData.getInt("typeResult") == 14) {
            if (resultData.getInt("status") == 0) {
                final CollectionEventModel model = new CollectionEventModel(2);
                model.extra = resultData;
                liveEvent.setValue(model);
                // remove/cancel recipe delete
                if (currentCollection.getUrlName().equals("all-yums")) {
                    recipeIdToDelete = null;
                }
            } else { //failure
                final CollectionEventModel model = new CollectionEventModel(1);
                model.extra = resultData;
                liveEvent.setValue(model);
            }
        }
        // Runs after every branch, including unknown typeResult values.
        startedFetchingRecipes = false;
    }

    public void onAddButtonClick() {
        Bundle bundle = new Bundle();
        bundle.putString("collection_name", collectionName.getValue());
        // Event code 3 carries the collection name; the action is ACTION_SEARCH when discovery
        // found recipes and an empty string otherwise.
        final CollectionEventModel model = new CollectionEventModel(3);
        model.extra = bundle;
        if (discoveredRecipesCount > 0) { // call discover recipes search
            model.action = Intent.ACTION_SEARCH;
        } else {
            model.action = "";
        }
        liveEvent.setValue(model);
    }

    public void isScrollCompleted(boolean startProgressDialog) {
        // A new page is requested only when these all hold: the first page is already cached
        // (offset above zero), no page request is pending, and the server reported more results.
        // Clearing triggerRequestNewPage when a request is sent blocks repeat requests until a
        // matching collection result sets it again.
        if (collectionRecipesOffset > 0 && triggerRequestNewPage && resultsStillAvailable) {
            // With startProgressDialog true the guard is cleared until a page result for this
            // collection sets it again; with false it stays set, and fetchCollectionRecipes then
            // only records the offset and username without sending a request.
            triggerRequestNewPage = !startProgressDialog;
            fetchCollectionRecipes(usernameOfCollection, collectionRecipesOffset, startProgressDialog);
        }
    }

    public void setCollectionName(String name) {
        collectionName.setValue(name);
    }

    public void setCollectionUrl(String collectionUrl) {
        this.collectionUrl = collectionUrl;
    }

    public void clearCollections() {
        // Removes all temporary collection recipe pages and ingredients through AppDataSource.
        emptyTemporaryCollectionData();
    }

    /**
     * Offset and username are stored even when no request is sent; the request goes out only when
     * updateProgressBar is true, asking for 18 recipes at the offset with the current collection's
     * etag, or null without a collection.
     */
    public void fetchCollectionRecipes(String username, int offset, boolean updateProgressBar) {

        this.collectionRecipesOffset = offset;
        this.usernameOfCollection = username;
        if (updateProgressBar) {
            updateAnimation(true);

            RequestIntentService.startActionFetchCollectionRecipes(
                    getApplication(),
                    retrieveCollectionRecipes,
                    username, collectionUrl, (currentCollection != null) ? currentCollection.getEtag() : null,
                    false, offset, 18);
        }
    }

    /**
     * The startedFetchingRecipes parameter shadows the field; the caller supplies the value. The
     * cursor count becomes the paging offset, so the next page starts after the cached rows.
     */
    public void getCursorAllRecipesInCollection(boolean startedFetchingRecipes, int recipeCount, boolean shouldStartProgress,
                                                boolean isCollectionChanged, boolean isTemporary) {

        Cursor cursor = yumCollectionRecipesLocalStore.getCursorAllRecipesInCollection(collectionUrl, isTemporary);
        collectionRecipesOffset = cursor.getCount(); //get offset

        // nothing cached yet but the collection has recipes, so fetch them from the API
        if (recipeCount > 0 && !startedFetchingRecipes && collectionRecipesOffset == 0) {
            updateGridList.setValue(new CollectionRecipeCursorEvent(cursor, 0));
            fetchCollectionRecipes(usernameOfCollection, collectionRecipesOffset, shouldStartProgress);
        } else {
            // An empty cursor shows the empty state unless the call comes from a collection
            // change.
            if (cursor.getCount() == 0) {
                showNoRecipesInCollection(true, collectionName.getValue(), isCollectionChanged);
            } else {
                // reset values because there is data to be displayed to the user
                showNoRecipesInCollection(false);
            }
            updateGridList.setValue(new CollectionRecipeCursorEvent(cursor, collectionRecipesOffset));
        }
    }

    /**
     * Keeps the spinner flag and startedFetchingRecipes equal.
     */
    private void updateAnimation(boolean value) {
        shouldAnimate.set(value);
        startedFetchingRecipes = value;
    }

    private void emptyTemporaryCollectionData() {
        AppDataSource.getInstance(getApplication()).cleanupAllTemporaryCollectionRecipesPagesAndIngredients();
    }

    public void setCurrentCollection(Collection collection) {
        currentCollection = collection;
    }

    public void deleteRecipeFromCollection() {
        // Deletes from the temporary collection recipes table under the current collection's url,
        // then clears the id so it is deleted once.
        if (recipeIdToDelete != null && currentCollection != null) {
            AppDataSource.getInstance(getApplication()).deleteRecipe(recipeIdToDelete,
                    currentCollection.getUrlName(), "temporary_collection_recipes");
            recipeIdToDelete = null;
        }
    }

    /**
     * With an empty name only the visibility flag changes; the discovery and text steps below are
     * skipped.
     */
    public void showNoRecipesInCollection(boolean shouldShow) {
        showNoRecipesInCollection(shouldShow, "", false);
    }

    public void showNoRecipesInCollection(boolean shouldShow, String name, boolean isCollectionChanged) {
        // During a collection change neither the flag nor the text is touched.
        if (isCollectionChanged) return; // change of collection skip updates
        if (shouldDisplayNoRecipeInCollection.get() == shouldShow) {
            return;
        }

        shouldDisplayNoRecipeInCollection.set(shouldShow);
        // Without a name there is nothing to search for or show in the text.
        if (TextUtils.isEmpty(name)) {
            return;
        }

        shouldShowDiscoverRecipes.set(true);

        // A discovery search starts only when nothing was discovered yet, no search has succeeded,
        // the name is not blank and the collection's total count is 0; otherwise the name is just
        // stored.
        if (discoveredRecipesCount == 0 || TextUtils.getTrimmedLength(name) == 0) {
            if (!recipesDiscoveryDone && TextUtils.getTrimmedLength(name) > 0) {
                collectionName.setValue(name);
                if (currentCollection != null && currentCollection.getTotalCount() == 0) {
                    runRecipesDiscovery(name);
                }
            }
        } else {
            collectionName.setValue(name);
        }

        // Refreshes the discover text from the discovery state set above.
        updateDiscoverRecipesView();
    }

    private void runRecipesDiscovery(String name) {
        AppDataSource appDataSource = AppDataSource.getInstance(getApplication().getApplicationContext());
        // Earlier temporary search results and their ingredients are deleted before the new search
        // fills them.
        appDataSource.deleteAllContent("temporary_search_results");
        appDataSource.deleteAllContent("temporary_search_results_ingredients");
        SearchApiRequest.Builder searchRequestBuilder = new SearchApiRequest.Builder(
                getApplication().getApplicationContext(),
                name,
                false,
                0,
                1);

        // Captured so the callback below can tell whether a reset happened while the search ran.
        final int generation = discoveryGeneration;
        RequestResultReceiver searchReceiver = new RequestResultReceiver(new Handler());
        searchReceiver.setReceiver((resultCode, resultData) -> {
            // Results from a superseded generation are dropped instead of reaching
            // searchResultsListener.
            if (generation == discoveryGeneration) {
                searchResultsListener.onReceiveResult(resultCode, resultData);
            }
        });
        RequestIntentService.startActionFetchSearchResults(getApplication().getApplicationContext(),
                searchRequestBuilder,
                searchReceiver);
    }

    private void updateDiscoverRecipesView() {
        if (shouldShowDiscoverRecipes.get()) {
            // Example: discoveredRecipesCount 0 shows add_to_this_collection; a count of 40 for
            // "soups" shows discover_recipes_results with the formatted count and "SOUPS".
            if (discoveredRecipesCount == 0 || TextUtils.getTrimmedLength(collectionName.getValue()) == 0) {
                discoverRecipesText.set(getApplication().getApplicationContext().getResources().getString(R.string.add_to_this_collection));
            } else {
                String totalRecipesCount = StringUtils.getFormatedTotalSearchCount(discoveredRecipesCount);
                discoverRecipesText.set(getApplication().getApplicationContext().getResources().getString(R.string.discover_recipes_results,
                        totalRecipesCount,
                        collectionName.getValue().toUpperCase()));
            }
        }
    }

    public void changeToCollection (Collection collection, boolean shouldStartProgressDialog) {
        currentCollection = collection;
        DDETracking.handleViewEvent(getApplication(), DDETracking.generateYumsCurrentUrl(currentCollection.getName()));
        setCollectionName(currentCollection.getName());
        setCollectionUrl(currentCollection.getUrlName());
        // Temporary data of the previous collection is removed before the new one is loaded.
        emptyTemporaryCollectionData();
        resetDiscoveryState();
        // resetDiscoveryState sets collectionName to null, so name and url are set again
        // afterwards.
        setCollectionName(currentCollection.getName());
        setCollectionUrl(currentCollection.getUrlName());
        // Event code 5 is published after the name is restored, so observers read the new
        // collection's name.
        liveEvent.setValue(new CollectionEventModel(5));

        startedFetchingRecipes = false;
        collectionRecipesOffset = 0;
        // Setting the flag to false lets a later showNoRecipesInCollection(true, ...) pass its
        // equality check and run discovery for the new collection.
        showNoRecipesInCollection(false);
        setRecipesCount(collection.getTotalCount());

        if (shouldStartProgressDialog) {
            // Uses the username stored by the last fetchCollectionRecipes call, starting at offset
            // 0.
            fetchCollectionRecipes(usernameOfCollection, collectionRecipesOffset, shouldStartProgressDialog);
        } else {
            liveEvent.setValue(new CollectionEventModel(4));
        }
    }

    private void resetDiscoveryState() {
        resultsStillAvailable = true;
        recipesDiscoveryDone = false;
        // Incrementing the generation makes results of any search still running for the old
        // collection be ignored.
        discoveryGeneration++;
        discoveredRecipesCount = 0;
        // A null name makes the empty-state text fall back to the add message until a name is set.
        collectionName.setValue(null);
    }

    private void setRecipesCount(int count) {
        collectionRecipesTotalCount = count;
    }

    private void initReceivers() {
        retrieveCollectionRecipes = new RequestResultReceiver(new Handler());
        retrieveCollectionRecipes.setReceiver((resultCode, resultData) -> {
            // Only typeResult 9 page results are handled; a result counts as belonging to another
            // collection when its url, or the current collection, is missing or the urls differ.
            if (resultData.getInt("typeResult") == 9) {
                String urlName = resultData.getString("collection_url", null);
                boolean differentCollection = true;
                if (urlName != null && currentCollection != null && urlName.compareTo(currentCollection.getUrlName()) == 0) {
                    differentCollection = false;
                }

                if (resultData.getInt("status") == 0 && !differentCollection) {
                    // On success the current collection takes the server's name, etag and result
                    // count, and the count is also added to the bundle as "CollectionCount".
                    resultsStillAvailable = resultData.getBoolean("resultsStillAvailable");
                    int fetchedRecipesCount = resultData.getInt("resultCount");//the api value
                    currentCollection.setName(resultData.getString("collection_name"));
                    currentCollection.setEtag(resultData.getString("collection_etag"));
                    currentCollection.setTotalCount(fetchedRecipesCount);
                    setRecipesCount(fetchedRecipesCount);
                    final CollectionEventModel model = new CollectionEventModel(2);
                    model.collection = currentCollection;
                    resultData.putInt("CollectionCount", fetchedRecipesCount);
                    model.extra = resultData;
                    // No results and no further pages shows the empty state; zero results with
                    // more pages pending hides it.
                    if (!resultsStillAvailable && fetchedRecipesCount == 0) {//no recipes in this list
                        showNoRecipesInCollection(true, collectionName.getValue(), false);
                    } else if (fetchedRecipesCount == 0) {
                        showNoRecipesInCollection(false);
                    }
                    liveEvent.setValue(model);
                } else if (resultData.getInt("status") == 1 && !differentCollection) {
                    final CollectionEventModel model = new CollectionEventModel(1);
                    model.extra = resultData;
                    liveEvent.setValue(model);
                }
                // The spinner stops for any page result, including ones for another collection.
                updateAnimation(false);
                if (differentCollection) { //the result belongs to another collection
                    // Results for another collection only ask for an adapter refresh when more
                    // pages exist; the early return leaves triggerRequestNewPage unset.
                    if (resultData.getBoolean("resultsStillAvailable", false)) {
                        final CollectionEventModel model = new CollectionEventModel(2);
                        model.extra = resultData;
                        model.shouldRefreshAdapter = true;
                        liveEvent.setValue(model);
                    }
                    return;
                }
                // Re-enables paging after a result for the current collection, including an error
                // status.
                triggerRequestNewPage = true;
            }
            startedFetchingRecipes = false;
        });

        searchResultsListener = (resultCode, resultData) -> {
            // Handles only typeResult 3 search results; success marks discovery done even with a
            // count of 0, so no repeat search runs in this generation.
            if (resultData.getInt("typeResult") == 3) {
                if (resultData.getInt("status") == 0) {
                    recipesDiscoveryDone = true;
                    discoveredRecipesCount = resultData.getInt("resultCount");
                    if (collectionName != null && discoveredRecipesCount > 0) {
                        String totalRecipesCount = StringUtils.getFormatedTotalSearchCount(discoveredRecipesCount);
                        String text = getApplication().getApplicationContext().getResources().getString(
                                R.string.discover_recipes_results,
                                totalRecipesCount,
                                collectionName.getValue().toUpperCase());
                        discoverRecipesText.set(text);
                        discoverRecipesTextVisibility.set(View.VISIBLE);
                    }
                } else if (resultData.getInt("status") == 1) {
                    final CollectionEventModel model = new CollectionEventModel(1);
                    model.extra = resultData;
                    liveEvent.setValue(model);
                }
            }
        };
    }

    private void setNumberColumns(AppStateProvider stateProvider) {
        int size = 1;
        // Example: a landscape big tablet gets 2 + 1 = 3 columns, a portrait big tablet 1 + 1 = 2,
        // a phone 1.
        if (stateProvider.isTablet() && stateProvider.isLandscape()) {
            size = 2;
        }

        if (stateProvider.isBigTablet()) {
            size++;
        }

        numColumns.set(size);
    }

    public void closeDrawer() {
        // Event code 6 asks observers to close the drawer.
        final CollectionEventModel model = new CollectionEventModel(6);
        liveEvent.setValue(model);
    }
}
