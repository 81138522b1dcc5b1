/*
 * Holds four optional string navigation arguments for the appliance fragment and converts them to
 * and from a Bundle. toBundle writes each property under a fixed key, storing null for unset
 * values, and fromBundle reads the same keys back, so a round trip gives an equal instance. The
 * last key is a dotted tracking extra name, while the other three are snake_case.
 */
package com.ixlevex.android.dynamicthermometer.appliance.fragment

import android.os.Bundle

import androidx.navigation.NavArgs

/**
 * Every property defaults to null, so ApplianceFragmentArgs() is a valid empty argument set.
 */
data class ApplianceFragmentArgs(

    val openThermoDeeplink: String? = null,

    val openThermoFullDeeplink: String? = null,

    val openThermoScreenType: String? = null,

    val comIxlevexAndroidTrackingEXTRAPREVIOUSPAGE: String? = null
): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("open_thermo_deeplink", this.openThermoDeeplink)
        result.putString("open_thermo_full_deeplink", this.openThermoFullDeeplink)
        result.putString("open_thermo_screen_type", this.openThermoScreenType)
        result.putString("com.ixlevex.android.tracking.EXTRA_PREVIOUS_PAGE",
                this.comIxlevexAndroidTrackingEXTRAPREVIOUSPAGE)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ApplianceFragmentArgs {
            bundle.classLoader = ApplianceFragmentArgs::class.java.classLoader
            return ApplianceFragmentArgs(
                    openThermoDeeplink = if (bundle.containsKey("open_thermo_deeplink")) {
                        bundle.getString("open_thermo_deeplink")
                    } else {
                        null
                    },
                    openThermoFullDeeplink = if (bundle.containsKey("open_thermo_full_deeplink")) {
                        bundle.getString("open_thermo_full_deeplink")
                    } else {
                        null
                    },
                    openThermoScreenType = if (bundle.containsKey("open_thermo_screen_type")) {
                        bundle.getString("open_thermo_screen_type")
                    } else {
                        null
                    },
                    comIxlevexAndroidTrackingEXTRAPREVIOUSPAGE = if (bundle.containsKey("com.ixlevex.android.tracking.EXTRA_PREVIOUS_PAGE")) {
                        bundle.getString("com.ixlevex.android.tracking.EXTRA_PREVIOUS_PAGE")
                    } else {
                        null
                    }
            )
        }
    }
}
