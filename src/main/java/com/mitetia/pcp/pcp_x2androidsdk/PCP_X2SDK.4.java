package com.mitetia.pcp.pcp_x2androidsdk;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.BehaviorSubject;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import pcp.com.pcpprobecoreprog.ProbeCookAlertCallback;

public class PCP_X2SDK implements Subject, ProbeCookAlertCallback {
    /**
     * BehaviorSubject replays the latest list to each new subscriber, so a late subscriber sees
     * the current repeater states at once.
     */
    private BehaviorSubject<CopyOnWriteArrayList<PCP_RepeaterDevice>> repeatersMonitor = BehaviorSubject.create();
    private Context mainContext;
    CopyOnWriteArrayList<PCP_AdvertiseInfo> mAdvertiseInfo;

    private static PCP_X2SDK mPCP_X2SDKInstance;
    private CopyOnWriteArrayList<PCP_X2SDKCallbackFunction> mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList;
    PCP_X2SDKCallbackFunction userDefineCallbackFunctions;

    private boolean isRepeaterScan = false;

    private boolean misRepeaterConnecting = false;
    private int mBLESDK19Connect = -1;
    int mRepeaterConnectTime = -1;

    private boolean isScanOperation = false;

    private int mScanCommandTime = 0;

    private BluetoothLeService mBluetoothLeService;
    private int mBluetoothOnOffState;

    Intent gattServiceIntent = null;

    int iScanCalculate = -1;
    CopyOnWriteArrayList<PCP_RepeaterDevice> connectedRepeaters;
    private boolean isShowScanLog = false;
    private int mConnectingCount = -1;

    /**
     * bindService is asynchronous. Until onServiceConnected runs, mBluetoothLeService is null and
     * mBluetoothOnOffState is 0, so registration returns -1.
     */
    public PCP_X2SDK(Context context) {
        this.mainContext = context;
        gattServiceIntent = new Intent(mainContext, BluetoothLeService.class);
        mainContext.bindService(gattServiceIntent, this.mServiceConnection, Context.BIND_AUTO_CREATE);
        if (PCP_X2SDK.getPCP_X2SDKInstance() == null) {
            fPCP_X2SDK_init();
        } else {
            // handler is a field initializer, so it exists before this line runs. The second and
            // later instances defer init by 1000 ms on the constructing thread's looper.
            handler.postDelayed(InitialX2SDKTime, 1000);
        }
    }

    /**
     * BUFFER keeps every emission until consumed, so a slow subscriber's buffer grows without
     * bound.
     */
    public Flowable<CopyOnWriteArrayList<PCP_RepeaterDevice>> subscribeRepeatersStatus() {
        return repeatersMonitor.toFlowable(BackpressureStrategy.BUFFER);
    }

    public static PCP_X2SDK getPCP_X2SDKInstance() {
        return mPCP_X2SDKInstance;
    }

    /**
     * Accepts listeners only after activateBlueTooth has succeeded (state 20). A listener already
     * in the list by equals is not added twice.
     */
    public int registerPCPSDKCallbackFunction(PCP_X2SDKCallbackFunction pcp_x2SDKCallbackFunction) {
        int mBluetoothStatus = mBluetoothOnOffState;
        if (mBluetoothStatus != 20) {
            return -1;
        }

        if (pcp_x2SDKCallbackFunction == null) {
            return -6;
        }
        if (mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList == null) {
            return -6;
        }
        if (mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.indexOf(pcp_x2SDKCallbackFunction) < 0) {
            mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.add(pcp_x2SDKCallbackFunction);
        }
        return 0;
    }


    /**
     * When Bluetooth is not ready, this returns the raw state value, e.g. 0 before binding, not
     * -1. Removing an unknown listener still returns 0.
     */
    public int unregisterPCPSDKCallbackFunction(PCP_X2SDKCallbackFunction pcp_x2SDKCallbackFunction) {
        int mBluetoothstatus = mBluetoothOnOffState;

        if (mBluetoothstatus != 20) {
            return mBluetoothstatus;
        }

        if (pcp_x2SDKCallbackFunction == null) {
            return -6;
        }

        int mIndex = mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.indexOf(pcp_x2SDKCallbackFunction);
        if (mIndex >= 0) {
            mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.remove(mIndex);
        }
        return 0;
    }

