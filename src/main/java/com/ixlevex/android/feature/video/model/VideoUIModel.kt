/*
 * Holds one video item's data and its bindable UI flags, and decides whether that item should
 * autoplay. Callers mark the item as current through setCurrentPlayingVideo, which sets doAutoPlay
 * only when the item has a video, is not overlaid and shouldAutoplayVideo is set. As a player
 * listener, a play tap reports listPosition to the chosen-video listener. clear resets videoState
 * and shows the preview image again.
 */
package com.ixlevex.android.feature.video.model

import androidx.databinding.ObservableBoolean
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.feature.recipeslist.binding.RecipeListBinding
import com.ixlevex.android.view.VideoPlayer
import com.ixlevex.android.view.VideoPlayerView

/**
 * A model used by the video-related UI.
 * It abstracts differences between external videos and guided/pro videos at the video-related UI level.
 *
 */
data class VideoUIModel(
  val recipeId: String,
  val externalYoutubeId: String,
  val videoTag: String,
  val isYoutubeVideoRecipe: Boolean = false,
  val isGuidedVideoRecipe: Boolean = false,
  val isPromoVideo: Boolean = false,
  val isProVideoRecipe: Boolean = false,
  val isRegularVideoRecipe: Boolean = false,
  val isProRecipe: Boolean = false,
  val isGuided: Boolean = false,
  val sourceDisplayName: String,
  val videoUrl: String,
  val guidedVideoUrl: String,
  val imagePreviewUrl: String,
  val proVideoUrl: String,
  val stepNumber: Int = -1,
  val hasAudio: Boolean = false,
  val shouldAutoplayVideo: ObservableBoolean,
  val chosenVideoListener: RecipeListBinding.ChosenVideoListener? = null,
  val listPosition: Int = 0,
  val resizeModel: Int = 4,
  var aspectRatio: VideoPlayer.AspectRatio = VideoPlayer.AspectRatio.ORIGINAL,
  val repeatMode: Int = 0
) : VideoPlayerView.VideoPlayerListener {

  /**
   * Starts true so the preview image shows until setVideoImageVisible or clear changes it.
   */
  val isVideoImageVisible: ObservableBoolean = ObservableBoolean(true)
  val doAutoPlay: ObservableBoolean = ObservableBoolean(false)
  val videoState = VideoPlayerViewState()

  /**
   * True when any of the five video-kind flags is set. Unlike hasVideoForList, regular and promo
   * videos count here, and this check gates autoplay.
   */
  fun hasVideo() =
    isGuidedVideoRecipe || isProVideoRecipe || isYoutubeVideoRecipe || isRegularVideoRecipe || isPromoVideo

  fun hasVideoForList() = isGuidedVideoRecipe || isProVideoRecipe || isYoutubeVideoRecipe

  /**
   * YouTube and promo videos are not counted as Ixlevex videos.
   */
  fun isIxlevexVideo() = isGuidedVideoRecipe || isProVideoRecipe || isRegularVideoRecipe


  override fun onPlaySelected() {
    YLog.debug("VideoUIModel", "onPlaySelected")
    // Does nothing when no listener was passed, since it defaults to null.
    chosenVideoListener?.setCurrentChosenItem(listPosition)
  }

  fun clear() {
    videoState.isFirstPlayTracked = false
    videoState.isVideoPaused = false
    videoState.isVideoPlaybackEnded = false
    videoState.seekToPosition = 0
    // -1 marks the duration as not yet known.
    videoState.videoTotalDurationMillis = -1
    videoState.isVideoOverlayed = false
    videoState.isPlaying = false
    isVideoImageVisible.set(true)
  }

  fun setVideoImageVisible(videoImageVisible: Boolean) {
    this.isVideoImageVisible.set(videoImageVisible)
  }

  fun setCurrentPlayingVideo(isPlaying: Boolean) {
    if (isPlaying && hasVideo()) {
      // For example, a current pro video that is overlaid gets doAutoPlay false, even when
      // shouldAutoplayVideo is true.
      if (!videoState.isVideoOverlayed && shouldAutoplayVideo.get()) {
        YLog.debug("VideoUIModel", "setCurrentPlayingVideo: true ========> " + videoTag)
        doAutoPlay.set(true)
      } else {
        doAutoPlay.set(false)
      }
    } else {
      doAutoPlay.set(false)
      YLog.verbose("VideoUIModel", "setCurrentPlayingVideo: $isPlaying for $videoTag")
    }
  }
}
