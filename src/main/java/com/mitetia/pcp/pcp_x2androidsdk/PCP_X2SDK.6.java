package com.mitetia.pcp.pcp_x2androidsdk;

import io.reactivex.subjects.BehaviorSubject;
import java.util.concurrent.CopyOnWriteArrayList;

import pcp.com.pcpprobecoreprog.PCP_CookProcess;
import pcp.com.pcpprobecoreprog.ProbeCookAlertCallback;

/**
 * Public commands return an int code, 0 for success and negative for failure. Getters return 0
 * only when the request was dispatched; the value itself arrives through the registered callbacks.
 */
public class PCP_X2SDK implements Subject, ProbeCookAlertCallback{

	private PCP_CookProcess mPCP_CookProcess;

    /**
     * A BehaviorSubject replays the latest emission to new subscribers. Every emission here passes
     * the same list instance.
     */
    private BehaviorSubject<CopyOnWriteArrayList<PCP_RepeaterDevice>> repeatersMonitor = BehaviorSubject.create();
    /**
     * CopyOnWriteArrayList iterators work on a snapshot, so the loops below do not throw if the
     * list changes while they run.
     */
    CopyOnWriteArrayList<PCP_RepeaterDevice> connectedRepeaters;
    private CopyOnWriteArrayList<PCP_X2SDKCallbackFunction> mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList;

    private int mBluetoothOnOffState;
    /**
     * 0xffffffff is -1 as an int, so no firmware target is chosen until fCheckFileType accepts a
     * file name.
     */
    private int mUpdateFW_Device = 0xffffffff; ////repeater(0)，probe(1)
    /**
     * -1 is the value restored whenever a repeater is reset.
     */
    private int mConnectingCount = -1;

    //------------賣方廣播封包-----------
    CopyOnWriteArrayList<PCP_AdvertiseInfo> mAdvertiseInfo;
    


