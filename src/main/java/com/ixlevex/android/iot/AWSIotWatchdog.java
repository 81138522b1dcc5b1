/*
 * Keeps one shared watchdog that times connection-related triggers against the wall clock. When
 * one of them stays armed past its timeout, it opens the lost-connection screen of the make-mode
 * activity. Callers arm and disarm the four stored triggers as device state arrives, and arming
 * starts a 24-hour CountDownTimer whose one-second ticks call onTick to check every trigger. Two
 * more cases, recipe-cook-allowed and timer-running, are judged straight from a reported
 * ConvectionOvenUnitState and are not stored as triggers. Every clock read updates lastTimeMillis,
 * which onTick uses to tell a long gap between checks from a real timeout.
 */
package com.ixlevex.android.iot;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.activities.MakeModeActivity;
import com.ixlevex.android.feature.recipe.MakeModeFlags;
import com.ixlevex.android.storage.entity.ConvectionOvenUnitState;
import com.ixlevex.android.ui.MakeItModeRecipeCookingState;
import com.ixlevex.android.util.YLog;

/**
 * Encapsulate a CountDownTimer with some triggers that can detect if something has become
 * disconnected either intermittently or for a prolonged period of time. The timer ticks
 * every second. If any of the constituent triggers have passed their expiration
 * time, the lost connection error is shown.
 */
public class AWSIotWatchdog implements Parcelable {

    private static final String TAG = AWSIotWatchdog.class.getSimpleName();

    private static final long WATCHDOG_TIMEOUT_MILLIS = 24L * 60L * 60L * 1000L; // 24 hours
    private static final long ERROR_TIMEOUT_MILLIS = 10L * 3L * 1000; // 30 seconds
    private static final long REFRESH_TIMEOUT_MILLIS = 120L * 1000L; // 2 mins
    public static final long TIMER_TIME_RUNNING_TIMEOUT_MILLIS = 120L * 1000L; // 2 mins
    private static final long UNCHANGED_STATE_TIMEOUT_MILLIS = 120L * 1000L; // 2 mins
    private static final long RECIPE_COOK_ALLOWED_TIMEOUT_MILLIS = 120L * 1000L; // 2 mins
    private static final long BACKEND_NOT_RESPONDING_TIMEOUT_MILLIS = 10L * 3L * 1000; // 30 seconds
    /**
     * Sentinel trigger time that means disarmed; isDisarmed compares against it, and disarm and
     * reset write it back.
     */
    private static final long NO_ERROR_TIME_MILLIS = Long.MAX_VALUE;

    /**
     * Ordinals are written to parcels and read back by index, so reordering or inserting constants
     * changes what restored triggers mean. NONE stands in for a null type when parcelled, and
     * RECIPE_COOK_ALLOWED_TIMEOUT and TIMER_TIME_RUNNING_TIMEOUT only label reports and logs.
     */
    private enum TriggerType {
        NONE,
        ERROR_TIMEOUT,
        REFRESH_TIMEOUT,
        UNCHANGED_STATE_TIMEOUT,
        RECIPE_COOK_ALLOWED_TIMEOUT,
        TIMER_TIME_RUNNING_TIMEOUT,
        BACKEND_NOT_RESPONDING_TIMEOUT
    }

    /**
     * One timed condition: when armed, triggerTimeMillis holds the clock value at arming, and when
     * disarmed it holds NO_ERROR_TIME_MILLIS. It fires once the time since arming exceeds
     * triggerTimeoutMillis, and it needs a parent for both the clock and the countdown timer.
     */
    public static class Trigger implements Parcelable {
        /**
         * Not parcelled, so a trigger read from a parcel has no parent until setParent is called;
         * until then arm does nothing and isTriggered returns false.
         */
        private transient AWSIotWatchdog parent;
        private TriggerType triggerType;
        private long triggerTimeMillis;
        private long triggerTimeoutMillis;
        /**
         * When true, arm restamps the time even if the trigger is already armed, so each call
         * pushes the deadline back.
         */
        private boolean alwaysArm = false;

