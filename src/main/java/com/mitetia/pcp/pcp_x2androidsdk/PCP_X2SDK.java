package com.mitetia.pcp.pcp_x2androidsdk;

import android.content.Intent;
import android.os.Handler;
import io.reactivex.subjects.BehaviorSubject;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import pcp.com.pcpprobecoreprog.PCP_CookProcess;
import pcp.com.pcpprobecoreprog.ProbeCookAlertCallback;

public class PCP_X2SDK implements Subject, ProbeCookAlertCallback {

    // SDK handle multi repeaters and multi probe connect or one repeater
    // connect one probe, applicatin layer need this
    public static final int SDK_OPERATE_TYPE = 1;
    public static final int SDK_ONE_REPEATER_ONE_PROBE = 1;
    public static final int SDK_ONE_REPEATER_MANY_PROBE = 2;

    public static final int SDK_SEND_DATA_ARRANGE_FIRST = 0x10; // arrange queue method, Optimize Send Efficiency
    public static final int SDK_SEND_DATA_ARRANGE_FINAL = 0x11; // arrange queue method, Optimize Send Efficiency

    // mobile
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE = 1;


    /**
     * The Fahrenheit and Celsius bounds are the same limits. For example (104 - 32) * 5 / 9 = 40.
     */
    public static final int DEFAULT_MIN_TARGET_TEMPERATURE_F = 104;

    public static final int DEFAULT_MIN_TARGET_TEMPERATURE_C = 40;

    /**
     * (205 - 32) * 5 / 9 = 96.1, truncated to 96.
     */
    public static final int DEFAULT_MAX_TARGET_TEMPERATURE_F = 205;

    public static final int DEFAULT_MAX_TARGET_TEMPERATURE_C = 96;


    // Stores values for Cook App

    public static final int  DEFAULT_UI_MIN_TARGET_TEMPERATURE_F = 105;

    /**
     * Error codes are negative so they cannot be confused with a valid level or meat type index.
     */
    public static final int ERROR_COOK_SET_LEVEL = -1;
    public static final int ERROR_COOK_SET_MEATTYPE = -2;

    /**
     * Repeater Device Name
     */
    private static final String REPEATER_NAME = "Ixlevex T1";
    private static final String OLD_REPEATER_NAME = "Meat D2";
    private static final String REPEATER_FILE_TITLE = "pcp_repeater_ota_firmware_v";

    /**
     * Probe Device Name
     */
    private static final String PROBE_NAME = "Ixlevex P1";
    private static final String OLD_PROBE_NAME = "Meat X1";
    private static final String PROBE_FILE_TITLE = "pcp_probe_ota_firmware_v";

    // 允許舊探針直接連接
    private static final boolean SUPPORT_OLD_PROBE_CONNECT_DIRECTLY = false;
    // 支援 X1 探針直接連接
    private static final boolean SUPPORT_X1_PROBE_CONNECT_DIRECTLY = false;



    public static final String NO_VALUE = "noValue";

    /**
     * Default version
     */
    public static final String NO_VALUE_VERSION = "0.00";
    /**
     * TAG
     */
    private static final String TAG = "SDKPCP_X2SDK";
    /**
     * BLE State
     */
    public static final int STATE_DISCONNECTED = 0;
    /**
     * These values are the literals 1 and 2 tested against getIsConnected() in the runnables
     * below.
     */
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_DISCONNECTING = 3;



    // Request Command
    public static final byte REQUEST_CMD_NONE = 0x63;   // 'c'
    public static final byte REQUEST_CMD_02_CH1 = 0x02;
    public static final byte REQUEST_CMD_03_CH2 = 0x03;
    public static final byte REQUEST_CMD_04_PROBE_BATTERY = 0x04;
    public static final byte REQUEST_CMD_08_REPEATER_VER = 0x08;
    public static final byte REQUEST_CMD_09_PROBE_VER = 0x09;
    /**
     * The names carry the decimal command number and the values are the same number in hex: 11 =
     * 0x0b, 12 = 0x0c, 17 = 0x11, 18 = 0x12.
     */
    public static final byte REQUEST_CMD_11_PROBE_RSSI = 0x0b;
    public static final byte REQUEST_CMD_12_REPEATER_BATT = 0x0c;
    public static final byte REQUEST_CMD_17_PROBE_FULL_NAME = 0x11;
    public static final byte REQUEST_CMD_18_PROBE_DEV_NAME = 0x12;
    public static final byte REQUEST_CMD_FF = (byte) 0xFF;





