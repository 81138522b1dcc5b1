/*
 * Keeps the last known state of one oven unit and classifies changes between successive reports.
 * Gson fills the value fields and their "_t" companions from JSON, setMetadata fills a separate
 * set of plain timestamps from a tags map, and merge folds each incoming state into this
 * long-lived object. Before overwriting a field, merge saves its old value in prevState. The is…
 * predicates compare current values with prevState to decide events such as preheating, timer
 * running or done, recipe complete and cancel. Plain timestamps reach the merged object only if
 * setMetadata ran on the incoming state before merge.
 */
package com.ixlevex.android.storage.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;
import com.ixlevex.android.data.feature.makemode.model.Unit;
import com.ixlevex.android.data.feature.recipe.remote.model.Attribute;
import com.ixlevex.android.util.YLog;

import java.io.Serializable;
import java.util.Objects;

/**
 * Parcelable goes through CREATOR and the Parcel constructor. Serializable uses default Java
 * serialization, which also walks the non-transient prevState reference.
 */
public class ConvectionOvenUnitState implements Parcelable, Serializable, IotState<ConvectionOvenUnitState> {
  private final static String TAG = ConvectionOvenUnitState.class.getCanonicalName();

  /**
   * Because the "absent" marker is null, every merge test against it with != is simply a null
   * check. An empty string still counts as a reported value and is copied.
   */
  private static final String DEFAULT_STRING_VALUE = null;
  /**
   * Marks a numeric value as not reported, so merge skips it. A real reading of -1 cannot be told
   * apart from a missing one and is dropped the same way.
   */
  private static final long DEFAULT_LONG_VALUE = -1;
  /**
   * Marks a timestamp as not reported. merge and the timer predicates treat 0 as "no timestamp".
   */
  private static final long DEFAULT_TIMESTAMP_VALUE = 0L;

  /**
   * Operating-state codes are compared as strings with equals against currentOpState. isCancel and
   * the extend predicates test OP_STATE_IDLE.
   */
  private static final String OP_STATE_IDLE = "0";
  private static final String OP_STATE_PREHEATING = "1";
  private static final String OP_STATE_STEADY = "2";
  private static final String OP_STATE_PROGRAMMING = "3";
  private static final String OP_STATE_DELAYING = "4";
  private static final String OP_STATE_COOLING = "5";
  private static final String OP_STATE_PAUSE = "6";

  /**
   * Compared against recipeStepKind; isCookingStep matches COOKING_STEP_KIND exactly,
   * case-sensitive.
   */
  private static final String COOKING_STEP_KIND = "cooking";
  private static final String USER_INSTRUCTION_STEP_KIND = "userInstruction";

  /**
   * Mode codes are matched against currentMode: "2" gates the timer-running checks and "0" the
   * done, complete and cancel checks.
   */
  private static final String COMMON_MODE_IDLE = "0";
  private static final String COMMON_MODE_BAKE = "2";

  /**
   * The recipe status is compared with equals, so a null status never equals "idle".
   */
  private static final String IDLE_RECIPE_STATUS = "idle";
  private static final String RUNNING_RECIPE_STATUS = "running";

  /**
   * BUSY and IDLE are matched case-sensitively, while PREHEATING is matched with equalsIgnoreCase
   * in isPreheating and isPreheatDone.
   */
  private static final String IDLE_CAVITY_STATUS = "idle";
  private static final String BUSY_CAVITY_STATUS = "busy";
  public static final String PREHEATING_CAVITY_STATUS = "Preheating";
  public static final String PREHEAT_DONE_CAVITY_STATUS = "Preheated";

  public static final String APPLIANCE_NAME = "applianceName";
  public static final String APPLIANCE_NAME_WHR_TIMESTAMP = "applianceName_t";
  public static final String CURRENT_OP_SET_OPERATION = "currentOpSetOperation";
  public static final String CURRENT_OP_SET_OPERATION_WHR_TIMESTAMP = "currentOpSetOperation_t";
  public static final String RECIPE_STEP = "recipeStep";
  public static final String RECIPE_STEP_WHR_TIMESTAMP = "recipeStep_t";


  public static final String RECIPE_STEP_KIND = "recipeStepKind";
  public static final String RECIPE_STEP_KIND_WHR_TIMESTAMP = "recipeStepKind_t";


  public static final String CURRENT_TEMPERATURE = "currentTemperature";
  public static final String CURRENT_TEMPERATURE_WHR_TIMESTAMP = "currentTemperature_t";
  public static final String CURRENT_OP_STATE = "currentOpState";
  public static final String CURRENT_OP_STATE_WHR_TIMESTAMP = "currentOpState_t";
  public static final String CURRENT_OP_TIME_STATE = "currentOpTimeState";
  public static final String CURRENT_OP_TIME_STATE_WHR_TIMESTAMP = "currentOpTimeState_t";
  public static final String TIMER_TIME_REMAINING = "timerTimeRemaining";
  public static final String TIMER_TIME_REMAINING_WHR_TIMESTAMP = "timerTimeRemaining_t";
  public static final String CURRENT_MODE = "currentMode";
  public static final String CURRENT_MODE_WHR_TIMESTAMP = "currentMode_t";
  public static final String RECIPE_ID = "recipeId";
  public static final String RECIPE_ID_WHR_TIMESTAMP = "recipeId_t";
  public static final String RECIPE_STATUS = "recipeStatus";
  public static final String RECIPE_STATUS_WHR_TIMESTAMP = "recipeStatus_t";
  public static final String CAVITY_STATUS = "cavityStatus";
  public static final String CAVITY_STATUS_WHR_TIMESTAMP = "cavityStatus_t";
  public static final String RECIPE_COOK_ALLOWED = "recipeCookAllowed";
  public static final String RECIPE_COOK_ALLOWED_WHR_TIMESTAMP = "recipeCookAllowed_t";

  public static final String CYCLE_TEMPERATURE = "cycleTemperature";
  public static final String CYCLE_TEMPERATURE_WHR_TIMESTAMP = "cycleTemperature_t";
  public static final String PREHEAT_TEMPERATURE = "preheatTemperature";
  public static final String PREHEAT_TEMPERATURE_WHR_TIMESTAMP = "preheatTemperature_t";
  public static final String RECIPE_IS_ON_LAST_STEP = "recipeIsOnLastStep";
  public static final String RECIPE_IS_ON_LAST_STEP_WHR_TIMESTAMP = "recipeIsOnLastStep_t";
  public static final String NUMBER_OF_RECIPE_STEPS = "numberOfRecipeSteps";
  public static final String NUMBER_OF_RECIPE_STEPS_WHR_TIMESTAMP = "numberOfRecipeSteps_t";
  public static final String RECIPE_INVOCATION_ID = "recipeInvocationId";
  public static final String RECIPE_INVOCATION_ID_WHR_TIMESTAMP = "recipeInvocationId_t";
  //event props
  private static final String TIMESTAMP_KEY = "timestamp";

  /**
   * Nullable and not exposed to Gson. The parcel writes a presence byte before it, because a long
   * slot cannot hold null.
   */
  private Long id = null;

  private String thingId;

  /**
   * Value fields from here to recipeStepKind start at the defaults set in the constructor. merge
   * copies a field only when the incoming object holds something other than that default.
   */
  @Expose
  @SerializedName(CURRENT_OP_SET_OPERATION)

