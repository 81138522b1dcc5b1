/*
 * Persists the PCP SDK version and a thermometer-paired flag in a private SharedPreferences file,
 * and applies each write asynchronously with apply().
 */
package com.ixlevex.android.data.feature.thermometer.local

import android.content.Context
import android.content.SharedPreferences

class PCPSdkLocalStore(context: Context) {

    companion object {
        private const val LOCAL_PCP_SDK_DATA = "ixlevex.prefs.pcp_sdk"
        const val PCP_SDK_VERSION_KEY = "PCP_SDK_VERSION_KEY"
        const val THERMOMETER_PAIRED_KEY = "THERMOMETER_PAIRED_KEY"
    }

    private val preferences: SharedPreferences = context.getSharedPreferences(LOCAL_PCP_SDK_DATA, Context.MODE_PRIVATE)

    /**
     * Returns an empty string when no version has been stored.
     */
    fun getPCPSdkVersion(): String? = preferences.getString(PCP_SDK_VERSION_KEY, "")

    fun setPCPSdkVersion(sdkVersion: String) {
        preferences.edit().putString(PCP_SDK_VERSION_KEY, sdkVersion).apply()
    }

    fun isAlreadyPaired(): Boolean = preferences.getBoolean(THERMOMETER_PAIRED_KEY, false)

    /**
     * Only true is ever written, so passing false does nothing and the flag cannot be cleared
     * through this method.
     */
    fun setThermometerPaired(isPaired: Boolean) {
        if (isPaired) {
            preferences.edit().putBoolean(THERMOMETER_PAIRED_KEY, true).apply()
        }
    }

}
