/*
 * Picks the low-battery warning shown before cooking from the dock and probe levels, and decides
 * whether the user may go on cooking. Levels of 1 or less set the base class flags. The init block
 * assigns the title, message and isChargeOptional in every branch. closeDialog then reads
 * isChargeOptional to either emit the repeater id on startCooking or fire the inherited close
 * event.
 */
package com.ixlevex.android.dynamicthermometer.uimodel

import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.R

class CookingBatteryUiModel(
    val repeaterId: String,
    val dockBatteryLevel: Int,
    val probeBatteryLevel: Int
) : LowBatteryUIModel(probeBatteryLevel <= 1, dockBatteryLevel <= 1) {

    /**
     * Has no initializer because every init branch assigns it. It is false only when a level is
     * below 1.
     */
    var isChargeOptional: Boolean
    val startCooking = SingleLiveEvent<String>()

    init {
        // The first matching branch wins. For example, probe 0 with dock 1 takes the first branch,
        // probe 0 with dock 4 the second, and probe 2 with dock 0 the third. Both at 1 takes the
        // fourth, and dock 1 with probe 3 the fifth.
        when {
            probeBatteryLevel < 1 && dockBatteryLevel <= 1 -> {
                dialogTitleRes = R.string.cooking_dock_battery_level_two_probe_level_one_title
                dialogMsgRes = R.string.cooking_dock_battery_level_two_probe_level_one_msg
                isChargeOptional = false
            }
            probeBatteryLevel < 1 -> {
                dialogTitleRes = R.string.cooking_probe_battery_level_one_title
                dialogMsgRes = R.string.cooking_probe_battery_level_one_msg
                isChargeOptional = false
            }
            dockBatteryLevel < 1 -> {
                dialogTitleRes = R.string.cooking_dock_battery_level_one_title
                dialogMsgRes = R.string.cooking_dock_battery_level_one_msg
                isChargeOptional = false
            }
            dockBatteryLevel == 1 && probeBatteryLevel == 1 -> {
                dialogTitleRes = R.string.cooking_dock_and_probe_battery_level_two_title
                dialogMsgRes = R.string.cooking_dock_and_probe_battery_level_two_msg
                isChargeOptional = true
            }
            dockBatteryLevel == 1 -> {
                dialogTitleRes = R.string.cooking_dock_battery_level_two_title
                dialogMsgRes = R.string.cooking_dock_battery_level_two_msg
                isChargeOptional = true
            }
            else -> {
                // Reached when neither level is below 1 and the dock is not 1, for example probe 1
                // with dock 2, and also when both levels are above 1.
                dialogTitleRes = R.string.cooking_probe_battery_level_two_title
                dialogMsgRes = R.string.cooking_probe_battery_level_two_msg
                isChargeOptional = true
            }
        }
    }

    override fun closeDialog() { // Override to signal if start cook should continue.
        // Optional charging lets cooking start for this repeater, while a required charge only
        // closes the dialog.
        if (isChargeOptional) {
            startCooking.value = repeaterId
        } else {
            closeDialog.call()
        }
    }
}
