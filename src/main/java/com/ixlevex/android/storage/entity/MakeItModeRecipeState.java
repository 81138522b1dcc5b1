/*
 * Tracks one recipe being cooked in make-mode and drives its cooking-state machine for timers and
 * connected appliances. The recipe identity, end time, step position, timer, timestamps, extension
 * data and appliance snapshots are written to a Parcel and read back in one fixed order. The
 * cooking state, observables, countdown timer and property callbacks are not parcelled.
 * setRecipeCookingState is the only place the stored cooking state changes after construction; it
 * notifies observers, arms or disarms watchdog triggers and drops the timer on done states.
 * Appliance updates arrive through callbacks registered by updateApplianceStateChangesObservables
 * and are mapped to cooking states by getConnectedRecipeState and updateConnectedRecipeStatus. The
 * inner countdown writes the remaining time into the timer observable and calls clearTimer when it
 * finishes.
 */
package com.ixlevex.android.storage.entity;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.ixlevex.android.tracking.abtesting.MixpanelTweaks;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.MakeModeActivity;
import com.ixlevex.android.data.devtools.DevPrefLocalDataStore;
import com.ixlevex.android.data.feature.auth.local.TokenLocalDataStore;
import com.ixlevex.android.data.local.PrefLocalDataStore;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.iot.AWSIotManager;
import com.ixlevex.android.iot.AWSIotWatchdog;
import com.ixlevex.android.data.feature.makemode.model.ConnectedVariation;
import com.ixlevex.android.model.IngredientLines;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.model.Unit;
import com.ixlevex.android.model.VariationExtension;
import com.ixlevex.android.data.feature.makemode.model.Action;
import com.ixlevex.android.data.feature.makemode.model.Equipment;
import com.ixlevex.android.data.feature.makemode.model.MakeItNotificationModel;
import com.ixlevex.android.data.feature.makemode.model.PrerequisiteEvent;
import com.ixlevex.android.data.feature.makemode.model.StepGroup;
import com.ixlevex.android.data.feature.makemode.model.StepVariant;
import com.ixlevex.android.data.feature.makemode.model.Timer;
import com.ixlevex.android.ui.MakeItModeRecipeCookingState;
import com.ixlevex.android.util.YLog;
import com.ixlevex.android.viewmodel.StepPagerModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Stores data related to a recipe that is being cooked in make-mode
 *
 */
public class MakeItModeRecipeState implements Parcelable, Serializable {
    private static final String TAG = MakeItModeRecipeState.class.getSimpleName();

    public static final String INVALID_TIME_VALUE = "";
    /**
     * Returned by getRecipePosition and getCookingPosition when no step matches.
     */
    public static final int INVALID_POSITION = -1;
    public static final int INVALID_STEP_NUMBER = -1;
    /**
     * Uses the same hh:mm:ss shape that setFormattedTime produces.
     */
    public static final String ZERO_TIMER_VALUE = "00:00:00";

    /**
     * Boxed so that null can mean not yet stored. The parcel writes a presence byte before it, and
     * isUnusedInstance treats null as unused.
     */
    private Long id = null; // id for DB

    /**
     * Holds the recipe as produced by Recipe.toString in init. fetchApplicableAppliances parses it
     * back with Gson, so both sides must agree on the format.
     */
    private String recipeJson = null;
    private String recipeId = null;
    /**
     * Wall-clock millis after which isExpired reports true. Long.MAX_VALUE means the state never
     * expires, as for a state built without a recipe.
     */
    private long recipeEndTimeMillis = Long.MAX_VALUE;

    /**
     * Index into the steps held by stepsListObservable. getCookingStepVariant and
     * getCookingPosition read from it, and clearCurrentTimer copies it into lastTimerPosition.
     */
    private int cookingPosition;
    private boolean prepFragmentShown;
    private boolean firstStepCompleted;
    private Timer currentTimer;
    private PrerequisiteEvent.Priority extendedNotificationPriority;
    /**
     * clearCurrentTimer sets this to Long.MIN_VALUE when no timer is active.
     */
    private long timerValueMillis;
    private long lastTimerPosition;
    /**
     * setSelectedAppliance keeps this in step with selectedAppliance, and getSelectedAppliance
     * uses it to pick the matching unit.
     */
    private String thingId;
    private boolean timerButtonExpanded;
    private MakeItNotificationModel makeItNotificationModel;
    private Timer guidedNotificationTimer;

    private String connectedInvocationId;
    /**
     * beginMakeMode sets this only while it is zero or less, so later calls keep the first value.
     */
    private long startedTimestampMillis; // first time user steps to next step
    private long completedTimestampMillis;
    /**
     * A non-zero value means canceled, as isRecipeCanceled reads it.
     */
    private long cancelledTimestampMillis;
    /**
     * setExtendRecipe sets this together with the timer, and clearExtendRecipe resets it to null.
     */
    private String extendRecipeType;

    private List<Action> guidedRecipesActions;
    private ConnectedVariation connectedVariation;
    private List<Equipment> equipments;
    private List<IngredientLines> ingredientsLines;
    private String applianceName;
    /**
     * getApplicableAppliances fills this lazily. A null or empty list triggers a new fetch on
     * every read.
     */
    private List<Unit> applicableAppliances;
    private Unit selectedAppliance;
    private ConvectionOvenUnitState selectedApplianceState;
    private ApplianceControlUnitState selectedApplianceControlUnitState;
    private ApplianceMetadataState applianceMetadataEntity;

    /**
     * Not written to the parcel, so a restored instance starts IDLE. Only setRecipeCookingState
     * assigns it after construction.
     */
    private MakeItModeRecipeCookingState recipeCookingState = MakeItModeRecipeCookingState.IDLE;

    /**
     * Holds the steps given to setStepsList. getCookingPosition and getCookingStepVariant read it,
     * while getRecipePosition builds its own list instead.
     */
    private ObservableField<List<StepPagerModel>> stepsListObservable = new ObservableField<>();

    private DevPrefLocalDataStore preferences = new DevPrefLocalDataStore();
    /**
     * Every setRecipeCookingState call notifies this field, even when the stored state stays
     * unchanged, so it can carry a state that recipeCookingState does not hold.
     */
    private ObservableField<MakeItModeRecipeCookingState> makeItModeCookingRecipeStateObservable =
            new ObservableField<>(MakeItModeRecipeCookingState.IDLE);
    private ObservableField<String> tempObservable = new ObservableField<>();
    private ObservableField<String> timerObservable = new ObservableField<>();
    /**
     * Only one countdown is kept. setCountDownTimer cancels the old one before replacing it.
     */
    private MakeModeCountDownTimer countDownTimer;
    /**
     * Registered by updateApplianceStateChangesObservables. Each callback is kept so it can be
     * unregistered before a replacement is added.
     */
    private OnAppliancePropertyChangedCallback applianceStateChangedCallback;
    private OnAppliancePropertyChangedCallback applianceMetadataStateChangedCallback;
    private OnAppliancePropertyChangedCallback applianceControlUnitStateChangedCallback;

    /**
     * Shared by every keep-warm and add-time timer that getKeepWarmTimer and getCookTimer build.
     */
    private static String extendedTimerFinishMessage = "Timer is done! Check on cookies and proceed to next step.";

    /**
     * Ties a property callback to the appliance it watches, so the owner can compare appliances
     * and detach the callback from the field it was added to.
     */
    public abstract static class OnAppliancePropertyChangedCallback extends Observable.OnPropertyChangedCallback {

        public abstract Unit getAppliance();

        public abstract void unregister();
    }


    /**
     * Rebuilds instances through the parcel constructor.
     */
    public static final Parcelable.Creator<MakeItModeRecipeState> CREATOR =
            new Parcelable.Creator<MakeItModeRecipeState>() {
                public MakeItModeRecipeState createFromParcel(Parcel in) {
                    return new MakeItModeRecipeState(in);
                }

                public MakeItModeRecipeState[] newArray(int size) {
                    return new MakeItModeRecipeState[size];
                }
            };

    public MakeItModeRecipeState() {
    }

