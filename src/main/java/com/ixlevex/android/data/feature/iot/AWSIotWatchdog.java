/*
 * Watches a make-mode cooking session for lost contact and shows the lost-connection screen on the
 * running make-mode activity. Four Trigger objects each hold the time they were armed. A
 * one-second CountDownTimer calls onTick, which reports the first trigger whose elapsed time
 * exceeds its timeout. Callers arm and disarm triggers, and any arm starts the timer if none runs.
 * The two check methods compare timestamps from a unit state directly on each call. One shared
 * instance comes from getWatchdogCountDownTimer.
 */
package com.ixlevex.android.data.feature.iot;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.activities.MakeModeActivity;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.feature.makemode.local.entity.ConvectionOvenUnitState;
import com.ixlevex.android.feature.recipe.MakeModeFlags;
import com.ixlevex.android.ui.MakeItModeRecipeCookingState;

public class AWSIotWatchdog implements Parcelable {
	
	private static final String TAG = AWSIotWatchdog.class.getSimpleName();
	
	/**
	 * Sentinel arm time meaning disarmed; isDisarmed compares against it, and onTick never reports
	 * a trigger that holds it.
	 */
	private static final long NO_ERROR_TIME_MILLIS = Long.MAX_VALUE;
	/**
	 * Ticks run once per second for at most this long, and onFinish starts a new timer.
	 */
	private static final long WATCHDOG_TIMEOUT_MILLIS = 24 * 60 * 60 * 1000; /* 24h */
	private static final long ERROR_TIMEOUT_MILLIS = 30 * 1000; /* 30s */
	private static final long REFRESH_TIMEOUT_MILLIS = 2 * 60 * 1000; /* 2min */
	private static final long UNCHANGED_STATE_TIMEOUT_MILLIS = 2 * 60 * 1000; /* 2min */
	/**
	 * Used only by checkRecipeCookAllowedTrigger, which compares timestamps directly rather than
	 * through a Trigger.
	 */
	private static final long RECIPE_COOK_ALLOWED_TIMEOUT_MILLIS = 2 * 60 * 1000; /* 2min */
	/**
	 * Used only by checkTimerTimeRunningTrigger, which likewise has no Trigger object.
	 */
	public static final long TIMER_TIME_RUNNING_TIMEOUT_MILLIS = 2 * 60 * 1000; /* 2min */
	private static final long BACKEND_NOT_RESPONDING_TIMEOUT_MILLIS = 30 * 1000; /* 30s */
	
	/**
	 * Created armed with alwaysArm set, so arm restarts its clock even while it is already armed;
	 * the other three triggers start disarmed.
	 */
	private final Trigger refreshTimeTrigger;
	private final Trigger errorTimeTrigger;
	private final Trigger unchangedStateTimeTrigger;
	private final Trigger backendNotRespondingTrigger;
	
	/**
	 * Fixed order: refresh, error, unchanged state, backend. onTick reports the first fired
	 * trigger in this order; init rebuilds the array because it is not parceled.
	 */
	private transient Trigger[] triggers;
	
	/**
	 * The current ticking timer, or null; it is guarded by this object's monitor in cancel,
	 * hasCountDownTimer and checkCountDownTimerRunning.
	 */
	private transient CountDownTimer countDownTimer;
	
	private static AWSIotWatchdog watchdogCountDownTimer;
	
	/**
	 * Time of the latest getCurrentTimeMillis call; onTick reads it before its own readings to
	 * measure the gap since the previous reading.
	 */
	private long lastTimeMillis;
	
	private transient AppStateProvider stateProvider;
	
	/**
	 * Only the refresh trigger starts armed, at the current time; no timer runs until something
	 * arms a trigger or a check method runs.
	 */
	public AWSIotWatchdog() {
		refreshTimeTrigger = new Trigger(this, TriggerType.REFRESH_TIMEOUT, getCurrentTimeMillis(), REFRESH_TIMEOUT_MILLIS, true);
		errorTimeTrigger = new Trigger(this, TriggerType.ERROR_TIMEOUT, NO_ERROR_TIME_MILLIS, ERROR_TIMEOUT_MILLIS);
		unchangedStateTimeTrigger = new Trigger(this, TriggerType.UNCHANGED_STATE_TIMEOUT, NO_ERROR_TIME_MILLIS, UNCHANGED_STATE_TIMEOUT_MILLIS);
		backendNotRespondingTrigger = new Trigger(this, TriggerType.BACKEND_NOT_RESPONDING_TIMEOUT, NO_ERROR_TIME_MILLIS, BACKEND_NOT_RESPONDING_TIMEOUT_MILLIS);
		
		init();
	}

