/*
 * A view model for a recipe's step-by-step cooking mode. It stores no cooking state of its own:
 * each getter looks up the current recipe's state object in the MakeItModeRepo singleton, by
 * recipe id, and returns null, false, -1 or IDLE when there is none. Most setters write into that
 * state and then call notifyChange on the repo observable, which also reaches this class's own
 * property callback. buildStepsModel flattens the guided actions into a pager list plus equipment
 * and ingredient lists, and the position helpers look for the preheat and serve steps in that
 * list. Setters read the state without a null check, so setRecipe must run before them. The user's
 * own review is loaded from the local data source and from a service whose results come back
 * through onReceiveResult.
 */
package com.ixlevex.android.viewmodel;

import android.app.Application;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import com.ixlevex.android.R;
import com.ixlevex.android.data.local.PrefLocalDataStore;
import com.ixlevex.android.fragments.RecipeReviewComposerDialogFragment;
import com.ixlevex.android.data.feature.makemode.model.ConnectedVariation;
import com.ixlevex.android.model.GuidedVariation;
import com.ixlevex.android.model.IngredientLines;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.model.Review;
import com.ixlevex.android.model.ReviewImage;
import com.ixlevex.android.model.Reviews;
import com.ixlevex.android.model.Unit;
import com.ixlevex.android.data.feature.makemode.model.Action;
import com.ixlevex.android.data.feature.makemode.model.Equipment;
import com.ixlevex.android.data.feature.makemode.model.PrerequisiteEvent;
import com.ixlevex.android.data.feature.makemode.model.StepGroup;
import com.ixlevex.android.data.feature.makemode.model.StepVariant;
import com.ixlevex.android.data.feature.makemode.model.Timer;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.service.UiNotifier;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.storage.entity.ApplianceControlUnitState;
import com.ixlevex.android.storage.entity.ApplianceMetadataState;
import com.ixlevex.android.storage.entity.ConvectionOvenUnitState;
import com.ixlevex.android.storage.entity.MakeItModeRecipeState;
import com.ixlevex.android.storage.entity.MakeItModeRepo;
import com.ixlevex.android.ui.MakeItModeRecipeCookingState;
import com.ixlevex.android.util.YLog;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Acts as the review dialog's submit listener and as the receiver for service results, so review
 * changes from both paths end up in mOwnReview.
 */
public class MakeModeViewModel extends AndroidViewModel implements RecipeReviewComposerDialogFragment.OnReviewSubmitListener, RequestResultReceiver.Receiver {

    private static final String TAG = MakeModeViewModel.class.getSimpleName();

    private Recipe recipe;

    /**
     * Its value stays at -1 and is never set; buildStepsModel only calls notifyChange on it, so
     * observers use it as a refresh signal for getEquipments.
     */
    private ObservableField<Integer> equipmentsRefreshObservable = new ObservableField<>(-1);
    /**
     * Like the equipment observable, a change signal fired by buildStepsModel after the ingredient
     * lines are rebuilt; its value stays -1.
     */
    private ObservableField<Integer> ingredientsLinesRefreshObservable = new ObservableField<>(-1);
    /**
     * Local copy of the state's expanded flag, kept in step with it by setTimerButtonExpanded.
     */
    private ObservableField<Boolean> timerButtonExpandedObservable = new ObservableField<>();

    /**
     * A state held back from the first-steps flow. setRecipe uses it once, when the recipe ids
     * match and it is not expired, then clears it.
     */
    private MakeItModeRecipeState firstStepsRecipeState;

    private PrefLocalDataStore preferences;

    /**
     * Step indexes found by scanning the step list; -1 means not found yet. cleanup resets them so
     * setupCookingPositions scans again.
     */
    private int browsingPosition = -1;
    private int preheatPosition = -1;
    private int servePosition = -1;
    public boolean isTrayFragmentShown;

    /**
     * The signed-in user's review of this recipe. It is null when there is none, or when the
     * newest preview entry is not the user's own or is disabled.
     */
    public ObservableField<Review> mOwnReview;

    /**
     * Emits the review when one has been submitted.
     */
    private PublishSubject mOnReviewCompletePublishSubject;
    /**
     * Only one refresh runs at a time: refreshReviewsData cancels the previous task before it
     * starts a new one.
     */
    private AsyncTask<Void, Void, Reviews> taskRefreshReviewData;
    private RequestResultReceiver mReceiver;

