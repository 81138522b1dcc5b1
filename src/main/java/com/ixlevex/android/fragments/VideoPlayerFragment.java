/*
 * Hosts a single ExoPlayer video inside either a recipe screen or a make-mode step, and picks each
 * behaviour by checking which activity it is attached to. When the host is a MakeModeActivity, the
 * playback flags, position and duration live on the parent MakeItStepFragment's StepVariant.
 * Otherwise they live in fields here, which survive recreation through the saved instance state.
 * The player is built lazily in initializePlayer and torn down in releasePlayer on pause, loss of
 * visibility or a recipe change. onPlayerStateChanged then sizes the player view, records the
 * duration and schedules rewind/forward button updates, while click listeners drive a control
 * overlay and analytics calls report each user action.
 */
package com.ixlevex.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.ixlevex.android.AppStateProvider;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.MakeModeActivity;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.analytics.DDETracking;
import com.ixlevex.android.analytics.MixpanelAnalyticsHelper;
import com.ixlevex.android.databinding.VideoPlayerFragmentBinding;
import com.ixlevex.android.di.GlideApp;
import com.ixlevex.android.feature.recipe.RecipeDetailsViewModel;
import com.ixlevex.android.fragments.makeit.MakeItStepFragment;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.data.feature.makemode.model.StepVariant;
import com.ixlevex.android.networking.HttpHeaderUtils;
import com.ixlevex.android.util.EventLogger;
import com.ixlevex.android.util.ImageUtils;
import com.ixlevex.android.util.LayoutUtils;
import com.ixlevex.android.util.YLog;
import com.ixlevex.android.view.RippleView;
import com.ixlevex.android.viewmodel.MakeModeViewModel;

import java.io.Serializable;

/**
 * Acts as its own ExoPlayer event listener and as the PlayerView controller visibility listener,
 * and also implements the app's VideoPlayer interface, so play, pause and replay can be driven
 * from outside as well as from the overlay buttons.
 */
public class VideoPlayerFragment extends Fragment implements Player.EventListener, PlayerControlView.VisibilityListener, VideoPlayer {
    /**
     * Parameter to determine if the video player should start/auto-play the video when the Fragment loads.
     */
    private static final String PARAM_WAS_PAUSED = "paramWasPaused";

    /**
     * Saved-state key for the "playback reached the end" flag; like the keys below it,
     * onSaveInstanceState writes it only when the host is not a MakeModeActivity.
     */
    private static final String PARAM_PLAYBACK_ENDED = "paramPlaybackEnded";

    private static final String PARAM_IS_VISIBLE_TO_USER = "paramIsVisibleToUser";

    /**
     * Unlike the other keys, this one and the visibility key are saved for every host, so the
     * landing-play event is not reported a second time after recreation.
     */
    private static final String PARAM_FIRST_PLAY_TRACKED = "firstPlayTracked";

    private static final String PARAM_SEEK_TO_POSITION = "paramSeekToPosition";

    private static final String IS_VIDEO_IMAGE_HIDDEN = "isVideoImageHidden";

    public static final String TAG = "Video Player Fragment";

    public static final String VIDEO_PLAYER_FRAGMENT_TAG = "videoPlayerTag";

    /**
     * Sentinel for "no time known": getCurrentTimeMillis returns it when no player exists and
     * releasePlayer resets the local duration to it; hasTotalVideoDurationSet treats it as unset
     * because it only accepts values above zero.
     */
    public static final long INVALID_TIME_MILLIS = -1L;

    /**
     * Takes no arguments; whether this instance behaves as a recipe or a make-mode player is
     * decided later from the context it is attached to.
     */
    public static VideoPlayerFragment getInstance() {
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        return fragment;
    }

    /**
     * Command codes for executeVideoPlayerCommand; REFRESH_POSITION performs no seek and only
     * re-stores the position and recomputes which skip buttons are enabled.
     */
    private static final int REWIND = 2;

    private static final int FAST_FORWARD = 1;

    private static final int REPLAY = 3;

    private static final int REFRESH_POSITION = 4;

    /**
     * One skip step of 10,000 ms; it is also the distance from either end inside which the rewind
     * or forward button is greyed out, and the position at which player messages toggle those
     * buttons.
     */
    public static final int BKWARD_FRWARD_INTERVAL_MILLIS = 10 * 1000;

    /**
     * hidePlayer shrinks the player view to a square of this many dp rather than changing its
     * visibility.
     */
    private static final int DEFAULT_VIDEO_PLAYER_WIDTH_HEIGHT_DP = 1;

    private VideoPlayerFragmentBinding mBinding;

    /**
     * Each value maps to a ConstraintLayout dimension-ratio string in useVideoDimensions; the 16:6
     * value is that method's default.
     */
    private enum AspectRatio implements Serializable {
        RATIO_4_3,
        RATIO_16_9,
        RATIO_16_6,
        RATIO_1_1
    }

    /**
     * Resolved lazily from the context by initParentActivity and then cached; it stays null while
     * the context is neither activity, so the checks below retry on each call.
     */
    private enum ParentActivity implements Serializable{
        RECIPE_ACTIVITY,
        MAKE_MODE_ACTIVITY;
    }

    /**
     * Local fallbacks for the paused and ended flags, used only when there is no parent step
     * variant to hold them.
     */
    private boolean isVideoPaused;

    private boolean isVideoPlaybackEnded;

    /**
     * Starts true and is overwritten by setUserVisibleHint; it gates isPlaying, canPlayVideo and
     * the position save in onPause.
     */
    private boolean isVisibleToUser = true;

    private boolean firstPlayTracked;

    /**
     * Mirrors the still image's visibility so onCreateView and onActivityCreated can reapply it
     * after the view is rebuilt.
     */
    private boolean isVideoImageHidden;

    /**
     * Filled from player.getDuration() on the first STATE_READY after each player build, and reset
     * to the sentinel on release.
     */
    private long videoTotalDurationMillis = INVALID_TIME_MILLIS;

    /**
     * Local fallback for the resume position in milliseconds; a value of 0 means start from the
     * beginning, because callers only seek when the value is above zero.
     */
    private long seekToPosition;

    private PlayerView videoPlayerView;

    private Handler mainHandler;

    private SimpleExoPlayer player;

    private DefaultTrackSelector trackSelector;

    private DataSource.Factory mediaDataSourceFactory;

    private Recipe recipe;

    private EventLogger eventLogger;

    /**
     * Static, so one bandwidth meter is shared by every instance and feeds both the player and the
     * HTTP data sources.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();

    /**
     * The four click listeners are created once in onCreateView and then attached or detached as
     * controls are enabled; the enable methods check hasOnClickListeners so they never replace a
     * listener already in place.
     */
    private View.OnClickListener videoPlayerContainerOnClickListener;

    private View.OnClickListener videoPlayerBackwardButtonOnClickListener;

    private View.OnClickListener videoPlayerPlayPauseButtonOnClickListener;

    private View.OnClickListener videoPlayerForwardButtonOnClickListener;

    private AppStateProvider stateProvider;

    private ParentActivity parentActivity;

    /**
     * Before the fragment is attached getContext() is null, so the type stays unresolved and this
     * returns false; once attached, the first call caches the result.
     */
    private boolean isParentRecipeActivity() {
        if (parentActivity == null) {
            initParentActivity(getContext());
        }
        return parentActivity == ParentActivity.RECIPE_ACTIVITY;
    }

    private boolean isParentMakeModeActivity() {
        if (parentActivity == null) {
            initParentActivity(getContext());
        }
        return parentActivity == ParentActivity.MAKE_MODE_ACTIVITY;
    }

    /**
     * In a recipe activity the recipe decides; in make mode the parent step fragment decides, and
     * a missing parent means no video.
     */
    private boolean hasVideo() {
        if (isParentRecipeActivity()) {
            return (recipe != null && recipe.isIxlevexVideoRecipe());
        } else if (isParentMakeModeActivity()) {
            MakeItStepFragment makeItStepFragment = (MakeItStepFragment) getParentFragment();
            return makeItStepFragment != null && makeItStepFragment.hasVideo();
        }
        return false;
    }

    /**
     * This and the accessor pairs below share one rule: in make mode with a parent step fragment
     * that has a step variant, the value is read from or written to that StepVariant, so it
     * outlives this fragment's player; in every other case the local field is used.
     */
    private final long getVideoPositionMillis() {
        if (isParentMakeModeActivity()) {
            MakeItStepFragment makeItStepFragment = (MakeItStepFragment) getParentFragment();
            if (makeItStepFragment != null && makeItStepFragment.getStepVariant() != null) {
                return makeItStepFragment.getStepVariant().getVideoPositionMillis();
            }
        }
        return seekToPosition;
    }

