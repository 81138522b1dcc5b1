/*
 * Keeps the app's developer settings in one private SharedPreferences file. Each setting is a
 * property whose getter reads its key with a fixed default and whose setter writes it with apply.
 * The endpoint, Apple sign-in redirect and auth-server values work in pairs: a checkbox flag
 * decides whether the getter returns a stored custom string or a value derived from the dropdown
 * or from EndpointUtil. The endpoint and redirect getters write a fallback back when the stored
 * string is missing or not a web URL, so a read can change stored state. The companion shares one
 * instance through SingletonHolder.
 */
package com.ixlevex.android.data.devtools

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.core.util.PatternsCompat
import com.ixlevex.android.data.di.SingletonHolder
import com.ixlevex.android.data.util.EndpointUtil

/**
 * Shared preferences storage for data related to the dev tools menu
 */
class DevPrefLocalDataStore(context: Context) {

    /**
     * Every property below reads and writes this single file on each access and keeps no copies.
     * Values written through saveKeyValue, or removed by clearPrefs, show up on the next read.
     */
    private var sharedPrefs: SharedPreferences = context.getSharedPreferences(
        DEVELOPMENT_PREFS, Context.MODE_PRIVATE
    )

    /**
     * Defaults to true while the key has never been written, as do cookingWHRProductionEndpoint,
     * fakeUsIp, firebaseNoCache and thermometerOtaDevEndpointSwitch. apply updates the in-memory
     * map at once and writes to disk in the background, so a read right after a set sees the new
     * value.
     */
    var isShowConnectedEntryPointsFlagEnabled: Boolean
        get() = sharedPrefs.getBoolean(SETTINGS_DEV_SHOW_CONNECTED_ENTRY_POINTS_KEY, true)
        set(value) {
            sharedPrefs.edit().putBoolean(SETTINGS_DEV_SHOW_CONNECTED_ENTRY_POINTS_KEY, value)
                .apply()
        }

    var isCookingTimers20SecondsEnabled: Boolean
        get() = sharedPrefs.getBoolean(SETTINGS_DEV_COOKING_TIMERS_20_SECONDS_KEY, false)
        set(value) {
            sharedPrefs.edit().putBoolean(SETTINGS_DEV_COOKING_TIMERS_20_SECONDS_KEY, value).apply()
        }
    var isLeakCanaryEnabled: Boolean
        get() {
            sharedPrefs.getBoolean(SETTINGS_DEV_LEAK_CANARY_KEY, false)
            // the stored flag is ignored; always off
            return false
        }
        set(value) {
            sharedPrefs.edit().putBoolean(SETTINGS_DEV_LEAK_CANARY_KEY, value).apply()
        }

    var isStrictModeEnabled: Boolean
        get() {
            sharedPrefs.getBoolean(SETTINGS_DEV_STRICT_MODE_KEY, false)
            // the stored flag is ignored; always off
            return false
        }
        set(value) {
            sharedPrefs.edit().putBoolean(SETTINGS_DEV_STRICT_MODE_KEY, value).apply()
        }

    var isTrackPushNotificationMessagesEnabled: Boolean
        get() = sharedPrefs.getBoolean(SETTINGS_DEV_TRACK_PUSH_NOTIFICATION_MESSAGES_KEY, false)
        set(value) {
            sharedPrefs.edit().putBoolean(SETTINGS_DEV_TRACK_PUSH_NOTIFICATION_MESSAGES_KEY, value)
                .apply()
        }

    /**
     * Returns the stored dropdown value, or the default address while the key is unset. Both
     * getIxlevexEndpoint and the computed Apple redirect URI start from this value.
     */
    var ixlevexEndpointDropdown: String
        get() = sharedPrefs.getString(
            SETTINGS_DEV_IXLEVEX_ENDPOINT_DROPDOWN_KEY,
            // staging host only for the QA automation build
            if ("release" == "qaAutomation") "https://api-staging.staging.recipes.example" else "https://mapi.recipes.example"
        )!!
        set(value) {
            sharedPrefs.edit().putString(SETTINGS_DEV_IXLEVEX_ENDPOINT_DROPDOWN_KEY, value).apply()
        }

