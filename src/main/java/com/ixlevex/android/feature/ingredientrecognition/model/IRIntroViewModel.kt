/*
 * Runs the ingredient recognition intro screen. handleIntro either fires showIngredientRecognition
 * at once, or starts the intro video and fires showIntro. The start button sends the same open
 * action through proPaywallUI. The video plays or pauses with lifecycle events, paywall progress
 * and a cancelled subscription flow. The disposable made here is shared with ProPaywallUI and
 * disposed in onCleared.
 */
package com.ixlevex.android.feature.ingredientrecognition.model

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.ixlevex.android.R
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.HelpBubbleRepo
import com.ixlevex.android.data.ProFeature
import com.ixlevex.android.data.ProSubscriptionRepo
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.pro.model.PaywallVMFeatureDelegate
import com.ixlevex.android.feature.pro.model.ProPaywallActionEvent
import com.ixlevex.android.feature.pro.model.ProPaywallUI
import com.ixlevex.android.feature.pro.model.ProUnlockRequestEvent
import com.ixlevex.android.feature.video.model.VideoUIModel
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData
import com.ixlevex.android.view.VideoPlayer

import io.reactivex.disposables.CompositeDisposable

class IRIntroViewModel constructor(
  app: Application,
  val featureRepo: FeatureRepo,
  proRepo: ProSubscriptionRepo,
  authRepo: AuthRepo,
  private val bubblesRepo: HelpBubbleRepo,
  val showIngredientRecognition: SingleLiveEvent<Void>
) : AndroidViewModel(app), PaywallVMFeatureDelegate, LifecycleObserver {

  private val yLog: YLog = YLog.getLogger(this)

  private val disposable = CompositeDisposable()
  /**
   * A fixed promotional video built from the constants below; autoplay starts on, and playback is
   * switched through setCurrentPlayingVideo.
   */
  val introVideo = VideoUIModel(
    recipeId = "",
    externalYoutubeId = "",
    videoTag = "_1",
    isPromoVideo = true,
    sourceDisplayName = "",
    videoUrl = INTRO_VIDEO_URL,
    guidedVideoUrl = "",
    imagePreviewUrl = INTRO_VIDEO_IMAGE,
    proVideoUrl = "",
    shouldAutoplayVideo = ObservableBoolean(true),
    aspectRatio = VideoPlayer.AspectRatio.ORIGINAL
  )
  /**
   * Gets this ViewModel as its delegate and the shared disposable, so its subscriptions end when
   * onCleared runs.
   */
  val proPaywallUI: ProPaywallUI = ProPaywallUI(disposable, proRepo, featureRepo, authRepo, this@IRIntroViewModel)
  /**
   * True only while ingredient recognition access is ON_PAYWALLED; set in onFeatureAccessChanged.
   */
  val isPaywallLocked = ObservableBoolean()
  val showIntro = SingleLiveEvent<Void>()
  val closeIntro = SingleLiveEvent<Void>()

  companion object {
    const val INTRO_VIDEO_URL =
      "https://videos.example/ingredient-recognition/video-instruction/dash.mpd"
    const val INTRO_VIDEO_IMAGE =
      "https://static.example/38cd39a1-e399-46bf-9f56-5efb5e4ecfa9/thumb/j4HEpZDJQHTPsx3QJQBX__IR_Video_Instruction.0000000.jpg"
  }

  /**
   * A user with ON_USER_ACCESS sees the intro once, because the else branch marks it as shown, and
   * is sent straight on after that; any other access level shows the intro every time.
   */
  fun handleIntro() {
    val ingredientRecognition = featureRepo.featuresAccessModel.ingredientRecognition
    // Go straight to recognition only when the user has access and has already seen the intro
    if (ingredientRecognition == AccessLevel.ON_USER_ACCESS
      && (ingredientRecognition != AccessLevel.ON_USER_ACCESS
          || bubblesRepo.isIRIntroShowedOnce)
    ) {
      showIngredientRecognition.call()
    } else {
      // Starts playback directly; onResume skips this while a paywall flow is in progress.
      onResume()
      introVideo.setVideoImageVisible(false)
      showIntro.call()
      // Recorded when the intro is displayed, not when the user taps start.
      bubblesRepo.onIRIntroShown()
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  fun onPause() {
    yLog.d("onPause() ")
    introVideo.setCurrentPlayingVideo(false)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun onResume() {
    yLog.d("onResume()")
    if (!proPaywallUI.isPaywallFlowInProgress()) {
      introVideo.setCurrentPlayingVideo(true)
    }
  }

  fun onCloseSelected() {
    closeIntro.call()
  }

  fun onStartSelected() {
    // Paused first so the video does not play behind the paywall; onUserCanceledSubscriptionFlow
    // restarts it.
    introVideo.setCurrentPlayingVideo(false)

    // The action marks the intro as seen and opens recognition; proPaywallUI decides when it runs
    // for this feature, and the tracking data pairs the view type with the button label.
    proPaywallUI.onPaywallActionSelected(
      ProPaywallActionEvent(
        action = {
          bubblesRepo.onIRIntroShown()
          showIngredientRecognition.call()
        },
        feature = ProFeature.FEATURE_INGREDIENT_RECOGNITION,
        trackingData = ProAnalyticsData(
          AnalyticsConstants.ViewType.INGREDIENT_RECOGNITION,
          getApplication<Application>().getString(R.string.ixlevex_ingredient_recognition_intro_button)
        )
      )
    )
  }

  /**
   * Also ends the subscriptions that proPaywallUI added to the shared disposable.
   */
  override fun onCleared() {
    disposable.dispose()
    super.onCleared()
  }

  override fun getUnlockProEvent(): SingleLiveEvent<ProUnlockRequestEvent> {
    return proPaywallUI.unlockProEvent
  }

  override fun onFeatureAccessChanged(featureState: FeaturesAccess) {
    yLog.d("onFeatureAccessChanged: $featureState")
    // Any level other than ON_PAYWALLED clears the lock.
    isPaywallLocked.set(featureState.ingredientRecognition == AccessLevel.ON_PAYWALLED)
  }

  override fun onUserCanceledSubscriptionFlow() {
    introVideo.setCurrentPlayingVideo(true)
  }
}
