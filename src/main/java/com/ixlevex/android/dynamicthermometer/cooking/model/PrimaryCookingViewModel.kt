/*
 * Drives the primary cooking screen for one repeater by turning Rx streams from the thermometer
 * repository and the connection interactor into LiveData on the main thread. Construction
 * subscribes to connection status, cook type, target-temperature changes and cut type. ON_RESUME
 * starts cooking-status observation and the expert header sources, unless isDumberCookingScreen or
 * shouldShowCookingTimeOut is set; ON_PAUSE removes the header sources. Each connection change is
 * first checked for analytics transitions, then stored in connectionState, then reshapes
 * cookingUiModel through a per-second ticker of timed disconnection steps. cookingUiModel is
 * written by many paths, and always through copy; subscriptions added to disposables are cleared
 * in onCleared.
 */
package com.ixlevex.android.dynamicthermometer.cooking.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.feature.thermometer.mapper.CookOptionMapper
import com.ixlevex.android.data.feature.thermometer.model.CookStage
import com.ixlevex.android.data.feature.thermometer.model.CookType
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.data.feature.thermometer.model.Doneness
import com.ixlevex.android.data.feature.thermometer.model.Temperature
import com.ixlevex.android.data.feature.thermometer.model.TemperatureUnit
import com.ixlevex.android.data.reactive.NonNullLiveData
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.connect.ThermometerConnectionInteractor
import com.ixlevex.android.dynamicthermometer.data.local.CookSessionLocalDataStore
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothIssues
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothSearching
import com.ixlevex.android.dynamicthermometer.data.local.model.Connected
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectingProbe
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectingRepeater
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionInProgress
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionStatus
import com.ixlevex.android.dynamicthermometer.data.local.model.CookingStatusUiModel
import com.ixlevex.android.dynamicthermometer.data.local.model.ProbeDisconnected
import com.ixlevex.android.dynamicthermometer.data.local.model.RepeaterDisconnected
import com.ixlevex.android.dynamicthermometer.data.mapper.CookingStatusMapper
import com.ixlevex.android.dynamicthermometer.repository.CookEventRepo
import com.ixlevex.android.dynamicthermometer.repository.CookOptionRepository
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerConnectionTrackType
import com.ixlevex.android.dynamicthermometer.uimodel.CookingConnectionUiModel
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerConnectEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookScreenMode
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookingCommonProperties
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerSuperProperties
import com.ixlevex.android.tracking.dde2.ThermometerConnectionEntryUi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Seconds. Passed as the reconnect window and used to turn the remaining connection time into
 * elapsed seconds in uiSearchingForConnection.
 */
const val RECONNECTION_TIMEOUT = 120L
const val DISCONNECT_ALERT_DELAY = 10L
const val MANUAL_RECONNECT_NEED_ASSISTANCE_DELAY = 10L
/**
 * Elapsed second at which the auto-reconnect ticker shows assistance; isAssistanceNeeded needs a
 * start strictly greater than this.
 */
const val AUTO_RECONNECT_NEED_ASSISTANCE_DELAY = 30L
/**
 * Elapsed second at which an automatic reconnect first shows the disconnected state; a start
 * already past it shows that state immediately.
 */
const val AUTO_RECONNECT_UPDATE_UI_DELAY = 20L
/**
 * Later ticker steps that repeat the red flash. At the last step only the flash happens, and the
 * model is not changed.
 */
private const val AUTO_RECONNECT_THIRD_CHIME_DELAY = 40L
private const val AUTO_RECONNECT_LAST_CHIME_DELAY = 50L

/**
 * repeaterId filters the connection status stream and keys every repository load here; app
 * resolves the string resources used for doneness names and headers.
 */
