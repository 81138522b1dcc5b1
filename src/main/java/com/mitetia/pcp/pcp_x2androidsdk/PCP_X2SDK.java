/*
 * Manages BLE repeaters and the probes connected through them, on top of a bound
 * BluetoothLeService, and reports to the app through registered PCP_X2SDKCallbackFunction
 * observers and the repeatersMonitor stream. Scan callbacks build the shared connectedRepeaters
 * list from advertisement packets, and GATT notifications are queued under a lock for a background
 * worker thread that parses them and fans out status, temperature and battery events. A 1-second
 * Handler tick drives every timeout, retry, polling, cooking-timer and firmware-update progress
 * counter. A 300 ms tick drains each repeater's outgoing queue and asks for device fields that are
 * still missing. The public methods return 0 or negative error codes, and most of them need
 * fPCP_X2SDK_init to have run, the service to report Bluetooth on (state 20) and at least one
 * callback registered.
 */
package com.mitetia.pcp.pcp_x2androidsdk;

import android.content.Intent;
import android.os.Handler;
import io.reactivex.subjects.BehaviorSubject;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import pcp.com.pcpprobecoreprog.PCP_CookProcess;
import pcp.com.pcpprobecoreprog.ProbeCookAlertCallback;
import android.content.Context;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import android.os.ParcelUuid;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import android.bluetooth.BluetoothAdapter;
import android.util.Pair;