        /**
         * Reads fields in the same order writeToParcel writes them: type ordinal, arm time,
         * timeout, then alwaysArm as 1 or 0.
         */
        protected Trigger(Parcel in) {
            int tt = in.readInt();
            triggerType = TriggerType.values()[tt];
            triggerTimeMillis = in.readLong();
            triggerTimeoutMillis = in.readLong();
            alwaysArm = (in.readInt() == 1);
        }

        public static final Creator<Trigger> CREATOR = new Creator<Trigger>() {
            @Override
            public Trigger createFromParcel(Parcel in) {
                return new Trigger(in);
            }

            @Override
            public Trigger[] newArray(int size) {
                return new Trigger[size];
            }
        };

        public Trigger(AWSIotWatchdog parent, TriggerType triggerType, long triggerTimeMillis, long triggerTimeoutMillis) {
            this.parent = parent;
            this.triggerType = triggerType;
            this.triggerTimeMillis = triggerTimeMillis;
            this.triggerTimeoutMillis = triggerTimeoutMillis;
        }

        public Trigger(AWSIotWatchdog parent, TriggerType triggerType, long triggerTimeMillis, long triggerTimeoutMillis, boolean alwaysArm) {
            this(parent, triggerType, triggerTimeMillis, triggerTimeoutMillis);
            this.alwaysArm = alwaysArm;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null type is stored as NONE so the ordinal is always valid on read.
            TriggerType tt = (triggerType == null ? TriggerType.NONE : triggerType);
            dest.writeInt(tt.ordinal());
            dest.writeLong(triggerTimeMillis);
            dest.writeLong(triggerTimeoutMillis);
            int ai = alwaysArm ? 1 : 0;
            dest.writeInt(ai);
        }

        public boolean isDisarmed() {
            return triggerTimeMillis == NO_ERROR_TIME_MILLIS;
        }

        public void arm()
        {
            // An armed trigger without alwaysArm keeps its first arm time, so repeated arm calls
            // don't postpone its timeout.
            if ( (parent != null) && (isDisarmed() || alwaysArm) ) {
                // Arming starts the countdown timer if it isn't running, so an armed trigger
                // always has ticks to check it.
                parent.checkCountDownTimerRunning();
                triggerTimeMillis = parent.getCurrentTimeMillis();
                YLog.error(TAG, "ARM: " + triggerType + " =  " + triggerTimeMillis);
            }
        }

        public void disarm()
        {
            triggerTimeMillis = NO_ERROR_TIME_MILLIS;
            YLog.error(TAG, "DISARM: " + triggerType);
        }

        /**
         * Restarts the timing of an armed trigger from now, and a disarmed one stays disarmed. An
         * armed UNCHANGED_STATE_TIMEOUT trigger is left disarmed instead, so it needs a fresh
         * armUnchangedStateTrigger call.
         */
        public void rearm()
        {
            if (!isDisarmed()) {
                disarm();
                if (triggerType != TriggerType.UNCHANGED_STATE_TIMEOUT) {
                    arm();
                }
            }
        }

        public TriggerType getTriggerType()
        {
            return triggerType;
        }

        public boolean isTriggered()
        {
            // Example: a trigger armed at 1,000,000 ms with a 30,000 ms timeout turns true once
            // the clock passes 1,030,000. The disarmed check also keeps getTriggeredDelta from
            // subtracting the Long.MAX_VALUE sentinel.
            return (parent != null && !isDisarmed() && getTriggeredDelta() > triggerTimeoutMillis);
        }

        public long getTriggeredDelta()
        {
            // Reads the clock through the parent, which also updates the parent's lastTimeMillis;
            // it needs a non-null parent.
            return parent.getCurrentTimeMillis() - triggerTimeMillis;
        }

