package com.mitetia.pcp.pcp_x2androidsdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.util.Pair;
import io.reactivex.subjects.BehaviorSubject;
import java.util.concurrent.CopyOnWriteArrayList;

import pcp.com.pcpprobecoreprog.PCP_CookProcess;
import pcp.com.pcpprobecoreprog.ProbeCookAlertCallback;

public class PCP_X2SDK implements Subject,ProbeCookAlertCallback {
    private static PCP_X2SDK mPCP_X2SDKInstance;
    CopyOnWriteArrayList<PCP_ProbeDevice> bluetoothScannedX1Probes;
    CopyOnWriteArrayList<PCP_RepeaterDevice> connectedRepeaters;
    CopyOnWriteArrayList<PCP_AdvertiseInfo> mAdvertiseInfo;
    private BluetoothLeService mBluetoothLeService;
    private int mBluetoothOnOffState;
    PCP_OTA mPCPOTA;
    private PCP_CookProcess mPCP_CookProcess;
    private CopyOnWriteArrayList<PCP_X2SDKCallbackFunction> mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList;
    private BehaviorSubject<CopyOnWriteArrayList<PCP_RepeaterDevice>> repeatersMonitor = BehaviorSubject.create();
    final CopyOnWriteArrayList<byte[]> threadDataList = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<String> threadDeviceIDList = new CopyOnWriteArrayList<>();
    private int mCount = 0;
    private int mCheckMatureCount = 0;
    private boolean isProbeCooking = false;
    private boolean isRepeaterScan = false;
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
    private int mUpdateFW_Device = -1;
    private String mUpdateProbeMAC = "";
    private boolean mIsProbeOTAAlreadyScan = false;
    private boolean mOTAProbeCommandGo = false;
    private int mProbeOTAStartCount = -1;
    private int mProbeOTATryCount = -1;
    private String mUpdateProbeName = "";
    private String mOTAUpdateDeviceID = "";
    private byte mProbeEnterOTAScan = -1;
    private boolean mIsSomeOTAFail = false;
    private byte mIsOTASomeProbeFail = -1;
    private boolean mAfterOTAcmdInBeforeRealOTAInitial = false;
    private int mUpdateProbeConnectAmount = 0;
    private int mBluetoothTurnOffAction = -1;
    private int mMultiRepeaterConnectTimer = -1;
    private int mSendToRepeaterTime = 0;
    private boolean misRepeaterConnecting = false;
    private int mCheckRepeaterBatt = 1;
    private byte mDelayRequestProbeDeviceName = -1;
    private int mCheckScanTimeOut = 0;
    private int mBLESDK19Connect = -1;
    Thread mreceiveWorkingThread = null;
    int iappCloseCount = -1;
    int mRepeaterConnectTime = -1;
    private boolean mOTAProcessStart = false;
    /**
     * Handler() binds to the Looper of the constructing thread, so this object must be built on a
     * thread that has one.
     */
    private Handler handler = new Handler();
    private Context mainContext;