    private final void setVideoPositionMillis(long videoPositionMillis) {
        if (isParentMakeModeActivity()) {
            MakeItStepFragment makeItStepFragment = (MakeItStepFragment) getParentFragment();
            if (makeItStepFragment != null && makeItStepFragment.getStepVariant() != null) {
                makeItStepFragment.getStepVariant().setVideoPositionMillis(videoPositionMillis);
                return;
            }
        }
        this.seekToPosition = videoPositionMillis;
    }

    private final void setVideoPaused(boolean isVideoPaused) {
        if (isParentMakeModeActivity()) {
            MakeItStepFragment makeItStepFragment = (MakeItStepFragment) getParentFragment();
            if (makeItStepFragment != null && makeItStepFragment.getStepVariant() != null) {
                makeItStepFragment.getStepVariant().setVideoPaused(isVideoPaused);
                return;
            }
        }
        this.isVideoPaused = isVideoPaused;
    }

    private final boolean isVideoPaused() {
        if (isParentMakeModeActivity()) {
            MakeItStepFragment makeItStepFragment = (MakeItStepFragment) getParentFragment();
            if (makeItStepFragment != null && makeItStepFragment.getStepVariant() != null) {
                return makeItStepFragment.getStepVariant().isVideoPaused();
            }
        }
        return isVideoPaused;
    }

    /**
     * Writing true here is what makes isReplay report true, which turns the play button into a
     * replay action when repeat is off.
     */
    private final void setVideoPlaybackEnded(boolean isVideoPlaybackEnded) {
        if (isParentMakeModeActivity()) {
            MakeItStepFragment makeItStepFragment = (MakeItStepFragment) getParentFragment();
            if (makeItStepFragment != null && makeItStepFragment.getStepVariant() != null) {
                makeItStepFragment.getStepVariant().setVideoPlaybackEnded(isVideoPlaybackEnded);
                return;
            }
        }
        this.isVideoPlaybackEnded = isVideoPlaybackEnded;
    }

    private final boolean isVideoPlaybackEnded() {
        if (isParentMakeModeActivity()) {
            MakeItStepFragment makeItStepFragment = (MakeItStepFragment) getParentFragment();
            if (makeItStepFragment != null && makeItStepFragment.getStepVariant() != null) {
                return makeItStepFragment.getStepVariant().isVideoPlaybackEnded();
            }
        }
        return isVideoPlaybackEnded;
    }

    /**
     * Requires every condition at once: visible to the user, not ended, a player present, a state
     * other than ended or idle, and playWhenReady set. For example, a player that is buffering
     * with playWhenReady true counts as playing.
     */
    @Override
    public boolean isPlaying() {
        return (isVisibleToUser && !isReplay() && isPlayerInitialized() && player.getPlaybackState() != Player.STATE_ENDED
                && player.getPlaybackState() != Player.STATE_IDLE && player.getPlayWhenReady());
    }

    /**
     * Reports the user-level paused flag rather than the player's state; transientPause stops
     * playback without setting this flag.
     */
    @Override
    public boolean isPaused() {
        return isVideoPaused();
    }

    /**
     * In a recipe activity it asks RecipeActivity whether the player is minimized; in make mode it
     * counts as minimized whenever the parent step says it cannot play video. Any other host is
     * never minimized.
     */
    private boolean isMinimized() {
        if (isParentRecipeActivity()) {
            return ((RecipeActivity) getContext()).isVideoPlayerMinimized();
        } else if (isParentMakeModeActivity()) {
            MakeItStepFragment makeItStepFragment = (MakeItStepFragment) getParentFragment();
            return !makeItStepFragment.canPlayVideo();
        }
        return false;
    }

    /**
     * Becomes true through the STATE_ENDED handler or a fast-forward that lands exactly on the
     * end, both only when repeat is off; REWIND and REPLAY clear it again.
     */
    public boolean isReplay() {
        return isVideoPlaybackEnded();
    }

    /**
     * The flag controls only whether a pause event is reported to analytics; in both cases
     * playback stops and the paused flag is stored, so a later initializePlayer keeps the video
     * held.
     */
    @Override
    public final void pause(boolean isPlayerIconEnabled) {
        if (isPlayerIconEnabled) {
            trackVideoPaused();
        }
        transientPause();
        setVideoPaused(true);
    }

    /**
     * Stops playback but records it as not user-paused, so the next initializePlayer autoplays
     * unless the player is minimized or the video has ended.
     */
    public void clearPausedFlag() {
        transientPause();
        setVideoPaused(false);
    }

    /**
     * Stops playback without touching the paused flag; the icon is switched to "play" even when no
     * player exists.
     */
    public final void transientPause() {
        if (isPlayerInitialized()) {
            player.setPlayWhenReady(false);
            int playerState = player.getPlaybackState();
        }
        setPlayIcon();
    }

    /**
     * Builds the player on demand; if initializePlayer could not build one (no video or no view
     * binding), nothing else happens. An ended video with repeat off is left alone here, because
     * only replay restarts it.
     */
    @Override
    public void play(boolean isPlayerIconEnabled) {
        if (!isPlayerInitialized()) {
            initializePlayer();
        }

        if (isPlayerInitialized()) {
            if (getRepeatMode() == Player.REPEAT_MODE_OFF && isReplay()) {
                return;
            }
            setVideoPaused(false);
            player.setPlayWhenReady(true);
            int playerState = player.getPlaybackState();
            setPauseIcon();
            if (isVideoControlsVisible()) {
                startVideoControlsFadeOutAnimation();
            }
            if (isPlayerIconEnabled) {
                trackVideoUnpaused();
            }
        }
    }

    /**
     * Differs from play in one way: an ended video with repeat off is first seeked to 0 through
     * the REPLAY command. Otherwise it resumes from the current position, and it reports the
     * play-again analytics event.
     */
    @Override
    public void replay(boolean isPlayerIconEnabled) {
        if (!isPlayerInitialized()) {
            initializePlayer();
        }

        if (isPlayerInitialized()) {
            if (getRepeatMode() == Player.REPEAT_MODE_OFF && isReplay()) {
                executeVideoPlayerCommand(REPLAY);
            }
            setVideoPaused(false);
            player.setPlayWhenReady(true);
            int playerState = player.getPlaybackState();
            setPauseIcon();
            if (isVideoControlsVisible()) {
                startVideoControlsFadeOutAnimation();
            }
            if (isPlayerIconEnabled) {
                trackVideoPlayAgain();
            }
        }
    }

    /**
     * Pro steps use the same pro icon for both the playing and paused states; only the other hosts
     * switch to a distinct pause icon.
     */
    private void setPauseIcon() {
        if (mBinding != null) {
            int videoControlsPlayPauseImageId = (isIxlevexPro()) ? R.drawable.ic_video_pro_play_icon : R.drawable.ic_video_pause_icon;
            mBinding.videoPlayerPlayPauseButton.setImageResource(videoControlsPlayPauseImageId);
        }
    }

    private void setPlayIcon() {
        if (mBinding != null) {
            int videoControlsPlayPauseImageId = (isIxlevexPro()) ? R.drawable.ic_video_pro_play_icon : R.drawable.ic_video_play_icon;
            mBinding.videoPlayerPlayPauseButton.setImageResource(videoControlsPlayPauseImageId);
        }
    }

    private void setReplayIcon() {
        if (mBinding != null) {
            mBinding.videoPlayerPlayPauseButton.setImageResource(R.drawable.ic_video_replay_icon);
        }
    }

    /**
     * Restores the white icon and label and reattaches the rewind listener only if none is
     * present, so repeated calls from position refreshes are harmless.
     */
    private void enableVideoPlayerBackwardButton() {
        if (mBinding != null) {
            mBinding.videoPlayerBackwardButton.setImageResource(R.drawable.ic_video_backward_icon);
            mBinding.videoPlayerBackwardText.setTextColor(Color.WHITE);
            if (!mBinding.videoPlayerBackwardButton.hasOnClickListeners()) {
                mBinding.videoPlayerBackwardButton.setOnClickListener(videoPlayerBackwardButtonOnClickListener);
            }
        }
    }

    /**
     * Greys out the icon and label and drops the click listener, so taps on a disabled button do
     * nothing.
     */
    private void disableVideoPlayerBackwardButton() {
        if (mBinding != null) {
            mBinding.videoPlayerBackwardButton.setImageResource(R.drawable.ic_video_backward_disabled_icon);
            mBinding.videoPlayerBackwardText.setTextColor(getResources().getColor(R.color.ixlevex_pro_video_control_disabled));
            if (mBinding.videoPlayerBackwardButton.hasOnClickListeners()) {
                mBinding.videoPlayerBackwardButton.setOnClickListener(null);
            }
        }
    }

