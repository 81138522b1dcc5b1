/*
 * Holds the search screen's navigation arguments and converts them to and from an Android Bundle.
 * toBundle writes each property under a string key, and fromBundle reads the same keys back, using
 * the constructor defaults for any key that is absent. Both methods must use the same keys.
 * searchQuery is stored under "search_query", not under its property name.
 */
package com.ixlevex.android.feature.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchFragmentArgs(
    val keyIsFromDeepLink: Boolean = false, 
    val intentAction: String? = null,
    val intentData: String? = null,
    val query: String? = null,
    val searchQuery: String = "", 
    val shouldIgnorePantryReadyPrompt: Boolean = false, 
    val IsPantryEdited: Boolean = false, 
    val noLoginAfterRecipeFetch: Boolean = false, 
    val isStandaloneTab: Boolean = false
) : NavArgs {
    /**
     * Writes every property, including null values of the three nullable strings, so a Bundle made
     * here has every key fromBundle checks.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("keyIsFromDeepLink", this.keyIsFromDeepLink)
        result.putString("intentAction", this.intentAction)
        result.putString("intentData", this.intentData)
        result.putString("query", this.query)
        result.putString("search_query", this.searchQuery)
        result.putBoolean("shouldIgnorePantryReadyPrompt", this.shouldIgnorePantryReadyPrompt)
        result.putBoolean("IsPantryEdited", this.IsPantryEdited)
        result.putBoolean("noLoginAfterRecipeFetch", this.noLoginAfterRecipeFetch)
        result.putBoolean("isStandaloneTab", this.isStandaloneTab)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            // Sets the bundle's class loader to the one that loaded this class before any value is
            // read.
            bundle.apply { classLoader = SearchFragmentArgs::class.java.classLoader }.run {
                return SearchFragmentArgs(
                    when {
                        // Each argument checks containsKey first, so a missing key gives the same
                        // default the constructor declares, here false.
                        bundle.containsKey("keyIsFromDeepLink") -> bundle.getBoolean("keyIsFromDeepLink")
                        else -> false
                    },
                    when {
                        // A present key holding null and a missing key both give null, matching
                        // the default for this nullable argument.
                        bundle.containsKey("intentAction") -> bundle.getString("intentAction")
                        else -> null
                    },
                    when {
                        bundle.containsKey("intentData") -> bundle.getString("intentData")
                        else -> null
                    },
                    when {
                        bundle.containsKey("query") -> bundle.getString("query")
                        else -> null
                    },
                    when {
                        // Only a present "search_query" key holding null throws, while an absent
                        // key gives "". A Bundle from toBundle never hits the throw, because
                        // searchQuery is non-null.
                        bundle.containsKey("search_query") -> bundle.getString("search_query") ?: throw IllegalArgumentException("Argument \"search_query\" is marked as non-null but was passed a null value.")
                        else -> ""
                    },
                    when {
                        bundle.containsKey("shouldIgnorePantryReadyPrompt") -> bundle.getBoolean("shouldIgnorePantryReadyPrompt")
                        else -> false
                    },
                    when {
                        bundle.containsKey("IsPantryEdited") -> bundle.getBoolean("IsPantryEdited")
                        else -> false
                    },
                    when {
                        bundle.containsKey("noLoginAfterRecipeFetch") -> bundle.getBoolean("noLoginAfterRecipeFetch")
                        else -> false
                    },
                    when {
                        bundle.containsKey("isStandaloneTab") -> bundle.getBoolean("isStandaloneTab")
                        else -> false
                    }
                )
            }
        }
    }
}
