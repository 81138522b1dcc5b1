/*
 * Integer status codes: 0 for success, and negative values for failures or states that block an
 * operation. They cover Bluetooth scanning, callbacks that were never registered, device-type
 * mismatches, cooking state, range and format checks, and over-the-air update outcomes. Several
 * names also appear in the stateErrorCode enum, but these are plain ints and do not convert to or
 * from that enum.
 */
package com.mitetia.pcp.pcp_x2androidsdk;

public class errorCodeInfo {
    /**
     * -999 lies far outside the other codes, which span -1 to -41 and -133 to -135.
     */
    public static final int stateErrRemainTimeOutOfRange                   = -999;
    /**
     * The three over-the-air update codes form their own block from -133 to -135, apart from the
     * main range.
     */
    public static final int stateErrOTATimeout                             = -135;
    public static final int stateErrOTAFinishedButSomeDeviceCannotUpdate   = -134;
    public static final int stateErrOTADeviceNotReachable                  = -133;
    /**
     * From -1 to -41 every value is taken except -40. A new code inside that span can only use -40
     * without clashing, and the compiler will not flag a duplicate value.
     */
    public static final int stateErrInOtaProcess                           = -41;
    public static final int stateErrNeedForgetMobileBluetoothData          = -39;
    public static final int stateErrIsCalculate                            = -38;
    /**
     * Declaration order does not follow value order here (-36 comes before -37), so find free
     * numbers by value, not by position.
     */
    public static final int stateErrInvalidTargetTemp                      = -36;
    public static final int stateErrNotEnoughDataReceived                  = -37;
    public static final int stateErrNotDefineProbeInfoCallbackFunction     = -35;
    public static final int stateErrNotDefineRepeaterInfoCallbackFunction  = -34;
    public static final int stateErrInvalidFormat                          = -33;
    public static final int stateErrOverRange                              = -32;
    public static final int stateErrLessThanRange                          = -31;
    public static final int stateErrRepeaterConnecting                     = -30;
    public static final int stateErrNotCooking                             = -29;
    public static final int stateStillConnectProbe                         = -28;
    public static final int stateErrFileName                               = -27;
    public static final int stateErrCookAlreadyFinish                      = -26;
    public static final int stateErrCookAlreadyStart                       = -25;
    public static final int stateErrOperationFailedBecauseInCooking        = -24;
    public static final int stateErrOTAFailNoDeviceNeedUpdate              = -23;
    public static final int stateErrOTAFailPowerTooLow                     = -22;
    public static final int stateErrUnknown                                = -21;
    public static final int stateErrExceededMaxConnections                 = -20;
    public static final int stateErrNotDefineStatusCallbackFunction        = -19;
    public static final int stateErrNoProbe                                = -18;
    public static final int stateRepeaterNotBeConnected                    = -17;
    public static final int stateErrDeviceIdNotRepeater                    = -15;
    public static final int stateErrTargetTempNotAssigned                  = -14;
    public static final int stateErrFileNotExisted                         = -13;
    public static final int stateErrNotDefineProgressCallBackFunction      = -12;
    public static final int stateErrNotDefineProbeDevicePropertiesCallbackFunction        = -11;
    public static final int stateErrNotDefineRepeaterDevicePropertiesCallbackFunction     = -10;
    public static final int stateErrNotDefineProbeStatusCallbackFunction                  = -9;
    public static final int stateErrNotDefineRepeaterStatusCallbackFunction               = -8;
    public static final int stateErrNoDevice                                              = -7;
    public static final int stateErrNotDefineAndroidCallBackFunctions                     = -6;
    public static final int stateAppBlueToothAlreadyStopScan                              = -5;
    public static final int stateAppBlueToothAlreadyScan                                  = -4;
    public static final int stateErrNotDefineCallbackConnectedProbeFunction               = -3;
    public static final int stateErrNotDefineCallbackScannedRepeaterFunction              = -2;
    public static final int stateAppBlueToothOff                                          = -1;
    /**
     * This is the only non-negative code, so a check such as result < 0 separates every failure
     * from success.
     */
    public static final int stateSuccess                                                  = 0;
    /**
     * This constant is declared last but fills the gap between -15 and -17.
     */
    public static final int stateErrDeviceIdNotProbe                                      = -16;
}
