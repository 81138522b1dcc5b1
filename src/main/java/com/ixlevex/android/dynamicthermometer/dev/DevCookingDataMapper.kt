/*
 * Turns a list of thermometers into one formatted text line each, for a developer display. A
 * status string is picked per cooking event and is then replaced when the repeater or probe is
 * reported disconnected. The output has the same order and length as the input, so an empty input
 * yields an empty list.
 */
package com.ixlevex.android.dynamicthermometer.dev

import android.app.Application

import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.dynamicthermometer.R

class DevCookingDataMapper(private val application: Application) {
    /**
     * Fills a mutable list inside apply and returns it typed as a read-only List; all text comes
     * from the Application's string resources.
     */
    fun mapDevCookingData(thermometers: List<Thermometer>): List<String> =
        mutableListOf<String>().apply {
            thermometers.forEach { thermometer ->
                var statusText = when (thermometer.cookingStatus) {
                    // The when is used as a value with no else branch, so it must cover every
                    // CookingEventType; adding an enum value breaks compilation until a case is
                    // added here.
                    CookingEventType.OVEN_DISCONNECTED -> application.getString(R.string.cooking)
                    CookingEventType.OVEN_TURNED_OFF -> application.getString(R.string.cooking)
                    CookingEventType.OVEN_FAILED_TO_TURN_OFF -> application.getString(R.string.cooking)
                    // These strings come from the com.ixlevex.android module's R class rather than
                    // this module's R.
                    CookingEventType.ALMOST_DONE -> application.getString(com.ixlevex.android.R.string.almost_done)
                    CookingEventType.DISCONNECTED -> application.getString(R.string.alert_disconnected)
                    CookingEventType.COOKING_DONE -> application.getString(com.ixlevex.android.R.string.remove_from_heat)
                    // Only FLIP_MEAT and COOKING_OVER_DAMAGE_THRESHOLD put the thermometer name
                    // into their status string.
                    CookingEventType.FLIP_MEAT -> application.getString(
                        R.string.flip_food_status,
                        thermometer.thermometerName
                    )
                    CookingEventType.STILL_HERE -> application.getString(R.string.still_here)
                    CookingEventType.OVER_COOKING -> application.getString(com.ixlevex.android.R.string.remove_from_heat)
                    CookingEventType.READY_TO_EAT -> application.getString(R.string.turn_heat_up_title)
                    CookingEventType.COOKING_TOO_SLOW -> application.getString(R.string.turn_heat_up_title)
                    CookingEventType.COOKING_TOO_FAST -> application.getString(R.string.turn_heat_down_title)
                    CookingEventType.COOKING_OVER_DAMAGE_THRESHOLD -> application.getString(
                        R.string.overheating_status,
                        thermometer.thermometerName
                    )
                    CookingEventType.UNKNOWN -> application.getString(R.string.cooking)
                }

                // Override status text if repeater or probe is disconnected
                if (thermometer.repeaterConnected == false || thermometer.probeConnected == false)
                    // The flags are compared to false, so a null flag keeps the event text, while
                    // an explicit false forces the disconnected text whatever the event.
                    statusText = application.getString(R.string.alert_disconnected)

                // Arguments go in this order: name, internal temperature converted with toInt,
                // which drops any fraction (71.9 becomes 71), the computed temperature as given,
                // then the status text.
                add(
                    element = application.getString(
                        R.string.dev_thermo_multi_unit_cooking_data,
                        thermometer.thermometerName,
                        thermometer.internalTemperature.toInt(),
                        thermometer.computedInternalTemperature,
                        statusText
                    )
                )
            }
        }
}