    /**
     * Runs whenever the repo observable for the current recipe fires. It fills in the recipe JSON
     * and id on a state that has no recipe id yet, so the stored state can be tied back to its
     * recipe. Unused instances are skipped.
     */
    private Observable.OnPropertyChangedCallback makeItModeRecipeStatePropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
            Recipe currentRecipe = getRecipe();

            if (makeItModeRecipeState.isUnusedInstance()) return;

            if (makeItModeRecipeState.getRecipeId() == null && currentRecipe != null) {
                makeItModeRecipeState.setRecipeJson(currentRecipe.toString());
                makeItModeRecipeState.setRecipeId(currentRecipe.getId());
            }
        }
    };

    public MakeModeViewModel(Application application) {
        super(application);

        mOwnReview = new ObservableField<>();
        mOnReviewCompletePublishSubject = PublishSubject.create();

        // A Handler built with no arguments uses the calling thread's Looper, so service results
        // reach onReceiveResult on the thread that built this view model.
        mReceiver = new RequestResultReceiver(new Handler());
        mReceiver.setReceiver(this);

        preferences = new PrefLocalDataStore();
    }

    /**
     * When no state can be found for the current recipe, setRecipe runs again to restore the
     * parked first-steps state or to load one from the repo. It returns true only in that case.
     */
    public boolean restoreFirstStepsRecipeState(){
        if(getRecipeState() == null) {
            setRecipe(getRecipe());
            return true;
        }
        return false;
    }

    /**
     * A state whose first step is done or that has expired is dropped rather than parked, so
     * setRecipe will not restore it later.
     */
    public void saveFirstStepsRecipeState(MakeItModeRecipeState makeItModeRecipeState){
        if(makeItModeRecipeState.isFirstStepCompleted() || makeItModeRecipeState.isExpired()){
            firstStepsRecipeState = null;
        } else {
            firstStepsRecipeState = makeItModeRecipeState;
        }
    }

    /**
     * The repo is a singleton that lives longer than this view model, so the callback is removed
     * here; otherwise it would stay registered on the recipe's observable.
     */
    @Override
    protected void onCleared() {
        removeRecipeStateCallback(makeItModeRecipeStatePropertyChangedCallback);
        super.onCleared();
    }

    public List<Equipment> getEquipments() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? null : makeItModeRecipeState.getEquipments();
    }

    public List<IngredientLines> getIngredientsLines() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? null : makeItModeRecipeState.getIngredientsLines();
    }

    public ObservableField<Integer> getEquipmentsRefreshObservable() {
        return equipmentsRefreshObservable;
    }

    public ObservableField<Integer> getIngredientsLinesRefreshObservable() {
        return ingredientsLinesRefreshObservable;
    }

    public MakeItModeRecipeCookingState getTimerReadyState() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? null : makeItModeRecipeState.getTimerReadyState();
    }

    public MakeItModeRecipeCookingState getTimerRunningState() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? null : makeItModeRecipeState.getTimerRunningState();
    }

    public MakeItModeRecipeCookingState getTimerDoneState(Timer timer) {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? null : makeItModeRecipeState.getTimerDoneState(timer);
    }

    /**
     * Calls setRecipe with the same recipe, which re-registers the callback or reloads state, and
     * forgets the cached preheat and serve indexes so the next check searches again.
     */
    public void cleanup() {
        setRecipe(getRecipe());
        browsingPosition = -1;
        preheatPosition = -1;
        servePosition = -1;
    }

    public List<StepPagerModel> getStepsList() {
        ObservableField<List<StepPagerModel>> stepsList = getStepsListObservable();
        return (stepsList == null) ? null : stepsList.get();

    }

    public int getStepsCount() {
        List<StepPagerModel> stepsList = getStepsList();
        // buildStepsModel appends a trailing ready-state entry, so the count leaves it out. For
        // example, 5 real steps give a list of 6 and a count of 5.
        return stepsList == null || stepsList.isEmpty() ? 0 : stepsList.size() - 1;
    }

    public ObservableField<List<StepPagerModel>> getStepsListObservable() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? null : makeItModeRecipeState.getStepsListObservable();
    }

    public void setStepsList(List<StepPagerModel> stepsList) {
        // Unlike most setters here, this one does not notify; buildStepsModel notifies after it
        // has also updated the equipment and ingredients.
        getRecipeState().setStepsList(stepsList);
    }

    public long getTimeInMillis() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? 0 : makeItModeRecipeState.getTimerValueMillis();
    }

    public void setTimeInMillis(long timeInMillis) {
        getRecipeState().setTimerValueMillis(timeInMillis);
        notifyRecipeStateChange();
    }

    public Timer getCurrentTimer() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? null : makeItModeRecipeState.getCurrentTimer();
    }

    public void setCurrentTimer(Timer timer) {
        getRecipeState().setCurrentTimer(timer);
        notifyRecipeStateChange();
    }

    public PrerequisiteEvent.Priority getExtendedNotificationPriority() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? null : makeItModeRecipeState.getExtendedNotificationPriority();
    }

    public void setExtendedNotificationPriority(PrerequisiteEvent.Priority priority) {
        getRecipeState().setExtendedNotificationPriority(priority);
        notifyRecipeStateChange();
    }

    public String getThingId() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? null : makeItModeRecipeState.getThingId();
    }

    public void setThingId(String thingId) {
        getRecipeState().setThingId(thingId);
        notifyRecipeStateChange();
    }

    public boolean isTimerButtonExpanded() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? false : makeItModeRecipeState.isTimerButtonExpanded();
    }

    /**
     * Only acts on a real change. The explicit notifyChange makes sure observers hear about it
     * even if the local observable already held this value, because set does not notify when the
     * value is unchanged.
     */
    public void setTimerButtonExpanded(boolean timerButtonExpanded) {

        if (getRecipeState().isTimerButtonExpanded() != timerButtonExpanded) {

            getRecipeState().setTimerButtonExpanded(timerButtonExpanded);
            getTimerButtonExpandedObservable().set(timerButtonExpanded);
            getTimerButtonExpandedObservable().notifyChange();

            notifyRecipeStateChange();
        }
    }

    /**
     * With no state this returns -1, which is below every valid index, so the range checks below
     * treat it as before the first step.
     */
    public Integer getCookingPosition() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        if (makeItModeRecipeState == null) {
            return -1;
        }
        return makeItModeRecipeState.getCookingPosition();
    }

    public void setCookingPosition(Integer cookingPosition) {
        getRecipeState().setCookingPosition(cookingPosition);
        notifyRecipeStateChange();
    }

    public boolean isFirstStep() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        // With no state, the user is treated as being on the first step.
        return makeItModeRecipeState == null ? true : (makeItModeRecipeState.getCookingPosition() == 0);
    }

    public boolean isLastStep() {
        List<StepPagerModel> stepsList = getStepsList();
        // True on an empty or missing list, or when the cooking position is the final ready entry.
        // For example, with a list of 6 that is position 5.
        return stepsList == null || stepsList.isEmpty() || (getRecipeState().getCookingPosition() + 1 == stepsList.size());
    }

    public int getBrowsingPosition() {
        return browsingPosition;
    }

    public void setBrowsingPosition(int browsingPosition) {
        this.browsingPosition = browsingPosition;
    }

    private boolean isInvalidBrowsingPosition() {
        return (browsingPosition == -1);
    }

    public int getPreheatPosition() {
        return preheatPosition;
    }

    public boolean isInvalidPreheatPosition() {
        return (preheatPosition == -1);
    }

    public void setPreheatPosition(int preheatPosition) {
        this.preheatPosition = preheatPosition;
    }

    public int getServePosition() {
        return servePosition;
    }

    public boolean isInvalidServePosition() {
        return (servePosition == -1);
    }

    public void setServePosition(int servePosition) {
        this.servePosition = servePosition;
    }

    public boolean isPrepFragmentShown() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        // The prep screen also counts as shown once the first step is completed, even if its own
        // flag was never set.
        return makeItModeRecipeState == null ? false : makeItModeRecipeState.isPrepFragmentShown() || isFirstStepCompleted();
    }

    public void setPrepFragmentShown(boolean isPrepFragmentShown) {
        getRecipeState().setPrepFragmentShown(isPrepFragmentShown);
        notifyRecipeStateChange();
    }

    public boolean isFirstStepCompleted() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? false : makeItModeRecipeState.isFirstStepCompleted();
    }

    public List<Action> getGuidedRecipesActions() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? null : makeItModeRecipeState.getGuidedRecipesActions();
    }

    public void setGuidedRecipesActions(List<Action> guidedRecipesActions) {
        getRecipeState().setGuidedRecipesActions(guidedRecipesActions);
        notifyRecipeStateChange();
    }

    public String getRecipeInvocationId() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? null : makeItModeRecipeState.getConnectedInvocationId();
    }

    public void setRecipeInvocationId(String recipeInvocationId) {
        getRecipeState().setConnectedInvocationId(recipeInvocationId);
        notifyRecipeStateChange();
    }

    public void beginMakeMode() {
        getRecipeState().beginMakeMode();
        notifyRecipeStateChange();
    }

    public List<Unit> getApplicableAppliances() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? null : makeItModeRecipeState.getApplicableAppliances();
    }

    public Unit getSelectedAppliance() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? null : makeItModeRecipeState.getSelectedAppliance();
    }

    public void setSelectedAppliance(Unit selectedAppliance) {
        getRecipeState().setSelectedAppliance(selectedAppliance);
        notifyRecipeStateChange();
    }

    public ConvectionOvenUnitState getSelectedApplianceState() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? null : makeItModeRecipeState.getSelectedApplianceState();
    }

    public ApplianceControlUnitState getSelectedApplianceControlUnitState() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? null : makeItModeRecipeState.getSelectedApplianceControlUnitState();
    }

    public ApplianceMetadataState getSelectedApplianceMetadataState() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? null : makeItModeRecipeState.getSelectedApplianceMetadataState();
    }

    /**
     * IDLE is returned when no state exists, so this depends only on the cooking state not being
     * the preconnected state or a communication error state.
     */
    public boolean isSelectedApplianceResponding() {
        MakeItModeRecipeCookingState makeItModeRecipeCookingState = getRecipeCookingState();
        return makeItModeRecipeCookingState != null &&
                !makeItModeRecipeCookingState.isPreconnectedRecipeState() &&
                !makeItModeRecipeCookingState.isRecipeCommunicationResponseErrorState();
    }

    public boolean isIdleRecipeCookingState() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? true : makeItModeRecipeState.isIdleCookingRecipeState();
    }

    public MakeItModeRecipeCookingState getRecipeCookingState() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? MakeItModeRecipeCookingState.IDLE : makeItModeRecipeState.getRecipeCookingState();
    }

    public void rollbackRepeatableRecipeCookingState() {
        // Only a non-idle state that reports itself repeatable is replaced by its rollback value;
        // any other state is left as it is.
        if(!isIdleRecipeCookingState() && getRecipeCookingState() != null && getRecipeCookingState().isRepeatable()) {
            setRecipeCookingState(getRecipeCookingState().rollback());
        }
    }

    public ObservableField<MakeItModeRecipeCookingState> getRecipeCookingStateObservable() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? null : makeItModeRecipeState.getRecipeCookingStateObservable();
    }

    public void setRecipeCookingState(MakeItModeRecipeCookingState recipeCookingState) {
        getRecipeState().setRecipeCookingState(recipeCookingState);
        notifyRecipeStateChange();
    }

    public String getTempValue() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? null : makeItModeRecipeState.getTempValue();
    }

    public ObservableField<String> getTempObservable() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? null : makeItModeRecipeState.getTempObservable();
    }

    public void setTempValue(String tempValue) {
        // Writes the value without notifying the repo observable.
        getRecipeState().setTempValue(tempValue);
    }

    public String getTimerValue() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? null : makeItModeRecipeState.getTimerValue();
    }

    public ObservableField<String> getTimerObservable() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? null : makeItModeRecipeState.getTimerObservable();
    }

    public ObservableField<Boolean> getTimerButtonExpandedObservable() {
        return timerButtonExpandedObservable;
    }

    public Recipe getRecipe() {
        return recipe;
    }

    public void setFirstStepsRecipeState(MakeItModeRecipeState makeItModeRecipeState) {
        this.firstStepsRecipeState = makeItModeRecipeState;
    }

    public MakeItModeRecipeState getFirstStepsRecipeState() {
        return firstStepsRecipeState;
    }

    public void setRecipe(Recipe recipe) {
        // When the recipe changes to a different id or to null, the callback is taken off the old
        // recipe's observable first. After the field is assigned, every state lookup uses the new
        // id.
        if (this.recipe != null && (recipe == null || !this.recipe.getId().equals(recipe.getId()))) {
            removeRecipeStateCallback(makeItModeRecipeStatePropertyChangedCallback);
        }
        this.recipe = recipe;
        if (this.recipe != null) {
            // Case 1: Setting Recipe from FirstSteps
            if (firstStepsRecipeState != null
                    && recipe.getId().equals(firstStepsRecipeState.getRecipeId())
                    && !firstStepsRecipeState.isExpired()) {
                // The parked state is used once and then cleared, so a later setRecipe call will
                // not restore it again.
                setRecipeState(firstStepsRecipeState);
                firstStepsRecipeState = null;
                notifyRecipeStateChange();
            // Case 2: No recipe previously set/found in state
            } else if (getRecipeState() == null || !recipe.getId().equals(getRecipeState().getRecipeId())) {
                // A state is loaded from the repo for this id and initialised from the recipe.
                // This branch runs when there is no state, or when the state's recipe id differs
                // from the recipe just set.
                setRecipeState(MakeItModeRepo.getInstance().get(recipe.getId()));
                getRecipeState().init(recipe);
                notifyRecipeStateChange();
            // Case 3: Setting same Recipe as previous state. Don't init() or notify.
            } else {
                // Same recipe and same state: the state is kept as it is and only the property
                // callback is registered again.
                MakeItModeRepo.getInstance().getObservable(recipe.getId()).addOnPropertyChangedCallback(makeItModeRecipeStatePropertyChangedCallback);
            }
        }
    }

    public String getExtendRecipeType() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? null : makeItModeRecipeState.getExtendRecipeType();
    }

    public void setExtendRecipe(String extendRecipeType, Timer timer) {
        getRecipeState().setExtendRecipe(extendRecipeType, timer);
        notifyRecipeStateChange();
    }

    public void clearExtendRecipe() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        if (makeItModeRecipeState == null) {
            return;
        }
        makeItModeRecipeState.clearExtendRecipe();
        notifyRecipeStateChange();
    }

    public boolean hasExtendRecipe() {
        // An extension counts only when it has both a non-empty type and a current timer.
        return !TextUtils.isEmpty(getExtendRecipeType()) && getCurrentTimer() != null;
    }

    public void onReceiveNewGuidedVariation(GuidedVariation guidedVariation) {
        // Variations that are null or have no actions are ignored. The connected variation is
        // optional and is stored before the actions when present.
        if(guidedVariation == null || guidedVariation.getActions() == null) return;

        if(guidedVariation.getConnectedVariation() != null){
            setConnectedVariation(guidedVariation.getConnectedVariation());
        }

        setGuidedRecipesActions(guidedVariation.getActions());
    }

    /**
     * Walks actions, then step groups, then steps, in order. Each non-null step becomes a pager
     * entry and is tagged with its action name. Equipment and ingredient lines go into
     * LinkedHashSets, which keep first-seen order and drop duplicates by equals. For example, two
     * actions with 2 and 3 steps give 6 entries including the ready entry, and a step count of 5.
     * The actions list must be set before this runs.
     */
    public void buildStepsModel() {
        LinkedHashSet<Equipment> equipmentSet = new LinkedHashSet<>();
        LinkedHashSet<IngredientLines> ingredientLinesSet = new LinkedHashSet<>();
        List<StepPagerModel> stepsList = new ArrayList<>();

        List<Action> actions = getGuidedRecipesActions();

        for (int actionIndex = 0; actionIndex < actions.size(); actionIndex++) {
            Action action = actions.get(actionIndex);

            List<StepGroup> stepGroups = action.getStepGroups();

            if (stepGroups == null) {
                continue;
            }

            for (StepGroup stepGroup : stepGroups) {
                for (StepVariant stepVariant : stepGroup.getSteps()) {
                    if (stepVariant == null) {
                        continue;
                    }

                    //StepVariant does not have a reference to the action
                    stepVariant.setActionName(action.getName());
                    stepsList.add(new StepPagerModel(stepVariant, action));

                    if (stepVariant.getEquipment() != null) {
                        equipmentSet.addAll(stepVariant.getEquipment());
                    }

                    if (stepVariant.getIngredientLines() != null) {
                        ingredientLinesSet.addAll(stepVariant.getIngredientLines());
                    }
                }
            }
        }

        // The trailing (null, null) entry is the final ready page. getStepsCount and both
        // isLastStep methods depend on it being last.
        stepsList.add(new StepPagerModel(null, null));
        setStepsList(stepsList);

        getRecipeState().updateIngredientsLines(ingredientLinesSet);
        // notifyChange is needed because the value never changes, so set would not notify.
        ingredientsLinesRefreshObservable.notifyChange();

        getRecipeState().updateEquipments(equipmentSet);
        equipmentsRefreshObservable.notifyChange();
        notifyRecipeStateChange();
    }

    /**
     * A timer can start when the last timer was set at a step before the current cooking position,
     * or when the cooking position is more than one below position. For example, last timer 3,
     * cooking 3 and position 5 gives true; position 4 gives false.
     */
    public boolean canStartTimer(int position) {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? false :
                makeItModeRecipeState.getLastTimerPosition() < makeItModeRecipeState.getCookingPosition() ||
                        makeItModeRecipeState.getCookingPosition() < position-1;
    }

    public void clearTimer() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        if (makeItModeRecipeState == null) {
            return;
        }
        makeItModeRecipeState.clearTimer();
    }

    /**
     * Scans only while either index is unknown. Each step's action name is lowercased and checked
     * against the localised preheat and serve strings; the first match for each index wins.
     * Because of the else-if, one step can fill only one index per pass. The loop stops once both
     * are found.
     */
    public void setupCookingPositions() {
        if ( (isInvalidPreheatPosition()) || (isInvalidServePosition()) ) {
            String preheat = getApplication().getApplicationContext().getString(R.string.preheat);
            String serve = getApplication().getApplicationContext().getString(R.string.serve);
            List<StepPagerModel> stepsList = getStepsList();
            StepVariant stepVariant;
            if ( (stepsList == null) || (stepsList.isEmpty()) ) {
                return;
            }
            for (int i=0; i < stepsList.size(); i++) {
                stepVariant = stepsList.get(i).getStepVariant();
                if ( (stepVariant != null) && (stepVariant.getActionName().toLowerCase().contains(preheat)) && (isInvalidPreheatPosition()) ) {
                    setPreheatPosition(i);
                } else if ( (stepVariant != null) && (stepVariant.getActionName().toLowerCase().contains(serve)) && (isInvalidServePosition()) ) {
                    setServePosition(i);
                }
                if ( (!isInvalidPreheatPosition()) && (!isInvalidServePosition()) ) {
                    break;
                }
            }
        }
    }

    /**
     * True when the cooking position falls in the range from preheat up to, but not including,
     * serve. For example, preheat 2 and serve 7 cover positions 2 to 6. If serve is still -1, the
     * result is always false.
     */
    public boolean isInConnectivityRange() {
        if ( (isInvalidPreheatPosition()) || (isInvalidServePosition()) ) {
            setupCookingPositions();
        }
        int cookingPosition = getCookingPosition();
        return (cookingPosition >= getPreheatPosition()) && (cookingPosition < getServePosition());
    }

    /**
     * Page 0 is the recipe title, so valid pages run from 1 to the step count, and page n shows
     * list index n-1. For example, preheat at index 2 is page 3.
     */
    public boolean isConnectingStep(int pageNumber) {
        if ( (pageNumber < 1) || (pageNumber > getStepsCount()) ) { // first step is the recipe title
            return false;
        }
        if (isInvalidPreheatPosition()) {
            setupCookingPositions();
        }
        return (getPreheatPosition() == pageNumber-1); // 0-based and first step is the recipe title
    }

    /**
     * With the title on page 0, page count+1 is the ready entry. For example, a count of 5 makes
     * page 6 the last page.
     */
    public boolean isLastStep(int pageNumber) {
        if ( (pageNumber-1) > getStepsCount() ) {
            return false;
        }
        return (getStepsCount() == (pageNumber-1)); // 0-based and last step is the ready state
    }

    @Nullable
    public MakeItModeRecipeState getRecipeState() {
        if (getRecipe() != null) {
            ObservableField<MakeItModeRecipeState> obs = MakeItModeRepo.getInstance().getObservable(getRecipe().getId());
            if (obs != null) {
                return obs.get();
            }
        }
        return null;
    }

    /**
     * Detaches the callback from the current recipe's observable. A null state removes any stored
     * state and creates a fresh observable for the recipe. A non-null state reuses the observable
     * for its own recipe id, or creates one and stores the state. The callback is then attached to
     * whichever observable was chosen.
     */
    public void setRecipeState(MakeItModeRecipeState recipeState) {
        MakeItModeRepo repo = MakeItModeRepo.getInstance();
        ObservableField<MakeItModeRecipeState> obs = null;

        if (getRecipe() != null) {
            obs = repo.getObservable(getRecipe().getId());
            if (obs != null) {
                obs.removeOnPropertyChangedCallback(makeItModeRecipeStatePropertyChangedCallback);
            }
        }

        if (recipeState == null && getRecipe() != null) {
            if (repo.contains(getRecipe().getId())) {
                repo.remove(this.getApplication().getApplicationContext(), getRecipe().getId());
            }
            obs = repo.createObservable(getRecipe().getId());
        } else if (recipeState != null) {
            obs = repo.getObservable(recipeState.getRecipeId());
            if (obs == null) {
                obs = repo.createObservable(recipeState.getRecipeId());
                repo.put(this.getApplication().getApplicationContext(), recipeState);
            }
        }

        if (obs != null) {
            obs.addOnPropertyChangedCallback(makeItModeRecipeStatePropertyChangedCallback);
        }

        // Update the Recipe Cooking State as we didn't reset the MakeItModeRecipeState.
        if (recipeState != null && !MakeItModeRecipeCookingState.isIdleCookingRecipeState(recipeState.getRecipeCookingState())) {
            // setRecipeCookingState looks up the state through the current recipe, so this
            // reapplies a non-idle cooking state and notifies observers.
            setRecipeCookingState(recipeState.getRecipeCookingState());
        }
    }

    /**
     * Fires every callback on the recipe's repo observable, including this class's own, which
     * fills in a missing recipe id.
     */
    private void notifyRecipeStateChange() {
        if(getRecipe() != null) {
            ObservableField<MakeItModeRecipeState> obs =
                    MakeItModeRepo.getInstance().getObservable(getRecipe().getId());

            if (obs != null) {
                obs.notifyChange();
            }
        }
    }

    private void removeRecipeStateCallback(Observable.OnPropertyChangedCallback callback) {
        if(getRecipe() != null) {
            ObservableField<MakeItModeRecipeState> obs =
                    MakeItModeRepo.getInstance().getObservable(getRecipe().getId());

            if (obs != null) {
                obs.removeOnPropertyChangedCallback(callback);
            }
        }
    }

    /**
     * @return an observable that emits the user's review when one has been submitted
     */
    public io.reactivex.Observable getOnReviewCompleteObservable() {
        return mOnReviewCompletePublishSubject;
    }

    /**
     * Async - fetches review data from db and fetch api
     */
    public void refreshReviewsData() {
        // Cancels any earlier refresh so an old result cannot overwrite a newer one; onPostExecute
        // checks isCancelled as well.
        if (taskRefreshReviewData != null) {
            taskRefreshReviewData.cancel(true);
            taskRefreshReviewData = null;
        }

        taskRefreshReviewData = new AsyncTask<Void, Void, Reviews>() {
            @Override
            protected Reviews doInBackground(Void... voids) {

                if (isCancelled()) {
                    return null;
                }

                AppDataSource dataSource = AppDataSource.getInstance(getApplication().getApplicationContext());

                // Newest first, which is the order getOwnReviewFromReviewsList depends on when it
                // reads entry 0.
                Reviews reviews = dataSource.getRecipeReviewsPreview("create_time", "DESC");

                return reviews;
            }

            @Override
            protected void onPostExecute(Reviews recipeReviewPreview) {

                if (isCancelled()) {
                    return;
                }

                getOwnReviewFromReviewsList(recipeReviewPreview);
            }
        }.execute();

        // Starts the service fetch at once, without waiting for the local read, so either result
        // may arrive first and set mOwnReview.
        fetchReviews();
    }

    /**
     * A null preview leaves mOwnReview unchanged. An empty list, or a first entry that is not the
     * user's or is disabled, sets it to null.
     */
    private void getOwnReviewFromReviewsList(Reviews reviewList) {
        if (reviewList != null) {
            List<Review> reviews = reviewList.getReviews();
            Review ownReview = null;

            //Review might be null if no reviews had been posted for this recipe
            //We assume if a review exists on the reviews list is the first on the list.
            if (reviews != null && !reviews.isEmpty()) {
                ownReview = reviews.get(0);
                // Minus disabled reviews
                if (!ownReview.isOwnReview() || ownReview.isDisabled()) {
                    ownReview = null;
                }
            }

            mOwnReview.set(ownReview);
        }
    }

    /**
     * The request uses the recipe's global id, not getId, with offset 0, and says whether an image
     * upload is still in progress.
     */
    private void fetchReviews() {

        if(recipe == null){
            return;
        }

        String recipeId = recipe.getGlobalId();

        if (recipeId != null) {
            RequestIntentService.startActionFetchRecipeReviews(getApplication().getApplicationContext(),
                    mReceiver,
                    recipeId,
                    0,
                    isUploadingReview());
        }
    }

    /**
     * True only when the user's review has at least one image that is not yet uploaded.
     */
    private boolean isUploadingReview() {
        Review ownReview = mOwnReview.get();
        boolean isUploading = false;

        if (ownReview != null) {
            if (ownReview.hasImages()) {
                for (ReviewImage reviewImage : ownReview.getImages()) {
                    if (!reviewImage.isUploaded()) {
                        isUploading = true;
                        break;
                    }
                }
            } else {
                isUploading = false;
            }
        }

        return isUploading;
    }

    @Override
    public void onSubmit(Review review) {
        mOwnReview.set(review);

        mOnReviewCompletePublishSubject.onNext(review);
    }

    @Override
    public void onCancel() {
        // In case it is dirty try to use the same review
        mOwnReview.notifyChange();
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {

        int typeResult = resultData.getInt("typeResult");
        int status = resultData.getInt("status");
        switch (typeResult) {
            // Recipe reviews fetched
            case 25: {
                YLog.debug(TAG, "### Receiving reviews! <---------------------------");
                // Results for a different recipe's global id are dropped, so a late reply for an
                // earlier recipe cannot replace this one's review.
                if (resultData.getString("com.ixlevex.android.service.extra.EXTRA_RECIPE_GLOBAL_ID") != null &&
                        getRecipe() != null &&
                        !resultData.getString("com.ixlevex.android.service.extra.EXTRA_RECIPE_GLOBAL_ID").equals(getRecipe().getGlobalId())) {

                    YLog.debug(TAG, "RECIPE REVIEWS SKIPPED");
                    return;
                }
                if (status == 0) {
                    YLog.debug(TAG, "RECIPE REVIEWS SUCCESS");
                    mOwnReview.set((Review) resultData.getParcelable("this_user_review"));
                }
                break;
            }

            // Review created, updated or deleted
            case 26: {
                // An unauthorized result returns early and skips the refresh at the end of this
                // case.
                boolean isUnauthorized = resultData.getBoolean("isUnauthorized", false);

                if (isUnauthorized) {
                    return;
                }

                UiNotifier.ReviewActionType actionType = (UiNotifier.ReviewActionType) resultData.getSerializable("resultFieldActionType");

                switch (actionType) {
                    case UPDATE:
                        if (status == 0) {
                            Review updatedReview = resultData.getParcelable("actualresult");
                            mOwnReview.set(updatedReview);
                        }
                        break;
                    // A successful delete only logs here; the refresh below reloads the own
                    // review, which then comes back null or changed.
                    case DELETE:
                        if (status == 0) {
                            YLog.debug(TAG, "DELETE REVIEW SUCCESS");
                        }
                        break;
                    default:
                        break;
                }

                //This ensures that fetch of reviews completes so mOwnReview gets filled
                refreshReviewsData();
                break;
            }
        }
    }

    /**
     * True only when a state exists, the recipe is connected, and the state reports a connected
     * appliance as selected.
     */
    public boolean isMakeModeConnectedApplianceSelected() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? false :
                recipe != null && recipe.isConnected() ?
                makeItModeRecipeState.isMakeModeConnectedApplianceSelected() :
                false;
    }

    /**
     * Also requires the connected appliance check above, so a recipe that is not connected always
     * gives false.
     */
    public boolean isMakeModeConnectedRecipe() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? false :
                isMakeModeConnectedApplianceSelected() ?
                makeItModeRecipeState.isMakeModeConnectedRecipe() :
                false;
    }

    @Nullable
    public ConnectedVariation getConnectedVariation() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? null : makeItModeRecipeState.getConnectedVariation();
    }

    /**
     * Used only from onReceiveNewGuidedVariation, before the actions are set.
     */
    private void setConnectedVariation(ConnectedVariation connectedVariation) {
        getRecipeState().setConnectedVariation(connectedVariation);
        notifyRecipeStateChange();
    }

    @Nullable
    public MakeItModeRecipeState.MakeModeCountDownTimer getCountDownTimer() {
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? null : makeItModeRecipeState.getCountDownTimer();
    }

    /**
     * Replaces the timer without notifying the repo observable.
     */
    public void setCountDownTimer(@Nullable MakeItModeRecipeState.MakeModeCountDownTimer countDownTimer){
        getRecipeState().setCountDownTimer(countDownTimer);
    }

    public void destroyMakeItModeCountDownTimer(){
        getRecipeState().destroyMakeItModeCountDownTimer();
    }

    /**
     * Returns null when no state exists; otherwise the state builds the timer for the given number
     * of milliseconds.
     */
    public MakeItModeRecipeState.MakeModeCountDownTimer createCountDownTimerInstance(long milliSecondsFuture){
        MakeItModeRecipeState makeItModeRecipeState = getRecipeState();
        return makeItModeRecipeState == null ? null : makeItModeRecipeState.createCountDownTimerInstance(milliSecondsFuture);
    }
}
