/*
 * Backs an onboarding step that shows two checkable lists, allergens and diets, both loaded from
 * OnBoardingRepo on ON_CREATE and mapped to DietItemViewModel. Every load and every item selection
 * recomputes the checked counts and switches the action button label between skip and next. The
 * action button first flips from the allergy list to the diet list, and only when the diet list is
 * open does it fire nextStepEvent. On ON_PAUSE the searchValue of each checked item in both lists
 * is written back to the repo.
 */
package com.ixlevex.android.feature.onboarding.model;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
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
import com.ixlevex.android.feature.onboarding.mapper.DietItemsToVM;
import com.ixlevex.android.feature.settings.listener.OnDietOptionSelected;
import com.ixlevex.android.feature.settings.model.DietItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class OnBoardingAllergiesDietViewModel extends ViewModel implements LifecycleObserver, OnDietOptionSelected {

    private static final String TAG = OnBoardingAllergiesDietViewModel.class.getSimpleName();

    public final ObservableList<DietItemViewModel> allergens;
    public final ObservableList<DietItemViewModel> diets;
    public final ObservableInt checkedAllergens = new ObservableInt(0);
    public final ObservableInt checkedDiets = new ObservableInt(0);
    public final ObservableInt actionBtnText = new ObservableInt();
    /**
     * True while the allergen list is the open one and false while the diet list is. Both click
     * handlers flip this same flag, so only one list is open at a time.
     */
    public final ObservableBoolean allergiesListOpened = new ObservableBoolean();
    public final SingleLiveEvent<Void> nextStepEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> trackValue = new SingleLiveEvent<>();

    private final OnBoardingRepo onBoardingRepo;

    public OnBoardingAllergiesDietViewModel(OnBoardingRepo onBoardingRepo) {
        this.onBoardingRepo = onBoardingRepo;
        allergens = new ObservableArrayList<>();
        diets = new ObservableArrayList<>();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void init() {
        YLog.debug(TAG,"init()");
        // Both counts are still 0 here, so this sets the skip label until items arrive.
        actionBtnText.set(getActionBtnText());
        allergiesListOpened.set(true);
        // The two loads are independent and each callback refreshes the badges, so the counts come
        // out right whichever list arrives first. A failure is only logged and leaves that list as
        // it was.
        onBoardingRepo.getDietItems().map(new DietItemsToVM())
                .subscribe(this::onDietItemsReceived, e -> YLog.error(TAG, "getDietItems", e));
        onBoardingRepo.getAllergiesItems().map(new DietItemsToVM())
                .subscribe(this::onAllergiesItemsReceived, e -> YLog.error(TAG, "getDietItems", e));
    }

    private void onDietItemsReceived(List<DietItemViewModel> dietItems) {
        // Clearing first makes a repeated emission replace the list instead of appending
        // duplicates.
        diets.clear();
        diets.addAll(dietItems);
        updateBadges();
    }

    private void onAllergiesItemsReceived(List<DietItemViewModel> dietItems) {
        allergens.clear();
        allergens.addAll(dietItems);
        updateBadges();
    }

    /**
     * Order matters: getActionBtnText reads both counts, so they must be updated before the label
     * is recomputed.
     */
    private void updateBadges() {
        YLog.debug(TAG,"updateBadges()");
        checkedAllergens.set(getCheckedItems(allergens));
        checkedDiets.set(getCheckedItems(diets));
        actionBtnText.set(getActionBtnText());
    }

    /**
     * Counts the items whose isChecked is true at call time. An empty list gives 0.
     */
    private int getCheckedItems(ObservableList<DietItemViewModel> list) {
        YLog.debug(TAG,"getCheckedItems()");
        int cnt = 0;
        for (DietItemViewModel item : list) {
            if(item.isChecked.get())
                cnt++;
        }
        return cnt;
    }

    /**
     * Returns the searchValue of each checked item in list order, or an empty list when nothing is
     * checked.
     */
    private List<String> getSelectedItemsIds(List<DietItemViewModel> list) {
        YLog.debug(TAG,"getSelectedItemsIds()");
        List<String> selectedItems =  new ArrayList<>();
        for (DietItemViewModel item : list) {
            if(item.isChecked.get())
                selectedItems.add(item.searchValue);
        }
        return selectedItems;
    }

    public void nextStep() {
        YLog.debug(TAG,"nextStep()");
        // With allergies open, the first press only switches to diets and does not advance. The
        // next press, with diets open, fires nextStepEvent.
        if(allergiesListOpened.get()) {
            dietsClicked();
        } else {
            nextStepEvent.call();
        }
    }




    /**
     * Runs on every pause and saves both lists each time, even when only one of them changed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void save(){
        YLog.debug(TAG,"save()");
        onBoardingRepo.saveAllergies(getSelectedItemsIds(allergens));
        onBoardingRepo.saveDiets(getSelectedItemsIds(diets));
    }

    public void allergiesClicked() {
        allergiesListOpened.set(!allergiesListOpened.get());
    }
    /**
     * Performs the same toggle as allergiesClicked, so tapping either header swaps which list is
     * open.
     */
    public void dietsClicked() {
        allergiesListOpened.set(!allergiesListOpened.get());
    }

    @Override
    public void onItemSelected(DietItemViewModel selectedItem) {
        YLog.debug(TAG,"onItemSelected()");
        trackValue.setValue(selectedItem.dietLabel);
        updateBadges();
    }

    private Integer getActionBtnText(){
        YLog.debug(TAG,"getActionBtnText()");
        // For example, 0 allergens and 2 diets checked gives the next label, while 0 and 0 gives
        // skip.
        return (checkedAllergens.get() <= 0 && checkedDiets.get()<=0) ? R.string.onboarding_skip_step : R.string.onboarding_next_step;
    }
}
