package com.ixlevex.android.feature.permissions.dialog

/**
 * Fallback for a host context that cannot be the callback itself. The result may be null, and then
 * no events are delivered.
 */
interface PermissionCallbackProvider {
    /**
     * Returns [PermissionCallback] that receives the request permission and dismiss events of
     * [PermissionDialogFragment]. This function will only be called
     * if [PermissionDialogFragment] has neither parent fragment nor parent activity that
     * implements [PermissionCallback].
     */
    fun providePermissionCallback(): PermissionCallback?
}
