/*
 * Declares the permission-preference contract: calendar and device-location ask checks, plus the
 * Android permission groups and request codes shared with callers.
 */
package com.ixlevex.android.data

import android.Manifest

interface PermissionsRepo {

    fun isPermissionRequestAllowedForCalendar(): Boolean
    fun setNeverAskForCalendar()
    fun isDeviceLocationEnabled(): Boolean
    fun setNeverAskForDeviceLocationEnabled()

    companion object {
        val PERMISSION_READ_WRITE_CALENDAR = arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )

        val PERMISSION_AUDIO_RECORD = arrayOf(
            Manifest.permission.RECORD_AUDIO
        )

        val PERMISSION_BLUETOOTH = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        // Android passes the request code back to the permission result callback, so each of these
        // four values must stay distinct.
        const val REQUEST_READ_WRITE_CALENDAR = 1
        const val REQUEST_AUDIO_RECORD = 2
        const val REQUEST_FINE_LOCATION_BLUETOOTH_CONNECT = 3
        const val REQUEST_LOCATION_ON_DEVICE = 4
    }
}
