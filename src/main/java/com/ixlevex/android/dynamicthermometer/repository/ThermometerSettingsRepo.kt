/*
 * Declares paired boolean reads and writes for the dock reminder, silent-mode and
 * thermometer-placement acknowledgement flags.
 */
package com.ixlevex.android.dynamicthermometer.repository

interface ThermometerSettingsRepo {
    /**
     * Read counterpart of setShowKeepDockCloseReminder, whose remindAgain argument sets this flag.
     */
    fun shouldShowKeepDockCloseReminder(): Boolean
    fun setShowKeepDockCloseReminder(remindAgain: Boolean)
    fun isTurnOffSilentModeDismissed(): Boolean
    fun setTurnOffSilentModeDismissed(dismissed: Boolean)
    fun isKeepThermometerOutOfDockAcknowledged(): Boolean
    fun setKeepThermometerOutOfDockAcknowledged(keepThermometerOutOfDockAcknowledged: Boolean)
    fun isConnectOneThermometerAtATimeAcknowledged(): Boolean
    fun setConnectOneThermometerAtATimeAcknowledged(connectOneThermometerAcknowledged: Boolean)
    fun isKeepThermometerOutOfDockShown(): Boolean
    fun setKeepThermometerOutOfDockShown(keepThermometerOutOfDockShown: Boolean)
}
