/*
 * Holds the two boolean arguments of DisplayProfileFragment as a NavArgs value. It converts them
 * to and from a Bundle under the same keys that DisplayProfileFragment reads. A key missing in
 * fromBundle falls back to false, the same as the constructor defaults.
 */
package com.ixlevex.android.feature.profile.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class DisplayProfileFragmentArgs(
    val keyIsFromDeepLink: Boolean = false,
    val isStandaloneTab: Boolean = false
) : NavArgs {
    /**
     * Always writes both keys, so a round trip through fromBundle returns equal values and
     * DisplayProfileFragment finds both keys present.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("keyIsFromDeepLink", this.keyIsFromDeepLink)
        result.putBoolean("isStandaloneTab", this.isStandaloneTab)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DisplayProfileFragmentArgs {
            bundle.classLoader = DisplayProfileFragmentArgs::class.java.classLoader
            val __keyIsFromDeepLink : Boolean
            if (bundle.containsKey("keyIsFromDeepLink")) {
                __keyIsFromDeepLink = bundle.getBoolean("keyIsFromDeepLink")
            } else {
                __keyIsFromDeepLink = false
            }
            val __isStandaloneTab : Boolean
            if (bundle.containsKey("isStandaloneTab")) {
                __isStandaloneTab = bundle.getBoolean("isStandaloneTab")
            } else {
                __isStandaloneTab = false
            }
            return DisplayProfileFragmentArgs(__keyIsFromDeepLink, __isStandaloneTab)
        }
    }
}
