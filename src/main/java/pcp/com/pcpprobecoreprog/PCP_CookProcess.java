/*
 * Tracks cooking sessions for temperature probes, keyed by device id, and drives them with a
 * one-second tick on an Android Handler. The app calls startCook to add a session, and the first
 * session starts tickRunnable. Readings arrive through setTemperature and link changes through
 * connectStatus, and the app reads back remaining seconds or doneness. stopCook removes one
 * session and stops the tick when the list empties, while setAPPClose clears everything. Each tick
 * advances every cooking session, counts down estimates for disconnected probes, and raises alerts
 * through the shared callback, paced by counters held on this object.
 */
package pcp.com.pcpprobecoreprog;

import android.os.Handler;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class PCP_CookProcess {
    /**
     * Codes returned by getDeviceRemainCookingSec in place of a time.
     */
    public static final int stateErrNotCooking = -29;
    public static final int stateErrRemainTimeOutOfRange = -999;
    public static final int PROBE_CONNECT = 1;
    public static final int PROBE_DISCONNECT = 0;
    /**
     * A remaining time is reported only for targets from 103 to 190 inclusive; outside that range
     * the code returns -999.
     */
    public static final int PCP_REMAIN_TIME_MIN_TEMP = 103;
    public static final int PCP_REMAIN_TIME_MAX_TEMP = 190;
    /**
     * CopyOnWriteArrayList iterators walk a snapshot, so the tick can loop while app calls add or
     * remove sessions, and stopCook can remove inside its own for-each.
     */
    public CopyOnWriteArrayList<PCP_CookInfo> cookInfos;
    public static PCP_CookProcess instance;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so tickRunnable runs on
     * that thread.
     */
    public Handler tickHandler = new Handler();

    public boolean cookActive = false;
    public ProbeCookAlertCallback alertCallback;

    /**
     * These tick counters wrap within 0..10. alertCycleTick gates the doneness check, and the next
     * two pace repeated alerts; their different starting values offset their phases.
     */
    public int alertCycleTick = 0;
    public int tempAlertTick = 2;
    public int overTempAlertTick = 4;
    public int pollTickF = 6;
    public int pollTickG = 8;
    public int lastMinute = 0;
    public int secondTick = 0;

    public PCP_CookProcess(ProbeCookAlertCallback callback) {
        // Only the first instance becomes the shared instance until setAPPClose clears it; every
        // instance gets its own list and callback.
        if (null == instance) {
            instance = this;
        }
        cookInfos = new CopyOnWriteArrayList<PCP_CookInfo>();
        alertCallback = callback;
    }

    //從app 取得是否連線狀態
    public void connectStatus(int connect, String devUid) {
        for (PCP_CookInfo info : cookInfos) {
            // Only the first session whose name equals devUid is touched, because of the break
            // below.
            if (info.getName().equals(devUid) == false) continue;
            if (connect == PROBE_CONNECT) {
                info.setConnect(true);
                info.setmissCompensate(true);
            } else {
                info.setConnect(false);
                info.setmissCompensate(false);
                // Seeds the offline estimate with the current remaining seconds, which the tick
                // then counts down while no readings arrive.
                info.setRemainTime_estimate(info.getRemainSeconds());
                info.setPlanRemainChangeTime_value(false);
            }
            break;
        }
    }


    //從app 取得預估剩餘秒數
    public int getDeviceRemainCookingSec(String devUid) {
        // Stays -29 when no session matches devUid.
        int estimateTime = stateErrNotCooking;

        for (PCP_CookInfo info : cookInfos) {
            if (info.getName().equals(devUid) == false) continue;

            if (info.isCooking()) {
                if (info.getTargetTemp() < PCP_REMAIN_TIME_MIN_TEMP || info.getTargetTemp() > PCP_REMAIN_TIME_MAX_TEMP) {
                    estimateTime = stateErrRemainTimeOutOfRange;
                } else {
                    if (info.getConnect()) {
                        estimateTime = info.getRemainSeconds();
                    } else {
                        // When both values hold exactly these markers, -38 is passed through
                        // instead of the offline estimate.
                        if (info.getCookRemainBeforeCalculate() == -38 && info.getCookRemainTime() == stateErrRemainTimeOutOfRange) {
                            estimateTime = -38;
                        } else {
                            estimateTime = info.getRemainTime_estimate();
                        }
                    }
                }
            } else {
                estimateTime = stateErrNotCooking;
            }
            break;
        }
        return estimateTime;
    }

    //從app 取得熟度
    public int getMature(String devUid) {
        // Returns 0 when no session matches.
        int mature = 0;

        for (PCP_CookInfo info : cookInfos) {
            if (info.getName().equals(devUid) == false) continue;
            mature = info.getCookStatus();
            break;
        }
        return mature;
    }


    //從app  APP關閉後不會進入背景跑task
    public void setAPPClose() {
        // The tick is only posted while sessions exist.
        if (cookInfos.size() != 0)
            tickHandler.removeCallbacks(tickRunnable);

        cookInfos.clear();
        alertCallback = null;
        // Clearing it lets the next constructed object become the shared instance.
        instance = null;
    }

    //從app 更新溫度目標
    public void setTargetTemperature(String devUid, int targetTemp) {
        for (PCP_CookInfo info : cookInfos) {
            if (info.getName().equals(devUid) == false) continue;
            info.setTargetTemp(targetTemp);
            break;
        }
    }

    //從app 更新溫度
    public synchronized int setTemperature(String devUid, int sirloinTemp, int spotTemp, int feManufacturer) {
        int SUCCESS = -1;

        // Returns -1 when there are no sessions or none matches, and 1 after an update.
        if (cookInfos.size() == 0) return -1;

        for (PCP_CookInfo info : cookInfos) {
            if (info.getName().equals(devUid) == false) continue;
            info.setProbeTemp(sirloinTemp);
            // With feManufacturer 1, the reading goes to onTemperatureUpdate after integer
            // division by 10 (1035 gives 103), and only until the cook flag is set. Otherwise
            // spotTemp becomes the current temperature.
            if (feManufacturer == 1) {
                if (info.getCookFlag() == 0)
                    info.onTemperatureUpdate(sirloinTemp / 10);
            } else {
                info.setCurrentTemp(spotTemp);
            }
            SUCCESS = 1;
            break;
        }

        return SUCCESS;

    }

    //從app 開始計時
    public int startCook(String devUid, int targetTemp, int sensorTemp, int sensorType) {
        int SUCCESS = 0;


        // An id that already has a session is not added again.
        if (cookInfos.size() != 0) {
            boolean isNew = true;
            for (PCP_CookInfo info : cookInfos) {
                if (info.getName().equals(devUid)) {
                    isNew = false;
                    break;
                }
            }
            if (isNew == false) {
                SUCCESS = -1;
            } else {
                SUCCESS = 1;
            }
        } else {
            // The first session posts the tick one second out; later sessions join the running
            // tick.
            tickHandler.postDelayed(tickRunnable, 1000);
            SUCCESS = 1;
        }

        if (SUCCESS == 1) {
            PCP_CookInfo laCoolInfo = new PCP_CookInfo(devUid, targetTemp, sensorTemp, sensorType);
            laCoolInfo.startCooking();
            cookInfos.add(laCoolInfo);
            cookActive = true;
        }

        // Callers get 1 whether or not a session was added.
        return 1;
    }


    //從app 停止計時
    public int stopCook(String devUid) {
        boolean success = false;


        if (cookInfos.size() != 0) {
            for (PCP_CookInfo info : cookInfos) {
                if (info.getName().equals(devUid) == false) continue;
                cookInfos.remove(info);
                success = true;
                break;
            }
        }

        // Runs even when nothing was removed; cookActive is left as it is.
        if ((cookInfos.size() == 0)) {
            tickHandler.removeCallbacks(tickRunnable);
        }

        return (success == true) ? 1 : 0;
    }


    public Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {

            // Reposting first keeps a one-second cadence, and only removeCallbacks ends it.
            tickHandler.postDelayed(tickRunnable, 1000);
            // Post-increment lets secondTick reach 11 before it resets, giving a 12-tick cycle.
            if (secondTick++ > 10) secondTick = 0;

            if (cookActive) {

                for (PCP_CookInfo info : cookInfos) { //main run

                    if (info.isCooking() == false) continue;

                    info.incrementElapsed(1); //計時
                    // The remaining timer advances only while it is above zero.
                    if (info.getRemainSeconds() > 0)
                        info.tickCookTimer(1); //剩餘計時

                    if (info.getConnect() == false) { //斷線
                        info.minusRemainCookTime_estimate(1);
                        info.adjustRemainTime();
                    }

                    {//cook flag
                        // probeTemp divided by 10 is compared with the target, for example 1035
                        // with target 103 counts as reached.
                        if (info.getProbeTemp() / 10 >= info.getTargetTemp()) {
                            // The first time the target is reached, the cook flag is set and state
                            // 11 is sent once.
                            if (info.getCookFlag() == 0) {
                                info.setCookFlag(1);
                                info.setRemainDelay(0);
                                alertCallback.CookAlertCallback(info.getName(), 7, 11); //熟度MAX
                            } else if ((info.getProbeTemp() / 10 - info.getTargetTemp()) > 5) {
                                if (info.getRetryCount() == 0) { //第一次超過
                                    info.setRetryCount(1);
                                    alertCallback.CookAlertCallback(info.getName(), 7, 12);
                                } else if (tempAlertTick == 10) {
                                    alertCallback.CookAlertCallback(info.getName(), 7, 12);
                                }
                            }

                            // Above 190, state 13 repeats once per 11 ticks, when
                            // overTempAlertTick passes 0.
                            if (info.getProbeTemp() / 10 > 190 && overTempAlertTick == 0)
                                alertCallback.CookAlertCallback(info.getName(), 7, 13); //Over Temp

                        } else if (info.getProbeTemp() / 10 > (info.getTargetTemp() - 11) && info.getPending() == 0) {
                            // Below target but within 10 of it (target 130 needs more than 119),
                            // state 10 is sent once, guarded by pending.
                            alertCallback.CookAlertCallback(info.getName(), 7, 10); //熟度提示
                            info.setPending(1);
                        }


                        // Runs once every 11 ticks, only before the target has been reached.
                        if ((alertCycleTick == 10) && info.getCookFlag() == 0) { //every 11 ticks

                            int mature_newState = info.updateCookStatus();

                            if(mature_newState == 0 || mature_newState == 3){

                                if (mature_newState == 0){
                                    int ripe = info.getElapsed() / 60;
                                    lastMinute = info.getProbeState();
                                    // probeState holds the last minute reported. For example,
                                    // elapsed 421 gives minute 7, and state 14 is sent only after
                                    // 360 seconds and once per new minute.
                                    if (ripe != lastMinute && info.getElapsed() > 60 * 6 ) {
                                        info.setProbeState(ripe);
                                        alertCallback.CookAlertCallback(info.getName(), 7,14); //熟度提示
                                    }
                                }else if (mature_newState == 3){
                                    alertCallback.CookAlertCallback(info.getName(), 7, 15); //熟度提示
                                }

                            }

                            // Connected sessions refill their temperature list on this same
                            // 11-tick cycle.
                            if (info.getConnect()) { //連線時補資料
                                info.setTemperatureList_compensate();
                            }
                        }
                    }//cook flag


                } //main run


                // Counters advance once per tick after all sessions, so every session sees the
                // same phase.
                if (++alertCycleTick == 11) alertCycleTick = 0;
                if (++tempAlertTick > 10) tempAlertTick = 0;
                if (++overTempAlertTick > 10) overTempAlertTick = 0;
                if (++pollTickF > 10) pollTickF = 0;
                if (++pollTickG > 10) pollTickG = 0;

            }


        }
    };


}