  private String currentOpSetOperation;

  @Expose
  @SerializedName(RECIPE_STEP)

  private long recipeStep;

  @Expose
  @SerializedName(CURRENT_TEMPERATURE)

  private long currentTemperature;

  @Expose
  @SerializedName(CURRENT_OP_STATE)

  private String currentOpState;

  @Expose
  @SerializedName(CURRENT_OP_TIME_STATE)

  private String currentOpTimeState;

  @Expose
  @SerializedName(TIMER_TIME_REMAINING)

  private long timerTimeRemaining;

  @Expose
  @SerializedName(CURRENT_MODE)

  private String currentMode;

  @Expose
  @SerializedName(RECIPE_ID)

  private String recipeId;

  @Expose
  @SerializedName(RECIPE_STATUS)

  private String recipeStatus;

  @Expose
  @SerializedName(CAVITY_STATUS)

  private String cavityStatus;

  @Expose
  @SerializedName(RECIPE_COOK_ALLOWED)

  private boolean recipeCookAllowed;

  @Expose
  @SerializedName(CYCLE_TEMPERATURE)

  private long cycleTemperature;

  @Expose
  @SerializedName(PREHEAT_TEMPERATURE)

  private long preheatTemperature;

  @Expose
  @SerializedName(APPLIANCE_NAME)

  private String applianceName;

  @Expose
  @SerializedName(RECIPE_IS_ON_LAST_STEP)

  private boolean recipeIsOnLastStep;

  @Expose
  @SerializedName(NUMBER_OF_RECIPE_STEPS)

  private long numberOfRecipeSteps;

  @Expose
  @SerializedName(RECIPE_INVOCATION_ID)

  private String recipeInvocationId;

  @Expose
  @SerializedName(RECIPE_STEP_KIND)
  private String recipeStepKind;

  /**
   * WhrTimestamp fields are read from the "_t" JSON keys. merge copies them when non-zero, and
   * none of the predicates read them.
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
  private long applianceNameTimestamp;
  private long recipeIsOnLastStepTimestamp;
  private long numberOfRecipeStepsTimestamp;
  private long recipeInvocationIdTimestamp;

  @Expose
  private long recipeStepKindTimestamp;

  /**
   * merge rejects an incoming state whose version is lower than this one. It starts at -1, so the
   * first state with any version of -1 or more is accepted.
   */
  private long version;
  private long timestamp;
  /**
   * Per-field previous values, not a snapshot of one moment. A field in it changes only when merge
   * overwrites that same field here, so untouched fields keep values from older merges.
   */
  private ConvectionOvenUnitState prevState;


  /**
   * Sets every field to its "absent" marker, so an object built for an incoming update contributes
   * to merge only the fields that are later assigned.
   */
  public ConvectionOvenUnitState() {
    // default value
    this.thingId = DEFAULT_STRING_VALUE;

    this.currentOpSetOperation = DEFAULT_STRING_VALUE;
    this.recipeStep = DEFAULT_LONG_VALUE;
    this.currentTemperature = DEFAULT_LONG_VALUE;
    this.currentOpState = DEFAULT_STRING_VALUE;
    this.currentOpTimeState = DEFAULT_STRING_VALUE;
    this.timerTimeRemaining = DEFAULT_LONG_VALUE;
    this.currentMode = DEFAULT_STRING_VALUE;
    this.recipeId = DEFAULT_STRING_VALUE;
    this.recipeStatus = DEFAULT_STRING_VALUE;
    this.cavityStatus = DEFAULT_STRING_VALUE;
    this.recipeCookAllowed = false;
    this.cycleTemperature = DEFAULT_LONG_VALUE;
    this.preheatTemperature = DEFAULT_LONG_VALUE;
    this.applianceName = DEFAULT_STRING_VALUE;
    this.recipeIsOnLastStep = false;
    this.numberOfRecipeSteps = DEFAULT_LONG_VALUE;
    this.recipeInvocationId = DEFAULT_STRING_VALUE;
    this.recipeStepKind = DEFAULT_STRING_VALUE;
    this.currentOpSetOperationWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.recipeStepWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.currentTemperatureWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.currentOpStateWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.currentOpTimeStateWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.timerTimeRemainingWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.currentModeWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.recipeIdWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.recipeStatusWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.cavityStatusWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.recipeCookAllowedWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.cycleTemperatureWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.preheatTemperatureWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.applianceNameWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.recipeIsOnLastStepWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.numberOfRecipeStepsWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.recipeInvocationIdWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.recipeStepKindWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.currentOpSetOperationTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.recipeStepTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.currentTemperatureTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.currentOpStateTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.currentOpTimeStateTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.timerTimeRemainingTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.currentModeTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.recipeIdTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.recipeStatusTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.cavityStatusTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.recipeCookAllowedTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.cycleTemperatureTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.preheatTemperatureTimestamp = DEFAULT_TIMESTAMP_VALUE;
    // These four plain timestamps start at -1 instead of 0. That is why merge tests them against
    // both markers: a fresh object would otherwise copy -1 over a real timestamp.
    this.applianceNameTimestamp = DEFAULT_LONG_VALUE;
    this.recipeIsOnLastStepTimestamp = DEFAULT_LONG_VALUE;
    this.numberOfRecipeStepsTimestamp = DEFAULT_LONG_VALUE;
    this.recipeInvocationIdTimestamp = DEFAULT_LONG_VALUE;
    this.recipeStepKindTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.version = DEFAULT_LONG_VALUE;
    this.timestamp = DEFAULT_TIMESTAMP_VALUE;
    // Left null until the first merge creates it. Predicates that need history return false until
    // then.
    this.prevState = null;
  }

