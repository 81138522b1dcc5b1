/*
 * Backs the favourite cuisines onboarding step as a multi-select list. On ON_CREATE it loads
 * cuisines from OnBoardingRepo, maps them to CuisineItemViewModel, observes the result on the main
 * thread and replaces dataSet. Each cuisineSelected call toggles one item, refreshes actionBtnText
 * and emits the cuisine id on trackValue. On ON_PAUSE the ids of checked items are sent back
 * through setCuisines, and actionBtnText shows next while any cuisine is checked, skip otherwise.
 */
package com.ixlevex.android.feature.onboarding.model;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.OnBoardingRepo;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.feature.onboarding.listener.CuisineClickHandler;
import com.ixlevex.android.feature.onboarding.mapper.CuisineItemsToVM;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class FavCuisinesViewModel extends ViewModel implements CuisineClickHandler, LifecycleObserver {

    private static final String TAG = FavCuisinesViewModel.class.getSimpleName();

    @NonNull
    public final ObservableList<CuisineItemViewModel> dataSet = new ObservableArrayList<>();

    /**
     * Computed at construction from the still-empty dataSet, so it starts as skip; dataSet is
     * declared above, so it is already initialized here.
     */
    @NonNull
    public final ObservableInt actionBtnText = new ObservableInt(getActionBtnText());

    /**
     * Set to false in the constructor; the first init flips it to true.
     */
    public final SingleLiveEvent<Boolean> titleAppearAnim = new SingleLiveEvent<>();
    public final SingleLiveEvent nextStepEvent = new SingleLiveEvent();
    public final SingleLiveEvent<String> trackValue = new SingleLiveEvent<>();

    @NonNull
    private OnBoardingRepo onBoardingRepo;

    public CompositeDisposable disposable = new CompositeDisposable();

    public FavCuisinesViewModel(@NonNull OnBoardingRepo onBoardingRepo) {
        this.onBoardingRepo = onBoardingRepo;
        titleAppearAnim.setValue(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void init() {
        disposable.add(
                onBoardingRepo.getCuisines()
                        .map(new CuisineItemsToVM())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onCuisineItemsReceived, e -> YLog.error(TAG, "init()", e)));

        actionBtnText.set(getActionBtnText());
        // Negates the current value and treats null as false: false becomes true, true becomes
        // false, and null becomes false.
        titleAppearAnim.setValue(titleAppearAnim.getValue() != null && !titleAppearAnim.getValue());
    }

    /**
     * Replaces the whole list rather than merging, then recomputes the button text, because loaded
     * items may already be checked.
     */
    private void onCuisineItemsReceived(List<CuisineItemViewModel> cuisineItemViewModels) {
        YLog.debug(TAG, "onCuisineItemsReceived " + cuisineItemViewModels.size());
        dataSet.clear();
        dataSet.addAll(cuisineItemViewModels);
        actionBtnText.set(getActionBtnText());
    }


    public void nextStep() {
        YLog.debug(TAG, "nextStep()");
        nextStepEvent.call();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void save() {
        YLog.debug(TAG, "save()");

        List<String> selectedIdList = new ArrayList<>();

        for (CuisineItemViewModel cuisineItemViewModel : dataSet) {
            if (cuisineItemViewModel.isChecked.get()) {
                selectedIdList.add(cuisineItemViewModel.id);
            }
        }

        // subscribe() starts the save without handling its result; each pause sends whatever is
        // checked at that moment.
        onBoardingRepo.setCuisines(selectedIdList).subscribe();
    }

    @Override
    public void cuisineSelected(CuisineItemViewModel cuisine) {
        YLog.debug(TAG, "cuisineSelected()");
        // Toggles rather than sets, so a second tap on the same cuisine unchecks it.
        cuisine.isChecked.set(!cuisine.isChecked.get());
        actionBtnText.set(getActionBtnText());
        trackValue.setValue(cuisine.id);
    }

    private Integer getActionBtnText() {
        for (CuisineItemViewModel cuisineItemViewModel : dataSet) {
            if (cuisineItemViewModel.isChecked.get()) {
                return R.string.onboarding_next_step;
            }
        }
        return R.string.onboarding_skip_step;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels the cuisine load if it is still running.
        disposable.dispose();
    }
}
