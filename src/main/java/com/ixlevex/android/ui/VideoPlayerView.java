package com.ixlevex.android.ui;

import android.app.Activity;
import android.content.ComponentName;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import at.huber.youtubeExtractor.VideoMeta;
import at.huber.youtubeExtractor.YouTubeExtractor;
import at.huber.youtubeExtractor.YtFile;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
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
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.analytics.MixpanelAnalyticsHelper;
import com.ixlevex.android.analytics.recipe.VideoAnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.feature.makemode.model.StepVariant;
import com.ixlevex.android.databinding.VideoPlayerLayoutBinding;
import com.ixlevex.android.feature.makemode.model.MakeModeViewModel;
import com.ixlevex.android.feature.video.model.VideoPlayerStatesVMFactory;
import com.ixlevex.android.feature.video.model.VideoPlayerStatesViewModel;
import com.ixlevex.android.feature.video.model.VideoPlayerViewState;
import com.ixlevex.android.fragments.VideoPlayer;
import com.ixlevex.android.fragments.makeit.MakeItStepFragment;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.ui.fresco.SquareRecipeDraweeView;
import com.ixlevex.android.util.EventLogger;
import com.ixlevex.android.util.ImageUtils;
import com.ixlevex.android.util.LayoutUtils;
import com.ixlevex.android.view.RippleView;

import java.util.Map;
import java.util.Objects;