    /**
     * Support Max Devices, FOR BLE_SDK18
     */
    public static final int MAX_CONNECTED_DEVICES_SUPPORTED = 4;

    private static PCP_X2SDK mPCP_X2SDKInstance;
    private static ReadWriteLock mmReadWriteLock = new ReentrantReadWriteLock();

    /**
     * Copy-on-write lets the send loop iterate a snapshot while other code adds or removes
     * devices, without ConcurrentModificationException.
     */
    CopyOnWriteArrayList<PCP_ProbeDevice> bluetoothScannedX1Probes;

    CopyOnWriteArrayList<PCP_RepeaterDevice> connectedRepeaters;

    CopyOnWriteArrayList<PCP_AdvertiseInfo> mAdvertiseInfo;

    private int mBluetoothOnOffState;


    /**
     * PCP Cook Process
     */
    private PCP_CookProcess mPCP_CookProcess;


    /**
     * for observers
     */
    private CopyOnWriteArrayList<PCP_X2SDKCallbackFunction> mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList;
    // for users call back information to application layer
    PCP_X2SDKCallbackFunction userDefineCallbackFunctions;

    /**
     * for NOTIFY REPEATER connect
     */
    private BehaviorSubject<CopyOnWriteArrayList<PCP_RepeaterDevice>> repeatersMonitor = BehaviorSubject.create();
    /**
     * for specific counter
     */
    private int mCount = 0;
    private int mCheckMatureCount = 0;
    private boolean isProbeCooking = false;

    /*
    OTA ----------------------------------------------------------------------
     */

    // OTA

    PCP_OTA mPCPOTA;

    /**
     * mOTADownloadPercentage
     *
     */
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

    /**
     * -1 means no device is selected. 0 and 1 match ID_REPEATER and ID_PROBE.
     */
    private int mUpdateFW_Device = -1;// 0:Repeater , 1:Probe

    private String mUpdateProbeMAC = "";

    private boolean mIsProbeOTAAlreadyScan = false;

    private boolean mOTAProbeCommandGo = false;
    private int mProbeOTAStartCount = -1;
    private int mProbeOTATryCount = -1;

    private String mUpdateProbeName = "";

    private String mOTAUpdateDeviceID = "";
    private byte mProbeEnterOTAScan = -1;
    private boolean mIsSomeOTAFail = false;

    // OTA FAIL PROBE flag for reset
    private byte mIsOTASomeProbeFail = -1;
    private boolean mAfterOTAcmdInBeforeRealOTAInitial = false;

    private static final int ID_REPEATER = 0;
    private static final int ID_PROBE = 1;

    private int mUpdateProbeConnectAmount = 0;
    private int mBluetoothTurnOffAction = -1;

    private int mMultiRepeaterConnectTimer = -1;
    private int mSendToRepeaterTime = 0;

    private boolean misRepeaterConnecting = false;

    private int mCheckRepeaterBatt = 1;

    private byte mDelayRequestProbeDeviceName = -1;

    private int mCheckScanTimeOut = 0;
    private int mBLESDK19Connect = -1;

    // OTA END


    /** bond Repeater status Step 1 */

    public static final int BOND_REPEATER_CLEAR_MOBILE_CLEAR = 0x01;
    public static final int BOND_REPEATER_CLEAR_MOBILE_HAVEDATA = 0x02;
    public static final int BOND_REPEATER_HAVEDATA_MOBILE_CLEAR = 0x03;
    public static final int BOND_REPEATER_HAVEDATA_MOBILE_HAVEDATA = 0x04;



    // BLE-------------------------------------------
    /**
     * the reference of the service used to bind to the ble service
     */
    private BluetoothLeService mBluetoothLeService;

    Intent gattServiceIntent = null;
    Thread mreceiveWorkingThread = null;
    int iappCloseCount = -1;
    int iNowTimeSec = 0;
    int iScanCalculate = -1;
    int iReconnectRepeaterCount = -1;
    int mRepeaterConnectTime = -1;
    String mmReconnect_DevID = "";
    int iReCheckProbeName = 0;
    int iCheckRepeaterProbeValue = 0;
    private boolean isShowScanLog = false;
    private int mRepeaterConnectedTime = -1;
    private String mRepeaterConnectedID = "";


    // For connect normal cmd need queue-----------------------------------------------------------------------------------

    final CopyOnWriteArrayList<byte[]> threadDataList = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<String> threadDeviceIDList = new CopyOnWriteArrayList<>();


    private boolean isRepeaterScan = false;     //記憶是否開始掃描
    private int mScanCommandTime = 0;           //記憶掃描指令傳送次數

