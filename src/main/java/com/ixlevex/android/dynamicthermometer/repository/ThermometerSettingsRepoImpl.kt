/*
 * Implements ThermometerSettingsRepo as a pure pass-through. Every getter and setter forwards to
 * ThermometerSettingsLocalStore unchanged, so persistence, defaults and threading are whatever the
 * store provides, and this class keeps no state of its own.
 */
package com.ixlevex.android.dynamicthermometer.repository

import com.ixlevex.android.dynamicthermometer.data.local.ThermometerSettingsLocalStore

/**
 * The store owns all these flags, so any instances built on the same store read and write the same
 * values.
 */
class ThermometerSettingsRepoImpl(
    private val thermometerSettingsLocalStore: ThermometerSettingsLocalStore
) : ThermometerSettingsRepo {
    override fun shouldShowKeepDockCloseReminder(): Boolean =
        thermometerSettingsLocalStore.shouldShowKeepDockCloseReminder()

    override fun setShowKeepDockCloseReminder(remindAgain: Boolean) =
        thermometerSettingsLocalStore.setShowKeepDockCloseReminder(remindAgain)

    override fun isTurnOffSilentModeDismissed(): Boolean =
        thermometerSettingsLocalStore.isTurnOffSilentModeDismissed()

    override fun setTurnOffSilentModeDismissed(dismissed: Boolean) =
        thermometerSettingsLocalStore.setTurnOffSilentModeDismissed(dismissed)
    override fun isConnectOneThermometerAtATimeAcknowledged(): Boolean =
        thermometerSettingsLocalStore.isConnectOneThermometerAtATimeAcknowledged()

    /**
     * Only the parameter names differ from the store's; the value passes through untouched.
     */
    override fun setConnectOneThermometerAtATimeAcknowledged(connectOneThermometerAcknowledged: Boolean) =
        thermometerSettingsLocalStore.setConnectOneThermometerAtATimeAcknowledged(
            connectOneThermometerAcknowledged
        )

    override fun isKeepThermometerOutOfDockAcknowledged(): Boolean =
        thermometerSettingsLocalStore.isKeepThermometerOutOfDockAcknowledged()

    override fun setKeepThermometerOutOfDockAcknowledged(keepThermometerOutOfDockAcknowledged: Boolean) =
        thermometerSettingsLocalStore.setKeepThermometerOutOfDockAcknowledged(
            keepThermometerOutOfDockAcknowledged
        )

    /**
     * Shown and acknowledged are two separate flags for the keep-out-of-dock message, read and
     * written independently.
     */
    override fun isKeepThermometerOutOfDockShown(): Boolean =
        thermometerSettingsLocalStore.isKeepThermometerOutOfDockShown()

    override fun setKeepThermometerOutOfDockShown(keepThermometerOutOfDockShown: Boolean) =
        thermometerSettingsLocalStore.setKeepThermometerOutOfDockShown(keepThermometerOutOfDockShown)
}
