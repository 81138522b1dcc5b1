/*
 * Backs the unlock Pro recipes screen. Each user action posts an UnlockProEvent with an int code
 * on a SingleLiveEvent: 1 for close, 2 for learn more, 3 for sign in. As a lifecycle observer it
 * recomputes isLoginVisible on each resume, showing login only while authRepo reports no
 * connection.
 */
package com.ixlevex.android.feature.pro.model;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.reactive.SingleLiveEvent;

import io.reactivex.functions.Action;

public class UnlockProRecipesViewModel extends ViewModel implements LifecycleObserver {

    public static final String TAG = UnlockProRecipesViewModel.class.getSimpleName();
    public final ObservableBoolean isLoginVisible;

    private MutableLiveData<UnlockProEvent> unlockProEvents;

    private AuthRepo authRepo;

    public UnlockProRecipesViewModel(AuthRepo authRepo) {
        this.unlockProEvents = new SingleLiveEvent<>();
        this.authRepo = authRepo;
        this.isLoginVisible = new ObservableBoolean();
    }

    /**
     * Runs on every ON_RESUME of the lifecycle it is added to, so a connection made while the
     * screen was paused shows on return.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void init() {
        isLoginVisible.set(!authRepo.isConnected());
    }

    /**
     * Each run of the returned RxJava Action posts code 3. Because it uses setValue, it must run
     * on the main thread.
     */
    public Action getSignInHandler() {
        return () -> {
            unlockProEvents.setValue(new UnlockProEvent(3));
        };
    }

    public void onLearnMoreSelected() {
        YLog.debug(TAG, "onStartFreeTrialSelected()");
        unlockProEvents.setValue(new UnlockProEvent(2));
    }

    public void onCloseSelected() {
        unlockProEvents.setValue(new UnlockProEvent(1));
    }

    public LiveData<UnlockProEvent> getUnlockProEvents() {
        return unlockProEvents;
    }
}
