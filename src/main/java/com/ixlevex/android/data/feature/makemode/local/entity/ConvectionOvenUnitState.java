/*
 * Holds one snapshot of an oven's reported attributes and turns a series of such snapshots into
 * state-change signals. Gson annotations tie each @Expose field to a JSON key. setMetadata copies
 * per-attribute timestamps out of a metadata map. merge folds a snapshot with an equal or higher
 * version into this object, first moving each value it overwrites into prevState. The boolean
 * checks at the end compare current fields with prevState to tell whether preheat, a timer, a
 * recipe step or a recipe has started, finished or been cancelled, and the object can also be sent
 * as a Parcelable.
 */
package com.ixlevex.android.data.feature.makemode.local.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.makemode.model.Unit;
import com.ixlevex.android.data.feature.recipe.remote.model.Attribute;

import java.io.Serializable;
import java.util.Objects;

public class ConvectionOvenUnitState implements Parcelable, Serializable, IotState<ConvectionOvenUnitState> {

    /**
     * Log tag; merge uses it when it rejects a null or older snapshot.
     */
    private static final String TAG = "com.ixlevex.android.data.feature.makemode.local.entity.ConvectionOvenUnitState";
    /**
     * Attribute names. Each constant is both the Gson key of its value field and a case label in
     * setMetadata, so renaming one changes the JSON mapping and also which timestamp setMetadata
     * fills. The matching _t constant is the JSON key of that attribute's Whr timestamp.
     */
    public static final String APPLIANCE_NAME = "applianceName";
    public static final String APPLIANCE_NAME_WHR_TIMESTAMP = "applianceName_t";

    public static final String CAVITY_STATUS = "cavityStatus";
    public static final String CAVITY_STATUS_WHR_TIMESTAMP = "cavityStatus_t";

    public static final String CURRENT_MODE = "currentMode";
    public static final String CURRENT_MODE_WHR_TIMESTAMP = "currentMode_t";

    public static final String CURRENT_OP_SET_OPERATION = "currentOpSetOperation";
    public static final String CURRENT_OP_SET_OPERATION_WHR_TIMESTAMP = "currentOpSetOperation_t";

    public static final String CURRENT_OP_STATE = "currentOpState";
    public static final String CURRENT_OP_STATE_WHR_TIMESTAMP = "currentOpState_t";

    public static final String CURRENT_OP_TIME_STATE = "currentOpTimeState";
    public static final String CURRENT_OP_TIME_STATE_WHR_TIMESTAMP = "currentOpTimeState_t";

    public static final String CURRENT_TEMPERATURE = "currentTemperature";
    public static final String CURRENT_TEMPERATURE_WHR_TIMESTAMP = "currentTemperature_t";

    public static final String CYCLE_TEMPERATURE = "cycleTemperature";
    public static final String CYCLE_TEMPERATURE_WHR_TIMESTAMP = "cycleTemperature_t";

    public static final String NUMBER_OF_RECIPE_STEPS = "numberOfRecipeSteps";
    public static final String NUMBER_OF_RECIPE_STEPS_WHR_TIMESTAMP = "numberOfRecipeSteps_t";

    public static final String RECIPE_COOK_ALLOWED = "recipeCookAllowed";
    public static final String RECIPE_COOK_ALLOWED_WHR_TIMESTAMP = "recipeCookAllowed_t";

    public static final String RECIPE_ID = "recipeId";
    public static final String RECIPE_ID_WHR_TIMESTAMP = "recipeId_t";

    public static final String RECIPE_INVOCATION_ID = "recipeInvocationId";
    public static final String RECIPE_INVOCATION_ID_WHR_TIMESTAMP = "recipeInvocationId_t";

    public static final String RECIPE_IS_ON_LAST_STEP = "recipeIsOnLastStep";
    public static final String RECIPE_IS_ON_LAST_STEP_WHR_TIMESTAMP = "recipeIsOnLastStep_t";

    public static final String RECIPE_STATUS = "recipeStatus";
    public static final String RECIPE_STATUS_WHR_TIMESTAMP = "recipeStatus_t";

    public static final String RECIPE_STEP = "recipeStep";
    public static final String RECIPE_STEP_WHR_TIMESTAMP = "recipeStep_t";

    public static final String RECIPE_STEP_KIND = "recipeStepKind";
    public static final String RECIPE_STEP_KIND_WHR_TIMESTAMP = "recipeStepKind_t";

    public static final String PREHEAT_TEMPERATURE = "preheatTemperature";
    public static final String PREHEAT_TEMPERATURE_WHR_TIMESTAMP = "preheatTemperature_t";

    public static final String TIMER_TIME_REMAINING = "timerTimeRemaining";
    public static final String TIMER_TIME_REMAINING_WHR_TIMESTAMP = "timerTimeRemaining_t";

    /**
     * Cavity status values. isPreheating and isPreheatDone match PREHEATING_CAVITY_STATUS ignoring
     * case, while the idle and busy values are matched with case-sensitive equals, so a status of
     * "Busy" fails every busy check here.
     */
    public static final String IDLE_CAVITY_STATUS = "idle";
    public static final String PREHEATING_CAVITY_STATUS = "Preheating";
    public static final String PREHEAT_DONE_CAVITY_STATUS = "Preheated";
    private static final String BUSY_CAVITY_STATUS = "busy";

    /**
     * Operation states arrive as strings and are compared with equals, so a state must be stored
     * as its exact text, such as "0", to match.
     */
    private static final String OP_STATE_IDLE = "0";
    private static final String OP_STATE_PREHEATING = "1";
    private static final String OP_STATE_STEADY = "2";
    private static final String OP_STATE_PROGRAMMING = "3";
    private static final String OP_STATE_DELAYING = "4";
    private static final String OP_STATE_COOLING = "5";
    private static final String OP_STATE_PAUSE = "6";

    /**
     * Mode strings. COMMON_MODE_BAKE gates isTimerRunning, isExtendedTimerRunning and the
     * previous-state test in isTimerDone, and COMMON_MODE_IDLE is required by the completion,
     * cancel and idle checks.
     */
    private static final String COMMON_MODE_IDLE = "0";
    private static final String COMMON_MODE_BAKE = "2";

    private static final String SET_OPERATION_IDLE = "0";

    /**
     * isRecipeRunning and the cancel checks compare against IDLE_RECIPE_STATUS, so any other
     * status, including null, counts as not idle.
     */
    private static final String IDLE_RECIPE_STATUS = "idle";
    private static final String RUNNING_RECIPE_STATUS = "running";

    /**
     * isCookingStep compares the step kind against COOKING_STEP_KIND.
     */
    private static final String COOKING_STEP_KIND = "cooking";
    private static final String USER_INSTRUCTION_STEP_KIND = "userInstruction";

    /**
     * Unset markers: null for strings and -1 for numeric values. merge copies a field from an
     * incoming snapshot only when the field differs from its marker, so a snapshot that omits an
     * attribute leaves the current value alone. Because the string marker is null, the != tests in
     * merge act as plain null checks.
     */
    private static final String DEFAULT_STRING_VALUE = null;
    private static final long DEFAULT_LONG_VALUE = -1L;
    /**
     * Unset marker for the timestamp fields that Java starts at 0. The four timestamps that start
     * at DEFAULT_LONG_VALUE are tested against both markers in merge.
     */
    private static final long DEFAULT_STAMP_VALUE = 0;

    /**
     * Key inside each attribute's nested metadata map that setMetadata reads.
     */
    private static final String TIMESTAMP_KEY = "timestamp";

    /**
     * Nullable row id. The parcel stores a presence byte ahead of it, and merge replaces it only
     * with a non-null id that differs from the current one.
     */
    private Long id = null;

    private String thingId = DEFAULT_STRING_VALUE;

    /**
     * Attribute values start at their unset markers so merge can tell an attribute that was not
     * reported from a real value. Booleans start at false, which merge cannot tell apart from a
     * reported false.
     */
    @Expose
    @SerializedName(CURRENT_OP_SET_OPERATION)
    private String currentOpSetOperation = DEFAULT_STRING_VALUE;

    /**
     * merge only ever raises this value, so a later snapshot carrying a lower or equal step is
     * dropped.
     */
    @Expose
    @SerializedName(RECIPE_STEP)
    private long recipeStep = DEFAULT_LONG_VALUE;

    @Expose
    @SerializedName(CURRENT_TEMPERATURE)
    private long currentTemperature = DEFAULT_LONG_VALUE;

    @Expose
    @SerializedName(CURRENT_OP_STATE)
    private String currentOpState = DEFAULT_STRING_VALUE;

    @Expose
    @SerializedName(CURRENT_OP_TIME_STATE)
    private String currentOpTimeState = DEFAULT_STRING_VALUE;

