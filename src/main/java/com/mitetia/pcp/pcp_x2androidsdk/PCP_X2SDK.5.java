package com.mitetia.pcp.pcp_x2androidsdk;
import android.content.Context;
import io.reactivex.subjects.BehaviorSubject;
import java.util.concurrent.CopyOnWriteArrayList;

import pcp.com.pcpprobecoreprog.PCP_CookProcess;
import pcp.com.pcpprobecoreprog.ProbeCookAlertCallback;

/**
 * Keeps the connected repeaters and their probes, answers queries by notifying the registered
 * callbacks, publishes the repeater list through repeatersMonitor, and holds the state of a
 * firmware update run.
 */
public class PCP_X2SDK implements Subject, ProbeCookAlertCallback {
    //========== State ==========
    private boolean isProbeCooking = false;

    //========== property ==========
    // Data Model =========================================================================//
    CopyOnWriteArrayList<PCP_RepeaterDevice> connectedRepeaters;
    private PCP_CookProcess mPCP_CookProcess;
    /**
     * BehaviorSubject replays the last emitted value to new subscribers, so they get the current
     * repeater list at once; each onNext passes the same list instance.
     */
    private BehaviorSubject<CopyOnWriteArrayList<PCP_RepeaterDevice>> repeatersMonitor
            = BehaviorSubject.create();
    private CopyOnWriteArrayList<PCP_X2SDKCallbackFunction> mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList;


    // OTA =========================================================================//
    private int mOTADownloadPercentage = 0;
    private int mOTAStatus = 0;
    private String mOTAUpdateFilePath = "";
    private int mOTATotalPercentage = 0, mOTAPresentPercentage = 0;
    private int mMultiOTAPercentageCheck = 0;
    private int mUpdateFW_Device = -1;
    private String mUpdateProbeMAC = "";
    private boolean mIsProbeOTAAlreadyScan = false;
    private boolean mOTAProbeCommandGo = false;
    private String mUpdateProbeName = "";
    private String mOTAUpdateDeviceID = "";
    private byte mProbeEnterOTAScan = -1;
    private boolean mIsSomeOTAFail = false;
    private byte mIsOTASomeProbeFail = -1;
    private boolean mAfterOTAcmdInBeforeRealOTAInitial = false;
    private int mUpdateProbeConnectAmount = 0;
    private int mCheckRepeaterBatt = 1;
    private boolean mOTAProbeBLEconnectStatus = true;
    private boolean mIsIntoOTAScan = false;
    private boolean mOTAProcessStart = false;

    //========== Behavior ===========================================================================//

    private boolean isScanOperation = false;

    private Context mainContext;
    private int mBluetoothOnOffState;
    private BluetoothLeService mBluetoothLeService;
    PCP_OTA mPCPOTA;

    /**
     * The result is delivered through the observer; the return value is only a status. The first
     * matching repeater with ready data wins, and a match whose data is not ready leaves -37
     * unless a later one succeeds.
     */
    public int queryRepeaterProperties(String deviceID) {
        /* Check Error */
        int err_call;
        // A non-zero general error code is returned unchanged, before any callback or device
        // check.
        err_call = fCheck_err_code();
        if (err_call != 0)
            return err_call;

        if (mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())
            return -10; //callback function not exist

        int errCode = 0;

        if (connectedRepeaters.size() == 0)
            errCode = -15; //repeater not exist
        else {
            if (deviceID != null) {
                errCode = -15; //repeater not exist

                for (PCP_RepeaterDevice repeater : connectedRepeaters) {
                    if (repeater.getDeviceID().equals(deviceID)) {
                        if (fCheckDataReady(0, repeater)) {

                            if (repeater.getIsConnected() != 2)
                                return -17; //device disconnected
                            LogPCP.v(1, "SDKPCP_X2SDK", "repeater info:" + repeater.getProbeMACString() + " , " + repeater.getProbeName());
                            // Once data has been received, values come from the repeater store
                            // instead of the live fields.
                            if (repeater.getisReceiveData())
                                notifyObserverrepeaterDeviceProperties(repeater.getRepeaterStore().getDeviceID(), repeater.getRepeaterStore().getBattery());
                            else
                                notifyObserverrepeaterDeviceProperties(repeater.getDeviceID(), repeater.getBattery());
                            errCode = 0;
                            return errCode;
                        } else
                            errCode = -37; //Data not sync
                    }
                }

            } else
                errCode = -15; //repeater not exist
        }

        return errCode;
    }

