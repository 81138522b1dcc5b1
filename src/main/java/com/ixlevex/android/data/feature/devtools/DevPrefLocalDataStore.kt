/*
 * Persists developer settings in one private SharedPreferences file: endpoint choices, debug
 * switches, thermometer overrides and integer feature flags. Each setting is a property or a
 * get/set pair that reads with a fixed default and writes through an editor with apply(). Because
 * apply() updates the in-memory values at once, a read straight after a write sees the new value
 * before it reaches disk. The custom endpoint and Apple sign-in redirect getters also write: when
 * their checkbox is on and the stored value is empty or fails PatternsCompat.WEB_URL, they store a
 * fallback before returning it. The redirect fallback comes from
 * getComputedIxlevexAppleSignInRedirectUri applied to the dropdown endpoint, and
 * featuresAccessModel gathers the master switch and fourteen flags into one DevFeatureAccessModel.
 */
package com.ixlevex.android.data.feature.devtools

import android.content.Context
import androidx.core.util.PatternsCompat
import com.ixlevex.android.data.di.SingletonHolder
import com.ixlevex.android.data.feature.devtools.model.DevFeatureAccessModel

/**
 * The Context is a plain constructor parameter, not a property, so it is used only to open the
 * preferences file and is not kept.
 */
class DevPrefLocalDataStore(context: Context) {
  /**
   * Every member reads and writes this one instance, so all keys live in one file, and clearPrefs
   * or saveKeyValue can reach any of them.
   */
  private val sharedPrefs = context.getSharedPreferences(DEVELOPMENT_PREFS, Context.MODE_PRIVATE)

  /**
   * Defaults to false, so on first run or after clearPrefs the redirect getter returns the
   * computed URI without storing anything.
   */
  var ixlevexAppleSignInRedirectUriCheckBox: Boolean
    get() = sharedPrefs.getBoolean(SETTINGS_DEV_IXLEVEX_APPLE_SIGN_IN_REDIRECT_URI_CHECK_KEY, false)
    set(value) = sharedPrefs
      .edit()
      .putBoolean(SETTINGS_DEV_IXLEVEX_APPLE_SIGN_IN_REDIRECT_URI_CHECK_KEY, value)
      .apply()

  /**
   * Read-only. The value changes through setIxlevexCustomEndpoint, ixlevexEndpointDropdown and the
   * checkbox.
   */
  val ixlevexEndpoint: String
    get() { return if (ixlevexEndpointCheckBox) {
      // A null default sends a missing key into the fallback branch through isNullOrEmpty.
      val storedEndpoint = sharedPrefs.getString(SETTINGS_DEV_IXLEVEX_CUSTOM_ENDPOINT, null)
      // The value must be non-empty and also fully match WEB_URL. A stored "abc" is rejected and
      // overwritten.
      if (!storedEndpoint.isNullOrEmpty() && PatternsCompat.WEB_URL.matcher(storedEndpoint).matches()) {
        storedEndpoint
      } else {
        val dropdownEndpoint = ixlevexEndpointDropdown
        setIxlevexCustomEndpoint(dropdownEndpoint)
        dropdownEndpoint
      }
    } else {
      ixlevexEndpointDropdown
    } }

  /**
   * Always derived from the dropdown endpoint, never from ixlevexEndpoint, so a custom endpoint
   * does not change the computed redirect URI.
   */
  private val computedIxlevexAppleSignInRedirectUri: String
    get() = getComputedIxlevexAppleSignInRedirectUri(ixlevexEndpointDropdown)

  var ixlevexAppleSignInRedirectUri: String
    get() {
      // With the checkbox off, nothing is read from or written to the stored redirect key.
      return if (ixlevexAppleSignInRedirectUriCheckBox) {
        // A null default lets a missing key reach the fallback branch below.
        val storedUri = sharedPrefs.getString(SETTINGS_DEV_IXLEVEX_APPLE_SIGN_IN_REDIRECT_URI, null)
        if (!storedUri.isNullOrEmpty() && PatternsCompat.WEB_URL.matcher(storedUri).matches()) {
          storedUri
        } else {
          // No valid stored uri: fall back to the computed one and store it.
          val claculatedValue = computedIxlevexAppleSignInRedirectUri
          // The setter stores the computed value. Later checked reads then return it from storage,
          // so dropdown changes stop affecting it until removeIxlevexAppleSignInRedirectUri
          // deletes it.
          ixlevexAppleSignInRedirectUri = claculatedValue
          claculatedValue
        }
      } else computedIxlevexAppleSignInRedirectUri
    }
    set(value) = sharedPrefs.edit()
      .putString(SETTINGS_DEV_IXLEVEX_APPLE_SIGN_IN_REDIRECT_URI, value)
      .apply()