    /**
     * A value of -1 means not reported, while 0 is a real reading; the preheat checks require
     * exactly 0.
     */
    @Expose
    @SerializedName(TIMER_TIME_REMAINING)
    private long timerTimeRemaining = DEFAULT_LONG_VALUE;

    @Expose
    @SerializedName(CURRENT_MODE)
    private String currentMode = DEFAULT_STRING_VALUE;

    @Expose
    @SerializedName(RECIPE_ID)
    private String recipeId = DEFAULT_STRING_VALUE;

    @Expose
    @SerializedName(RECIPE_STATUS)
    private String recipeStatus = DEFAULT_STRING_VALUE;

    @Expose
    @SerializedName(CAVITY_STATUS)
    private String cavityStatus = DEFAULT_STRING_VALUE;

    /**
     * Defaults to false. isRecipeRunning treats false as running, so a fresh instance reports a
     * running recipe until a snapshot sets this to true.
     */
    @Expose
    @SerializedName(RECIPE_COOK_ALLOWED)
    private boolean recipeCookAllowed = false;

    @Expose
    @SerializedName(CYCLE_TEMPERATURE)
    private long cycleTemperature = DEFAULT_LONG_VALUE;

    @Expose
    @SerializedName(PREHEAT_TEMPERATURE)
    private long preheatTemperature = DEFAULT_LONG_VALUE;

    @Expose
    @SerializedName(APPLIANCE_NAME)
    private String applianceName = DEFAULT_STRING_VALUE;

    @Expose
    @SerializedName(RECIPE_IS_ON_LAST_STEP)
    private boolean recipeIsOnLastStep = false;

    @Expose
    @SerializedName(NUMBER_OF_RECIPE_STEPS)
    private long numberOfRecipeSteps = DEFAULT_LONG_VALUE;

    @Expose
    @SerializedName(RECIPE_INVOCATION_ID)
    private String recipeInvocationId = DEFAULT_STRING_VALUE;

    @Expose
    @SerializedName(RECIPE_STEP_KIND)
    private String recipeStepKind = DEFAULT_STRING_VALUE;

    /**
     * Whr timestamps come from JSON under the _t keys and start at 0. merge copies each one when
     * the incoming value is non-zero, and none of the checks in this class read them.
     */
    @Expose
    @SerializedName(CURRENT_OP_SET_OPERATION_WHR_TIMESTAMP)
    private long currentOpSetOperationWhrTimestamp;

    @Expose
    @SerializedName(RECIPE_STEP_WHR_TIMESTAMP)
    private long recipeStepWhrTimestamp;

    @Expose
    @SerializedName(CURRENT_TEMPERATURE_WHR_TIMESTAMP)
    private long currentTemperatureWhrTimestamp;

    @Expose
    @SerializedName(CURRENT_OP_STATE_WHR_TIMESTAMP)
    private long currentOpStateWhrTimestamp;

    @Expose
    @SerializedName(CURRENT_OP_TIME_STATE_WHR_TIMESTAMP)
    private long currentOpTimeStateWhrTimestamp;

    @Expose
    @SerializedName(TIMER_TIME_REMAINING_WHR_TIMESTAMP)
    private long timerTimeRemainingWhrTimestamp;

    @Expose
    @SerializedName(CURRENT_MODE_WHR_TIMESTAMP)
    private long currentModeWhrTimestamp;

    @Expose
    @SerializedName(RECIPE_ID_WHR_TIMESTAMP)
    private long recipeIdWhrTimestamp;

    @Expose
    @SerializedName(RECIPE_STATUS_WHR_TIMESTAMP)
    private long recipeStatusWhrTimestamp;

    @Expose
    @SerializedName(CAVITY_STATUS_WHR_TIMESTAMP)
    private long cavityStatusWhrTimestamp;

    @Expose
    @SerializedName(RECIPE_COOK_ALLOWED_WHR_TIMESTAMP)
    private long recipeCookAllowedWhrTimestamp;

    @Expose
    @SerializedName(CYCLE_TEMPERATURE_WHR_TIMESTAMP)
    private long cycleTemperatureWhrTimestamp;

    @Expose
    @SerializedName(PREHEAT_TEMPERATURE_WHR_TIMESTAMP)
    private long preheatTemperatureWhrTimestamp;

    @Expose
    @SerializedName(APPLIANCE_NAME_WHR_TIMESTAMP)
    private long applianceNameWhrTimestamp;

    @Expose
    @SerializedName(RECIPE_IS_ON_LAST_STEP_WHR_TIMESTAMP)
    private long recipeIsOnLastStepWhrTimestamp;

    @Expose
    @SerializedName(NUMBER_OF_RECIPE_STEPS_WHR_TIMESTAMP)
    private long numberOfRecipeStepsWhrTimestamp;

    @Expose
    @SerializedName(RECIPE_INVOCATION_ID_WHR_TIMESTAMP)
    private long recipeInvocationIdWhrTimestamp;

    @Expose
    @SerializedName(RECIPE_STEP_KIND_WHR_TIMESTAMP)
    private long recipeStepKindWhrTimestamp;

    /**
     * Plain timestamps are not exposed. setMetadata fills them from the metadata map, and merge
     * copies them when non-zero. The timer timestamp is read by isValidConnectedTimerEvent and
     * isNewTimeRemaining, which require both snapshots to carry one.
     */
    private long currentOpSetOperationTimestamp;

    private long recipeStepTimestamp;

    private long currentTemperatureTimestamp;

    private long currentOpStateTimestamp;

    private long currentOpTimeStateTimestamp;

    private long timerTimeRemainingTimestamp;

    private long currentModeTimestamp;

    private long recipeIdTimestamp;

    private long recipeStatusTimestamp;

    private long cavityStatusTimestamp;

    private long recipeCookAllowedTimestamp;

    private long cycleTemperatureTimestamp;

    private long preheatTemperatureTimestamp;

    /**
     * These four start at -1 rather than 0, which is why merge checks them against both markers
     * before copying.
     */
    private long applianceNameTimestamp = DEFAULT_LONG_VALUE;

    private long recipeIsOnLastStepTimestamp = DEFAULT_LONG_VALUE;

    private long numberOfRecipeStepsTimestamp = DEFAULT_LONG_VALUE;

    private long recipeInvocationIdTimestamp = DEFAULT_LONG_VALUE;

    @Expose
    private long recipeStepKindTimestamp;

    /**
     * Starts at -1 so the first merge into a fresh instance passes the version test, whatever
     * version the incoming snapshot carries.
     */
    private long version = DEFAULT_LONG_VALUE;

    /**
     * Snapshot timestamp. 0 means unset, and merge copies it only when the incoming value is
     * non-zero.
     */
    private long timestamp;

    /**
     * Holds the values merge displaced. It is neither exposed nor parcelled. It is created on the
     * first accepted merge and then reused, so a field that later merges do not touch keeps
     * whatever an earlier merge stored, or its default if no merge ever wrote it.
     */
    private ConvectionOvenUnitState prevState;

    /**
     * Leaves every field at its default. merge builds prevState this way, so prevState fields that
     * no merge has written stay at null, -1, 0 or false.
     */
    public ConvectionOvenUnitState() {
    }

