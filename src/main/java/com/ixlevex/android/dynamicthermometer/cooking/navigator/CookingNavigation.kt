/*
 * Declares the navigation requests a cooking screen can make, most of them keyed by a repeater id
 * string. How each destination is reached is left entirely to the implementer.
 */
package com.ixlevex.android.dynamicthermometer.cooking.navigator

import com.ixlevex.android.dynamicthermometer.cooking.model.TurnOffOvenData
import com.ixlevex.android.tracking.dde2.ThermometerConnectionEntryUi

interface CookingNavigation {
    fun navigateToRestingFragment(repeaterId: String)
    fun navigateToReadyToEatFragment(repeaterId: String)
    fun navigateToCancelFragment(repeaterId: String)
    fun navigateToConnectionAssistance(
        repeaterId: String,
        thermometerConnectionEntryUi: ThermometerConnectionEntryUi,
    )
    /**
     * Unlike the repeater-keyed calls, this receives a whole TurnOffOvenData value instead of an
     * id.
     */
    fun showTurnOffOvenDialog(turnOffOvenData: TurnOffOvenData)
    fun checkKeepThermometerOutOfDock(repeaterId: String, startResting: Boolean)
    fun navigateBackTaskStack()
    fun navigateToPostCook(repeaterId: String, startResting: Boolean)
    fun finishCook(repeaterId: String)
}
