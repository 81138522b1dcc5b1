/*
 * Holds the last known state of one probe: string identity fields plus integer readings for two
 * channels, battery level and RSSI. setAll replaces every field at once. setIntInfo updates one
 * reading chosen by a ProbeStoreConfig index and returns the same object. Strings start empty and
 * integers start at -1.
 */
package com.mitetia.pcp.pcp_x2androidsdk.dataStore;

import com.mitetia.pcp.pcp_x2androidsdk.config.ProbeStoreConfig;

public class ProbeStore {
    private String mmDeviceID = "";
    private String mmDeviceName = "";
    private String mmFWVersion = "";
    private String mmModelNumber = "";
    private String mmProductionDate = "";

    /**
     * -1 stands for "no reading stored yet". Both setters can also store -1, so that meaning only
     * holds if callers never pass it.
     */
    private int mmIntCH1 = -1;
    private int mmIntCH2 = -1;
    private int mmIntBatteryLevel = -1;
    private int mmRSSI = -1;

    /**
     * Overwrites all nine fields with no checks. A null argument is stored as given, so the
     * matching getter then returns null instead of the empty default.
     */
    public void setAll(String deviceID, String deviceName, String fwVersion,String modelNumber, String productionDate, int ch1, int ch2, int batteryLevel, int rssi){
        mmDeviceID = deviceID;
        mmDeviceName = deviceName;
        mmFWVersion = fwVersion;
        mmModelNumber = modelNumber;
        mmProductionDate = productionDate;
        mmIntCH1 = ch1;
        mmIntCH2 = ch2;
        mmIntBatteryLevel = batteryLevel;
        mmRSSI = rssi;
    }

    // Unknown indexes (including COOKING_STATUS) are ignored.
    public ProbeStore setIntInfo(int strInfoIndex , int intValue){
        switch (strInfoIndex){
            case ProbeStoreConfig.PROBE_STORE_CH1:
                mmIntCH1 = intValue;
            break;
            case ProbeStoreConfig.PROBE_STORE_CH2:
                mmIntCH2 = intValue;
            break;
            case ProbeStoreConfig.PROBE_STORE_BATTERY:
                mmIntBatteryLevel = intValue;
            break;
            case ProbeStoreConfig.PROBE_RSSI:
                mmRSSI = intValue;
            break;
        }
        // Returning this allows chaining. For example, setIntInfo(PROBE_STORE_CH1,
        // 250).setIntInfo(PROBE_STORE_BATTERY, 80) leaves CH1 at 250 and battery at 80, with the
        // other fields unchanged.
        return this;
    }

    public String getDeviceID() {
        return mmDeviceID;
    }

    public String getDeviceName() {
        return mmDeviceName;
    }

    public String getFWVersion() {
        return mmFWVersion;
    }

    public String getModelNumber() {
        return mmModelNumber;
    }
    public String getProductionDate() {
        return  mmProductionDate;
    }

    public int getCH1() {
        return mmIntCH1;
    }

    public int getCH2() {
        return mmIntCH2;
    }

    public int getBatteryLevel(){
        return mmIntBatteryLevel;
    }

    public int getRssi(){
        return mmRSSI;
    }
}
