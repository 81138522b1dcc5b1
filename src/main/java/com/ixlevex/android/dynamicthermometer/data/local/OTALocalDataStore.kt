/*
 * Stores the file path of each downloaded OTA firmware update in the private preferences file
 * "thermometer.prefs", keyed by an update-type-and-device string. It also deletes those paths
 * together with the per-device folders in the app's three "thermometerOTA_*" directories. It reads
 * firmware versions bundled in the app's assets. It turns numeric OTA result codes into readable
 * log text. getVersionFromFilePath is shared by the asset lookup and is public on the companion,
 * so it can be used without an instance.
 */
package com.ixlevex.android.dynamicthermometer.data.local

import android.content.Context
import android.content.SharedPreferences

import com.ixlevex.android.commons.YLog

import java.io.File
import java.io.IOException

class OTALocalDataStore(val context: Context) {

    companion object {
        private val TAG: String = OTALocalDataStore::class.java.simpleName
        private const val PREFS_FILE = "thermometer.prefs"

        // Returns the four characters following "_v" in the file name, or null if there is no "_v".
        fun getVersionFromFilePath(filePath: String?): String? {
            // With no slash, lastIndexOf gives -1, so the substring below starts at 0 and keeps
            // the whole name; with a null path the elvis also gives -1 and fileName stays null.
            val indexOfLastSlash = filePath?.lastIndexOf("/")?:-1
            var fileName: String? = null
            indexOfLastSlash.let {
                fileName = filePath?.substring(it +1)
            }
            // This matches the first "_v" in the name. For "fw/probe_v1.05.bin" the name is
            // "probe_v1.05.bin", "_v" sits at 5, and the substring below is (7, 11), which is
            // "1.05".
            val fw_index = fileName?.indexOf("_v") ?: -1

            var version: String? = null
            if(fw_index != -1) {
                fileName.let { file ->
                    val startIndex = fw_index + 2
                    // At least four characters must follow "_v", because substring needs endIndex
                    // to be no greater than the name's length.
                    val endIndex = fw_index + 6
                    version = file?.substring(startIndex, endIndex)
                }
            }

            return version
        }
    }