    private int mConnectingCount = -1;


    // OTA Flag
    private boolean isScanOperation = false;

    private boolean mOTAProbeBLEconnectStatus = true;
    private int[] MyMobileIP = {0, 0};
    private boolean mIsIntoOTAScan = false;
    PCP_RepeaterDevice mNeedDiscoverServiceRepeaters = null;
    private int mChkRSSITimer = 0;
    private boolean mOTAProcessStart = false;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates this object, so all
     * runnables below run on that thread.
     */
    private Handler handler = new Handler();

    // Runs the SDK initialisation once
    private Runnable InitialX2SDKTime = new Runnable() {
        @Override
        public void run() {
            // Removing queued copies first means several posts made before it runs lead to a
            // single init call.
            PCP_X2SDK.this.handler.removeCallbacks(PCP_X2SDK.this.InitialX2SDKTime);
            PCP_X2SDK.this.fPCP_X2SDK_init();
        }
    };

    // Every 300 ms, sends queued data of the first repeater that has any and
    // requests missing device information afterwards
    private Runnable sendDataListRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposting before the loop keeps the 300 ms cycle going on every path, including the
            // early break and a repeater whose send did not return 1.
            PCP_X2SDK.this.handler.postDelayed(PCP_X2SDK.this.sendDataListRunnable, 300L);
            for (PCP_RepeaterDevice device : PCP_X2SDK.this.connectedRepeaters) {
                if (device.getsendDataList().size() == 0) {
                    continue;
                }
                // The value 2 is STATE_CONNECTED. Device information is requested only after
                // sendDataToRepeater reports 1.
                if (device.getIsConnected() == 2 && device.sendDataToRepeater() == 1) {
                    // When bit 0x04 of the ready mask is clear, mode 3 is used only if the probe
                    // exists and is connected. Otherwise mode 2 is used, and a null probe is
                    // passed through as is.
                    if ((device.getDeviceDataReady() & 4) == 0) {
                        if (device.getConnectProbe() == null) {
                            LogPCP.v(1, TAG, "Repeater or probe data full 004");
                            PCP_X2SDK.this.FindDeviceInformation(device, device.getConnectProbe(), 2);
                        } else if (device.getConnectProbe().isConnected()) {
                            LogPCP.v(1, TAG, "Repeater or probe data full 005");
                            PCP_X2SDK.this.FindDeviceInformation(device, device.getConnectProbe(), 3);
                        } else {
                            LogPCP.v(1, TAG, "Repeater or probe data full 006");
                            PCP_X2SDK.this.FindDeviceInformation(device, device.getConnectProbe(), 2);
                        }
                    }
                    // This runs even if the bit 0x04 branch already fired, so both requests can go
                    // out in the same tick.
                    if ((device.getDeviceDataReady() & 8) == 0 && device.getIsConnected() == 2) {
                        LogPCP.v(1, TAG, "Repeater or probe data full 004");
                        PCP_X2SDK.this.FindDeviceInformation(device, device.getConnectProbe(), 2);
                    }
                }
                // Only the first repeater with a non-empty queue is handled per tick, whether or
                // not it sent anything. A repeater that is not connected but still holds queued
                // data keeps later repeaters from being served.
                break;
            }
        }
    };

    // Starts service discovery on the pending repeater unless it is still bonding
    private Runnable chkDiscoverServiceRunnable = new Runnable() {
        @Override
        public void run() {
            // Discovery is started only while the repeater is connecting (1) or connected (2). It
            // is skipped while the Android bond state is 11, which is BOND_BONDING.
            if (PCP_X2SDK.this.mNeedDiscoverServiceRepeaters != null
                    && (PCP_X2SDK.this.mNeedDiscoverServiceRepeaters.getIsConnected() == 2
                    || PCP_X2SDK.this.mNeedDiscoverServiceRepeaters.getIsConnected() == 1)
                    && PCP_X2SDK.this.mNeedDiscoverServiceRepeaters.getBluetoothDeivce().getBondState() != 11) {
                PCP_X2SDK.this.mNeedDiscoverServiceRepeaters.getGATT().discoverServices();
            }
            // The pending repeater is cleared on every run, so each assignment gets at most one
            // discovery attempt. A repeater skipped for bonding is not retried here.
            PCP_X2SDK.this.mNeedDiscoverServiceRepeaters = null;
            // Drops any further queued posts so that one run consumes them all.
            PCP_X2SDK.this.handler.removeCallbacks(PCP_X2SDK.this.chkDiscoverServiceRunnable);
        }
    };
}
