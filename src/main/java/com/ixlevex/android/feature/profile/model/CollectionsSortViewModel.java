/*
 * Holds the collection sort option and a dismiss signal for a sort picker, both as SingleLiveEvent
 * values. When registered as a lifecycle observer, ON_CREATE loads the stored sort from
 * CollectionRepo. Each ON_RESUME syncs the account, then rereads the stored sort and publishes it
 * only if it differs. Choosing an option always signals dismissal and publishes the option only
 * when it is new. The sync subscription is disposed before a new one starts and when the view
 * model is cleared.
 */
package com.ixlevex.android.feature.profile.model;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.CollectionRepo;
import com.ixlevex.android.data.SyncAccountUseCase;
import com.ixlevex.android.data.feature.collection.model.CollectionsSortEnum;
import com.ixlevex.android.data.reactive.SingleLiveEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class CollectionsSortViewModel extends AndroidViewModel implements LifecycleObserver {

    private final YLog yLog = YLog.getLogger(this);

    private CollectionRepo collectionRepo;
    private SyncAccountUseCase syncAccountUseCase;
    private Disposable syncDisposable;

    public MutableLiveData<CollectionsSortEnum> collectionSort = new SingleLiveEvent<>();
    public MutableLiveData<Boolean> dismissLiveEvent = new SingleLiveEvent<>();

    public CollectionsSortViewModel(Application application,
                                    CollectionRepo collectionRepo,
                                    SyncAccountUseCase syncAccountUseCase) {
        super(application);
        this.collectionRepo = collectionRepo;
        this.syncAccountUseCase = syncAccountUseCase;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void init() {
        yLog.d("init()");
        collectionSort.setValue(collectionRepo.retrieveCollectionSortOption());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void sync() {
        yLog.d("sync()");
        // Cancels any sync still running from an earlier resume, so only one subscription is live.
        if (syncDisposable != null) {
            syncDisposable.dispose();
        }
        // onAccountSynced runs on the main thread once the sync completes. Failures are only
        // logged and leave the sort unchanged.
        syncDisposable = syncAccountUseCase
                .syncAccount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAccountSynced, e -> yLog.e("syncAccount:", e));
    }

    public void onAccountSynced() {
        yLog.d("onAccountSynced()");
        CollectionsSortEnum cse = collectionRepo.retrieveCollectionSortOption();
        // Enums are compared by identity, and a null current value, as before init, counts as a
        // change.
        if (cse != collectionSort.getValue()) {
            yLog.d("onAccountSynced: changed to new sort option");
            collectionSort.setValue(cse);
        } else {
            yLog.d("onAccountSynced: sort did not change");
        }
    }

    @Override
    protected void onCleared() {
        // Stops a pending sync from calling back into a cleared view model.
        if (syncDisposable != null) {
            syncDisposable.dispose();
        }
        super.onCleared();
    }

    public void onCloseSelected() {
        dismissLiveEvent.setValue(true);
    }

    public void onSortOptionSelected(CollectionsSortEnum sortEnum) {
        if (sortEnum != collectionSort.getValue()) {
            // Dismissal is posted before the new sort, and picking the current option only
            // dismisses.
            dismissLiveEvent.setValue(true);
            collectionSort.setValue(sortEnum);
        } else {
            dismissLiveEvent.setValue(true);
        }
    }
}
