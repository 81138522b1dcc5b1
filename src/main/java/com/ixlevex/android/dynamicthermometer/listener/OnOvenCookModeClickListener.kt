/*
 * Extends TemperaturePicker.OnTemperatureChangeListener, so implementers handle that picker's
 * callbacks too, plus arrow, turn-off-oven and cook-mode clicks that each get their
 * OvenCookModeUiModel.
 */
package com.ixlevex.android.dynamicthermometer.listener

import com.ixlevex.android.dynamicthermometer.uimodel.OvenCookModeUiModel
import com.ixlevex.android.dynamicthermometer.view.TemperaturePicker

interface OnOvenCookModeClickListener : TemperaturePicker.OnTemperatureChangeListener {
    fun onTemperatureLeftArrowClicked(ovenCookMode: OvenCookModeUiModel)
    fun onTemperatureRightArrowClicked(ovenCookMode: OvenCookModeUiModel)

    fun onTurnOffOvenClicked(ovenCookMode: OvenCookModeUiModel)
    fun onCookModeClicked(ovenCookMode: OvenCookModeUiModel)
}
