/*
 * Holds the navigation arguments for the user-ingredients screen and converts them to and from a
 * Bundle. toBundle and fromBundle must use the same string keys, and two of those keys differ from
 * the property names (tracking_view_source, search_query). A key renamed in one place must be
 * renamed in the other. Missing keys fall back to the constructor defaults: false for flags and
 * null for strings.
 */
package com.ixlevex.android.feature.useringredients

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class UserIngredientsFragmentArgs(
    val keyIsFromDeepLink: Boolean = false,
    val ViewToOpen: String? = null,
    val trackingViewSource: String? = null,
    val OpenAddInterface: Boolean = false,
    val searchQuery: String? = null,
    val isStandaloneTab: Boolean = false
) : NavArgs {
    /**
     * bundleOf stores null strings under their keys, so fromBundle finds those keys present and
     * reads null back.
     */
    fun toBundle(): Bundle {
        val result = bundleOf(
            "keyIsFromDeepLink" to keyIsFromDeepLink,
            "ViewToOpen" to ViewToOpen,
            "tracking_view_source" to trackingViewSource,
            "OpenAddInterface" to OpenAddInterface,
            "search_query" to searchQuery,
            "isStandaloneTab" to isStandaloneTab
        )
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserIngredientsFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(UserIngredientsFragmentArgs::class.java.classLoader)
            val __keyIsFromDeepLink : Boolean
            // Each field uses containsKey so that an absent key gets the declared default instead
            // of the Bundle getter's own fallback.
            if (bundle.containsKey("keyIsFromDeepLink")) {
                __keyIsFromDeepLink = bundle.getBoolean("keyIsFromDeepLink")
            } else {
                __keyIsFromDeepLink = false
            }
            val __ViewToOpen : String?
            if (bundle.containsKey("ViewToOpen")) {
                __ViewToOpen = bundle.getString("ViewToOpen")
            } else {
                __ViewToOpen = null
            }
            val __trackingViewSource : String?
            if (bundle.containsKey("tracking_view_source")) {
                __trackingViewSource = bundle.getString("tracking_view_source")
            } else {
                __trackingViewSource = null
            }
            val __OpenAddInterface : Boolean
            if (bundle.containsKey("OpenAddInterface")) {
                __OpenAddInterface = bundle.getBoolean("OpenAddInterface")
            } else {
                __OpenAddInterface = false
            }
            val __searchQuery : String?
            if (bundle.containsKey("search_query")) {
                __searchQuery = bundle.getString("search_query")
            } else {
                __searchQuery = null
            }
            val __isStandaloneTab : Boolean
            if (bundle.containsKey("isStandaloneTab")) {
                __isStandaloneTab = bundle.getBoolean("isStandaloneTab")
            } else {
                __isStandaloneTab = false
            }
            // The arguments are positional, so their order must match the constructor's parameter
            // order.
            return UserIngredientsFragmentArgs(__keyIsFromDeepLink, __ViewToOpen, __trackingViewSource,
                    __OpenAddInterface, __searchQuery, __isStandaloneTab)
        }

    }
}
