/*
 * Persists boolean flags that control one-time thermometer prompts and reminders in preferences.
 * Each flag has a getter with a fixed default and a setter. Two setters write through setBoolean.
 * The other three open a transaction, put the value and end that same transaction.
 */
package com.ixlevex.android.dynamicthermometer.data.local

import com.ixlevex.android.data.local.PreferencesHelper

/**
 * These strings are the stored preference names. Renaming one makes earlier saved values
 * unreachable, so those flags fall back to their defaults.
 */
private const val PREFERENCE_SHOW_KEEP_DOCK_CLOSE_REMINDER = "preference_show_keep_dock_close_reminder"
private const val PREFERENCE_TURN_OFF_SILENT_MODE = "preference_turn_off_silent_mode"
private const val PREFERENCE_CONNECT_ONE_THERMOMETER_AT_A_TIME_ACKNOWLEDGED =
    "multi_unit_connect_one_thermometer_at_a_time_acknowledged"
private const val PREFERENCE_KEEP_THERMOMETER_OUT_OF_DOCK_ACKNOWLEDGED =
    "multi_unit_keep_thermometer_out_of_dock_acknowledged"
private const val PREFERENCE_KEEP_THERMOMETER_OUT_OF_DOCK_SHOWN = "multi_unit_keep_thermometer_out_of_dock_shown"

class ThermometerSettingsLocalStore(
  private val preferencesHelper: PreferencesHelper
) {

  fun shouldShowKeepDockCloseReminder(): Boolean {
    // Defaults to true, so the reminder shows until something stores false.
    return preferencesHelper.getBoolean(PREFERENCE_SHOW_KEEP_DOCK_CLOSE_REMINDER, true)
  }

  fun setShowKeepDockCloseReminder(show: Boolean) {
    preferencesHelper.setBoolean(
        PREFERENCE_SHOW_KEEP_DOCK_CLOSE_REMINDER,
        show
    )
  }

  fun isTurnOffSilentModeDismissed(): Boolean {
    // Defaults to false until the prompt is dismissed and true is stored.
    return preferencesHelper.getBoolean(PREFERENCE_TURN_OFF_SILENT_MODE, false)
  }

  fun setTurnOffSilentModeDismissed(dismissTurnOffSilentModePrompt: Boolean) {
    preferencesHelper.setBoolean(
        PREFERENCE_TURN_OFF_SILENT_MODE,
        dismissTurnOffSilentModePrompt
    )
  }

  fun isConnectOneThermometerAtATimeAcknowledged(): Boolean {
    return preferencesHelper.getBoolean(
        PREFERENCE_CONNECT_ONE_THERMOMETER_AT_A_TIME_ACKNOWLEDGED,
        false
    )
  }

  fun setConnectOneThermometerAtATimeAcknowledged(connectOneThermometerAcknowledged: Boolean) {
    // run makes the object returned by beginTransaction the receiver, so putBoolean is called on
    // it. That same object is then passed to endTransaction to finish the write.
    preferencesHelper.beginTransaction().run {
      putBoolean(
          PREFERENCE_CONNECT_ONE_THERMOMETER_AT_A_TIME_ACKNOWLEDGED,
          connectOneThermometerAcknowledged
      )
      preferencesHelper.endTransaction(this)
    }
  }

  fun isKeepThermometerOutOfDockAcknowledged(): Boolean {
    return preferencesHelper.getBoolean(
        PREFERENCE_KEEP_THERMOMETER_OUT_OF_DOCK_ACKNOWLEDGED,
        false
    )
  }

  fun setKeepThermometerOutOfDockAcknowledged(acknowledged: Boolean) {
    // Uses the same begin, put and end pattern as setConnectOneThermometerAtATimeAcknowledged.
    preferencesHelper.beginTransaction().run {
      putBoolean(
          PREFERENCE_KEEP_THERMOMETER_OUT_OF_DOCK_ACKNOWLEDGED,
          acknowledged
      )
      preferencesHelper.endTransaction(this)
    }
  }

  fun isKeepThermometerOutOfDockShown(): Boolean {
    // Kept separately from the acknowledged flag, so the prompt can be recorded as shown without
    // being acknowledged.
    return preferencesHelper.getBoolean(
        PREFERENCE_KEEP_THERMOMETER_OUT_OF_DOCK_SHOWN,
        false
    )
  }

  fun setKeepThermometerOutOfDockShown(keepThermometerOutOfDockShown: Boolean) {
    preferencesHelper.beginTransaction().run {
      putBoolean(
          PREFERENCE_KEEP_THERMOMETER_OUT_OF_DOCK_SHOWN,
          keepThermometerOutOfDockShown
      )
      preferencesHelper.endTransaction(this)
    }
  }
}
