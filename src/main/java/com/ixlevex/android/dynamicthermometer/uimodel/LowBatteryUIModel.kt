package com.ixlevex.android.dynamicthermometer.uimodel

import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.R

/**
 * Base UIModel for holding the data for the Low Battery State
 */
open class LowBatteryUIModel(
    /**
     * When true, the current probe is low battery
     */
    open val lowBatteryProbe: Boolean,
    /**
     * When true, the dock is low battery
     */
    open val lowBatteryDock: Boolean
) {

    /**
     * Publisher to notify listeners that the dialog should be closed.
     */
    val closeDialog = SingleLiveEvent<Void>()

    /**
     * Strings for the alert modal
     */
    var dialogTitleRes: Int
    var dialogMsgRes: Int

    /**
     * The case where both flags are set is checked first, then the probe alone. Every other case,
     * including neither flag set, falls back to the dock strings.
     */
    init {
        if (lowBatteryProbe && lowBatteryDock) {
            dialogTitleRes = R.string.low_battery_dock_probe
            dialogMsgRes = R.string.low_battery_dock_probe_msg
        } else if (lowBatteryProbe) {
            dialogTitleRes = R.string.low_battery_probe
            dialogMsgRes = R.string.low_battery_probe_msg
        } else {
            dialogTitleRes = R.string.low_battery_dock
            dialogMsgRes = R.string.low_battery_dock_msg
        }
    }

    /**
     * This triggers close for this dialog.
     */
    open fun closeDialog() {
        // Fires a one-off event with no payload, since the type is Void. Observers react by
        // closing the dialog.
        closeDialog.call()
    }
}
