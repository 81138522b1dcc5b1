/*
 * Holds the saved and live state of one recipe cooked in Make It mode: its stored recipe text,
 * deadline, step position, timers, chosen appliance and cooking-state machine. Appliance updates
 * arrive through listeners set up by updateApplianceStateChangesObservables. They pass through
 * updateConnectedRecipeStatus and getConnectedRecipeState and end in setRecipeCookingState, which
 * updates the bound observable and arms or disarms the watchdog. The inner MakeModeCountDownTimer
 * writes the remaining time into the timer observable and calls clearTimer when it ends. The
 * selected appliance is resolved lazily from the stored user appliances, thingId is kept in step
 * with it, and start, completion and cancel events parse the stored recipe text to bump session
 * counters.
 */
package com.ixlevex.android.data.feature.makemode.local.entity;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.MakeModeActivity;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.iot.AWSIotManager;
import com.ixlevex.android.data.feature.iot.AWSIotWatchdog;
import com.ixlevex.android.data.feature.makemode.MakeModeLocalStore;
import com.ixlevex.android.data.feature.makemode.model.Action;
import com.ixlevex.android.data.feature.makemode.model.ConnectedVariation;
import com.ixlevex.android.data.feature.makemode.model.Equipment;
import com.ixlevex.android.data.feature.makemode.model.MakeItNotificationModel;
import com.ixlevex.android.data.feature.makemode.model.PrerequisiteEvent;
import com.ixlevex.android.data.feature.makemode.model.PrerequisiteEvent.Priority;
import com.ixlevex.android.data.feature.makemode.model.StepGroup;
import com.ixlevex.android.data.feature.makemode.model.StepVariant;
import com.ixlevex.android.data.feature.makemode.model.Timer;
import com.ixlevex.android.data.feature.makemode.model.Unit;
import com.ixlevex.android.data.feature.makemode.model.VariationExtension;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.feature.makemode.model.StepPagerUIModel;
import com.ixlevex.android.tracking.data.SessionData;
import com.ixlevex.android.ui.MakeItModeRecipeCookingState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import static com.ixlevex.android.data.feature.makemode.model.PrerequisiteEvent.Priority.LOW;

/**
 * Entity used for storing the state of a recipe being cooked in Make It mode
 */
public class MakeItModeRecipeState implements Parcelable, Serializable {

    private static final String TAG = MakeItModeRecipeState.class.getSimpleName();
    public static final int INVALID_STEP_NUMBER = -1;
    /**
     * Returned by getRecipePosition and getCookingPosition when no step matches the appliance
     * step.
     */
    public static final int INVALID_POSITION = -1;
    public static final String ZERO_TIMER_VALUE = "00:00:00";
    /**
     * Written to the timer text by clearTimer, and by the countdown whenever its remaining time is
     * zero or less.
     */
    public static final String INVALID_TIME_VALUE = "";

    /**
     * Finish message shared by every keep-warm and add-time extension timer built below; being
     * static, it is the same text for all recipe states.
     */
    private static String extendedTimerFinishMessage = "Timer is done! Check on cookies and proceed to next step.";

    /**
     * Null until assigned through setId. A null id is one of the conditions of isUnusedInstance,
     * and the parcel format writes a presence byte before it.
     */
    private Long id = null;
    /**
     * Recipe text that the session-tracking and appliance methods parse back into a Recipe with
     * Gson each time they need it.
     */
    private String recipeJson = null;
    private String recipeId = null;
    /**
     * Long.MAX_VALUE means no deadline, so isExpired stays false; init sets it to now plus the
     * recipe's total time.
     */
    private long recipeEndTimeMillis = Long.MAX_VALUE;
    /**
     * Plain copy of the cooking state that all state queries read; setRecipeCookingState can
     * update the observable below without changing this field. It is not parcelled, so a restored
     * instance starts at IDLE.
     */
    private MakeItModeRecipeCookingState recipeCookingState = MakeItModeRecipeCookingState.IDLE;
    /**
     * Step pages shown in the pager; getCookingPosition and getCookingStepVariant index into it,
     * and getCookingPosition never examines its last entry.
     */
    private ObservableField<List<StepPagerUIModel>> stepsListObservable = new ObservableField<>();
    /**
     * Observable mirror of the cooking state for bound views; it is set on every
     * setRecipeCookingState call, even calls that leave recipeCookingState unchanged.
     */
    private ObservableField<MakeItModeRecipeCookingState> makeItModeCookingRecipeStateObservable = new ObservableField<>(MakeItModeRecipeCookingState.IDLE);
    private ObservableField<String> tempObservable = new ObservableField<>();
    private ObservableField<String> timerObservable = new ObservableField<>();
    /**
     * The one countdown owned by this recipe state; setCountDownTimer cancels the previous
     * instance before replacing it, and the running and done checks all require it to be non-null.
     */
    private MakeModeCountDownTimer countDownTimer;

    private PrerequisiteEvent.Priority extendedNotificationPriority;
    /**
     * Listeners added to the selected appliance's oven, control-unit and metadata observables by
     * updateApplianceStateChangesObservables; they are kept so each can be unregistered before a
     * replacement is added.
     */
    private OnAppliancePropertyChangedCallback applianceStateChangedCallback;
    private OnAppliancePropertyChangedCallback applianceControlUnitStateChangedCallback;
    private OnAppliancePropertyChangedCallback applianceMetadataStateChangedCallback;

    private String applianceName;
    private int cookingPosition; // currently opened step (running or not)
    private boolean prepFragmentShown;
    /**
     * Set by beginMakeMode; a false value is one of the conditions of isUnusedInstance.
     */
    private boolean firstStepCompleted;
    /**
     * Timer of the step now counting; cleared by clearCurrentTimer, and compared with freshly
     * built keep-warm and add-time timers to tell extension timers apart.
     */
    private Timer currentTimer;

    /**
     * Holds Long.MIN_VALUE after clearCurrentTimer, marking that no timer value is kept.
     */
    private long timerValueMillis;
    /**
     * Cooking position recorded when the current timer was last cleared.
     */
    private long lastTimerPosition;
    /**
     * Identifier of the selected appliance. setSelectedAppliance keeps it in step with the
     * selection and clears it for the not-connected placeholder, and getSelectedAppliance uses it
     * to pick among the applicable appliances.
     */
    private String thingId;

    private boolean timerButtonExpanded;

    /**
     * Invocation id of the recipe sent to the appliance; besides terminal events,
     * updateConnectedRecipeStatus only follows oven updates that carry this id.
     */
    private String connectedInvocationId;

    /**
     * Zero means not set: beginMakeMode stamps the start only once, and isRecipeCanceled tests the
     * cancel stamp against zero.
     */
    private long startedTimestampMillis;
    private long completedTimestampMillis;
    private long cancelledTimestampMillis;

    /**
     * A non-empty type together with a current timer means an extension is active, which is what
     * hasExtendRecipe checks.
     */
    private String extendRecipeType;
    private List<Action> guidedRecipesActions;
    /**
     * Variation whose extensions decide whether an add-time timer exists and supply its duration
     * and id (see hasCookTimer and getCookTimer).
     */
    private ConnectedVariation connectedVariation;
    private List<Equipment> equipments;
    private List<IngredientLinesDto> ingredientsLines;
    /**
     * Cache of the user's appliances matching the recipe's unit type; it is refetched lazily
     * whenever it is null or empty.
     */
    private List<Unit> applicableAppliances;
    /**
     * Resolved lazily by getSelectedAppliance; it can be the shared not-connected placeholder.
     */
    private Unit selectedAppliance;
    /**
     * Latest oven, control-unit and metadata states, pushed in by the appliance listeners.
     */
    private ConvectionOvenUnitState selectedApplianceState;
    private ApplianceControlUnitState selectedApplianceControlUnitState;
    private ApplianceMetadataState applianceMetadataEntity;
    private MakeItNotificationModel makeItNotificationModel;
    private Timer guidedNotificationTimer;

    /**
     * Rebuilds instances from a Parcel through the protected constructor, so the field order there
     * must match writeToParcel.
     */
    public static final Parcelable.Creator<MakeItModeRecipeState> CREATOR = new Parcelable.Creator<MakeItModeRecipeState>() {
        public MakeItModeRecipeState createFromParcel(Parcel in) {
            return new MakeItModeRecipeState(in);
        }

        public MakeItModeRecipeState[] newArray(int size) {
            return new MakeItModeRecipeState[size];
        }
    };