        public long getTriggerTimeoutMillis()
        {
            return triggerTimeoutMillis;
        }

        public void setParent(AWSIotWatchdog parent) {
            this.parent = parent;
        }

        /**
         * Same effect as disarm, without the log line.
         */
        public void reset()
        {
            triggerTimeMillis = NO_ERROR_TIME_MILLIS;
        }

    }

    /**
     * Created lazily by checkCountDownTimerRunning and cleared by cancel, both under this object's
     * lock.
     */
    private transient CountDownTimer countDownTimer;
    /**
     * Last clock value read through getCurrentTimeMillis; onTick uses it to measure the gap since
     * the previous read.
     */
    private long lastTimeMillis;
    private final Trigger refreshTimeTrigger;
    private final Trigger errorTimeTrigger;
    private final Trigger unchangedStateTimeTrigger;
    private final Trigger backendNotRespondingTrigger;
    /**
     * Rebuilt by init after construction or unparcelling, and its order decides which fired
     * trigger onTick reports first.
     */
    private transient Trigger [] triggers;
    private transient AppStateProvider stateProvider;

    public AWSIotWatchdog()
    {
        // Only the refresh trigger starts armed, stamped with the creation time. The countdown
        // timer is not started here, so nothing is checked until some trigger is armed.
        refreshTimeTrigger = new Trigger(this, TriggerType.REFRESH_TIMEOUT, getCurrentTimeMillis(), REFRESH_TIMEOUT_MILLIS, true);
        errorTimeTrigger = new Trigger(this, TriggerType.ERROR_TIMEOUT, NO_ERROR_TIME_MILLIS, ERROR_TIMEOUT_MILLIS);
        unchangedStateTimeTrigger = new Trigger(this, TriggerType.UNCHANGED_STATE_TIMEOUT, NO_ERROR_TIME_MILLIS, UNCHANGED_STATE_TIMEOUT_MILLIS);
        backendNotRespondingTrigger = new Trigger(this, TriggerType.BACKEND_NOT_RESPONDING_TIMEOUT, NO_ERROR_TIME_MILLIS, BACKEND_NOT_RESPONDING_TIMEOUT_MILLIS);

        init();
    }

    /**
     * Reads in the order writeToParcel writes, and reattaches each trigger's parent because that
     * field is not parcelled.
     */
    protected AWSIotWatchdog(Parcel in)
    {
        lastTimeMillis = in.readLong();
        refreshTimeTrigger = in.readParcelable(Trigger.class.getClassLoader());
        refreshTimeTrigger.setParent(this);
        errorTimeTrigger = in.readParcelable(Trigger.class.getClassLoader());
        errorTimeTrigger.setParent(this);
        unchangedStateTimeTrigger = in.readParcelable(Trigger.class.getClassLoader());
        unchangedStateTimeTrigger.setParent(this);
        backendNotRespondingTrigger = in.readParcelable(Trigger.class.getClassLoader());
        backendNotRespondingTrigger.setParent(this);
        init();
    }

    public static final Creator<AWSIotWatchdog> CREATOR = new Creator<AWSIotWatchdog>() {
        @Override
        public AWSIotWatchdog createFromParcel(Parcel in) {
            return new AWSIotWatchdog(in);
        }

        @Override
        public AWSIotWatchdog[] newArray(int size) {
            return new AWSIotWatchdog[size];
        }
    };

