/*
 * Drives the list screen for one recipe collection: it loads pages of recipes for a collection URL
 * and owner through the recipe repo, merges them with the inherited mapper, and exposes loading,
 * empty-state, sort and discovery state through observable fields and single-shot events. Every
 * load goes through fetchCollectionRecipes, which starts no new request while the previous fetch
 * subscription is still live. Initial load, resume, user reconnection, URL change,
 * swipe-to-refresh, sort change, paging and reloads differ only in offset and the reload and force
 * flags. On success the list is updated, the empty state is rechecked, which may start a search
 * for recipes matching the collection name, and the sort choice is synced to the account. A pro
 * collection becomes a ProCollectionException reported through the error LiveData, and owners call
 * clear to drop outstanding subscriptions.
 */
package com.ixlevex.android.feature.collection.model;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.CollectionRepo;
import com.ixlevex.android.data.FacilitationRepo;
import com.ixlevex.android.data.FeatureRepo;
import com.ixlevex.android.data.HelpBubbleRepo;
import com.ixlevex.android.data.MealPlannerRepo;
import com.ixlevex.android.data.ProSubscriptionRepo;
import com.ixlevex.android.data.RecipeListRefreshRepo;
import com.ixlevex.android.data.RecipeRepo;
import com.ixlevex.android.data.SearchRepo;
import com.ixlevex.android.data.SyncAccountUseCase;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;
import com.ixlevex.android.data.feature.collection.model.CollectionEntity;
import com.ixlevex.android.data.feature.collection.model.CollectionRecipesSortEnum;
import com.ixlevex.android.data.feature.search.model.SearchRecipes;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.feature.profile.model.mapper.MapCollectionRecipeSortOptionToVM;
import com.ixlevex.android.feature.recipeslist.RecipeListFeature;
import com.ixlevex.android.feature.recipeslist.mapper.RecipeListMappedType;
import com.ixlevex.android.feature.recipeslist.model.RecipeListViewModel;
import com.ixlevex.android.feature.recipeslist.model.YumEvent;
import com.ixlevex.android.feature.recipeslist.model.YumEventType;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.AddRemoveCollectionEvent;
import com.ixlevex.android.tracking.data.model.UnYumEvent;
import com.ixlevex.android.tracking.data.model.YumUnYumBaseEvent;
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.util.StringUtils;
import com.ixlevex.android.view.listener.OnPaginationScrollListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * ViewModel for handling the Discovery, Collection Recipe List View (existing collection of recipes)
 */