  /**
   * Writes fields in a fixed order that the Parcel constructor reads back one for one; adding,
   * removing or reordering a write without the matching read shifts every later value.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A flag byte of 0 means no id follows, and 1 means a long id follows. The reader checks this
    // same byte before reading a long.
    if (id == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeLong(id);
    }
    dest.writeString(this.thingId);
    dest.writeString(this.currentOpSetOperation);
    dest.writeLong(this.recipeStep);
    dest.writeLong(this.currentTemperature);
    dest.writeString(this.currentOpState);
    dest.writeString(this.currentOpTimeState);
    dest.writeLong(this.timerTimeRemaining);
    dest.writeString(this.currentMode);
    dest.writeString(this.recipeId);
    dest.writeString(this.recipeStatus);
    dest.writeString(this.cavityStatus);
    // Booleans travel as a single byte, 1 for true and 0 for false, and are read back as "not 0".
    dest.writeByte(this.recipeCookAllowed ? (byte) 1 : (byte) 0);
    dest.writeLong(this.cycleTemperature);
    dest.writeLong(this.preheatTemperature);
    dest.writeString(this.applianceName);
    dest.writeByte(this.recipeIsOnLastStep ? (byte) 1 : (byte) 0);
    dest.writeLong(this.numberOfRecipeSteps);
    dest.writeString(this.recipeInvocationId);
    dest.writeString(this.recipeStepKind);

    // The WhrTimestamp block follows the value fields in the same order as the reader.
    dest.writeLong(this.currentOpSetOperationWhrTimestamp);
    dest.writeLong(this.recipeStepWhrTimestamp);
    dest.writeLong(this.currentTemperatureWhrTimestamp);
    dest.writeLong(this.currentOpStateWhrTimestamp);
    dest.writeLong(this.currentOpTimeStateWhrTimestamp);
    dest.writeLong(this.timerTimeRemainingWhrTimestamp);
    dest.writeLong(this.currentModeWhrTimestamp);
    dest.writeLong(this.recipeIdWhrTimestamp);
    dest.writeLong(this.recipeStatusWhrTimestamp);
    dest.writeLong(this.cavityStatusWhrTimestamp);
    dest.writeLong(this.recipeCookAllowedWhrTimestamp);
    dest.writeLong(this.cycleTemperatureWhrTimestamp);
    dest.writeLong(this.preheatTemperatureWhrTimestamp);
    dest.writeLong(this.applianceNameWhrTimestamp);
    dest.writeLong(this.recipeIsOnLastStepWhrTimestamp);
    dest.writeLong(this.numberOfRecipeStepsWhrTimestamp);
    dest.writeLong(this.recipeInvocationIdWhrTimestamp);
    dest.writeLong(this.recipeStepKindWhrTimestamp);


    // The plain timestamp block stops at recipeInvocationIdTimestamp, so recipeStepKindTimestamp
    // does not travel in the parcel.
    dest.writeLong(this.currentOpSetOperationTimestamp);
    dest.writeLong(this.recipeStepTimestamp);
    dest.writeLong(this.currentTemperatureTimestamp);
    dest.writeLong(this.currentOpStateTimestamp);
    dest.writeLong(this.currentOpTimeStateTimestamp);
    dest.writeLong(this.timerTimeRemainingTimestamp);
    dest.writeLong(this.currentModeTimestamp);
    dest.writeLong(this.recipeIdTimestamp);
    dest.writeLong(this.recipeStatusTimestamp);
    dest.writeLong(this.cavityStatusTimestamp);
    dest.writeLong(this.recipeCookAllowedTimestamp);
    dest.writeLong(this.cycleTemperatureTimestamp);
    dest.writeLong(this.preheatTemperatureTimestamp);
    dest.writeLong(this.applianceNameTimestamp);
    dest.writeLong(this.recipeIsOnLastStepTimestamp);
    dest.writeLong(this.numberOfRecipeStepsTimestamp);
    dest.writeLong(this.recipeInvocationIdTimestamp);


    // version and timestamp are written last. prevState is never written, so an unparcelled object
    // has no history.
    dest.writeLong(this.version);
    dest.writeLong(this.timestamp);
  }

  @Override
  public int describeContents() {
    // Returns 0 because the parcel carries no file descriptors.
    return 0;
  }

  /**
   * Assigns every default first, so the fields the parcel does not carry (recipeStepKindTimestamp
   * and prevState) end with their defaults of 0 and null. The reads then overwrite the rest in
   * writeToParcel order.
   */
  protected ConvectionOvenUnitState(Parcel in) {
    this.thingId = DEFAULT_STRING_VALUE;

    this.currentOpSetOperation = DEFAULT_STRING_VALUE;
    this.recipeStep = DEFAULT_LONG_VALUE;
    this.currentTemperature = DEFAULT_LONG_VALUE;
    this.currentOpState = DEFAULT_STRING_VALUE;
    this.currentOpTimeState = DEFAULT_STRING_VALUE;
    this.timerTimeRemaining = DEFAULT_LONG_VALUE;
    this.currentMode = DEFAULT_STRING_VALUE;
    this.recipeId = DEFAULT_STRING_VALUE;
    this.recipeStatus = DEFAULT_STRING_VALUE;
    this.cavityStatus = DEFAULT_STRING_VALUE;
    this.recipeCookAllowed = false;
    this.cycleTemperature = DEFAULT_LONG_VALUE;
    this.preheatTemperature = DEFAULT_LONG_VALUE;
    this.applianceName = DEFAULT_STRING_VALUE;
    this.recipeIsOnLastStep = false;
    this.numberOfRecipeSteps = DEFAULT_LONG_VALUE;
    this.recipeInvocationId = DEFAULT_STRING_VALUE;
    this.recipeStepKind = DEFAULT_STRING_VALUE;
    this.currentOpSetOperationWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.recipeStepWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.currentTemperatureWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.currentOpStateWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.currentOpTimeStateWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.timerTimeRemainingWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.currentModeWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.recipeIdWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.recipeStatusWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.cavityStatusWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.recipeCookAllowedWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.cycleTemperatureWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.preheatTemperatureWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.applianceNameWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.recipeIsOnLastStepWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.numberOfRecipeStepsWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.recipeInvocationIdWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.recipeStepKindWhrTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.currentOpSetOperationTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.recipeStepTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.currentTemperatureTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.currentOpStateTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.currentOpTimeStateTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.timerTimeRemainingTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.currentModeTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.recipeIdTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.recipeStatusTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.cavityStatusTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.recipeCookAllowedTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.cycleTemperatureTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.preheatTemperatureTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.applianceNameTimestamp = DEFAULT_LONG_VALUE;
    this.recipeIsOnLastStepTimestamp = DEFAULT_LONG_VALUE;
    this.numberOfRecipeStepsTimestamp = DEFAULT_LONG_VALUE;
    this.recipeInvocationIdTimestamp = DEFAULT_LONG_VALUE;
    this.recipeStepKindTimestamp = DEFAULT_TIMESTAMP_VALUE;
    this.version = DEFAULT_LONG_VALUE;
    this.timestamp = DEFAULT_TIMESTAMP_VALUE;
    this.prevState = null;

    // Mirrors the presence byte from writeToParcel: 0 leaves id null, and anything else reads the
    // long that follows.
    if (in.readByte() == 0) {
      this.id = null;
    } else {
      this.id = in.readLong();
    }
    this.thingId = in.readString();
    this.currentOpSetOperation = in.readString();
    this.recipeStep = in.readLong();
    this.currentTemperature = in.readLong();
    this.currentOpState = in.readString();
    this.currentOpTimeState = in.readString();
    this.timerTimeRemaining = in.readLong();
    this.currentMode = in.readString();
    this.recipeId = in.readString();
    this.recipeStatus = in.readString();
    this.cavityStatus = in.readString();
    // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel stores.
    this.recipeCookAllowed = in.readByte() != 0;
    this.cycleTemperature = in.readLong();
    this.preheatTemperature = in.readLong();
    this.applianceName = in.readString();
    this.recipeIsOnLastStep = in.readByte() != 0;
    this.numberOfRecipeSteps = in.readLong();
    this.recipeInvocationId = in.readString();
    this.recipeStepKind = in.readString();
    this.currentOpSetOperationWhrTimestamp = in.readLong();
    this.recipeStepWhrTimestamp = in.readLong();
    this.currentTemperatureWhrTimestamp = in.readLong();
    this.currentOpStateWhrTimestamp = in.readLong();
    this.currentOpTimeStateWhrTimestamp = in.readLong();
    this.timerTimeRemainingWhrTimestamp = in.readLong();
    this.currentModeWhrTimestamp = in.readLong();
    this.recipeIdWhrTimestamp = in.readLong();
    this.recipeStatusWhrTimestamp = in.readLong();
    this.cavityStatusWhrTimestamp = in.readLong();
    this.recipeCookAllowedWhrTimestamp = in.readLong();
    this.cycleTemperatureWhrTimestamp = in.readLong();
    this.preheatTemperatureWhrTimestamp = in.readLong();
    this.applianceNameWhrTimestamp = in.readLong();
    this.recipeIsOnLastStepWhrTimestamp = in.readLong();
    this.numberOfRecipeStepsWhrTimestamp = in.readLong();
    this.recipeInvocationIdWhrTimestamp = in.readLong();
    this.recipeStepKindWhrTimestamp = in.readLong();
    // Seventeen plain timestamps are read, the same seventeen that were written, ending before
    // recipeStepKindTimestamp.
    this.currentOpSetOperationTimestamp = in.readLong();
    this.recipeStepTimestamp = in.readLong();
    this.currentTemperatureTimestamp = in.readLong();
    this.currentOpStateTimestamp = in.readLong();
    this.currentOpTimeStateTimestamp = in.readLong();
    this.timerTimeRemainingTimestamp = in.readLong();
    this.currentModeTimestamp = in.readLong();
    this.recipeIdTimestamp = in.readLong();
    this.recipeStatusTimestamp = in.readLong();
    this.cavityStatusTimestamp = in.readLong();
    this.recipeCookAllowedTimestamp = in.readLong();
    this.cycleTemperatureTimestamp = in.readLong();
    this.preheatTemperatureTimestamp = in.readLong();
    this.applianceNameTimestamp = in.readLong();
    this.recipeIsOnLastStepTimestamp = in.readLong();
    this.numberOfRecipeStepsTimestamp = in.readLong();
    this.recipeInvocationIdTimestamp = in.readLong();
    this.version = in.readLong();
    this.timestamp = in.readLong();
  }

