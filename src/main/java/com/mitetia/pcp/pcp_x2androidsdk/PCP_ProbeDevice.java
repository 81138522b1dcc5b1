/*
 * Holds the live state of one temperature probe found over BLE, possibly through a repeater:
 * identity, connection, two channel readings, battery, RSSI, device info, the cooking session and
 * presets. Raw readings are stored with setCH1, setCH2 and setBatteryLevel. The fFilter methods
 * then compare the newest stored value with a three-sample sliding window to decide whether it
 * should be reported, so each filter has to run after its setter. fClearFilterInfo resets all
 * three windows.
 */
package com.mitetia.pcp.pcp_x2androidsdk;

import android.bluetooth.BluetoothDevice;

import com.mitetia.pcp.pcp_x2androidsdk.dataStore.ProbeStore;

import java.util.concurrent.CopyOnWriteArrayList;

public class PCP_ProbeDevice {
    private static final String TAG = "SDKPCP_X2SDKP";
    private BluetoothDevice mmBLEDevice;    // Probe's device
    private String mmDeviceName;            // Probe's name
    private String mmDeviceID;              // Probe's MAC Address
    private boolean mmConnected;
    /**
     * Channel 1 raw value in tenths; -1 until the first reading.
     */
    private int mmIntCH1;
    private float mmFloatCH1;
    private int mmIntCh1_degree;
    private int mmIntCH2;
    private float mmFloatCH2;
    private int mmIntBatteryLevel;
    private boolean mmCh1_Over190F;
    private int mmRssi;
    private byte[] mMAC = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    private boolean mmBatteryLow;   // Battery low will be send to App by this variable.
    private boolean mmNeedOTA;

    private PCP_CookingInfo mmCookingInfo;
    private PCP_RepeaterDevice mmRootRepeater = null;

    private String mmDeviceNameFromRepeater;    // for storing the name of the probe from Repeater.
    private int mmDisconnReason = -1;           // for storing the disconnect reasons.
    /**
     * Sliding windows of the last three raw values used by the fFilter methods; mSendCh1, mSendCh2
     * and mSendBatt hold the last value each filter reported.
     */
    private CopyOnWriteArrayList<Integer> mCh1FilterArr, mCh2FilterArr, mBattFilterArr;
    private int mSendCh1, mSendCh2, mSendBatt;
    /**
     * Becomes true once a battery reading has been taken, so a later 0 is taken as a real
     * low-battery value.
     */
    private boolean mmBatteryLevelFirstValue = false;

    private String mmModelNumber;   // For storing model number of probe
    private String mmProductionDate; // For storing the production date of the probe.
    private String mmFWVersion;

    /* For Probe GUI  */
    private ProbeStore mmProbeStore;        // This is a class which used to save/manage presets of probe.

    /*  Set this probe is from where (from Repeater). */
    public void setRootRepeater(PCP_RepeaterDevice device) {
        mmRootRepeater = device;
    }

    public PCP_RepeaterDevice getRootRepeater() {
        return mmRootRepeater;
    }

    /**
     * Starts with sentinel values: -1 for channels and battery, -999 for RSSI, "noValue" for model
     * and production date and "0.00" for firmware; the MAC bytes are copied from probeMAC.
     */
    PCP_ProbeDevice(String sName, String sID, BluetoothDevice device, byte[] probeMAC, PCP_RepeaterDevice rootDevice, String deviceNameFromRepeater) {
        mmDeviceName = sName;
        mmDeviceID = sID;
        mmConnected = false;
        mmBLEDevice = device;
        mmRootRepeater = rootDevice;
        mmCookingInfo = new PCP_CookingInfo();
        setMAC(probeMAC);
        mmIntCH1 = -1;
        mmIntCH2 = -1;
        mmIntBatteryLevel = -1;
        mmRssi = -999;
        mmNeedOTA = false;
        mmDeviceNameFromRepeater = deviceNameFromRepeater;
        mmBatteryLow = false;
        mmDisconnReason = -1;
        mCh1FilterArr = new CopyOnWriteArrayList<>();
        mCh2FilterArr = new CopyOnWriteArrayList<>();
        mBattFilterArr = new CopyOnWriteArrayList<>();
        mmModelNumber = "noValue";
        mmProductionDate = "noValue";
        mmFWVersion = "0.00";

        mmProbeStore = new ProbeStore();
    }

    public BluetoothDevice getBLEDevice() {
        return mmBLEDevice;
    }

    public String getDeviceName() {
        return mmDeviceName;
    }

    public void setDeviceName(String sName) {
        this.mmDeviceName = sName;
    }

    public String getDeviceID() {
        return mmDeviceID;
    }