  /**
   * After removal, the next read with the checkbox on recomputes the URI from the current dropdown
   * and stores it again.
   */
  fun removeIxlevexAppleSignInRedirectUri() = sharedPrefs
    .edit()
    .remove(SETTINGS_DEV_IXLEVEX_APPLE_SIGN_IN_REDIRECT_URI)
    .apply()

  /**
   * Defaults to false, so ixlevexEndpoint follows the dropdown until this is turned on.
   */
  var ixlevexEndpointCheckBox: Boolean
    get() = sharedPrefs.getBoolean(SETTINGS_DEV_IXLEVEX_CUSTOM_ENDPOINT_CHECK_KEY, false)
    set(value) = sharedPrefs.edit()
      .putBoolean(SETTINGS_DEV_IXLEVEX_CUSTOM_ENDPOINT_CHECK_KEY, value)
      .apply()

  /**
   * No URL check is done here. A value that fails WEB_URL is replaced with the dropdown endpoint
   * the next time ixlevexEndpoint is read with the checkbox on.
   */
  fun setIxlevexCustomEndpoint(ixlevexCustomEndpoint: String) {
    sharedPrefs.edit().putString(SETTINGS_DEV_IXLEVEX_CUSTOM_ENDPOINT, ixlevexCustomEndpoint).apply()
  }

  /**
   * Removing the key makes the next checked read of ixlevexEndpoint fall back to the dropdown
   * value and store it again.
   */
  fun removeIxlevexCustomEndpoint() {
    sharedPrefs.edit().remove(SETTINGS_DEV_IXLEVEX_CUSTOM_ENDPOINT).apply()
  }

  /**
   * Wipes every key in this file, including both checkboxes. Every getter then returns its
   * default, so ixlevexEndpoint reports the dropdown default.
   */
  fun clearPrefs() {
    // Keys whose getters default to true, such as fakeUsIp, firebaseNoCache and both appliance
    // checkboxes, read true again afterwards.
    sharedPrefs.edit().clear().apply()
  }

