/*
 * Implements an RxJava Function3 that combines the current cooking event, the manual flag and the
 * doneness into the status shown during a cook. Known events get a resolved headline, an optional
 * body string resource id and flags for detail icons. Every other event collapses to UNKNOWN with
 * a doneness or generic cooking label.
 */
package com.ixlevex.android.dynamicthermometer.data.mapper

import android.app.Application
import com.ixlevex.android.R as baseAppR
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.data.feature.thermometer.model.Doneness
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.data.local.model.CookingStatusUiModel
import io.reactivex.functions.Function3

class CookingStatusMapper(val app: Application) :
    Function3<CookingEventType, Boolean, Doneness, CookingStatusUiModel> {

    override fun apply(
        cookingEventType: CookingEventType,
        isManual: Boolean,
        doneness: Doneness
    ): CookingStatusUiModel = when (cookingEventType) {
        CookingEventType.ALMOST_DONE -> {
            CookingStatusUiModel(cookingEventType, app.getString(baseAppR.string.almost_done))
        }
        // Manual and assisted cooks differ only in the body resource. The body is passed as an id,
        // unlike the headline, which is already resolved text.
        CookingEventType.COOKING_DONE -> {
            CookingStatusUiModel(
                cookingEventType, app.getString(baseAppR.string.remove_from_heat),
                if (isManual) R.string.remove_from_heat_manual_body else R.string.remove_from_heat_assisted_body
            )
        }
        // OVER_COOKING reuses the remove-from-heat headline with the manual body, whatever
        // isManual is.
        CookingEventType.OVER_COOKING -> {
            CookingStatusUiModel(
                cookingEventType, app.getString(baseAppR.string.remove_from_heat),
                R.string.remove_from_heat_manual_body
            )
        }
        // The positional fourth argument true is set only here. FLIP_MEAT sets
        // moreDetailIconVisible by name instead.
        CookingEventType.COOKING_OVER_DAMAGE_THRESHOLD -> {
            CookingStatusUiModel(
                cookingEventType, app.getString(baseAppR.string.turn_heat_down),
                R.string.remove_from_heat_overheating_body, true
            )
        }
        CookingEventType.FLIP_MEAT -> {
            CookingStatusUiModel(
                cookingEventType, app.getString(baseAppR.string.flip_food_now), moreDetailIconVisible = true
            )
        }
        else -> {
            // For an assisted cook whose doneness name is non-blank, that name is shown as is.
            // Manual cooks, or a blank name, fall back to the cooking string.
            CookingStatusUiModel(
                CookingEventType.UNKNOWN,
                if (!isManual && doneness.name.isNotBlank()) doneness.name else app.getString(R.string.cooking)
            )
        }
    }
}