  /**
   * Rebuilds instances through the protected Parcel constructor; newArray only allocates an array
   * of nulls of the requested size.
   */
  public static final Creator<ConvectionOvenUnitState> CREATOR = new Creator<ConvectionOvenUnitState>() {
    @Override
    public ConvectionOvenUnitState createFromParcel(Parcel source) {
      return new ConvectionOvenUnitState(source);
    }

    @Override
    public ConvectionOvenUnitState[] newArray(int size) {
      return new ConvectionOvenUnitState[size];
    }
  };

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

  public String getThingId() {
    return thingId;
  }

  /**
   * Implements IotState, so code holding the interface type can assign the thing id; merge copies
   * it whenever the incoming id is non-null.
   */
  @Override
  public void setThingId(String thingId) {
    this.thingId = thingId;
  }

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

  public long getVersion() {
    return version;
  }

  /**
   * Part of IotState; merge compares this value to reject older states, so setting it directly
   * changes which later states are accepted.
   */
  @Override
  public void setVersion(long version) {
    this.version = version;
  }

  public long getTimestamp() {
    return timestamp;
  }

  @Override
  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  /**
   * Walks the unit's attribute list and, for each attribute named in tags, stores that entry's
   * timestamp in the matching plain Timestamp field. The WhrTimestamp fields and the values
   * themselves are not touched. For example, tags {"currentTemperature": {"timestamp": 42}} sets
   * currentTemperatureTimestamp to 42.
   */
  @Override
  public void setMetadata(Unit unit, LinkedTreeMap<String, Object> tags) {
    // The loop is driven by the unit's attributes, not by tags, so a tag whose name is not among
    // those attributes is ignored.
    for (Attribute attribute : unit.getAttributes()) {
      // Attributes with no tag keep their current timestamp instead of being reset.
      if (!tags.containsKey(attribute.getName())) {
        continue;
      }

      // Expects each tag value to be a map holding a numeric "timestamp". A value that is not a
      // LinkedTreeMap throws ClassCastException, and a missing "timestamp" key makes longValue
      // throw NullPointerException. Number.longValue truncates a fractional value, so 12.9 becomes
      // 12.
      long sourceTimestamp = ((Number) ((LinkedTreeMap) tags.get(attribute.getName())).get(TIMESTAMP_KEY)).longValue();
      // The cases use the same key constants as @SerializedName, so an attribute name maps to the
      // timestamp of the field with that JSON name.
      switch (attribute.getName()) {
        case NUMBER_OF_RECIPE_STEPS:
          this.numberOfRecipeStepsTimestamp = sourceTimestamp;
          break;
        case CYCLE_TEMPERATURE:
          this.cycleTemperatureTimestamp = sourceTimestamp;
          break;
        case RECIPE_IS_ON_LAST_STEP:
          this.recipeIsOnLastStepTimestamp = sourceTimestamp;
          break;
        case APPLIANCE_NAME:
          this.applianceNameTimestamp = sourceTimestamp;
          break;
        case PREHEAT_TEMPERATURE:
          this.preheatTemperatureTimestamp = sourceTimestamp;
          break;
        case RECIPE_COOK_ALLOWED:
          this.recipeCookAllowedTimestamp = sourceTimestamp;
          break;
        case CAVITY_STATUS:
          this.cavityStatusTimestamp = sourceTimestamp;
          break;
        case RECIPE_STATUS:
          this.recipeStatusTimestamp = sourceTimestamp;
          break;
        case RECIPE_ID:
          this.recipeIdTimestamp = sourceTimestamp;
          break;
        case CURRENT_MODE:
          this.currentModeTimestamp = sourceTimestamp;
          break;
        case TIMER_TIME_REMAINING:
          this.timerTimeRemainingTimestamp = sourceTimestamp;
          break;
        case CURRENT_OP_TIME_STATE:
          this.currentOpTimeStateTimestamp = sourceTimestamp;
          break;
        case CURRENT_OP_STATE:
          this.currentOpStateTimestamp = sourceTimestamp;
          break;
        case CURRENT_TEMPERATURE:
          this.currentTemperatureTimestamp = sourceTimestamp;
          break;
        case RECIPE_STEP:
          this.recipeStepTimestamp = sourceTimestamp;
          break;
        case CURRENT_OP_SET_OPERATION:
          this.currentOpSetOperationTimestamp = sourceTimestamp;
          break;
        case RECIPE_INVOCATION_ID:
          this.recipeInvocationIdTimestamp = sourceTimestamp;
          break;
        case RECIPE_STEP_KIND:
          this.recipeStepKindTimestamp = sourceTimestamp;
          break;
        // Names without a case, including the "_t" keys, are ignored.
        default:
          break;
      }
    }
  }

