/*
 * Each callback from the player or media source becomes one log line under a single tag. State
 * changes and playing flips are logged at debug level. Player and load failures are logged at
 * error level with the exception attached. Metadata is logged only as its entry count, and
 * playback states are shortened to one letter by getStateString.
 */
package com.ixlevex.android.util;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.ixlevex.android.commons.YLog;

import java.io.IOException;

/**
 * Logs player state changes, errors, metadata and media loading of a video player for debugging.
 */
public class EventLogger implements Player.Listener, MetadataOutput, MediaSourceEventListener {

    private static final String TAG = "EventLogger";

    private final MappingTrackSelector trackSelector;

    public EventLogger(MappingTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Reads, for example, "state [R]" once the player is ready, and "state [?]" for a value
        // getStateString does not know.
        YLog.debug(TAG, "state [" + getStateString(state) + "]");
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        YLog.debug(TAG, "isPlaying [" + isPlaying + "]");
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        YLog.error(TAG, "playerFailed", error);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        // Only the number of entries is written, not their contents.
        YLog.debug(TAG, "onMetadata [" + metadata.length() + " entries]");
    }

    @Override
    public void onLoadError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
                            LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData,
                            IOException error, boolean wasCanceled) {
        // Only the load's URI and the IOException are logged; wasCanceled, the window index and
        // the media data are left out.
        YLog.error(TAG, "loadError " + loadEventInfo.uri, error);
    }

    private static String getStateString(int state) {
        switch (state) {
            case Player.STATE_BUFFERING:
                return "B";
            case Player.STATE_ENDED:
                return "E";
            case Player.STATE_IDLE:
                return "I";
            case Player.STATE_READY:
                return "R";
            default:
                return "?";
        }
    }
}