  /**
   * The constructor reference is handed to SingletonHolder with Context as its argument type. The
   * key constants are private, so a caller of saveKeyValue has to pass the literal key string to
   * reach one of them.
   */
  companion object : SingletonHolder<DevPrefLocalDataStore, Context>(::DevPrefLocalDataStore) {
    /**
     * Name of the preferences file. Changing it leaves existing values in the old file, and every
     * getter returns its default.
     */
    private const val DEVELOPMENT_PREFS = "ixlevex.prefs.development"

    private const val SETTINGS_DEV_COOKING_TIMERS_20_SECONDS_KEY =
      "settings_dev_cooking_timers_20_seconds"

    private const val SETTINGS_DEV_STRICT_MODE_KEY = "settings_dev_strict_mode"
    private const val SETTINGS_DEV_LEAK_CANARY_KEY = "settings_dev_leak_canary"
    private const val SETTINGS_DEV_TRACK_PUSH_NOTIFICATION_MESSAGES_KEY =
      "settings_dev_track_push_notification_messages"
    private const val SETTINGS_DEV_IXLEVEX_ENDPOINT_DROPDOWN_KEY =
      "settings_dev_ixlevex_endpoint_dropdown"
    private const val SETTINGS_DEV_IXLEVEX_CUSTOM_ENDPOINT =
      "settings_dev_ixlevex_endpoint"
    private const val SETTINGS_DEV_IXLEVEX_APPLE_SIGN_IN_REDIRECT_URI =
      "settings_dev_ixlevex_apple_sign_in_redirect_uri"
    private const val SETTINGS_DEV_IXLEVEX_CUSTOM_ENDPOINT_CHECK_KEY =
      "settings_dev_ixlevex_custom_endpoint_check"
    private const val SETTINGS_DEV_IXLEVEX_APPLE_SIGN_IN_REDIRECT_URI_CHECK_KEY =
      "settings_dev_ixlevex_apple_sign_in_redirect_uri_check"

    private const val SETTINGS_DEV_WHIRLPOOL_ENDPOINT_KEY = "settings_dev_whirlpool_endpoint_key"
    private const val SETTINGS_DEV_CONNECTED_COOKING_ENDPOINT_KEY =
      "settings_dev_connected_cooking_endpoint_key"

    private const val SETTINGS_DEV_WHIRLPOOL_ENDPOINT_CHECK_KEY =
      "settings_dev_whirlpool_endpoint_check_key"
    private const val SETTINGS_DEV_CONNECTED_COOKING_ENDPOINT_CHECK_KEY =
      "settings_dev_connected_cooking_endpoint_check_key"

    private const val SETTINGS_DEV_WAKE_WORD_SENSITIVITY = "settings_dev_wake_word_sensitivity"

    /**
     * Only the string value is stored on disk. Renaming the constant is harmless, but changing the
     * string makes earlier saved values unreachable.
     */
    private const val SETTINGS_DEV_IXLEVEX_USER_PRO_STATE = "settings_dev_ixlevex_pro_user"
    private const val SETTINGS_DEV_FAKE_US_IP_KEY = "settings_dev_fake_us_ip"
    private const val SETTINGS_DEV_IXLEVEX_SIMPLE_WELCOME_EXPERIMENT =
      "settings_dev_ixlevex_simple_welcome"
    private const val SETTINGS_DEV_FIREBASE_NO_CACHE_KEY = "settings_dev_firebase_no_cache"
    private const val SETTINGS_DEV_HOMEFEED_EXAMPLES_KEY = "settings_dev_homefeed_examples"
    private const val SETTINGS_DEV_SEARCH_EXAMPLES_KEY = "settings_dev_search_examples"
    private const val SETTINGS_DEV_SKIP_TOS_PRIVACY = "settings_dev_skip_top_privacy"
    private const val SETTINGS_DEV_SKIP_NO_BUBBLES = "settings_dev_no_bubbles"

    private const val SETTINGS_DEV_HOMEFEED_CONTENT_ID_KEY = "settings_dev_homefeed_content_id"
    private const val SETTINGS_DEV_HOMEFEED_CONTENT_ID_CHECK_KEY =
      "settings_dev_homefeed_content_id_check"

    private const val THERMO_DEV_THERMO_CLIENT_VERSION = "thermo_dev_thermo_client_version"
    private const val THERMO_DEV_THERMO_CLIENT_VERSION_SWITCH =
      "thermo_dev_thermo_client_version_switch"
    private const val THERMO_DEV_THERMO_SDK_VERSION = "thermo_dev_thermo_sdk_version"
    private const val THERMO_DEV_THERMO_SDK_VERSION_SWITCH =
      "thermo_dev_thermo_sdk_version_switch"
    private const val THERMO_DEV_THERMO_OTA_DEV = "thermo_dev_thermo_ota_dev"
    private const val THERMO_DEV_THERMO_LOG_ETA = "thermo_dev_thermo_log_eta"
    private const val THERMO_DEV_THERMO_SHOW_AMBIENT_TEMP =
      "thermo_dev_show_ambient_temp_selection"
    private const val THERMO_DEV_THERMO_COMPUTE_AMBIENT_TEMP =
      "thermo_dev_compute_ambient_temp_selection"
    private const val THERMO_DEV_THERMO_TEST_AMBIENT_TEMP = "thermo_dev_test_ambient_temp"
    private const val THERMO_DEV_THERMO_MULTI_UNIT_COOKING_TEMP = "thermo_dev_cooking_temperature"

    private const val SETTINGS_DEV_PANTRY_FEEDBACK_VIEW = "settings_dev_pantry_feedback_view"
    private const val SETTINGS_DEV_PSEUDOLOCALIZED_API_RESPONSES = "settings_dev_pseudolocalized_api_responses"

    // Feature flag types
    private const val FEATURE_FLAG_MASTER_SWITCH = "feature_flag_master_switch"
    /**
     * Each flag is an Int with default 0 and is read again on every access to featuresAccessModel.
     */
    private const val FEATURE_FLAG_BASKETFUL = "feature_flag_basketful"
    private const val FEATURE_FLAG_THERMOMETER_RICH_UI = "feature_flag_thermometer_rich_ui"
    private const val FEATURE_FLAG_THERMOMETER = "feature_flag_thermometer"
    private const val FEATURE_FLAG_INGREDIENT_RECOGNITION = "feature_flag_ingredient_recognition"
    private const val FEATURE_FLAG_CONNECTED_APPLIANCES = "feature_flag_connected_appliances"
    private const val FEATURE_FLAG_IMPERIAL_UNITS = "feature_flag_imperial_units"
    private const val FEATURE_FLAG_EDIT_INGREDIENTS = "feature_flag_edit_ingredients"
    private const val FEATURE_FLAG_PRO_RECIPES = "feature_flag_pro_recipes"
    private const val FEATURE_FLAG_MEAL_PLANNER = "feature_flag_meal_planner"
    private const val FEATURE_FLAG_GUIDED_CONNECTED_RECIPES =
      "feature_flag_guided_connected_recipes"
    private const val FEATURE_FLAG_IXLEVEX_RECIPES = "feature_flag_ixlevex_recipes"
    private const val FEATURE_FLAG_NUTRITION_INFO = "feature_flag_nutrition_info"
    private const val FEATURE_FLAG_SEARCH_FILTERS = "feature_flag_search_filters"
    private const val FEATURE_FLAG_PRO_SUBSCRIPTION = "feature_flag_pro_subscription"
  }