  /**
   * Folds new_state into this object field by field and returns this. Only fields holding
   * something other than their "absent" marker are taken, and each overwritten value is first
   * saved in prevState. new_state itself is only read, never changed.
   */
  @Override
  public ConvectionOvenUnitState merge(ConvectionOvenUnitState new_state) {
    // An incoming version lower than ours means an older report, so it is dropped. Equal versions
    // pass. For example, with this at version 5, an incoming 4 or an incoming default of -1 is
    // skipped, while 5 or 6 is merged.
    if (new_state == null || getVersion() > new_state.getVersion()) {
      //   out-of-order state - skip it
      YLog.error(TAG, "Skipping out-of-band state");
      // Returns without touching prevState, so the history from the last accepted merge stays in
      // place.
      return this;
    }

    // Create empty clone for the first time or reuse it if already exists
    if (prevState == null) {
      // Created once and then reused on every later merge. Fields that a merge does not update
      // keep whatever they held, which is why prevState is per field rather than a whole earlier
      // state.
      prevState = new ConvectionOvenUnitState();
    }

    //    Test each field and update only values we need
    if (new_state.getId() != null && !new_state.getId().equals(this.getId())) {
      // id changes only when the incoming id is non-null and differs. An equal or null id leaves
      // both id and prevState.id as they were.
      prevState.setId(this.getId());
      this.setId(new_state.getId());
    }
    // A non-null incoming thingId always overwrites, even when it equals the current one. In that
    // case prevState gets the same value, which makes the field look unchanged to
    // isUnchangedState.
    if (new_state.getThingId() != DEFAULT_STRING_VALUE) {
      prevState.setThingId(this.getThingId());
      this.setThingId(new_state.getThingId());
    }
    if (new_state.getCurrentOpSetOperation() != DEFAULT_STRING_VALUE) {
      prevState.setCurrentOpSetOperation(this.getCurrentOpSetOperation());
      this.setCurrentOpSetOperation(new_state.getCurrentOpSetOperation());
    }
    // The recipe step only moves forward. With the current step at 3, an incoming 2 or 3 is
    // ignored, and an incoming 4 saves 3 into prevState and sets 4. Because prevState.recipeStep
    // is written only here, it keeps 3 until the step rises again.
    if ((new_state.getRecipeStep() != DEFAULT_LONG_VALUE) && (new_state.getRecipeStep() > this.getRecipeStep())) {
      // The first real step does not push the -1 marker into prevState. prevState keeps its own -1
      // there, so isNewRecipeStep stays false after the first step arrives.
      if (this.getRecipeStep() != DEFAULT_LONG_VALUE) {
        prevState.setRecipeStep(this.getRecipeStep());
      }
      this.setRecipeStep(new_state.getRecipeStep());
    }

    // From here the fields follow one pattern: a non-absent incoming value, even one equal to the
    // current value, is saved into prevState and then copied over.
    if (new_state.getCurrentTemperature() != DEFAULT_LONG_VALUE) {
      prevState.setCurrentTemperature(this.getCurrentTemperature());
      this.setCurrentTemperature(new_state.getCurrentTemperature());
    }
    if (new_state.getCurrentOpState() != DEFAULT_STRING_VALUE) {
      prevState.setCurrentOpState(this.getCurrentOpState());
      this.setCurrentOpState(new_state.getCurrentOpState());
    }
    if (new_state.getCurrentOpTimeState() != DEFAULT_STRING_VALUE) {
      prevState.setCurrentOpTimeState(this.getCurrentOpTimeState());
      this.setCurrentOpTimeState(new_state.getCurrentOpTimeState());
    }
    if (new_state.getTimerTimeRemaining() != DEFAULT_LONG_VALUE) {
      prevState.setTimerTimeRemaining(this.getTimerTimeRemaining());
      this.setTimerTimeRemaining(new_state.getTimerTimeRemaining());
    }
    if (new_state.getCurrentMode() != DEFAULT_STRING_VALUE) {
      prevState.setCurrentMode(this.getCurrentMode());
      this.setCurrentMode(new_state.getCurrentMode());
    }
    if (new_state.getRecipeId() != DEFAULT_STRING_VALUE) {
      prevState.setRecipeId(this.getRecipeId());
      this.setRecipeId(new_state.getRecipeId());
    }
    if (new_state.getRecipeStatus() != DEFAULT_STRING_VALUE) {
      prevState.setRecipeStatus(this.getRecipeStatus());
      this.setRecipeStatus(new_state.getRecipeStatus());
    }
    if (new_state.getCavityStatus() != DEFAULT_STRING_VALUE) {
      prevState.setCavityStatus(this.getCavityStatus());
      this.setCavityStatus(new_state.getCavityStatus());
    }
    // false is also this boolean's default, so an incoming false cannot be told from "not
    // reported". merge only ever sets recipeCookAllowed to true and never back to false.
    if (new_state.isRecipeCookAllowed()) {
      prevState.setRecipeCookAllowed(this.isRecipeCookAllowed());
      this.setRecipeCookAllowed(new_state.isRecipeCookAllowed());
    }
    if (new_state.getCycleTemperature() != DEFAULT_LONG_VALUE) {
      prevState.setCycleTemperature(this.getCycleTemperature());
      this.setCycleTemperature(new_state.getCycleTemperature());
    }
    if (new_state.getPreheatTemperature() != DEFAULT_LONG_VALUE) {
      prevState.setPreheatTemperature(this.getPreheatTemperature());
      this.setPreheatTemperature(new_state.getPreheatTemperature());
    }
    if (new_state.getApplianceName() != DEFAULT_STRING_VALUE) {
      prevState.setApplianceName(this.getApplianceName());
      this.setApplianceName(new_state.getApplianceName());
    }
    // The same applies here: an incoming false is skipped, so recipeIsOnLastStep can only be
    // switched to true by merge.
    if (new_state.isRecipeIsOnLastStep()) {
      prevState.setRecipeIsOnLastStep(this.isRecipeIsOnLastStep());
      this.setRecipeIsOnLastStep(new_state.isRecipeIsOnLastStep());
    }
    if (new_state.getNumberOfRecipeSteps() != DEFAULT_LONG_VALUE) {
      prevState.setNumberOfRecipeSteps(this.getNumberOfRecipeSteps());
      this.setNumberOfRecipeSteps(new_state.getNumberOfRecipeSteps());
    }
    if (new_state.getRecipeInvocationId() != DEFAULT_STRING_VALUE) {
      prevState.setRecipeInvocationId(this.getRecipeInvocationId());
      this.setRecipeInvocationId(new_state.getRecipeInvocationId());
    }
    if (new_state.getRecipeStepKind() != DEFAULT_STRING_VALUE) {
      prevState.setRecipeStepKind(this.getRecipeStepKind());
      this.setRecipeStepKind(new_state.getRecipeStepKind());
    }


    // WhrTimestamp fields are taken when non-zero, using the same save-then-copy pattern as the
    // values.
    if (new_state.getCurrentOpSetOperationWhrTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setCurrentOpSetOperationWhrTimestamp(this.getCurrentOpSetOperationWhrTimestamp());
      this.setCurrentOpSetOperationWhrTimestamp(new_state.getCurrentOpSetOperationWhrTimestamp());
    }
    if (new_state.getRecipeStepWhrTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setRecipeStepWhrTimestamp(this.getRecipeStepWhrTimestamp());
      this.setRecipeStepWhrTimestamp(new_state.getRecipeStepWhrTimestamp());
    }
    if (new_state.getCurrentTemperatureWhrTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setCurrentTemperatureWhrTimestamp(this.getCurrentTemperatureWhrTimestamp());
      this.setCurrentTemperatureWhrTimestamp(new_state.getCurrentTemperatureWhrTimestamp());
    }
    if (new_state.getCurrentOpStateWhrTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setCurrentOpStateWhrTimestamp(this.getCurrentOpStateWhrTimestamp());
      this.setCurrentOpStateWhrTimestamp(new_state.getCurrentOpStateWhrTimestamp());
    }
    if (new_state.getCurrentOpTimeStateWhrTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setCurrentOpTimeStateWhrTimestamp(this.getCurrentOpTimeStateWhrTimestamp());
      this.setCurrentOpTimeStateWhrTimestamp(new_state.getCurrentOpTimeStateWhrTimestamp());
    }
    if (new_state.getTimerTimeRemainingWhrTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setTimerTimeRemainingWhrTimestamp(this.getTimerTimeRemainingWhrTimestamp());
      this.setTimerTimeRemainingWhrTimestamp(new_state.getTimerTimeRemainingWhrTimestamp());
    }
    if (new_state.getCurrentModeWhrTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setCurrentModeWhrTimestamp(this.getCurrentModeWhrTimestamp());
      this.setCurrentModeWhrTimestamp(new_state.getCurrentModeWhrTimestamp());
    }
    if (new_state.getRecipeIdWhrTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setRecipeIdWhrTimestamp(this.getRecipeIdWhrTimestamp());
      this.setRecipeIdWhrTimestamp(new_state.getRecipeIdWhrTimestamp());
    }
    if (new_state.getRecipeStatusWhrTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setRecipeStatusWhrTimestamp(this.getRecipeStatusWhrTimestamp());
      this.setRecipeStatusWhrTimestamp(new_state.getRecipeStatusWhrTimestamp());
    }
    if (new_state.getCavityStatusWhrTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setCavityStatusWhrTimestamp(this.getCavityStatusWhrTimestamp());
      this.setCavityStatusWhrTimestamp(new_state.getCavityStatusWhrTimestamp());
    }
    if (new_state.getRecipeCookAllowedWhrTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setRecipeCookAllowedWhrTimestamp(this.getRecipeCookAllowedWhrTimestamp());
      this.setRecipeCookAllowedWhrTimestamp(new_state.getRecipeCookAllowedWhrTimestamp());
    }
    if (new_state.getCycleTemperatureWhrTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setCycleTemperatureWhrTimestamp(this.getCycleTemperatureWhrTimestamp());
      this.setCycleTemperatureWhrTimestamp(new_state.getCycleTemperatureWhrTimestamp());
    }
    if (new_state.getPreheatTemperatureWhrTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setPreheatTemperatureWhrTimestamp(this.getPreheatTemperatureWhrTimestamp());
      this.setPreheatTemperatureWhrTimestamp(new_state.getPreheatTemperatureWhrTimestamp());
    }
    if (new_state.getApplianceNameWhrTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setApplianceNameWhrTimestamp(this.getApplianceNameWhrTimestamp());
      this.setApplianceNameWhrTimestamp(new_state.getApplianceNameWhrTimestamp());
    }
    if (new_state.getRecipeIsOnLastStepWhrTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setRecipeIsOnLastStepWhrTimestamp(this.getRecipeIsOnLastStepWhrTimestamp());
      this.setRecipeIsOnLastStepWhrTimestamp(new_state.getRecipeIsOnLastStepWhrTimestamp());
    }
    if (new_state.getNumberOfRecipeStepsWhrTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setNumberOfRecipeStepsWhrTimestamp(this.getNumberOfRecipeStepsWhrTimestamp());
      this.setNumberOfRecipeStepsWhrTimestamp(new_state.getNumberOfRecipeStepsWhrTimestamp());
    }
    if (new_state.getRecipeInvocationIdWhrTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setRecipeInvocationIdWhrTimestamp(this.getRecipeInvocationIdWhrTimestamp());
      this.setRecipeInvocationIdWhrTimestamp(new_state.getRecipeInvocationIdWhrTimestamp());
    }
    if (new_state.getRecipeStepKindWhrTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setRecipeStepKindWhrTimestamp(this.getRecipeStepKindWhrTimestamp());
      this.setRecipeStepKindWhrTimestamp(new_state.getRecipeStepKindWhrTimestamp());
    }

    // Plain timestamps come from setMetadata on new_state. A zero means setMetadata saw no tag for
    // that attribute, so the current timestamp is kept.
    if (new_state.getCurrentOpSetOperationTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setCurrentOpSetOperationTimestamp(this.getCurrentOpSetOperationTimestamp());
      this.setCurrentOpSetOperationTimestamp(new_state.getCurrentOpSetOperationTimestamp());
    }
    if (new_state.getRecipeStepTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setRecipeStepTimestamp(this.getRecipeStepTimestamp());
      this.setRecipeStepTimestamp(new_state.getRecipeStepTimestamp());
    }
    if (new_state.getCurrentTemperatureTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setCurrentTemperatureTimestamp(this.getCurrentTemperatureTimestamp());
      this.setCurrentTemperatureTimestamp(new_state.getCurrentTemperatureTimestamp());
    }
    if (new_state.getCurrentOpStateTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setCurrentOpStateTimestamp(this.getCurrentOpStateTimestamp());
      this.setCurrentOpStateTimestamp(new_state.getCurrentOpStateTimestamp());
    }
    if (new_state.getCurrentOpTimeStateTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setCurrentOpTimeStateTimestamp(this.getCurrentOpTimeStateTimestamp());
      this.setCurrentOpTimeStateTimestamp(new_state.getCurrentOpTimeStateTimestamp());
    }
    if (new_state.getTimerTimeRemainingTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setTimerTimeRemainingTimestamp(this.getTimerTimeRemainingTimestamp());
      this.setTimerTimeRemainingTimestamp(new_state.getTimerTimeRemainingTimestamp());
    }
    if (new_state.getCurrentModeTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setCurrentModeTimestamp(this.getCurrentModeTimestamp());
      this.setCurrentModeTimestamp(new_state.getCurrentModeTimestamp());
    }
    if (new_state.getRecipeIdTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setRecipeIdTimestamp(this.getRecipeIdTimestamp());
      this.setRecipeIdTimestamp(new_state.getRecipeIdTimestamp());
    }
    if (new_state.getRecipeStatusTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setRecipeStatusTimestamp(this.getRecipeStatusTimestamp());
      this.setRecipeStatusTimestamp(new_state.getRecipeStatusTimestamp());
    }
    if (new_state.getCavityStatusTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setCavityStatusTimestamp(this.getCavityStatusTimestamp());
      this.setCavityStatusTimestamp(new_state.getCavityStatusTimestamp());
    }
    if (new_state.getRecipeCookAllowedTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setRecipeCookAllowedTimestamp(this.getRecipeCookAllowedTimestamp());
      this.setRecipeCookAllowedTimestamp(new_state.getRecipeCookAllowedTimestamp());
    }
    if (new_state.getCycleTemperatureTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setCycleTemperatureTimestamp(this.getCycleTemperatureTimestamp());
      this.setCycleTemperatureTimestamp(new_state.getCycleTemperatureTimestamp());
    }
    if (new_state.getPreheatTemperatureTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setPreheatTemperatureTimestamp(this.getPreheatTemperatureTimestamp());
      this.setPreheatTemperatureTimestamp(new_state.getPreheatTemperatureTimestamp());
    }
    // These four plain timestamps default to -1 in a fresh object (see the constructor), so both 0
    // and -1 have to be ruled out as "not reported".
    if (new_state.getApplianceNameTimestamp() != DEFAULT_TIMESTAMP_VALUE && new_state.getApplianceNameTimestamp() != DEFAULT_LONG_VALUE) {
      prevState.setApplianceNameTimestamp(this.getApplianceNameTimestamp());
      this.setApplianceNameTimestamp(new_state.getApplianceNameTimestamp());
    }
    if (new_state.getRecipeIsOnLastStepTimestamp() != DEFAULT_TIMESTAMP_VALUE && new_state.getRecipeIsOnLastStepTimestamp() != DEFAULT_LONG_VALUE) {
      prevState.setRecipeIsOnLastStepTimestamp(this.getRecipeIsOnLastStepTimestamp());
      this.setRecipeIsOnLastStepTimestamp(new_state.getRecipeIsOnLastStepTimestamp());
    }
    if (new_state.getNumberOfRecipeStepsTimestamp() != DEFAULT_TIMESTAMP_VALUE && new_state.getNumberOfRecipeStepsTimestamp() != DEFAULT_LONG_VALUE) {
      prevState.setNumberOfRecipeStepsTimestamp(this.getNumberOfRecipeStepsTimestamp());
      this.setNumberOfRecipeStepsTimestamp(new_state.getNumberOfRecipeStepsTimestamp());
    }
    if (new_state.getRecipeInvocationIdTimestamp() != DEFAULT_TIMESTAMP_VALUE && new_state.getRecipeInvocationIdTimestamp() != DEFAULT_LONG_VALUE) {
      prevState.setRecipeInvocationIdTimestamp(this.getRecipeInvocationIdTimestamp());
      this.setRecipeInvocationIdTimestamp(new_state.getRecipeInvocationIdTimestamp());
    }

    // This one defaults to 0 like most plain timestamps, so only 0 is excluded. It is also 0 on
    // any unparcelled object, since the parcel does not carry it.
    if (new_state.getRecipeStepKindTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setRecipeStepKindTimestamp(this.getRecipeStepKindTimestamp());
      this.setRecipeStepKindTimestamp(new_state.getRecipeStepKindTimestamp());
    }

    // An incoming version of -1 passes the check at the top when ours is also -1, but it is not
    // copied.
    if (new_state.getVersion() != DEFAULT_LONG_VALUE) {
      prevState.setVersion(this.getVersion());
      this.setVersion(new_state.getVersion());
    }
    if (new_state.getTimestamp() != DEFAULT_TIMESTAMP_VALUE) {
      prevState.setTimestamp(this.getTimestamp());
      this.setTimestamp(new_state.getTimestamp());
    }

    // The same object is returned in every path, so callers may chain calls or ignore the result.
    return this;
  }

