/*
 * Persists app-share prompt state in a separate private SharedPreferences file: share, no-thanks
 * and remind-later flags plus an app-open counter. Setters write asynchronously with apply(), and
 * the flag setters shown only ever store true.
 */
package com.ixlevex.android.data.feature.account.local

import android.content.Context
import android.content.SharedPreferences

class ShareAppLocalDataStore(private val context: Context) {

  /**
   * The file name is the package name plus ".appsharingprompt", which keeps these keys apart from
   * other preference files.
   */
  private val sharedPrefs: SharedPreferences = context.getSharedPreferences(context.packageName + SHARE_APP_PREFS_NAME, Context.MODE_PRIVATE)

  fun isAppShared(): Boolean {
    return sharedPrefs.getBoolean(PREF_SHARE_SUCCESS, false)
  }

  fun setAppShared() {
    sharedPrefs.edit().putBoolean(PREF_SHARE_SUCCESS, true).apply()
  }

  fun setNoThanksPressed() {
    sharedPrefs.edit().putBoolean(PREF_NO_THANKS, true).apply()

  }

  fun isNoThanksPressed(): Boolean = sharedPrefs.getBoolean(PREF_NO_THANKS, false)

  /**
   * Marks the remind-later option as pressed.
   */
  fun setReminderPressed() {
    sharedPrefs.edit().putBoolean(PREF_REMINDER_PRESSED, true).apply()
  }

  /**
   * Whether the remind-later option was pressed.
   */
  fun isShareRemind(): Boolean {
    return sharedPrefs.getBoolean(PREF_REMINDER_PRESSED, false)
  }

  /**
   * Track number of times the app was open
   */
  fun setAppOpenCount(count: Long) {
    // Stores the given value as it is; nothing here increments it.
    sharedPrefs.edit().putLong(PREF_APP_OPENS_COUNT, count).apply()
  }

  /**
   * Zero until a count has been stored.
   */
  fun getAppOpenCount(): Long {
    return sharedPrefs.getLong(PREF_APP_OPENS_COUNT, 0)
  }

  /**
   * Returns the constructor's context unchanged.
   */
  fun getContext(): Context {
    return context
  }

  companion object {
    private const val SHARE_APP_PREFS_NAME = ".appsharingprompt"
    private const val PREF_SHARE_SUCCESS = "share_clicked"
    private const val PREF_NO_THANKS = "no_thanks"
    private const val PREF_REMINDER_PRESSED = "launch_count_reminder_pressed"
    private const val PREF_APP_OPENS_COUNT = "app_open"
  }

}