	/**
	 * Reads fields in the order writeToParcel writes them and reattaches each trigger, since a
	 * trigger's parent is not parceled and without it arm and isTriggered do nothing.
	 */
	protected AWSIotWatchdog(Parcel in) {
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

	/**
	 * Also fetches the app state provider, which onTick needs to stop ticking in the background.
	 */
	private void init() {
		triggers = new Trigger[] {refreshTimeTrigger, errorTimeTrigger, unchangedStateTimeTrigger, backendNotRespondingTrigger};
		
		YLog.error(TAG, "Created make-mode watchdog countdown timer " + this);
		stateProvider = IxlevexApp.getProvider().provideAppState();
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

	/**
	 * Only logs unless the running activity is a MakeModeActivity, whose recipe id, appliance
	 * thing id, appliance name and recipe JSON are copied into the flags handed to the navigator.
	 */
	private void showMakeItModeRecipeLostConnection(TriggerType triggerType) {
		Activity activity = IxlevexApp.getCurrentRunningActivity();
		if (activity instanceof MakeModeActivity) {
			MakeModeActivity makeModeActivity = (MakeModeActivity) activity;
	
			YLog.error(TAG, "Lost connection error: " + makeModeActivity.getSelectedApplianceName() + " (" + triggerType + ")");
			
			MakeModeFlags flags = new MakeModeFlags(false, false, true,
					makeModeActivity.getRecipeId(), makeModeActivity.getSelectedApplianceThingId());
			flags.setApplianceName(makeModeActivity.getSelectedApplianceName());
			flags.setRecipeJson(makeModeActivity.getRecipeJson());
			((BaseActivity)activity).baseNavigator.showMakeItModeRecipeLostConnection(flags);
		} else {
			YLog.error(TAG, "Skipping lost connection error reporting");
		}
	}

	/**
	 * False whenever the running activity is not a MakeModeActivity, so onTick then silently
	 * disarms a fired error trigger.
	 */
	private boolean isRecipeInCommunicationErrorState() {
		Activity activity = IxlevexApp.getCurrentRunningActivity();
		if (activity instanceof MakeModeActivity) {
			MakeModeActivity makeModeActivity = (MakeModeActivity) activity;
			
			return makeModeActivity.isRecipeInCommunicationErrorState();
		}
		
		return false;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writing cancels the ticking timer as a side effect, so this instance stops checking until a
	 * later arm or check call starts a new one.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(lastTimeMillis);
        dest.writeParcelable(refreshTimeTrigger, flags);
        dest.writeParcelable(errorTimeTrigger, flags);
        dest.writeParcelable(unchangedStateTimeTrigger, flags);
        dest.writeParcelable(backendNotRespondingTrigger, flags);
		
		cancel();
	}
	
	/**
	 * Restarts the clock of every armed trigger while disarmed ones stay disarmed; see
	 * Trigger.rearm for the unchanged-state exception.
	 */
	public void rearm() {
		for (Trigger trigger : triggers) {
			trigger.rearm();
		}
	}
	
	public void disarm() {
		for (Trigger trigger : triggers) {
			trigger.disarm();
		}
	}
	
	/**
	 * Every read of the clock also stores it in lastTimeMillis, so calls to isTriggered and
	 * getTriggeredDelta move that value too.
	 */
	private long getCurrentTimeMillis() {
		return lastTimeMillis = System.currentTimeMillis();
	}

	public void onTick(long millisUntilFinished) {
		// Captured before the trigger loop below, because its isTriggered calls overwrite
		// lastTimeMillis with the current time.
		long currTimeMillis = lastTimeMillis;
		
		// In the background every trigger is disarmed and the timer stops; ticking resumes only
		// when something arms a trigger or a check method runs.
		if (!stateProvider.appIsRunningInForeground()) {
			disarm();
			cancel();
			
			return;
		}

		boolean needRearm = false;
		long minTriggersTimeout = Long.MAX_VALUE;
		for (Trigger trigger : triggers) {
			if (trigger.isTriggered()) {
				if (minTriggersTimeout > trigger.getTriggerTimeoutMillis()) {
					minTriggersTimeout = trigger.getTriggerTimeoutMillis();
				}
				needRearm = true;
			}
		}
		
		// A gap since the previous clock reading that is longer than the shortest fired timeout
		// restarts all armed triggers instead of reporting them. Example: the error trigger fired
		// with its 30000 ms timeout and the previous reading was 45000 ms ago, so 45000 > 30000
		// and every armed trigger is rearmed, which leaves none fired in the loop below.
		if (needRearm && (getCurrentTimeMillis() - currTimeMillis > minTriggersTimeout)) {
			rearm();
		}
		
		for (Trigger trigger : triggers) {
			// A fired error trigger is reported only while the make-mode activity says the recipe
			// is in a communication error state; otherwise it is disarmed without a report.
			if((trigger.isTriggered()) && (trigger.getTriggerType() == TriggerType.ERROR_TIMEOUT) && !isRecipeInCommunicationErrorState()) {
				trigger.disarm();
			} else if (trigger.isTriggered()) {
				YLog.error(TAG, "Trigger type: '" + trigger.getTriggerType() + "' delta (" + trigger.getTriggeredDelta() + ") > " + trigger.getTriggerTimeoutMillis());
				
				// The trigger stays armed after reporting, so each later tick reports it again
				// until it is disarmed or rearmed; the return limits each tick to one report.
				showMakeItModeRecipeLostConnection(trigger.getTriggerType());
				
				return;
			}
		}
	}
	
	public void armErrorTrigger() {
		errorTimeTrigger.arm();
	}
	
	public void disarmErrorTrigger() {
		errorTimeTrigger.disarm();
	}
	
	public void armRefreshOnNewState() {
		refreshTimeTrigger.arm();
	}
	
	public void disarmRefreshOnNewState() {
		refreshTimeTrigger.disarm();
	}
	
	public void armUnchangedStateTrigger() {
		unchangedStateTimeTrigger.arm();
	}
	
	public void disarmUnchangedStateTrigger() {
		unchangedStateTimeTrigger.disarm();
	}
	
	public void armBackendNotRespondingTrigger() {
		backendNotRespondingTrigger.arm();
	}
	
	public void disarmBackendNotRespondingTrigger() {
		backendNotRespondingTrigger.disarm();
	}

	/**
	 * Null state is ignored. It subtracts the stored other timestamp, taken as is, from the
	 * cook-allowed timestamp scaled by 1000. Example: 1000000 becomes 1000000000, and with
	 * 999850000 the delta 150000 exceeds 120000, so the lost-connection screen is shown. A scaled
	 * value of zero or less never reports.
	 */
	public void checkRecipeCookAllowedTrigger(ConvectionOvenUnitState unitState) {
		if (unitState == null) {
			return;
		}

		if (unitState.isRecipeRunning() && unitState.isCookingStep() && unitState.isRecipeCookAllowed()) {
			// Also starts the one-second ticking if no timer runs.
			checkCountDownTimerRunning();

			long unitTimestamp = unitState.getRecipeCookAllowedTimestamp() * 1000L;
			long recipeCookAllowedDelta = unitTimestamp - unitState.getRecipeCookAllowedWhrTimestamp();
			if ((unitTimestamp > 0) &&  (recipeCookAllowedDelta > RECIPE_COOK_ALLOWED_TIMEOUT_MILLIS)) {
				YLog.error(TAG, "Trigger type: '" + TriggerType.RECIPE_COOK_ALLOWED_TIMEOUT + "' recipeCookAllowedDelta(" + recipeCookAllowedDelta + ") > " + RECIPE_COOK_ALLOWED_TIMEOUT_MILLIS);
				
				showMakeItModeRecipeLostConnection(TriggerType.RECIPE_COOK_ALLOWED_TIMEOUT);
			} else {
				YLog.error(TAG, "DISARM: '" + TriggerType.RECIPE_COOK_ALLOWED_TIMEOUT + "' recipeCookAllowedDelta(" + recipeCookAllowedDelta + ") <= " + RECIPE_COOK_ALLOWED_TIMEOUT_MILLIS);
			}
		}
	}

	/**
	 * Same comparison as checkRecipeCookAllowedTrigger, applied to the timer-remaining timestamps
	 * and only while the status reports a running timer with time left; status must not be null
	 * once the recipe and cooking-step checks pass.
	 */
	public void checkTimerTimeRunningTrigger(ConvectionOvenUnitState unitState, MakeItModeRecipeCookingState status) {
		if (unitState == null) {
			return;
		}

		if (unitState.isRecipeRunning() && unitState.isCookingStep()) {
			if (status.isTimerRunningState() && unitState.getTimerTimeRemaining() > 0) {
				checkCountDownTimerRunning();

				long unitTimestamp = unitState.getTimerTimeRemainingTimestamp() * 1000L;
				long timerTimeRemainingDelta = unitTimestamp - unitState.getTimerTimeRemainingWhrTimestamp();
				if ((unitTimestamp > 0) && (timerTimeRemainingDelta > TIMER_TIME_RUNNING_TIMEOUT_MILLIS)) {
					YLog.error(TAG, "Trigger type: '" + TriggerType.TIMER_TIME_RUNNING_TIMEOUT + "' timerTimeRemainingDelta(" + timerTimeRemainingDelta + ") > " + TIMER_TIME_RUNNING_TIMEOUT_MILLIS);
					
					showMakeItModeRecipeLostConnection(TriggerType.TIMER_TIME_RUNNING_TIMEOUT);
				} else {
					YLog.error(TAG, "DISARM: '" + TriggerType.TIMER_TIME_RUNNING_TIMEOUT + "' timerTimeRemainingDelta(" + timerTimeRemainingDelta + ") <= " + TIMER_TIME_RUNNING_TIMEOUT_MILLIS);
				}
			}
		}
	}

	/**
	 * Clearing the field makes hasCountDownTimer report false and lets the next
	 * checkCountDownTimerRunning build a fresh timer.
	 */
	public final synchronized void cancel() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			YLog.error(TAG, "Canceled make-mode watchdog countdown timer " + this);
			countDownTimer = null;
		}
	}
	
