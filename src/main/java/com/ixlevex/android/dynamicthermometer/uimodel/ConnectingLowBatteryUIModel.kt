/*
 * Chooses the dialog title and message for a low battery found while connecting, using the two
 * flags it also passes to LowBatteryUIModel.
 */
package com.ixlevex.android.dynamicthermometer.uimodel

import com.ixlevex.android.R

class ConnectingLowBatteryUIModel(
    override val lowBatteryProbe: Boolean,
    override val lowBatteryDock: Boolean
) : LowBatteryUIModel(lowBatteryProbe, lowBatteryDock) {

    init {
        when {
            // The dock is checked first, so when both flags are set the repeater text wins over
            // the probe text.
            lowBatteryDock -> {
                dialogTitleRes = R.string.repeater_battery_too_low_title
                dialogMsgRes = R.string.repeater_battery_too_low_message
            }
            lowBatteryProbe -> {
                dialogTitleRes = R.string.probe_battery_too_low_title
                dialogMsgRes = R.string.probe_battery_too_low_message
            }
            else -> {
                // With neither flag set the repeater text is used too, so every instance ends with
                // both resources assigned.
                dialogTitleRes = R.string.repeater_battery_too_low_title
                dialogMsgRes = R.string.repeater_battery_too_low_message
            }
        }
    }
}