    /**
     * Parcel constructor
     * @param in
     */
    protected MakeItModeRecipeState(Parcel in) {
        // A leading byte of 0 marks a null id; it must match the flag that writeToParcel emits.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        // Reads must follow exactly the order of writeToParcel. A new field has to be added at the
        // same position in both methods, or every later value is read into the wrong field.
        recipeJson = in.readString();
        recipeId = in.readString();
        recipeEndTimeMillis = in.readLong();

        cookingPosition = in.readInt();
        prepFragmentShown = in.readByte() != 0;
        firstStepCompleted = in.readByte() != 0;
        // Class loaders are passed so nested parcelables of these types can be resolved.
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
        // Lists are rebuilt with the element CREATORs, matching writeTypedList on the write side.
        guidedRecipesActions = in.createTypedArrayList(Action.CREATOR);
        connectedVariation = in.readParcelable(ConnectedVariation.class.getClassLoader());
        equipments = in.createTypedArrayList(Equipment.CREATOR);
        ingredientsLines = in.createTypedArrayList(IngredientLines.CREATOR);

        applianceName = in.readString();
        applicableAppliances = in.createTypedArrayList(Unit.CREATOR);
        selectedAppliance = in.readParcelable(Unit.class.getClassLoader());
        selectedApplianceState = in.readParcelable(ConvectionOvenUnitState.class.getClassLoader());
        selectedApplianceControlUnitState = in.readParcelable(ApplianceControlUnitState.class.getClassLoader());
        applianceMetadataEntity = in.readParcelable(ApplianceMetadataState.class.getClassLoader());
        guidedNotificationTimer=in.readParcelable(Timer.class.getClassLoader());

    }

