/*
 * Callback invoked once requested permissions are granted, as PermissionsNavigator does for
 * calendar access.
 */
package com.ixlevex.android.feature.permissions

interface PermissionsListener {
    fun onPermissionsGranted()
}
