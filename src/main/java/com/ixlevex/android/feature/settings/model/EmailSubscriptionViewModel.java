/*
 * Loads the user's email subscriptions through AccountRepo on resume, maps them into row models
 * and appends them to an observable list, where row 0 acts as a select-all toggle. Done submits
 * the current checks, and Unsubscribe first clears every row. Either path sends the list built by
 * EmailSubscriptionsVMToUnsubscriptions back to the repo. Success and failure both emit
 * EVENT_DISMISS, and a failure is also pushed to errorEvent. All Rx subscriptions go into
 * compDisposable, which onCleared disposes.
 */
package com.ixlevex.android.feature.settings.model;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.feature.settings.listener.OnEmailSubscriptionSelected;
import com.ixlevex.android.feature.settings.model.mapper.EmailSubscriptionsVMToUnsubscriptions;
import com.ixlevex.android.feature.settings.model.mapper.MapUserSubscriptionsToVM;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class EmailSubscriptionViewModel extends ViewModel implements LifecycleObserver, OnEmailSubscriptionSelected {

    /**
     * The only value this class emits on events.
     */
    public static final int EVENT_DISMISS = 1;
    private static final String TAG = "EmailSubscriptionViewModel";
    private final AccountRepo accountRepo;
    /**
     * Read only when the load starts in init, so it must be set before the first resume to affect
     * the mapping.
     */
    public boolean shouldForwardResponse;
    public ObservableList<EmailSubscriptionItemViewModel> subscriptionList = new ObservableArrayList<>();
    SingleLiveEvent<Integer> events;
    SingleLiveEvent<Throwable> errorEvent;
    private CompositeDisposable compDisposable;
    /**
     * Set before the request and reset only by the error handler; a successful load leaves it true
     * for the life of the view model.
     */
    private boolean subscriptionsRequested;

    public EmailSubscriptionViewModel(final AccountRepo accountRepo) {
        this.accountRepo = accountRepo;
        compDisposable = new CompositeDisposable();
        events = new SingleLiveEvent<>();
        errorEvent = new SingleLiveEvent<>();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void init() {
        // Loads once unless the previous load failed, so a later resume neither refetches nor
        // duplicates rows.
        if (!subscriptionsRequested) {
            subscriptionsRequested = true;
            Disposable disposable = accountRepo.getEmailSubscriptions()
                    .map(new MapUserSubscriptionsToVM(R.color.text_light_gray, shouldForwardResponse))
                    .subscribe(this::onReceiveUserSubscriptions, e -> {
                        subscriptionsRequested = false;
                        YLog.error(TAG, "loading email subscriptions failed", e);
                        errorEvent.setValue(e);
                    });

            compDisposable.add(disposable);
        }
    }

    private void onReceiveUserSubscriptions(List<EmailSubscriptionItemViewModel> emailSubscriptionViewModels) {
        // Appends without clearing, so the one-load guard in init is what keeps rows from
        // repeating.
        subscriptionList.addAll(emailSubscriptionViewModels);
    }

    public void onDoneSelected() {
        YLog.debug(TAG, "onDoneSelected()");
        submitEmailSubscriptionPreferences();
    }

    public void onUnsubscribeSelected() {
        YLog.debug(TAG, "onUnsubscribeSelected()");
        // Cleared before submitting so the mapper sees every row unchecked.
        uncheckAll();
        submitEmailSubscriptionPreferences();
    }


    public void onCloseSelected() {
        YLog.debug(TAG, "onCloseSelected()");
        events.setValue(EVENT_DISMISS);

    }

    @Override
    public void onItemSelected(EmailSubscriptionItemViewModel selectedItem) {
        YLog.debug(TAG, "onItemSelected()");
        // EmailSubscriptionItemViewModel does not override equals, so this is an identity lookup;
        // a row not in the list gives -1 and nothing changes.
        int index = subscriptionList.indexOf(selectedItem);
        // Checking row 0 checks rows 1 to n-1. Unchecking row 0 leaves the others as they are.
        if (index == 0 && selectedItem.isChecked.get()) {
            for (int i = 1; i < subscriptionList.size(); i++) {
                subscriptionList.get(i).isChecked.set(true);
            }
        } else if (index > 0 && !selectedItem.isChecked.get()) {
            subscriptionList.get(0).isChecked.set(false);
        }
    }


    private void uncheckAll() {
        YLog.debug(TAG, "uncheckAll()");
        for (EmailSubscriptionItemViewModel item : subscriptionList) {
            item.isChecked.set(false);
        }
    }

    private void submitEmailSubscriptionPreferences() {
        YLog.debug(TAG, "submitEmailSubscriptionPreferences()");
        EmailSubscriptionsVMToUnsubscriptions mapper = new EmailSubscriptionsVMToUnsubscriptions();
        List<String> unsubscriptions = mapper.apply(subscriptionList);
        // The disposable is added in onSubscribe, so onCleared also cancels an update still in
        // flight.
        accountRepo.updateUserSubscriptions(unsubscriptions).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                compDisposable.add(d);
            }

            @Override
            public void onComplete() {
                onUpdateSuccess();
            }

            @Override
            public void onError(Throwable e) {
                onUpdateError(e);
            }
        });
    }

    private void onUpdateSuccess() {
        YLog.debug(TAG, "onUpdateSuccess()");
        onCloseSelected();
    }

    private void onUpdateError(Throwable throwable) {
        YLog.error(TAG, "onUpdateError: ", throwable);
        // The screen is dismissed even on failure, and the error is emitted after the dismiss
        // event.
        onCloseSelected();
        errorEvent.setValue(throwable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        YLog.debug(TAG, "onCleared()");
        // After this the composite is disposed, and no further load or update callbacks reach this
        // view model.
        compDisposable.dispose();
    }

    public SingleLiveEvent<Integer> getEvents() {
        YLog.debug(TAG, "getEvents() ");
        return events;
    }

    public SingleLiveEvent<Throwable> getErrorEvents() {
        YLog.debug(TAG, "getEvents() ");
        return errorEvent;
    }
}