    /**
     * A matched probe whose data is not ready returns -37 at once. A disconnected probe keeps -16
     * and the search goes on.
     */
    public int queryProbeProperties(String ideviceID) {
        /* Check Error */
        int err_call;
        err_call = fCheck_err_code();
        if (err_call != 0)
            return err_call;

        if (mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())
            return -11; //callback function not exist

        int errCode = 0;


        if (connectedRepeaters.size() == 0)
            errCode = -16; // probe not exist
        else {
            if (ideviceID != null) {
                errCode = -16; //probe not exist
                for (PCP_RepeaterDevice repeater : connectedRepeaters) {
                    if (repeater.getConnectProbe() != null) {
                        if (repeater.getConnectProbe().getDeviceID().equals(ideviceID)) {
                            if (repeater.getConnectProbe().isConnected()) {
                                if (fCheckDataReady(1, repeater)) {

                                    if (repeater.getisReceiveData())
                                        notifyObserverprobeDeviceProperties(repeater.getConnectProbe().getProbeStore().getDeviceID(), repeater.getConnectProbe().getProbeStore().getCH1(), repeater.getConnectProbe().getProbeStore().getCH2(), repeater.getConnectProbe().getProbeStore().getBatteryLevel());
                                    else
                                        notifyObserverprobeDeviceProperties(repeater.getConnectProbe().getDeviceID(), repeater.getConnectProbe().getCH1(), repeater.getConnectProbe().getCH2(), repeater.getConnectProbe().getBatteryLevel());
                                    errCode = 0;
                                    return errCode;
                                } else {
                                    errCode = -37;
                                    return errCode; // Data not sync
                                }
                            } else
                                errCode = -16;
                        }
                    }
                }

            } else
            {
                errCode = -16;//probe not exist
            }
        }

        return errCode;
    }

    /**
     * "XXX" is the not-found marker. It is also returned when the list is empty or no repeater
     * knows the ID.
     */
    public String getFWVersion(String deviceID) {
        if (deviceID == null)
            return "";

        String FWversion = "XXX";
        for (PCP_RepeaterDevice repeater : connectedRepeaters) {
            FWversion = repeater.getFWVersion(deviceID);
            if (!FWversion.equals("XXX"))
                break;
        }
        return FWversion;
    }

    /**
     * Returns "" for a null or unknown ID and null when that device's data is not ready yet. Only
     * repeater names are normalized.
     */
    public String getDeviceName(String deviceID) {
        String repeaterName = "";
        if (deviceID == null)
            return repeaterName;

        for (PCP_RepeaterDevice repeater : connectedRepeaters) {

            if (repeater.getDeviceID().equals(deviceID)) {
                if (fCheckDataReady(0, repeater)) {

                    if (repeater.getisReceiveData())
                        repeaterName = repeater.getRepeaterStore().getDeviceName();
                    else
                        repeaterName = repeater.getDeviceName4();

                    LogPCP.v(1, "SDKPCP_X2SDK", "repeaterName 001:" + repeaterName.length());
                    // Names shorter than 9 characters or not starting with "Sample T1" are
                    // replaced by "Sample T1_" plus the ID without colons from index 8, e.g.
                    // "AA:BB:CC:DD:EE:FF" gives "Sample T1_EEFF". The length check guards
                    // substring(0, 9).
                    if (repeaterName.length() < 9)
                        repeaterName = "Sample T1" + "_" + repeater.getDeviceID().replace(":", "").substring(8);
                    else if (!repeaterName.substring(0, 9).equals("Sample T1"))
                        repeaterName = "Sample T1" + "_" + repeater.getDeviceID().replace(":", "").substring(8);
                    break;
                } else
                    return null;
            } else if (repeater.getConnectProbe() != null) {
                if (repeater.getConnectProbe().getDeviceID().equals(deviceID)) {
                    if (fCheckDataReady(1, repeater)) {

                        if (repeater.getisReceiveData())
                            repeaterName = repeater.getConnectProbe().getProbeStore().getDeviceName();
                        else
                            repeaterName = repeater.getConnectProbe().getDeviceName();

                        break;
                    } else return null;
                }
            }
        }
        return repeaterName;
    }

