/*
 * Backs the sort-options sheet for collection recipes: collectionSort holds the chosen option,
 * seeded from the repo's stored value, and dismissLiveEvent tells the view to close. On each
 * resume the account is synced, and if the stored option then differs from the shown one,
 * collectionSort is updated. Picking a different option dismisses the sheet, publishes the option
 * and tracks it; picking the current one or closing only dismisses. Outstanding sync subscriptions
 * are cleared when the ViewModel is cleared.
 */
package com.ixlevex.android.feature.collection.model;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixlevex.android.analytics.ProfileTrackingHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.RecipeRepo;
import com.ixlevex.android.data.SyncAccountUseCase;
import com.ixlevex.android.data.feature.collection.model.CollectionRecipesSortEnum;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.tracking.AnalyticsConstants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class RecipesSortViewModel extends AndroidViewModel implements LifecycleObserver {

    private final YLog yLog = YLog.getLogger(this);

    private final RecipeRepo recipeRepo;
    private final SyncAccountUseCase syncAccountUseCase;
    private final AppStateProvider appStateProvider;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public MutableLiveData<CollectionRecipesSortEnum> collectionSort;
    public MutableLiveData<Boolean> dismissLiveEvent;

    public RecipesSortViewModel(Application application,
                                RecipeRepo recipeRepo,
                                SyncAccountUseCase syncAccountUseCase,
                                AppStateProvider appStateProvider) {
        super(application);
        this.recipeRepo = recipeRepo;
        this.syncAccountUseCase = syncAccountUseCase;
        this.appStateProvider = appStateProvider;
        collectionSort = new SingleLiveEvent<>();
        dismissLiveEvent = new SingleLiveEvent<>();
        // Seeded from the repo's stored option so the sheet opens showing the current sort.
        collectionSort.postValue(recipeRepo.retrieveCollectionRecipesSortOption());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void sync() {
        yLog.d("sync()");
        // Runs on every resume; the stored option is re-read only after the sync completes.
        disposables.add(syncAccountUseCase
                .syncAccount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onAccountSynced,
                        e -> yLog.e("syncAccount:", e)));
    }

    @Override
    protected void onCleared() {
        // Stops an in-flight sync from calling back after the ViewModel is gone.
        disposables.clear();
        super.onCleared();
    }

    public void onAccountSynced() {
        yLog.d("onAccountSynced()");
        CollectionRecipesSortEnum reviewedValue = recipeRepo.retrieveCollectionRecipesSortOption();
        // Enum identity comparison, so an unchanged option is not re-emitted.
        if (reviewedValue != collectionSort.getValue()) {
            yLog.d("onAccountSynced: changed to new sort option");
            collectionSort.setValue(reviewedValue);
        } else {
            yLog.d("onAccountSynced: sort did not change");
        }
    }

    public void onCloseSelected() {
        dismissLiveEvent.setValue(true);
    }

    public void onSortOptionSelected(CollectionRecipesSortEnum sortEnum) {
        // dismiss popup on any option selected
        if (sortEnum != collectionSort.getValue()) {
            dismissLiveEvent.setValue(true);
            collectionSort.setValue(sortEnum);
            // Tracking happens only for a real change and uses the option's analytics value.
            ProfileTrackingHelper.INSTANCE.trackSortOption(
                    AnalyticsConstants.ViewType.COLLECTION_RECIPES_LIST,
                    sortEnum.getMixpanelValueSortOption());
        } else {
            dismissLiveEvent.setValue(true);
        }
    }

    public boolean isTabletInLandscape() {
        return appStateProvider.isTabletInLandscape();
    }
}