  @Override
  public ConvectionOvenUnitState getPrevState() {
    return prevState;
  }

  /**
   * merge writes into whatever object is set here. An object passed in is mutated by later merges,
   * and passing null makes the next merge start a fresh history.
   */
  @Override
  public void setPrevState(ConvectionOvenUnitState prevState) {
    this.prevState = prevState;
  }

  /**
   * Comparing states but ignoring "timestamp" "whrTimestamp" fields
   *
   * @return "true" if there is no any state change
   */
  public boolean isUnchangedState() {
    // Compares only the value fields. id, version, the plain timestamp and every per-field
    // timestamp are left out.
    ConvectionOvenUnitState previousState = getPrevState();

    // Before the first accepted merge there is no history, and the state is reported as changed.
    if (previousState == null) {
      return false;
    }
    // The primitives use ==, and the strings use Objects.equals so that two nulls count as equal.
    // Because prevState is per field, this returns true when each field's last write repeated its
    // value.
    return (recipeStep == previousState.recipeStep)
        && (currentTemperature == previousState.currentTemperature)
        && (timerTimeRemaining == previousState.timerTimeRemaining)
        && (recipeCookAllowed == previousState.recipeCookAllowed)
        && (cycleTemperature == previousState.cycleTemperature)
        && (preheatTemperature == previousState.preheatTemperature)
        && (recipeIsOnLastStep == previousState.recipeIsOnLastStep)
        && (numberOfRecipeSteps == previousState.numberOfRecipeSteps)
        && Objects.equals(thingId, previousState.thingId)
        && Objects.equals(currentOpSetOperation, previousState.currentOpSetOperation)
        && Objects.equals(currentOpState, previousState.currentOpState)
        && Objects.equals(currentOpTimeState, previousState.currentOpTimeState)
        && Objects.equals(currentMode, previousState.currentMode)
        && Objects.equals(recipeId, previousState.recipeId)
        && Objects.equals(recipeStatus, previousState.recipeStatus)
        && Objects.equals(cavityStatus, previousState.cavityStatus)
        && Objects.equals(applianceName, previousState.applianceName)
        && Objects.equals(recipeInvocationId, previousState.recipeInvocationId)
        && Objects.equals(recipeStepKind, previousState.recipeStepKind);
  }


