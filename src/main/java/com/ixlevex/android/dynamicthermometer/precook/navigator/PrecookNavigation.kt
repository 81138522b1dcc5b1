package com.ixlevex.android.dynamicthermometer.precook.navigator

import com.ixlevex.android.data.feature.thermometer.model.CutType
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

    /**
     * Navigate to: assisted probe insertion. The cook option and cut type are already stored for
     * the thermometer when this is called.
     */
    fun navigateToAssistedInsertionFragment(cookName: String, cutType: CutType)

    /**
     * Navigate to: cut type selection for the stored cook option
     */
    fun navigateToCutTypeSelectBottomSheet(cookName: String)
}