    public boolean isConnected() {
        return mmConnected;
    }

    public void setConnect(boolean bEnable) {
        mmConnected = bEnable;
    }

    public void setCH1(int iCH1) {
        mmIntCH1 = iCH1;
        // Channel 1 arrives in tenths, so 725 becomes 72.5.
        mmFloatCH1 = ((float) mmIntCH1) / 10;
    }


    public int getCH1() {
        return mmIntCH1;
    }

    public void setCH2(int iCH2) {
        mmIntCH2 = iCH2;
        // Channel 2 is kept unscaled, unlike channel 1.
        mmFloatCH2 = (float)mmIntCH2;
    }


    public int getCH2() {
        return mmIntCH2;
    }

    public void setCH1_degree(int iCH1) {
        mmIntCh1_degree = iCH1;
    }

    public int getCH1_degree() {
        return mmIntCh1_degree;
    }

    public void setCh1_Over190F(boolean bset){
        mmCh1_Over190F = bset;
    }


    public boolean getCh1_Over190F(){
        return mmCh1_Over190F;
    }

    public float getFloatCH1() {
        return mmFloatCH1;
    }


    public float getFloatCH2() {
        return mmFloatCH2;
    }


    public void setBatteryLevel(int iBattLevel) {
        // Maps a raw level from 0 to 9 onto buckets 0 to 4: 1-3 give 1, 4-5 give 2, 6-8 give 3 and
        // 9 gives 4; -1 resets the level, and any other value is ignored.
        switch (iBattLevel) {
            case -1:
                mmIntBatteryLevel = -1;
                mmBatteryLevelFirstValue = false;
                break;
            case 0:
                // there are 2 possible case when battery level = 0
                // case1. low battery: need to charge now.  -> battery level will contantly be 0
                // case2. just connected: cannot read battery level.
                if(mmBatteryLevelFirstValue){
                    mmIntBatteryLevel = (0);
                }
                mmBatteryLevelFirstValue = true;
                break;
            case 1:
            case 2:
            case 3:
                mmIntBatteryLevel = (1);
                mmBatteryLevelFirstValue = true;

                break;
            case 4:
            case 5:
                mmIntBatteryLevel = (2);
                mmBatteryLevelFirstValue = true;
                break;
            case 6:
            case 7:
            case 8:
                mmIntBatteryLevel = (3);
                mmBatteryLevelFirstValue = true;
                break;
            case 9:
                mmIntBatteryLevel = (4);
                mmBatteryLevelFirstValue = true;
                break;
            default:
                break;
        }
    }

    public int getBatteryLevel() {
        return mmIntBatteryLevel;
    }

    public boolean getBatteryLow() {
        return mmBatteryLow;
    }

    public void setBatteryLow(boolean bLow) {
        mmBatteryLow = bLow;
    }


    // FW Version
    public void setFWVersion(String FWVersion) {
        mmFWVersion = FWVersion;
    }

    public String getFWVersion() {
        return mmFWVersion;
    }

    public void setRssi(int rssi) {
        mmRssi = rssi;
    }

    public int getRssi() {
        return mmRssi;
    }

    public void setMAC(byte[] mac) {
        // Copies into the fixed six-byte array: a shorter array leaves the remaining bytes as they
        // were, and a longer one throws ArrayIndexOutOfBoundsException.
        System.arraycopy(mac, 0, mMAC, 0, mac.length);
    }

    public byte[] getMAC() {
        // Returns the internal array, so changes made by the caller change this probe's MAC.
        return mMAC;
    }

    public boolean getNeedOTA() {
        return mmNeedOTA;
    }

    public void setNeedOTA(boolean bNeed) {
        mmNeedOTA = bNeed;
    }

    // for disconnect reason
    public void setDisconnReason(int reason){mmDisconnReason = reason;}
    public int getDisconnReason(){return mmDisconnReason;}

    // get the name of probe stored in repeater;
    public String getDeviceNameFromRepeater(){
        return mmDeviceNameFromRepeater;
    }

    // for model number of probe
    public void setModelNumber(String ModelNumber) {
        mmModelNumber = ModelNumber;
    }

    public String getModelNumber() {
        return mmModelNumber;
    }

    // for production date of probe
    public void setProductionDate(String ProductionDate) {
        mmProductionDate = ProductionDate;
    }

    public String getProductionDate() {
        return mmProductionDate;
    }


    public boolean isThis(String ID) {
        return mmDeviceID.equals(ID);
    }

    public boolean isThis(BluetoothDevice device) {
        // Compares object references, whereas isThisUseID compares the device address string with
        // the stored ID.
        if (mmBLEDevice == device)
            return true;
        else
            return false;
    }

