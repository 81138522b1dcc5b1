package com.ixlevex.android.dynamicthermometer.precook.navigator

import com.ixlevex.android.tracking.dde2.ThermometerConnectionEntryUi

/*
* Receives navigation actions from the precook screen
* */
interface PrecookNavigation {

    /**
     * Navigate to: assistance
     */
    fun navigateToAssistance(thermometerConnectionEntryUi: ThermometerConnectionEntryUi)

    /**
     * Navigate to: Cooking activity
     */
    fun navigateToCookingActivity()

    /**
     * Navigate to: settings. Unlike navigateToAssistance, this takes no entry source.
     */
    fun navigateToSettings()
}