    public int startCook(String TargetProbeID) {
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

        // The cookAction result is mapped as 1 to 0, -2 to -14, -3 to -25, and anything else to
        // -16.
        int cmd_code = cookAction(TargetProbeID, true);

        if (cmd_code ==1)
        {
            err_code = 0;


            // The local cook process starts only for the first repeater whose attached probe
            // matches. If none matches, 0 is still returned and no cook process starts.
            for(PCP_RepeaterDevice tmpDev:connectedRepeaters) {
                if(tmpDev.getConnectProbe()==null) {
                    continue;
                }
                if(tmpDev.getConnectProbe().getDeviceID().equals(TargetProbeID)) {
                    // Channel readings and the target temperature are taken from the probe as it
                    // is at this moment.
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

        // Mapped as 1 to 0, -4 to -26, -5 to -17, and anything else to -16.
        int cmd_code = cookAction(TargetProbeID, false);

        if (cmd_code == 1)
        {
            err_code = 0;

                // The local cook process is stopped by probe ID alone, without looking up a
                // repeater.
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

    /**
     * Returns -1 with Bluetooth off, and -15 with no repeaters or no matching ID (a null ID never
     * matches). Returns -17 if the repeater is not in state 2, -28 if its probe is idle or still
     * connected, and 0 once a rescan is requested. A repeater with no probe is also asked to scan.
     */
    public int queryReconnectProbe(String deviceID)
    {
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

                // Only the first repeater with this ID is considered.
                break;
            }
        }

        return result;
    }

    private boolean fGetAdvertisePacketInfo(String connectedMacId,byte[] scanRecord)
    {
        int[] BondingInfo = {0,0};
        // Records shorter than 10 bytes are rejected before indices 5 through 9 are read.
        if(scanRecord.length <10) {
            return false;
        }

        // Bytes 5 and 6 form a big-endian 16-bit value. Masking with 0xffff drops the sign
        // extension of byte 5. For example, bytes 0xC7 and 0x02 give 0xC700 + 0x02 = 0xC702, which
        // is the only value accepted below.
        int temCID = ((scanRecord[5] << 8) &0xffff) + (scanRecord[6]);
        int modelNumber = ((scanRecord[7] << 8) &0xffff) + (scanRecord[8]);
        byte Dev_classify = scanRecord[9];


        int companyID = 0xc702;
        int deviceClassify = 2;

        if (temCID != companyID)//廠商鑑別
            return false;

        if (Dev_classify != deviceClassify)//裝置分類
            return false;

        // Both bonding bytes are masked to 0..255 before being stored.
        BondingInfo[0] = (int)scanRecord[12]&0xff;
        BondingInfo[1] = (int)scanRecord[13]&0xff;

        // One entry is kept per MAC. A known MAC only gets its bonding bytes updated, so the CID,
        // model number and class from its first accepted record are kept. An unknown MAC gets a
        // new entry.
        boolean findIt = false;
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
     * Returns the first entry with this MAC, or null if there is none or the list is unset.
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
     * Resets every repeater in state 1 or 2 to state 0 without calling connect(false) or clearing
     * filter info. The monitor is notified once per reset repeater.
     */
    private void fBluetoothOffDisconnectRepeater()
    {
        for(PCP_RepeaterDevice repe : connectedRepeaters){
            if((repe.getIsConnected() == 1)
                    ||(repe.getIsConnected() == 2)){

                // Pending outgoing data is dropped before the GATT handle is cleared.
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

                // Unlike fRepeaterDisconnect, a probe that is cooking stays attached and is only
                // marked disconnected, so queryReconnectProbe can later ask for it again. An idle
                // probe is dropped.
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

        // Passed to observers as the status code, the same value as the handled alert type.
        int probeAlert = 7;

        // Only alert type 7 is handled and other types are ignored. The method returns false in
        // every case.
        switch(AlertType) {
            case 7:
                for (PCP_RepeaterDevice tmpDev : connectedRepeaters) {
                    if (tmpDev.getConnectProbe() == null) {
                        continue;
                    }

                    if (tmpDev.getConnectProbe().getDeviceID().equals(probeID)) {

                        // Alerts for a probe that is not connected are dropped without notifying
                        // anyone.
                        if(tmpDev.getConnectProbe().isConnected()) {
                            // Observers are notified before the cook info changes. The monitor
                            // emission after it carries the updated values.
                            notifyObserverprobeStatus(probeID, probeAlert, ActionType);
                            // Action 11 during an active cook marks the target as reached and sets
                            // the remaining value to 0.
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
        return false;
    }




    //############# cook Alert Callback "END" #################

//    ########get SDK version

    public String sdkVersion(int versionType)
    {
        String versionCode = Integer.toString(10);
        // versionType 2 gives "v1.4.6 , code:10". Any other value gives "v1.4.6".
        return versionType ==2? "v1.4.6 , code:" + versionCode :"v" + "1.4.6";
    }

    /**
     * Full reset of one repeater. It also drops the link and filter info, which the Bluetooth-off
     * path does not. mConnectingCount goes back to -1 after observers are notified.
     */
    private void fRepeaterDisconnect(PCP_RepeaterDevice repeater)
    {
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
     * Accepts only names that start with "pcp_repeater_ota_firmware_v" (target 0) or
     * "pcp_probe_ota_firmware_v" (target 1) and end with ".zip". The match is case sensitive. A
     * rejected name leaves mUpdateFW_Device unchanged.
     */
    private boolean fCheckFileType(String fileName)
    {
        boolean isAvailble = false;
        int dockerMode = fileName.indexOf("pcp_repeater_ota_firmware_v");
        // indexOf == 0 means the name starts with the prefix, so it is longer than four characters
        // and substring(length - 4) cannot go negative. A null name throws.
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
        // Get commands check fCheck_err_code first, then callback registration (-34 for repeater
        // getters, -35 for probe getters). Set commands check registration first (-8), then
        // Bluetooth state (-1).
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

        // No repeaters or a null ID returns -15 here, while the setters and probe getters use -16
        // for the same case.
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
                    // The value comes from the repeater store when getisReceiveData is true, and
                    // otherwise from the cached field. It is delivered as repeater info type 9.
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
                // Only the first matching repeater is used. The -7 below means no repeater has
                // this ID.
                return err_code;
            }
        }

        err_code = -7;
        return err_code;
    }

    //#set repeater modelNumber
    public int setRepeaterModelNumber(String deviceMac,String modelNumber){
        int err_code;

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

            // Probe getters match by the attached probe's ID and do not check the repeater's
            // connection state. The value goes out as probe info type 11.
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

        // Unlike the repeater setters, the probe setters do not require the repeater to be in
        // state 2.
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
                    // Delivered as repeater info type 10, with the same store-or-cached choice as
                    // the model number.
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
                // Delivered as probe info type 12, with the same store-or-cached choice as the
                // probe model number.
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


}