    /**
     * Restores fields in exactly the order writeToParcel writes them. A Parcel has no field names,
     * so adding, removing or reordering a read on one side without the other shifts every later
     * value. prevState is not restored, so on a rebuilt instance the checks that first require
     * prevState return false until the next merge.
     */
    protected ConvectionOvenUnitState(Parcel in) {
        // A zero byte marks a null id; any other byte means a long follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        thingId = in.readString();
        currentOpSetOperation = in.readString();
        recipeStep = in.readLong();
        currentTemperature = in.readLong();
        currentOpState = in.readString();
        currentOpTimeState = in.readString();
        timerTimeRemaining = in.readLong();
        currentMode = in.readString();
        recipeId = in.readString();
        recipeStatus = in.readString();
        cavityStatus = in.readString();
        // Booleans travel as one byte, and any non-zero byte reads back as true.
        recipeCookAllowed = in.readByte() != 0;
        cycleTemperature = in.readLong();
        preheatTemperature = in.readLong();
        applianceName = in.readString();
        recipeIsOnLastStep = in.readByte() != 0;
        numberOfRecipeSteps = in.readLong();
        recipeInvocationId = in.readString();
        recipeStepKind = in.readString();
        currentOpSetOperationWhrTimestamp = in.readLong();
        recipeStepWhrTimestamp = in.readLong();
        currentTemperatureWhrTimestamp = in.readLong();
        currentOpStateWhrTimestamp = in.readLong();
        currentOpTimeStateWhrTimestamp = in.readLong();
        timerTimeRemainingWhrTimestamp = in.readLong();
        currentModeWhrTimestamp = in.readLong();
        recipeIdWhrTimestamp = in.readLong();
        recipeStatusWhrTimestamp = in.readLong();
        cavityStatusWhrTimestamp = in.readLong();
        recipeCookAllowedWhrTimestamp = in.readLong();
        cycleTemperatureWhrTimestamp = in.readLong();
        preheatTemperatureWhrTimestamp = in.readLong();
        applianceNameWhrTimestamp = in.readLong();
        recipeIsOnLastStepWhrTimestamp = in.readLong();
        numberOfRecipeStepsWhrTimestamp = in.readLong();
        recipeInvocationIdWhrTimestamp = in.readLong();

        recipeStepKindWhrTimestamp = in.readLong();

        currentOpSetOperationTimestamp = in.readLong();
        recipeStepTimestamp = in.readLong();
        currentTemperatureTimestamp = in.readLong();
        currentOpStateTimestamp = in.readLong();
        currentOpTimeStateTimestamp = in.readLong();
        timerTimeRemainingTimestamp = in.readLong();
        currentModeTimestamp = in.readLong();
        recipeIdTimestamp = in.readLong();
        recipeStatusTimestamp = in.readLong();
        cavityStatusTimestamp = in.readLong();
        recipeCookAllowedTimestamp = in.readLong();
        cycleTemperatureTimestamp = in.readLong();
        preheatTemperatureTimestamp = in.readLong();
        applianceNameTimestamp = in.readLong();
        recipeIsOnLastStepTimestamp = in.readLong();
        numberOfRecipeStepsTimestamp = in.readLong();
        recipeInvocationIdTimestamp = in.readLong();
        recipeStepKindTimestamp = in.readLong();

        // version and timestamp come last, matching the tail of writeToParcel.
        version = in.readLong();

        timestamp = in.readLong();
    }

    /**
     * Mirrors the Parcel constructor field for field and ignores flags; prevState is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Presence byte first, so the reader knows whether a long follows.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(thingId);
        dest.writeString(currentOpSetOperation);
        dest.writeLong(recipeStep);
        dest.writeLong(currentTemperature);
        dest.writeString(currentOpState);
        dest.writeString(currentOpTimeState);
        dest.writeLong(timerTimeRemaining);
        dest.writeString(currentMode);
        dest.writeString(recipeId);
        dest.writeString(recipeStatus);
        dest.writeString(cavityStatus);
        // true is written as 1 and false as 0, which the constructor reads back with != 0.
        dest.writeByte((byte) (recipeCookAllowed ? 1 : 0));
        dest.writeLong(cycleTemperature);
        dest.writeLong(preheatTemperature);
        dest.writeString(applianceName);
        dest.writeByte((byte) (recipeIsOnLastStep ? 1 : 0));
        dest.writeLong(numberOfRecipeSteps);
        dest.writeString(recipeInvocationId);
        dest.writeString(recipeStepKind);
        dest.writeLong(currentOpSetOperationWhrTimestamp);
        dest.writeLong(recipeStepWhrTimestamp);
        dest.writeLong(currentTemperatureWhrTimestamp);
        dest.writeLong(currentOpStateWhrTimestamp);
        dest.writeLong(currentOpTimeStateWhrTimestamp);
        dest.writeLong(timerTimeRemainingWhrTimestamp);
        dest.writeLong(currentModeWhrTimestamp);
        dest.writeLong(recipeIdWhrTimestamp);
        dest.writeLong(recipeStatusWhrTimestamp);
        dest.writeLong(cavityStatusWhrTimestamp);
        dest.writeLong(recipeCookAllowedWhrTimestamp);
        dest.writeLong(cycleTemperatureWhrTimestamp);
        dest.writeLong(preheatTemperatureWhrTimestamp);
        dest.writeLong(applianceNameWhrTimestamp);
        dest.writeLong(recipeIsOnLastStepWhrTimestamp);
        dest.writeLong(numberOfRecipeStepsWhrTimestamp);
        dest.writeLong(recipeInvocationIdWhrTimestamp);

        dest.writeLong(recipeStepKindWhrTimestamp);

        dest.writeLong(currentOpSetOperationTimestamp);
        dest.writeLong(recipeStepTimestamp);
        dest.writeLong(currentTemperatureTimestamp);
        dest.writeLong(currentOpStateTimestamp);
        dest.writeLong(currentOpTimeStateTimestamp);
        dest.writeLong(timerTimeRemainingTimestamp);
        dest.writeLong(currentModeTimestamp);
        dest.writeLong(recipeIdTimestamp);
        dest.writeLong(recipeStatusTimestamp);
        dest.writeLong(cavityStatusTimestamp);
        dest.writeLong(recipeCookAllowedTimestamp);
        dest.writeLong(cycleTemperatureTimestamp);
        dest.writeLong(preheatTemperatureTimestamp);
        dest.writeLong(applianceNameTimestamp);
        dest.writeLong(recipeIsOnLastStepTimestamp);
        dest.writeLong(numberOfRecipeStepsTimestamp);
        dest.writeLong(recipeInvocationIdTimestamp);
        dest.writeLong(recipeStepKindTimestamp);

        dest.writeLong(version);

        // timestamp is the last value written; anything added after it must also be read last in
        // the constructor.
        dest.writeLong(timestamp);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCurrentOpSetOperation() {
        return currentOpSetOperation;
    }

    public void setCurrentOpSetOperation(String currentOpSetOperation) {
        this.currentOpSetOperation = currentOpSetOperation;
    }

    /**
     * Returns -1 when no step has been reported; isNewRecipeStep counts only steps above 0.
     */
    public long getRecipeStep() {
        return recipeStep;
    }

    public void setRecipeStep(long recipeStep) {
        this.recipeStep = recipeStep;
    }

    public long getCurrentTemperature() {
        return currentTemperature;
    }

    public void setCurrentTemperature(long currentTemperature) {
        this.currentTemperature = currentTemperature;
    }

    public String getCurrentOpState() {
        return currentOpState;
    }

    public void setCurrentOpState(String currentOpState) {
        this.currentOpState = currentOpState;
    }

    public String getCurrentOpTimeState() {
        return currentOpTimeState;
    }

    public void setCurrentOpTimeState(String currentOpTimeState) {
        this.currentOpTimeState = currentOpTimeState;
    }

    /**
     * Returns -1 when not reported. isPreheating and isPreheatDone need 0, and the timer checks
     * need a value above 0.
     */
    public long getTimerTimeRemaining() {
        return timerTimeRemaining;
    }

    public void setTimerTimeRemaining(long timerTimeRemaining) {
        this.timerTimeRemaining = timerTimeRemaining;
    }

    public String getCurrentMode() {
        return currentMode;
    }

