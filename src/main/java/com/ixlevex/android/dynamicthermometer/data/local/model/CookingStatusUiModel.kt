/*
 * Describes a cook's alert state, with derived flags that group event types by how far the cook
 * has progressed.
 */
package com.ixlevex.android.dynamicthermometer.data.local.model

import androidx.annotation.StringRes
import com.ixlevex.android.R
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType

data class CookingStatusUiModel(
    val eventType: CookingEventType = CookingEventType.UNKNOWN,
    val alertHeader: String = "",
    @StringRes val alertBody: Int = R.string.empty,
    val moreDetailIconVisible: Boolean = false,
) {
    val isAlmostDone get() = eventType == CookingEventType.ALMOST_DONE
    /**
     * OVER_COOKING also counts as done, so this stays true after the cook passes done.
     */
    val isCookingDone get() = eventType == CookingEventType.COOKING_DONE || eventType == CookingEventType.OVER_COOKING

    val isOverCooking get() = eventType == CookingEventType.OVER_COOKING
    val isOverheating get() = eventType == CookingEventType.COOKING_OVER_DAMAGE_THRESHOLD

    /**
     * True for ALMOST_DONE, COOKING_DONE, OVER_COOKING or COOKING_OVER_DAMAGE_THRESHOLD; the
     * default UNKNOWN yields false.
     */
    val isAnyAboveAlmostDone get() = isAlmostDone || isCookingDone || isOverCooking || isOverheating
    val isAnyAboveOverCooking get() = isOverCooking || isOverheating

}
