/*
 * Plays thermometer alert sounds and vibrations through one shared MediaPlayer. initAlerts builds
 * that player and must run before any other call, because the player is lateinit.
 * playCookingAlertSounds sends each cooking event to a single play, a looping sound, or a timed
 * disconnect series. All repeaters share the loop: longAlertRepeaters records which repeaters want
 * it, and the sound stops only when that list is empty. Disconnect series are Rx timers kept per
 * repeater in alertDisposableMap, and clear disposes them before releasing the player.
 */
package com.ixlevex.android.dynamicthermometer.usecase.sountalerts

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

import com.ixlevex.android.R
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.thermometer.model.CookStage
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.dynamicthermometer.data.local.model.CookEventData

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class SoundAlertUseCaseImpl(private val context: Context) : SoundAlertUseCase {

    private lateinit var cookingAlertPlayer: MediaPlayer
    /**
     * Disconnect-alert timers keyed by repeater id; each id has at most one live timer, because
     * starting a new one disposes the old one.
     */
    private var alertDisposableMap = mutableMapOf<String, Disposable>()
    /**
     * Repeater ids that still want the looping sound; the contains check before adding keeps out
     * duplicates.
     */
    private var longAlertRepeaters = mutableListOf<String>()

    override fun initAlerts() {
        val alertAudioAttributes = AudioAttributes.Builder()
            .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
            .build()

        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Calling initAlerts again releases the earlier player so its native resources are freed.
        if (::cookingAlertPlayer.isInitialized) cookingAlertPlayer.release()
        cookingAlertPlayer =
            MediaPlayer.create(
                context, R.raw.low_priority_and_scheduled, alertAudioAttributes, audioManager.generateAudioSessionId()
            )
    }

    override fun playCookingAlertSounds(cookingEventData: CookEventData) {

        YLog.debug(TAG, "RepeaterId: ${cookingEventData.repeaterId} CookingType: ${cookingEventData.cookingEvent} " +
                "CookStage: ${cookingEventData.cookStage}")

        YLog.debug(TAG, "longAlertCounter: ${longAlertRepeaters.size} ")

        val repeaterId = cookingEventData.repeaterId
        val cookingEvent = cookingEventData.cookingEvent
        when (cookingEvent) {
            CookingEventType.COOKING_DONE,
            CookingEventType.OVER_COOKING,
            CookingEventType.STILL_HERE,
            CookingEventType.COOKING_OVER_DAMAGE_THRESHOLD -> {
                // Only the COOKING stage starts the loop; RESTING withdraws this repeater, and any
                // other stage does nothing for these events.
                if (cookingEventData.cookStage == CookStage.COOKING) {
                    playLoopingAlertSound()
                    if (!longAlertRepeaters.contains(repeaterId)) longAlertRepeaters.add(repeaterId)
                } else if (cookingEventData.cookStage == CookStage.RESTING) {
                    removeLoopingAlertSound(repeaterId)
                }
            }

            CookingEventType.DISCONNECTED -> playDisconnectedAlert(repeaterId)

            else -> playAlertSoundOnce()
        }
    }

    override fun playAlertSoundOnce() {
        // If the player is already running, including a looping alert, the call is dropped rather
        // than restarting the sound.
        if (!cookingAlertPlayer.isPlaying) {
            cookingAlertPlayer.seekTo(0)
            cookingAlertPlayer.start()
        }
    }

    override fun playLoopingAlertSound() {
        cookingAlertPlayer.isLooping = true
        if (!cookingAlertPlayer.isPlaying) {
            cookingAlertPlayer.seekTo(0)
            cookingAlertPlayer.start()
        }
    }

    override fun removeLoopingAlertSound(repeaterId: String) {
        if (longAlertRepeaters.contains(repeaterId)) longAlertRepeaters.remove(repeaterId)
        // Also stops any running disconnect series for this repeater; the disposed entry stays in
        // the map.
        if (alertDisposableMap[repeaterId] != null) alertDisposableMap[repeaterId]!!.dispose()
        // Example: with A and B looping, removing A leaves the sound on; removing B empties the
        // list and pauses it.
        if (longAlertRepeaters.size == 0) stopAlertSound()
    }

    override fun stopAlertSound() {
        if (cookingAlertPlayer.isPlaying) {
            cookingAlertPlayer.isLooping = false
            // Pausing instead of stopping lets seekTo(0) and start replay the sound later without
            // preparing the player again.
            cookingAlertPlayer.pause()
        }
    }

    override fun clear() {
        alertDisposableMap.map { iterateAlertDisposablesMap ->
            iterateAlertDisposablesMap.value.dispose()
        }
        alertDisposableMap.clear()
        releaseMediaPlayer()
    }

    private fun releaseMediaPlayer() {
        val player = cookingAlertPlayer
        if (player.isPlaying) {
            player.isLooping = false
            // While the sound plays, looping is turned off and release waits until the current
            // pass completes, so the sound is not cut mid-play.
            player.setOnCompletionListener {
                player.stop()
                player.reset()
                player.release()
            }
        } else {
            player.reset()
            player.release()
        }
    }

    private fun vibrate() {
        // If in silent mode vibration is not required to be given
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT) {
            return
        }

        val mVibratePattern = longArrayOf(0L, 400L, 800L, 600L, 800L)
        // These amplitudes pair with the timings above: off 0 ms, full 400, off 800, full 600, off
        // 800; a repeat index of -1 plays the pattern once.
        val valueIfVibratorOff = intArrayOf(0, 255, 0, 255, 0)

        val mVibratePatternIndexToUse = -1
        val vibrate: Vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Amplitude control needs VibrationEffect from Android O onward; older devices get the
        // timings alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrate.vibrate(VibrationEffect.createWaveform(mVibratePattern, valueIfVibratorOff, mVibratePatternIndexToUse))
        } else {
            vibrate.vibrate(mVibratePattern, mVibratePatternIndexToUse)
        }
    }

    private fun playDisconnectedAlert(repeaterId: String) {

        if (alertDisposableMap.containsKey(repeaterId)) {
            alertDisposableMap[repeaterId]!!.dispose()
        }

        // Emits four ticks at 0, 10, 20 and 30 seconds, and each one plays the alert once and
        // vibrates on the main thread. A disconnect therefore gives four beeps over 30 seconds.
        val alertDisposable = Observable.intervalRange(
            START_COUNT, COUNT, AFTER_DELAY_IN_SECONDS, PERIOD_IN_SECONDS, TimeUnit.SECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                playAlertSoundOnce()
                vibrate()
            }
        alertDisposableMap[repeaterId] = alertDisposable
    }

    companion object {
        private const val TAG = "SoundAlertUseCase"
        private const val START_COUNT = 0L
        private const val COUNT = 4L
        private const val AFTER_DELAY_IN_SECONDS = 0L
        private const val PERIOD_IN_SECONDS = 10L
    }
}