class PrimaryCookingViewModel(
    val repeaterId: String,
    accountRepo: AccountRepo,
    private val app: Application, // need for getString functions
    private val thermometerRepo: ThermometerRepo,
    private val cookOptionRepository: CookOptionRepository,
    private val connectionInteractor: ThermometerConnectionInteractor,
    private val cookingSessionLocalDataStore: CookSessionLocalDataStore,
    private val cookEventRepo: CookEventRepo
) : AndroidViewModel(app), LifecycleObserver {

    /**
     * True while the latest mapped status is over cooking or overheating. Only the cooking-events
     * subscriber sets it.
     */
    val isOverCooking = MutableLiveData<Boolean>()

    /**
     * Initialised from the account's imperial setting at construction; nothing in this class
     * updates it later.
     */
    val isMetric = NonNullLiveData(!accountRepo.areMeasurementsImperial())
    val cookingStatusUiModel = NonNullLiveData(CookingStatusUiModel())
    /**
     * Mirrors the stored opt-in flag; the forever observer writes every change back to the session
     * store.
     */
    val canOptInForFlipNotification = NonNullLiveData(cookingSessionLocalDataStore.canOptInForFlipNotifications)
    /**
     * Connection and animation state for the view. Each write copies the current value, so every
     * change reaches observers and the MediatorLiveData sources as a new value.
     */
    val cookingUiModel = NonNullLiveData(CookingConnectionUiModel())
    /**
     * Has sources only between resume and pause; updateExpertModeHeader decides its text.
     */
    val expertModeHeaderStatus = MediatorLiveData<String>()
    val expertModeHeaderDrawable = NonNullLiveData(com.ixlevex.android.R.drawable.transparent)

    // Click handlers
    val startResting = SingleLiveEvent<Pair<String, Boolean>>()
    val targetTemperatureClicked = SingleLiveEvent<Void>()
    val showRarenessSelectDialog = SingleLiveEvent<Void>()
    val alertInfoClicked = SingleLiveEvent<CookingEventType>()
    val navigateToConnectionAssistance = SingleLiveEvent<ThermometerConnectionEntryUi>()
    /**
     * Once true, the cooking-events stream stops recomputing the flip opt-in.
     */
    val flipAlertShown = NonNullLiveData(false)

    /**
     * Placeholder until the first target-temperature emission; also the fallback doneness when a
     * thermometer reports none.
     */
    val doneness = NonNullLiveData(
        Doneness(
            name = app.getString(R.string.cooking),
            photo = "",
            recommended = false,
            temperatureF = 0
        )
    )
    /**
     * Recomputed by observeDonenessChangeable whenever any of its four sources changes;
     * unsubscribeCookingEvents forces it to false.
     */
    val donenessChangeable = MediatorLiveData<Boolean>()
    /**
     * Seeded with the last known status, so isDonenessChangeable and the reconnect handlers have a
     * value before the stream emits.
     */
    val connectionState = NonNullLiveData<ConnectionStatus>(
        connectionInteractor.getLastKnownConnectionStatus(repeaterId)
    )

    val donenessFallbackImage: MutableLiveData<String> = MutableLiveData()

    /**
     * Layout is chosen from the stored mode; switchMode flips this together with
     * switchModeButtonTextId and isEasyMode.
     */
    var motionConstraintSetId = NonNullLiveData(
        if (cookingSessionLocalDataStore.isEasyMode) R.id.easy_mode else R.id.expert_mode
    )
    var switchModeButtonTextId = NonNullLiveData(
        if (cookingSessionLocalDataStore.isEasyMode) R.string.switch_to_expert_mode else R.string.switch_to_easy_mode
    )
    var isEasyMode = NonNullLiveData(cookingSessionLocalDataStore.isEasyMode)
    val isManualCook = NonNullLiveData(false)
    val isWholeTurkey = NonNullLiveData(false)
    /**
     * Set on each target-temperature emission; it is one of the sources of donenessChangeable.
     */
    private val hasMultipleDonenessOptions = MutableLiveData(false)

    private val cookingStatusMapper = CookingStatusMapper(app)
    private val cookOptionMapper = CookOptionMapper()

    private val disposables = CompositeDisposable()
    /**
     * Kept in a field so onCleared can remove this same instance from the forever observation.
     */
    private val canOptInForFlipNotificationObserver = Observer<Boolean> {
        cookingSessionLocalDataStore.canOptInForFlipNotifications = it
    }

    private var cookingTimeoutDisposable: Disposable? = null

    /**
     * Held separately so that each resume can cancel and rebuild only the cooking-status stream,
     * and unsubscribeCookingEvents can stop it.
     */
    private var thermometerCookingEventsDisposable: Disposable? = null

    /**
     * The current disconnection ticker. It is disposed on each new connection status so stale
     * ticks cannot overwrite the newer state.
     */
    private var uiDelayDisposable: Disposable? = null

    private var reconnectDisposable: Disposable? = null

    /**
     * Disposed on pause, so a still-here event is stored only if the screen stays resumed through
     * the 5-second delay.
     */
    private var stillHereDisposable: Disposable? = null

    private var resetCookingAlertDisposable: Disposable? = null

    /**
     * Only one 3-second pulse timer runs at a time; each new green or red pulse cancels the
     * previous one.
     */
    private var pulseAnimationDisposable: Disposable? = null
    /**
     * Set by a reconnect tap and cleared by the next Connected status. It selects the TRY_AGAIN
     * entry point for assistance and analytics, and it gates reconnect-try tracking.
     */
    private var tryAgain: Boolean = false

    companion object {
        /**
         * Matched as a case-insensitive substring of the cut type, so any cut name that contains
         * these words counts.
         */
        const val WHOLE_TURKEY = "Whole Turkey"
        private val TAG: String = "PrimaryCookingViewModel"
    }

    init {
        // observeForever is not tied to a lifecycle, so onCleared must remove this observer
        // explicitly.
        canOptInForFlipNotification.observeForever(canOptInForFlipNotificationObserver)
        subscribeReconnectObservable()
        setIsManualCook()
        observeTemperatureChanges()
        observeDonenessChangeable()
        checkTurkeyCutType()
    }

    private fun checkTurkeyCutType() {
        // A one-shot load; only a successful result updates isWholeTurkey.
        disposables += thermometerRepo.loadThermometer(repeaterId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { thermometer ->
                    isWholeTurkey.value = thermometer.cutType.contains(WHOLE_TURKEY, ignoreCase = true)
                }
            )
    }

    /**
     * Runs on the main thread for each distinct target temperature. The doneness is set before the
     * fallback image, so the image lookup uses the new doneness name. Cooking-done state is then
     * re-synced from the store.
     */
    private fun onTargetTemperatureChanged(
        cookOption: String,
        targetTemperature: Temperature,
        availableDonenesses: List<Doneness>
    ) {
        cookingTimeoutDisposable?.dispose()

        // Select the doneness and set the image
        hasMultipleDonenessOptions.value = availableDonenesses.size > 1
        setCurrentDoneness(availableDonenesses, targetTemperature)
        donenessFallbackImage.value = cookOptionMapper.mapCookOptionDonenessImageName(
            cookName = cookOption,
            doneness = doneness.value.name
        )

        checkCookingDone()
    }

    private fun setCurrentDoneness(availableDonenesses: List<Doneness>, targetTemperature: Temperature) {
        // Matches on exact Fahrenheit. For example, with options at 135, 145 and 160, a target of
        // 145 picks the 145 entry, while 150 matches none and falls back to the generic cooking
        // placeholder.
        val filteredDoneness = availableDonenesses.firstOrNull { it.temperatureF == targetTemperature.fahrenheit }
            ?: Doneness(name = app.getString(R.string.cooking), photo = "", recommended = false, temperatureF = 0)

        // With a single option, the name is replaced by the generic cooking label, and the
        // option's photo, recommended flag and temperature are kept.
        if (availableDonenesses.size == 1) {
            doneness.value = Doneness(
                app.getString(R.string.cooking),
                filteredDoneness.photo,
                filteredDoneness.recommended,
                filteredDoneness.temperatureF
            )
        } else {
            doneness.value = filteredDoneness
        }
    }

    private fun observeTemperatureChanges() {
        // Only changes to the computed target temperature pass distinctUntilChanged, so readings
        // that change other fields do not reload doneness options. An error is logged and ends
        // this subscription.
        disposables += thermometerRepo.loadThermometerObservable(repeaterId)
            .distinctUntilChanged { thermometer1, thermometer2 ->
                thermometer1.computedTargetTemperature == thermometer2.computedTargetTemperature
            }
            .flatMapSingle { thermometer ->
                cookOptionRepository.loadLocalDonenessOptions(thermometer.cutType, thermometer.cookOption)
                    .map { donenessList ->
                        Triple(
                            thermometer.cookOption,
                            Temperature(thermometer.computedTargetTemperature.toFloat(), TemperatureUnit.FAHRENHEIT),
                            donenessList
                        )
                    }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { throwable ->
                    YLog.error(TAG, "loadLocalDonenessOptions failed: ", throwable)
                },
                onNext = { (cookOption: String, targetTemperature: Temperature, availableDonenesses: List<Doneness>) ->
                    onTargetTemperatureChanged(cookOption, targetTemperature, availableDonenesses)
                }
            )
    }

    /**
     * True only when there is a choice to make (several options or a manual cook), the status is
     * Connected, cooking is not done and isDumberCookingScreen is false. For example, a manual
     * cook that disconnects gives false.
     */
    private fun isDonenessChangeable(
        that: PrimaryCookingViewModel,
        hasMultipleDonenessOptions: LiveData<Boolean>,
        isManualCook: LiveData<Boolean>,
        cookingUiModel: LiveData<CookingConnectionUiModel>,
        connectionStatus: LiveData<ConnectionStatus>
    ): Boolean {
        // Comparing cookingDone with == false means a null model also gives false.
        val donenessChangeable = (hasMultipleDonenessOptions.value == true || isManualCook.value == true) &&
            connectionStatus.value is Connected &&
            cookingUiModel.value?.cookingDone == false &&
            that.cookingSessionLocalDataStore.isDumberCookingScreen.not()

        return donenessChangeable
    }

    private fun observeDonenessChangeable() {
        // One shared observer: whichever source changes, all four current values are re-read. The
        // store flag is also read fresh on each run, but it is not a source, so changing it alone
        // triggers nothing.
        val donenessObserver = Observer<Any> {
            donenessChangeable.value = isDonenessChangeable(
                this,
                this.hasMultipleDonenessOptions,
                this.isManualCook,
                this.cookingUiModel,
                this.connectionState
            )
        }

        donenessChangeable.addSource(hasMultipleDonenessOptions, donenessObserver)
        donenessChangeable.addSource(isManualCook, donenessObserver)
        donenessChangeable.addSource(connectionState, donenessObserver)
        donenessChangeable.addSource(cookingUiModel, donenessObserver)
    }

    private fun setIsManualCook() {
        // A failed lookup counts as manual. A tap on the target temperature then opens the
        // temperature picker instead of the doneness dialog.
        disposables += thermometerRepo.getCookType(repeaterId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { cookType -> this.isManualCook.value = cookType == CookType.MANUAL },
                { this.isManualCook.value = true }
            ) // default to manual if no info
    }

    private fun observeThermometerCookingEvents() {
        // Rebuilt on every resume; the previous subscription is disposed first so only one stream
        // writes the status.
        thermometerCookingEventsDisposable?.dispose()
        thermometerCookingEventsDisposable = thermometerRepo.loadThermometerObservable(repeaterId)
            .map { thermometer ->
                // Having flipAlertShown tells us that a flip alert has occurred so there is no more opt in available
                // "canOptIn" is determined by if a flip temperature is greater than the internal temp since it hasn't
                // been hit yet.
                val flipAlreadyShown = flipAlertShown.value
                // Uses postValue because this map runs on the io scheduler. The write happens only
                // while the opt-in is true; for example, flip 120 with internal 90 keeps it true,
                // and internal 125 turns it off.
                if (flipAlreadyShown.not() && this.canOptInForFlipNotification.value) {
                    this.canOptInForFlipNotification.postValue(
                        thermometer.flipTemperature > thermometer.internalTemperature
                    )
                }
                // When the thermometer has no doneness, the mapper gets the view model's current
                // doneness. Repeated equal mapped models are then dropped by distinctUntilChanged,
                // so pulses restart only on real changes.
                Triple(
                    thermometer.cookingStatus,
                    thermometer.cookType == CookType.MANUAL,
                    thermometer.doneness ?: doneness.value
                )
            }
            .map { (cookingStatus, isManualCook, doneness) ->
                cookingStatusMapper.apply(cookingStatus, isManualCook, doneness)
            }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { cookingStatusModel ->
                val cookingDone = cookingUiModel.value.cookingDone
                // The done transition runs once. After setCookingDone sets cookingDone, later
                // done, overcooking or overheating statuses skip this block.
                if (!cookingDone &&
                    (cookingStatusModel.isCookingDone || cookingStatusModel.isOverCooking || cookingStatusModel.isOverheating)
                ) {
                    setCookingDone()
                    canOptInForFlipNotification.value = false
                }

                // A flip event records that the alert was shown and closes the opt-in for the rest
                // of this view model's life.
                if (cookingStatusModel.eventType == CookingEventType.FLIP_MEAT) {
                    flipAlertShown.value = true
                    canOptInForFlipNotification.value = false
                }

                // setShowPulsing writes cookingUiModel, so the header mediator runs once for that
                // write and again for the status assignment below.
                setShowPulsing(cookingStatusModel)
                cookingStatusUiModel.value = cookingStatusModel
                isOverCooking.value = cookingStatusModel.isOverCooking || cookingStatusModel.isOverheating
            }
            .also { disposables.add(it) }
    }

    /**
     * Hides the mode switch and persists done, so the later reads of isCookingDone in the
     * connection UI and in checkCookingDone agree.
     */
    private fun setCookingDone() {
        cookingUiModel.value = cookingUiModel.value.copy(cookingDone = true, switchButtonVisible = false)
        cookingSessionLocalDataStore.isCookingDone = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (cookingSessionLocalDataStore.isDumberCookingScreen) {
            unsubscribeCookingEvents()
            return
        }
        if (cookingSessionLocalDataStore.shouldShowCookingTimeOut) {
            unsubscribeCookingEvents()
            storeStillHereEvent()
        } else {
            initObservers()
        }
    }

    private fun initObservers() {
        // Relies on onPause removing both sources first: each call creates new lambdas, and
        // MediatorLiveData rejects a source that was already added with a different observer.
        expertModeHeaderStatus.addSource(cookingUiModel) { updateExpertModeHeader() }
        expertModeHeaderStatus.addSource(cookingStatusUiModel) { updateExpertModeHeader() }
        observeThermometerCookingEvents()
    }

    /**
     * Checks in priority order: disconnected first, then any status at or above almost done, then
     * over cooking, which changes only the icon. Otherwise a leftover disconnected text is cleared
     * and any other text is kept.
     */
    private fun updateExpertModeHeader() {
        if (cookingUiModel.value.disconnected) {
            // The model's connectionStatus is a string resource id, resolved here.
            expertModeHeaderStatus.value = app.getString(cookingUiModel.value.connectionStatus)
            expertModeHeaderDrawable.value = com.ixlevex.android.R.drawable.ic_device_disconnected
        } else if (cookingStatusUiModel.value.isAnyAboveAlmostDone) {
            expertModeHeaderStatus.value = cookingStatusUiModel.value.alertHeader
            expertModeHeaderDrawable.value = com.ixlevex.android.R.drawable.transparent
        } else if (cookingStatusUiModel.value.isAnyAboveOverCooking) {
            expertModeHeaderDrawable.value = com.ixlevex.android.R.drawable.ic_device_disconnected
        } else {
            // A case-insensitive substring test against the disconnected alert text; a null header
            // gives null, which is treated as not matching.
            val isDisconnectedAlert = expertModeHeaderStatus.value?.contains(
                app.getString(R.string.alert_disconnected),
                ignoreCase = true
            )
            if (isDisconnectedAlert == true) {
                expertModeHeaderStatus.value = ""
                expertModeHeaderDrawable.value = com.ixlevex.android.R.drawable.transparent
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        stillHereDisposable?.dispose()
        // The cooking-event stream keeps running while paused; only the header sources are
        // removed, and initObservers adds them again on the next resume.
        expertModeHeaderStatus.removeSource(cookingUiModel)
        expertModeHeaderStatus.removeSource(cookingStatusUiModel)
    }

    /**
     * The store flag decides cookingDone. The switch button is hidden when cooking is done, shown
     * only when Connected, and otherwise left as it was.
     */
    fun checkCookingDone() {
        val cookingDone = cookingSessionLocalDataStore.isCookingDone
        cookingUiModel.value = cookingUiModel.value.copy(cookingDone = cookingDone)

        if (cookingDone) {
            cookingUiModel.value = cookingUiModel.value.copy(switchButtonVisible = false)
        } else if (connectionState.value is Connected) {
            cookingUiModel.value = cookingUiModel.value.copy(switchButtonVisible = true)
        }
    }

    private fun storeStillHereEvent() {
        // Waits 5 seconds after loading the thermometer and then stores a STILL_HERE event for its
        // repeater and probe.
        stillHereDisposable = thermometerRepo.loadThermometer(repeaterId)
            .delay(5L, TimeUnit.SECONDS)
            .flatMapCompletable { thermometer ->
                cookEventRepo.storeCookEvent(thermometer.repeaterId, thermometer.probeId, CookingEventType.STILL_HERE)
            }
            .subscribe()
            .also { disposables.add(it) }
    }

    private fun subscribeReconnectObservable() {
        YLog.debug(TAG, "subscribeReconnectObservable")
        // startWith supplies the last known status at once, filter keeps only this repeater, and
        // distinctUntilChanged drops statuses equal to the previous one. When the first value
        // matches the seeded connectionState, checkEventsToTrack finds no transition.
        reconnectDisposable = connectionInteractor.subscribeConnectionStatus(true)
            .startWith(connectionInteractor.getLastKnownConnectionStatus(repeaterId))
            .filter { it.repeaterId == repeaterId }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { newStatus ->
                    checkEventsToTrack(newStatus)
                    // Tracking must run before this assignment, because checkEventsToTrack reads
                    // the previous status from connectionState.
                    connectionState.value = newStatus
                    updateUiToConnectionStatus(newStatus)
                },
                { throwable -> YLog.error(TAG, "getThermometerConnectionStatus failed :", throwable) }
            )
            .also { disposables.add(it) }
    }

    private fun updateUiToConnectionStatus(connectionStatus: ConnectionStatus) {
        // Connected resets the UI, and any searching status starts the timed disconnection
        // sequence. Disconnected or Bluetooth-issue statuses show the reconnect state at once; any
        // other status only logs.
        when {
            // Confirmed connection
            connectionStatus is Connected -> uiConnectionReset()
            connectionStatus is ConnectingProbe -> uiSearchingForConnection(
                R.string.searching_thermometer,
                connectionStatus.isManualConnect
            )
            connectionStatus is ConnectingRepeater || connectionStatus is BluetoothSearching -> uiSearchingForConnection(
                R.string.searching_dock,
                (connectionStatus as ConnectionInProgress).isManualConnect
            )
            // Error  case
            connectionStatus is RepeaterDisconnected ||
                connectionStatus is ProbeDisconnected ||
                connectionStatus is BluetoothIssues -> uiProbeOrRepeaterNotFound()
            else -> YLog.debug(TAG, "Connection status unknown")
        }
    }

    /**
     * UNKNOWN hides the pulse, and overcooking or overheating shows a red pulse with no timer of
     * its own. Any other status flashes teal for 3 seconds; the pulse stays shown only when
     * cooking is done.
     */
    private fun setShowPulsing(cookingStatusUiModel: CookingStatusUiModel) = when {
        cookingStatusUiModel.eventType == CookingEventType.UNKNOWN -> {
            cookingUiModel.value = cookingUiModel.value.copy(pulseAnimationVisible = false)
        }
        cookingStatusUiModel.isOverCooking || cookingStatusUiModel.isOverheating -> {
            cookingUiModel.value = cookingUiModel.value.copy(pulseAnimationVisible = true, pulseAnimationColor = R.color.pastel_red)
        }
        else -> {
            /* Show pulse animation once, and then hide it after 3 seconds if cooking is not done or remove it */
            showGreenPulseAnimation(cookingStatusUiModel.isCookingDone.not())
        }
    }

    private fun showGreenPulseAnimation(hideAfter: Boolean) {
        // Disposing the previous timer first keeps an earlier 3-second hide from cutting this
        // pulse short.
        pulseAnimationDisposable?.dispose()
        cookingUiModel.value = cookingUiModel.value.copy(pulseAnimationVisible = true, pulseAnimationColor = R.color.teal)
        pulseAnimationDisposable = Completable.timer(3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (hideAfter) cookingUiModel.value = cookingUiModel.value.copy(pulseAnimationVisible = false)
                },
                { cookingUiModel.value = cookingUiModel.value.copy(pulseAnimationVisible = false) }
            )
            .also { disposables.add(it) }
    }

    /**
     * Used by animateDisconnected; it always hides after 3 seconds, so each ticker step gives one
     * short red flash.
     */
    private fun showRedPulseAnimation() {
        pulseAnimationDisposable?.dispose()
        cookingUiModel.value = cookingUiModel.value.copy(pulseAnimationVisible = true, pulseAnimationColor = R.color.pastel_red)
        pulseAnimationDisposable = Completable.timer(3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { cookingUiModel.value = cookingUiModel.value.copy(pulseAnimationVisible = false) }
            .also { disposables.add(it) }
    }

    fun onAlertInfoClicked(cookingEventType: CookingEventType) {
        alertInfoClicked.value = cookingEventType
    }

    fun onStartRestingClicked() {
        // Pairs the repeater id with whether the cook is not manual.
        startResting.value = repeaterId to !isManualCook.value
    }

    /**
     * Analytics records the mode being left, because isEasyMode is read before doOnComplete flips
     * it; for example, switching away from easy logs EASY_MODE. A failed load skips doOnComplete
     * and leaves the mode unchanged.
     */
    fun switchMode() {
        thermometerRepo.loadThermometer(repeaterId)
            .flatMapCompletable { thermometer ->
                Completable.fromAction {
                    val mode = if (isEasyMode.value) ThermometerCookScreenMode.EASY_MODE else ThermometerCookScreenMode.EXPERT_MODE
                    ThermometerAnalytics.trackThermometerCookScreenModeSwitch(thermometer, mode)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                // The LiveData values and the stored flag flip together, so a newly constructed
                // instance of this class starts in the chosen mode.
                if (isEasyMode.value) {
                    isEasyMode.value = false
                    motionConstraintSetId.value = R.id.expert_mode
                    switchModeButtonTextId.value = R.string.switch_to_easy_mode
                    cookingSessionLocalDataStore.isEasyMode = false
                } else {
                    isEasyMode.value = true
                    motionConstraintSetId.value = R.id.easy_mode
                    switchModeButtonTextId.value = R.string.switch_to_expert_mode
                    cookingSessionLocalDataStore.isEasyMode = true
                }
            }
            .subscribe()
    }

    fun onTargetTemperatureChangeClicked() {
        // Over the damage threshold, a tap shows that alert's info instead of changing the target.
        // Otherwise, and only while donenessChangeable is true, manual cooks get the temperature
        // picker and others the doneness dialog.
        if (CookingEventType.COOKING_OVER_DAMAGE_THRESHOLD == cookingStatusUiModel.value.eventType) {
            alertInfoClicked.value = CookingEventType.COOKING_OVER_DAMAGE_THRESHOLD
        } else if (donenessChangeable.value == true) {
            if (isManualCook.value) targetTemperatureClicked.call() else showRarenessSelectDialog.call()
        }
    }

    override fun onCleared() {
        super.onCleared()
        resetCookingAlertDisposable?.dispose()
        canOptInForFlipNotification.removeObserver(canOptInForFlipNotificationObserver)
        // Cancels every subscription that was added to disposables, including the ticker, pulse
        // timers and cooking-event stream.
        disposables.clear()
    }

    /**
     * Shows the final disconnected state at once and stops the ticker so it cannot overwrite this.
     * Reconnect is offered only while cooking is not done.
     */
    private fun uiProbeOrRepeaterNotFound() {
        uiDelayDisposable?.dispose()
        val cookingDone = cookingSessionLocalDataStore.isCookingDone
        cookingUiModel.value = cookingUiModel.value.copy(
            disconnected = true,
            reconnectVisible = cookingDone.not(),
            needAssistanceVisible = false,
            pulseAnimationVisible = false,
            pulseAnimationColor = R.color.pastel_red,
            connectionStatus = R.string.alert_disconnected,
            connectionStatusDetails = R.string.unable_to_monitor,
            switchButtonVisible = false,
            isAnimationVisible = false
        )
    }

    private fun uiSearchingForConnection(connectionStatusDetails: Int, isManualConnect: Boolean) {
        // startDelta is RECONNECTION_TIMEOUT minus the value getRemainingConnectionTime returns.
        // For example, a return of 95 gives 25, which is already past the 20-second step.
        val startDelta = RECONNECTION_TIMEOUT - connectionInteractor.getRemainingConnectionTime(
            RECONNECTION_TIMEOUT,
            connectionState.value.repeaterId
        )

        YLog.debug(TAG, "uiSearchingForConnection: startDelta: $startDelta, isManualConnect = $isManualConnect")
        // reset ui before setting new delay
        uiDelayDisposable?.dispose()

        val cookingDone = cookingSessionLocalDataStore.isCookingDone
        // Manual reconnects show disconnected at once; automatic ones only after 20 elapsed
        // seconds.
        val showDisconnected = startDelta > AUTO_RECONNECT_UPDATE_UI_DELAY || isManualConnect
        val isAssistanceNeeded = isAssistanceNeeded(startDelta)
        // Reads the previous model's reconnectVisible, so it must run before the copy below sets
        // that field to false.
        val reconnectHidden = cookingUiModel.value.reconnectVisible.not() || isManualConnect

        // Example: startDelta 5, automatic, reconnect already hidden, cooking not done gives no
        // assistance and shows the switch. With startDelta 35, assistance is true and the switch
        // is hidden.
        val switchButtonVisible = reconnectHidden && isAssistanceNeeded.not() && cookingDone.not()
        cookingUiModel.value = cookingUiModel.value.copy(
            disconnected = showDisconnected,
            reconnectVisible = false,
            needAssistanceVisible = isAssistanceNeeded,
            pulseAnimationVisible = false,
            pulseAnimationColor = R.color.pastel_red,
            connectionStatus = R.string.alert_disconnected,
            connectionStatusDetails = connectionStatusDetails,
            switchButtonVisible = switchButtonVisible,
            isAnimationVisible = showDisconnected.not()
        )

        // Emits once per second, starting at once, from startDelta up to startDelta plus 50
        // (automatic) or 10 (manual). Only ticks equal to 20, 30, 40 or 50 act, so a start past a
        // step skips it, and a manual run from 0 ends at 10 without reaching any step.
        uiDelayDisposable = Observable.intervalRange(
                startDelta,
                getDisconnectedMaxIntervalCount(isManualConnect) + 1, 0, 1, TimeUnit.SECONDS
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it) {
                    // At 20 seconds the disconnected state replaces the searching animation, with
                    // a red flash unless cooking is done or the connect is manual.
                    // switchButtonVisible keeps its earlier value.
                    AUTO_RECONNECT_UPDATE_UI_DELAY -> {
                        animateDisconnected(cookingDone, isManualConnect)
                        cookingUiModel.value = cookingUiModel.value.copy(
                            disconnected = true,
                            reconnectVisible = false,
                            pulseAnimationVisible = cookingDone.not(),
                            pulseAnimationColor = R.color.pastel_red,
                            connectionStatus = R.string.alert_disconnected,
                            connectionStatusDetails = connectionStatusDetails,
                            isAnimationVisible = false
                        )
                    }
                    // From 30 seconds the assistance link appears unless cooking is done, and the
                    // switch button is hidden.
                    AUTO_RECONNECT_NEED_ASSISTANCE_DELAY -> {
                        animateDisconnected(cookingDone, isManualConnect)
                        cookingUiModel.value = cookingUiModel.value.copy(
                            disconnected = true,
                            reconnectVisible = false,
                            needAssistanceVisible = cookingDone.not(),
                            pulseAnimationVisible = cookingDone.not(),
                            pulseAnimationColor = R.color.pastel_red,
                            connectionStatus = R.string.alert_disconnected,
                            connectionStatusDetails = connectionStatusDetails,
                            switchButtonVisible = false
                        )
                    }
                    // At 40 seconds the same state is applied again with another red flash.
                    AUTO_RECONNECT_THIRD_CHIME_DELAY -> {
                        animateDisconnected(cookingDone, isManualConnect)
                        cookingUiModel.value = cookingUiModel.value.copy(
                            disconnected = true,
                            reconnectVisible = false,
                            needAssistanceVisible = cookingDone.not(),
                            pulseAnimationVisible = cookingDone.not(),
                            pulseAnimationColor = R.color.pastel_red,
                            connectionStatus = R.string.alert_disconnected,
                            connectionStatusDetails = connectionStatusDetails,
                            switchButtonVisible = false
                        )
                    }
                    // At 50 seconds only the red flash repeats, and the model is left unchanged.
                    AUTO_RECONNECT_LAST_CHIME_DELAY -> {
                        animateDisconnected(cookingDone, isManualConnect)
                    }
                }
            }
            .also { disposables.add(it) }
    }

    private fun isAssistanceNeeded(startDelta: Long): Boolean {
        // Strictly greater: at exactly 30 elapsed seconds this is still false, although the
        // ticker's 30-second step shows assistance.
        return cookingSessionLocalDataStore.isCookingDone.not() && startDelta > AUTO_RECONNECT_NEED_ASSISTANCE_DELAY
    }

    private fun animateDisconnected(
        isCookingDone: Boolean,
        isManualConnect: Boolean
    ) {
        // Manual connects and finished cooks get no red flash.
        if (isCookingDone.not() && isManualConnect.not()) showRedPulseAnimation()
    }

    /**
     * On Connected this clears tryAgain, stops the ticker and turns the searching animation back
     * on. The switch button returns only while cooking is not done.
     */
    private fun uiConnectionReset() {
        uiDelayDisposable?.dispose()

        tryAgain = false
        cookingUiModel.value = cookingUiModel.value.copy(
            disconnected = false,
            reconnectVisible = false,
            needAssistanceVisible = false,
            pulseAnimationVisible = false,
            pulseAnimationColor = R.color.pastel_red,
            connectionStatus = R.string.alert_disconnected,
            connectionStatusDetails = R.string.searching_dock,
            switchButtonVisible = cookingSessionLocalDataStore.isCookingDone.not(),
            isAnimationVisible = true
        )
    }

    fun onReconnectClick() {
        // Set before tracking, so DOCK_SEARCH or PROBE_SEARCH is also sent as a reconnect try. For
        // any other status, the tap only sets this flag.
        tryAgain = true
        when {
            // Dock loss and Bluetooth issues retry the repeater and probe loss retries the probe,
            // each with the 120-second window.
            connectionState.value is RepeaterDisconnected || connectionState.value is BluetoothIssues -> {
                trackWithSuperAndCommonProperties { superProperties, commonProperties ->
                    trackConnectionEvents(
                        trackType = ThermometerConnectionTrackType.DOCK_SEARCH,
                        superProperties = superProperties,
                        cookingCommonProperties = commonProperties
                    )
                }
                connectionInteractor.reconnectToRepeater(connectionState.value.repeaterId, RECONNECTION_TIMEOUT, true)
            }
            connectionState.value is ProbeDisconnected -> {
                trackWithSuperAndCommonProperties { thermometerSuperProperties, cookingCommonProperties ->
                    trackConnectionEvents(
                        trackType = ThermometerConnectionTrackType.PROBE_SEARCH,
                        superProperties = thermometerSuperProperties,
                        cookingCommonProperties = cookingCommonProperties
                    )
                }
                connectionInteractor.reconnectToProbe(connectionState.value.repeaterId, RECONNECTION_TIMEOUT, true)
            }
        }
    }

    fun onNeedAssistanceClick() {
        // Assistance navigation happens only during a search status. The entry point records
        // whether the user already tapped reconnect.
        when (connectionState.value) {
            is BluetoothSearching -> {
                trackWithSuperAndCommonProperties { superProperties, commonProperties ->
                    trackConnectionEvents(
                        trackType = ThermometerConnectionTrackType.DOCK_ASSISTANCE,
                        superProperties = superProperties,
                        cookingCommonProperties = commonProperties
                    )
                }
                navigateToConnectionAssistance.value = if (tryAgain) {
                    ThermometerConnectionEntryUi.TRY_AGAIN
                } else {
                    ThermometerConnectionEntryUi.COOKING_RECONNECT
                }
            }
            is ConnectingRepeater -> {
                trackWithSuperAndCommonProperties { superProperties, commonProperties ->
                    trackConnectionEvents(
                        trackType = ThermometerConnectionTrackType.DOCK_ASSISTANCE,
                        superProperties = superProperties,
                        cookingCommonProperties = commonProperties
                    )
                }
                navigateToConnectionAssistance.value = if (tryAgain) {
                    ThermometerConnectionEntryUi.TRY_AGAIN
                } else {
                    ThermometerConnectionEntryUi.COOKING_RECONNECT
                }
            }
            is ConnectingProbe -> {
                trackWithSuperAndCommonProperties { superProperties, commonProperties ->
                    trackConnectionEvents(
                        trackType = ThermometerConnectionTrackType.PROBE_ASSISTANCE,
                        superProperties = superProperties,
                        cookingCommonProperties = commonProperties
                    )
                }
                navigateToConnectionAssistance.value = if (tryAgain) {
                    ThermometerConnectionEntryUi.TRY_AGAIN
                } else {
                    ThermometerConnectionEntryUi.COOKING_RECONNECT
                }
            }
            else -> {}
        }
    }

    /**
     * Stops the live status stream and leaves the screen in a done state: header cleared, doneness
     * locked, pulse hidden and a fixed COOKING_DONE status shown. It does not write isCookingDone
     * to the store.
     */
    fun unsubscribeCookingEvents() {
        thermometerCookingEventsDisposable?.dispose()
        expertModeHeaderStatus.removeSource(cookingUiModel)
        expertModeHeaderStatus.removeSource(cookingStatusUiModel)
        expertModeHeaderStatus.value = ""
        donenessChangeable.value = false
        cookingUiModel.value = cookingUiModel.value.copy(
            pulseAnimationVisible = false,
            cookingDone = true,
            switchButtonVisible = false
        )
        cookingStatusUiModel.value = CookingStatusUiModel(
            CookingEventType.COOKING_DONE,
            app.getString(R.string.cooking),
            R.string.cooking_screen_subtext_continue_cooking_after_cooking_done,
            false
        )
    }

    fun finishIfNotCooking() {
        // Any stage other than COOKING sends the start-resting event.
        thermometerRepo.loadThermometer(repeaterId)
            .map { thermometer -> thermometer.cookStage == CookStage.COOKING }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { cooking, _ -> if (cooking.not()) onStartRestingClicked() }
            .let(disposables::add)
    }

    private fun getDisconnectedMaxIntervalCount(isManualConnect: Boolean): Long {
        // Ten ticks after a manual connect and fifty for an automatic one, which makes the last
        // automatic tick the final flash step.
        return if (isManualConnect) 10L else 50L
    }

    // region tracking
    private fun checkEventsToTrack(newStatus: ConnectionStatus) {
        val oldStatus = connectionState.value

        when (oldStatus) {
            is BluetoothSearching, is ConnectingRepeater -> {
                when (newStatus) {
                    is Connected -> trackWithSuperAndCommonProperties { thermometerSuperProperties, cookingCommonProperties ->
                        trackConnectionEvents(
                            trackType = ThermometerConnectionTrackType.DOCK_SUCCESS,
                            superProperties = thermometerSuperProperties,
                            cookingCommonProperties = cookingCommonProperties
                        )
                    }
                    is RepeaterDisconnected -> trackWithSuperAndCommonProperties { thermometerSuperProperties, cookingCommonProperties ->
                        trackConnectionEvents(
                            trackType = ThermometerConnectionTrackType.DOCK_TIMEOUT,
                            superProperties = thermometerSuperProperties,
                            cookingCommonProperties = cookingCommonProperties
                        )
                    }
                    else -> {}
                }
            }
            is ConnectingProbe -> {
                if (newStatus is Connected) {
                    trackWithSuperAndCommonProperties { thermometerSuperProperties, cookingCommonProperties ->
                        trackConnectionEvents(
                            trackType = ThermometerConnectionTrackType.CONNECT_SUCCESS,
                            superProperties = thermometerSuperProperties,
                            cookingCommonProperties = cookingCommonProperties
                        )
                    }
                } else if (newStatus is ProbeDisconnected) {
                    trackWithSuperAndCommonProperties { thermometerSuperProperties, cookingCommonProperties ->
                        trackConnectionEvents(
                            trackType = ThermometerConnectionTrackType.PROBE_TIMEOUT,
                            superProperties = thermometerSuperProperties,
                            cookingCommonProperties = cookingCommonProperties
                        )
                    }
                }
            }
            is Connected -> {
                when {
                    newStatus is BluetoothSearching || newStatus is ConnectingRepeater -> {
                        trackWithSuperAndCommonProperties { thermometerSuperProperties, cookingCommonProperties ->
                            trackConnectionEvents(
                                trackType = ThermometerConnectionTrackType.DOCK_SEARCH,
                                superProperties = thermometerSuperProperties,
                                cookingCommonProperties = cookingCommonProperties
                            )
                        }
                    }
                    newStatus is ConnectingProbe -> {
                        trackWithSuperAndCommonProperties { thermometerSuperProperties, cookingCommonProperties ->
                            trackConnectionEvents(
                                trackType = ThermometerConnectionTrackType.PROBE_SEARCH,
                                superProperties = thermometerSuperProperties,
                                cookingCommonProperties = cookingCommonProperties
                            )
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Search types add a reconnect-try event only after a reconnect tap, and timeouts add a
     * disconnected event. Every type is then sent through trackConnectByType with the cooking view
     * type and the entry point.
     */
    private fun trackConnectionEvents(
        trackType: ThermometerConnectionTrackType,
        superProperties: ThermometerSuperProperties,
        cookingCommonProperties: ThermometerCookingCommonProperties?
    ) {
        val viewType = AnalyticsConstants.ViewType.THERMOMETER_COOKING
        val uiEntryPoint = if (tryAgain) {
            ThermometerConnectionEntryUi.TRY_AGAIN
        } else {
            ThermometerConnectionEntryUi.COOKING_RECONNECT
        }
        val cookScreenMode = if (isEasyMode.value) {
            ThermometerCookScreenMode.EASY_MODE
        } else {
            ThermometerCookScreenMode.EXPERT_MODE
        }
        when (trackType) {
            ThermometerConnectionTrackType.DOCK_SEARCH,
            ThermometerConnectionTrackType.PROBE_SEARCH -> {
                if (tryAgain) {
                    ThermometerAnalytics.trackCookReconnectTry(
                        superProperties,
                        cookingCommonProperties,
                        cookScreenMode,
                    )
                }
            }
            ThermometerConnectionTrackType.DOCK_TIMEOUT,
            ThermometerConnectionTrackType.PROBE_TIMEOUT -> {
                ThermometerAnalytics.trackCookDisconnected(
                    superProperties,
                    cookingCommonProperties,
                    cookScreenMode,
                )
            }
            else -> {}
        }

        ThermometerAnalytics.trackConnectByType(
            trackType,
            viewType,
            uiEntryPoint,
            ThermometerConnectEvent.MixpanelEventData(false),
            superProperties,
        )
    }

    private fun trackWithSuperAndCommonProperties(
        trackFunction: (ThermometerSuperProperties, ThermometerCookingCommonProperties?) -> Unit
    ) {
        // The thermometer is loaded on the io scheduler and trackFunction runs there.
        // trackFunction therefore reads tryAgain and isEasyMode when the load finishes, not when
        // tracking was requested.
        thermometerRepo.loadThermometer(repeaterId)
            .subscribeOn(Schedulers.io())
            .subscribe { thermometer, throwable ->
                throwable?.let { throwable ->
                    YLog.error(TAG, "Error loading thermometer: ${throwable.localizedMessage}")
                }
                val thermometerSuperProperties = ThermometerAnalytics.extractThermometerSuperProperties(thermometer)
                val thermometerCookingCommonProperties =
                    ThermometerAnalytics.extractThermometerCookingCommonProperties(thermometer)

                trackFunction.invoke(thermometerSuperProperties, thermometerCookingCommonProperties)
            }
            .let(disposables::add)
    }

    fun trackOverflowMenuClick() {
        // Reports the cook screen mode stored in the session, not the isEasyMode LiveData.
        thermometerRepo.loadThermometer(repeaterId).flatMapCompletable { thermometer ->
            Completable.fromAction {
                ThermometerAnalytics.trackThermometerCookOverflowMenuClick(
                    thermometer,
                    cookingSessionLocalDataStore.cookScreenMode,
                    AnalyticsConstants.ViewType.THERMOMETER_COOKING
                )
            }
        }.subscribeOn(Schedulers.io())
            .subscribe(
                { YLog.debug(TAG, "trackOverflowMenuClick success") },
                { e -> YLog.error(TAG, "trackOverflowMenuClick failed: ", e) }
            ).also(disposables::add)
    }
    // endregion
}