    public int startScanRepeater() {
        int iError = 0;
        if (mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList == null) {
            return -6;
        }
        if (mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) {
            return -2;
        }
        // State 0, before binding, passes this check. The null service then yields -2.
        if (mBluetoothOnOffState == -1) {
            return -1;
        }

        if (isRepeaterScan == true) {
            return -4;
        }

        if (mBluetoothLeService != null) {
            if (connectedRepeaters.size() > 0) {
                for (PCP_RepeaterDevice mDevice : connectedRepeaters) {
                    mDevice.setIsScanSend(false);
                }
            }
            boolean bStatus = mBluetoothLeService.scanDevices(true);
            if (bStatus) {
                // Whole seconds since the epoch, e.g. 1700000000123 ms becomes 1700000000.
                mScanCommandTime = ((int) (System.currentTimeMillis() / 1000L));
                isRepeaterScan = true;
                isScanOperation = true;
                // Below API 21 mBLESDK19Connect marks an active scan, from 21 on iScanCalculate
                // does. Every stop path resets the same field to -1.
                if (Build.VERSION.SDK_INT < 21)
                    mBLESDK19Connect = 1;
                else
                    iScanCalculate = 1;
            } else {
                iError = -1;
            }

            if (bStatus)
                iError = 0;
        } else {
            iError = -2;
        }

        return iError;
    }

    /**
     * Skips the listener and already-scanning checks and leaves isScanOperation alone.
     * isScanOperation therefore marks only scans started through startScanRepeater. It returns -1
     * when scanDevices fails.
     */
    public int startScanRepeaterInner() {
        int iError = -1;
        if (mBluetoothOnOffState == -1) {
            return -1;
        }

        if (mBluetoothLeService != null) {
            if (connectedRepeaters.size() > 0) {
                for (PCP_RepeaterDevice mDevice : connectedRepeaters) {
                    mDevice.setIsScanSend(false);
                }
            }
            boolean bStatus = mBluetoothLeService.scanDevices(true);
            if (bStatus) {
                mScanCommandTime = ((int) (System.currentTimeMillis() / 1000L));
                isRepeaterScan = true;
                if (Build.VERSION.SDK_INT < 21)
                    mBLESDK19Connect = 1;
                else
                    iScanCalculate = 1;
            }

            if (bStatus)
                iError = 0;
        } else {
            iError = -2;
        }

        return iError;
    }


    public int stopScanRepeater() {
        int iError = 0;

        if (mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList == null) {
            return -6;
        }
        if (mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) {
            return -2;
        }
        if (mBluetoothOnOffState == -1) {
            return -1;
        }
        if (isRepeaterScan == false) {
            return -5;
        }

        if (mBluetoothLeService != null) {
            boolean bStatus = mBluetoothLeService.scanDevices(false);
            // On failure both flags stay set, so stop can be retried.
            if (bStatus) {
                isRepeaterScan = false;
                isScanOperation = false;
                if (Build.VERSION.SDK_INT < 21)
                    mBLESDK19Connect = -1;
                else
                    iScanCalculate = -1;
            } else {
                iError = -1;
            }
        } else {
            iError = -1;
        }

        return iError;
    }

    /**
     * Clears isRepeaterScan but keeps isScanOperation, so a user-started scan stays flagged.
     */
    public int stopScanRepeaterInner() {
        int iError = 0;

        if (mBluetoothOnOffState == -1) {
            return -1;
        }

        if (mBluetoothLeService != null) {
            boolean bStatus = mBluetoothLeService.scanDevices(false);
            if (bStatus) {
                isRepeaterScan = false;
                if (Build.VERSION.SDK_INT < 21)
                    mBLESDK19Connect = -1;
                else
                    iScanCalculate = -1;
            } else {
                iError = -1;
            }
        } else {
            iError = -1;
        }

        return iError;
    }