public class VideoPlayerView extends FrameLayout implements
        Player.EventListener, PlayerControlView.VisibilityListener, VideoPlayer {

    public static final String TAG = "Video Player View";
    /**
     * Seek step for the backward and forward buttons and also their thresholds: backward is
     * enabled only past 10000 ms, forward only before the last 10000 ms. Halved, it gives the 5000
     * ms half-width of the grid YouTube loop window.
     */
    public static final int BKWARD_FRWARD_INTERVAL_MILLIS = 10000;

    /**
     * Command codes for executeVideoPlayerCommand; REFRESH_POSITION does not seek and only
     * re-saves the position and recomputes the seek button states.
     */
    private static final int FAST_FORWARD = 1;
    private static final int REWIND = 2;
    private static final int REPLAY = 3;
    private static final int REFRESH_POSITION = 4;
    /**
     * hidePlayer shrinks playerView to this size in dp, converted to pixels, instead of changing
     * its visibility.
     */
    private static final int DEFAULT_VIDEO_PLAYER_WIDTH_HEIGHT_DP = 1;
    /**
     * Keys looked up in the extractor's result in this order; the first entry with a non-empty URL
     * is played and the rest are skipped.
     */
    private static final int[] ITAGS_LIST = new int[]{ // itags to try, in this order
            22,
            37,
            45,
            46,
            136,
            137,
            247,
            248,
            298,
            299,
            302,
            303
    };

    /**
     * Stays null while a YouTube extraction is pending, which is what
     * isYouTubeInitializationInProgress tests. Each non-null set() triggers the callback
     * registered in init that replays the queued command.
     */
    private ObservableField<Uri> youTubeVideoUri = new ObservableField<>();
    /**
     * INIT_PLAYER while an extraction runs, a play/pause/release value when one was requested
     * meanwhile, and UNKNOWN when nothing is pending. initializePlayer returns early for YouTube
     * recipes unless this is UNKNOWN, so a repeat call cannot start a second extraction.
     */
    private PlayerCommand lastYouTubeCommand = PlayerCommand.UNKNOWN;

    /**
     * Notified by the play/pause button when a phone grid item starts playback.
     */
    public interface VideoController {
        void onVideoPlayChanged();
    }

    /**
     * Only one value is held at a time, so a later request overwrites an earlier one: pause then
     * play during extraction replays just the play.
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

    private void setLastYouTubeCommand(final PlayerCommand videoCommand) {
        // Logs every transition at error level, with the old value, the new value and the recipe
        // id.
        YLog.error(TAG, "setLastYouTubeCommand" +
                " lastYouTubeCommand=" + lastYouTubeCommand +
                " new videoCommand=" + videoCommand +
                " recipe id=" + ((getRecipe() != null) ? getRecipe().getId() : "null"));
        lastYouTubeCommand = videoCommand;
    }

    /**
     * Non-null means initialized for every check in this class. It is assigned only in
     * finishInitializePlayer and releasePlayer, so a player that initializePlayer attached to
     * playerView is not counted until a media source was built.
     */
    private SimpleExoPlayer player;
    /**
     * trackSelector and eventLogger are recreated for each new player and cleared on release.
     */
    private DefaultTrackSelector trackSelector;
    private EventLogger eventLogger;
    private MediaSource mediaSource;
    /**
     * Created in onCreateView; media sources post their events to eventLogger through it.
     */
    private Handler mainHandler;

    /**
     * Set on detach so that onAttachedToWindow re-initializes only after a real detach, not on the
     * first attach.
     */
    private boolean isDetached = false;
    /**
     * Guards against registering the loop message twice on one player. Cleared on release and on a
     * grid recipe change so the next READY schedules a window for the new duration.
     */
    private boolean isTenSecondsLoopHandlerRegistered = false;
    /**
     * These two flags stop duplicate button messages on the same player; releasePlayer clears them
     * because the messages belong to the released player.
     */
    private boolean isBackwardButtonHandlerRegistered;
    private boolean isForwardButtonHandlerRegistered;

    private VideoPlayer.ParentActivity parentActivity;
    private Fragment parentFragment;
    private Recipe recipe;
    private AppStateProvider stateProvider;
    /**
     * The state that getState created when no map entry existed for the current tag; setTag adopts
     * it so that values written before tagging are kept.
     */
    private VideoPlayerViewState tempState = null;
    private VideoController videoController;

    /**
     * Obtained from the hosting activity, so every VideoPlayerView in that activity shares the
     * same state maps.
     */
    private VideoPlayerStatesViewModel videoPlayerStatesViewModel;

    /**
     * Either the hardware or the software PlayerView from the layout, chosen once in onCreateView.
     */
    private PlayerView playerView;
    /**
     * Poster image view; grid items use a different view from the other hosts.
     */
    private ImageView imageView;
    private VideoPlayerLayoutBinding binding;

    /**
     * All four listeners are created once in onCreateView. The container listener moves between
     * the video container and the controls container as controls show and hide, and the seek
     * listeners are attached only while their buttons are enabled.
     */
    private View.OnClickListener videoPlayerContainerOnClickListener;
    private View.OnClickListener videoPlayerBackwardButtonOnClickListener;
    private View.OnClickListener videoPlayerPlayPauseButtonOnClickListener;
    private View.OnClickListener videoPlayerForwardButtonOnClickListener;

    public VideoPlayerView(final @NonNull Context context) {
        super(context);
        // Each constructor runs init, which casts the context to BaseActivity and, in
        // onCreateView, to Activity, so this view needs an activity context.
        init(context);
    }

    public VideoPlayerView(final @NonNull Context context, final @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoPlayerView(final @NonNull Context context, final @Nullable AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Recipe activity uses a single shared state, while make-mode and grid look up the entry for
     * the view tag. A missing entry yields a fresh object that is kept only in tempState until
     * setTag stores it, and each call without an entry makes another one. Any other host gets
     * null, so the accessors below that dereference this need one of the three hosts.
     */
    public final VideoPlayerViewState getState() {
        if (isParentRecipeActivity()) {
            return videoPlayerStatesViewModel.getRecipeActivityVideoState();
        }

        Object tag = getTag();
        if (isParentMakeModeActivity()) {
            VideoPlayerViewState state = videoPlayerStatesViewModel.getMakeModeRecipeVideoStates()
                    .get(tag);
            if (state == null) {
                tempState = state = new VideoPlayerViewState();
            }

            return state;
        }

        if (isParentGridItemViewActivity()) {
            VideoPlayerViewState state = videoPlayerStatesViewModel.getGridItemVideoStates()
                    .get(tag);
            if (state == null) {
                tempState = state = new VideoPlayerViewState();
            }

            return state;
        }

        return null;
    }

    /**
     * Order matters: inject supplies stateProvider, the view model must exist before getState,
     * onCreateView creates the binding that nearly every other method checks, and initRecipe can
     * call setRecipe, which may initialize the player. onViewCreated then sets the controls and
     * loads the poster.
     */
    public void init(final Context context) {
        inject();

        final BaseActivity activity = (BaseActivity) context;
        videoPlayerStatesViewModel =
                ViewModelProviders.of(activity, new VideoPlayerStatesVMFactory(activity.getApplication()))
                        .get(VideoPlayerStatesViewModel.class);

        // Starting at null makes a YouTube recipe in a grid item count as initializing until
        // extraction sets a URI.
        youTubeVideoUri.set(null);
        youTubeVideoUri.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
                // Clearing the URI in setRecipe also fires this callback, so the null check keeps
                // a queued command from being replayed at that point. INIT_PLAYER and UNKNOWN
                // match no case and do nothing.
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
                    }
                    // The reset lets initializePlayer take the cached-URI path later and stops the
                    // same command from being replayed twice.
                    setLastYouTubeCommand(PlayerCommand.UNKNOWN);
                }
            }
        });

        onCreateView(context);

        if (context instanceof FragmentActivity) {
            initRecipe((FragmentActivity) context);
        }

        onViewCreated();
    }

    public void setVideoController(final VideoController videoController) {
        this.videoController = videoController;
    }

    @Override
    public void setParentActivity(final VideoPlayer.ParentActivity parentActivity) {
        this.parentActivity = parentActivity;
    }

    @Override
    public ParentActivity getParentActivity() {
        return parentActivity;
    }

    private Fragment getParentFragment() {
        return parentFragment;
    }

    /**
     * In make-mode the step number becomes the tag, and the setTag override then binds this view
     * to that step's stored state. An invalid step number or a null fragment leaves the tag
     * unchanged.
     */
    public void setParentFragment(final @Nullable MakeItStepFragment parentFragment) {
        this.parentFragment = parentFragment;
        if (parentFragment != null && parentFragment.isValidStepNumber()) {
            // The concatenation makes a String, which setTag requires before it stores a map
            // entry.
            setTag("" + parentFragment.getStepNumber());
        }
    }

    /**
     * The same instance is a no-op. An equal but distinct instance only swaps the reference. A
     * different recipe releases the player, clears any YouTube extraction state, resets the flags
     * of the current state entry and reloads the image. Grid items do not initialize the player
     * here and wait for a tap or for becoming visible.
     */
    public void setRecipe(final @Nullable Recipe recipe) {
        if (recipe == this.recipe) {
            return;
        }

        if (!Objects.equals(recipe, this.recipe)) {
            // The player is released while this.recipe is still the old one, so releasePlayer
            // saves the position into the current state before the swap.
            if (isPlayerInitialized()) {
                releasePlayer();
            }

            if (recipe != null && recipe.isYoutubeVideoRecipe()) {
                // The stale URI is cleared, so initializePlayer() does not reuse the previous
                // recipe's stream.
                setLastYouTubeCommand(PlayerCommand.UNKNOWN);
                youTubeVideoUri.set(null);
            }

            if (this.recipe != null && isParentGridItemViewActivity()) {
                YLog.error(TAG, "Reset state for video Recipe old='"
                                + ((this.recipe == null) ? ("null") : (this.recipe.hashCode()))
                                + "' new='" + ((recipe == null) ? ("null") : (recipe.hashCode())) + "'");
                isTenSecondsLoopHandlerRegistered = false;
            }

            // The state entry is keyed by tag and not by recipe, so without this the new recipe
            // would inherit the old one's ended and paused flags.
            if (this.recipe != null) {
                setVideoPlaybackEnded(false);
                setVideoPaused(false);
            }

            this.recipe = recipe;
            // Runs after the assignment so the poster URL comes from the new recipe.
            refreshVideoImage();

            if (!isParentGridItemViewActivity()) {
                initializePlayer();
            }
        } else {
            // ensure no lost of reference.
            this.recipe = recipe;
        }
    }

    public Recipe getRecipe() {
        return recipe;
    }

    /**
     * Grid items accept guided, YouTube and pro recipes. The recipe activity accepts only recipes
     * for which isIxlevexVideoRecipe() is true, and make mode asks the step fragment.
     */
    private boolean hasVideo() {
        if (isParentGridItemViewActivity()) {
            return recipe != null && (recipe.isGuidedVideoRecipe() || recipe.isYoutubeVideoRecipe() ||
                    recipe.isProVideoRecipe());
        }

        if (isParentRecipeActivity()) {
            return (recipe != null) && recipe.isIxlevexVideoRecipe();
        }

        // In make-mode the fragment decides; with no fragment set, the result is false.
        if (isParentMakeModeActivity()) {
            final MakeItStepFragment makeItStepFragment = getMakeItStepFragment();
            if (makeItStepFragment != null) {
                return makeItStepFragment.hasVideo();
            }
        }
        return false;
    }

    /**
     * Read from state rather than the player, so the value survives releasePlayer and stays 0 or
     * unset for a fresh entry.
     */
    private long getVideoPositionMillis() {
        return getState().getSeekToPosition();
    }

    private void setVideoPositionMillis(final long seekToPosition) {
        // Logged at error level on every save, with the recipe id.
        YLog.error(TAG, "onScroll: " + "setVideoPositionMillis=" + seekToPosition +
                " for recipe id=" + ((getRecipe() != null) ? getRecipe().getId() : "null"));
        getState().setSeekToPosition(seekToPosition);
    }

    private void setVideoPaused(final boolean isVideoPaused) {
        getState().setVideoPaused(isVideoPaused);
    }

    private boolean isVideoPaused() {
        return getState().isVideoPaused();
    }

    private void setVideoPlaybackEnded(final boolean videoPlaybackEnded) {
        getState().setVideoPlaybackEnded(videoPlaybackEnded);
    }

    private boolean isVideoPlaybackEnded() {
        return getState().isVideoPlaybackEnded();
    }

    /**
     * The cast holds because setParentFragment accepts only MakeItStepFragment.
     */
    private MakeItStepFragment getMakeItStepFragment() {
        if (isParentMakeModeActivity()) {
            return (MakeItStepFragment) getParentFragment();
        }
        return null;
    }

    @Override
    public boolean isPlaying() {
        // All conditions must hold. The view must be visible, not ended, and have a player that is
        // neither ENDED nor IDLE with playWhenReady set. A buffering player with playWhenReady
        // true counts as playing, and an ended flag makes this false even while the player loops.
        return getState().isVisibleToUser() &&
                !isReplay() &&
                isPlayerInitialized() &&
                getPlayer().getPlaybackState() != Player.STATE_ENDED &&
                getPlayer().getPlaybackState() != Player.STATE_IDLE &&
                getPlayer().getPlayWhenReady();
    }

    @Override
    public boolean isPaused() {
        // Reports the user-paused flag from state and not the player's playWhenReady, so
        // transientPause alone leaves this false.
        return isVideoPaused();
    }

    /**
     * Recipe activity asks the activity. In make-mode the view is minimized when the step fragment
     * exists and says it cannot play, and grid items never are. canPlayVideo and preparePlayer use
     * this to keep playback stopped.
     */
    private boolean isMinimized() {
        if (isParentRecipeActivity()) {
            return ((RecipeActivity) getContext()).isIxlevexVideoMinimized();
        }

        if (isParentMakeModeActivity()) {
            return (getMakeItStepFragment() != null) && !getMakeItStepFragment().canPlayVideo();
        }

        if (isParentGridItemViewActivity()) {
            return false;
        }

        return false;
    }

    public boolean isReplay() {
        return isVideoPlaybackEnded();
    }

    @Override
    public final void pause(final boolean trackEvent) {
        // While a grid item's YouTube URI is still pending, the request is only recorded and
        // replayed by the URI callback.
        if (isYouTubeInitializationInProgress()) {
            setLastYouTubeCommand(trackEvent ? PlayerCommand.PAUSE_WITH_TRACK : PlayerCommand.PAUSE_NO_TRACK);
            return;
        }

        if (trackEvent) {
            trackVideoPaused();
        }
        transientPause();
        // Set after transientPause so that later preparePlayer and finishInitializePlayer calls
        // keep this video paused instead of autostarting.
        setVideoPaused(true);
    }

    /**
     * Stops playback but clears the paused flag, so the next initialization may autostart again.
     */
    public void clearPausedFlag() {
        transientPause();
        setVideoPaused(false);
    }

    /**
     * Stops playback without setting the paused flag, and sets the play icon even when no player
     * exists.
     */
    public final void transientPause() {
        if (isPlayerInitialized()) {
            getPlayer().setPlayWhenReady(false);
            switch (getPlayer().getPlaybackState()) {
                case Player.STATE_BUFFERING:
                case Player.STATE_ENDED:
                case Player.STATE_IDLE:
                default:
                    break;
                case Player.STATE_READY:
                    break;
            }
        }
        setPlayIcon();
    }

    @Override
    public void play(final boolean trackEvent) {
        if (isYouTubeInitializationInProgress()) {
            setLastYouTubeCommand(trackEvent ? PlayerCommand.PLAY_WITH_TRACK : PlayerCommand.PLAY_NO_TRACK);
            return;
        }

        // initializePlayer may leave the field null, for example during an async YouTube
        // extraction or when no media source could be built, so the field is checked again below.
        if (!isPlayerInitialized()) {
            initializePlayer();
        }

        // With autoplay off and no first play tracked yet, finishInitializePlayer showed the
        // poster without preparing, so the source is prepared here before playing.
        if (!videoPlayerStatesViewModel.shouldAutoplayVideo() && !getState().isFirstPlayTracked()) {
            preparePlayer();
        }
        if (isPlayerInitialized()) {
            // When repeat is off and playback ended, play does nothing; replay() is the way to
            // restart from 0.
            if (getRepeatMode() == Player.REPEAT_MODE_OFF && isReplay()) {
                return;
            }

            setVideoPaused(false);
            // After a playback error, retry() re-prepares the player instead of only setting
            // playWhenReady.
            if (getPlayer().getPlaybackError() != null) {
                getPlayer().retry();
            } else {
                getPlayer().setPlayWhenReady(true);
            }

            if (!isParentGridItemViewActivity() && isParentRecipeActivity()) {

                // Don't display "pause" icon when Ixlevex Video Player has guided or ixlevex pro video!
                if (recipe != null && !recipe.isGuidedVideoRecipe() &&
                        !recipe.isProVideoRecipe()) {
                    setPauseIcon();
                }
            }

            // Visible controls fade out once playback starts; in make-mode this runs the reverse
            // ripple.
            if (areVideoControlsVisible()) {
                startVideoControlsFadeOutAnimation();
            }

            if (trackEvent) {
                trackVideoUnpaused();
            }
        }
    }

    @Override
    public void replay(final boolean trackEvent) {
        // Same initialization fallback as play, without the YouTube queue and the prepare step.
        if (!isPlayerInitialized()) {
            initializePlayer();
        }
        if (isPlayerInitialized()) {
            // Only a finished non-looping video is sent back to 0; REPLAY also clears the ended
            // flag and saves position 0.
            if (getRepeatMode() == Player.REPEAT_MODE_OFF && isReplay()) {
                executeVideoPlayerCommand(REPLAY);
            }

            setVideoPaused(false);
            getPlayer().setPlayWhenReady(true);

            switch (getPlayer().getPlaybackState()) {
                case Player.STATE_BUFFERING:
                case Player.STATE_READY:
                case Player.STATE_IDLE:
                default:
                    break;
                case Player.STATE_ENDED:
                    break;
            }

            // Unlike play, replay sets the pause icon in every host.
            setPauseIcon();
            if (areVideoControlsVisible()) {
                startVideoControlsFadeOutAnimation();
            }

            if (trackEvent) {
                trackVideoPlayAgain();
            }
        }
    }

    private void setPauseIcon() {

        if (binding != null) {
            // Pro make-mode shows the same pro icon for both the play and pause states.
            final int pauseIconId = isIxlevexPro()
                    ? R.drawable.ic_video_pro_play_icon : R.drawable.ic_video_pause_icon;
            binding.videoPlayerPlayPauseButton
                    .setImageResource(pauseIconId);
        }
    }

    public void setPlayIcon() {
        if (binding != null) {
            final int playIconId = isIxlevexPro()
                    ? R.drawable.ic_video_pro_play_icon : R.drawable.ic_video_play_icon;
            binding.videoPlayerPlayPauseButton
                    .setImageResource(playIconId);
        }
    }

    private void setReplayIcon() {
        if (binding != null) {
            binding.videoPlayerPlayPauseButton
                    .setImageResource(R.drawable.ic_video_replay_icon);
        }
    }

    /**
     * Restores the normal icon and white label and attaches the rewind listener only if none is
     * set. Disabled buttons have no listener, so taps on them do nothing.
     */
    private void enableVideoPlayerBackwardButton() {
        if (binding != null) {
            binding.videoPlayerBackwardButton.setImageResource(R.drawable.ic_video_backward_icon);
            binding.videoPlayerBackwardText.setTextColor(Color.WHITE);

            if (!binding.videoPlayerBackwardButton.hasOnClickListeners()) {
                binding.videoPlayerBackwardButton.setOnClickListener(
                        videoPlayerBackwardButtonOnClickListener
                );
            }
        }
    }

    /**
     * Greys the icon and label and removes the listener so taps are ignored until
     * enableVideoPlayerBackwardButton runs again.
     */
    private void disableVideoPlayerBackwardButton() {
        if (binding != null) {
            binding.videoPlayerBackwardButton.setImageResource(R.drawable
                    .ic_video_backward_disabled_icon);
            binding.videoPlayerBackwardText.setTextColor(
                    getResources().getColor(R.color.ixlevex_pro_video_control_disabled)
            );

            if (binding.videoPlayerBackwardButton.hasOnClickListeners()) {
                binding.videoPlayerBackwardButton.setOnClickListener(null);
            }
        }
    }

    /**
     * Mirror of the backward enable: normal icon, white label, and the fast-forward listener
     * attached if absent.
     */
    private void enableVideoPlayerForwardButton() {
        if (binding != null) {
            binding.videoPlayerForwardButton.setImageResource(R.drawable.ic_video_forward_icon);
            binding.videoPlayerForwardText.setTextColor(Color.WHITE);

            if (!binding.videoPlayerForwardButton.hasOnClickListeners()) {
                binding.videoPlayerForwardButton.setOnClickListener(
                        videoPlayerForwardButtonOnClickListener
                );
            }
        }
    }

    /**
     * Greys the forward control and drops its listener; position messages and
     * executeVideoPlayerCommand call this near the end of the video.
     */
    private void disableVideoPlayerForwardButton() {
        if (binding != null) {
            binding.videoPlayerForwardButton.setImageResource(R.drawable
                    .ic_video_forward_disabled_icon);
            binding.videoPlayerForwardText.setTextColor(
                    getResources().getColor(R.color.ixlevex_pro_video_control_disabled)
            );

            if (binding.videoPlayerForwardButton.hasOnClickListeners()) {
                binding.videoPlayerForwardButton.setOnClickListener(null);
            }
        }
    }

    public void initRecipe(final FragmentActivity activity) {
        // Only make-mode takes its recipe from the activity-scoped MakeModeViewModel; other hosts
        // receive it through setRecipe.
        if (isParentMakeModeActivity()) {
            final MakeModeViewModel makeModeViewModel =
                    ViewModelProviders.of(activity).get(MakeModeViewModel.class);
            setRecipe(makeModeViewModel.getRecipe());
        }
    }

    /**
     * True only in make-mode when the step fragment reports hasAudio(); every other host gets
     * false.
     */
    private boolean isIxlevexPro() {
        if (isParentMakeModeActivity()) {
            final MakeItStepFragment makeItStepFragment = getMakeItStepFragment();
            if (makeItStepFragment != null) {
                return makeItStepFragment.hasAudio();
            }
        }
        return false;
    }

    /**
     * Regular recipes in the recipe activity and pro make-mode steps get REPEAT_MODE_OFF, which
     * enables the ended, replay and seek-button handling. Every other case loops one item. In the
     * recipe activity this requires a non-null recipe.
     */
    private int getRepeatMode() {
        if (isParentRecipeActivity()) {
            return (recipe.isRegularVideoRecipe()) ? (Player.REPEAT_MODE_OFF) : (
                    recipe.isGuidedVideoRecipe() || recipe.isProVideoRecipe()) ?
                    (Player.REPEAT_MODE_ONE) : Player.REPEAT_MODE_ONE;
        }

        if (isParentMakeModeActivity()) {
            return (isIxlevexPro()) ? (Player.REPEAT_MODE_OFF) : (Player.REPEAT_MODE_ONE);
        }

        if (isParentGridItemViewActivity()) {
            return Player.REPEAT_MODE_ONE;
        }

        return Player.REPEAT_MODE_ONE;
    }

    /**
     * Recipe activity and grid resize the recipe image to the full_image_size integer. Make-mode
     * prefers the video snapshot when there is a video and a non-empty snapshot URL, and otherwise
     * the step image. A null result makes refreshVideoImage skip loading.
     */
    public String getVideoImageUrl() {
        if (recipe != null && isParentRecipeActivity() ||
                recipe != null && isParentGridItemViewActivity()) {

            return ImageUtils.getImageUrlBasedOnSize(recipe.getResizableImageUrl(),
                    getResources().getInteger(R.integer.full_image_size));
        }

        if (isParentMakeModeActivity()) {
            final MakeItStepFragment makeItStepFragment = getMakeItStepFragment();
            if ((makeItStepFragment != null)) {
                final StepVariant stepVariant = makeItStepFragment.getStepVariant();
                if (stepVariant != null) {
                    if (hasVideo() && !TextUtils.isEmpty(stepVariant.getVideo()
                            .getSnapshotUrl())) {
                        return stepVariant.getVideo().getSnapshotUrl();
                    } else if (stepVariant.getImageUrl() != null) {
                        return stepVariant.getImageUrl();
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns false and disables both seek buttons when there is no player. Otherwise it seeks,
     * saves the position, recomputes button states and, for seeks in pro make-mode, resumes
     * playback.
     */
    private boolean executeVideoPlayerCommand(final int videoPlayerCommand) {
        if (!isPlayerInitialized()) {
            disableVideoPlayerBackwardButton();
            disableVideoPlayerForwardButton();

            return false;
        }

        // totalDuration is -1 after a release until the next READY stores it, so the forward
        // button stays disabled until then.
        long currentTime = getCurrentTimeMillis();
        final long totalDuration = getVideoTotalDurationMillis();
        int timeInterval = BKWARD_FRWARD_INTERVAL_MILLIS;

        switch (videoPlayerCommand) {
            case FAST_FORWARD:

                // Example: at 55000 of 60000 ms, the target 65000 is clamped to 60000 and the
                // tracked interval becomes 10000 - 5000 = 5000 ms.
                currentTime = currentTime + BKWARD_FRWARD_INTERVAL_MILLIS;

                if (currentTime > totalDuration) {
                    timeInterval = BKWARD_FRWARD_INTERVAL_MILLIS -
                            (int) (currentTime - totalDuration);

                    currentTime = totalDuration;
                }

                getPlayer().seekTo(currentTime);
                // Landing exactly on the end counts as ended only when not looping, so a later
                // play() is refused and replay() is needed.
                if (getRepeatMode() == Player.REPEAT_MODE_OFF) {
                    setVideoPlaybackEnded(currentTime == totalDuration);
                }

                trackVideoFastForward(timeInterval);
                break;
            case REWIND:
                currentTime = currentTime - BKWARD_FRWARD_INTERVAL_MILLIS;

                // Example: at 4000 ms the target -6000 is clamped to 0 and the tracked interval
                // becomes 4000 ms.
                if (currentTime < 0) {
                    timeInterval = (int) (BKWARD_FRWARD_INTERVAL_MILLIS + currentTime);
                    currentTime = 0;
                }

                getPlayer().seekTo(currentTime);

                setVideoPlaybackEnded(false);
                trackVideoRewind(timeInterval);
                break;
            case REPLAY:
                currentTime = 0;
                getPlayer().seekTo(currentTime);
                setVideoPlaybackEnded(false);
                break;
            case REFRESH_POSITION:
            default:
                break;
        }

        setVideoPositionMillis(currentTime);

        // Strict comparisons: at exactly 10000 ms backward is disabled, and with a 60000 ms video
        // forward is enabled only below 50000 ms.
        if (currentTime > BKWARD_FRWARD_INTERVAL_MILLIS) {
            enableVideoPlayerBackwardButton();
        } else {
            disableVideoPlayerBackwardButton();
        }

        if (currentTime < (totalDuration - BKWARD_FRWARD_INTERVAL_MILLIS)) {
            enableVideoPlayerForwardButton();
        } else {
            disableVideoPlayerForwardButton();
        }

        // Only seeks resume playback through ixlevexProPlayReplay; REPLAY and REFRESH_POSITION
        // leave play state alone.
        if (videoPlayerCommand == FAST_FORWARD || videoPlayerCommand == REWIND) {
            ixlevexProPlayReplay();
        }

        return true;
    }

    /**
     * Buttons stay invisible while the controls container ripples open from its top-left corner.
     * On completion the container is tinted and the buttons appear.
     */
    private void startVideoControlsRippleAnimation() {
        setVideoControlsVisibility(View.INVISIBLE);
        showVideoControls(false);
        binding.videoPlayerControllersContainer.setRippleType(RippleView.RippleType.SIMPLE);
        binding.videoPlayerControllersContainer.animateRipple(0, 0);
        binding.videoPlayerControllersContainer.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(final RippleView view) {
                view.setBackgroundColor(getResources().getColor(R.color.ixlevex_pro_video_ripple));
                setVideoControlsVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The tint is cleared and the buttons hidden before the reverse ripple. Its completion hides
     * the container and makes the buttons visible again, ready for the next time the container is
     * shown.
     */
    private void startVideoControlsReverseRippleAnimation() {
        setVideoControlsVisibility(View.INVISIBLE);
        binding.videoPlayerControllersContainer.setBackgroundColor(Color.TRANSPARENT);
        binding.videoPlayerControllersContainer.setRippleType(RippleView.RippleType.REVERSE);
        binding.videoPlayerControllersContainer.animateRipple(0, 0);
        binding.videoPlayerControllersContainer.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(final RippleView view) {
                hideVideoControls();
                setVideoControlsVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Only in pro make-mode: an ended video restarts through replay(), otherwise play() runs. A
     * true result tells the play/pause click handler that the tap was consumed.
     */
    private boolean ixlevexProPlayReplay() {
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
     * Checks the window's layout flag first, then the activity's manifest entry; a missing
     * component or no flag yields false.
     */
    public static boolean hasHardwareAcceleration(final @NonNull Activity activity) {
        final Window window = activity.getWindow();
        if (window != null && (window.getAttributes().flags &
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) != 0) {
            return true;
        }

        try {
            final ComponentName componentName = activity.getComponentName();
            final PackageManager packageManager = activity.getPackageManager();
            final ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, 0);
            if ((activityInfo.flags & ActivityInfo.FLAG_HARDWARE_ACCELERATED) != 0) {
                return true;
            }
        } catch (final PackageManager.NameNotFoundException ignored) {
        }

        return false;
    }


    /**
     * Inflates the layout into this view and wires handlers. The player view stays VISIBLE at
     * alpha 0 behind the poster so its surface exists early, and onPlayerStateChanged raises alpha
     * to 1 once playback is ready.
     */
    public View onCreateView(Context context) {
        // inflate videoPlayerLayout and init views
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout
                .video_player_layout, this, true);
        binding.setHandlers(this);
        final View videoPlayerLayout = binding.getRoot();

        playerView = (hasHardwareAcceleration((Activity) getContext())) ?
                binding.hardwareVideoPlayerView : binding.softwareVideoPlayerView;

        // Grid items use their own image view, and the other one is set to GONE so only one poster
        // is shown.
        if (isParentGridItemViewActivity()) {
            imageView = binding.gridItemVideoImageView;
            binding.videoImageView.setVisibility(View.GONE);
        } else {
            imageView = binding.videoImageView;
            binding.gridItemVideoImageView.setVisibility(View.GONE);
        }

        playerView.setVisibility(View.VISIBLE);
        playerView.setAlpha(0);
        imageView.setVisibility(View.VISIBLE);

        playerView.setControllerVisibilityListener(this);
        playerView.requestFocus();

        mainHandler = new Handler();

        // Tap on the video area. In the recipe activity an open drawer is closed first. Pro
        // make-mode toggles between paused controls with a ripple and play. The recipe activity
        // toggles control visibility. Grid items forward the tap to the parent's touch listener.
        videoPlayerContainerOnClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isParentRecipeActivity()) {
                    final RecipeActivity recipeActivity = (RecipeActivity) getContext();
                    if (recipeActivity.isDrawerOpen()) {
                        recipeActivity.closeDrawer();
                        return;
                    }
                }

                stopVideoControlsAnimation();
                if (isParentMakeModeActivity() && isIxlevexPro()) {
                    if (!areVideoControlsVisible()) {
                        pause();
                        // Button states are recomputed for the current position before the ripple
                        // reveals them.
                        executeVideoPlayerCommand(REFRESH_POSITION);
                        startVideoControlsRippleAnimation();
                    } else {
                        play();
                    }

                    return;
                }

                if (isParentRecipeActivity()) {
                    // With autoplay off, taps are ignored unless the recipe is a regular video
                    // recipe.
                    if (!videoPlayerStatesViewModel.shouldAutoplayVideo() && (recipe == null ||
                            !recipe.isRegularVideoRecipe())) {
                        return;
                    }

                    if (!areVideoControlsVisible()) {
                        if (isPlaying()) {
                            startVideoControlsFadeInFadeOutAnimation();
                        } else {
                            showVideoControls(false);
                        }
                    } else {
                        startVideoControlsFadeOutAnimation();
                    }
                    return;
                }

                if (isParentGridItemViewActivity()) {
                    // getVideoPlayerContainerOnTouchListener returns the GridItemView's listener
                    // in a grid host, which this cast assumes is a GridItemTouchListener.
                    if (hasVideoPlayerContainerOnTouchListener()) {
                        final OnTouchListener onTouchListener =
                                getVideoPlayerContainerOnTouchListener();
                        ((GridItemView.GridItemTouchListener) onTouchListener).onTapDetected();
                    }
                }
            }
        };

        videoPlayerBackwardButtonOnClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                executeVideoPlayerCommand(REWIND);
            }
        };

        // Pro make-mode is handled by ixlevexProPlayReplay. Otherwise a playing video pauses, an
        // ended one replays, and anything else is initialized if needed and played. In a grid, an
        // open drawer takes the tap and is closed instead.
        videoPlayerPlayPauseButtonOnClickListener = new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (ixlevexProPlayReplay()) {
                    return;
                }

                if (isParentRecipeActivity() || isParentGridItemViewActivity() ||
                        isParentMakeModeActivity()) {

                    if (isParentGridItemViewActivity()) {
                        final GridItemView gridItemView = getGridItemViewParent();
                        if (gridItemView != null && gridItemView.isDrawerFullyOpen()) {
                            gridItemView.closeCollectionDrawerWithAnimation();
                            return;
                        }
                    }

                    stopVideoControlsAnimation();

                    showVideoControls(false);
                    if (isPlaying()) {
                        pause();

                    } else {
                        if (isReplay()) {
                            replay();
                            startVideoControlsFadeOutAnimation();
                        } else {
                            // setRecipe does not initialize grid items, so their first tap creates
                            // the player here.
                            if (isParentGridItemViewActivity() && !isPlayerInitialized()) {

                                initializePlayer();
                            }
                            // The field is null while a media source from an earlier build still
                            // exists, so preparePlayer is run on the player currently attached to
                            // playerView.
                            if (getPlayer() == null && mediaSource != null) {
                                preparePlayer();
                            }

                            play();
                            // YouTube recipes keep their controls after the tap; all others fade
                            // them out.
                            if (getRecipe() != null && !getRecipe().isYoutubeVideoRecipe()) {
                                startVideoControlsFadeOutAnimation();
                            }

                            // Only phone grid items notify the controller that playback started.
                            if (isParentGridItemViewActivity() && !stateProvider.isTablet()) {
                                if (videoController != null) {
                                    videoController.onVideoPlayChanged();
                                }
                            }
                        }
                    }
                }
            }
        };

        videoPlayerForwardButtonOnClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                executeVideoPlayerCommand(FAST_FORWARD);
            }
        };

        // Also runs REFRESH_POSITION, which with no player yet disables both seek buttons.
        enableVideoControlsListeners();

        // Restores the poster visibility saved in state, so a recreated view for the same tag
        // keeps the poster hidden or shown as before.
        if (getState().isVideoImageHidden()) {
            hideVideoImage();
        } else {
            showVideoImage();
        }

        if (isParentGridItemViewActivity()) {
            // An oval black background at alpha 64 of 255 sits under the play/pause button,
            // wrapped in a ripple drawable for grid items.
            final GradientDrawable rippleBackground = new GradientDrawable();
            rippleBackground.setShape(GradientDrawable.OVAL);
            rippleBackground.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.video_icon2_size));
            rippleBackground.setAlpha(64);
            rippleBackground.setColor(Color.BLACK);

            final int rippleColor = Color.BLACK;
            final int colorInt = Color.WHITE;
            binding.videoPlayerPlayPauseButton.setBackground(
                    ImageUtils.getAdaptiveRippleGradientDrawable(rippleBackground, rippleColor, colorInt));
        }
        return videoPlayerLayout;
    }


    /**
     * Only VISIBLE counts; the INVISIBLE that hideVideoControls sets reads as hidden.
     */
    public boolean areVideoControlsVisible() {
        return binding != null &&
                binding.videoPlayerControllersContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Touches only the five buttons and labels, not their container, which lets the ripple animate
     * the container while the buttons stay hidden.
     */
    private void setVideoControlsVisibility(final int visibility) {
        binding.videoPlayerBackwardText.setVisibility(visibility);
        binding.videoPlayerBackwardButton.setVisibility(visibility);
        binding.videoPlayerPlayPauseButton.setVisibility(visibility);
        binding.videoPlayerForwardText.setVisibility(visibility);
        binding.videoPlayerForwardButton.setVisibility(visibility);
    }

    public final void showVideoControls(final boolean hasRipple) {
        // Overlaid videos never show controls. Otherwise the tap listener moves from the video
        // container to the controls container, so a tap on the visible controls reaches the same
        // handler.
        if (!getState().isVideoOverlayed()) {
            binding.videoPlayerControllersContainer.setVisibility(View.VISIBLE);
            enableVideoControlsListeners();

            binding.videoPlayerContainer.setOnClickListener(null);
            if (!binding.videoPlayerControllersContainer.hasOnClickListeners()) {
                binding.videoPlayerControllersContainer.setOnClickListener(
                        videoPlayerContainerOnClickListener
                );
            }

            // With a ripple requested in make-mode while paused or ended, the finished ripple look
            // is applied at once, with tint and visible buttons and no animation.
            if (hasRipple && isParentMakeModeActivity() && (isPaused() || isReplay())) {
                binding.videoPlayerControllersContainer.setBackgroundColor(
                        getResources().getColor(R.color.ixlevex_pro_video_ripple)
                );
                setVideoControlsVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Inverse of showVideoControls: the container becomes INVISIBLE and the tap listener returns
     * to the video container.
     */
    public void hideVideoControls() {
        binding.videoPlayerControllersContainer.setVisibility(View.INVISIBLE);
        binding.videoPlayerControllersContainer.setOnClickListener(null);
        binding.videoPlayerContainer.setOnClickListener(videoPlayerContainerOnClickListener);
    }

    /**
     * Listeners are attached only when absent; the REFRESH_POSITION at the end re-syncs the seek
     * buttons, which attach their own listeners when enabled.
     */
    private void enableVideoControlsListeners() {
        if (binding != null) {
            if (!binding.videoPlayerContainer.hasOnClickListeners()) {
                binding.videoPlayerContainer.setOnClickListener(
                        videoPlayerContainerOnClickListener);
            }
            if (!binding.videoPlayerPlayPauseButton.hasOnClickListeners()) {
                binding.videoPlayerPlayPauseButton.setOnClickListener(
                        videoPlayerPlayPauseButtonOnClickListener);
            }

            executeVideoPlayerCommand(REFRESH_POSITION);
        }
    }

    /**
     * Removes all four listeners, including the seek buttons, so a hidden player ignores taps
     * until enableVideoControlsListeners runs.
     */
    private void disableVideoControlsListeners() {
        if (binding != null) {
            binding.videoPlayerContainer.setOnClickListener(null);
            binding.videoPlayerBackwardButton.setOnClickListener(null);
            binding.videoPlayerPlayPauseButton.setOnClickListener(null);
            binding.videoPlayerForwardButton.setOnClickListener(null);
        }
    }

    /**
     * The touch listener comes from the host activity or grid item. Grid items also put it on the
     * controls container, which sits over the video while visible.
     */
    private void setOnTouchListenerForVideoContainers() {
        if (binding != null && hasVideoPlayerContainerOnTouchListener()) {

            final OnTouchListener onTouchListener = getVideoPlayerContainerOnTouchListener();
            binding.videoPlayerContainer.setOnTouchListener(onTouchListener);
            if (isParentGridItemViewActivity()) {
                binding.videoPlayerControllersContainer.setOnTouchListener(onTouchListener);
            }
        }
    }

    private void unsetOnTouchListenerForVideoContainers() {
        if (binding != null && hasVideoPlayerContainerOnTouchListener()) {
            binding.videoPlayerContainer.setOnTouchListener(null);
            if (isParentGridItemViewActivity()) {
                binding.videoPlayerControllersContainer.setOnTouchListener(null);
            }
        }
    }

    /**
     * Make-mode uses the reverse ripple instead of the fade; other hosts hide the controls when
     * the fade-out animation ends.
     */
    private void startVideoControlsFadeOutAnimation() {
        if (isParentMakeModeActivity()) {
            startVideoControlsReverseRippleAnimation();
            return;
        }

        final Context context = getContext();
        if (context == null) {
            return;
        }

        final Animation videoControlsFadeOutAnimation = AnimationUtils.loadAnimation(context
                .getApplicationContext(), R.anim.video_controls_fade_out);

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

    /**
     * The controls are hidden first, shown when the animation starts and hidden again when it
     * ends, giving a brief flash of the controls over playing video.
     */
    private void startVideoControlsFadeInFadeOutAnimation() {
        final Context context = getContext();
        if (context == null) {
            return;
        }

        hideVideoControls();

        final Animation videoControlsFadeInFadeOutAnimation = AnimationUtils.loadAnimation(context
                .getApplicationContext(), R.anim.video_controls_fade_in_fade_out);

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

        binding.videoPlayerControllersContainer.startAnimation(
                videoControlsFadeInFadeOutAnimation);
    }

    /**
     * Cancels any running controls animation and removes its listener, so that animation cannot
     * call back into hide or show after a new one starts.
     */
    public void stopVideoControlsAnimation() {
        final Animation videoControlsAnimation =
                binding.videoPlayerControllersContainer.getAnimation();

        if (videoControlsAnimation != null) {
            videoControlsAnimation.cancel();
            videoControlsAnimation.setAnimationListener(null);
        }

        binding.videoPlayerControllersContainer.clearAnimation();
    }

    private void onViewCreated() {
        // Seek buttons start visible only in pro make-mode; the play/pause button is always
        // visible and enlarged for pro.
        setVideoControlsVisibility(isIxlevexPro() ? View.VISIBLE : View.GONE);

        binding.videoPlayerPlayPauseButton.setVisibility(View.VISIBLE);
        if (isIxlevexPro()) {
            final ViewGroup.LayoutParams lp = binding.videoPlayerPlayPauseButton.getLayoutParams();
            lp.width = lp.height =
                    (int) getResources().getDimension(R.dimen.video_pro_icon_size);
        }

        // Loads the poster without resetting the player.
        refresh(false);
    }

    /**
     * Re-initializes only when no player exists and canPlayVideo allows it.
     */
    public void onResume() {
        if (!isPlayerInitialized() && canPlayVideo()) {
            initializePlayer();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is cleared after onResume so that only the first attach after a detach
        // re-initializes.
        if (isDetached) {
            onResume();
            isDetached = false;
        }
    }

    /**
     * Only a visible view saves its position and releases. Saving here also covers the recipe
     * activity, whose position releasePlayer does not store.
     */
    public void onPause() {
        if (getState().isVisibleToUser()) {
            if (isPlayerInitialized()) {
                setVideoPositionMillis(getCurrentTimeMillis());
                releasePlayer();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching is treated as a pause and marked so that reattaching can restore the player.
        onPause();
        isDetached = true;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        // Only the first result is checked; an empty array or a denial leaves the player
        // uninitialized.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initializePlayer();
        }
    }

    /**
     * Returns early without a video, binding or context. A player is created only while the field
     * is null; then a URI is resolved per host and handed to finishInitializePlayer, except that
     * YouTube recipes finish asynchronously.
     */
    public void initializePlayer() {
        final Context context = getContext();
        if (!hasVideo() || binding == null || context == null) {
            return;
        }

        if (getPlayer() == null) {
            // Whatever player playerView still holds, for example from an earlier call that built
            // no media source, is released first so the view drives one player at a time.
            final SimpleExoPlayer previousPlayer = (SimpleExoPlayer) playerView.getPlayer();
            if (previousPlayer != null) {
                previousPlayer.removeListener(this);
                previousPlayer.release();
            }
            final TrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory();
            trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

            eventLogger = new EventLogger(trackSelector);

            final DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
            // With extension renderers off, ExoPlayer uses only the platform MediaCodec decoders.
            renderersFactory.setExtensionRendererMode(DefaultRenderersFactory
                    .EXTENSION_RENDERER_MODE_OFF);

            // The bandwidth meter comes from the shared CacheDataSourceFactory, and the DRM
            // session manager argument is null.
            final SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(
                    context, renderersFactory, trackSelector, new DefaultLoadControl(), null,
                    CacheDataSourceFactory.getInstance(context).getBandwidthMeter()
            );

            player.addListener(this);
            player.addListener(eventLogger);
            player.addMetadataOutput(eventLogger);

            // Repeat mode is fixed when the player is created; a recipe change releases the
            // player, so the new mode applies to the next one.
            player.setRepeatMode(getRepeatMode());
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            playerView.setPlayer(player);
        }

        if (!hasVideo()) {
            return;
        }

        Uri videoUri;
        if ((recipe != null && isParentRecipeActivity()) ||
                (recipe != null && isParentGridItemViewActivity())) {

            if (recipe.isGuidedVideoRecipe()) {
                videoUri = Uri.parse(recipe.getGuidedVideoUrl());
            } else if (recipe.isProVideoRecipe()) {
                videoUri = Uri.parse(recipe.getProVideoUrl());
            } else if (recipe.isYoutubeVideoRecipe()) {

                // An extraction is pending or a command is queued, so the URI callback will finish
                // initialization instead.
                if (lastYouTubeCommand != PlayerCommand.UNKNOWN) {
                    return;
                }
                // A URI from an earlier extraction is reused; setRecipe clears it when the recipe
                // changes.
                if (youTubeVideoUri.get() != null) {
                    finishInitializePlayer(youTubeVideoUri.get());
                    return;
                }

                final String youtubeUrl =
                        "https://www.youtube.com/watch?v=" + recipe.getExternalId();
                setLastYouTubeCommand(PlayerCommand.INIT_PLAYER);
                // The recipe is captured so a result that arrives after the recipe changed is
                // discarded. The URI then stays null and lastYouTubeCommand keeps its value.
                final Recipe extractionRecipe = recipe;

                new YouTubeExtractor(context) {
                    @Override
                    protected void onExtractionComplete(@Nullable final SparseArray<YtFile>
                                                                ytFiles, @Nullable final VideoMeta videoMeta) {
                        if (ytFiles == null || !Objects.equals(extractionRecipe, recipe)) {
                            return;
                        }

                        // The first key in ITAGS_LIST with a non-empty URL wins. If none matches,
                        // nothing is set and lastYouTubeCommand stays at INIT_PLAYER.
                        for (final int itag : ITAGS_LIST) {
                            YLog.error(TAG, "Trying with itag =" + itag);
                            final YtFile ytFile = ytFiles.get(itag);
                            if (ytFile != null && !TextUtils.isEmpty(ytFile.getUrl())) {

                                final Uri videoUri = Uri.parse(ytFile.getUrl());
                                // The player is finished before the URI is set, so the queued
                                // command that set() replays runs against a player that is already
                                // initialized.
                                finishInitializePlayer(videoUri);
                                youTubeVideoUri.set(videoUri);

                                YLog.error(TAG, "itag =" + itag + " was successful.");
                                break;
                            }
                        }
                    }
                }.extract(youtubeUrl, true, true);
                return;
            } else {
                // The default case for non-YouTube recipes is the Android URL from the recipe's
                // video list.
                videoUri = Uri.parse(recipe.getVideos().getVideoUrls().getAndroid());
            }
        } else if (isParentMakeModeActivity()) {
            final MakeItStepFragment makeItStepFragment = getMakeItStepFragment();
            if (makeItStepFragment == null) {
                return;
            }

            videoUri = makeItStepFragment.getVideoUri();
        } else {
            return;
        }

        finishInitializePlayer(videoUri);
    }

    /**
     * With no media source, the field is cleared and the new player stays attached to playerView
     * unused. Otherwise the field takes that player, which marks it initialized.
     */
    private void finishInitializePlayer(final Uri videoUri) {
        mediaSource = buildMediaSource(videoUri, null);
        if (mediaSource == null) {
            setPlayer(null);
            return;
        }
        setPlayer((SimpleExoPlayer) playerView.getPlayer());

        final VideoPlayerViewState state = getState();
        // By precedence this reads (not overlaid and (autoplay, or tablet grid, or first play
        // tracked and not paused)) or (first play tracked, paused and saved position above 0). The
        // second case ignores the overlay and prepares a paused player, which preparePlayer keeps
        // paused. Example: autoplay off on a first visit shows the poster with a play icon, and
        // the first tap prepares through play().
        if (!state.isVideoOverlayed() && (videoPlayerStatesViewModel.shouldAutoplayVideo() ||
                (isParentGridItemViewActivity() && stateProvider.isTablet()) ||
                (state.isFirstPlayTracked() && !state.isVideoPaused())) ||
                state.isFirstPlayTracked() && state.isVideoPaused()
                        && (state.getSeekToPosition() > 0)) {
            hideVideoControls();
            preparePlayer();
        } else {
            showVideoImage();
            // Marking the state paused keeps a later preparePlayer from autostarting until the
            // user presses play.
            state.setVideoPaused(true);
            setPlayIcon();
            showVideoControls(false);
        }
    }

    private void preparePlayer() {
        // Uses the player attached to playerView, not the field, so it also works before
        // finishInitializePlayer assigns it.
        final SimpleExoPlayer player = (SimpleExoPlayer) playerView.getPlayer();
        final long videoPositionMillis = getVideoPositionMillis();

        // Grid tablets resume only when a position was saved and otherwise wait paused with
        // controls; grid phones always start playing.
        if (isParentGridItemViewActivity()) {
            if (stateProvider.isTablet()) {
                if (videoPositionMillis > 0) {
                    player.setPlayWhenReady(true);
                    hideVideoControls();
                } else {
                    player.setPlayWhenReady(false);
                    setPlayIcon();
                    showVideoControls(false);
                }
            } else {
                player.setPlayWhenReady(true);
                hideVideoControls();
            }
        } else {

            // Other hosts: ended shows replay, and not paused and not minimized plays. Otherwise
            // the player stays stopped, and a user-paused video shows the play icon and paused
            // controls.
            if (isReplay()) {
                player.setPlayWhenReady(false);
                setReplayIcon();
                showVideoControls(true);
            } else if (!isPaused() && !isMinimized()) {

                player.setPlayWhenReady(true);
                if (isParentRecipeActivity()) {
                    if (recipe != null && !recipe.isGuidedVideoRecipe() &&
                            !recipe.isProVideoRecipe()) {

                        setPauseIcon();
                    }
                }
            } else {
                player.setPlayWhenReady(false);
                if (isPaused()) {
                    setPlayIcon();

                    if (videoPositionMillis > 0) {
                        player.seekTo(videoPositionMillis);
                    }
                    showVideoControls(true);
                }
            }
        }

        // The seek is applied before prepare so playback starts at the saved point; 0 or less
        // plays from the beginning.
        if (videoPositionMillis > 0) {
            player.seekTo(videoPositionMillis);
        }

        // YouTube videos in grid items play muted.
        if (isParentGridItemViewActivity() && recipe != null && recipe.isYoutubeVideoRecipe()) {
            player.setVolume(0);
        }

        // resetPosition is false so the seek above is kept, and resetState is true.
        player.prepare(mediaSource, false, true);
        enableVideoControlsListeners();
    }

    /**
     * True only for grid items with a YouTube recipe whose URI is still null.
     */
    private boolean isYouTubeInitializationInProgress() {
        return isParentGridItemViewActivity() && recipe != null && recipe.isYoutubeVideoRecipe() &&
                youTubeVideoUri.get() == null;
    }

    /**
     * During a pending extraction the release is queued. Otherwise it saves the position for
     * make-mode and grid (not when overlaid), stops and releases the player, resets the duration
     * and shows the poster; the message flags are cleared in every case.
     */
    public void releasePlayer() {
        if (isYouTubeInitializationInProgress()) {
            setLastYouTubeCommand(PlayerCommand.RELEASE_PLAYER);
            return;
        }

        YLog.error(TAG, "releasePlayer " +
                "isPlayerInitialized()=" + isPlayerInitialized() +
                " recipe id=" + ((getRecipe() != null) ? getRecipe().getId() : "null"));
        if (isPlayerInitialized()) {
            if ((isParentMakeModeActivity() || isParentGridItemViewActivity()) &&
                    !getState().isVideoOverlayed()) {
                setVideoPositionMillis(getCurrentTimeMillis());
            }
            // stop(true) also resets the player's media and position before release.
            getPlayer().stop(true);
            getPlayer().removeListener(eventLogger);
            getPlayer().removeListener(this);
            try {
                getPlayer().release();
            } catch (final Exception ignored) {
            }

            setPlayer(null);
            // -1 makes hasTotalVideoDurationSet false, so the next READY stores the duration again
            // and can re-fire its one-time tracking.
            setVideoTotalDurationMillis(-1L);
            trackSelector = null;
            eventLogger = null;

            hidePlayer();
        }
        isTenSecondsLoopHandlerRegistered = false;
        isBackwardButtonHandlerRegistered = false;
        isForwardButtonHandlerRegistered = false;
    }

    private void setPlayer(final SimpleExoPlayer player) {
        this.player = player;
    }

    private SimpleExoPlayer getPlayer() {
        return player;
    }

    /**
     * Based only on the field, so during a YouTube extraction or after a failed media source build
     * this is false even though playerView holds a player.
     */
    public final boolean isPlayerInitialized() {
        return getPlayer() != null;
    }

    /**
     * Called on READY while playing. It hides the poster, sizes the player by VideoPlayer's
     * useVideoDimensions in the recipe and grid hosts or to fill the parent in make-mode, and
     * re-enables the controls.
     */
    public void showPlayer() {
        if (binding != null && canPlayVideo() && getPlayer() != null) {

            YLog.a(TAG, "showPlayer: '" +
                    ((getRecipe() != null) ? (getRecipe().getId()) : "null") + "'");
            if (isParentRecipeActivity() || isParentGridItemViewActivity()) {
                hideVideoImage();
                useVideoDimensions(playerView);
                updateOnTouchListenerForVideoContainers();

            } else if (isParentMakeModeActivity()) {
                hideVideoImage();

                playerView.setLayoutParams(
                        new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                                LayoutParams.MATCH_PARENT)
                );
            }
            enableVideoControlsListeners();
        }


    }

    public final void updateOnTouchListenerForVideoContainers() {
        // In the recipe activity guided, pro and YouTube recipes get the host touch listener and
        // others lose it. Grid items get it for any video recipe.
        if (binding != null && canPlayVideo() && recipe != null) {
            if (isParentRecipeActivity()) {
                if (recipe.isGuidedVideoRecipe() || recipe.isProVideoRecipe() ||
                        recipe.isYoutubeVideoRecipe()) {

                    setOnTouchListenerForVideoContainers();
                } else {
                    unsetOnTouchListenerForVideoContainers();
                }
            } else if (isParentGridItemViewActivity() && recipe.isVideoRecipe()) {
                setOnTouchListenerForVideoContainers();
            }
        }
    }

    @Override
    public void useVideoDimensions(final View view) {
        // The interface default runs only after the binding exists.
        if (binding != null) {
            VideoPlayer.super.useVideoDimensions(view);
        }
    }

    public void hidePlayer() {
        hidePlayer(true);
    }

    /**
     * Shows the poster and shrinks the player to a 1 dp square at alpha 0 rather than hiding it.
     * The cast needs a ConstraintLayout parent. The flag decides whether controls and their
     * listeners are dropped too.
     */
    public void hidePlayer(final boolean shouldDisableVideoControlsListeners) {
        if (binding != null) {
            showVideoImage();

            if (shouldDisableVideoControlsListeners) {
                disableVideoControlsListeners();
            }

            final int defaultVideoPlayerDimension = (int) LayoutUtils.convertDpToPixel(
                    DEFAULT_VIDEO_PLAYER_WIDTH_HEIGHT_DP,
                    getContext()
            );

            final ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) playerView.getLayoutParams();

            layoutParams.width = defaultVideoPlayerDimension;
            layoutParams.height = defaultVideoPlayerDimension;

            playerView.setLayoutParams(layoutParams);
            playerView.setAlpha(0);

            if (shouldDisableVideoControlsListeners) {
                if (areVideoControlsVisible()) {
                    hideVideoControls();
                }
            }

            if (isParentRecipeActivity() || isParentGridItemViewActivity()) {
                setOnTouchListenerForVideoContainers();
            }
        }
    }

    /**
     * Saving the hidden flag in state lets onCreateView restore the poster visibility.
     */
    public void hideVideoImage() {
        if (binding != null) {
            getState().setVideoImageHidden(true);
            imageView.setVisibility(View.GONE);
        }
    }

    public void showVideoImage() {
        if (binding != null) {
            getState().setVideoImageHidden(false);
            imageView.setVisibility(View.VISIBLE);

            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) imageView.getLayoutParams();

            // In make-mode a width of 0 is replaced with MATCH_PARENT in both directions.
            if (isParentMakeModeActivity() && layoutParams.width == 0) {
                imageView.setLayoutParams(
                        new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                                LayoutParams.MATCH_PARENT)
                );
            }
        }
    }

    public boolean isVideoImageHidden() {
        return getState().isVideoImageHidden();
    }

    private boolean hasVideoPlayerContainerOnTouchListener() {
        return getVideoPlayerContainerOnTouchListener() != null;
    }

    /**
     * Walks up the view parents until a GridItemView or the root view; the result is null without
     * a video or outside a grid host.
     */
    private GridItemView getGridItemViewParent() {
        if (!hasVideo()) {
            return null;
        }

        GridItemView gridItemView = null;
        ViewParent viewParent = null;
        if (isParentGridItemViewActivity()) {
            viewParent = getParent();
            final View rootView = (viewParent != null) ? ((View) viewParent).getRootView() :
                    null;

            while (viewParent != null && !viewParent.equals(rootView)) {
                if (viewParent instanceof GridItemView) {
                    break;
                }
                viewParent = ((View) viewParent).getParent();
            }

            gridItemView = (viewParent instanceof GridItemView) ? ((GridItemView) viewParent) :
                    null;
        }
        return gridItemView;
    }

    /**
     * The recipe activity supplies its recipe image listener and grid items their parent
     * GridItemView's listener; the result is null without a video.
     */
    private OnTouchListener getVideoPlayerContainerOnTouchListener() {
        if (!hasVideo()) {
            return null;
        }

        OnTouchListener onTouchListener = null;
        if (isParentRecipeActivity()) {
            onTouchListener = ((RecipeActivity) getContext()).getRecipeImageListener();
        } else if (isParentGridItemViewActivity()) {
            final GridItemView gridItemView = getGridItemViewParent();
            if (gridItemView != null) {
                onTouchListener = gridItemView.getOnTouchListener();
            }
        }
        return onTouchListener;
    }

    /**
     * The content type comes from the URI, or from the override extension when one is given. DASH
     * and progressive media are supported, and any other type returns null. If attaching the event
     * logger throws IllegalArgumentException, the source is dropped and null returned.
     */
    private MediaSource buildMediaSource(Uri uri, @Nullable String overrideExtension) {
        int type = TextUtils.isEmpty(overrideExtension)
                ? Util.inferContentType(uri)
                : Util.inferContentType("." + overrideExtension);
        switch (type) {
            case C.TYPE_DASH:
                final MediaSource mediaSource = new DashMediaSource
                        .Factory(CacheDataSourceFactory.getInstance(getContext()))
                        .createMediaSource(uri);

                try {
                    mediaSource.addEventListener(mainHandler, eventLogger);
                    return mediaSource;
                } catch (final IllegalArgumentException ignored) {
                }
                break;
            case C.TYPE_OTHER:
                final MediaSource extractorMediaSource = new ProgressiveMediaSource
                        .Factory(CacheDataSourceFactory.getInstance(getContext()))
                        .createMediaSource(uri);

                try {
                    extractorMediaSource.addEventListener(mainHandler, eventLogger);
                    return extractorMediaSource;
                } catch (final IllegalArgumentException ignored) {
                }
                break;
            default: {
                break;
            }
        }

        return null;
    }

    /**
     * Positive means recorded; -1 after release or an unset state reads as false.
     */
    public boolean hasTotalVideoDurationSet() {
        return getState().getVideoTotalDurationMillis() > 0;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, @Timeline.TimelineChangeReason int reason) {

    }

    @Override
    public void onTracksChanged(final TrackGroupArray trackGroups,
                                final TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(final boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
        // In the recipe activity the screen stays on only while actually playing.
        if (isParentRecipeActivity()) {
            if (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED ||
                    !playWhenReady) {

                playerView.setKeepScreenOn(false);
            } else {
                playerView.setKeepScreenOn(true);
            }
        }

        if (!isPlayerInitialized()) {
            return;
        }

        switch (playbackState) {
            case Player.STATE_IDLE:
                break;
            case Player.STATE_BUFFERING:
                break;
            case Player.STATE_READY:
                final long videoTotalDurationInMillis = getPlayer().getDuration();
                // The duration is stored once per player. A recipe-activity video ready at
                // position 0 also reports play time at that point.
                if (!hasTotalVideoDurationSet()) {
                    setVideoTotalDurationMillis(videoTotalDurationInMillis);

                    if (isParentRecipeActivity() && getCurrentTimeMillis() == 0) {
                        trackVideoPlayTime();
                    }
                }

                // Playing YouTube grid items start looping a window around their midpoint.
                if (playWhenReady && isParentGridItemViewActivity() && recipe.isYoutubeVideoRecipe()) {
                    if (!isTenSecondsLoopHandlerRegistered) {
                        registerTenSecondsLoopHandler();
                    }
                }

                // The first ready-and-playing state fires the landing event once per state entry,
                // then reveals the player and hides the poster.
                if (playWhenReady) {
                    final VideoPlayerViewState state = getState();
                    if (!state.isFirstPlayTracked()) {
                        state.setFirstPlayTracked(true);
                        trackVideoPlayOnLanding();
                    }

                    if (playerView.getAlpha() < 1) {
                        playerView.setAlpha(1);
                    }
                    showPlayer();
                }

                // In make-mode backward starts disabled and a message at 10000 ms enables it.
                // Videos shorter than 10000 ms keep forward disabled; longer ones get a message
                // that disables it 10000 ms before the end.
                if (isParentMakeModeActivity()) {
                    disableVideoPlayerBackwardButton();
                    if (!isBackwardButtonHandlerRegistered) {
                        registerBackwardButtonHandler();
                    }

                    if (videoTotalDurationInMillis < BKWARD_FRWARD_INTERVAL_MILLIS) {
                        disableVideoPlayerForwardButton();
                    } else if (!isForwardButtonHandlerRegistered) {
                        registerForwardButtonHandler(videoTotalDurationInMillis);
                    }
                } else if (isParentGridItemViewActivity()) {
                    if (playWhenReady) {
                        hideVideoControls();
                    }
                }
                break;
            case Player.STATE_ENDED:
                // Only non-looping videos reach an ended state, which sets the ended flag, shows
                // replay and re-syncs the buttons.
                if (getRepeatMode() == Player.REPEAT_MODE_OFF) {
                    setVideoPlaybackEnded(true);
                    setReplayIcon();
                    executeVideoPlayerCommand(REFRESH_POSITION);
                    showVideoControls(true);
                }
                break;
            default:
                break;
        }
    }

    private long getVideoTotalDurationMillis() {
        return getState().getVideoTotalDurationMillis();
    }


    /**
     * Example: a 60000 ms video gives half 30000 and a window of 25000 to 35000 ms. A saved
     * position of 28000 starts there, anything else starts at 25000, and a kept message at 35000
     * seeks back to 25000 on every pass. An unknown duration is negative, so half <= 0 returns
     * before any seek.
     */
    private void registerTenSecondsLoopHandler() {
        if (isTenSecondsLoopHandlerRegistered) {
            return;
        }

        final long totalDuration = getPlayer().getDuration();
        final long halfTotalDuration = totalDuration / 2;

        final long ten_seconds_span = BKWARD_FRWARD_INTERVAL_MILLIS / 2;
        final long startSeekToTimeMillis = halfTotalDuration - ten_seconds_span;
        final long finalSeekToTimeMillis = halfTotalDuration + ten_seconds_span;
        final long seekToPosition = getVideoPositionMillis();

        if (halfTotalDuration <= 0) {
            return;
        }

        long positionToStartMillis = startSeekToTimeMillis;
        if (seekToPosition >= startSeekToTimeMillis &&
                seekToPosition < finalSeekToTimeMillis && !isTenSecondsLoopHandlerRegistered) {

            positionToStartMillis = seekToPosition;
        }

        YLog.error(TAG, "onScroll: registerTenSecondsLoopHandler()" +
                " player=" + player);
        isTenSecondsLoopHandlerRegistered = true;
        setVideoPositionMillis(positionToStartMillis);
        getPlayer().seekTo(positionToStartMillis);

        getPlayer().createMessage(new PlayerMessage.Target() {
            @Override
            public void handleMessage(int messageType, @Nullable Object payload) throws ExoPlaybackException {
                setVideoPositionMillis(startSeekToTimeMillis);
                if (isPlayerInitialized()) {
                    getPlayer().seekTo(startSeekToTimeMillis);
                }
            }
        })
                .setPosition(finalSeekToTimeMillis)
                .setHandler(new Handler())
                .setDeleteAfterDelivery(false)
                .send();
    }

    /**
     * The message stays registered after delivery, so the backward button is re-enabled each time
     * playback passes 10000 ms.
     */
    private void registerBackwardButtonHandler() {
        if (!isPlayerInitialized()) {
            return;
        }

        getPlayer().createMessage(new PlayerMessage.Target() {
            @Override
            public void handleMessage(int messageType, @Nullable Object payload) throws ExoPlaybackException {

                enableVideoPlayerBackwardButton();
            }
        })
                .setPosition(BKWARD_FRWARD_INTERVAL_MILLIS)
                .setHandler(new Handler())
                .setDeleteAfterDelivery(false)
                .send();

        isBackwardButtonHandlerRegistered = true;
    }

    /**
     * Example: with total 45000 the forward button is disabled when playback reaches 35000 ms, on
     * every pass.
     */
    private void registerForwardButtonHandler(final long totalDuration) {
        if (!isPlayerInitialized()) {
            return;
        }

        getPlayer().createMessage(new PlayerMessage.Target() {
            @Override
            public void handleMessage(int messageType, @Nullable Object payload) throws ExoPlaybackException {

                disableVideoPlayerForwardButton();
            }
        })
                .setPosition(totalDuration - BKWARD_FRWARD_INTERVAL_MILLIS)
                .setHandler(new Handler())
                .setDeleteAfterDelivery(false)
                .send();

        isForwardButtonHandlerRegistered = true;
    }

    private void setVideoTotalDurationMillis(final long videoTotalDuration) {
        getState().setVideoTotalDurationMillis(videoTotalDuration);
    }

    public long getCurrentTimeMillis() {
        // -1 without a player; callers such as trackVideoPlayTime fall back to the saved position
        // in that case.
        return (!isPlayerInitialized()) ? (-1L) : getPlayer().getCurrentPosition();
    }

    @Override
    public void onRepeatModeChanged(final int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(final boolean shuffleModeEnabled) {

    }

    @Override
    public void onPositionDiscontinuity(@Player.DiscontinuityReason int reason) {
        // When a looping player wraps to a new period, REPLAY resets the saved position and ended
        // flag; the grid loop window skips this because it does its own seeking.
        if (reason == Player.DISCONTINUITY_REASON_PERIOD_TRANSITION) {
            if (!isTenSecondsLoopHandlerRegistered) {
                if (getRepeatMode() != Player.REPEAT_MODE_OFF) {
                    executeVideoPlayerCommand(REPLAY);
                }
            }
        }
    }

    @Override
    public void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {
    }

    /**
     * Decoder initialization failures are mapped to a string and logged. An unexpected error also
     * releases the player and hides its view. The poster always returns, and a source behind the
     * live window is re-initialized.
     */
    @Override
    public void onPlayerError(final ExoPlaybackException e) {
        Integer errorStringId = null;
        String errorArgument = null;
        if (e.type == ExoPlaybackException.TYPE_RENDERER) {
            final Exception cause = e.getRendererException();
            if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                        (MediaCodecRenderer.DecoderInitializationException) cause;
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
        }

        if (e.type == ExoPlaybackException.TYPE_UNEXPECTED) {
            releasePlayer();
            playerView.setVisibility(View.GONE);
        }
        if (errorStringId != null) {
            YLog.error(TAG, TextUtils.isEmpty(errorArgument)
                    ? getContext().getString(errorStringId)
                    : getContext().getString(errorStringId, errorArgument));
        }
        hidePlayer();

        if (isBehindLiveWindow(e)) {
            initializePlayer();
        }
    }

    /**
     * Tied to the PlayerView controller visibility registered in onCreateView: shown
     * re-initializes and hidden releases.
     */
    @Override
    public void onVisibilityChange(final int visibility) {
        if (visibility == View.VISIBLE) {
            initializePlayer();
        } else if (visibility == View.INVISIBLE || visibility == View.GONE) {
            releasePlayer();
        }
    }

    /**
     * Walks the source exception's cause chain; any other error type returns false at once.
     */
    private static boolean isBehindLiveWindow(final ExoPlaybackException e) {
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
     * Requires not minimized, a video, and the visible flag that setVisibility records.
     */
    private boolean canPlayVideo() {
        if (isMinimized()) {
            return false;
        }
        return hasVideo() && getState().isVisibleToUser();
    }

    @Override
    public void setVisibility(int visibility) {
        final int previousVisibility = getVisibility();
        super.setVisibility(visibility);
        // visibleToUser is updated before the player reacts, because isPlaying, onPause and
        // canPlayVideo read it.
        getState().setVisibleToUser(visibility == View.VISIBLE);
        if (getContext() != null) {
            if (previousVisibility != visibility) {
                // On a change, VISIBLE without a player initializes. Every other change releases,
                // including becoming VISIBLE while a player exists.
                if (visibility == VISIBLE && !isPlayerInitialized()) {
                    initializePlayer();
                } else {
                    releasePlayer();
                }
            }
        }
    }

    /**
     * Always returns true. The player is recreated only when requested and canPlayVideo allows it.
     */
    public boolean refresh(final boolean resetPlayer) {
        refreshVideoImage();
        if (resetPlayer && canPlayVideo()) {
            releasePlayer();
            initializePlayer();
        }

        return true;
    }

    public final void refreshVideoImage() {
        if (binding != null) {
            final String videoImageUrl = getVideoImageUrl();
            final ImageView imageView = this.imageView;
            final TextView noVideoText = binding.noVideoText;

            // An empty URL skips loading, so the previous image stays.
            if (!TextUtils.isEmpty(videoImageUrl)) {
                loadVideoImage(videoImageUrl, imageView, noVideoText);
            }
        }
    }

    @Override
    public AspectRatio getAspectRatio() {
        // Grid items are square; guided and pro recipes are 16:6 on a landscape tablet and square
        // otherwise; everything else is 16:9.
        if (isParentGridItemViewActivity()) {
            return AspectRatio.RATIO_1_1;
        }

        if (recipe != null && (recipe.isGuidedVideoRecipe() || recipe.isProVideoRecipe())) {
            final boolean isTabletInLandscapeOrientation = stateProvider.isTabletInLandscape();

            if (isTabletInLandscapeOrientation) {
                return AspectRatio.RATIO_16_6;
            } else {
                return AspectRatio.RATIO_1_1;
            }

        } else {
            return AspectRatio.RATIO_16_9;
        }
    }

    private void inject() {
        stateProvider = IxlevexApp.getProvider().provideAppState();
    }

    /**
     * Recipe and grid hosts size the image like the video; make-mode adds a placeholder and error
     * drawable. A SquareRecipeDraweeView is handed the URL directly; other views load through
     * Glide with the application context.
     */
    protected void loadVideoImage(final String videoImageUrl, final ImageView imageView,
                                  final TextView noVideoText) {
        RequestOptions requestOptions =
                new RequestOptions()
                        .centerCrop();

        if (isParentRecipeActivity() || isParentGridItemViewActivity()) {
            useVideoDimensions(imageView);
        } else if (isParentMakeModeActivity()) {
            requestOptions =
                    requestOptions.placeholder(R.drawable.default_makemode_picture_no_text)
                            .error(R.drawable.default_makemode_picture_no_text);
        }

        final Context context = imageView.getContext();
        if (context == null) {
            return;
        }

        if (imageView instanceof SquareRecipeDraweeView) {
            final SquareRecipeDraweeView squareFrescoView = (SquareRecipeDraweeView) imageView;
            if (TextUtils.isEmpty(videoImageUrl)) {
                squareFrescoView.setImageUri(null);
                squareFrescoView.setImageDrawable(R.drawable.no_recipe_image_gradient);
            } else {
                squareFrescoView.setImageUri(videoImageUrl);
                squareFrescoView.setImageDrawable(-1);
            }

            return;
        }

        Glide.with(context.getApplicationContext())
                .load(videoImageUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        if (isParentMakeModeActivity()) {
                            noVideoText.setVisibility(View.VISIBLE);
                        }
                        // Returning false lets Glide still apply the error drawable and the loaded
                        // image itself; the listener only toggles the make-mode no-video text.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        if (isParentMakeModeActivity()) {
                            noVideoText.setVisibility(View.GONE);
                        }
                        return false;
                    }
                })
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Like the other track methods, it reports to DDETracking first, then to the analytics helper
     * only with a recipe and a recorded duration, sending whole seconds (95400 ms gives 95) and
     * the step number in make-mode.
     */
    private void trackVideoPlayOnLanding() {
        DDETracking.handleVideoPlayAgain();
        if ((recipe != null) && hasTotalVideoDurationSet()) {
            Integer stepNumber = null;
            if (isParentMakeModeActivity()) {
                final MakeItStepFragment makeItStepFragment = getMakeItStepFragment();
                if (makeItStepFragment != null) {
                    stepNumber = makeItStepFragment.getStepNumber();
                }
            }
            MixpanelAnalyticsHelper.trackVideoPlayOnLandingEvent(recipe, isIxlevexPro(),
                    (int) (getVideoTotalDurationMillis() / 1000), stepNumber);
        }
    }

    /**
     * Sent from replay when tracking is requested, with the same duration and step rules as the
     * landing event.
     */
    private void trackVideoPlayAgain() {
        DDETracking.handleVideoPlayAgain();
        if ((recipe != null) && hasTotalVideoDurationSet()) {
            Integer stepNumber = null;
            if (isParentMakeModeActivity()) {
                final MakeItStepFragment makeItStepFragment = getMakeItStepFragment();
                if (makeItStepFragment != null) {
                    stepNumber = makeItStepFragment.getStepNumber();
                }
            }
            MixpanelAnalyticsHelper.trackVideoPlayAgainEvent(recipe, isIxlevexPro(),
                    (int) (getVideoTotalDurationMillis() / 1000), stepNumber);
        }
    }

    /**
     * DDETracking gets false for pause and true for unpause.
     */
    private void trackVideoPaused() {
        DDETracking.handleVideoPlayPaused(false);
        if ((recipe != null) && hasTotalVideoDurationSet()) {
            Integer stepNumber = null;
            if (isParentMakeModeActivity()) {
                final MakeItStepFragment makeItStepFragment = getMakeItStepFragment();
                if (makeItStepFragment != null) {
                    stepNumber = makeItStepFragment.getStepNumber();
                }
            }
            MixpanelAnalyticsHelper.trackVideoPausedEvent(recipe, isIxlevexPro(),
                    (int) (getVideoTotalDurationMillis() / 1000), stepNumber);
        }
    }

    private void trackVideoUnpaused() {
        DDETracking.handleVideoPlayPaused(true);
        if ((recipe != null) && hasTotalVideoDurationSet()) {
            Integer stepNumber = null;
            if (isParentMakeModeActivity()) {
                final MakeItStepFragment makeItStepFragment = getMakeItStepFragment();
                if (makeItStepFragment != null) {
                    stepNumber = makeItStepFragment.getStepNumber();
                }
            }
            MixpanelAnalyticsHelper.trackVideoUnpausedEvent(recipe, isIxlevexPro(),
                    (int) (getVideoTotalDurationMillis() / 1000), stepNumber);
        }
    }

    /**
     * The interval is truncated to whole seconds: a clamped 4500 ms seek reports 4.
     */
    private void trackVideoFastForward(int intervalMillis) {
        final int intervalSec = intervalMillis / 1000;
        DDETracking.handleVideoScroll(intervalSec);
        if ((recipe != null) && hasTotalVideoDurationSet()) {
            Integer stepNumber = null;
            if (isParentMakeModeActivity()) {
                final MakeItStepFragment makeItStepFragment = getMakeItStepFragment();
                if (makeItStepFragment != null) {
                    stepNumber = makeItStepFragment.getStepNumber();
                }
            }
            MixpanelAnalyticsHelper.trackVideoFastForwardEvent(recipe, isIxlevexPro(),
                    (int) (getVideoTotalDurationMillis() / 1000), stepNumber, intervalSec);
        }
    }

    private void trackVideoRewind(int intervalMillis) {
        final int intervalSec = intervalMillis / 1000;
        // Rewinds report the negated seconds to DDETracking and a positive interval to the
        // analytics helper.
        DDETracking.handleVideoScroll(-intervalSec);
        if ((recipe != null) && hasTotalVideoDurationSet()) {
            Integer stepNumber = null;
            if (isParentMakeModeActivity()) {
                final MakeItStepFragment makeItStepFragment = getMakeItStepFragment();
                if (makeItStepFragment != null) {
                    stepNumber = makeItStepFragment.getStepNumber();
                }
            }
            MixpanelAnalyticsHelper.trackVideoRewindEvent(recipe, isIxlevexPro(),
                    (int) (getVideoTotalDurationMillis() / 1000), stepNumber, intervalSec);
        }
    }

    /**
     * Example: a 60000 ms video paused at 42500 ms reports 60 total and 42 seconds before pausing.
     * Nothing is sent without a recipe or when the stored total is under one second.
     */
    public void trackVideoPlayTime() {
        final int totalSeconds = (int) (getVideoTotalDurationMillis() / 1000);
        if ((recipe == null) || (!hasTotalVideoDurationSet() && totalSeconds <= 0)) {
            return;
        }

        final int secondsBeforePausing = (int) (
                ((isPlayerInitialized()) ? getCurrentTimeMillis() : getVideoPositionMillis()) / 1000);

        Integer stepNumber = null;
        if (isParentMakeModeActivity()) {
            final MakeItStepFragment makeItStepFragment = getMakeItStepFragment();
            if (makeItStepFragment != null) {
                stepNumber = makeItStepFragment.getStepNumber();
            }
        }

        if (totalSeconds > 0) {
            VideoAnalyticsHelper.trackVideoPlayTime(recipe, isIxlevexPro(), totalSeconds,
                    stepNumber, secondsBeforePausing);
            DDETracking.handleVideoPlayTime(totalSeconds);
        }
    }

    /**
     * Grid and make-mode tags select a state map entry, while other hosts store the tag normally.
     * The same tag with an existing entry changes nothing.
     */
    @Override
    public void setTag(final Object tag) {
        final Map<String, VideoPlayerViewState> internalMap;

        if (isParentGridItemViewActivity()) {
            internalMap = videoPlayerStatesViewModel.getGridItemVideoStates();
        } else if (isParentMakeModeActivity()) {
            internalMap = videoPlayerStatesViewModel.getMakeModeRecipeVideoStates();
        } else {
            super.setTag(tag);
            return;
        }

        final Object prevTag = getTag();
        if (Objects.equals(prevTag, tag) && internalMap.get(tag) != null) {
            // All good, no update required
            return;
        }

        final VideoPlayerViewState prevVideoPlayerViewState = internalMap.get(prevTag);

        VideoPlayerViewState newVideoPlayerViewState;
        if (prevTag == null || prevVideoPlayerViewState == null) {
            // No state is stored for the previous tag, reuse the state created meanwhile if any
            newVideoPlayerViewState = tempState;

            if (newVideoPlayerViewState == null) {
                newVideoPlayerViewState = new VideoPlayerViewState();
            }
        } else {
            // A state exists for the previous tag, so the view has been used before

            if (!prevVideoPlayerViewState.isVideoOverlayed()) {
                // reset existing state
                internalMap.remove(prevTag);
            }

            // create a new instance
            newVideoPlayerViewState = new VideoPlayerViewState();
        }

        super.setTag(tag);

        // Only String tags are stored, and an existing entry for the new tag wins over the new
        // state. Example: a recycled grid view moving from "4" to "7" drops the "4" entry when not
        // overlaid and keeps any state "7" already had.
        if (tag != null && internalMap.get(tag) == null && (tag instanceof String)) {
            internalMap.put((String) tag, newVideoPlayerViewState);
        }
    }
}
