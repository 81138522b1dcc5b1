/*
 * Drives the step-by-step flow for connecting a thermometer, first its repeater dock and then its
 * probe, and exposes each step to the screen as LiveData. The progress value holds the current
 * step, and one observer turns every step into titles, button texts, connecting dots, dock light
 * alpha and the policy footer. The init block picks the entry point: a new pairing starts at
 * WELCOME and moves straight on into the app-update check, the already-connected check and
 * REMOVE_PROBE, while a reconnect resumes from the interactor's last known status. After that,
 * statuses from the connection stream are filtered to this repeater, tracked as analytics and
 * mapped to steps; a Connected status starts battery monitoring, an OTA check and naming before
 * COMPLETE is set. The Rx subscriptions kept in the composite are cleared in onCleared, which also
 * removes the observer that init attached with observeForever.
 */
package com.ixlevex.android.dynamicthermometer.connect.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ixlevex.android.R as baseAppR
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.PermissionsRepo
import com.ixlevex.android.data.feature.thermometer.BluetoothInteractor
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.data.reactive.NonNullLiveData
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.connect.ThermometerConnectionInteractor
import com.ixlevex.android.dynamicthermometer.connect.model.ConnectStepViewModel.ConnectProgress.*
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothIssues
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothSearching
import com.ixlevex.android.dynamicthermometer.data.local.model.Connected
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectingProbe
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectingRepeater
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionInProgress
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionStatus
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionStatusUnknown
import com.ixlevex.android.dynamicthermometer.data.local.model.ProbeDisconnected
import com.ixlevex.android.dynamicthermometer.data.local.model.RepeaterDisconnected
import com.ixlevex.android.dynamicthermometer.repository.OTARepository
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.repository.ThermometerSettingsRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerConnectionTrackType
import com.ixlevex.android.dynamicthermometer.uimodel.ConnectingDotsUiModel
import com.ixlevex.android.dynamicthermometer.usecase.ThermometerNamingUseCase
import com.ixlevex.android.tracking.AnalyticsConstants.PromptType
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerConnectEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerConnectStartEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPromptAction
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPromptName
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPromptViewEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerSuperProperties
import com.ixlevex.android.tracking.dde2.CtaActionType
import com.ixlevex.android.tracking.dde2.ThermometerConnectionEntryUi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * ViewModel for the individual steps of connecting a thermometer
 */