    /**
     * Returns 0 when a connect started or the repeater is already at state 2, and -30 while any
     * connect is in progress. It returns -8, not -2 as the scan calls do, when no listener is
     * registered.
     */
    public int connectRepeater(String deviceID) {
        if (mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList == null) {
            return -6;
        }
        if (mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) {
            return -8;
        }
        if (mBluetoothOnOffState == -1) {
            return -1;
        }

        if (connectedRepeaters.size() == 0)
            return -7;
        if (deviceID == null)
            return -7;


        boolean bConnectBusy = false;
        BluetoothDevice bluetoothdevice = null;

        int isConnectedRepeater = 0;
        for (PCP_RepeaterDevice mDevice : connectedRepeaters) {
            if (mDevice.getIsConnected() == 2)
                isConnectedRepeater = isConnectedRepeater + 1;
        }

        // at most five repeaters may be connected at once
        if (isConnectedRepeater > 4)
            return -20;


        // only the first repeater with a matching ID is handled
        for (PCP_RepeaterDevice repeaterDevice : connectedRepeaters) {
            String deviceId = repeaterDevice.getDeviceID();
            if (deviceId.compareTo(deviceID) == 0) {
                if (repeaterDevice.getIsConnected() == 0) {
                    // misRepeaterConnecting admits one connect at a time across all repeaters. It
                    // is set here and never cleared in this method.
                    if (misRepeaterConnecting == true)
                        bConnectBusy = true;
                    else {
                        misRepeaterConnecting = true;
                        // Below API 21 an active scan is stopped before connecting.
                        // isScanOperation is left set.
                        if (Build.VERSION.SDK_INT < 21) {
                            if (isRepeaterScan) {
                                mBluetoothLeService.scanDevices(false);
                                isRepeaterScan = false;
                            }
                        }
                        bluetoothdevice = fconnectRepeater(repeaterDevice);
                        // The state moves to 1 and is published to subscribers even when
                        // fconnectRepeater returns null. In that case the call then returns -7
                        // while the repeater stays at 1, so later connect calls for it report busy
                        // (-30).
                        repeaterDevice.setIsConnected(1);
                        repeatersMonitor.onNext(connectedRepeaters);
                        mConnectingCount = 0;
                    }
                } else if (repeaterDevice.getIsConnected() == 2) {
                    bluetoothdevice = repeaterDevice.getBluetoothDeivce();
                } else if (repeaterDevice.getIsConnected() == 1) {
                    bConnectBusy = true;
                }
                break;
            }
        }


        if (bConnectBusy == true) {
            // another repeater connection is still in progress
            return -30;
        } else {
            if (bluetoothdevice != null) {
                return 0;
            } else {
                return -7;
            }
        }
    }

    /**
     * With no GATT, opens a new link through the service; otherwise reconnects the existing one.
     * Returns null only when that reconnect fails.
     */
    private BluetoothDevice fconnectRepeater(PCP_RepeaterDevice repeaterDevice) {
        String repeaterMac = repeaterDevice.getDeviceID();
        BluetoothDevice bluetoothDevice = repeaterDevice.getBluetoothDeivce();
        boolean bstatus = false;

        if (repeaterDevice.getGATT() == null) {

            if (mBluetoothLeService != null) {
                bstatus = mBluetoothLeService.connectDevice(bluetoothDevice, true);
                if (bstatus) {
                    // Reset only when a fresh connect request was accepted.
                    mRepeaterConnectTime = 0;
                }
            }

        } else {
            boolean reConnecting = repeaterDevice.connect(true);
            if (reConnecting == false)
                bluetoothDevice = null;
        }

        return bluetoothDevice;
    }


    /**
     * Results arrive through listener callbacks, not the return value. A repeater below state 2
     * gives -17.
     */
    public int queryProbe(String deviceID) {
        int iResult = fCheck_err_code();
        if (iResult != 0)
            return iResult;
        if (mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) {
            return -3;
        }
        if (connectedRepeaters.size() == 0)
            return -7;
        if (deviceID == null)
            return -7;

        boolean bFindRepeater = false;
        for (PCP_RepeaterDevice repeaterDevice : connectedRepeaters) {
            String repeaterMac = repeaterDevice.getDeviceID();
            if (repeaterMac.compareTo(deviceID) == 0) {
                int iConnectStatus = repeaterDevice.getIsConnected();
                if (iConnectStatus != 2)
                    return -17;

                bFindRepeater = true;
                PCP_ProbeDevice probeDevice;
                probeDevice = repeaterDevice.getConnectProbe();
                if (probeDevice == null) {
                    // No probe yet, so the repeater is asked for the connecting probe's full MAC
                    // and no callback is sent now.
                    repeaterDevice.setRequestConnectingProbeFullMac();
                } else {
                    if (probeDevice.isConnected() == true) {
                        // When getisReceiveData is true, the probe's identity is read from its
                        // store rather than from the probe itself.
                        if (repeaterDevice.getisReceiveData()) {
                            notifyObserverConnectedProbeFunction(repeaterMac,
                                    probeDevice.getProbeStore().getDeviceID(),
                                    probeDevice.getProbeStore().getDeviceName(),
                                    probeDevice.getProbeStore().getRssi());
                        } else {
                            notifyObserverConnectedProbeFunction(repeaterMac,
                                    probeDevice.getDeviceID(),
                                    probeDevice.getDeviceName(),
                                    probeDevice.getRssi());
                        }
                    } else if (probeDevice.isConnected() == false && probeDevice.getCookingInfo().getCook()) {
                        String seconProbeIDWhenCooking = repeaterDevice.getSeconProbeIDWhenCooking();
                        if (seconProbeIDWhenCooking.equals("")) {
                            notifyObserverConnectedProbeFunction(repeaterMac,
                                    "",
                                    "",
                                    0);
                        } else {
                            notifyObserverrepeaterStatus(repeaterMac, 0, 6);
                            repeaterDevice.setRequestConnectingProbeFullMac();
                        }
                    }
                }
                break;
            }
        }

        if (bFindRepeater)
            iResult = 0;
        else
            iResult = -7;

        return iResult;
    }


