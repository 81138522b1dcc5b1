/*
 * Declares the alert contract: set up playback, play cooking alerts once or looping, withdraw a
 * repeater's loop, stop sound, and release all resources.
 */
package com.ixlevex.android.dynamicthermometer.usecase.sountalerts

import com.ixlevex.android.dynamicthermometer.data.local.model.CookEventData

interface SoundAlertUseCase {
    fun initAlerts()
    fun playCookingAlertSounds(cookingEventData: CookEventData)
    fun playAlertSoundOnce()
    fun playLoopingAlertSound()
    fun removeLoopingAlertSound(repeaterId: String)
    fun stopAlertSound()

    /**
     * Release all resources
     */
    fun clear()
}