    private void enableVideoPlayerForwardButton() {
        if (mBinding != null) {
            mBinding.videoPlayerForwardButton.setImageResource(R.drawable.ic_video_forward_icon);
            mBinding.videoPlayerForwardText.setTextColor(Color.WHITE);
            if (!mBinding.videoPlayerForwardButton.hasOnClickListeners()) {
                mBinding.videoPlayerForwardButton.setOnClickListener(videoPlayerForwardButtonOnClickListener);
            }
        }
    }

    private void disableVideoPlayerForwardButton() {
        if (mBinding != null) {
            mBinding.videoPlayerForwardButton.setImageResource(R.drawable.ic_video_forward_disabled_icon);
            mBinding.videoPlayerForwardText.setTextColor(getResources().getColor(R.color.ixlevex_pro_video_control_disabled));
            if (mBinding.videoPlayerForwardButton.hasOnClickListeners()) {
                mBinding.videoPlayerForwardButton.setOnClickListener(null);
            }
        }
    }

    /**
     * inject must run first, because getAspectRatio later reads stateProvider. A recipe host
     * observes the recipe LiveData and calls setRecipe on every emission, while a make-mode host
     * reads the recipe once from its view model.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject();
        if (isParentRecipeActivity()) {
            RecipeDetailsViewModel viewModel = ViewModelProviders.of(requireActivity()).get(RecipeDetailsViewModel.class);
            viewModel.getRecipe().observe(this, recipe -> setRecipe(recipe));
        } else if (isParentMakeModeActivity()) {
            MakeModeViewModel viewModel = ViewModelProviders.of(requireActivity()).get(MakeModeViewModel.class);
            setRecipe(viewModel.getRecipe());
        }
    }

    /**
     * Any other context leaves the type null, so both host checks return false and most methods
     * fall through to their default branches.
     */
    private final void initParentActivity(@Nullable Context context) {
        if (context instanceof RecipeActivity) {
            parentActivity = ParentActivity.RECIPE_ACTIVITY;
        } else if (context instanceof MakeModeActivity) {
            parentActivity = ParentActivity.MAKE_MODE_ACTIVITY;
        }
    }

    /**
     * The same reference is ignored. A new recipe that is not equal to the current one releases
     * the player, clears the ended and paused flags only if a recipe was already set (so flags
     * restored before the first recipe arrives survive), reloads the still image and rebuilds the
     * player. A null or equal recipe is only stored.
     */
    private void setRecipe(@Nullable Recipe recipe) {
        if (recipe == this.recipe) {
            return;
        }
        if (recipe != null && !recipe.equals(this.recipe)) {
            releasePlayer();
            if (this.recipe != null) {
                setVideoPlaybackEnded(false);
                setVideoPaused(false);
            }
            this.recipe = recipe;
            refreshVideoImage();
            initializePlayer();
        } else {
            this.recipe = recipe;
        }
    }

    /**
     * True only in make mode, when the parent step reports audio; every other host is treated as
     * non-pro.
     */
    private boolean isIxlevexPro() {
        if (isParentMakeModeActivity()) {
            MakeItStepFragment makeItStepFragment = (MakeItStepFragment) getParentFragment();
            if (makeItStepFragment != null) {
                return makeItStepFragment.hasAudio();
            }
        }
        return false;
    }

    /**
     * Recipe host: regular video recipes play once and guided ones loop; make mode: pro steps play
     * once and the rest loop; every remaining case loops. Repeat-off videos are the only ones that
     * reach the ended/replay state.
     */
    private final int getRepeatMode() {
        if (isParentRecipeActivity()) {
            if (recipe.isRegularVideoRecipe()) {
                return Player.REPEAT_MODE_OFF;
            } else if (recipe.isGuidedVideoRecipe()) {
                return Player.REPEAT_MODE_ONE;
            }
        } else if (isParentMakeModeActivity()) {
            if (isIxlevexPro()) {
                return Player.REPEAT_MODE_OFF;
            }
        }
        return Player.REPEAT_MODE_ONE;
    }