  /**
   * COOKING TIMERS 20 SECONDS
   */
  var isCookingTimers20SecondsEnabled: Boolean
    get() = sharedPrefs.getBoolean(SETTINGS_DEV_COOKING_TIMERS_20_SECONDS_KEY, true)
    set(value) = sharedPrefs.edit()
      .putBoolean(SETTINGS_DEV_COOKING_TIMERS_20_SECONDS_KEY, value)
      .apply()

  /**
   * STRICTMODE
   */
  var isStrictModeEnabled: Boolean
    get() {
      // The stored value is read but ignored; strict mode always reports disabled.
      sharedPrefs.getBoolean(SETTINGS_DEV_STRICT_MODE_KEY, false)
      return false
    }
    set(value) = sharedPrefs.edit()
      .putBoolean(SETTINGS_DEV_STRICT_MODE_KEY, value)
      .apply()

  /**
   * LEAK CANARY
   */
  var isLeakCanaryEnabled: Boolean
    get() {
      // The stored value is read but ignored; leak canary always reports disabled.
      sharedPrefs.getBoolean(SETTINGS_DEV_LEAK_CANARY_KEY, false)
      return false
    }
    set(value) = sharedPrefs.edit()
      .putBoolean(SETTINGS_DEV_LEAK_CANARY_KEY, value)
      .apply()

  /**
   * Defaults to false. The value is stored and returned as is.
   */
  var isTrackPushNotificationMessagesEnabled: Boolean
    get() = sharedPrefs.getBoolean(SETTINGS_DEV_TRACK_PUSH_NOTIFICATION_MESSAGES_KEY, false)
    set(value) = sharedPrefs.edit()
      .putBoolean(SETTINGS_DEV_TRACK_PUSH_NOTIFICATION_MESSAGES_KEY, value)
      .apply()

  /**
   * Ixlevex ENDPOINT
   */
  var ixlevexEndpointDropdown: String
    get() = sharedPrefs.getString(
      SETTINGS_DEV_IXLEVEX_ENDPOINT_DROPDOWN_KEY,
      if ("release" in arrayOf("qaAutomation")) {
        "https://api-staging.staging.cookbook.example"
      } else {
        "https://mapi.cookbook.example"
      }
    )!!
    set(value) = sharedPrefs.edit().putString(SETTINGS_DEV_IXLEVEX_ENDPOINT_DROPDOWN_KEY, value)
      .apply()

  /**
   * WHIRLPOOL ENDPOINT
   */
  fun getWhirlpoolEndpoint(): String {
    // An unset key returns the literal default URL. The stored value is not validated when read.
    return sharedPrefs.getString(
      SETTINGS_DEV_WHIRLPOOL_ENDPOINT_KEY,
      "https://api.appliancecloud.example"
    )!!
  }

  /**
   * No URL check is made here, unlike the WEB_URL checks in the ixlevex getters.
   */
  fun setWhirlpoolEndpoint(value: String) {
    sharedPrefs
      .edit()
      .putString(SETTINGS_DEV_WHIRLPOOL_ENDPOINT_KEY, value)
      .apply()
  }

  /**
   * CONNECTED COOKING ENDPOINT
   */
  fun getConnectedCookingEndpoint(): String {
    // An unset key returns the literal default URL.
    return sharedPrefs.getString(
      SETTINGS_DEV_CONNECTED_COOKING_ENDPOINT_KEY,
      "https://cooking-api.cookbook.example"
    )!!
  }