    /**
     * With the custom checkbox off, returns the dropdown value. With it on, returns the stored
     * custom endpoint only if it is non-empty and matches PatternsCompat.WEB_URL. Example:
     * checkbox on and nothing stored gives null, isEmpty is true, so the dropdown value is written
     * under the custom key and returned; this getter can therefore modify storage.
     */
    fun getIxlevexEndpoint(): String {
        if (!ixlevexEndpointCheckBox){
            return ixlevexEndpointDropdown
        }
        val ixlevexEndpoint = sharedPrefs.getString(SETTINGS_DEV_IXLEVEX_CUSTOM_ENDPOINT, null)
        // validate to make sure it's a proper URL
        if (!TextUtils.isEmpty(ixlevexEndpoint) && PatternsCompat.WEB_URL.matcher(ixlevexEndpoint!!).matches()) {
            return ixlevexEndpoint
        }
        // Writing the dropdown value under the custom key replaces the missing or rejected entry.
        // A later read with the checkbox still on then returns that value directly, as long as it
        // passes the pattern itself.
        val dropdown = ixlevexEndpointDropdown
        setIxlevexCustomEndpoint(dropdown)
        return dropdown
    }

    /**
     * Switches getIxlevexEndpoint between the dropdown value (false, the default) and the stored
     * custom endpoint. Changing it leaves the stored custom string as it is.
     */
    var ixlevexEndpointCheckBox: Boolean
        get() = sharedPrefs.getBoolean(SETTINGS_DEV_IXLEVEX_CUSTOM_ENDPOINT_CHECK_KEY, false)
        set(value) {
            sharedPrefs.edit().putBoolean(SETTINGS_DEV_IXLEVEX_CUSTOM_ENDPOINT_CHECK_KEY, value)
                .apply()
        }

    /**
     * This is derived from the dropdown endpoint only, never from the custom endpoint returned by
     * getIxlevexEndpoint().
     */
    private val computedIxlevexAppleSignInRedirectUri: String
        get() = getComputedIxlevexAppleSignInRedirectUri(ixlevexEndpointDropdown)

    /**
     * The getter mirrors getIxlevexEndpoint(): checkbox off gives the computed URI. With the
     * checkbox on, a stored value that is not a valid URL is replaced by the computed one. The
     * setter only stores the value and does not touch the checkbox.
     */
    var ixlevexAppleSignInRedirectUri: String
        get() {
            if (!ixlevexAppleSignInRedirectUriCheckBox) {
                return computedIxlevexAppleSignInRedirectUri
            }
            val ixlevexAppleSignInRedirectUri = sharedPrefs.getString(
                SETTINGS_DEV_IXLEVEX_APPLE_SIGN_IN_REDIRECT_URI, null
            )
            // validate to make sure it's a proper URL
            if (!TextUtils.isEmpty(ixlevexAppleSignInRedirectUri)
                && PatternsCompat.WEB_URL.matcher(ixlevexAppleSignInRedirectUri!!).matches()
            ) {
                return ixlevexAppleSignInRedirectUri
            }
            // Same fallback as getIxlevexEndpoint: the URI computed from the dropdown replaces a
            // missing or non-URL stored value.
            val value = computedIxlevexAppleSignInRedirectUri
            // Assigning through this property runs the setter, which only writes the key, so the
            // getter does not call itself again.
            this.ixlevexAppleSignInRedirectUri = value
            return value
        }
        set(value) {
            sharedPrefs.edit().putString(
                SETTINGS_DEV_IXLEVEX_APPLE_SIGN_IN_REDIRECT_URI, value
            ).apply()
        }

    /**
     * Defaults to false, so ixlevexAppleSignInRedirectUri returns the computed URI until this is
     * set.
     */
    var ixlevexAppleSignInRedirectUriCheckBox: Boolean
        get() = sharedPrefs.getBoolean(
            SETTINGS_DEV_IXLEVEX_APPLE_SIGN_IN_REDIRECT_URI_CHECK_KEY, false
        )
        set(value) {
            sharedPrefs.edit().putBoolean(
                SETTINGS_DEV_IXLEVEX_APPLE_SIGN_IN_REDIRECT_URI_CHECK_KEY, value
            ).apply()
        }

