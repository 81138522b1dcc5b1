/*
 * Kinds of carousel, each keyed by a string.
 */
package com.ixlevex.android.data.feature.mealplanner.model

enum class CarouselModelType(val key: String) {
    RECO("reco"), USER_COLLECTION("user-collection");

    companion object {
        fun fromKey(key: String): CarouselModelType {
            // Matching ignores case, and an unknown key makes first throw.
            return values().first { it.key.equals(key, true) }
        }
    }
}