  /**
   * Stores any string unchecked. getConnectedCookingEndpoint returns it exactly as given.
   */
  fun setConnectedCookingEndpoint(value: String) {
    sharedPrefs
      .edit()
      .putString(SETTINGS_DEV_CONNECTED_COOKING_ENDPOINT_KEY, value)
      .apply()
  }

  /**
   * WHIRLPOOL ENDPOINT CHECKBOX
   */
  fun getWhirlpoolEndpointCheckBox(): Boolean {
    // Defaults to true, unlike the ixlevex checkboxes, which default to false. Clearing the
    // preferences turns this back on.
    return sharedPrefs.getBoolean(SETTINGS_DEV_WHIRLPOOL_ENDPOINT_CHECK_KEY, true)
  }

  fun setWhirlpoolEndpointCheckBox(checkboxValue: Boolean) {
    sharedPrefs
      .edit()
      .putBoolean(SETTINGS_DEV_WHIRLPOOL_ENDPOINT_CHECK_KEY, checkboxValue)
      .apply()
  }

  /**
   * CONNECTED COOKING ENDPOINT CHECKBOX
   */
  fun getConnectedCookingEndpointCheckBox(): Boolean {
    // Defaults to true, like the other appliance checkbox.
    return sharedPrefs.getBoolean(SETTINGS_DEV_CONNECTED_COOKING_ENDPOINT_CHECK_KEY, true)
  }

  fun setConnectedCookingEndpointCheckBox(checkboxValue: Boolean) {
    sharedPrefs
      .edit()
      .putBoolean(SETTINGS_DEV_CONNECTED_COOKING_ENDPOINT_CHECK_KEY, checkboxValue)
      .apply()
  }

  /*
   * WAKE WORD SENSITIVITY
   */
  var wakeWordSensitivity: Int
    get() {
      // Returns 8 when unset. The setter stores any Int with no range check.
      return sharedPrefs.getInt(SETTINGS_DEV_WAKE_WORD_SENSITIVITY, 8)
    }
    set(value) {
      sharedPrefs.edit().putInt(SETTINGS_DEV_WAKE_WORD_SENSITIVITY, value).apply()
    }

  /**
   * Ixlevex User PRO State
   */
  var userProMockState: Int
    get() = sharedPrefs.getInt(SETTINGS_DEV_IXLEVEX_USER_PRO_STATE, 0)
    set(value) = sharedPrefs.edit().putInt(SETTINGS_DEV_IXLEVEX_USER_PRO_STATE, value).apply()

  /**
   * Defaults to true, so it reads true until explicitly set to false.
   */
  var fakeUsIp: Boolean
    get() = sharedPrefs.getBoolean(SETTINGS_DEV_FAKE_US_IP_KEY, true)
    set(value) = sharedPrefs.edit().putBoolean(SETTINGS_DEV_FAKE_US_IP_KEY, value).apply()

  /**
   * Defaults to 0 and accepts any Int.
   */
  var welcomeExperiment: Int
    get() = sharedPrefs.getInt(SETTINGS_DEV_IXLEVEX_SIMPLE_WELCOME_EXPERIMENT, 0)
    set(value) = sharedPrefs.edit().putInt(SETTINGS_DEV_IXLEVEX_SIMPLE_WELCOME_EXPERIMENT, value)
      .apply()

  /**
   * Defaults to true, as do several other switches in this file.
   */
  var firebaseNoCache: Boolean
    get() = sharedPrefs.getBoolean(SETTINGS_DEV_FIREBASE_NO_CACHE_KEY, true)
    set(value) = sharedPrefs.edit().putBoolean(SETTINGS_DEV_FIREBASE_NO_CACHE_KEY, value).apply()

  var homefeedExamples: Boolean
    get() = sharedPrefs.getBoolean(SETTINGS_DEV_HOMEFEED_EXAMPLES_KEY, false)
    set(value) = sharedPrefs.edit().putBoolean(SETTINGS_DEV_HOMEFEED_EXAMPLES_KEY, value).apply()

  var searchExamples: Boolean
    get() = sharedPrefs.getBoolean(SETTINGS_DEV_SEARCH_EXAMPLES_KEY, false)
    set(value) = sharedPrefs.edit().putBoolean(SETTINGS_DEV_SEARCH_EXAMPLES_KEY, value).apply()

  var isSkipTosPrivacy: Boolean
    get() = sharedPrefs.getBoolean(SETTINGS_DEV_SKIP_TOS_PRIVACY, false)
    set(value) = sharedPrefs.edit().putBoolean(SETTINGS_DEV_SKIP_TOS_PRIVACY, value).apply()