class ConnectStepViewModel(
        val app: Application,
        var repeaterId: String?,
        private val thermometerRepo: ThermometerRepo,
        private val permissionsRepo: PermissionsRepo,
        private val otaRepository: OTARepository,
        private val connectionInteractor: ThermometerConnectionInteractor,
        private val thermometerNamingUseCase: ThermometerNamingUseCase,
        private val thermometerSettingsRepo: ThermometerSettingsRepo
) : AndroidViewModel(app) {
    /**
     * Last status taken from the stream, null until the first one arrives. It serves as the
     * previous status that decides which analytics fire, and onCancelProgressClicked checks it for
     * Connected.
     */
    var connectionStatus: ConnectionStatus? = null
    /**
     * Handle for the single status subscription; subscribeConnectionStatus returns early while it
     * is still live.
     */
    private var connectionStatusDisposable: Disposable? = null
    /**
     * Battery monitor handles; a new monitor is started only when there is none or the old one is
     * disposed, so at most one of each runs at a time.
     */
    private var probeBatteryLowDisposable: Disposable? = null
    private var repeaterBatteryLowDisposable: Disposable? = null
    /**
     * Set by onTryAgainButtonClicked and not cleared anywhere in this class, so every later event
     * reports the TRY_AGAIN entry UI.
     */
    var tryAgain = false

    /**
     * String resource ids for the current step, all written together by updateUi.
     */
    val title = MutableLiveData<Int>()
    val instruction = MutableLiveData<Int>()
    val instructionDetail = MutableLiveData<Int>()
    val actionButtonText = MutableLiveData<Int>()
    val showCancel = MutableLiveData<Boolean>()
    val showRetry = MutableLiveData<Boolean>()

    /**
     * One-shot events for the screen, sent with call() or by setting a value.
     */
    val continueClicked = SingleLiveEvent<Void>()
    val cancelClicked = SingleLiveEvent<Boolean>()
    val instructionDetailClicked = SingleLiveEvent<Void>()
    val repeaterLowBatteryEvent = SingleLiveEvent<Boolean>()
    val probeLowBatteryEvent = SingleLiveEvent<Boolean>()
    val enableBluetoothEvent = SingleLiveEvent<Void>()
    val checkRemoveProbeEvent = SingleLiveEvent<Void>()
    val navigateToConnectOneThermometerPrompt = SingleLiveEvent<Void>()
    val showLoading = MutableLiveData<Boolean>()
    val appUpdateRequiredEvent = SingleLiveEvent<Void>()

    /**
     * Footer text is fixed; only its visibility changes between steps.
     */
    val privacyPolicyAndTermsOfUse = MutableLiveData<Int>(R.string.thermometer_privacy_policy_and_terms_of_use)
    val privacyPolicyAndTermsOfUseVisible = MutableLiveData<Boolean>(false)
    /**
     * Dock light image alpha, 0 for off and 1 for on.
     */
    val dockLeftLightImageAlpha = MutableLiveData<Float>(0F)
    val dockRightLightImageAlpha = MutableLiveData<Float>(0F)
    val leftConnectDotsVisible = MutableLiveData<Boolean>(false)
    val rightConnectDotsVisible = MutableLiveData<Boolean>(false)
    val leftConnectDotsUiModel = MutableLiveData<ConnectingDotsUiModel>()
    val rightConnectDotsUiModel = MutableLiveData<ConnectingDotsUiModel>()
    /**
     * Current step of the flow; every change is rendered by connectionStateObserver.
     */
    val progress = NonNullLiveData(ConnectProgress.WELCOME)
    private val disposables = CompositeDisposable()
    /**
     * Fixed at construction: true only when no repeater id was passed in. Later assignments to
     * repeaterId from the status stream leave it unchanged.
     */
    private val isInitialPairing = repeaterId == null

    /**
     * Maps each step to the full set of UI values. The footer shows only on WELCOME and
     * REMOVE_PROBE. The left dots stand for the dock and the right dots for the probe, and each
     * pair shows connecting, success or failed drawables.
     */
    private val connectionStateObserver: (ConnectProgress) -> Unit = { connectionProgress ->
        when (connectionProgress) {
            ConnectProgress.WELCOME -> {
                uiWelcome()
                privacyPolicyAndTermsOfUseVisible.value = true
            }
            ConnectProgress.REMOVE_PROBE -> {
                uiRemoveProbe()
                privacyPolicyAndTermsOfUseVisible.value = true
            }
            // Dock search: left dots show the connecting model and the probe dots stay hidden.
            ConnectProgress.CONNECTING_REPEATER -> {
                uiConnecting()
                showLeftConnectDots()
                rightConnectDotsVisible.value = false
                privacyPolicyAndTermsOfUseVisible.value = false
            }
            // Dock failure: lights off, left dots failed, probe dots hidden because the probe was
            // never reached.
            ConnectProgress.REPEATER_NOT_FOUND -> {
                uiDockNotFound()
                turnOffDockLights()
                showLeftFailedDots()
                rightConnectDotsVisible.value = false
                privacyPolicyAndTermsOfUseVisible.value = false
            }
            // Dock done, probe in progress: left dots success, right dots connecting.
            ConnectProgress.CONNECTING_PROBE -> {
                uiConnecting()
                showLeftSuccessDots()
                showRightConnectDots()
                privacyPolicyAndTermsOfUseVisible.value = false
            }
            ConnectProgress.PROBE_NOT_FOUND -> {
                uiProbeNotFound()
                turnOffDockLights()
                showLeftSuccessDots()
                showRightFailedDots()
                privacyPolicyAndTermsOfUseVisible.value = false
            }
            // Bluetooth failure marks both sides as failed.
            ConnectProgress.BLUETOOTH_ISSUES -> {
                uiBluetoothIssue()
                turnOffDockLights()
                showLeftFailedDots()
                showRightFailedDots()
                privacyPolicyAndTermsOfUseVisible.value = false
            }
            // Only COMPLETE turns the dock lights on, to alpha 1.
            ConnectProgress.COMPLETE -> {
                uiComplete()
                turnOnDockLights()
                showLeftSuccessDots()
                showRightSuccessDots()
                privacyPolicyAndTermsOfUseVisible.value = false
            }
        }
    }

    /**
     * The observer is attached before any progress write below, so each of those writes is
     * rendered.
     */
    init {
        progress.observeForever(connectionStateObserver)
        // A null or blank id starts a fresh pairing.
        if (repeaterId.isNullOrBlank()) {
            //Start pairing user's dock and Probe
            progress.value = WELCOME
            // Move to next step immediately so that user does not have to click next on "Welcome" screen
            onProgressForwardClick()
        } else {
            // reconnect if needed
            when (connectionInteractor.getLastKnownConnectionStatus(repeaterId!!)) {
                is ConnectingProbe,
                is ProbeDisconnected -> {
                    reconnectProbe()
                }
                is RepeaterDisconnected,
                is ConnectingRepeater,
                is BluetoothSearching,
                is BluetoothIssues -> {
                    connectToRepeater()
                }
                is Connected -> {
                    progress.value = COMPLETE
                }
                is ConnectionStatusUnknown -> {
                    updateUIAndConnectRepeater()
                }
            }
        }
    }

    /**
     * Opens the status stream with no repeater excluded, then starts the probe reconnect.
     */
    private fun reconnectProbe() {
        subscribeConnectionStatus(listOf())
        retryConnectingProbe()
    }

    /**
     * Subscribes once to the interactor's status stream and turns each accepted status into
     * analytics and a progress step. repeaterIdsToSkipStatusFor lists dock ids whose statuses must
     * be ignored, such as docks already saved when a new one is being paired.
     */
    private fun subscribeConnectionStatus(repeaterIdsToSkipStatusFor: List<String>) {
        // A second call while a subscription is live does nothing, so the exclusion list from that
        // later call is dropped.
        if (connectionStatusDisposable != null && !connectionStatusDisposable!!.isDisposed) {
            return
        }

        // The first emission is skipped unless this is a reconnect whose last known status is
        // neither RepeaterDisconnected nor BluetoothIssues. Example: a reconnect after
        // ProbeDisconnected gives skipCount 0, so the first emission is handled; a fresh pairing
        // always gives skipCount 1.
        var skipCount = 1
        if (!isInitialPairing && !(connectionInteractor.getLastKnownConnectionStatus(repeaterId!!) is RepeaterDisconnected
                        || (connectionInteractor.getLastKnownConnectionStatus(repeaterId!!) is BluetoothIssues))
        ) {
            skipCount = 0
        }

        YLog.debug(TAG, "subscribeConnectionStatus() called with repeaterId = $repeaterId, skipCount = $skipCount")

        connectionStatusDisposable = connectionInteractor.subscribeConnectionStatus(false)
                .skip(skipCount.toLong())
                .filter {
                    YLog.debug(TAG, "subscribeConnectionStatus() filter called with it.repeaterId = ${it.repeaterId}")
                    // A status passes if its id is not excluded and it is for this repeater,
                    // carries the literal "no_repeater_id", or repeaterId is still null. Example:
                    // pairing with saved dock "A" excluded drops statuses for "A" and accepts "B".
                    // Once repeaterId is set to "B", only "B" or the literal pass.
                    !repeaterIdsToSkipStatusFor.contains(it.repeaterId) && (repeaterId == it.repeaterId ||
                            "no_repeater_id" == it.repeaterId ||
                            repeaterId == null
                            )
                }
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ connectionStatus ->
                    YLog.debug(TAG, "subscribeConnectionStatus: connectionStatus = $connectionStatus")
                    // Adopts the real dock id the first time one is seen; statuses with the
                    // literal keep the current id.
                    if (connectionStatus.repeaterId != "no_repeater_id") {
                        repeaterId = connectionStatus.repeaterId
                    }

                    // The old status is captured before it is overwritten so transitions can be
                    // detected.
                    val previousStatus = this.connectionStatus
                    this.connectionStatus = connectionStatus
                    when (connectionStatus) {
                        is Connected -> {
                            // Success is tracked only when the probe was being connected, or the
                            // status was unknown, just before. Pairing and manual reconnect are
                            // tracked as different types.
                            if (wasConnectingProbe(previousStatus)) {
                                if (isInitialPairing) {
                                    trackWithSuperProperties(connectionStatus.repeaterId) {
                                        trackConnectionEvents(ThermometerConnectionTrackType.PAIRING_SUCCESS, it)
                                    }
                                } else {
                                    trackWithSuperProperties(connectionStatus.repeaterId) {
                                        trackConnectionEvents(ThermometerConnectionTrackType.CONNECT_SUCCESS, it)
                                    }
                                }
                            }

                            // COMPLETE is not set here; saveThermometerName sets it. The probe
                            // battery is monitored only from Connected, and the repeater battery
                            // from ConnectingProbe as well.
                            monitorRepeaterLowBatteryEvent(connectionStatus.repeaterId)
                            monitorProbeLowBatteryEvent(connectionStatus.repeaterId)
                            checkOtaUpdates(connectionStatus.repeaterId)
                            saveThermometerName(connectionStatus.repeaterId)
                        }
                        is RepeaterDisconnected -> {
                            // A dock timeout is tracked only when the dock was being connected
                            // just before. The step changes to REPEATER_NOT_FOUND in every case.
                            if (wasConnectingRepeater(previousStatus)) {
                                trackWithSuperProperties(repeaterId) {
                                    trackConnectionEvents(ThermometerConnectionTrackType.DOCK_TIMEOUT, it)
                                }
                            }
                            progress.value = REPEATER_NOT_FOUND
                        }
                        is ProbeDisconnected -> {
                            // The same rule applies to the probe: PROBE_TIMEOUT is tracked only
                            // after a probe-connecting or unknown status.
                            if (wasConnectingProbe(previousStatus)) {
                                trackWithSuperProperties(repeaterId) {
                                    trackConnectionEvents(ThermometerConnectionTrackType.PROBE_TIMEOUT, it)
                                }
                            }
                            progress.value = PROBE_NOT_FOUND
                        }
                        is BluetoothIssues -> {
                            progress.value = BLUETOOTH_ISSUES
                        }
                        is BluetoothSearching, is ConnectingRepeater -> {
                            // Tracks a dock search when the search begins. ConnectingRepeater that
                            // directly follows BluetoothSearching is not tracked again. Neither
                            // status changes the step, which was already set to
                            // CONNECTING_REPEATER by connectToRepeater.
                            if (previousStatus !is BluetoothSearching) {
                                trackWithSuperProperties(repeaterId) {
                                    trackConnectionEvents(ThermometerConnectionTrackType.DOCK_SEARCH, it)
                                }
                            }
                        }
                        is ConnectingProbe -> {
                            // Both events share one thermometer load, so DOCK_SUCCESS is always
                            // sent before PROBE_SEARCH.
                            trackWithSuperProperties(repeaterId) {
                                if (wasConnectingRepeater(previousStatus)) {
                                    trackConnectionEvents(ThermometerConnectionTrackType.DOCK_SUCCESS, it)
                                }
                                trackConnectionEvents(ThermometerConnectionTrackType.PROBE_SEARCH, it)
                            }
                            monitorRepeaterLowBatteryEvent(connectionStatus.repeaterId)
                            progress.value = CONNECTING_PROBE
                        }
                        is ConnectionStatusUnknown -> Unit
                    }
                }, { e ->
                    YLog.debug(TAG, "subscribeConnectionStatus failed: ", e)
                })
                .also { disposables.add(it) }
    }

    /**
     * During pairing the dock gets the default name string before the flow completes. COMPLETE is
     * set after success and after failure alike, so a failed save never blocks the user. A
     * reconnect goes straight to COMPLETE.
     */
    private fun saveThermometerName(repeaterId: String) {
        if (isInitialPairing) {
            val defaultSuggestion = app.getString(R.string.smart_thermometer)
            thermometerNamingUseCase.updateThermometerName(repeaterId, defaultSuggestion, true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        progress.value = COMPLETE
                    }, { e ->
                        // Thermometer name save failed, but this is not blocking
                        // user
                        YLog.error(TAG, "saveThermometerName", e)
                        progress.value = COMPLETE
                    })
                    .also { disposables.add(it) }
        } else {
            progress.value = COMPLETE
        }
    }

    private fun checkOtaUpdates(repeaterId: String) {
        // Waits for the first thermometer record that carries the data OTA needs, then starts
        // checkOTA. There is no observeOn, so the callback runs on the io scheduler.
        thermometerRepo.loadThermometerObservable(repeaterId).filter { it.hasOTARequiredData }.take(1L)
                .subscribeOn(Schedulers.io())
                .subscribe({ thermometer ->
                    otaRepository.checkOTA(thermometer).subscribe()
                    YLog.debug(TAG, "checkOtaUpdates success: ")
                }, { e ->
                    YLog.debug(TAG, "checkOtaUpdates failed: ", e)
                })
                .also { disposables.add(it) }
    }

    /**
     * Unknown counts as connecting, so the first real status after an unknown one can trigger the
     * timeout or success events.
     */
    internal fun wasConnectingRepeater(previousStatus: ConnectionStatus?): Boolean {
        return previousStatus is ConnectingRepeater ||
                previousStatus is BluetoothSearching ||
                previousStatus is ConnectionStatusUnknown
    }

    /**
     * Used for both PROBE_TIMEOUT and the Connected success events.
     */
    private fun wasConnectingProbe(previousStatus: ConnectionStatus?): Boolean {
        return previousStatus is ConnectingProbe ||
                previousStatus is ConnectionStatusUnknown
    }

    /**
     * The forward button acts only on WELCOME, REMOVE_PROBE and COMPLETE; in the other steps a
     * press only logs.
     */
    fun onProgressForwardClick() {
        when (progress.value) {
            WELCOME -> {
                checkAppUpdateRequired()
            }
            REMOVE_PROBE -> {
                onRemoveProbeClicked()
            }
            COMPLETE -> {
                continueClicked.call()
            }
            else -> {
                YLog.debug(TAG, "onProgressForwardClick with progress = ${progress.value}")
            }
        }
    }

    fun onRemoveProbeClicked() {
        // Bluetooth must be on before the remove-probe confirmation is shown; otherwise the screen
        // is asked to enable it first.
        if (BluetoothInteractor.isBluetoothEnabled()) {
            checkRemoveProbeEvent.call()
        } else {
            enableBluetoothEvent.call()
        }
    }

    /**
     * Runs after the remove-probe confirmation. It tracks the start, then uses the stored
     * thermometer to choose a resume point: both connected gives COMPLETE, dock only starts the
     * probe, and anything else (or no id) starts the dock connect.
     */
    fun removeProbeContinue() {
        trackConnectStart()
        if (!repeaterId.isNullOrBlank()) {
            thermometerRepo.loadThermometer(repeaterId!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ thermometer ->
                        when {
                            thermometer.repeaterConnected && thermometer.probeConnected -> {
                                progress.value = COMPLETE
                            }
                            // retryConnectingProbe also sets CONNECTING_PROBE and then starts the
                            // probe reconnect.
                            thermometer.repeaterConnected && !thermometer.probeConnected -> {
                                progress.value = CONNECTING_PROBE
                                retryConnectingProbe()
                            }
                            else -> connectToRepeater()
                        }
                    }, { e ->
                        YLog.debug(TAG, "onProgressForwardClick:", e)
                        // If the thermometer cannot be loaded, the flow falls back to a full dock
                        // connect.
                        connectToRepeater()
                    })
                    .also { disposables.add(it) }
        } else {
            connectToRepeater()
        }
    }

    private fun checkAppUpdateRequired() {
        // A spinner covers the check. On error, no update is assumed and the flow continues.
        showLoading.value = true
        thermometerRepo.checkAppUpdateRequired().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ appUpdateRequired ->
                    showLoading.value = false
                    if (appUpdateRequired) {
                        appUpdateRequiredEvent.call()
                    } else {
                        checkForAlreadyConnectedThermometers()
                    }
                }, { e ->
                    YLog.error(TAG, "checkAppUpdateRequired failed: ", e)
                    showLoading.value = false
                    checkForAlreadyConnectedThermometers()
                }).also { disposables.add(it) }
    }

    fun checkForAlreadyConnectedThermometers() {
        // Once the one-at-a-time notice has been acknowledged, the lookup of saved ids is skipped.
        if (thermometerSettingsRepo.isConnectOneThermometerAtATimeAcknowledged()) {
            progress.value = REMOVE_PROBE
        } else {
            // On error only a warning is logged, and progress stays at its current step.
            thermometerRepo.initLoadRepeaterIds()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = {
                                YLog.warning(
                                        TAG,
                                        "failed to check for already connected thermometers"
                                )
                            },
                            onSuccess = { thermometerIds ->
                                handleThermometersAlreadyConnected(thermometerIds)
                            })
                    .also { disposables.add(it) }
        }
    }

    private fun handleThermometersAlreadyConnected(thermometerIds: Set<String>) {
        // An empty set continues to REMOVE_PROBE; any saved id sends the user to the
        // one-thermometer prompt.
        if (thermometerIds.isEmpty()) {
            progress.value = REMOVE_PROBE
        } else {
            navigateToConnectOneThermometerPrompt.call()
        }
    }

    fun onCancelProgressClicked(isBackPressed: Boolean) {
        // A reconnect, or a pairing that already reached Connected, just closes the screen. An
        // unfinished pairing first stops the placeholder stream.
        if (!isInitialPairing || connectionStatus is Connected) {
            cancelClicked.setValue(isBackPressed)
        } else {
            connectionInteractor.unsubscribeConnectionStatusForRepeater("no_repeater_id")

            // If no dock was adopted yet there is nothing to delete.
            if (repeaterId == null) {
                cancelClicked.setValue(isBackPressed)
            } else {
                // The adopted dock's stream is stopped and its record deleted. Cancel is emitted
                // after the delete whether it succeeds or fails.
                repeaterId?.let { repeaterId ->
                    connectionInteractor.unsubscribeConnectionStatusForRepeater(
                            repeaterId
                    )
                    thermometerRepo.deleteThermometer(repeaterId, false)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    {
                                        cancelClicked.setValue(isBackPressed)
                                    },
                                    {
                                        cancelClicked.setValue(isBackPressed)
                                    })
                }
            }
        }

        // Cancellation is tracked on every path, using whatever repeaterId is current.
        trackWithSuperProperties(repeaterId) {
            trackConnectionEvents(ThermometerConnectionTrackType.CONNECT_CANCELLED, it)
        }
    }

    fun onTryAgainButtonClicked() {
        // Setting this first makes the tracking started below report TRY_AGAIN.
        tryAgain = true
        when (progress.value) {
            // A dock failure and a Bluetooth failure both restart from the dock.
            REPEATER_NOT_FOUND -> {
                updateUIAndConnectRepeater()
            }
            PROBE_NOT_FOUND -> {
                retryConnectingProbe()
                progress.value = CONNECTING_PROBE
            }
            BLUETOOTH_ISSUES -> {
                updateUIAndConnectRepeater()
            }
            else -> YLog.debug(TAG, "onTryAgainButtonClicked with progress = ${progress.value}")
        }
    }

    private fun updateUIAndConnectRepeater() {
        connectToRepeater()
    }

    /**
     * The step moves to CONNECTING_PROBE even when repeaterId is null, in which case no reconnect
     * is started.
     */
    private fun retryConnectingProbe() {
        progress.value = CONNECTING_PROBE
        repeaterId?.let { repeaterId ->
            connectionInteractor.reconnectToProbe(
                    repeaterId,
                    CONNECTION_TIMEOUT, true
            )
        }
    }

    /**
     * Shows the dock step and opens the status stream. A fresh pairing first loads the saved
     * thermometers so that statuses of their docks are excluded; if that load fails, nothing is
     * excluded.
     */
    private fun connectToRepeater() {
        progress.value = CONNECTING_REPEATER
        if (isInitialPairing) {
            thermometerRepo.loadThermometers()
                    .map { thermometers: List<Thermometer> -> thermometers.map { it.repeaterId } }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ list ->
                        subscribeConnectionStatus(list)
                    }, {
                        subscribeConnectionStatus(listOf())
                    })
                    .also { disposables.add(it) }
        } else {
            subscribeConnectionStatus(listOf())
        }

        // These interactor calls run synchronously. During pairing, the status subscription starts
        // only later, once the thermometer list arrives on the main thread.
        if (repeaterId == null) {
            connectionInteractor.pairAndConnectThermometer(CONNECTION_TIMEOUT)
        } else if (connectionInteractor.getLastKnownConnectionStatus(repeaterId!!) !is ConnectionInProgress) {
            repeaterId?.let { repeaterId ->
                connectionInteractor.reconnectToRepeater(
                        repeaterId, CONNECTION_TIMEOUT, true, true
                )
            }
        }
    }

    private fun monitorRepeaterLowBatteryEvent(repeaterId: String) {
        // Reports a low dock battery once per monitor. The filter includes isInitialPairing, so on
        // a reconnect the event never fires.
        if (repeaterBatteryLowDisposable == null || repeaterBatteryLowDisposable!!.isDisposed) {
            repeaterBatteryLowDisposable = thermometerRepo.loadThermometerObservable(repeaterId)
                    .filter { it.repeaterBatteryLevel == 0 && isInitialPairing } // a repeater battery level of zero is low
                    .firstElement()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        repeaterLowBatteryEvent.value = true
                    }, { e ->
                        YLog.debug(TAG, "failed to monitor repeater battery low events for repeaterId: $repeaterId", e)
                    })
                    .also { disposables.add(it) }
        }
    }

    private fun monitorProbeLowBatteryEvent(repeaterId: String) {
        if (probeBatteryLowDisposable == null || probeBatteryLowDisposable!!.isDisposed) {
            probeBatteryLowDisposable = thermometerRepo.loadThermometerObservable(repeaterId)
                    .filter { it.probeBatteryLevel == 0 && isInitialPairing } // a probe battery level of zero is low
                    .firstElement()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The probe warning is suppressed when the dock warning has already been
                        // raised, so the user sees only one.
                        if (repeaterLowBatteryEvent.value == null || repeaterLowBatteryEvent.value == false) {
                            probeLowBatteryEvent.value = true
                        }
                    }, { e ->
                        YLog.debug(TAG, "failed to monitor probe battery low events for probe connected to repeaterId: $repeaterId", e)
                    })
                    .also { disposables.add(it) }
        }
    }

    /**
     * Each ui* helper sets a full screen state through updateUi. Welcome and remove-probe also
     * record a prompt impression, which must come after updateUi because it reads
     * actionButtonText.
     */
    internal fun uiWelcome() {
        updateUi(
                title = R.string.connect_thermometer,
                instruction = R.string.connect_welcome,
                instructionDetail = R.string.connect_welcome_detail,
                actionButtonText = R.string.button_connect
        )
        trackInstructionPromptView()
    }

    internal fun uiRemoveProbe() {
        updateUi(
                title = R.string.connect_thermometer,
                instruction = R.string.connect_remove_thermometer,
                instructionDetail = R.string.connect_remove_thermometer_detail,
                actionButtonText = R.string.button_connect
        )

        trackInstructionPromptView()
    }

    /**
     * While connecting, only the cancel control is shown.
     */
    internal fun uiConnecting() {
        updateUi(
                title = R.string.connect_thermometer,
                instruction = R.string.connect_connecting_thermometer,
                instructionDetail = R.string.connect_connecting_thermometer_detail,
                actionButtonText = R.string.button_next,
                showCancel = true
        )
    }

    /**
     * The failure screens show retry and leave the action text at its empty default.
     */
    internal fun uiDockNotFound() {
        updateUi(
                title = R.string.connect_thermometer,
                instruction = R.string.connect_dock_not_found,
                instructionDetail = R.string.connect_troubleshoot_detail,
                showRetry = true
        )
    }

    internal fun uiProbeNotFound() {
        updateUi(
                title = R.string.connect_thermometer,
                instruction = R.string.connect_probe_not_found,
                instructionDetail = R.string.connect_troubleshoot_detail,
                showRetry = true
        )
    }

    internal fun uiBluetoothIssue() {
        updateUi(
                title = R.string.connect_thermometer,
                instruction = R.string.connect_bluetooth_issue,
                instructionDetail = R.string.connect_troubleshoot_detail,
                showRetry = true
        )
    }

    /**
     * The complete screen has no detail text, so the default empty resource clears the earlier
     * text.
     */
    internal fun uiComplete() {
        updateUi(
                title = R.string.connect_thermometer,
                instruction = R.string.connect_complete,
                actionButtonText = R.string.button_continue
        )
    }

    /**
     * Every field is written on each call, so values from the previous step never linger. Omitted
     * texts fall back to the empty string resource, and both flags fall back to false.
     */
    private fun updateUi(title: Int,
                         instruction: Int,
                         instructionDetail: Int = baseAppR.string.empty,
                         actionButtonText: Int = baseAppR.string.empty,
                         showCancel: Boolean = false,
                         showRetry: Boolean = false) {
        this.title.value = title
        this.instruction.value = instruction
        this.instructionDetail.value = instructionDetail
        this.actionButtonText.value = actionButtonText
        this.showCancel.value = showCancel
        this.showRetry.value = showRetry
    }

    override fun onCleared() {
        // The observer was added with observeForever and is not tied to a lifecycle, so it must be
        // removed by hand.
        progress.removeObserver(connectionStateObserver)
        disposables.clear()
        super.onCleared()
    }

    fun instructionDetailClicked() {
        // Acts only while the troubleshoot detail is shown, which happens on the dock, probe and
        // Bluetooth failure steps. Assistance is tracked for dock and probe only; the event fires
        // for all three.
        if (instructionDetail.value == R.string.connect_troubleshoot_detail) {
            if (progress.value == REPEATER_NOT_FOUND) {
                trackWithSuperProperties(repeaterId) {
                    trackConnectionEvents(ThermometerConnectionTrackType.DOCK_ASSISTANCE, it)
                }
            } else if (progress.value == PROBE_NOT_FOUND) {
                trackWithSuperProperties(repeaterId) {
                    trackConnectionEvents(ThermometerConnectionTrackType.PROBE_ASSISTANCE, it)
                }
            }

            instructionDetailClicked.call()
        }
    }

    internal fun turnOffDockLights() {
        dockLeftLightImageAlpha.value = 0F
        dockRightLightImageAlpha.value = 0F
    }

    internal fun turnOnDockLights() {
        dockLeftLightImageAlpha.value = 1F
        dockRightLightImageAlpha.value = 1F
    }

    /**
     * A default ConnectingDotsUiModel is used for the connecting state, in contrast to the three
     * success or three failed drawables below.
     */
    fun showLeftConnectDots() {
        leftConnectDotsUiModel.value = ConnectingDotsUiModel()
        leftConnectDotsVisible.value = true
    }

    internal fun showRightConnectDots() {
        rightConnectDotsUiModel.value = ConnectingDotsUiModel()
        rightConnectDotsVisible.value = true
    }

    internal fun showLeftSuccessDots() {
        leftConnectDotsUiModel.value = ConnectingDotsUiModel(R.drawable.ic_dot_success, R.drawable.ic_dot_success,
                R.drawable.ic_dot_success)
        leftConnectDotsVisible.value = true
    }

    internal fun showRightSuccessDots() {
        rightConnectDotsUiModel.value = ConnectingDotsUiModel(R.drawable.ic_dot_success, R.drawable.ic_dot_success,
                R.drawable.ic_dot_success)
        rightConnectDotsVisible.value = true
    }

    internal fun showLeftFailedDots() {
        leftConnectDotsUiModel.value = ConnectingDotsUiModel(R.drawable.ic_dot_failed, R.drawable.ic_dot_failed,
                R.drawable.ic_dot_failed)
        leftConnectDotsVisible.value = true
    }

    internal fun showRightFailedDots() {
        rightConnectDotsUiModel.value = ConnectingDotsUiModel(R.drawable.ic_dot_failed, R.drawable.ic_dot_failed,
                R.drawable.ic_dot_failed)
        rightConnectDotsVisible.value = true
    }

    /**
     * Hides both dot rows. Nothing in this class calls it; the step observer sets visibility
     * directly.
     */
    fun hideConnectDots() {
        leftConnectDotsVisible.value = false
        rightConnectDotsVisible.value = false
    }

    companion object {
        /**
         * Passed to every pair and reconnect call made to the interactor.
         */
        private const val CONNECTION_TIMEOUT = 30L
        private const val TAG = "ConnectStepViewModel"
    }

    /**
     * Steps of the flow. connectionStateObserver handles each one, and the forward and try-again
     * handlers act on a subset.
     */
    enum class ConnectProgress {
        WELCOME,
        REMOVE_PROBE,
        CONNECTING_REPEATER,
        REPEATER_NOT_FOUND,
        CONNECTING_PROBE,
        PROBE_NOT_FOUND,
        BLUETOOTH_ISSUES,
        COMPLETE,
    }

    /**
     * Track connection events to desired drop destinations
     */
    private fun trackConnectionEvents(
            trackType: ThermometerConnectionTrackType,
            thermometerSuperProperties: ThermometerSuperProperties
    ) {
        // Every connection event is tagged with the same view type, the pairing flag and the
        // current entry UI.
        val viewType = ViewType.CONNECTED_KITCHEN
        val mixpanelEventData = ThermometerConnectEvent.MixpanelEventData(isInitialPairing)
        ThermometerAnalytics.trackConnectByType(
                trackType,
                viewType,
                connectionEntryUI,
                mixpanelEventData,
                thermometerSuperProperties
        )
    }

    private fun trackInstructionPromptView() {
        // The label is the current action button text, or the empty string when none is set.
        val ctaLabel = app.getString(actionButtonText.value ?: baseAppR.string.empty)

        ThermometerAnalytics.trackCtaImpression(
                ViewType.CONNECTED_KITCHEN,
                CtaActionType.THERMOMETER_CONNECT_INSTRUCT,
                ctaLabel,
                isFloating = false,
                isPopUp = true
        )

        val mixpanelEventData = ThermometerPromptViewEvent.MixpanelEventData(
                thermometerPromptType = PromptType.THERMOMETER,
                thermometerPromptName = ThermometerPromptName.THERMOMETER_CONNECT_INSTRUCT
        )
        trackWithSuperProperties(repeaterId) {
            ThermometerAnalytics.trackPromptView(ViewType.CONNECTED_KITCHEN, it, mixpanelEventData)
        }
    }

    private fun trackConnectStart() {
        // The label follows the visible control: cancel wins over retry, and retry wins over the
        // action button text.
        val ctaLabel = when {
            showCancel.value == true -> app.getString(R.string.button_cancel)
            showRetry.value == true -> app.getString(R.string.try_again)
            else -> app.getString(actionButtonText.value ?: baseAppR.string.empty)
        }

        ThermometerAnalytics.trackCtaClick(
                ViewType.CONNECTED_KITCHEN,
                CtaActionType.THERMOMETER_CONNECT_INSTRUCT,
                ctaLabel,
                isFloating = false,
                isPopUp = true
        )

        val mixpanelEventData = ThermometerConnectStartEvent.MixpanelEventData(
                thermometerPromptType = PromptType.THERMOMETER,
                thermometerPromptName = ThermometerPromptName.THERMOMETER_CONNECT_INSTRUCT,
                thermometerPromptAction = ThermometerPromptAction.THERMOMETER_CONNECT_INSTRUCT,
                promptLabel = ctaLabel
        )
        trackWithSuperProperties(repeaterId) {
            ThermometerAnalytics.trackThermometerConnectStart(ViewType.CONNECTED_KITCHEN, it, mixpanelEventData)
        }
    }

    private fun trackWithSuperProperties(
            repeaterId: String?,
            trackFunction: (ThermometerSuperProperties) -> Unit
    ) {
        // With no id, tracking runs at once with properties built from null. Otherwise the
        // thermometer is loaded on the io scheduler and the callback runs there.
        if (repeaterId == null) {
            trackFunction(ThermometerAnalytics.extractThermometerSuperProperties(null))
        } else {
            val thermometerLoadSubscription = thermometerRepo
                    .loadThermometer(repeaterId)
                    .subscribeOn(Schedulers.io())
                    .subscribe { thermometer, error ->
                        if (error != null) {
                            // A failed load is only logged. Tracking still runs, with properties
                            // built from the null thermometer.
                            YLog.error(TAG, "Error loading thermometer: ${error.localizedMessage}")
                        }
                        trackFunction(ThermometerAnalytics.extractThermometerSuperProperties(thermometer))
                    }

            // The load is added to disposables, so tracking still pending when the ViewModel is
            // cleared is dropped.
            disposables.add(thermometerLoadSubscription)
        }
    }

    /**
     * Current Connection Entry UI
     */
    val connectionEntryUI: ThermometerConnectionEntryUi
        get() = when {
            // Priority is try-again, then pairing, then manual connect. Example: a retry during
            // first pairing reports TRY_AGAIN.
            tryAgain -> ThermometerConnectionEntryUi.TRY_AGAIN
            isInitialPairing -> ThermometerConnectionEntryUi.PAIRING
            else -> ThermometerConnectionEntryUi.MANUAL_CONNECT
        }

    /**
     * Record that the user denied turning on device location
     */
    fun onDeviceLocationEnabledDenied() {
        // Stores the user's refusal through permissionsRepo.
        permissionsRepo.setNeverAskForDeviceLocationEnabled()
    }

    /**
     * Check if device location enabled.
     */
    fun isDeviceLocationEnabled(): Boolean = permissionsRepo.isDeviceLocationEnabled()
}
