package com.ixlevex.android.dynamicthermometer.uimodel

import android.view.View
import com.ixlevex.android.dynamicthermometer.R

/**
 * ThermometerToolBarUiModel object to provide input data for Tool Bar
 */
data class ThermometerToolBarUiModel(

        var title: String = "",
        var toolBarPrimaryColor: Int = R.color.black,
        var toolBarStatusColor: Int = R.color.grey_4,
        var status: String,
        var statusImage: Int,
        var navigationImage: Int,
        var clickableEnabled: Boolean = false,
        var menuImage: Int = com.ixlevex.android.R.drawable.transparent,
        var searchProgressVisibility: Int = View.INVISIBLE,
        var extendedStatus: List<String> = listOf(""),
        var extendedStatusVisible: Boolean = false,
        var ovenTemperature: String = "",
        var showNavigation: Boolean = true,
        var navigationEnabled: Boolean = true,
        var batteryStatusText: String = "",
        var batteryStatusVisible: Boolean = false
)