    /**
     * States 1 and 2 are both accepted. A cooking probe is stopped before the link is closed. The
     * result is 0 only when connect(false) returns true.
     */
    public int disconnectRepeater(String deviceID) {
        if (mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList == null) {
            return -6;
        }
        if (mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) {
            return -8;
        }
        if (mBluetoothOnOffState == -1) {
            return -1;
        }

        if (connectedRepeaters.size() == 0)
            return -7;

        if (deviceID == null)
            return -7;

        boolean isDisconnectIt = false;
        for (PCP_RepeaterDevice repeaterDevice : connectedRepeaters) {
            String repeaterMac = repeaterDevice.getDeviceID();
            if (repeaterMac.compareTo(deviceID) == 0) {
                int iConnectStatus = repeaterDevice.getIsConnected();
                if (iConnectStatus == 0)
                    return -17;

                if (repeaterDevice.getConnectProbe() != null) {
                    if (repeaterDevice.getConnectProbe().getCookingInfo().getCook())
                        stopCook(repeaterDevice.getConnectProbe().getDeviceID());
                }

                isDisconnectIt = repeaterDevice.connect(false);
                break;
            }
        }

        int iResult = 0;
        if (isDisconnectIt)
            iResult = 0;
        else
            iResult = -7;

        return iResult;
    }

    /**
     * Only when userDefineCallbackFunctions is set; otherwise stateConnectUnknown. A repeater ID
     * match returns at once; a probe ID match is checked per repeater after it.
     */
    public stateErrorCode queryDeviceStatus(String deviceID) {
        stateErrorCode bStatus = stateErrorCode.stateConnectUnknown;
        if (userDefineCallbackFunctions != null) {
            for (PCP_RepeaterDevice repeaterDevice : connectedRepeaters) {
                if (repeaterDevice.getDeviceID().equals(deviceID)) {
                    notifyObserverrepeaterDeviceProperties(deviceID, repeaterDevice.getBattery());
                    return stateErrorCode.stateSuccess;
                }

                if (repeaterDevice.getConnectProbe() != null && repeaterDevice.getConnectProbe().getDeviceID().equals(deviceID)) {
                    notifyObserverprobeDeviceProperties(repeaterDevice.getConnectProbe().getDeviceID(),
                            repeaterDevice.getConnectProbe().getCH1(),
                            repeaterDevice.getConnectProbe().getCH2(),
                            repeaterDevice.getConnectProbe().getBatteryLevel());
                    bStatus = stateErrorCode.stateSuccess;
                    break;
                }
            }
        }

        return bStatus;
    }

    public int getRepeaterMAC(String deviceID) {
        // Any nonzero result from fCheck_err_code is returned unchanged.
        int iResult = fCheck_err_code();
        if (iResult != 0)
            return iResult;
        if (mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) {
            return -34;
        }

        if (connectedRepeaters.size() == 0)
            return -15;

        if (deviceID == null) {
            return -15;
        }

        int iConnectStatus = 0;
        boolean bDataReady = false;
        for (PCP_RepeaterDevice repeaterDevice : connectedRepeaters) {
            if (repeaterDevice.getDeviceID().equals(deviceID)) {
                iConnectStatus = repeaterDevice.getIsConnected();
                if (iConnectStatus != 2)
                    return -17;

                bDataReady = true;
                if (fCheckDataReady(0, repeaterDevice)) {
                    if (repeaterDevice.getisReceiveData()) {
                        notifyObserverrepeaterInfo(repeaterDevice.getDeviceID(), 15, repeaterDevice.getRepeaterStore().getRepeaterId());
                    } else {
                        notifyObserverrepeaterInfo(repeaterDevice.getDeviceID(), 15, repeaterDevice.getRepeaterId());
                    }
                    iResult = 0;
                } else {
                    iResult = -37;
                }
                break;
            }
        }

        // bDataReady is set once a connected matching repeater is found, whether or not
        // fCheckDataReady passed, so -37 survives here.
        if (bDataReady == false)
            iResult = -15;

        return iResult;
    }