    /**
     * A recipe host gets the recipe image resized to the full_image_size resource. A make-mode
     * host prefers the step video's snapshot URL when the step has video and that URL is
     * non-empty, then falls back to the step image URL. Anything else yields null.
     */
    @Nullable
    public String getVideoImageUrl() {
        if (recipe != null && isParentRecipeActivity()) {
            int imageSize = getResources().getInteger(R.integer.full_image_size);
            return ImageUtils.getImageUrlBasedOnSize(recipe.getResizableImageUrl(), imageSize);
        } else if (isParentMakeModeActivity()) {
            MakeItStepFragment makeItStepFragment = (MakeItStepFragment) getParentFragment();
            if (makeItStepFragment != null) {
                StepVariant stepVariant = makeItStepFragment.getStepVariant();
                if (stepVariant != null) {
                    if (hasVideo()) {
                        if (!TextUtils.isEmpty(stepVariant.getVideo().getSnapshotUrl())) {
                            return stepVariant.getVideo().getSnapshotUrl();
                        }
                    }
                    if (stepVariant.getImageUrl() != null) {
                        return stepVariant.getImageUrl();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Without a player, both skip buttons are greyed out and false is returned. REWIND at 4,000 ms
     * gives 4,000 - 10,000 = -6,000, so the reported interval becomes 10,000 - 6,000 = 4,000 and
     * the seek clamps to 0. FAST_FORWARD at 55,000 ms in a 60,000 ms video gives 65,000, so the
     * interval becomes 10,000 - 5,000 = 5,000 and the seek clamps to 60,000.
     */
    private boolean executeVideoPlayerCommand(int videoPlayerCommand) {
        if (!isPlayerInitialized()) {
            disableVideoPlayerBackwardButton();
            disableVideoPlayerForwardButton();
            return false;
        }
        long currentVideoTimeMillis = getCurrentTimeMillis();
        long videoTotalDurationMillis = getVideoTotalDurationMillis();
        int bkFwInterval = BKWARD_FRWARD_INTERVAL_MILLIS;
        switch (videoPlayerCommand) {
            case REWIND:
                currentVideoTimeMillis -= BKWARD_FRWARD_INTERVAL_MILLIS;
                if (currentVideoTimeMillis < 0) {
                    bkFwInterval = (int) (BKWARD_FRWARD_INTERVAL_MILLIS + currentVideoTimeMillis);
                    currentVideoTimeMillis = 0;
                }
                player.seekTo(currentVideoTimeMillis);
                setVideoPlaybackEnded(false);
                trackVideoRewind(bkFwInterval);
                break;
            case FAST_FORWARD:
                currentVideoTimeMillis += BKWARD_FRWARD_INTERVAL_MILLIS;
                if (currentVideoTimeMillis > videoTotalDurationMillis) {
                    bkFwInterval = (int) (BKWARD_FRWARD_INTERVAL_MILLIS - (currentVideoTimeMillis - videoTotalDurationMillis));
                    currentVideoTimeMillis = videoTotalDurationMillis;
                }
                player.seekTo(currentVideoTimeMillis);
                // Only when repeat is off does landing exactly on the duration count as ended;
                // with looping the ended flag is left unchanged.
                if (getRepeatMode() == Player.REPEAT_MODE_OFF) {
                    boolean isVideoPlaybackEnded = (currentVideoTimeMillis == videoTotalDurationMillis);
                    setVideoPlaybackEnded(isVideoPlaybackEnded);
                }
                trackVideoFastForward(bkFwInterval);
                break;
            case REPLAY:
                currentVideoTimeMillis = 0;
                player.seekTo(0);
                setVideoPlaybackEnded(false);
                break;
            case REFRESH_POSITION:
            default:
                break;
        }
        // Stores the position after every command, so a later release and rebuild resumes at the
        // same point; for REFRESH_POSITION this simply snapshots the current position.
        setVideoPositionMillis(currentVideoTimeMillis);

        // Rewind is enabled only when more than one step from the start; at exactly 10,000 ms it
        // stays disabled.
        if (currentVideoTimeMillis > BKWARD_FRWARD_INTERVAL_MILLIS) {
            enableVideoPlayerBackwardButton();
        } else {
            disableVideoPlayerBackwardButton();
        }
        // Forward is enabled only when more than one step before the end: for a 60,000 ms video it
        // is enabled below 50,000 ms. While the duration is still the -1 sentinel the threshold is
        // negative, so forward stays disabled.
        if (currentVideoTimeMillis < (videoTotalDurationMillis - BKWARD_FRWARD_INTERVAL_MILLIS)) {
            enableVideoPlayerForwardButton();
        } else {
            disableVideoPlayerForwardButton();
        }

        // After a skip, pro steps resume playback at once, or restart it when the skip landed on
        // the end.
        if (videoPlayerCommand == FAST_FORWARD || videoPlayerCommand == REWIND) {
            ixlevexProPlayReplay();
        }

        return true;
    }

    /**
     * Hides the buttons, shows the container and runs a ripple from its top-left corner; the
     * buttons become visible again only in the completion callback, after the ripple background
     * has been set.
     */
    private final void startVideoControlsRippleAnimation() {
        setVideoControlsVisibility(View.INVISIBLE);
        showVideoControls(false);
        mBinding.videoPlayerControllersContainer.setRippleType(RippleView.RippleType.SIMPLE);
        mBinding.videoPlayerControllersContainer.animateRipple(0, 0);
        mBinding.videoPlayerControllersContainer.setOnRippleCompleteListener(view -> {
            // Needed to set a background to display the ripple effect.
            view.setBackgroundColor(getResources().getColor(R.color.ixlevex_pro_video_ripple));
            setVideoControlsVisibility(View.VISIBLE);
        });
    }

    /**
     * Mirror of the ripple-in: it clears the background, runs the reverse ripple, and on
     * completion hides the container and resets the buttons to visible so the next show displays
     * them.
     */
    private final void startVideoControlsReverseRippleAnimation() {
        setVideoControlsVisibility(View.INVISIBLE);
        mBinding.videoPlayerControllersContainer.setBackgroundColor(Color.TRANSPARENT);
        mBinding.videoPlayerControllersContainer.setRippleType(RippleView.RippleType.REVERSE);
        mBinding.videoPlayerControllersContainer.animateRipple(0, 0);
        mBinding.videoPlayerControllersContainer.setOnRippleCompleteListener(view -> {
            hideVideoControls();
            setVideoControlsVisibility(View.VISIBLE);
        });
    }

    /**
     * Returns true when it handled the action (make mode with a pro step), which lets callers such
     * as the play/pause listener skip their own logic.
     */
    private final boolean ixlevexProPlayReplay() {
        if (isParentMakeModeActivity() && isIxlevexPro()) {
            if (isReplay()) {
                replay();
            } else {
                play();
            }
            return true;
        }
        return false;
    }

    /**
     * Checks the window's hardware-acceleration flag first, then the flag declared for the
     * activity itself; if the package manager cannot find the activity, it is treated as not
     * accelerated.
     */
    public static boolean hasHardwareAcceleration(Activity cont) {
        Window        w = cont.getWindow(); // The current window
        if (w != null && (WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED & w.getAttributes().flags) != 0)
            return true;

        try {
            ActivityInfo info = cont.getPackageManager()
                    .getActivityInfo(cont.getComponentName(), 0);
            if ((ActivityInfo.FLAG_HARDWARE_ACCELERATED & info.flags) != 0)
                return true;
        }catch(android.content.pm.PackageManager.NameNotFoundException e) {}


        return false;
    }

    /**
     * Everything below depends on the binding, so initializePlayer, showVideoControls and the
     * other view helpers only work once this has run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.video_player_fragment, container, false);
        mBinding.setHandlers(this);
        View rootView = mBinding.getRoot();



        // The layout carries two player views; only the one matching the activity's
        // hardware-acceleration state is made visible and used.
        videoPlayerView = (hasHardwareAcceleration(getActivity()))?  mBinding.hardwareVideoPlayerView: mBinding.softwareVideoPlayerView;
        videoPlayerView.setVisibility(View.VISIBLE);
        videoPlayerView.setControllerVisibilityListener(this);
        videoPlayerView.requestFocus();
        // The metered factory is kept for building media sources; buildMediaSource also builds an
        // unmetered one for DASH manifests.
        mediaDataSourceFactory = buildDataSourceFactory(true);

        // Created on the thread that runs onCreateView; media sources post their events to
        // eventLogger through it.
        mainHandler = new Handler();

        // Pro steps: a tap while the controls are hidden pauses, refreshes the skip buttons and
        // ripples the controls in; a tap while they are shown resumes. Recipe host: hidden
        // controls flash in and out while playing or stay shown while stopped, and visible
        // controls fade out.
        videoPlayerContainerOnClickListener = view -> {
            // User-initiated events should always stop any pending animations and display
            // the Video Player Controls
            stopVideoControlsAnimation();

            if (isParentMakeModeActivity() && isIxlevexPro()) {
                if (!isVideoControlsVisible()) {
                    pause();
                    executeVideoPlayerCommand(REFRESH_POSITION);
                    startVideoControlsRippleAnimation();
                } else {
                    play();
                }
            } else if (isParentRecipeActivity()) {
                if (!isVideoControlsVisible()) {
                    if (isPlaying()) {
                        startVideoControlsFadeInFadeOutAnimation();
                    } else {
                        showVideoControls(false);
                    }
                } else {
                    startVideoControlsFadeOutAnimation();
                }
            }
        };

        videoPlayerBackwardButtonOnClickListener = view -> executeVideoPlayerCommand(REWIND);

        // For a recipe host the controls are forced visible before toggling, and they fade out
        // again only when the tap resumes or replays the video, so a pause leaves them on screen.
        videoPlayerPlayPauseButtonOnClickListener = view -> {
            if (ixlevexProPlayReplay()) {
                // Ixlevex Pro steps play or replay the video right away.
            } else if (isParentRecipeActivity()) {
                stopVideoControlsAnimation();
                showVideoControls(false);

                if (isPlaying()) {
                    pause();
                } else if (isReplay()) {
                    replay();
                    startVideoControlsFadeOutAnimation();
                } else {
                    play();
                    startVideoControlsFadeOutAnimation();
                }
            }
        };

        videoPlayerForwardButtonOnClickListener = view -> executeVideoPlayerCommand(FAST_FORWARD);

        // Besides attaching listeners, this runs REFRESH_POSITION, which sets the initial enabled
        // state of the skip buttons.
        enableVideoControlsListeners();

        // Reapplies the last known still-image visibility, since the new view starts from the
        // layout's defaults.
        if (isVideoImageHidden) {
            hideVideoImage();
        } else {
            showVideoImage();
        }

        return rootView;
    }

    /**
     * The container's own visibility is the single source of truth for whether the overlay counts
     * as shown.
     */
    private boolean isVideoControlsVisible() {
        return mBinding.videoPlayerControllersContainer.getVisibility() == View.VISIBLE;
    }

    private void setVideoControlsVisibility(int visibility) {
        mBinding.videoPlayerBackwardText.setVisibility(visibility);
        mBinding.videoPlayerBackwardButton.setVisibility(visibility);
        mBinding.videoPlayerPlayPauseButton.setVisibility(visibility);
        mBinding.videoPlayerForwardText.setVisibility(visibility);
        mBinding.videoPlayerForwardButton.setVisibility(visibility);
    }

    /**
     * While the overlay is shown, click handling moves from the video container to the overlay
     * container, so a tap anywhere on the overlay runs the same toggle listener. In make mode,
     * passing true for a paused or ended video shows the ripple background and buttons
     * immediately, with no animation.
     */
    public final void showVideoControls(boolean startAnimation) {
        if (isParentRecipeActivity()) {
            if (isMinimized()) {
                return;
            }

            // Guided video recipes show no playback controls.
            if (recipe != null && recipe.isGuidedVideoRecipe()) {
                return;
            }
        }

        mBinding.videoPlayerControllersContainer.setVisibility(View.VISIBLE);
        enableVideoControlsListeners();
        // While the controls are visible, the controls container handles the clicks.
        mBinding.videoPlayerContainer.setOnClickListener(null);
        if (!mBinding.videoPlayerControllersContainer.hasOnClickListeners()) {
            mBinding.videoPlayerControllersContainer.setOnClickListener(videoPlayerContainerOnClickListener);
        }

        if (startAnimation && isParentMakeModeActivity() && (isPaused() || isReplay())) {
            // Needed to set a background to display the ripple effect.
            mBinding.videoPlayerControllersContainer.setBackgroundColor(getResources().getColor(R.color.ixlevex_pro_video_ripple));
            setVideoControlsVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverses the click routing of showVideoControls, so taps land on the video container again.
     */
    public void hideVideoControls() {
        mBinding.videoPlayerControllersContainer.setVisibility(View.INVISIBLE);
        // Everything should be clickable again so videoPlayerContainerOnClickListener will get
        // picked up when needed.
        mBinding.videoPlayerControllersContainer.setOnClickListener(null);
        mBinding.videoPlayerContainer.setOnClickListener(videoPlayerContainerOnClickListener);
    }

    /**
     * For a guided recipe it strips all listeners and hides the overlay. Otherwise it attaches
     * only the container and play/pause listeners; the rewind and forward listeners are attached
     * by the REFRESH_POSITION call according to the current position.
     */
    private final void enableVideoControlsListeners() {
        if (isParentRecipeActivity()) {
            if (recipe != null && recipe.isGuidedVideoRecipe()) {
                // Guided Video Recipes doesn't need playback controls
                hideVideoControls();
                disableVideoControlsListeners();
                return;
            }
        }

        if ( mBinding != null) {
            if (!mBinding.videoPlayerContainer.hasOnClickListeners()) {
                mBinding.videoPlayerContainer.setOnClickListener(videoPlayerContainerOnClickListener);
            }
            if (!mBinding.videoPlayerPlayPauseButton.hasOnClickListeners()) {
                mBinding.videoPlayerPlayPauseButton.setOnClickListener(videoPlayerPlayPauseButtonOnClickListener);
            }
            executeVideoPlayerCommand(REFRESH_POSITION);
        }
    }

    /**
     * Clears the four button and container listeners; the overlay container's own listener is left
     * in place.
     */
    private final void disableVideoControlsListeners() {
        if (mBinding != null) {
            mBinding.videoPlayerContainer.setOnClickListener(null);
            mBinding.videoPlayerBackwardButton.setOnClickListener(null);
            mBinding.videoPlayerPlayPauseButton.setOnClickListener(null);
            mBinding.videoPlayerForwardButton.setOnClickListener(null);
        }
    }

    /**
     * Only a recipe host with a video recipe has a touch listener to attach; for any other case
     * both this and the unset method do nothing.
     */
    private final void setOnTouchListenerForVideoPlayerContainer() {
        if (mBinding != null) {
            if (hasVideoPlayerContainerOnTouchListener()) {
                mBinding.videoPlayerContainer.setOnTouchListener(getVideoPlayerContainerOnTouchListener());
            }
        }
    }

    private final void unsetOnTouchListenerForVideoPlayerContainer() {
        if (mBinding != null) {
            if (hasVideoPlayerContainerOnTouchListener()) {
                mBinding.videoPlayerContainer.setOnTouchListener(null);
            }
        }
    }

    /**
     * Make mode always uses the reverse ripple instead of a fade; for a recipe host the container
     * is set invisible when the fade ends, so it cannot be clicked afterwards.
     */
    private void startVideoControlsFadeOutAnimation() {
        if (isParentMakeModeActivity()) {
            startVideoControlsReverseRippleAnimation();
            return;
        }

        Animation fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), R.anim.video_controls_fade_out);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBinding.videoPlayerControllersContainer.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mBinding.videoPlayerControllersContainer.startAnimation(fadeOutAnimation);
    }

    /**
     * The container is hidden first, shown when the animation starts and hidden again when it
     * ends, so the controls appear only for the length of that animation.
     */
    private void startVideoControlsFadeInFadeOutAnimation() {
        mBinding.videoPlayerControllersContainer.setVisibility(View.INVISIBLE);
        Animation fadeInFadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), R.anim.video_controls_fade_in_fade_out);
        fadeInFadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mBinding.videoPlayerControllersContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBinding.videoPlayerControllersContainer.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mBinding.videoPlayerControllersContainer.startAnimation(fadeInFadeOutAnimation);
    }

    /**
     * Cancels any running animation and detaches its listener, so the canceled animation no longer
     * drives the container's visibility before a user action sets it.
     */
    private void stopVideoControlsAnimation() {
        Animation animation = mBinding.videoPlayerControllersContainer.getAnimation();
        if (animation != null) {
            animation.cancel();
            animation.setAnimationListener(null);
        }
        mBinding.videoPlayerControllersContainer.clearAnimation();
    }

    /**
     * Pro steps show all five controls and an enlarged play button; other hosts keep only the
     * play/pause button, with the skip buttons and labels GONE. refresh(false) then loads the
     * still image without rebuilding the player.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setVideoControlsVisibility((isIxlevexPro()) ? View.VISIBLE : View.GONE);
        mBinding.videoPlayerPlayPauseButton.setVisibility(View.VISIBLE);
        if (isIxlevexPro()) {
            ViewGroup.LayoutParams params = mBinding.videoPlayerPlayPauseButton.getLayoutParams();
            params.height = params.width = (int) getResources().getDimension(R.dimen.video_pro_icon_size);
        }
        refresh(false);
    }

    /**
     * Builds the player on return only if none exists and the fragment is visible and not
     * minimized.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isPlayerInitialized() && canPlayVideo()) {
            initializePlayer();
        }
    }

    /**
     * Records the position before releasing, so the next initializePlayer seeks back to it; a
     * fragment not visible to the user keeps whatever position was stored last.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isVisibleToUser && isPlayerInitialized()) {
            setVideoPositionMillis(getCurrentTimeMillis());
            releasePlayer();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Retries building the player when the first requested permission was granted; other results
     * are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initializePlayer();
        }
    }

    /**
     * Does nothing without a video or a view binding. An existing player is reused and only given
     * a new media source; a new one is built with adaptive track selection, extension renderers
     * turned off and the event logger attached as listener and metadata output.
     */
    public void initializePlayer() {
        MediaSource mediaSource = null;

        if (hasVideo() && mBinding != null) {
            SimpleExoPlayer mPlayer = player;
            if (player == null) {
                TrackSelection.Factory videoTrackSelectionFactory =
                        new AdaptiveTrackSelection.Factory();
                trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
                eventLogger = new EventLogger(trackSelector);

                DefaultRenderersFactory renderersFactory =
                        new DefaultRenderersFactory(getContext());
                renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
                mPlayer = ExoPlayerFactory.newSimpleInstance(getContext(), renderersFactory, trackSelector, new DefaultLoadControl() , null, BANDWIDTH_METER);
                mPlayer.addListener(this);
                mPlayer.addListener(eventLogger);
                mPlayer.addMetadataOutput(eventLogger);
                mPlayer.setRepeatMode(getRepeatMode());
                videoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                videoPlayerView.setPlayer(mPlayer);
            }
            // A recipe host plays the guided-video URL for guided recipes and the Android video
            // URL otherwise; a make-mode host takes the URI from the parent step; any other case
            // stops here.
            Uri videoUri;
            if (recipe != null && recipe.isIxlevexVideoRecipe() && isParentRecipeActivity()) {
                if (recipe.isGuidedVideoRecipe()) {
                    videoUri = Uri.parse(recipe.getGuidedVideoUrl());
                } else {
                    videoUri = Uri.parse(recipe.getVideos().getVideoUrls().getAndroid());
                }
            } else {
                if (!isParentMakeModeActivity()) {
                    return;
                }
                MakeItStepFragment makeItStepFragment = (MakeItStepFragment) getParentFragment();
                if (makeItStepFragment == null) {
                    return;
                }
                videoUri = makeItStepFragment.getVideoUri();
            }
            mediaSource = buildMediaSource(videoUri, null);

            // The starting state follows the stored flags: an ended video waits on the replay icon
            // with the controls shown; a video that is neither paused nor minimized autoplays;
            // anything else is held, and a user-paused one also shows the play icon and the
            // controls.
            if (isReplay()) {
                mPlayer.setPlayWhenReady(false);
                setReplayIcon();
                showVideoControls(true);
            } else if (!isPaused() && !isMinimized()) {
                mPlayer.setPlayWhenReady(true);
                setPauseIcon();
            } else {
                mPlayer.setPlayWhenReady(false);
                if (isPaused()) {
                    setPlayIcon();
                    long videoPositionMillis = getVideoPositionMillis();
                    if (videoPositionMillis > 0) {
                        mPlayer.seekTo(videoPositionMillis);
                    }
                    showVideoControls(true);
                }
            }
            // Seeks only for a positive stored position, so 0 starts from the beginning.
            long videoPositionMillis = getVideoPositionMillis();
            if (videoPositionMillis > 0) {
                mPlayer.seekTo(videoPositionMillis);
            }
            // prepare is called with resetPosition false so the seek above is kept, and with
            // resetState true.
            mPlayer.prepare(mediaSource, false, true);
            // The field is set only after prepare, so isPlayerInitialized stays false for the
            // whole build above.
            player = mPlayer;
            enableVideoControlsListeners();
        }

    }

    /**
     * In make mode the current position is written to the step variant before release. The local
     * duration returns to the sentinel so it is read again on the next STATE_READY, and the view
     * is shrunk by hidePlayer.
     */
    public void releasePlayer() {
        if (isPlayerInitialized()) {
            if (isParentMakeModeActivity()) {
                setVideoPositionMillis(getCurrentTimeMillis());
            }
            player.release();
            player = null;
            setVideoTotalDurationMillis(INVALID_TIME_MILLIS);
            trackSelector = null;
            eventLogger = null;
            hidePlayer();
        }
    }

    public final boolean isPlayerInitialized() {
        return player != null;
    }

    /**
     * Does nothing unless visible and not minimized. A recipe host sizes the view by aspect ratio
     * and keeps the container touch listener only for guided recipes; a make-mode host fills the
     * parent.
     */
    public void showPlayer() {
        if (mBinding != null && canPlayVideo()) {
            if (isParentRecipeActivity()) {
                useVideoDimensions(videoPlayerView);
                if (recipe != null) {
                    if (recipe.isGuidedVideoRecipe()) {
                        setOnTouchListenerForVideoPlayerContainer();
                    } else {
                        unsetOnTouchListenerForVideoPlayerContainer();
                    }
                }
            } else if (isParentMakeModeActivity()) {
                videoPlayerView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));

            }
            enableVideoControlsListeners();
        }
    }

    /**
     * In make mode, a width of 0 (match constraints) is replaced by match-parent in both
     * directions; any other width is left unchanged.
     */
    public void showVideoImage() {
        if (mBinding != null) {
            isVideoImageHidden = false;
            mBinding.videoImageView.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.videoImageView.getLayoutParams();
            if (isParentMakeModeActivity()) {
                if (layoutParams.width == 0) {
                    mBinding.videoImageView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
                }
            }
        }
    }

    /**
     * The "H," prefix tells ConstraintLayout to derive the height from the width. For example, a
     * guided recipe on a phone in portrait gets "H,1:1", so a 1,080 px wide view becomes 1,080 px
     * tall.
     */
    public void useVideoDimensions(View view) {
        if (mBinding != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            String ratio = "H,16:6";
            switch (getAspectRatio()) {
                case RATIO_4_3:
                    ratio = "H,4:3";
                    break;
                case RATIO_16_9:
                    ratio = "H,16:9";
                    break;
                case RATIO_1_1:
                    ratio = "H,1:1";
                    break;
                case RATIO_16_6:
                default:
                    break;
            }
            // Width and height are set to 0 (match constraints) so the ratio takes effect; the
            // params are reassigned in every case.
            if (layoutParams.width != 0 || layoutParams.height != 0 || !ratio.equals(layoutParams.dimensionRatio)) {
                layoutParams.width = layoutParams.height = 0;
                layoutParams.dimensionRatio = ratio;
            }
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Runs only while the binding exists and the fragment is attached. It strips the control
     * listeners, shrinks the player view to the 1 dp default and hides the overlay; a recipe host
     * gets the container touch listener back.
     */
    public void hidePlayer() {
        if (mBinding != null && isAdded() && isDetached() == false) {
            disableVideoControlsListeners();
            int pixelsSize = (int) LayoutUtils.convertDpToPixel(DEFAULT_VIDEO_PLAYER_WIDTH_HEIGHT_DP, requireContext());

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) videoPlayerView.getLayoutParams();
            layoutParams.width = pixelsSize;
            layoutParams.height = pixelsSize;
            videoPlayerView.setLayoutParams(layoutParams);

            if (isVideoControlsVisible()) {
                hideVideoControls();
            }
            if (isParentRecipeActivity()) {
                setOnTouchListenerForVideoPlayerContainer();
            }
        }
    }

    public void hideVideoImage() {
        if (mBinding != null) {
            isVideoImageHidden = true;
            mBinding.videoImageView.setVisibility(View.GONE);
        }
    }

    public boolean isVideoImageHidden() {
        return isVideoImageHidden;
    }

    private boolean hasVideoPlayerContainerOnTouchListener() {
        return getVideoPlayerContainerOnTouchListener() != null;
    }

    /**
     * Only a recipe host with a video recipe supplies a listener, taken from RecipeActivity; any
     * other case returns null.
     */
    @Nullable
    private final View.OnTouchListener getVideoPlayerContainerOnTouchListener() {
        if (isParentRecipeActivity()) {
            if (recipe != null && recipe.isIxlevexVideoRecipe()) {
                return ((RecipeActivity) getContext()).getRecipeImageListener();
            }
        }
        return null;
    }

    /**
     * The user agent comes from Util.getUserAgent with the app's header value; passing false
     * leaves both the local and HTTP sources without a bandwidth meter.
     */
    private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        DefaultBandwidthMeter bandwidthMeter = useBandwidthMeter ? BANDWIDTH_METER : null;
        String userAgent = Util.getUserAgent(getContext(), HttpHeaderUtils.HEADER_USER_AGENT_VALUE);
        return new DefaultDataSourceFactory(getContext(), bandwidthMeter,
                new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter));
    }

