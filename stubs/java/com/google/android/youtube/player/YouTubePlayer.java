// Stand-in for the YouTube Android Player API (jar download, never published to a registry): the player's interface and callbacks.
package com.google.android.youtube.player;

/**
 * Player controls and callbacks: a Provider's initialize reports either a ready YouTubePlayer or a
 * failure result to an OnInitializedListener. In this stub, PlayerStyle lacks MINIMAL and
 * ErrorReason has only UNKNOWN, unlike the YouTube Player API, which has both and more error
 * reasons.
 */
public interface YouTubePlayer {

    void release();

    void loadVideo(String videoId);

    void loadVideo(String videoId, int startTimeMillis);

    void cueVideo(String videoId);

    void cueVideo(String videoId, int startTimeMillis);

    void play();

    void pause();

    boolean isPlaying();

    void seekToMillis(int milliseconds);

    int getCurrentTimeMillis();

    int getDurationMillis();

    void setPlayerStyle(PlayerStyle style);

    void setShowFullscreenButton(boolean show);

    void setOnFullscreenListener(OnFullscreenListener listener);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    enum PlayerStyle {
        DEFAULT,
        CHROMELESS
    }

    enum ErrorReason {
        UNKNOWN
    }

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean isFullscreen);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }
}