    var cookingWHRProductionEndpoint: Boolean
        get() = sharedPrefs.getBoolean(
            SETTINGS_DEV_COOKING_WHR_PRODUCTION_ENDPOINT_KEY, true
        )
        set(value) {
            sharedPrefs.edit().putBoolean(
                SETTINGS_DEV_COOKING_WHR_PRODUCTION_ENDPOINT_KEY, value
            ).apply()
        }

    /**
     * Defaults to 8 until set; the setter stores any Int without a range check.
     */
    var wakeWordSensitivity: Int
        get() = sharedPrefs.getInt(
            SETTINGS_DEV_WAKE_WORD_SENSITIVITY, 8
        )
        set(value) {
            sharedPrefs.edit().putInt(
                SETTINGS_DEV_WAKE_WORD_SENSITIVITY, value
            ).apply()
        }

    /**
     * Reads -1 until a value has been stored. proFeatureEnabled and ixlevexProAvailability use the
     * same default.
     */
    var userProMockState: Int
        get() = sharedPrefs.getInt(SETTINGS_DEV_IXLEVEX_USER_PRO_STATE, -1)
        set(proState) {
            sharedPrefs.edit().putInt(SETTINGS_DEV_IXLEVEX_USER_PRO_STATE, proState).apply()
        }

    var proFeatureEnabled: Int
        get() = sharedPrefs.getInt(SETTINGS_DEV_IXLEVEX_PRO_FEATURE_ENABLED, -1)
        set(enabled) {
            sharedPrefs.edit().putInt(SETTINGS_DEV_IXLEVEX_PRO_FEATURE_ENABLED, enabled).apply()
        }

    var ixlevexProAvailability: Int
        get() = sharedPrefs.getInt(SETTINGS_DEV_IXLEVEX_PRO_AVAILIBILITY, -1)
        set(availability) {
            sharedPrefs.edit().putInt(SETTINGS_DEV_IXLEVEX_PRO_AVAILIBILITY, availability).apply()
        }

    var fakeUsIp: Boolean
        get() = sharedPrefs.getBoolean(SETTINGS_DEV_FAKE_US_IP_KEY, true)
        set(value) {
            sharedPrefs.edit().putBoolean(SETTINGS_DEV_FAKE_US_IP_KEY, value).apply()
        }

    var firebaseNoCache: Boolean
        get() = sharedPrefs.getBoolean(SETTINGS_DEV_FIREBASE_NO_CACHE_KEY, true)
        set(value) {
            sharedPrefs.edit().putBoolean(SETTINGS_DEV_FIREBASE_NO_CACHE_KEY, value).apply()
        }

    var homefeedExamples: Boolean
        get() = sharedPrefs.getBoolean(SETTINGS_DEV_HOMEFEED_EXAMPLES_KEY, false)
        set(value) {
            sharedPrefs.edit().putBoolean(SETTINGS_DEV_HOMEFEED_EXAMPLES_KEY, value).apply()
        }

    var searchExamples: Boolean
        get() = sharedPrefs.getBoolean(SETTINGS_DEV_SEARCH_EXAMPLES_KEY, false)
        set(value) {
            sharedPrefs.edit().putBoolean(SETTINGS_DEV_SEARCH_EXAMPLES_KEY, value).apply()
        }

    var isSkipTosPrivacy: Boolean
        get() = sharedPrefs.getBoolean(SETTINGS_DEV_SKIP_TOS_PRIVACY, false)
        set(value) {
            sharedPrefs.edit().putBoolean(SETTINGS_DEV_SKIP_TOS_PRIVACY, value).apply()
        }

    var isPantryPrePopulate: Boolean
        get() = sharedPrefs.getBoolean(SETTINGS_DEV_PANTRY_PRO_POPULATE, false)
        set(value) {
            sharedPrefs.edit().putBoolean(SETTINGS_DEV_PANTRY_PRO_POPULATE, value).apply()
        }

    /**
     * Defaults to the empty string. Unlike the endpoint getters, this getter does not consult
     * homefeedContentIdCheckBox, and removeHomefeedContentId brings back the empty default.
     */
    var homefeedContentId: String
        get() = sharedPrefs.getString(
            SETTINGS_DEV_HOMEFEED_CONTENT_ID_KEY, ""
        )!!
        set(value) {
            sharedPrefs.edit().putString(
                SETTINGS_DEV_HOMEFEED_CONTENT_ID_KEY, value
            ).apply()
        }