  /**
   * @return "true" if it's a cooking step, "false" otherwise
   */
  public boolean isCookingStep() {
    // The constant is the receiver of equals, so a null step kind gives false instead of throwing.
    return COOKING_STEP_KIND.equals(getRecipeStepKind());
  }

  /**
   * @return TRUE if the previous state was preheating or had preheating done.
   */
  private boolean wasPreheating() {

    // With no history there is nothing to have preheated.
    if (prevState == null) {
      return false;
    }

    // The predicates run on prevState, whose own prevState is null when merge created it. Inside
    // those calls isNewRecipeStep is therefore false, and prevState.isPreheatDone can only succeed
    // through its temperature test.
    return prevState.isPreheating() || prevState.isPreheatDone();
  }

  /**
   * True while prevState holds a lower positive step than the current one. After a move from step
   * 2 to 3 it stays true through later merges until the step rises again, because merge writes
   * prevState.recipeStep only on an increase.
   */
  public boolean isNewRecipeStep() {
    if (prevState == null) {
      return false;
    }
    // Both steps must be positive, so the -1 marker and step 0 never count. For example, prev 2
    // and current 3 gives true, prev -1 and current 1 gives false, and prev 3 and current 3 gives
    // false.
    return (prevState.getRecipeStep() > 0) && (getRecipeStep() > 0)
        && (prevState.getRecipeStep() < getRecipeStep());
  }

  public boolean isValidConnectedTimerEvent() {
    // Needs timer timestamps on both sides, so at least two merges must have carried a timer tag.
    // Both timer values must be real (not -1), and the invocation id must be non-empty;
    // TextUtils.isEmpty also treats null as empty.
    return prevState != null
        && (prevState.getTimerTimeRemainingTimestamp() != 0)
        && (getTimerTimeRemainingTimestamp() != 0)
        && (prevState.getTimerTimeRemaining() != DEFAULT_LONG_VALUE)
        && (getTimerTimeRemaining() != DEFAULT_LONG_VALUE)
        && (!TextUtils.isEmpty(getRecipeInvocationId()));
  }