    /**
     * Records the end time, JSON and id of the recipe through init.
     */
    public MakeItModeRecipeState(Recipe recipe) {
        init(recipe);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence byte comes first so the reader can restore a null id.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        // The cooking state, notification priority and model, observables, countdown timer and
        // callbacks are not written, so they return at their defaults after unparcelling.
        dest.writeString(recipeJson);
        dest.writeString(recipeId);
        dest.writeLong(recipeEndTimeMillis);

        dest.writeInt(cookingPosition);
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

    /**
     * populate fields
     * @param recipe
     */
    public void init(Recipe recipe) {
        // With a recipe, the end time becomes now plus the recipe's total time. A 1800-second
        // recipe started at T ends at T + 1,800,000 ms. The 1000L operand makes the product a
        // long, so large totals do not overflow int.
        if (recipe != null) {
            recipeEndTimeMillis = System.currentTimeMillis() + recipe.getTotalTimeInSeconds().intValue() * 1000L;
            recipeJson = recipe.toString();
            recipeId = recipe.getId();
        } else {
            // Without a recipe the state never expires and has no recipe identity.
            recipeEndTimeMillis = Long.MAX_VALUE;
            recipeJson = null;
            recipeId = null;
        }
    }

    /**
     * Moves the recipe end time back by the recipe's total time
     */
    public void markAsExpired(Recipe recipe) {
        // Subtracting the same recipe's total time pulls an end time set by init back to the
        // moment init ran, so isExpired then reports true. A null recipe leaves the end time
        // unchanged.
        if (recipe != null) {
            recipeEndTimeMillis -= recipe.getTotalTimeInSeconds().intValue() * 1000L;
        }
    }

    /**
     * Moves the recipe end time forward by the recipe's total time
     * @param recipe
     */
    public void unmarkAsExpired(Recipe recipe) {
        // Reverses markAsExpired for the same recipe. Calling it without a prior markAsExpired
        // pushes the end time further out.
        if (recipe != null) {
            recipeEndTimeMillis += recipe.getTotalTimeInSeconds().intValue() * 1000L;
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

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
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

    public PrerequisiteEvent.Priority getExtendedNotificationPriority() {
        return extendedNotificationPriority;
    }

    public void setExtendedNotificationPriority(PrerequisiteEvent.Priority extendedNotificationPriority) {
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
        // The lazy lookup runs only when both values are unset. A thing id with no selection, or a
        // selection with no thing id, is returned as it is.
        if (TextUtils.isEmpty(thingId) && selectedAppliance == null) {
            // the reason we call this is to lazily set us up with a valid selected appliance and thing id
            // if the thing id is null and selectedAppliance is null as well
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

    public void setConnectedInvocationId(String invocationId) {
        this.connectedInvocationId = invocationId;
    }

    public MakeItModeRecipeCookingState getRecipeCookingState() {
        return recipeCookingState;
    }

    /**
     * Observers of this field may see states that the stored state skips; see
     * setRecipeCookingState.
     */
    public ObservableField<MakeItModeRecipeCookingState> getRecipeCookingStateObservable() {
        return makeItModeCookingRecipeStateObservable;
    }

    public boolean isIdleCookingRecipeState() {
        return MakeItModeRecipeCookingState.isIdleCookingRecipeState(recipeCookingState);
    }

    /**
     * Set current cooking state
     * @param nextRecipeCookingState
     */
    public void setRecipeCookingState(MakeItModeRecipeCookingState nextRecipeCookingState) {
        // The previous value decides below whether the stored state changes, whether the watchdog
        // logic applies and whether a timer-done transition took place.
        MakeItModeRecipeCookingState currentRecipeCookingState = recipeCookingState;

        // always notify the observable, also when the stored state is not changed below
        // (after RECIPE_SENT_OK or while preheating an unconnected timer state is not stored)
        makeItModeCookingRecipeStateObservable.set(nextRecipeCookingState);
        makeItModeCookingRecipeStateObservable.notifyChange();

        // In this case the stored state stays as it was, and only observers see the unconnected
        // timer state.
        if ((currentRecipeCookingState == MakeItModeRecipeCookingState.RECIPE_SENT_OK ||
                currentRecipeCookingState.isInPrehetingState()) && nextRecipeCookingState.isUnconnectedTimerState()) {
            makeItModeCookingRecipeStateObservable.set(nextRecipeCookingState);
            makeItModeCookingRecipeStateObservable.notifyChange();
            return;
        }

        YLog.debug(TAG, "currentRecipeCookingState = " + currentRecipeCookingState +
                " nextRecipeCookingState = " + nextRecipeCookingState);

        if (currentRecipeCookingState != nextRecipeCookingState) {
            recipeCookingState = nextRecipeCookingState;
        }
        makeItModeCookingRecipeStateObservable.set(nextRecipeCookingState);
        makeItModeCookingRecipeStateObservable.notifyChange();

        // Watchdog handling is skipped when leaving IDLE. isMakeModeConnectedRecipe reads the
        // state just stored, so it tests whether the new state counts as connected.
        if (currentRecipeCookingState != MakeItModeRecipeCookingState.IDLE && isMakeModeConnectedRecipe()) {
            if (nextRecipeCookingState.isRecipeCommunicationRequestState()) {
                // upon requesting a recipe, arm the backend timeout handler
                AWSIotWatchdog.getWatchdogCountDownTimer().armBackendNotRespondingTrigger();
            } else if (nextRecipeCookingState.isRecipeCommunicationResponseState()) {
                // upon receiving a response from the backend, disarm the backend timeout handler
                AWSIotWatchdog.getWatchdogCountDownTimer().disarmBackendNotRespondingTrigger();
            }

            if (nextRecipeCookingState.isRecipeCommunicationResponseErrorState()) {
                // arm the error trigger on errors
                AWSIotWatchdog.getWatchdogCountDownTimer().armErrorTrigger();
            } else {
                // however disarm the error trigger for all the cases not reported as error responses
                AWSIotWatchdog.getWatchdogCountDownTimer().disarmErrorTrigger();
            }

            // Each next state falls into one of three groups. Preheating, connected or extended
            // running, and error states turn the watchdog triggers on. The other timer states
            // leave the triggers as they are. Every other state turns them off.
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
                    // keep the watchdog like it is on these steps
                    break;
                default:
                    disableWatchdogTriggers();
                    break;
            }
        }

        // Entering a timer-done state from a different state drops the current timer. Setting the
        // same done state again does not clear it a second time.
        if (currentRecipeCookingState != nextRecipeCookingState &&
                nextRecipeCookingState.isTimerDoneState()) {
            clearCurrentTimer();
        }
    }

    /**
     * Enable watchdog triggers for the given cooking state
     * @param nextRecipeCookingState
     */
    private void enableWatchdogTriggers(final MakeItModeRecipeCookingState nextRecipeCookingState) {
        // The oven state is looked up with the foreground activity as context. If the selected
        // appliance has no oven observable, nothing is armed.
        final Activity currentActivity = IxlevexApp.getCurrentRunningActivity();
        final ObservableField<ConvectionOvenUnitState> ovenStateField = AWSIotManager
                .getInstance(currentActivity)
                .getOvenStateForUnit(getSelectedAppliance());

        if (ovenStateField == null) {
            return;
        }
        // The state is captured now, so a posted run below uses this snapshot even if the field
        // changes before the run executes.
        final ConvectionOvenUnitState ovenState = ovenStateField.get();

        final AWSIotWatchdog watchdogCountDownTimer = AWSIotWatchdog.getWatchdogCountDownTimer();
        // Holding the watchdog's monitor makes the countdown check and the arming one step,
        // relative to other code that locks the same object.
        synchronized (watchdogCountDownTimer) {
            if (watchdogCountDownTimer.hasCountDownTimer()) {
                YLog.error(TAG, "Enable make-mode watchdog triggers");
                enableWatchdogTriggers(watchdogCountDownTimer, ovenState, nextRecipeCookingState);
            } else {
                // post to the main looper so the watchdog countdown timer
                // is initialized before trying to use it
                final Handler mainHandler = new Handler(Looper.getMainLooper());
                // Posting runs the arming after the messages already queued on the main thread.
                // The posted run does not check hasCountDownTimer again.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        YLog.error(TAG, "POST Enable make-mode watchdog triggers");
                        enableWatchdogTriggers(watchdogCountDownTimer, ovenState, nextRecipeCookingState);
                    }
                });
            }
        }
    }

    private void enableWatchdogTriggers(AWSIotWatchdog watchdog, ConvectionOvenUnitState ovenState,
            MakeItModeRecipeCookingState recipeCookingState) {
        // Refresh-on-new-state is armed in every case, even when there is no oven state.
        watchdog.armRefreshOnNewState();

        if (ovenState != null) {
            // An unchanged oven state arms its own trigger. Any other state disarms that trigger
            // and lets the watchdog check cook permission and timer timing against the new cooking
            // state.
            if (ovenState.isUnchangedState()) {
                watchdog.armUnchangedStateTrigger();
            } else {
                watchdog.disarmUnchangedStateTrigger();
                watchdog.checkRecipeCookAllowedTrigger(ovenState);
                watchdog.checkTimerTimeRunningTrigger(ovenState, recipeCookingState);
            }
        }
    }

    /**
     * Disable watchdog triggers
     */
    private void disableWatchdogTriggers() {
        // Only the refresh and unchanged-state triggers are disarmed here. setRecipeCookingState
        // handles the error and backend triggers itself.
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
     * With the default Long.MAX_VALUE end time this is never true.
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

    public void setCompletedTimestampMillis(long completedTimestampMillis) {
        this.completedTimestampMillis = completedTimestampMillis;
    }

    public long getCancelledTimestampMillis() {
        return cancelledTimestampMillis;
    }

    public void setCancelledTimestampMillis(long cancelledTimestampMillis) {
        this.cancelledTimestampMillis = cancelledTimestampMillis;
    }

    /**
     * Canceled means a non-zero cancel timestamp, so setting the timestamp back to 0 undoes the
     * flag.
     */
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
     * Set values after add-time/keep-warm
     * @param recipeExtendType
     * @param timer
     */
    public void setExtendRecipe(String recipeExtendType, Timer timer)
    {
        // The timer becomes the current timer, which hasExtensionTimer and isExtendedTimer compare
        // against the keep-warm and add-time timers.
        setExtendRecipeType(recipeExtendType);
        setCurrentTimer(timer);
    }

    /**
     * clean up type after done
     */
    public void clearExtendRecipe()
    {
        // Only the type is reset. The current timer stays until clearCurrentTimer runs.
        setExtendRecipeType(null);
    }

    public List<Action> getGuidedRecipesActions() {
        return guidedRecipesActions;
    }

    public void setGuidedRecipesActions(List<Action> guidedRecipesActions) {
        this.guidedRecipesActions = guidedRecipesActions;
    }

    /**
     * Creates formatted steps for guided recipes
     * @return
     */
    private List<StepPagerModel> getGuidedStepsList() {
        // Flattens the actions, their step groups and each group's steps into one ordered list.
        // Each step is tagged with its action's name along the way, and null step variants are
        // skipped.
        List<StepPagerModel> stepsList = new ArrayList<>();
        final List<Action> actions = getGuidedRecipesActions();
        if (actions != null) {
            for (int actionPosition = 0; actionPosition < actions.size(); actionPosition++) {
                Action action = actions.get(actionPosition);
                List<StepGroup> stepGroups = action.getStepGroups();
                if (stepGroups != null) {
                    for (StepGroup stepGroup : stepGroups) {
                        for (StepVariant stepVariant : stepGroup.getSteps()) {
                            if (stepVariant != null) {
                                stepVariant.setActionName(action.getName());
                                stepsList.add(new StepPagerModel(stepVariant, action));
                            }
                        }
                    }
                }
            }
            // A trailing entry with no step marks the end. It is added only when actions exist, so
            // callers that scan this list stop one short of its size. For example, two actions
            // with three and two steps give five entries plus this one, six in all.
            stepsList.add(new StepPagerModel(null, null));
        }
        return stepsList;
    }

    /**
     * find the last position in the list of method steps whose appliance prerequisite step is reached
     * @param stepDndTemperature
     * @return
     */
    public int getRecipePosition(int stepDndTemperature) {
        // The list is rebuilt from the actions on every call rather than taken from
        // stepsListObservable.
        List<StepPagerModel> stepsList = getGuidedStepsList();
        // Starting at size minus 2 skips the trailing end entry, and scanning backwards means the
        // last qualifying step wins. With appliance steps 1, 2 and 3 at positions 0 to 2 and
        // stepDndTemperature 2, position 2 fails (3 > 2) and position 1 is returned. With no
        // actions the list is empty, the start is -2 and the loop never runs.
        for (int position = stepsList.size() - 2; position >= 0; position--) {
            PrerequisiteEvent event;

            List<PrerequisiteEvent> events = stepsList.get(position).getStepVariant().getPrerequisiteEvents();
            if (events != null && !events.isEmpty()) {
                for (int index = 0; index < events.size(); ++index) {
                    event = events.get(index);
                    // A match needs an event type containing the text appliance and an appliance
                    // step at or below the given value.
                    if (event.getType().contains("appliance") && event.getApplianceStep() <= stepDndTemperature) {
                        return position;
                    }
                }
            }
        }
        return INVALID_POSITION;
    }

    /**
     * check for priority in prerequisite events
     * @param stepDndTemperature
     * @return
     */
    public PrerequisiteEvent.Priority getEventPriority(int stepDndTemperature) {
        // Uses the same backward search as getRecipePosition. The priority therefore comes from
        // the step that method would return, taken from that step's first matching event.
        List<StepPagerModel> stepsList = getGuidedStepsList();
        for (int position = stepsList.size() - 2; position >= 0; position--) {
            PrerequisiteEvent event;

            List<PrerequisiteEvent> events = stepsList.get(position).getStepVariant().getPrerequisiteEvents();
            if (events != null && !events.isEmpty()) {
                for (int index = 0; index < events.size(); ++index) {
                    event = events.get(index);
                    if (event.getType().contains("appliance") && event.getApplianceStep() <= stepDndTemperature) {
                        return event.getPriority();
                    }
                }
            }
        }
        // No matching step, or no actions at all, gives LOW.
        return PrerequisiteEvent.Priority.LOW;
    }

    public ConnectedVariation getConnectedVariation() {
        return connectedVariation;
    }

    public void setConnectedVariation(ConnectedVariation connectedVariation) {
        this.connectedVariation = connectedVariation;
    }

    public List<Equipment> getEquipments() {
        return equipments;
    }

    public void setEquipments(List<Equipment> equipment) {
        this.equipments = equipment;
    }

    public List<IngredientLines> getIngredientsLines() {
        return ingredientsLines;
    }

    public void setIngredientsLines(List<IngredientLines> ingredientsLines) {
        this.ingredientsLines = ingredientsLines;
    }

    public void updateIngredientsLines(Collection<IngredientLines> c) {
        // A non-empty input replaces the list with a fresh copy. Old entries equal to new ones
        // hand over their checked flag; matching uses indexOf, and so equals.
        if (c != null && !c.isEmpty()) {
            List<IngredientLines> newLines = new ArrayList(c);

            if (ingredientsLines != null && !ingredientsLines.isEmpty()) {
                // If the old list holds a checked line equal to one in c, the new copy of that
                // line comes out checked. Lines that are new in c keep their own flag.
                for (IngredientLines ingredientsLine : newLines) {
                    int index = ingredientsLines.indexOf(ingredientsLine);
                    if (index != -1) {
                        // we appear to have an already similar object stored
                        // spawn over the checked state
                        ingredientsLine.setChecked(ingredientsLines.get(index).isChecked());
                    }
                }
            }
            ingredientsLines = newLines;
        } else {
            // Null or empty input empties the current list in place instead of replacing it, so
            // any holder of that list sees it cleared.
            if (ingredientsLines != null && !ingredientsLines.isEmpty()) {
                ingredientsLines.clear();
            }
        }
    }

    public void updateEquipments(Collection<Equipment> c) {
        // Works the same way as updateIngredientsLines. A fresh copy is made, checked flags carry
        // over from equal old entries, and an empty or null input clears the old list in place.
        if (c != null && !c.isEmpty()) {
            List<Equipment> newEquipments = new ArrayList<>(c);

            if (equipments != null && !equipments.isEmpty()) {
                for (Equipment equipment : newEquipments) {
                    int index = equipments.indexOf(equipment);
                    if (index != -1) {
                        // we appear to have an already similar object stored
                        // spawn over the checked state
                        equipment.setChecked(equipments.get(index).isChecked());
                    }
                }
            }
            equipments = newEquipments;
        } else {
            if (equipments != null && !equipments.isEmpty()) {
                equipments.clear();
            }
        }
    }

    public String getApplianceName() {
        // Derived from the selected appliance, which may be the not-connected unit when no
        // appliances apply; the stored applianceName field is not read.
        return getSelectedAppliance().getName();
    }

    public void setApplianceName(String applianceName) {
    }

    /**
     * marks the first step as completed and records the start time once
     */
    public void beginMakeMode() {
        setFirstStepCompleted(true);

        // Only the first call records the start time. firstStepCompleted is set on every call.
        if (getStartedTimestampMillis() <= 0) {
            setStartedTimestampMillis(System.currentTimeMillis());
        }
    }

    public boolean isMakeModeConnectedApplianceSelected() {
        // Resolving the selection may fetch appliances and pick one, as getSelectedAppliance does.
        return !getSelectedAppliance().isNotConnectedInstance();
    }

    /**
     * true when a connected appliance is selected and the cooking state is after the preconnected state
     */
    public boolean isMakeModeConnectedRecipe() {
        // Both parts are needed. A connected appliance alone does not count until the cooking
        // state is past the preconnected states.
        return isMakeModeConnectedApplianceSelected()
                && getRecipeCookingState().isAfterPreconnectedRecipeState();
    }

    public List<Unit> getApplicableAppliances() {
        // retrieve applicable appliances for ie. the variation that's being made
        final List<Unit> applicableAppliances = this.applicableAppliances;
        // A null or empty cached list is fetched again on each call. If the fetch finds nothing,
        // the field stays as it was and is returned as is.
        if (applicableAppliances == null || applicableAppliances.isEmpty()) {
            fetchApplicableAppliances();
        }
        return this.applicableAppliances;
    }

    private void setApplicableAppliances(List<Unit> units) {
        this.applicableAppliances = units;
    }

    public boolean fetchApplicableAppliances() {
        // Needs a token and stored user appliances. The recipe is parsed back from recipeJson to
        // get its appliance unit type, and the user's appliances of that type are stored. Returns
        // true only when a list was stored, even an empty one.
        if (isAppliaceConnected()) {
            Recipe recipe = GsonFactory.getGson().fromJson(recipeJson, Recipe.class);
            if (recipe != null) {
                PrefLocalDataStore pref = new PrefLocalDataStore();
                List<Unit> applicableAppliances = pref.getUserAppliances().getAppliancesByUnitTypeCode(recipe.getApplianceUnitTypeCode());
                if (applicableAppliances != null) {
                    setApplicableAppliances(applicableAppliances);
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isAppliaceConnected() {
        PrefLocalDataStore pref = new PrefLocalDataStore();
        TokenLocalDataStore token = new TokenLocalDataStore();
        // True only when both a stored token and stored user appliances exist.
        return token.getWhirlpoolToken() != null && pref.getUserAppliances() != null;
    }

    public Unit getSelectedAppliance() {
        // Resolution order: with no applicable units, the not-connected unit is used. Otherwise, a
        // thingId that differs from the current selection picks the unit with that id. Otherwise,
        // if nothing is selected, the thing id saved in preferences is tried, then the first unit.
        Unit notConnectedUnitInstance = Unit.getNotConectedInstance();
        List<Unit> unitsList = getApplicableAppliances();

        if (unitsList == null || unitsList.isEmpty()) {
            // Assigned directly rather than through setSelectedAppliance, so thingId is left
            // untouched here.
            selectedAppliance = notConnectedUnitInstance;
        } else {
            // Example: with thingId B, unit A selected and units A and B, this returns B and moves
            // the selection to B. If no unit has id B, the selection stays A.
            if (!TextUtils.isEmpty(thingId) && (selectedAppliance == null || !selectedAppliance.getThingId().equals(thingId))) {
                for (Unit u : unitsList) {
                    if (thingId.equals(u.getThingId())) {
                        // found a match
                        setSelectedAppliance(u);
                        return u;
                    }
                }
            }

            // Reached with nothing selected; a failed thingId lookup with an existing selection
            // skips this.
            if (selectedAppliance == null) {
                PrefLocalDataStore pref = new PrefLocalDataStore();
                String thingId = pref.getSelectedApplianceThingId();
                for (Unit applicableAppliance : unitsList) {
                    if (applicableAppliance.getThingId().equals(thingId)) {
                        setSelectedAppliance(applicableAppliance);
                        break;
                    }
                }
                if (selectedAppliance == null) {
                    // If we got this far, there is no appliance selected. So set to first applicable appliance
                    setSelectedAppliance(unitsList.get(0));
                }
            }
        }
        return selectedAppliance;
    }

    public void setSelectedAppliance(Unit selectedAppliance) {
        // Keeps thingId in step with the selection. A connected unit copies its id, while null or
        // the not-connected unit clears it.
        this.selectedAppliance = selectedAppliance;
        if (selectedAppliance != null && !selectedAppliance.isNotConnectedInstance()) {
            setThingId(selectedAppliance.getThingId());
        } else {
            setThingId(null);
        }
    }

    /**
     * sanity check to see if this instance has seen any usage
     */
    public boolean isUnusedInstance() {
        // All five conditions must hold. A saved id, any step progress, a shown prep screen or a
        // non-idle state marks the instance as used.
        return id == null &&
                cookingPosition == 0 &&
                !prepFragmentShown &&
                !firstStepCompleted &&
                recipeCookingState == MakeItModeRecipeCookingState.IDLE;
    }

    public MakeItModeRecipeCookingState getTimerReadyState() {
        MakeItModeRecipeCookingState currentState = getRecipeCookingState();
        MakeItModeRecipeCookingState nextState;

        // Preconnected states win over extended ones, and only after both does the timer's
        // connection decide. A connected timer on a recipe that is not a connected make-mode
        // recipe still gives UNCONNECTED_TIMER_READY.
        if ((currentState != null) && currentState.isPreconnectedRecipeState()) {
            nextState = MakeItModeRecipeCookingState.PRECONNECTED_TIMER_READY;
        } else if ((currentState != null) && currentState.isExtendedRecipeState()) {
            nextState = MakeItModeRecipeCookingState.EXTEND_RECIPE_TIMER_READY;
        } else {
            nextState = ((getCurrentTimer() != null) && getCurrentTimer().isConnected() && isMakeModeConnectedRecipe()
                    ? MakeItModeRecipeCookingState.CONNECTED_TIMER_READY
                    : MakeItModeRecipeCookingState.UNCONNECTED_TIMER_READY);
        }

        return nextState;
    }

    /**
     * Makes the same choice as getTimerReadyState, mapped to the running states.
     */
    public MakeItModeRecipeCookingState getTimerRunningState() {
        MakeItModeRecipeCookingState currentState = getRecipeCookingState();
        MakeItModeRecipeCookingState nextState;

        if ((currentState != null) && currentState.isPreconnectedRecipeState()) {
            nextState = MakeItModeRecipeCookingState.PRECONNECTED_TIMER_RUNNING;
        } else if ((currentState != null) && currentState.isExtendedRecipeState()) {
            nextState = MakeItModeRecipeCookingState.EXTEND_RECIPE_TIMER_RUNNING;
        } else {
            nextState = ((getCurrentTimer() != null) && getCurrentTimer().isConnected() && isMakeModeConnectedRecipe()
                    ? MakeItModeRecipeCookingState.CONNECTED_TIMER_RUNNING
                    : MakeItModeRecipeCookingState.UNCONNECTED_TIMER_RUNNING);
        }

        return nextState;
    }

    /**
     * Makes the same choice again, but takes the timer as a parameter, so clearTimer can pass the
     * timer it is about to drop.
     */
    public MakeItModeRecipeCookingState getTimerDoneState(Timer timer) {
        MakeItModeRecipeCookingState currentState = getRecipeCookingState();
        MakeItModeRecipeCookingState nextState;

        if ((currentState != null) && currentState.isPreconnectedRecipeState()) {
            nextState = MakeItModeRecipeCookingState.PRECONNECTED_TIMER_DONE;
        } else if ((currentState != null) && currentState.isExtendedRecipeState()) {
            nextState = MakeItModeRecipeCookingState.EXTEND_RECIPE_TIMER_DONE;
        } else {
            nextState = ((timer != null) && timer.isConnected() && isMakeModeConnectedRecipe()
                    ? MakeItModeRecipeCookingState.CONNECTED_TIMER_DONE
                    : MakeItModeRecipeCookingState.UNCONNECTED_TIMER_DONE);
        }

        return nextState;
    }

    public ObservableField<List<StepPagerModel>> getStepsListObservable() {
        return stepsListObservable;
    }

    /**
     * setup formatted step list
     * @param stepsList
     */
    public void setStepsList(List<StepPagerModel> stepsList) {
        // ObservableField.set only notifies when the reference changes. The explicit notifyChange
        // also reaches observers when the same list is set again after being edited.
        stepsListObservable.set(stepsList);
        stepsListObservable.notifyChange();
    }

    public List<StepPagerModel> getStepsList() {
        return stepsListObservable.get();
    }

    public void setSelectedApplianceState(ConvectionOvenUnitState state) {
        selectedApplianceState = state;
    }

    public ConvectionOvenUnitState getSelectedApplianceState() {
        return selectedApplianceState;
    }

    public void setSelectedApplianceControlUnitState(ApplianceControlUnitState state) {
        selectedApplianceControlUnitState = state;
    }

    public ApplianceControlUnitState getSelectedApplianceControlUnitState() {
        return selectedApplianceControlUnitState;
    }

    public void setSelectedApplianceMetadataState(ApplianceMetadataState state) {
        applianceMetadataEntity = state;
    }

    public ApplianceMetadataState getSelectedApplianceMetadataState() {
        return applianceMetadataEntity;
    }

    /**
     * returns the make-mode count down timer
     */
    public MakeModeCountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    public void setCountDownTimer(MakeModeCountDownTimer countDownTimer) {
        final MakeModeCountDownTimer previousTimer = this.countDownTimer;
        // Cancelling the previous timer before replacing it keeps two countdowns from writing into
        // the same timer text. Passing null just cancels and clears.
        if (previousTimer != null) {
            previousTimer.customCancel();
        }
        this.countDownTimer = countDownTimer;
    }

    public void destroyMakeItModeCountDownTimer() {
        setCountDownTimer(null);
    }

    /**
     * Checks if the current timer is add time timer or keep warm timer
     * @return
     */
    private boolean isExtendedTimer() {
        return hasExtensionTimer(getCurrentTimer());
    }

    /**
     * checks if the timer is a keep warm or add time extension timer
     * @param timer
     * @return
     */
    public boolean hasExtensionTimer(Timer timer) {
        // we have an extension in the connected variation
        if (timer != null && (!isMakeModeConnectedRecipe() || hasKeepWarmTimer() || hasCookTimer())) {
            return timer.equals(getKeepWarmTimer()) || timer.equals(getCookTimer());
        }
        return false;
    }

    /**
     * checks if the variation has a keep warm timer
     * @return
     */
    public boolean hasKeepWarmTimer() {
        // Keep-warm needs a connected recipe, the extension flag not set to disabled, and a
        // keep-warm entry in the variation's extensions.
        if (isMakeModeConnectedRecipe() && !MixpanelTweaks.whpExtensionDisabled.get().booleanValue()) {
            ConnectedVariation connectedVariation = getConnectedVariation();
            if (connectedVariation == null) {
                return false;
            } else if (connectedVariation.getVariationExtensions() != null
                    && connectedVariation.getVariationExtensions().getKeepWarm() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * create Keep warm timer
     * @return
     */
    public Timer getKeepWarmTimer() {
        Timer timer = new Timer();
        timer.setFinishMessage(extendedTimerFinishMessage);
        // The timer is marked connected only when the variation offers keep-warm. In that case its
        // length and id come from the variation; otherwise they come from the default KEEP_WARM
        // extension.
        timer.setConnected(hasKeepWarmTimer());
        if (timer.isConnected()) {
            ConnectedVariation connectedVariation = getConnectedVariation();
            timer.setDurationSeconds(connectedVariation.getVariationExtensions().getKeepWarm().getNumSeconds());
            timer.setTimerId("keep_warm_" + connectedVariation.getId());
        } else {
            timer.setDurationSeconds(VariationExtension.KEEP_WARM.getNumSeconds());
            timer.setTimerId("keep_warm_" + VariationExtension.KEEP_WARM.hashCode());
        }
        // Both kinds of extension timer repeat up to ten times at low priority.
        timer.setRepeatable(true);
        timer.setMaxRepeat(10);
        timer.setPriority(PrerequisiteEvent.Priority.LOW);
        return timer;
    }

    /**
     * Checks if the recipe has add time timer
     * @return
     */
    public boolean hasCookTimer() {
        // Unlike hasKeepWarmTimer, this rules out only a connected recipe with extensions
        // disabled. A recipe that is not connected, but whose variation has an add-time entry,
        // also returns true.
        if (isMakeModeConnectedRecipe() && MixpanelTweaks.whpExtensionDisabled.get().booleanValue()) {
            return false;
        } else {

            ConnectedVariation connectedVariation = getConnectedVariation();
            if (connectedVariation == null) {
                return false;
            }
            return connectedVariation.getVariationExtensions() != null
                    && connectedVariation.getVariationExtensions().getAddTime() != null;
        }
    }

    public Timer getCookTimer() {
        Timer timer = new Timer();
        timer.setFinishMessage(extendedTimerFinishMessage);
        // Connected here means the variation has an add-time entry. Per hasCookTimer, that can
        // also hold for a recipe that is not connected.
        timer.setConnected(hasCookTimer());
        if (timer.isConnected()) {
            ConnectedVariation connectedVariation = getConnectedVariation();
            timer.setDurationSeconds(connectedVariation.getVariationExtensions().getAddTime().getNumSeconds());
            timer.setTimerId("add_time_" + connectedVariation.getId());
        } else {
            timer.setDurationSeconds(VariationExtension.ADD_TIME.getNumSeconds());
            timer.setTimerId("add_time_" + VariationExtension.ADD_TIME.hashCode());
        }
        timer.setRepeatable(true);
        timer.setMaxRepeat(10);
        timer.setPriority(PrerequisiteEvent.Priority.LOW);
        return timer;
    }

    /**
     * The checks run in a fixed order and the first match wins, so an oven state flagged as both
     * preheating and cancelled maps to PREHEATING. Done states need an active countdown; without
     * one the current state is kept. Extended states require the current timer to be an extension
     * timer, and unmatched oven states keep the current state. ovenState must not be null.
     */
    public MakeItModeRecipeCookingState getConnectedRecipeState(ConvectionOvenUnitState ovenState) {
        MakeItModeRecipeCookingState recipeCookingState;
        if (ovenState.isPreheating()) {
            recipeCookingState = MakeItModeRecipeCookingState.PREHEATING;
        } else if (ovenState.isPreheatDone()) {
            recipeCookingState = MakeItModeRecipeCookingState.PREHEATING_DONE;
        } else if (ovenState.isTimerRunning()) {
            recipeCookingState = MakeItModeRecipeCookingState.CONNECTED_TIMER_RUNNING;
        } else if (ovenState.isTimerDone() && !isExtendedTimer()) {
            if (getCountDownTimer() != null) {
                recipeCookingState = MakeItModeRecipeCookingState.CONNECTED_TIMER_DONE;
            } else {
                recipeCookingState = getRecipeCookingState();
            }
        } else if (ovenState.isCancel()) {
            recipeCookingState = MakeItModeRecipeCookingState.RECIPE_CANCELED_OK;
        } else if (ovenState.isExtendedTimerRunning() && isExtendedTimer()) {
            // Variation in progress
            recipeCookingState = MakeItModeRecipeCookingState.EXTEND_RECIPE_TIMER_RUNNING;
        } else if (ovenState.isExtendComplete() && isExtendedTimer()) {
            if (getCountDownTimer() != null) {
                recipeCookingState = MakeItModeRecipeCookingState.EXTEND_RECIPE_TIMER_DONE;
            } else {
                recipeCookingState = getRecipeCookingState();
            }
        } else if (ovenState.isExtendCancel()) {
            recipeCookingState = MakeItModeRecipeCookingState.EXTEND_RECIPE_CANCELED_OK;
        } else {
            recipeCookingState = getRecipeCookingState();
        }
        return recipeCookingState;
    }

    /**
     * check if the recipe step is the same as computed from the selected appliance state
     * @return
     */
    public boolean isCookingPositionInSyncWithApplianceStep() {
        return isCookingPositionInSyncWithApplianceStep(getSelectedApplianceState());
    }

    /**
     * Check if the recipe step is the same as computed from oven state
     * @param ovenState
     * @return
     */
    public boolean isCookingPositionInSyncWithApplianceStep(ConvectionOvenUnitState ovenState) {
        // A missing oven state counts as out of sync.
        if (ovenState == null) {
            return false;
        }
        // The search starts at the current position. Being in sync therefore means the current
        // step is itself the first connected-timer step whose appliance prerequisite has been
        // reached. A failed search returns INVALID_POSITION.
        int computedCookingPosition = getCookingPosition(ovenState, getCookingPosition());

        YLog.error(TAG, "Publishing: isCookingPositionInSyncWithApplianceStep computed = "
                + computedCookingPosition + " cooking position = " + getCookingPosition());
        return (computedCookingPosition == getCookingPosition());
    }

    /**
     * compute recipe step number based on step DND and method steps list
     * @param ovenState
     * @param currentCookingPosition
     * @return
     */
    public int getCookingPosition(ConvectionOvenUnitState ovenState, int currentCookingPosition) {
        // Scans forward from currentCookingPosition and stops before the last entry, considering
        // only steps whose timer is connected. Example: connected-timer steps at positions 2 and 4
        // have appliance steps 3 and 5, and the oven is at step 4. Starting at 2, position 2
        // matches (3 <= 4) and 2 is returned. Starting at 3, position 4 fails (5 > 4) and
        // INVALID_POSITION results.
        long applianceStep = ovenState.getRecipeStep();
        List<StepPagerModel> stepsList = getStepsList();
        if (stepsList != null && !stepsList.isEmpty()) {
            for (int position = currentCookingPosition; position < stepsList.size() - 1; position += 1) {
                StepVariant stepVariant = stepsList.get(position).getStepVariant();
                if (stepVariant.hasTimers() && stepVariant.getTimer().isConnected()) {
                    List<PrerequisiteEvent> events = stepVariant.getPrerequisiteEvents();
                    if (events != null && !events.isEmpty()) {
                        for (PrerequisiteEvent event : events) {
                            if (event.getType().contains("appliance") && event.getApplianceStep() <= applianceStep) {
                                return position;
                            }
                        }
                    }
                }
            }
        }
        return INVALID_POSITION;
    }

    public void updateApplianceStateChangesObservables(final Context context) {
        // Everything below is keyed to the appliance resolved now, and the callbacks created below
        // keep that unit.
        Unit unit = getSelectedAppliance();

        if (unit == null) {
            return;
        }


        // The oven and control-unit callbacks are always removed and rebuilt, so repeated calls
        // keep at most one of each attached.
        if (applianceStateChangedCallback != null) {
            applianceStateChangedCallback.unregister();
            applianceStateChangedCallback = null;
        }

        final ObservableField<ConvectionOvenUnitState> ovenState =
                AWSIotManager.getInstance(context).getOvenStateForUnit(unit);
        if (ovenState != null) {
            if (applianceStateChangedCallback == null) {
                applianceStateChangedCallback = new OnAppliancePropertyChangedCallback() {
                    @Override
                    public Unit getAppliance() {
                        return unit;
                    }

                    @Override
                    public void unregister() {
                        ovenState.removeOnPropertyChangedCallback(this);
                    }

                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        // Each change maps the new oven state to a cooking state before deciding
                        // whether to accept it.
                        ConvectionOvenUnitState currentOvenState = ovenState.get();
                        if (currentOvenState != null) {
                            final MakeItModeRecipeCookingState currentMakeItModeRecipeCookingState = getRecipeCookingState();
                            final MakeItModeRecipeCookingState nextMakeItModeRecipeCookingState = getConnectedRecipeState(currentOvenState);
                            if (currentMakeItModeRecipeCookingState == MakeItModeRecipeCookingState.SENDING_ADVANCE_STEP_TO_APPLIANCE &&
                                    nextMakeItModeRecipeCookingState != MakeItModeRecipeCookingState.CONNECTED_TIMER_RUNNING) {
                                // while advancing the appliance step, only a running connected timer is a valid response
                                final String invalidAdvanceStepToApplianceMessage = "Invalid advance " +
                                        "step to appliance response. Ignoring...";
                                YLog.debug(TAG, invalidAdvanceStepToApplianceMessage);
                                return;
                            }
                            // Read through the outer instance when the event arrives, so the timer
                            // and countdown current at that moment decide how the event is
                            // handled.
                            final Timer currentTimer = MakeItModeRecipeState.this.getCurrentTimer();
                            final MakeModeCountDownTimer activeCountDownTimer = MakeItModeRecipeState.this.getCountDownTimer();
                            if ((currentTimer == null || !currentTimer.isConnected()) ||
                                    (activeCountDownTimer == null || !activeCountDownTimer.ignoreInvalidConnectedEvents())) {
                                // the current timer is not connected, do normal processing
                                // or
                                // a connected timer has run for at least 2 minutes or has 10 secs
                                // or less left, do normal processing
                                MakeItModeRecipeState.this.setSelectedApplianceState(currentOvenState);
                                updateConnectedRecipeStatus(currentOvenState);
                            } else {
                                // otherwise we have a connected timer with plenty of seconds to run, so
                                // check validation first
                                if (currentOvenState.isValidConnectedTimerEvent() &&
                                        MakeItModeRecipeState.this.isCookingPositionInSyncWithApplianceStep(currentOvenState)) {
                                    YLog.debug(TAG, "Valid connected timer event");
                                    MakeItModeRecipeState.this.setSelectedApplianceState(currentOvenState);
                                    updateConnectedRecipeStatus(currentOvenState);
                                } else {
                                    YLog.debug(TAG, "Invalid connected timer event");
                                }
                            }
                        }
                    }
                };

                // The current value is applied once before the callback is added, so the state is
                // synced without waiting for the next change.
                final ConvectionOvenUnitState convectionOvenUnitState = ovenState.get();
                if (convectionOvenUnitState != null) {
                    if (convectionOvenUnitState.isCancel()) {
                        convectionOvenUnitState.setPrevState(null);
                    }
                    MakeItModeRecipeState.this.setSelectedApplianceState(convectionOvenUnitState);
                    updateConnectedRecipeStatus(convectionOvenUnitState);
                }
                ovenState.addOnPropertyChangedCallback(applianceStateChangedCallback);
            }
        }

        if (applianceControlUnitStateChangedCallback != null) {
            applianceControlUnitStateChangedCallback.unregister();
            applianceControlUnitStateChangedCallback = null;
        }
        final ObservableField<ApplianceControlUnitState> controlUnitState =
                AWSIotManager.getInstance(context).getControlUnitStateForUnit(unit);
        if (controlUnitState != null) {
            if (applianceControlUnitStateChangedCallback == null) {
                applianceControlUnitStateChangedCallback = new OnAppliancePropertyChangedCallback() {
                    Boolean oldIsOnline;

                    @Override
                    public Unit getAppliance() {
                        return unit;
                    }

                    @Override
                    public void unregister() {
                        controlUnitState.removeOnPropertyChangedCallback(this);
                    }

                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        ApplianceControlUnitState currentControlUnitState = controlUnitState.get();
                        if (currentControlUnitState != null) {
                            MakeItModeRecipeState.this.setSelectedApplianceControlUnitState(currentControlUnitState);
                        }
                    }
                };
                // Seeded with the current value, which may be null, before listening starts. The
                // callback ignores later null values.
                setSelectedApplianceControlUnitState(controlUnitState.get());
                controlUnitState.addOnPropertyChangedCallback(applianceControlUnitStateChangedCallback);
            }
        }

        if (applianceMetadataStateChangedCallback != null) {
            // Unlike the other two callbacks, the metadata callback survives while the appliance
            // stays the same; it is replaced only for a different unit.
            if (!unit.equals(applianceMetadataStateChangedCallback.getAppliance())) {
                applianceMetadataStateChangedCallback.unregister();
                applianceMetadataStateChangedCallback = null;
            }
        }

        final ObservableField<ApplianceMetadataState> metadataState =
                AWSIotManager.getInstance(context).getMetadataStateForUnit(unit);
        if (metadataState != null) {
            if (applianceMetadataStateChangedCallback == null) {
                applianceMetadataStateChangedCallback = new OnAppliancePropertyChangedCallback() {
                    Boolean oldIsRemoteControlEnabled;

                    @Override
                    public Unit getAppliance() {
                        return unit;
                    }

                    @Override
                    public void unregister() {
                        metadataState.removeOnPropertyChangedCallback(this);
                    }

                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        ApplianceMetadataState metadataState1 = metadataState.get();
                        if (metadataState1 != null) {
                            MakeItModeRecipeState.this.setSelectedApplianceMetadataState(metadataState1);
                        }
                    }
                };
                // Seeded from the current value before listening starts, as with the control unit.
                setSelectedApplianceMetadataState(metadataState.get());
                metadataState.addOnPropertyChangedCallback(applianceMetadataStateChangedCallback);
            }
        }
    }

    public boolean isNextCookingRecipeStateAllowed(MakeItModeRecipeCookingState nextMakeItModeRecipeCookingState) {
        // A null request is refused, while a null current state accepts anything. Otherwise the
        // current state's own transition rules decide.
        if (nextMakeItModeRecipeCookingState == null) {
            return false;
        }
        MakeItModeRecipeCookingState currentCookingRecipeState = getRecipeCookingState();
        return currentCookingRecipeState == null ||
                currentCookingRecipeState.isNextCookingRecipeStateAllowed(nextMakeItModeRecipeCookingState);
    }

    /**
     * Done means a countdown exists and the state is a timer-done state. A current timer is not
     * required.
     */
    public synchronized boolean isTimerDone() {
        return getCountDownTimer() != null &&
                getRecipeCookingState().isTimerDoneState();
    }

    public synchronized boolean isPreconnectedTimerRunning() {
        // The running checks need a current timer and a countdown in addition to a state in the
        // matching category.
        return getCurrentTimer() != null && getCountDownTimer() != null &&
               getRecipeCookingState().isPreConnectedTimerRunningState();
    }

    public synchronized boolean isConnectedTimerRunning() {
        return getCurrentTimer() != null && getCountDownTimer() != null &&
                getRecipeCookingState().isConnectedTimerRunningState();
    }

    public synchronized boolean isUnconnectedTimerRunning() {
        return getCurrentTimer() != null && getCountDownTimer() != null &&
                getRecipeCookingState().isUnconnectedTimerRunningState();
    }

    public synchronized boolean isExtendedTimerRunning() {
        return getCurrentTimer() != null && getCountDownTimer() != null &&
                getRecipeCookingState().isExtendedTimerRunningState();
    }

    /**
     * returns true if timer is in connected or unconnected running/prehetingRunning state
     * @return
     */
    public synchronized boolean isTimerRunning() {
        // A missing timer or countdown makes this false whatever the state is.
        MakeItModeRecipeCookingState makeItModeCookingRecipeState = getRecipeCookingState();
        return getCurrentTimer() != null && getCountDownTimer() != null && (
                makeItModeCookingRecipeState.isTimerRunningState() ||
                // a connected recipe that is preheating still counts as running
                // while the countdown timer has time left
                (isMakeModeConnectedRecipe() && (makeItModeCookingRecipeState.isInPrehetingState() ||
                        makeItModeCookingRecipeState.isInPrehetingDoneState()) && getCountDownTimer().isRunning())
        );
    }

    public synchronized boolean isAddTimeExtendedTimerRunning() {
        // Builds a fresh add-time timer and compares it with equals, then also requires an
        // extended running state.
        return getCookTimer().equals(getCurrentTimer()) && isExtendedTimerRunning();
    }

    public synchronized boolean isKeepWarmExtendedTimerRunning() {
        // Same pattern as isAddTimeExtendedTimerRunning, using a freshly built keep-warm timer.
        return getKeepWarmTimer().equals(getCurrentTimer()) && isExtendedTimerRunning();
    }

    public StepVariant getCookingStepVariant() {
        List<StepPagerModel> stepList = getStepsList();
        // Returns null for a missing or empty list, or for a position past its end.
        if (stepList != null && !stepList.isEmpty() && stepList.size() > getCookingPosition()) {
            return stepList.get(getCookingPosition()).getStepVariant();
        } else {
            return null;
        }
    }

    /**
     * Computes expected connected recipe status value based on connected oven state value
     * @param currConnectedRecipeState
     */
    public void updateConnectedRecipeStatus(ConvectionOvenUnitState currConnectedRecipeState) {
        // Nothing happens unless this is a connected make-mode recipe with an oven state. It also
        // does nothing while MakeModeActivity is in the foreground.
        if (isMakeModeConnectedRecipe() && currConnectedRecipeState != null) {
            Activity app = IxlevexApp.getCurrentRunningActivity();
            if (app != null && app instanceof MakeModeActivity) {
                return;
            }
            // merge the currConnectedRecipeState into a locally created ConvectionOvenUnitState
            // so we avoid messing the real connectedOvenState reference
            ConvectionOvenUnitState clonedConnectedOvenState = new ConvectionOvenUnitState();
            clonedConnectedOvenState.merge(currConnectedRecipeState);
            clonedConnectedOvenState.setPrevState(new ConvectionOvenUnitState().merge(currConnectedRecipeState.getPrevState()));
            // The oven state is acted on only for cancel, extend-cancel or completion, which apply
            // to any run, or when the oven reports the invocation id this state is tracking.
            if ((clonedConnectedOvenState.isCancel() ||
                    clonedConnectedOvenState.isExtendCancel() || clonedConnectedOvenState.isRecipeComplete())
                    || (getConnectedInvocationId() != null && getConnectedInvocationId()
                    .equals(clonedConnectedOvenState.getRecipeInvocationId()))) {
                MakeItModeRecipeCookingState currentState = getRecipeCookingState();

                MakeItModeRecipeCookingState nextState = getConnectedRecipeState(clonedConnectedOvenState);

                // The mapped state must be a permitted move from the current one.
                if (isNextCookingRecipeStateAllowed(nextState)) {
                    // dispatch on the ordinal of the next cooking state
                    switch (nextState.ordinal()) {
                        case 9:
                            setRecipeCookingState(nextState);
                            return;
                        // When still preheating, PREHEATING_DONE is set first and nextState after
                        // the switch, so observers see both transitions in that order.
                        case 16:
                            if (currentState.isInPrehetingState()) {
                                // pass through PREHEATING_DONE first when we were still preheating
                                clonedConnectedOvenState.setPreheatTemperature(clonedConnectedOvenState.getCycleTemperature());
                                setRecipeCookingState(MakeItModeRecipeCookingState.PREHEATING_DONE);
                            }
                            break;
                        case 21:
                        case 3:
                        case 12:
                        case 18:
                        case 23:
                        case 24:
                        case 25:
                            break;
                        // This case stores PREHEATING_DONE in place of nextState and returns.
                        case 13:
                            if (clonedConnectedOvenState.isNewRecipeStep()) {
                                clonedConnectedOvenState.setPreheatTemperature(clonedConnectedOvenState.getCycleTemperature());
                            }
                            setRecipeCookingState(MakeItModeRecipeCookingState.PREHEATING_DONE);
                            return;
                        default:
                            return;
                    }
                    setRecipeCookingState(nextState);
                }
            }
        }
    }

    public String getTempValue() {
        return tempObservable.get();
    }

    public ObservableField<String> getTempObservable() {
        return tempObservable;
    }

    public void setTempValue(String temp) {
        // notifyChange is repeated so observers fire even when the value is unchanged.
        tempObservable.set(temp);
        tempObservable.notifyChange();
    }

    public String getTimerValue() {
        return timerObservable.get();
    }

    public ObservableField<String> getTimerObservable() {
        return timerObservable;
    }

    public void setTimerValue(String time) {
        timerObservable.set(time);
        timerObservable.notifyChange();
    }

    /**
     * reset the current timer data and remember the position it was cleared at
     */
    public void clearCurrentTimer() {
        // The current timer is dropped, timerValueMillis gets the Long.MIN_VALUE marker and the
        // cooking position is saved as the last timer position. The countdown and cooking state
        // are left alone.
        setCurrentTimer(null);
        setTimerValueMillis(Long.MIN_VALUE);
        if (isTimerButtonExpanded()) {
            setTimerButtonExpanded(false);
        }
        setLastTimerPosition(getCookingPosition());
    }

    public void clearTimer() {
        // The done state is chosen before clearCurrentTimer runs, because it reads the current
        // timer to tell connected from unconnected. Moving into a new done state already drops the
        // timer inside setRecipeCookingState. The later clearCurrentTimer call covers the case
        // where the state did not change.
        setRecipeCookingState(getTimerDoneState(getCurrentTimer()));
        setTimerValue("");
        // Cancels and detaches whatever countdown is installed, even when this runs from a
        // countdown's onFinish.
        destroyMakeItModeCountDownTimer();

        if (isTimerButtonExpanded()) {
            setTimerButtonExpanded(false);
        }
        clearCurrentTimer();
        // The repository's observable for this recipe is notified so its listeners see the cleared
        // timer. A missing entry is skipped.
        ObservableField<MakeItModeRecipeState> makeItModeRecipeObservable =
                MakeItModeRepo.getInstance().getObservable(getRecipeId());
        if (makeItModeRecipeObservable != null) {
            makeItModeRecipeObservable.notifyChange();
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
     * create a countdown timer
     * @param timeMillis
     * @return
     */
    public MakeModeCountDownTimer createCountDownTimerInstance(long timeMillis) {
        // If a countdown already exists, the new one is flagged as repeated. It is not installed
        // here, so callers still pass it to setCountDownTimer, which cancels the old one.
        MakeModeCountDownTimer instance = new MakeModeCountDownTimer(timeMillis);
        if (countDownTimer != null) {
            instance.setRepeated(true);
        }
        return instance;
    }

    /**
     * Counts down in one-second ticks, writing the remaining time into the outer timer text and
     * clearing the outer timer when it finishes. As an inner class, it acts on the state that
     * created it.
     */
    public class MakeModeCountDownTimer extends CountDownTimer {
        /**
         * While more time remains than this value, connected oven events are validated before use;
         * see ignoreInvalidConnectedEvents.
         */
        private long ignoreThresholdTimeInMillis;
        private long timeInMillis;
        private boolean isRepeated;

        protected MakeModeCountDownTimer(long millisInFuture) {
            super(millisInFuture, 1000);
            timeInMillis = millisInFuture;
            // The threshold is the duration minus two minutes, but at least ten seconds. A 600,000
            // ms timer gets 480,000, so checks apply during its first two minutes. A 60,000 ms
            // timer gets 10,000, so checks apply until ten seconds remain. A 5,000 ms timer never
            // applies them.
            ignoreThresholdTimeInMillis = millisInFuture - Math.min(millisInFuture, 120 * 1000);
            if (ignoreThresholdTimeInMillis < 10 * 1000) {
                ignoreThresholdTimeInMillis = 10 * 1000;
            }

            // The text is shown at creation, before start is called.
            setTime();

            YLog.error(TAG, "Created make-mode countdown timer " + this);
        }

        private void setTime() {
            // With no time left the text is empty rather than a zero clock.
            setTimerValue(timeInMillis <= 0 ? "" : setFormattedTime(timeInMillis));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Storing the remaining time lets isRunning, getLastTimeInSeconds and the event
            // threshold use it.
            timeInMillis = millisUntilFinished;
            setTime();
        }

        @Override
        public void onFinish() {
            // Zeroing first makes isRunning false before clearTimer moves the state to done.
            timeInMillis = 0;
            clearTimer();
        }

        public boolean ignoreInvalidConnectedEvents() {
            // True while more time remains than the threshold; the oven callback uses this to
            // decide whether connected events must pass validation.
            return ignoreThresholdTimeInMillis < timeInMillis;
        }

        public long getLastTimeInSeconds() {
            // Whole seconds, rounded down: 59,999 ms gives 59.
            return timeInMillis / 1000;
        }

        public final synchronized void customCancel() {
            // Zeroing the time after cancel makes isRunning false, so a cancelled timer no longer
            // counts as running.
            cancel();
            timeInMillis = 0;

            YLog.error(TAG, "Canceled make-mode countdown timer " + this);
        }

        public synchronized boolean isRunning() {
            // Based only on the remaining time, so a timer that was created with a positive
            // duration but not yet started reports running.
            return timeInMillis > 0;
        }

        public final synchronized CountDownTimer customStart() {
            YLog.error(TAG, "Starting make-mode countdown timer " + this);
            // The framework's start returns this same timer, so calls can be chained.
            return start();
        }

        private String setFormattedTime(final long timeInMillis) {
            // Hours wrap at 24, so 3,725,000 ms shows 01:02:05 and 90,000,000 ms (25 h) shows
            // 01:00:00. Locale.US keeps the digits ASCII.
            final long timeInSeconds = timeInMillis / 1000;
            final long seconds = timeInSeconds % 60;
            final long minutes = (timeInSeconds / 60) % 60;
            final long hours = (timeInSeconds / (60 * 60)) % 24;
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }

        /**
         * createCountDownTimerInstance sets this when a countdown already existed.
         */
        public boolean isRepeated() {
            return isRepeated;
        }

        public void setRepeated(boolean repeated) {
            isRepeated = repeated;
        }
    }
}
