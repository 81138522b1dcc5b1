/*
 * Hosts an ExoPlayer video over a poster image, with its own tap, play/pause and skip controls
 * that behave differently per feature type (single video, wizard step, list item). A VideoUIModel
 * is bound through setRecipeVideoModel. From there, initializePlayer builds the player and
 * resolves a URI, finishInitializePlayer builds the media source, and preparePlayer applies the
 * saved pause, ended and position state before preparing. After that, onPlayerStateChanged drives
 * the icons, controls, skip-button messages and analytics. Playback flags, position and duration
 * live in the model's VideoPlayerViewState rather than in the player, so they survive the release
 * that happens on pause, detach, visibility changes and model swaps. For list YouTube items the
 * stream URL is extracted asynchronously, and calls made meanwhile are held as one pending command
 * that is replayed when the URI arrives.
 */
package com.ixlevex.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import at.huber.youtubeExtractor.VideoMeta;
import at.huber.youtubeExtractor.YouTubeExtractor;
import at.huber.youtubeExtractor.YtFile;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.analytics.MixpanelAnalyticsHelper;
import com.ixlevex.android.analytics.recipe.VideoAnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.databinding.VideoPlayerLayoutBinding;
import com.ixlevex.android.feature.video.model.VideoPlayerViewState;
import com.ixlevex.android.feature.video.model.VideoUIModel;
import com.ixlevex.android.fragments.makeit.MakeItStepFragment;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.ui.CacheDataSourceFactory;
import com.ixlevex.android.ui.GridItemView;
import com.ixlevex.android.util.EventLogger;
import com.ixlevex.android.util.ImageUtils;
import com.ixlevex.android.util.LayoutUtils;
import com.ixlevex.android.view.binding.AnimationBinding;

/**
 * A FrameLayout implementation encapsulating the logic for dealing with video playback.
 */
