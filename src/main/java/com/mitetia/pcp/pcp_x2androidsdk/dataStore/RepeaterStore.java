/*
 * Holds the last known state of one repeater: device ID, repeater ID, target probe MAC, name,
 * firmware version, model number, production date, battery and RSSI. Every field is written
 * together by setAll, and there is no per-field setter. Strings start empty and integers start at
 * -1.
 */
package com.mitetia.pcp.pcp_x2androidsdk.dataStore;

public class RepeaterStore {
    private String mmDeviceID = "";
    private String mmRepeaterID = "";
    private String mmRepeaterTargetProbeMac = "";
    private String mmDeviceName_ID4 = "";
    private String mmFWVersion = "";
    private String mmModelNumber = "";
    private String mmProductionDate = "";
    private int mmBattery = -1;
    private int mmRSSI = -1;

    /**
     * Argument order matters. macVal becomes the device ID, and DeviceName is what getDeviceName
     * returns. Swapping two String arguments still compiles, so a wrong order goes unnoticed.
     */
    public void setAll(String macVal , String ID, String targetProbeMacVal, String DeviceName ,String FWVersion, String ModelNumber, String ProductionDate, int Battery, int rssi ){
        mmDeviceID = macVal;
        mmRepeaterID = ID;
        mmRepeaterTargetProbeMac = targetProbeMacVal;
        mmDeviceName_ID4 = DeviceName;
        mmFWVersion = FWVersion;
        mmModelNumber = ModelNumber;
        mmProductionDate = ProductionDate;
        mmBattery = Battery;
        mmRSSI = rssi;
    }
    public String getDeviceID() {
        return mmDeviceID;
    }

    public String getRepeaterId() {return mmRepeaterID;}

    public String getRepeaterTargetProbeMacVal() {return  mmRepeaterTargetProbeMac;}

    public String getDeviceName() {
        return mmDeviceName_ID4;
    }

    public String getFWVersion() {
        return mmFWVersion;
    }

    public String getModelNumber() {
        return mmModelNumber;
    }

    public String getProductionDate() {
        return mmProductionDate;
    }

    public int getBattery(){
        return mmBattery;
    }

    public int getRSSI(){
        return mmRSSI;
    }
}