  var isNoBubbles: Boolean
    get() = sharedPrefs.getBoolean(SETTINGS_DEV_SKIP_NO_BUBBLES, false)
    set(value) = sharedPrefs.edit().putBoolean(SETTINGS_DEV_SKIP_NO_BUBBLES, value).apply()

  /**
   * Allows a contentId to be used in the Homefeed
   */
  var homefeedContentId: String
    get() = sharedPrefs.getString(SETTINGS_DEV_HOMEFEED_CONTENT_ID_KEY, "")!!
    set(value) = sharedPrefs.edit().putString(SETTINGS_DEV_HOMEFEED_CONTENT_ID_KEY, value).apply()

  /**
   * After removal, the getter returns its default value again.
   */
  fun removeHomefeedContentId() = sharedPrefs.edit().remove(SETTINGS_DEV_HOMEFEED_CONTENT_ID_KEY).apply()

  /**
   * Stored independently of homefeedContentId. Removing the content id leaves this checkbox
   * unchanged.
   */
  var homefeedContentIdCheckBox: Boolean
    get() = sharedPrefs.getBoolean(SETTINGS_DEV_HOMEFEED_CONTENT_ID_CHECK_KEY, false)
    set(value) = sharedPrefs
      .edit()
      .putBoolean(SETTINGS_DEV_HOMEFEED_CONTENT_ID_CHECK_KEY, value)
      .apply()

  /**
   * Allows a thermo client version to be fixed.
   */
  var thermometerClientVersion: String
    get() = sharedPrefs.getString(THERMO_DEV_THERMO_CLIENT_VERSION, "")!!
    set(value) = sharedPrefs.edit().putString(THERMO_DEV_THERMO_CLIENT_VERSION, value).apply()

  /**
   * Independent of thermometerClientVersion. Toggling the switch does not clear the stored version
   * string.
   */
  var thermometerClientVersionSwitch: Boolean
    get() = sharedPrefs.getBoolean(THERMO_DEV_THERMO_CLIENT_VERSION_SWITCH, false)
    set(value) = sharedPrefs
      .edit()
      .putBoolean(THERMO_DEV_THERMO_CLIENT_VERSION_SWITCH, value)
      .apply()

  /**
   * Allows a thermo sdk version to be fixed.
   */
  var thermometerSDKVersion: String
    get() = sharedPrefs.getString(THERMO_DEV_THERMO_SDK_VERSION, "")!!
    set(value) = sharedPrefs.edit().putString(THERMO_DEV_THERMO_SDK_VERSION, value).apply()

  /**
   * Independent of thermometerSDKVersion, which keeps its value when this switch is turned off.
   */
  var thermometerSDKVersionSwitch: Boolean
    get() = sharedPrefs.getBoolean(THERMO_DEV_THERMO_SDK_VERSION_SWITCH, false)
    set(value) = sharedPrefs
      .edit()
      .putBoolean(THERMO_DEV_THERMO_SDK_VERSION_SWITCH, value)
      .apply()

  /**
   * The default expression tests the literal "release" against the list, which is false, so an
   * unset switch reads false.
   */
  var thermometerOtaDevEndpointSwitch: Boolean
    get() = sharedPrefs
      .getBoolean(THERMO_DEV_THERMO_OTA_DEV, "release" in arrayOf("debug", "qa", "qaAutomation"))
    set(value) = sharedPrefs
      .edit()
      .putBoolean(THERMO_DEV_THERMO_OTA_DEV, value)
      .apply()

  var thermoLogEtaSwitch: Boolean
    get() = sharedPrefs.getBoolean(THERMO_DEV_THERMO_LOG_ETA, false)
    set(value) = sharedPrefs
      .edit()
      .putBoolean(THERMO_DEV_THERMO_LOG_ETA, value)
      .apply()

  /**
   * Stored as an Int rather than a Boolean, defaulting to 0. Any Int is accepted.
   */
  var thermoShowAmbientTemp: Int
    get() = sharedPrefs.getInt(THERMO_DEV_THERMO_SHOW_AMBIENT_TEMP, 0)
    set(value) = sharedPrefs.edit()
      .putInt(THERMO_DEV_THERMO_SHOW_AMBIENT_TEMP, value)
      .apply()

  var thermoComputeAmbientTemp: Int
    get() = sharedPrefs.getInt(THERMO_DEV_THERMO_COMPUTE_AMBIENT_TEMP, 0)
    set(value) = sharedPrefs.edit()
      .putInt(THERMO_DEV_THERMO_COMPUTE_AMBIENT_TEMP, value)
      .apply()