    public int getRepeaterTargetProbeMAC(String deviceID) {
        // Every call flips isShowScanLog, so alternating calls switch it on and off.
        isShowScanLog = !isShowScanLog;
        int iResult = fCheck_err_code();
        if (iResult != 0)
            return iResult;

        if (mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) {
            return -34;
        }

        if (connectedRepeaters.size() == 0)
            return -15;
        if (deviceID == null) {
            return -15;
        }

        int iConnectStatus = 0;
        boolean bDataReady = false;
        for (PCP_RepeaterDevice repeaterDevice : connectedRepeaters) {
            if (repeaterDevice.getDeviceID().equals(deviceID)) {
                // logs the bond information of the repeater
                fShowBondInfo(repeaterDevice);

                iConnectStatus = repeaterDevice.getIsConnected();
                if (iConnectStatus != 2)
                    return -17;

                bDataReady = true;
                if (fCheckDataReady(0, repeaterDevice)) {
                    if (repeaterDevice.getisReceiveData()) {
                        notifyObserverrepeaterInfo(repeaterDevice.getDeviceID(), 16, repeaterDevice.getRepeaterStore().getRepeaterTargetProbeMacVal());
                    } else {
                        notifyObserverrepeaterInfo(repeaterDevice.getDeviceID(), 16, repeaterDevice.getRepeaterTargetProbeMacVal());
                    }
                    iResult = 0;
                } else {
                    iResult = -37;
                }
                break;
            }
        }

        if (bDataReady == false)
            iResult = -15;

        return iResult;
    }

    /**
     * Returns one of four classes: bond info of {0,0} or {255,255} versus anything else, crossed
     * with whether Android reports BOND_NONE. For example, {0,0} with BOND_BONDED gives 2, and
     * {12,34} with BOND_NONE gives 3. With no matching advertise entry, iMac stays {0,0}.
     */
    private int fShowBondInfo(PCP_RepeaterDevice TmpRepeaterStore) {
        int[] iMac = new int[2];

        iMac[0] = 0;
        iMac[1] = 0;

        int mResult;
        int iBondState = TmpRepeaterStore.getBluetoothDeivce().getBondState();

        for (PCP_AdvertiseInfo device : mAdvertiseInfo) {
            if (device.getDev_macId().equals(TmpRepeaterStore.getDeviceID())) {
                LogPCP.v(1, "SDKPCP_X2SDK", "jdoe 0070 :" + TmpRepeaterStore.getDeviceID());
                iMac = device.getBondInfo();
                break;
            }
        }
        LogPCP.v(1, "SDKPCP_X2SDK", "jdoe 0071 :" + TmpRepeaterStore.getDeviceID() + " , " + iMac[0] + " , " + iMac[1]);

        if ((iMac[0] == 0 && iMac[1] == 0) || (iMac[0] == 255 && iMac[1] == 255)) {
            if (iBondState == BluetoothDevice.BOND_NONE) {
                mResult = 1;
            } else {
                mResult = 2;
            }
        } else {

            if (iBondState == BluetoothDevice.BOND_NONE) {
                mResult = 3;
            } else {
                mResult = 4;
            }
        }

        return mResult;
    }

    /**
     * Handler() binds to the looper of the thread that builds this object, so construction must
     * happen on a looper thread.
     */
    private Handler handler = new Handler();
    private Runnable InitialX2SDKTime = new Runnable() {
        public void run() {
            // Drops any further queued runs of this runnable, so one posting yields one init.
            handler.removeCallbacks(InitialX2SDKTime);
            fPCP_X2SDK_init();
        }
    };

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder Service) {
            mBluetoothLeService = ((BluetoothLeService.LocalBinder) Service).getService();
            mBluetoothLeService.initialize(mainContext);
            boolean bState = mBluetoothLeService.activateBlueTooth(true, bluetoothCallBackFunctions);
            if (bState) {
                // 20 is the only ready state that the registration calls check.
                mBluetoothOnOffState = 20;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only the service reference is cleared. mBluetoothOnOffState keeps 20, so
            // registration still passes while service-dependent calls take their null branches.
            mBluetoothLeService = null;
        }
    };

}
