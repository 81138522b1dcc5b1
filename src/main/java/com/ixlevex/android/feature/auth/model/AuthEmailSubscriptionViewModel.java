/*
 * Loads the user's email subscriptions into a bound list, keeps the checkboxes consistent as the
 * user toggles them, and submits the result. The list is requested on resume through the lifecycle
 * hook, mapped to item view models and appended to subscriptionList. The first item works as
 * select-all: checking it checks every other item, and unchecking any other item unchecks it.
 * isNextEnabled tracks whether any box is checked. Submitting posts SHOW_LOADING and then
 * UPDATE_SUCCESS or UPDATE_ERROR through events, and going back posts EVENT_BACK. Every
 * subscription shares one CompositeDisposable, which onCleared disposes.
 */
package com.ixlevex.android.feature.auth.model;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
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
import com.ixlevex.android.feature.settings.model.EmailSubscriptionItemViewModel;
import com.ixlevex.android.feature.settings.model.mapper.EmailSubscriptionsVMToUnsubscriptions;
import com.ixlevex.android.feature.settings.model.mapper.MapUserSubscriptionsToVM;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Lets the user choose their email subscriptions during authentication and submits the choice.
 */
public class AuthEmailSubscriptionViewModel extends ViewModel
        implements LifecycleObserver, OnEmailSubscriptionSelected {

    private static final String TAG = "AuthEmailSubscriptionViewModel";
    public ObservableList<EmailSubscriptionItemViewModel> subscriptionList =
            new ObservableArrayList<>();
    /**
     * Starts false and is recomputed only in onItemSelected.
     */
    public ObservableBoolean isNextEnabled = new ObservableBoolean();
    private final AccountRepo accountRepo;
    private CompositeDisposable compDisposable;
    /**
     * Set before subscribing, so a resume that happens while a load is still pending does not
     * start a second load.
     */
    private boolean subscriptionsRequested;
    /**
     * Package-private; code outside the package reaches it through getEvents.
     */
    SingleLiveEvent<AuthSubscriptionsEventModel> events;

    public AuthEmailSubscriptionViewModel(AccountRepo accountRepo) {
        this.accountRepo = accountRepo;
        compDisposable = new CompositeDisposable();
        events = new SingleLiveEvent<>();
    }

    /**
     * Runs on every resume but loads once unless the previous load failed, so returning to the
     * screen does not add the items twice.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void init() {
        if (!subscriptionsRequested) {
            subscriptionsRequested = true;
            // MapUserSubscriptionsToVM turns the repository result into the item list, given a
            // gray text colour resource and a boolean option.
            Disposable d =
                    accountRepo
                            .getEmailSubscriptions()
                            .map(
                                    new MapUserSubscriptionsToVM(
                                            R.color.ixlevex_pro_gray_text, true))
                            .subscribe(
                                    list -> onReceiveUserSubscriptions(list),
                                    e -> {
                                        // Clearing the flag lets the next ON_RESUME try again. The
                                        // error is only logged, so nothing is added to the list.
                                        subscriptionsRequested = false;
                                        YLog.error(
                                                TAG,
                                                "this should not be happen"
                                                        + " so no handling here.",
                                                e);
                                    });
            compDisposable.add(d);
        }
    }

    private void onReceiveUserSubscriptions(
            List<EmailSubscriptionItemViewModel> subscriptionItemViewModels) {
        // Appends rather than replaces, which is why init requests the list again only after a
        // failed load.
        subscriptionList.addAll(subscriptionItemViewModels);
    }

    public void onNextSelected() {
        YLog.debug(TAG, "onDoneSelected()");
        // SHOW_LOADING is posted before the request starts; UPDATE_SUCCESS or UPDATE_ERROR follows
        // when the request ends.
        events.setValue(
                new AuthSubscriptionsEventModel(AuthSubscriptionsEventModel.EventType.SHOW_LOADING));
        submitEmailSubscriptionPreferences();
    }

    public void onBackSelected() {
        YLog.debug(TAG, "onBackSelected()");
        events.setValue(new AuthSubscriptionsEventModel(AuthSubscriptionsEventModel.EventType.EVENT_BACK));
    }

    @Override
    public void onItemSelected(EmailSubscriptionItemViewModel selectedItem) {
        YLog.debug(TAG, "onItemSelected()");
        // indexOf relies on the item view model's equals. An item that is not in the list gives
        // -1, which matches neither branch below, so only the recount runs.
        int selectedPosition = subscriptionList.indexOf(selectedItem);
        // if the first item was checked, check all the other items
        if (selectedPosition == 0 && selectedItem.isChecked.get()) {
            // For example, with items [All, A, B], checking All at position 0 sets A and B
            // checked. The loop starts at 1 because item 0 is the one just toggled.
            for (int x = 1; x < subscriptionList.size(); x++) {
                subscriptionList.get(x).isChecked.set(true);
            }
        } else {
            // if one of the other items is unchecked, uncheck the first item
            if (selectedPosition > 0 && !selectedItem.isChecked.get()) {
                // Unchecking A at position 1 clears All. Checking A and B again does not re-check
                // All, and unchecking All leaves the other items as they are.
                subscriptionList.get(0).isChecked.set(false);
            }
        }

        // Next is enabled when at least one box is checked, the select-all item included; the loop
        // stops at the first checked item.
        boolean isAnySubscribed = false;
        for (EmailSubscriptionItemViewModel item : subscriptionList) {
            if (item.isChecked.get()) {
                isAnySubscribed = true;
                break;
            }
        }
        isNextEnabled.set(isAnySubscribed);
    }

    private void submitEmailSubscriptionPreferences() {
        YLog.debug(TAG, "submitEmailSubscriptionPreferences()");
        // The whole list, select-all item included, goes to EmailSubscriptionsVMToUnsubscriptions,
        // and its string list is what updateUserSubscriptions receives.
        List<String> unsubscribedList =
                new EmailSubscriptionsVMToUnsubscriptions().apply(subscriptionList);
        accountRepo
                .updateUserSubscriptions(unsubscribedList)
                .subscribe(
                        new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // onSubscribe hands over the disposable before any result arrives,
                                // so adding it here lets onCleared cancel an update still pending.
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
        events.setValue(new AuthSubscriptionsEventModel(AuthSubscriptionsEventModel.EventType.UPDATE_SUCCESS));
    }

    private void onUpdateError(Throwable throwable) {
        YLog.error(TAG, "onUpdateError: ", throwable);
        AuthSubscriptionsEventModel evModel =
                new AuthSubscriptionsEventModel(
                        AuthSubscriptionsEventModel.EventType.UPDATE_ERROR);
        // The throwable is set after construction because the event model's constructor takes only
        // the type.
        evModel.throwable = throwable;
        events.setValue(evModel);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        YLog.debug(TAG, "onCleared()");
        compDisposable.dispose();
    }

    /**
     * Returns the single instance created in the constructor on every call.
     */
    public SingleLiveEvent<AuthSubscriptionsEventModel> getEvents() {
        YLog.debug(TAG, "getEvents() ");
        return events;
    }
}
