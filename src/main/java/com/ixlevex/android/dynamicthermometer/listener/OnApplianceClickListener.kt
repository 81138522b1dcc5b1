/*
 * Callbacks for clicks on an appliance item; most receive the clicked ApplianceUiModel,
 * onConnectClicked also gets the clicked View, and onTitleViewClicked takes no arguments.
 */
package com.ixlevex.android.dynamicthermometer.listener

import android.view.View
import com.ixlevex.android.dynamicthermometer.uimodel.ApplianceUiModel

interface OnApplianceClickListener {
    fun onConnectClicked(applianceUiModel: ApplianceUiModel, view: View)
    fun onDisconnectClicked(applianceUiModel: ApplianceUiModel)
    fun onOverflowClicked(applianceUiModel: ApplianceUiModel)
    fun onCardViewClicked(applianceUiModel: ApplianceUiModel)
    fun onNeedAssistanceClicked(applianceUiModel: ApplianceUiModel)
    fun onTitleViewClicked()
    fun onCardViewLongClicked(applianceUiModel: ApplianceUiModel)
}
