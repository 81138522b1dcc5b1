/*
 * Keeps one probe's cooking session and estimates how long it will take to reach targetTemp. Each
 * new reading goes to onTemperatureUpdate, which records marks (temperature plus elapsed time) and
 * starts a countdown through startTimer. tickCookTimer counts that countdown down, and
 * getRemainSeconds reports it. Near the target, five temperature windows in slots (armed by
 * clearPassedSlots, consumed by matchSlot) refine the rate. A second estimate is built by
 * setTemperatureList_compensate, setmissCompensate and setPlanRemainChangeTime_value, then
 * advanced by adjustRemainTime and minusRemainCookTime_estimate. updateCookStatus separately
 * classifies each reading into one of four colour codes.
 */
package pcp.com.pcpprobecoreprog;

import java.util.concurrent.CopyOnWriteArrayList;

public class PCP_CookInfo {
    /**
     * Colour codes stored in cookStatus by updateCookStatus; the code also writes the literal 1
     * where COOK_STATUS_GREEN is meant.
     */
    public static final int COOK_STATUS_BLUE = 0;
    public static final int COOK_STATUS_GREEN = 1;
    public static final int COOK_STATUS_ORANGE = 2;
    public static final int COOK_STATUS_RED = 3;
    /**
     * setTemperatureList_compensate drops the oldest entry once the list holds more than this, so
     * the list settles at 20 samples.
     */
    public static final int MAX_TEMPERATURE_RECORD_COMPENSATE = 19;
    /**
     * getRemainSeconds returns this for a target in range while neither a timer nor a deadline
     * exists yet.
     */
    public static final int stateErrIsCalculate = -38; // 데이터처리중
    public int alarmTime;
    /**
     * probeTemp divided by 10 with integer division, e.g. 1437 gives 143; this is the value
     * compared with targetTemp in the countdown methods.
     */
    public int baseTemp;
    public boolean connected;
    public int compensateStart;
    public int cookFlag;
    /**
     * Holds -999 (no estimate possible), stateErrIsCalculate (waiting for data), or an
     * epoch-second deadline written by setRemainDelay.
     */
    public int cookRemainBeforeCalculate;
    public int secondMarkTemp;
    public int secondMarkTime;
    /**
     * Seconds left on the active countdown; -999 means no timer is running, and most estimate
     * branches key off that sentinel.
     */
    public int cookRemainTime;
    public int cookStatus;
    public boolean cooking;
    public int currentTemp;
    /**
     * Mark times are taken from this, and differences are divided by 60 to give per-minute rates.
     */
    public int elapsed;
    /**
     * Epoch seconds at which the countdown ends; onTemperatureUpdate recomputes cookRemainTime
     * from it.
     */
    public int endTime;
    /**
     * first/second/high marks pair a temperature with an elapsed value, and -1 means not yet
     * recorded.
     */
    public int firstMarkTemp;
    public int firstMarkTime;
    public int highMarkTemp;
    public int initialTemp;
    public int markTime;
    /**
     * Plan slots 0-4 mirror the five windows of slots; -1 marks an unused or consumed plan entry.
     */
    public int[] planDurations;
    public int[] planStartTimes;
    public int retryCount;
    /**
     * Window states: -999 is unarmed and ignored, -1 is armed, -2 has its entry mark, and -3 is
     * finished.
     */
    public int[] slots;
    public int startTime;
    public int previousTemp;
    public int tempRef;
    /**
     * Degrees per minute from the latest slot or mark rate; -1 means no rate has been computed
     * yet.
     */
    public float tempRate;
    public int targetTemp;
    /**
     * -1 until the first reading; 1 if that reading was 95 or lower; otherwise the reading itself.
     */
    public int startTemp;
    public int probeState;
    public String name;
    public int pending;
    public int probeTemp;
    public int minutesSinceCompensate;
    /**
     * Degrees per minute computed by setmissCompensate from temperatureList; it is the divisor in
     * setPlanRemainChangeTime_value.
     */
    public float heatRate;
    /**
     * Sliding window of baseTemp-scale samples, read as readings 10 seconds apart by
     * setmissCompensate.
     */
    public CopyOnWriteArrayList<Integer> temperatureList;
    /**
     * Second countdown, driven by the plan arrays rather than by endTime.
     */
    public int remainTimeEstimate;