    /**
     * Every method below reads and writes this one preferences file; apply() stores edits
     * asynchronously, so callers get no result back.
     */
    private var sharedPrefs: SharedPreferences = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)

    fun setOTAFilePath(updateTypeAndDevice: String, filePath: String){
        YLog.debug(TAG, "setOTAFilePath() called with: updateTypeAndDevice = $updateTypeAndDevice, filePath = $filePath")
        sharedPrefs.edit().putString(updateTypeAndDevice, filePath).apply()
    }

    fun getOTAFilePath(updateTypeAndDevice: String): String {
        YLog.debug(TAG, "getOTAFilePath() called with: updateTypeAndDevice = $updateTypeAndDevice")
        // The "" default makes the !! hold for a missing key, so an absent path comes back as an
        // empty string rather than null.
        return sharedPrefs.getString(updateTypeAndDevice, "")!!
    }

    fun removeOTAFilePath(updateTypeAndDevice: String) {
        YLog.debug(TAG, "removeOTAFilePath() called with: updateTypeAndDevice = $updateTypeAndDevice")
        sharedPrefs.edit().remove(updateTypeAndDevice).apply()
    }

    fun clearOTA(){
        YLog.debug(TAG, "clearOTA()")
        // clear() removes every key in the preferences file, not only the ones that clearDeviceOTA
        // targets.
        sharedPrefs.edit().clear().apply()
        // getDir creates the folder if it is missing, so each of the three folders exists for a
        // moment before it is deleted; the boolean from deleteRecursively is not checked.
        var path = context.getDir("thermometerOTA_debug", Context.MODE_PRIVATE).path
        File(path).deleteRecursively()
        path = context.getDir("thermometerOTA_development", Context.MODE_PRIVATE).path
        File(path).deleteRecursively()
        path = context.getDir("thermometerOTA_release", Context.MODE_PRIVATE).path
        File(path).deleteRecursively()
    }

    /**
     * Removes the paths for both ids under all three flavors, using the keys "debug-<id>",
     * "release-<id>" and "development-<id>". It then deletes the folder named after each id inside
     * every flavor directory, so six keys and six folders are cleared in total.
     */
    fun clearDeviceOTA(repeaterId: String, probeId: String){
        YLog.debug(TAG, "clearDeviceOTA() called with: repeaterId = $repeaterId, probeId = $probeId")
        removeOTAFilePath("debug-$repeaterId")
        removeOTAFilePath("debug-$probeId")
        removeOTAFilePath("release-$repeaterId")
        removeOTAFilePath("release-$probeId")
        removeOTAFilePath("development-$repeaterId")
        removeOTAFilePath("development-$probeId")

        var path = context.getDir("thermometerOTA_debug", Context.MODE_PRIVATE).path
        File("$path/$repeaterId").deleteRecursively()
        File("$path/$probeId").deleteRecursively()
        path = context.getDir("thermometerOTA_development", Context.MODE_PRIVATE).path
        File("$path/$repeaterId").deleteRecursively()
        File("$path/$probeId").deleteRecursively()
        path = context.getDir("thermometerOTA_release", Context.MODE_PRIVATE).path
        File("$path/$repeaterId").deleteRecursively()
        File("$path/$probeId").deleteRecursively()
    }

    /**
     * Returns (dock version, probe version) from the files bundled in
     * assets/thermometerOTA/<model>, taking the last name that list() reports in each folder.
     */
    @Throws(IOException::class)
    fun getLocalOTAFiles(dockModelNumber : String, probeModelNumber : String) : Pair<Double?, Double?>{
        YLog.debug(TAG, "getLocalOTAFiles() called with: dockModelNumber = $dockModelNumber, probeModelNumber = $probeModelNumber")
        val assetsRepeaterFolder = "thermometerOTA/$dockModelNumber"
        val assetsProbeFolder = "thermometerOTA/$probeModelNumber"

        // An empty listing gives index -1 and getOrNull then yields null. A null listing falls
        // back to 1 - 1 = 0, and the lookup below is null again, so either case ends in a null
        // version.
        val dockFileIndex = (context.assets.list(assetsRepeaterFolder)?.size?:1)-1
        val probeFileIndex = (context.assets.list(assetsProbeFolder)?.size?:1)-1

        val localDockVersion = getVersionFromFilePath(context.assets.list(assetsRepeaterFolder)?.getOrNull(dockFileIndex))?.toDoubleOrNull()
        val localProbeVersion = getVersionFromFilePath(context.assets.list(assetsProbeFolder)?.getOrNull(probeFileIndex))?.toDoubleOrNull()

        return Pair(localDockVersion, localProbeVersion)
    }

    /**
     * For example, -22 gives "updateFW: -22,  Err: OTA fail because device's battery is not
     * enough". There are two spaces after the comma because the format adds one and every message
     * begins with one.
     */
    fun parseOTAResult(result: Int): String {
        val msgId: Int = 16
        return fParseReturnValue(
                msgId,
                "updateFW:",
                result
        )
    }


    private fun fParseReturnValue(msgId: Int, returnString: String, returnValue: Int): String {
        // The parameter is copied into a var so each branch can replace it with the formatted
        // text.
        var returnString = returnString
        // Only the listed codes produce text. Codes such as -31 to -36, -40 or any positive value
        // fall to else and give an empty string. The branches match exact constants, so their
        // order, with -41 before -39, does not change the result.
        when (returnValue) {
            0 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Success")
            -1 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: Bluetooth off")
            -2 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: No define callbackScannedRepeaterFunction")
            -3 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: No define callbackConnectedProbeFunction")
            -4 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: Bluetooth already scan")
            -5 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: Bluetooth already stop scan")
            -6 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: Not define PCP_X2SDKCallbackFunction")
            -7 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: No device")
            -8 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: Not define RepeaterStatusCallbackFunction")
            -9 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: Not define ProbeStatusCallbackFunction")
            -10 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: Not define RepeaterDevicePropertiesCallbackFunction")
            -11 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: Not define ProbeDevicePropertiesCallbackFunction")
            -12 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: Not define ProgressCallBackFunction")
            -13 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: FileNotExisted")
            -14 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: Target temp not assigned")
            -15 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: Device id not repeater")
            -16 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: Device id not probe")
            -17 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: Repeater not be connected")
            -18 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: No connected probe and check now, please wait 5 seconds")
            -19 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: Don't have this probe")
            -20 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: Exceeded the maximum number of connections")
            -21 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: Unknown error")
            -22 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: OTA fail because device's battery is not enough")
            -23 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: No device need to update OTA")
            -24 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: operation failed because some probe in cooking")
            -25 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: Already cook")
            -26 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: Not cooking now")
            -27 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: Wrong OTA file name")
            -28 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: Repeater still connect probe")
            -29 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: Did not start cooking")
            -30 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: Repeater is connecting")
            -37 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: Not enough data is received")
            -38 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: Still calculate remain time")
            -41 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: OTA in process")
            -39 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: Need forget mobile bluetooth pair data")
            -999 -> returnString = String.format("%s %d, %s", returnString, returnValue, " Err: Target temperature out of range (103℉~190℉)")
            else -> returnString = ""
        }
        // The result is either the prefix, the code and the message joined together, or "" for an
        // unknown code.
        return returnString
    }

}