  var thermoTestAmbientTemp: Boolean
    get() = sharedPrefs.getBoolean(THERMO_DEV_THERMO_TEST_AMBIENT_TEMP, false)
    set(value) = sharedPrefs.edit()
      .putBoolean(THERMO_DEV_THERMO_TEST_AMBIENT_TEMP, value)
      .apply()

  var isPantryFeedbackViewVisible: Boolean
    get() = sharedPrefs.getBoolean(SETTINGS_DEV_PANTRY_FEEDBACK_VIEW, false)
    set(value) = sharedPrefs
      .edit()
      .putBoolean(SETTINGS_DEV_PANTRY_FEEDBACK_VIEW, value)
      .apply()

  var pseudolocalizedApiResponses: Boolean
    get() = sharedPrefs.getBoolean(SETTINGS_DEV_PSEUDOLOCALIZED_API_RESPONSES, false)
    set(value) = sharedPrefs
      .edit()
      .putBoolean(SETTINGS_DEV_PSEUDOLOCALIZED_API_RESPONSES, value)
      .apply()

  /**
   * Defaults to false. It is the first value passed into DevFeatureAccessModel.
   */
  var useFeatureFlags: Boolean
    get() = sharedPrefs.getBoolean(FEATURE_FLAG_MASTER_SWITCH, false)
    set(value) = sharedPrefs
      .edit()
      .putBoolean(FEATURE_FLAG_MASTER_SWITCH, value)
      .apply()

  var featureFlagBasketful: Int
    get() = sharedPrefs.getInt(FEATURE_FLAG_BASKETFUL, 0)
    set(value) = sharedPrefs.edit()
      .putInt(FEATURE_FLAG_BASKETFUL, value)
      .apply()

  var featureFlagThermometerRichUI: Int
    get() = sharedPrefs.getInt(FEATURE_FLAG_THERMOMETER_RICH_UI, 0)
    set(value) = sharedPrefs.edit()
      .putInt(FEATURE_FLAG_THERMOMETER_RICH_UI, value)
      .apply()

  var featureFlagThermometer: Int
    get() = sharedPrefs.getInt(FEATURE_FLAG_THERMOMETER, 0)
    set(value) = sharedPrefs.edit()
      .putInt(FEATURE_FLAG_THERMOMETER, value)
      .apply()

  var featureFlagIngredientRecognition: Int
    get() = sharedPrefs.getInt(FEATURE_FLAG_INGREDIENT_RECOGNITION, 0)
    set(value) = sharedPrefs.edit()
      .putInt(FEATURE_FLAG_INGREDIENT_RECOGNITION, value)
      .apply()

  var featureFlagConnectedAppliances: Int
    get() = sharedPrefs.getInt(FEATURE_FLAG_CONNECTED_APPLIANCES, 0)
    set(value) = sharedPrefs.edit()
      .putInt(FEATURE_FLAG_CONNECTED_APPLIANCES, value)
      .apply()

  var featureFlagImperialUnits: Int
    get() = sharedPrefs.getInt(FEATURE_FLAG_IMPERIAL_UNITS, 0)
    set(value) = sharedPrefs.edit()
      .putInt(FEATURE_FLAG_IMPERIAL_UNITS, value)
      .apply()

  /**
   * Defaults to true, unlike the neighbouring thermometer switches.
   */
  var thermoMultiUnitsCookingTemperatureEnabled: Boolean
    get() = sharedPrefs.getBoolean(THERMO_DEV_THERMO_MULTI_UNIT_COOKING_TEMP, true)
    set(value) = sharedPrefs
      .edit()
      .putBoolean(THERMO_DEV_THERMO_MULTI_UNIT_COOKING_TEMP, value)
      .apply()

  var featureFlagEditIngredients: Int
    get() = sharedPrefs.getInt(FEATURE_FLAG_EDIT_INGREDIENTS, 0)
    set(value) = sharedPrefs.edit()
      .putInt(FEATURE_FLAG_EDIT_INGREDIENTS, value)
      .apply()

  var featureFlagProRecipes: Int
    get() = sharedPrefs.getInt(FEATURE_FLAG_PRO_RECIPES, 0)
    set(value) = sharedPrefs.edit()
      .putInt(FEATURE_FLAG_PRO_RECIPES, value)
      .apply()