/**
 * Implements the Subject notify methods by iterating the registered callbacks, and receives cook
 * alerts from PCP_CookProcess, which is built with this object. The static instance field points
 * to the most recently initialised object and is cleared by the teardown tick that follows
 * appFinish.
 */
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
     * Inclusive Fahrenheit bounds that both target-temperature setters enforce; a value outside
     * 104..205 returns -36 and leaves the cook settings unchanged.
     */
    public static final int DEFAULT_MIN_TARGET_TEMPERATURE_F = 104;

    /**
     * Celsius counterparts; the setters in this class check only the Fahrenheit pair.
     */
    public static final int DEFAULT_MIN_TARGET_TEMPERATURE_C = 40;

    public static final int DEFAULT_MAX_TARGET_TEMPERATURE_F = 205;

    public static final int DEFAULT_MAX_TARGET_TEMPERATURE_C = 96;


    // Stores values for Cook App

    public static final int  DEFAULT_UI_MIN_TARGET_TEMPERATURE_F = 105;

    public static final int ERROR_COOK_SET_LEVEL = -1;
    public static final int ERROR_COOK_SET_MEATTYPE = -2;

    /**
     * Repeater Device Name
     */
    private static final String REPEATER_NAME = "Ixlevex T1";
    /**
     * The scan callbacks compare names against literal copies of these strings, not against these
     * constants, so a change here alone does not change which devices are matched.
     */
    private static final String OLD_REPEATER_NAME = "Meat D2";
    /**
     * fCheckFileType checks the same prefix text as a literal; a firmware file name must start
     * with it at index 0 to be accepted as a repeater image.
     */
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



    /**
     * Sentinel for string fields not yet read from a device; FindDeviceInformation requests a
     * field again while it still equals this value, and the disconnect helpers reset the fields to
     * it.
     */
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
     * getIsConnected() values across the class follow this scale (0 disconnected, 1 connecting, 2
     * connected), although the code compares raw numbers instead of these constants.
     */
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_DISCONNECTING = 3;



    // Request Command
    public static final byte REQUEST_CMD_NONE = 0x63;   // 'c'
    /**
     * Names carry a decimal number while the values are hex, so REQUEST_CMD_11 is 0x0b and
     * REQUEST_CMD_17 is 0x11; keep both in step when adding one.
     */
    public static final byte REQUEST_CMD_02_CH1 = 0x02;
    public static final byte REQUEST_CMD_03_CH2 = 0x03;
    public static final byte REQUEST_CMD_04_PROBE_BATTERY = 0x04;
    public static final byte REQUEST_CMD_08_REPEATER_VER = 0x08;
    public static final byte REQUEST_CMD_09_PROBE_VER = 0x09;
    public static final byte REQUEST_CMD_11_PROBE_RSSI = 0x0b;
    public static final byte REQUEST_CMD_12_REPEATER_BATT = 0x0c;
    public static final byte REQUEST_CMD_17_PROBE_FULL_NAME = 0x11;
    public static final byte REQUEST_CMD_18_PROBE_DEV_NAME = 0x12;
    public static final byte REQUEST_CMD_FF = (byte) 0xFF;





    /**
     * Support Max Devices, FOR BLE_SDK18
     */
    public static final int MAX_CONNECTED_DEVICES_SUPPORTED = 4;

    /**
     * Assigned as the last step of fPCP_X2SDK_init and set to null by the teardown tick; the
     * constructor checks it to choose between immediate and 1-second delayed initialisation.
     */
    private static PCP_X2SDK mPCP_X2SDKInstance;
    /**
     * Keeps threadDataList and threadDeviceIDList paired: the GATT callback appends to both under
     * the write lock, and the worker reads and removes the head of both under the read lock, so a
     * payload and its MAC always share an index.
     */
    private static ReadWriteLock mmReadWriteLock = new ReentrantReadWriteLock();

    /**
     * Probes seen by scanning; the worker drops an entry once a repeater reports that probe, if
     * the entry has no root repeater and is not connected.
     */
    CopyOnWriteArrayList<PCP_ProbeDevice> bluetoothScannedX1Probes;

    /**
     * Holds every repeater seen by scanning or connection, not only connected ones; entries leave
     * only through the scan-timeout check. A CopyOnWriteArrayList lets the worker thread, the
     * Handler ticks and the BLE callbacks iterate it while others add or remove, because each loop
     * walks a snapshot.
     */
    CopyOnWriteArrayList<PCP_RepeaterDevice> connectedRepeaters;

    /**
     * One entry per advertising MAC, holding the ID, model, class and the two bond-info bytes from
     * the latest advertisement; fGetAdvertisePacketInfo refreshes it on every matching scan.
     */
    CopyOnWriteArrayList<PCP_AdvertiseInfo> mAdvertiseInfo;

    /**
     * 20 means Bluetooth on, set when the service activates Bluetooth or reports it turned on; -1
     * means off. It stays 0 until the service binds, so registerPCPSDKCallbackFunction fails with
     * -1 until then.
     */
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
    /**
     * Cycles 0..10 while any probe cooks; maturity is read from PCP_CookProcess only on the tick
     * where it equals 10, so once every 11 seconds.
     */
    private int mCheckMatureCount = 0;
    /**
     * Gates the per-second cook timers; cookAction sets it true when a cook starts and recomputes
     * it with fCheckProbeCooking when one stops.
     */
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

    /**
     * Last PCP_OTA download status this class handled; the OTA check reacts only when PCP_OTA
     * reports a different status. It is 0 while downloading, so status 1 is processed on every
     * check, and it becomes 2 on failure.
     */
    private int mOTAStatus = 0;

    /**
     * The OTA check runs when the post-incremented counter exceeds 1 and then resets to 0, so it
     * runs on every third 1-second tick (counter values 0, 1, 2).
     */
    private int mOTADownloadCount = 0;

    /**
     * Image path chosen by updateFW and passed to PCP_OTA.initial for every device in the same
     * update run.
     */
    private String mOTAUpdateFilePath = "";

    /**
     * 100 for each device marked for update; the denominator of the overall progress value.
     */
    private int mOTATotalPercentage = 0;

    /**
     * 100 for each device already finished or failed in this run. With two devices, the first done
     * (100) and the second at 40, the reported progress is (40 + 100) * 100 / 200 = 70.
     */
    private int mOTAPresentPercentage = 0;

    /**
     * Last overall percentage sent to observers; progress is only sent again when the computed
     * value rises above it.
     */
    private int mMultiOTAPercentageCheck = 0;
    /**
     * Set after status 3 is handled, so a repeated status 3 does not count the same device twice
     * in mOTAPresentPercentage.
     */
    private boolean mOTAFinishFlag = false;

    /**
     * Stall counter: grows by 2 on each check without new download progress and resets on
     * progress; past 180 the download is failed.
     */
    private int mOTADownloadTime = 0;
    /**
     * Raw PCP_OTA percentage seen at the last check, used to detect stalls.
     */
    private int mOTADownloadRealPercentage = 0;

    /**
     * Set by fCheckFileType from the file-name prefix and reset to -1 when a run ends or fails.
     * While it is 1, probe advertisements and unknown GATT events are routed to the probe-update
     * logic, and new repeater connections are not added to the list.
     */
    private int mUpdateFW_Device = -1;// 0:Repeater , 1:Probe

    /**
     * MAC of the probe being updated; empty when no probe update is in progress. Scan and
     * connection callbacks compare against it to pick out the probe once it advertises in update
     * mode.
     */
    private String mUpdateProbeMAC = "";

    /**
     * Stops the scan callbacks from connecting to the update probe more than once; reset when its
     * GATT link drops fewer than 5 times, or when a new device is started.
     */
    private boolean mIsProbeOTAAlreadyScan = false;

    /**
     * True once PCP_OTA.initial has been called for the probe. While true the probe-name recheck
     * is skipped, and fChkProbeIsInOTA does not treat the probe's reappearance as a failure.
     */
    private boolean mOTAProbeCommandGo = false;
    /**
     * -1 idle. The pre-5.0 scan path sets it to 1 on finding the update probe, and the tick starts
     * PCP_OTA when the post-incremented value exceeds 5, that is on the sixth tick.
     */
    private int mProbeOTAStartCount = -1;
    private int mProbeOTATryCount = -1;

    /**
     * Name passed to PCP_OTA.initial; taken from the repeater's report or from the advertised
     * device name on the pre-5.0 path.
     */
    private String mUpdateProbeName = "";

    /**
     * Device currently being flashed; when its step finishes, the repeater or probe with this ID
     * gets its NeedOTA flag cleared.
     */
    private String mOTAUpdateDeviceID = "";
    /**
     * Byte timer, -1 idle and 0 armed. Scanning restarts when the post-incremented value equals 2,
     * so on the third tick, in update-scan or normal mode according to mIsIntoOTAScan.
     */
    private byte mProbeEnterOTAScan = -1;
    /**
     * Set when any device fails in the current run; when the run ends it arms mIsOTASomeProbeFail
     * so a -134 summary is sent.
     */
    private boolean mIsSomeOTAFail = false;

    // OTA FAIL PROBE flag for reset
    private byte mIsOTASomeProbeFail = -1;
    /**
     * True between sending the enter-update command to a probe and calling PCP_OTA.initial; if
     * Bluetooth turns off in that window, onBluetoothOff aborts the run and reports -110.
     */
    private boolean mAfterOTAcmdInBeforeRealOTAInitial = false;

    /**
     * Match the values of mUpdateFW_Device, though the code compares the literals 0 and 1.
     */
    private static final int ID_REPEATER = 0;
    private static final int ID_PROBE = 1;

    /**
     * Counts GATT disconnects of the update probe; below 5 the probe may be found and connected
     * again by the scan callback.
     */
    private int mUpdateProbeConnectAmount = 0;
    /**
     * -1 idle. onBluetoothOff sets it to 0 when callbacks exist, and
     * fBluetoothOffDisconnectRepeater runs when the post-incremented value exceeds 1, on the third
     * tick; a later repeater disconnect resets it to -1 first.
     */
    private int mBluetoothTurnOffAction = -1;

    private int mMultiRepeaterConnectTimer = -1;
    private int mSendToRepeaterTime = 0;

    /**
     * Allows a single repeater connection in flight; connectRepeater returns -30 while set. It is
     * cleared by service discovery, any repeater disconnect, the 36-tick connect timeout and
     * Bluetooth turning off.
     */
    private boolean misRepeaterConnecting = false;

    /**
     * Tick counter for the battery poll, which fires when the post-incremented value exceeds 60.
     * Other code writes values near the limit to bring the poll forward: from 59 the poll fires on
     * the third tick, from 50 on the twelfth. Writing 0 or 30 postpones it.
     */
    private int mCheckRepeaterBatt = 1;

    /**
     * -1 idle; the worker sets it to 0 on parse result 16, and the tick then advances each
     * repeater's probe-empty counter until every counter has sent its name request.
     */
    private byte mDelayRequestProbeDeviceName = -1;

    /**
     * Counts ticks while scanning; every third tick the scanned-time check runs and the counter
     * returns to 0. Each new scan sighting resets it, which postpones that check.
     */
    private int mCheckScanTimeOut = 0;
    /**
     * Used only below API 21: scanning started there is stopped on the tenth tick after arming
     * (the post-incremented value exceeds 9), and an offline repeater status is sent.
     */
    private int mBLESDK19Connect = -1;

    // OTA END


    /** bond Repeater status Step 1 */

    public static final int BOND_REPEATER_CLEAR_MOBILE_CLEAR = 0x01;
    /**
     * fShowBondInfo returns these same numbers, 1 to 4, as literals; a change here must be matched
     * there.
     */
    public static final int BOND_REPEATER_CLEAR_MOBILE_HAVEDATA = 0x02;
    public static final int BOND_REPEATER_HAVEDATA_MOBILE_CLEAR = 0x03;
    public static final int BOND_REPEATER_HAVEDATA_MOBILE_HAVEDATA = 0x04;



    // BLE-------------------------------------------
    /**
     * the reference of the service used to bind to the ble service
     */
    private BluetoothLeService mBluetoothLeService;

    /**
     * Intent that binds BluetoothLeService with BIND_AUTO_CREATE in the constructor; the binding
     * is released by the teardown tick after appFinish.
     */
    Intent gattServiceIntent = null;
    /**
     * The worker loop runs only while this field holds the thread running it; setting it to null,
     * as the teardown tick does, ends the loop after its current pass. volatile makes that write
     * visible to the worker without locking.
     */
    volatile Thread mreceiveWorkingThread = null;
    /**
     * -1 idle; appFinish sets 0 and the next tick performs the teardown.
     */
    int iappCloseCount = -1;
    /**
     * Current time in whole seconds, refreshed at the start of every tick and compared with each
     * repeater's scanned time by the offline check.
     */
    int iNowTimeSec = 0;
    /**
     * Scan restart cycle on API 21 and above: -1 off, and each tick counts up. At 181 scanning
     * stops, at 190 it restarts and the count returns to 0. Every valid repeater advertisement
     * resets it to 0, so the restart happens only after about three minutes without a sighting.
     */
    int iScanCalculate = -1;
    /**
     * -1 idle. A status-133 disconnect sets it to 0, and connectRepeater(mmReconnect_DevID) runs
     * on the second tick after that (post-increment value exceeds 1).
     */
    int iReconnectRepeaterCount = -1;
    /**
     * Seconds since the last connect request, -1 when not counting; a status-133 disconnect is
     * retried only while it is below 26.
     */
    int mRepeaterConnectTime = -1;
    String mmReconnect_DevID = "";
    /**
     * Every fourth tick (the post-increment exceeds 2 at value 3), connected repeaters without a
     * probe object but with a probe MAC are asked for the probe name again.
     */
    int iReCheckProbeName = 0;
    int iCheckRepeaterProbeValue = 0;
    /**
     * Toggled by every getRepeaterTargetProbeMAC call; enables the per-sighting scan logs.
     */
    private boolean isShowScanLog = false;
    /**
     * Ticks since the last repeater connection, -1 idle; on the fourteenth tick the repeater's
     * advertised bond bytes are copied into MyMobileIP if it is still connected and bonded.
     */
    private int mRepeaterConnectedTime = -1;
    /**
     * Repeater whose connection started the count above; a disconnect with status 19 or 22 on this
     * ID triggers the bond comparison.
     */
    private String mRepeaterConnectedID = "";


    // For connect normal cmd need queue-----------------------------------------------------------------------------------

    final CopyOnWriteArrayList<byte[]> threadDataList = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<String> threadDeviceIDList = new CopyOnWriteArrayList<>();


    /**
     * Also blocks a second startScanRepeater call with -4, and enables the scanned-time offline
     * check in the tick.
     */
    private boolean isRepeaterScan = false;     //記憶是否開始掃描
    /**
     * onScanFailed reports a failure only within 60 seconds of the value stored here.
     */
    private int mScanCommandTime = 0;           //記憶掃描指令傳送次數

    /**
     * -1 idle. connectRepeater sets it to 0; on the thirty-sixth tick without service discovery,
     * every repeater still in state 1 is returned to 0 and the connect guard is released.
     */
    private int mConnectingCount = -1;


    // OTA Flag
    private boolean isScanOperation = false;

    /**
     * Saves isScanOperation when a probe update starts, so that when the run ends scanning is
     * either stopped or restarted in normal mode to match what the app had.
     */
    private boolean mOTAProbeBLEconnectStatus = true;
    /**
     * Two bond-info bytes from the connected repeater's advertisement, captured fourteen ticks
     * after connecting; {0, 0} means none captured. A status 19 or 22 disconnect compares the
     * advertised bytes against it.
     */
    private int[] MyMobileIP = {0, 0};
    /**
     * Chooses update-scan or normal mode when the mProbeEnterOTAScan timer restarts scanning.
     */
    private boolean mIsIntoOTAScan = false;
    /**
     * Repeater waiting for the delayed service discovery; cleared by chkDiscoverServiceRunnable or
     * by a failed bond.
     */
    PCP_RepeaterDevice mNeedDiscoverServiceRepeaters = null;
    /**
     * The RSSI poll fires when the post-incremented value exceeds 5, every seventh tick.
     */
    private int mChkRSSITimer = 0;
    /**
     * True while an update run is active; a further updateFW call without isBle returns -41.
     */
    private boolean mOTAProcessStart = false;

    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * builds this object; that thread must have a Looper, and every posted Runnable runs on it.
     */
    private Handler handler = new Handler();

    // Runs the SDK initialisation once
    private Runnable InitialX2SDKTime = new Runnable() {
        @Override
        public void run() {
            // Clears any other pending post of this Runnable so a second delayed initialisation
            // cannot follow.
            PCP_X2SDK.this.handler.removeCallbacks(PCP_X2SDK.this.InitialX2SDKTime);
            PCP_X2SDK.this.fPCP_X2SDK_init();
        }
    };

    // Every 300 ms, sends queued data of the first repeater that has any and
    // requests missing device information afterwards
    private Runnable sendDataListRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposting first keeps the 300 ms cycle running whichever path the body below takes.
            PCP_X2SDK.this.handler.postDelayed(PCP_X2SDK.this.sendDataListRunnable, 300L);
            // Only the first repeater with queued data is served per cycle, because the loop
            // breaks after it; others wait for later cycles.
            for (PCP_RepeaterDevice device : PCP_X2SDK.this.connectedRepeaters) {
                if (device.getsendDataList().size() == 0) {
                    continue;
                }
                // Missing-field requests are made only for a connected repeater whose send call
                // returns 1.
                if (device.getIsConnected() == 2 && device.sendDataToRepeater() == 1) {
                    // Bit 4 of the ready mask means probe data was already reported. Until it is,
                    // both repeater and probe fields (3) are requested when a probe object is
                    // connected; otherwise only repeater fields (2).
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
                    // Bit 8 means repeater data was already reported; until then repeater fields
                    // are requested again.
                    if ((device.getDeviceDataReady() & 8) == 0 && device.getIsConnected() == 2) {
                        LogPCP.v(1, TAG, "Repeater or probe data full 004");
                        PCP_X2SDK.this.FindDeviceInformation(device, device.getConnectProbe(), 2);
                    }
                }
                break;
            }
        }
    };

    // Starts service discovery on the pending repeater unless it is still bonding
    private Runnable chkDiscoverServiceRunnable = new Runnable() {
        @Override
        public void run() {
            // Discovery starts only for a repeater that is still connecting or connected and not
            // in bond state 11 (BOND_BONDING); during bonding, onBondingStatus starts discovery
            // after the bond completes.
            if (PCP_X2SDK.this.mNeedDiscoverServiceRepeaters != null
                    && (PCP_X2SDK.this.mNeedDiscoverServiceRepeaters.getIsConnected() == 2
                    || PCP_X2SDK.this.mNeedDiscoverServiceRepeaters.getIsConnected() == 1)
                    && PCP_X2SDK.this.mNeedDiscoverServiceRepeaters.getBluetoothDeivce().getBondState() != 11) {
                PCP_X2SDK.this.mNeedDiscoverServiceRepeaters.getGATT().discoverServices();
            }
            // Cleared on every run, so each delayed post triggers at most one discovery.
            PCP_X2SDK.this.mNeedDiscoverServiceRepeaters = null;
            PCP_X2SDK.this.handler.removeCallbacks(PCP_X2SDK.this.chkDiscoverServiceRunnable);
        }
    };

    private Context mainContext;
    /**
     * Main 1-second tick. Each block is an independent countdown or poll whose -1 value means
     * idle, and the tick ends by emitting the repeater list and reposting itself; only the
     * teardown block returns early and stops the loop.
     */
    private Runnable checkStatusRunnable = new Runnable() {
        @Override
        public void run() {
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

            // Starting from 0 the poll fires on the sixty-second tick, so repeater batteries are
            // requested about once a minute.
            if(mCheckRepeaterBatt++ > 60){
                for(PCP_RepeaterDevice repeaterItem : connectedRepeaters) {
                    if(repeaterItem.getIsConnected() == 2) {
                        repeaterItem.getRepeaterBattery(17);
                    }
                }
                mCheckRepeaterBatt = 0;
            }

            // Counts only while a connect request is outstanding; the status-133 retry rule
            // compares it with 26.
            if(mRepeaterConnectTime != -1){
                mRepeaterConnectTime++;
            }

            if(mOTADownloadCount++ > 1){
                // 0: nothing to do, 1: OTA step finished, 2: OTA failed
                int callback_download_finish = 0;
                // Acts only when PCP_OTA reports a status other than the one last handled; while
                // downloading (1) that holds on every check, because mOTAStatus stays 0.
                if(mPCPOTA.getDownload_status() != mOTAStatus){
                    switch (mPCPOTA.getDownload_status()){
                        case 1:
                            mCheckRepeaterBatt = 0;
                            mCheckScanTimeOut = 0;

                            mOTAFinishFlag = false;
                            // No change in the raw percentage counts as a stall; at 2 per check
                            // the 180 limit is passed on the ninety-first stalled check, about 273
                            // seconds at one check per three ticks.
                            if(mPCPOTA.getDownload_percentage() == mOTADownloadRealPercentage) {
                                // no progress since the last check
                                mOTADownloadTime += 2;
                                if(mOTADownloadTime > 180) {
                                    mOTAStatus = 2;
                                    callback_download_finish = 2;
                                } else {
                                    // Bluetooth turning off during a download fails it at the next
                                    // stalled check, without waiting for the stall limit.
                                    if(mBluetoothOnOffState == -1){
                                        callback_download_finish = 2;
                                        mOTAStatus = 2;
                                    }
                                }
                            } else {

                                mOTADownloadRealPercentage = mPCPOTA.getDownload_percentage();
                                mOTADownloadTime = 0;
                            }
                            // When the raw percentage does not rise, the displayed value still
                            // grows by 1 per check, so reported progress keeps moving while the
                            // device is slow.
                            if(mPCPOTA.getDownload_percentage() > mOTADownloadPercentage){
                                mOTADownloadPercentage = mPCPOTA.getDownload_percentage();
                            } else {
                                mOTADownloadPercentage++;
                            }

                            // Overall run progress. With two devices (total 200), one done
                            // (present 100) and the current one at 50, this gives (50 + 100) * 100
                            // / 200 = 75.
                            int percentage = ((mOTADownloadPercentage + mOTAPresentPercentage) * 100 / mOTATotalPercentage);
                            if(mMultiOTAPercentageCheck < percentage){
                                if(!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()){
                                    notifyObserverprogress(mPCPOTA.getOTADeviceId(), ((mOTADownloadPercentage + mOTAPresentPercentage) * 100 / mOTATotalPercentage));
                                }
                                mMultiOTAPercentageCheck = ((mOTADownloadPercentage + mOTAPresentPercentage) * 100 / mOTATotalPercentage);
                            } else {
                                // If the computed value falls below the last reported one, the
                                // current device's percentage is pinned to 100 and nothing is sent
                                // this check.
                                if(mMultiOTAPercentageCheck > percentage){
                                    mOTADownloadPercentage = 100;
                                }
                            }

                            break;
                        case 2:
                            // A failed device still counts as a finished step (1), so fupdateFW
                            // moves on to the next marked device rather than aborting the run.
                            callback_download_finish = 1;

                            int download_fail =  mPCPOTA.getDownload_percentage();
                            mPCPOTA.setDownload_status(5);
                            mOTAStatus = 2;
                            mIsSomeOTAFail = true;
                            if(!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()){
                                // failure codes are reported as negative progress values
                                if(download_fail > 4095){
                                    download_fail = (download_fail * -1) + 4096 - 100;

                                } else {
                                    if(download_fail == 133 || download_fail == 129){
                                        download_fail = download_fail * -1;
                                    }

                                }
                                notifyObserverprogress(mPCPOTA.getOTADeviceId(), download_fail);
                            }

                            // The failed device uses up its 100 share so later devices' progress
                            // is computed against the right base.
                            mOTAPresentPercentage += 100;
                            LogPCP.v(1, "SDKPCP_X2SDK", "OTA check 0040-OTA_DOWNLOAD_FAIL :" + download_fail);
                            break;

                        case 3:
                            // Status 3 may be seen again before PCP_OTA changes status; the flag
                            // keeps the device from being counted twice.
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

                    // After a step, clears NeedOTA on the device just flashed, matched by repeater
                    // ID or by its probe's ID, then calls fupdateFW(2) to start the next marked
                    // device or end the run.
                    if(callback_download_finish == 1){
                        mOTADownloadTime = 0;

                        mCheckRepeaterBatt = 0;
                        mCheckScanTimeOut = 0;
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
                        // A stall or Bluetooth loss aborts the whole run: every NeedOTA flag is
                        // cleared so fupdateFW would find nothing more to do.
                        for (PCP_RepeaterDevice repeaterItem : connectedRepeaters){
                            repeaterItem.setNeedOTA(false);
                            if(repeaterItem.getConnectProbe() != null) {
                                repeaterItem.getConnectProbe().setNeedOTA(false);
                            }
                        }

                        // -133 is sent when Bluetooth is off and -135 otherwise; the -133 call is
                        // not guarded by the empty check, but with no observers the loop inside
                        // sends nothing.
                        if(mBluetoothOnOffState == -1){
                            notifyObserverprogress(mPCPOTA.getOTADeviceId(), -133);
                        } else {
                            if(!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()){
                                notifyObserverprogress(mPCPOTA.getOTADeviceId(), -135); //OTA FAIL
                            }
                        }

                        // Resets probe-update state; setting PCP_OTA status to 0 makes the next
                        // check enter the switch, where 0 falls to the default and does nothing.
                        fOTAFail(1, mPCPOTA.getOTADeviceId());
                        mPCPOTA.setDownload_status(0);
                    }
                }

                mOTADownloadCount = 0;
            }

            // Pre-5.0 scan path only: the update probe was found by name, and the update starts
            // after this delay unless fCheckProbeOTA already started it on GATT connect.
            if(mProbeOTAStartCount != -1){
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

            // Per-second cooking timers, run for each probe that is cooking and whose repeater is
            // connected; probes on disconnected repeaters do not accumulate time.
            if(isProbeCooking){
                for(PCP_RepeaterDevice doItemRepeatetr : connectedRepeaters) {
                    if (doItemRepeatetr.getConnectProbe() != null) {
                        if (doItemRepeatetr.getConnectProbe().getCookingInfo().getCook()) {
                            if (doItemRepeatetr.getIsConnected() == 2) {

                                // Cook time grows by one second; remaining time counts down, and
                                // once it reaches 0 without the target temperature having been
                                // reached it is held at 15.
                                doItemRepeatetr.getConnectProbe().getCookingInfo().addCookTime(1);

                                if (doItemRepeatetr.getConnectProbe().getCookingInfo().getCookRemain() > 0) {
                                    doItemRepeatetr.getConnectProbe().getCookingInfo().minusRemainCookTime(1);

                                } else {
                                    if (doItemRepeatetr.getConnectProbe().getCookingInfo().getcookTempArrive() == 0) {
                                        doItemRepeatetr.getConnectProbe().getCookingInfo().setCookRemain(15);
                                    }
                                }

                                // Maturity is read only for connected probes and only on the tick
                                // where the counter equals 10.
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

            // Restarts scanning on the third tick after arming (the post-incremented value equals
            // 2), in update-scan mode while a probe update is entering, otherwise in normal mode.
            if(mProbeEnterOTAScan != -1){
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

            // For each repeater with a nonzero probe-empty counter, the counter grows once per
            // tick until it exceeds 1, then the probe name is requested and the counter cleared;
            // from 1, the request goes out on the following tick. The timer disarms once no
            // repeater is still counting.
            if(mDelayRequestProbeDeviceName != -1){
                int check_delay_request = 0;
                for(PCP_RepeaterDevice doItemRepeatetr : connectedRepeaters){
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

            // Armed at 0 when a run with failures ends; on the third tick a -134 summary with an
            // empty device ID is sent.
            if(mIsOTASomeProbeFail != -1){
                if(mIsOTASomeProbeFail++ >= 2){
                    if(!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()){
                        notifyObserverprogress("", -134);
                    }
                    mIsOTASomeProbeFail = -1;
                }
            }

            // Below API 21 a scan runs for ten ticks, then stops and an offline status (0, 0) is
            // sent with an empty ID.
            if(mBLESDK19Connect != -1){
                if(mBLESDK19Connect++ > 9){
                    mBluetoothLeService.scanDevices(false);
                    isRepeaterScan = false;
                    notifyObserverrepeaterStatus("", 0, 0); //OFFLINE
                    mBLESDK19Connect = -1;
                }

            }

            // Teardown on the tick after appFinish: nulling the worker field ends its loop, the
            // lists and helpers are dropped, both Runnables are removed, the service is unbound,
            // the static instance cleared and state reset. The return skips the repost, so the
            // tick stops.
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
                    mainContext.unbindService(mServiceConnection);

                    mPCP_X2SDKInstance = null;
                    fInitialValue();
                    iappCloseCount = -1;
                    return;
                }
            }

            // Every third tick while scanning, clears each repeater's reported-this-scan flag so
            // it is reported again on its next sighting, and drops one stale repeater.
            if(isRepeaterScan){
                mCheckScanTimeOut++;
                if(mCheckScanTimeOut > 2){
                    if(connectedRepeaters.size() > 0){
                        for(PCP_RepeaterDevice doItemRepeatetr : connectedRepeaters){
                            doItemRepeatetr.setIsScanSend(false);

                            if(doItemRepeatetr.getScannedTime() != -1){
                                // A repeater is dropped only if its last sighting is over 10
                                // seconds old and it has no GATT, is disconnected and has no probe
                                // object; the break limits this to one removal per pass.
                                if(iNowTimeSec - doItemRepeatetr.getScannedTime() > 10) {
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

            // The scan restart cycle: stop at 181 when the adapter is on, otherwise start counting
            // again from 0; restart at 190.
            if(iScanCalculate != -1){
                iScanCalculate++;
                if(iScanCalculate > 180){
                    // Ticks 182 to 189 do nothing, leaving a short gap between stopping and
                    // restarting the scan.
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

            // The status-133 retry fires here, on the second tick after the disconnect.
            if(iReconnectRepeaterCount != -1){
                iReconnectRepeaterCount++;
                if(iReconnectRepeaterCount > 1){
                    connectRepeater(mmReconnect_DevID);
                    mmReconnect_DevID = "";
                    iReconnectRepeaterCount = -1;
                }
            }

            // On the fourteenth tick after a connection, if the repeater is still connected and
            // bonded and its advertised bond bytes are neither 0/0 nor 255/255, those bytes become
            // MyMobileIP.
            if(mRepeaterConnectedTime != -1){
                mRepeaterConnectedTime++;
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

            // The counter is reset even while a probe update is commanded, so the name recheck
            // resumes on the normal schedule afterwards.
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

            // Connection attempt timeout: thirty-six ticks without service discovery.
            if(mConnectingCount != -1){
                mConnectingCount++;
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

            // Only while Bluetooth is on: asks each connected repeater for its own RSSI report and
            // reads the phone-side RSSI, which arrives in onReadRemoteRssi.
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

            // Emits the same list object every tick, so subscribers see current contents even when
            // nothing changed.
            repeatersMonitor.onNext(connectedRepeaters);
            handler.postDelayed(PCP_X2SDK.this.checkStatusRunnable, 1000L);
        }
    };

    // Bluetooth scan and GATT callbacks that find, connect to and track repeaters and probes,
    // and the related state.
    private BluetoothCallBackFunctions bluetoothCallBackFunctions = new BluetoothCallBackFunctions() {

        @Override
        public void onScanFailed(int errorCode) {

            // Scan failures are reported as probe status (2, 7) only within 60 seconds of the last
            // scan command.
            if(((int)(System.currentTimeMillis()/1000) - mScanCommandTime) < 60) {
                notifyObserverprobeStatus("", 2, 7);
            }
        }

        @Override
        public void onBluetoothOn() {

            mBluetoothOnOffState = 20;

            // isScanOperation is set only by the public startScanRepeater, so scanning resumes
            // only if the app had asked for it.
            if (isScanOperation) {
                startScanRepeaterInner();
            }
            if(!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()){
                notifyObserverrepeaterStatus("",0,8);
            }
        }
        @Override
        public void onBluetoothOff() {

            // The stop call runs only if the adapter still reports on at this moment.
            if(isBluetoothAvailable()){
                stopScanRepeaterInner();
            }
            mProbeEnterOTAScan = (byte)-1;
            mBluetoothOnOffState = -1;
            isRepeaterScan = false;
            misRepeaterConnecting = false;
            // A probe update caught between the enter-update command and PCP_OTA.initial is
            // aborted, NeedOTA is cleared on probes of connected repeaters, and -110 is reported.
            if(mAfterOTAcmdInBeforeRealOTAInitial){
                for(PCP_RepeaterDevice mPCP_RepeaterDevice : connectedRepeaters){
                    if(mPCP_RepeaterDevice.getConnectProbe() != null && mPCP_RepeaterDevice.getIsConnected() == 2){
                        mPCP_RepeaterDevice.getConnectProbe().setNeedOTA(false);
                    }
                }
                fOTAFail(1,"");
                if(!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()){
                    notifyObserverprogress("",-110);
                }
            }
            // Repeater cleanup is deferred to the third tick through mBluetoothTurnOffAction, and
            // only when callbacks are registered; status (0, 3) tells the app Bluetooth went off.
            if(!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()){
                mBluetoothTurnOffAction = 0;
                notifyObserverrepeaterStatus("",0,3);
            }
        }

        @Override
        public void onFoundScannedDevice(BluetoothDevice device,int rssi, ScanResult result) {
            if(device == null){
                return;
            }
            // API 21+ path: the name comes from the scan record, and a device without one is
            // accepted only when it lists the expected service UUID.
            String Name = result.getScanRecord().getDeviceName();
            if(Name == null) {
                List<ParcelUuid> UuidList = result.getScanRecord().getServiceUuids();
                Name = "";
                if (UuidList != null) {
                    String myDeviceNameDomain = "4e77abcd-78c4-4bc7-a8ac-3a95dcdbb041";
                    for(ParcelUuid UUID : UuidList){
                        if(UUID.getUuid().toString().equals(myDeviceNameDomain)){
                            Name = "Ixlevex T1";/* no advertised name: recognised by its service UUID */
                            break;
                        }
                    }
                }
            }
			// Names of 6 characters or fewer are ignored.
			if(Name.length() > 6) {

				String deviceAddress = device.getAddress();

				boolean Meat_T1_SCAN = false;
				boolean Meat_P1_SCAN = false;
                String DisplayName = "";

                // A name of 9 or more characters is matched on its first 9, so "Ixlevex T1" plus
                // any suffix still matches. A 7 or 8 character name is matched on its first 7, as
                // in "Meat D2". Names of 6 characters or fewer were dropped above, so both
                // substrings stay in range.
                if (Name.length() > 8) {
                    DisplayName = Name.substring(0, 9);
                    Meat_T1_SCAN = DisplayName.compareTo("Ixlevex T1") == 0;
                    Meat_P1_SCAN = DisplayName.compareTo("Ixlevex P1") == 0;
                } else {
                    DisplayName = Name.substring(0, 7);
                    Meat_T1_SCAN = DisplayName.compareTo("Meat D2") == 0;
                    Meat_P1_SCAN = DisplayName.compareTo("Meat X1") == 0;
                }

                // A repeater is accepted only if its raw advertisement passes
                // fGetAdvertisePacketInfo, which also refreshes its stored bond bytes.
                if (Meat_T1_SCAN) {
                    if (connectedRepeaters != null) {
                        byte[] content = result.getScanRecord().getBytes();
                        if (fGetAdvertisePacketInfo(deviceAddress, content)) {
                            // A valid sighting restarts the scan restart cycle.
                            iScanCalculate = 0;
                            // The display name gets the MAC address without colons, so "Ixlevex T1"
                            // at 00:11:22:33:44:55 becomes "Ixlevex T1 001122334455".
                            DisplayName = DisplayName + " " + deviceAddress.replace(":", "");

                            PCP_RepeaterDevice hasBeenScanRepeater = null;
                            // A known repeater is reported once until the flag is cleared: by the
                            // next scan start or by the 3-tick offline check.
                            for (PCP_RepeaterDevice mPCP_RepeaterDevice : connectedRepeaters) {
                                if (mPCP_RepeaterDevice.isThisMAC(deviceAddress)) {
                                    if(isShowScanLog) {
                                        LogPCP.v(1, "SDKPCP_X2SDK", "SDK scan 001:" + mPCP_RepeaterDevice.getDeviceID() + " , " + mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty() + " , " + mPCP_RepeaterDevice.getIsScanSend() + " , " + device.getBondState());
                                    }
                                    if (!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) {
                                        if (!mPCP_RepeaterDevice.getIsScanSend()) {
                                            mCheckScanTimeOut = 0;
                                            mPCP_RepeaterDevice.setDeviceTotalName(DisplayName);
                                            notifyObserverScannedRepeaterFunction(deviceAddress, DisplayName, rssi);
                                            mPCP_RepeaterDevice.setIsScanSend(true);
                                            // A disconnected repeater whose probe is still cooking
                                            // is reconnected automatically on sighting.
                                            fCheckCookConnect(deviceAddress);
                                            repeatersMonitor.onNext(connectedRepeaters);
                                        }
                                    }
                                    // Refreshed on every sighting, even with no callbacks
                                    // registered, so the offline check measures time since the
                                    // last advertisement.
                                    mPCP_RepeaterDevice.setScannedTime((int)(System.currentTimeMillis() / 1000));
                                    hasBeenScanRepeater = mPCP_RepeaterDevice;
                                    break;
                                }
                            }
                            /*found a new repeater*/
                            if (hasBeenScanRepeater == null) {
                                // The new repeater has no GATT yet and joins the list with the
                                // stored advertisement info.
                                mCheckScanTimeOut = 0;
                                PCP_AdvertiseInfo myAdvertiseInfo = fFindAdvertiserInfo(device.getAddress());

                                PCP_RepeaterDevice mPCP_RepeaterDevice = new PCP_RepeaterDevice(device, null, myAdvertiseInfo);
                                connectedRepeaters.add(mPCP_RepeaterDevice);
                                repeatersMonitor.onNext(connectedRepeaters);
                                if(isShowScanLog) {
                                    LogPCP.v(1, "SDKPCP_X2SDK", "SDK scan 002:" + mPCP_RepeaterDevice.getDeviceID() + " , " + mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty());
                                }
                                if (!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) {
                                    notifyObserverScannedRepeaterFunction(deviceAddress, DisplayName, rssi);
                                    fCheckCookConnect(deviceAddress);
                                }
                            }
                        }
                    }
                }else if(mUpdateFW_Device == 1 && Meat_P1_SCAN){
                    // During a probe update, the update probe is connected directly, once per
                    // scan, unless PCP_OTA already reports 100 percent.
                    if (deviceAddress.equals(mUpdateProbeMAC) && !mIsProbeOTAAlreadyScan && mPCPOTA.getDownload_percentage() != 100) {
                        fconnectProbe(device);
                        mIsProbeOTAAlreadyScan = true;
                    }
                }
			}else if(Name != null && Name.equals("DfuTarg")){
                LogPCP.v(1,"SDKPCP_X2SDK","SDK scan 000:" + device.getAddress()+" , "+Name);
            }
        }

		// Pre-5.0 path with the same name and advertisement matching; it does not reset the
		// restart cycle or refresh the scanned time, and for the update probe it arms
		// mProbeOTAStartCount instead of connecting.
		@Override
		public void onFoundScannedDeviceLess5_0(BluetoothDevice device, int rssi, byte[] scanRecord) {
            if(device == null){
                return;
            }
            String Name = device.getName();
            if(Name == null) {
                return;
            }
			if(Name.length() > 6) {
				String deviceAddress = device.getAddress();

				boolean Meat_T1_SCAN = false;
				boolean Meat_P1_SCAN = false;
                String DisplayName = "";

                if (Name.length() > 8) {
                    DisplayName = Name.substring(0, 9);
                    Meat_T1_SCAN = DisplayName.compareTo("Ixlevex T1") == 0;
                    Meat_P1_SCAN = DisplayName.compareTo("Ixlevex P1") == 0;
                } else {
                    DisplayName = Name.substring(0, 7);
                    Meat_T1_SCAN = DisplayName.compareTo("Meat D2") == 0;
                    Meat_P1_SCAN = DisplayName.compareTo("Meat X1") == 0;
                }

                if (Meat_T1_SCAN) {
                    if (connectedRepeaters != null) {

                        byte[] content = scanRecord;
                        if (fGetAdvertisePacketInfo(deviceAddress, content)) {
                            DisplayName = DisplayName + " " + deviceAddress.replace(":", "");

                            PCP_RepeaterDevice hasBeenScanRepeater = null;
                            for (PCP_RepeaterDevice mPCP_RepeaterDevice : connectedRepeaters) {
                                if (mPCP_RepeaterDevice.isThisMAC(deviceAddress)) {
                                    if (!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) {
                                        if (!mPCP_RepeaterDevice.getIsScanSend()) {
                                            mCheckScanTimeOut = 0;
                                            mPCP_RepeaterDevice.setDeviceTotalName(DisplayName);
                                            notifyObserverScannedRepeaterFunction(deviceAddress, DisplayName, rssi);
                                            mPCP_RepeaterDevice.setIsScanSend(true);
                                            fCheckCookConnect(deviceAddress);
                                            repeatersMonitor.onNext(connectedRepeaters);
                                        }
                                    }
                                    hasBeenScanRepeater = mPCP_RepeaterDevice;
                                    break;
                                }
                            }
                            if (hasBeenScanRepeater == null) {
                                mCheckScanTimeOut = 0;
                                PCP_AdvertiseInfo myAdvertiseInfo = fFindAdvertiserInfo(device.getAddress());

                                PCP_RepeaterDevice mPCP_RepeaterDevice = new PCP_RepeaterDevice(device, null, myAdvertiseInfo);
                                connectedRepeaters.add(mPCP_RepeaterDevice);
                                repeatersMonitor.onNext(connectedRepeaters);
                                if (!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) {
                                    notifyObserverScannedRepeaterFunction(deviceAddress, DisplayName, rssi);
                                    fCheckCookConnect(deviceAddress);
                                }
                            }
                        }

                    }
                }else if(mUpdateFW_Device == 1 && Meat_P1_SCAN){
                	if (deviceAddress.equals(mUpdateProbeMAC) && !mIsProbeOTAAlreadyScan) {
                		// Arms the start delay only once; later sightings before it fires are
                		// ignored.
                		if(mProbeOTAStartCount < 0) {
                            mProbeOTAStartCount = 1;
                            mUpdateProbeName = device.getName();
                            mIsProbeOTAAlreadyScan = true;
                            LogPCP.v(1, "SDKPCP_X2SDK", "Find OTA probe device < 5:" + device.getAddress() + " , " + Name);
                        }
                    }
                }
			}
		}
		
		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt,
				BluetoothGattCharacteristic characteristic, int status) {
			characteristic.getUuid().toString().compareTo("6e40aa02-b5a3-f393-e0a9-e50e4159414d");
		}
		
		/*for receiving message from Device*/
		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt,
				BluetoothGattCharacteristic characteristic) {
			// The value is copied before queueing so a later notification on the same
			// characteristic cannot change bytes still waiting for the worker.
			byte[] data = characteristic.getValue();
			BluetoothDevice mBluetoothDevice = gatt.getDevice();
			// Only notifications on this characteristic are queued; all others are dropped.
			if(characteristic.getUuid().toString().compareTo("6e40aa03-b5a3-f393-e0a9-e50e4159414d") == 0){
				
				mmReadWriteLock.writeLock().lock();
				threadDataList.add(Arrays.copyOf(data, data.length));
				threadDeviceIDList.add(mBluetoothDevice.getAddress());
				mmReadWriteLock.writeLock().unlock();
			}			
		}

		@Override
		public void onDescriptorWrite(BluetoothGatt gatt,
				BluetoothGattDescriptor descriptor, int status) {
			descriptor.getCharacteristic().getUuid().toString();
		}

		/*connection state changed*/
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status,
				int newState) {
			LogPCP.v(1,"SDKPCP_X2SDK","Repeater SDK connect or disconnect : " + gatt.getDevice().getAddress() + " , " + status + " , " + newState);
			boolean isThisConnectingRepeater = false;
			PCP_RepeaterDevice this_Repeater = null;
			// The event is matched to a repeater by its GATT object; this_Repeater stays null for
			// links that are not in the list.
			for(PCP_RepeaterDevice mPCP_RepeaterDevice : connectedRepeaters){
				if(mPCP_RepeaterDevice.isThis(gatt)){
					this_Repeater = mPCP_RepeaterDevice;
					isThisConnectingRepeater = true;
					break;
				}
			}
			// For a link not in the list during a probe update, fCheckProbeOTA consumes the event
			// when it belongs to the update probe, and the repeater handling below is skipped.
			boolean fOTATURNON = true;
			if(this_Repeater == null && mUpdateFW_Device == 1 && mUpdateProbeMAC != ""){
				fOTATURNON = !fCheckProbeOTA(gatt, status, newState);
			}
			if(fOTATURNON){
				// On connect: the connect timer stops, the 14-tick bond capture starts, and,
				// outside an update run, the repeater is added or given its GATT. Service
				// discovery is deferred 2 seconds to chkDiscoverServiceRunnable.
				if(newState == BluetoothProfile.STATE_CONNECTED) {
					LogPCP.v(1,"SDKPCP_X2SDK","Repeater SDK connect : " + gatt.getDevice().getAddress() + " , " + status + " , " + newState+" , "+mRepeaterConnectTime+" , "+gatt.getDevice().getBondState());
					PCP_AdvertiseInfo myAdvertiseInfo = fFindAdvertiserInfo(gatt.getDevice().getAddress());
					mRepeaterConnectTime = -1;
                    mRepeaterConnectedTime = 0;
                    mRepeaterConnectedID = this_Repeater != null ? this_Repeater.getDeviceID() : gatt.getDevice().getAddress();

					if(mUpdateFW_Device == -1) {
						if (!isThisConnectingRepeater) {
							this_Repeater = new PCP_RepeaterDevice(gatt.getDevice(), gatt, myAdvertiseInfo);
							this_Repeater.setScannedTime(-1);
							connectedRepeaters.add(this_Repeater);
						} else {
							this_Repeater.setScannedTime(-1);
							this_Repeater.setGATT(gatt);
						}
						mNeedDiscoverServiceRepeaters = this_Repeater;
						repeatersMonitor.onNext(connectedRepeaters);
						handler.postDelayed(chkDiscoverServiceRunnable, 2000);
					}
				}else if(newState == BluetoothProfile.STATE_DISCONNECTED) {
					LogPCP.v(1,"SDKPCP_X2SDK","Repeater SDK disconnect: " + this_Repeater.getDeviceID() + " , " + status + " , " + newState+" , "+mRepeaterConnectTime);
					boolean reconnect = false;
					// Status 133 is retried up to 3 times per repeater, and only if the connect
					// attempt took under 26 seconds; the retry runs two ticks later through
					// iReconnectRepeaterCount.
					if(status == 133){
						if(this_Repeater.getCountDisconnect_133() < 3 && mRepeaterConnectTime < 26) {
							this_Repeater.setCountDisconnect_133(this_Repeater.getCountDisconnect_133()+1);
							reconnect = true;
							iReconnectRepeaterCount = 0;
							mmReconnect_DevID = this_Repeater.getDeviceID();
						}else {
							this_Repeater.setCountDisconnect_133(0);
						}
					}else if((status == 19 || status == 22)){
					    LogPCP.v(1,"SDKPCP_X2SDK","Repeater SDK disconnect 19 or 22: "+mRepeaterConnectedTime+" , "+this_Repeater.getDeviceID()+" , "+mRepeaterConnectedID+" , "+MyMobileIP[0]+" , "+MyMobileIP[1]+" , "+gatt.getDevice().getBondState());
                        reconnect = true;
					    // For status 19 or 22 on the repeater just connected, the link is treated
					    // as taken over elsewhere unless the advertised bond bytes are 0/0 or
					    // 255/255, equal MyMobileIP, or the device is bonded while MyMobileIP is
					    // still 0/0. A takeover is reported as status (20, 0) and error 20.
					    if(this_Repeater.getDeviceID().equals(mRepeaterConnectedID) && mRepeaterConnectedTime != -1){
                            PCP_AdvertiseInfo myAdvertiseInfo = fFindAdvertiserInfo(this_Repeater.getDeviceID());
                            if(myAdvertiseInfo != null){
                                LogPCP.v(1,"SDKPCP_X2SDK","soChan 00701 :"+myAdvertiseInfo.getBondInfo()[0]+" , "+myAdvertiseInfo.getBondInfo()[1]+" , "+MyMobileIP[0]+" , "+MyMobileIP[1]);
                                if((myAdvertiseInfo.getBondInfo()[0] == 0 && myAdvertiseInfo.getBondInfo()[1] == 0)
                                    || (myAdvertiseInfo.getBondInfo()[0] == 255 && myAdvertiseInfo.getBondInfo()[1] == 255)
                                    || (myAdvertiseInfo.getBondInfo()[0] == MyMobileIP[0] && myAdvertiseInfo.getBondInfo()[1] == MyMobileIP[1])
                                    || (gatt.getDevice().getBondState() == 12 && (myAdvertiseInfo.getBondInfo()[0] != 0 || myAdvertiseInfo.getBondInfo()[1] != 0)
                                        && MyMobileIP[0] == 0 && MyMobileIP[1] == 0)
                                        ) {
                                    reconnect = false;
                                }
                                if(reconnect){
                                    notifyObserverrepeaterStatus(mRepeaterConnectedID, 20, 0);
                                    this_Repeater.setBluetoothErrors(20);
                                    repeatersMonitor.onNext(connectedRepeaters);
                                }
                            }
                            mRepeaterConnectedID = "";
                            mRepeaterConnectedTime = -1;
                        }
                        // A status 19 or 22 disconnect always continues on the normal path below,
                        // after any takeover report.
                        reconnect = false;
					}
					mRepeaterConnectTime = -1;
							
					// Retry path: the repeater is reset silently, with no status callback, and its
					// scanned time set to now so the offline check keeps it while the reconnect is
					// pending.
					if(reconnect){
						misRepeaterConnecting = false;
						gatt.close();
						fRepeaterDisconnect(this_Repeater);
						this_Repeater.setScannedTime((int)(System.currentTimeMillis() / 1000));
					}else {
						misRepeaterConnecting = false;

						if(this_Repeater != null) {
							fRepeaterDisconnect(this_Repeater);
							// Backdating the scanned time 20 seconds lets the next offline pass
							// (more than 10 seconds) drop the repeater if it also has no probe
							// object.
							this_Repeater.setScannedTime((int)(System.currentTimeMillis() / 1000) - 20);//scanned time set 20 seconds back
							if (!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) {
								mCheckScanTimeOut = 0;
								if (this_Repeater.getConnectProbe() != null) {
									// A cooking probe is moved to another repeater that has it
									// connected, if there is one, and that repeater's ID is
									// reported as info 18. Otherwise the probe is kept, marked
									// disconnected with readings cleared, so cooking can continue
									// when it returns.
									if(this_Repeater.getConnectProbe().getCookingInfo().getCook()) {
										String swapMessage = fCheck_cooking_probe_swap2(this_Repeater);
										if (!swapMessage.equals("")) {
											notifyObserverrepeaterInfo(swapMessage, 18, this_Repeater.getDeviceID());
										}else{
                                            this_Repeater.getConnectProbe().setConnect(false);
                                            this_Repeater.getConnectProbe().setCH1(-1);
                                            this_Repeater.getConnectProbe().setCH2(-1);
                                            this_Repeater.getConnectProbe().setBatteryLevel(-1);
                                            this_Repeater.getConnectProbe().setBatteryLow(false);
                                            mPCP_CookProcess.connectStatus(0,this_Repeater.getConnectProbe().getDeviceID());
                                        }
									}else{
                                        this_Repeater.setConnectProbe(null);
                                    }
								}
								this_Repeater.setProbeMACString("");
								this_Repeater.setProbeName("");
								this_Repeater.setCountDisconnect_133(0);
								notifyObserverrepeaterStatus(this_Repeater.getDeviceID(), 0, 2);
								repeatersMonitor.onNext(connectedRepeaters);
							}
						}
                        // Cancels any pending Bluetooth-off cleanup, since this repeater was
                        // already reset.
                        mBluetoothTurnOffAction = -1;
						gatt.close();
					}
				}
			}
        }

		@Override
        public void onServicesDiscovered(BluetoothGatt gatt,int status) {
            // Discovery success completes the connection: state 2, the connect timeout cleared,
            // battery and RSSI cleared, and requests for firmware version, authentication step 1
            // and the probe's full MAC. From 55, the battery poll fires on the seventh tick.
            if(status == BluetoothGatt.GATT_SUCCESS){
            	PCP_RepeaterDevice cuRepeaterDevice = null;
            	for(PCP_RepeaterDevice mPCP_RepeaterDevice : connectedRepeaters){
            		if(mPCP_RepeaterDevice.isThis(gatt)){
                        mPCP_RepeaterDevice.setIsConnected(2);
                        mPCP_RepeaterDevice.updateGatt();
            			mConnectingCount = -1;
            			mCheckRepeaterBatt = 55;
            			mCheckScanTimeOut = 0;
            			mPCP_RepeaterDevice.setBattery(-1);
                        mPCP_RepeaterDevice.setBatteryLow(false);
                        mPCP_RepeaterDevice.setRequestConnectingProbeFullMac();
            			cuRepeaterDevice = mPCP_RepeaterDevice;
						cuRepeaterDevice.initFWVersion(17);
						mPCP_RepeaterDevice.setAuthentication_step1();
						mPCP_RepeaterDevice.setRequestProbeFullMac(0);
						misRepeaterConnecting = false;
						repeatersMonitor.onNext(connectedRepeaters);
						break;
            		}
            	}
            	
            	if(cuRepeaterDevice != null && !mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()){
            		notifyObserverrepeaterStatus(cuRepeaterDevice.getDeviceID(),0,1);
				}
            }
        }

		@Override
		public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
			// Stores the phone-side RSSI requested by the tick; queryMobileStrength reports it.
			for(PCP_RepeaterDevice mPCP_RepeaterDevice : connectedRepeaters){
				if(mPCP_RepeaterDevice.isThis(gatt)){
					mPCP_RepeaterDevice.setMobileRSSI(rssi);
					repeatersMonitor.onNext(connectedRepeaters);
					break;
				}
			}
		}

		/*bond state changed: new state, previous state*/
		@Override
		public void onBondingStatus(BluetoothDevice device, int bondState, int previousBondState) {
			LogPCP.v(1,"SDKPCP_X2SDK","Bonding info :" + device.getAddress() + " , " + bondState + " , " + previousBondState);
			// Bonding finished (11 to 12): discovery starts here for the repeater with a GATT,
			// replacing the discovery deferred while bonding.
			if(bondState == 12 && previousBondState == 11){
				for(PCP_RepeaterDevice mPCP_RepeaterDevice : connectedRepeaters){
					if(mPCP_RepeaterDevice.getDeviceID().equals(device.getAddress()) && mPCP_RepeaterDevice.getGATT() != null){
						LogPCP.v(1,"SDKPCP_X2SDK","Bonding info 2: discoverService()");
						mPCP_RepeaterDevice.getGATT().discoverServices();
						mPCP_RepeaterDevice.setRequestConnectingProbeFullMac();
						return;
					}
				}
				return;
			}
			// Bonding failed (11 to 10): the pending delayed discovery is cancelled.
			if(bondState == 10 && previousBondState == 11 && mNeedDiscoverServiceRepeaters != null){
				mNeedDiscoverServiceRepeaters = null;
				handler.removeCallbacks(chkDiscoverServiceRunnable);
			}
		}

		@Override
		public void onCharacteristicRead(BluetoothGatt gatt,
				BluetoothGattCharacteristic characteristic, int status) {
		}
    };

    /**
     * Binding is asynchronous, so mBluetoothLeService stays null and the Bluetooth state stays 0
     * until onServiceConnected. If an instance already exists, initialisation is deferred 1
     * second; the new object still initialises and then replaces the static instance.
     */
    public PCP_X2SDK(Context context) {
        this.mainContext = context;
        gattServiceIntent = new Intent(mainContext, BluetoothLeService.class);
        mainContext.bindService(gattServiceIntent, this.mServiceConnection, Context.BIND_AUTO_CREATE);
        if (PCP_X2SDK.getPCP_X2SDKInstance() == null) {
            fPCP_X2SDK_init();
        } else {
            handler.postDelayed(InitialX2SDKTime, 1000);
        }
    }

    /**
     * BUFFER keeps every emission for slow subscribers, and the BehaviorSubject gives a new
     * subscriber the latest list first.
     */
    public Flowable<CopyOnWriteArrayList<PCP_RepeaterDevice>> subscribeRepeatersStatus() {
        return repeatersMonitor.toFlowable(BackpressureStrategy.BUFFER);
    }

    public static PCP_X2SDK getPCP_X2SDKInstance() {
        return mPCP_X2SDKInstance;
    }

    /**
     * Needs Bluetooth state 20, otherwise -1; a null callback or an uninitialised list gives -6. A
     * callback already present (by equals) is not added twice, and the result is still 0.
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
     * When Bluetooth is not on, the state value itself is returned (0 before binding, -1 when
     * off), not a fixed error code.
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

    /**
     * Error order: -6 not initialised, -2 no callbacks, -1 Bluetooth off, -4 already scanning. On
     * success the scan is remembered in isScanOperation, so onBluetoothOn resumes it, and the
     * auto-stop (below API 21) or restart cycle is armed.
     */
    public int startScanRepeater() {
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
                mScanCommandTime = ((int) (System.currentTimeMillis() / 1000L));
                isRepeaterScan = true;
                isScanOperation = true;
                if (Build.VERSION.SDK_INT < 21)
                    mBLESDK19Connect = 1;
                else
                    iScanCalculate = 1;
            } else {
                // A refused scan request returns -1 and leaves the scan flags untouched.
                iError = -1;
            }

            if (bStatus)
                iError = 0;
        } else {
            // -2 also covers the service not yet bound.
            iError = -2;
        }

        return iError;
    }

    /**
     * Internal variant without the callback and already-scanning checks, and without touching
     * isScanOperation; used on Bluetooth on and by the update flow. It returns -1 if the service
     * refuses to scan.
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

    /**
     * Error order: -6, -2, -1, then -5 when no scan is running; on success isScanOperation is
     * cleared so Bluetooth coming back does not resume scanning.
     */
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
     * Internal variant without callback or scanning checks; it leaves isScanOperation as it is, so
     * the app's scan choice survives a stop made by the update flow.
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
     * Error order: -6 not initialised, -8 no callbacks, -1 Bluetooth off, -7 empty list or null
     * ID.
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
                // A disconnected repeater is connected only if no other connection is in flight;
                // below API 21 scanning is stopped first. It is then marked connecting and the
                // 36-tick timeout starts.
                if (repeaterDevice.getIsConnected() == 0) {
                    if (misRepeaterConnecting == true)
                        bConnectBusy = true;
                    else {
                        misRepeaterConnecting = true;
                        if (Build.VERSION.SDK_INT < 21) {
                            if (isRepeaterScan) {
                                mBluetoothLeService.scanDevices(false);
                                isRepeaterScan = false;
                            }
                        }
                        bluetoothdevice = fconnectRepeater(repeaterDevice);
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

        // -30 means a connection is already in progress on this or another repeater; -7 means no
        // matching repeater or a refused reconnect.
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
     * Without a GATT the service opens a new connection and the connect timer starts; with one,
     * the repeater reconnects it. On the first path the device is returned whether or not
     * connectDevice succeeded, and the 36-tick timeout then resets the connecting state.
     */
    private BluetoothDevice fconnectRepeater(PCP_RepeaterDevice repeaterDevice) {
        String repeaterMac = repeaterDevice.getDeviceID();
        BluetoothDevice bluetoothDevice = repeaterDevice.getBluetoothDeivce();
        boolean bstatus = false;

        if (repeaterDevice.getGATT() == null) {

            if (mBluetoothLeService != null) {
                bstatus = mBluetoothLeService.connectDevice(bluetoothDevice, true);
                if (bstatus) {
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

    public int queryProbe(String deviceID) {
        // Error order: fCheck_err_code codes, -3 no callbacks, -7 no list entry or null ID, -17
        // repeater not connected.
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
                // With no probe object the repeater is asked for its connected probe's full MAC,
                // and the answer arrives later through the worker.
                if (probeDevice == null) {
                    repeaterDevice.setRequestConnectingProbeFullMac();
                } else {
                    if (probeDevice.isConnected() == true) {
                        // While the worker parses a packet for this repeater, the ProbeStore
                        // snapshot is reported instead of the live fields.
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
                        // A cooking probe that is disconnected is reported as an empty probe when
                        // no second probe is known; otherwise status (0, 6) is sent and the probe
                        // MAC requested again.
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

    public int disconnectRepeater(String deviceID) {
        // Error order: -6, -8, -1, -7 for an empty list or null ID, and -17 when the repeater is
        // already disconnected; a cooking probe is stopped before disconnecting.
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
        // The result follows the repeater's connect(false) return: 0 if it accepted, -7 otherwise.
        if (isDisconnectIt)
            iResult = 0;
        else
            iResult = -7;

        return iResult;
    }

    public stateErrorCode queryDeviceStatus(String deviceID) {
        stateErrorCode bStatus = stateErrorCode.stateConnectUnknown;
        // Works only when userDefineCallbackFunctions is set; a repeater match reports its battery
        // and returns at once, a probe match reports its channels and battery.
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
        // Error order: fCheck_err_code codes, -34 no callbacks, -15 missing or null, -17
        // disconnected, -37 repeater fields not yet ready (fCheckDataReady type 0).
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
                    // While the worker parses a packet for this repeater, the RepeaterStore
                    // snapshot filled after parsing is used instead of the live fields.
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

        if (bDataReady == false)
            iResult = -15;

        return iResult;
    }

    public int getRepeaterTargetProbeMAC(String deviceID) {
        // Each call also toggles the scan logging flag.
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
     * Classifies a repeater into 1..4 from its advertised bond bytes and the phone's bond state:
     * bytes 0/0 or 255/255 give 1 when unbonded and 2 when bonded; any other bytes give 3 or 4 in
     * the same way. The only caller here ignores the result and uses the logs.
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

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder Service) {
            // Initialises the service and activates Bluetooth with this SDK's callbacks; only a
            // successful activation sets state 20, which the public methods require.
            mBluetoothLeService = ((BluetoothLeService.LocalBinder) Service).getService();
            mBluetoothLeService.initialize(mainContext);
            boolean bState = mBluetoothLeService.activateBlueTooth(true, bluetoothCallBackFunctions);
            if (bState) {
                mBluetoothOnOffState = 20;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Methods that check mBluetoothLeService for null return -2 or -1 after this.
            mBluetoothLeService = null;
        }
    };

    /*
     * Keeps the connected repeaters and their probes, answers queries by notifying the registered
     * callbacks, publishes the repeater list through repeatersMonitor, and holds the state of a
     * firmware update run.
     */
    //========== Behavior ===========================================================================//

    public int queryRepeaterProperties(String deviceID) {
        /* Check Error */
        int err_call;
        // Error order: fCheck_err_code codes, -10 no callbacks, -15 repeater not found. Readiness
        // is checked before connection, so a disconnected repeater whose ready bits are still set
        // returns -17, and one without them -37.
        err_call = fCheck_err_code();
        if (err_call != 0)
            return err_call;

        if (mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())
            return -10; //callback function not exist

        int errCode = 0;

        if (connectedRepeaters.size() == 0)
            errCode = -15; //repeater not exist
        else {
            if (deviceID != null) {
                errCode = -15; //repeater not exist

                for (PCP_RepeaterDevice repeater : connectedRepeaters) {
                    if (repeater.getDeviceID().equals(deviceID)) {
                        if (fCheckDataReady(0, repeater)) {

                            if (repeater.getIsConnected() != 2)
                                return -17; //device disconnected
                            LogPCP.v(1, "SDKPCP_X2SDK", "repeater info:" + repeater.getProbeMACString() + " , " + repeater.getProbeName());
                            if (repeater.getisReceiveData())
                                notifyObserverrepeaterDeviceProperties(repeater.getRepeaterStore().getDeviceID(), repeater.getRepeaterStore().getBattery());
                            else
                                notifyObserverrepeaterDeviceProperties(repeater.getDeviceID(), repeater.getBattery());
                            errCode = 0;
                            return errCode;
                        } else
                            errCode = -37; //Data not sync
                    }
                }

            } else
                errCode = -15; //repeater not exist
        }

        return errCode;
    }

    public int queryProbeProperties(String ideviceID) {
        /* Check Error */
        int err_call;
        // Error order: fCheck_err_code codes, -11 no callbacks, -16 probe not found or not
        // connected, -37 probe fields not ready.
        err_call = fCheck_err_code();
        if (err_call != 0)
            return err_call;

        if (mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())
            return -11; //callback function not exist

        int errCode = 0;

        if (connectedRepeaters.size() == 0)
            errCode = -16; // probe not exist
        else {
            if (ideviceID != null) {
                errCode = -16; //probe not exist
                for (PCP_RepeaterDevice repeater : connectedRepeaters) {
                    if (repeater.getConnectProbe() != null) {
                        if (repeater.getConnectProbe().getDeviceID().equals(ideviceID)) {
                            if (repeater.getConnectProbe().isConnected()) {
                                if (fCheckDataReady(1, repeater)) {

                                    if (repeater.getisReceiveData())
                                        notifyObserverprobeDeviceProperties(repeater.getConnectProbe().getProbeStore().getDeviceID(), repeater.getConnectProbe().getProbeStore().getCH1(), repeater.getConnectProbe().getProbeStore().getCH2(), repeater.getConnectProbe().getProbeStore().getBatteryLevel());
                                    else
                                        notifyObserverprobeDeviceProperties(repeater.getConnectProbe().getDeviceID(), repeater.getConnectProbe().getCH1(), repeater.getConnectProbe().getCH2(), repeater.getConnectProbe().getBatteryLevel());
                                    errCode = 0;
                                    return errCode;
                                } else {
                                    errCode = -37;
                                    return errCode; // Data not sync
                                }
                            } else
                                errCode = -16;
                        }
                    }
                }

            } else
            {
                errCode = -16;//probe not exist
            }
        }

        return errCode;
    }

    /**
     * Asks each repeater in turn and stops at the first answer other than "XXX"; returns "XXX"
     * when none knows the ID or the list is empty, and "" for a null ID.
     */
    public String getFWVersion(String deviceID) {
        if (deviceID == null)
            return "";

        String FWversion = "XXX";
        for (PCP_RepeaterDevice repeater : connectedRepeaters) {
            FWversion = repeater.getFWVersion(deviceID);
            if (!FWversion.equals("XXX"))
                break;
        }
        return FWversion;
    }

    public String getDeviceName(String deviceID) {
        String repeaterName = "";
        if (deviceID == null)
            return repeaterName;

        for (PCP_RepeaterDevice repeater : connectedRepeaters) {

            if (repeater.getDeviceID().equals(deviceID)) {
                // Returns null when the matched device's fields are not ready, and "" when no
                // repeater or probe matches.
                if (fCheckDataReady(0, repeater)) {

                    if (repeater.getisReceiveData())
                        repeaterName = repeater.getRepeaterStore().getDeviceName();
                    else
                        repeaterName = repeater.getDeviceName4();

                    LogPCP.v(1, "SDKPCP_X2SDK", "repeaterName 001:" + repeaterName.length());
                    // Repeater names shorter than 9 characters or without the literal prefix are
                    // replaced by that prefix, "_" and the last 4 hex digits of the MAC;
                    // AA:BB:CC:DD:EE:FF gives ..._EEFF.
                    if (repeaterName.length() < 9)
                        repeaterName = "Sample T1" + "_" + repeater.getDeviceID().replace(":", "").substring(8);
                    else if (!repeaterName.substring(0, 9).equals("Sample T1"))
                        repeaterName = "Sample T1" + "_" + repeater.getDeviceID().replace(":", "").substring(8);
                    break;
                } else
                    return null;
            } else if (repeater.getConnectProbe() != null) {
                if (repeater.getConnectProbe().getDeviceID().equals(deviceID)) {
                    if (fCheckDataReady(1, repeater)) {

                        if (repeater.getisReceiveData())
                            repeaterName = repeater.getConnectProbe().getProbeStore().getDeviceName();
                        else
                            repeaterName = repeater.getConnectProbe().getDeviceName();

                        break;
                    } else return null;
                }
            }
        }
        return repeaterName;
    }

    public int getRemainCookSec(String deviceID) {
        // Returns -1 when Bluetooth is off and -16 when no repeater has this probe; otherwise
        // whatever PCP_CookProcess reports.
        if (mBluetoothOnOffState == -1)
            return -1;

        int result = -16; //probe not exist
        if (connectedRepeaters.size() != 0) {
            if (deviceID != null) {
                for (PCP_RepeaterDevice repeater : connectedRepeaters) {
                    if (repeater.getConnectProbe() != null) {
                        if (repeater.getConnectProbe().getDeviceID().equals(deviceID)) {
                            result = mPCP_CookProcess.getDeviceRemainCookingSec(deviceID);
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    public int cookAction(String deviceID, boolean status) {
        int result = -1;
        // Each repeater tries the action; 1 (success) or a value below -1 stops the search, while
        // -1 means not this repeater. The list is emitted after every attempt.
        for (PCP_RepeaterDevice repeater : connectedRepeaters) {
            result = repeater.setcookAction(deviceID, status);

            repeatersMonitor.onNext(this.connectedRepeaters);
            if (result == 1 || result < -1) {
                break;
            }
        }
        // Starting sets the cooking flag directly; stopping recomputes it, since other probes may
        // still be cooking.
        if (result == 1) {
            if (status)
                isProbeCooking = true;
            else {
                isProbeCooking = fCheckProbeCooking();
            }
            return 1;
        } else
            return result;
    }

    public int updateFW(String filepath) {
        return updateFW(filepath, false, null);
    }

    /**
     * Error order: -12 no callbacks, -1 Bluetooth off, -41 a run already active (unless isBle),
     * -13 path outside /storage/ or /data/user, -27 bad name or version. The device type comes
     * from the file-name prefix.
     */
    public int updateFW(String filepath, boolean isBle, String targetDeviceID) {
        int retval = 0;
        boolean isOTArun = false;

        // Check Callback function
        if (mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())
            return -12;

        if (mBluetoothOnOffState == -1)
            return -1;

        if (mOTAProcessStart && !isBle)
            return -41;

        if (!filepath.contains("/storage/") && !filepath.contains("/data/user"))
            return -13;

        String fileName = filepath.substring(filepath.lastIndexOf("/") + 1);
        boolean ischeckFileType = fCheckFileType(fileName);
        float fileVersion = 0;
        float codeVersion = 0;

        // The four characters after "_v" are the version, scaled by 100:
        // "pcp_probe_ota_firmware_v1.23.zip" gives "1.23" and 123. A non-numeric version rejects
        // the file.
        int filenameIndex = fileName.indexOf("_v");
        String mFileVersion = fileName.substring(filenameIndex + 2, filenameIndex + 6);
        try {
            fileVersion = (Float.parseFloat(mFileVersion)) * 100;
        } catch (Exception e) {
            codeVersion = 0;
            e.printStackTrace();
            ischeckFileType = false;
        }

        // Check file type
        if (!ischeckFileType)
            return -27; // file type not correct

        // Initial OTA Parameters
        mOTADownloadPercentage = 0;
        // Progress counters restart for every run.
        mMultiOTAPercentageCheck = 0;
        mOTAUpdateFilePath = filepath;
        mOTATotalPercentage = 0;
        mOTAPresentPercentage = 0;
        mIsSomeOTAFail = false;

        // Check Device OTA
        LogPCP.v(1, "SDKPCP_X2SDK", "OTA check 002:" + mUpdateFW_Device + " , " + mFileVersion + " , " + fileVersion);
        // Repeater run: each connected repeater (or only the target) needs a known battery of at
        // least 1 and no cooking probe. An unknown battery (-1) returns -37 and brings the battery
        // poll forward to the third tick.
        if (mUpdateFW_Device == 0) {
            for (PCP_RepeaterDevice repeater : connectedRepeaters) {
                if (repeater.getIsConnected() == 2) {
                    if (targetDeviceID == null || repeater.getDeviceID().equals(targetDeviceID)) {
                        if (repeater.getBattery() < 1) {
                            if (repeater.getBattery() == -1) {
                                retval = -4;
                                mCheckRepeaterBatt = 59;
                                break;
                            } else {
                                retval = -2; //battery low
                                break;
                            }
                        }
                        if (repeater.getConnectProbe() != null) {
                            if (repeater.getConnectProbe().getCookingInfo().getCook()) {
                                retval = -3; //probe cooking
                                break;
                            }
                        }
                        if (fileVersion > 0) {
                            mOTATotalPercentage += 100;
                            isOTArun = true;
                            repeater.setNeedOTA(true);
                            repeatersMonitor.onNext(this.connectedRepeaters);
                        }
                    }
                }
            }
        } else {
            // Probe run: the same checks on each connected repeater's probe, adding the probe
            // battery; an unknown probe battery returns -37 and requests it.
            for (PCP_RepeaterDevice repeater : connectedRepeaters) {
                if (repeater.getConnectProbe() != null) {
                    if (repeater.getIsConnected() == 2) {
                        if (targetDeviceID == null || repeater.getConnectProbe().getDeviceID().equals(targetDeviceID)) {
                            if (repeater.getBattery() < 1 || repeater.getConnectProbe().getBatteryLevel() < 1) {
                                if (repeater.getBattery() == -1) {
                                    retval = -4;
                                    mCheckRepeaterBatt = 59;
                                    break;
                                }
                                if (repeater.getConnectProbe().getBatteryLevel() == -1) {
                                    retval = -4;
                                    repeater.getProbeBat(repeater.getConnectProbe().getDeviceID(), 16);
                                    break;
                                }
                                retval = -2; //battery low
                                break;
                            }
                            if (repeater.getConnectProbe() != null) {
                                if (repeater.getConnectProbe().getCookingInfo().getCook()) {
                                    retval = -3; //probe cooking
                                    break;
                                }
                            }
                            LogPCP.v(1, "SDKPCP_X2SDK", "OTA check 003:" + mUpdateFW_Device + " , " + fileVersion + " , " + codeVersion);
                            if (fileVersion > 0) {
                                mOTATotalPercentage += 100;
                                isOTArun = true;
                                repeater.getConnectProbe().setNeedOTA(true);
                                repeatersMonitor.onNext(this.connectedRepeaters);
                            }
                        }
                    }
                }
            }
        }

        // An error found during the scan takes precedence over devices already marked for OTA
        if (isOTArun && retval == 0) {
            fupdateFW(1);
        } else {
            // Errors map to public codes: -37 data not ready, -24 cooking, -22 battery low, -23
            // nothing to update; each also clears the device type.
            if (retval == -4) {
                mUpdateFW_Device = -1;
                return -37; // Data not sync
            } else if (retval == -3) {
                mUpdateFW_Device = -1;
                return -24; // cooking can't do OTA
            } else if (retval == -2) {
                mUpdateFW_Device = -1;
                return -22; //Battery low
            } else if (retval == 0) {
                mUpdateFW_Device = -1;
                return -23; //No need OTA
            }
        }

        return 0;
    }

    /**
     * Starts the first connected device still marked NeedOTA. A repeater gets PCP_OTA.initial
     * directly; a probe is first told to enter update mode. On the first call (state 1) scanning
     * stops and restarts in update-scan mode three ticks later, so the scan and connection
     * callbacks can find the probe and start PCP_OTA.
     */
    public void fupdateFW(int otaUpdateState) {
        boolean isTargetFind = false;
        LogPCP.v(1, "SDKPCP_X2SDK", "OTA check 001:" + otaUpdateState + " , " + mUpdateFW_Device);
        if (mUpdateFW_Device == 0) {
            for (PCP_RepeaterDevice repeater : connectedRepeaters) {
                if (repeater.getIsConnected() == 2) {
                    if (repeater.getNeedOTA()) {
                        mOTAStatus = 0;
                        mOTAUpdateDeviceID = repeater.getDeviceID();
                        mOTADownloadPercentage = 0;

                        mOTAProcessStart = true;

                        mPCPOTA.initial(repeater.getDeviceID(), repeater.getDeviceName(), mOTAUpdateFilePath, mainContext);
                        isTargetFind = true;
                        break;
                    }
                }
            }
        } else if (mUpdateFW_Device == 1) {
            for (PCP_RepeaterDevice repeater : connectedRepeaters) {
                if (repeater.getConnectProbe() != null) {
                    if (repeater.getIsConnected() == 2) {
                        if (repeater.getConnectProbe().getNeedOTA()) {
                            mUpdateProbeMAC = repeater.getConnectProbe().getDeviceID();
                            mOTAProbeCommandGo = false;
                            mOTAUpdateDeviceID = repeater.getConnectProbe().getDeviceID();
                            mOTADownloadPercentage = 0;
                            mIsProbeOTAAlreadyScan = false;
                            mAfterOTAcmdInBeforeRealOTAInitial = true;
                            mPCPOTA.setDownload_percentage(0);
                            mUpdateProbeName = repeater.getConnectProbe().getDeviceNameFromRepeater();
                            repeater.setProbeEnterOTAmode();
                            mUpdateProbeConnectAmount = 0;
                            mOTAProcessStart = true;
                            LogPCP.v(1, "SDKPCP_X2SDK", "OTA check 0011:" + repeater.getConnectProbe().getNeedOTA());
                            if (otaUpdateState == 1) {
                                mOTAProbeBLEconnectStatus = isScanOperation;
                                stopScanRepeaterInner();
                                mIsIntoOTAScan = true;
                                mProbeEnterOTAScan = 0;
                            }
                            isTargetFind = true;
                            break;
                        }
                    }
                }
            }
        }
        // No marked device is left, so the run ends: probe runs restore scanning (stopped if it
        // was off at the start, otherwise restarted normally on the third tick), update state is
        // cleared, and any failure arms the -134 summary.
        if (!isTargetFind) {
            mUpdateProbeMAC = "";
            mIsProbeOTAAlreadyScan = false;
            LogPCP.v(1, "SDKPCP_X2SDK", "OTA check 0012:" + mUpdateFW_Device + " , " + isScanOperation + " , " + mIsSomeOTAFail);
            if (mUpdateFW_Device == 1) {
                mIsIntoOTAScan = false;

                if (!mOTAProbeBLEconnectStatus) {
                    mBluetoothLeService.setIsOTAScan(false);
                    LogPCP.v(1, "SDKPCP_X2SDK", "OTA check 00122:" + stopScanRepeaterInner());
                } else {
                    mProbeEnterOTAScan = 0;
                    LogPCP.v(1, "SDKPCP_X2SDK", "OTA check 00123:" + stopScanRepeaterInner());
                }
            }
            mUpdateFW_Device = -1;
            mOTAPresentPercentage = 0;
            mOTAProbeCommandGo = false;
            mOTAProcessStart = false;
            mPCPOTA.setDownload_status(0);
            if (mIsSomeOTAFail) {
                mIsOTASomeProbeFail = 0;
                mIsSomeOTAFail = false;
            }
        }
    }

    /**
     * True if any connected repeater's probe is cooking.
     */
    private boolean fCheckProbeCooking() {

        for (PCP_RepeaterDevice repeater : connectedRepeaters) {
            if (repeater.getConnectProbe() != null) {
                if (repeater.getIsConnected() == 2) {
                    if (repeater.getConnectProbe().getCookingInfo().getCook())
                        return true;
                }
            }
        }

        return false;
    }

    /**
     * Triggers a battery request, with the value arriving later through worker result 9, and
     * returns the repeater's name, or "Device Name" when the ID is unknown.
     */
    public String getRepeaterBattery(String diviceID) {
        String deviceName = "Device Name";
        for (PCP_RepeaterDevice repeater : connectedRepeaters) {
            if (repeater.getDeviceID().equals(diviceID)) {
                repeater.getRepeaterBattery(17);
                deviceName = repeater.getDeviceName();
                break;
            }
        }
        return deviceName;
    }

    public int queryDeviceStrength(String deviceID) {
        /* Check Error */
        int err_call;
        // Error order: fCheck_err_code codes, -19 no callbacks, -17 repeater disconnected, -37 not
        // ready, -7 not found; probes match by ID without a connection check.
        err_call = fCheck_err_code();
        if (err_call != 0)
            return err_call;

        if (mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())
            return -19; //callback function not exist

        int errCode = -7; // Device not exist

        for (PCP_RepeaterDevice repeater : connectedRepeaters) {
            if (repeater.getDeviceID().equals(deviceID)) {
                if (repeater.getIsConnected() != 2)
                    return -17; //device disconnected
                if (fCheckDataReady(0, repeater)) {

                    if (repeater.getisReceiveData())
                        notifyObserverrepeaterStatus(repeater.getDeviceID(), 6, repeater.getRepeaterStore().getRSSI());
                    else
                        notifyObserverrepeaterStatus(repeater.getDeviceID(), 6, repeater.getRSSI());
                    errCode = 0;
                    break;
                } else
                    return -37; //Data not sync
            } else if (repeater.getConnectProbe() != null) {
                if (repeater.getConnectProbe().getDeviceID().equals(deviceID)) {
                    if (fCheckDataReady(1, repeater)) {

                        if (repeater.getisReceiveData())
                            notifyObserverprobeStatus(repeater.getConnectProbe().getDeviceID(), 6, repeater.getConnectProbe().getProbeStore().getRssi());
                        else
                            notifyObserverprobeStatus(repeater.getConnectProbe().getDeviceID(), 6, repeater.getConnectProbe().getRssi());
                        errCode = 0;
                        break;
                    } else
                        return -37; //Data not sync
                }
            }
        }

        return errCode;
    }

    public int queryMobileStrength(String deviceID) {
        /* Check Error */
        int err_call;
        // Reports the phone-side RSSI as status 8; -8 no callbacks, -17 disconnected, -7 for a
        // null ID, an empty list or no match.
        err_call = fCheck_err_code();
        if (err_call != 0)
            return err_call;

        if (mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())
            return -8; //callback function not exist

        int errCode = -7; // Device not exist

        if (connectedRepeaters.size() != 0) {
            if (deviceID != null) {

                for (PCP_RepeaterDevice repeater : connectedRepeaters) {
                    if (repeater.getDeviceID().equals(deviceID)) {
                        if (repeater.getIsConnected() != 2)
                            return -17; //device disconnected
                        errCode = 0;
                        notifyObserverrepeaterStatus(repeater.getDeviceID(), 8, repeater.getMobileRSSI());

                        break;
                    }
                }
            } else {
                errCode = -7;
            }
        }

        return errCode;
    }

    public int setTargetTemperatureForCookRepeater(String repeaterMAC, int targetTemp) {
        // The repeater MAC is matched ignoring case, and the repeater must hold a probe object;
        // both the probe's cook info and PCP_CookProcess receive the target.
        int result = -16;//probe not exist
        if (connectedRepeaters.size() != 0) {
            if (repeaterMAC != null) {
                if (targetTemp >= DEFAULT_MIN_TARGET_TEMPERATURE_F && targetTemp <= DEFAULT_MAX_TARGET_TEMPERATURE_F) {
                    for (PCP_RepeaterDevice repeater : connectedRepeaters) {
                        if (repeater.getDeviceID().equalsIgnoreCase(repeaterMAC) && repeater.getConnectProbe() != null) {

                            repeater.getConnectProbe().getCookingInfo().setTargetTemp(targetTemp);
                            mPCP_CookProcess.setTargetTemperature(repeater.getConnectProbe().getDeviceID(), targetTemp);
                            result = 0;
                            repeatersMonitor.onNext(connectedRepeaters);
                            break;
                        }
                    }
                } else
                    result = -36;
            }
        }
        return result;
    }

    public int setTargetTemperatureForCook(String probeMAC, int targetTemp) {
        // Same as the repeater variant but matches the probe ID exactly.
        int result = -16;//probe not exist
        if (connectedRepeaters.size() != 0) {
            if (probeMAC != null) {
                if (targetTemp >= DEFAULT_MIN_TARGET_TEMPERATURE_F && targetTemp <= DEFAULT_MAX_TARGET_TEMPERATURE_F) {
                    for (PCP_RepeaterDevice repeater : connectedRepeaters) {
                        if (repeater.getConnectProbe() != null) {
                            if (repeater.getConnectProbe().getDeviceID().equals(probeMAC)) {
                                repeater.getConnectProbe().getCookingInfo().setTargetTemp(targetTemp);
                                mPCP_CookProcess.setTargetTemperature(repeater.getConnectProbe().getDeviceID(), targetTemp);
                                result = 0;
                                repeatersMonitor.onNext(connectedRepeaters);
                                break;
                            }
                        }
                    }
                } else
                    result = -36;
            }
        }
        return result;
    }

    public int startCook(String TargetProbeID) {
        int err_code;

        // -1 Bluetooth off; -16 empty list or null ID.
        if(mBluetoothOnOffState == -1) {
            err_code = -1;
            return err_code;
        }

        if((connectedRepeaters.size() == 0) ||TargetProbeID ==null)
        {
            err_code = -16;
            return err_code;
        }

        // cookAction results map to public codes: 1 gives 0, -2 gives -14, -3 gives -25, anything
        // else -16. On success the cook process starts from the probe's current channel readings
        // and target.
        int cmd_code = cookAction(TargetProbeID, true);

        if (cmd_code ==1)
        {
            err_code = 0;

            for(PCP_RepeaterDevice tmpDev:connectedRepeaters) {
                if(tmpDev.getConnectProbe()==null) {
                    continue;
                }
                if(tmpDev.getConnectProbe().getDeviceID().equals(TargetProbeID)) {
                    mPCP_CookProcess.startCook(TargetProbeID, tmpDev.getConnectProbe().getCH1(), tmpDev.getConnectProbe().getCH2(), tmpDev.getConnectProbe().getCookingInfo().getTargetTemp());
                    break;
                }
            }

            return err_code;
        }
        else if (cmd_code == -2) {
            err_code = -14;
            return err_code;
        }
        else if (cmd_code == -3) {
            err_code = -25;
            return err_code;
        }
        else
        {
            err_code = -16;
            return err_code;
        }

    }

    public int stopCook(String TargetProbeID) {
        int err_code;

        if(mBluetoothOnOffState == -1) {
            err_code = -1;
            return err_code;
        }

        if((connectedRepeaters.size() == 0) ||TargetProbeID ==null)
        {
            err_code = -16;
            return err_code;
        }

        // cookAction results map: 1 gives 0 after stopping the cook process, -4 gives -26, -5
        // gives -17, anything else -16.
        int cmd_code = cookAction(TargetProbeID, false);

        if (cmd_code == 1)
        {
            err_code = 0;

                mPCP_CookProcess.stopCook(TargetProbeID);

            return err_code;
        }
        else if (cmd_code == -4) {
            err_code = -26;
            return err_code;
        }
        else if (cmd_code == -5) {
            err_code = -17;
            return err_code;
        }
        else
        {
            err_code = -16;
            return err_code;
        }

    }

    public int queryReconnectProbe(String deviceID)
    {
        // -1 Bluetooth off, -15 repeater not found, -17 repeater not connected, -28 probe
        // connected or not cooking; a repeater without a probe, or with a cooking probe that
        // dropped, is asked to scan again and 0 is returned.
        if(mBluetoothOnOffState == -1) {
            return -1;
        }
        int result = -15;

        if(connectedRepeaters.size() == 0)
        {
            return result;
        }

        for(PCP_RepeaterDevice tmpDev:connectedRepeaters)
        {
            if(tmpDev.getDeviceID().equals(deviceID))
            {
                if(tmpDev.getIsConnected() ==2)
                {
                    if(tmpDev.getConnectProbe()!=null) {
                        // only a cooking probe that lost its connection is asked for again
                        if(tmpDev.getConnectProbe().getCookingInfo().getCook()) {
                            if (!tmpDev.getConnectProbe().isConnected()) {
                                tmpDev.setAskRepeaterToScanProbeAgain();
                                result = 0;
                            }
                            else
                            {
                                result = -28;
                            }
                        }
                        else
                        {
                            result = -28;
                        }
                    }
                    else
                    {
                        tmpDev.setAskRepeaterToScanProbeAgain();
                        result = 0;
                    }
                }
                else
                    result = -17;

                break;
            }
        }

        return result;
    }

    /**
     * Accepts only advertisements whose bytes 5-6 form 0xc702 and whose byte 9 is 2; bytes 0xc7,
     * 0x02 give (0xc7 << 8 & 0xffff) + 2 = 0xc702. Byte 6 is added as a signed value. Bytes 12 and
     * 13 are stored as the bond bytes for this MAC.
     */
    private boolean fGetAdvertisePacketInfo(String connectedMacId,byte[] scanRecord)
    {
        int[] BondingInfo = {0,0};
        if(scanRecord.length <10) {
            return false;
        }

        int temCID = ((scanRecord[5] << 8) &0xffff) + (scanRecord[6]);
        int modelNumber = ((scanRecord[7] << 8) &0xffff) + (scanRecord[8]);
        byte Dev_classify = scanRecord[9];

        int companyID = 0xc702;
        int deviceClassify = 2;

        if (temCID != companyID)//廠商鑑別
            return false;

        if (Dev_classify != deviceClassify)//裝置分類
            return false;

        BondingInfo[0] = (int)scanRecord[12]&0xff;
        BondingInfo[1] = (int)scanRecord[13]&0xff;

        boolean findIt = false;
        // Each MAC keeps one entry; a later advertisement updates only its bond bytes.
        if(mAdvertiseInfo.size()!=0) {
            for (PCP_AdvertiseInfo adv : mAdvertiseInfo) {
                if (adv.getDev_macId().equals(connectedMacId)) {
                    findIt = true;
                    adv.setBondInfo(BondingInfo[0],BondingInfo[1]);
                    break;
                }
            }
        }

        if(!findIt) {
            PCP_AdvertiseInfo advInfo = new PCP_AdvertiseInfo(connectedMacId,temCID,modelNumber,Dev_classify,0,BondingInfo[0],BondingInfo[1]);
            mAdvertiseInfo.add(advInfo);
        }

        return true;

    }

    /**
     * Returns null when the MAC was never seen in a matching advertisement.
     */
    private PCP_AdvertiseInfo fFindAdvertiserInfo(String connectedMacId)
    {
        if(mAdvertiseInfo!=null) {
            for (PCP_AdvertiseInfo adv : mAdvertiseInfo) {
                if (adv.getDev_macId().equals(connectedMacId))
                    return adv;
            }
        }
        return null;
    }

    /**
     * Bluetooth-off cleanup for repeaters that were connecting or connected: queues are cleared,
     * fields reset to sentinels and state set to 0. A cooking probe is kept and marked
     * disconnected; any other probe is dropped.
     */
    private void fBluetoothOffDisconnectRepeater()
    {
        for(PCP_RepeaterDevice repe : connectedRepeaters){
            if((repe.getIsConnected() == 1)
                    ||(repe.getIsConnected() == 2)){

                repe.getsendDataList().clear();

                repe.setGATT(null);
                repe.setIsConnected(0);

                repe.setProbeIsConnectSend(false);
                repe.setIsScanSend(false);
                repe.setFWVersion("0.00");
                repe.setRepeaterId("noValue");
                repe.setRepeaterTargetProbeMacVal("noValue");
                repe.setModelNumber("noValue");
                repe.setProductionDate("noValue");
                repe.setRSSI(-999);
                repe.clean_bmsg_back();

                mConnectingCount = -1;

                if(repe.getConnectProbe()!=null) {
                    if(!repe.getConnectProbe().getCookingInfo().getCook()) {
                        repe.setConnectProbe(null);
                    }
                    else
                    {
                        repe.getConnectProbe().setConnect(false);
                    }
                }

                repeatersMonitor.onNext(connectedRepeaters);
            }
        }
    }

    //############# probe Callback #################

    @Override
    public boolean CookAlertCallback(String probeID, int AlertType, int ActionType){

        // Only alert type 7 is handled: it is forwarded as probe status 7 with the action, and
        // only while the probe is connected. Action 11 on a cooking probe marks the target reached
        // and the remaining time 0, which ends the 15-second hold in the tick.
        int probeAlert = 7;

        switch(AlertType) {
            case 7:
                for (PCP_RepeaterDevice tmpDev : connectedRepeaters) {
                    if (tmpDev.getConnectProbe() == null) {
                        continue;
                    }

                    if (tmpDev.getConnectProbe().getDeviceID().equals(probeID)) {

                        if(tmpDev.getConnectProbe().isConnected()) {
                            notifyObserverprobeStatus(probeID, probeAlert, ActionType);
                            if (ActionType == 11) {
                                if (tmpDev.getConnectProbe().getCookingInfo().getCook()) {
                                    tmpDev.getConnectProbe().getCookingInfo().setcookTempArrive(1);
                                    tmpDev.getConnectProbe().getCookingInfo().setCookRemain(0);
                                }
                            }
                            repeatersMonitor.onNext(connectedRepeaters);
                        }

                        break;
                    }
                }
                break;
        }
        // Always returns false.
        return false;
    }

    //############# cook Alert Callback "END" #################

//    ########get SDK version

    public String sdkVersion(int versionType)
    {
        // versionType 2 gives "v1.4.6 , code:10"; any other value gives "v1.4.6".
        String versionCode = Integer.toString(10);
        return versionType ==2? "v1.4.6 , code:" + versionCode :"v" + "1.4.6";
    }

    private void fRepeaterDisconnect(PCP_RepeaterDevice repeater)
    {
        // Resets the repeater to its pre-connection state, including the string fields back to
        // sentinels, so FindDeviceInformation requests them all again after the next connection;
        // its probe object is left as it is.
        repeater.getsendDataList().clear();

        repeater.connect(false);
        repeater.setGATT(null);
        repeater.setIsConnected(0);

        repeater.setProbeIsConnectSend(false);
        repeater.setIsScanSend(false);
        repeater.setFWVersion("0.00");
        repeater.setRepeaterId("noValue");
        repeater.setRepeaterTargetProbeMacVal("noValue");
        repeater.setModelNumber("noValue");
        repeater.setProductionDate("noValue");
        repeater.setRSSI(-999);
        repeater.clean_bmsg_back();
        repeater.fClearFilterInfo();
        repeatersMonitor.onNext(connectedRepeaters);
        mConnectingCount = -1;
    }

    /**
     * The name must start with a known prefix and end in ".zip"; the match also sets
     * mUpdateFW_Device, 0 for a repeater image and 1 for a probe image.
     * "pcp_repeater_ota_firmware_v1.05.zip" gives 0.
     */
    private boolean fCheckFileType(String fileName)
    {
        boolean isAvailble = false;
        int dockerMode = fileName.indexOf("pcp_repeater_ota_firmware_v");
        if(dockerMode == 0 && fileName.substring(fileName.length() - 4).equals(".zip")) {
            isAvailble = true;
            mUpdateFW_Device = 0;
        }
        if(!isAvailble) {
            dockerMode = fileName.indexOf("pcp_probe_ota_firmware_v");
            if(dockerMode == 0 && fileName.substring(fileName.length() - 4).equals(".zip")) {
                isAvailble = true;
                mUpdateFW_Device = 1;
            }
        }
        return isAvailble;
    }

    //===============notify message function START=============

    @Override
    public void notifyObserverScannedRepeaterFunction(String deviceId,String DevName, int RSSI) {
        // Each notify method iterates a snapshot of the callback list, so callbacks may register
        // or unregister while being notified.
        if(mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList!=null) {
            for (PCP_X2SDKCallbackFunction p : mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList) {
                p.callbackScannedRepeaterFunction(deviceId,DevName,RSSI);
            }
        }
    }

    @Override
    public void notifyObserverConnectedProbeFunction(String DeviceId,String DevName,String ProbeMac,int ConnnectAction) {
        if(mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList!=null) {
            for (PCP_X2SDKCallbackFunction p : mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList) {
                p.callbackConnectedProbeFunction(DeviceId,DevName,ProbeMac,ConnnectAction);
            }
        }
    }

    @Override
    public void notifyObserverrepeaterDeviceProperties(String DeviceMac, int setOrBattValue) {
        if(mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList!=null) {
            for (PCP_X2SDKCallbackFunction p : mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList) {
                p.repeaterDevicePropertiesCallback(DeviceMac, setOrBattValue);
            }
        }
    }

    @Override
    public void notifyObserverprobeDeviceProperties(String probeID,int setOrTempFlag, int setOrBattTempCh1Value, int setOrTempCh2Value) {
        if(mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList!=null) {
            for (PCP_X2SDKCallbackFunction p : mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList) {
                p.probeDevicePropertiesCallback(probeID,setOrTempFlag,setOrBattTempCh1Value,setOrTempCh2Value);
            }
        }
    }

    @Override
    public void notifyObserverprogress(String DeviceMac, int progressValue) {
        if(mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList!=null) {
            for (PCP_X2SDKCallbackFunction p : mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList) {
                p.progressCallBackFunction(DeviceMac,progressValue);
            }
        }
    }

    @Override
    public void notifyObserverrepeaterStatus(String DeviceMac, int sendCode,int status) {
        if(mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList!=null) {
            for (PCP_X2SDKCallbackFunction p : mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList) {
                p.repeaterStatusCallbackFunction(DeviceMac,sendCode,status);
            }
        }
    }

    @Override
    public void notifyObserverprobeStatus(String DeviceMac, int sendCode, int status) {
        for (PCP_X2SDKCallbackFunction p : mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList) {
            p.probeStatusCallbackFunction(DeviceMac, sendCode, status);
        }
    }

    @Override
    public void notifyObserverrepeaterInfo(String DeviceMac,int infoType,String repeaterInfo) {
        if(mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList!=null) {
            for (PCP_X2SDKCallbackFunction p : mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList) {
                p.repeaterInfoCallbackFunction(DeviceMac, infoType, repeaterInfo);
            }
        }
    }

    @Override
    public void notifyObserverprobeInfo(String probeMac,int infoType,String probeInfo) {
        if(mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList!=null) {
            for (PCP_X2SDKCallbackFunction p : mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList) {
                p.probeInfoCallbackFunction(probeMac, infoType, probeInfo);
            }
        }
    }

    //===============notify message function END=============

    //===============Get or Set command "Start"===============

    //#get repeater modelNumber
    public int getRepeaterModelNumber(String repeaterID){
        // Error order: fCheck_err_code codes, -34 no callbacks, -15 empty list or null ID, -17
        // disconnected, -37 not ready, -7 not found; on success the model number is sent as info
        // 9.
        int err_code = fCheck_err_code();

        if(err_code!=0)
        {
            return err_code;
        }

        if(mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())
        {
            //未註冊callback
            err_code = -34;
            return err_code;
        }

        if((connectedRepeaters.size() == 0) ||repeaterID ==null)
        {
            err_code = -15;
            return err_code;
        }

        for (PCP_RepeaterDevice repe : connectedRepeaters) {
            if (repe.getDeviceID().compareTo(repeaterID) == 0) {
                if (repe.getIsConnected() != 2) {
                    err_code = -17;
                }
                else
                {
                    if(fCheckDataReady(0,repe))
                    {
                        //進行讀取資料
                        if(repe.getisReceiveData())
                            notifyObserverrepeaterInfo(repe.getDeviceID(),9,repe.getRepeaterStore().getModelNumber());
                        else
                            notifyObserverrepeaterInfo(repe.getDeviceID(),9,repe.getModelNumber());
                    }
                    else
                    {
                        //not ready
                        err_code = -37;
                    }
                }
                return err_code;
            }
        }

        err_code = -7;
        return err_code;
    }

    //#set repeater modelNumber
    public int setRepeaterModelNumber(String deviceMac,String modelNumber){
        int err_code;

        // Error order: -8 no callbacks, -1 Bluetooth off, -16 empty list or null MAC, -17
        // disconnected, -7 not found; 0 once the write is handed to the repeater.
        if(mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())
        {
            //未註冊callback
            err_code = -8;
            return err_code;
        }

        if(mBluetoothOnOffState == -1) {
            err_code = -1;
            return err_code;
        }

        if((connectedRepeaters.size() == 0) ||(deviceMac ==null))
        {
            err_code = -16;
            return err_code;
        }

        for(PCP_RepeaterDevice repe : connectedRepeaters){
            if(repe.getDeviceID().compareTo(deviceMac) == 0){
                //檢查是否連接到裝置
                if(repe.getIsConnected() != 2){
                    err_code = -17;
                }else
                {
                    repe.setRepeaterModelNumber(deviceMac,modelNumber);
                    err_code = 0;
                }
                return err_code;
            }
        }

        err_code = -7;
        return err_code;
    }

    //get probe modelNumber
    public int getProbeModelNumber(String ProbeMac){
        int err_code;

        // Error order: fCheck_err_code codes, -35 no callbacks, -16 empty or null, -37 not ready,
        // -7 not found; the probe's connection state is not checked, and the model is sent as info
        // 11.
        err_code = fCheck_err_code();
        if(err_code!=0)
        {
            return err_code;
        }

        if(mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())
        {
            //未註冊callback
            err_code = -35;
            return err_code;
        }

        if((connectedRepeaters.size() == 0) ||(ProbeMac ==null))
        {
            err_code = -16;
            return err_code;
        }

        for(PCP_RepeaterDevice repe : connectedRepeaters){
            if(repe.getConnectProbe() == null)
                continue;

            if(repe.getConnectProbe().getDeviceID().equals(ProbeMac)){
                if (fCheckDataReady(1,repe)) {
                    err_code = 0;
                    //進行讀取資料
                    if (repe.getisReceiveData())
                        notifyObserverprobeInfo(repe.getConnectProbe().getDeviceID(), 11, repe.getConnectProbe().getProbeStore().getModelNumber());
                    else
                        notifyObserverprobeInfo(repe.getConnectProbe().getDeviceID(), 11, repe.getConnectProbe().getModelNumber());
                } else {
                    //not ready
                    err_code = -37;
                }
                return err_code;
            }
        }

        err_code = -7;
        return err_code;
    }

    //set probe modelNumber
    public int setProbeModelNumber(String ProbeMac,String modelNumber){
        int err_code;

        // Same checks as the repeater setter, but without a connection check: any repeater holding
        // the probe object receives the write.
        if(mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())
        {
            //未註冊callback
            err_code = -8;
            return err_code;
        }

        if(mBluetoothOnOffState == -1) {
            err_code = -1;
            return err_code;
        }

        if((connectedRepeaters.size() == 0) ||(ProbeMac ==null))
        {
            err_code = -16;
            return err_code;
        }

        for(PCP_RepeaterDevice repe : connectedRepeaters){
            if(repe.getConnectProbe() == null)
                continue;
            if(repe.getConnectProbe().getDeviceID().equals(ProbeMac)){
                    repe.setProbeModelNumber(ProbeMac,modelNumber);
                    err_code = 0;
                return err_code;
            }
        }

        err_code = -7;
        return err_code;
    }

    //get repeater productionDate
    public int getRepeaterProductionDate(String repaterID){
        // Same flow as getRepeaterModelNumber; the production date is sent as info 10.
        int err_code = fCheck_err_code();

        if(err_code!=0)
        {
            return err_code;
        }

        if(mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())
        {
            //未註冊callback
            err_code = -34;
            return err_code;
        }

        if((connectedRepeaters.size() == 0) ||repaterID ==null)
        {
            err_code = -15;
            return err_code;
        }

        for (PCP_RepeaterDevice repe : connectedRepeaters) {
            if (repe.getDeviceID().compareTo(repaterID) == 0) {
                if (repe.getIsConnected() != 2) {
                    err_code = -17;
                }
                else
                {
                    if(fCheckDataReady(0,repe)) {
                        //進行讀取資料
                        if (repe.getisReceiveData())
                            notifyObserverrepeaterInfo(repe.getDeviceID(), 10, repe.getRepeaterStore().getProductionDate());
                        else
                            notifyObserverrepeaterInfo(repe.getDeviceID(), 10, repe.getProductionDate());
                    }
                    else
                    {
                        //not ready
                        err_code = -37;
                    }
                }
                return err_code;
            }
        }

        err_code = -7;
        return err_code;
    }

    //set repeater productionDate
    public int setRepeaterProductionDate(String deviceMac,String productionDate){
        int err_code;

        // Same checks as setRepeaterModelNumber, for the production date.
        if(mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())
        {
            //未註冊callback
            err_code = -8;
            return err_code;
        }

        if(mBluetoothOnOffState == -1) {
            err_code = -1;
            return err_code;
        }

        if((connectedRepeaters.size() == 0) ||(deviceMac ==null))
        {
            err_code = -16;
            return err_code;
        }

        for(PCP_RepeaterDevice repe : connectedRepeaters){
            if(repe.getDeviceID().compareTo(deviceMac) == 0){
                //檢查是否連接到裝置
                if(repe.getIsConnected() != 2){
                    err_code = -17;
                }else
                {
                    repe.setRepeaterProductionDate(deviceMac,productionDate);
                    err_code = 0;
                }
                return err_code;
            }
        }

        err_code = -7;
        return err_code;
    }

    //get probe productionDate
    public int getProbeProductionDate(String probeMac){
        int err_code;

        // Same flow as getProbeModelNumber; the production date is sent as info 12.
        err_code = fCheck_err_code();

        if(err_code!=0)
        {
            return err_code;
        }

        if(mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())
        {
            //未註冊callback
            err_code = -35;
            return err_code;
        }

        if((connectedRepeaters.size() == 0) ||(probeMac ==null))
        {
            err_code = -16;
            return err_code;
        }

        for(PCP_RepeaterDevice repe : connectedRepeaters){
            if(repe.getConnectProbe() == null)
                continue;

            if(repe.getConnectProbe().getDeviceID().equals(probeMac)){
                if(fCheckDataReady(1,repe))
                {
                    err_code = 0;
                    //進行讀取資料
                    if (repe.getisReceiveData())
                        notifyObserverprobeInfo(repe.getConnectProbe().getDeviceID(), 12, repe.getConnectProbe().getProbeStore().getProductionDate());
                    else
                        notifyObserverprobeInfo(repe.getConnectProbe().getDeviceID(), 12, repe.getConnectProbe().getProductionDate());
                }
                else
                {
                    //not ready
                    err_code = -37;
                }
                return err_code;
            }
        }

        err_code = -7;
        return err_code;
    }

    //set probe productionDate
    public int setProbeProductionDate(String probeMac,String productionDate){
        int err_code;

        // Same checks as setProbeModelNumber, for the production date.
        if(mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())
        {
            //未註冊callback
            err_code = -8;
            return err_code;
        }

        if(mBluetoothOnOffState == -1) {
            err_code = -1;
            return err_code;
        }

        if((connectedRepeaters.size() == 0) ||(probeMac ==null))
        {
            err_code = -16;
            return err_code;
        }

        for(PCP_RepeaterDevice repe : connectedRepeaters){
            if(repe.getConnectProbe() == null)
                continue;

            if(repe.getConnectProbe().getDeviceID().equals(probeMac)){
                    repe.setProbeProductionDate(probeMac,productionDate);
                    err_code = 0;
                return err_code;
            }
        }

        err_code = -7;
        return err_code;
    }

    public int queryChargeStatus(String deviceID) {

        // Error order: -6, -8, -1, -7 empty list or null ID, -17 disconnected, -15 not found; the
        // charge status itself arrives later through the repeater.
        if( null == mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList ){ // callback function as NULL
            return -6;
        }
        if( mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty() ){ // callback function as null empty
            return -8;
        }
        if(mBluetoothOnOffState == -1 ) {
            return -1;
        }
        if(( connectedRepeaters.size() == 0 )||( null == deviceID)) {
            return -7;
        }

        boolean bRepeaterExit = false;
        for(PCP_RepeaterDevice repeater:connectedRepeaters) {
            if( repeater.getDeviceID().compareTo(deviceID) == 0 ){
                if(repeater.getIsConnected() != 2) {
                    return -17;
                }
                repeater.queryChargeStatus();
                bRepeaterExit = true;
                break;
            }
        }
        if( false == bRepeaterExit ){
            return -15;
        }

        return 0;
    }

    public int appFinish() {
        int flag = 0x00000000;

        // The scan is stopped while callbacks are still registered, because stopScanRepeater
        // returns -2 without acting once the list is empty.
        stopScanRepeater();
        mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.clear();

        mPCP_CookProcess.setAPPClose();
        // Arms the teardown, which runs on the next tick; the method itself returns 0 at once.
        iappCloseCount = 0;

        for(PCP_RepeaterDevice repeater:connectedRepeaters) {
            if(repeater.getIsConnected() == 2 ){
                repeater.connect(false );
            }
        }
        return flag;
    }
    /**
     * Resets counters and update state to idle. mCheckScanTimeOut restarts at 1 here rather than
     * the field's initial 0, so the first offline pass after a restart comes one tick earlier.
     */
    private void fInitialValue(){

        //Process and thread
        threadDataList.clear();
        threadDeviceIDList.clear();

        //Check device connect
        mCount = 0;
        mCheckMatureCount = 0;
        isProbeCooking = false;
        isRepeaterScan = false;
        //Probe OTA
        mOTADownloadPercentage = 0;
        mOTAStatus = 0;
        mOTADownloadCount = 0;
        mOTAUpdateFilePath = "";
        mOTATotalPercentage = 0;
        mOTAPresentPercentage = 0;
        mMultiOTAPercentageCheck = 0;
        mOTAProcessStart = false;
        mOTAFinishFlag = false;
        mOTADownloadTime = 0;
        mOTADownloadRealPercentage = 0;
        mUpdateFW_Device = -1;
        mUpdateProbeMAC = "";
        mIsProbeOTAAlreadyScan = false;
        mOTAProbeCommandGo = false;
        mProbeOTAStartCount = -1;
        mProbeOTATryCount = -1;
        mUpdateProbeName = "";
        mOTAUpdateDeviceID = "";
        mProbeEnterOTAScan = -1;
        mIsSomeOTAFail = false;
        mIsOTASomeProbeFail = -1;
        mBluetoothTurnOffAction = -1;
        mMultiRepeaterConnectTimer = -1;
        mSendToRepeaterTime = 0;
        misRepeaterConnecting = false;
        mCheckRepeaterBatt = 1;
        mCheckScanTimeOut = 1;
        mDelayRequestProbeDeviceName = -1;
        mBLESDK19Connect = -1;
    }

    /**
     * The argument is a repeater MAC (the scan callbacks pass the advertiser's address); a
     * disconnected repeater whose probe is cooking is reconnected.
     */
    private void fCheckCookConnect(String _probeMAC) {

        for(PCP_RepeaterDevice repeaterDeviceLock:connectedRepeaters) {
            if(repeaterDeviceLock.isThisMAC(_probeMAC)){
                if(repeaterDeviceLock.getIsConnected() == 0){
                    if( (repeaterDeviceLock.getConnectProbe() != null) ){
                        LogPCP.v(1, "SDKPCP_X2SDK", "fCheckCookConnect 02:"+repeaterDeviceLock.getConnectProbe().getCookingInfo().getCook());
                        if ((repeaterDeviceLock.getConnectProbe().getCookingInfo().getCook() == true) ) {
                            connectRepeater(_probeMAC);
                        }
                    }

                }
                break;
            }
        }
    }
    /**
     * Returns (repeater connected, probe connected); (false, false) for an unknown MAC.
     */
    public Pair<Boolean, Boolean> checkRepeaterProbeConnected(String _repeaterMAC)
    {
        for(PCP_RepeaterDevice repeaterDeviceLock:connectedRepeaters) {
            if(repeaterDeviceLock.isThisMAC(_repeaterMAC)) {
                boolean b1 = true ;
                boolean b2 = false ;

                if(repeaterDeviceLock.getIsConnected() != 2) {
                    b1 = false ;
                }

                if( repeaterDeviceLock.getConnectProbe() == null ) {
                    b2 = false ;
                } else if( repeaterDeviceLock.getConnectProbe().isConnected() == true ){
                    b2 = true ;
                }

                return new Pair<>(b1,b2);
            }
        }

        return new Pair<>(false, false);
    }

    /**
     * Called when a probe connects on this repeater: another repeater holding the same probe
     * disconnected and cooking hands its cook info over. This repeater is skipped because its
     * probe was marked connected just before. Returns the releasing repeater's ID, or "".
     */
    private String fCheck_cooking_probe_swap(PCP_RepeaterDevice _repeaterLock){
        String releaseRepeaterID = "";

        String probeID = _repeaterLock.getConnectProbe().getDeviceID();
        for(PCP_RepeaterDevice repeaterDeviceLock:connectedRepeaters) {
            if(repeaterDeviceLock.getConnectProbe() != null){
                if((repeaterDeviceLock.getConnectProbe().getDeviceID().equals(probeID))&&
                        (repeaterDeviceLock.getConnectProbe().isConnected() == false)&&
                        (repeaterDeviceLock.getConnectProbe().getCookingInfo().getCook() == true)){
                    //find it and go to swap
                    if(fSwap_cooking_probe(repeaterDeviceLock,_repeaterLock) == true){
                        releaseRepeaterID = repeaterDeviceLock.getDeviceID();
                        LogPCP.v(1, "SDKPCP_X2SDK", "Swap cooking probe 004:"+releaseRepeaterID);
                    }else{
                        LogPCP.v(1, "SDKPCP_X2SDK", "Swap cooking probe fail");
                    }
                    break;
                }
            }
        }
        return releaseRepeaterID;
    }
    /**
     * Called when this repeater drops while its probe cooks: another repeater holding the same
     * probe, connected and not cooking, takes over the cook info. Returns that repeater's ID, or
     * "".
     */
    private String fCheck_cooking_probe_swap2(PCP_RepeaterDevice _repeaterLock){
        String releaseRepeaterID = "";

        String probeID = _repeaterLock.getConnectProbe().getDeviceID();
        for(PCP_RepeaterDevice repeaterDeviceLock:connectedRepeaters) {
            if(repeaterDeviceLock.getConnectProbe() != null){
                if((repeaterDeviceLock.getConnectProbe().getDeviceID().equals(probeID))&&
                        (repeaterDeviceLock.getConnectProbe().isConnected() == true)&&
                        (repeaterDeviceLock.getConnectProbe().getCookingInfo().getCook() == false)){
                    //find it and go to swap
                    if(fSwap_cooking_probe(_repeaterLock,repeaterDeviceLock) == true){
                        releaseRepeaterID = repeaterDeviceLock.getDeviceID();
                        LogPCP.v(1, "SDKPCP_X2SDK", "Swap cooking probe 007:"+releaseRepeaterID);
                    }else{
                        LogPCP.v(1, "SDKPCP_X2SDK", "Swap cooking probe fail2");
                    }
                    break;
                }
            }
        }
        return releaseRepeaterID;
    }

    /**
     * The cook info object itself is handed over, and the old repeater's probe is dropped; only a
     * connected repeater with a connected probe can receive it.
     */
    private boolean fSwap_cooking_probe(PCP_RepeaterDevice _oldProbe,PCP_RepeaterDevice _newProbe){
        boolean result = false;
        //swap info
        if((_newProbe.getIsConnected() == 2)&&
                (_newProbe.getConnectProbe() != null)&&
                (_newProbe.getConnectProbe().isConnected() == true)){
            LogPCP.v(1, "SDKPCP_X2SDK", "Swap cooking probe 003");
            _newProbe.getConnectProbe().setCookingInfo(_oldProbe.getConnectProbe().getCookingInfo());
            _oldProbe.setConnectProbe(null);
            repeatersMonitor.onNext(connectedRepeaters);

            result = true;
        }
        return result;
    }

    private void fPCP_X2SDK_init(){

        // The lists and helpers must exist before the worker starts and the ticks are posted,
        // because both iterate them at once; the instance is published last.
        isRepeaterScan = false;
        misRepeaterConnecting = false;
        bluetoothScannedX1Probes = new CopyOnWriteArrayList<>();
        connectedRepeaters = new CopyOnWriteArrayList<>();
        mAdvertiseInfo = new CopyOnWriteArrayList<>();
        mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList = new CopyOnWriteArrayList<>();
        mPCPOTA = new PCP_OTA();
        mPCP_CookProcess = new PCP_CookProcess(this);

        mreceiveWorkingThread = new Thread(new receiveWorkingThread());
        mreceiveWorkingThread.start();
        handler.postDelayed(checkStatusRunnable, 1000);///Status watch
        handler.postDelayed(sendDataListRunnable, 1000);///Data send
        mPCP_X2SDKInstance = this;
    }

    /**
     * Bit 2 of onlywant asks for repeater fields, bit 1 for probe fields, 3 for both. Each field
     * still at its sentinel is requested, and a group counts as full only if none was missing. The
     * ready mask holds 0x01 probe full, 0x02 repeater full, 0x04 probe reported, 0x08 repeater
     * reported, and each readiness is reported once.
     */
    public int FindDeviceInformation(PCP_RepeaterDevice _repeaterDevice,PCP_ProbeDevice _probeDevice,int onlywant){
        boolean repeaterReadFull = true;
        boolean probeReadFull = true;
        //-----------------------------------------------
        if((onlywant & 2) != 0){
            // A repeater-only request never marks probe data full.
            if(onlywant == 2){
                probeReadFull = false;
            }
            LogPCP.v(1, "SDKPCP_X2SDK", "Find device info: repeater:"+onlywant);
            _repeaterDevice.getEmptyEvent();
            _repeaterDevice.getEmptyEvent();
            _repeaterDevice.getEmptyEvent();

            int getinfoType = 17;
            if(_repeaterDevice.getFWVersion().equals("0.00")){
                repeaterReadFull = false;
                _repeaterDevice.initFWVersion(getinfoType);
            }
            if(_repeaterDevice.getModelNumber().equals("noValue")){
                repeaterReadFull = false;
                _repeaterDevice.getRepeaterModelNumber(_repeaterDevice.getDeviceID(),getinfoType);
            }
            if(_repeaterDevice.getProductionDate().equals("noValue")){
                repeaterReadFull = false;
                _repeaterDevice.getRepeaterProductionDate(_repeaterDevice.getDeviceID(),getinfoType);
            }

            if(_repeaterDevice.getRepeaterId().equals("noValue")){
                repeaterReadFull = false;
                _repeaterDevice.getRepeaterMAC(getinfoType);
            }

            if(_repeaterDevice.getRepeaterTargetProbeMacVal().equals("noValue")){
                repeaterReadFull = false;
                _repeaterDevice.getRepeaterTargetProbeMAC(getinfoType);
            }

            if((_repeaterDevice.getRSSI() == -999)||(_repeaterDevice.getRSSI() == 0)){
                repeaterReadFull = false;
                _repeaterDevice.getRepeaterRssi(_repeaterDevice.getDeviceID(),getinfoType);
            }

            if(_repeaterDevice.getBattery() == -1){
                repeaterReadFull = false;
                _repeaterDevice.getRepeaterBattery(getinfoType);
            }

            if(onlywant == 2){
                probeReadFull = false;
            }
        }
        //-----------------------------------------------
        if((onlywant & 1) != 0){
            // A probe-only request never marks repeater data full.
            if(onlywant == 1){
                repeaterReadFull = false;
            }
            LogPCP.v(1, "SDKPCP_X2SDK", "Find device info: probe"+onlywant);
            _repeaterDevice.getEmptyEvent();
            _repeaterDevice.getEmptyEvent();
            _repeaterDevice.getEmptyEvent();
            if( _probeDevice.getCH1() == -1){
                probeReadFull = false;
                _repeaterDevice.getProbeCh1(_probeDevice.getDeviceID(),17);
            }
            if( _probeDevice.getCH2() == -1){
                probeReadFull = false;
                _repeaterDevice.getProbeCh2(_probeDevice.getDeviceID(),17);
            }

            if(_probeDevice.getModelNumber().equals("noValue")){
                probeReadFull = false;
                _repeaterDevice.getProbeModelNumber(_probeDevice.getDeviceID(),17);
            }
            if( _probeDevice.getProductionDate().equals("noValue")){
                probeReadFull = false;
                _repeaterDevice.getProbeProductionDate(_probeDevice.getDeviceID(),17);
            }

            if(_probeDevice.getFWVersion().equals("0.00")){
                probeReadFull = false;
                _repeaterDevice.getProbeVersion(_probeDevice.getDeviceID(),17);
            }

            if((_probeDevice.getBatteryLevel()) == -1){
                probeReadFull = false;
                _repeaterDevice.getProbeBat(_probeDevice.getDeviceID(),17);
            }

            // A missing probe RSSI is requested but does not keep the probe data from counting as
            // full.
            if((_probeDevice.getRssi() == 0)||(_probeDevice.getRssi() == -999)){
                _repeaterDevice.getProbeRssi(_probeDevice.getDeviceID(),17);
            }

            if(onlywant == 1){
                repeaterReadFull = false;
            }
        }
        //-----------------------------------------------
        if((_repeaterDevice.getConnectProbe() == null)||(_repeaterDevice.getConnectProbe().isConnected() == false)){
            probeReadFull = false;
        }

        int deviceLockDataReady_Bin = _repeaterDevice.getDeviceDataReady();

        // bit 0x01: probe data full, 0x02: repeater data full,
        // 0x04: probe reported to app, 0x08: repeater reported to app
        if(repeaterReadFull == true){
            deviceLockDataReady_Bin |= 2;
        }
        if(probeReadFull == true){
            deviceLockDataReady_Bin |= 1;
        }

        LogPCP.v(1, "SDKPCP_X2SDK", "Repeater or probe data full 100:"+deviceLockDataReady_Bin+" , "+repeaterReadFull+" , "+probeReadFull);

        // Example: onlywant 2 with every repeater field known sets 0x02; with 0x08 unset, repeater
        // status 21 is sent and the mask becomes 0x0a, so later calls send nothing more.
        if( ((deviceLockDataReady_Bin&1) > 0) &&
                ( (deviceLockDataReady_Bin&4) == 0 ) ){
            LogPCP.v(1, "SDKPCP_X2SDK", "Repeater or probe data full 200 probe: "+_probeDevice.getDeviceID());
            LogPCP.v(1, "SDKPCP_X2SDK", "Repeater or probe data full 201 probe: "+_probeDevice.getCH1() +" , "+_probeDevice.getCH2()+" , "+_probeDevice.getModelNumber()+" , "+_probeDevice.getProductionDate()+" , "+_probeDevice.getFWVersion()+" , "+_probeDevice.getBatteryLevel());
            notifyObserverprobeStatus(_probeDevice.getDeviceID(), 22, 0);
            deviceLockDataReady_Bin |= 4;
        }
        if( ((deviceLockDataReady_Bin&2) > 0) &&
                ((deviceLockDataReady_Bin&8)==0)){
            LogPCP.v(1, "SDKPCP_X2SDK", "Repeater or probe data full 300 repeater: "+_repeaterDevice.getDeviceID());
            LogPCP.v(1, "SDKPCP_X2SDK", "Repeater or probe data full 301 repeater: "+_repeaterDevice.getFWVersion() + " , "+_repeaterDevice.getModelNumber() +" , "+_repeaterDevice.getProductionDate() + " , "+_repeaterDevice.getRepeaterId() + " , "+_repeaterDevice.getRepeaterTargetProbeMacVal() + " , "+_repeaterDevice.getRSSI() + " , "+_repeaterDevice.getBattery());
            notifyObserverrepeaterStatus(_repeaterDevice.getDeviceID(), 21, 0);
            deviceLockDataReady_Bin |= 8;
        }

        _repeaterDevice.setDeviceDataReady(deviceLockDataReady_Bin);
        return deviceLockDataReady_Bin;
    }

    /**
     * True only when a default adapter exists, is enabled and reports STATE_ON.
     */
    public boolean isBluetoothAvailable(){
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if(adapter != null &&adapter.isEnabled() && adapter.getState() == BluetoothAdapter.STATE_ON){
            return true;
        }else{
            return false;
        }
    }

    /**
     * The shared first checks: -6 before initialisation, -1 with Bluetooth off, else 0.
     */
    private int fCheck_err_code() {
        if( null == mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList ){ // callback function as NULL
            return -6;
        }
        if(mBluetoothOnOffState == -1 ) {
            return -1;
        }
        return 0 ;
    }

    /**
     * Repeater data counts as ready if bit 0x02 or 0x08 is set, probe data if 0x01 or 0x04; a mask
     * of 0x08 makes repeater data ready.
     */
    private boolean fCheckDataReady(int readtype,PCP_RepeaterDevice lockData){
        boolean result = false;
        int deviceLockDataReady_Bin = lockData.getDeviceDataReady();
        if(readtype == 0){//repeater data read full
            if((deviceLockDataReady_Bin & 0x0a)> 0){
                result = true;
            }
        }else{//probe data read full
            if((deviceLockDataReady_Bin & 0x05)> 0){
                result = true;
            }
        }
        return result;
    }
    /**
     * Clears the probe-update state and ends the run; NeedOTA flags and the PCP_OTA status are
     * left for the caller.
     */
    private void fOTAFail(int _type,String _str){

        mProbeOTAStartCount = -1;
        mUpdateProbeMAC = "";
        mOTAProbeCommandGo = false;
        mIsProbeOTAAlreadyScan = false;
        mAfterOTAcmdInBeforeRealOTAInitial = false;
        mUpdateProbeName = "";
        mUpdateFW_Device = -1;
        mOTAPresentPercentage= 0;
        mOTAProcessStart = false;
    }

    /**
     * A probe that reappears connected through a repeater before PCP_OTA was initialised for it
     * aborts the update with -133 then -134.
     */
    private void fChkProbeIsInOTA(int statusCode,PCP_RepeaterDevice _deviceLock,PCP_ProbeDevice _probeDevice){
        LogPCP.v(1, "SDKPCP_X2SDK", "Probe OTA but fail: "+statusCode+" , "+_probeDevice.getDeviceID()+" , "+mUpdateProbeMAC+" , "+mOTAProbeCommandGo);
        if(_probeDevice.getDeviceID().equals(mUpdateProbeMAC)) {
            if(mOTAProbeCommandGo == false){
                notifyObserverprogress(mUpdateProbeMAC, -133);
                notifyObserverprogress(mUpdateProbeMAC, -134);
                fOTAFail(1,"");
            }
        }
    }

    /**
     * The connect timer starts only if the service accepted the request.
     */
    private void fconnectProbe(final BluetoothDevice bDevice){
        LogPCP.v(1, "SDKPCP_X2SDK", "Probe SDK want to connect : "+bDevice.getAddress());
        if ((mBluetoothLeService != null) && (mBluetoothLeService.connectDevice(bDevice, true) == true)) {
            mRepeaterConnectTime = 0;
        }
    }

    /**
     * Returns true when the event belongs to the update probe. On connect PCP_OTA starts; on
     * disconnect the count grows, and below 5 the scan callback may connect again. The GATT is
     * closed on disconnect.
     */
    private boolean fCheckProbeOTA(BluetoothGatt gatt,int status, int newState){
        boolean is_probe = false;

        LogPCP.v(1, "SDKPCP_X2SDK", "Probe SDK status : "+gatt.getDevice().getAddress()+" , "+mUpdateFW_Device+" , "+mUpdateProbeMAC+" , "+newState);
        if( (mUpdateFW_Device == 1)&&(gatt.getDevice().getAddress().equals(mUpdateProbeMAC)) ){
            is_probe = true;
            switch( newState ){

                case BluetoothProfile.STATE_CONNECTED :
                    LogPCP.v(1, "SDKPCP_X2SDK", "Probe SDK connect : "+gatt.getDevice().getAddress()+" , "+status+" , "+newState);
                    mOTAStatus = 0;
                    LogPCP.v(1, "SDKPCP_X2SDK", "Find OTA probe device 002:"+mProbeOTAStartCount);
                    mPCPOTA.initial(mUpdateProbeMAC,mUpdateProbeName,mOTAUpdateFilePath,mainContext);
                    mOTAProbeCommandGo = true;
                    mAfterOTAcmdInBeforeRealOTAInitial = false;
                    mUpdateProbeConnectAmount = 0;
                    break;
                case BluetoothProfile.STATE_DISCONNECTED :
                    LogPCP.v(1, "SDKPCP_X2SDK", "Probe SDK disconnect: "+gatt.getDevice().getAddress()+" , "+status+" , "+newState);
                    mUpdateProbeConnectAmount ++;
                    if(mUpdateProbeConnectAmount < 5) {
                        mIsProbeOTAAlreadyScan = false;
                    }else{
                        LogPCP.v(1, "SDKPCP_X2SDK", "Probe SDK disconnect: "+gatt.getDevice().getAddress()+" and over 5 tiems");
                    }
                    gatt.close();
                    break;
                default:
                    break;
            }

        }
        return is_probe;
    }

    public void setLogShowType(int _logType){
        LogPCP.setShowLevel(_logType);
    }
    /**
     * Values from 54 up return value - 54; lower values return 54 + value, so 60 gives 6 and 10
     * gives 64.
     */
    private int fCalRealTemperature(int value){
        int realTemperature = 0;

        if(value >= 54){
            realTemperature = value - 54;
        }else{
            int minusvalue = -1;
            realTemperature = 54 - value*minusvalue;
        }
        return realTemperature;
    }

    /*
     * Parses queued repeater packets and fans results out to registered callbacks and to
     * repeatersMonitor. Because repeatersMonitor is a BehaviorSubject, a new subscriber first gets the
     * most recent repeater list, and every onNext passes that same list object again.
     */
    // Takes queued repeater data, parses it and notifies the observers
    private final class receiveWorkingThread extends Thread {

        @Override
        public void run() {
            PCP_RepeaterDevice rRepeater;
            PCP_ProbeDevice rProbe;
            int rReceive=-1;
            int rProbeData =0;

            // The Runnable is run inside a separate Thread, so currentThread() is that outer
            // thread, the one stored in the field; nulling the field ends the loop.
            while(Thread.currentThread() == mreceiveWorkingThread)
            {

                // Polls the queue every 10 ms.
                try{Thread.sleep(10);}catch (InterruptedException e) {e.printStackTrace();}

                mmReadWriteLock.readLock().lock();
                if((threadDataList.size()==0) || (threadDeviceIDList.size()==0))
                {
                    mmReadWriteLock.readLock().unlock();
                    continue;
                }

                // Takes the oldest payload with its MAC; both lists lose their head together.
                byte[] byteDataGet = threadDataList.get(0);
                threadDataList.remove(0);
                String sDeviceID = threadDeviceIDList.get(0);
                threadDeviceIDList.remove(0);
                mmReadWriteLock.readLock().unlock();

                rReceive=-1;
                rRepeater=null;
                rProbe =null;
                rProbeData =0;

                for(PCP_RepeaterDevice repeater: connectedRepeaters) {
                    if (repeater.isThisMAC(sDeviceID)) {
                        // Marks the repeater as mid-parse so query methods read its stored
                        // snapshot; rReceive stays -1 when no repeater matches, and the default
                        // branch below then does nothing.
                        repeater.setisReceiveData(true);
                        rReceive = repeater.parseData(sDeviceID, byteDataGet);
                        rRepeater = repeater;
                        rProbe = rRepeater.getReportedProbe();

                        repeatersMonitor.onNext(connectedRepeaters);
                        break;
                    }
                }

                switch(rReceive)
                {
                    case 1:
                    {
                        // A scanned probe now reported by a repeater leaves the scanned list if it
                        // is unattached and not connected.
                        if ((bluetoothScannedX1Probes != null) && (rProbe != null))
                        {
                            String sProbeID = rProbe.getDeviceID();
                            String sProbeName = rProbe.getDeviceName();
                            for (PCP_ProbeDevice scannedProbe : bluetoothScannedX1Probes) {
                                if (scannedProbe.isThis(sProbeID)) {
                                    if ((scannedProbe.getRootRepeater() == null) && !scannedProbe.isConnected()) {
                                        bluetoothScannedX1Probes.remove(scannedProbe);
                                        if (bluetoothScannedX1Probes.size() > 0) {
                                            PCP_ProbeDevice firstProbe = bluetoothScannedX1Probes.get(0);
                                        }
                                    }
                                    break;
                                }
                                scannedProbe.getDeviceID();
                            }
                        }
                        break;
                    }

                    // channel 1 temperature
                    case 2:
                    {
                        if ((!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) && (rProbe != null)
                                && (rRepeater.getConnectProbe() != null) && rRepeater.getConnectProbe().isConnected())
                        {
                            // PCP_CookProcess is updated only when CH1 / 10 changes, for example
                            // from 1234 (123) to 1240 (124), not on every reading.
                            if (rProbe.fFilterCh1()) {
                                notifyObserverprobeStatus(rProbe.getDeviceID(), 3, rProbe.getCH1());
                                int iDegree = rProbe.getCH1() / 10;
                                if (iDegree != rProbe.getCH1_degree()) {
                                    rProbe.setCH1_degree(iDegree);
                                    rProbe.getProbeStore().setIntInfo(1, rProbe.getCH1());
                                    mPCP_CookProcess.setTemperature(rProbe.getDeviceID(), rProbe.getCH1(), rProbe.getCH2(), 1);
                                    rProbeData = 1;
                                }
                            }
                            repeatersMonitor.onNext(connectedRepeaters);
                        }
                        break;
                    }

                    // channel 2 temperature
                    case 3:
                    {
                        if ((!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) && (rProbe != null)
                                && (rRepeater.getConnectProbe() != null) && rRepeater.getConnectProbe().isConnected())
                        {
                            // Every filtered channel 2 reading updates the snapshot, the observers
                            // and PCP_CookProcess.
                            if (rProbe.fFilterCh2(rRepeater.getConnectProbe().getDeviceID())) {
                                rProbe.getProbeStore().setIntInfo(2, rProbe.getCH2());
                                notifyObserverprobeStatus(rProbe.getDeviceID(), 4, rProbe.getCH2());
                                mPCP_CookProcess.setTemperature(rProbe.getDeviceID(), rProbe.getCH1(), rProbe.getCH2(), 2);
                                rProbeData = 2;
                            }
                            repeatersMonitor.onNext(connectedRepeaters);
                        }
                        break;
                    }

                    // probe battery
                    case 4:
                    {
                        if ((!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) && (rProbe != null)
                                && (rRepeater.getConnectProbe() != null) && rRepeater.getConnectProbe().isConnected()
                                && rProbe.fFilterBatt())
                        {
                            // A battery level of 0 is sent as low-battery status 13 the first
                            // time, and as status 5 after that; any other known level clears the
                            // low flag.
                            if (rProbe.getBatteryLevel() == 0)
                            {
                                if (!rProbe.getBatteryLow()) {
                                    rProbe.setBatteryLow(true);
                                    notifyObserverprobeStatus(rProbe.getDeviceID(), 13, rProbe.getBatteryLevel());
                                }
                                else
                                    notifyObserverprobeStatus(rProbe.getDeviceID(), 5, rProbe.getBatteryLevel());
                                repeatersMonitor.onNext(connectedRepeaters);
                            }
                            else if (rProbe.getBatteryLevel() != -1)
                            {
                                notifyObserverprobeStatus(rProbe.getDeviceID(), 5, rProbe.getBatteryLevel());
                                rProbe.setBatteryLow(false);
                                repeatersMonitor.onNext(connectedRepeaters);
                            }
                        }
                        break;
                    }

                    case 26:
                        mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty();
                        break;

                    case 29:
                    {
                        iReCheckProbeName=0;
                        // Result 29 clears the repeater's ready mask, so its data is requested and
                        // reported again.
                        rRepeater.setDeviceDataReady(0);
                        LogPCP.v(1, "SDKPCP_X2SDK", "Repeater or probe data full 003");
                        break;
                    }

                    case 8:
                    {
                        if ((!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) && (rProbe != null)
                                && !rRepeater.getProbeIsConnectSend())
                        {
                            rRepeater.setProbeIsConnectSend(true);
                        }
                        break;
                    }

                    // repeater battery
                    case 9:
                    {
                        if ((!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())&&(rRepeater!=null)) {
                            if(rRepeater.fFilterBatt()) {
                                // Repeater battery 0 is sent once as status 13, then as property
                                // updates; other levels clear the low flag.
                                if(rRepeater.getBattery()==0)
                                {
                                    if(!rRepeater.getBatteryLow()) {
                                        rRepeater.setBatteryLow(true);
                                        notifyObserverrepeaterStatus(rRepeater.getDeviceID(), 13, rRepeater.getBattery());
                                    }
                                    else
                                        notifyObserverrepeaterDeviceProperties(rRepeater.getDeviceID(), rRepeater.getBattery());
                                }
                                else
                                {
                                    rRepeater.setBatteryLow(false);
                                    notifyObserverrepeaterDeviceProperties(rRepeater.getDeviceID(), rRepeater.getBattery());
                                }
                            }
                            repeatersMonitor.onNext(connectedRepeaters);
                        }
                        break;
                    }

                    // probe disconnected
                    case 10:
                    {
                        if ((!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) && (rRepeater != null)
                                && (rRepeater.getConnectProbe() != null))
                        {
                            int iDisconnReason = rRepeater.getConnectProbe().getDisconnReason();
                            // Disconnect reason 0 is sent as 24, 1 as 25, anything else as 2; a
                            // cooking probe is kept, marked disconnected, so cooking can resume.
                            if (iDisconnReason == 0)
                                notifyObserverprobeStatus(rRepeater.getConnectProbe().getDeviceID(), 2, 24);
                            else if (iDisconnReason == 1)
                                notifyObserverprobeStatus(rRepeater.getConnectProbe().getDeviceID(), 2, 25);
                            else
                                notifyObserverprobeStatus(rRepeater.getConnectProbe().getDeviceID(), 2, 2);

                            if (!rRepeater.getConnectProbe().getCookingInfo().getCook()) {
                                rRepeater.setConnectProbe(null);
                            } else {
                                mPCP_CookProcess.connectStatus(0, rProbe.getDeviceID());
                                rRepeater.getConnectProbe().setConnect(false);
                            }
                            repeatersMonitor.onNext(connectedRepeaters);
                        }
                        break;
                    }

                    // probe connected
                    case 11:
                    {
                        if ((!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())&&(rRepeater!=null)) {
                            LogPCP.v(1, "SDKPCP_X2SDK", "Probe connect 001:" + rRepeater.getDeviceID() + " , " + rProbe.getDeviceID());

                            notifyObserverConnectedProbeFunction(rRepeater.getDeviceID(), rProbe.getDeviceID(), rProbe.getDeviceName(), rProbe.getRssi());
                            mPCP_CookProcess.connectStatus(1,rProbe.getDeviceID());
                            rRepeater.setProbeIsConnectSend(true);
                            rRepeater.getConnectProbe().setConnect(true);
                            rRepeater.getConnectProbe().setBatteryLevelFirstValue(false);
                            // Clears the probe bits (0x01 and 0x04) so the reconnected probe's
                            // data is collected and reported again.
                            rRepeater.setDeviceDataReady(rRepeater.getDeviceDataReady() & ~5);

                            fChkProbeIsInOTA(1,rRepeater,rProbe);
                            FindDeviceInformation(rRepeater,rProbe,1);

                            checkAndDisableProbeCookingSwap(rRepeater,"");

                            repeatersMonitor.onNext(connectedRepeaters);
                        }
                        break;
                    }

                    case 12: {
                        if ((!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) && (rRepeater != null))
                        {
                            // An empty probe MAC means the repeater lost its probe: an empty probe
                            // report is sent, the ready mask cleared and repeater fields
                            // requested.
                            if (rRepeater.getProbeMACString().equals("")) {
                                notifyObserverConnectedProbeFunction("", "", "", 0);
                                rRepeater.setDeviceDataReady(0);
                                LogPCP.v(1, "SDKPCP_X2SDK", "Repeater or probe data full 002");
                                FindDeviceInformation(rRepeater, rProbe, 2);
                            }
                        }
                    }
                        break;

                    case 13: {
                        if ((!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) && (rRepeater != null))
                        {
                            notifyObserverrepeaterStatus(rRepeater.getDeviceID(), 0, 6);
                            if (rProbe != null)
                                notifyObserverConnectedProbeFunction(rRepeater.getDeviceID(), rProbe.getDeviceID(), rProbe.getDeviceName(), rProbe.getRssi());
                        }
                    }
                        break;

                    case 14: {
                        if ((!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty()) && (rRepeater != null))
                        {
                            notifyObserverConnectedProbeFunction(rRepeater.getDeviceID(), rProbe.getDeviceID(), rProbe.getDeviceName(), rProbe.getRssi());
                            mPCP_CookProcess.connectStatus(1, rProbe.getDeviceID());
                            rRepeater.setProbeIsConnectSend(true);
                            rRepeater.getConnectProbe().setConnect(true);
                            rRepeater.setDeviceDataReady(rRepeater.getDeviceDataReady() & ~5);

                            fChkProbeIsInOTA(2, rRepeater, rProbe);
                            LogPCP.v(1, "SDKPCP_X2SDK", "Repeater or probe data full 007: " + rRepeater.getDeviceDataReady());
                            FindDeviceInformation(rRepeater, rProbe, 1);
                            // From 50, the battery poll fires on the twelfth tick; the offline
                            // count also restarts.
                            mCheckRepeaterBatt = 50;
                            mCheckScanTimeOut = 0;

                            String rExplain=fCheck_cooking_probe_swap(rRepeater);
                            if(!rExplain.equals(""))
                                notifyObserverrepeaterInfo(rRepeater.getDeviceID(), 18,rExplain);

                            repeatersMonitor.onNext(connectedRepeaters);
                        }
                    }
                        break;

                    case 16:
                        mDelayRequestProbeDeviceName = 0;
                        break;

                    case 17: {
                        // Disconnect reasons map as in result 10, and the name-request timer
                        // disarms when no repeater is still counting.
                        int iDisconnectReason = rRepeater.getProbeDisconnectReason();
                        String sDisconnectMAC = rRepeater.getProbeDisconnectMAC();
                        int iBusyRepeaters = 0;
                        for (PCP_RepeaterDevice rpt : connectedRepeaters) {
                            if (rpt.getProbe_empty_and_connect() != 0)
                                iBusyRepeaters++;
                        }
                        if (iBusyRepeaters == 0)
                            mDelayRequestProbeDeviceName = -1;

                        if (iDisconnectReason == 0)
                            notifyObserverprobeStatus(sDisconnectMAC, 2, 24);
                        else if (iDisconnectReason == 1)
                            notifyObserverprobeStatus(sDisconnectMAC, 2, 25);
                        else
                            notifyObserverprobeStatus(sDisconnectMAC, 2, 2);
                    }
                        break;

                    case 18: {
                        if ((!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())&&(rProbe!=null))
                            notifyObserverprobeStatus(rProbe.getDeviceID(), 3, 20);
                    }
                        break;

                    case 19: {
                        if ((!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())&&(rProbe!=null)) {

                                rProbe.setCH1_degree(rProbe.getCH1() / 10);
                                // Feeds 1900 to PCP_CookProcess as the channel 1 value.
                                mPCP_CookProcess.setTemperature(rProbe.getDeviceID(), 1900, rProbe.getCH2(), 1);

                                notifyObserverprobeStatus(rProbe.getDeviceID(), 3, 21);
                                repeatersMonitor.onNext(connectedRepeaters);

                        }
                    }
                        break;

                    case 20: {
                        if ((!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())&&(rProbe!=null))
                            notifyObserverprobeStatus(rProbe.getDeviceID(), 4, 22);
                    }
                        break;

                    case 21: {
                        if ((!mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())&&(rProbe!=null))
                            notifyObserverprobeStatus(rProbe.getDeviceID(), 4, 23);
                    }
                        break;

                    default:
                        break;
                }

                // data from a repeater that is no longer in the list
                if (rRepeater == null)
                    continue;

                // Packets from MACs not in the list stop at the check above this log.
                LogPCP.v(1, "SDKPCP_X2SDK", "Repeater or probe data full 400 :" + rReceive + " , " + rRepeater.getDeviceID() + " , "
                        + rRepeater.getsendDataList().size() + " , " + rProbeData);
                rRepeater.setisReceiveData(false);

                // store only once the repeater has no pending data to send
                if (rRepeater.getsendDataList().size() != 0) {
                    rRepeater.setisNeedStoreRepeater(true);
                    continue;
                }

                PCP_ProbeDevice rConnectProbe = rRepeater.getConnectProbe();
                if (rRepeater.getisNeedStoreRepeater()) {
                    rRepeater.getRepeaterStore().setAll(rRepeater.getDeviceID(), rRepeater.getRepeaterId(), rRepeater.getProbeMACString(),
                            rRepeater.getDeviceName(), rRepeater.getFWVersion(), rRepeater.getModelNumber(),
                            rRepeater.getProductionDate(), rRepeater.getBattery(), rRepeater.getRSSI());
                    LogPCP.v(1, "SDKPCP_X2SDK", "Repeater or probe data full 4010 : repeater , " + rRepeater.getDeviceID());
                    if (rConnectProbe != null) {
                        LogPCP.v(1, "SDKPCP_X2SDK", "Repeater or probe data full 4011 : repeater" + rConnectProbe.isConnected());
                        if (rConnectProbe.isConnected()) {
                            rConnectProbe.getProbeStore().setAll(rConnectProbe.getDeviceID(), rConnectProbe.getDeviceNameFromRepeater(),
                                    rConnectProbe.getFWVersion(), rConnectProbe.getModelNumber(),
                                    rConnectProbe.getProductionDate(), rConnectProbe.getCH1(), rConnectProbe.getCH2(),
                                    rConnectProbe.getBatteryLevel(), rConnectProbe.getRssi());
                            LogPCP.v(1, "SDKPCP_X2SDK", "Repeater or probe data full 402 : probe");
                        }
                    }
                    rRepeater.setisNeedStoreRepeater(false);
                    continue;
                }

                // rProbeData is set in the switch above: channel 1 (result 2) sets 1 and channel 2
                // (result 3) sets 2.
                if (rProbeData == 2) {
                    rConnectProbe.getProbeStore().setIntInfo(1, rConnectProbe.getCH1());
                    LogPCP.v(1, "SDKPCP_X2SDK", "Repeater or probe data full 403 : ch1");
                    continue;
                }
                if (rProbeData == 3) {
                    rConnectProbe.getProbeStore().setIntInfo(2, rConnectProbe.getCH2());
                    LogPCP.v(1, "SDKPCP_X2SDK", "Repeater or probe data full 404 : ch2");
                }
            }
        }
        /**
         * When this repeater's probe also sits on another repeater that lost it while cooking,
         * both are asked to scan for the probe again and info 18 is sent with the given text; only
         * the first such repeater is handled.
         */
        private void checkAndDisableProbeCookingSwap(PCP_RepeaterDevice rRepeater,String mProbeDApp){
            String probe_id=rRepeater.getConnectProbe().getDeviceID();
            for(PCP_RepeaterDevice rpt:connectedRepeaters)
            {
                if(rpt.getConnectProbe()!=null)
                {
                    if(rpt.getConnectProbe().getDeviceID().equals(probe_id))
                    {
                        if(!rpt.getConnectProbe().isConnected()&&rpt.getConnectProbe().getCookingInfo().getCook())
                        {
                            rpt.setAskRepeaterToScanProbeAgain();
                            rRepeater.setAskRepeaterToScanProbeAgain();
                            notifyObserverrepeaterInfo(rRepeater.getDeviceID(), 18,mProbeDApp);
                            break;
                        }
                    }
                }
            }
        }
    }
}