    /**
     * Defaults to false, so whirlpoolAuthServer returns the EndpointUtil host until this is set.
     */
    var whirlpoolAuthServerCheckBox: Boolean
        get() = sharedPrefs.getBoolean(SETTINGS_WHIRLPOOL_AUTH_SERVER_CHECK_KEY, false)
        set(value) {
            sharedPrefs.edit().putBoolean(SETTINGS_WHIRLPOOL_AUTH_SERVER_CHECK_KEY, value).apply()
        }

    var whirlpoolAuthServer: String
        get() {
            // With the checkbox off, the host comes from EndpointUtil on every read and the stored
            // string is ignored. With it on, the stored string is returned as is, with no URL
            // check, and the EndpointUtil host is used only if nothing has been stored.
            val defaultHost = EndpointUtil.whrAPIServerHost
            val isCheckBoxOn = whirlpoolAuthServerCheckBox
            return if (!isCheckBoxOn) {
                defaultHost // no user input
            } else sharedPrefs.getString(SETTINGS_WHIRLPOOL_AUTH_SERVER_KEY, defaultHost)!!
            // string user input
        }
        set(value) {
            sharedPrefs.edit().putString(
                SETTINGS_WHIRLPOOL_AUTH_SERVER_KEY, value
            ).apply()
        }

    var homefeedContentIdCheckBox: Boolean
        get() = sharedPrefs.getBoolean(SETTINGS_DEV_HOMEFEED_CONTENT_ID_CHECK_KEY, false)
        set(value) {
            sharedPrefs.edit().putBoolean(SETTINGS_DEV_HOMEFEED_CONTENT_ID_CHECK_KEY, value).apply()
        }

    /**
     * Defaults to the empty string; no getter here links it to thermometerSDKVersionSwitch.
     */
    var thermometerSDKVersion : String
        get() = sharedPrefs.getString(THERMO_DEV_THERMO_SDK_VERSION, "")!!
        set(value) {
            sharedPrefs.edit().putString(THERMO_DEV_THERMO_SDK_VERSION, value).apply()
        }

    var thermometerSDKVersionSwitch : Boolean
        get() = sharedPrefs.getBoolean(THERMO_DEV_THERMO_SDK_VERSION_SWITCH, false)
        set(value) {
            sharedPrefs.edit().putBoolean(THERMO_DEV_THERMO_SDK_VERSION_SWITCH, value).apply()
        }

    var thermometerOtaDevEndpointSwitch : Boolean
        get() = sharedPrefs.getBoolean(THERMO_DEV_THERMO_OTA_DEV, true)
        set(value) {
            sharedPrefs.edit().putBoolean(THERMO_DEV_THERMO_OTA_DEV, value).apply()
        }

    var thermoLogEtaSwitch : Boolean
        get() = sharedPrefs.getBoolean(THERMO_DEV_THERMO_LOG_ETA, false)
        set(value) {
            sharedPrefs.edit().putBoolean(THERMO_DEV_THERMO_LOG_ETA, value).apply()
        }

    /**
     * Both ambient temperature selections are plain Ints that default to 0; the setters accept any
     * value.
     */
    var thermoShowAmbientTemp : Int
        get() = sharedPrefs.getInt(THERMO_DEV_THERMO_SHOW_AMBIENT_TEMP, 0)
        set(temp) {
            sharedPrefs.edit().putInt(THERMO_DEV_THERMO_SHOW_AMBIENT_TEMP, temp).apply()
        }

    var thermoComputeAmbientTemp : Int
        get() = sharedPrefs.getInt(THERMO_DEV_THERMO_COMPUTE_AMBIENT_TEMP, 0)
        set(temp) {
            sharedPrefs.edit().putInt(THERMO_DEV_THERMO_COMPUTE_AMBIENT_TEMP, temp).apply()
        }

    var thermoTestAmbientTemp : Boolean
        get() = sharedPrefs.getBoolean(THERMO_DEV_THERMO_TEST_AMBIENT_TEMP, false)
        set(value) {
            sharedPrefs.edit().putBoolean(THERMO_DEV_THERMO_TEST_AMBIENT_TEMP, value).apply()
        }

