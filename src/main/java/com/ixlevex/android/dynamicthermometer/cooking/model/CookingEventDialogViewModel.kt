/*
 * Backs a dialog that shows a cooking event alert for one thermometer, identified by its repeater
 * id. At construction it clears the stored flip status for flip events and sends one analytics
 * event, choosing between same-screen flip tracking and other-screen alert tracking. Button
 * handlers record the click and then signal the view through single live events: switching cook
 * screens carries the repeater id, staying and dismissing carry nothing. Each analytics path loads
 * the thermometer first, maps the event type, and sends nothing when the mapper returns null.
 */
package com.ixlevex.android.dynamicthermometer.cooking.model

import androidx.lifecycle.ViewModel
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.cooking.dialog.EventDialogHandler
import com.ixlevex.android.dynamicthermometer.data.local.CookSessionLocalDataStore
import com.ixlevex.android.dynamicthermometer.data.mapper.TrackingCookAlertEventMapper
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.uimodel.EventDialogUiModel
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPromptAction
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPromptClickEvent
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class CookingEventDialogViewModel(
    val eventDialogUiModel: EventDialogUiModel,
    private val trackCookEventMapper: TrackingCookAlertEventMapper,
    private val thermometerRepo: ThermometerRepo,
    private val cookSessionLocalDataStore: CookSessionLocalDataStore,
) : ViewModel(), EventDialogHandler {

    /**
     * Carries the repeater id so the observer knows which thermometer's screen to open; the other
     * two events have no payload and are fired with call().
     */
    val cta1CLicked = SingleLiveEvent<String>()
    val cta2CLicked = SingleLiveEvent<Void>()
    val dismiss = SingleLiveEvent<Void>()

    /**
     * Holds the two construction-time tracking subscriptions so onCleared can cancel them.
     */
    val disposables = CompositeDisposable()

    init {
        // Runs before tracking, so the flip status reset is requested as soon as the dialog model
        // exists.
        resetFlipStatus()

        // A flip alert on its own screen is tracked as a cook alert, anything else as an alert from another screen
        if (isFlipEventForThisScreen()) {
            trackSameScreenFlipEvent()
        } else {
            trackOtherScreenCookEvent()
        }
    }

    override fun onCta1Clicked() {
        // Uses the same rule as init. For a same-screen flip the first button only closes the
        // dialog, with no tracking. Otherwise it tracks SWITCH and requests a screen switch.
        if (isFlipEventForThisScreen()) {
            onFlipEventCta1Clicked()
        } else {
            onSwitchCookScreenClicked()
        }
    }

    /**
     * Has no flip branch, so it tracks REMAIN and signals staying for every event type.
     */
    override fun onCta2Clicked() {
        onStayHereClicked()
    }

    private fun onFlipEventCta1Clicked() {
        dismiss.call()
    }

    private fun onSwitchCookScreenClicked() {
        // The tracking Completable is subscribed without being kept, and the live event below is
        // set right away rather than after the thermometer loads.
        trackCtaEvent(eventDialogUiModel.cta1, ThermometerPromptAction.SWITCH)
            .subscribe()

        cta1CLicked.setValue(eventDialogUiModel.thermometerIdData.repeaterId)
    }

    private fun onStayHereClicked() {
        trackCtaEvent(eventDialogUiModel.cta2, ThermometerPromptAction.REMAIN)
            .subscribe()

        cta2CLicked.call()
    }

    /**
     * Only FLIP_MEAT triggers the reset, whether or not the event belongs to this screen.
     */
    private fun resetFlipStatus() {
        if (eventDialogUiModel.event == CookingEventType.FLIP_MEAT) {
            thermometerRepo.resetFlipStatus(eventDialogUiModel.thermometerIdData.repeaterId)
                .subscribe()
        }
    }

    /**
     * Both conditions are needed; a flip event for another screen falls through to the switch/stay
     * flow like any other event.
     */
    private fun isFlipEventForThisScreen(): Boolean {
        return eventDialogUiModel.event == CookingEventType.FLIP_MEAT && eventDialogUiModel.isEventForThisScreen
    }

    /**
     * Loads on the io scheduler and logs load failures. The cook screen mode is read from the
     * local store when the load succeeds.
     */
    private fun trackOtherScreenCookEvent() {
        val disposable =
            thermometerRepo
                .loadThermometer(eventDialogUiModel.thermometerIdData.repeaterId)
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onError = { throwable ->
                        YLog.error(TAG, "Failed to track cook event", throwable)
                    },
                    onSuccess = { thermometer ->
                        trackCookEventMapper
                            .mapToCookEventAlertViewModel(eventDialogUiModel.event)
                            ?.let { cookEventAlert ->
                                ThermometerAnalytics.trackThermometerCookDiffScreenAlert(
                                    thermometer,
                                    cookEventAlert.cookAlertType,
                                    cookSessionLocalDataStore.cookScreenMode,
                                )
                            }
                    },
                )

        disposables.add(disposable)
    }

    private fun trackSameScreenFlipEvent() {
        // Maps FLIP_MEAT directly, which equals the dialog's event here because init calls this
        // only when isFlipEventForThisScreen is true.
        val disposable = thermometerRepo.loadThermometer(eventDialogUiModel.thermometerIdData.repeaterId)
            .doOnSuccess { thermometer ->
                trackCookEventMapper.mapToCookEventAlertViewModel(CookingEventType.FLIP_MEAT)
                    ?.let { cookEventAlert ->
                        ThermometerAnalytics.trackCookAlert(
                            cookEventAlert.cookAlertType,
                            thermometer,
                            cookSessionLocalDataStore.cookScreenMode,
                        )
                    }
            }
            .ignoreElement()
            .subscribe()

        disposables.add(disposable)
    }

    /**
     * Returns a cold Completable: nothing loads or is tracked until a caller subscribes, and
     * subscribeOn moves the load to io. One mapped result feeds both a prompt click and a CTA
     * click. For example, the stay button passes cta2's text and REMAIN, so promptLabel and
     * buttonText are both that text.
     */
    private fun trackCtaEvent(
        buttonText: String,
        promptAction: ThermometerPromptAction,
    ): Completable {
        return thermometerRepo.loadThermometer(eventDialogUiModel.thermometerIdData.repeaterId)
            .doOnSuccess { thermometer ->
                trackCookEventMapper.mapToCookEventAlertViewModel(eventDialogUiModel.event)?.let { data ->
                    val mixpanelEventData =
                        ThermometerPromptClickEvent.MixpanelEventData(
                            thermometerPromptType = AnalyticsConstants.PromptType.THERMOMETER_COOK_DIFF_SCREEN_ALERT,
                            thermometerPromptName = data.promptName,
                            thermometerPromptAction = promptAction,
                            promptLabel = buttonText,
                        )

                    ThermometerAnalytics.trackPromptClick(
                        AnalyticsConstants.ViewType.THERMOMETER_COOKING,
                        ThermometerAnalytics.extractThermometerSuperProperties(thermometer),
                        mixpanelEventData,
                    )

                    ThermometerAnalytics.trackCtaClick(
                        viewType = AnalyticsConstants.ViewType.THERMOMETER_COOKING,
                        actionType = data.ctaActionType,
                        buttonText = buttonText,
                        isFloating = false,
                        isPopUp = true,
                    )
                }
            }
            .ignoreElement()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Cancels construction-time tracking that is still waiting on the thermometer load when the
     * dialog goes away.
     */
    override fun onCleared() {
        super.onCleared()

        disposables.clear()
    }

    companion object {
        private const val TAG = "CookingEventDialogViewModel"
    }
}
