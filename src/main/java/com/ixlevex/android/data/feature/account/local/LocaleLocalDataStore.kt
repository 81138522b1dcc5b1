/*
 * Keeps locale, GDPR and start-up flags in key-value preferences and reads the device locale. Each
 * read goes straight to the helper from PreferencesHelper.getInstance() with its own default. Each
 * setter wraps a single write in a beginTransaction/endTransaction pair. Locale change detection
 * takes two steps: isLocaleChanged compares the stored last-run locale with the current default,
 * and onNewLocaleInitilised records the current default, so later checks return false until the
 * locale changes again.
 */
package com.ixlevex.android.data.feature.account.local

import android.content.Context
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.account.remote.model.GdprLocaleResponseDto
import com.ixlevex.android.data.local.PreferencesHelper
import java.util.Locale

/**
 * Stores locale and GDPR related preferences.
 */

class LocaleLocalDataStore(private val context: Context){

  /**
   * Logger used only by isLocaleChanged to trace forced metadata refreshes.
   */
  private val yLog: YLog = YLog.getLogger(this)
  private val prefHelper: PreferencesHelper = PreferencesHelper.getInstance()

  /**
   * Recomputed on every access from the first locale of the resource configuration, so it follows
   * configuration changes without caching.
   */
  private val currentLocale: Locale
    get() {
      return context.resources.configuration.locales.get(0)
    }

  /**
   * ISO country code of that locale, for example "US" for en_US.
   */
  fun getLocaleCountryCode(): String {
    return currentLocale.country
  }

  /**
   * Country name localised for the default display locale rather than the code.
   */
  fun getLocaleCountryName(): String {
    return currentLocale.displayCountry
  }

  /**
   * Defaults to false until setLocaleSettings has stored a value.
   */
  fun getMustOptIntoEmail(): Boolean {
    return prefHelper.getBoolean(MUST_OPT_INTO_EMAIL, false)!!
  }

  /**
   * Returns -1 when never set, and shouldDisplayGDPRCheck counts that as below the threshold.
   */
  fun getWhatsNewShownForVersionCode(): Int {
    return prefHelper.getInt(WHATS_NEW_SHOWN_FOR_VERSION_CODE, -1)
  }

  fun setWhatsNewShownForVersionCode(versionCode: Int) {
    val editor = prefHelper.beginTransaction()
    prefHelper.setInt(WHATS_NEW_SHOWN_FOR_VERSION_CODE, versionCode, editor)
    prefHelper.endTransaction(editor)
  }

  /**
   * Returns true when no locale was recorded or when the recorded one differs, ignoring case, from
   * Locale.getDefault().toString(). For example, stored "en_GB" against current "en_US" gives
   * true, and "en_US" against "en_US" gives false. The local currentLocale here shadows the
   * configuration-based property.
   */
  fun isLocaleChanged(): Boolean {
    val currentLocale = Locale.getDefault()
    val lastRunLocale = prefHelper.getString(LAST_RUN_LOCALE_SETTINGS_KEY, null)
    var forceFetchMetadata = true
    if (lastRunLocale != null && lastRunLocale.compareTo(currentLocale.toString(), ignoreCase = true) == 0) {
      forceFetchMetadata = false
    }
    if (forceFetchMetadata) {
      yLog.d("handleActionFetchMetadata() - setting forceRefresh to true. lastRunLocale = " + lastRunLocale + " currentLocale = " + currentLocale)
    }

    return forceFetchMetadata
  }

  /**
   * Stores only the DTO's isEmailOptingNeeded flag, which getMustOptIntoEmail reads back.
   */
  fun setLocaleSettings(mustOptIntoEmail: GdprLocaleResponseDto) {
    val editor = prefHelper.beginTransaction()
    prefHelper.setBoolean(MUST_OPT_INTO_EMAIL, mustOptIntoEmail.isEmailOptingNeeded, editor)
    prefHelper.endTransaction(editor)
  }

  /**
   * The nullable value is passed straight to the helper.
   */
  fun setShouldCheckGDPROnAppUpdate(shouldCheckGDPROnAppUpdate: Boolean?) {
    val editor = prefHelper.beginTransaction()
    prefHelper.setBoolean(SHOULD_CHECK_GDPR_ON_APP_UPDATE, shouldCheckGDPROnAppUpdate, editor)
    prefHelper.endTransaction(editor)
  }

  /**
   * Defaults to true, so the check stays enabled until a false value is stored.
   */
  private fun shouldCheckGDPROnAppUpdate(): Boolean {
    return prefHelper.getBoolean(SHOULD_CHECK_GDPR_ON_APP_UPDATE, true)!!
  }

  /**
   * True only if email opt-in is required, the update check is enabled and the stored version code
   * is at most 117. For example, with both flags true, a stored -1 gives true and a stored 118
   * gives false.
   */
  fun shouldDisplayGDPRCheck(): Boolean {
    return (getMustOptIntoEmail()
            && shouldCheckGDPROnAppUpdate()
            && getWhatsNewShownForVersionCode() <= GDPR_CHECK_VERSION)
  }

  /**
   * Records the current default locale string, so isLocaleChanged returns false while that locale
   * stays the same.
   */
  fun onNewLocaleInitilised(){
    val editor = prefHelper.beginTransaction()
    prefHelper.setString(LAST_RUN_LOCALE_SETTINGS_KEY, Locale.getDefault().toString(), editor)
    prefHelper.endTransaction(editor)
  }

  /**
   * Defaults to false until setShouldSendAppCreatedBroadcast stores a value.
   */
  fun shouldSendAppCreatedBroadcast(): Boolean {
    return prefHelper.getBoolean(APP_CREATED_RECEIVER_BROADCAST, false)
  }

  fun setShouldSendAppCreatedBroadcast(isAppCreatedBroadcastSent: Boolean) {
    val editor = prefHelper.beginTransaction()
    prefHelper.setBoolean(APP_CREATED_RECEIVER_BROADCAST, isAppCreatedBroadcastSent, editor)
    prefHelper.endTransaction(editor)
  }



  companion object {

    private const val WHATS_NEW_SHOWN_FOR_VERSION_CODE = "whatsNewShownForVersionCode"
    private const val SHOULD_CHECK_GDPR_ON_APP_UPDATE = "shouldCheckGDPROnAppUpdate"
    private const val LAST_RUN_LOCALE_SETTINGS_KEY = "lastRunLocale"
    private const val MUST_OPT_INTO_EMAIL = "mustOptIntoEmail"
    /**
     * Highest stored what's-new version code at which the GDPR check is still shown.
     */
    private const val GDPR_CHECK_VERSION = 117
    private const val APP_CREATED_RECEIVER_BROADCAST = "appCreatedReceiverBroadcast"
  }
}