    public int getRemainCookSec(String deviceID) {
        // A Bluetooth state of -1 gives -1 before any lookup. Otherwise the result is -16 unless a
        // probe with this ID is attached.
        if (mBluetoothOnOffState == -1)
            return -1;

        int result = -16; //probe not exist
        if (connectedRepeaters.size() != 0) {
            if (deviceID != null) {
                for (PCP_RepeaterDevice repeater : connectedRepeaters) {
                    if (repeater.getConnectProbe() != null) {
                        if (repeater.getConnectProbe().getDeviceID().equals(deviceID)) {
                            result = mPCP_CookProcess.getDeviceRemainCookingSec(deviceID);
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Repeaters are tried in turn; the loop stops at the first success (1) or at an error below
     * -1, while 0 and -1 move on to the next one. An empty list returns -1.
     */
    public int cookAction(String deviceID, boolean status) {
        int result = -1;
        for (PCP_RepeaterDevice repeater : connectedRepeaters) {
            result = repeater.setcookAction(deviceID, status);

            repeatersMonitor.onNext(this.connectedRepeaters);
            if (result == 1 || result < -1) {
                break;
            }
        }
        // Starting a cook sets the flag directly; stopping one recomputes it, because another
        // probe may still be cooking.
        if (result == 1) {
            if (status)
                isProbeCooking = true;
            else {
                isProbeCooking = fCheckProbeCooking();
            }
            return 1;
        } else
            return result;
    }

    public int updateFW(String filepath) {
        return updateFW(filepath, false, null);
    }

    /**
     * Checks run in order: callbacks (-12), Bluetooth state (-1), a run already in progress unless
     * isBle (-41), path location (-13), then file name (-27).
     */
    public int updateFW(String filepath, boolean isBle, String targetDeviceID) {
        int retval = 0;
        boolean isOTArun = false;

        // Check Callback function
        if (mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())
            return -12;

        if (mBluetoothOnOffState == -1)
            return -1;

        if (mOTAProcessStart && !isBle)
            return -41;


        // Only paths under external storage or the app's user data are accepted.
        if (!filepath.contains("/storage/") && !filepath.contains("/data/user"))
            return -13;

        String fileName = filepath.substring(filepath.lastIndexOf("/") + 1);
        boolean ischeckFileType = fCheckFileType(fileName);
        float fileVersion = 0;
        float codeVersion = 0;

        int filenameIndex = fileName.indexOf("_v");
        // The version is the four characters after "_v", e.g. "fw_v1.05.bin" gives "1.05", which
        // becomes 105.0; a value that does not parse marks the file type invalid, so the call
        // returns -27.
        String mFileVersion = fileName.substring(filenameIndex + 2, filenameIndex + 6);
        try {
            fileVersion = (Float.parseFloat(mFileVersion)) * 100;
        } catch (Exception e) {
            codeVersion = 0;
            e.printStackTrace();
            ischeckFileType = false;
        }

        // Check file type
        if (!ischeckFileType)
            return -27; // file type not correct

        // Initial OTA Parameters
        mOTADownloadPercentage = 0;
        // Progress counters and the failure flag are reset before devices are marked, so totals
        // never carry over from an earlier run.
        mMultiOTAPercentageCheck = 0;
        mOTAUpdateFilePath = filepath;
        mOTATotalPercentage = 0;
        mOTAPresentPercentage = 0;
        mIsSomeOTAFail = false;

        // Check Device OTA
        LogPCP.v(1, "SDKPCP_X2SDK", "OTA check 002:" + mUpdateFW_Device + " , " + mFileVersion + " , " + fileVersion);
        // Mode 0 scans repeaters and any other value scans probes, but fupdateFW only starts a
        // transfer for 0 or 1, so this must be set before the call.
        if (mUpdateFW_Device == 0) {
            for (PCP_RepeaterDevice repeater : connectedRepeaters) {
                if (repeater.getIsConnected() == 2) {
                    if (targetDeviceID == null || repeater.getDeviceID().equals(targetDeviceID)) {
                        // A battery of -1 means no reading yet and leads to -37 (data not sync);
                        // any other value below 1 counts as low battery.
                        if (repeater.getBattery() < 1) {
                            if (repeater.getBattery() == -1) {
                                retval = -4;
                                mCheckRepeaterBatt = 59;
                                break;
                            } else {
                                retval = -2; //battery low
                                break;
                            }
                        }
                        if (repeater.getConnectProbe() != null) {
                            if (repeater.getConnectProbe().getCookingInfo().getCook()) {
                                retval = -3; //probe cooking
                                break;
                            }
                        }
                        // A version that parses to 0 or less marks nothing, and the call then ends
                        // with -23.
                        if (fileVersion > 0) {
                            // Each device marked for update adds 100, so with two devices the
                            // total is 200 and overall progress can be taken as a share of it.
                            mOTATotalPercentage += 100;
                            isOTArun = true;
                            repeater.setNeedOTA(true);
                            repeatersMonitor.onNext(this.connectedRepeaters);
                        }
                    }
                }
            }
        } else {
            for (PCP_RepeaterDevice repeater : connectedRepeaters) {
                if (repeater.getConnectProbe() != null) {
                    if (repeater.getIsConnected() == 2) {
                        if (targetDeviceID == null || repeater.getConnectProbe().getDeviceID().equals(targetDeviceID)) {
                            if (repeater.getBattery() < 1 || repeater.getConnectProbe().getBatteryLevel() < 1) {
                                if (repeater.getBattery() == -1) {
                                    retval = -4;
                                    mCheckRepeaterBatt = 59;
                                    break;
                                }
                                if (repeater.getConnectProbe().getBatteryLevel() == -1) {
                                    retval = -4;
                                    // The probe battery is unknown, so a fresh reading is
                                    // requested before the call returns -37; the caller is
                                    // expected to retry.
                                    repeater.getProbeBat(repeater.getConnectProbe().getDeviceID(), 16);
                                    break;
                                }
                                retval = -2; //battery low
                                break;
                            }
                            if (repeater.getConnectProbe() != null) {
                                if (repeater.getConnectProbe().getCookingInfo().getCook()) {
                                    retval = -3; //probe cooking
                                    break;
                                }
                            }
                            LogPCP.v(1, "SDKPCP_X2SDK", "OTA check 003:" + mUpdateFW_Device + " , " + fileVersion + " , " + codeVersion);
                            if (fileVersion > 0) {
                                mOTATotalPercentage += 100;
                                isOTArun = true;
                                repeater.getConnectProbe().setNeedOTA(true);
                                repeatersMonitor.onNext(this.connectedRepeaters);
                            }
                        }
                    }
                }
            }
        }

        // An error found during the scan takes precedence over devices already marked for OTA
        if (isOTArun && retval == 0) {
            fupdateFW(1);
        } else {
            // Internal codes are mapped to public ones, and every failure resets the update mode
            // to -1 so that a later fupdateFW starts nothing.
            if (retval == -4) {
                mUpdateFW_Device = -1;
                return -37; // Data not sync
            } else if (retval == -3) {
                mUpdateFW_Device = -1;
                return -24; // cooking can't do OTA
            } else if (retval == -2) {
                mUpdateFW_Device = -1;
                return -22; //Battery low
            } else if (retval == 0) {
                mUpdateFW_Device = -1;
                return -23; //No need OTA
            }
        }

        return 0;
    }

    /**
     * Starts the first connected device still flagged for update; when none is left it clears the
     * run state, restores scanning for probe runs and reports a failed run.
     */
    public void fupdateFW(int otaUpdateState) {
        boolean isTargetFind = false;
        LogPCP.v(1, "SDKPCP_X2SDK", "OTA check 001:" + otaUpdateState + " , " + mUpdateFW_Device);
        if (mUpdateFW_Device == 0) {
            for (PCP_RepeaterDevice repeater : connectedRepeaters) {
                if (repeater.getIsConnected() == 2) {
                    if (repeater.getNeedOTA()) {
                        mOTAStatus = 0;
                        mOTAUpdateDeviceID = repeater.getDeviceID();
                        mOTADownloadPercentage = 0;

                        // While this is set, a new non-BLE updateFW call is refused with -41.
                        mOTAProcessStart = true;

                        mPCPOTA.initial(repeater.getDeviceID(), repeater.getDeviceName(), mOTAUpdateFilePath, mainContext);
                        isTargetFind = true;
                        break;
                    }
                }
            }
        } else if (mUpdateFW_Device == 1) {
            for (PCP_RepeaterDevice repeater : connectedRepeaters) {
                if (repeater.getConnectProbe() != null) {
                    if (repeater.getIsConnected() == 2) {
                        if (repeater.getConnectProbe().getNeedOTA()) {
                            mUpdateProbeMAC = repeater.getConnectProbe().getDeviceID();
                            mOTAProbeCommandGo = false;
                            mOTAUpdateDeviceID = repeater.getConnectProbe().getDeviceID();
                            mOTADownloadPercentage = 0;
                            mIsProbeOTAAlreadyScan = false;
                            mAfterOTAcmdInBeforeRealOTAInitial = true;
                            mPCPOTA.setDownload_percentage(0);
                            mUpdateProbeName = repeater.getConnectProbe().getDeviceNameFromRepeater();
                            repeater.setProbeEnterOTAmode();
                            mUpdateProbeConnectAmount = 0;
                            mOTAProcessStart = true;
                            LogPCP.v(1, "SDKPCP_X2SDK", "OTA check 0011:" + repeater.getConnectProbe().getNeedOTA());
                            if (otaUpdateState == 1) {
                                // Records whether scanning was on before it is stopped, so the end
                                // of the run can restore the scan mode.
                                mOTAProbeBLEconnectStatus = isScanOperation;
                                stopScanRepeaterInner();
                                mIsIntoOTAScan = true;
                                mProbeEnterOTAScan = 0;
                            }
                            isTargetFind = true;
                            break;
                        }
                    }
                }
            }
        }
        if (!isTargetFind) {
            mUpdateProbeMAC = "";
            mIsProbeOTAAlreadyScan = false;
            LogPCP.v(1, "SDKPCP_X2SDK", "OTA check 0012:" + mUpdateFW_Device + " , " + isScanOperation + " , " + mIsSomeOTAFail);
            if (mUpdateFW_Device == 1) {
                mIsIntoOTAScan = false;

                // If scanning was off before the run, the OTA scan flag is cleared; in both cases
                // the repeater scan is stopped.
                if (!mOTAProbeBLEconnectStatus) {
                    mBluetoothLeService.setIsOTAScan(false);
                    LogPCP.v(1, "SDKPCP_X2SDK", "OTA check 00122:" + stopScanRepeaterInner());
                } else {
                    mProbeEnterOTAScan = 0;
                    LogPCP.v(1, "SDKPCP_X2SDK", "OTA check 00123:" + stopScanRepeaterInner());
                }
            }
            mUpdateFW_Device = -1;
            mOTAPresentPercentage = 0;
            mOTAProbeCommandGo = false;
            mOTAProcessStart = false;
            mPCPOTA.setDownload_status(0);
            // A failure anywhere in the run is reported once, as 0 in mIsOTASomeProbeFail, and the
            // run flag is cleared for the next run.
            if (mIsSomeOTAFail) {
                mIsOTASomeProbeFail = 0;
                mIsSomeOTAFail = false;
            }
        }
    }

    /**
     * Only probes on connected repeaters count, where state 2 is the connected state used
     * throughout.
     */
    private boolean fCheckProbeCooking() {

        for (PCP_RepeaterDevice repeater : connectedRepeaters) {
            if (repeater.getConnectProbe() != null) {
                if (repeater.getIsConnected() == 2) {
                    if (repeater.getConnectProbe().getCookingInfo().getCook())
                        return true;
                }
            }
        }

        return false;
    }

    /**
     * Starts a battery request and returns the device name, or "Device Name" when no repeater
     * matches. The battery value itself is not returned here.
     */
    public String getRepeaterBattery(String diviceID) {
        String deviceName = "Device Name";
        for (PCP_RepeaterDevice repeater : connectedRepeaters) {
            if (repeater.getDeviceID().equals(diviceID)) {
                repeater.getRepeaterBattery(17);
                deviceName = repeater.getDeviceName();
                break;
            }
        }
        return deviceName;
    }

    /**
     * The ID is matched against each repeater first and then its probe. The probe path checks only
     * data readiness, and an ID that never matches returns -7.
     */
    public int queryDeviceStrength(String deviceID) {
        /* Check Error */
        int err_call;
        err_call = fCheck_err_code();
        if (err_call != 0)
            return err_call;

        if (mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())
            return -19; //callback function not exist

        int errCode = -7; // Device not exist

        for (PCP_RepeaterDevice repeater : connectedRepeaters) {
            if (repeater.getDeviceID().equals(deviceID)) {
                if (repeater.getIsConnected() != 2)
                    return -17; //device disconnected
                if (fCheckDataReady(0, repeater)) {

                    if (repeater.getisReceiveData())
                        notifyObserverrepeaterStatus(repeater.getDeviceID(), 6, repeater.getRepeaterStore().getRSSI());
                    else
                        notifyObserverrepeaterStatus(repeater.getDeviceID(), 6, repeater.getRSSI());
                    errCode = 0;
                    break;
                } else
                    return -37; //Data not sync
            } else if (repeater.getConnectProbe() != null) {
                if (repeater.getConnectProbe().getDeviceID().equals(deviceID)) {
                    if (fCheckDataReady(1, repeater)) {

                        if (repeater.getisReceiveData())
                            notifyObserverprobeStatus(repeater.getConnectProbe().getDeviceID(), 6, repeater.getConnectProbe().getProbeStore().getRssi());
                        else
                            notifyObserverprobeStatus(repeater.getConnectProbe().getDeviceID(), 6, repeater.getConnectProbe().getRssi());
                        errCode = 0;
                        break;
                    } else
                        return -37; //Data not sync
                }
            }
        }

        return errCode;
    }

    /**
     * Only repeaters are matched here; an empty list, a null ID or an unknown ID all return -7.
     */
    public int queryMobileStrength(String deviceID) {
        /* Check Error */
        int err_call;
        err_call = fCheck_err_code();
        if (err_call != 0)
            return err_call;

        if (mPCP_X2SDKCallbackFunctionCopyOnWriteArrayList.isEmpty())
            return -8; //callback function not exist

        int errCode = -7; // Device not exist

        if (connectedRepeaters.size() != 0) {
            if (deviceID != null) {

                for (PCP_RepeaterDevice repeater : connectedRepeaters) {
                    if (repeater.getDeviceID().equals(deviceID)) {
                        if (repeater.getIsConnected() != 2)
                            return -17; //device disconnected
                        errCode = 0;
                        notifyObserverrepeaterStatus(repeater.getDeviceID(), 8, repeater.getMobileRSSI());

                        break;
                    }
                }
            } else {
                errCode = -7;
            }
        }

        return errCode;
    }

    public int setTargetTemperatureForCookRepeater(String repeaterMAC, int targetTemp) {
        int result = -16;//probe not exist
        if (connectedRepeaters.size() != 0) {
            if (repeaterMAC != null) {
                // Accepted targets are 104 to 205 inclusive, otherwise -36. An empty list or null
                // MAC returns -16 before the range is checked.
                if (targetTemp >= 104 && targetTemp <= 205) {
                    for (PCP_RepeaterDevice repeater : connectedRepeaters) {
                        // The repeater MAC is matched ignoring case, unlike the probe match in
                        // setTargetTemperatureForCook.
                        if (repeater.getDeviceID().equalsIgnoreCase(repeaterMAC) && repeater.getConnectProbe() != null) {

                            // The target is stored on the probe and passed to the cook process, so
                            // the two stay in step before the list is published.
                            repeater.getConnectProbe().getCookingInfo().setTargetTemp(targetTemp);
                            mPCP_CookProcess.setTargetTemperature(repeater.getConnectProbe().getDeviceID(), targetTemp);
                            result = 0;
                            repeatersMonitor.onNext(connectedRepeaters);
                            break;
                        }
                    }
                } else
                    result = -36;
            }
        }
        return result;
    }

    public int setTargetTemperatureForCook(String probeMAC, int targetTemp) {
        int result = -16;//probe not exist
        if (connectedRepeaters.size() != 0) {
            if (probeMAC != null) {
                if (targetTemp >= 104 && targetTemp <= 205) {
                    for (PCP_RepeaterDevice repeater : connectedRepeaters) {
                        if (repeater.getConnectProbe() != null) {
                            if (repeater.getConnectProbe().getDeviceID().equals(probeMAC)) {
                                repeater.getConnectProbe().getCookingInfo().setTargetTemp(targetTemp);
                                mPCP_CookProcess.setTargetTemperature(repeater.getConnectProbe().getDeviceID(), targetTemp);
                                result = 0;
                                repeatersMonitor.onNext(connectedRepeaters);
                                break;
                            }
                        }
                    }
                } else
                    result = -36;
            }
        }
        return result;
    }



}
