/*
 * Backs the step-by-step cooking screen for one recipe at a time and also tracks the user's own
 * review of that recipe. Per-recipe cooking state is not stored here: every accessor looks up the
 * state through makeModeRepo by the current recipe's id, and setters change that object in place
 * and then force a change notification on the repository's ObservableField. setRecipe must run
 * first, because it loads, adopts or initialises the state, and most setters dereference
 * getRecipeState() directly. buildStepsModel flattens the guided actions into pager pages, and
 * setupCookingPositions derives the preheat and serve positions from them. Reviews are refreshed
 * through an AsyncTask plus an intent service whose replies come back to onReceiveResult.
 */
package com.ixlevex.android.feature.makemode.model;

import android.app.Application;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.MakeItModeRepo;
import com.ixlevex.android.data.feature.makemode.local.entity.ApplianceControlUnitState;
import com.ixlevex.android.data.feature.makemode.local.entity.ApplianceMetadataState;
import com.ixlevex.android.data.feature.makemode.local.entity.ConvectionOvenUnitState;
import com.ixlevex.android.data.feature.makemode.local.entity.MakeItModeRecipeState;
import com.ixlevex.android.data.feature.makemode.model.Action;
import com.ixlevex.android.data.feature.makemode.model.ConnectedVariation;
import com.ixlevex.android.data.feature.makemode.model.Equipment;
import com.ixlevex.android.data.feature.makemode.model.PrerequisiteEvent;
import com.ixlevex.android.data.feature.makemode.model.StepGroup;
import com.ixlevex.android.data.feature.makemode.model.StepVariant;
import com.ixlevex.android.data.feature.makemode.model.Timer;
import com.ixlevex.android.data.feature.makemode.model.Unit;
import com.ixlevex.android.data.feature.recipe.model.GuidedVariation;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.model.Review;
import com.ixlevex.android.data.feature.recipe.model.ReviewImage;
import com.ixlevex.android.data.feature.recipe.model.Reviews;
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto;
import com.ixlevex.android.feature.video.mapper.StepVariantToRecipeVideoMapper;
import com.ixlevex.android.feature.video.model.VideoUIModel;
import com.ixlevex.android.fragments.RecipeReviewComposerDialogFragment;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.service.UiNotifier;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.ui.MakeItModeRecipeCookingState;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Acts as the result receiver for the service requests it starts and as the listener for the
 * review composer dialog. Besides the recipe, it keeps only the browsing, preheat and serve
 * positions, the parked first-steps state and the review-related fields itself.
 */
public class MakeModeViewModel extends AndroidViewModel implements RequestResultReceiver.Receiver, RecipeReviewComposerDialogFragment.OnReviewSubmitListener {
    private static final String TAG = "MakeModeViewModel";

    /**
     * Repository mapping a recipe id to an ObservableField holding that recipe's
     * MakeItModeRecipeState; it is obtained from the application's repo provider, so the state can
     * outlive this view model.
     */
    private final MakeItModeRepo makeModeRepo;
    private Recipe recipe;
    /**
     * A state parked by saveFirstStepsRecipeState; setRecipe adopts it when its recipe id matches
     * and it has not expired, then clears this field so it is used at most once.
     */
    private MakeItModeRecipeState firstStepsRecipeState;
    /**
     * The Integer value is never changed from -1 here; listeners are signalled only through the
     * explicit notifyChange calls in buildStepsModel.
     */
    private ObservableField<Integer> equipmentsRefreshObservable = new ObservableField<>(-1);
    private ObservableField<Integer> ingredientsLinesRefreshObservable = new ObservableField<>(-1);
    /**
     * Local mirror of the state's timer-button flag, written only by setTimerButtonExpanded; it
     * starts out null.
     */
    private ObservableField<Boolean> timerButtonExpandedObservable = new ObservableField<>();
    /**
     * Positions use -1 to mean not yet known; preheat and serve are filled lazily by
     * setupCookingPositions, and cleanup resets all three.
     */
    private int browsingPosition = -1;
    private int preheatPosition = -1;
    private int servePosition = -1;
    public ObservableField<Review> mOwnReview;
    /**
     * Kept so that a new refreshReviewsData call can cancel the previous, still running task.
     */
    private AsyncTask<Void, Void, Reviews> taskRefreshReviewData;
    /**
     * Emits each review passed to onSubmit to subscribers of getOnReviewCompleteObservable.
     */
    private PublishSubject mOnReviewCompletePublishSubject;
    /**
     * Service replies are posted through the Handler created in the constructor, so
     * onReceiveResult runs on the constructing thread.
     */
    private RequestResultReceiver mReceiver;

