/*
 * Implements CookSessionRepository by passing each call directly to a CookSessionDataStore built
 * for the given repeater id. Instances with the same id therefore share one preference file, and
 * different ids stay separate. Nothing is cached here: every read goes to the store, which
 * supplies the defaults, true for auto-reconnect and flip opt-in and false for the others.
 */
package com.ixlevex.android.dynamicthermometer.repository

import android.content.Context
import com.ixlevex.android.dynamicthermometer.data.local.CookSessionDataStore

class CookSessionRepositoryImpl(
    context: Context,
    repeaterId: String
) : CookSessionRepository {

  /**
   * The store is created once, at construction, and is bound to this repeater id for the
   * instance's lifetime.
   */
  private val localStore = CookSessionDataStore(context, repeaterId)

  override fun isTurnOffSilentModeDismissed(): Boolean =
      localStore.isTurnOffSilentModeDismissedByUser()

  override fun dismissTurnOffSilentMode(isDismissedByUser: Boolean) =
      localStore.setTurnOffSilentModeDismissedByUser(isDismissedByUser)

  /**
   * isAutoReconnect and saveAutoReconnect read and write the store's auto-reconnect-in-progress
   * flag.
   */
  override fun isAutoReconnect(): Boolean = localStore.isAutoReconnectInProgress()

  override fun saveAutoReconnect(isAutoReconnect: Boolean) =
      localStore.setAutoReconnectInProgress(isAutoReconnect)

  override fun isCookingDone(): Boolean =
      localStore.isCookingDone()

  override fun setCookingDone(isCookingDone: Boolean) =
      localStore.setCookingDone(isCookingDone)

  override fun canOptInForFlipNotifications(): Boolean =
      localStore.getCanOptInForFlipNotifications()

  override fun setCanOptInForFlipNotifications(canOptIn: Boolean) =
      localStore.setCanOptInForFlipNotifications(canOptIn)

  override fun clearCookSessionData() = localStore.clearCookSessionData()

}