    public boolean isThisUseID(BluetoothDevice device) {
        if (mmDeviceID.equals(device.getAddress())) {
            return true;
        } else {
            return false;
        }
    }

    // for Cooking status
    public PCP_CookingInfo getCookingInfo() {
        return mmCookingInfo;
    }


    public void setCookingInfo(PCP_CookingInfo info) {
        mmCookingInfo = info;
    }

    /**
     * fTemperatureCompensate
     */
    public void fTemperatureCompensate2(int iTemp) {
        // Applies the same tenths scaling as setCH1, but only when the value differs; the filter
        // windows are not touched.
        if (mmIntCH1 != iTemp) {
            mmIntCH1 = iTemp;
            mmFloatCH1 = ((float) mmIntCH1)/10 ;
        }
    }
    public boolean fFilterCh1() {
        boolean bChange = false;
        // The first three samples after a clear are always reported and fill the window.
        if (mCh1FilterArr.size() < 3) {
            mCh1FilterArr.add(mmIntCH1);
            bChange = true;
            mSendCh1 = mmIntCH1;
        } else {
            // After that, a reading is reported only when the three previous samples rise strictly
            // and it is above the last reported value, or fall strictly and it is below. Example:
            // samples 700, 705 and 710 are all reported; 715 is then reported, while a following
            // 712 is not, because 712 is below the last reported 715.
            if (mCh1FilterArr.get(0) < mCh1FilterArr.get(1) && mCh1FilterArr.get(1) < mCh1FilterArr.get(2) && mmIntCH1 > mSendCh1) {
                bChange = true;
            } else if (mCh1FilterArr.get(0) > mCh1FilterArr.get(1) && mCh1FilterArr.get(1) > mCh1FilterArr.get(2) && mmIntCH1 < mSendCh1) {
                bChange = true;
            } else {
                bChange = false;
            }

            // The window slides on every call, reported or not, so it always holds the latest
            // three samples.
            mCh1FilterArr.remove(0);
            mCh1FilterArr.add(mmIntCH1);
            if (bChange) {
                mSendCh1 = mmIntCH1;
            }
        }
        return bChange;
    }

    /**
     * Same rule as fFilterCh1, applied to the stored channel 2 value.
     */
    public boolean fFilterCh2(String ch2Info) {
        boolean bChange = false;
        if (mCh2FilterArr.size() < 3) {
            mCh2FilterArr.add(mmIntCH2);
            bChange = true;
            mSendCh2 = mmIntCH2;
        } else {
            if (mCh2FilterArr.get(0) < mCh2FilterArr.get(1) && mCh2FilterArr.get(1) < mCh2FilterArr.get(2) && mmIntCH2 > mSendCh2) {
                bChange = true;
            } else if (mCh2FilterArr.get(0) > mCh2FilterArr.get(1) && mCh2FilterArr.get(1) > mCh2FilterArr.get(2) && mmIntCH2 < mSendCh2) {
                bChange = true;
            } else {
                bChange = false;
            }

            mCh2FilterArr.remove(0);
            mCh2FilterArr.add(mmIntCH2);
            if (bChange) {
                mSendCh2 = mmIntCH2;
            }
        }
        return bChange;
    }

    public boolean fFilterBatt() {
        boolean bChange = false;
        if (mBattFilterArr.size() < 3) {
            mBattFilterArr.add(mmIntBatteryLevel);
            bChange = true;
            mSendBatt = mmIntBatteryLevel;
        } else {
            // Once the window is full, only a drop below the last reported level is reported; a
            // rise stays unreported until fClearFilterInfo restarts the warm-up. Example: with 3
            // last reported, a reading of 2 is reported and a following 3 is not.
            if (mmIntBatteryLevel < mSendBatt) {
                bChange = true;
            } else {
                bChange = false;
            }

            mBattFilterArr.remove(0);
            mBattFilterArr.add(mmIntBatteryLevel);
            if (bChange) {
                mSendBatt = mmIntBatteryLevel;
            }
        }
        return bChange;
    }

    /**
     * Resets the windows and the last reported values to 0, so the next three samples of each
     * filter are reported again.
     */
    public void fClearFilterInfo() {
        mCh1FilterArr.clear();
        mCh2FilterArr.clear();
        mBattFilterArr.clear();

        mSendCh1 = 0;
        mSendCh2 = 0;
        mSendBatt = 0;
    }

    public void setBatteryLevelFirstValue (boolean b){
        mmBatteryLevelFirstValue = b;
    }


    /* Presets manager.*/
    public ProbeStore getProbeStore(){
        return mmProbeStore;
    }


    //==========================
}