    /**
     * Removes every key in the file, including the custom endpoint, redirect URI and all
     * checkboxes. Every getter then returns its default again, for example true for
     * isShowConnectedEntryPointsFlagEnabled and -1 for the pro mock values.
     */
    fun clearPrefs() {
        sharedPrefs.edit().clear().apply()
    }

    /**
     * Stores the custom endpoint without validating it. getIxlevexEndpoint checks it on read and
     * overwrites it if it is empty or not a web URL.
     */
    fun setIxlevexCustomEndpoint(ixlevexCustomEndpoint: String) {
        sharedPrefs.edit().putString(SETTINGS_DEV_IXLEVEX_CUSTOM_ENDPOINT, ixlevexCustomEndpoint)
            .apply()
    }

    /**
     * After removal, a read through getIxlevexEndpoint() with the checkbox on stores the dropdown
     * value again.
     */
    fun removeIxlevexCustomEndpoint() {
        sharedPrefs.edit().remove(SETTINGS_DEV_IXLEVEX_CUSTOM_ENDPOINT).apply()
    }

    /**
     * Maps an API host prefix to its web host, then appends the token path and the android
     * platform query. A value starting with the first prefix becomes the www host, the two
     * development API prefixes share one login host, and the rebuilt prefix maps to its own web
     * host. Any other endpoint is kept whole, so the path and query are appended after whatever it
     * already contains, including any path of its own.
     */
    fun getComputedIxlevexAppleSignInRedirectUri(ixlevexEndpoint: String): String {
        var redirectUrl = ixlevexEndpoint
        if (redirectUrl.startsWith("https://mapi.recipes.example")) {
            redirectUrl = "https://www.recipes.example"
        } else if (redirectUrl.startsWith("https://api-denim-eta3.development.recipes.example") || redirectUrl.startsWith(
                "https://api-qa.development.recipes.example"
            )
        ) {
            redirectUrl = "https://web-apple-login.development.recipes.example"
        } else if (redirectUrl.startsWith("https://api-apple-rebuilt.development.recipes.example")) {
            redirectUrl = "https://web-apple-rebuilt.development.recipes.example"
        }
        // The path is added before the query so that the result ends with the query string.
        redirectUrl += "/process-apple-token"
        redirectUrl += "?platform=android"
        return redirectUrl
    }

    /**
     * After removal, the next read of ixlevexAppleSignInRedirectUri with the checkbox on stores the
     * computed URI again.
     */
    fun removeIxlevexAppleSignInRedirectUri() {
        sharedPrefs.edit().remove(SETTINGS_DEV_IXLEVEX_APPLE_SIGN_IN_REDIRECT_URI).apply()
    }

    fun removeHomefeedContentId() {
        sharedPrefs.edit().remove(SETTINGS_DEV_HOMEFEED_CONTENT_ID_KEY).apply()
    }


