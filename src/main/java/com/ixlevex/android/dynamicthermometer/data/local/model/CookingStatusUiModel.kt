package com.ixlevex.android.dynamicthermometer.data.local.model

import androidx.annotation.StringRes
import com.ixlevex.android.R
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType

/**
 * The defaults give an UNKNOWN event with an empty header and body, and the icon hidden.
 */
data class CookingStatusUiModel(
    val eventType: CookingEventType = CookingEventType.UNKNOWN,
    val alertHeader: String = "",
    @StringRes val alertBody: Int = R.string.empty,
    val moreDetailIconVisible: Boolean = false,
) {
    fun isAlmostDone() = eventType == CookingEventType.ALMOST_DONE
    /**
     * OVER_COOKING also counts as done, so this stays true past the done point.
     */
    fun isCookingDone() = eventType == CookingEventType.COOKING_DONE || eventType == CookingEventType.OVER_COOKING

    fun isOverCooking() = eventType == CookingEventType.OVER_COOKING
    fun isOverheating() = eventType == CookingEventType.COOKING_OVER_DAMAGE_THRESHOLD

    /**
     * True for ALMOST_DONE, COOKING_DONE, OVER_COOKING or COOKING_OVER_DAMAGE_THRESHOLD.
     */
    fun isAnyAboveAlmostDone() = isAlmostDone() || isCookingDone() || isOverCooking() || isOverheating()
    fun isAnyAboveOverCooking() = isOverCooking() || isOverheating()

}