  /**
   * Time remaining counts as new if it went from 0 to something (timer extended),
   * or if it did not grow compared to the previous state.
   *
   * @return TRUE if time remaining is new
   */
  public boolean isNewTimeRemaining() {
    // Both timer timestamps must be non-zero, so fewer than two merges carrying a timer tag always
    // give false.
    if (prevState != null
        && prevState.getTimerTimeRemainingTimestamp() != 0
        && getTimerTimeRemainingTimestamp() != 0) {

      // There are two routes to true. One is a jump from exactly 0 to a positive value: prev 0 and
      // current 300 gives true. The other is holding or counting down to any real value: prev 120
      // and current 90 gives true, prev 90 and current 90 gives true, and prev 90 and current 120
      // gives false. A previous value of -1 only satisfies the second route when the current value
      // is also -1, which that route then excludes.
      return (prevState.getTimerTimeRemaining() == 0) && (getTimerTimeRemaining() > 0)
          || (prevState.getTimerTimeRemaining() >= getTimerTimeRemaining() && getTimerTimeRemaining() != DEFAULT_LONG_VALUE);
    }
    // Also reached when the timestamps are missing, whatever the timer values are.
    return false;
  }

  /**
   * @return TRUE only if status is PREHEATING, time remaining is 0, the recipe step did not change
   * and preheat temperature is below cycle temperature
   */
  public boolean isPreheating() {

    // Case is ignored for the status here. With both temperatures at their -1 default, the final
    // comparison is false. With a preheat value of 350 and a cycle value of 400 it is true,
    // provided the timer is exactly 0.
    return PREHEATING_CAVITY_STATUS.equalsIgnoreCase(getCavityStatus())
        && !isNewRecipeStep()
        && getTimerTimeRemaining() == 0
        && getPreheatTemperature() < getCycleTemperature();
  }

  /**
   * @return TRUE if preheating done
   */
  public boolean isPreheatDone() {
    //     Still preheating or timer running - not done
    if (PREHEATING_CAVITY_STATUS.equalsIgnoreCase(getCavityStatus()) || getTimerTimeRemaining() != 0) {
      // A timer at its -1 default also counts as "not 0", so preheat is never done before a timer
      // value of 0 has been reported.
      return false;
    }

    // Any one of three routes is enough: the recipe step advanced, the previous state was
    // preheating, or both temperatures match at a positive value (400 and 400 passes, while 0 and
    // 0 fails the "> 0" test).
    return isNewRecipeStep()
        || (prevState != null && prevState.isPreheating())
        || (getPreheatTemperature() > 0 && getPreheatTemperature() == getCycleTemperature()
    );
  }

  /**
   * @return "true" if recipe is running
   */
  public boolean isRecipeRunning() {
    // it's possible to have a condition when recipe was already started and other information is still not available - check the invocation ID
    return !isRecipeCookAllowed()
        || getRecipeStep() > 0
        || !IDLE_RECIPE_STATUS.equals(getRecipeStatus())
        || !TextUtils.isEmpty(getRecipeInvocationId());
  }

  /**
   * @return TRUE if cooking is running.
   */
  public boolean isTimerRunning() {
    // All five must hold together: busy cavity, mode "2", timer above 0, not a new step, and
    // isNewTimeRemaining. With the timer going from 90 to 120, isNewTimeRemaining is false and so
    // is this.
    return BUSY_CAVITY_STATUS.equals(getCavityStatus())
        && isNewTimeRemaining()
        && !isNewRecipeStep()
        && COMMON_MODE_BAKE.equals(getCurrentMode()) && (getTimerTimeRemaining() > 0);
  }

  /**
   * @return TRUE if cooking is done.
   */
  public boolean isTimerDone() {
    // All of these must hold at once. The previous state must have had its timer running (busy,
    // baking, time left; prevState.isTimerRunning() cannot tell, as a prevState built by merge has
    // no prevState of its own), the step must have advanced, the mode must be back to "0", and time
    // remaining must no longer count as new.
    return
        BUSY_CAVITY_STATUS.equals(getCavityStatus())
            && !isNewTimeRemaining()
            && prevState != null
            && BUSY_CAVITY_STATUS.equals(prevState.getCavityStatus())
            && COMMON_MODE_BAKE.equals(prevState.getCurrentMode()) && (prevState.getTimerTimeRemaining() > 0)
            && isNewRecipeStep()
            && COMMON_MODE_IDLE.equals(getCurrentMode());
  }

  /**
   * @return TRUE if recipe is complete.
   */
  public boolean isRecipeComplete() {
    // A null invocation id counts as empty, and the status tests are case-sensitive. Because of
    // !isNewRecipeStep, a merge that just advanced the step cannot report completion until the
    // step history clears.
    return BUSY_CAVITY_STATUS.equals(getCavityStatus())
        && !isNewTimeRemaining()
        && !isNewRecipeStep()
        && COMMON_MODE_IDLE.equals(getCurrentMode())
        && TextUtils.isEmpty(getRecipeInvocationId());
  }

  /**
   * @return TRUE if Cancel button was tapped.
   */
  public boolean isCancel() {

    // Every condition is an exact match on the current state alone, so this does not depend on
    // prevState. A status of "Idle" with a capital letter fails the first test.
    return IDLE_CAVITY_STATUS.equals(getCavityStatus())
        && OP_STATE_IDLE.equals(getCurrentOpState())
        && IDLE_RECIPE_STATUS.equals(getRecipeStatus())
        && COMMON_MODE_IDLE.equals(getCurrentMode())
        && isRecipeCookAllowed()
        && TextUtils.isEmpty(getRecipeInvocationId());
  }

  /**
   * @return TRUE if timer was extended for the last cooking step. Valid only in case the recipeStep wasn't changed
   */
  public boolean isExtendedTimerRunning() {
    // The five conditions are the same as in isTimerRunning, so for any state the two methods
    // return the same value.
    return BUSY_CAVITY_STATUS.equals(getCavityStatus()) && isNewTimeRemaining() && !isNewRecipeStep() && COMMON_MODE_BAKE.equals(getCurrentMode()) && (getTimerTimeRemaining() > 0);
  }

  /**
   * @return TRUE if cancel button was tapped during Extend operation.
   */
  public boolean isExtendCancel() {
    // Adds isRecipeIsOnLastStep to the conditions of isCancel. Since merge never clears that flag
    // back to false, it stays true after it is first reported.
    return IDLE_CAVITY_STATUS.equals(getCavityStatus())
        && OP_STATE_IDLE.equals(getCurrentOpState())
        && IDLE_RECIPE_STATUS.equals(getRecipeStatus())
        && COMMON_MODE_IDLE.equals(getCurrentMode())
        && isRecipeCookAllowed()
        && isRecipeIsOnLastStep()
        && TextUtils.isEmpty(getRecipeInvocationId());
  }

  /**
   * @return TRUE if the last cooking step is fully complete.
   */
  public boolean isExtendComplete() {
    // The conditions are identical to isExtendCancel, so the two methods always return the same
    // value for a given state.
    return IDLE_CAVITY_STATUS.equals(getCavityStatus())
        && OP_STATE_IDLE.equals(getCurrentOpState())
        && IDLE_RECIPE_STATUS.equals(getRecipeStatus())
        && COMMON_MODE_IDLE.equals(getCurrentMode())
        && isRecipeCookAllowed()
        && isRecipeIsOnLastStep()
        && TextUtils.isEmpty(getRecipeInvocationId());
  }
}