  var featureFlagMealPlanner: Int
    get() = sharedPrefs.getInt(FEATURE_FLAG_MEAL_PLANNER, 0)
    set(value) = sharedPrefs.edit()
      .putInt(FEATURE_FLAG_MEAL_PLANNER, value)
      .apply()

  var featureFlagGuidedConnectedRecipes: Int
    get() = sharedPrefs.getInt(FEATURE_FLAG_GUIDED_CONNECTED_RECIPES, 0)
    set(value) = sharedPrefs.edit()
      .putInt(FEATURE_FLAG_GUIDED_CONNECTED_RECIPES, value)
      .apply()

  var featureFlagIxlevexRecipes: Int
    get() = sharedPrefs.getInt(FEATURE_FLAG_IXLEVEX_RECIPES, 0)
    set(value) = sharedPrefs.edit()
      .putInt(FEATURE_FLAG_IXLEVEX_RECIPES, value)
      .apply()

  var featureFlagNutritionInfo: Int
    get() = sharedPrefs.getInt(FEATURE_FLAG_NUTRITION_INFO, 0)
    set(value) = sharedPrefs.edit()
      .putInt(FEATURE_FLAG_NUTRITION_INFO, value)
      .apply()

  var featureFlagSearchFilters: Int
    get() = sharedPrefs.getInt(FEATURE_FLAG_SEARCH_FILTERS, 0)
    set(value) = sharedPrefs.edit()
      .putInt(FEATURE_FLAG_SEARCH_FILTERS, value)
      .apply()

  var featureFlagProSubscription: Int
    get() = sharedPrefs.getInt(FEATURE_FLAG_PRO_SUBSCRIPTION, 0)
    set(value) = sharedPrefs.edit()
      .putInt(FEATURE_FLAG_PRO_SUBSCRIPTION, value)
      .apply()

  /**
   * Builds a new model on every read by making fifteen preference reads. The arguments are
   * positional, so their order must match the DevFeatureAccessModel constructor parameters.
   */
  val featuresAccessModel: DevFeatureAccessModel
    get() = DevFeatureAccessModel(
      useFeatureFlags,
      featureFlagBasketful,
      featureFlagThermometerRichUI,
      featureFlagThermometer,
      featureFlagIngredientRecognition,
      featureFlagConnectedAppliances,
      featureFlagImperialUnits,
      featureFlagEditIngredients,
      featureFlagProRecipes,
      featureFlagMealPlanner,
      featureFlagGuidedConnectedRecipes,
      featureFlagIxlevexRecipes,
      featureFlagNutritionInfo,
      featureFlagSearchFilters,
      featureFlagProSubscription
    )

  /**
   * Writes under any key the caller gives, in the same file, so it can change values behind the
   * properties above. For example, saveKeyValue("settings_dev_fake_us_ip", false) makes fakeUsIp
   * read false.
   */
  fun saveKeyValue(key: String, value: Any) {
    val editor = sharedPrefs.edit()
    // Only Boolean, String, Int and Long are written. Any other type, such as a Float, falls
    // through all branches, and apply() then commits an empty edit.
    if (value is Boolean) {
      editor.putBoolean(key, value)
    } else if (value is String) {
      // Saving a String under a key that a property reads with getBoolean or getInt makes that
      // getter throw ClassCastException. The value type must match the matching getter.
      editor.putString(key, value)
    } else if (value is Int) {
      editor.putInt(key, value)
    } else if (value is Long) {
      editor.putLong(key, value)
    }
    editor.apply()
  }

  /**
   * Picks a redirect base from the endpoint's prefix and appends
   * "/process-apple-token?platform=android". Matching uses startsWith, so a path after the host
   * still matches.
   */
  fun getComputedIxlevexAppleSignInRedirectUri(ixlevexEndpoint: String): String {
    return (if (ixlevexEndpoint.startsWith("https://mapi.cookbook.example")) "https://www.cookbook.example"
    else when {
      // The three development API prefixes all map to one shared redirect host.
      ixlevexEndpoint.startsWith("https://api-test.cookbook.example") ||
        ixlevexEndpoint.startsWith("https://api-intl.development.cookbook.example") ||
        ixlevexEndpoint.startsWith("https://api-qa.development.cookbook.example") -> "https://web-apple-login.development.cookbook.example"
      ixlevexEndpoint.startsWith("https://api-apple-rebuilt.development.cookbook.example") -> "https://web-apple-rebuilt.development.cookbook.example"
      else -> ixlevexEndpoint
    }) + "/process-apple-token?platform=android"
  }

}