    /**
     * Empty state with no recipe: the recipe fields stay null and the end time stays
     * Long.MAX_VALUE, so it never expires until init is called, and isUnusedInstance is true.
     */
    public MakeItModeRecipeState() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding a field to one side
     * only would shift every later read. Cooking state, observables, countdown, listeners,
     * notification model and extended priority are not in the parcel and come back at their
     * defaults.
     */
    protected MakeItModeRecipeState(Parcel in) {
        // A leading byte says whether the nullable id follows: 0 means null and no long was
        // written.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        recipeJson = in.readString();
        recipeId = in.readString();
        recipeEndTimeMillis = in.readLong();
        cookingPosition = in.readInt();
        prepFragmentShown = in.readByte() != 0;
        firstStepCompleted = in.readByte() != 0;
        // Nested parcelables are read with their own class loaders so that their creators can be
        // found.
        currentTimer = in.readParcelable(Timer.class.getClassLoader());
        timerValueMillis = in.readLong();
        lastTimerPosition = in.readLong();
        thingId = in.readString();
        timerButtonExpanded = in.readByte() != 0;
        connectedInvocationId = in.readString();
        startedTimestampMillis = in.readLong();
        completedTimestampMillis = in.readLong();
        cancelledTimestampMillis = in.readLong();
        extendRecipeType = in.readString();
        guidedRecipesActions = in.createTypedArrayList(Action.CREATOR);
        connectedVariation = in.readParcelable(ConnectedVariation.class.getClassLoader());
        equipments = in.createTypedArrayList(Equipment.CREATOR);
        ingredientsLines = in.createTypedArrayList(IngredientLinesDto.CREATOR);
        applianceName = in.readString();
        applicableAppliances = in.createTypedArrayList(Unit.CREATOR);;
        selectedAppliance = in.readParcelable(Unit.class.getClassLoader());
        selectedApplianceState = in.readParcelable(ConvectionOvenUnitState.class.getClassLoader());
        selectedApplianceControlUnitState = in.readParcelable(ApplianceControlUnitState.class.getClassLoader());
        applianceMetadataEntity = in.readParcelable(ApplianceMetadataState.class.getClassLoader());
        guidedNotificationTimer = in.readParcelable(Timer.class.getClassLoader());
    }

