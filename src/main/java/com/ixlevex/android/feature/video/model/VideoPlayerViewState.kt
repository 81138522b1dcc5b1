/*
 * Holds the mutable playback state of one video player: play, pause and end flags, the seek
 * position and the total duration, which starts at -1.
 */
package com.ixlevex.android.feature.video.model

data class VideoPlayerViewState(
    var isFirstPlayTracked: Boolean = false,
    var isVideoPaused: Boolean = false,
    var isVideoPlaybackEnded: Boolean = false,
    var seekToPosition: Long = 0,
    var videoTotalDurationMillis: Long = -1,
    var isVideoOverlayed: Boolean = false,
    var isPlaying: Boolean = false
)
