/*
 * Callback told, by request code, when the permission dialog requests or closes.
 */
package com.ixlevex.android.feature.permissions.dialog

interface PermissionCallback {

    fun onRequestPermission(permissionRequestCode: Int)

    fun onPermissionDialogDismiss(permissionRequestCode: Int, isDismissOnRequestPermission: Boolean)
}
