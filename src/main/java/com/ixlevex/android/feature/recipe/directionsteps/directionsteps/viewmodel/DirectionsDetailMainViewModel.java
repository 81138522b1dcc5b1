/*
 * Backs the directions detail screen by holding the recipe name and time and tracking whether any
 * recipe is active in make-it mode. It also exposes close and make-it clicks as LiveData events
 * for the screen to observe. The make-it-mode flag is refreshed from MakeItModeRepo when an
 * observed lifecycle reaches ON_START, so the view model must be added as a lifecycle observer for
 * it to update.
 */
package com.ixlevex.android.feature.recipe.directionsteps.directionsteps.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixlevex.android.data.feature.makemode.local.entity.MakeItModeRecipeState;
import com.ixlevex.android.data.MakeItModeRepo;

import java.util.Collection;

public class DirectionsDetailMainViewModel extends AndroidViewModel implements LifecycleObserver {

    private final MutableLiveData<Boolean> closeEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> makeItEvent = new MutableLiveData<>();
    private final MakeItModeRepo makeItModeRepo;

    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();
    public final ObservableBoolean isRecipeInMakeMode;

    public DirectionsDetailMainViewModel(@NonNull Application application, MakeItModeRepo makeItModeRepo) {
        super(application);
        this.makeItModeRepo = makeItModeRepo;
        isRecipeInMakeMode = new ObservableBoolean();
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void init() {
        // Resets to false first so the flag clears when no active instances remain, then sets it
        // true only for a non-null, non-empty collection.
        isRecipeInMakeMode.set(false);
        Collection<MakeItModeRecipeState> recipeStates = makeItModeRepo.getActiveInstances();
        if (recipeStates != null && recipeStates.size() > 0) {
            isRecipeInMakeMode.set(true);
        }
    }


    public void setItems(DirectionItemsViewModel viewmodels) {

        // Copies only name and time; the direction and ingredient lists are not used by this view
        // model.
        name.set(viewmodels.name);
        time.set(viewmodels.time);
    }

    public LiveData<Boolean> navigateBack() {
        return closeEvent;
    }

    public LiveData<Boolean> navigateToReviewDialog() {
        return makeItEvent;
    }

    public void onCloseButtonClick() {
        // setValue must run on the main thread, and each click sets true again for observers.
        closeEvent.setValue(true);
    }

    public void onMakeItClick() {
        makeItEvent.setValue(true);
    }
}
