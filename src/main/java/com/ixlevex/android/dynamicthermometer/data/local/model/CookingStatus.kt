/*
 * Holds one snapshot of a cook's event type and alert text, and answers which stage that event
 * stands for. The checks overlap: isCookingDone is also true for OVER_COOKING.
 */
package com.ixlevex.android.dynamicthermometer.data.local.model

import com.ixlevex.android.data.feature.thermometer.model.CookingEventType

data class CookingStatus(
    val eventType: CookingEventType = CookingEventType.UNKNOWN,
    val alertHeader: String = "",
    // string resource id of the default alert body
    val alertBody: Int = 2131886402,
    val moreDetailIconVisible: Boolean = false
) {

    fun isAlmostDone(): Boolean {
        return eventType == CookingEventType.ALMOST_DONE
    }

    fun isCookingDone(): Boolean {
        return eventType == CookingEventType.COOKING_DONE || eventType == CookingEventType.OVER_COOKING
    }

    fun isOverCooking(): Boolean {
        return eventType == CookingEventType.OVER_COOKING
    }

    fun isOverheating(): Boolean {
        return eventType == CookingEventType.COOKING_OVER_DAMAGE_THRESHOLD
    }

    /**
     * True for ALMOST_DONE, COOKING_DONE, OVER_COOKING or COOKING_OVER_DAMAGE_THRESHOLD. UNKNOWN
     * and any other type give false.
     */
    fun isAnyAboveAlmostDone(): Boolean {
        return isAlmostDone() || isCookingDone() || isOverCooking() || isOverheating()
    }

    fun isAnyAboveOverCooking(): Boolean {
        return isOverCooking() || isOverheating()
    }
}
