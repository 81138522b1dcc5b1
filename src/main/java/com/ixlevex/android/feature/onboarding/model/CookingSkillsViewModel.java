/*
 * Drives a single-choice cooking skill picker whose three items (beginner, intermediate, advanced)
 * behave like radio buttons. On ON_CREATE, init attaches a callback to each item's isChecked that
 * routes changes into itemClicked. It then loads the stored skill from OnBoardingRepo and replays
 * it through setCookingSkill. itemClicked keeps at most one item checked, sets the label and
 * skill, saves the choice (or null on uncheck) and emits the skill's serialized name on
 * trackValue. actionBtnText switches between next and skip depending on whether any item is
 * checked.
 */
package com.ixlevex.android.feature.onboarding.model;

import android.app.Application;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.OnBoardingRepo;
import com.ixlevex.android.data.feature.account.model.CookingSkill;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.feature.settings.model.DietItemViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class CookingSkillsViewModel extends AndroidViewModel implements LifecycleObserver {

    /**
     * String resource id for the action button, recomputed at the end of every itemClicked call.
     */
    @NonNull
    public final ObservableField<Integer> actionBtnText = new ObservableField<>();

    /**
     * String resource id for the skill description label; it holds 0 after init and after an item
     * is unchecked.
     */
    @NonNull
    public final ObservableField<Integer> cookingLabelText = new ObservableField<>();

    public final SingleLiveEvent<Void> nextStepEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> trackValue = new SingleLiveEvent<>();

    @NonNull
    private final DietItemViewModel beginnerVm;

    @NonNull
    private final DietItemViewModel intermediateVm;

    @NonNull
    private final DietItemViewModel advancedVm;

    @NonNull
    private final OnBoardingRepo onBoardingRepo;

    public CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Last checked skill; only the checked branch of itemClicked assigns it, so an uncheck leaves
     * the previous value here.
     */
    public CookingSkill skill;

    // Set while itemClicked updates the check states itself, so the callbacks don't re-enter it
    private boolean ignorePropertyChangeCallbacks = false;

    public CookingSkillsViewModel(@NonNull Application application, @NonNull OnBoardingRepo onBoardingRepo) {
        super(application);
        this.onBoardingRepo = onBoardingRepo;
        beginnerVm = new DietItemViewModel(application.getString(R.string.cooking_skills_beginner), R.drawable.spatula);
        intermediateVm =  new DietItemViewModel(application.getString(R.string.cooking_skills_intermediate), R.drawable.pot);
        advancedVm = new DietItemViewModel(application.getString(R.string.cooking_skills_advanced), R.drawable.knife);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void init() {
        cookingLabelText.set(0);
        actionBtnText.set(getActionBtnText());

        // Each callback forwards the item's new checked state. While the flag is raised, the sets
        // made inside itemClicked are ignored, so unchecking the other two items does not re-enter
        // itemClicked with false and save null over the new choice.
        beginnerVm.isChecked.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!ignorePropertyChangeCallbacks)
                    itemClicked(R.id.skill_beginner, beginnerVm.isChecked.get());
            }
        });

        intermediateVm.isChecked.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!ignorePropertyChangeCallbacks)
                    itemClicked(R.id.skill_intermediate, intermediateVm.isChecked.get());
            }
        });

        advancedVm.isChecked.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!ignorePropertyChangeCallbacks)
                    itemClicked(R.id.skill_advanced, advancedVm.isChecked.get());
            }
        });

        // Errors from the stored skill lookup are dropped, which leaves all three items unchecked
        // and the button on skip.
        disposable.add(
                onBoardingRepo.getCookingSkill()
                .subscribe((s, throwable) -> {
                    if (throwable == null) setCookingSkill(s);
                })
        );
    }

    /**
     * A null skill leaves the selection untouched. Otherwise the matching item is checked through
     * itemClicked, which also saves the skill again and emits trackValue.
     */
    private void setCookingSkill(@Nullable CookingSkill cookingSkill) {
        if (cookingSkill == null) return;

        switch (cookingSkill) {
            case BEGINNER:
                itemClicked(R.id.skill_beginner, true);
                break;
            case ADVANCED:
                itemClicked(R.id.skill_advanced, true);
                break;
            case INTERMEDIATE:
                itemClicked(R.id.skill_intermediate, true);
                break;
            default:
                break;
        }
    }

    /**
     * Example: the user checks intermediate while beginner is checked. The callback calls
     * itemClicked(skill_intermediate, true), and with the flag raised only intermediate stays on.
     * skill becomes INTERMEDIATE, it is saved and tracked, and the button reads next. If the user
     * then unchecks intermediate, the call arrives with false, null is saved and the button falls
     * back to skip.
     */
    private void itemClicked(@IdRes int viewId, boolean isItemChecked) {
        YLog.debug("CookingSkillsViewModel", "itemClicked:" + isItemChecked);

        // The label is reset first so it stays cleared on uncheck; the checked branch overwrites
        // it.
        cookingLabelText.set(0);

        if (isItemChecked) {
            ignorePropertyChangeCallbacks = true;
            switch (viewId) {
                case R.id.skill_beginner:
                    cookingLabelText.set(R.string.cooking_skills_beginner_label);
                    beginnerVm.isChecked.set(true);
                    intermediateVm.isChecked.set(false);
                    advancedVm.isChecked.set(false);
                    skill = CookingSkill.BEGINNER;
                    break;
                case R.id.skill_intermediate:
                    cookingLabelText.set(R.string.cooking_skills_intermediate_label);
                    intermediateVm.isChecked.set(true);
                    beginnerVm.isChecked.set(false);
                    advancedVm.isChecked.set(false);
                    skill = CookingSkill.INTERMEDIATE;
                    break;
                case R.id.skill_advanced:
                    cookingLabelText.set(R.string.cooking_skills_advanced_label);
                    advancedVm.isChecked.set(true);
                    beginnerVm.isChecked.set(false);
                    intermediateVm.isChecked.set(false);
                    skill = CookingSkill.ADVANCED;
                    break;
            }
            // Only the three skill ids above assign skill, and the callbacks and setCookingSkill
            // pass only those ids.
            onBoardingRepo.saveCookingSkill(skill);
            trackValue.setValue(skill.getSerializeName());
        }
        else {
            onBoardingRepo.saveCookingSkill(null);
        }

        // The flag is lowered on both branches so the callbacks react to the next user change.
        ignorePropertyChangeCallbacks = false;
        actionBtnText.set(getActionBtnText());

    }

    public void nextStep() {
        nextStepEvent.call();
    }

    /**
     * Returns next when any of the three items is checked, otherwise skip.
     */
    private Integer getActionBtnText() {
        if (beginnerVm.isChecked.get() || intermediateVm.isChecked.get() || advancedVm.isChecked.get())
            return R.string.onboarding_next_step;

        return R.string.onboarding_skip_step;
    }

    @NonNull
    public DietItemViewModel getBeginnerVm() {
        return beginnerVm;
    }

    @NonNull
    public DietItemViewModel getIntermediateVm() {
        return intermediateVm;
    }

    @NonNull
    public DietItemViewModel getAdvancedVm() {
        return advancedVm;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels the stored skill lookup if it has not finished yet.
        disposable.dispose();
    }
}