public class CollectionRecipesViewModel extends RecipeListViewModel
        implements LifecycleObserver, OnPaginationScrollListener {

    private final YLog yLog = YLog.getLogger(this);

    /**
     * Subscription of the most recent collection fetch; while it is not disposed,
     * fetchCollectionRecipes ignores new requests instead of queuing them.
     */
    private Disposable collectionFetchDisposable;
    /**
     * Holds the sort-preference sync, recipe delete and discovery search subscriptions; clear
     * empties it but leaves it usable for later additions.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Starts true so the spinner shows before the first fetch; the fetch stream sets it on
     * subscribe and clears it on finish, and the empty-state and discovery-error paths also clear
     * it.
     */
    public final ObservableBoolean showLoading = new ObservableBoolean(true);
    public final ObservableBoolean shouldShowDiscoverRecipes = new ObservableBoolean(true);
    public final ObservableBoolean showEmptyMessage = new ObservableBoolean(false);
    public final ObservableBoolean shouldDisableSortAction = new ObservableBoolean(false);

    /**
     * Sort used by fetches; loaded from the repo in init, replaced by
     * updateCollectionRecipeSortOption, and synced to the account after each successful fetch.
     */
    private CollectionRecipesSortEnum currentSortOption;
    public String currentCollectionUrl;
    public String usernameOfCollection;

    /**
     * Result count of the last discovery search; while it is 0, an empty collection with a
     * non-blank name triggers a new search.
     */
    public int discoveredRecipesCount = 0;
    public boolean isDiscoverRecipeEnabled = false;
    /**
     * Passed unchanged to the repo fetch.
     */
    public boolean loadCustomCollectionRecipes = false;
    public boolean externalCollectionRecipes = false;

    /**
     * When false, fetches send a null sort and sort changes are ignored.
     */
    public boolean isSortSupported;

    private final AccountRepo accountRepo;
    private final SearchRepo searchRepo;
    private final RecipeRepo recipeRepo;
    private final SyncAccountUseCase syncAccountUseCase;

    public final SingleLiveEvent<Void> displayBottomSheet;
    public final ObservableField<String> sortOptionValue;
    /**
     * Seeded with an empty CollectionEntity so observers do not receive null before the first
     * fetch; later values are posted from the fetch mapping step.
     */
    public final MutableLiveData<CollectionEntity> currentCollection;
    public final SingleLiveEvent<Void> discoverMoreEvent;
    public final SingleLiveEvent<Void> hideOverlay;
    public final ObservableField<String> discoverRecipesText;

    /**
     * Name of the last fetched collection; null until a fetch succeeds, which keeps the empty
     * message and discovery off until then.
     */
    public String collectionName;
    /**
     * Set when a recipe is removed; cleared once the list is reloaded, either right after a delete
     * not made from a checkbox or later through refreshIfNeeded.
     */
    public boolean refreshOnDrawerClose;

    public final ObservableBoolean isShowRefreshLoading = new ObservableBoolean();

    public CollectionRecipesViewModel(Application application, MealPlannerRepo mealPlannerRepo,
                                      AuthRepo authRepo,
                                      AccountRepo accountRepo,
                                      SearchRepo searchRepo,
                                      CollectionRepo collectionRepo,
                                      HelpBubbleRepo helpBubbleRepo,
                                      RecipeRepo recipeRepo,
                                      SyncAccountUseCase syncAccountUseCase,
                                      AppStateProvider appStateProvider,
                                      RecipeListRefreshRepo recipeListRefreshRepo,
                                      FacilitationRepo facilitationRepo,
                                      ProSubscriptionRepo proSubscriptionRepo,
                                      FeatureRepo featureRepo,
                                      String currentCollectionUrl,
                                      String usernameOfCollection,
                                      boolean isSortSupported) {
        super(application, mealPlannerRepo, recipeRepo, accountRepo, authRepo, collectionRepo,
                helpBubbleRepo, facilitationRepo, appStateProvider, recipeListRefreshRepo,
                proSubscriptionRepo, featureRepo);

        this.usernameOfCollection = usernameOfCollection;
        this.currentCollectionUrl = currentCollectionUrl;
        this.accountRepo = accountRepo;
        this.searchRepo = searchRepo;
        this.recipeRepo = recipeRepo;
        this.syncAccountUseCase = syncAccountUseCase;
        displayBottomSheet = new SingleLiveEvent<>();
        sortOptionValue = new ObservableField<>();
        currentCollection = new MutableLiveData<>();
        currentCollection.setValue(new CollectionEntity());
        discoverMoreEvent = new SingleLiveEvent<>();
        hideOverlay = new SingleLiveEvent<>();
        discoverRecipesText = new ObservableField<>();
        this.isSortSupported = isSortSupported;

        // Runs from the constructor, so currentCollectionUrl must already be non-null.
        init();
    }

    public void init() {
        yLog.d("init");
        currentSortOption = recipeRepo.retrieveCollectionRecipesSortOption();

        new MapCollectionRecipeSortOptionToVM(getApplication())
                .map(currentSortOption, this);

        // With an empty URL nothing is fetched; handleEmptyCollection then finds collectionName
        // null and only hides the empty message.
        if (currentCollectionUrl.isEmpty()) {
            this.handleEmptyCollection();
        } else {
            fetchCollectionRecipes(0, false, false);
        }
    }

    @Override
    public void onUserConnectedChanged(boolean isUserConnected) {
        // Reload the collection recipes only when the user becomes connected
        if (isUserConnected) {
            fetchCollectionRecipes(0, false, false);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // An empty list means nothing is loaded yet, so start at offset 0; otherwise re-request
        // with the current size as offset and shouldReload set, e.g. 20 loaded recipes give offset
        // 20.
        if (getRecipes().size() == 0) {
            fetchCollectionRecipes(0, false, false);
        } else {
            reloadList();
        }
    }

    /**
     * a new url will trigger a refresh
     * @param collectionUrl
     */
    public void setCollectionUrl(String collectionUrl) {
        // Only a different URL triggers a refetch, and that fetch is still skipped if another one
        // is in flight.
        if (!currentCollectionUrl.equals(collectionUrl)) {
            yLog.d("setCollectionUrl: " + collectionUrl);
            currentCollectionUrl = collectionUrl;
            fetchCollectionRecipes(0, false, false);

        }
    }

    /******************************************************************
     * Shows collection recipes
     *****************************************************************/
    private void fetchCollectionRecipes(int offset, boolean shouldReload, boolean forceUpdate) {
        yLog.d("fetchCollectionRecipes()");
        // Two gates: no earlier fetch still subscribed and a non-empty URL; otherwise the call
        // does nothing, so callers cannot rely on a reload happening.
        if ((collectionFetchDisposable == null
                || collectionFetchDisposable.isDisposed())
                && !currentCollectionUrl.isEmpty()) {

            yLog.d("=> fetchCollectionRecipes - offset:" + offset
                    + " user:" + usernameOfCollection
                    + " url:" + currentCollectionUrl
                    + " sortBy:" + currentSortOption.getApiSortOption());

            // The sort is sent only when supported; offset is the index of the first recipe to
            // load, forceUpdate goes only to the repo, and shouldReload goes to both the repo and
            // the mapper.
            collectionFetchDisposable =
                    recipeRepo.fetchCollectionRecipes(
                           usernameOfCollection, 
                           currentCollectionUrl, 
                           isSortSupported ? currentSortOption : null, 
                           loadCustomCollectionRecipes, 
                           offset, 
                           shouldReload, 
                           forceUpdate)
                    .doOnSubscribe(disposable -> showLoading.set(true))
                    .doFinally(() -> showLoading.set(false))
                    .map(recipes -> {
                        // This mapping runs before observeOn, so it runs on whatever thread the
                        // repo emits on; that is why the LiveData below uses postValue.
                        final CollectionEntity collectionEntity = recipes.getCollectionEntity();
                        if (collectionEntity.isProCollection()){
                            // A pro collection aborts the fetch: the exception reaches
                            // onCollectionFetchError, is published through the error LiveData, and
                            // the list is left unchanged.
                            throw new ProCollectionException(recipes.getCollectionEntity());
                        }
                        // Stored before the mapping so handleEmptyCollection in onRecipesUpdated
                        // sees the new name.
                        this.collectionName = collectionEntity.getCollectionName();
                        this.currentCollection.postValue(collectionEntity);
                        this.closeDrawerImmediate();
                        // The inherited mapper combines the current list with the fetched page
                        // using the reload flag, offset and new-list marker; its result is applied
                        // on the main thread.
                        return getRecipeMapper().invoke(
                                getRecipes(),
                                recipes.getRecipes(),
                                shouldReload,
                                offset,
                                recipes.isNewList());
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(recipeListUpdate ->
                                    onRecipesUpdated(recipeListUpdate, offset),
                            this::onCollectionFetchError);
        }
    }

    /**
     * Success handler for collection recipe fetches
     **/
    @Override
    public void onRecipesUpdated(RecipeListMappedType mapType, int offset) {
        yLog.d("onCollectionFetchSuccess");
        // The base update runs first so getRecipes reflects the new page before the empty check
        // below.
        super.onRecipesUpdated(mapType, offset);

        isShowRefreshLoading.set(false);
        // notifyChange re-notifies bound views even when the flag was already false.
        isShowRefreshLoading.notifyChange();

        handleEmptyCollection();

        // Persists the sort that produced this page to the account, only after a successful fetch;
        // sync errors go to the shared error LiveData.
        compositeDisposable.add(
                syncAccountUseCase
                        .syncUserSortCollectionRecipesPrefs(currentSortOption)
                        .subscribe(
                                () -> { },
                                e -> getError().setValue(e)));
    }

    /**
     * Error handler
     **/
    private void onCollectionFetchError(Throwable throwable) {
        yLog.e("onCollectionFetchError: " + throwable.getMessage());
        getError().setValue(throwable);

        // Rebuilds the sort label from the repo's stored option, so after a failed sort change the
        // view shows that option again; currentSortOption itself is not reset.
        new MapCollectionRecipeSortOptionToVM(getApplication())
                .map(recipeRepo.retrieveCollectionRecipesSortOption(), this);
    }

    /******************************************************************
     * Handle user interaction
     *****************************************************************/
    public void onAddButtonClick() {
        discoverMoreEvent.call();
    }

    public void onSwipeToRefresh() {
        yLog.d("onSwipeToRefresh()");
        showLoading.set(true);
        // Offset 0 restarts the list; forceUpdate is true only here and for sort changes.
        fetchCollectionRecipes(0, false, true);
    }

    /******************************************************************
     * Recipe interactions - delete
     *****************************************************************/
    public void deleteRecipeFromCollection(final YumEvent event) {
        // Acts on an un-yum from any source, or on a remove-from-collection event for this
        // collection; additions and removals from other collections are ignored.
        if ((event.eventType == YumEventType.YUM_UNYUM && !event.isYummed()) ||
                (event.eventType == YumEventType.ADD_REMOVE_TO_COLLECTION
                        && !event.isAddedToCollections()
                        && event.collectionUrl.equals(currentCollectionUrl))) {
            // Set before the delete so a reload is still owed if the list is not refreshed right
            // away.
            refreshOnDrawerClose = true;

            // Errors are logged and then turned into completion, so the completion block runs even
            // when the delete fails.
            compositeDisposable.add(
                    recipeRepo
                        .deleteRecipe(event.getRecipeId(), currentCollectionUrl)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(e -> yLog.e("error while removing recipe", e))
                        .onErrorComplete()
                        .subscribe(() -> {
                            // Checkbox-driven removals leave refreshOnDrawerClose set and defer
                            // the reload to refreshIfNeeded; other removals reload now.
                            if (!event.isFromCheckBox()){
                                reloadList();
                                refreshOnDrawerClose = false;
                            }
                        })
            );
        }
    }

    /******************************************************************
     * Show no recipes message
     *****************************************************************/
    private void handleEmptyCollection() {
        // The empty state needs a known collection name and no loaded recipes; a blank but
        // non-empty name, such as three spaces, still passes here.
        if ((!TextUtils.isEmpty(this.collectionName) && getRecipes().size() == 0)) {
            yLog.d("showNoRecipesInCollection - show: true");

            showEmptyMessage.set(true);
            showLoading.set(false);
            shouldShowDiscoverRecipes.set(true);
            // Combined, discovery runs only when no results are recorded and the trimmed name is
            // non-empty: "Soups" with count 0 searches, "Soups" with count 12 does not, and a
            // blank name never does.
            if (discoveredRecipesCount == 0 || TextUtils.getTrimmedLength(this.collectionName) == 0) {
                if (TextUtils.getTrimmedLength(this.collectionName) > 0) {
                    runRecipesDiscovery(this.collectionName);
                }
            }
            // Runs before the asynchronous search returns, so the generic text shows first and
            // onRecipeDiscoverySuccess later replaces it; shouldShowDiscoverRecipes was just set,
            // so the update always applies here.
            updateDiscoverRecipesView();
        } else {
            yLog.d("showNoRecipesInCollection - show: false");
            showEmptyMessage.set(false);
        }
    }


    /******************************************************************
     * Sorting Options for Collection
     *****************************************************************/
    public void showSortOptions() {
        yLog.d("showSortOptions");
        // The sheet request is dropped while sorting is disabled.
        if(!shouldDisableSortAction.get()) {
            displayBottomSheet.call();
        }
    }

    /******************************************************************
     * Recipe Discovery
     *****************************************************************/
    private void runRecipesDiscovery(String collectionName) {
        yLog.d("runRecipesDiscovery " + collectionName);
        // Searches by collection name, with results handled on the main thread.
        compositeDisposable.add(searchRepo.singleSearch(collectionName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onRecipeDiscoverySuccess,
                        this::onRecipeDiscoveryError
                )
        );
    }

    private void onRecipeDiscoverySuccess(SearchRecipes searchRecipes) {
        yLog.d("onRecipeDiscoverySuccess");
        // A zero count leaves the text set by updateDiscoverRecipesView and lets the next empty
        // check search again.
        discoveredRecipesCount = searchRecipes.resultsCount;
        if (discoveredRecipesCount > 0) {
            // Formats the count and the upper-cased collection name into the results string.
            String resultsText = getApplication().getApplicationContext().getResources()
                    .getString(R.string.discover_recipes_results,
                            StringUtils.getFormatedTotalSearchCount(discoveredRecipesCount),
                            this.collectionName.toUpperCase());
            discoverRecipesText.set(resultsText);
        } else {
            yLog.d("onRecipeDiscoverySuccess: no results");
        }
    }

    private void onRecipeDiscoveryError(Throwable throwable) {
        yLog.d("onRecipeDiscoveryError: ", throwable);
        // Only hides the spinner; discoveredRecipesCount is unchanged, so a later empty check
        // retries the search.
        showLoading.set(false);
    }

    private void updateDiscoverRecipesView() {
        if (shouldShowDiscoverRecipes.get()) {
            // Generic text when there are no results or the name is blank; otherwise the formatted
            // count with the name as stored.
            if (discoveredRecipesCount == 0 || (TextUtils.getTrimmedLength(this.collectionName) == 0)) {
                discoverRecipesText.set(getApplication().getApplicationContext().getResources()
                        .getString(R.string.discover_recipes));
            } else {
                String total = StringUtils.getFormatedTotalSearchCount(discoveredRecipesCount);
                String resultsText = getApplication().getApplicationContext().getResources()
                        .getString(R.string.discover_recipes_results, total, this.collectionName);
                discoverRecipesText.set(resultsText);
            }
        }
    }

    /******************************************************************
     * Change Sort Option
     *****************************************************************/
    public void updateCollectionRecipeSortOption(CollectionRecipesSortEnum collectionRecipesSortEnum) {
        // Ignored when sort is unsupported, so neither the label nor the list changes.
        if (isSortSupported) {
            yLog.d("updateCollectionRecipeSortOption: " + collectionRecipesSortEnum.getApiSortOption());

            currentSortOption = collectionRecipesSortEnum;

            // The label updates at once, before the fetch; a failed fetch restores it in
            // onCollectionFetchError.
            new MapCollectionRecipeSortOptionToVM(getApplication())
                    .map(currentSortOption, this);

            // Refetches with the current size as offset and both reload and force set; if another
            // fetch is in flight this one is skipped, but currentSortOption keeps the new value.
            fetchCollectionRecipes(getRecipes().size(), true, true);
        }
    }

    /******************************************************************
     * Infinite Scroll handler
     *****************************************************************/
    @Override
    public void onLoadMore() {
        yLog.d("onLoadMore()");

        hideOverlay.call();
        closeDrawerIfOpen();
        // Pages on from the loaded count, e.g. 40 recipes request from offset 40, after hiding the
        // overlay and drawer.
        fetchCollectionRecipes(getRecipes().size(), false, false);
    }

    public void refreshIfNeeded() { 
        // Consumes the flag so a deferred delete reload happens once.
        if (refreshOnDrawerClose) {
            refreshOnDrawerClose = false;
            reloadList();
        }
    }

    public void clear() {
        // Disposing the current fetch also reopens the gate in fetchCollectionRecipes.
        if (collectionFetchDisposable != null) {
            collectionFetchDisposable.dispose();
        }
        compositeDisposable.clear();
    }

    @Override
    public void reloadList() {
        // Re-requests with the current list size as offset and shouldReload set, leaving the merge
        // to the repo and mapper.
        fetchCollectionRecipes(getRecipes().size(), true, false);
    }

    @Override
    public RecipeListFeature getListFeatureType() {
        return RecipeListFeature.COLLECTION;
    }

    @Override
    public ProAnalyticsData getProAnalyticsData() {
        // Identifies the source as "collection" together with the owner's username.
        return new ProAnalyticsData(
                getAnalyticsActiveViewType(),
                "collection",
                usernameOfCollection,
                null);
    }

    @Override
    public AnalyticsConstants.ViewType getAnalyticsActiveViewType(){
        return AnalyticsConstants.ViewType.COLLECTION_RECIPES_LIST;
    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent event) {
        // Any YumUnYumBaseEvent that is not a tracking YumEvent is cast to UnYumEvent, so a new
        // subclass needs its own branch here.
        if(event instanceof YumUnYumBaseEvent) {
            if (event instanceof com.ixlevex.android.tracking.data.model.YumEvent) {
                ((com.ixlevex.android.tracking.data.model.YumEvent)event).setProfileId(usernameOfCollection);
            } else {
                ((UnYumEvent)event).setProfileId(usernameOfCollection);
            }
        }
        else if(event instanceof AddRemoveCollectionEvent) {
            ((AddRemoveCollectionEvent)event).setProfileId(usernameOfCollection);
        }
        
        // Added for every event; collectionName is null until a fetch succeeds.
        YAnalyticsHelper.addAnalyticsScreenParams(
                event,
                "collection",
                collectionName);
    }

    public boolean isOwnCollection() {
        UserEntity user = accountRepo.getCurrentUser();
        // False when no user is signed in or the owner is unknown; otherwise requires an exact
        // username match.
        return user != null && usernameOfCollection != null && usernameOfCollection.equals(user.getIxlevexUsername());
    }
}
