package com.ixlevex.android.feature.profile.listener

/**
 * Delegate notified when the login state has changed.
 */
interface ProfileDelegate {
    /**
     * Takes no argument, so implementations must read the current login state themselves.
     */
    fun onLoginStatedChanged()
}