    /**
     * Attached to the repository's observable for the current recipe. When the state changes and
     * has no recipe id yet, the callback stamps the current recipe's id and JSON onto it.
     */
    private Observable.OnPropertyChangedCallback makeItModeRecipeStatePropertyChangedCallback =
            new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    MakeItModeRecipeState recipeState = getRecipeState();
                    Recipe recipe = getRecipe();
                    // The callback leaves states flagged as unused instances untouched.
                    if (recipeState.isUnusedInstance()) {
                        return;
                    }
                    // Runs only while the id is missing, so once stamped the id and JSON are not
                    // rewritten on later changes.
                    if (recipeState.getRecipeId() == null && recipe != null) {
                        recipeState.setRecipeJson(recipe.toString());
                        recipeState.setRecipeId(recipe.getId());
                    }
                }
            };

    /**
     * A no-argument Handler binds to the current thread's Looper, so the view model has to be
     * constructed on a thread that has one.
     */
    public MakeModeViewModel(Application application) {
        super(application);

        mOwnReview = new ObservableField<>();
        mOnReviewCompletePublishSubject = PublishSubject.create();
        makeModeRepo = IxlevexApp.getRepoProvider().provideMakeItModeRepo();

        mReceiver = new RequestResultReceiver(new Handler());
        mReceiver.setReceiver(this);
    }

    /**
     * When the repository holds no state for the current recipe, setRecipe is re-run with the same
     * recipe, which adopts the parked state or loads a fresh one. Returns true only in that case.
     */
    public boolean restoreFirstStepsRecipeState() {
        if (getRecipeState() == null) {
            setRecipe(getRecipe());
            return true;
        }
        return false;
    }

    /**
     * Parks the state only while the first step is still pending and it has not expired; otherwise
     * the parked slot is cleared to null.
     */
    public void saveFirstStepsRecipeState(final MakeItModeRecipeState recipeState) {
        firstStepsRecipeState = recipeState.isFirstStepCompleted() || recipeState.isExpired() ? null : recipeState;
    }

    /**
     * Detaches the callback so the repository's observable, which can outlive this view model, no
     * longer calls into it.
     */
    @Override
    protected void onCleared() {
        removeRecipeStateCallback(makeItModeRecipeStatePropertyChangedCallback);
        super.onCleared();
    }

    public List<Equipment> getEquipments() {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState == null ? null : recipeState.getEquipments();
    }

    public List<IngredientLinesDto> getIngredientsLines() {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState == null ? null : recipeState.getIngredientsLines();
    }

    public ObservableField<Integer> getEquipmentsRefreshObservable() {
        return equipmentsRefreshObservable;
    }

    public ObservableField<Integer> getIngredientsLinesRefreshObservable() {
        return ingredientsLinesRefreshObservable;
    }

    public MakeItModeRecipeCookingState getTimerReadyState() {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState == null ? null : recipeState.getTimerReadyState();
    }

    public MakeItModeRecipeCookingState getTimerRunningState() {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState == null ? null : recipeState.getTimerRunningState();
    }

    public MakeItModeRecipeCookingState getTimerDoneState(Timer timer) {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState == null ? null : recipeState.getTimerDoneState(timer);
    }

    /**
     * Re-applies the current recipe so its state is re-resolved, and resets the cached positions
     * so setupCookingPositions computes them again for the next steps list.
     */
    public void cleanup() {
        setRecipe(getRecipe());
        browsingPosition = -1;
        preheatPosition = -1;
        servePosition = -1;
    }

    public List<StepPagerUIModel> getStepsList() {
        ObservableField<List<StepPagerUIModel>> observable = getStepsListObservable();
        return observable == null ? null : observable.get();
    }

    /**
     * Excludes the trailing exit page that buildStepsModel appends: for 5 real steps the list has
     * 6 entries and this returns 5. An empty or missing list gives 0.
     */
    public int getStepsCount() {
        List<StepPagerUIModel> stepsList = getStepsList();
        return stepsList == null || stepsList.isEmpty() ? 0 : stepsList.size() - 1;
    }

    public ObservableField<List<StepPagerUIModel>> getStepsListObservable() {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState == null ? null : recipeState.getStepsListObservable();
    }

    /**
     * Requires an existing state for the current recipe. Unlike buildStepsModel, it sends no
     * change notification.
     */
    public void setStepsList(List<StepPagerUIModel> stepsList) {
        getRecipeState().setStepsList(stepsList);
    }

    public long getTimeInMillis() {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState == null ? 0L : recipeState.getTimerValueMillis();
    }

    public void setTimeInMillis(long timeInMillis) {
        getRecipeState().setTimerValueMillis(timeInMillis);
        // The state is mutated in place, so an explicit notifyChange is needed;
        // ObservableField.set would not fire for the same object.
        notifyRecipeStateChange();
    }

    public Timer getCurrentTimer() {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState == null ? null : recipeState.getCurrentTimer();
    }

    public void setCurrentTimer(Timer currentTimer) {
        getRecipeState().setCurrentTimer(currentTimer);
        notifyRecipeStateChange();
    }

    public PrerequisiteEvent.Priority getExtendedNotificationPriority() {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState == null ? null : recipeState.getExtendedNotificationPriority();
    }

    public void setExtendedNotificationPriority(PrerequisiteEvent.Priority connectedTimerPriority) {
        getRecipeState().setExtendedNotificationPriority(connectedTimerPriority);
        notifyRecipeStateChange();
    }

    public String getThingId() {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState == null ? null : recipeState.getThingId();
    }

    public void setThingId(String thingId) {
        getRecipeState().setThingId(thingId);
        notifyRecipeStateChange();
    }

    public boolean isTimerButtonExpanded() {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState != null && recipeState.isTimerButtonExpanded();
    }

    /**
     * Acts only on a real change. It writes the state, the local mirror and both notifications;
     * the mirror's notifyChange fires even if set found that value already stored.
     */
    public void setTimerButtonExpanded(boolean timerButtonExpanded) {
        MakeItModeRecipeState recipeState = getRecipeState();
        if (recipeState == null) {
            return;
        }
        if (recipeState.isTimerButtonExpanded() != timerButtonExpanded) {
            recipeState.setTimerButtonExpanded(timerButtonExpanded);
            getTimerButtonExpandedObservable().set(timerButtonExpanded);
            getTimerButtonExpandedObservable().notifyChange();
            notifyRecipeStateChange();
        }
    }

    /**
     * Returns -1 when there is no state, which matches the not-known marker used for the other
     * positions.
     */
    public Integer getCookingPosition() {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState == null ? -1 : recipeState.getCookingPosition();
    }

    public void setCookingPosition(Integer position) {
        MakeItModeRecipeState recipeState = getRecipeState();
        if (recipeState == null) {
            return;
        }
        recipeState.setCookingPosition(position);
        notifyRecipeStateChange();
    }

    public boolean isFirstStep() {
        return isFirstStep(getRecipeState());
    }

    /**
     * A missing state counts as being on the first step.
     */
    public final boolean isFirstStep(final MakeItModeRecipeState recipeState) {
        return recipeState == null || recipeState.getCookingPosition() == 0;
    }

    /**
     * Because the list ends with the exit page, this holds when the cooking position is that page:
     * with 6 entries, position 5 gives 5 + 1 == 6. A missing or empty list also counts as the last
     * step.
     */
    public boolean isLastStep() {
        List<StepPagerUIModel> stepsList = getStepsList();
        return stepsList == null || stepsList.isEmpty() ||
                getRecipeState().getCookingPosition() + 1 == stepsList.size();
    }

    public int getBrowsingPosition() {
        return browsingPosition;
    }

    public void setBrowsingPosition(int browsingPosition) {
        this.browsingPosition = browsingPosition;
    }

    private boolean isInvalidBrowsingPosition() {
        return this.browsingPosition == -1;
    }

    public int getPreheatPosition() {
        return preheatPosition;
    }

    public boolean isInvalidPreheatPosition() {
        return this.preheatPosition == -1;
    }

    private void setPreheatPosition(int preheatPosition) {
        this.preheatPosition = preheatPosition;
    }

    private int getServePosition() {
        return servePosition;
    }

    private boolean isInvalidServePosition() {
        return this.servePosition == -1;
    }

    private void setServePosition(int servePosition) {
        this.servePosition = servePosition;
    }

    public boolean isPrepFragmentShown() {
        return isPrepFragmentShown(getRecipeState());
    }

    /**
     * Also reports true once the first step is completed, whatever the stored prep-shown flag
     * says.
     */
    public final boolean isPrepFragmentShown(final MakeItModeRecipeState recipeState) {
        if (recipeState == null) {
            return false;
        }
        return recipeState.isPrepFragmentShown() || isFirstStepCompleted(recipeState);
    }

    public void setPrepFragmentShown(boolean mPrepFragmentShown) {
        if (getRecipeState() == null) {
            return;
        }
        getRecipeState().setPrepFragmentShown(mPrepFragmentShown);
        notifyRecipeStateChange();
    }

    public boolean isFirstStepCompleted() {
        return isFirstStepCompleted(getRecipeState());
    }

    public final boolean isFirstStepCompleted(final MakeItModeRecipeState recipeState) {
        return recipeState != null && recipeState.isFirstStepCompleted();
    }

    public List<Action> getGuidedRecipesActions() {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState == null ? null : recipeState.getGuidedRecipesActions();
    }

    public void setGuidedRecipesActions(List<Action> guidedRecipesActions) {
        getRecipeState().setGuidedRecipesActions(guidedRecipesActions);
        notifyRecipeStateChange();
    }

    public String getRecipeInvocationId() {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState == null  ? null : recipeState.getConnectedInvocationId();
    }

    public void setRecipeInvocationId(String invocationId) {
        getRecipeState().setConnectedInvocationId(invocationId);
        notifyRecipeStateChange();
    }

    public void beginMakeMode() {
        getRecipeState().beginMakeMode();
        notifyRecipeStateChange();
    }

    public List<Unit> getApplicableAppliances() {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState == null  ? null : recipeState.getApplicableAppliances();
    }

    public Unit getSelectedAppliance() {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState == null  ? null : recipeState.getSelectedAppliance();
    }

    public void setSelectedAppliance(Unit selectedAppliance) {
        getRecipeState().setSelectedAppliance(selectedAppliance);
        notifyRecipeStateChange();
    }

    public ConvectionOvenUnitState getSelectedApplianceState() {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState == null  ? null : recipeState.getSelectedApplianceState();
    }

    public ApplianceControlUnitState getSelectedApplianceControlUnitState() {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState == null  ? null : recipeState.getSelectedApplianceControlUnitState();
    }

    public ApplianceMetadataState getSelectedApplianceMetadataState() {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState == null  ? null : recipeState.getSelectedApplianceMetadataState();
    }

    /**
     * Uses getRecipeCookingState, which yields IDLE rather than null when there is no state.
     * Responding means neither the pre-connected state nor the communication-error state.
     */
    public boolean isSelectedApplianceResponding() {
        MakeItModeRecipeCookingState recipeCookingState = getRecipeCookingState();
        return null != recipeCookingState && !recipeCookingState.isPreconnectedRecipeState() &&
                !recipeCookingState.isRecipeCommunicationResponseErrorState();
    }

    public boolean isIdleRecipeCookingState() {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState == null  || recipeState.isIdleCookingRecipeState();
    }

    /**
     * Falls back to IDLE, so callers get a non-null cooking state whenever there is no recipe
     * state.
     */
    public MakeItModeRecipeCookingState getRecipeCookingState() {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState == null  ? MakeItModeRecipeCookingState.IDLE : recipeState.getRecipeCookingState();
    }

    /**
     * Only a non-idle, repeatable cooking state is replaced by its rollback() value. The
     * replacement is stored and notified through setRecipeCookingState.
     */
    public void rollbackRepeatableRecipeCookingState() {
        if (!isIdleRecipeCookingState() && null != getRecipeCookingState() &&
                getRecipeCookingState().isRepeatable()) {
            setRecipeCookingState(getRecipeCookingState().rollback());
        }
    }

    public ObservableField<MakeItModeRecipeCookingState> getRecipeCookingStateObservable() {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState == null  ? null : recipeState.getRecipeCookingStateObservable();
    }

    public void setRecipeCookingState(MakeItModeRecipeCookingState cookingRecipeState) {
        getRecipeState().setRecipeCookingState(cookingRecipeState);
        notifyRecipeStateChange();
    }

    public String getTempValue() {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState == null  ? null : recipeState.getTempValue();
    }

    public ObservableField<String> getTempObservable() {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState == null  ? null : recipeState.getTempObservable();
    }

    /**
     * Unlike most setters here, this writes the value without calling notifyRecipeStateChange.
     */
    public void setTempValue(String tempValue) {
        getRecipeState().setTempValue(tempValue);
    }

    public String getTimerValue() {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState == null  ? null : recipeState.getTimerValue();
    }

    public ObservableField<String> getTimerObservable() {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState == null  ? null : recipeState.getTimerObservable();
    }

    public ObservableField<Boolean> getTimerButtonExpandedObservable() {
        return timerButtonExpandedObservable;
    }

    public Recipe getRecipe() {
        return recipe;
    }

    public void setFirstStepsRecipeState(MakeItModeRecipeState recipeState) {
        firstStepsRecipeState = recipeState;
    }

    public MakeItModeRecipeState getFirstStepsRecipeState() {
        return firstStepsRecipeState;
    }

    public void setRecipe(Recipe recipe) {
        // The callback is detached only when switching away from a recipe to null or to a
        // different id. Re-setting the same recipe keeps it attached.
        if (this.recipe != null && (recipe == null || !this.recipe.getId().equals(recipe.getId()))) {
            removeRecipeStateCallback(makeItModeRecipeStatePropertyChangedCallback);
        }
        this.recipe = recipe;
        if (recipe != null) {
            // First choice is the parked first-steps state for the same id, if it has not expired.
            // It is installed once and the slot is cleared.
            if (firstStepsRecipeState != null && recipe.getId().equals(firstStepsRecipeState.getRecipeId()) &&
                    !firstStepsRecipeState.isExpired()) {
                setRecipeState(firstStepsRecipeState);
                firstStepsRecipeState = null;
                notifyRecipeStateChange();
            } else if (getRecipeState() == null || !recipe.getId().equals(getRecipeState().getRecipeId())) {
                setRecipeState(makeModeRepo.get(recipe.getId()));
                getRecipeState().init(recipe);
                notifyRecipeStateChange();
            } else {
                // The state already matches this recipe, so only the stamping callback is attached
                // again.
                makeModeRepo.getObservable(recipe.getId()).addOnPropertyChangedCallback(makeItModeRecipeStatePropertyChangedCallback);
            }
        }
    }

    public String getExtendRecipeType() {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState == null ? null : recipeState.getExtendRecipeType();
    }

    public void setExtendRecipe(String extendRecipeType, Timer extendRecipeTimer) {
        getRecipeState().setExtendRecipe(extendRecipeType, extendRecipeTimer);
        notifyRecipeStateChange();
    }

    public void clearExtendRecipe() {
        MakeItModeRecipeState recipeState = getRecipeState();
        if (recipeState == null) {
            return;
        }
        recipeState.clearExtendRecipe();
        notifyRecipeStateChange();
    }

    /**
     * Both parts are needed: a non-empty extend type alone does not count without a current timer.
     */
    public boolean hasExtendRecipe() {
        return !TextUtils.isEmpty(getExtendRecipeType()) && getCurrentTimer() != null;
    }

    /**
     * A variation without actions is ignored entirely. The connected variation is replaced only
     * when the new one carries one, so an existing one is kept otherwise.
     */
    public void onReceiveNewGuidedVariation(GuidedVariation guidedVariation) {
        if (guidedVariation != null && guidedVariation.getActions() != null) {
            if (guidedVariation.getConnectedVariation() != null) {
                setConnectedVariation(guidedVariation.getConnectedVariation());
            }
            setGuidedRecipesActions(guidedVariation.getActions());
        }
    }

    /**
     * Walks actions, then step groups, then step variants, turning each non-null variant into a
     * pager page with its video model. Equipment and ingredient lines are gathered into
     * LinkedHashSets, which drop repeats by equals/hashCode and keep first-seen order.
     */
    public void buildStepsModel() {
        StepVariantToRecipeVideoMapper mapper = new StepVariantToRecipeVideoMapper();
        LinkedHashSet<Equipment> equipments = new LinkedHashSet<>();
        LinkedHashSet<IngredientLinesDto> ingredients = new LinkedHashSet<>();

        List<StepPagerUIModel> stepsList = new ArrayList<>();
        List<Action> guidedAppRecipeActionList = getGuidedRecipesActions();
        if (guidedAppRecipeActionList != null) {
            // Counts only non-null variants across all actions: an action with 2 variants followed
            // by one with 3 yields positions 0 to 4.
            int absStepPosition = 0;
            for (int actionPosition = 0; actionPosition < guidedAppRecipeActionList.size(); actionPosition++) {
                Action action = guidedAppRecipeActionList.get(actionPosition);
                List<StepGroup> stepGroupList = action.getStepGroups();
                if (stepGroupList != null) {
                    for (StepGroup stepGroup : stepGroupList) {
                        List<StepVariant> variantsList = stepGroup.getSteps();
                        for (StepVariant stepVariant : variantsList) {
                            if (stepVariant != null) {
                                // Stamps the owning action's name on the variant;
                                // setupCookingPositions later searches these names for preheat and
                                // serve.
                                stepVariant.setActionName(action.getName());
                                VideoUIModel videoUIModel = mapper.invoke(recipe, stepVariant, absStepPosition);
                                videoUIModel.setCurrentPlayingVideo(true);
                                absStepPosition++;
                                stepsList.add(new StepPagerUIModel(videoUIModel, stepVariant, action));
                                if (stepVariant.getEquipment() != null) {
                                    equipments.addAll(stepVariant.getEquipment());
                                }
                                if (stepVariant.getIngredientLines() != null) {
                                    ingredients.addAll(stepVariant.getIngredientLines());
                                }
                            }
                        }
                    }
                }
            }
        }
        // Appends the exit page with no video or variant. getStepsCount and both isLastStep
        // methods adjust for it.
        stepsList.add(new StepPagerUIModel(null, null));

        // The list is stored first, then ingredients and equipment are updated, each followed by a
        // pulse on its refresh observable, and finally the whole state is notified.
        setStepsList(stepsList);
        getRecipeState().updateIngredientsLines(ingredients);
        ingredientsLinesRefreshObservable.notifyChange();
        getRecipeState().updateEquipments(equipments);
        equipmentsRefreshObservable.notifyChange();
        notifyRecipeStateChange();
    }

    /**
     * True when the last timer was set before the current cooking position, or when the cooking
     * position is behind the visible page minus one. With last timer 3 and cooking 3, visible page
     * 5 gives 3 < 4, so true; page 4 gives false.
     */
    public boolean canStartTimer(int positionVisible) {
        MakeItModeRecipeState recipeState = getRecipeState();
        if (recipeState == null) {
            return false;
        }
        return recipeState.getLastTimerPosition() < recipeState.getCookingPosition() ||
                recipeState.getCookingPosition() < positionVisible - 1;
    }

    public void clearTimer() {
        MakeItModeRecipeState recipeState = getRecipeState();
        if (recipeState == null) {
            return;
        }
        recipeState.clearTimer();
    }

    /**
     * Runs only while either position is unknown. The localized preheat and serve words are
     * lowercased so that the match against action names ignores case.
     */
    public void setupCookingPositions() {
        if (isInvalidPreheatPosition() || isInvalidServePosition()) {
            final String PREHEAT = getApplication().getApplicationContext().getString(R.string.preheat).toLowerCase();
            final String SERVE = getApplication().getApplicationContext().getString(R.string.serve).toLowerCase();

            List<StepPagerUIModel> stepsList = getStepsList();
            // Returns with the positions still at -1, so a later call tries again once steps
            // exist.
            if (stepsList == null || stepsList.isEmpty()) {
                return;
            }

            // Takes the first step whose action name contains the preheat string and the first
            // that contains the serve string. Because of the else-if, a step matching both counts
            // as preheat. The match ignores case. Action names come from buildStepsModel.
            for (int position = 0; position < stepsList.size(); position++) {
                StepVariant stepVariant = stepsList.get(position).getStepVariant();

                if (stepVariant != null && stepVariant.getActionName().toLowerCase().contains(PREHEAT) &&
                        isInvalidPreheatPosition()) {
                    setPreheatPosition(position);
                } else if (stepVariant != null && stepVariant.getActionName().toLowerCase().contains(SERVE) &&
                        isInvalidServePosition()) {
                    setServePosition(position);
                }

                if (!isInvalidPreheatPosition() && !isInvalidServePosition()) {
                    // these are set once from the beginning
                    break;
                }
            }
        }
    }

    /**
     * Half-open range from preheat up to, not including, serve. With preheat 2 and serve 7,
     * cooking positions 2 to 6 are in range. If both stay -1 nothing is in range; if only serve is
     * found, every position below it counts.
     */
    public boolean isInConnectivityRange() {
        if (isInvalidPreheatPosition() || isInvalidServePosition()) {
            setupCookingPositions();
        }
        int cookingPosition = getCookingPosition();
        return cookingPosition >= getPreheatPosition() && cookingPosition < getServePosition();
    }

    /**
     * Visible pages are offset by one from step positions: with preheat at 2, page 3 is the
     * connecting step. Pages outside 1 to getStepsCount are rejected before any lookup.
     */
    public boolean isConnectingStep(int positionVisible) {
        if (positionVisible < 1 || positionVisible > getStepsCount()) {
            return false;
        }
        if (isInvalidPreheatPosition()) {
            setupCookingPositions();
        }
        int preheatPosition = getPreheatPosition();
        return preheatPosition == positionVisible - 1 ;
    }

    /**
     * After the decrement, a page counts as last when it equals the real step count. With 5 steps,
     * page 6 becomes 5 and returns true; page 7 becomes 6, which exceeds 5 and returns false.
     */
    public boolean isLastStep(int positionVisible) {
        --positionVisible; // NOTE: we need to decrement because of the exit page visually present in the viewpager
        return positionVisible > getStepsCount() ? false : getStepsCount() == positionVisible;
    }

    /**
     * Resolved anew on every call from the repository, so a state that is replaced there is seen
     * at once. Returns null without a recipe or without a stored observable.
     */
    public MakeItModeRecipeState getRecipeState() {
        if (getRecipe() != null) {
            ObservableField<MakeItModeRecipeState> recipeStateObservable = makeModeRepo.getObservable(getRecipe().getId());
            if (recipeStateObservable != null) {
                return recipeStateObservable.get();
            }
        }
        return null;
    }

    /**
     * First detaches the callback from the current recipe's observable. A null state drops the
     * repository entry and creates a fresh observable; a non-null state reuses the observable for
     * its own id, or creates one and stores the state.
     */
    public void setRecipeState(MakeItModeRecipeState recipeState) {
        ObservableField<MakeItModeRecipeState> recipeStateObservable = null;
        Recipe recipe = getRecipe();
        if (recipe != null) {
            recipeStateObservable = makeModeRepo.getObservable(getRecipe().getId());
            if (recipeStateObservable != null) {
                recipeStateObservable.removeOnPropertyChangedCallback(makeItModeRecipeStatePropertyChangedCallback);
            }
        }
        if (recipeState == null && getRecipe() != null) {
            // Removal is guarded by contains, so it runs only for an existing entry.
            if (makeModeRepo.contains(recipe.getId())) {
                makeModeRepo.remove(getRecipe().getId());
            }
            recipeStateObservable = makeModeRepo.createObservable(getRecipe().getId());
        } else if (recipeState != null) {
            recipeStateObservable = makeModeRepo.getObservable(recipeState.getRecipeId());
            if (recipeStateObservable == null) {
                recipeStateObservable = makeModeRepo.createObservable(recipeState.getRecipeId());
                makeModeRepo.put(recipeState);
            }
        }

        // Re-attaches the stamping callback to whichever observable was resolved above.
        if (recipeStateObservable != null) {
            recipeStateObservable.addOnPropertyChangedCallback(makeItModeRecipeStatePropertyChangedCallback);
        }

        // restore the persisted cooking state unless it is idle
        if (recipeState != null && !MakeItModeRecipeCookingState.isIdleCookingRecipeState(recipeState.getRecipeCookingState())) {
            // This goes through setRecipeCookingState, which writes to the state resolved for the
            // current recipe and notifies its observers.
            setRecipeCookingState(recipeState.getRecipeCookingState());
        }
    }

    /**
     * Forces notifyChange because the state object is mutated in place; ObservableField.set would
     * not fire when given the same reference.
     */
    private void notifyRecipeStateChange() {
        if (getRecipe() != null) {
            ObservableField<MakeItModeRecipeState> recipeStateObservable = makeModeRepo.getObservable(getRecipe().getId());
            if (recipeStateObservable != null) {
                recipeStateObservable.notifyChange();
            }
        }
    }

    /**
     * Looks up the observable for the current recipe, so it must run before this.recipe is
     * replaced in order to reach the old one.
     */
    private void removeRecipeStateCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        if (getRecipe() != null) {
            ObservableField<MakeItModeRecipeState> recipeStateObservable = makeModeRepo.getObservable(getRecipe().getId());
            if (recipeStateObservable != null) {
                recipeStateObservable.removeOnPropertyChangedCallback(onPropertyChangedCallback);
            }
        }
    }

    public io.reactivex.Observable getOnReviewCompleteObservable() {
        return mOnReviewCompletePublishSubject;
    }

    /**
     * Two requests start together: an AsyncTask that reads the reviews preview, newest first, and
     * picks the own review, and a service fetch whose reply reaches onReceiveResult. Either may
     * set mOwnReview last.
     */
    public void refreshReviewsData() {
        if (taskRefreshReviewData != null) {
            taskRefreshReviewData.cancel(true);
            taskRefreshReviewData = null;
        }

        taskRefreshReviewData = new AsyncTask<Void, Void, Reviews>() {
            @Override
            protected Reviews doInBackground(Void... voids) {
                // A task cancelled before it starts skips the data-source call and returns null.
                if (!isCancelled()) {
                    return AppDataSource.getInstance(getApplication().getApplicationContext()).getRecipeReviewsPreview("create_time", "DESC");
                }
                return null;
            }

            @Override
            protected void onPostExecute(Reviews reviews) {
                if (!isCancelled()) {
                    getOwnReviewFromReviewsList(reviews);
                }
            }
        };

        taskRefreshReviewData.execute();

        fetchReviews();
    }

    /**
     * A null result leaves mOwnReview unchanged, while an empty list sets it to null. A first
     * review that is disabled or not the user's also yields null.
     */
    private void getOwnReviewFromReviewsList(Reviews reviews) {
        if (reviews != null) {
            Review ownReview = null;
            List<Review> reviewsList = reviews.getReviews();
            // Only the first review is checked for being the own one
            if (reviewsList != null && !reviewsList.isEmpty()) {
                Review review = reviewsList.get(0);
                if (review.isOwnReview() && !review.isDisabled()) {
                    ownReview = review;
                }
            }
            mOwnReview.set(ownReview);
        }
    }

    private void fetchReviews() {
        // Fetching needs the recipe's globalId, so nothing is done without a recipe
        if (recipe == null) {
            return;
        }

        String globalId = recipe.getGlobalId();
        if (globalId != null) {
            // Passes mReceiver so the reply comes back to onReceiveResult. The uploading flag is
            // read from mOwnReview at this moment, before the parallel task has finished.
            RequestIntentService.startActionFetchRecipeReviews(getApplication().getApplicationContext(), mReceiver,
                    globalId,
                    0,
                    isUploadingReview());
        }
    }

    private boolean isUploadingReview() {
        Review review = mOwnReview.get();

        // True while an image of the own review is not uploaded yet
        if (review != null && review.hasImages()) {
            for (ReviewImage image : review.getImages()) {
                if (!image.isUploaded()) {
                    return true;
                }
            }
        }
        return false;
    }

    // +++++++++++++++ Review Composer interface +++++++++++++++++++++
    @Override
    public void onSubmit(final Review review) {
        mOwnReview.set(review);
        mOnReviewCompletePublishSubject.onNext(review);
    }

    /**
     * Re-notifies the unchanged value so bound views redraw from the current review.
     */
    @Override
    public void onCancel() {
        mOwnReview.notifyChange();
    }


    // +++++++++++++++++ Receive Responses +++++++++++++++++++++++
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        int typeResult = resultData.getInt("typeResult");
        int status = resultData.getInt("status");

        switch (typeResult) {
            case 25:
                YLog.debug(TAG, "### Receiving reviews! <---------------------------");
                // A reply is dropped only when both global ids are known and differ; if either is
                // missing, it is applied.
                if (resultData.getString("com.ixlevex.android.service.extra.EXTRA_RECIPE_GLOBAL_ID") != null && getRecipe() != null) {
                    if (!resultData.getString("com.ixlevex.android.service.extra.EXTRA_RECIPE_GLOBAL_ID").equals(getRecipe().getGlobalId())) {
                        YLog.debug(TAG, "RECIPE REVIEWS SKIPPED");
                        // This review is not for this recipe
                        return;
                    }
                }
                if (status == 0) {
                    YLog.debug(TAG, "RECIPE REVIEWS SUCCESS");
                    mOwnReview.set((Review) resultData.getParcelable("this_user_review"));
                }
                break;
            case 26:
                // An unauthorized reply returns early, so no refresh is started.
                if (resultData.getBoolean("isUnauthorized", false)) {
                    return;
                }
                UiNotifier.ReviewActionType reviewActionType = (UiNotifier.ReviewActionType)
                        resultData.getSerializable("resultFieldActionType");

                // Only UPDATE changes the stored review. Other action types fall through to the
                // refresh below.
                switch (reviewActionType) {
                    case UPDATE:
                        if (status == 0) {
                            mOwnReview.set((Review) resultData.getParcelable("actualresult"));
                        }
                        break;
                    case DELETE:
                        if (status == 0) {
                            YLog.debug(TAG, "DELETE REVIEW SUCCESS");
                        }
                        break;
                }
                // Refreshes after every action reply that passed the unauthorized check, whether
                // it succeeded or failed.
                refreshReviewsData();
                break;
        }

    }

    /**
     * Requires a state, a recipe marked as connected, and the state's own appliance-selected flag.
     */
    public boolean isMakeModeConnectedApplianceSelected() {
        MakeItModeRecipeState recipeState = getRecipeState();
        if (recipeState == null) {
            return false;
        }
        return null != recipe && recipe.isConnected() && recipeState.isMakeModeConnectedApplianceSelected();
    }

    /**
     * Builds on isMakeModeConnectedApplianceSelected and adds the state's connected-recipe flag.
     */
    public boolean isMakeModeConnectedRecipe() {
        MakeItModeRecipeState recipeState = getRecipeState();
        if (recipeState == null) {
            return false;
        }
        return isMakeModeConnectedApplianceSelected() && recipeState.isMakeModeConnectedRecipe();
    }

    public ConnectedVariation getConnectedVariation() {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState == null  ? null : recipeState.getConnectedVariation();
    }

    private void setConnectedVariation(ConnectedVariation connectedVariation) {
        getRecipeState().setConnectedVariation(connectedVariation);
        notifyRecipeStateChange();
    }

    public MakeItModeRecipeState.MakeModeCountDownTimer getCountDownTimer() {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState == null  ? null : recipeState.getCountDownTimer();
    }

    /**
     * Requires an existing state. The timer is stored without a change notification.
     */
    public void setCountDownTimer(MakeItModeRecipeState.MakeModeCountDownTimer newCountDownTimer) {
        getRecipeState().setCountDownTimer(newCountDownTimer);
    }

    public void destroyMakeItModeCountDownTimer() {
        getRecipeState().destroyMakeItModeCountDownTimer();
    }

    /**
     * Returns null without a state; otherwise the state builds a timer for the given duration in
     * milliseconds.
     */
    public MakeItModeRecipeState.MakeModeCountDownTimer createCountDownTimerInstance(long millisInFuture) {
        MakeItModeRecipeState recipeState = getRecipeState();
        return recipeState == null  ? null : recipeState.createCountDownTimerInstance(millisInFuture);
    }
}