    /**
     * Checks run in a fixed order: -6 no callback list, -8 empty list, -1 Bluetooth off, -7 no
     * repeaters or null ID, -17 repeater found but not in state 2, -15 ID not found. Returns 0
     * once the query is sent to the first matching repeater.
     */
    public int queryChargeStatus(String deviceID) {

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

    /**
     * Always returns 0. Once the callback list is cleared, queryChargeStatus returns -8 until a
     * callback is added again. Only repeaters in state 2 are sent connect(false).
     */
    public int appFinish() {
        int flag = 0x00000000;

        stopScanRepeater();
        mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.clear();

        mPCP_CookProcess.setAPPClose();
        iappCloseCount = 0;

        for(PCP_RepeaterDevice repeater:connectedRepeaters) {
            if(repeater.getIsConnected() == 2 ){
                repeater.connect(false );
            }
        }
        return flag;
    }
    /**
     * mCheckScanTimeOut is set to 1 here, while its field initializer is 0.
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
     * Reconnects only the first repeater matching the MAC, and only when it is in state 0 and its
     * probe record still says cooking.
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
     * first is true when the repeater is in state 2. second is true when its probe exists and is
     * connected. If no repeater matches, returns (false, false).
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
     * Precondition: _repeaterLock has a probe. Looks for the first repeater that still holds the
     * same probe ID while that probe is disconnected and cooking, and moves its cooking info to
     * _repeaterLock. Returns the ID of the repeater that gave it up, or "" if there was no match
     * or the swap was refused.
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
     * Reverse case: finds a repeater where the same probe is connected but not cooking, and moves
     * _repeaterLock's cooking info to it. Returns that receiving repeater's ID, or "".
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
     * Only swaps onto a repeater in state 2 whose probe is connected. The cooking info is copied
     * before the old probe is detached, because after setConnectProbe(null) the old info can no
     * longer be reached.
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
            // Publishes the changed list so repeatersMonitor subscribers see the detached probe.
            repeatersMonitor.onNext(connectedRepeaters);

            result = true;
        }
        return result;
    }

    /**
     * The instance is published last, after all lists, OTA and cook objects exist. Both runnables
     * first run 1000 ms after init.
     */
    private void fPCP_X2SDK_init(){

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
     * onlywant is a bit mask: 2 asks for repeater fields, 1 for probe fields, 3 for both. Any
     * field still at its placeholder ("0.00", "noValue", -1, or RSSI 0/-999) is requested with
     * type 17 and marks that side as not full. The return value is the stored ready mask after
     * this pass.
     */
    public int FindDeviceInformation(PCP_RepeaterDevice _repeaterDevice,PCP_ProbeDevice _probeDevice,int onlywant){
        boolean repeaterReadFull = true;
        boolean probeReadFull = true;
        //-----------------------------------------------
        if((onlywant & 2) != 0){
            // A repeater-only query never marks the probe full, so bit 0x01 cannot be set by this
            // call.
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
            // A probe-only query never marks the repeater full, so bit 0x02 cannot be set by this
            // call.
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

            // A missing probe RSSI is requested but does not hold back the probe full flag.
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

        // Bits 0x04 and 0x08 make each status report fire once. Example: a mask of 0x01 reports
        // the probe (22) and becomes 0x05, and later calls skip it.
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
     * getDefaultAdapter() returns null on hardware without Bluetooth, which counts as unavailable.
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
     * Like the first checks of queryChargeStatus, but an empty callback list still passes here.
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
     * readtype 0 checks the repeater: 0x0a means full (0x02) or already reported (0x08). Any other
     * readtype checks the probe with 0x05, meaning bit 0x01 or 0x04.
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
     * Puts the probe OTA tracking back to idle values, including mProbeOTAStartCount at -1 and an
     * empty mUpdateProbeMAC.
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
     * Only acts when the failing probe is the one being updated and the OTA transfer has not
     * started yet. mOTAProbeCommandGo turns true once the probe connects in fCheckProbeOTA, so
     * later failures are left to the OTA flow.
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
     * mRepeaterConnectTime is reset only when the service exists and accepts the connect request.
     */
    private void fconnectProbe(final BluetoothDevice bDevice){
        LogPCP.v(1, "SDKPCP_X2SDK", "Probe SDK want to connect : "+bDevice.getAddress());
        if ((mBluetoothLeService != null) && (mBluetoothLeService.connectDevice(bDevice, true) == true)) {
            mRepeaterConnectTime = 0;
        }
    }

    /**
     * Returns true only for connection events from the probe being updated (mUpdateFW_Device == 1
     * and the address equals mUpdateProbeMAC). All other devices return false and are not touched
     * here.
     */
    private boolean fCheckProbeOTA(BluetoothGatt gatt,int status, int newState){
        boolean is_probe = false;

        LogPCP.v(1, "SDKPCP_X2SDK", "Probe SDK status : "+gatt.getDevice().getAddress()+" , "+mUpdateFW_Device+" , "+mUpdateProbeMAC+" , "+newState);
        if( (mUpdateFW_Device == 1)&&(gatt.getDevice().getAddress().equals(mUpdateProbeMAC)) ){
            is_probe = true;
            switch( newState ){

                case BluetoothProfile.STATE_CONNECTED :
                    LogPCP.v(1, "SDKPCP_X2SDK", "Probe SDK connect : "+gatt.getDevice().getAddress()+" , "+status+" , "+newState);
                    // Connecting starts the transfer with the stored MAC, name and file path, and
                    // resets the disconnect counter for the next attempt.
                    mOTAStatus = 0;
                    LogPCP.v(1, "SDKPCP_X2SDK", "Find OTA probe device 002:"+mProbeOTAStartCount);
                    mPCPOTA.initial(mUpdateProbeMAC,mUpdateProbeName,mOTAUpdateFilePath,mainContext);
                    mOTAProbeCommandGo = true;
                    mAfterOTAcmdInBeforeRealOTAInitial = false;
                    mUpdateProbeConnectAmount = 0;
                    break;
                case BluetoothProfile.STATE_DISCONNECTED :
                    LogPCP.v(1, "SDKPCP_X2SDK", "Probe SDK disconnect: "+gatt.getDevice().getAddress()+" , "+status+" , "+newState);
                    // Each drop counts toward a limit of 5. Drops 1 to 4 clear
                    // mIsProbeOTAAlreadyScan so the probe can be scanned for again. From the 5th
                    // drop on the flag is left as it is and only a log line is written.
                    mUpdateProbeConnectAmount ++;
                    if(mUpdateProbeConnectAmount < 5) {
                        mIsProbeOTAAlreadyScan = false;
                    }else{
                        LogPCP.v(1, "SDKPCP_X2SDK", "Probe SDK disconnect: "+gatt.getDevice().getAddress()+" and over 5 tiems");
                    }
                    // Closing releases the GATT client on every disconnect, whether or not another
                    // scan will follow.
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
     * At or above 54 the result is value - 54, for example 60 gives 6.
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

}
