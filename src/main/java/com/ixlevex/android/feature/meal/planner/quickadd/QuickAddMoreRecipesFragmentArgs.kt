/*
 * Carries the arguments for the quick-add more-recipes screen: a required carousel item and an
 * optional previous-page tracking string. toBundle writes both under fixed string keys, and
 * fromBundle reads them back under the same keys. Changing a key or a default in one method means
 * changing it in the other.
 */
package com.ixlevex.android.feature.meal.planner.quickadd

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI
import java.io.Serializable

data class QuickAddMoreRecipesFragmentArgs(
    val carouselItem: QuickAddCarouselItemUI,
    val comIxlevexAndroidTrackingEXTRAPREVIOUSPAGE: String = "\"\""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared type rather than the runtime object, with Parcelable
        // tried first. A type implementing both interfaces is stored as Parcelable, and a type
        // implementing neither makes every call throw.
        if (Parcelable::class.java.isAssignableFrom(QuickAddCarouselItemUI::class.java)) {
            result.putParcelable("carouselItem", this.carouselItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuickAddCarouselItemUI::class.java)) {
            result.putSerializable("carouselItem", this.carouselItem as Serializable)
        } else {
            throw UnsupportedOperationException(QuickAddCarouselItemUI::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The tracking string is always written, even when it holds the default, so fromBundle
        // finds the key and never falls back.
        result.putString("com.ixlevex.android.tracking.EXTRA_PREVIOUS_PAGE", this.comIxlevexAndroidTrackingEXTRAPREVIOUSPAGE)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuickAddMoreRecipesFragmentArgs {
            // The class loader is set before any read, so the Parcelable carousel item can be
            // rebuilt with this module's classes.
            bundle.classLoader = QuickAddMoreRecipesFragmentArgs::class.java.classLoader
            val __carouselItem : QuickAddCarouselItemUI?
            if (bundle.containsKey("carouselItem")) {
                if (Parcelable::class.java.isAssignableFrom(QuickAddCarouselItemUI::class.java) ||
                        Serializable::class.java.isAssignableFrom(QuickAddCarouselItemUI::class.java)) {
                    // bundle.get returns whatever is stored under the key, so the cast throws
                    // ClassCastException if that value is of another type.
                    __carouselItem = bundle.get("carouselItem") as QuickAddCarouselItemUI?
                } else {
                    throw UnsupportedOperationException(QuickAddCarouselItemUI::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored null is rejected just like a missing key, because the item has no
                // default value.
                if (__carouselItem == null) {
                    throw IllegalArgumentException("Argument \"carouselItem\" is marked as non-null but was passed a null value.") }
            } else {
                throw IllegalArgumentException("Required argument \"carouselItem\" is missing and does not have an android:defaultValue")
            }
            val __comIxlevexAndroidTrackingEXTRAPREVIOUSPAGE : String
            // A present key with a null value throws. An absent key falls back to the same default
            // the constructor uses.
            if (bundle.containsKey("com.ixlevex.android.tracking.EXTRA_PREVIOUS_PAGE")) {
                __comIxlevexAndroidTrackingEXTRAPREVIOUSPAGE = bundle.getString("com.ixlevex.android.tracking.EXTRA_PREVIOUS_PAGE") ?:
                        throw IllegalArgumentException("Argument \"com.ixlevex.android.tracking.EXTRA_PREVIOUS_PAGE\" is marked as non-null but was passed a null value.")
            } else {
                __comIxlevexAndroidTrackingEXTRAPREVIOUSPAGE = "\"\""
            }
            return QuickAddMoreRecipesFragmentArgs(__carouselItem, __comIxlevexAndroidTrackingEXTRAPREVIOUSPAGE)
        }
    }
}
