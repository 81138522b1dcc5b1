/*
 * Turns integer codes reported for cooking status, connections, error results and probe or
 * repeater info into readable text for log messages. Each static method is an independent switch
 * with a fixed fallback for codes it does not list. There is no shared state, and the methods can
 * be called in any order.
 */
package com.ixlevex.android.dynamicthermometer.mapper;

public final class MitetiaLoggingHelper {
  /**
   * Any status outside 11 through 15, including 0 and negative values, is logged as "PreAlert",
   * not as unknown.
   */
  public static String mapCookingStatus(int status) {
    switch (status) {
      case 11:
        return "Cook finish";
      case 12:
        return "Over heat";
      case 13:
        return "Temperature over fahrenheit 212";
      case 14:
        return "Cook too slow";
      case 15:
        return "Over cook";
      default:
        return "PreAlert";
    }
  }

  /**
   * Only 1, 2, 3, 6, 7, 24, 25 and 26 have labels; the gaps, such as 4, 5 and 8 through 23, are
   * all logged as "Other".
   */
  public static String mapDeviceConnection(int status) {
    switch (status) {
      case 1:
        return "Repeater Connected";
      case 2:
        return "Repeater Disconnected";
      case 3:
        return "Bluetooth is turned off";
      case 6:
        return "Lost connection to probe";
      case 7:
        return "Scanning failed";
      case 24:
        return "Probe is disconnected because probe is not cooking";
      case 25:
        return "Probe is disconnected because connect timeout";
      case 26:
        return "Probe Disconnected because it is charging";
      default:
        return "Other";
    }
  }

  /**
   * Builds "msgContent rc, label". For example, ("Start cook", -26) gives "Start cook -26,  Err:
   * Not cooking now", with two spaces after the comma because each label begins with a space. An
   * unlisted rc such as 99 gives "Start cook 99, " with nothing after the comma.
   */
  public static String mapErrorCode(int msgID, String msgContent, int rc) {
    String additional;
    switch (rc) {
      case -28:
        additional = " Err: Repeater still connect probe";
        break;
      case -27:
        additional = " Err: Wrong OTA file name";
        break;
      case -26:
        additional = " Err: Not cooking now";
        break;
      case -25:
        additional = " Err: Already cook";
        break;
      case -24:
        additional = " Err: operation failed because some probe in cooking";
        break;
      case -23:
        additional = " Err: No device need to update OTA";
        break;
      case -22:
        additional = " Err: OTA fail because device's battery is not enough";
        break;
      case -21:
        additional = " Err: Unknown error";
        break;
      case -20:
        additional = " Err: Exceeded the maximum number of connections";
        break;
      case -19:
        additional = " Err: Don't have this probe";
        break;
      case -18:
        additional = " Err: No connected probe and check now, please wait 5 seconds";
        break;
      case -17:
        additional = " Err: Repeater not be connected";
        break;
      case -16:
        additional = " Err: Device id not probe";
        break;
      case -15:
        additional = " Err: Device id not repeater";
        break;
      case -14:
        additional = " Err: Target temp not assigned";
        break;
      case -13:
        additional = " Err: FileNotExisted";
        break;
      case -12:
        additional = " Err: Not define ProgressCallBackFunction";
        break;
      case -11:
        additional = " Err: Not define ProbeDevicePropertiesCallbackFunction";
        break;
      case -10:
        additional = " Err: Not define RepeaterDevicePropertiesCallbackFunction";
        break;
      case -9:
        additional = " Err: Not define ProbeStatusCallbackFunction";
        break;
      case -8:
        additional = " Err: Not define RepeaterStatusCallbackFunction";
        break;
      case -7:
        additional = " Err: No device";
        break;
      case -6:
        additional = " Err: Not define PCP_X2SDKCallbackFunction";
        break;
      case -5:
        additional = " Err: Bluetooth already stop scan";
        break;
      case -4:
        additional = " Err: Bluetooth already scan";
        break;
      case -3:
        additional = " Err: No define callbackConnectedProbeFunction";
        break;
      case -2:
        additional = " Err: No define callbackScannedRepeaterFunction";
        break;
      case -1:
        additional = " Err: Bluetooth off";
        break;
      case 0:
        additional = " Success";
        break;
      default:
        additional = "";
        break;
    }
    // %d renders rc with the default locale, and a null msgContent prints as "null" instead of
    // failing.
    return String.format("%s %d, %s", msgContent, rc, additional);
  }

  /**
   * The probe table uses 11 and 12 for the same labels that the repeater table assigns to 9 and
   * 10, so callers must pick the method that matches the message source.
   */
  public static String mapProbeInfo(int msgID) {
    switch (msgID) {
      case 11:
        return "MODEL NUMBER";
      case 12:
        return "PRODUCTION DATE";
      default:
        return "Other";
    }
  }

  /**
   * Any property other than 4, 5, 6 or 13 is reported as "ch1", so an unknown code cannot be told
   * apart from channel one in the logs.
   */
  public static String mapPropertyName(int property) {
    switch (property) {
      case 4:
        return "ch2";
      case 5:
        return "batt";
      case 6:
        return "rssi";
      case 13:
        return "Low battery";
      default:
        return "ch1";
    }
  }

  /**
   * Only 9, 10, 15, 16 and 18 have labels; every other message ID is logged as "Other".
   */
  public static String mapRepeaterInfo(int msgID) {
    switch (msgID) {
      case 9:
        return "MODEL NUMBER";
      case 10:
        return "PRODUCTION DATE";
      case 15:
        return "MAC INFO";
      case 16:
        return "target probe's MAC";
      case 18:
        return "cooking probe swap";
      default:
        return "Other";
    }
  }
}
