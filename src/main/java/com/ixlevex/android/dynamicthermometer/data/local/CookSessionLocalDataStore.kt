/*
 * Stores per-repeater cook session flags in a private SharedPreferences file, with one file for
 * each repeater id. Each Boolean property reads its key with its own default and writes with
 * apply(). A read right after a write in the same process sees the new value, while the disk write
 * happens later. cookScreenMode is derived from isEasyMode. clearCookSessionData removes every
 * key, so all properties return to their defaults.
 */
package com.ixlevex.android.dynamicthermometer.data.local

import android.content.Context
import android.content.SharedPreferences
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookScreenMode

class CookSessionLocalDataStore(context: Context, repeaterId: String) {

  /**
   * The file name is the prefix joined straight to repeaterId with no separator, so id 7 gives
   * thermometer.cookSession7.
   */
  private val sharedPreferences: SharedPreferences =
      context.getSharedPreferences(
          "$PREFS_FILE$repeaterId",
          Context.MODE_PRIVATE)

  fun clearCookSessionData() {
    sharedPreferences.edit()
        .clear()
        .apply()
  }

  var shouldShowCookingTimeOut: Boolean
    get() = sharedPreferences.getBoolean(THERMOMETER_SHOW_COOK_DONE_TIMEOUT, false)
    set(value) {
      sharedPreferences.edit()
          .putBoolean(THERMOMETER_SHOW_COOK_DONE_TIMEOUT, value)
          .apply()
    }

  var isCookingDone: Boolean
    get() = sharedPreferences.getBoolean(THERMOMETER_COOKING_DONE, false)
    set(value) {
      sharedPreferences.edit()
          .putBoolean(THERMOMETER_COOKING_DONE, value)
          .apply()
    }

  var canOptInForFlipNotifications: Boolean
    get() = sharedPreferences.getBoolean(THERMOMETER_CAN_OPT_IN_FOR_FLIP_NOTIFICATIONS, true)
    set(value) {
      sharedPreferences.edit()
          .putBoolean(THERMOMETER_CAN_OPT_IN_FOR_FLIP_NOTIFICATIONS, value)
          .apply()
    }

  /**
   * Defaults to true, so a new or cleared session starts in easy mode.
   */
  var isEasyMode: Boolean
    get() = sharedPreferences.getBoolean(THERMOMETER_COOK_SCREEN_MODE, true)
    set(value) {
      sharedPreferences.edit()
          .putBoolean(THERMOMETER_COOK_SCREEN_MODE, value)
          .apply()
    }

  var isDumberCookingScreen: Boolean
    get() = sharedPreferences.getBoolean(THERMOMETER_COOK_DUMBER_SCREEN, false)
    set(value) {
      sharedPreferences.edit()
          .putBoolean(THERMOMETER_COOK_DUMBER_SCREEN, value)
          .apply()
    }

  /**
   * The JvmName stops this getter from compiling to getCookScreenMode, which would clash with the
   * function below.
   */
  @get:JvmName("cookScreenMode")
  val cookScreenMode: ThermometerCookScreenMode
    get() = if (isEasyMode) ThermometerCookScreenMode.EASY_MODE else ThermometerCookScreenMode.EXPERT_MODE

  /**
   * Gives callers a getter-style function as well as the cookScreenMode property.
   */
  fun getCookScreenMode() = cookScreenMode

  companion object {
    private const val PREFS_FILE = "thermometer.cookSession"
    private const val THERMOMETER_SHOW_COOK_DONE_TIMEOUT = "thermometer_show_cook_done_timeout"
    private const val THERMOMETER_COOKING_DONE = "thermometer_cooking_done"
    private const val THERMOMETER_CAN_OPT_IN_FOR_FLIP_NOTIFICATIONS = "thermometer_can_opt_in_for_flip_notifications"
    private const val THERMOMETER_COOK_SCREEN_MODE = "thermometer_cook_screen_mode"
    private const val THERMOMETER_COOK_DUMBER_SCREEN = "thermometer_cook_dumber_screen"
  }
}
