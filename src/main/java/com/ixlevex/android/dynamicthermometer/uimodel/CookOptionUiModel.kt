/*
 * Describes one cook option for display and derives two things from its name: a fallback image
 * name through CookOptionMapper, and whether it is the manual cook type.
 */
package com.ixlevex.android.dynamicthermometer.uimodel

import com.ixlevex.android.data.feature.thermometer.mapper.CookOptionMapper
import com.ixlevex.android.data.feature.thermometer.model.CookType

data class CookOptionUiModel(
    val name: String,
    val imageUrl: String,
    val restingDeltaF: Int,
    val etaInitialDisplayDelay: Double,
) {
    fun getFallbackImage(): String {
        return CookOptionMapper().mapCookOptionCategoryImageName(name)
    }

    fun isManualCook(): Boolean {
        // The match against the enum constant's name ignores case, so Manual and MANUAL both
        // count.
        return CookType.MANUAL.name.equals(name, ignoreCase = true)
    }
}
