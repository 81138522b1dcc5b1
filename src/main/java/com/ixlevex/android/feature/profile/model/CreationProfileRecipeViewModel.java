/*
 * Loads a user's recipe creations for a profile page through RecipeRepo and keeps them in the list
 * inherited from RecipeListViewModel. showLoading and isErrorAvailable report the state of each
 * fetch. Every load goes through loadRecipeCreations, which cancels the previous fetch, maps the
 * result into the current list and applies it on the main thread. ON_RESUME fetches from offset 0
 * when the list is empty and otherwise reloads by appending from the current size, while
 * pagination and reconnection go through loadRecipes. The analytics hooks report either a pro
 * recipe collection or an explore view, depending on isProChef.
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

public class CreationProfileRecipeViewModel extends RecipeListViewModel implements LifecycleObserver, OnPaginationScrollListener {

    private final YLog yLog = YLog.getLogger(this);

    private final RecipeRepo recipeRepo;

    private Disposable disposable;

    /**
     * Set from outside through setIsProfileWithCreationsOnly. It alone decides isItemSwipeable and
     * stays false until set.
     */
    private boolean isProfileWithCreationsOnly;

    public final ObservableBoolean showLoading;
    public final ObservableBoolean noResults;
    /**
     * Becomes true after a fetch reports a throwable and false after a result is applied.
     */
    public final SingleLiveEvent<Boolean> isErrorAvailable = new SingleLiveEvent<>();
    private final boolean isProChef;
    public final String userName;
    public final String recipeId;

    public CreationProfileRecipeViewModel(
            Application application,
            MealPlannerRepo mealPlannerRepo,
            AccountRepo accountRepo,
            AuthRepo authRepo,
            RecipeRepo recipeRepo,
            CollectionRepo collectionRepo,
            HelpBubbleRepo bubbleRepo,
            RecipeListRefreshRepo recipeListRefreshRepo,
            FacilitationRepo facilitationRepo,
            ProSubscriptionRepo proSubscriptionRepo,
                                          FeatureRepo featureRepo,
            AppStateProvider appStateProvider,
            boolean isProChef,
            String userName,
            String recipeId) {
        super(application, mealPlannerRepo, recipeRepo, accountRepo, authRepo, collectionRepo, bubbleRepo, facilitationRepo, appStateProvider, recipeListRefreshRepo, proSubscriptionRepo, featureRepo);
        this.recipeRepo = recipeRepo;
        this.showLoading = new ObservableBoolean(false);
        this.noResults = new ObservableBoolean(false);
        this.userName = userName;
        this.isProChef = isProChef;
        this.recipeId = recipeId;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void init() {
        // The first resume with no recipes fetches from the start. A later resume with, e.g., 20
        // recipes shown fetches from offset 20 and appends.
        if (getRecipes().size() == 0) {
            loadRecipes(true);
        } else {
            reloadList();
        }
    }

    @Override
    public void onUserConnectedChanged(boolean isConnected) {
        // Only a reconnect triggers a load, which restarts from offset 0; a disconnect leaves the
        // list as it is.
        if (isConnected) {
            loadRecipes(true);
        }
    }

    public void loadRecipes(boolean isPullToRefresh) {
        // Pull to refresh starts at offset 0, and otherwise the offset is the current count, so 30
        // loaded gives offset 30. Neither path asks the mapper to append.
        loadRecipeCreations(isPullToRefresh ? 0 : getRecipes().size(), false);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        yLog.d("onCleared()");
        // Disposing stops an in-flight fetch from updating the cleared view model.
        if (disposable != null) disposable.dispose();
    }

    public void setIsProfileWithCreationsOnly(boolean isProfileWithCreationsOnly) {
        this.isProfileWithCreationsOnly = isProfileWithCreationsOnly;
    }

    private void loadRecipeCreations(int surfaceOffset, boolean appendRecipes) {
        yLog.d("load creations");
        showLoading.set(true);

        // Only one fetch runs at a time: a newer call cancels an older one, so a stale page cannot
        // land after a newer one.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = recipeRepo
                .fetchRecipeCreationsForProfile(userName, recipeId, surfaceOffset, appendRecipes, true)
                .map(recipes -> {
                    // A result carrying a throwable sets the error flag, and its recipes are still
                    // mapped and applied below.
                    if (recipes.getThrowable() != null) {
                        yLog.d("loaded creations with error");
                        onError(recipes.getThrowable());
                    }
                    // The mapper merges the new recipes into the current list using the append
                    // flag and the offset. It runs before observeOn, so it runs on whatever thread
                    // the repo emits on.
                    return getRecipeMapper().invoke(getRecipes(), recipes.getRecipes(), appendRecipes, surfaceOffset, false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> onRecipesUpdated(data, surfaceOffset));
    }

    @Override
    public void onRecipesUpdated(RecipeListMappedType recipeListMappedType, int position) {
        // The base class applies the mapped list first, and the loading and error flags clear
        // afterwards.
        super.onRecipesUpdated(recipeListMappedType, position);
        yLog.d("loaded creations with success");
        showLoading.set(false);
        isErrorAvailable.setValue(false);
    }

    private void onError(Throwable throwable) {
        yLog.d("loaded single collection recipes with error", throwable);
        showLoading.set(false);
        isErrorAvailable.setValue(true);
    }

    @Override
    public void onLoadMore() {
        // Any open drawer is closed before the next page is requested.
        closeDrawerIfOpen();
        loadRecipes(false);
    }

    @Override
    public boolean isRecipeSourceCreationProfileItem() {
        return true;
    }

    @Override
    public RecipeListFeature getListFeatureType() {
        return RecipeListFeature.OTHERS_PROFILE;
    }

    @Override
    public ProAnalyticsData getProAnalyticsData() {
        // Pro chefs report a collection screen with a /chef/ path, so userName cook1 gives
        // /chef/cook1. Others report the home feed with no path.
        if (isProChef) {
            return new ProAnalyticsData(getAnalyticsActiveViewType(), "collection", "/chef/" + userName, null);
        } else {
            return new ProAnalyticsData(getAnalyticsActiveViewType(), "home_feed", null);
        }
    }

    @Override
    public AnalyticsConstants.ViewType getAnalyticsActiveViewType() {
        if (isProChef) {
            return AnalyticsConstants.ViewType.PRO_RECIPE_COLLECTION;
        } else {
            return AnalyticsConstants.ViewType.EXPLORE;
        }
    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent event) {
        // Yum and un-yum events are tagged as coming from the creations view of someone else's
        // profile. Collection add or remove events get the same profile id but are marked as
        // owner. Every event then gets the shared screen params.
        if (event instanceof YumUnYumBaseEvent) {
            YumUnYumBaseEvent yumUnYumBaseEvent = (event instanceof YumEvent)
                    ? (YumEvent) event
                    : (UnYumEvent) event;
            yumUnYumBaseEvent.setSourceView(AnalyticsConstants.ViewType.PROFILE_CREATIONS.toString());
            yumUnYumBaseEvent.setProfileId(userName);
            yumUnYumBaseEvent.setProfileOwner(false);
        } else if (event instanceof AddRemoveCollectionEvent) {
            ((AddRemoveCollectionEvent) event).setProfileId(userName);
            ((AddRemoveCollectionEvent) event).setProfileOwner(true);
        }
        YAnalyticsHelper.addAnalyticsScreenParams(event);
    }

    @Override
    public void reloadList() {
        // Reload asks for items from the current size with append on, unlike loadRecipes, which
        // never appends.
        loadRecipeCreations(getRecipes().size(), true);
    }

    @Override
    public boolean isItemSwipeable() {
        return isProfileWithCreationsOnly;
    }
}
