/*
 * Turns repeater and probe battery levels into a CardStatusAnimation, then into the status strings
 * shown for it. Each status mapper has a Thermometer overload that only reads both levels and
 * delegates to the Int version. mapToBatteryStatus tells which battery is low and whether cooking
 * can go on, while mapToSimplifiedBatteryStatus only flags a level of 0 on either side.
 * mapToStatusResList takes either result and looks up its strings through the given Context.
 */
package com.ixlevex.android.dynamicthermometer.mapper

import android.content.Context
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.uimodel.CardStatusAnimation
import com.ixlevex.android.dynamicthermometer.uimodel.CardStatusAnimation.COOK_LOW_BATTERY
import com.ixlevex.android.dynamicthermometer.uimodel.CardStatusAnimation.DOCK_BATTERY_CAN_COOK
import com.ixlevex.android.dynamicthermometer.uimodel.CardStatusAnimation.DOCK_BATTERY_REQUIRED
import com.ixlevex.android.dynamicthermometer.uimodel.CardStatusAnimation.DOCK_PROBE_BATTERY_CAN_COOK
import com.ixlevex.android.dynamicthermometer.uimodel.CardStatusAnimation.DOCK_PROBE_BATTERY_REQUIRED
import com.ixlevex.android.dynamicthermometer.uimodel.CardStatusAnimation.NO_ANIMATION
import com.ixlevex.android.dynamicthermometer.uimodel.CardStatusAnimation.PROBE_BATTERY_CAN_COOK
import com.ixlevex.android.dynamicthermometer.uimodel.CardStatusAnimation.PROBE_BATTERY_REQUIRED

class BatteryStatusMapper {

    fun mapToBatteryStatus(thermometer: Thermometer): CardStatusAnimation =
        mapToBatteryStatus(thermometer.repeaterBatteryLevel, thermometer.probeBatteryLevel)


    /**
     * Cases are checked top to bottom and the first match wins, so their order matters. Only
     * levels 0 and 1 count as low; above 1 is fine, and a negative level falls through to
     * NO_ANIMATION unless the other level is 0.
     */
    fun mapToBatteryStatus(repeaterBatteryLevel: Int, probeBatteryLevel: Int): CardStatusAnimation =
        when {
            repeaterBatteryLevel == 1 && probeBatteryLevel == 1 -> {
                DOCK_PROBE_BATTERY_CAN_COOK
            }

            // Reached only when not both are 1, so this catches (0, 0), (0, 1) and (1, 0).
            repeaterBatteryLevel in 0..1 && probeBatteryLevel in 0..1 -> {
                DOCK_PROBE_BATTERY_REQUIRED
            }

            // Here the probe is outside 0..1, e.g. levels (0, 3).
            repeaterBatteryLevel == 0 -> {
                DOCK_BATTERY_REQUIRED
            }

            // Mirror of the case above: repeater outside 0..1, e.g. (3, 0).
            probeBatteryLevel == 0 -> {
                PROBE_BATTERY_REQUIRED
            }

            // Level 1 beside a level above 1 still allows cooking: (1, 3) gives
            // DOCK_BATTERY_CAN_COOK and (3, 1) gives PROBE_BATTERY_CAN_COOK.
            repeaterBatteryLevel == 1 && probeBatteryLevel > 1 -> {
                DOCK_BATTERY_CAN_COOK
            }

            repeaterBatteryLevel > 1 && probeBatteryLevel == 1 -> {
                PROBE_BATTERY_CAN_COOK
            }
            else -> {
                // Both levels above 1, e.g. (3, 3), or a negative level the cases above did not
                // catch.
                NO_ANIMATION
            }
        }

    fun mapToSimplifiedBatteryStatus(thermometer: Thermometer): CardStatusAnimation =
        mapToSimplifiedBatteryStatus(thermometer.repeaterBatteryLevel, thermometer.probeBatteryLevel)

    /**
     * Unlike mapToBatteryStatus, level 1 is not flagged here: (1, 3) gives NO_ANIMATION, while (0,
     * 3) gives COOK_LOW_BATTERY.
     */
    fun mapToSimplifiedBatteryStatus(repeaterBatteryLevel: Int, probeBatteryLevel: Int): CardStatusAnimation =
        when {
            repeaterBatteryLevel == 0 || probeBatteryLevel == 0 -> {
                COOK_LOW_BATTERY
            }
            else -> {
                NO_ANIMATION
            }
        }

    /**
     * The repeater message always comes before the probe message. defaultStatus is appended last
     * for CAN_COOK, COOK_LOW_BATTERY and every other status, including NO_ANIMATION, and is added
     * even when left at its default.
     */
    fun mapToStatusResList(
        context: Context,
        batteryStatus: CardStatusAnimation,
        defaultStatus: String = ""
    ): List<String> =
        mutableListOf<String>().apply {
            when (batteryStatus) {
                // The REQUIRED statuses list only charging messages and leave out defaultStatus.
                DOCK_PROBE_BATTERY_REQUIRED -> {
                    add(context.getString(R.string.cooking_dock_battery_level_one_title))
                    add(context.getString(R.string.charge_thermometer))
                }

                DOCK_PROBE_BATTERY_CAN_COOK -> {
                    add(context.getString(R.string.cooking_dock_battery_level_one_title))
                    add(context.getString(R.string.charge_thermometer))
                    add(defaultStatus)
                }

                DOCK_BATTERY_REQUIRED -> {
                    add(context.getString(R.string.cooking_dock_battery_level_one_title))
                }

                DOCK_BATTERY_CAN_COOK -> {
                    add(context.getString(R.string.cooking_dock_battery_level_one_title))
                    add(defaultStatus)
                }

                PROBE_BATTERY_REQUIRED -> {
                    add(context.getString(R.string.charge_thermometer))
                }

                PROBE_BATTERY_CAN_COOK -> {
                    add(context.getString(R.string.charge_thermometer))
                    add(defaultStatus)
                }

                COOK_LOW_BATTERY -> {
                    add(context.getString(R.string.thermometer_low_battery))
                    add(defaultStatus)
                }

                else -> add(defaultStatus)
            }
        }
}