    /**
     * The content type is inferred from the URI unless an extension override is given. DASH uses
     * chunk sources from the metered factory and an unmetered factory for the manifest, and the
     * "other" type uses an extractor source. HLS, SmoothStreaming and unknown types return null.
     */
    private MediaSource buildMediaSource(Uri uri, @Nullable String overrideExtension) {
        @C.ContentType int type = TextUtils.isEmpty(overrideExtension) ? Util.inferContentType(uri) : Util.inferContentType("." + overrideExtension);
        switch (type) {
            case C.TYPE_DASH:
                DashMediaSource dashMediaSource = new DashMediaSource.Factory(
                        new DefaultDashChunkSource.Factory(mediaDataSourceFactory),
                        buildDataSourceFactory(false)).createMediaSource(uri);
                dashMediaSource.addEventListener(mainHandler, eventLogger);
                return dashMediaSource;
            case C.TYPE_OTHER:
                ExtractorMediaSource extractorMediaSource = new ExtractorMediaSource.Factory(
                        mediaDataSourceFactory).createMediaSource(uri);
                extractorMediaSource.addEventListener(mainHandler, eventLogger);
                return extractorMediaSource;
            case C.TYPE_HLS:
            case C.TYPE_SS:
            default:
                return null;
        }
    }

    /**
     * Both the -1 sentinel and 0 count as unset.
     */
    public boolean hasTotalVideoDurationSet() {
        return videoTotalDurationMillis > 0;
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {}

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

    @Override
    public void onLoadingChanged(boolean isLoading) {}

    @Override
    public void onRepeatModeChanged(int repeatMode) {}

    /**
     * For a recipe host the screen is kept on only while actually playing, meaning not idle or
     * ended with playWhenReady set.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (isParentRecipeActivity()) {
            if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED && playWhenReady) {
                videoPlayerView.setKeepScreenOn(true);
            } else {
                videoPlayerView.setKeepScreenOn(false);
            }
        }

        switch (playbackState) {
            case Player.STATE_BUFFERING:
                break;
            // Looping videos never reach the replay state here; for repeat-off videos the end
            // marks the video as ended, switches to the replay icon, refreshes the skip buttons
            // and shows the controls.
            case Player.STATE_ENDED:
                if (getRepeatMode() == Player.REPEAT_MODE_OFF) {
                    setVideoPlaybackEnded(true);
                    setReplayIcon();
                    executeVideoPlayerCommand(REFRESH_POSITION);
                    showVideoControls(true);
                }
                break;
            case Player.STATE_IDLE:
                // Do nothing -- This is the state when Player is released
                break;
            case Player.STATE_READY:
                // The duration is read once per player build, because releasePlayer resets it to
                // the sentinel.
                if (!hasTotalVideoDurationSet()) {
                    setVideoTotalDurationMillis(player.getDuration());
                }

                // Start associating the Player Dimensions with Ixlevex Video Player Dimensions
                if (playWhenReady) {
                    // The landing event is reported only on the first ready-and-playing state this
                    // fragment sees; the flag is also kept in saved state.
                    if (!firstPlayTracked) {
                        firstPlayTracked = true;
                        trackVideoPlayOnLanding();
                    }
                    showPlayer();
                } else {
                    // A held player is shown only when it is paused or ended at a positive
                    // position; one held at 0 stays at the 1 dp size, so the still image remains
                    // in front.
                    if (isPaused() || isReplay()) {
                        if (getVideoPositionMillis() > 0) {
                            showPlayer();
                        }
                    }
                }

                // Rewind starts disabled, and a player message enables it once playback passes the
                // 10,000 ms mark; the handler is created on the thread handling this callback, so
                // the message is delivered there.
                disableVideoPlayerBackwardButton();

                player.createMessage(new PlayerMessage.Target() {

                    @Override
                    public void handleMessage(int messageType, @Nullable Object message) throws ExoPlaybackException {
                        enableVideoPlayerBackwardButton();
                    }

                }).setPosition(BKWARD_FRWARD_INTERVAL_MILLIS).setHandler(new Handler()).send();

                // Forward is disabled at once for videos shorter than one step; otherwise a
                // message disables it one step before the end, for example at 50,000 ms in a
                // 60,000 ms video.
                long videoDuration = player.getDuration();

                if (videoDuration < BKWARD_FRWARD_INTERVAL_MILLIS) {
                    disableVideoPlayerForwardButton();
                } else {
                    player.createMessage(new PlayerMessage.Target() {

                        @Override
                        public void handleMessage(int messageType, @Nullable Object message) throws ExoPlaybackException {
                            disableVideoPlayerForwardButton();
                        }

                    }).setPosition(videoDuration - BKWARD_FRWARD_INTERVAL_MILLIS).setHandler(new Handler()).send();
                }

                break;
            default:
                break;
        }
    }

    /**
     * In make mode with a step variant the stored step duration is used; otherwise the local
     * field, which may be the -1 sentinel.
     */
    private long getVideoTotalDurationMillis() {
        if (isParentMakeModeActivity()) {
            MakeItStepFragment makeItStepFragment = (MakeItStepFragment) getParentFragment();
            if (makeItStepFragment != null && makeItStepFragment.getStepVariant() != null) {
                return makeItStepFragment.getStepVariant().getVideoTotalDurationMillis();
            }
        }
        return videoTotalDurationMillis;
    }

    /**
     * The sentinel is never forwarded to the step variant, so a release resets only the local copy
     * while the step keeps its last known duration.
     */
    private void setVideoTotalDurationMillis(long videoTotalDurationMillis) {
        if (isParentMakeModeActivity() && videoTotalDurationMillis != INVALID_TIME_MILLIS) {
            MakeItStepFragment makeItStepFragment = (MakeItStepFragment) getParentFragment();
            if (makeItStepFragment != null && makeItStepFragment.getStepVariant() != null) {
                makeItStepFragment.getStepVariant().setVideoTotalDurationMillis(videoTotalDurationMillis);
            }
        }
        this.videoTotalDurationMillis = videoTotalDurationMillis;
    }

    /**
     * Returns the -1 sentinel when no player exists, which callers pass on as a position.
     */
    private long getCurrentTimeMillis() {
        if (!isPlayerInitialized()) {
            return INVALID_TIME_MILLIS;
        }
        return player.getCurrentPosition();
    }

    /**
     * With looping on, a period transition means the video wrapped to its start; REPLAY then
     * clears the ended flag, stores position 0 and refreshes the skip buttons.
     */
    @Override
    public void onPositionDiscontinuity(int reason) {
        if (reason == Player.DISCONTINUITY_REASON_PERIOD_TRANSITION && getRepeatMode() != Player.REPEAT_MODE_OFF) {
            executeVideoPlayerCommand(REPLAY);
        }
    }

    /**
     * Only decoder initialization failures are mapped to a message: a decoder query error, a
     * missing secure decoder or a missing decoder (each with the MIME type), or a decoder that
     * failed to instantiate (with its name). Every error hides the player while the fragment has a
     * view, and only a behind-live-window error rebuilds it.
     */
    @Override
    public void onPlayerError(ExoPlaybackException e) {
        Integer errorString = null;
        String errorDecoderString = null;
        if (e.type == ExoPlaybackException.TYPE_RENDERER) {
            Exception cause = e.getRendererException();
            if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                // Special case for decoder initialization failures.
                MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                        (MediaCodecRenderer.DecoderInitializationException) cause;
                if (decoderInitializationException.decoderName == null) {
                    if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                        errorString = R.string.error_querying_decoders;
                    } else if (decoderInitializationException.secureDecoderRequired) {
                        errorString = R.string.error_no_secure_decoder;
                        errorDecoderString = decoderInitializationException.mimeType;
                    } else {
                        errorString = R.string.error_no_decoder;
                        errorDecoderString = decoderInitializationException.mimeType;
                    }
                } else {
                    errorString = R.string.error_instantiating_decoder;
                    errorDecoderString = decoderInitializationException.decoderName;
                }
            }
        }
        if (isAdded() && getView() != null) {
            if (errorString != null) {
                YLog.error(TAG, TextUtils.isEmpty(errorDecoderString) ? getString(errorString) : getString(errorString, errorDecoderString));
            }
            hidePlayer();
            if (isBehindLiveWindow(e)) {
                initializePlayer();
            }
        }
    }

    /**
     * Controller visibility drives the player lifecycle here: shown builds or reuses the player,
     * while invisible or gone releases it.
     */
    @Override
    public void onVisibilityChange(int visibility) {
        if (visibility == View.VISIBLE) {
            initializePlayer();
        } else if (visibility == View.INVISIBLE || visibility == View.GONE) {
            releasePlayer();
        }
    }

    @Override
    public void onSeekProcessed() {}

    /**
     * Only source errors qualify; it walks the whole cause chain looking for
     * BehindLiveWindowException.
     */
    private static boolean isBehindLiveWindow(ExoPlaybackException e) {
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        Throwable cause = e.getSourceException();
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    /**
     * Playable means not minimized and visible to the user.
     */
    private boolean canPlayVideo() {
        if (isMinimized()) {
            return false;
        }

        return isVisibleToUser;
    }

    /**
     * A make-mode host keeps its paused, ended and position state on the step variant, so only the
     * visibility and first-play flags are saved for it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(PARAM_IS_VISIBLE_TO_USER, isVisibleToUser);
        outState.putBoolean(PARAM_FIRST_PLAY_TRACKED, firstPlayTracked);

        if (!isParentMakeModeActivity()) {
            outState.putBoolean(PARAM_WAS_PAUSED, isPaused());

            outState.putBoolean(PARAM_PLAYBACK_ENDED, isReplay());

            outState.putLong(PARAM_SEEK_TO_POSITION, getVideoPositionMillis());

            outState.putBoolean(IS_VIDEO_IMAGE_HIDDEN, isVideoImageHidden);
        }
    }


    /**
     * The flags are restored before the still image is reapplied and before the seek, since both
     * read them. A minimized recipe player is stopped without being marked user-paused.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            isVisibleToUser = savedInstanceState.getBoolean(PARAM_IS_VISIBLE_TO_USER);
            firstPlayTracked = savedInstanceState.getBoolean(PARAM_FIRST_PLAY_TRACKED);
            if (!isParentMakeModeActivity()) {
                if (savedInstanceState.containsKey(PARAM_WAS_PAUSED)) {
                    setVideoPaused(savedInstanceState.getBoolean(PARAM_WAS_PAUSED));
                }

                if (savedInstanceState.containsKey(PARAM_PLAYBACK_ENDED)) {
                    setVideoPlaybackEnded(savedInstanceState.getBoolean(PARAM_PLAYBACK_ENDED));
                }
                if (savedInstanceState.containsKey(PARAM_SEEK_TO_POSITION)) {
                    setVideoPositionMillis(savedInstanceState.getLong(PARAM_SEEK_TO_POSITION));
                }
                if (savedInstanceState.containsKey(IS_VIDEO_IMAGE_HIDDEN)) {
                    isVideoImageHidden = savedInstanceState.getBoolean(IS_VIDEO_IMAGE_HIDDEN);
                }
                if (isVideoImageHidden) {
                    hideVideoImage();
                } else {
                    showVideoImage();
                }
                if (isMinimized()) {
                    transientPause();
                }
                long videoPositionMillis = getVideoPositionMillis();
                if (isPlayerInitialized() && videoPositionMillis > 0) {
                    player.seekTo(videoPositionMillis);
                }
            }
        }
    }

    /**
     * The flag is stored before the context check, so a hint given before attachment still governs
     * canPlayVideo and onResume later.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (getContext() == null) {
            return;
        }
        if (isVisibleToUser) {
            initializePlayer();
        } else {
            releasePlayer();
        }
    }

    /**
     * Returns false when the fragment is not attached. With true, the player is rebuilt only if it
     * is visible and not minimized; the still image is refreshed either way.
     */
    public boolean refresh(boolean reinitialize) {
        if (isAdded() == false || isDetached()) {
            return false;
        }

        refreshVideoImage();

        if (reinitialize && canPlayVideo()) {
            releasePlayer();
            initializePlayer();
        }

        return true;
    }

    /**
     * An empty URL or a host without video leaves the current still image as it is.
     */
    private void refreshVideoImage() {
        if (mBinding != null) {
            String videoImageUrl = getVideoImageUrl();
            if (hasVideo() && !TextUtils.isEmpty(videoImageUrl)) {
                loadVideoImage(videoImageUrl, mBinding.videoImageView, mBinding.noVideoText);
            }
        }
    }

    /**
     * Guided recipes use 16:6 on a tablet in landscape and 1:1 otherwise; everything else uses
     * 16:9.
     */
    private AspectRatio getAspectRatio() {
        if (recipe != null && recipe.isGuidedVideoRecipe()) {
            if (stateProvider.isTabletInLandscape()) {
                return AspectRatio.RATIO_16_6;
            } else {
                return AspectRatio.RATIO_1_1;
            }
        }
        return AspectRatio.RATIO_16_9;
    }

    private void inject() {
        stateProvider = IxlevexApp.getProvider().provideAppState();
    }

    /**
     * A recipe host sizes the image view with the same ratio as the player. A make-mode host gets
     * a placeholder and error drawable, and the no-video text is shown on failure and hidden on
     * success.
     */
    protected void loadVideoImage(String videoImageUrl, ImageView videoImageView, TextView noVideoText) {
        RequestOptions options = new RequestOptions()
                .centerCrop();
        if (isParentRecipeActivity()) {
            useVideoDimensions(videoImageView);
        } else if (isParentMakeModeActivity()) {
            options = options
                    .placeholder(R.drawable.default_makemode_picture_no_text)
                    .error(R.drawable.default_makemode_picture_no_text);
        }
        GlideApp.with(videoImageView.getContext().getApplicationContext())
                .load(videoImageUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (isParentMakeModeActivity()) {
                            noVideoText.setVisibility(View.VISIBLE);
                        }
                        // Returning false lets Glide continue its own handling, so the error
                        // drawable is still applied.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        if (isParentMakeModeActivity()) {
                            noVideoText.setVisibility(View.GONE);
                        }
                        return false;
                    }
                })
                .apply(options)
                .into(videoImageView);
    }

    /**
     * The tracking methods below share one pattern: a DDETracking call always happens, while the
     * MixpanelAnalyticsHelper event needs a recipe and a known duration, adds the step number only
     * in make mode, and reports the duration in whole seconds, so 59,900 ms becomes 59.
     */
    private void trackVideoPlayOnLanding() {
        DDETracking.handleVideoPlayAgain(getContext().getApplicationContext());

        if (recipe != null && hasTotalVideoDurationSet()) {
            Integer stepNumber = null;
            if (isParentMakeModeActivity()) {
                MakeItStepFragment makeItStepFragment = (MakeItStepFragment) getParentFragment();
                if (makeItStepFragment != null) {
                    stepNumber = makeItStepFragment.getStepNumber();
                }
            }

            boolean isIxlevexPro = isIxlevexPro();
            int videoTotalDuration = (int) (getVideoTotalDurationMillis() / 1000L);

            MixpanelAnalyticsHelper.trackVideoPlayOnLandingEvent(recipe, isIxlevexPro, videoTotalDuration, stepNumber);
        }
    }

    private void trackVideoPlayAgain() {
        DDETracking.handleVideoPlayAgain(getContext().getApplicationContext());

        if (recipe != null && hasTotalVideoDurationSet()) {
            Integer stepNumber = null;
            if (isParentMakeModeActivity()) {
                MakeItStepFragment makeItStepFragment = (MakeItStepFragment) getParentFragment();
                if (makeItStepFragment != null) {
                    stepNumber = makeItStepFragment.getStepNumber();
                }
            }

            boolean isIxlevexPro = isIxlevexPro();
            int videoTotalDuration = (int) (getVideoTotalDurationMillis() / 1000L);

            MixpanelAnalyticsHelper.trackVideoPlayAgainEvent(recipe, isIxlevexPro, videoTotalDuration, stepNumber);
        }
    }

    private void trackVideoPaused() {
        DDETracking.handleVideoPlayPaused(getContext().getApplicationContext(), false);

        if (recipe != null && hasTotalVideoDurationSet()) {
            Integer stepNumber = null;
            if (isParentMakeModeActivity()) {
                MakeItStepFragment makeItStepFragment = (MakeItStepFragment) getParentFragment();
                if (makeItStepFragment != null) {
                    stepNumber = makeItStepFragment.getStepNumber();
                }
            }

            boolean isIxlevexPro = isIxlevexPro();
            int videoTotalDuration = (int) (getVideoTotalDurationMillis() / 1000L);

            MixpanelAnalyticsHelper.trackVideoPausedEvent(recipe, isIxlevexPro, videoTotalDuration, stepNumber);
        }
    }

    private void trackVideoUnpaused() {
        DDETracking.handleVideoPlayPaused(getContext().getApplicationContext(), true);

        if (recipe != null && hasTotalVideoDurationSet()) {
            Integer stepNumber = null;
            if (isParentMakeModeActivity()) {
                MakeItStepFragment makeItStepFragment = (MakeItStepFragment) getParentFragment();
                if (makeItStepFragment != null) {
                    stepNumber = makeItStepFragment.getStepNumber();
                }
            }

            boolean isIxlevexPro = isIxlevexPro();
            int videoTotalDuration = (int) (getVideoTotalDurationMillis() / 1000L);

            MixpanelAnalyticsHelper.trackVideoUnpausedEvent(recipe, isIxlevexPro, videoTotalDuration, stepNumber);
        }
    }

    private void trackVideoFastForward(int intervalMillis) {
        DDETracking.handleVideoPlayPaused(getContext().getApplicationContext(), true);

        if (recipe != null && hasTotalVideoDurationSet()) {
            Integer stepNumber = null;
            if (isParentMakeModeActivity()) {
                MakeItStepFragment makeItStepFragment = (MakeItStepFragment) getParentFragment();
                if (makeItStepFragment != null) {
                    stepNumber = makeItStepFragment.getStepNumber();
                }
            }

            boolean isIxlevexPro = isIxlevexPro();
            int videoTotalDuration = (int) (getVideoTotalDurationMillis() / 1000L);

            // The skip interval is also truncated to whole seconds, so a clamped 5,500 ms skip is
            // reported as 5.
            MixpanelAnalyticsHelper.trackVideoFastForwardEvent(recipe, isIxlevexPro, videoTotalDuration, stepNumber, (intervalMillis / 1000));
        }
    }

    private void trackVideoRewind(int intervalMillis) {
        DDETracking.handleVideoPlayPaused(getContext().getApplicationContext(), true);

        if (recipe != null && hasTotalVideoDurationSet()) {
            Integer stepNumber = null;
            if (isParentMakeModeActivity()) {
                MakeItStepFragment makeItStepFragment = (MakeItStepFragment) getParentFragment();
                if (makeItStepFragment != null) {
                    stepNumber = makeItStepFragment.getStepNumber();
                }
            }

            boolean isIxlevexPro = isIxlevexPro();
            int videoTotalDuration = (int) (getVideoTotalDurationMillis() / 1000L);

            MixpanelAnalyticsHelper.trackVideoRewindEvent(recipe, isIxlevexPro, videoTotalDuration, stepNumber, (intervalMillis / 1000));
        }
    }

    /**
     * Can report from the step variant's duration even after the player was released. The position
     * is taken from the live player when present and from the stored position otherwise, and
     * nothing is sent when the duration rounds down to 0 seconds, for example a 900 ms video.
     */
    public void trackVideoPlayTime() {
        int videoTotalDuration = (int) (getVideoTotalDurationMillis() / 1000L);

        // The total duration is either set on this fragment or stored on the step variant.
        if (recipe != null && (hasTotalVideoDurationSet() || videoTotalDuration > 0)) {
            Integer stepNumber = null;
            boolean isIxlevexPro = isIxlevexPro();
            long videoCurrentMillis = (isPlayerInitialized()) ? getCurrentTimeMillis() :getVideoPositionMillis();
            int videoCurrentPosition = (int) (videoCurrentMillis / 1000L);
            if (isParentMakeModeActivity()) {
                MakeItStepFragment makeItStepFragment = (MakeItStepFragment) getParentFragment();
                if (makeItStepFragment != null) {
                    stepNumber = makeItStepFragment.getStepNumber();
                }
            }
            if (videoTotalDuration > 0) {
                MixpanelAnalyticsHelper.trackVideoPlayTime(recipe, isIxlevexPro, videoTotalDuration, stepNumber, videoCurrentPosition);
                DDETracking.handleVideoPlayTime(getContext().getApplicationContext(), videoTotalDuration);
            }
        }
    }
}
