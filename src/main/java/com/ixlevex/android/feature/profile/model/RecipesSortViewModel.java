/*
 * Holds the sort order chosen for a collection's recipe list and tells the view when the sort
 * picker should close. The starting value comes from RecipeRepo. It is reread after an account
 * sync on every ON_RESUME of the lifecycle it observes, and it changes when the user picks an
 * option. Sync subscriptions go into a CompositeDisposable that is cleared with the view model.
 */
package com.ixlevex.android.feature.profile.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixlevex.android.analytics.ProfileTrackingHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.RecipeRepo;
import com.ixlevex.android.data.SyncAccountUseCase;
import com.ixlevex.android.data.feature.collection.model.CollectionRecipesSortEnum;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.tracking.AnalyticsConstants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class RecipesSortViewModel extends AndroidViewModel implements LifecycleObserver {
    private final YLog yLog = YLog.getLogger(this);
    public MutableLiveData<CollectionRecipesSortEnum> collectionSort = new SingleLiveEvent<>();
    public MutableLiveData<Boolean> dismissLiveEvent = new SingleLiveEvent<>();
    private RecipeRepo recipeRepo;
    private SyncAccountUseCase syncAccountUseCase;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public RecipesSortViewModel(@NonNull Application application,
            RecipeRepo recipeRepo,
            SyncAccountUseCase syncAccountUseCase) {
        super(application);
        this.recipeRepo = recipeRepo;
        this.syncAccountUseCase = syncAccountUseCase;
        // postValue delivers on the main thread later, so reading collectionSort right after
        // construction can still give null until that post runs.
        collectionSort.postValue(recipeRepo.retrieveCollectionRecipesSortOption());
    }

    /**
     * Runs on every resume of whichever lifecycle this instance is added to, so the sort is
     * rechecked after each return to the screen.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void sync() {
        yLog.d("sync()");
        // The result is moved to the main thread because onAccountSynced uses setValue, which
        // LiveData only allows there. A failed sync is only logged, and the current sort stays.
        disposables.add(syncAccountUseCase.syncAccount()
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(this::onAccountSynced, e -> yLog.e("syncAccount:", e)));
    }

    @Override
    protected void onCleared() {
        // Disposing the subscriptions stops a sync that is still running from calling
        // onAccountSynced after the view model is gone.
        disposables.clear();
        super.onCleared();
    }

    public void onAccountSynced() {
        yLog.d("onAccountSynced()");
        CollectionRecipesSortEnum crse = recipeRepo.retrieveCollectionRecipesSortOption();
        // Enum values are compared by identity, so the same option is not emitted again after a
        // sync that changed nothing.
        if (crse != collectionSort.getValue()) {
            yLog.d("onAccountSynced: changed to new sort option");
            collectionSort.setValue(crse);
        } else {
            yLog.d("onAccountSynced: sort did not change");
        }
    }

    public void onCloseSelected() {
        dismissLiveEvent.setValue(true);
    }

    public void onSortOptionSelected(CollectionRecipesSortEnum crse) {
        // Picking the current option only closes the picker. A different option closes it, emits
        // the new sort and reports it to tracking.
        if (crse != collectionSort.getValue()) {
            dismissLiveEvent.setValue(true);
            collectionSort.setValue(crse);
            ProfileTrackingHelper.INSTANCE.
                    trackSortOption(AnalyticsConstants.ViewType.COLLECTION_RECIPES_LIST, crse.getMixpanelValueSortOption());
        } else {
            dismissLiveEvent.setValue(true);
        }
    }
}
