/*
 * Drives the thermometer connect screen as a step machine. progress holds the current step, and
 * one forever observer turns each step into the text, buttons, dock lights and dots the view binds
 * to. Steps advance from user calls (forward, try again, cancel) and from the connection status
 * stream, which subscribeConnectionStatus maps to steps and analytics events. A new pairing starts
 * at WELCOME, checks whether an app update is required, then asks for the probe to be removed
 * before connecting; a known repeater id goes straight to connecting. All Rx work is collected in
 * one CompositeDisposable, which onCleared clears.
 */
package com.ixlevex.android.dynamicthermometer.connect

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.MakeItModeRepo
import com.ixlevex.android.data.PermissionsRepo
import com.ixlevex.android.data.feature.thermometer.BluetoothInteractor
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothIssues
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothSearching
import com.ixlevex.android.dynamicthermometer.data.local.model.Connected
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectingProbe
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectingRepeater
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionStatus
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionStatusUnknown
import com.ixlevex.android.dynamicthermometer.data.local.model.ProbeDisconnected
import com.ixlevex.android.dynamicthermometer.data.local.model.RepeaterDisconnected
import com.ixlevex.android.dynamicthermometer.repository.OTARepository
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerConnectionTrackType
import com.ixlevex.android.dynamicthermometer.uimodel.ConnectingDotsUiModel
import com.ixlevex.android.tracking.AnalyticsConstants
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
import io.reactivex.schedulers.Schedulers

/**
 * The timeout value of 30 is passed both to the status subscription and to new pairing. Its unit
 * is set by the interactor, not here.
 */
private const val CONNECTION_TIMEOUT = 30L

/**
 * repeaterId is null for a new pairing and is overwritten from status events once a repeater
 * reports its id.
 */