public class VideoPlayerView extends FrameLayout implements Player.EventListener, PlayerControlView.VisibilityListener,
  VideoPlayer {

  public static final String TAG = "VideoPlayerView";

  /**
   * Command codes passed to executeVideoPlayerCommand; REFRESH_POSITION moves nothing and only
   * re-saves the position and re-evaluates which skip buttons are enabled.
   */
  private static final int FAST_FORWARD = 1;
  private static final int REWIND = 2;
  private static final int REPLAY = 3;
  private static final int REFRESH_POSITION = 4;
  /**
   * Size in dp of both sides of the player view while hidePlayer keeps it laid out but
   * transparent.
   */
  private static final int DEFAULT_VIDEO_PLAYER_WIDTH_HEIGHT_DP = 1;
  /**
   * Stream identifiers tried in this order against the extraction result; the first one with a
   * non-empty URL is played, and if none matches the video is removed.
   */
  private static final int[] ITAGS_LIST = {
    22, 37, 45, 46, 136, 137, 247, 248, 298, 299, 302, 303,
  };
  /**
   * Skip step for rewind and fast-forward, and also the threshold for enabling the skip buttons:
   * backward needs a position above it, and forward needs at least this much left before the end.
   */
  public static final int BKWARD_FRWARD_INTERVAL_MILLIS = 10000;

  private VideoUIModel videoModel;
  /**
   * Playback flags for the current model, taken from videoModel.getVideoState() in
   * setRecipeVideoModel; it is null once the model is cleared, so methods that dereference it need
   * a model set first.
   */
  private VideoPlayerViewState videoState;
  private VideoPlayerLayoutBinding binding;
  private PlayerView playerView;
  private DefaultTrackSelector trackSelector;
  /**
   * Set once the player message that toggles the matching skip button, or loops the middle window,
   * has been posted for the current player; releasePlayer clears all three so a new player gets
   * new messages.
   */
  private boolean isBackwardButtonHandlerRegistered;
  private boolean isForwardButtonHandlerRegistered;
  private boolean isTenSecondsLoopHandlerRegistered;
  /**
   * True after a detach, so the next attach calls onResume to rebuild the player released in
   * onDetachedFromWindow.
   */
  private boolean isDetached = false;
  private View.OnClickListener videoPlayerContainerOnClickListener;
  private View.OnClickListener videoPlayerBackwardButtonOnClickListener;
  private View.OnClickListener videoPlayerPlayPauseButtonOnClickListener;
  private View.OnClickListener videoPlayerForwardButtonOnClickListener;
  private Handler mainHandler;
  private EventLogger eventLogger;
  private AppStateProvider stateProvider;
  /**
   * Set only by finishInitializePlayer once a media source exists, while playerView may already
   * hold a freshly built player; isPlayerInitialized tests this field, not playerView.
   */
  private SimpleExoPlayer player;
  /**
   * Last source built by buildMediaSource; preparePlayer hands it to the player.
   */
  private MediaSource mediaSource;
  private VideoFeatureType videoFeatureType;
  private Fragment parentFragment;
  private View.OnClickListener onTapListener;
  private VideoPlayerListener videoPlayerListener;

  /**
   * Calls deferred while a list YouTube stream URL is still being extracted; INIT_PLAYER and
   * UNKNOWN do nothing when replayed.
   */
  private enum PlayerCommand {
    UNKNOWN,
    INIT_PLAYER,
    RELEASE_PLAYER,
    PLAY_WITH_TRACK,
    PLAY_NO_TRACK,
    PAUSE_WITH_TRACK,
    PAUSE_NO_TRACK
  }

  /**
   * Only the latest deferred call is kept, so a pause issued after a play during extraction wins;
   * it is reset to UNKNOWN after it runs.
   */
  private PlayerCommand lastYouTubeCommand = PlayerCommand.UNKNOWN;

  // Youtube startup uses a network connection, so we need some indication that initializePlayer is in progress.
  private final ObservableField<Uri> youTubeVideoUri = new ObservableField<>();

  /**
   * Notified from the play/pause button when the user starts playback or replay.
   */
  public interface VideoPlayerListener {

    void onPlaySelected();
  }

  /**
   * Every constructor ends in init, which inflates the layout, so the view is usable right after
   * construction.
   */
  public VideoPlayerView(Context context) {
    super(context);
    init(context);
  }

  public VideoPlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * Needs an Activity context, since onCreateView casts it for the hardware check. The URI
   * callback is registered before inflation, so it is in place before any YouTube extraction can
   * complete.
   */
  public void init(Context context) {
    stateProvider = IxlevexApp.getProvider().provideAppState();
    youTubeVideoUri.set(null);
    youTubeVideoUri.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        // Setting the URI back to null also notifies, but only a non-null URI, set after
        // extraction succeeds, replays the deferred call.
        if (youTubeVideoUri.get() != null) {
          switch (lastYouTubeCommand) {
            case RELEASE_PLAYER:
              releasePlayer();
              break;
            case PLAY_WITH_TRACK:
              play(true);
              break;
            case PLAY_NO_TRACK:
              play(false);
              break;
            case PAUSE_WITH_TRACK:
              pause(true);
              break;
            case PAUSE_NO_TRACK:
              pause(false);
              break;
            case INIT_PLAYER:
            case UNKNOWN:
            default:
              // Do nothing.
              break;
          }
          setLastYouTubeCommand(PlayerCommand.UNKNOWN);
        }
      }
    });

    // onCreateView inflates and wires listeners before onViewCreated sets the initial control
    // visibility, which needs the binding.
    onCreateView(context);
    onViewCreated();
  }

  public void setVideoPlayerListener(VideoPlayerListener listener) {
    videoPlayerListener = listener;
  }

  public void setOnTapListener(View.OnClickListener onTapListener) {
    this.onTapListener = onTapListener;
  }

  private void setLastYouTubeCommand(PlayerCommand videoCommand) {
    YLog.verbose(TAG, "setLastYouTubeCommand lastYouTubeCommand=" + lastYouTubeCommand + " new videoCommand=" + videoCommand +
      " recipe id=" + (videoModel != null ? videoModel.getRecipeId() : "null"));
    lastYouTubeCommand = videoCommand;
  }

  @Override
  public void setVideoFeatureType(VideoFeatureType videoFeatureType) {
    this.videoFeatureType = videoFeatureType;
  }

  @Override
  public VideoFeatureType getVideoFeatureType() {
    return videoFeatureType;
  }

  private Fragment getParentFragment() {
    return parentFragment;
  }

  public void setParentFragment(MakeItStepFragment parentFragment) {
    this.parentFragment = parentFragment;
  }

  /**
   * Accepts null to release and forget the current video. Otherwise it releases the old player,
   * resets the old model's ended and paused flags (and its position in list mode), then binds the
   * new model and starts initialization.
   */
  public void setRecipeVideoModel(VideoUIModel videoModel) {
    // Clearing existing content
    if (videoModel == null) {
      releasePlayer();
      this.videoModel = null;
      videoState = null;
      return;
    }

    // Replacing content
    YLog.verbose(TAG, "setRecipeVideoModel for " + videoModel.getVideoTag());
    // Release runs while this.videoModel is still the old model, so the position it saves lands in
    // the old model's state.
    releasePlayer();
    if (videoModel != null && videoModel.isYoutubeVideoRecipe()) {
      setLastYouTubeCommand(PlayerCommand.UNKNOWN);
      // Drops the URI extracted for the previous model so initializePlayer extracts again instead
      // of reusing it.
      youTubeVideoUri.set(null);
    }
    // These setters act on the outgoing model, since the field is not yet replaced; in list mode
    // its saved position is zeroed even though releasePlayer just stored it.
    if (this.videoModel != null) {
      if (isVideoList()) {
        setVideoPositionMillis(0);
        this.isTenSecondsLoopHandlerRegistered = false;
      }
      setVideoPlaybackEnded(false);
      setVideoPaused(false);
    }
    this.videoModel = videoModel;
    this.videoState = videoModel.getVideoState();
    if (this.videoModel.hasVideo()) {
      refreshVideoImage();
      // Seeds the playing flag from the model's auto-play setting; finishInitializePlayer reads it
      // to choose between preparing right away and showing the paused poster.
      this.videoState.setPlaying(this.videoModel.getDoAutoPlay().get());
      initializePlayer();
      setTag(videoModel.getVideoTag());
      // On tablets, a model whose first play was already tracked is set up and played again
      // without tracking.
      if (stateProvider.isTablet() && hasPrevVideoState()) {
        restoreVideoState();
      }
    }
  }

  private boolean hasVideo() {
    return (this.videoModel != null && this.videoModel.hasVideo());
  }

  /**
   * True only with a video, this view visible, the ended flag clear, a player present in a
   * buffering or ready state, and playWhenReady set; a paused or not yet prepared player reports
   * false.
   */
  @Override
  public boolean isPlaying() {
    return hasVideo() && this.getVisibility() == VISIBLE && !isReplay() &&
      isPlayerInitialized() &&
      getPlayer().getPlaybackState() != Player.STATE_ENDED &&
      getPlayer().getPlaybackState() != Player.STATE_IDLE &&
      getPlayer().getPlayWhenReady();
  }

  @Override
  public boolean isPaused() {
    return isVideoPaused();
  }

  /**
   * These accessors read and write the model's state directly and so require a model to be set.
   */
  private long getVideoPositionMillis() {
    return videoModel.getVideoState().getSeekToPosition();
  }

  private void setVideoPositionMillis(long seekToPosition) {
    YLog.verbose(TAG, "onScroll: setVideoPositionMillis=" + seekToPosition + " for recipe id=" +
      (videoModel != null ? videoModel.getRecipeId() : "null"));
    this.videoModel.getVideoState().setSeekToPosition(seekToPosition);
  }

  private void setVideoPaused(boolean videoPaused) {
    videoModel.getVideoState().setVideoPaused(videoPaused);
  }

  private boolean isVideoPaused() {
    return videoModel.getVideoState().isVideoPaused();
  }

  private void setVideoPlaybackEnded(boolean videoPlaybackEnded) {
    videoModel.getVideoState().setVideoPlaybackEnded(videoPlaybackEnded);
  }

  private boolean isVideoPlaybackEnded() {
    return videoModel.getVideoState().isVideoPlaybackEnded();
  }

  /**
   * Null outside wizard mode; in wizard mode it returns the fragment given to setParentFragment.
   */
  private MakeItStepFragment getMakeItStepFragment() {
    if (isVideoWizard()) {
      return (MakeItStepFragment) getParentFragment();
    }
    return null;
  }

  /**
   * Single video defers to the hosting RecipeActivity, and wizard mode counts as minimized when
   * the step fragment cannot play; every other type is never minimized.
   */
  private boolean isMinimized() {
    if (isSingleVideo()) {
      return ((RecipeActivity) getContext()).isIxlevexVideoMinimized();
    } else if (isVideoWizard()) {
      return getMakeItStepFragment() != null && !getMakeItStepFragment().canPlayVideo();
    } else if (isVideoList()) {
      return false;
    }
    return false;
  }

  /**
   * During a list YouTube extraction it only records the call. Otherwise the paused flag is set
   * even without a player, so a later preparePlayer starts paused with the play icon and controls.
   */
  @Override
  public final void pause(boolean shouldTrack) {
    if (isYouTubeInitializationInProgress()) {
      setLastYouTubeCommand(shouldTrack ? PlayerCommand.PAUSE_WITH_TRACK : PlayerCommand.PAUSE_NO_TRACK);
    } else {
      if (shouldTrack) {
        trackVideoPaused();
      }
      transientPause();
      setVideoPaused(true);
    }
  }

  /**
   * Halts playback like transientPause but leaves the paused flag false, so preparePlayer does not
   * later treat the video as user-paused.
   */
  public void clearPausedFlag() {
    transientPause();
    setVideoPaused(false);
  }

  /**
   * Stops playback without tracking; the player is touched only when initialized, but the play
   * icon is always shown.
   */
  public final void transientPause() {
    if (isPlayerInitialized()) {
      getPlayer().setPlayWhenReady(false);
      getPlayer().getPlaybackState();
      setVideoPaused(true);
      videoState.setPlaying(false);
    }
    setPlayIcon();
  }

  /**
   * The playing flag is set first, even when the call is only deferred during extraction.
   */
  @Override
  public void play(final boolean shouldTrack) {
    videoState.setPlaying(true);
    if (isYouTubeInitializationInProgress()) {
      setLastYouTubeCommand(shouldTrack ? PlayerCommand.PLAY_WITH_TRACK : PlayerCommand.PLAY_NO_TRACK);
    } else {
      // This could be called before the first initializePlayer() call, so check for that and do it if needed.
      if (!isPlayerInitialized()) {
        initializePlayer();
      }
      // When auto-play is off and no first play has been tracked, the player built by
      // initializePlayer has not been prepared yet, so it is prepared here before playWhenReady is
      // set.
      if (!videoModel.getShouldAutoplayVideo().get() && !videoModel.getVideoState().isFirstPlayTracked()) {
        // Not autoplaying and not played yet, so prepare the player now.
        preparePlayer();
      }
      // There are times now when the user could click on play, but this isn't ready for use.  Guard against that.
      if (isPlayerInitialized()) {
        // With repeat off and the ended flag set, play does nothing; replay must be used to seek
        // back to the start.
        if (getRepeatMode() == Player.REPEAT_MODE_OFF && isReplay()) {
          return;
        }
        setVideoPaused(false);
        // A player stopped by an error is restarted with retry, since setting playWhenReady alone
        // would not leave the error state.
        if (getPlayer().getPlaybackError() != null) {
          getPlayer().retry();
        } else {
          getPlayer().setPlayWhenReady(true);
        }
        if (!isVideoList()) {
          if (isSingleVideo()) {
            if (videoModel != null) {
              if ((videoModel.isGuidedVideoRecipe() || videoModel.isProVideoRecipe())) {
                // Keep play icon
              } else {
                // Show pause icon
                setPauseIcon();
              }
            }
          }
        }
        // Starting playback hides visible controls through the type-specific fade-out.
        if (areVideoControlsVisible()) {
          startVideoControlsFadeOutAnimation();
        }
        if (shouldTrack) {
          trackVideoUnpaused();
        }
      }
    }
  }

  /**
   * Unlike play, this is not deferred during YouTube extraction. If the video ended with repeat
   * off, REPLAY seeks to 0 and clears the ended flag before playback resumes.
   */
  @Override
  public void replay(boolean shouldTrack) {
    if (!isPlayerInitialized()) {
      initializePlayer();
    }

    // There are times now when the user could click on play, but this isn't ready for use.  Guard against that.
    if (isPlayerInitialized()) {
      if (getRepeatMode() == Player.REPEAT_MODE_OFF && isReplay()) {
        executeVideoPlayerCommand(REPLAY);
      }
      setVideoPaused(false);
      getPlayer().setPlayWhenReady(true);
      getPlayer().getPlaybackState();
      setPauseIcon();
      if (areVideoControlsVisible()) {
        startVideoControlsFadeOutAnimation();
      }
      if (shouldTrack) {
        trackVideoPlayAgain();
      }
    }
  }

  /**
   * In pro mode both icons resolve to the same pro play drawable, so the button image does not
   * toggle there.
   */
  private void setPauseIcon() {
    if (binding != null) {
      int iconResId = isIxlevexPro() ? R.drawable.ic_video_pro_play_icon : R.drawable.ic_video_pause_icon;
      binding.videoPlayerPlayPauseButton.setImageResource(iconResId);
    }
  }

  public void setPlayIcon() {
    if (binding != null) {
      int iconResId = isIxlevexPro() ? R.drawable.ic_video_pro_play_icon : R.drawable.ic_video_play_icon;
      binding.videoPlayerPlayPauseButton.setImageResource(iconResId);
    }
  }

  /**
   * Replay state is the ended flag, which onPlayerStateChanged sets only when repeat is off and
   * which REPLAY, REWIND or a fast-forward short of the end clears.
   */
  public boolean isReplay() {
    return isVideoPlaybackEnded();
  }

  private void setReplayIcon() {
    if (binding != null) {
      binding.videoPlayerPlayPauseButton.setImageResource(R.drawable.ic_video_replay_icon);
    }
  }

  // Backward button

  private void enableVideoPlayerBackwardButton() {
    // Re-attaches the stored listener only if none is set, so repeated calls never stack or
    // replace a listener.
    if (binding != null) {
      binding.videoPlayerBackwardButton.setImageResource(R.drawable.ic_video_backward_icon);
      binding.videoPlayerBackwardText.setTextColor(Color.WHITE);
      if (!binding.videoPlayerBackwardButton.hasOnClickListeners()) {
        binding.videoPlayerBackwardButton.setOnClickListener(videoPlayerBackwardButtonOnClickListener);
      }
    }
  }

  private void disableVideoPlayerBackwardButton() {
    // Removing the listener, not just greying the icon, is what makes the disabled button ignore
    // taps.
    if (binding != null) {
      binding.videoPlayerBackwardButton.setImageResource(R.drawable.ic_video_backward_disabled_icon);
      binding.videoPlayerBackwardText.setTextColor(getResources().getColor(R.color.ixlevex_pro_video_control_disabled));
      if (binding.videoPlayerBackwardButton.hasOnClickListeners()) {
        binding.videoPlayerBackwardButton.setOnClickListener(null);
      }
    }
  }

  // Forward button

  private void enableVideoPlayerForwardButton() {
    if (binding != null) {
      binding.videoPlayerForwardButton.setImageResource(R.drawable.ic_video_forward_icon);
      binding.videoPlayerForwardText.setTextColor(Color.WHITE);
      if (!binding.videoPlayerForwardButton.hasOnClickListeners()) {
        binding.videoPlayerForwardButton.setOnClickListener(videoPlayerForwardButtonOnClickListener);
      }
    }
  }

  private void disableVideoPlayerForwardButton() {
    if (binding != null) {
      binding.videoPlayerForwardButton.setImageResource(R.drawable.ic_video_forward_disabled_icon);
      binding.videoPlayerForwardText.setTextColor(getResources().getColor(R.color.ixlevex_pro_video_control_disabled));
      if (binding.videoPlayerForwardButton.hasOnClickListeners()) {
        binding.videoPlayerForwardButton.setOnClickListener(null);
      }
    }
  }

  /**
   * Pro mode means wizard mode with a model that has audio; it selects pro icons, repeat-off,
   * ripple controls and the tracking flag.
   */
  private boolean isIxlevexPro() {
    return isVideoWizard() && videoModel != null && videoModel.getHasAudio();
  }

  /**
   * Repeat-off is chosen for regular single-video recipes and pro wizard steps, so those end and
   * show replay. Other single videos, guided wizard steps and list items loop, and any other type
   * uses the model's repeat mode.
   */
  private int getRepeatMode() {
    if (isSingleVideo()) {
      if (videoModel.isRegularVideoRecipe()) {
        return Player.REPEAT_MODE_OFF;
      }
      if (videoModel.isGuidedVideoRecipe()) {
        // Keep REPEAT_MODE_ONE
      } else if (videoModel.isProVideoRecipe()) {
        // Keep REPEAT_MODE_ONE
      }
      return Player.REPEAT_MODE_ONE;
    } else if (isVideoWizard()) {
      if (isIxlevexPro()) {
        return Player.REPEAT_MODE_OFF;
      } else {
        return Player.REPEAT_MODE_ONE;  // Ixlevex Guided
      }
    } else if (isVideoList()) {
      return Player.REPEAT_MODE_ONE;
    }
    return videoModel != null ? videoModel.getRepeatMode() : Player.REPEAT_MODE_ONE;
  }

  /*
    Click handlers started
   */

  public String getVideoImageUrl() {
    return videoModel != null ? videoModel.getImagePreviewUrl() : null;
  }

  /**
   * @return false if there is no player to execute the command against, otherwise true
   */
  private boolean executeVideoPlayerCommand(int videoPlayerCommandIndex) {
    // Starts as the full step and shrinks when the seek is clamped, so tracking reports the
    // distance actually moved.
    int scrolledMillis = BKWARD_FRWARD_INTERVAL_MILLIS;

    // Without a player, both skip buttons are disabled and nothing is seeked or saved.
    if (!isPlayerInitialized()) {
      disableVideoPlayerBackwardButton();
      disableVideoPlayerForwardButton();
      return false;
    }

    long currentPositionMillis = getCurrentTimeMillis();
    long totalDurationMillis = getVideoTotalDurationMillis();

    switch (videoPlayerCommandIndex) {
      case REPLAY:
        getPlayer().seekTo(0);
        currentPositionMillis = 0;
        setVideoPlaybackEnded(false);
        break;
      case FAST_FORWARD:
        currentPositionMillis += BKWARD_FRWARD_INTERVAL_MILLIS;
        if (currentPositionMillis > totalDurationMillis) {
          // Example: at 55000 of 60000 ms the target of 65000 overshoots by 5000, so 5000 ms is
          // tracked and the seek stops at 60000.
          scrolledMillis = (int) (BKWARD_FRWARD_INTERVAL_MILLIS - (currentPositionMillis - totalDurationMillis));
          currentPositionMillis = totalDurationMillis;
        }
        getPlayer().seekTo(currentPositionMillis);
        // Landing exactly on the end counts as ended only when the video will not loop.
        if (getRepeatMode() == Player.REPEAT_MODE_OFF) {
          setVideoPlaybackEnded(currentPositionMillis == totalDurationMillis);
        }
        trackVideoFastForward(scrolledMillis);
        break;
      case REWIND:
        currentPositionMillis -= BKWARD_FRWARD_INTERVAL_MILLIS;
        if (currentPositionMillis < 0) {
          // Example: at 4000 ms the target is -6000, so the move is 10000 - 6000 = 4000 ms and the
          // seek clamps to 0.
          scrolledMillis = (int) (BKWARD_FRWARD_INTERVAL_MILLIS + currentPositionMillis);
          currentPositionMillis = 0;
        }
        getPlayer().seekTo(currentPositionMillis);
        setVideoPlaybackEnded(false);
        trackVideoRewind(scrolledMillis);
        break;

      // Used to update UI (mostly at initialization time)
      case REFRESH_POSITION:
        break;
    }
    // With a player, every command, including REFRESH_POSITION, stores the position so a later
    // preparePlayer resumes from it.
    setVideoPositionMillis(currentPositionMillis);

    // Example with a 60000 ms video: at 10000 backward stays disabled because it needs more than
    // 10000, and at 50000 forward is disabled because it needs less than 50000. After release the
    // duration is -1, so forward stays disabled.
    if (currentPositionMillis > BKWARD_FRWARD_INTERVAL_MILLIS) {
      enableVideoPlayerBackwardButton();
    } else {
      disableVideoPlayerBackwardButton();
    }
    if (currentPositionMillis < (totalDurationMillis - BKWARD_FRWARD_INTERVAL_MILLIS)) {
      enableVideoPlayerForwardButton();
    } else {
      disableVideoPlayerForwardButton();
    }

    // In pro wizard mode a skip also resumes playback, through replay when the skip reached an
    // ended state.
    if (videoPlayerCommandIndex == FAST_FORWARD || videoPlayerCommandIndex == REWIND) {
      ixlevexProPlayReplay();
    }
    return true;
  }

  /*
    Click handlers ended
   */

  private void startVideoControlsRippleAnimation() {
    setVideoControlsVisibility(View.INVISIBLE);
    showVideoControls(false);
    binding.videoPlayerControllersContainer.setRippleType(RippleView.RippleType.SIMPLE);
    binding.videoPlayerControllersContainer.animateRipple(0, 0);
    binding.videoPlayerControllersContainer.setOnRippleCompleteListener(v -> {
      v.setBackgroundColor(getResources().getColor(R.color.ixlevex_pro_video_ripple));
      setVideoControlsVisibility(View.VISIBLE);
    });
  }

  /**
   * The reverse of the ripple-in: the tint is cleared and the buttons hidden first, and the
   * container itself is hidden only when the ripple completes.
   */
  private void startVideoControlsReverseRippleAnimation() {
    setVideoControlsVisibility(View.INVISIBLE);
    binding.videoPlayerControllersContainer.setBackgroundColor(Color.TRANSPARENT);
    binding.videoPlayerControllersContainer.setRippleType(RippleView.RippleType.REVERSE);
    binding.videoPlayerControllersContainer.animateRipple(0, 0);
    binding.videoPlayerControllersContainer.setOnRippleCompleteListener(v -> {
      hideVideoControls();
      setVideoControlsVisibility(View.VISIBLE);
    });
  }

  /**
   * Returns whether the pro wizard path handled the tap, so the play/pause listener can stop
   * there.
   */
  private boolean ixlevexProPlayReplay() {
    if (isVideoWizard() && isIxlevexPro()) {
      if (isReplay()) {
        replay();
      } else {
        play();
      }
      return true;
    } else {
      return false;
    }
  }

  /**
   * Checks the window's flag first, then the activity's manifest flag; a failed activity lookup
   * counts as no acceleration.
   */
  public static boolean hasHardwareAcceleration(Activity context) {
    Window window = context.getWindow();
    if (window != null && (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) != 0) {
      return true;
    }
    try {
      ActivityInfo info = context.getPackageManager().getActivityInfo(context.getComponentName(), 0);
      return (info.flags & ActivityInfo.FLAG_HARDWARE_ACCELERATED) != 0;
    } catch (PackageManager.NameNotFoundException e) {
      YLog.error(TAG, "hasHardwareAcceleration", e);
      return false;
    }
  }

  /**
   * The layout holds a hardware and a software player view, and only the one picked here is used.
   * It starts visible but transparent and becomes opaque on the first ready state with
   * playWhenReady, while the poster image stays shown until then.
   */
  public View onCreateView(Context context) {

    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.video_player_layout, this, true);
    binding.setHandlers(this);
    View view = binding.getRoot();
    // Pick the player view matching the activity's hardware acceleration
    playerView = hasHardwareAcceleration((Activity) getContext()) ? binding.hardwareVideoPlayerView : binding.softwareVideoPlayerView;
    playerView.setVisibility(View.VISIBLE);
    playerView.setAlpha(0f);

    setVideoImageVisible(true);
    playerView.setControllerVisibilityListener(this);
    playerView.requestFocus();
    // Handler on the thread that creates the view, used to deliver media source events to
    // eventLogger.
    mainHandler = new Handler();

    // Handles a tap on the video area or on the visible controls; what it does depends on the
    // feature type.
    videoPlayerContainerOnClickListener = v -> {
      if (videoModel == null) {
        return;
      }
      if (isSingleVideo()) {
        RecipeActivity recipeActivity = (RecipeActivity) getContext();
        // With the recipe drawer open, the tap only closes the drawer.
        if (recipeActivity.isDrawerOpen()) {
          recipeActivity.closeDrawer();
          return;
        }
      }

      stopVideoControlsAnimation();

      // Pro wizard taps toggle. Hidden controls mean pause, refresh the skip buttons and ripple
      // them in; visible controls mean resume, whose fade-out then removes them.
      if (isVideoWizard() && isIxlevexPro()) {
        if (!areVideoControlsVisible()) {
          pause();
          executeVideoPlayerCommand(REFRESH_POSITION);
          startVideoControlsRippleAnimation();
        } else {
          play();
        }
      } else if (isSingleVideo()) {
        if (videoModel != null) {
          // Single-video taps show or hide controls only for auto-playing or regular recipes;
          // while playing, the controls flash in and out, otherwise they stay up.
          if (videoModel.getShouldAutoplayVideo().get() || videoModel.isRegularVideoRecipe()) {
            if (!areVideoControlsVisible()) {
              if (isPlaying()) {
                startVideoControlsFadeInFadeOutAnimation();
              } else {
                showVideoControls(false);
              }
            } else {
              startVideoControlsFadeOutAnimation();
            }
          }
        }
      } else if (isVideoList()) {
        // List taps go to the listener given to setOnTapListener, or else to the enclosing grid
        // item's touch listener.
        if (onTapListener != null) {
          onTapListener.onClick(this);
        } else if (hasVideoPlayerContainerOnTouchListener()) {
          ((GridItemView.GridItemTouchListener) getVideoPlayerContainerOnTouchListener()).onTapDetected();
        }
      }
    };

    videoPlayerBackwardButtonOnClickListener = (v) -> {
      executeVideoPlayerCommand(REWIND);
    };

    // Pro wizard taps are fully handled by ixlevexProPlayReplay; other modes cancel any running
    // control animation, then pause, replay or play.
    videoPlayerPlayPauseButtonOnClickListener = v -> {
      if (ixlevexProPlayReplay()) {
        return;
      }
      if (videoModel.hasVideo()) {
        stopVideoControlsAnimation();
        showVideoControls(false);
        if (isPlaying()) {
          pause();
        } else {
          if (isReplay()) {
            replay();
            startVideoControlsFadeOutAnimation();
            if (videoPlayerListener != null) {
              videoPlayerListener.onPlaySelected();
            }
          } else {
            if (getPlayer() == null && mediaSource != null) {
              preparePlayer();
            }
            play();
            // YouTube recipes keep the controls visible here.
            if (videoModel != null && !videoModel.isYoutubeVideoRecipe()) {
              startVideoControlsFadeOutAnimation();
            }
            if (videoPlayerListener != null) {
              videoPlayerListener.onPlaySelected();
            }
          }
        }
      }
    };

    videoPlayerForwardButtonOnClickListener = (v) -> {
      executeVideoPlayerCommand(FAST_FORWARD);
    };
    // Attaches the container and play/pause listeners and evaluates the skip buttons; with no
    // player yet, this just disables both skip buttons.
    enableVideoControlsListeners();

    // Gives the list play button a translucent black oval (alpha 64 of 255) inside a ripple
    // drawable.
    if (isVideoList()) {
      GradientDrawable actionBarBackColor = new GradientDrawable();
      actionBarBackColor.setShape(GradientDrawable.OVAL);
      actionBarBackColor.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.video_icon2_size));
      actionBarBackColor.setAlpha(64);
      actionBarBackColor.setColor(Color.BLACK);
      binding.videoPlayerPlayPauseButton.setBackground(ImageUtils.getAdaptiveRippleGradientDrawable(actionBarBackColor, Color.BLACK, Color.WHITE));
    }
    return view;
  }

  /**
   * The flag is mirrored into the model when one is set, while the poster view is animated either
   * way.
   */
  public void setVideoImageVisible(boolean videoImageVisible) {
    YLog.verbose(TAG, "setVideoImageVisible: " + videoImageVisible);
    if (videoModel != null) {
      videoModel.setVideoImageVisible(videoImageVisible);
    }

    if (videoImageVisible) {
      AnimationBinding.animVisibility(binding.videoImageView, true);
      ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.videoImageView.getLayoutParams();
      // A wizard poster laid out with zero width is given MATCH_PARENT in both directions so it
      // fills the step.
      if (isVideoWizard() && lp.width == 0) {
        binding.videoImageView.setLayoutParams(new ConstraintLayout.LayoutParams(
          ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
      }
    } else {
      AnimationBinding.animVisibility(binding.videoImageView, false);
    }
  }

  /**
   * INVISIBLE counts as hidden, matching hideVideoControls.
   */
  public boolean areVideoControlsVisible() {
    return binding != null && binding.videoPlayerControllersContainer.getVisibility() == View.VISIBLE;
  }

  /**
   * Covers the skip buttons, their labels and the play/pause button, but not the container.
   */
  private void setVideoControlsVisibility(int visibility) {
    binding.videoPlayerBackwardText.setVisibility(visibility);
    binding.videoPlayerBackwardButton.setVisibility(visibility);
    binding.videoPlayerPlayPauseButton.setVisibility(visibility);
    binding.videoPlayerForwardText.setVisibility(visibility);
    binding.videoPlayerForwardButton.setVisibility(visibility);
  }

  /**
   * Shows the container and moves the click listener from the video container to it. With the
   * ripple flag in wizard mode, a paused or ended video gets the tinted background and visible
   * buttons at once instead of an animation.
   */
  public void showVideoControls(boolean useRippleAnimation) {
    // Controls are not shown over an overlayed video.
    if (videoModel.getVideoState().isVideoOverlayed()) {
      return;
    }
    binding.videoPlayerControllersContainer.setVisibility(View.VISIBLE);
    enableVideoControlsListeners();
    binding.videoPlayerContainer.setOnClickListener(null);
    if (!binding.videoPlayerControllersContainer.hasOnClickListeners()) {
      binding.videoPlayerControllersContainer.setOnClickListener(videoPlayerContainerOnClickListener);
    }
    if (useRippleAnimation && isVideoWizard()) {
      if (isPaused() || isReplay()) {
        binding.videoPlayerControllersContainer.setBackgroundColor(getResources().getColor(R.color.ixlevex_pro_video_ripple));
        setVideoControlsVisibility(View.VISIBLE);
      }
    }
  }

  public void hideVideoControls() {
    // Clicks move from the hidden controls container to the video container
    binding.videoPlayerControllersContainer.setVisibility(View.INVISIBLE);
    binding.videoPlayerControllersContainer.setOnClickListener(null);
    binding.videoPlayerContainer.setOnClickListener(videoPlayerContainerOnClickListener);
  }

  /**
   * Adds listeners only where missing, so it can be called repeatedly; the REFRESH_POSITION call
   * re-saves the position and updates the skip buttons.
   */
  private void enableVideoControlsListeners() {
    if (binding != null) {
      if (!binding.videoPlayerContainer.hasOnClickListeners()) {
        binding.videoPlayerContainer.setOnClickListener(videoPlayerContainerOnClickListener);
      }
      if (!binding.videoPlayerPlayPauseButton.hasOnClickListeners()) {
        binding.videoPlayerPlayPauseButton.setOnClickListener(videoPlayerPlayPauseButtonOnClickListener);
      }
      executeVideoPlayerCommand(REFRESH_POSITION);
    }
  }

  /**
   * Removes every click listener, including the skip buttons', until enableVideoControlsListeners
   * or the skip-button enabling adds them again.
   */
  private void disableVideoControlsListeners() {
    if (binding != null) {
      binding.videoPlayerContainer.setOnClickListener(null);
      binding.videoPlayerBackwardButton.setOnClickListener(null);
      binding.videoPlayerPlayPauseButton.setOnClickListener(null);
      binding.videoPlayerForwardButton.setOnClickListener(null);
    }
  }

  /*
   * Gesture fix
   */

  private void setOnTouchListenerForVideoContainers() {
    // Touch listeners come from the activity in single mode or from the enclosing grid item in
    // list mode; nothing is set when neither provides one.
    if (binding != null && hasVideoPlayerContainerOnTouchListener()) {
      binding.videoPlayerContainer.setOnTouchListener(getVideoPlayerContainerOnTouchListener());
      if (isVideoList()) {
        binding.videoPlayerControllersContainer.setOnTouchListener(getVideoPlayerContainerOnTouchListener());
      }
    }
  }

  private void unsetOnTouchListenerForVideoContainers() {
    // Clears only when a listener could be found, mirroring the setter.
    if (binding != null && hasVideoPlayerContainerOnTouchListener()) {
      binding.videoPlayerContainer.setOnTouchListener(null);
      if (isVideoList()) {
        binding.videoPlayerControllersContainer.setOnTouchListener(null);
      }
    }
  }

  /*
   * Animations
   */

  private void startVideoControlsFadeOutAnimation() {
    // Wizard mode uses the reverse ripple. Other types play the fade-out animation and hide the
    // container when it ends, since the animation alone does not change visibility.
    if (isVideoWizard()) {
      startVideoControlsReverseRippleAnimation();
    } else {
      Context context = getContext();
      if (context == null) {
        return;
      }
      Animation videoControlsFadeOutAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(),
        R.anim.video_controls_fade_out);
      videoControlsFadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          hideVideoControls();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
      });
      binding.videoPlayerControllersContainer.startAnimation(videoControlsFadeOutAnimation);
    }
  }

  /**
   * The container is hidden first, shown when the animation starts and hidden again when it ends,
   * so the click listener follows each phase.
   */
  private void startVideoControlsFadeInFadeOutAnimation() {
    Context context = getContext();
    if (context == null) {
      return;
    }
    hideVideoControls();
    Animation videoControlsFadeInFadeOutAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(),
      R.anim.video_controls_fade_in_fade_out);
    videoControlsFadeInFadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {

      @Override
      public void onAnimationStart(Animation animation) {
        showVideoControls(false);
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        hideVideoControls();
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
    binding.videoPlayerControllersContainer.startAnimation(videoControlsFadeInFadeOutAnimation);
  }

  /**
   * The listener is detached after cancelling so the stale animation's callbacks no longer change
   * the controls; clearAnimation removes the animation from the container.
   */
  public void stopVideoControlsAnimation() {
    Animation animation = binding.videoPlayerControllersContainer.getAnimation();
    if (animation != null) {
      animation.cancel();
      animation.setAnimationListener(null);
    }
    binding.videoPlayerControllersContainer.clearAnimation();
  }

  private void onViewCreated() {
    // When called from a constructor the model is still null, so isIxlevexPro() is false and the
    // skip controls start out GONE.
    setVideoControlsVisibility(isIxlevexPro() ? View.VISIBLE : View.GONE);
    // The play/pause button is always visible, even when the skip controls are GONE.
    binding.videoPlayerPlayPauseButton.setVisibility(View.VISIBLE);
    if (isIxlevexPro()) {
      ViewGroup.LayoutParams lp = binding.videoPlayerPlayPauseButton.getLayoutParams();
      lp.height = lp.width = (int) getResources().getDimension(R.dimen.video_pro_icon_size);
    }
    // With false, refresh only loads the poster image.
    refresh(false);
  }

  /*
   * Activity lifecycle
   */

  public void onResume() {
    // Rebuilds the player only when none exists and the video may play; an existing player is left
    // as it is.
    if (!isPlayerInitialized() && canPlayVideo()) {
      YLog.verbose(TAG, "onResume: videoState.isPlaying()" + videoState.isPlaying() + ", for " + videoModel
        .getVideoTag());
      initializePlayer();
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The first attach does nothing; only a re-attach after onDetachedFromWindow rebuilds the
    // player.
    if (isDetached) {
      onResume();
      isDetached = false;
    }
  }

  public void onPause() {
    // Saves the current position for every feature type, then releases; without a visible,
    // initialized player nothing is saved or released.
    if (videoModel != null && hasVideo() && this.getVisibility() == VISIBLE && isPlayerInitialized()) {
      setVideoPositionMillis(getCurrentTimeMillis());
      releasePlayer();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // onPause runs before cleanupVideoState, so a saved positive position keeps the model from
    // being cleared.
    onPause();
    isDetached = true;
    cleanupVideoState();
  }

  // Internal methods

  public void initializePlayer() {
    // Builds an ExoPlayer and attaches it to playerView whenever the field is null, then resolves
    // the source URI for the feature type. The field stays null until finishInitializePlayer, so
    // calling this again before then rebuilds the player and releases the one already on
    // playerView.
    Context context = getContext();
    if (!hasVideo() || binding == null || context == null) {
      return;
    }
    if (getPlayer() == null) {
      YLog.verbose(TAG, "initializePlayer: " + videoModel.getVideoTag());
      SimpleExoPlayer oldPlayer = (SimpleExoPlayer) playerView.getPlayer();
      if (oldPlayer != null) {
        oldPlayer.removeListener(this);
        oldPlayer.release();
      }
      AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
      trackSelector = new DefaultTrackSelector(context, videoTrackSelectionFactory);
      eventLogger = new EventLogger(trackSelector);
      DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
      // Extension renderers are turned off, so only the built-in decoders are used.
      renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
      DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(context,
        new DefaultExtractorsFactory());
      SimpleExoPlayer player = new SimpleExoPlayer.Builder(context, renderersFactory, trackSelector,
        mediaSourceFactory, new DefaultLoadControl(), CacheDataSourceFactory.getInstance(context).getBandwidthMeter(), new AnalyticsCollector(Clock
        .DEFAULT)).build();
      player.addListener(this);
      player.addListener(eventLogger);
      player.addMetadataOutput(eventLogger);
      // The repeat mode is fixed at build time from the feature type and model.
      player.setRepeatMode(getRepeatMode());
      int resizeModel = videoModel != null ? videoModel.getResizeModel() : AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
      playerView.setResizeMode(resizeModel);
      playerView.setPlayer(player);
    }
    if (!hasVideo()) {
      return;
    }
    Uri uri = null;
    if (videoModel != null) {
      // Single and list videos pick the guided, pro or YouTube URL, or else the plain video URL.
      // Wizard steps play only guided videos, and other types only promo videos; any other case
      // leaves uri null and nothing is prepared.
      if (isSingleVideo() || isVideoList()) {
        if (videoModel.isGuidedVideoRecipe()) {
          uri = Uri.parse(videoModel.getGuidedVideoUrl());
        } else if (videoModel.isProVideoRecipe()) {
          uri = Uri.parse(videoModel.getProVideoUrl());
        } else if (videoModel.isYoutubeVideoRecipe()) {
          // A URI already extracted for this model is reused without another network request.
          if (youTubeVideoUri.get() != null) {
            finishInitializePlayer(youTubeVideoUri.get());
            return;
          }
          String youtubeUrl = "https://www.youtube.com/watch?v=" + videoModel.getExternalYoutubeId();
          setLastYouTubeCommand(PlayerCommand.INIT_PLAYER);
          // Captured so that a result arriving after setRecipeVideoModel switched models is
          // ignored.
          final VideoUIModel extractionModel = videoModel;
          new YouTubeExtractor(context) {

            @Override
            protected void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta) {
              if (extractionModel != videoModel) {
                return;
              }
              boolean isSuccessful = false;
              if (ytFiles != null) {
                for (int itagIndex = 0, iTag; itagIndex < ITAGS_LIST.length; itagIndex++) {
                  iTag = ITAGS_LIST[itagIndex];
                  YLog.verbose(TAG, "initializePlayer: Youtube onExtractionComplete trying with itag =" + iTag +
                    " for " + videoModel.getVideoTag());
                  YtFile ytFile = ytFiles.get(iTag);
                  if (null != ytFile && !TextUtils.isEmpty(ytFile.getUrl())) {
                    Uri uri = Uri.parse(ytFile.getUrl());
                    // The player is finished before the URI is published, so the deferred command
                    // replayed by the URI callback finds a player and no extraction in progress.
                    finishInitializePlayer(uri);
                    youTubeVideoUri.set(uri);
                    isSuccessful = true;
                    YLog.verbose(TAG, "initializePlayer: Youtube itag =" + iTag + " was successful - " + videoModel
                      .getVideoTag());
                    break;
                  }
                }
                // No listed stream, or no result at all, removes the video and hides its controls.
                if (!isSuccessful) {
                  removeVideo();
                  hideVideoControls();
                }
              } else {
                removeVideo();
                hideVideoControls();
              }
            }
          }.extract(youtubeUrl, true, true);
          // Initialization finishes asynchronously in onExtractionComplete.
          return;
        } else {
          uri = Uri.parse(videoModel.getVideoUrl());
        }
        // Wizard
      } else if (isVideoWizard()) {
        // Guided
        if (videoModel.isGuided()) {
          uri = Uri.parse(videoModel.getVideoUrl());
        }
        // Banners
      } else if (videoModel.isPromoVideo()) {
        uri = Uri.parse(videoModel.getVideoUrl());
      }
    }
    if (uri != null) {
      finishInitializePlayer(uri);
    }
  }

  /**
   * Adopts the player from playerView into the field, builds the source, and either prepares for
   * playback or shows the paused poster with controls. A source type that buildMediaSource does
   * not handle clears the field again.
   */
  private void finishInitializePlayer(Uri uri) {
    setPlayer((SimpleExoPlayer) playerView.getPlayer());
    if (player == null) {
      return;
    }
    mediaSource = buildMediaSource(uri);
    if (mediaSource == null) {
      YLog.verbose(TAG,
        "finishInitializePlayer: mediaSource did not build, probably too late for it, this view changed state");
      setPlayer(null);
      return;
    }

    VideoPlayerViewState videoState = videoModel.getVideoState();
    YLog.verbose(TAG, "finishInitializePlayer - DoPlay: " + this.videoState.isPlaying() + ", for " +
      videoModel.getVideoTag());
    // Not preparing in the other branch leaves the player unprepared until play prepares it.
    if (this.videoState.isPlaying()) {
      hideVideoControls();
      preparePlayer();
    } else {
      setVideoImageVisible(true);
      videoState.setVideoPaused(true);
      setPlayIcon();
      showVideoControls(false);
    }
  }

  /**
   * Order matters here: playWhenReady and the seek to the saved position are applied before
   * prepare, whose false resetPosition argument keeps that seek. It uses the player on playerView,
   * so initializePlayer must have run first.
   */
  private void preparePlayer() {
    YLog.verbose(TAG, "preparePlayer for " + videoModel.getVideoTag());
    SimpleExoPlayer player = (SimpleExoPlayer) playerView.getPlayer();
    long millis = getVideoPositionMillis();

    // List items on tablets resume only when a position was saved and otherwise wait paused; on
    // phones they always start.
    if (isVideoList()) {
      if (stateProvider.isTablet()) {
        // Tablet
        if (millis > 0) {
          player.setPlayWhenReady(true);
          hideVideoControls();
        } else {
          player.setPlayWhenReady(false);
          setPlayIcon();
          showVideoControls(false);
        }
      } else {
        // Phone
        player.setPlayWhenReady(true);
        hideVideoControls();
      }
    } else {
      // Non-list videos start paused when ended or paused; a minimized video is held without any
      // icon or control changes.
      if (isReplay()) {
        player.setPlayWhenReady(false);
        setReplayIcon();
        showVideoControls(true);
      } else if (isPaused() || isMinimized()) {
        player.setPlayWhenReady(false);
        if (isPaused()) {
          setPlayIcon();
          if (millis > 0) {
            player.seekTo(millis);
          }
          showVideoControls(true);
        }
      } else {
        player.setPlayWhenReady(true);
        if (isSingleVideo()) {
          if (videoModel != null) {
            if (videoModel.isGuidedVideoRecipe() || videoModel.isProVideoRecipe()) {
              // Keep play icon
            } else {
              // Show pause icon
              setPauseIcon();
            }
          }
        }
      }
    }
    if (millis > 0) {
      player.seekTo(millis);
    }
    if (isVideoList()) {
      // List previews play muted.
      player.setVolume(0f);
    }

    player.prepare(mediaSource, false, true);
    enableVideoControlsListeners();
  }

  // Youtube dependencies

  private boolean isYouTubeInitializationInProgress() {
    // Only list YouTube items defer calls. This is true from setRecipeVideoModel until extraction
    // publishes a URI, and stays true if extraction fails.
    return isVideoList() && videoModel != null && videoModel.isYoutubeVideoRecipe() && youTubeVideoUri.get() == null;
  }

  public void releasePlayer() {
    if (isYouTubeInitializationInProgress()) {
      // During list YouTube extraction the release is only recorded, and it runs once the URI
      // arrives.
      setLastYouTubeCommand(PlayerCommand.RELEASE_PLAYER);
    } else {
      if (isPlayerInitialized()) {
        YLog.verbose(TAG, "releasePlayer isPlayerInitialized()=" + isPlayerInitialized() + " recipe id=" +
          (videoModel != null ? videoModel.getRecipeId() : "null"));
        // Remember the position so playback can resume from it
        if ((isVideoWizard() || isVideoList()) && !videoModel.getVideoState().isVideoOverlayed()) {
          // Single videos are not saved here; onPause saves them.
          setVideoPositionMillis(getCurrentTimeMillis());
        }
        // stop(true) resets the player before its listeners are removed and it is released; a
        // failing release is logged and cleanup continues.
        getPlayer().stop(true);
        getPlayer().removeListener(eventLogger);
        getPlayer().removeListener(this);
        try {
          getPlayer().release();
        } catch (Exception e) {
          YLog.error(TAG, "releasePlayer: release()", e);
        }
        setPlayer(null);
        // A duration of -1 makes hasTotalVideoDurationSet false, so the next ready state records
        // the duration again. The skip and loop flags are reset because their player messages
        // belonged to the old player.
        setVideoTotalDurationMillis(-1);
        trackSelector = null;
        eventLogger = null;
        hidePlayer();
      }
      this.isTenSecondsLoopHandlerRegistered = false;
      this.isBackwardButtonHandlerRegistered = false;
      this.isForwardButtonHandlerRegistered = false;
    }
  }

  // ExoPlayer wrapper operations

  private void setPlayer(SimpleExoPlayer player) {
    YLog.verbose(TAG, "setPlayer()");
    this.player = player;
  }

  private SimpleExoPlayer getPlayer() {
    return this.player;
  }

  public boolean isPlayerInitialized() {
    return getPlayer() != null;
  }

  /**
   * Called on a ready state with playWhenReady. It replaces the poster with the player, sizing
   * single, list and promo players from the video dimensions and making the player fill the parent
   * in wizard mode.
   */
  public void showPlayer() {
    if (binding == null || !canPlayVideo() || getPlayer() == null) {
      return;
    }
    YLog.verbose(TAG, "showPlayer: " + (videoModel != null ? videoModel.getRecipeId() : "null"));
    setVideoImageVisible(false);

    if (isSingleVideo() || isVideoList() || videoModel.isPromoVideo()) {
      useVideoDimensions(playerView);
      updateOnTouchListenerForVideoContainers();
    } else if (isVideoWizard()) {
      playerView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
    }
    enableVideoControlsListeners();
  }

  public final void updateOnTouchListenerForVideoContainers() {
    // Single guided, pro and YouTube recipes take the activity's touch listener and other single
    // recipes lose it; list items with a list video take the grid item's.
    if (binding == null || !canPlayVideo() || videoModel == null) {
      return;
    }
    if (isSingleVideo()) {
      if (videoModel.isGuidedVideoRecipe() || videoModel.isProVideoRecipe() || videoModel.isYoutubeVideoRecipe()) {
        setOnTouchListenerForVideoContainers();
      } else {
        unsetOnTouchListenerForVideoContainers();
      }
    } else if (isVideoList() && videoModel.hasVideoForList()) {
      setOnTouchListenerForVideoContainers();
    }
  }

  @Override
  public void useVideoDimensions(View view) {
    // The interface's sizing runs only once the layout is inflated.
    if (binding != null) {
      VideoPlayer.super.useVideoDimensions(view);
    }
  }

  public void hidePlayer() {
    hidePlayer(true);
  }

  /**
   * The player view is shrunk to a DEFAULT_VIDEO_PLAYER_WIDTH_HEIGHT_DP square and made
   * transparent rather than removed, and the poster is shown. With setControls false, listeners
   * and visible controls are left alone.
   */
  public void hidePlayer(boolean setControls) {
    if (binding != null) {
      setVideoImageVisible(true);
      if (setControls) {
        disableVideoControlsListeners();
      }
      int sizePx = (int) LayoutUtils.convertDpToPixel(DEFAULT_VIDEO_PLAYER_WIDTH_HEIGHT_DP, getContext());
      ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) playerView.getLayoutParams();
      lp.width = sizePx;
      lp.height = sizePx;
      playerView.setLayoutParams(lp);
      playerView.setAlpha(0f);
      if (setControls && areVideoControlsVisible()) {
        hideVideoControls();
      }
      if (isSingleVideo() || isVideoList()) {
        setOnTouchListenerForVideoContainers();
      }
    }
  }

  /*
   * Gesture fix
   */

  private boolean hasVideoPlayerContainerOnTouchListener() {
    return getVideoPlayerContainerOnTouchListener() != null;
  }

  /**
   * Walks up the ancestors to the root view and returns the nearest GridItemView; it returns null
   * unless in list mode with a list video.
   */
  private GridItemView getGridItemViewParent() {
    if (!videoModel.hasVideoForList()) {
      return null;
    }
    if (isVideoList()) {
      ViewParent parent = getParent();
      View parentView = null;
      if (parent != null) {
        parentView = ((View) parent).getRootView();
      }
      while (parent != null && !parent.equals(parentView)) {
        if (parent instanceof GridItemView) {
          return (GridItemView) parent;
        }
        parent = ((View) parent).getParent();
      }
      // Covers the case where the loop stopped at the root view and the root itself is the grid
      // item.
      if (parent instanceof GridItemView) {
        return (GridItemView) parent;
      }
    }
    return null;
  }

  /**
   * Null without a video; single mode asks the hosting RecipeActivity and list mode the enclosing
   * grid item.
   */
  private View.OnTouchListener getVideoPlayerContainerOnTouchListener() {
    if (!hasVideo()) {
      return null;
    }
    if (this.isSingleVideo()) {
      return ((RecipeActivity) getContext()).getRecipeImageListener();
    } else if (isVideoList()) {
      GridItemView gridItemViewParent = getGridItemViewParent();
      if (gridItemViewParent != null) {
        return gridItemViewParent.getOnTouchListener();
      }
    }
    return null;
  }

  /**
   * The content type is inferred from the URI. HLS and DASH get their own sources and anything
   * classed as other gets a progressive source, all reading through the shared cache data source
   * factory. Any other type returns null, which finishInitializePlayer treats as failure.
   */
  private MediaSource buildMediaSource(Uri uri) {
    @C.ContentType int contentType = Util.inferContentType(uri);
    MediaSource mediaSource = null;
    MediaItem mediaItem = new MediaItem.Builder().setUri(uri).build();
    switch (contentType) {
      // Guided, Ixlevex Pro
      case C.TYPE_HLS:
        // The flag lets the transport stream reader accept non-IDR keyframes.
        DefaultHlsExtractorFactory hlsFactory = new DefaultHlsExtractorFactory(DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES, true);
        mediaSource = new HlsMediaSource.Factory(CacheDataSourceFactory.getInstance(getContext()))
          .setExtractorFactory(hlsFactory)
          .createMediaSource(mediaItem);
        // A failure to attach the event logger is only logged; the source is still used.
        try {
          mediaSource.addEventListener(mainHandler, eventLogger);
        } catch (IllegalArgumentException e) {
          YLog.error(TAG, "buildMediaSource", e);
        }
        break;
      // Banners
      case C.TYPE_OTHER:
        mediaSource = new ProgressiveMediaSource.Factory(CacheDataSourceFactory.getInstance(getContext()))
          .createMediaSource(mediaItem);
        try {
          mediaSource.addEventListener(mainHandler, eventLogger);
        } catch (IllegalArgumentException | NullPointerException e) {
          YLog.error(TAG, "buildMediaSource", e);
        }
        break;
      // MPEG DASH
      case C.TYPE_DASH:
        mediaSource = new DashMediaSource.Factory(CacheDataSourceFactory.getInstance(getContext()))
          .createMediaSource(mediaItem);
        try {
          mediaSource.addEventListener(mainHandler, eventLogger);
        } catch (IllegalArgumentException e) {
          YLog.error(TAG, "buildMediaSource", e);
        }
        break;
      default:
        break;
    }
    return mediaSource;
  }

  /**
   * Only a positive stored duration counts; release stores -1.
   */
  public boolean hasTotalVideoDurationSet() {
    return videoModel.getVideoState().getVideoTotalDurationMillis() > 0;
  }

  /*
   * ExoPlayer.Player.EventListener implementation
   */

  @Override
  public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    // Keeps the screen on for single videos only while buffering or ready with playWhenReady.
    if (isSingleVideo()) {
      if (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED || !playWhenReady) {
        playerView.setKeepScreenOn(false);
      } else { // STATE_BUFFERING, STATE_READY
        playerView.setKeepScreenOn(true);
      }
    }
    // Callbacks arriving after release are ignored.
    if (!isPlayerInitialized()) {
      return;
    }
    switch (playbackState) {
      case Player.STATE_ENDED:
        // Only with repeat off does the ended state switch to replay, with the tinted controls
        // shown.
        if (getRepeatMode() == Player.REPEAT_MODE_OFF) {
          setVideoPlaybackEnded(true);
          setReplayIcon();
          executeVideoPlayerCommand(REFRESH_POSITION);
          showVideoControls(true);
        }
        break;
      case Player.STATE_READY:
        long totalDurationMillis = getPlayer().getDuration();
        // The duration is recorded once per player, on its first ready state; single videos
        // starting at 0 also report play time then.
        if (!hasTotalVideoDurationSet()) {
          setVideoTotalDurationMillis(totalDurationMillis);
          if (isSingleVideo() && getCurrentTimeMillis() == 0) {
            trackVideoPlayTime();
          }
        }
        // List YouTube items loop a middle window once playback starts.
        if (playWhenReady && isVideoList() && videoModel.isYoutubeVideoRecipe() && !this.isTenSecondsLoopHandlerRegistered) {
          this.registerTenSecondsLoopHandler();
        }
        if (playWhenReady) {
          VideoPlayerViewState videoState = videoModel.getVideoState();
          // The landing play is tracked once per model state, since the flag lives in the model
          // and survives player rebuilds.
          if (!videoState.isFirstPlayTracked()) {
            videoState.setFirstPlayTracked(true);
            trackVideoPlayOnLanding();
          }
          // The player view is revealed only now, so the poster covers it until frames can play.
          if (this.playerView.getAlpha() < 1f) {
            this.playerView.setAlpha(1f);
          }
          showPlayer();
        }
        // Wizard mode starts with backward disabled and posts messages that enable it after 10000
        // ms and disable forward 10000 ms before the end. Example: an 8000 ms step is shorter than
        // the skip step, so forward stays disabled.
        if (isVideoWizard()) {
          // Backward
          disableVideoPlayerBackwardButton();
          if (!this.isBackwardButtonHandlerRegistered) {
            registerBackwardButtonHandler();
          }
          // Forward
          if (totalDurationMillis < BKWARD_FRWARD_INTERVAL_MILLIS) {
            disableVideoPlayerForwardButton();
          } else {
            if (!this.isForwardButtonHandlerRegistered) {
              registerForwardButtonHandler(totalDurationMillis);
            }
          }
        } else if (isVideoList()) {
          if (playWhenReady) {
            hideVideoControls();
          }
        }
        // Replay is tracked in replay() instead
        break;
    }
  }

  private long getVideoTotalDurationMillis() {
    return videoModel != null ? videoModel.getVideoState().getVideoTotalDurationMillis() : -1;
  }

  // Loops a ten second window around the middle of the video
  private void registerTenSecondsLoopHandler() {
    if (this.isTenSecondsLoopHandlerRegistered) {
      return;
    }

    // Example: a 60000 ms video centers the window at 30000, running from 30000 minus
    // FIVE_SECONDS_IN_MILLIS to 30000 plus it. An unknown duration is reported by ExoPlayer as the
    // negative C.TIME_UNSET, so the method returns before seeking.
    long totalDurationMillis = getPlayer().getDuration();
    long halfTotalDurationMillis = totalDurationMillis / 2;
    long finalSeekToTimeMillis = halfTotalDurationMillis - FIVE_SECONDS_IN_MILLIS;
    long seekToTimeMillis = halfTotalDurationMillis + FIVE_SECONDS_IN_MILLIS;
    long seekToPositionMillis = getVideoPositionMillis();
    if (halfTotalDurationMillis <= 0) {
      return;
    }

    // Saved position to use
    if (finalSeekToTimeMillis <= seekToPositionMillis && seekToPositionMillis < seekToTimeMillis &&
      !this.isTenSecondsLoopHandlerRegistered) {
      // ignored
    } else {
      // A saved position inside the window is kept; any other, such as 0, starts at the window
      // start.
      seekToPositionMillis = finalSeekToTimeMillis;
    }

    YLog.error(TAG, "onScroll: registerTenSecondsLoopHandler() player=" + player);
    this.isTenSecondsLoopHandlerRegistered = true;
    setVideoPositionMillis(seekToPositionMillis);
    getPlayer().seekTo(seekToPositionMillis);
    // The message is kept after delivery, so it fires each time playback reaches the window end
    // and seeks back to the window start.
    getPlayer().createMessage(new PlayerMessage.Target() {

      @Override
      public void handleMessage(int messageType, Object payload) throws ExoPlaybackException {
        setVideoPositionMillis(finalSeekToTimeMillis);
        if (isPlayerInitialized()) {
          getPlayer().seekTo(finalSeekToTimeMillis);
        }
      }
    }).setPosition(seekToTimeMillis).setHandler(new Handler()).setDeleteAfterDelivery(false).send();
  }

  private void registerBackwardButtonHandler() {
    if (!isPlayerInitialized()) {
      return;
    }
    // The message is kept after delivery, so the backward button is re-enabled each time playback
    // passes 10000 ms, including after loops.
    getPlayer().createMessage(new PlayerMessage.Target() {

      @Override
      public void handleMessage(int messageType, Object payload) throws ExoPlaybackException {
        enableVideoPlayerBackwardButton();
      }
    }).setPosition(BKWARD_FRWARD_INTERVAL_MILLIS).setHandler(new Handler()).setDeleteAfterDelivery(false).send();
    this.isBackwardButtonHandlerRegistered = true;
  }

  private void registerForwardButtonHandler(long totalDurationMillis) {
    if (!isPlayerInitialized()) {
      return;
    }
    // Posted at duration minus 10000 ms and kept after delivery, disabling forward each time
    // playback gets that close to the end.
    getPlayer().createMessage(new PlayerMessage.Target() {

      @Override
      public void handleMessage(int messageType, Object payload) throws ExoPlaybackException {
        disableVideoPlayerForwardButton();
      }
    }).setPosition(totalDurationMillis - BKWARD_FRWARD_INTERVAL_MILLIS).setHandler(new Handler()).setDeleteAfterDelivery(false).send();
    this.isForwardButtonHandlerRegistered = true;
  }

  private void setVideoTotalDurationMillis(long videoTotalDurationMillis) {
    videoModel.getVideoState().setVideoTotalDurationMillis(videoTotalDurationMillis);
  }

  // Valid after READY
  public long getCurrentTimeMillis() {
    // Returns -1 without a player.
    if (!isPlayerInitialized()) {
      return -1;
    }
    return getPlayer().getCurrentPosition();
  }

  @Override
  public void onPositionDiscontinuity(int reason) {
    // A repeat-mode loop back to the start is reported as an auto transition; REPLAY then seeks to
    // 0, saves position 0, clears the ended flag and resets the skip buttons. The middle-window
    // loop manages its own seeks and is left alone.
    if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
      if (!isTenSecondsLoopHandlerRegistered && getRepeatMode() != Player.REPEAT_MODE_OFF) {
        executeVideoPlayerCommand(REPLAY);
      }
    }
  }

  @Override
  public void onPlayerError(ExoPlaybackException e) {
    // Decoder failures are only logged, with a message picked from the cause; unexpected errors
    // also release the player and remove its view. The player view is hidden in every case, and a
    // source behind the live window goes through initialization again, building and preparing a
    // fresh source.
    Integer errorStringId = null;
    String errorArgument = null;
    if (e.type == ExoPlaybackException.TYPE_RENDERER) {
      Exception cause = e.getRendererException();
      if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
        // Special case for decoder initialization failures.
        MediaCodecRenderer.DecoderInitializationException decoderInitializationException = (MediaCodecRenderer
          .DecoderInitializationException) cause;
        // No codec info means no decoder was found, so the message distinguishes a failed query, a
        // missing secure decoder and a missing decoder; otherwise the named decoder failed to
        // start.
        if (decoderInitializationException.codecInfo == null) {
          if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
            errorStringId = R.string.error_querying_decoders;
          } else if (decoderInitializationException.secureDecoderRequired) {
            errorStringId = R.string.error_no_secure_decoder;
            errorArgument = decoderInitializationException.mimeType;
          } else {
            errorStringId = R.string.error_no_decoder;
            errorArgument = decoderInitializationException.mimeType;
          }
        } else {
          errorStringId = R.string.error_instantiating_decoder;
          errorArgument = decoderInitializationException.codecInfo.name;
        }
      }
    } else if (e.type == ExoPlaybackException.TYPE_UNEXPECTED) {
      releasePlayer();
      playerView.setVisibility(View.GONE);
    }
    if (errorStringId != null) {
      YLog.error(TAG, TextUtils.isEmpty(errorArgument) ? getContext().getString(errorStringId)
        : getContext().getString(errorStringId, errorArgument));
    }
    hidePlayer();
    if (isBehindLiveWindow(e)) {
      initializePlayer();
    }
  }

  // Controller visibility changes
  @Override
  public void onVisibilityChange(int visibility) {
    // Follows the player view's built-in controller: showing it initializes the player, and hiding
    // it releases the player.
    if (visibility == View.VISIBLE) {
      initializePlayer();
    } else if (visibility == View.INVISIBLE || visibility == View.GONE) {
      releasePlayer();
    }
  }

  private static boolean isBehindLiveWindow(ExoPlaybackException e) {
    // Walks the whole cause chain of a source error looking for BehindLiveWindowException.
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

  private boolean canPlayVideo() {
    // Requires a model with video, this view visible, and not minimized.
    return !isMinimized() && videoModel != null && hasVideo() && this.getVisibility() == VISIBLE;
  }

  /**
   * Called when visibility of this view changes.
   */
  @Override
  public void setVisibility(int visibility) {
    // The old value is read first so that only an actual change reacts. Becoming visible without a
    // player initializes one; any other change releases, and that release may be deferred during
    // YouTube extraction.
    int oldVisibility = getVisibility();
    super.setVisibility(visibility);
    if (getContext() == null) {
      return;
    }
    if (oldVisibility != visibility) {
      if (visibility == VISIBLE && !isPlayerInitialized()) {
        initializePlayer();
      } else {
        releasePlayer();
      }
    }
  }

  /**
   * Always reloads the poster; with the flag set and playback allowed, the player is rebuilt from
   * scratch. Returns true in every case.
   */
  public boolean refresh(boolean shouldInitializePlayer) {
    refreshVideoImage();
    if (shouldInitializePlayer && canPlayVideo()) {
      releasePlayer();
      initializePlayer();
    }
    return true;
  }

  @Override
  public AspectRatio getAspectRatio() {
    return videoModel != null ? videoModel.getAspectRatio() : AspectRatio.RATIO_16_9;
  }

  /**
   * Loads the poster with center crop. Single and list posters are sized from the video dimensions
   * and get a gradient fallback; wizard posters get the make-mode picture fallback.
   */
  protected void refreshVideoImage() {
    if (binding == null) {
      return;
    }

    String url = getVideoImageUrl();
    RequestOptions requestOptions = new RequestOptions().centerCrop();
    if (isSingleVideo() || isVideoList()) {
      useVideoDimensions(binding.videoImageView);
      requestOptions = requestOptions
        .placeholder(R.drawable.no_recipe_image_gradient)
        .error(R.drawable.no_recipe_image_gradient);
    } else if (isVideoWizard()) {
      requestOptions = requestOptions
        .placeholder(R.drawable.default_makemode_picture_no_text)
        .error(R.drawable.default_makemode_picture_no_text);
    }

    Glide.with(getContext())
      .load(url)
      .listener(new RequestListener<Drawable>() {

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable>
          target, boolean isFirstResource) {
          if (isVideoWizard()) {
            binding.noVideoText.setVisibility(View.VISIBLE);
          }
          // Returning false lets Glide still apply the error drawable or the loaded image; wizard
          // mode only toggles the no-video text.
          return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model,
                                       Target<Drawable> target, DataSource dataSource,
                                       boolean isFirstResource) {
          if (isVideoWizard()) {
            binding.noVideoText.setVisibility(View.GONE);
          }
          return false;
        }
      })
      .apply(requestOptions)
      .transition(DrawableTransitionOptions.withCrossFade())
      .into(binding.videoImageView);
  }

  /*
   * Analytics
   */

  private void trackVideoPlayOnLanding() {
    // These analytics methods report the duration in whole seconds by integer division, for
    // example 59999 ms as 59, and send their event only once a positive duration is stored.
    DDETracking.handleVideoPlayAgain();
    if (videoModel != null && hasTotalVideoDurationSet()) {
      Integer stepNumber = (isVideoWizard() ? videoModel.getStepNumber() : null);
      MixpanelAnalyticsHelper.trackVideoPlayOnLandingEvent(videoModel, isIxlevexPro(),
        (int) (getVideoTotalDurationMillis() / 1000), stepNumber);
    }
  }

  private void trackVideoPlayAgain() {
    DDETracking.handleVideoPlayAgain();
    if (videoModel != null && hasTotalVideoDurationSet()) {
      Integer stepNumber = (isVideoWizard() ? videoModel.getStepNumber() : null);
      MixpanelAnalyticsHelper.trackVideoPlayAgainEvent(videoModel, isIxlevexPro(),
        (int) (getVideoTotalDurationMillis() / 1000), stepNumber);
    }
  }

  private void trackVideoPaused() {
    DDETracking.handleVideoPlayPaused(false);
    if (videoModel != null && hasTotalVideoDurationSet()) {
      Integer stepNumber = (isVideoWizard() ? videoModel.getStepNumber() : null);
      MixpanelAnalyticsHelper.trackVideoPausedEvent(videoModel, isIxlevexPro(), (int) (
          getVideoTotalDurationMillis() / 1000),
        stepNumber);
    }
  }

  private void trackVideoUnpaused() {
    DDETracking.handleVideoPlayPaused(true);
    if (videoModel != null && hasTotalVideoDurationSet()) {
      Integer stepNumber = (isVideoWizard() ? videoModel.getStepNumber() : null);
      MixpanelAnalyticsHelper.trackVideoUnpausedEvent(videoModel, isIxlevexPro(),
        (int) (getVideoTotalDurationMillis() / 1000), stepNumber);
    }
  }

  private void trackVideoFastForward(int amountMillis) {
    // Example: a clamped 5500 ms fast-forward is reported as 5 seconds.
    int amount = amountMillis / 1000;
    DDETracking.handleVideoScroll(amount);
    if (videoModel != null && hasTotalVideoDurationSet()) {
      Integer stepNumber = (isVideoWizard() ? videoModel.getStepNumber() : null);
      MixpanelAnalyticsHelper.trackVideoFastForwardEvent(videoModel, isIxlevexPro(),
        (int) (getVideoTotalDurationMillis() / 1000), stepNumber, amount);
    }
  }

  private void trackVideoRewind(int amountMillis) {
    int amount = amountMillis / 1000;
    // Rewinds are reported to DDETracking as a negative amount.
    DDETracking.handleVideoScroll(-amount);
    if (videoModel != null && hasTotalVideoDurationSet()) {
      Integer stepNumber = (isVideoWizard() ? videoModel.getStepNumber() : null);
      MixpanelAnalyticsHelper.trackVideoRewindEvent(videoModel, isIxlevexPro(),
        (int) (getVideoTotalDurationMillis() / 1000), stepNumber, amount);
    }
  }

  public void trackVideoPlayTime() {
    // Reports only when the duration is at least one second, since below that the seconds value is
    // 0; the position comes from the player when present, or else from the saved position.
    int totalDurationSeconds = (int) (getVideoTotalDurationMillis() / 1000);
    if (videoModel != null && (hasTotalVideoDurationSet() || totalDurationSeconds > 0)) {
      int currentTimeSeconds = (int) ((isPlayerInitialized() ? getCurrentTimeMillis() : getVideoPositionMillis()) /
        1000);
      Integer stepNumber = isVideoWizard() ? videoModel.getStepNumber() : null;
      if (totalDurationSeconds > 0) {
        VideoAnalyticsHelper.trackVideoPlayTime(videoModel, isIxlevexPro(), totalDurationSeconds, stepNumber,
          currentTimeSeconds);
        DDETracking.handleVideoPlayTime(totalDurationSeconds);
      }
    }
  }

  public VideoUIModel getVideoModel() {
    return videoModel;
  }

  /*
  Suspend / resume
   */

  public void setPlayStop(boolean doPlay) {
    // Records the desired playing state, then either sets the video up or removes it.
    videoState.setPlaying(doPlay);
    if (doPlay) {
      YLog.debug(TAG, "setPlayStop - isPlaying: " + doPlay + ", for " + videoModel.getVideoTag());
      setupVideo();
    } else {
      YLog.verbose(TAG, "setPlayStop - isPlaying: " + doPlay + ", for " + videoModel.getVideoTag());
      removeVideo();
    }
  }

  private void setupVideo() {
    YLog.debug(TAG, "setupVideo: " + videoModel.getVideoTag());
    // Does nothing when the activity is finishing. List mode needs a list video and other types a
    // regular one; otherwise the view is hidden. setVisibility(VISIBLE) may itself start
    // initialization before the explicit call.
    if (videoModel == null || ((Activity) getContext()).isFinishing()) {
      return;
    }
    if (videoModel != null && ((videoModel.hasVideoForList() && getVideoFeatureType() == VideoFeatureType.VIDEO_LIST) || (hasVideo() && getVideoFeatureType() != VideoFeatureType.VIDEO_LIST))) {
      setVisibility(VISIBLE);
      initializePlayer();
      // Starts playback only if the desired state asks for it and the player is not already
      // playing, then drops the poster and controls.
      if (this.videoState.isPlaying() && !isPlaying()) {
        YLog.verbose(TAG, "setupVideo: play for " + videoModel.getVideoTag());
        play();
        setVideoImageVisible(false);
        hideVideoControls();
      }
    } else {
      setVisibility(GONE);
    }
  }

  private void removeVideo() {
    // Releases the player. When the model still has a video for its feature type, it shows the
    // poster with a play button; otherwise it hides the player, the poster and this view.
    if (videoModel == null || ((Activity) getContext()).isFinishing()) {
      return;
    }
    YLog.verbose(TAG, "removeVideo: for " + videoModel.getVideoTag());
    if (isPlayerInitialized()) {
      releasePlayer();
    }
    // Parsed as (hasIxlevexVideo and not list) or (list video and list).
    if (hasIxlevexVideo() && getVideoFeatureType()
      != VideoFeatureType.VIDEO_LIST || (videoModel.hasVideoForList() && getVideoFeatureType() == VideoFeatureType.VIDEO_LIST)) {
      setVideoImageVisible(true);
      setPlayIcon();
      showVideoControls(false);
      setVisibility(VISIBLE);
    } else {
      hidePlayer();
      setVideoImageVisible(false);
      setVisibility(GONE);
    }
  }

  private boolean hasIxlevexVideo() {
    if (videoModel == null || ((Activity) getContext()).isFinishing()) {
      return false;
    }
    return videoModel.hasVideo();
  }

  @Override
  public void onLoadingChanged(boolean isLoading) {
  }

  @Override
  public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
  }

  @Override
  public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
  }

  @Override
  public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
  }

  @Override
  public void onRepeatModeChanged(int repeatMode) {
  }

  @Override
  public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
  }

  @Override
  public void onSeekProcessed() {
  }

  private void cleanupVideoState() {
    // Calls clear on a model with video when no positive position was saved.
    if (videoModel != null && videoModel.hasVideo() && videoModel.getVideoState().getSeekToPosition() <= 0) {
      videoModel.clear();
    }
  }

  private boolean hasPrevVideoState() {
    // A model whose first play was tracked counts as previously played.
    return videoModel.getVideoState().isFirstPlayTracked();
  }

  private void restoreVideoState() {
    // Sets the video up and resumes it without tracking.
    setupVideo();
    if (!isPlaying()) {
      play(false);
    }
  }

  public void cleanup() {
    // Cancels the pending poster load and stops animations; it does not release the player.
    Glide.with(getContext()).clear(binding.videoImageView);
    stopVideoControlsAnimation();
    binding.videoImageView.clearAnimation();
  }
}