    /**
     * Builds a state bound to the recipe, setting its deadline from the current clock (see init).
     */
    public MakeItModeRecipeState(@NonNull Recipe recipe) {
        init(recipe);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Presence byte comes before the id; the reading constructor checks it first and only then
        // reads the long.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(recipeJson);
        dest.writeString(recipeId);
        dest.writeLong(recipeEndTimeMillis);
        dest.writeInt(cookingPosition);
        // Booleans travel as single bytes, 1 for true, and are read back as not equal to 0.
        dest.writeByte((byte) (prepFragmentShown ? 1 : 0));
        dest.writeByte((byte) (firstStepCompleted ? 1 : 0));
        dest.writeParcelable(currentTimer, flags);
        dest.writeLong(timerValueMillis);
        dest.writeLong(lastTimerPosition);
        dest.writeString(thingId);
        dest.writeByte((byte) (timerButtonExpanded ? 1 : 0));
        dest.writeString(connectedInvocationId);
        dest.writeLong(startedTimestampMillis);
        dest.writeLong(completedTimestampMillis);
        dest.writeLong(cancelledTimestampMillis);
        dest.writeString(extendRecipeType);
        // Typed lists are rebuilt with createTypedArrayList, which needs the matching CREATOR for
        // each element type.
        dest.writeTypedList(guidedRecipesActions);
        dest.writeParcelable(connectedVariation, flags);
        dest.writeTypedList(equipments);
        dest.writeTypedList(ingredientsLines);
        dest.writeString(applianceName);
        dest.writeTypedList(applicableAppliances);
        dest.writeParcelable(selectedAppliance, flags);
        dest.writeParcelable(selectedApplianceState, flags);
        dest.writeParcelable(selectedApplianceControlUnitState, flags);
        dest.writeParcelable(applianceMetadataEntity, flags);
        dest.writeParcelable(guidedNotificationTimer, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sets the expiry deadline from now plus the recipe's total time and keeps the recipe's text
     * and id; null resets all three to the no-recipe values. Example: a 1,800 s recipe started at
     * clock T gets an end time of T + 1,800,000 ms.
     */
    public void init(@Nullable Recipe recipe) {
        if (recipe != null) {
            long recipeEndTimeMillis = System.currentTimeMillis() + recipe.getTotalTimeInSeconds().longValue() * 1000L;
            this.recipeEndTimeMillis = recipeEndTimeMillis;
            this.recipeJson = recipe.toString();
            this.recipeId = recipe.getId();
        } else {
            this.recipeEndTimeMillis = Long.MAX_VALUE;
            this.recipeJson = null;
            this.recipeId = null;
        }
    }

    /**
     * Pulls the deadline back by the recipe's total time so isExpired turns true sooner. Example:
     * an end time of T + 1,800,000 ms becomes T, which is already past. Each call subtracts again,
     * unmarkAsExpired adds the same amount back, and a null recipe leaves the deadline alone.
     */
    public void markAsExpired(Recipe recipe) {
        if (null != recipe) {
            recipeEndTimeMillis -= recipe.getTotalTimeInSeconds().longValue() * 1000L;
        }
    }

    /**
     * Reverses one markAsExpired call by adding the recipe's total time back to the deadline; a
     * null recipe does nothing.
     */
    public void unmarkAsExpired(Recipe recipe) {
        if (null != recipe) {
            recipeEndTimeMillis += recipe.getTotalTimeInSeconds().longValue() * 1000L;
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRecipeJson() {
        return recipeJson;
    }

    public void setRecipeJson(String recipeJson) {
        this.recipeJson = recipeJson;
    }

    @NonNull
    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(@NonNull String recipeId) {
        this.recipeId = recipeId;
    }

    public long getRecipeEndTimeMillis() {
        return recipeEndTimeMillis;
    }

    public void setRecipeEndTimeMillis(long recipeEndTimeMillis) {
        this.recipeEndTimeMillis = recipeEndTimeMillis;
    }

    public int getCookingPosition() {
        return cookingPosition;
    }

    public void setCookingPosition(int cookingPosition) {
        this.cookingPosition = cookingPosition;
    }

    public boolean isPrepFragmentShown() {
        return prepFragmentShown;
    }

    public void setPrepFragmentShown(boolean prepFragmentShown) {
        this.prepFragmentShown = prepFragmentShown;
    }

    public boolean isFirstStepCompleted() {
        return firstStepCompleted;
    }

    public void setFirstStepCompleted(boolean firstStepCompleted) {
        this.firstStepCompleted = firstStepCompleted;
    }

    public Timer getCurrentTimer() {
        return currentTimer;
    }

    public void setCurrentTimer(Timer currentTimer) {
        this.currentTimer = currentTimer;
    }

    public Priority getExtendedNotificationPriority() {
        return extendedNotificationPriority;
    }

    public void setExtendedNotificationPriority(Priority extendedNotificationPriority) {
        this.extendedNotificationPriority = extendedNotificationPriority;
    }

    public long getTimerValueMillis() {
        return timerValueMillis;
    }

    public void setTimerValueMillis(long timerValueMillis) {
        this.timerValueMillis = timerValueMillis;
    }

    public long getLastTimerPosition() {
        return lastTimerPosition;
    }

    public void setLastTimerPosition(long lastTimerPosition) {
        this.lastTimerPosition = lastTimerPosition;
    }

    public String getThingId() {
        /* When the thingId is missing and no appliance is selected yet,
         * resolving the selected appliance also sets the thingId
         */
        if (TextUtils.isEmpty(thingId) && null == selectedAppliance) {
            // getSelectedAppliance reads the thingId field directly, so this lazy call cannot
            // recurse back into the getter.
            getSelectedAppliance();
        }

        return thingId;
    }

    public void setThingId(String thingId) {
        this.thingId = thingId;
    }

    public String getConnectedInvocationId() {
        return connectedInvocationId;
    }

    public void setConnectedInvocationId(String connectedInvocationId) {
        this.connectedInvocationId = connectedInvocationId;
    }

    /**
     * Reads the plain field, which can differ from the observable when setRecipeCookingState holds
     * back a transition.
     */
    public MakeItModeRecipeCookingState getRecipeCookingState() {
        return recipeCookingState;
    }

    public ObservableField<MakeItModeRecipeCookingState> getRecipeCookingStateObservable() {
        return makeItModeCookingRecipeStateObservable;
    }

    public boolean isIdleCookingRecipeState() {
        return MakeItModeRecipeCookingState.isIdleCookingRecipeState(recipeCookingState);
    }

    /**
     * Always pushes the next state to the observable. It changes the stored field and runs the
     * watchdog and timer side effects unless the current state is RECIPE_SENT_OK or a preheating
     * state and the next one is an unconnected timer state. Example: with current RECIPE_SENT_OK
     * and next UNCONNECTED_TIMER_RUNNING, views see the new state, yet getRecipeCookingState still
     * returns RECIPE_SENT_OK.
     */
    public void setRecipeCookingState(MakeItModeRecipeCookingState nextRecipeCookingState) {
        MakeItModeRecipeCookingState currentRecipeCookingState = this.recipeCookingState;
        makeItModeCookingRecipeStateObservable.set(nextRecipeCookingState);
        makeItModeCookingRecipeStateObservable.notifyChange();

        if (!(currentRecipeCookingState == MakeItModeRecipeCookingState.RECIPE_SENT_OK || currentRecipeCookingState.isInPrehetingState())
            || !nextRecipeCookingState.isUnconnectedTimerState()) {

            YLog.debug(TAG, "currentRecipeCookingState = " + currentRecipeCookingState + " nextRecipeCookingState = " + nextRecipeCookingState);

            if (currentRecipeCookingState != nextRecipeCookingState) {
                this.recipeCookingState = nextRecipeCookingState;
            }

            makeItModeCookingRecipeStateObservable.set(nextRecipeCookingState);
            makeItModeCookingRecipeStateObservable.notifyChange();

            // Watchdog work applies only once the recipe has left IDLE and a connected appliance
            // drives it. Request states arm the no-response trigger and response states disarm it,
            // while the error trigger follows whether the next state is an error response.
            if (currentRecipeCookingState != MakeItModeRecipeCookingState.IDLE && isMakeModeConnectedRecipe()) {
                if (nextRecipeCookingState.isRecipeCommunicationRequestState()) {
                    AWSIotWatchdog.getWatchdogCountDownTimer().armBackendNotRespondingTrigger();
                } else if (nextRecipeCookingState.isRecipeCommunicationResponseState()) {
                    AWSIotWatchdog.getWatchdogCountDownTimer().disarmBackendNotRespondingTrigger();
                }

                if (nextRecipeCookingState.isRecipeCommunicationResponseErrorState()) {
                    AWSIotWatchdog.getWatchdogCountDownTimer().armErrorTrigger();
                } else {
                    AWSIotWatchdog.getWatchdogCountDownTimer().disarmErrorTrigger();
                }

                // Active cooking and error states arm the state watchdog triggers; pre-connected
                // and unconnected timer states leave the triggers as they are; any other state
                // disarms them.
                switch (nextRecipeCookingState) {
                    case PREHEATING:
                    case CONNECTED_TIMER_RUNNING:
                    case EXTEND_RECIPE_TIMER_RUNNING:
                    case RECIPE_SENT_ERROR:
                    case ADVANCE_APPLIANCE_STEP_ERROR:
                    case EXTEND_RECIPE_SENT_ERROR:
                        enableWatchdogTriggers(nextRecipeCookingState);
                        break;
                    case PRECONNECTED_TIMER_READY:
                    case PRECONNECTED_TIMER_RUNNING:
                    case PRECONNECTED_TIMER_DONE:
                    case UNCONNECTED_TIMER_READY:
                    case UNCONNECTED_TIMER_RUNNING:
                    case UNCONNECTED_TIMER_DONE:
                        break;
                    default:
                        disableWatchdogTriggers();
                        break;
                }
            }

            // Entering a timer-done state from a different state drops the current timer and
            // records where it ended; repeating the same done state does not clear again.
            if (currentRecipeCookingState != nextRecipeCookingState && nextRecipeCookingState.isTimerDoneState()) {
                clearCurrentTimer();
            }

        } else {
            // Held-back transition: only observers see the unconnected timer state, while the
            // stored state and the watchdog stay as they were.
            makeItModeCookingRecipeStateObservable.set(nextRecipeCookingState);
            makeItModeCookingRecipeStateObservable.notifyChange();
        }
    }

    /**
     * Looks up the live oven state of the selected appliance and applies the triggers to its
     * snapshot; with no oven observable nothing is armed. The watchdog is locked while deciding,
     * and if it has no countdown yet the work is posted to the main looper, so it runs after the
     * tasks already queued there.
     */
    private void enableWatchdogTriggers(final MakeItModeRecipeCookingState recipeCookingState) {
        final ObservableField<ConvectionOvenUnitState> ovenState
                = AWSIotManager.getInstance(IxlevexApp.getCurrentRunningActivity()).getOvenStateForUnit(getSelectedAppliance());

        if (ovenState == null) {
            return;
        }

        // The oven state is captured now, so a posted run uses this snapshot even if the
        // observable has changed since.
        final ConvectionOvenUnitState ovenUnitState = ovenState.get();
        final AWSIotWatchdog watchdogCountDownTimer = AWSIotWatchdog.getWatchdogCountDownTimer();

        synchronized (watchdogCountDownTimer) {
            if (watchdogCountDownTimer.hasCountDownTimer()) {
                YLog.error(TAG, "Enable make-mode watchdog triggers");
                enableWatchdogTriggers(watchdogCountDownTimer, ovenUnitState, recipeCookingState);
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        YLog.error(TAG, "POST Enable make-mode watchdog triggers");
                        enableWatchdogTriggers(watchdogCountDownTimer, ovenUnitState, recipeCookingState);
                    }
                });
            }
        }
    }

    /**
     * Always arms refresh-on-new-state. An unchanged oven state arms the unchanged-state trigger;
     * otherwise that trigger is disarmed and the cook-allowed and timer-running checks run against
     * the state. A null snapshot stops after the refresh arm.
     */
    private void enableWatchdogTriggers(AWSIotWatchdog watchdogCountDownTimer, ConvectionOvenUnitState ovenUnitState, MakeItModeRecipeCookingState recipeCookingState) {
        // enable watchdog trigger
        watchdogCountDownTimer.armRefreshOnNewState();

        if (null != ovenUnitState) {
            if (ovenUnitState.isUnchangedState()) {
                watchdogCountDownTimer.armUnchangedStateTrigger();
            } else {
                watchdogCountDownTimer.disarmUnchangedStateTrigger();
                watchdogCountDownTimer.checkRecipeCookAllowedTrigger(ovenUnitState);
                watchdogCountDownTimer.checkTimerTimeRunningTrigger(ovenUnitState, recipeCookingState);
            }
        }
    }

    /**
     * Disarms only refresh-on-new-state and unchanged-state; the no-response and error triggers
     * are handled in setRecipeCookingState.
     */
    private void disableWatchdogTriggers() {
        YLog.error(TAG, "Disable make-mode watchdog triggers");
        AWSIotWatchdog watchdogCountDownTimer = AWSIotWatchdog.getWatchdogCountDownTimer();
        watchdogCountDownTimer.disarmRefreshOnNewState();
        watchdogCountDownTimer.disarmUnchangedStateTrigger();
    }

    public boolean isTimerButtonExpanded() {
        return timerButtonExpanded;
    }

    public void setTimerButtonExpanded(boolean timerButtonExpanded) {
        this.timerButtonExpanded = timerButtonExpanded;
    }

    /**
     * True once the clock passes the deadline; Long.MAX_VALUE is never passed.
     */
    public boolean isExpired() {
        return recipeEndTimeMillis < System.currentTimeMillis();
    }

    public long getStartedTimestampMillis() {
        return startedTimestampMillis;
    }

    public void setStartedTimestampMillis(long startedTimestampMillis) {
        this.startedTimestampMillis = startedTimestampMillis;
    }

    public long getCompletedTimestampMillis() {
        return completedTimestampMillis;
    }

    /**
     * Storing zero clears the stamp without any tracking call. A non-zero stamp parses the recipe
     * and bumps at most one completion counter, chosen by kind: connected unguided, guided
     * connected or guided unconnected. An unguided unconnected recipe bumps none, and every
     * non-zero call counts again.
     */
    public void setCompletedTimestampMillis(long completedTimestampMillis) {
        this.completedTimestampMillis = completedTimestampMillis;

        if (completedTimestampMillis == 0) {
            return;
        }

        Recipe recipe = GsonFactory.getGson().fromJson(recipeJson, Recipe.class);
        SessionData session = SessionData.getInstance();

        if (isConnectedUnguided(recipe)) {
            session.onNewConnectedUnguidedRecipesCompleted();
        } else if (isGuidedConnected(recipe)) {
            session.onNewGuidedConnectedRecipesCompleted();
        } else if (isGuidedUnConnected(recipe)) {
            session.onNewGuidedUnconnectedRecipesCompleted();
        }

    }

    public long getCancelledTimestampMillis() {
        return cancelledTimestampMillis;
    }

    /**
     * Follows the same rules as setCompletedTimestampMillis, but for the cancellation counters;
     * isRecipeCanceled reads this stamp.
     */
    public void setCancelledTimestampMillis(long cancelledTimestampMillis) {
        this.cancelledTimestampMillis = cancelledTimestampMillis;

        if (cancelledTimestampMillis == 0) {
            return;
        }

        Recipe recipe = GsonFactory.getGson().fromJson(recipeJson, Recipe.class);
        SessionData session = SessionData.getInstance();

        if (isConnectedUnguided(recipe)) {
            session.onNewConnectedUnguidedRecipesCancelled();
        } else if (isGuidedConnected(recipe)) {
            session.onNewGuidedConnectedRecipesCancelled();
        } else if (isGuidedUnConnected(recipe)) {
            session.onNewGuidedUnconnectedRecipesCancelled();
        }
    }

    public boolean isRecipeCanceled() {
        return cancelledTimestampMillis != 0;
    }

    public String getExtendRecipeType() {
        return extendRecipeType;
    }

    public void setExtendRecipeType(String extendRecipeType) {
        this.extendRecipeType = extendRecipeType;
    }

    /**
     * Starts an extension by storing its type and timer together, which makes hasExtendRecipe
     * true.
     */
    public void setExtendRecipe(String recipeType, Timer timer){
        setExtendRecipeType(recipeType);
        setCurrentTimer(timer);
    }

    /**
     * Drops only the type; the current timer stays, but hasExtendRecipe turns false.
     */
    public void clearExtendRecipe(){
        this.extendRecipeType = null;
    }

    public List<Action> getGuidedRecipesActions() {
        return guidedRecipesActions;
    }

    public void setGuidedRecipesActions(List<Action> actions) {
        this.guidedRecipesActions = actions;
    }

    /**
     * Flattens the actions into step pages in order: each action's groups, then each group's
     * steps, skipping null steps. When an action list exists, a final page with no step and no
     * action is appended; with no actions the list is empty. Example: two actions with 2 and 3
     * steps give 6 pages, the last one empty.
     */
    private List<StepPagerUIModel> getGuidedStepsList(){
        List<StepPagerUIModel> uiStepsList = new ArrayList<>();
        List<Action> actions = getGuidedRecipesActions();
        if(null != actions){
            for(int i = 0; i < actions.size(); i++){
                Action action = actions.get(i);
                List<StepGroup> stepGroups = action.getStepGroups();
                if(null != stepGroups){
                    for(StepGroup group : stepGroups){
                        List<StepVariant> steps = group.getSteps();
                        for(StepVariant step: steps){
                            if(null != step){
                                // Writes onto the StepVariant object itself, so the action name
                                // stays on the model after this list is discarded.
                                step.setActionName(action.getName());
                                uiStepsList.add(new StepPagerUIModel(step, action));
                            }
                        }
                    }
                }
            }
            uiStepsList.add(new StepPagerUIModel(null, null));
       }

        return uiStepsList;
    }

    /**
     * Scans the guided steps backward, skipping the trailing empty page, and returns the last
     * position whose appliance prerequisite needs an appliance step no higher than the given one.
     * Example: prerequisites on appliance step 1 at position 2 and step 3 at position 5 give 5 for
     * step 4, 2 for step 2 and INVALID_POSITION for step 0. With no actions the loop starts at -2
     * and also yields INVALID_POSITION.
     */
    public int getRecipePosition(int applianceStep){
       List<StepPagerUIModel> uiStepsList = getGuidedStepsList();

       for (int stepPosition = uiStepsList.size() - 2; stepPosition >= 0; stepPosition--) {
            StepPagerUIModel uiStep = uiStepsList.get(stepPosition);
            List<PrerequisiteEvent> prerequisiteEvents = uiStep.getStepVariant().getPrerequisiteEvents();

            if (null != prerequisiteEvents && !prerequisiteEvents.isEmpty()) {
                for (PrerequisiteEvent prerequisiteEvent : prerequisiteEvents) {
                    // Any prerequisite whose type contains the text appliance counts, as a
                    // substring match.
                    if (prerequisiteEvent.getType().contains("appliance")) {
                        if (prerequisiteEvent.getApplianceStep() <= applianceStep) {
                            return stepPosition;
                        }
                    }
                }
            }

        }

       return INVALID_POSITION;
    }

    /**
     * Runs the same backward search as getRecipePosition but returns the matched prerequisite's
     * priority, and LOW when nothing matches.
     */
    public Priority getEventPriority(int applianceStep){
        List<StepPagerUIModel> uiStepsList = getGuidedStepsList();

        for (int stepPosition = uiStepsList.size() - 2; stepPosition >= 0; stepPosition--) {
            StepPagerUIModel uiStep = uiStepsList.get(stepPosition);
            List<PrerequisiteEvent> prerequisiteEvents = uiStep.getStepVariant().getPrerequisiteEvents();

            if (null != prerequisiteEvents && !prerequisiteEvents.isEmpty()) {
                for (PrerequisiteEvent prerequisiteEvent : prerequisiteEvents) {
                    if (prerequisiteEvent.getType().contains("appliance")) {
                        if (prerequisiteEvent.getApplianceStep() <= applianceStep) {
                            return prerequisiteEvent.getPriority();
                        }
                    }
                }
            }

        }

        return LOW;
    }

    public ConnectedVariation getConnectedVariation() {
        return connectedVariation;
    }

    public void setConnectedVariation(ConnectedVariation connectedVariation) {
        this.connectedVariation = connectedVariation;
    }

    public List<Equipment> getEquipments() { return equipments; }

    public void setEquipments(List<Equipment> equipments) { this.equipments = equipments; }

    public List<IngredientLinesDto> getIngredientsLines() {
        return ingredientsLines;
    }

    public void setIngredientsLines(List<IngredientLinesDto> ingredientLines){
        this.ingredientsLines = ingredientLines;
    }

    /**
     * A non-empty collection replaces the list with a new ArrayList of it, copying the checked
     * flag from any existing entry that is equal to a new one, so ticks survive a refresh.
     * Example: old [flour checked, sugar] and new {sugar, eggs} give sugar and eggs in the
     * collection's order, with flour dropped. Null or empty input empties the current list in
     * place, and does nothing when it is already empty.
     */
    public void updateIngredientsLines(Collection<IngredientLinesDto> ingredientLineSet) {
        if(null != ingredientLineSet && !ingredientLineSet.isEmpty()){
            List<IngredientLinesDto> newIngredients = new ArrayList<>(ingredientLineSet);

            if(null != ingredientsLines && !ingredientsLines.isEmpty()){
                for(IngredientLinesDto ingredientLine : newIngredients){
                    int currentIngredientIndex = ingredientsLines.indexOf(ingredientLine);
                    if(currentIngredientIndex != -1){
                        ingredientLine.setChecked(ingredientsLines.get(currentIngredientIndex).isChecked());
                    }
                }
            }

            this.ingredientsLines = newIngredients;
        }else{
            if(null == ingredientsLines || ingredientsLines.isEmpty()){
                return;
            }

            // Clearing in place also empties any list reference obtained earlier from
            // getIngredientsLines.
            this.ingredientsLines.clear();
        }
    }

    /**
     * Applies the same merge as updateIngredientsLines to equipment: keep the checked flags of
     * equal items and replace the list, or clear it in place when given nothing.
     */
    public void updateEquipments(Collection<Equipment> equipmentHashSet) {
        if(null != equipmentHashSet && !equipmentHashSet.isEmpty()){
            List<Equipment> newEquipment = new ArrayList<>(equipmentHashSet);

            if(null != equipments && !equipments.isEmpty()){
                for(Equipment equipment : newEquipment){
                    int currentEquipmentIndex = this.equipments.indexOf(equipment);
                    if(currentEquipmentIndex != -1){
                        equipment.setChecked(this.equipments.get(currentEquipmentIndex).isChecked());
                    }
                }
            }

            this.equipments = newEquipment;
        }else{
            if(null == equipments || equipments.isEmpty()){
                return;
            }

            this.equipments.clear();
        }
    }

    /**
     * The name comes from the appliance that getSelectedAppliance resolves on demand; the stored
     * name field is not read here.
     */
    public String getApplianceName() {
        return getSelectedAppliance().getName();
    }

    public void setApplianceName(String applianceName){ /* intentionally empty; the name comes from the selected appliance */  }

    /**
     * Marks the first step completed on every call, but stamps the start time and counts a started
     * recipe only while no start time is set, so later calls do not count again.
     */
    public void beginMakeMode(){
        setFirstStepCompleted(true);

        if (getStartedTimestampMillis() <= 0L) {
            setStartedTimestampMillis(System.currentTimeMillis());

            Recipe recipe = GsonFactory.getGson().fromJson(recipeJson, Recipe.class);
            SessionData session = SessionData.getInstance();

            if (isConnectedUnguided(recipe)) {
                session.onNewConnectedUnguidedRecipesStarted();
            } else if (isGuidedConnected(recipe)) {
                session.onNewGuidedConnectedRecipesStarted();
            } else if (isGuidedUnConnected(recipe)) {
                session.onNewGuidedUnconnectedRecipeStarted();
            }
        }
    }

    /**
     * Connected means the resolved appliance is not the not-connected placeholder.
     */
    public boolean isMakeModeConnectedApplianceSelected() {
        return !getSelectedAppliance().isNotConnectedInstance();
    }

    /**
     * Also needs the cooking state to be past the pre-connected phase; many timer and watchdog
     * decisions depend on this.
     */
    public boolean isMakeModeConnectedRecipe() {
        return isMakeModeConnectedApplianceSelected() && getRecipeCookingState().isAfterPreconnectedRecipeState();
    }

    public List<Unit> getApplicableAppliances() {
        /* retrieves all appliances that are applicable to make this recipe */
        if (null == applicableAppliances || applicableAppliances.isEmpty()) {
            // The cache can still be null or empty after this fetch, so callers must handle both.
            fetchApplicableAppliances();
        }

        return applicableAppliances;
    }

    private void setApplicableAppliances(List<Unit> applicableAppliances) {
        this.applicableAppliances = applicableAppliances;
    }

    /**
     * Fills the cache only when an auth token and stored user appliances exist and the recipe text
     * parses, keeping the user's appliances whose unit type code matches the recipe's. Returns
     * true whenever a non-null list was stored, even an empty one, which the getter will then
     * fetch again next time.
     */
    public boolean fetchApplicableAppliances() {
        if (isApplianceConnected()) {
            Recipe recipe = GsonFactory.getGson().fromJson(this.recipeJson, Recipe.class);

            if (null != recipe) {
                MakeModeLocalStore makeModeLocalStore = new MakeModeLocalStore();
                List<Unit> applicableAppliances = makeModeLocalStore.getUserAppliances().getAppliancesByUnitTypeCode(recipe.getApplianceUnitTypeCode());

                if (null != applicableAppliances) {
                    setApplicableAppliances(applicableAppliances);

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Requires both a non-empty auth token and a stored appliance list.
     */
    private boolean isApplianceConnected(){
        MakeModeLocalStore makeModeLocalStore = new MakeModeLocalStore();
        return !(TextUtils.isEmpty(DataInjector.getRepoProvider().provideAuthRepo().getWhirlpoolToken())
                || null == makeModeLocalStore.getUserAppliances());
    }

    /**
     * Resolution order: with no applicable appliances the not-connected placeholder is stored
     * directly and thingId is left as it is. Otherwise a non-empty thingId that differs from the
     * current selection picks the appliance with that thingId. Failing that, an empty selection is
     * filled from the stored selected-appliance id, then from the first applicable appliance; a
     * thingId that matches nothing keeps any existing selection.
     */
    public Unit getSelectedAppliance() {
        Unit notConectedInstance = Unit.getNotConectedInstance();
        List<Unit> applicableAppliances = getApplicableAppliances();

        if (null == applicableAppliances || applicableAppliances.isEmpty()) {
            selectedAppliance = notConectedInstance;
        } else {
            // Skips the search when thingId is empty or already matches the current selection.
            if (!(TextUtils.isEmpty(thingId) || (null != selectedAppliance && selectedAppliance.getThingId().equals(thingId)))){
                for (Unit applicableAppliance: applicableAppliances) {
                    if (thingId.equals(applicableAppliance.getThingId())) {
                        setSelectedAppliance(applicableAppliance);

                        return applicableAppliance;
                    }
                }
            }

            if (null == selectedAppliance) {
                // Persisted selection id from the local store, compared only against appliance ids
                // that are not null.
                String selectedApplianceId = new MakeModeLocalStore().getSelectedApplianceId();

                for (Unit applicableAppliance: applicableAppliances) {
                    if (null != applicableAppliance.getId()) {
                        if (applicableAppliance.getId().equals(selectedApplianceId)) {
                            setSelectedAppliance(applicableAppliance);

                            break;
                        }
                    }
                }

                if (null == selectedAppliance) {
                    /* just set a default value */
                    setSelectedAppliance(applicableAppliances.get(0));
                }
            }
        }

        return selectedAppliance;
    }

    /**
     * Keeps thingId in step with the selection: the appliance's thingId for a real appliance, null
     * for the placeholder or a null argument.
     */
    public void setSelectedAppliance(Unit selectedAppliance) {
        this.selectedAppliance = selectedAppliance;
        if (null != selectedAppliance && (!selectedAppliance.isNotConnectedInstance())) {
            setThingId(selectedAppliance.getThingId());
        } else {
            setThingId(null);
        }
    }

    /**
     * True for a state that was never advanced: no id, position 0, prep and first step not shown,
     * and IDLE. Example: new MakeItModeRecipeState() returns true.
     */
    public boolean isUnusedInstance() {
        return (null == id && 0 == cookingPosition
                && !prepFragmentShown && !firstStepCompleted
                && MakeItModeRecipeCookingState.IDLE == recipeCookingState);
    }

    /**
     * Pre-connected and extended phases have their own ready state; otherwise the ready state is
     * connected only when the current timer is connected and a connected appliance drives the
     * recipe, and unconnected in every other case.
     */
    public MakeItModeRecipeCookingState getTimerReadyState() {
        MakeItModeRecipeCookingState currentRecipeCookingState = getRecipeCookingState();

        if (null != currentRecipeCookingState) {
            if (currentRecipeCookingState.isPreconnectedRecipeState()) {
                return MakeItModeRecipeCookingState.PRECONNECTED_TIMER_READY;
            } else if (currentRecipeCookingState.isExtendedRecipeState()) {
                return MakeItModeRecipeCookingState.EXTEND_RECIPE_TIMER_READY;
            }
        }

        return (null != getCurrentTimer() && getCurrentTimer().isConnected() && isMakeModeConnectedRecipe())
                ? MakeItModeRecipeCookingState.CONNECTED_TIMER_READY
                : MakeItModeRecipeCookingState.UNCONNECTED_TIMER_READY;
    }

    /**
     * Makes the same choice as getTimerReadyState, returning the running variant.
     */
    public MakeItModeRecipeCookingState getTimerRunningState() {
        MakeItModeRecipeCookingState currentRecipeCookingState = getRecipeCookingState();

        if (null != currentRecipeCookingState) {
            if (currentRecipeCookingState.isPreconnectedRecipeState()) {
                return MakeItModeRecipeCookingState.PRECONNECTED_TIMER_RUNNING;
            } else if (currentRecipeCookingState.isExtendedRecipeState()) {
                return MakeItModeRecipeCookingState.EXTEND_RECIPE_TIMER_RUNNING;
            }
        }

        return (null != getCurrentTimer() && getCurrentTimer().isConnected() && isMakeModeConnectedRecipe())
                ? MakeItModeRecipeCookingState.CONNECTED_TIMER_RUNNING
                : MakeItModeRecipeCookingState.UNCONNECTED_TIMER_RUNNING;
    }

    /**
     * Works like getTimerReadyState but judges connectivity on the given timer, so clearTimer can
     * ask before the current timer is cleared.
     */
    public MakeItModeRecipeCookingState getTimerDoneState(Timer timer) {
        MakeItModeRecipeCookingState currentRecipeCookingState = getRecipeCookingState();

        if (null != currentRecipeCookingState) {
            if (currentRecipeCookingState.isPreconnectedRecipeState()) {
                return MakeItModeRecipeCookingState.PRECONNECTED_TIMER_DONE;
            } else if (currentRecipeCookingState.isExtendedRecipeState()){
                return MakeItModeRecipeCookingState.EXTEND_RECIPE_TIMER_DONE;
            }
        }

        return ((null != timer && timer.isConnected() && isMakeModeConnectedRecipe())
                ? MakeItModeRecipeCookingState.CONNECTED_TIMER_DONE
                : MakeItModeRecipeCookingState.UNCONNECTED_TIMER_DONE);
    }

    public ObservableField<List<StepPagerUIModel>> getStepsListObservable(){
        return stepsListObservable;
    }

    /**
     * notifyChange follows set because ObservableField.set notifies only when the value changes,
     * so passing the same list instance again would otherwise go unnoticed.
     */
    public void setStepsList(List<StepPagerUIModel> stepsList) {
        stepsListObservable.set(stepsList);
        stepsListObservable.notifyChange();
    }

    public List<StepPagerUIModel> getStepsList() {
        return stepsListObservable.get();
    }

    public void setSelectedApplianceState(ConvectionOvenUnitState selectedApplianceState) {
        this.selectedApplianceState = selectedApplianceState;
    }

    public ConvectionOvenUnitState getSelectedApplianceState() {
        return selectedApplianceState;
    }

    public void setSelectedApplianceControlUnitState(ApplianceControlUnitState selectedApplianceControlUnitState) {
        this.selectedApplianceControlUnitState = selectedApplianceControlUnitState;
    }

    public ApplianceControlUnitState getSelectedApplianceControlUnitState() {
        return selectedApplianceControlUnitState;
    }

    public void setSelectedApplianceMetadataState(ApplianceMetadataState applianceMetadataEntity) { this.applianceMetadataEntity = applianceMetadataEntity; }

    public ApplianceMetadataState getSelectedApplianceMetadataState() { return applianceMetadataEntity; }


    public MakeModeCountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    /**
     * Cancels the old countdown before dropping it, so the replaced countdown stops ticking into
     * the shared timer text; passing null only cancels.
     */
    public void setCountDownTimer(MakeModeCountDownTimer newCountDownTimer) {
        if (null != countDownTimer) {
            countDownTimer.customCancel();
        }

        countDownTimer = newCountDownTimer;
    }

    public void destroyMakeItModeCountDownTimer() {
        setCountDownTimer(null);
    }

    /**
     * Tells whether the current timer is one of the extension timers; getConnectedRecipeState uses
     * this to separate timer-done from extend-complete.
     */
    private boolean isExtendedTimer() {
        Timer timer = getCurrentTimer();

        return hasExtensionTimer(timer);
    }

    /**
     * True when the timer equals a freshly built keep-warm or add-time timer, compared with
     * Timer.equals. Because hasCookTimer is false whenever the recipe is connected, a connected
     * recipe gets false here for any timer, and null always gives false.
     */
    public boolean hasExtensionTimer(Timer timer) {
        if (null == timer || (isMakeModeConnectedRecipe() && !hasCookTimer())) {
            return false;
        }

        if (timer.equals(getKeepWarmTimer())) {
            return true;
        };

        return timer.equals(getCookTimer());
    }

    public boolean hasCookTimer() {
        /* the cook timer is not available for connected recipes */
        if (isMakeModeConnectedRecipe()) {
            return false;
        }

        // Outside connected recipes, a cook timer exists only when the variation defines an
        // add-time extension.
        ConnectedVariation connectedVariation = getConnectedVariation();
        if (null == connectedVariation) {
           return false;
        }

        return (connectedVariation.getVariationExtensions() != null) && (connectedVariation.getVariationExtensions().getAddTime() != null);
    }

    /**
     * Builds a new keep-warm timer on each call: marked unconnected, low priority, repeatable up
     * to 10 times, with an id prefixed keep_warm_. Its duration and id come from the variation
     * when the timer reports connected, and from the default keep-warm extension otherwise.
     * Callers compare it with the current timer through equals.
     */
    public Timer getKeepWarmTimer() {
        Timer keepWarmTimer = new Timer();
        keepWarmTimer.setFinishMessage(extendedTimerFinishMessage);
        keepWarmTimer.setConnected(false);

        if (keepWarmTimer.isConnected()) {
            ConnectedVariation connectedVariation = getConnectedVariation();

            keepWarmTimer.setDurationSeconds(connectedVariation.getVariationExtensions().getKeepWarm().getNumSeconds());
            keepWarmTimer.setTimerId("keep_warm_" + connectedVariation.getId());
        } else {
            keepWarmTimer.setDurationSeconds(VariationExtension.KEEP_WARM.getNumSeconds());
            keepWarmTimer.setTimerId("keep_warm_" + VariationExtension.KEEP_WARM.hashCode());
        }

        keepWarmTimer.setRepeatable(true);
        keepWarmTimer.setMaxRepeat(10);
        keepWarmTimer.setPriority(LOW);

        return keepWarmTimer;
    }

    /**
     * Builds a new add-time timer on each call, with its connected flag taken from hasCookTimer.
     * When connected, the variation's add-time extension gives the duration and the id is
     * add_time_ plus the variation id; otherwise the default add-time extension supplies both. It
     * repeats up to 10 times at low priority.
     */
    public Timer getCookTimer() {
        Timer cookTimer = new Timer();
        cookTimer.setFinishMessage(extendedTimerFinishMessage);

        cookTimer.setConnected(hasCookTimer());

        if (cookTimer.isConnected()) {
            ConnectedVariation connectedVariation = getConnectedVariation();

            cookTimer.setDurationSeconds(connectedVariation.getVariationExtensions().getAddTime().getNumSeconds());
            cookTimer.setTimerId("add_time_" + connectedVariation.getId());
        } else {
            cookTimer.setDurationSeconds(VariationExtension.ADD_TIME.getNumSeconds());
            cookTimer.setTimerId("add_time_" + VariationExtension.ADD_TIME.hashCode());
        }

        cookTimer.setRepeatable(true);
        cookTimer.setMaxRepeat(10);
        cookTimer.setPriority(LOW);

        return cookTimer;
    }

    /**
     * Maps an oven snapshot to a cooking state by testing conditions in order, where the first
     * match wins: preheating, preheat done, timer running, timer done for non-extension timers,
     * canceled, extension running, extend complete, extend cancel. Both done states also need a
     * countdown; otherwise the current state is returned. Example: a timer-done snapshot with no
     * countdown returns the current state without testing the later conditions.
     */
    public MakeItModeRecipeCookingState getConnectedRecipeState(ConvectionOvenUnitState convectionOvenUnitState) {
        if (convectionOvenUnitState.isPreheating()) {
            return MakeItModeRecipeCookingState.PREHEATING;
        } else if (convectionOvenUnitState.isPreheatDone()) {
            return MakeItModeRecipeCookingState.PREHEATING_DONE;
        } else if (convectionOvenUnitState.isTimerRunning()) {
            return MakeItModeRecipeCookingState.CONNECTED_TIMER_RUNNING;
        } else if (convectionOvenUnitState.isTimerDone() && !isExtendedTimer()) {
            if (null != getCountDownTimer()) {
                return MakeItModeRecipeCookingState.CONNECTED_TIMER_DONE;
            }
        } else if (convectionOvenUnitState.isRecipeCanceled()) {
            return MakeItModeRecipeCookingState.RECIPE_CANCELED_OK;
        } else if (convectionOvenUnitState.isExtendedTimerRunning() && isExtendedTimer()) {
            return MakeItModeRecipeCookingState.EXTEND_RECIPE_TIMER_RUNNING;
        } else if (convectionOvenUnitState.isExtendComplete() && isExtendedTimer()) {
            if (null != getCountDownTimer()) {
                return MakeItModeRecipeCookingState.EXTEND_RECIPE_TIMER_DONE;
            }
        } else if (convectionOvenUnitState.isExtendCancel()) {
            return MakeItModeRecipeCookingState.EXTEND_RECIPE_CANCELED_OK;
        }

        return getRecipeCookingState();
    }

    /**
     * Uses the stored oven state and is false while none has arrived.
     */
    public boolean isCookingPositionInSyncWithApplianceStep() {
        return isCookingPositionInSyncWithApplianceStep(getSelectedApplianceState());
    }

    /**
     * Since the forward search starts at the current position, this is true only when the current
     * step itself has a connected timer and a satisfied appliance prerequisite.
     */
    public boolean isCookingPositionInSyncWithApplianceStep(ConvectionOvenUnitState convectionOvenUnitState) {
        if (null == convectionOvenUnitState) {
            return false;
        }

        YLog.error(TAG, "Publishing: isCookingPositionInSyncWithApplianceStep computed = " + getCookingPosition(convectionOvenUnitState, getCookingPosition()) + " cooking position = " + getCookingPosition());

        return (getCookingPosition(convectionOvenUnitState, getCookingPosition()) == getCookingPosition());
    }

    /**
     * Scans forward from the given position up to, but not including, the last page, and returns
     * the first step that has a connected timer and an appliance prerequisite whose step is at
     * most the oven's recipe step. Example: from position 2, where step 2 has no timer and step 3
     * has a connected timer needing appliance step 2, an oven at step 2 gives 3. No steps or no
     * match gives INVALID_POSITION.
     */
    public int getCookingPosition(ConvectionOvenUnitState convectionOvenUnitState, int currentCookingPosition) {
        long applianceStep = convectionOvenUnitState.getRecipeStep();
        List<StepPagerUIModel> stepsList = getStepsList();

        if (null != stepsList && !stepsList.isEmpty()) {

            for (int stepPosition = currentCookingPosition; stepPosition < (stepsList.size() - 1); stepPosition++) {
                StepPagerUIModel cookingUIStep = stepsList.get(stepPosition);
                StepVariant cookingStep = cookingUIStep.getStepVariant();

                if (!cookingStep.hasTimers()) {
                    continue;
                }

                Timer recipeTimer = cookingStep.getTimer();

                if (!recipeTimer.isConnected()) {
                    continue;
                }

                List<PrerequisiteEvent> prerequisiteEvents = cookingStep.getPrerequisiteEvents();
                if (null != prerequisiteEvents && !prerequisiteEvents.isEmpty()) {
                    for (PrerequisiteEvent prerequisiteEvent : prerequisiteEvents) {
                        if (prerequisiteEvent.getType().contains("appliance")) {
                            if (prerequisiteEvent.getApplianceStep() <= applianceStep) {
                                return stepPosition;
                            }
                        }
                    }
                }
            }

        }

        return INVALID_POSITION;

    }

    /**
     * Binds this state to the selected appliance's oven, control-unit and metadata observables
     * from AWSIotManager. Each listener is set up by applying the observable's current value first
     * and then registering for changes. The oven and control-unit listeners are always replaced,
     * while the metadata listener is kept when it already belongs to the same appliance.
     */
    public void updateApplianceStateChangesObservables(final Context context) {
        final Unit unit = getSelectedAppliance();
        if (unit == null) return;

        // The old oven listener is removed first, so repeated calls do not stack listeners on the
        // observable.
        if (applianceStateChangedCallback != null) {
            applianceStateChangedCallback.unregister();
            applianceStateChangedCallback = null;
        }

        final ObservableField<ConvectionOvenUnitState> ovenState = AWSIotManager.getInstance(context).getOvenStateForUnit(unit);
        if (ovenState != null && applianceStateChangedCallback == null) {
            applianceStateChangedCallback = new OnAppliancePropertyChangedCallback() {

                @Override
                public Unit getAppliance() { return unit; }


                @Override
                public void unregister() { ovenState.removeOnPropertyChangedCallback(this); }

                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    ConvectionOvenUnitState newState = ovenState.get();

                    if (null != newState) {
                        MakeItModeRecipeCookingState currentRecipeCookingState = getRecipeCookingState();
                        MakeItModeRecipeCookingState connectedRecipeState = getConnectedRecipeState(newState);

                        /* While an advance step request is pending, ignore appliance states
                         * that don't report a running connected timer
                         */
                        if (currentRecipeCookingState == MakeItModeRecipeCookingState.SENDING_ADVANCE_STEP_TO_APPLIANCE
                            && connectedRecipeState != MakeItModeRecipeCookingState.CONNECTED_TIMER_RUNNING) {

                            YLog.debug(TAG, "Invalid advance step to appliance response. Ignoring...");

                            return;
                        }

                        Timer timer = getCurrentTimer();
                        MakeModeCountDownTimer countDownTimer = getCountDownTimer();

                        // Outside a connected countdown, or once the countdown has left its ignore
                        // window, every update is applied. Inside the window only valid connected
                        // timer events that agree with the cooking position are applied; the rest
                        // are logged and dropped.
                        if (timer == null || !timer.isConnected() || countDownTimer == null || !countDownTimer.ignoreInvalidConnectedEvents()) {
                            setSelectedApplianceState(newState);
                            updateConnectedRecipeStatus(newState);
                        } else if (newState.isValidConnectedTimerEvent() && isCookingPositionInSyncWithApplianceStep(newState)) {
                            YLog.debug(TAG, "Valid connected timer event");
                            setSelectedApplianceState(newState);
                            updateConnectedRecipeStatus(newState);
                        } else {
                            YLog.debug(TAG, "Invalid connected timer event");
                        }
                    }
                }
            };

            ConvectionOvenUnitState currentOvenUnitState = ovenState.get();

            if (null != currentOvenUnitState) {
                // A snapshot that already shows a canceled recipe has its previous state cleared
                // before this first apply.
                if (currentOvenUnitState.isRecipeCanceled()) {
                    currentOvenUnitState.setPrevState(null);
                }

                setSelectedApplianceState(currentOvenUnitState);
                updateConnectedRecipeStatus(currentOvenUnitState);
            }

            ovenState.addOnPropertyChangedCallback(applianceStateChangedCallback);
        }

        if (applianceControlUnitStateChangedCallback != null) {
            applianceControlUnitStateChangedCallback.unregister();
            applianceControlUnitStateChangedCallback = null;
        }
        final ObservableField<ApplianceControlUnitState> controlUnitState = AWSIotManager.getInstance(context).getControlUnitStateForUnit(unit);
        if (controlUnitState != null && applianceControlUnitStateChangedCallback == null) {
            applianceControlUnitStateChangedCallback = new OnAppliancePropertyChangedCallback() {
                Boolean oldIsOnline;
                @Override
                public Unit getAppliance() { return unit; }
                @Override
                public void unregister() { controlUnitState.removeOnPropertyChangedCallback(this); }
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    ApplianceControlUnitState newState = controlUnitState.get();

                    if (newState != null) {
                        setSelectedApplianceControlUnitState(newState);
                    }
                }
            };
            // The current control-unit state is copied before listening, even when null; later
            // updates replace it only with non-null values.
            setSelectedApplianceControlUnitState(controlUnitState.get());
            controlUnitState.addOnPropertyChangedCallback(applianceControlUnitStateChangedCallback);
        }

        // Unlike the other two, the metadata listener is kept when it already watches an appliance
        // equal to this one, so it is not registered twice.
        if (applianceMetadataStateChangedCallback != null && !unit.equals(applianceMetadataStateChangedCallback.getAppliance())) {
            applianceMetadataStateChangedCallback.unregister();
            applianceMetadataStateChangedCallback = null;
        }
        final ObservableField<ApplianceMetadataState> metadataState = AWSIotManager.getInstance(context).getMetadataStateForUnit(unit);
        if (metadataState != null && applianceMetadataStateChangedCallback == null) {
            applianceMetadataStateChangedCallback = new OnAppliancePropertyChangedCallback() {
                Boolean oldIsRemoteControlEnabled;
                @Override
                public Unit getAppliance() { return unit; }
                @Override
                public void unregister() { metadataState.removeOnPropertyChangedCallback(this); }
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    ApplianceMetadataState newState = metadataState.get();

                    if (newState != null) {
                        setSelectedApplianceMetadataState(newState);
                    }
                }
            };
            setSelectedApplianceMetadataState(metadataState.get());
            metadataState.addOnPropertyChangedCallback(applianceMetadataStateChangedCallback);
        }
    }

    /**
     * Null next states are refused; with no current state any next state is allowed, and otherwise
     * the current state's own transition rules decide.
     */
    public boolean isNextCookingRecipeStateAllowed(MakeItModeRecipeCookingState nextCookingState) {
        if (null == nextCookingState) {
           return false;
        }

        MakeItModeRecipeCookingState currentRecipeCookingState = getRecipeCookingState();

        return (null == currentRecipeCookingState ||
                currentRecipeCookingState.isNextCookingRecipeStateAllowed(nextCookingState));
    }

    /**
     * Done only while a countdown object still exists and the stored state is a done state.
     */
    public synchronized boolean isTimerDone() {
        return  (null != getCountDownTimer() &&
                getRecipeCookingState().isTimerDoneState());
    }

    public synchronized boolean isPreconnectedTimerRunning() {
        return  (null != getCurrentTimer()
                && null != getCountDownTimer()
                && getRecipeCookingState().isPreConnectedTimerRunningState());
    }

    public synchronized boolean isConnectedTimerRunning() {
        return (null != getCurrentTimer()
                && null != getCountDownTimer()
                && getRecipeCookingState().isConnectedTimerRunningState());
    }

    public synchronized boolean isUnconnectedTimerRunning() {
        return (null != getCurrentTimer()
                && null != getCountDownTimer()
                && getRecipeCookingState().isUnconnectedTimerRunningState());
    }

    public synchronized boolean isExtendedTimerRunning() {
        return (null != getCurrentTimer()
                && null != getCountDownTimer()
                && getRecipeCookingState().isExtendedTimerRunningState());
    }

    /**
     * Running also covers a connected recipe that is preheating or done preheating while its
     * countdown still reports time left through isRunning.
     */
    public synchronized boolean isTimerRunning() {
        MakeItModeRecipeCookingState currentRecipeCookingState = getRecipeCookingState();

        return  (null != getCurrentTimer()
                && null != getCountDownTimer()
                && (currentRecipeCookingState.isTimerRunningState()
                || (isMakeModeConnectedRecipe()
                && (currentRecipeCookingState.isInPrehetingState() || currentRecipeCookingState.isInPrehetingDoneState())
                && getCountDownTimer().isRunning())));
    }

    /**
     * Matches the current timer against a freshly built add-time timer through equals, and
     * requires an extended running state.
     */
    public synchronized boolean isAddTimeExtendedTimerRunning() {
        return  (getCookTimer().equals(getCurrentTimer()) && isExtendedTimerRunning());
    }

    public synchronized boolean isKeepWarmExtendedTimerRunning() {
        return  (getKeepWarmTimer().equals(getCurrentTimer()) && isExtendedTimerRunning());
    }

    /**
     * Returns the step at the cooking position, or null when there are no steps or the position is
     * past the end.
     */
    public StepVariant getCookingStepVariant() {
        List<StepPagerUIModel> stepsPagerUIModel = getStepsList();

        if (null == stepsPagerUIModel || stepsPagerUIModel.isEmpty()
            || stepsPagerUIModel.size() <= getCookingPosition()) {
            return null;
        }

        return stepsPagerUIModel.get(getCookingPosition()).getStepVariant();
    }

    /**
     * Applies an oven snapshot to the cooking state only for connected recipes and only while
     * MakeModeActivity is not the running activity. It acts on terminal events (recipe canceled,
     * extend canceled, recipe complete) or on updates whose invocation id equals this recipe's. It
     * then maps the snapshot to a next state, checks that the transition is allowed, and applies
     * it as the switch below decides.
     */
    public void updateConnectedRecipeStatus(ConvectionOvenUnitState convectionOvenUnitState) {
        if (!isMakeModeConnectedRecipe()) {
            return;
        }

        if (null == convectionOvenUnitState) {
           return;
        }

        Activity currentActivity = IxlevexApp.getCurrentRunningActivity();

        if (null != currentActivity &&
                currentActivity instanceof MakeModeActivity) {
            /* the connected state object is only updated here while the make mode activity is not running */
            return;
        }

        // Works on a new ConvectionOvenUnitState merged from the incoming one, with its previous
        // state merged into another new object, so the preheat-temperature writes below go to
        // these new objects and not to the passed instance.
        ConvectionOvenUnitState ovenUnitState = new ConvectionOvenUnitState();
        ovenUnitState.merge(convectionOvenUnitState);
        ovenUnitState.setPrevState(new ConvectionOvenUnitState().merge(convectionOvenUnitState.getPrevState()));

        boolean shouldUpdate = ovenUnitState.isRecipeCanceled() || ovenUnitState.isExtendCancel() || ovenUnitState.isRecipeComplete();
        // An invocation id match also qualifies, so a null connectedInvocationId limits updates to
        // the terminal events.
        shouldUpdate |= (null != getConnectedInvocationId() && getConnectedInvocationId().equals(ovenUnitState.getRecipeInvocationId()));

        if (!shouldUpdate) {
            return;
        }

        MakeItModeRecipeCookingState currentRecipeCookingState = getRecipeCookingState();
        MakeItModeRecipeCookingState nextRecipeCookingState = getConnectedRecipeState(ovenUnitState);

        if (!isNextCookingRecipeStateAllowed(nextRecipeCookingState)) {
           return;
        }

        // cases are ordinals of the cooking states
        switch (nextRecipeCookingState.ordinal()) {
            // For this ordinal the next state is applied directly and nothing else runs.
            case 9:
                setRecipeCookingState(nextRecipeCookingState);
                return;
            // When the current state is preheating, the cycle temperature is copied into the
            // preheat temperature and PREHEATING_DONE is applied first; the break then reaches the
            // final call, which applies the next state as well.
            case 16:
                if (currentRecipeCookingState.isInPrehetingState())
                {
                    ovenUnitState.setPreheatTemperature(ovenUnitState.getCycleTemperature());
                    setRecipeCookingState(MakeItModeRecipeCookingState.PREHEATING_DONE);
                }
                break;
            // These ordinals simply apply the next state after the switch.
            case 3:
            case 12:
            case 18:
            case 21:
            case 23:
            case 24:
            case 25:
                break;
            // This ordinal applies PREHEATING_DONE instead of the next state, first copying the
            // cycle temperature into the preheat temperature when the appliance reports a new
            // recipe step.
            case 13:
                if (ovenUnitState.isNewRecipeStep()) {
                    ovenUnitState.setPreheatTemperature(ovenUnitState.getCycleTemperature());
                }
                setRecipeCookingState(MakeItModeRecipeCookingState.PREHEATING_DONE);
                return;
            // Any other next state is ignored.
            default:
                return;
        }

        setRecipeCookingState(nextRecipeCookingState);
    }

    public String getTempValue(){
        return tempObservable.get();
    }

    public ObservableField<String> getTempObservable() {
        return tempObservable;
    }

    /**
     * notifyChange follows set because ObservableField.set notifies only when the value changes,
     * so listeners also hear a repeated value.
     */
    public void setTempValue(String value) {
        tempObservable.set(value);
        tempObservable.notifyChange();
    }

    public String getTimerValue(){
        return timerObservable.get();
    }

    public ObservableField<String> getTimerObservable() {
        return timerObservable;
    }

    public void setTimerValue(String value){
        timerObservable.set(value);
        timerObservable.notifyChange();
    }

    /**
     * Drops the current timer, stores Long.MIN_VALUE as the no-value marker, collapses the timer
     * button and records in lastTimerPosition the cooking position where this timer ended. The
     * countdown and the cooking state are not touched here.
     */
    public void clearCurrentTimer(){
        setCurrentTimer(null);
        setTimerValueMillis(Long.MIN_VALUE);
        if (isTimerButtonExpanded()) {
            setTimerButtonExpanded(false);
        }
        setLastTimerPosition(getCookingPosition());
    }

    /**
     * Finishes the current timer in order. The done state is chosen from the current timer before
     * it is cleared; then the timer text is blanked, the countdown cancelled and dropped, and the
     * timer data cleared. Finally the repository observable for this recipe id, when one exists,
     * is notified so its listeners see the finished state.
     */
    public void clearTimer() {
        setRecipeCookingState(getTimerDoneState(getCurrentTimer()));
        setTimerValue(INVALID_TIME_VALUE);
        destroyMakeItModeCountDownTimer();
        if (isTimerButtonExpanded()) {
            setTimerButtonExpanded(false);
        }
        clearCurrentTimer();

        ObservableField<MakeItModeRecipeState> observableRecipeState =
                IxlevexApp.getRepoProvider().provideMakeItModeRepo().getObservable(getRecipeId());

        if (null != observableRecipeState) {
            observableRecipeState.notifyChange();
        }
    }

    public MakeItNotificationModel getMakeItNotificationModel() {
        return makeItNotificationModel;
    }

    public void setMakeItNotificationModel(MakeItNotificationModel makeItNotificationModel) {
        this.makeItNotificationModel = makeItNotificationModel;
    }

    public Timer getGuidedNotificationTimer() {
        return guidedNotificationTimer;
    }

    public void setGuidedNotificationTimer(Timer guidedNotificationTimer) {
        this.guidedNotificationTimer = guidedNotificationTimer;
    }

    /**
     * Creates a countdown but does not install it; callers pass it to setCountDownTimer, which
     * cancels the old one. It is flagged as repeated when a countdown already exists at creation
     * time.
     */
    public MakeModeCountDownTimer createCountDownTimerInstance(long timeInMillis) {
        MakeModeCountDownTimer makeModeCountDownTimer = new MakeModeCountDownTimer(timeInMillis);

        if (null != countDownTimer) {
            makeModeCountDownTimer.setRepeated(true);
        }

        return makeModeCountDownTimer;
    }

    /**
     * Countdown ticking every 1,000 ms that writes the formatted remaining time into the outer
     * state's timer text and ends through clearTimer. As an inner class it always acts on the
     * state that created it.
     */
    public class MakeModeCountDownTimer extends CountDownTimer {

        private long timeInMillis;
        /**
         * While the remaining time is above this threshold, invalid connected events are ignored.
         */
        private long ignoreThresholdTimeInMillis;
        private boolean isRepeated;

        protected MakeModeCountDownTimer(long timeInMillis) {
            super(timeInMillis, 1000);

            this.timeInMillis = timeInMillis;

            /* Invalid connected events are ignored during the first 2 minutes of the timer,
             * but never during its last 10 seconds
             */

            ignoreThresholdTimeInMillis = timeInMillis - Math.min(timeInMillis, 2 * 60 * 1000L);
            // Example: a 600,000 ms timer gets a threshold of 480,000, so events are filtered for
            // its first 2 minutes. A 90,000 ms timer gets 0, raised here to 10,000, so filtering
            // covers its first 80 seconds.
            if (ignoreThresholdTimeInMillis < 10 * 1000L) {
                /* DO NOT IGNORE events in the last 10 seconds of timer */
                ignoreThresholdTimeInMillis = 10 * 1000L;
            }

            // Shows the starting time at once, before the first tick arrives.
            setTime();

            YLog.error(TAG, "Created make-mode countdown timer " + MakeModeCountDownTimer.this);
        }

        private void setTime() {
            setTimerValue(timeInMillis <= 0 ? INVALID_TIME_VALUE : setFormattedTime(timeInMillis));
        }

        /**
         * Each tick stores the remaining time, so isRunning, ignoreInvalidConnectedEvents and
         * getLastTimeInSeconds read current values.
         */
        @Override
        public void onTick(long timeInMillis) {
            this.timeInMillis = timeInMillis;
            setTime();
        }

        /**
         * Zero remaining time makes isRunning false before clearTimer finishes the outer state's
         * current timer.
         */
        @Override
        public void onFinish() {
            this.timeInMillis = 0;
            clearTimer();
        }

        /**
         * True while the remaining time is above the threshold; false after cancel or finish,
         * because both zero the remaining time.
         */
        public boolean ignoreInvalidConnectedEvents() {
            return ignoreThresholdTimeInMillis < timeInMillis;
        }

        /**
         * Returns whole seconds remaining, truncated; 9,999 ms gives 9.
         */
        public long getLastTimeInSeconds() {
            return timeInMillis / 1000L;
        }

        /**
         * Stops the ticks and zeroes the remaining time, so isRunning and the ignore window both
         * close.
         */
        public final synchronized void customCancel() {
            cancel();
            timeInMillis = 0;

            YLog.error(TAG, "Canceled make-mode countdown timer " + MakeModeCountDownTimer.this);
        }

        public synchronized boolean isRunning(){
            return timeInMillis > 0L;
        }

        /**
         * CountDownTimer.start runs again from the full duration given to the constructor, not
         * from the last tick.
         */
        public final synchronized CountDownTimer customStart() {
            YLog.error(TAG, "Starting make-mode countdown timer " + MakeModeCountDownTimer.this);
            return start();
        }

        /**
         * Formats as HH:MM:SS with hours wrapped at 24, using Locale.US so the digits are ASCII.
         * Example: 3,725,000 ms is 3,725 s, giving 01:02:05, and 25 hours shows as 01:00:00.
         */
        private String setFormattedTime(long timeInMillis){
            long timerInSeconds = timeInMillis/1000;
            long seconds = timerInSeconds % 60;
            long minutes = (timerInSeconds / 60) % 60;
            long hours = (timerInSeconds / (60 * 60)) % 24;

            return String.format(Locale.US,"%02d:%02d:%02d", hours, minutes, seconds);
        }

        public boolean isRepeated() {
            return isRepeated;
        }

        public void setRepeated(boolean repeated) {
            isRepeated = repeated;
        }
    }

    /**
     * An unguided unconnected recipe matches none of these three kinds, so it triggers no session
     * counter.
     */
    private boolean isConnectedUnguided(Recipe recipe) {
        return recipe.isConnected() && !recipe.isGuided();
    }

    private boolean isGuidedConnected(Recipe recipe) {
        return recipe.isGuided() && recipe.isConnected();
    }

    private boolean isGuidedUnConnected(Recipe recipe) {
        return recipe.isGuided() && !recipe.isConnected();
    }

    /**
     * Counts a started recipe of this kind only when the session's counter for that kind is still
     * zero, so restoring a recipe does not add a second start to a counter that already has one.
     */
    public void resumeMakeModeSessionData() {
        Recipe recipe = GsonFactory.getGson().fromJson(recipeJson, Recipe.class);
        SessionData session = SessionData.getInstance();

        if (isConnectedUnguided(recipe)) {
            if (session.getConnectedUnguidedRecipesStarted() == 0)
                session.onNewConnectedUnguidedRecipesStarted();
        } else if (isGuidedConnected(recipe)) {
            if (session.getGuidedConnectedRecipesStarted() == 0)
                session.onNewGuidedConnectedRecipesStarted();
        } else if (isGuidedUnConnected(recipe)) {
            if (session.getGuidedUnconnectedRecipeStarted() == 0)
                session.onNewGuidedUnconnectedRecipeStarted();
        }
    }

    /**
     * Property listener that also knows which appliance it watches and how to detach itself from
     * the observable it was added to.
     */
    public abstract static class OnAppliancePropertyChangedCallback extends Observable.OnPropertyChangedCallback {

        public abstract Unit getAppliance();

        public abstract void unregister();
    }

    /**
     * True when an extension type is set and a current timer exists; either clearExtendRecipe or
     * clearCurrentTimer makes it false.
     */
    public boolean hasExtendRecipe() {
        return (!TextUtils.isEmpty(extendRecipeType)) && getCurrentTimer() != null;
    }
}
