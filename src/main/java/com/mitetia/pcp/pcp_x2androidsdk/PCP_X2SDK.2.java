package com.mitetia.pcp.pcp_x2androidsdk;

import android.content.Context;
import android.os.Handler;
import io.reactivex.subjects.BehaviorSubject;
import java.util.concurrent.CopyOnWriteArrayList;

import pcp.com.pcpprobecoreprog.PCP_CookProcess;
import pcp.com.pcpprobecoreprog.ProbeCookAlertCallback;

public class PCP_X2SDK implements Subject, ProbeCookAlertCallback {

    private static PCP_X2SDK mPCP_X2SDKInstance;
    private CopyOnWriteArrayList<PCP_X2SDKCallbackFunction> mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList;
    CopyOnWriteArrayList<PCP_ProbeDevice> bluetoothScannedX1Probes;
    CopyOnWriteArrayList<PCP_RepeaterDevice> connectedRepeaters;
    CopyOnWriteArrayList<PCP_AdvertiseInfo> mAdvertiseInfo;
    private PCP_CookProcess mPCP_CookProcess;
    private BluetoothLeService mBluetoothLeService;
    private BehaviorSubject<CopyOnWriteArrayList<PCP_RepeaterDevice>> repeatersMonitor = BehaviorSubject.create();
    private int mCount = 0;
    private int mCheckMatureCount = 0;
    private boolean isProbeCooking = false;
    private boolean isRepeaterScan = false;
    private Context mainContext;
    private int mOTADownloadPercentage = 0;
    private int mOTAStatus = 0;
    private int mOTADownloadCount = 0;
    private String mOTAUpdateFilePath = "";
    private int mOTATotalPercentage = 0;
    private int mOTAPresentPercentage = 0;
    private int mMultiOTAPercentageCheck = 0;
    private boolean mOTAFinishFlag = false;
    private int mOTADownloadTime = 0;
    private int mOTADownloadRealPercentage = 0;
    private String mUpdateProbeMAC = "";
    private boolean mOTAProbeCommandGo = false;
    private int mProbeOTAStartCount = -1;
    private String mUpdateProbeName = "";
    private String mOTAUpdateDeviceID = "";
    private byte mProbeEnterOTAScan = -1;
    private boolean mIsSomeOTAFail = false;
    private byte mIsOTASomeProbeFail = -1;
    private boolean mAfterOTAcmdInBeforeRealOTAInitial = false;
    private int mBluetoothTurnOffAction = -1;
    private boolean misRepeaterConnecting = false;
    private int mCheckRepeaterBatt = 1;
    private byte mDelayRequestProbeDeviceName = -1;
    private int mCheckScanTimeOut = 0;
    private int mBLESDK19Connect = -1;
    Thread mreceiveWorkingThread = null;
    int iappCloseCount = -1;
    int iNowTimeSec = 0;
    int iScanCalculate = -1;
    int iReconnectRepeaterCount = -1;
    int mRepeaterConnectTime = -1;
    String mmReconnect_DevID = "";
    int iReCheckProbeName = 0;
    private int mRepeaterConnectedTime = -1;
    private String mRepeaterConnectedID = "";
    private int mConnectingCount = -1;
    private int[] MyMobileIP = new int[]{0, 0};
    PCP_OTA mPCPOTA;
    private boolean mIsIntoOTAScan = false;
    private int mChkRSSITimer = 0;
    private boolean mOTAProcessStart = false;
    private int mBluetoothOnOffState;
    private Handler handler = new Handler();
    /**
     * Runs once a second on the handler's thread and reschedules itself at the end. Counters set
     * to -1 are switched off; any other value counts ticks toward an action.
     */
    private Runnable checkStatusRunnable = new Runnable() {
        @Override
        public void run() {
            // Seconds since the epoch, compared with each repeater's scanned time.
            iNowTimeSec = (int)(System.currentTimeMillis()/1000);
            if(mCount++ > 5){
                mCount = 0;
            }

            if(mBluetoothTurnOffAction != -1){
                if(mBluetoothTurnOffAction++ > 1){
                    fBluetoothOffDisconnectRepeater();
                    mBluetoothTurnOffAction = -1;
                }
            }

            // Battery is polled every 62 ticks, when the counter's old value is 61. OTA steps
            // reset the counter to 0 to hold polls back.
            if(mCheckRepeaterBatt++ > 60){
                for(PCP_RepeaterDevice repeaterItem : connectedRepeaters) {
                    if(repeaterItem.getIsConnected() == 2) {
                        repeaterItem.getRepeaterBattery(17);
                    }
                }
                mCheckRepeaterBatt = 0;
            }

            if(mRepeaterConnectTime != -1){
                mRepeaterConnectTime++;
            }

            // The OTA status is checked only every third tick, when the counter's old value is 2.
            if(mOTADownloadCount++ > 1){
                // 0: nothing to do, 1: OTA step finished, 2: OTA failed
                int callback_download_finish = 0;
                // Acts only when the download status changes. Setting mOTAStatus to 2 stops
                // repeated handling while the status stays 2.
                if(mPCPOTA.getDownload_status() != mOTAStatus){
                    switch (mPCPOTA.getDownload_status()){
                        case 1:
                            mCheckRepeaterBatt = 0;
                            mCheckScanTimeOut = 0;

                            mOTAFinishFlag = false;
                            // Stall timer: each check without progress adds 2. Above 180 the
                            // update is failed. It also fails at once when Bluetooth is off (state
                            // -1).
                            if(mPCPOTA.getDownload_percentage() == mOTADownloadRealPercentage) {
                                // no progress since the last check
                                mOTADownloadTime += 2;
                                if(mOTADownloadTime > 180) {
                                    mOTAStatus = 2;
                                    callback_download_finish = 2;
                                } else {
                                    if(mBluetoothOnOffState == -1){
                                        callback_download_finish = 2;
                                        mOTAStatus = 2;
                                    }
                                }
                            } else {

                                mOTADownloadRealPercentage = mPCPOTA.getDownload_percentage();
                                mOTADownloadTime = 0;
                            }
                            // When the reported percentage has not moved, the local estimate still
                            // creeps up by one per check, so the displayed progress keeps
                            // advancing.
                            if(mPCPOTA.getDownload_percentage() > mOTADownloadPercentage){
                                mOTADownloadPercentage = mPCPOTA.getDownload_percentage();
                            } else {
                                mOTADownloadPercentage++;
                            }

                            // Overall progress across all devices in one update run. Each finished
                            // or failed device adds 100 to mOTAPresentPercentage, and
                            // mOTATotalPercentage must be positive or the division throws.
                            // Example: total 300 (three devices), one already done, current at 50:
                            // (50 + 100) * 100 / 300 = 50.
                            int percentage = ((mOTADownloadPercentage + mOTAPresentPercentage) * 100 / mOTATotalPercentage);
                            // Observers are notified only when overall progress rises. If it falls
                            // below the last value reported, the current device is treated as 100
                            // so the next check cannot report a lower figure.
                            if(mMultiOTAPercentageCheck < percentage){
                                if(!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()){
                                    notifyObserverprogress(mPCPOTA.getOTADeviceId(), ((mOTADownloadPercentage + mOTAPresentPercentage) * 100 / mOTATotalPercentage));
                                }
                                mMultiOTAPercentageCheck = ((mOTADownloadPercentage + mOTAPresentPercentage) * 100 / mOTATotalPercentage);
                            } else {
                                if(mMultiOTAPercentageCheck > percentage){
                                    mOTADownloadPercentage = 100;
                                }
                            }

                            break;
                        case 2:
                            callback_download_finish = 1;

                            int download_fail =  mPCPOTA.getDownload_percentage();
                            // Moving the status to 5 makes later checks fall into the default
                            // branch, so this failure is reported only once.
                            mPCPOTA.setDownload_status(5);
                            mOTAStatus = 2;
                            mIsSomeOTAFail = true;
                            if(!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()){
                                // failure codes are reported as negative progress values
                                if(download_fail > 4095){
                                    // Codes above 4095 become negative: -(code - 4096) - 100.
                                    // Example: 4101 gives -105.
                                    download_fail = (download_fail * -1) + 4096 - 100;

                                } else {
                                    // Only 129 and 133 are negated. Any other code at or below
                                    // 4095 is passed on unchanged.
                                    if(download_fail == 133 || download_fail == 129){
                                        download_fail = download_fail * -1;
                                    }

                                }
                                notifyObserverprogress(mPCPOTA.getOTADeviceId(), download_fail);
                            }

                            // A failed device still counts as a full 100 toward the total, so
                            // overall progress moves on to the next device.
                            mOTAPresentPercentage += 100;
                            LogPCP.v(1, "SDKPCP_X2SDK", "OTA check 0040-OTA_DOWNLOAD_FAIL :" + download_fail);
                            break;

                        case 3:
                            // Guards against counting a success twice while the status stays 3.
                            // The flag is cleared again when a new download reports status 1.
                            if(mOTAFinishFlag == true){
                                break;
                            }

                            callback_download_finish = 1;

                            mOTADownloadPercentage = 100;
                            if(!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()){
                                notifyObserverprogress(mPCPOTA.getOTADeviceId(), ((mOTADownloadPercentage + mOTAPresentPercentage) * 100 / mOTATotalPercentage));
                            }

                            mOTAProcessStart = false;
                            mOTAFinishFlag = true;
                            mOTAPresentPercentage += 100;
                            LogPCP.v(1, "SDKPCP_X2SDK", "OTA check 0041-OTA_DOWNLOAD_OK :" + mOTAUpdateDeviceID);
                            break;
                        default:
                            break;
                    }

                    if(callback_download_finish == 1){
                        mOTADownloadTime = 0;

                        mCheckRepeaterBatt = 0;
                        mCheckScanTimeOut = 0;
                        // Only the device just updated, a repeater or its probe, loses its needOTA
                        // mark. fupdateFW(2) then goes on with the rest.
                        for (PCP_RepeaterDevice repeaterItem : connectedRepeaters){
                            if(mOTAUpdateDeviceID.equals(repeaterItem.getDeviceID())){
                                repeaterItem.setNeedOTA(false);
                                break;
                            } else {
                                if(repeaterItem.getConnectProbe() != null) {
                                    if (repeaterItem.getConnectProbe().getDeviceID().equals(mOTAUpdateDeviceID)) {
                                        repeaterItem.getConnectProbe().setNeedOTA(false);
                                        break;
                                    }
                                }
                            }
                        }

                        fupdateFW(2);
                    } else if(callback_download_finish == 2){
                        // On a timeout or Bluetooth loss every pending update is cancelled, not
                        // just the current one.
                        for (PCP_RepeaterDevice repeaterItem : connectedRepeaters){
                            repeaterItem.setNeedOTA(false);
                            if(repeaterItem.getConnectProbe() != null) {
                                repeaterItem.getConnectProbe().setNeedOTA(false);
                            }
                        }

                        // -133 is sent even with no observers registered. -135 is sent only when
                        // some exist.
                        if(mBluetoothOnOffState == -1){
                            notifyObserverprogress(mPCPOTA.getOTADeviceId(), -133);
                        } else {
                            if(!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()){
                                notifyObserverprogress(mPCPOTA.getOTADeviceId(), -135); //OTA FAIL
                            }
                        }

                        fOTAFail(1, mPCPOTA.getOTADeviceId());
                        mPCPOTA.setDownload_status(0);
                    }
                }

                mOTADownloadCount = 0;
            }


            if(mProbeOTAStartCount != -1){
                // Probe OTA starts once the counter's old value passes 5. It starts only if a
                // probe MAC is known and no probe command is already running.
                if(mProbeOTAStartCount++ > 5){
                    if(!mUpdateProbeMAC.equals("") && !mOTAProbeCommandGo){
                        mOTAStatus = 0;
                        LogPCP.v(1, "SDKPCP_X2SDK", "Find OTA probe device 002:" + mProbeOTAStartCount);
                        mPCPOTA.initial(mUpdateProbeMAC, mUpdateProbeName, mOTAUpdateFilePath, mainContext);

                        mOTAProbeCommandGo = true;
                        mAfterOTAcmdInBeforeRealOTAInitial = false;
                    }
                    mProbeOTAStartCount = -1;
                }
            }

            if(isProbeCooking){
                for(PCP_RepeaterDevice doItemRepeatetr : connectedRepeaters) {
                    if (doItemRepeatetr.getConnectProbe() != null) {
                        if (doItemRepeatetr.getConnectProbe().getCookingInfo().getCook()) {
                            if (doItemRepeatetr.getIsConnected() == 2) {

                                // Elapsed cook time counts only ticks where the repeater is
                                // connected (state 2).
                                doItemRepeatetr.getConnectProbe().getCookingInfo().addCookTime(1);

                                if (doItemRepeatetr.getConnectProbe().getCookingInfo().getCookRemain() > 0) {
                                    doItemRepeatetr.getConnectProbe().getCookingInfo().minusRemainCookTime(1);

                                } else {
                                    // When the remaining time runs out before the target
                                    // temperature is reached, it is reset to 15 so the countdown
                                    // keeps going.
                                    if (doItemRepeatetr.getConnectProbe().getCookingInfo().getcookTempArrive() == 0) {
                                        doItemRepeatetr.getConnectProbe().getCookingInfo().setCookRemain(15);
                                    }
                                }

                                // Maturity is queried once every 11 ticks, when the counter is 10.
                                if (mCheckMatureCount == 10) {
                                    if (doItemRepeatetr.getConnectProbe().isConnected()) {
                                        int mature_status = mPCP_CookProcess.getMature(doItemRepeatetr.getConnectProbe().getDeviceID());
                                        doItemRepeatetr.getConnectProbe().getCookingInfo().setCookStatus(mature_status);
                                    }
                                }
                            }
                        }
                    }
                }

                mCheckMatureCount++;
                if(mCheckMatureCount == 11){
                    mCheckMatureCount = 0;
                }

            }

            if(mProbeEnterOTAScan != -1){
                // The scan restarts on the tick when the counter's old value is 2. The OTA scan
                // flag is set first so the restarted scan uses it.
                if(mProbeEnterOTAScan++ == 2){
                    if(mIsIntoOTAScan) {
                        mBluetoothLeService.setIsOTAScan(true);
                        startScanRepeater();
                        mProbeEnterOTAScan = -1;
                    } else {
                        mBluetoothLeService.setIsOTAScan(false);
                        startScanRepeater();
                        mProbeEnterOTAScan = -1;
                    }
                }
            }

            if(mDelayRequestProbeDeviceName != -1){
                int check_delay_request = 0;
                for(PCP_RepeaterDevice doItemRepeatetr : connectedRepeaters){
                    // Each repeater waiting for a probe name counts up its own value. The request
                    // is sent once the value exceeds 1. The shared flag is cleared only when no
                    // repeater is still waiting.
                    if(doItemRepeatetr.getProbe_empty_and_connect() != 0){
                        int send_enable_type = doItemRepeatetr.getProbe_empty_and_connect();
                        if(send_enable_type > 1){
                            doItemRepeatetr.setRequestProbeDeviceName(1);
                            doItemRepeatetr.setProbe_empty_and_connect((byte)0);
                        } else {
                            send_enable_type++;
                            doItemRepeatetr.setProbe_empty_and_connect((byte)send_enable_type);
                            check_delay_request = 1;
                        }

                    }

                }
                if(check_delay_request == 0){
                    mDelayRequestProbeDeviceName = -1;
                }

            }

            if(mIsOTASomeProbeFail != -1){
                // -134 is reported once, after the counter's old value reaches 2.
                if(mIsOTASomeProbeFail++ >= 2){
                    if(!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()){
                        notifyObserverprogress("", -134);
                    }
                    mIsOTASomeProbeFail = -1;
                }
            }

            if(mBLESDK19Connect != -1){
                // After about ten ticks, scanning stops and an offline status is reported.
                if(mBLESDK19Connect++ > 9){
                    mBluetoothLeService.scanDevices(false);
                    isRepeaterScan = false;
                    notifyObserverrepeaterStatus("", 0, 0); //OFFLINE
                    mBLESDK19Connect = -1;
                }

            }

            // Shutdown happens on the tick after it is requested. The lists are cleared, the
            // runnables are removed and the singleton is dropped before the values are reset.
            if(iappCloseCount != -1){
                iappCloseCount++;
                if(iappCloseCount >= 1){
                    mreceiveWorkingThread = null;

                    bluetoothScannedX1Probes.clear();
                    connectedRepeaters.clear();
                    mAdvertiseInfo.clear();
                    mPCPOTA = null;
                    mPCP_CookProcess = null;

                    handler.removeCallbacks(checkStatusRunnable);
                    handler.removeCallbacks(sendDataListRunnable);

                    mPCP_X2SDKInstance = null;
                    fInitialValue();
                    iappCloseCount = -1;
                }
            }

            if(isRepeaterScan){
                mCheckScanTimeOut++;
                if(mCheckScanTimeOut > 2){
                    // Removing inside this loop works because a CopyOnWriteArrayList iterator
                    // walks a snapshot. The break limits removal to one repeater per pass.
                    if(connectedRepeaters.size() > 0){
                        for(PCP_RepeaterDevice doItemRepeatetr : connectedRepeaters){
                            doItemRepeatetr.setIsScanSend(false);

                            if(doItemRepeatetr.getScannedTime() != -1){
                                if(iNowTimeSec - doItemRepeatetr.getScannedTime() > 10) {
                                    // A repeater is dropped only if it has not been seen in more
                                    // than 10 seconds and has no GATT, no connection and no probe.
                                    // Setting the battery counter to 30 brings the next battery
                                    // poll forward.
                                    if(doItemRepeatetr.getGATT() == null && doItemRepeatetr.getIsConnected() == 0 && doItemRepeatetr.getConnectProbe() == null){
                                        // not seen in scans for more than 10 seconds: report offline and drop it
                                        mCheckRepeaterBatt = 30;
                                        notifyObserverrepeaterStatus(doItemRepeatetr.getDeviceID(), 17, 0);
                                        connectedRepeaters.remove(doItemRepeatetr);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    mCheckScanTimeOut = 0;
                }
            }

            if(iScanCalculate != -1){
                iScanCalculate++;
                // Scan cycle: at tick 181 scanning stops, or the count restarts if Bluetooth is
                // unavailable. At tick 190 scanning resumes, giving a short pause about every
                // three minutes.
                if(iScanCalculate > 180){
                    if(iScanCalculate == 181){
                        if(isBluetoothAvailable()){
                            mBluetoothLeService.scanDevices(false);
                        } else {
                            iScanCalculate = 0;
                        }

                    } else {
                        if(iScanCalculate == 190){
                            mBluetoothLeService.scanDevices(true);
                            iScanCalculate = 0;
                        }
                    }
                }

            }

            if(iReconnectRepeaterCount != -1){
                iReconnectRepeaterCount++;
                // The reconnect fires two ticks after it is scheduled, and the stored ID is then
                // cleared.
                if(iReconnectRepeaterCount > 1){
                    connectRepeater(mmReconnect_DevID);
                    mmReconnect_DevID = "";
                    iReconnectRepeaterCount = -1;
                }
            }

            if(mRepeaterConnectedTime != -1){
                mRepeaterConnectedTime++;
                // Bond info is read about 14 ticks after connecting. It is kept only when both
                // bytes are neither 0 nor 255.
                if(mRepeaterConnectedTime > 13){
                    PCP_AdvertiseInfo advertiseInfo = fFindAdvertiserInfo(mRepeaterConnectedID);
                    for(PCP_RepeaterDevice doItemRepeatetr : connectedRepeaters){
                        if(doItemRepeatetr.getDeviceID().equals(mRepeaterConnectedID)){
                            if(doItemRepeatetr.getIsConnected() == 2){
                                // 12 is BluetoothDevice.BOND_BONDED
                                if(advertiseInfo != null && doItemRepeatetr.getBluetoothDeivce().getBondState() == 12
                                        && advertiseInfo.getBondInfo()[0] != 0 && advertiseInfo.getBondInfo()[1] != 0
                                        && advertiseInfo.getBondInfo()[0] != 255 && advertiseInfo.getBondInfo()[1] != 255){
                                    MyMobileIP = advertiseInfo.getBondInfo();
                                }
                                break;
                            }
                        }
                    }
                    mRepeaterConnectedTime = -1;
                }
            }

            // Every fourth tick, connected repeaters with a probe MAC but no probe object ask
            // again for the probe name. This is skipped while a probe OTA command is running.
            if(iReCheckProbeName++ > 2){
                if(!mOTAProbeCommandGo){
                    for(PCP_RepeaterDevice doItemRepeatetr : connectedRepeaters) {
                        if(doItemRepeatetr.getConnectProbe() == null){
                            if(doItemRepeatetr.getIsConnected() == 2){

                                if(doItemRepeatetr.getProbeMACString() != null){
                                    if(!doItemRepeatetr.getProbeMACString().equals("")){
                                        LogPCP.v(1, "SDKPCP_X2SDK", "soChan 006 " + doItemRepeatetr.getProbeMACString());
                                        doItemRepeatetr.setRequestProbeDeviceName(2);
                                    }
                                }

                            }
                        }
                    }
                    iReCheckProbeName = 0;
                } else {
                    iReCheckProbeName = 0;
                }
            }

            if(mConnectingCount != -1){
                mConnectingCount++;
                // Repeaters still in state 1 after 36 ticks are put back to 0, which ends the
                // connect attempt.
                if(mConnectingCount > 35){
                    for (PCP_RepeaterDevice repeaterItem : connectedRepeaters){
                        if(repeaterItem.getIsConnected() ==  1){
                            repeaterItem.setIsConnected(0);
                            misRepeaterConnecting = false;
                            LogPCP.v(1, "SDKPCP_X2SDK", "Connecting > 35 sec and stop");
                        }
                    }
                    mConnectingCount = -1;
                }
            }

            // RSSI is read every seventh tick, and only while the Bluetooth state is 20.
            if(mChkRSSITimer++ > 5){
                if(mBluetoothOnOffState == 20){
                    for(PCP_RepeaterDevice repeaterItem : connectedRepeaters) {
                        if(repeaterItem.getIsConnected() == 2) {
                            repeaterItem.getRepeaterRssi(repeaterItem.getDeviceID(), 17);
                            repeaterItem.getGATT().readRemoteRssi();
                        }
                    }
                }
                mChkRSSITimer = 0;
            }

            // The list is published every tick. BehaviorSubject replays the latest list to new
            // subscribers.
            repeatersMonitor.onNext(connectedRepeaters);
            handler.postDelayed(PCP_X2SDK.this.checkStatusRunnable, 1000L);
        }
    };

}
