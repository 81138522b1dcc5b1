/*
 * Converts the single previous-page tracking argument between a Bundle and a typed object.
 * toBundle writes the value under a fixed key, and fromBundle reads it back from that same key.
 */
package com.ixlevex.android.feature.meal.planner.quickadd

import android.os.Bundle
import androidx.navigation.NavArgs

data class QuickAddRecipesFragmentArgs(
        val comIxlevexAndroidTrackingEXTRAPREVIOUSPAGE: String = "\"\""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("com.ixlevex.android.tracking.EXTRA_PREVIOUS_PAGE", this.comIxlevexAndroidTrackingEXTRAPREVIOUSPAGE)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuickAddRecipesFragmentArgs {
            bundle.classLoader = QuickAddRecipesFragmentArgs::class.java.classLoader
            val __com_ixlevex_android_tracking_EXTRA_PREVIOUS_PAGE : String
            if (bundle.containsKey("com.ixlevex.android.tracking.EXTRA_PREVIOUS_PAGE")) {
                // If the key is present but holds null, this throws IllegalArgumentException
                // instead of using the default.
                __com_ixlevex_android_tracking_EXTRA_PREVIOUS_PAGE = bundle.getString("com.ixlevex.android.tracking.EXTRA_PREVIOUS_PAGE") ?: throw IllegalArgumentException("Argument \"com.ixlevex.android.tracking.EXTRA_PREVIOUS_PAGE\" is marked as non-null but was passed a null value.")
            } else {
                // A missing key gets the constructor's default, which is a two-character string of
                // quote marks rather than an empty string.
                __com_ixlevex_android_tracking_EXTRA_PREVIOUS_PAGE = "\"\""
            }
            return QuickAddRecipesFragmentArgs(__com_ixlevex_android_tracking_EXTRA_PREVIOUS_PAGE)
        }
    }
}
