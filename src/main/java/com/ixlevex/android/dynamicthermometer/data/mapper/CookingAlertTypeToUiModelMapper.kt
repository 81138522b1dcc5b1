/*
 * Turns a cooking event type into the alert dialog model as an RxJava Function, so it can be used
 * in a map step. Event types that need no dialog map to null.
 */
package com.ixlevex.android.dynamicthermometer.data.mapper

import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.uimodel.ThermometerAlertDialogUiModel
import io.reactivex.functions.Function

class CookingAlertTypeToUiModelMapper : Function<CookingEventType, ThermometerAlertDialogUiModel?> {
    override fun apply(cookingEventType: CookingEventType): ThermometerAlertDialogUiModel? {
        // The heat-down title is the default header. The too-fast and over-damage cases keep it,
        // while the too-slow and flip-meat cases replace it.
        var headerRes = R.string.turn_heat_down_title
        var bodyRes: Int
        // Only these four types get a dialog. Every other type returns null before bodyRes is
        // read, so bodyRes is always set when the model is built.
        when (cookingEventType) {
            CookingEventType.COOKING_TOO_SLOW -> {
                headerRes = R.string.turn_heat_up_title
                bodyRes = R.string.turn_heat_up_body
            }
            CookingEventType.COOKING_TOO_FAST -> {
                bodyRes = R.string.turn_heat_down_food_burning_body
            }
            CookingEventType.COOKING_OVER_DAMAGE_THRESHOLD -> {
                bodyRes = R.string.turn_heat_down_exceed_max_temperature_body
            }
            CookingEventType.FLIP_MEAT -> {
                headerRes = R.string.flip_food_now_title
                bodyRes = R.string.flip_food_now_body
            }
            else -> return null
        }
        // Every dialog uses got_it as its button text.
        return ThermometerAlertDialogUiModel(headerRes, bodyRes, R.string.got_it)
    }
}