    /**
     * Only targets 103 to 190 get estimates; every timer and mark field starts at its sentinel.
     */
    public PCP_CookInfo(String name, int probeTemp, int currentTemp, int targetTemp) {
        this.heatRate = 0.0f;
        this.name = name;
        this.cooking = false;
        this.elapsed = -1;
        this.cookRemainTime = -999;
        this.startTime = -1;
        this.endTime = -999;
        this.probeTemp = probeTemp;
        this.baseTemp = this.probeTemp / 10;
        this.currentTemp = currentTemp;
        this.tempRef = probeTemp;
        this.initialTemp = probeTemp;
        this.previousTemp = -1;
        this.cookStatus = 1;
        this.firstMarkTime = -1;
        this.secondMarkTime = -1;
        this.markTime = -1;
        this.firstMarkTemp = -1;
        this.secondMarkTemp = -1;
        this.highMarkTemp = -1;
        this.tempRate = -1.0f;
        this.targetTemp = targetTemp;
        // An in-range target begins in the waiting-for-data state, and an out-of-range one has no
        // estimate at all.
        this.cookRemainBeforeCalculate = (targetTemp < 103 || targetTemp > 190) ? -999 : stateErrIsCalculate;
        this.cookFlag = 0;
        this.slots = new int[]{-999, -999, -999, -999, -999};
        this.pending = 0;
        this.retryCount = 0;
        this.alarmTime = -999;
        this.startTemp = -1;
        this.temperatureList = new CopyOnWriteArrayList<Integer>();
        this.heatRate = 0.0f;
        this.compensateStart = 0;
        this.connected = true;
        this.remainTimeEstimate = -999;
        this.planStartTimes = new int[]{-999, -999, -999, -999, -999};
        this.planDurations = new int[]{-999, -999, -999, -999, -999};
        this.minutesSinceCompensate = 0;
    }

    public int getPending() {
        return this.pending;
    }

    public String getName() {
        return this.name;
    }

