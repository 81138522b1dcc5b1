/*
 * Contract for the flags of one cook session. Each flag has a query paired with a setter, and one
 * call resets every flag together.
 */
package com.ixlevex.android.dynamicthermometer.repository

interface CookSessionRepository {

  fun isTurnOffSilentModeDismissed(): Boolean

  fun dismissTurnOffSilentMode(isDismissedByUser: Boolean)

  fun isAutoReconnect(): Boolean

  fun saveAutoReconnect(isAutoReconnect: Boolean)

  fun isCookingDone(): Boolean

  fun setCookingDone(isCookingDone: Boolean)

  fun canOptInForFlipNotifications(): Boolean

  fun setCanOptInForFlipNotifications(canOptIn: Boolean)

  /**
   * After this call, each query returns its default value.
   */
  fun clearCookSessionData()
}
