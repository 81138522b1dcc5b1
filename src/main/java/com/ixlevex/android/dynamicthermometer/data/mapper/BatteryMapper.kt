/*
 * Turns a battery level step from 0 to 4 into a BatteryUiModel that pairs a label string resource
 * with a matching icon drawable.
 */
package com.ixlevex.android.dynamicthermometer.data.mapper

import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.uimodel.BatteryUiModel

private const val LOW_BATTERY = 0
private const val LEVEL_ONE = 1
private const val LEVEL_TWO = 2
private const val LEVEL_THREE = 3
private const val LEVEL_FOUR = 4

object BatteryMapper {

    fun getBatteryViewModel(batteryLevel: Int): BatteryUiModel {
        return when (batteryLevel) {
            // Levels 0 and 1 share the 25% label and icon. This is the only case that passes true
            // as the third argument; the other cases leave it at the model's default.
            LOW_BATTERY, LEVEL_ONE -> {
                BatteryUiModel(R.string.battery_level_25, R.drawable.ic_battery_25, true)
            }
            LEVEL_TWO -> {
                BatteryUiModel(R.string.battery_level_50, R.drawable.ic_battery_50)
            }
            LEVEL_THREE -> {
                BatteryUiModel(R.string.battery_level_75, R.drawable.ic_battery_75)
            }
            LEVEL_FOUR -> {
                BatteryUiModel(R.string.battery_level_100, R.drawable.ic_battery_100)
            }
            else -> {
                BatteryUiModel(R.string.battery_level_unknown, R.drawable.ic_battery_unknown)
            }
        }
    }
}
