/*
 * Backs the directions detail screen. It exposes name and time for binding, a flag telling whether
 * the repository holds any active make-it-mode instances, and LiveData streams for close and
 * make-it clicks. As a lifecycle observer, init runs on each ON_START and reads the repository
 * again, while setItems fills the text fields from a DirectionItemsViewModel.
 */
package com.ixlevex.android.feature.recipe.directionsteps.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixlevex.android.data.MakeItModeRepo;
import com.ixlevex.android.data.feature.makemode.local.entity.MakeItModeRecipeState;
import com.ixlevex.android.data.reactive.SingleLiveEvent;

import java.util.Collection;

public class DirectionsDetailMainViewModel extends AndroidViewModel implements LifecycleObserver {

    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();
    /**
     * Written only in init, so it stays false until the first ON_START.
     */
    public final ObservableBoolean isRecipeInMakeMode;

    /**
     * Plain MutableLiveData keeps its last value, so an observer that attaches after a close click
     * still receives true.
     */
    private final MutableLiveData<Boolean> closeEvent = new MutableLiveData<>();
    private final SingleLiveEvent<Boolean> makeItEvent = new SingleLiveEvent<>();

    private final MakeItModeRepo makeItModeRepo;

    public DirectionsDetailMainViewModel(Application context,
                                         MakeItModeRepo makeItModeRepo) {
        super(context);
        this.makeItModeRepo = makeItModeRepo;
        isRecipeInMakeMode = new ObservableBoolean();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void init() {
        // Reset first so that a repository that is now empty, or returns null, leaves the flag
        // false on a later start.
        isRecipeInMakeMode.set(false);
        Collection<MakeItModeRecipeState> activeInstances = makeItModeRepo.getActiveInstances();
        if (activeInstances != null && activeInstances.size() > 0) {
            isRecipeInMakeMode.set(true);
        }
    }

    public void setItems(DirectionItemsViewModel directionItemsViewModel) {
        // Only name and time are copied; the directions and ingredients lists are not used here.
        this.name.set(directionItemsViewModel.name);
        this.time.set(directionItemsViewModel.time);
    }

    public LiveData<Boolean> navigateBack() {
        return closeEvent;
    }

    public LiveData<Boolean> navigateToReviewDialog() {
        return makeItEvent;
    }

    public void onCloseButtonClick() {
        // setValue must run on the main thread, where click handlers are called.
        closeEvent.setValue(true);
    }

    public void onMakeItClick() {
        // Delivered once: an observer attached later does not see the click again.
        makeItEvent.setValue(true);
    }
}
