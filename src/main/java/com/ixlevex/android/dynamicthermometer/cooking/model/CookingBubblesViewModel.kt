/*
 * Relays help-bubble show and hide requests to the view as one-shot SingleLiveEvents and keeps no
 * state of its own. Whether the overflow menu bubble should still appear, and marking it as shown,
 * are both delegated to HelpBubbleRepo.
 */
package com.ixlevex.android.dynamicthermometer.cooking.model

import androidx.lifecycle.ViewModel
import com.ixlevex.android.data.HelpBubbleRepo
import com.ixlevex.android.data.reactive.SingleLiveEvent

class CookingBubblesViewModel(private val helpBubbleRepo: HelpBubbleRepo) :
    ViewModel() {

    val showAmbientTempBubble = SingleLiveEvent<Void>()
    val showOverflowMenuBubble = SingleLiveEvent<Boolean>()
    val hideAmbientTempBubble = SingleLiveEvent<Void>()
    val hideOverflowMenuBubble = SingleLiveEvent<Void>()

    fun showAmbientTemperatureBubble() {
        showAmbientTempBubble.call()
    }

    fun hideAmbientTemperatureBubble() {
        hideAmbientTempBubble.call()
    }

    fun showOverflowMenuBubble(forceDisplay: Boolean) {
        // The flag travels as the event's value to the observer; this method does not consult
        // HelpBubbleRepo.
        showOverflowMenuBubble.value = forceDisplay
    }

    fun hideOverflowMenuBubble() {
        hideOverflowMenuBubble.call()
    }

    fun checkOverflowMenuBubble(): Boolean {
        return helpBubbleRepo.shouldDisplayCookingOverflowMenuBubble()
    }

    fun setOverflowMenuBubbleAsDisplayed() {
        helpBubbleRepo.setCookingOverflowMenuBubbleDisplayed()
    }
}
