/*
 * Keeps cook-session flags in a private SharedPreferences file, one file per repeater, because the
 * repeater id is appended to the file name. Each flag has a getter that supplies its own default
 * and a setter that writes the value with apply(). clearCookSessionData removes every key in the
 * file, so all getters return their defaults again.
 */
package com.ixlevex.android.dynamicthermometer.data.local

import android.content.Context
import android.content.SharedPreferences

class CookSessionDataStore(context: Context, repeaterId: String) {

  companion object {
    private const val PREFS_FILE = "thermometer.cookSession"
    private const val TURN_OFF_SILENT_MODE = "turnOffSilentModeDismissed"
    private const val AUTO_RECONNECT = "thermometer_auto_reconnect"
    private const val THERMOMETER_COOKING_DONE = "thermometer_cooking_done"
    private const val THERMOMETER_CAN_OPT_IN_FOR_FLIP_NOTIFICATIONS = "thermometer_can_opt_in_for_flip_notifications"
  }

  /**
   * The file name is the prefix with repeaterId appended and no separator, so each distinct id
   * gets a separate file.
   */
  private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
      "$PREFS_FILE$repeaterId", Context.MODE_PRIVATE)


  fun isTurnOffSilentModeDismissedByUser(): Boolean {
    return sharedPreferences.getBoolean(TURN_OFF_SILENT_MODE, false)
  }

  fun setTurnOffSilentModeDismissedByUser(dismissTurnOffSilentModePrompt: Boolean) {
    sharedPreferences.edit().putBoolean(TURN_OFF_SILENT_MODE, dismissTurnOffSilentModePrompt).apply()
  }

  fun clearCookSessionData() {
    // clear() applies to this repeater's file only, and in-memory reads see the cleared state at
    // once while the disk write is asynchronous.
    sharedPreferences.edit().clear().apply()
  }

  fun isAutoReconnectInProgress(): Boolean {
    // The default is true, so a fresh or cleared session reports auto-reconnect as in progress.
    return sharedPreferences.getBoolean(AUTO_RECONNECT, true)
  }

  fun setAutoReconnectInProgress(autoReconnect: Boolean) {
    sharedPreferences.edit().putBoolean(AUTO_RECONNECT, autoReconnect).apply()
  }

  fun isCookingDone(): Boolean {
    return sharedPreferences.getBoolean(THERMOMETER_COOKING_DONE, false)
  }

  fun setCookingDone(cookingDone: Boolean) {
    sharedPreferences.edit().putBoolean(THERMOMETER_COOKING_DONE, cookingDone).apply()
  }

  fun getCanOptInForFlipNotifications(): Boolean {
    // The default is true, so opt-in is offered until something stores false.
    return sharedPreferences.getBoolean(THERMOMETER_CAN_OPT_IN_FOR_FLIP_NOTIFICATIONS, true)
  }

  fun setCanOptInForFlipNotifications(canOptIn: Boolean) {
    sharedPreferences.edit().putBoolean(THERMOMETER_CAN_OPT_IN_FOR_FLIP_NOTIFICATIONS, canOptIn)
        .apply()
  }

}