	public synchronized boolean hasCountDownTimer() {
		return countDownTimer != null;
	}
	
	/**
	 * Creates and starts the timer when none is running. Later calls return the running one.
	 */
	private final synchronized CountDownTimer checkCountDownTimerRunning() {
		CountDownTimer countDownTimer = this.countDownTimer;

		if (countDownTimer == null) {
			countDownTimer = new CountDownTimer(WATCHDOG_TIMEOUT_MILLIS, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
					AWSIotWatchdog.this.onTick(millisUntilFinished);
				}

				@Override
				public void onFinish() {
					synchronized (AWSIotWatchdog.this) {
						// Restarts only if this timer is still the current one, so a timer that
						// was already replaced does not spawn another; the nested call builds and
						// starts the next 24-hour run.
						if (AWSIotWatchdog.this.countDownTimer == this) {
							AWSIotWatchdog.this.countDownTimer = null;
							checkCountDownTimerRunning();
						}
					}
				}
			};
			YLog.error(TAG, "Starting make-mode watchdog countdown timer " + this);
			countDownTimer.start();

			this.countDownTimer = countDownTimer;
		}

		return countDownTimer;
	}

	/**
	 * Lazily creates one shared instance; instances created from a parcel are separate and are not
	 * stored here.
	 */
	public static synchronized AWSIotWatchdog getWatchdogCountDownTimer() {
		if (watchdogCountDownTimer == null) {
			watchdogCountDownTimer = new AWSIotWatchdog();
		}
		
		return watchdogCountDownTimer;
	}

	/**
	 * NONE is only written for a null type; the cook-allowed and timer-running types label reports
	 * from the check methods and have no Trigger object.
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
	 * Holds when it was armed and how long it may stay armed before it counts as fired; a fired
	 * trigger stays fired until it is disarmed or rearmed.
	 */
	public static class Trigger implements Parcelable {
		
		private TriggerType triggerType;
		private long triggerTimeMillis;
		private long triggerTimeoutMillis;
		private boolean alwaysArm = false;
		private transient AWSIotWatchdog parent;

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

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The type goes out as its ordinal, so the constructor that reads it depends on
			// TriggerType keeping the same order.
			dest.writeInt((triggerType == null ? TriggerType.NONE : triggerType).ordinal());
			dest.writeLong(triggerTimeMillis);
			dest.writeLong(triggerTimeoutMillis);
			dest.writeInt(alwaysArm ? 1 : 0);
		}
		
		/**
		 * The parent stays null here; the owner must call setParent before arm or isTriggered can
		 * act.
		 */
		protected Trigger(Parcel in) {
			int toOrdinal = in.readInt();
			
			triggerType = TriggerType.values()[toOrdinal];
			triggerTimeMillis  = in.readLong();
			triggerTimeoutMillis = in.readLong();
			alwaysArm = in.readInt() == 1 ? true : false;
		}
		
		public Trigger(AWSIotWatchdog parent, TriggerType triggerType, long triggerTimeMillis, long triggerTimeoutMillis) {
			this.parent = parent;
			this.triggerType = triggerType;
			this.triggerTimeMillis = triggerTimeMillis;
			this.triggerTimeoutMillis = triggerTimeoutMillis;
		}
		
		public Trigger(AWSIotWatchdog parent, TriggerType triggerType, long triggerTimeMillis, long triggerTimeoutMillis, boolean alwaysArm) {
			this.parent = parent;
			this.triggerType = triggerType;
			this.triggerTimeMillis = triggerTimeMillis;
			this.triggerTimeoutMillis = triggerTimeoutMillis;
			this.alwaysArm = alwaysArm;
		}
		
		public boolean isDisarmed() {
			return triggerTimeMillis == NO_ERROR_TIME_MILLIS;
		}
		
		/**
		 * Without alwaysArm, an already armed trigger keeps its first arm time, so repeated calls
		 * do not push back its deadline; with alwaysArm, each call restarts the clock.
		 */
		public void arm() {
			if ((parent != null) && (isDisarmed() || alwaysArm)) {
				parent.checkCountDownTimerRunning();
				triggerTimeMillis = parent.getCurrentTimeMillis();
				YLog.error(TAG, "ARM: " + triggerType + " = " + " " + triggerTimeMillis);
			}
		}
		
		public void disarm() {
			triggerTimeMillis = NO_ERROR_TIME_MILLIS;
			YLog.error(TAG, "DISARM: " + triggerType);
		}
		
		/**
		 * Only armed triggers are restarted; the unchanged-state trigger is left disarmed, so it
		 * needs an explicit arm to watch again.
		 */
		public void rearm() {
			if (!isDisarmed()) {
				disarm();
				if (triggerType != TriggerType.UNCHANGED_STATE_TIMEOUT) {
					arm();
				}
			}
		}
		
		public TriggerType getTriggerType() {
			return triggerType;
		}
		
		/**
		 * Fires only when elapsed time strictly exceeds the timeout: armed at 1000 with a 30000
		 * timeout, it first fires when the clock reads 31001.
		 */
		public boolean isTriggered(){
			if ((parent != null) && !isDisarmed()) {
				long delta = getTriggeredDelta();
				
				return delta > triggerTimeoutMillis;
			} else {
				return false;
			}
		}

		/**
		 * Needs a parent, and also updates the parent's lastTimeMillis.
		 */
		public long getTriggeredDelta() {
			return parent.getCurrentTimeMillis() - triggerTimeMillis;
		}

		public long getTriggerTimeoutMillis() {
			return triggerTimeoutMillis;
		}

		@Override
		public int describeContents() {
			return 0;
		}
		
		public void setParent(AWSIotWatchdog parent) {
			this.parent = parent;
		}
		
		/**
		 * Same effect as disarm, but without logging.
		 */
		public void reset() {
			triggerTimeMillis = NO_ERROR_TIME_MILLIS;
		}
	}
	
}
