/*
 * Hosts a YouTube player in a fragment. It keeps the video id, the resume position and the play or
 * pause intent across lifecycle and configuration changes, and passes playback callbacks to an
 * optional helper listener. Arguments from newInstance are read in onCreate, and initialize()
 * starts player setup. When onInitializationSuccess arrives, it configures the player and loads or
 * cues the video according to the repo's autoplay setting. The fields seekToPosition, isPaused and
 * playVideoAfterInit are written by lifecycle methods and read back in onLoaded. While the video
 * plays, a Handler loop polls the position once a second and reports start, quartile and
 * completion tracking events, each once per video start.
 */
package com.ixlevex.android.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.google.gson.JsonElement;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.FacilitationRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.local.ApiKeysLocalStore;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.view.VideoPlayer;

public class YouTubeFragment extends YouTubePlayerFragment implements YouTubePlayer.OnInitializedListener, YouTubePlayer.PlaybackEventListener, YouTubePlayer.PlayerStateChangeListener, VideoPlayer {

    private static final String TAG = "YouTubeFragment";

    /**
     * Optional receiver of playback and fullscreen events; while it is null the callbacks below
     * only log and manage the timer.
     */
    private PlaybackEventListenerHelper playbackEventListener;
    private OnInitializedListener onInitializedListener;
    /**
     * Request code handed to the recoverable-error dialog.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;

    /**
     * Bundle keys shared by the factory arguments and the saved instance state.
     */
    private static final String KEY_VIDEO_ID = "KEY_VIDEO_ID",
        KEY_TRACKING_DATA = "KEY_TRACKING_DATA",
        KEY_JUMP_TO_TIME = "KEY_JUMP_TO_TIME",
            KEY_VIDEO_PLAYING = "KEY_VIDEO_PLAYING",
            KEY_SHOW_FULLSCREEN_BUTTON = "KEY_SHOW_FULLSCREEN_BUTTON";

    private static final String PARAM_WAS_PAUSED = "paramWasPaused";

    private String videoId;
    /**
     * Pending start position in ms; 0 means from the beginning. customLoadVideo consumes it, and
     * when isVideoList() is true it also marks the start of the looped clip.
     */
    private int seekToPosition = 0;
    /**
     * Whether onLoaded should start playback. It is true by default and is replaced by the repo
     * autoplay setting on a fresh create or by the saved value on restore.
     */
    private boolean playVideoAfterInit = true;
    private boolean showFullscreenButton;
    private VideoFeatureType videoFeatureType;
    private YouTubePlayer youtubePlayer;
    private FacilitationRepo facilitationRepo;
    /**
     * Cached duration; a value of 0 or less means unknown, and it is set to -1 when an ad starts.
     */
    private int videoDurationMs;
    /**
     * Last position read by the timer; -1 until the first tick and again after an ad starts.
     */
    private int currentPositionMs = -1;
    private JsonElement trackingId;
    /**
     * Highest tracking milestone already sent: -1 none, 0 start, then 25, 50, 75 or 100.
     */
    private int handledPercent = -1;

    public static final long TIMER_DURATION = 1000;
    /**
     * Becomes true only once the runnable has executed. It is reset by stopTimer or by an
     * exception inside a tick.
     */
    private boolean isTimerRunning;
    private Handler handler;
    private Runnable runnable;
    private boolean isPaused = false;

    /**
     * A Bundle cannot hold a JsonElement, so the tracking data travels as its JSON string. When it
     * is null the key is omitted and onCreate leaves trackingId null.
     */
    public static YouTubeFragment newInstance(final String videoId, boolean showFullscreenButton, JsonElement trackingId) {
        YouTubeFragment f = new YouTubeFragment();
        Bundle args = new Bundle();
        args.putString(KEY_VIDEO_ID, videoId);
        args.putBoolean(KEY_SHOW_FULLSCREEN_BUTTON, showFullscreenButton);
        if(trackingId != null) {
            args.putString(KEY_TRACKING_DATA, trackingId.toString());
        }
        f.setArguments(args);
        return f;
    }

    @Override
    public void setVideoFeatureType(VideoFeatureType videoFeatureType) {
        this.videoFeatureType = videoFeatureType;
    }