    public void setCurrentMode(String currentMode) {
        this.currentMode = currentMode;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public String getRecipeStatus() {
        return recipeStatus;
    }

    public void setRecipeStatus(String recipeStatus) {
        this.recipeStatus = recipeStatus;
    }

    public String getCavityStatus() {
        return cavityStatus;
    }

    public void setCavityStatus(String cavityStatus) {
        this.cavityStatus = cavityStatus;
    }

    /**
     * merge only copies true into this flag, so once a merged snapshot reports true, later merges
     * leave it true.
     */
    public boolean isRecipeCookAllowed() {
        return recipeCookAllowed;
    }

    public void setRecipeCookAllowed(boolean recipeCookAllowed) {
        this.recipeCookAllowed = recipeCookAllowed;
    }

    public long getCycleTemperature() {
        return cycleTemperature;
    }

    public void setCycleTemperature(long cycleTemperature) {
        this.cycleTemperature = cycleTemperature;
    }

    public long getPreheatTemperature() {
        return preheatTemperature;
    }

    public void setPreheatTemperature(long preheatTemperature) {
        this.preheatTemperature = preheatTemperature;
    }

    public String getApplianceName() {
        return applianceName;
    }

    public void setApplianceName(String applianceName) {
        this.applianceName = applianceName;
    }

    /**
     * Like recipeCookAllowed, merge only copies true into this flag, so a false in a later
     * snapshot does not clear it.
     */
    public boolean isRecipeIsOnLastStep() {
        return recipeIsOnLastStep;
    }

    public void setRecipeIsOnLastStep(boolean recipeIsOnLastStep) {
        this.recipeIsOnLastStep = recipeIsOnLastStep;
    }

    public long getNumberOfRecipeSteps() {
        return numberOfRecipeSteps;
    }

    public void setNumberOfRecipeSteps(long numberOfRecipeSteps) {
        this.numberOfRecipeSteps = numberOfRecipeSteps;
    }

    public String getRecipeInvocationId() {
        return recipeInvocationId;
    }

    public void setRecipeInvocationId(String recipeInvocationId) {
        this.recipeInvocationId = recipeInvocationId;
    }

    public String getRecipeStepKind() {
        return recipeStepKind;
    }

    public void setRecipeStepKind(String recipeStepKind) {
        this.recipeStepKind = recipeStepKind;
    }

    /**
     * null until set. merge copies any non-null incoming thingId, including an empty string.
     */
    public String getThingId() {
        return thingId;
    }

    @Override
    public void setThingId(String thingId) {
        this.thingId = thingId;
    }

    /**
     * merge reads these accessors on the incoming snapshot and uses the setters on both this
     * object and prevState.
     */
    public long getCurrentOpSetOperationWhrTimestamp() {
        return currentOpSetOperationWhrTimestamp;
    }

    public void setCurrentOpSetOperationWhrTimestamp(long currentOpSetOperationWhrTimestamp) {
        this.currentOpSetOperationWhrTimestamp = currentOpSetOperationWhrTimestamp;
    }

    public long getRecipeStepWhrTimestamp() {
        return recipeStepWhrTimestamp;
    }

    public void setRecipeStepWhrTimestamp(long recipeStepWhrTimestamp) {
        this.recipeStepWhrTimestamp = recipeStepWhrTimestamp;
    }

    public long getCurrentTemperatureWhrTimestamp() {
        return currentTemperatureWhrTimestamp;
    }

    public void setCurrentTemperatureWhrTimestamp(long currentTemperatureWhrTimestamp) {
        this.currentTemperatureWhrTimestamp = currentTemperatureWhrTimestamp;
    }

    public long getCurrentOpStateWhrTimestamp() {
        return currentOpStateWhrTimestamp;
    }

    public void setCurrentOpStateWhrTimestamp(long currentOpStateWhrTimestamp) {
        this.currentOpStateWhrTimestamp = currentOpStateWhrTimestamp;
    }

    public long getCurrentOpTimeStateWhrTimestamp() {
        return currentOpTimeStateWhrTimestamp;
    }

    public void setCurrentOpTimeStateWhrTimestamp(long currentOpTimeStateWhrTimestamp) {
        this.currentOpTimeStateWhrTimestamp = currentOpTimeStateWhrTimestamp;
    }

    public long getTimerTimeRemainingWhrTimestamp() {
        return timerTimeRemainingWhrTimestamp;
    }

    public void setTimerTimeRemainingWhrTimestamp(long timerTimeRemainingWhrTimestamp) {
        this.timerTimeRemainingWhrTimestamp = timerTimeRemainingWhrTimestamp;
    }

    public long getCurrentModeWhrTimestamp() {
        return currentModeWhrTimestamp;
    }

    public void setCurrentModeWhrTimestamp(long currentModeWhrTimestamp) {
        this.currentModeWhrTimestamp = currentModeWhrTimestamp;
    }

    public long getRecipeIdWhrTimestamp() {
        return recipeIdWhrTimestamp;
    }

    public void setRecipeIdWhrTimestamp(long recipeIdWhrTimestamp) {
        this.recipeIdWhrTimestamp = recipeIdWhrTimestamp;
    }

    public long getRecipeStatusWhrTimestamp() {
        return recipeStatusWhrTimestamp;
    }

    public void setRecipeStatusWhrTimestamp(long recipeStatusWhrTimestamp) {
        this.recipeStatusWhrTimestamp = recipeStatusWhrTimestamp;
    }

    public long getCavityStatusWhrTimestamp() {
        return cavityStatusWhrTimestamp;
    }

    public void setCavityStatusWhrTimestamp(long cavityStatusWhrTimestamp) {
        this.cavityStatusWhrTimestamp = cavityStatusWhrTimestamp;
    }

    public long getRecipeCookAllowedWhrTimestamp() {
        return recipeCookAllowedWhrTimestamp;
    }

    public void setRecipeCookAllowedWhrTimestamp(long recipeCookAllowedWhrTimestamp) {
        this.recipeCookAllowedWhrTimestamp = recipeCookAllowedWhrTimestamp;
    }

    public long getCycleTemperatureWhrTimestamp() {
        return cycleTemperatureWhrTimestamp;
    }

    public void setCycleTemperatureWhrTimestamp(long cycleTemperatureWhrTimestamp) {
        this.cycleTemperatureWhrTimestamp = cycleTemperatureWhrTimestamp;
    }

    public long getPreheatTemperatureWhrTimestamp() {
        return preheatTemperatureWhrTimestamp;
    }

    public void setPreheatTemperatureWhrTimestamp(long preheatTemperatureWhrTimestamp) {
        this.preheatTemperatureWhrTimestamp = preheatTemperatureWhrTimestamp;
    }

    public long getApplianceNameWhrTimestamp() {
        return applianceNameWhrTimestamp;
    }

    public void setApplianceNameWhrTimestamp(long applianceNameWhrTimestamp) {
        this.applianceNameWhrTimestamp = applianceNameWhrTimestamp;
    }

    public long getRecipeIsOnLastStepWhrTimestamp() {
        return recipeIsOnLastStepWhrTimestamp;
    }

    public void setRecipeIsOnLastStepWhrTimestamp(long recipeIsOnLastStepWhrTimestamp) {
        this.recipeIsOnLastStepWhrTimestamp = recipeIsOnLastStepWhrTimestamp;
    }

    public long getNumberOfRecipeStepsWhrTimestamp() {
        return numberOfRecipeStepsWhrTimestamp;
    }

    public void setNumberOfRecipeStepsWhrTimestamp(long numberOfRecipeStepsWhrTimestamp) {
        this.numberOfRecipeStepsWhrTimestamp = numberOfRecipeStepsWhrTimestamp;
    }

    public long getRecipeInvocationIdWhrTimestamp() {
        return recipeInvocationIdWhrTimestamp;
    }

    public void setRecipeInvocationIdWhrTimestamp(long recipeInvocationIdWhrTimestamp) {
        this.recipeInvocationIdWhrTimestamp = recipeInvocationIdWhrTimestamp;
    }

    public long getRecipeStepKindWhrTimestamp() {
        return recipeStepKindWhrTimestamp;
    }

    public void setRecipeStepKindWhrTimestamp(long recipeStepKindWhrTimestamp) {
        this.recipeStepKindWhrTimestamp = recipeStepKindWhrTimestamp;
    }

    /**
     * setMetadata writes these fields directly, and merge copies them through the setters.
     */
    public long getCurrentOpSetOperationTimestamp() {
        return currentOpSetOperationTimestamp;
    }

    public void setCurrentOpSetOperationTimestamp(long currentOpSetOperationTimestamp) {
        this.currentOpSetOperationTimestamp = currentOpSetOperationTimestamp;
    }

    public long getRecipeStepTimestamp() {
        return recipeStepTimestamp;
    }

    public void setRecipeStepTimestamp(long recipeStepTimestamp) {
        this.recipeStepTimestamp = recipeStepTimestamp;
    }

    public long getCurrentTemperatureTimestamp() {
        return currentTemperatureTimestamp;
    }

    public void setCurrentTemperatureTimestamp(long currentTemperatureTimestamp) {
        this.currentTemperatureTimestamp = currentTemperatureTimestamp;
    }

    public long getCurrentOpStateTimestamp() {
        return currentOpStateTimestamp;
    }

    public void setCurrentOpStateTimestamp(long currentOpStateTimestamp) {
        this.currentOpStateTimestamp = currentOpStateTimestamp;
    }

    public long getCurrentOpTimeStateTimestamp() {
        return currentOpTimeStateTimestamp;
    }

    public void setCurrentOpTimeStateTimestamp(long currentOpTimeStateTimestamp) {
        this.currentOpTimeStateTimestamp = currentOpTimeStateTimestamp;
    }

    public long getTimerTimeRemainingTimestamp() {
        return timerTimeRemainingTimestamp;
    }

    public void setTimerTimeRemainingTimestamp(long timerTimeRemainingTimestamp) {
        this.timerTimeRemainingTimestamp = timerTimeRemainingTimestamp;
    }

    public long getCurrentModeTimestamp() {
        return currentModeTimestamp;
    }

    public void setCurrentModeTimestamp(long currentModeTimestamp) {
        this.currentModeTimestamp = currentModeTimestamp;
    }

    public long getRecipeIdTimestamp() {
        return recipeIdTimestamp;
    }

    public void setRecipeIdTimestamp(long recipeIdTimestamp) {
        this.recipeIdTimestamp = recipeIdTimestamp;
    }

    public long getRecipeStatusTimestamp() {
        return recipeStatusTimestamp;
    }

    public void setRecipeStatusTimestamp(long recipeStatusTimestamp) {
        this.recipeStatusTimestamp = recipeStatusTimestamp;
    }

    public long getCavityStatusTimestamp() {
        return cavityStatusTimestamp;
    }

    public void setCavityStatusTimestamp(long cavityStatusTimestamp) {
        this.cavityStatusTimestamp = cavityStatusTimestamp;
    }

    public long getRecipeCookAllowedTimestamp() {
        return recipeCookAllowedTimestamp;
    }

    public void setRecipeCookAllowedTimestamp(long recipeCookAllowedTimestamp) {
        this.recipeCookAllowedTimestamp = recipeCookAllowedTimestamp;
    }

    public long getCycleTemperatureTimestamp() {
        return cycleTemperatureTimestamp;
    }

    public void setCycleTemperatureTimestamp(long cycleTemperatureTimestamp) {
        this.cycleTemperatureTimestamp = cycleTemperatureTimestamp;
    }

    public long getPreheatTemperatureTimestamp() {
        return preheatTemperatureTimestamp;
    }

    public void setPreheatTemperatureTimestamp(long preheatTemperatureTimestamp) {
        this.preheatTemperatureTimestamp = preheatTemperatureTimestamp;
    }

    public long getApplianceNameTimestamp() {
        return applianceNameTimestamp;
    }

    public void setApplianceNameTimestamp(long applianceNameTimestamp) {
        this.applianceNameTimestamp = applianceNameTimestamp;
    }

    public long getRecipeIsOnLastStepTimestamp() {
        return recipeIsOnLastStepTimestamp;
    }

    public void setRecipeIsOnLastStepTimestamp(long recipeIsOnLastStepTimestamp) {
        this.recipeIsOnLastStepTimestamp = recipeIsOnLastStepTimestamp;
    }

    public long getNumberOfRecipeStepsTimestamp() {
        return numberOfRecipeStepsTimestamp;
    }

    public void setNumberOfRecipeStepsTimestamp(long numberOfRecipeStepsTimestamp) {
        this.numberOfRecipeStepsTimestamp = numberOfRecipeStepsTimestamp;
    }

    public long getRecipeInvocationIdTimestamp() {
        return recipeInvocationIdTimestamp;
    }

    public void setRecipeInvocationIdTimestamp(long recipeInvocationIdTimestamp) {
        this.recipeInvocationIdTimestamp = recipeInvocationIdTimestamp;
    }

    public long getRecipeStepKindTimestamp() {
        return recipeStepKindTimestamp;
    }

    public void setRecipeStepKindTimestamp(long recipeStepKindTimestamp) {
        this.recipeStepKindTimestamp = recipeStepKindTimestamp;
    }

    /**
     * merge compares this value with the incoming snapshot's version; an incoming value of -1 is
     * not copied.
     */
    public long getVersion() {
        return version;
    }

    @Override
    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * 0 when unset, which merge treats as not reported.
     */
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Set the values for the timestamp fields for each existing attribute on the oven, read from the
     * "timestamp" entry of that attribute's metadata map.
     */
    @Override
    public void setMetadata(Unit unit, LinkedTreeMap<String, Object> metadata) {
        // Walks the unit's attribute list rather than the map, so metadata entries for names the
        // unit does not list are ignored, and an attribute with no metadata entry keeps its
        // current timestamp.
        for (Attribute attribute : unit.getAttributes()) {
            if (!metadata.containsKey(attribute.getName())) {
                continue;
            }
            // Each entry must itself be a nested map; another value type makes this cast throw
            // ClassCastException.
            LinkedTreeMap<String, Object> attributeMetadata = (LinkedTreeMap<String, Object>) metadata.get(attribute.getName());
            // Gson parses untyped JSON numbers as Double, so the value is read through Number and
            // truncated by longValue; for example, 1.6E12 becomes 1600000000000. If the nested map
            // has no "timestamp" key, get returns null and longValue throws NullPointerException.
            long timeStamp = ((Number) attributeMetadata.get(TIMESTAMP_KEY)).longValue();
            // Names with no matching case fall through without effect, and only the plain
            // timestamp fields are written here, never the Whr ones.
            switch (attribute.getName()) {
                case CURRENT_OP_SET_OPERATION:
                    currentOpSetOperationTimestamp = timeStamp;
                    break;
                case RECIPE_STEP:
                    recipeStepTimestamp = timeStamp;
                    break;
                case CURRENT_TEMPERATURE:
                    currentTemperatureTimestamp = timeStamp;
                    break;
                case CURRENT_OP_STATE:
                    currentOpStateTimestamp = timeStamp;
                    break;
                case CURRENT_OP_TIME_STATE:
                    currentOpTimeStateTimestamp = timeStamp;
                    break;
                case TIMER_TIME_REMAINING:
                    timerTimeRemainingTimestamp = timeStamp;
                    break;
                case CURRENT_MODE:
                    currentModeTimestamp = timeStamp;
                    break;
                case RECIPE_ID:
                    recipeIdTimestamp = timeStamp;
                    break;
                case RECIPE_STATUS:
                    recipeStatusTimestamp = timeStamp;
                    break;
                case CAVITY_STATUS:
                    cavityStatusTimestamp = timeStamp;
                    break;
                case RECIPE_COOK_ALLOWED:
                    recipeCookAllowedTimestamp = timeStamp;
                    break;
                case CYCLE_TEMPERATURE:
                    cycleTemperatureTimestamp = timeStamp;
                    break;
                case PREHEAT_TEMPERATURE:
                    preheatTemperatureTimestamp = timeStamp;
                    break;
                case APPLIANCE_NAME:
                    applianceNameTimestamp = timeStamp;
                    break;
                case RECIPE_IS_ON_LAST_STEP:
                    recipeIsOnLastStepTimestamp = timeStamp;
                    break;
                case NUMBER_OF_RECIPE_STEPS:
                    numberOfRecipeStepsTimestamp = timeStamp;
                    break;
                case RECIPE_INVOCATION_ID:
                    recipeInvocationIdTimestamp = timeStamp;
                    break;
                case RECIPE_STEP_KIND:
                    recipeStepKindTimestamp = timeStamp;
                    break;
            }
        }
    }

    /**
     * Folds snapshot unit into this object and returns this. It proceeds only when unit is
     * non-null and its version is at least this one's. For example, with this at version 5, a unit
     * at version 4 is logged and skipped, while a unit at 5 or 6 is merged. Every field the unit
     * reports is first saved into prevState and then replaced. Equal versions are accepted, so
     * merging the same snapshot twice runs again, and on the second pass prevState receives values
     * already equal to the current ones.
     */
    @Override
    public ConvectionOvenUnitState merge(ConvectionOvenUnitState unit) {
        if (unit != null && getVersion() <= unit.getVersion()) {
            // Created once and reused; each merge overwrites only the prevState fields for the
            // values it replaces.
            if (prevState == null) {
                prevState = new ConvectionOvenUnitState();
            }
            // A snapshot without an id, or with the same id, leaves both this id and prevState's
            // id unchanged.
            if (unit.getId() != null && !unit.getId().equals(getId())) {
                prevState.setId(getId());
                this.setId(unit.getId());
            }
            // Because DEFAULT_STRING_VALUE is null, this reference test is a null check. An empty
            // string counts as reported and overwrites, and the same holds for every string field
            // below.
            if (unit.getThingId() != DEFAULT_STRING_VALUE) {
                prevState.setThingId(getThingId());
                setThingId(unit.getThingId());
            }
            if (unit.getCurrentOpSetOperation() != DEFAULT_STRING_VALUE) {
                prevState.setCurrentOpSetOperation(getCurrentOpSetOperation());
                setCurrentOpSetOperation(unit.getCurrentOpSetOperation());
            }
            // A step is taken only if reported and strictly greater. With current 2 and incoming
            // 3, prevState gets 2 and current becomes 3; an incoming 3 or 1 changes nothing and
            // leaves prevState as it was. When current is -1, the new step is taken but
            // prevState's step is not touched, so isNewRecipeStep stays false for the first step
            // reported.
            if (unit.getRecipeStep() != DEFAULT_LONG_VALUE && unit.getRecipeStep() > getRecipeStep()) {
                if (getRecipeStep() != DEFAULT_LONG_VALUE) {
                    prevState.setRecipeStep(getRecipeStep());
                }
                setRecipeStep(unit.getRecipeStep());
            }
            // Numeric values are replaced whenever the incoming value is not -1; a reading of 0 is
            // real and is copied.
            if (unit.getCurrentTemperature() != DEFAULT_LONG_VALUE) {
                prevState.setCurrentTemperature(getCurrentTemperature());
                setCurrentTemperature(unit.getCurrentTemperature());
            }
            if (unit.getCurrentOpState() != DEFAULT_STRING_VALUE) {
                prevState.setCurrentOpState(getCurrentOpState());
                setCurrentOpState(unit.getCurrentOpState());
            }
            if (unit.getCurrentOpTimeState() != DEFAULT_STRING_VALUE) {
                prevState.setCurrentOpTimeState(getCurrentOpTimeState());
                setCurrentOpTimeState(unit.getCurrentOpTimeState());
            }
            if (unit.getTimerTimeRemaining() != DEFAULT_LONG_VALUE) {
                prevState.setTimerTimeRemaining(getTimerTimeRemaining());
                setTimerTimeRemaining(unit.getTimerTimeRemaining());
            }
            if (unit.getCurrentMode() != DEFAULT_STRING_VALUE) {
                prevState.setCurrentMode(getCurrentMode());
                setCurrentMode(unit.getCurrentMode());
            }
            if (unit.getRecipeId() != DEFAULT_STRING_VALUE) {
                prevState.setRecipeId(getRecipeId());
                setRecipeId(unit.getRecipeId());
            }
            if (unit.getRecipeStatus() != DEFAULT_STRING_VALUE) {
                prevState.setRecipeStatus(getRecipeStatus());
                setRecipeStatus(unit.getRecipeStatus());
            }
            if (unit.getCavityStatus() != DEFAULT_STRING_VALUE) {
                prevState.setCavityStatus(getCavityStatus());
                setCavityStatus(unit.getCavityStatus());
            }
            // A reported false looks the same as the default, so only true is copied. A later
            // snapshot reporting false leaves this flag true.
            if (unit.isRecipeCookAllowed()) {
                prevState.setRecipeCookAllowed(isRecipeCookAllowed());
                setRecipeCookAllowed(unit.isRecipeCookAllowed());
            }
            if (unit.getCycleTemperature() != DEFAULT_LONG_VALUE) {
                prevState.setCycleTemperature(getCycleTemperature());
                setCycleTemperature(unit.getCycleTemperature());
            }
            if (unit.getPreheatTemperature() != DEFAULT_LONG_VALUE) {
                prevState.setPreheatTemperature(getPreheatTemperature());
                setPreheatTemperature(unit.getPreheatTemperature());
            }
            if (unit.getApplianceName() != DEFAULT_STRING_VALUE) {
                prevState.setApplianceName(getApplianceName());
                setApplianceName(unit.getApplianceName());
            }
            // Same rule as recipeCookAllowed: once true, the last-step flag stays true through
            // later merges, and isExtendCancel and isExtendComplete read it.
            if (unit.isRecipeIsOnLastStep()) {
                prevState.setRecipeIsOnLastStep(isRecipeIsOnLastStep());
                setRecipeIsOnLastStep(unit.isRecipeIsOnLastStep());
            }
            if (unit.getNumberOfRecipeSteps() != DEFAULT_LONG_VALUE) {
                prevState.setNumberOfRecipeSteps(getNumberOfRecipeSteps());
                setNumberOfRecipeSteps(unit.getNumberOfRecipeSteps());
            }
            if (unit.getRecipeInvocationId() != DEFAULT_STRING_VALUE) {
                prevState.setRecipeInvocationId(getRecipeInvocationId());
                setRecipeInvocationId(unit.getRecipeInvocationId());
            }
            if (unit.getRecipeStepKind() != DEFAULT_STRING_VALUE) {
                prevState.setRecipeStepKind(getRecipeStepKind());
                setRecipeStepKind(unit.getRecipeStepKind());
            }
            // Whr timestamps are copied when the incoming value is non-zero, with the displaced
            // value kept in prevState like the attribute values.
            if (unit.getCurrentOpSetOperationWhrTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setCurrentOpSetOperationWhrTimestamp(getCurrentOpSetOperationWhrTimestamp());
                setCurrentOpSetOperationWhrTimestamp(unit.getCurrentOpSetOperationWhrTimestamp());
            }
            if (unit.getRecipeStepWhrTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setRecipeStepWhrTimestamp(getRecipeStepWhrTimestamp());
                setRecipeStepWhrTimestamp(unit.getRecipeStepWhrTimestamp());
            }
            if (unit.getCurrentTemperatureWhrTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setCurrentTemperatureWhrTimestamp(getCurrentTemperatureWhrTimestamp());
                setCurrentTemperatureWhrTimestamp(unit.getCurrentTemperatureWhrTimestamp());
            }
            if (unit.getCurrentOpStateWhrTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setCurrentOpStateWhrTimestamp(getCurrentOpStateWhrTimestamp());
                setCurrentOpStateWhrTimestamp(unit.getCurrentOpStateWhrTimestamp());
            }
            if (unit.getCurrentOpTimeStateWhrTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setCurrentOpTimeStateWhrTimestamp(getCurrentOpTimeStateWhrTimestamp());
                setCurrentOpTimeStateWhrTimestamp(unit.getCurrentOpTimeStateWhrTimestamp());
            }
            if (unit.getTimerTimeRemainingWhrTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setTimerTimeRemainingWhrTimestamp(getTimerTimeRemainingWhrTimestamp());
                setTimerTimeRemainingWhrTimestamp(unit.getTimerTimeRemainingWhrTimestamp());
            }
            if (unit.getCurrentModeWhrTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setCurrentModeWhrTimestamp(getCurrentModeWhrTimestamp());
                setCurrentModeWhrTimestamp(unit.getCurrentModeWhrTimestamp());
            }
            if (unit.getRecipeIdWhrTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setRecipeIdWhrTimestamp(getRecipeIdWhrTimestamp());
                setRecipeIdWhrTimestamp(unit.getRecipeIdWhrTimestamp());
            }
            if (unit.getRecipeStatusWhrTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setRecipeStatusWhrTimestamp(getRecipeStatusWhrTimestamp());
                setRecipeStatusWhrTimestamp(unit.getRecipeStatusWhrTimestamp());
            }
            if (unit.getCavityStatusWhrTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setCavityStatusWhrTimestamp(getCavityStatusWhrTimestamp());
                setCavityStatusWhrTimestamp(unit.getCavityStatusWhrTimestamp());
            }
            if (unit.getRecipeCookAllowedWhrTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setRecipeCookAllowedWhrTimestamp(getRecipeCookAllowedWhrTimestamp());
                setRecipeCookAllowedWhrTimestamp(unit.getRecipeCookAllowedWhrTimestamp());
            }
            if (unit.getCycleTemperatureWhrTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setCycleTemperatureWhrTimestamp(getCycleTemperatureWhrTimestamp());
                setCycleTemperatureWhrTimestamp(unit.getCycleTemperatureWhrTimestamp());
            }
            if (unit.getPreheatTemperatureWhrTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setPreheatTemperatureWhrTimestamp(getPreheatTemperatureWhrTimestamp());
                setPreheatTemperatureWhrTimestamp(unit.getPreheatTemperatureWhrTimestamp());
            }
            if (unit.getApplianceNameWhrTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setApplianceNameWhrTimestamp(getApplianceNameWhrTimestamp());
                setApplianceNameWhrTimestamp(unit.getApplianceNameWhrTimestamp());
            }
            if (unit.getRecipeIsOnLastStepWhrTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setRecipeIsOnLastStepWhrTimestamp(getRecipeIsOnLastStepWhrTimestamp());
                setRecipeIsOnLastStepWhrTimestamp(unit.getRecipeIsOnLastStepWhrTimestamp());
            }
            if (unit.getNumberOfRecipeStepsWhrTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setNumberOfRecipeStepsWhrTimestamp(getNumberOfRecipeStepsWhrTimestamp());
                setNumberOfRecipeStepsWhrTimestamp(unit.getNumberOfRecipeStepsWhrTimestamp());
            }
            if (unit.getRecipeInvocationIdWhrTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setRecipeInvocationIdWhrTimestamp(getRecipeInvocationIdWhrTimestamp());
                setRecipeInvocationIdWhrTimestamp(unit.getRecipeInvocationIdWhrTimestamp());
            }
            if (unit.getRecipeStepKindWhrTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setRecipeStepKindWhrTimestamp(getRecipeStepKindWhrTimestamp());
                setRecipeStepKindWhrTimestamp(unit.getRecipeStepKindWhrTimestamp());
            }
            // Plain timestamps follow the same non-zero rule. A snapshot whose metadata had no
            // timestamp for an attribute leaves this object's timestamp for it unchanged.
            if (unit.getCurrentOpSetOperationTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setCurrentOpSetOperationTimestamp(getCurrentOpSetOperationTimestamp());
                setCurrentOpSetOperationTimestamp(unit.getCurrentOpSetOperationTimestamp());
            }
            if (unit.getRecipeStepTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setRecipeStepTimestamp(getRecipeStepTimestamp());
                setRecipeStepTimestamp(unit.getRecipeStepTimestamp());
            }
            if (unit.getCurrentTemperatureTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setCurrentTemperatureTimestamp(getCurrentTemperatureTimestamp());
                setCurrentTemperatureTimestamp(unit.getCurrentTemperatureTimestamp());
            }
            if (unit.getCurrentOpStateTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setCurrentOpStateTimestamp(getCurrentOpStateTimestamp());
                setCurrentOpStateTimestamp(unit.getCurrentOpStateTimestamp());
            }
            if (unit.getCurrentOpTimeStateTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setCurrentOpTimeStateTimestamp(getCurrentOpTimeStateTimestamp());
                setCurrentOpTimeStateTimestamp(unit.getCurrentOpTimeStateTimestamp());
            }
            if (unit.getTimerTimeRemainingTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setTimerTimeRemainingTimestamp(getTimerTimeRemainingTimestamp());
                setTimerTimeRemainingTimestamp(unit.getTimerTimeRemainingTimestamp());
            }
            if (unit.getCurrentModeTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setCurrentModeTimestamp(getCurrentModeTimestamp());
                setCurrentModeTimestamp(unit.getCurrentModeTimestamp());
            }
            if (unit.getRecipeIdTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setRecipeIdTimestamp(getRecipeIdTimestamp());
                setRecipeIdTimestamp(unit.getRecipeIdTimestamp());
            }
            if (unit.getRecipeStatusTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setRecipeStatusTimestamp(getRecipeStatusTimestamp());
                setRecipeStatusTimestamp(unit.getRecipeStatusTimestamp());
            }
            if (unit.getCavityStatusTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setCavityStatusTimestamp(getCavityStatusTimestamp());
                setCavityStatusTimestamp(unit.getCavityStatusTimestamp());
            }
            if (unit.getRecipeCookAllowedTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setRecipeCookAllowedTimestamp(getRecipeCookAllowedTimestamp());
                setRecipeCookAllowedTimestamp(unit.getRecipeCookAllowedTimestamp());
            }
            if (unit.getCycleTemperatureTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setCycleTemperatureTimestamp(getCycleTemperatureTimestamp());
                setCycleTemperatureTimestamp(unit.getCycleTemperatureTimestamp());
            }
            if (unit.getPreheatTemperatureTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setPreheatTemperatureTimestamp(getPreheatTemperatureTimestamp());
                setPreheatTemperatureTimestamp(unit.getPreheatTemperatureTimestamp());
            }
            // These four start at -1, so both markers are excluded. Otherwise a snapshot with no
            // metadata for them would replace a real timestamp with -1.
            if (unit.getApplianceNameTimestamp() != DEFAULT_STAMP_VALUE && unit.getApplianceNameTimestamp() != DEFAULT_LONG_VALUE) {
                prevState.setApplianceNameTimestamp(getApplianceNameTimestamp());
                setApplianceNameTimestamp(unit.getApplianceNameTimestamp());
            }
            if (unit.getRecipeIsOnLastStepTimestamp() != DEFAULT_STAMP_VALUE && unit.getRecipeIsOnLastStepTimestamp() != DEFAULT_LONG_VALUE) {
                prevState.setRecipeIsOnLastStepTimestamp(getRecipeIsOnLastStepTimestamp());
                setRecipeIsOnLastStepTimestamp(unit.getRecipeIsOnLastStepTimestamp());
            }
            if (unit.getNumberOfRecipeStepsTimestamp() != DEFAULT_STAMP_VALUE && unit.getNumberOfRecipeStepsTimestamp() != DEFAULT_LONG_VALUE) {
                prevState.setNumberOfRecipeStepsTimestamp(getNumberOfRecipeStepsTimestamp());
                setNumberOfRecipeStepsTimestamp(unit.getNumberOfRecipeStepsTimestamp());
            }
            if (unit.getRecipeInvocationIdTimestamp() != DEFAULT_STAMP_VALUE && unit.getRecipeInvocationIdTimestamp() != DEFAULT_LONG_VALUE) {
                prevState.setRecipeInvocationIdTimestamp(getRecipeInvocationIdTimestamp());
                setRecipeInvocationIdTimestamp(unit.getRecipeInvocationIdTimestamp());
            }
            // recipeStepKindTimestamp starts at 0, so only that marker is excluded.
            if (unit.getRecipeStepKindTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setRecipeStepKindTimestamp(getRecipeStepKindTimestamp());
                setRecipeStepKindTimestamp(unit.getRecipeStepKindTimestamp());
            }
            // Version is copied unless it is -1. An incoming -1 passes the version test only while
            // this version is also -1, and the version then stays -1.
            if (unit.getVersion() != DEFAULT_LONG_VALUE) {
                prevState.setVersion(getVersion());
                setVersion(unit.getVersion());
            }
            // Snapshot timestamp, copied only when non-zero.
            if (unit.getTimestamp() != DEFAULT_STAMP_VALUE) {
                prevState.setTimestamp(getTimestamp());
                setTimestamp(unit.getTimestamp());
            }
        } else {
            // A null or lower-version snapshot changes nothing here, prevState included.
            YLog.error(TAG, "Skipping out-of-band state");
        }
        // Returns this on both paths; the argument's values are copied and the argument itself is
        // not kept.
        return this;
    }

    @Override
    public ConvectionOvenUnitState getPrevState() {
        return prevState;
    }

    /**
     * Replaces or clears the history. With null, every check that needs prevState returns false,
     * and the next accepted merge builds a fresh prevState.
     */
    @Override
    public void setPrevState(ConvectionOvenUnitState prevState) {
        this.prevState = prevState;
    }

    /**
     * True only when prevState exists and every value field matches it; id, version and all
     * timestamps are left out of the comparison. Because merge writes prevState only for the
     * fields it replaces, a field missing from the last snapshot is compared against whatever an
     * earlier merge left there. For example, if the temperature went from 150 to 180 two merges
     * ago and was not reported since, prevState still holds 150 and this returns false.
     */
    public boolean isUnchangedState() {
        if (getPrevState() == null) {
            return false;
        }
        // Numbers and booleans use ==, strings use Objects.equals, which treats two nulls as
        // equal.
        return recipeStep == getPrevState().recipeStep

                && currentTemperature == getPrevState().currentTemperature

                && timerTimeRemaining == getPrevState().timerTimeRemaining

                && recipeCookAllowed == getPrevState().recipeCookAllowed

                && cycleTemperature == getPrevState().cycleTemperature

                && preheatTemperature == getPrevState().preheatTemperature

                && recipeIsOnLastStep == getPrevState().recipeIsOnLastStep

                && numberOfRecipeSteps == getPrevState().numberOfRecipeSteps

                && Objects.equals(thingId, getPrevState().thingId)

                && Objects.equals(currentOpSetOperation, getPrevState().currentOpSetOperation)

                && Objects.equals(currentOpState, getPrevState().currentOpState)

                && Objects.equals(currentOpTimeState, getPrevState().currentOpTimeState)

                && Objects.equals(currentMode, getPrevState().currentMode)

                && Objects.equals(recipeId, getPrevState().recipeId)

                && Objects.equals(recipeStatus, getPrevState().recipeStatus)

                && Objects.equals(cavityStatus, getPrevState().cavityStatus)

                && Objects.equals(applianceName, getPrevState().applianceName)

                && Objects.equals(recipeInvocationId, getPrevState().recipeInvocationId)

                && Objects.equals(recipeStepKind, getPrevState().recipeStepKind);

    }

    /**
     * The constant is the receiver, so a null step kind gives false rather than throwing.
     */
    public boolean isCookingStep() {
        return COOKING_STEP_KIND.equals(getRecipeStepKind());
    }

    /**
     * Whether the previous state was preheating or done preheating.
     *
     * @return true if the device was in any form of preheat mode during the last state update, false otherwise.
     */
    private boolean wasPreheating() {
        if (prevState == null) {
            return false;
        }
        return prevState.isPreheating() || prevState.isPreheatDone();
    }

    /**
     * Valid recipeStep step changes need to be increasing regardless of where it shows in the message
     */
    public boolean isNewRecipeStep() {
        // With no earlier snapshot, no step can be new.
        if (prevState == null) {
            return false;
        }
        // Both steps must be above 0, which also rules out -1, and must strictly increase: prev 2
        // with current 3 gives true, prev -1 with current 1 gives false, and prev 3 with current 3
        // gives false. After merge takes a new step, this stays true on later merges that report
        // no step, because prevState keeps the older step.
        return prevState.getRecipeStep() > 0 && getRecipeStep() > 0
                && prevState.getRecipeStep() < getRecipeStep();
    }

    /**
     * Accept any time remaining events as long as we have a current recipe
     */
    public boolean isValidConnectedTimerEvent() {
        // Needs prevState, a timer timestamp on both snapshots, a reported timer value on both (0
        // passes; only -1 fails), and a recipe invocation id. TextUtils.isEmpty treats both null
        // and "" as empty.
        return prevState != null
                && prevState.getTimerTimeRemainingTimestamp() != 0
                && getTimerTimeRemainingTimestamp() != 0
                && prevState.getTimerTimeRemaining() != DEFAULT_LONG_VALUE
                && getTimerTimeRemaining() != DEFAULT_LONG_VALUE
                && !TextUtils.isEmpty(getRecipeInvocationId());
    }

    /**
     * Needs prevState and a timer timestamp on both snapshots. After that, either the timer
     * restarted from 0 (prev 0, now 600 gives true), or it did not go up and is reported (prev
     * 300, now 240 gives true; prev 0, now 0 also gives true). prev 240 with now 300 gives false,
     * and any current value of -1 gives false.
     */
    public boolean isNewTimeRemaining() {
        return prevState != null
                && prevState.getTimerTimeRemainingTimestamp() != 0
                && getTimerTimeRemainingTimestamp() != 0
                && ((prevState.getTimerTimeRemaining() == 0 && getTimerTimeRemaining() > 0)
                || (prevState.getTimerTimeRemaining() >= getTimerTimeRemaining() && getTimerTimeRemaining() != DEFAULT_LONG_VALUE));
    }

    /**
     * Matches the preheating status ignoring case, with no new step, the timer at exactly 0, and a
     * preheat temperature below the cycle temperature. For example, 150 against 180 gives true.
     * With both temperatures still -1 the last test fails, so an unreported pair never counts as
     * preheating.
     */
    public boolean isPreheating() {
        return PREHEATING_CAVITY_STATUS.equalsIgnoreCase(getCavityStatus())
                && !isNewRecipeStep()
                && getTimerTimeRemaining() == 0
                && getPreheatTemperature() < getCycleTemperature();
    }

    /**
     * && binds tighter than ||, so the last alternative is a positive preheat temperature equal to
     * the cycle temperature, such as 180 and 180. A null cavity status passes the first test.
     * prevState.isPreheating runs on prevState, and a prevState built by merge has no prevState of
     * its own, so isNewRecipeStep is false inside that call.
     */
    public boolean isPreheatDone() {
        return !PREHEATING_CAVITY_STATUS.equalsIgnoreCase(getCavityStatus())
                && getTimerTimeRemaining() == 0
                && (isNewRecipeStep()
                || (prevState != null && prevState.isPreheating())
                || getPreheatTemperature() > 0 && getPreheatTemperature() == getCycleTemperature());
    }

    /**
     * True if any one signal suggests activity. Only a snapshot with cooking allowed, step at or
     * below 0, status exactly "idle" and no invocation id returns false; a fresh instance returns
     * true because recipeCookAllowed starts false.
     */
    public boolean isRecipeRunning() {
        return !isRecipeCookAllowed()
                || getRecipeStep() > 0
                || !IDLE_RECIPE_STATUS.equals(getRecipeStatus())
                || !TextUtils.isEmpty(getRecipeInvocationId());
    }

    /**
     * Requires a busy cavity in bake mode with a timer above 0 that isNewTimeRemaining accepts,
     * and no step change. A step change in the same merge makes this false, which is the case
     * isTimerDone looks for.
     */
    public boolean isTimerRunning() {
        return BUSY_CAVITY_STATUS.equals(getCavityStatus())
                && isNewTimeRemaining()
                && !isNewRecipeStep()
                && COMMON_MODE_BAKE.equals(getCurrentMode())
                && getTimerTimeRemaining() > 0;
    }

    /**
     * Recognises the merge in which a timed bake handed over to the next step. For example,
     * prevState is busy, in bake mode with 30 left; now the cavity is still busy, the mode is
     * idle, the step went from 2 to 3, and the time did not count down or restart.
     */
    public boolean isTimerDone() {
        // The previous state must have had its timer running: busy, baking, time left.
        // prevState.isTimerRunning() cannot tell, as it calls isNewTimeRemaining on prevState,
        // which needs prevState's own prevState, and the one merge creates has none.
        if (BUSY_CAVITY_STATUS.equals(getCavityStatus())
                && !isNewTimeRemaining()
                && prevState != null
                && BUSY_CAVITY_STATUS.equals(prevState.getCavityStatus())
                && COMMON_MODE_BAKE.equals(prevState.getCurrentMode()) && prevState.getTimerTimeRemaining() > 0
                && isNewRecipeStep()
                && COMMON_MODE_IDLE.equals(getCurrentMode())
                ) {
            return true;
        }
        return false;
    }

    /**
     * The cavity still reports busy, but the mode is idle, no new time or step arrived and no recipe
     * invocation is active.
     */
    public boolean isRecipeComplete() {
        // With no prevState, isNewTimeRemaining and isNewRecipeStep are both false, so only the
        // current cavity status, mode and invocation id decide.
        return BUSY_CAVITY_STATUS.equals(getCavityStatus())
                && !isNewTimeRemaining()
                && !isNewRecipeStep()
                && COMMON_MODE_IDLE.equals(getCurrentMode())
                && TextUtils.isEmpty(getRecipeInvocationId());
    }

    /**
     * Cavity, op state, recipe status and mode are all idle, cooking is allowed and no recipe invocation is active.
     */
    public boolean isRecipeCanceled() {
        // Stricter than isIdle: on top of the three idle fields it also needs the idle recipe
        // status, cooking allowed and no invocation id. Any null among the compared fields gives
        // false.
        return IDLE_CAVITY_STATUS.equals(getCavityStatus())
                && OP_STATE_IDLE.equals(getCurrentOpState())
                && IDLE_RECIPE_STATUS.equals(getRecipeStatus())
                && COMMON_MODE_IDLE.equals(getCurrentMode())
                && isRecipeCookAllowed()
                && TextUtils.isEmpty(getRecipeInvocationId());
    }

    /**
     * Oven is idle
     */
    public boolean isIdle() {
        // Only cavity status, operation state and mode are checked; recipe fields, timers and
        // prevState play no part, and a null in any checked field gives false.
        return IDLE_CAVITY_STATUS.equals(getCavityStatus())
                && OP_STATE_IDLE.equals(getCurrentOpState())
                && COMMON_MODE_IDLE.equals(getCurrentMode());
    }

    /**
     * Same checks as {@link #isTimerRunning()}.
     */
    public boolean isExtendedTimerRunning() {
        // The conditions are written out here rather than delegated, so an edit to isTimerRunning
        // does not carry over to this method.
        return BUSY_CAVITY_STATUS.equals(getCavityStatus())
                && isNewTimeRemaining()
                && !isNewRecipeStep()
                && COMMON_MODE_BAKE.equals(getCurrentMode())
                && getTimerTimeRemaining() > 0;
    }

    /**
     * Cavity, op state and mode are idle, recipe status is idle but it has been allowed to cook, invocationId is empty,
     * and we've been on the last step.
     */
    public boolean isExtendCancel() {
        // Differs from isRecipeCanceled only by also needing the last-step flag, so whenever this
        // returns true isRecipeCanceled does too. Since merge never clears that flag, it stays
        // true once a merged snapshot has reported it.
        return IDLE_CAVITY_STATUS.equals(getCavityStatus())
                && OP_STATE_IDLE.equals(getCurrentOpState())
                && IDLE_RECIPE_STATUS.equals(getRecipeStatus())
                && COMMON_MODE_IDLE.equals(getCurrentMode())
                && isRecipeCookAllowed()
                && isRecipeIsOnLastStep()
                && TextUtils.isEmpty(getRecipeInvocationId());
    }

    /**
     * Cavity, op state and mode are idle, recipe status is idle but it has been allowed to cook, invocationId is empty,
     * and we've been on the last step.
     */
    public boolean isExtendComplete() {
        // Every compared field must be reported; a null cavity status, operation state, recipe
        // status or mode makes it false, and so does a recipeCookAllowed or last-step flag still
        // at its false default.
        return IDLE_CAVITY_STATUS.equals(getCavityStatus())
                && OP_STATE_IDLE.equals(getCurrentOpState())
                && IDLE_RECIPE_STATUS.equals(getRecipeStatus())
                && COMMON_MODE_IDLE.equals(getCurrentMode())
                && isRecipeCookAllowed()
                && isRecipeIsOnLastStep()
                && TextUtils.isEmpty(getRecipeInvocationId());
    }

    /**
     * No file descriptors are written to the parcel, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; it hands each
     * Parcel to the protected constructor, which reads fields in writeToParcel order.
     */
    public static final Creator<ConvectionOvenUnitState> CREATOR = new Creator<ConvectionOvenUnitState>() {
        @Override
        public ConvectionOvenUnitState createFromParcel(Parcel in) {
            return new ConvectionOvenUnitState(in);
        }

        @Override
        public ConvectionOvenUnitState[] newArray(int size) {
            return new ConvectionOvenUnitState[size];
        }
    };
}