    private void init() {
        // The order sets reporting priority in onTick: refresh, then error, then unchanged state,
        // then backend not responding.
        triggers = new Trigger[]{refreshTimeTrigger, errorTimeTrigger, unchangedStateTimeTrigger,
                                 backendNotRespondingTrigger};
        YLog.error(TAG, "Created make-mode watchdog countdown timer " + this);
        stateProvider = IxlevexApp.getProvider().provideAppState();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only logs unless the current activity is a MakeModeActivity. In that case it builds
     * MakeModeFlags from that activity's recipe id, appliance thing id, name and recipe JSON and
     * hands them to the navigator.
     */
    private void showMakeItModeRecipeLostConnection(final TriggerType reason)
    {
        final Activity activity = IxlevexApp.getCurrentRunningActivity();
        if (activity instanceof MakeModeActivity) {
            MakeModeActivity makeModeActivity = (MakeModeActivity) activity;
            YLog.error(TAG, "Lost connection error: " + makeModeActivity.getSelectedApplianceName() + " (" + reason + ")");
            MakeModeFlags makeModeFlags =
                                new MakeModeFlags(false,
                                                                   false,
                                                                   true,
                                                                   makeModeActivity.getRecipeId(),
                                                                   makeModeActivity.getSelectedApplianceThingId()
                                                                  );
            makeModeFlags.setApplianceName(makeModeActivity.getSelectedApplianceName());
            makeModeFlags.setRecipeJson(makeModeActivity.getRecipeJson());
            ((BaseActivity)activity).baseNavigator.showMakeItModeRecipeLostConnection(makeModeFlags);
        } else {
            YLog.error(TAG, "Skipping lost connection error reporting");
        }
    }

    /**
     * @return whether the current recipe is in a communication error state
     */
    private boolean isRecipeInCommunicationErrorState()
    {
        // Returns false whenever another activity, or none, is in front.
        Activity activity = IxlevexApp.getCurrentRunningActivity();
        if (activity instanceof MakeModeActivity) {
            return ((MakeModeActivity)activity).isRecipeInCommunicationErrorState();
        }
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(lastTimeMillis);
        dest.writeParcelable(refreshTimeTrigger, flags);
        dest.writeParcelable(errorTimeTrigger, flags);
        dest.writeParcelable(unchangedStateTimeTrigger, flags);
        dest.writeParcelable(backendNotRespondingTrigger, flags);
        // Writing also stops the countdown timer; the next arm or state check starts a new one.
        cancel();
    }

    /**
     * Applies Trigger.rearm to every trigger, so armed ones restart from now and disarmed ones
     * stay disarmed.
     */
    public void rearm()
    {
        for (Trigger trigger : triggers) {
            trigger.rearm();
        }
    }

    public void disarm()
    {
        for (Trigger trigger : triggers) {
            trigger.disarm();
        }
    }

    /**
     * Every clock read goes through here, so lastTimeMillis always holds the latest value used.
     */
    private long getCurrentTimeMillis() {
    	lastTimeMillis = System.currentTimeMillis();
        return lastTimeMillis;
    }
    
    public void onTick(long millisUntilFinished) {
    	// Captured before the trigger checks below, because those read the clock and overwrite
    	// lastTimeMillis.
    	long currentTimeMillis = lastTimeMillis;
    	// In the background all triggers are disarmed and the timer is stopped, so time spent away
    	// never counts toward a timeout.
    	if (stateProvider.appIsRunningInForeground() == false) {
            disarm();
            cancel();
    		return;
    	}
        // If more time passed since the last time check than the shortest triggered timeout,
        // rearm the triggers instead of reporting them.
    	boolean errorTriggered = false;
    	// Ends as the shortest timeout among the triggers that fired this tick.
    	long cancelDelay = Long.MAX_VALUE;
        for (Trigger trigger : triggers) {
            if ( trigger.isTriggered() ) {
                if (cancelDelay > trigger.getTriggerTimeoutMillis()) {
                    cancelDelay = trigger.getTriggerTimeoutMillis();
                }
                errorTriggered = true;
            }
        }
        if (errorTriggered) {
            // Example: the previous read was at 1,000,000 ms, it is now 1,045,000 ms, and the
            // error trigger (30,000 ms) fired. The 45,000 ms gap exceeds 30,000, so all triggers
            // restart instead of being reported.
            long triggerDelta = getCurrentTimeMillis() - currentTimeMillis;
            if (triggerDelta > cancelDelay) {
                rearm();
            }
        }
        // Triggers rearmed above read a delta near zero and don't fire here. An error trigger that
        // fired while the activity reports no communication error is dropped without a report. Any
        // other fired trigger opens the lost-connection screen, and break limits that to one
        // report per tick.
        for (Trigger trigger : triggers) {
            if ( trigger.isTriggered() &&
                 (trigger.getTriggerType() == TriggerType.ERROR_TIMEOUT) &&
                 !isRecipeInCommunicationErrorState() ) {
                trigger.disarm();
            } else if ( trigger.isTriggered() ) {
                YLog.error(TAG, "Trigger type: '" + trigger.getTriggerType() + "' delta (" + trigger.getTriggeredDelta() + ") > " + trigger.getTriggerTimeoutMillis());
                showMakeItModeRecipeLostConnection(trigger.getTriggerType());
                break;
            }
        }
    }

    public void armErrorTrigger()
    {
        errorTimeTrigger.arm();
    }

    public void disarmErrorTrigger()
    {
        errorTimeTrigger.disarm();
    }

    /**
     * The refresh trigger uses alwaysArm, so each call restarts its 2-minute timeout.
     */
    public void armRefreshOnNewState()
    {
        refreshTimeTrigger.arm();
    }

    public void disarmRefreshOnNewState()
    {
        refreshTimeTrigger.disarm();
    }

    /**
     * Starts timing only when the trigger is disarmed; repeated calls keep the first arm time.
     */
    public void armUnchangedStateTrigger()
    {
        unchangedStateTimeTrigger.arm();
    }

    public void disarmUnchangedStateTrigger()
    {
        unchangedStateTimeTrigger.disarm();
    }

    public void armBackendNotRespondingTrigger()
    {
        backendNotRespondingTrigger.arm();
    }

    public void disarmBackendNotRespondingTrigger()
    {
        backendNotRespondingTrigger.disarm();
    }

    /**
     * Checks the reported state once without storing a trigger. With a recipe running, on a
     * cooking step and cook allowed, it starts the countdown timer and compares the cook-allowed
     * timestamp, scaled from seconds to milliseconds, with the matching Whr timestamp.
     */
    public void checkRecipeCookAllowedTrigger(final ConvectionOvenUnitState currentAwsIotState)
    {
        if ( (currentAwsIotState != null)
             && currentAwsIotState.isRecipeRunning()
             && currentAwsIotState.isCookingStep()
             && currentAwsIotState.isRecipeCookAllowed() ) {
            checkCountDownTimerRunning();
            final long recipeCookAllowedTimestampMillis = currentAwsIotState.getRecipeCookAllowedTimestamp() * 1000L;
            final long recipeCookAllowedDelta = recipeCookAllowedTimestampMillis - currentAwsIotState.getRecipeCookAllowedWhrTimestamp();
            // Example: a timestamp of 1,000 s gives 1,000,000 ms, and with a Whr timestamp of
            // 870,000 the delta is 130,000, above 120,000, so the lost-connection screen opens. A
            // timestamp of 0 or less never reports.
            if (recipeCookAllowedTimestampMillis > 0L && recipeCookAllowedDelta > RECIPE_COOK_ALLOWED_TIMEOUT_MILLIS) {
                YLog.error(TAG, "Trigger type: '" + TriggerType.RECIPE_COOK_ALLOWED_TIMEOUT + "' recipeCookAllowedDelta(" + recipeCookAllowedDelta + ") > " + RECIPE_COOK_ALLOWED_TIMEOUT_MILLIS);
                showMakeItModeRecipeLostConnection(TriggerType.RECIPE_COOK_ALLOWED_TIMEOUT);
            } else {
                // Only logs; no trigger state changes here.
                YLog.error(TAG, "DISARM: '" + TriggerType.RECIPE_COOK_ALLOWED_TIMEOUT + "' recipeCookAllowedDelta(" + recipeCookAllowedDelta + ") <= " + RECIPE_COOK_ALLOWED_TIMEOUT_MILLIS);
            }
        }
    }

    /**
     * Same kind of check for a running timer: it needs a running recipe, a cooking step, a
     * timer-running cooking state and time remaining above zero. makeItModeRecipeCookingState is
     * read without a null check once the state checks before it pass.
     */
    public void checkTimerTimeRunningTrigger(final ConvectionOvenUnitState currentAwsIotState, final MakeItModeRecipeCookingState makeItModeRecipeCookingState)
    {
        if ( (currentAwsIotState != null)
             && currentAwsIotState.isRecipeRunning()
             && currentAwsIotState.isCookingStep()
             && makeItModeRecipeCookingState.isTimerRunningState()
             && currentAwsIotState.getTimerTimeRemaining() > 0L ) {
            checkCountDownTimerRunning();
            final long timerTimeRemainingTimestampMillis = currentAwsIotState.getTimerTimeRemainingTimestamp() * 1000L;
            final long timerTimeRemainingDelta = timerTimeRemainingTimestampMillis - currentAwsIotState.getTimerTimeRemainingWhrTimestamp();
            // Same scaling: 1,000 s against a Whr timestamp of 950,000 gives 50,000, within the
            // 120,000 limit, so only a log line is written.
            if (timerTimeRemainingTimestampMillis > 0L && timerTimeRemainingDelta > TIMER_TIME_RUNNING_TIMEOUT_MILLIS) {
                YLog.error(TAG, "Trigger type: '" + TriggerType.TIMER_TIME_RUNNING_TIMEOUT + "' timerTimeRemainingDelta(" + timerTimeRemainingDelta + ") > " + TIMER_TIME_RUNNING_TIMEOUT_MILLIS);
                showMakeItModeRecipeLostConnection(TriggerType.TIMER_TIME_RUNNING_TIMEOUT);
            } else {
                YLog.error(TAG, "DISARM: '" + TriggerType.TIMER_TIME_RUNNING_TIMEOUT + "' timerTimeRemainingDelta(" + timerTimeRemainingDelta + ") <= " + TIMER_TIME_RUNNING_TIMEOUT_MILLIS);
            }
        }
    }

    /**
     * Does nothing when no timer exists; afterwards hasCountDownTimer returns false.
     */
    public synchronized final void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            YLog.error(TAG, "Canceled make-mode watchdog countdown timer " + this);
            countDownTimer = null;
        }
    }

    public synchronized boolean hasCountDownTimer()
    {
        return (countDownTimer != null);
    }

    /**
     * Creates and starts the timer only when none exists, so repeated arms don't stack timers. The
     * timer runs for 24 hours with a tick every 1000 ms, and its onFinish does nothing.
     */
    private synchronized final CountDownTimer checkCountDownTimerRunning() {
        if (countDownTimer == null) {
            CountDownTimer tempTimer = new CountDownTimer(WATCHDOG_TIMEOUT_MILLIS, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    AWSIotWatchdog.this.onTick(millisUntilFinished);
                }

                @Override
                public void onFinish() {}
            };
            YLog.error(TAG, "Starting make-mode watchdog countdown timer " + this);
            tempTimer.start();
            countDownTimer = tempTimer;
        }
        return countDownTimer;
    }

    /**
     * Shared instance, created on the first call to getWatchdogCountDownTimer.
     */
    private static AWSIotWatchdog watchdogCountDownTimer = null;

    /**
     * Synchronized on the class, a different lock from the instance methods, so only the lazy
     * creation is serialized here.
     */
    public synchronized static AWSIotWatchdog getWatchdogCountDownTimer()
    {
        if (watchdogCountDownTimer == null) {
            watchdogCountDownTimer = new AWSIotWatchdog();
        }
        return watchdogCountDownTimer;
    }

}
