/*
 * A completion listener that stops, resets and releases the player it was built with once playback
 * ends, so a playing sound can finish first.
 */
package com.ixlevex.android.dynamicthermometer

import android.media.MediaPlayer

internal class MediaPlayerCompletionReleaser(private val mediaPlayer: MediaPlayer)
    : MediaPlayer.OnCompletionListener {

    override fun onCompletion(player: MediaPlayer) {
        mediaPlayer.stop()
        mediaPlayer.reset()
        mediaPlayer.release()
    }
}
