/*
 * Defines the callback interface through which the SDK hands scan results, connections, integer
 * status values and text info for repeaters and probes to the app, along with the integer codes
 * those calls carry.
 */
package com.mitetia.pcp.pcp_x2androidsdk;

public interface PCP_X2SDKCallbackFunction {


        /**
         * Fields of an interface are implicitly public static final. Values repeat across groups:
         * PCP_RETURNVALUE_SCANNED_FAIL and PCP_TYPE_COOKING_STATUS are both 7, so a bare int
         * cannot tell such codes apart.
         */
        int PCP_RETURNVALUE_FINISHEDSCAN = 0;
        int PCP_RETURNVALUE_CONNECT = 1;
        int PCP_RETURNVALUE_DISCONNECT = 2;
        int PCP_RETURNVALUE_BLUETOOTH_OFF = 3;
        int PCP_RETURNVALUE_LOST = 4;
        int PCP_RETURNVALUE_PROBE_VER = 5;
        int PCP_RETURNVALUE_LOSE_COOKING_PROBE = 6;
        int PCP_RETURNVALUE_SCANNED_FAIL = 7;
        int PCP_RETURNVALUE_BLUETOOTH_ON = 8;
        int PCP_TYPE_COOKING_STATUS = 7;
        int PCP_TYPE_PROBE = 1;
        int PCP_TYPE_REPEATER_CONNECT_STATUS = 0;
        int PCP_TYPE_REPEATER_MODEL_NUMBER = 9;
        int PCP_TYPE_REPEATER_PRODUCTION_DATE = 10;
        int PCP_TYPE_REPEATER_REMEMBER_ANOTHER_PHONE = 20;
        int PCP_TYPE_PROBE_MODEL_NUMBER = 11;
        int PCP_TYPE_PROBE_PRODUCTION_DATE = 12;
        int PCP_TYPE_PROBE_CONNECT_STATUS = 2;
        int PCP_BLUETOOTH_STATUS_ON = 20;
        int PCP_TYPE_CH1_TEMPERATURE = 3;
        int PCP_TYPE_REPEATER_DATA_READY = 21;
        int PCP_TYPE_PROBE_DATA_READY = 22;
        int PCP_TYPE_CH2_TEMPERATURE = 4;
        int PCP_TYPE_BATTERYLEVEL = 5;
        int PCP_TYPE_RSSI_VALUE = 6;
        int PCP_TYPE_MOBILE_RSSI_VALUE = 8;
        int PCP_TYPE_BATTERY_LOW = 13;
        int PCP_TYPE_REPEATER_GET_MAC = 15;
        int PCP_TYPE_NEED_TO_FORGET_BLUETOOTH_SETTING = 19;
        int PCP_TYPE_REPEATER_TARGET_PROBE_MAC = 16;
        int PCP_TYPE_PROBE_CHARGE_STATUS = 14;

        int PCP_TYPE_REPEATER_SCAN_DISAPPEARED = 17;
        int PCP_TYPE_REPEATER_COOKING_PROBE_SWAP = 18;

        int PCP_RETURNVALUE_COOKING_PREALERT = 10;
        int PCP_RETURNVALUE_COOKING_COMPLETE = 11;
        int PCP_RETURNVALUE_OVER_TARGET_5F_DEGREES = 12;

        int PCP_RETURNVALUE_COOKING_OVER_190F = 13;
        int PCP_RETURNVALUE_COOKING_UNDERCOOK = 14;
        int PCP_RETURNVALUE_COOKING_OVERCOOK = 15;

        /**
         * This numbering also overlaps other groups: 20 equals
         * PCP_TYPE_REPEATER_REMEMBER_ANOTHER_PHONE and PCP_BLUETOOTH_STATUS_ON, and 21 and 22
         * equal the repeater and probe data-ready codes.
         */
        int PCP_RETURNVALUE_LESS_MINIMUM_CH1 = 20;
        int PCP_RETURNVALUE_EXCEED_MAXIMUM_CH1 = 21;
        int PCP_RETURNVALUE_LESS_MINIMUM_CH2 = 22;
        int PCP_RETURNVALUE_EXCEED_MAXIMUM_CH2 = 23;
        int PCP_RETURNVALUE_DISCONNECT_NOT_COOKING = 24;
        int PCP_RETURNVALUE_DISCONNECT_CONNECT_TIMEOUT = 25;
        int PCP_RETURNVALUE_DISCONNECT_CHARGING = 26;

        int PCP_RETURNVALUE_PROBE_NOT_CHARING = 27;
        int PCP_RETURNVALUE_PROBE_CHARGING = 28;
        int PCP_RETURNVALUE_PROBE_FULL_CHARGED = 29;
        int PCP_RETURNVALUE_PROBE_LOW_POWER_NOT_BE_CHARGED = 30;


        boolean callbackScannedRepeaterFunction(String deviceName, String deviceID, int ID);

        boolean callbackConnectedProbeFunction(String mconnectProbeName, String mconnectProbeID, String mMAC, int mProbeCount);

        /**
         * The status and info callbacks for probes and repeaters share the same
         * ID-plus-code-plus-value shape; the only difference is whether the value is an int or a
         * String.
         */
        boolean probeStatusCallbackFunction(String sID, int ID, int Data);

        boolean probeInfoCallbackFunction(String sID, int ID, String Data);

        boolean repeaterStatusCallbackFunction(String sID, int ID, int Data);

        boolean repeaterInfoCallbackFunction(String sID, int ID, String Data);

        boolean repeaterDevicePropertiesCallback(String kIndex, int Data);

        boolean probeDevicePropertiesCallback(String kIndex, int ID, int Overcook, int Data);

        boolean progressCallBackFunction(String id, int data);

}