class ConnectStepViewModel(val app: Application,
                           var repeaterId: String?,
                           private val thermometerRepo: ThermometerRepo,
                           private val makeItModeRepo: MakeItModeRepo,
                           private val permissionsRepo: PermissionsRepo,
                           private val otaRepository: OTARepository,
                           private val connectionInteractor: ThermometerConnectionInteractor
) : AndroidViewModel(app) {
    /**
     * These four hold string resource ids, not text, and updateUi rewrites all of them on every
     * step.
     */
    val title = MutableLiveData<Int>()
    val instruction = MutableLiveData<Int>()
    val instructionDetail = MutableLiveData<Int>()
    val actionButtonText = MutableLiveData<Int>()
    /**
     * Set together by updateUi, so in the shown steps at most one is true: connecting shows
     * cancel, and the failure steps show retry.
     */
    val showCancel = MutableLiveData<Boolean>()
    val showRetry = MutableLiveData<Boolean>()
    /**
     * One-shot events for the view. From COMPLETE, continueClicked or cancelGuidedRecipe ends the
     * flow, depending on whether a make-it mode is active. cancelClicked carries whether the
     * cancel came from a back press.
     */
    val continueClicked = SingleLiveEvent<Void>()
    val cancelGuidedRecipe = SingleLiveEvent<Void>()
    val cancelClicked = SingleLiveEvent<Boolean>()
    val instructionDetailClicked = SingleLiveEvent<Void>()
    /**
     * Raised only during a new pairing, and only when a battery level is 0. The probe event is
     * suppressed once the repeater event holds true.
     */
    val repeaterLowBatteryEvent = SingleLiveEvent<Boolean>()
    val probeLowBatteryEvent = SingleLiveEvent<Boolean>()
    /**
     * These are the two outcomes of onRemoveProbeClicked, chosen by whether Bluetooth is enabled.
     */
    val enableBluetoothEvent = SingleLiveEvent<Void>()
    val checkRemoveProbeEvent = SingleLiveEvent<Void>()

    /**
     * True only while checkAppUpdateRequired waits for its answer. Both the success path and the
     * error path reset it.
     */
    val showLoading = MutableLiveData<Boolean>()
    val appUpdateRequiredEvent = SingleLiveEvent<Void>()

    /**
     * Made visible only in WELCOME and REMOVE_PROBE. Every other step hides it.
     */
    val privacyPolicyAndTermsOfUse: MutableLiveData<Int?> = MutableLiveData(R.string.thermometer_privacy_policy_and_terms_of_use)
    val privacyPolicyAndTermsOfUseVisible: MutableLiveData<Boolean?> = MutableLiveData(false)

    /**
     * Alpha is only ever 0 or 1 here. Failure steps turn the lights off, COMPLETE turns them on,
     * and the other steps leave them as they were.
     */
    val dockLeftLightImageAlpha = MutableLiveData<Float>(0f)
    val dockRightLightImageAlpha = MutableLiveData<Float>(0f)
    /**
     * The step observer uses the left dots for the repeater link and the right dots for the probe
     * link.
     */
    val leftConnectDotsVisible = MutableLiveData<Boolean>(false)
    val rightConnectDotsVisible = MutableLiveData<Boolean>(false)
    val leftConnectDotsUiModel = MutableLiveData<ConnectingDotsUiModel>()
    val rightConnectDotsUiModel = MutableLiveData<ConnectingDotsUiModel>()

    /**
     * Listed in flow order, with each not-found step placed after the connecting step it fails
     * from.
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
     * The current step. Writing it on the main thread runs connectionStateObserver synchronously,
     * so the screen state changes in the same call.
     */
    val progress = MutableLiveData<ConnectProgress>()

    /**
     * Kept apart from disposables so subscribeConnectionStatus can tell whether a status stream is
     * still live.
     */
    private var connectionStatusDisposable: Disposable? = null
    /**
     * The latest status seen from the stream. onCancelProgressClicked reads it to decide whether a
     * new pairing should be rolled back.
     */
    var connectionStatus: ConnectionStatus? = null

    private val disposables = CompositeDisposable()

    /**
     * Like the status disposable, these let each battery watch check whether one is already
     * running.
     */
    private var probeBatteryLowDisposable: Disposable? = null
    private var repeaterBatteryLowDisposable: Disposable? = null

    /**
     * Fixed at construction, so a repeater id learned later from status events does not turn a new
     * pairing into a reconnect.
     */
    internal val isInitialPairing: Boolean = repeaterId == null

    /**
     * Once try again sets it, it stays true, so all later connection events report TRY_AGAIN as
     * the entry point.
     */
    var tryAgain = false

    /**
     * Maps each step to its full screen state. Each branch sets its text through a ui* helper,
     * then sets the dots, lights and privacy link that step needs.
     */
    private val connectionStateObserver: (connectionProgress: ConnectProgress) -> Unit = { connectionProgress ->
        when (connectionProgress) {
            ConnectProgress.WELCOME -> {
                uiWelcome()
                privacyPolicyAndTermsOfUseVisible.value = true
            }
            ConnectProgress.REMOVE_PROBE -> {
                uiRemoveProbe()
                privacyPolicyAndTermsOfUseVisible.value = true
            }
            ConnectProgress.CONNECTING_REPEATER -> {
                uiConnecting()
                showLeftConnectDots()
                // The probe dots stay hidden until the repeater is reached.
                rightConnectDotsVisible.value = false
                privacyPolicyAndTermsOfUseVisible.value = false
            }
            ConnectProgress.REPEATER_NOT_FOUND -> {
                uiDockNotFound()
                turnOffDockLights()
                showLeftFailedDots()
                rightConnectDotsVisible.value = false
                privacyPolicyAndTermsOfUseVisible.value = false
            }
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
            // Bluetooth trouble marks both links as failed at once.
            ConnectProgress.BLUETOOTH_ISSUES -> {
                uiBluetoothIssue()
                turnOffDockLights()
                showLeftFailedDots()
                showRightFailedDots()
                privacyPolicyAndTermsOfUseVisible.value = false
            }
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
     * Held in a field so that onCleared can remove the exact instance registered with
     * observeForever.
     */
    private val progressObserver = Observer(connectionStateObserver)

    /**
     * The observer is attached before the first value is set, so the first step renders
     * immediately.
     */
    init {
        progress.observeForever(progressObserver)

        // A null or blank id shows WELCOME and at once runs the forward action, which starts the
        // app-update check. Any other id connects to the repeater directly.
        if (repeaterId.isNullOrBlank()) {
            progress.value = ConnectProgress.WELCOME
            onProgressForwardClick()
        } else {
            updateUIAndConnectRepeater()
        }
    }

    /**
     * Starts the status stream at most once while it is live. After the stream errors or
     * completes, its disposable reports disposed, so the next connect attempt subscribes again.
     */
    private fun subscribeConnectionStatus() {
        if (connectionStatusDisposable == null || connectionStatusDisposable!!.isDisposed) {

            //skip the first emitted status during initial pairing, or when the last known status
            //was a repeater disconnect or a bluetooth issue
            val shouldSkipInitialEvent = if (isInitialPairing) { 1 } else {
                // For example, a reconnect whose last status was ProbeDisconnected gives 0, so the
                // first emitted status is handled. RepeaterDisconnected gives 1, so the first one
                // is dropped.
                val lastConnectionStatus = connectionInteractor.getLastKnownConnectionStatus(repeaterId!!)
                if (lastConnectionStatus is RepeaterDisconnected || lastConnectionStatus is BluetoothIssues) 1 else 0
            }.toLong()

            // Work runs on the io scheduler and results are delivered on the main thread, which
            // the progress writes inside require.
            connectionStatusDisposable = connectionInteractor.subscribeConnectionStatus(CONNECTION_TIMEOUT, false)
                    .skip(shouldSkipInitialEvent)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ connectionStatus ->

                        YLog.debug(TAG, "subscribeConnectionStatus: connectionStatus = $connectionStatus")

                        // Apart from the placeholder, every id from the stream overwrites
                        // repeaterId, which later tracking and retries then use.
                        if (connectionStatus.repeaterId != "no_repeater_id") {
                            //"no_repeater_id" is a placeholder used when the repeater id is not known
                            this.repeaterId = connectionStatus.repeaterId
                        }

                        // The previous status is captured before it is overwritten, so each branch
                        // can react to the transition and not just to the new status.
                        val previousStatus = this.connectionStatus
                        this.connectionStatus = connectionStatus

                        when (connectionStatus) {
                            is Connected -> {
                                // Success is tracked only after ConnectingProbe or
                                // ConnectionStatusUnknown. With no earlier status (null),
                                // Connected tracks nothing.
                                if (wasConnectingProbe(previousStatus)) {
                                    if (isInitialPairing) {
                                        trackWithSuperProperties(connectionStatus.repeaterId) { thermometerSuperProperties ->
                                            trackConnectionEvents(ThermometerConnectionTrackType.PAIRING_SUCCESS, thermometerSuperProperties)
                                        }
                                    } else {
                                        trackWithSuperProperties(connectionStatus.repeaterId) { thermometerSuperProperties ->
                                            trackConnectionEvents(ThermometerConnectionTrackType.CONNECT_SUCCESS, thermometerSuperProperties)
                                        }
                                    }
                                }

                                // Starts both low-battery watches and the OTA check before the
                                // screen moves to COMPLETE.
                                monitorRepeaterLowBatteryEvent(connectionStatus.repeaterId)
                                monitorProbeLowBatteryEvent(connectionStatus.repeaterId)

                                checkOtaUpdates(connectionStatus.repeaterId)

                                progress.value = ConnectProgress.COMPLETE
                            }

                            is RepeaterDisconnected -> {
                                // DOCK_TIMEOUT is tracked only when the repeater was still being
                                // searched for. Any other disconnect only changes the step.
                                if (wasConnectingRepeater(previousStatus)) {
                                    trackWithSuperProperties(repeaterId) { thermometerSuperProperties ->
                                        trackConnectionEvents(ThermometerConnectionTrackType.DOCK_TIMEOUT, thermometerSuperProperties)
                                    }
                                }
                                progress.value = ConnectProgress.REPEATER_NOT_FOUND
                            }

                            is ProbeDisconnected -> {
                                if (wasConnectingProbe(previousStatus)) {
                                    trackWithSuperProperties(repeaterId) { thermometerSuperProperties ->
                                        trackConnectionEvents(ThermometerConnectionTrackType.PROBE_TIMEOUT, thermometerSuperProperties)
                                    }
                                }
                                progress.value = ConnectProgress.PROBE_NOT_FOUND
                            }

                            is BluetoothIssues -> {
                                // Nothing is tracked here; the step alone switches the screen to
                                // the Bluetooth failure state.
                                progress.value = ConnectProgress.BLUETOOTH_ISSUES
                            }

                            is BluetoothSearching,
                            is ConnectingRepeater -> {
                                // Searching followed by connecting to the repeater counts as one
                                // search: DOCK_SEARCH is skipped when the previous status was
                                // BluetoothSearching. The step itself does not change.
                                if (previousStatus !is BluetoothSearching) {
                                    trackWithSuperProperties(repeaterId) { thermometerSuperProperties ->
                                        trackConnectionEvents(ThermometerConnectionTrackType.DOCK_SEARCH, thermometerSuperProperties)
                                    }
                                }
                            }

                            is ConnectingProbe -> {
                                // Both events share one super-properties load, so DOCK_SUCCESS
                                // (sent only when the repeater was being searched for) is tracked
                                // before PROBE_SEARCH.
                                trackWithSuperProperties(repeaterId) { thermometerSuperProperties ->
                                    if (wasConnectingRepeater(previousStatus)) {
                                        trackConnectionEvents(ThermometerConnectionTrackType.DOCK_SUCCESS, thermometerSuperProperties)
                                    }
                                    trackConnectionEvents(ThermometerConnectionTrackType.PROBE_SEARCH, thermometerSuperProperties)
                                }

                                // Only the repeater battery watch starts here; the probe watch
                                // waits for Connected.
                                monitorRepeaterLowBatteryEvent(connectionStatus.repeaterId)

                                progress.value = ConnectProgress.CONNECTING_PROBE
                            }

                            is ConnectionStatusUnknown -> Unit
                        }
                    }, {
                        // Errors are only logged. The step stays as it was until the user retries
                        // or cancels.
                        YLog.debug(TAG, "subscribeConnectionStatus failed: ", it)
                    })

            disposables.add(connectionStatusDisposable!!)
        }
    }

    /**
     * Watches the thermometer and starts an OTA check for each emission that carries OTA data.
     * With no observeOn, both callbacks run on the io scheduler.
     */
    internal fun checkOtaUpdates(repeaterId: String) {
        val disposable = thermometerRepo.loadThermometerObservable(repeaterId)
                .filter { it.hasOTARequiredData }
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            otaRepository.checkOTA(it).subscribe()
                            YLog.debug(TAG, "checkOtaUpdates success: ")
                        },
                        {
                            YLog.debug(TAG, "checkOtaUpdates failed: ", it)
                        })
        disposables.add(disposable)
    }

    /**
     * Both helpers return false for a null previous status, since null matches none of the types.
     */
    internal fun wasConnectingRepeater(previousStatus: ConnectionStatus?) =
            previousStatus is ConnectingRepeater || previousStatus is BluetoothSearching || previousStatus is ConnectionStatusUnknown

    internal fun wasConnectingProbe(previousStatus: ConnectionStatus?) =
            previousStatus is ConnectingProbe || previousStatus is ConnectionStatusUnknown

    /**
     * What the single forward button does depends on the step. In any other step it only logs.
     */
    fun onProgressForwardClick() {
        when(progress.value) {
            ConnectProgress.WELCOME -> checkAppUpdateRequired()
            ConnectProgress.REMOVE_PROBE -> onRemoveProbeClicked()
            ConnectProgress.COMPLETE -> startCooking()
            else -> YLog.debug(TAG, "onProgressForwardClick with progress = ${progress.value}")
        }
    }

    /**
     * Bluetooth must be enabled before the remove-probe confirmation is asked for; otherwise the
     * view is asked to enable it.
     */
    fun onRemoveProbeClicked() {
        if (BluetoothInteractor.isBluetoothEnabled()) {
            checkRemoveProbeEvent.call()
        } else {
            enableBluetoothEvent.call()
        }
    }

    /**
     * Tracks the start while the screen still shows REMOVE_PROBE, so the tracked CTA text is that
     * step's action button. It then shows CONNECTING_REPEATER before deciding how to connect.
     */
    fun removeProbeContinue() {
        trackConnectStart()

        progress.value = ConnectProgress.CONNECTING_REPEATER
        if (repeaterId.isNullOrBlank()) {
            connectToRepeater()
        } else {
            // With a known id, the stored thermometer decides the path. Both connected goes
            // straight to COMPLETE. Repeater only goes to CONNECTING_PROBE and reconnects the
            // probe. Anything else, or a load error, connects the repeater.
            val disposable = thermometerRepo.loadThermometer(this.repeaterId!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ thermometer ->
                        when {
                            thermometer.repeaterConnected && thermometer.probeConnected -> progress.value = ConnectProgress.COMPLETE
                            thermometer.repeaterConnected && !thermometer.probeConnected -> {
                                progress.value = ConnectProgress.CONNECTING_PROBE
                                retryConnectingProbe()
                            }
                            else -> connectToRepeater()
                        }
                    }, { e ->
                        YLog.debug(TAG, "onProgressForwardClick:", e)
                        connectToRepeater()
                    })

            disposables.add(disposable)
        }
    }

    /**
     * A failed check is handled like "no update required", so the flow still moves on to
     * REMOVE_PROBE.
     */
    fun checkAppUpdateRequired() {
        showLoading.value = true
        val disposable = thermometerRepo.checkAppUpdateRequired()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ appUpdateRequired ->
                    showLoading.value = false
                    if (appUpdateRequired) {
                        appUpdateRequiredEvent.call()
                    } else {
                        noAppUpdateAvailable()
                    }
                }, { e ->
                    YLog.error(TAG, "checkAppUpdateRequired failed: ", e)
                    showLoading.value = false
                    noAppUpdateAvailable()
                })
        disposables.add(disposable)
    }

    /**
     * The step observer shows this step and tracks its prompt view.
     */
    fun noAppUpdateAvailable() {
        progress.value = ConnectProgress.REMOVE_PROBE
    }

    /**
     * For a new pairing that never reached Connected, this stops the status stream and deletes the
     * paired thermometer before reporting the cancel. The cancel event fires whether the delete
     * succeeds or fails, or at once when no id is known. Every other case reports the cancel
     * immediately, and CONNECT_CANCELLED is tracked in all cases.
     */
    fun onCancelProgressClicked(isBackPressed: Boolean) {
        if (isInitialPairing && connectionStatus !is Connected) {
            connectionInteractor.unsubscribeConnectionStatus()
            //delete paired thermometer
            val disposable = repeaterId?.let {
                thermometerRepo.deleteThermometer(it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                                   cancelClicked.value = isBackPressed
                               }, {
                                   cancelClicked.value = isBackPressed
                               })
            }
            if (disposable == null) {
                cancelClicked.value = isBackPressed
            }
        } else {
            cancelClicked.value = isBackPressed
        }

        //tracking
        trackWithSuperProperties(repeaterId) { thermometerSuperProperties ->
            trackConnectionEvents(ThermometerConnectionTrackType.CONNECT_CANCELLED, thermometerSuperProperties)
        }
    }

    /**
     * REPEATER_NOT_FOUND and BLUETOOTH_ISSUES restart from the repeater, while PROBE_NOT_FOUND
     * only reconnects the probe. tryAgain is set before the branch, even in steps with no retry.
     */
    fun onTryAgainButtonClicked() {
        tryAgain = true
        when(progress.value) {
            ConnectProgress.REPEATER_NOT_FOUND,
            ConnectProgress.BLUETOOTH_ISSUES -> updateUIAndConnectRepeater()
            ConnectProgress.PROBE_NOT_FOUND -> {
                retryConnectingProbe()
                progress.value = ConnectProgress.CONNECTING_PROBE
            }
            else -> YLog.debug(TAG, "onTryAgainButtonClicked with progress = ${progress.value}")
        }
    }

    /**
     * The step is set before connecting, so the screen shows connecting while the status stream
     * starts.
     */
    private fun updateUIAndConnectRepeater() {
        progress.value = ConnectProgress.CONNECTING_REPEATER
        connectToRepeater()
    }

    /**
     * Without a repeater id, nothing is reconnected.
     */
    private fun retryConnectingProbe() {
        repeaterId?.let {
            connectionInteractor.reconnectToProbe(it)
        }
    }

    /**
     * Subscribes to statuses before starting the connection. A null id pairs a new thermometer;
     * any other id, blank included, is reconnected.
     */
    private fun connectToRepeater() {
        subscribeConnectionStatus()

        if (repeaterId != null) {
            connectionInteractor.reconnectToRepeater(repeaterId!!)
        } else {
            connectionInteractor.pairAndConnectThermometer(CONNECTION_TIMEOUT)
        }
    }

    /**
     * Keeps one watch alive at a time. The filter passes only a repeater battery level of 0 during
     * a new pairing, and firstElement then completes after one match. That disposes the watch, so
     * a later Connected or ConnectingProbe status can start it again. Outside a new pairing,
     * nothing ever passes the filter.
     */
    internal fun monitorRepeaterLowBatteryEvent(repeaterId: String) {
        if (repeaterBatteryLowDisposable == null || repeaterBatteryLowDisposable!!.isDisposed) {
            repeaterBatteryLowDisposable =
                    thermometerRepo.loadThermometerObservable(repeaterId)
                                .filter { it.repeaterBatteryLevel == 0 && isInitialPairing }
                                .firstElement()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                               repeaterLowBatteryEvent.value = true
                                           },
                                            {
                                                YLog.debug(TAG, "failed to monitor repeater battery low events for repeaterId: $repeaterId", it)
                                            })

            disposables.add(repeaterBatteryLowDisposable!!)
        }
    }

    /**
     * Follows the same rules as the repeater watch, but for the probe battery level.
     */
    internal fun monitorProbeLowBatteryEvent(repeaterId: String) {
        if (probeBatteryLowDisposable == null || probeBatteryLowDisposable!!.isDisposed) {
            probeBatteryLowDisposable =
                    thermometerRepo.loadThermometerObservable(repeaterId)
                                .filter { it.probeBatteryLevel == 0 && isInitialPairing }
                                .firstElement()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                               //only show probe low battery event if repeater low battery wasn't already shown
                                               if (repeaterLowBatteryEvent.value == null || repeaterLowBatteryEvent.value == false) {
                                                   probeLowBatteryEvent.value = true
                                               }
                                           },
                                           {
                                               YLog.debug(TAG, "failed to monitor probe battery low events for probe connected to repeaterId: $repeaterId", it)
                                           })

            disposables.add(probeBatteryLowDisposable!!)
        }
    }

    /**
     * An active make-it mode routes to cancelGuidedRecipe instead of continueClicked.
     */
    private fun startCooking() {
        if (makeItModeRepo.hasActiveMakeItMode()) {
            cancelGuidedRecipe.call()
        } else {
            continueClicked.call()
        }
    }

    /**
     * The text is set before tracking because trackInstructionPromptView reads actionButtonText
     * for its CTA text.
     */
    private fun uiWelcome() {
        updateUi(title = R.string.connect_thermometer,
                instruction = R.string.connect_welcome,
                instructionDetail = R.string.connect_welcome_detail,
                actionButtonText = R.string.connect)

        trackInstructionPromptView()
    }

    private fun uiRemoveProbe() {
        updateUi(title = R.string.connect_thermometer,
                instruction = R.string.connect_remove_thermometer,
                instructionDetail = R.string.connect_remove_thermometer_detail,
                actionButtonText = R.string.connect)

        trackInstructionPromptView()
    }

    /**
     * The only step with a cancel button; its action button reads next.
     */
    private fun uiConnecting() {
        updateUi(title = R.string.connect_thermometer,
                instruction = R.string.connect_connecting_thermometer,
                instructionDetail = R.string.connect_connecting_thermometer_detail,
                actionButtonText = R.string.next,
                showCancel = true)
    }

    private fun uiDockNotFound() {
        updateUi(title = R.string.connect_thermometer,
                instruction = R.string.connect_dock_not_found,
                instructionDetail = R.string.connect_troubleshoot_detail,
                showRetry = true)
    }

    private fun uiProbeNotFound() {
        updateUi(title = R.string.connect_thermometer,
                instruction = R.string.connect_probe_not_found,
                instructionDetail = R.string.connect_troubleshoot_detail,
                showRetry = true)
    }

    private fun uiBluetoothIssue() {
        updateUi(title = R.string.connect_thermometer,
                instruction = R.string.connect_bluetooth_issue,
                instructionDetail = R.string.connect_troubleshoot_detail,
                showRetry = true)
    }

    /**
     * No detail is passed, so updateUi's default is used, and instructionDetailClicked does
     * nothing in this step.
     */
    private fun uiComplete() {
        updateUi(title = R.string.connect_thermometer,
                instruction = R.string.connect_complete,
                actionButtonText = R.string.continue_thermo_button)
    }

    //2131886402 is the base app's empty string resource
    private fun updateUi(@StringRes title: Int,
                         @StringRes instruction: Int,
                         @StringRes instructionDetail: Int = 2131886402,
                         @StringRes actionButtonText: Int = 2131886402,
                         showCancel: Boolean = false,
                         showRetry: Boolean = false) {
        // Every field is written on every call, so flags left at their defaults clear those of the
        // previous step. For example, moving from connecting to COMPLETE hides cancel.
        this.title.value = title
        this.instruction.value = instruction
        this.instructionDetail.value = instructionDetail
        this.actionButtonText.value = actionButtonText
        this.showCancel.value = showCancel
        this.showRetry.value = showRetry
    }

    /**
     * The forever observer is not bound to a lifecycle, so it must be removed here. Clearing the
     * composite disposes all tracked Rx work.
     */
    override fun onCleared() {
        progress.removeObserver(progressObserver)
        disposables.clear()
        super.onCleared()
    }

    /**
     * Only the troubleshoot detail, shown in the three failure steps, reacts to a click. It tracks
     * assistance for dock or probe not found (nothing for Bluetooth issues), then fires the event
     * in all three steps.
     */
    fun instructionDetailClicked() {
        instructionDetail.value?.let { instructionDetailValue ->
            if (instructionDetailValue == R.string.connect_troubleshoot_detail) {
                if (progress.value == ConnectProgress.REPEATER_NOT_FOUND) {
                    //dock timeout
                    trackWithSuperProperties(repeaterId) { thermometerSuperProperties ->
                        trackConnectionEvents(ThermometerConnectionTrackType.DOCK_ASSISTANCE, thermometerSuperProperties)
                    }
                } else if (progress.value == ConnectProgress.PROBE_NOT_FOUND) {
                    trackWithSuperProperties(repeaterId) { thermometerSuperProperties ->
                        trackConnectionEvents(ThermometerConnectionTrackType.PROBE_ASSISTANCE, thermometerSuperProperties)
                    }
                }
                instructionDetailClicked.call()
            }
        }
    }

    private fun turnOffDockLights() {
        dockLeftLightImageAlpha.value = 0f
        dockRightLightImageAlpha.value = 0f
    }

    private fun turnOnDockLights() {
        dockLeftLightImageAlpha.value = 1f
        dockRightLightImageAlpha.value = 1f
    }

    /**
     * Public, unlike the other dot helpers. It replaces the left model with a fresh default one.
     */
    fun showLeftConnectDots() {
        leftConnectDotsUiModel.value = ConnectingDotsUiModel()
        leftConnectDotsVisible.value = true
    }

    private fun showRightConnectDots() {
        rightConnectDotsUiModel.value = ConnectingDotsUiModel()
        rightConnectDotsVisible.value = true
    }

    /**
     * Success and failure rows use the same drawable for all three dots.
     */
    private fun showLeftSuccessDots() {
        leftConnectDotsUiModel.value = ConnectingDotsUiModel(
                R.drawable.ic_dot_success,
                R.drawable.ic_dot_success,
                R.drawable.ic_dot_success,
        )
        leftConnectDotsVisible.value = true
    }

    private fun showRightSuccessDots() {
        rightConnectDotsUiModel.value = ConnectingDotsUiModel(
                R.drawable.ic_dot_success,
                R.drawable.ic_dot_success,
                R.drawable.ic_dot_success,
        )
        rightConnectDotsVisible.value = true
    }

    private fun showLeftFailedDots() {
        leftConnectDotsUiModel.value = ConnectingDotsUiModel(
                R.drawable.ic_dot_failed,
                R.drawable.ic_dot_failed,
                R.drawable.ic_dot_failed,
        )
        leftConnectDotsVisible.value = true
    }

    private fun showRightFailedDots() {
        rightConnectDotsUiModel.value = ConnectingDotsUiModel(
                R.drawable.ic_dot_failed,
                R.drawable.ic_dot_failed,
                R.drawable.ic_dot_failed,
        )
        rightConnectDotsVisible.value = true
    }

    /**
     * Hides both rows without changing their models.
     */
    fun hideConnectDots() {
        leftConnectDotsVisible.value = false
        rightConnectDotsVisible.value = false
    }

    //
    //Region: Tracking
    //
    internal fun trackConnectionEvents(trackType: ThermometerConnectionTrackType, thermometerSuperProperties: ThermometerSuperProperties) {
        // Every connection event shares the view type, the entry point from getConnectionEntryUI
        // and the new-pairing flag. Only the track type and the super properties vary.
        val viewType = AnalyticsConstants.ViewType.CONNECTED_KITCHEN
        val dde2Data = getConnectionEntryUI()
        val mixpanelData = ThermometerConnectEvent.MixpanelEventData(isInitialPairing)

        ThermometerAnalytics.trackConnectByType(trackType,
                                                viewType,
                                                dde2Data,
                                                mixpanelData,
                                                thermometerSuperProperties)
    }

    /**
     * Try again takes precedence over pairing, and pairing over manual connect. For example, a new
     * pairing after one retry reports TRY_AGAIN.
     */
    fun getConnectionEntryUI(): ThermometerConnectionEntryUi =
            if (tryAgain) {
                ThermometerConnectionEntryUi.TRY_AGAIN
            } else if (isInitialPairing) {
                ThermometerConnectionEntryUi.PAIRING
            } else {
                ThermometerConnectionEntryUi.MANUAL_CONNECT
            }

    private fun trackInstructionPromptView() {
        // The CTA text comes from whatever actionButtonText holds now, so the ui* helpers set the
        // text first.
        val ctaText = app.getString(actionButtonText.value ?: 2131886402)

        ThermometerAnalytics.trackCtaImpression(
                AnalyticsConstants.ViewType.CONNECTED_KITCHEN,
                CtaActionType.THERMOMETER_CONNECT_INSTRUCT,
                ctaText,
                isFloating = false,
                isPopUp = true)

        // Sent only after the super properties have loaded, unlike the CTA impression above, which
        // is sent at once.
        val mixpanelData = ThermometerPromptViewEvent.MixpanelEventData(
                AnalyticsConstants.PromptType.THERMOMETER,
                ThermometerPromptName.THERMOMETER_CONNECT_INSTRUCT,
        )
        trackWithSuperProperties(repeaterId) { thermometerSuperProperties ->
            ThermometerAnalytics.trackPromptView(
                    AnalyticsConstants.ViewType.CONNECTED_KITCHEN,
                    thermometerSuperProperties,
                    mixpanelData)
        }
    }

    private fun trackConnectStart() {
        // Picks the visible button's text: cancel first, then retry, then the action button. From
        // REMOVE_PROBE both flags are false, so the connect label is used.
        var ctaText = when {
            showCancel.value == true -> app.getString(R.string.cancel)
            showRetry.value == true -> app.getString(R.string.try_again)
            else -> app.getString(actionButtonText.value ?: 2131886402)
        }

        ThermometerAnalytics.trackCtaClick(
                AnalyticsConstants.ViewType.CONNECTED_KITCHEN,
                CtaActionType.THERMOMETER_CONNECT_INSTRUCT,
                ctaText,
                isFloating = false,
                isPopUp = true)

        val mixpanelData = ThermometerConnectStartEvent.MixpanelEventData(
                AnalyticsConstants.PromptType.THERMOMETER,
                ThermometerPromptName.THERMOMETER_CONNECT_INSTRUCT,
                ThermometerPromptAction.THERMOMETER_CONNECT_INSTRUCT,
                ctaText)

        trackWithSuperProperties(repeaterId) { thermometerSuperProperties ->
            ThermometerAnalytics.trackThermometerConnectStart(
                    AnalyticsConstants.ViewType.CONNECTED_KITCHEN,
                    thermometerSuperProperties,
                    mixpanelData)
        }
    }

    /**
     * Loads the thermometer for its super properties and runs trackFunction on the io thread,
     * since there is no observeOn. A load error is logged, and tracking still runs with properties
     * extracted from null. With no id, tracking runs at once on the caller's thread with the same
     * null extraction.
     */
    internal fun trackWithSuperProperties(repeaterId: String?, trackFunction : (ThermometerSuperProperties) -> Unit){
        if (repeaterId != null) {
            val disposable = thermometerRepo.loadThermometer(repeaterId)
                    .subscribeOn(Schedulers.io())
                    .subscribe { thermometer: Thermometer?, throwable: Throwable? ->
                        if (throwable != null) {
                            YLog.error(TAG, "Error loading thermometer: " + throwable.localizedMessage)
                        }

                        val thermometerSuperProperties = ThermometerAnalytics.extractThermometerSuperProperties(thermometer)
                        trackFunction(thermometerSuperProperties)
                    }
            disposables.add(disposable)
        }
        else{
            trackFunction(ThermometerAnalytics.extractThermometerSuperProperties(null))
        }
    }

    companion object {
        internal val TAG = ConnectStepViewModel::class.java.simpleName
    }

    /**
     * Both location methods delegate directly to permissionsRepo.
     */
    fun onDeviceLocationEnabledDenied() {
        permissionsRepo.setNeverAskForDeviceLocationEnabled()
    }

    fun isDeviceLocationEnabled(): Boolean {
        return permissionsRepo.isDeviceLocationEnabled()
    }
}
