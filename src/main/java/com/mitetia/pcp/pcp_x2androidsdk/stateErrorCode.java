/*
 * Lists data-return, connection, scan and Bluetooth adapter states alongside error states. The
 * constants carry no explicit numbers. Their ordinal() follows declaration order, so
 * stateReturnTemperature1Data is 0 and stateSuccess is 6, and inserting a constant shifts every
 * ordinal after it.
 */
package com.mitetia.pcp.pcp_x2androidsdk;

public enum stateErrorCode {
    stateReturnTemperature1Data,
    stateReturnTemperature2Data,
    stateReturnPowerLevel,
    stateProbeConnecting,
    stateProbeConnected,
    stateScannedFinished,
    /**
     * This shares its name with errorCodeInfo.stateSuccess, which is 0, but its ordinal is 6 and
     * the two types cannot be compared directly.
     */
    stateSuccess,
    stateErrPhoneDoesNotSupportBlueTooth,
    stateErrNotDefineCallBackFunctions,
    stateAppBlueToothOn,
    stateAppBlueToothOff,
    stateAppBlueToothUserRejected,
    getStateAppBlueToothScanFailed,
    stateAppBlueToothAlreadyScan,
    stateAppBlueToothAlreadyStopScan,
    stateAppBlueToothStateUnknown,
    stateAppBlueToothStatePowerOff,
    stateAppBlueToothStatePowerOn,
    stateAppBlueToothStateUnsupported,
    stateAppBlueToothStateResetting,
    stateAppBlueToothStateUnauthorized,
    stateConnectUnknown,
    stateRepeaterConnected,
    stateRepeaterDisconnected,
    stateProbeConnectFail,
    stateProbeLostConnected,
    stateProbeCannotCreateDueToUnknown,
    stateProbeNotFound,
    stateNotFound,
    stateErrEnd
}
