/*
 * Loads the recipes of one collection owned by another user into the shared recipe list, page by
 * page, and reports loading, error and paging state to the view. Call setCollectionData before the
 * first load, because every request sends collectionUserName and collectionUrlName to
 * fetchCollectionRecipes; until then both are the empty strings set in the constructor. On each
 * resume, init either fetches from offset 0 or reloads from the current list size, and onLoadMore
 * asks for the page that follows the end of the list. Each response is merged inside the stream,
 * then handed on the main thread to onRecipesUpdated or onError.
 */
package com.ixlevex.android.feature.profile.model;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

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
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.feature.recipeslist.RecipeListFeature;
import com.ixlevex.android.feature.recipeslist.mapper.RecipeListMappedType;
import com.ixlevex.android.feature.recipeslist.model.RecipeListViewModel;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.AddRemoveCollectionEvent;
import com.ixlevex.android.tracking.data.model.UnYumEvent;
import com.ixlevex.android.tracking.data.model.YumEvent;
import com.ixlevex.android.tracking.data.model.YumUnYumBaseEvent;
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.view.listener.OnPaginationScrollListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class OtherSourcesSingleCollectionViewModel extends RecipeListViewModel implements LifecycleObserver,
        OnPaginationScrollListener {
    /**
     * Bound flag set true when a request starts and back to false when it succeeds or fails.
     */
    public final ObservableBoolean showLoading;
    public final ObservableBoolean noResults;
    /**
     * One-shot event: true after a failed load, false after a successful one.
     */
    public final SingleLiveEvent<Boolean> isErrorAvailable = new SingleLiveEvent<>();
    private final YLog yLog = YLog.getLogger(this);
    private final RecipeRepo recipeRepo;
    public String collectionUrlName;
    public String collectionUserName;
    /**
     * Set to false only when a load returns an empty page. Any refreshing load sets
     * it back to true.
     */
    private boolean shouldLoadMore = true;
    /**
     * Written in the map step as each page arrives and read in onRecipesUpdated to set
     * shouldLoadMore, so it reflects only the most recent response.
     */
    private boolean lastPageEmpty;
    /**
     * Each load disposes the previous request before overwriting this reference, so onCleared
     * disposes only the most recent request.
     */
    private Disposable disposable;

    /*
     * Init single collection view model and pass to recipes list view model
     */
    public OtherSourcesSingleCollectionViewModel(Application application, MealPlannerRepo mealPlannerRepo,
                                                 AccountRepo accountRepo, AuthRepo authRepo, RecipeRepo recipeRepo,
                                                 CollectionRepo collectionRepo, HelpBubbleRepo bubbleRepo,
                                                 RecipeListRefreshRepo recipeListRefreshRepo,
                                                 FacilitationRepo facilitationRepo, ProSubscriptionRepo proRepo,
                                                 FeatureRepo featureRepo, AppStateProvider appStateProvider) {
        // The base view model takes the same repositories in a different parameter order;
        // recipeRepo is also kept here for collection fetches.
        super(application, mealPlannerRepo, recipeRepo, accountRepo, authRepo, collectionRepo, bubbleRepo,
                facilitationRepo, appStateProvider, recipeListRefreshRepo,
                proRepo, featureRepo);

        this.recipeRepo = recipeRepo;
        showLoading = new ObservableBoolean(false);
        noResults = new ObservableBoolean(false);
        collectionUrlName = "";
        collectionUserName = "";
    }

    /*
     * Sets collection username and collection urlname
     */
    public void setCollectionData(String collectionUrlName, String collectionUserName) {
        this.collectionUrlName = collectionUrlName;
        this.collectionUserName = collectionUserName;
    }

    /*
     * Loads collection recipe items if the list is empty, otherwise reloads the current list
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void init() {
        // An empty list means nothing has been shown yet, so a full refresh starts at offset 0;
        // otherwise the current list is fetched again with the reload flag set.
        if (getRecipes().size() == 0) {
            loadRecipes(true);
        } else {
            reloadList();
        }
    }

    /*
     * Call load of recipe list for load more or pull to refresh scenarios
     */
    public void loadRecipes(boolean shouldRefresh) {
        if (shouldRefresh) {
            // A refresh turns paging back on after an earlier empty page switched it off.
            shouldLoadMore = true;
        }
        // Example: with 20 recipes shown, a load-more request asks for offset 20, while a refresh
        // always asks for offset 0; both pass shouldReload as false.
        final int offset = shouldRefresh ? 0 : getRecipes().size();
        loadCollectionRecipes(offset, false);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        yLog.d("onCleared()");
        // Stays null until the first load starts.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /*
     * Retrieves collection recipes from the given offset and maps them with the default recipe mapper
     */
    private void loadCollectionRecipes(int offset, boolean shouldReload) {
        yLog.d("load collection recipes");
        showLoading.set(true);
        // Cancels any request still pending, so an older response cannot land after a newer one
        // and update the list out of order.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = recipeRepo.fetchCollectionRecipes(collectionUserName, collectionUrlName, true, offset,
                shouldReload).map(recipes -> {
                    // Recorded before mapping so that onRecipesUpdated can tell whether this page
                    // was empty.
                    lastPageEmpty = recipes.getRecipes().isEmpty();
                    // The mapper merges the new page into the current list using the same offset
                    // and reload flag, and its RecipeListMappedType result goes with the offset to
                    // onRecipesUpdated.
                    return getRecipeMapper().invoke(getRecipes(), recipes.getRecipes(),
                            shouldReload, offset, false);
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(type ->
                onRecipesUpdated(type, offset), this::onError);
    }

    /**
     * Handles a failure from either the fetch or the mapping. It hides the loader and raises the
     * error event, but leaves shouldLoadMore unchanged, so the next scroll can try again.
     */
    private void onError(Throwable t) {
        yLog.d("loaded single collection recipes with error");
        showLoading.set(false);
        isErrorAvailable.setValue(true);
    }

    @Override
    public void onRecipesUpdated(RecipeListMappedType mapType, int offset) {
        // The base class applies the mapped change first; this class then updates its own flags.
        super.onRecipesUpdated(mapType, offset);
        yLog.d("loaded single collection with success");
        showLoading.set(false);
        isErrorAvailable.setValue(false);
        // Paging stops only if this load returned an empty page.
        shouldLoadMore = !lastPageEmpty;
    }

    @Override
    public void onLoadMore() {
        // No request is made once an empty page has ended paging; closeDrawerIfOpen runs only when
        // a page is actually requested.
        if (shouldLoadMore) {
            closeDrawerIfOpen();
            loadRecipes(false);
        }
    }

    @Override
    public RecipeListFeature getListFeatureType() {
        return RecipeListFeature.OTHERS_PROFILE;
    }

    @Override
    public ProAnalyticsData getProAnalyticsData() {
        return new ProAnalyticsData(getAnalyticsActiveViewType(), "home_feed", null);
    }

    @Override
    public AnalyticsConstants.ViewType getAnalyticsActiveViewType() {
        return AnalyticsConstants.ViewType.EXPLORE;
    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent analyticsEvent) {

        // Yum and un-yum events are tagged as coming from the creations view of a profile the user
        // does not own. Add/remove-collection events get the same profile id but are marked as
        // owner.
        if (analyticsEvent instanceof YumUnYumBaseEvent) {
            YumUnYumBaseEvent yumUnYumBaseEvent;
            if (analyticsEvent instanceof YumEvent) {
                yumUnYumBaseEvent = (YumEvent) analyticsEvent;
            } else {
                yumUnYumBaseEvent = (UnYumEvent) analyticsEvent;
            }
            yumUnYumBaseEvent.setSourceView(AnalyticsConstants.ViewType.PROFILE_CREATIONS.toString());
            yumUnYumBaseEvent.setProfileId(collectionUserName);
            yumUnYumBaseEvent.setProfileOwner(false);
        } else if (analyticsEvent instanceof AddRemoveCollectionEvent) {
            final AddRemoveCollectionEvent addRemoveCollectionEvent = ((AddRemoveCollectionEvent) analyticsEvent);
            addRemoveCollectionEvent.setProfileId(collectionUserName);
            addRemoveCollectionEvent.setProfileOwner(true);
        }

        // Runs for every event, including types matched by neither branch above.
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent);
    }

    @Override
    public void reloadList() {
        // Starts at the current list size with shouldReload true; the fetch and the mapper both
        // receive these values unchanged.
        loadCollectionRecipes(getRecipes().size(), true);
    }

    @Override
    public boolean isRecipeSourceCreationProfileItem() {
        return true;
    }
}