    @Override
    public VideoFeatureType getVideoFeatureType() {
        return videoFeatureType;
    }

    /**
     * Returns the pending start or clip position, not the live playback position;
     * getCurrentTimeMillis gives the polled one.
     */
    public final int getVideoPositionMillis() {
        return seekToPosition;
    }

    public final void setVideoPositionMillis(final int videoPositionMillis) {
        seekToPosition = videoPositionMillis;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // The repo is fetched first because the autoplay default chosen below needs it.
        facilitationRepo = DataInjector.getRepoProvider().provideFacilitationRepo();
        if (args != null) {
            videoId = args.getString(KEY_VIDEO_ID);
            showFullscreenButton = args.getBoolean(KEY_SHOW_FULLSCREEN_BUTTON);
            if(args.getString(KEY_TRACKING_DATA) != null) {
                trackingId = GsonFactory.getGson().fromJson(args.getString(KEY_TRACKING_DATA), JsonElement.class);
            }
        }
        if (savedInstanceState != null) {
            // The id from the arguments wins; the saved id is used only when the arguments had
            // none or an empty one.
            if (TextUtils.isEmpty(videoId)) {
                videoId = savedInstanceState.getString(KEY_VIDEO_ID);
            }
            seekToPosition = savedInstanceState.getInt(KEY_JUMP_TO_TIME);
            isPaused = savedInstanceState.getBoolean(PARAM_WAS_PAUSED);
            // Defaults to true when the key is missing, because onSaveInstanceState writes it only
            // if a player existed.
            playVideoAfterInit = savedInstanceState.getBoolean(KEY_VIDEO_PLAYING, true);
        } else {
            // On a fresh start, the autoplay preference decides whether onLoaded plays or pauses.
            playVideoAfterInit = facilitationRepo.shouldAutoplayVideo();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Player setup starts as the view is created; the result comes back later through
        // onInitializationSuccess or onInitializationFailure.
        initialize();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released and the reference dropped, so later calls guarded by a null check
        // skip it until initialize() delivers a new player.
        if (youtubePlayer != null) {
            youtubePlayer.release();
            youtubePlayer = null;
        }
    }

    public void initialize() {
        // This fragment is passed as the listener, so both initialization callbacks land in this
        // class.
        super.initialize(new ApiKeysLocalStore().getYoutubeApiKey(), this);
    }

    /**
     * If a player exists and a different non-null id was set before, the pause flag and position
     * are reset and the new video loads from the start. If instead the player is idle, not paused
     * and has no pending position, the given id is loaded. Otherwise the id is only stored for the
     * next customLoadVideo.
     */
    public void setVideoId(final String videoId) {
        YLog.debug(TAG, "setVideoId: " + videoId);
        if(youtubePlayer != null && this.videoId != null && !this.videoId.equals(videoId)) {
            isPaused = false;
            seekToPosition = 0; //set video playback to zero when videoID changes
            loadOrCueVideo(videoId, -1);
        }else if(youtubePlayer != null && !youtubePlayer.isPlaying() && !isPaused && seekToPosition == 0){
            loadOrCueVideo(videoId, -1);
        }
        this.videoId = videoId;
    }

    @Override
    public void onInitializationSuccess(final YouTubePlayer.Provider provider, final YouTubePlayer youTubePlayer, final boolean wasRestored) {
        youtubePlayer = youTubePlayer;
        // Chromeless style hides the player controls while isVideoList() is true.
        youtubePlayer.setPlayerStyle(isVideoList() ? YouTubePlayer.PlayerStyle.CHROMELESS : YouTubePlayer.PlayerStyle.DEFAULT);
        youtubePlayer.setShowFullscreenButton(showFullscreenButton);
        youtubePlayer.setPlaybackEventListener(this);
        // Fullscreen changes reach the helper only when the fullscreen button was enabled.
        youtubePlayer.setOnFullscreenListener(isFullScreen -> {
            if (showFullscreenButton && playbackEventListener != null) {
                playbackEventListener.onFullScreenStateChanged(isFullScreen);
            }
        });
        youtubePlayer.setPlayerStateChangeListener(this);
        // When wasRestored is true, the player kept its own video, so it is not loaded again.
        if (videoId != null && !wasRestored) {
            customLoadVideo();
        }
        YLog.debug(TAG, "### onInitializationSuccess()");
        // The timer is started right away; its tick reposts itself only while the player is
        // playing.
        runTimer();
        if(onInitializedListener != null) {
            onInitializedListener.onInitializationSuccess();
        }
    }

    @Override
    public void onInitializationFailure(final YouTubePlayer.Provider provider, final YouTubeInitializationResult youTubeInitializationResult) {
        YLog.debug(TAG, "### onInitializationFailure - youTubeInitializationResult: " + youTubeInitializationResult);
        // Recoverable errors show the library's dialog, and the listener hears only about errors
        // that cannot be recovered.
        if (youTubeInitializationResult.isUserRecoverableError()) {
            youTubeInitializationResult.getErrorDialog(getActivity(), RECOVERY_DIALOG_REQUEST).show();
        } else {
            if(onInitializedListener != null) {
                onInitializedListener.onInitializationFailure(youTubeInitializationResult);
            }
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            if (TextUtils.isEmpty(videoId)) {
                videoId = savedInstanceState.getString(KEY_VIDEO_ID);
            }
            seekToPosition = savedInstanceState.getInt(KEY_JUMP_TO_TIME);
            isPaused = savedInstanceState.getBoolean(PARAM_WAS_PAUSED);
            playVideoAfterInit = savedInstanceState.getBoolean(KEY_VIDEO_PLAYING, true);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_VIDEO_ID, videoId);
        // The play intent is saved only while a player exists; otherwise the restore falls back to
        // true.
        if (youtubePlayer != null) {
            outState.putBoolean(KEY_VIDEO_PLAYING, playVideoAfterInit);
        }
        outState.putInt(KEY_JUMP_TO_TIME, seekToPosition);
        outState.putBoolean(PARAM_WAS_PAUSED, isPaused);
    }

    public void setOnInitializedListener(final OnInitializedListener onInitializedListener) {
        this.onInitializedListener = onInitializedListener;
    }

    public interface OnInitializedListener {
        void onInitializationSuccess();
        void onInitializationFailure(YouTubeInitializationResult result);
    }

    @Override
    public void onPlaying() {
        YLog.debug(TAG, "### PlaybackEventListener.onPlaying");
        if(playbackEventListener != null) {
            playbackEventListener.onPlaying();
        }
        // Once playback has started, the next load will play again.
        playVideoAfterInit = true;
        runTimer();
    }

    @Override
    public void onPaused() {
        YLog.debug(TAG, "### PlaybackEventListener.onPaused");
        if(playbackEventListener != null) {
            playbackEventListener.onPaused();
        }
        stopTimer();
    }

    @Override
    public void onStopped() {
        YLog.debug(TAG, "### PlaybackEventListener.onStopped");
        if(playbackEventListener != null) {
            playbackEventListener.onStopped();
        }
        stopTimer();
    }

    @Override
    public void onBuffering(final boolean isBuffering) {
        YLog.debug(TAG, "### PlaybackEventListener.onBuffering");
        if(playbackEventListener != null) {
            playbackEventListener.onBuffering(isBuffering);
        }
    }

    @Override
    public void onSeekTo(final int newPositionMillis) {
        YLog.debug(TAG, "### PlaybackEventListener.onSeekTo");
        if(playbackEventListener != null) {
            playbackEventListener.onSeekTo(newPositionMillis);
            seekToPosition = newPositionMillis;
        }
        // The timer halts on a seek; onPlaying or onVideoStarted starts it again.
        stopTimer();
    }

    @Override
    public boolean isPlaying() {
        return youtubePlayer != null && youtubePlayer.isPlaying();
    }

    @Override
    public boolean isPaused() { return isPaused; }

    /**
     * A playing player is paused, and its onPaused callback follows. If nothing is playing,
     * clearing playVideoAfterInit makes the next onLoaded pause instead of play.
     */
    @Override
    public void pause(final boolean isBeingDestroyed) {
        if(youtubePlayer != null && youtubePlayer.isPlaying()) {
            youtubePlayer.pause();
        }else{
            playVideoAfterInit = false;
        }
        isPaused = true;
    }

    /**
     * Clears the paused flag, then loads the video only if nothing is playing.
     */
    @Override
    public void play(final boolean isReplay) {
        isPaused = false;
        playPause();
    }

    @Override
    public void replay(final boolean isReplay) {
        play(isReplay);
    }

    /**
     * Only starts playback. If isPlaying throws IllegalStateException on a released player, the
     * player is set up again and the load happens in onInitializationSuccess instead.
     */
    private void playPause() {
        if(youtubePlayer != null) {
            boolean playing;
            try{
                playing = youtubePlayer.isPlaying();
            }catch (IllegalStateException e){
                // the player was released, so it has to be initialized again
                initialize();
                return;
            }
            if(!playing && videoId != null) {
                // Set so that onLoaded plays even if an earlier pause() cleared it.
                playVideoAfterInit = true;
                customLoadVideo();
            }
        }
    }

    /**
     * A positive position is used once and reset to 0. For example, seekToPosition 42000 loads at
     * 42000 ms, and the next load starts from the beginning.
     */
    private final void customLoadVideo() {
        if(seekToPosition > 0) {
            loadOrCueVideo(videoId, seekToPosition);
            seekToPosition = 0;
        }else{
            loadOrCueVideo(videoId, -1);
        }
    }

    /**
     * A start time of -1 means no start time. With autoplay on, loadVideo starts playback;
     * otherwise cueVideo only prepares the video, and onLoaded still decides play or pause.
     */
    private void loadOrCueVideo(String videoId, int startTimeMillis) {
        if (startTimeMillis == -1) {
            if (facilitationRepo.shouldAutoplayVideo()) {
                youtubePlayer.loadVideo(videoId);
            } else {
                youtubePlayer.cueVideo(videoId);
            }
        } else {
            if (facilitationRepo.shouldAutoplayVideo()) {
                youtubePlayer.loadVideo(videoId, startTimeMillis);
            } else {
                youtubePlayer.cueVideo(videoId, startTimeMillis);
            }
        }
    }

    public PlaybackEventListenerHelper getPlaybackEventListener() {
        return playbackEventListener;
    }

    public void setPlaybackEventListener(PlaybackEventListenerHelper playbackEventListener) {
        this.playbackEventListener = playbackEventListener;
    }

    @Override
    public void onLoading() {
        YLog.debug(TAG, "### PlayerStateChangeListener.onLoading()");
    }

    @Override
    public void onLoaded(final String videoId) {
        // In a video list with no clip start yet, the clip starts 5 s before the midpoint. For a
        // duration of 60000, 30000 - 5000 = 25000 is stored and seeked to. A duration of 10000 or
        // less leaves the position at 0, so this runs again on the next load.
        if(isVideoList() && getVideoPositionMillis() == 0) {
            if(youtubePlayer != null && videoDurationMs <= 0) {
                videoDurationMs = youtubePlayer.getDurationMillis();
            }
            int skipTimeMs = videoDurationMs / 2;
            if(videoDurationMs > 10000) {
                skipTimeMs -= 5000;
                setVideoPositionMillis(skipTimeMs);
                final YouTubePlayer currentPlayer = youtubePlayer;
                if(currentPlayer != null) {
                    currentPlayer.seekToMillis(skipTimeMs);
                }
            }
        }
        // Sets the final state after loading: it plays when playback is wanted and not paused,
        // otherwise it pauses and records the pause.
        if (playVideoAfterInit && !isPaused()) {
            if (!youtubePlayer.isPlaying()) {
                youtubePlayer.play();
            }
        } else {
            youtubePlayer.pause();
            isPaused = true;
        }
    }

    @Override
    public void onAdStarted() {
        YLog.debug(TAG, "### PlayerStateChangeListener.onAdStarted()");
        // The polled position and duration are cleared, so the timer reads the video's real
        // duration again after the ad.
        stopTimer();
        currentPositionMs = -1;
        videoDurationMs = -1;
    }

    @Override
    public void onVideoStarted() {
        // A new start makes every milestone eligible to be sent again.
        handledPercent = -1;
        YLog.debug(TAG, "### PlayerStateChangeListener.onVideoStarted()");
        if(youtubePlayer != null && youtubePlayer.isPlaying()) {
            videoDurationMs = youtubePlayer.getDurationMillis();
        }
        runTimer();
    }

    @Override
    public void onVideoEnded() {
        YLog.debug(TAG, "### PlayerStateChangeListener.onVideoEnded()");
        // The position is set to the duration, so getScrolledTimeMs measures from the end.
        currentPositionMs = videoDurationMs;
        // The completion event is sent here unless the timer already sent it at exactly 100%.
        if (handledPercent < 100) {
            DDETracking.handleVideoPositionEvent(IxlevexApp.getProvider().provideAppState().isLandscape(), "ad-video-74-complete", trackingId);
            handledPercent = -1;
        }
        stopTimer();
    }

    @Override
    public void onError(final YouTubePlayer.ErrorReason errorReason) {
        YLog.debug(TAG, "### PlayerStateChangeListener.onError()");
    }

    @Override
    public void onStart() {
        YLog.debug(TAG, "### Fragment.onStart");
        super.onStart();
    }

    @Override
    public void onResume() {
        YLog.debug(TAG, "### Fragment.onResume");
        super.onResume();
        // A video is loaded only when a player exists and is not playing; whether it then plays is
        // decided in onLoaded.
        playPause();
    }

    @Override
    public void onPause() {
        YLog.debug(TAG, "### Fragment.onPause");
        if(youtubePlayer != null) {
            // The paused flag and the resume position are captured before this method pauses the
            // player; read afterwards, isPlaying would be false and isPaused would always become
            // true.
            isPaused = !youtubePlayer.isPlaying();
            final int currentTimeMillis = getCurrentTimeMillis();
            // A polled position of -1 or 0 leaves the earlier seekToPosition in place.
            if (currentTimeMillis > 0) {
                seekToPosition = currentTimeMillis;
            }
            if (youtubePlayer.isPlaying()) {
                youtubePlayer.pause();
            }
        }
        super.onPause();
        stopTimer();
    }

    @Override
    public void onStop() {
        YLog.debug(TAG, "### Fragment.onStop");
        // Sends the stop to the helper and halts the timer before the fragment stops.
        onStopped();
        super.onStop();
    }

    public void seekToMillis(final int newSeekToPosition) {
        if(youtubePlayer != null) {
            youtubePlayer.seekToMillis(newSeekToPosition);
        }
        // Stored even without a player, so the next load starts at this position.
        seekToPosition = newSeekToPosition;
    }

    public int getCurrentTimeMillis() {
        // The last polled value, up to one timer interval old, or -1 if none has been read.
        return currentPositionMs;
    }

    public int getTotalVideoDurationMs() {
        // Uses the live duration while a player exists, otherwise the cached one.
        if(youtubePlayer != null) {
            return youtubePlayer.getDurationMillis();
        }
        return videoDurationMs;
    }

    public int getScrolledTimeMs(final int newPositionMs) {
        // For example, current 30000 and new 45000 give 15000; a negative result means a jump
        // backwards.
        final int scrolledTimeMs = newPositionMs - currentPositionMs;
        YLog.debug(TAG, "### Video scroll: currentPosition=" + currentPositionMs + " ---> newPosition=" + newPositionMs);
        return scrolledTimeMs;
    }

    @Override
    public void onDestroy() {
        YLog.debug(TAG, "### Fragment.onDestroy");
        // The listeners are cleared so no callback reaches them after the fragment is destroyed.
        youtubePlayer = null;
        if(onInitializedListener != null) {
            onInitializedListener = null;
        }
        if(playbackEventListener != null) {
            playbackEventListener = null;
        }
        super.onDestroy();
    }

    /**
     * Creates the Handler and a single Runnable on first use and reuses them. Each call posts the
     * runnable one more time, and the runnable keeps reposting itself each second while the player
     * is playing.
     */
    private void runTimer(){
        YLog.debug(TAG, "### is timer running: "+ isTimerRunning);
        if(handler == null) {
            handler = new Handler();
        }
        if(runnable == null) {
            isTimerRunning = false;
            runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        isTimerRunning = true;
                        if(youtubePlayer != null) {
                            if (youtubePlayer.isPlaying()) {
                                if (videoDurationMs <= 0) {
                                    videoDurationMs = youtubePlayer.getDurationMillis();
                                }
                                currentPositionMs = youtubePlayer.getCurrentTimeMillis();

                                // in a video list only a short clip is played, then it starts over
                                if(isVideoList() && getVideoPositionMillis() != 0 && currentPositionMs > getVideoPositionMillis() + 10000 && youtubePlayer != null) {
                                    // For example, with a clip start of 25000, the first tick past
                                    // 35000 seeks back to 25000.
                                    youtubePlayer.seekToMillis(getVideoPositionMillis());
                                }

                                int percent;
                                // Guards the division below when the duration is exactly 0.
                                if(videoDurationMs == 0) {
                                    percent = 0;
                                }else{
                                    // Integer percent: 45000 * 100 / 60000 = 75.
                                    percent = (currentPositionMs * 100) / videoDurationMs;
                                }
                                YLog.debug(TAG, "### current position: " + currentPositionMs + " / " + videoDurationMs + "ms, " + currentPositionMs/1000 + "s, " + percent +"%, last tracked  "+handledPercent+"%");
                                // The else-if chain sends at most one milestone per tick, in
                                // order. A first tick at 30% sends only the start event, and the
                                // first-quartile event follows on the next tick.
                                if (percent > 0 && handledPercent < 0) {
                                    DDETracking.handleVideoPositionEvent(IxlevexApp.getProvider().provideAppState().isLandscape(), "ad-video-70-start", trackingId);
                                    handledPercent = 0;
                                }else if (percent >= 25 && handledPercent < 25) {
                                    DDETracking.handleVideoPositionEvent(IxlevexApp.getProvider().provideAppState().isLandscape(), "ad-video-71-first-quartile", trackingId);
                                    handledPercent = 25;
                                } else if (percent >= 50 && handledPercent < 50) {
                                    DDETracking.handleVideoPositionEvent(IxlevexApp.getProvider().provideAppState().isLandscape(), "ad-video-72-midppoint", trackingId);
                                    handledPercent = 50;
                                } else if (percent >= 75 && handledPercent < 75) {
                                    DDETracking.handleVideoPositionEvent(IxlevexApp.getProvider().provideAppState().isLandscape(), "ad-video-73-third-quartile", trackingId);
                                    handledPercent = 75;
                                } else if (percent == 100 && handledPercent < 100) {
                                    DDETracking.handleVideoPositionEvent(IxlevexApp.getProvider().provideAppState().isLandscape(), "ad-video-74-complete", trackingId);
                                    handledPercent = 100;
                                }
                                // The runnable reposts itself only inside the playing branch, so
                                // the loop ends on its own once playback stops.
                                if(handler != null) {
                                    handler.postDelayed(this, TIMER_DURATION);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // No repost happens after an exception, so the loop ends until runTimer is
                        // called again.
                        e.printStackTrace();
                        isTimerRunning = false;
                    }
                }
            };
        }
        if(handler != null && runnable != null){
            // The first tick runs one TIMER_DURATION after this call.
            boolean isSucess = handler.postDelayed(runnable, TIMER_DURATION);
            YLog.debug(TAG, "### Timer started! \nSuccess="+isSucess);
        }

    }

    private void stopTimer() {
        // Pending ticks are removed only if the runnable has executed at least once.
        if(handler != null && runnable != null){
            if(isTimerRunning) {
                handler.removeCallbacks(runnable);
                isTimerRunning = false;
                YLog.debug(TAG, "### Timer stopped!");
            }
        }
    }

    /**
     * Empty default methods, so a caller overrides only the events it needs.
     */
    public static class PlaybackEventListenerHelper {
        public void onPlaying(){}
        public void onPaused(){}
        public void onStopped(){}
        public void onBuffering(boolean isBuffering){}
        public void onSeekTo(int newPositionMs){}
        public void onFullScreenStateChanged(boolean isFullScreen){}
    }
}
