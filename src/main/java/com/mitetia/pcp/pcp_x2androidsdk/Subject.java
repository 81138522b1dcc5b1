/*
 * Declares the publishing side of an observer setup. Objects of type PCP_X2SDKCallbackFunction are
 * registered and unregistered through the two int-returning methods. The notify methods each carry
 * one kind of event, keyed by a device ID string: a repeater scan result, probe or repeater
 * status, info and properties, a connected probe, or progress.
 */
package com.mitetia.pcp.pcp_x2androidsdk;

public interface Subject {
    public int registerPCPSDKCallbackFunction(PCP_X2SDKCallbackFunction objCallBack);
    public int unregisterPCPSDKCallbackFunction(PCP_X2SDKCallbackFunction objCallBack);
    public void notifyObserverScannedRepeaterFunction(String strCallBackData,
                                                             String strCallBackName,
                                                             int strCallBackRssi);
    /**
     * The status and info variants share the same infoType selector but differ in their value
     * type: status passes an int and info passes a String. The probe and repeater methods follow
     * the same pattern.
     */
    public void notifyObserverprobeStatus(String strDeviceID , int infoType, int value);
    public void notifyObserverprobeInfo(String deviceID, int infoType, String value);
    public void notifyObserverprobeDeviceProperties(String deviceID, int battery, int ch1, int ch2);
    public void notifyObserverConnectedProbeFunction(String ProbeID, String ProbeModelNumber, String ProbeProductionDate, int Battery);
    public void notifyObserverrepeaterStatus(String strDeviceID , int infoType, int value);
    public void notifyObserverrepeaterInfo(String deviceID, int infoType, String value);
    public void notifyObserverrepeaterDeviceProperties(String deviceID, int battery);
    public void notifyObserverprogress(String DeviceID, int percent);
}