    public PCP_CookInfo setPending(int pending) {
        this.pending = pending;
        return this;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    /**
     * Re-enters the waiting state only when the new target is in range and no timer is running; an
     * out-of-range target leaves cookRemainBeforeCalculate unchanged.
     */
    public PCP_CookInfo setTargetTemp(int targetTemp) {
        this.targetTemp = targetTemp;
        if (this.targetTemp < 103 || this.targetTemp > 190) {
            return this;
        }
        if (this.cookRemainTime == -999) {
            this.cookRemainBeforeCalculate = stateErrIsCalculate;
        }
        return this;
    }

    public int getAlarmTime() {
        return this.alarmTime;
    }

    public PCP_CookInfo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public int getTargetTemp() {
        return this.targetTemp;
    }

    public int getProbeTemp() {
        return this.probeTemp;
    }

    public PCP_CookInfo setAlarmTime(int alarmTime) {
        this.alarmTime = alarmTime;
        return this;
    }

    // 측정 온도로 남은 조리시간을 추정/보정
    public void onTemperatureUpdate(int temp) {
        // Called per reading with temp on the targetTemp scale. With a running timer it only
        // refines the timer through slot windows; otherwise it gathers marks at 90-94, 95-99 and
        // 100-104 and turns their rate into a first timer, falling back to the fixed
        // getCookDuration table.
        int remaining;
        // Resynchronising from endTime keeps the countdown tied to wall-clock time even if ticks
        // are missed.
        if (this.cookRemainTime != -999) {
            remaining = this.endTime - ((int) (System.currentTimeMillis() / 1000));
            this.cookRemainTime = remaining;
        } else {
            remaining = -999;
        }
        // Out-of-range targets, including one of -1 after stopCooking, cancel the countdown here.
        if (this.targetTemp < 103 || this.targetTemp >= 191) {
            this.cookRemainTime = -999;
            return;
        }
        if (remaining != -999) {
            // matchSlot returns an index only when a window has just been completed, so the rate
            // is recomputed at most once per window.
            int slot = temp < this.targetTemp ? matchSlot(temp, this.targetTemp, this.elapsed) : -1;
            if (slot >= 0) {
                // The rate over the finished window is in degrees per minute, e.g. 5 degrees over
                // 120 s gives 2.5.
                this.tempRate = ((float) (this.highMarkTemp - this.firstMarkTemp)) / (((float) (this.markTime - this.firstMarkTime)) / 60.0f);
                float toTarget = ((float) (this.targetTemp - temp)) / this.tempRate;
                if (toTarget < ((float) this.cookRemainTime) / 60.0f) {
                    // Blends the current minutes left with the slot-based minutes and divides by
                    // 1.9; remaining 600 s and toTarget 5 min give 15/1.9 = 7.89 min, so
                    // startTimer(473).
                    float newRemaining = ((((float) remaining) / 60.0f) + toTarget) / 1.9f;
                    if (newRemaining >= 0.0f && newRemaining != 0.0f) {
                        startTimer((int) (newRemaining * 60.0f));
                    }
                }
            }
            return;
        }
        // The first reading only sets a starting point; if it is above 95, control falls through
        // to the fixed-duration timer at the end.
        if (this.startTemp == -1) {
            this.startTemp = 1;
            if (temp <= 95) {
                return;
            }
            this.startTemp = temp;
        } else if (temp < 105 && this.tempRate == -1.0f) {
            // A reading of 90-94 becomes the first mark without ending the call, so the same
            // reading can continue to the later checks.
            if (temp >= 90 && temp < 95 && this.firstMarkTemp == -1) {
                this.firstMarkTemp = temp;
                this.firstMarkTime = this.elapsed;
            }
            if (temp >= 95 && temp < 100 && this.secondMarkTemp == -1) {
                this.secondMarkTemp = temp;
                this.secondMarkTime = this.elapsed;
                return;
            }
            // Readings of 95-99 that arrive after the second mark is set are ignored here.
            if (temp < 100) {
                return;
            }
            if (this.highMarkTemp == -1) {
                // With no earlier marks there is no rate to measure, so the fixed table duration
                // is used.
                if (this.firstMarkTemp == -1 && this.secondMarkTemp == -1 && remaining == -999) {
                    startTimer(getCookDuration(this.targetTemp));
                    this.firstMarkTime = this.elapsed;
                    this.highMarkTemp = temp;
                    this.markTime = this.elapsed;
                    clearPassedSlots(temp, this.targetTemp);
                    return;
                }
                this.highMarkTemp = temp;
                this.markTime = this.elapsed;
                // With first mark 92 at 0 s, second mark 96 at 120 s and temp 100 at 240 s, both
                // rates are 2 degrees per minute.
                float firstRate = this.firstMarkTemp != -1
                        ? ((float) (temp - this.firstMarkTemp)) / (((float) (this.markTime - this.firstMarkTime)) / 60.0f)
                        : -1.0f;
                float rate = -1.0f;
                if (this.secondMarkTemp != -1) {
                    rate = ((float) (temp - this.secondMarkTemp)) / (((float) (this.markTime - this.secondMarkTime)) / 60.0f);
                }
                // A rate of -1 (missing mark) also passes this test; rates above 5 fall through to
                // the fixed duration.
                if (!(rate > 5.0f)) {
                    int margin = getMarginForTemp(this.targetTemp);
                    // Minutes for the remaining (target - 100) degrees plus the table margin,
                    // truncated and converted to seconds; target 140 at 2 per minute gives (20 +
                    // 4) * 60 = 1440. Math.abs keeps the result non-negative, and the smaller of
                    // the two estimates wins.
                    int _b = Math.abs((int) (((float) (this.targetTemp - 100)) / firstRate + ((float) margin)) * 60);
                    int b_ = Math.abs((int) (((float) (this.targetTemp - 100)) / rate + ((float) margin)) * 60);
                    if (_b < b_) {
                        startTimer(_b);
                    } else {
                        startTimer(b_);
                    }
                    clearPassedSlots(temp, this.targetTemp);
                    return;
                }
            } else {
                // On this path the rate is stored in tempRate, so later calls skip mark gathering
                // unless the rate came out exactly -1.
                this.highMarkTemp = temp;
                this.markTime = this.elapsed;
                float rate = -1.0f;
                if (this.firstMarkTemp != -1) {
                    rate = ((float) (temp - this.firstMarkTemp)) / (((float) (this.markTime - this.firstMarkTime)) / 60.0f);
                }
                this.tempRate = rate;
                if (!(rate >= 5.0f)) {
                    // The estimate here measures from 90 rather than 100, matching where the first
                    // mark window starts.
                    int estimate = Math.abs((int) (((float) (this.targetTemp - 90)) / rate + ((float) getMarginForTemp(this.targetTemp))) * 60);
                    if (estimate >= 0) {
                        startTimer(estimate);
                        this.firstMarkTemp = temp;
                        this.firstMarkTime = this.elapsed;
                    }
                    clearPassedSlots(temp, this.targetTemp);
                    return;
                }
            }
        } else if (temp < 95) {
            return;
        }
        // Fallback: the table duration for the target, which is positive here because the range
        // check above already passed.
        startTimer(getCookDuration(this.targetTemp));
        this.firstMarkTemp = temp;
        this.firstMarkTime = this.elapsed;
        clearPassedSlots(temp, this.targetTemp);
    }

    /**
     * Must run before a session's readings, because onTemperatureUpdate relies on the -1/-999
     * sentinels it restores.
     */
    public void startCooking() {
        this.cooking = true;
        this.cookRemainTime = -999;
        if (this.targetTemp < 103 || this.targetTemp > 190) {
            this.cookRemainBeforeCalculate = -999;
        } else {
            this.cookRemainBeforeCalculate = stateErrIsCalculate;
        }
        this.startTime = (int) (System.currentTimeMillis() / 1000);
        this.endTime = -999;
        this.firstMarkTime = -1;
        this.secondMarkTime = -1;
        this.markTime = -1;
        this.firstMarkTemp = -1;
        this.secondMarkTemp = -1;
        this.highMarkTemp = -1;
        this.tempRate = -1.0f;
        this.cookFlag = 0;
        this.tempRef = -1;
        // Slots return to the unarmed state, so no window can fire until clearPassedSlots arms
        // some.
        for (int i = 0; i < 5; i++) {
            this.slots[i] = -999;
        }
        this.pending = 0;
        this.retryCount = 0;
        this.alarmTime = -999;
        this.elapsed = 0;
        this.startTemp = -1;
    }

    /**
     * Setting targetTemp to -1 makes getRemainSeconds and onTemperatureUpdate treat the target as
     * out of range.
     */
    public void stopCooking() {
        this.cooking = false;
        this.cookFlag = 0;
        this.tempRef = -1;
        this.targetTemp = -1;
    }

    public PCP_CookInfo setProbeTemp(int probeTemp) {
        this.probeTemp = probeTemp;
        this.baseTemp = probeTemp / 10;
        return this;
    }

    public int getInitialTemp() {
        return this.initialTemp;
    }

    public int getPreviousTemp() {
        return this.previousTemp;
    }

    public PCP_CookInfo setPreviousTemp(int previousTemp) {
        this.previousTemp = previousTemp;
        return this;
    }

    public PCP_CookInfo setInitialTemp(int initialTemp) {
        this.initialTemp = initialTemp;
        return this;
    }

    public int getTempRef() {
        return this.tempRef;
    }

    public int getCurrentTemp() {
        return this.currentTemp;
    }

    public PCP_CookInfo setCurrentTemp(int currentTemp) {
        this.currentTemp = currentTemp;
        return this;
    }

    public PCP_CookInfo setTempRef(int tempRef) {
        this.tempRef = tempRef;
        return this;
    }

    public boolean isCooking() {
        return this.cooking;
    }

    public int getCookStatus() {
        return this.cookStatus;
    }

    public PCP_CookInfo setCooking(boolean cooking) {
        this.cooking = cooking;
        return this;
    }

    public PCP_CookInfo setCookStatus(int cookStatus) {
        this.cookStatus = cookStatus;
        return this;
    }

    /**
     * The first call judges only the level; later calls also use the change since the previous
     * call, and every call stores currentTemp for the next one.
     */
    public int updateCookStatus() {
        int status = this.cookStatus; // 초기값 설정
        // previousTemp of -1 means no earlier reading.
        if (this.previousTemp == -1) {
            if (this.currentTemp <= 103) {
                status = COOK_STATUS_BLUE;
            } else if (this.currentTemp > 365) {
                status = COOK_STATUS_RED;
            } else {
                status = 1;
            }
        } else if (this.currentTemp > 103) {
            if (this.currentTemp > 365) {
                status = COOK_STATUS_RED;
            } else {
                int diff;
                if (this.currentTemp >= this.previousTemp) {
                    diff = this.currentTemp - this.previousTemp;
                    if (diff <= 9) {
                        // A rise of 8-9, or a rise of 7 or less while in 330-365, gives orange;
                        // e.g. 340 after 338 is orange, and 209 after 200 is orange.
                        if ((diff > 7 && diff <= 9) || (this.currentTemp > 329 && this.currentTemp <= 365 && diff <= 7)) {
                            status = COOK_STATUS_ORANGE;
                        } else {
                            status = 1;
                        }
                    } else {
                        status = COOK_STATUS_RED;
                    }
                } else {
                    diff = this.previousTemp - this.currentTemp;
                    // A drop of 7 or more gives blue; smaller drops give orange only in 330-365,
                    // otherwise green.
                    if (diff >= 7) {
                        status = COOK_STATUS_BLUE;
                    } else {
                        if ((diff > 7 || this.currentTemp <= 329 || this.currentTemp > 365)) {
                            status = 1;
                        } else {
                            status = COOK_STATUS_ORANGE;
                        }
                    }
                }
            }
        } else {
            status = COOK_STATUS_BLUE;
        }
        this.cookStatus = status;
        this.previousTemp = this.currentTemp;
        return this.cookStatus;
    }

    public PCP_CookInfo setCookFlag(int cookFlag) {
        this.cookFlag = cookFlag;
        return this;
    }

    public int getProbeState() {
        return this.probeState;
    }

    public int getCookFlag() {
        return this.cookFlag;
    }

    public void setProbeState(int probeState) {
        this.probeState = probeState;
    }

    /**
     * Sets the countdown for an in-range target. With no running timer, a non-zero delay is stored
     * as a deadline (now + seconds) instead of starting the timer; zero or a running timer goes
     * through startTimer.
     */
    public PCP_CookInfo setRemainDelay(int seconds) {
        if (this.targetTemp < 103 || this.targetTemp > 190) {
            this.cookRemainTime = -999;
            this.cookRemainBeforeCalculate = -999;
            return this;
        }
        if (seconds == 0) {
            seconds = 0;
        } else if (this.cookRemainTime == -999) {
            this.cookRemainBeforeCalculate = (int) (System.currentTimeMillis() / 1000);
            this.cookRemainBeforeCalculate += seconds;
            return this;
        }
        startTimer(seconds);
        return this;
    }

    /**
     * Priority: out-of-range target, then the running timer, then the waiting code, then seconds
     * left before the stored deadline.
     */
    public int getRemainSeconds() {
        int diff;
        if (this.targetTemp < 103 || this.targetTemp > 190) {
            return -999;
        }
        if (this.cookRemainTime != -999) {
            return this.cookRemainTime;
        }
        if (this.cookRemainBeforeCalculate == stateErrIsCalculate) {
            return this.cookRemainBeforeCalculate;
        }
        // Negative once the deadline written by setRemainDelay has passed.
        diff = this.cookRemainBeforeCalculate - (int) (System.currentTimeMillis() / 1000);
        return diff;
    }

    public float getTempRate() {
        return this.tempRate;
    }

    public PCP_CookInfo setTempRate(float tempRate) {
        this.tempRate = tempRate;
        return this;
    }

    public int getFirstMarkTemp() {
        return this.firstMarkTemp;
    }

    public PCP_CookInfo setFirstMarkTemp(int firstMarkTemp) {
        this.firstMarkTemp = firstMarkTemp;
        return this;
    }

    public int getElapsed() {
        return this.elapsed;
    }

    public PCP_CookInfo setElapsed(int elapsed) {
        this.elapsed = elapsed;
        return this;
    }

    /**
     * Adds exactly one per call; the argument has no effect on the result.
     */
    public void incrementElapsed(int i) {
        this.elapsed++;
    }

    public int getFirstMarkTime() {
        return this.firstMarkTime;
    }

    public PCP_CookInfo setFirstMarkTime(int firstMarkTime) {
        this.firstMarkTime = firstMarkTime;
        return this;
    }

    public int getSecondMarkTemp() {
        return this.secondMarkTemp;
    }

    public PCP_CookInfo setSecondMarkTemp(int secondMarkTemp) {
        this.secondMarkTemp = secondMarkTemp;
        return this;
    }

    public int getSecondMarkTime() {
        return this.secondMarkTime;
    }

    public PCP_CookInfo setSecondMarkTime(int secondMarkTime) {
        this.secondMarkTime = secondMarkTime;
        return this;
    }

    public int getHighMarkTemp() {
        return this.highMarkTemp;
    }

    public PCP_CookInfo setHighMarkTemp(int highMarkTemp) {
        this.highMarkTemp = highMarkTemp;
        return this;
    }

    public int getMarkTime() {
        return this.markTime;
    }

    public PCP_CookInfo setMarkTime(int markTime) {
        this.markTime = markTime;
        return this;
    }

    public int getSlot(int index) {
        return this.slots[index];
    }

    public PCP_CookInfo setSlot(int index, int value) {
        this.slots[index] = value;
        return this;
    }

    public int getStartTime() {
        return this.startTime;
    }

    public PCP_CookInfo setStartTime(int startTime) {
        this.startTime = startTime;
        return this;
    }

    public int getEndTime() {
        return this.endTime;
    }

    public PCP_CookInfo setEndTime(int endTime) {
        this.endTime = endTime;
        return this;
    }

    /**
     * Fixed cook seconds per target band: 1500 for 103-129, 1800, 2100, 2400 for 150-154, 2700 for
     * 155-162, 3000 for 163-190, and -1 outside 103-190.
     */
    public final int getCookDuration(int i) {
        if (i >= 103 && i <= 119) {
            return 1500;
        }
        if (i >= 120 && i < 130) {
            return 1500;
        }
        if (i >= 130 && i < 140) {
            return 1800;
        }
        if (i >= 140 && i < 150) {
            return 2100;
        }
        if (i >= 150 && i < 155) {
            return 2400;
        }
        if (i < 155 || i >= 163) {
            return (i < 163 || i >= 191) ? -1 : 3000;
        }
        return 2700;
    }

    /**
     * Handles only the first armed or half-done slot per call. Each window opens when the target
     * is within its upper gap and closes 5 degrees later: 41/36, 29/24, 23/18, 17/12, 11/6. E.g.
     * target 150: 109 records the entry mark for slot 0, and a later 114 closes it and returns 0.
     */
    public int matchSlot(int temp, int target, int time) {
        int index = 0;
        int slotValue = 0;
        // Slots at -999 or -3 are skipped, so windows are used in index order.
        while (true) {
            if (index >= 5) {
                index = -1;
                break;
            }
            slotValue = this.slots[index];
            if (slotValue == -1 || slotValue == -2) {
                break;
            }
            index++;
        }

        if (index == -1) {
            return -1;
        }
        int diff = target - temp;
        switch (index) {
            case 0:
                // Closing needs a prior entry mark (-2); a fresh slot only records an entry, even
                // if the gap already passes the closing limit.
                if (diff <= 36 && slotValue == -2) {
                    this.highMarkTemp = temp;
                    this.markTime = time;
                    this.slots[index] = -3;
                    return 0;
                } else if (diff <= 41 && slotValue != -2) {
                    this.firstMarkTemp = temp;
                    this.firstMarkTime = time;
                    this.slots[index] = -2;
                    break;
                }
                break;
            case 1:
                if (diff <= 24 && slotValue == -2) {
                    this.highMarkTemp = temp;
                    this.markTime = time;
                    this.slots[index] = -3;
                    return 1;
                } else if (diff <= 29 && slotValue != -2) {
                    this.firstMarkTemp = temp;
                    this.firstMarkTime = time;
                    this.slots[index] = -2;
                    break;
                }
                break;
            case 2:
                if (diff <= 18 && slotValue == -2) {
                    this.highMarkTemp = temp;
                    this.markTime = time;
                    setSlot(index, -3);
                    return 2;
                } else if (diff <= 23 && slotValue != -2) {
                    this.firstMarkTemp = temp;
                    this.firstMarkTime = time;
                    this.slots[index] = -2;
                    break;
                }
                break;
            case 3:
                if (diff <= 12 && slotValue == -2) {
                    this.highMarkTemp = temp;
                    this.markTime = time;
                    this.slots[index] = -3;
                    return 3;
                } else if (diff <= 17 && slotValue != -2) {
                    this.firstMarkTemp = temp;
                    this.firstMarkTime = time;
                    this.slots[index] = -2;
                    break;
                }
                break;
            case 4:
                if (diff <= 6 && slotValue == -2) {
                    this.highMarkTemp = temp;
                    this.markTime = time;
                    this.slots[index] = -3;
                    return 4;
                } else if (diff <= 11 && slotValue != -2) {
                    this.firstMarkTemp = temp;
                    this.firstMarkTime = time;
                    this.slots[index] = -2;
                    break;
                }
                break;
        }
        return -1;
    }

    /**
     * Arms only the windows whose entry gap still lies ahead; e.g. a gap of 35 arms slots 1-4 and
     * leaves slot 0 unchanged. Gaps of 11 or less arm nothing.
     */
    public void clearPassedSlots(int temp, int target) {
        int diff = target - temp;
        if (diff > 41) {
            setSlot(0, -1);
            this.slots[0] = -1;
            this.slots[1] = -1;
            this.slots[2] = -1;
            this.slots[3] = -1;
            this.slots[4] = -1;
        } else if (diff > 29) {
            this.slots[1] = -1;
            this.slots[2] = -1;
            this.slots[3] = -1;
            this.slots[4] = -1;
        } else if (diff > 23) {
            this.slots[2] = -1;
            this.slots[3] = -1;
            this.slots[4] = -1;
        } else if (diff > 17) {
            this.slots[3] = -1;
            this.slots[4] = -1;
        } else if (diff > 11) {
            this.slots[4] = -1;
        }
    }

    /**
     * Each call subtracts one from the seconds-based countdown. When the countdown reaches zero
     * short of the target, it restarts at 45 s per missing degree (target 150, base 140: 450 s)
     * and disarms all windows. When base + 3 is above the target, it keeps a 15-second timer.
     */
    public void tickCookTimer(int i) {
        if (this.cookRemainTime > 0) {
            this.cookRemainTime--;
        }
        if (this.cookFlag != 1) {
            if (this.cookRemainTime == 0) {
                // A difference of exactly 1 gets a flat 90 s without disarming the slots.
                if (this.targetTemp > this.baseTemp) {
                    int dif = this.targetTemp - this.baseTemp;
                    if (dif > 1) {
                        startTimer(dif * 45);
                        for (int j = 0; j < 5; j++) {
                            this.slots[j] = -999;
                        }
                    } else {
                        startTimer(90);
                    }
                }
            } else if (this.baseTemp + 3 > this.targetTemp && (this.cookRemainTime > 15 || this.cookRemainTime < 2)) {
                startTimer(15);
            }
        }
    }

    /**
     * The only place that sets both countdown fields, so the two always describe the same
     * deadline.
     */
    public final void startTimer(int seconds) {
        this.cookRemainTime = seconds;
        this.endTime = ((int) (System.currentTimeMillis() / 1000)) + seconds;
    }

    /**
     * Minutes added to rate-based estimates: 0 for 103-119, 2 for 120-129, 4 for 130-149, 6 for
     * 150-189, and -1 otherwise, including 190.
     */
    public int getMarginForTemp(int i) {
        if (i >= 103 && i <= 119) {
            return 0;
        }
        if (i >= 120 && i < 130) {
            return 2;
        }
        if (i >= 130 && i < 140) {
            return 4;
        }
        if (i >= 140 && i < 150) {
            return 4;
        }
        if (i >= 150 && i < 155) {
            return 6;
        }
        if (i >= 155 && i < 163) {
            return 6;
        }
        if (i < 163 || i >= 190) {
            return -1;
        }
        return 6;
    }

    public boolean getConnect() {
        return this.connected;
    }

    public int getCookRemainBeforeCalculate() {
        return this.cookRemainBeforeCalculate;
    }

    public int getCookRemainTime() {
        return this.cookRemainTime;
    }

    public int getRemainTime_estimate() {
        return this.remainTimeEstimate;
    }

    public int getStartTemp() {
        return this.startTemp;
    }

    /**
     * Same restart rules as tickCookTimer, applied to remainTimeEstimate; here the plan entries
     * are reset to -1, and cookRemainTime is not touched.
     */
    public void minusRemainCookTime_estimate(int i) {
        if (this.remainTimeEstimate > 0) {
            this.remainTimeEstimate--;
        }
        if (this.cookFlag != 1 && this.remainTimeEstimate == 0) {
            if (this.targetTemp > this.baseTemp) {
                int diff = this.targetTemp - this.baseTemp;
                if (diff > 1) {
                    this.remainTimeEstimate = diff * 45;
                    for (int j = 0; j < 5; j++) {
                        this.planStartTimes[j] = -1;
                        this.planDurations[j] = -1;
                    }
                    return;
                }
                this.remainTimeEstimate = 90;
            }
        }
    }

    public void setConnect(boolean connected) {
        this.connected = connected;
    }

    /**
     * Advances a counter from compensateStart and scans the plans in order. Entries already behind
     * the counter are passed over. The scan stops at the first entry still ahead, or at one that
     * equals the counter, in which case its duration becomes the new estimate and the entry is
     * consumed.
     */
    public void adjustRemainTime() {
        this.minutesSinceCompensate++;
        boolean found = false;
        for (int i = 0; i < 5 && !found; i++) {
            if (this.planStartTimes[i] != -1) {
                // Plan starts are compensateStart plus a seconds offset, so an entry matches on
                // the call whose count equals that offset.
                int toCompare = this.compensateStart + this.minutesSinceCompensate;
                if (toCompare != this.planStartTimes[i]) {
                    if (toCompare < this.planStartTimes[i]) {
                        found = true;
                    }
                } else {
                    this.remainTimeEstimate = this.planDurations[i];
                    this.planStartTimes[i] = -1;
                    this.planDurations[i] = -1;
                    found = true;
                }
            }
        }
    }

    public void setPlanRemainChangeTime_value(boolean skip) {
        if (skip) {
            return;
        }
        // A waiting or finished estimate has nothing to schedule, so all plans are cleared.
        if (this.remainTimeEstimate == stateErrIsCalculate || this.remainTimeEstimate == 0) {
            for (int i = 0; i < 5; i++) {
                this.planStartTimes[i] = -1;
                this.planDurations[i] = -1;
            }
            return;
        }
        int dif;
        // Reads heatRate and compensateStart from the latest setmissCompensate call. For target
        // 150 and heatRate 2, slot 0 gets start compensateStart + 114/2*60 = +3420 and duration
        // 36/2*60 = 1080. A window is dropped when target minus its width is already below
        // baseTemp.
        for (int slot = 0; slot < 5; slot++) {
            switch (slot) {
                case 0:
                    dif = this.targetTemp - 36;
                    if (dif < this.baseTemp) {
                        this.planStartTimes[slot] = -1;
                        this.planDurations[slot] = -1;
                        break;
                    }
                    this.planStartTimes[slot] = this.compensateStart + ((int) (((float) dif) / this.heatRate * 60.0f)); // ((목표온도 - 구간온도) / 분당변화율) * 60 (준비시간)
                    this.planDurations[slot] = (int) ((36.0f / this.heatRate) * 60.0f); // (구간온도 / 분당변화율) * 60 (진행시간)
                    break;
                case 1:
                    dif = this.targetTemp - 24;
                    if (dif < this.baseTemp) {
                        this.planStartTimes[slot] = -1;
                        this.planDurations[slot] = -1;
                        break;
                    }
                    this.planStartTimes[slot] = this.compensateStart + ((int) (((float) dif) / this.heatRate * 60.0f));
                    this.planDurations[slot] = (int) ((24.0f / this.heatRate) * 60.0f);
                    break;
                case 2:
                    dif = this.targetTemp - 18;
                    if (dif < this.baseTemp) {
                        this.planStartTimes[slot] = -1;
                        this.planDurations[slot] = -1;
                        break;
                    }
                    this.planStartTimes[slot] = this.compensateStart + ((int) (((float) dif) / this.heatRate * 60.0f));
                    this.planDurations[slot] = (int) ((18.0f / this.heatRate) * 60.0f);
                    break;
                case 3:
                    dif = this.targetTemp - 12;
                    if (dif < this.baseTemp) {
                        this.planStartTimes[slot] = -1;
                        this.planDurations[slot] = -1;
                        break;
                    }
                    this.planStartTimes[slot] = this.compensateStart + ((int) (((float) dif) / this.heatRate * 60.0f));
                    this.planDurations[slot] = (int) ((12.0f / this.heatRate) * 60.0f);
                    break;
                case 4:
                    dif = this.targetTemp - 6;
                    if (dif < this.baseTemp) {
                        this.planStartTimes[slot] = -1;
                        this.planDurations[slot] = -1;
                        break;
                    }
                    this.planStartTimes[slot] = this.compensateStart + ((int) (((float) dif) / this.heatRate * 60.0f));
                    this.planDurations[slot] = (int) ((6.0f / this.heatRate) * 60.0f);
                    break;
            }
        }
    }

    public void setRemainTime_estimate(int remainTimeEstimate) {
        this.remainTimeEstimate = remainTimeEstimate;
    }

    public void setStartTemp(int startTemp) {
        this.startTemp = startTemp;
    }

    /**
     * Each call appends the current baseTemp-scale reading; removing before adding caps the list
     * at 20 entries.
     */
    public void setTemperatureList_compensate() {
        if (this.temperatureList.size() > MAX_TEMPERATURE_RECORD_COMPENSATE) {
            this.temperatureList.remove(0);
        }
        this.temperatureList.add(Integer.valueOf(this.probeTemp / 10));
    }

    /**
     * reset empties the samples and zeroes heatRate but keeps compensateStart. Otherwise it
     * derives heatRate from the first and last samples, falling back to tempRate (or 0.1 when
     * negative) if there was no rise, and restarts the plan clock.
     */
    public void setmissCompensate(boolean reset) {
        float rate = 0.0f;
        if (reset) {
            this.temperatureList.clear();
            this.heatRate = 0.0f;
        } else {
            if (this.temperatureList.size() == 18) {
                if (this.temperatureList.get(17).intValue() - this.temperatureList.get(0).intValue() > 0) {
                    // 18 samples at 10 s each span 3 minutes; the integer division truncates, so a
                    // rise of 10 gives 3.0.
                    rate = (float) ((this.temperatureList.get(17).intValue() - this.temperatureList.get(0).intValue()) / 3);
                } else {
                    rate = this.tempRate;
                    if (this.tempRate < 0.0f) {
                        rate = 0.1f;
                    }
                }
            } else if (this.temperatureList.size() != 0) {
                int lastTemp = this.temperatureList.get(this.temperatureList.size() - 1).intValue();
                if (lastTemp - this.temperatureList.get(0).intValue() > 0) {
                    // Span in minutes is size * 10 / 60; e.g. 12 samples rising from 100 to 110
                    // give 10 / 2 = 5 degrees per minute.
                    rate = ((float) (lastTemp - this.temperatureList.get(0).intValue())) / (((float) (this.temperatureList.size() * 10)) / 60.0f);
                } else {
                    rate = this.tempRate;
                    if (this.tempRate < 0.0f) {
                        rate = 0.1f;
                    }
                }
            } else {
                rate = this.tempRate;
                if (this.tempRate < 0.0f) {
                    rate = 0.1f;
                }
            }
            this.heatRate = rate;
            // Plan start times computed afterwards are offsets from this epoch second.
            this.compensateStart = (int) (System.currentTimeMillis() / 1000);
            this.minutesSinceCompensate = 0;
        }
    }
}
