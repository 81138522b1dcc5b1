/*
 * Records in preferences when the user chose not to be asked again about calendar permission or
 * about enabling device location. Each setter writes the value 0 under its own key in a single
 * transaction. Each check reads that key with a default of -1 and allows the request unless it
 * finds 0.
 */
package com.ixlevex.android.data.feature.facilitation

import com.ixlevex.android.data.PermissionsRepo
import com.ixlevex.android.data.local.PreferencesHelper

class PermissionsRepoImpl : PermissionsRepo {

    companion object {
        private const val DONT_ASK_AGAIN_PERMISSION_VALUE = 0
        private const val CALENDAR_PERMISSION_STATUS = "calendarPermissionStatus"
        private const val DEVICE_LOCATION_ENABLED_STATUS = "deviceLocationEnabledStatus"
    }

    /**
     * The helper is fetched once per instance, and the same helper is used by every read and
     * write.
     */
    private val prefHelper: PreferencesHelper = PreferencesHelper.getInstance()

    override fun setNeverAskForCalendar() {
        prefHelper.beginTransaction().let { editor ->
            prefHelper.setInt(
                CALENDAR_PERMISSION_STATUS, DONT_ASK_AGAIN_PERMISSION_VALUE, editor)
            prefHelper.endTransaction(editor)
        }
    }

    override fun isPermissionRequestAllowedForCalendar(): Boolean {
        return isPermissionRequestAllowed(CALENDAR_PERMISSION_STATUS)
    }

    override fun setNeverAskForDeviceLocationEnabled() {
        prefHelper.beginTransaction().let { editor ->
            prefHelper.setInt(
                DEVICE_LOCATION_ENABLED_STATUS, DONT_ASK_AGAIN_PERMISSION_VALUE, editor)
            prefHelper.endTransaction(editor)
        }
    }

    /**
     * This returns true unless setNeverAskForDeviceLocationEnabled has stored 0; it does not look
     * at the device's actual location setting.
     */
    override fun isDeviceLocationEnabled(): Boolean {
        return isPermissionRequestAllowed(DEVICE_LOCATION_ENABLED_STATUS)
    }

    private fun isPermissionRequestAllowed(permissionKey: String): Boolean{
        // A key that was never written yields -1, so on a fresh install requests are allowed. Only
        // a stored 0 blocks a request; any other stored value also allows it.
        val permissionStatus = prefHelper.getInt(permissionKey, -1)
        return (permissionStatus != DONT_ASK_AGAIN_PERMISSION_VALUE)
    }

}