    /**
     * Picks the typed put method from the runtime type of value. Any other type, such as Float or
     * Double, matches no branch, so nothing is written and apply commits an empty edit. Keys are
     * free-form, so a key equal to one of the constants below replaces that setting.
     */
    fun saveKeyValue(key: String, value: Any) {
        val editor = sharedPrefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
        }
        editor.apply()
    }

    /**
     * The constructor reference is handed to SingletonHolder with Context as its argument type.
     * Stored data is found by the string values, not by the constant names, and the two do not
     * always agree, for example SETTINGS_DEV_SKIP_TOS_PRIVACY. Changing a string orphans any value
     * already stored under the old one.
     */
    companion object :
        SingletonHolder<DevPrefLocalDataStore, Context>(::DevPrefLocalDataStore) {
        /**
         * File name passed to getSharedPreferences with MODE_PRIVATE, so only this app can read
         * it; clearPrefs empties exactly this file.
         */
        private const val DEVELOPMENT_PREFS = "ixlevex.prefs.development"
        private const val SETTINGS_DEV_SHOW_CONNECTED_ENTRY_POINTS_KEY =
            "settings_dev_show_connected_entry_points"
        private const val SETTINGS_DEV_LEAK_CANARY_KEY = "settings_dev_leak_canary"
        private const val SETTINGS_DEV_STRICT_MODE_KEY = "settings_dev_strict_mode"
        private const val SETTINGS_DEV_TRACK_PUSH_NOTIFICATION_MESSAGES_KEY =
            "settings_dev_track_push_notification_messages"
        private const val SETTINGS_DEV_IXLEVEX_ENDPOINT_DROPDOWN_KEY =
            "settings_dev_ixlevex_endpoint_dropdown"
        // boolean for checkBox
        private const val SETTINGS_DEV_IXLEVEX_CUSTOM_ENDPOINT_CHECK_KEY =
            "settings_dev_ixlevex_custom_endpoint_check"
        private const val SETTINGS_DEV_IXLEVEX_CUSTOM_ENDPOINT = "settings_dev_ixlevex_endpoint"
        private const val SETTINGS_DEV_IXLEVEX_APPLE_SIGN_IN_REDIRECT_URI_CHECK_KEY =
            "settings_dev_ixlevex_apple_sign_in_redirect_uri_check"
        private const val SETTINGS_DEV_IXLEVEX_APPLE_SIGN_IN_REDIRECT_URI =
            "settings_dev_ixlevex_apple_sign_in_redirect_uri"
        private const val SETTINGS_DEV_COOKING_TIMERS_20_SECONDS_KEY =
            "settings_dev_cooking_timers_20_seconds"
        private const val SETTINGS_DEV_COOKING_WHR_PRODUCTION_ENDPOINT_KEY =
            "settings_dev_cooking_whr_production_endpoint"
        private const val SETTINGS_DEV_WAKE_WORD_SENSITIVITY =
            "settings_dev_wake_word_sensitivity"
        private const val SETTINGS_DEV_IXLEVEX_USER_PRO_STATE =
            "settings_dev_ixlevex_pro_user"
        private const val SETTINGS_DEV_IXLEVEX_PRO_FEATURE_ENABLED  =
            "settings_dev_ixlevex_pro_feature_enabled"
        private const val SETTINGS_DEV_IXLEVEX_PRO_AVAILIBILITY  =
            "settings_dev_ixlevex_pro_availibility"
        private const val SETTINGS_DEV_FAKE_US_IP_KEY  =
            "settings_dev_fake_us_ip"
        private const val SETTINGS_DEV_FIREBASE_NO_CACHE_KEY  =
            "settings_dev_firebase_no_cache"
        private const val SETTINGS_DEV_HOMEFEED_EXAMPLES_KEY  =
            "settings_dev_homefeed_examples"
        private const val SETTINGS_DEV_SEARCH_EXAMPLES_KEY =
            "settings_dev_search_examples"
        private const val SETTINGS_DEV_SKIP_TOS_PRIVACY =
            "settings_dev_skip_top_privacy"
        private const val SETTINGS_DEV_PANTRY_PRO_POPULATE =
            "settings_dev_pantry_pro_populate"
        private const val SETTINGS_DEV_HOMEFEED_CONTENT_ID_KEY  =
            "settings_dev_homefeed_content_id"
        private const val SETTINGS_DEV_HOMEFEED_CONTENT_ID_CHECK_KEY  =
            "settings_dev_homefeed_content_id_check"
        private const val SETTINGS_WHIRLPOOL_AUTH_SERVER_CHECK_KEY  =
            "settings_dev_whirlpool_auth_server_check"
        private const val SETTINGS_WHIRLPOOL_AUTH_SERVER_KEY  =
            "settings_dev_whirlpool_auth_server"

        private const val THERMO_DEV_THERMO_SDK_VERSION = "thermo_dev_thermo_sdk_version"
        private const val THERMO_DEV_THERMO_SDK_VERSION_SWITCH = "thermo_dev_thermo_sdk_version_switch"
        private const val THERMO_DEV_THERMO_OTA_DEV = "thermo_dev_thermo_ota_dev"
        private const val THERMO_DEV_THERMO_LOG_ETA = "thermo_dev_thermo_log_eta"

        private const val THERMO_DEV_THERMO_SHOW_AMBIENT_TEMP = "thermo_dev_show_ambient_temp_selection"
        private const val THERMO_DEV_THERMO_COMPUTE_AMBIENT_TEMP = "thermo_dev_compute_ambient_temp_selection"
        private const val THERMO_DEV_THERMO_TEST_AMBIENT_TEMP = "thermo_dev_test_ambient_temp"

    }
}
