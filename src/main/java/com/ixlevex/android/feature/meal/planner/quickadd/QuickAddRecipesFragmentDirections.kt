/*
 * Creates NavDirections for the two navigation actions that leave the quick-add recipes screen.
 * Each companion factory wraps its parameters in a private data class. That class's actionId names
 * the action, and its arguments getter builds a new Bundle on every read. Callers only see the
 * NavDirections interface, so the destination relies on the key strings written here.
 */
package com.ixlevex.android.feature.meal.planner.quickadd

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixlevex.android.R
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI
import java.io.Serializable

class QuickAddRecipesFragmentDirections private constructor() {
    private data class ToQuickAddMoreRecipesFragment(
            val carouselItem: QuickAddCarouselItemUI,
            val comIxlevexAndroidTrackingEXTRAPREVIOUSPAGE: String = "\"\""
    ) : NavDirections {
        /**
         * The storage for the carousel item is chosen at runtime from its class, trying Parcelable
         * first and then Serializable. If the class is neither, reading arguments throws
         * UnsupportedOperationException. That error appears only when arguments is read, not when
         * the direction is created.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(QuickAddCarouselItemUI::class.java)) {
                result.putParcelable("carouselItem", this.carouselItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(QuickAddCarouselItemUI::class.java)) {
                result.putSerializable("carouselItem", this.carouselItem as Serializable)
            } else {
                throw UnsupportedOperationException(QuickAddCarouselItemUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // This uses the same key string that QuickAddRecipesFragmentArgs reads.
            result.putString("com.ixlevex.android.tracking.EXTRA_PREVIOUS_PAGE", this.comIxlevexAndroidTrackingEXTRAPREVIOUSPAGE)
            return result
        }

        override val actionId: Int get() = R.id.to_quickAddMoreRecipesFragment
    }

    private data class ToUserIngredientsFragment(
            val keyIsFromDeepLink: Boolean = false,
            val ViewToOpen: String? = null,
            val trackingViewSource: String? = null,
            val OpenAddInterface: Boolean = false,
            val searchQuery: String? = null,
            val isStandaloneTab: Boolean = false
    ) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            // Null strings are still written under their keys, so each key exists even when its
            // value is null. Two keys differ from their property names: trackingViewSource is
            // stored as tracking_view_source, and searchQuery as search_query.
            result.putBoolean("keyIsFromDeepLink", this.keyIsFromDeepLink)
            result.putString("ViewToOpen", this.ViewToOpen)
            result.putString("tracking_view_source", this.trackingViewSource)
            result.putBoolean("OpenAddInterface", this.OpenAddInterface)
            result.putString("search_query", this.searchQuery)
            result.putBoolean("isStandaloneTab", this.isStandaloneTab)
            return result
        }

        override val actionId: Int get() = R.id.to_userIngredientsFragment
    }

    companion object {
        fun toQuickAddMoreRecipesFragment(carouselItem: QuickAddCarouselItemUI, comIxlevexAndroidTrackingEXTRAPREVIOUSPAGE: String = "\"\""):
                NavDirections = ToQuickAddMoreRecipesFragment(carouselItem, comIxlevexAndroidTrackingEXTRAPREVIOUSPAGE)

        /**
         * Every parameter has a default. Calling toUserIngredientsFragment() with no arguments
         * sends false for each flag and null for each string.
         */
        fun toUserIngredientsFragment(
                keyIsFromDeepLink: Boolean = false,
                ViewToOpen: String? = null,
                trackingViewSource: String? = null,
                OpenAddInterface: Boolean = false,
                searchQuery: String? = null,
                isStandaloneTab: Boolean = false
        ): NavDirections =
            ToUserIngredientsFragment(keyIsFromDeepLink, ViewToOpen, trackingViewSource, OpenAddInterface, searchQuery, isStandaloneTab)
    }
}
