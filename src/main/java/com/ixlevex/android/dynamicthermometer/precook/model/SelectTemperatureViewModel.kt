/*
 * Backs a screen that picks a cook target temperature for the thermometer with repeaterId and
 * shows its connection state. The temperature value is in Celsius or Fahrenheit, per the account
 * setting. Each arrow click moves it by one inside minTemperature..maxTemperature, and
 * temperatureObserver hides an arrow at either bound. ON_START subscribes to connection statuses
 * that set the main button's label and action. ON_RESUME reloads the unit, range and default
 * target, and ON_STOP drops the status stream. Status changes and assistance clicks are sent to
 * analytics from the loaded thermometer, and every Rx subscription sits in one CompositeDisposable
 * cleared in onCleared.
 */
package com.ixlevex.android.dynamicthermometer.precook.model

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.feature.thermometer.model.Temperature
import com.ixlevex.android.data.feature.thermometer.model.TemperatureUnit
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.connect.ThermometerConnectionInteractor
import com.ixlevex.android.dynamicthermometer.data.local.CookSessionLocalDataStore
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothErrors
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothIssues
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothSearching
import com.ixlevex.android.dynamicthermometer.data.local.model.Connected
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectingProbe
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectingRepeater
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionStatus
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionStatusUnknown
import com.ixlevex.android.dynamicthermometer.data.local.model.ProbeDisconnected
import com.ixlevex.android.dynamicthermometer.data.local.model.RepeaterDisconnected
import com.ixlevex.android.dynamicthermometer.mapper.mapFoodTypeToStringRes
import com.ixlevex.android.dynamicthermometer.rareness.RarenessButtonAction
import com.ixlevex.android.dynamicthermometer.rareness.RarenessButtonUiModel
import com.ixlevex.android.dynamicthermometer.repository.CookOptionRepository
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerConnectionTrackType
import com.ixlevex.android.dynamicthermometer.usecase.StartCookUseCase
import com.ixlevex.android.dynamicthermometer.usecase.TemperatureUseCase
import com.ixlevex.android.dynamicthermometer.usecase.ThermometerNamingUseCase
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerConnectEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookingCommonProperties
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerSuperProperties
import com.ixlevex.android.tracking.dde2.ThermometerConnectionEntryUi
import com.ixlevex.android.util.skipSameValueAction
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Takes its collaborators by constructor, and repeaterId selects the thermometer that every load,
 * status filter, reconnect and cook call targets. As a LifecycleObserver, its annotated methods
 * run on start, resume and stop once it is added to a lifecycle.
 */
class SelectTemperatureViewModel(
    private val application: Application,
    private val startCookUseCase: StartCookUseCase,
    private val thermometerRepo: ThermometerRepo,
    private val temperatureUseCase: TemperatureUseCase,
    private val accountRepo: AccountRepo,
    private val cookSessionLocalDataStore: CookSessionLocalDataStore,
    private val connectionInteractor: ThermometerConnectionInteractor,
    private val cookOptionRepository: CookOptionRepository,
    private val thermometerNamingUseCase: ThermometerNamingUseCase,

    val repeaterId: String,
) : ViewModel(), LifecycleObserver {
    /**
     * Holds the current connection-status subscription so a new ON_START can dispose the old one
     * and ON_STOP can end it; the same subscription is also kept in disposables.
     */
    private var connectionDisposable: Disposable? = null
    /**
     * The latest internal-temperature subscription, removed from disposables before each
     * resubscribe so only one keeps adjusting the minimum.
     */
    private var internalTemperatureDisposable: Disposable? = null

    companion object {
        internal const val TAG = "SelectTemperatureViewModel"
        /**
         * Delay before the main button becomes clickable after the view model is created.
         */
        private const val ENABLE_NEXT_BUTTON_DELAY_MILLIS = 500L
    }

    /**
     * Selected target in the current display unit, e.g. 60 in Celsius or 140 in Fahrenheit; null
     * until a default is loaded.
     */
    val temperature = MutableLiveData<Int>()
    /**
     * Starts unchecked, then takes the thermometer's stored notifyToFlip; its value is passed to
     * startManualCook.
     */
    val notifyToFlipChecked = MutableLiveData<Boolean>(false)
    val temperatureSelectClicked = SingleLiveEvent<Void>()
    val temperatureChangeClicked = SingleLiveEvent<Void>()
    val dismissClicked = SingleLiveEvent<Void>()
    /**
     * Bounds start as fixed per-unit values, and on resume the minimum can rise to the current
     * internal temperature.
     */
    val minTemperature = MutableLiveData<Int>()
    val maxTemperature = MutableLiveData<Int>()
    /**
     * Spacing of labelled marks on the temperature scale: 10 for Celsius, 20 for Fahrenheit.
     */
    val lineTextInterval = MutableLiveData<Int>()

    /**
     * True when the account does not prefer imperial units; read once here for the initial range
     * and again on each resume.
     */
    val isMetric =
        MutableLiveData<Boolean>(!accountRepo.areMeasurementsImperial())
    val leftArrowVisible = MutableLiveData<Boolean>(true)
    val rightArrowVisible = MutableLiveData<Boolean>(true)
    val settingsClicked = SingleLiveEvent<Void>()
    val navigateToConnectionAssistance = SingleLiveEvent<ThermometerConnectionEntryUi>()
    /**
     * Label and action of the main button. It starts as begin cooking, onMainBtnClick branches on
     * its action, and checkEventsToTrack reads it to tell which action was being offered.
     */
    val rarenessButtonUiModel =
        MutableLiveData<RarenessButtonUiModel>(
            RarenessButtonUiModel(
                R.string.begin_cooking,
                RarenessButtonAction.BEGIN_COOKING
            )
        )
    /**
     * Starts from the last status known for this repeater and is replaced by each new status from
     * the stream and by the assistance branches of onMainBtnClick.
     */
    var connectionStatus = connectionInteractor.getLastKnownConnectionStatus(repeaterId)
    var checkNotificationsEnabled = SingleLiveEvent<Void>()

    /**
     * False until the timer in delayEnableNextButton posts true.
     */
    val mainButtonEnabled = MutableLiveData<Boolean>(false)

    /**
     * Recomputes arrow visibility from the current value. With min 40 and max 96, a value of 40
     * hides the left arrow, 96 hides the right one, and 41 to 95 show both. A null value counts as
     * 0, which hides the left arrow, and a missing bound leaves that arrow unchanged.
     */
    private val temperatureObserver = Observer<Int> { temp ->
        val temperature = temperature.value ?: 0

        minTemperature.value?.let { minTemperature ->
            leftArrowVisible.value = temperature > minTemperature
        }

        maxTemperature.value?.let { maxTemperature ->
            rightArrowVisible.value = temperature < maxTemperature
        }
    }

    /**
     * Owns every subscription this view model makes; cleared in onCleared.
     */
    private val disposables = CompositeDisposable()
    /**
     * True while reconnection is left to the stream, false after the user presses connect. It
     * picks COOKING_RECONNECT or TRY_AGAIN for assistance navigation and analytics; Connected or a
     * new ON_START sets it back to true.
     */
    private var isAutoReconnect = true

    init {
        delayEnableNextButton()
        // Records the start of the cook setup once per view model, using properties from the
        // loaded thermometer.
        trackWithSuperAndCommonProperties { superProperties, commonProperties ->
            trackCookSetupStart(superProperties, commonProperties)
        }
        // Sets the fixed per-unit range from isMetric before temperatureObserver is attached
        // below, so its first checks have bounds.
        initTemperatureUnit()
        setNotifyToFlip()
        // observeForever has no lifecycle owner to stop it, so onCleared removes this observer.
        temperature.observeForever(temperatureObserver)
    }

    /**
     * Enables the main button 500 ms after creation. Completable.timer fires off the main thread,
     * so postValue is used rather than setting value directly.
     */
    private fun delayEnableNextButton() {
        disposables.add(
            Completable.timer(ENABLE_NEXT_BUTTON_DELAY_MILLIS, TimeUnit.MILLISECONDS)
                .onErrorComplete()
                .subscribe {
                    mainButtonEnabled.postValue(true)
                }
        )
    }

    /**
     * Copies the thermometer's stored notifyToFlip flag into the checkbox; on load failure the box
     * stays unchecked and only an error is logged.
     */
    private fun setNotifyToFlip() {
        disposables.add(
            thermometerRepo.loadThermometer(repeaterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { thermometer ->
                        notifyToFlipChecked.value = thermometer.notifyToFlip
                    },
                    { e ->
                        YLog.error(TAG, "setNotifyToFlip() failed", e)
                    }
                )
        )
    }

    /**
     * Runs on each ON_START. It keeps only statuses for this repeater, drops consecutive equal
     * ones, and on the main thread stores each status and maps it to the main button.
     * checkEventsToTrack is passed to skipSameValueAction, with the status stored when this method
     * runs as the previous value. Connected maps to begin cooking; RepeaterDisconnected and
     * BluetoothIssues map to connect repeater; ProbeDisconnected maps to connect probe. The
     * connecting and searching states map to the matching assistance action.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun subscribeConnectionEvents() {
        // A fresh start counts as automatic reconnection again until the user presses connect.
        isAutoReconnect = true
        // Without this, each ON_START would add another live subscription updating the same
        // button.
        connectionDisposable?.dispose()
        connectionDisposable =
            connectionInteractor
                .subscribeConnectionStatus(true)
                .filter { it.repeaterId == repeaterId }
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .skipSameValueAction(
                    defaultValue = ConnectionStatusUnknown(),
                    previousValue = connectionStatus
                ) { checkEventsToTrack(it) }
                .subscribe {
                    connectionStatus = it
                    when (it) {
                        is Connected -> {
                            // Reaching Connected ends a user-started reconnect, so later analytics
                            // and assistance navigation use COOKING_RECONNECT again.
                            isAutoReconnect = true
                            rarenessButtonUiModel.value =
                                RarenessButtonUiModel(
                                    R.string.begin_cooking,
                                    RarenessButtonAction.BEGIN_COOKING
                                )
                        }

                        is RepeaterDisconnected -> {
                            rarenessButtonUiModel.value =
                                RarenessButtonUiModel(
                                    R.string.button_connect,
                                    RarenessButtonAction.CONNECT_REPEATER
                                )
                        }

                        is ProbeDisconnected -> {
                            rarenessButtonUiModel.value =
                                RarenessButtonUiModel(
                                    R.string.button_connect,
                                    RarenessButtonAction.CONNECT_PROBE
                                )
                        }

                        is BluetoothIssues -> {
                            // Bluetooth issues use the same connect-repeater action as a lost
                            // repeater, so onMainBtnClick calls reconnectRepeater for both.
                            rarenessButtonUiModel.value =
                                RarenessButtonUiModel(
                                    R.string.button_connect,
                                    RarenessButtonAction.CONNECT_REPEATER
                                )
                        }

                        is ConnectingRepeater -> {
                            rarenessButtonUiModel.value =
                                RarenessButtonUiModel(
                                    R.string.button_need_assistance,
                                    RarenessButtonAction.ASSISTANCE_REPEATER
                                )
                        }


                        is ConnectingProbe -> {
                            rarenessButtonUiModel.value =
                                RarenessButtonUiModel(
                                    R.string.button_need_assistance,
                                    RarenessButtonAction.ASSISTANCE_PROBE
                                )
                        }

                        is BluetoothSearching -> {
                            rarenessButtonUiModel.value =
                                RarenessButtonUiModel(
                                    R.string.button_need_assistance,
                                    RarenessButtonAction.ASSISTANCE_BLUETOOTH
                                )
                        }

                        else -> YLog.debug(TAG, "Connection status unknown")
                    }
                }.apply {
                    // Also kept in disposables, so onCleared ends it if ON_STOP never ran.
                    disposables.add(this)
                }
    }

    /**
     * Ends the status stream while stopped; connectionStatus keeps its last value, which becomes
     * the previous value at the next ON_START.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun disposeReconnectObservable() {
        connectionDisposable?.dispose()
    }

    /**
     * Fixed ranges are Celsius 40..96 with labels every 10 and Fahrenheit 105..205 with labels
     * every 20. setMinMaxTemperatureRange and setDefaultTargetTemperature reuse the same numbers.
     */
    private fun initTemperatureUnit() {
        if (isMetric.value == true) {
            minTemperature.value = 40
            maxTemperature.value = 96
            lineTextInterval.value = 10
        } else {
            minTemperature.value = 105
            maxTemperature.value = 205
            lineTextInterval.value = 20
        }
    }

    /**
     * Refreshes isMetric first, so the range and default below use the current unit if the setting
     * changed while the screen was away. Both loads run asynchronously, and their results may
     * arrive in either order.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        isMetric.value = !accountRepo.areMeasurementsImperial()
        setMinMaxTemperatureRange()
        setDefaultTargetTemperature()
    }

    /**
     * Each emission of the computed internal temperature raises the displayed minimum to at least
     * that reading. For example, 55 in Celsius gives a range of 55..96, while 30 gives 40..96.
     */
    private fun setMinMaxTemperatureRange() {
        // CompositeDisposable.remove also disposes the earlier subscription, so repeated resumes
        // leave just one running.
        internalTemperatureDisposable?.let { disposables.remove(it) }
        disposables.add(
            temperatureUseCase.observeComputedInternalTemperature(repeaterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { it ->
                        if (isMetric.value == true) {
                            // The maximum and label interval stay fixed; only the lower bound
                            // follows the reading.
                            minTemperature.value = max(it.celsius, 40)
                            maxTemperature.value = 96
                            lineTextInterval.value = 10
                        } else {
                            minTemperature.value = max(it.fahrenheit, 105)
                            maxTemperature.value = 205
                            lineTextInterval.value = 20
                        }
                    },
                    { e ->
                        YLog.error(TAG, "Failed to get internal temperature: ${e.stackTraceToString()}")
                    }
                ).also { internalTemperatureDisposable = it }
        )
    }

    /**
     * Loads the thermometer, finds the recommended doneness among the local options for its cut
     * and cook option, and pairs it with the probe's computed target. On the main thread it shows
     * the probe target when that lies within the current min..max, else the recommended doneness
     * temperature, both in the display unit. In Fahrenheit with range 105..205, a probe target of
     * 150 is kept, while 90 falls back to the recommended value. Without a recommended option only
     * an error is logged, and the temperature is left unchanged.
     */
    private fun setDefaultTargetTemperature() {
        disposables.add(
            thermometerRepo.loadThermometer(repeaterId)
                .flatMap { thermometer ->
                    cookOptionRepository.loadLocalDonenessOptions(
                        thermometer.cutType,
                        thermometer.cookOption
                    ).map { doneness ->
                        doneness.firstOrNull { it.recommended }
                    }
                }.flatMap { doneness ->
                    // Fails the chain when no recommended doneness exists
                    checkNotNull(doneness)
                    // Pairing carries the doneness through to the subscriber, which needs both
                    // values.
                    temperatureUseCase.getComputedTargetTemperature(repeaterId).map {
                        Pair(it, doneness)
                    }
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { (targetTemperatureFromProbe, doneness) ->
                        val minTemperatureUnit = minTemperature.value ?: if (isMetric.value == true) {
                            // Falls back to the fixed unit bounds if no range value is stored yet.
                            40
                        } else {
                            105
                        }
                        val maxTemperatureUnit = maxTemperature.value ?: if (isMetric.value == true) {
                            96
                        } else {
                            205
                        }
                        // Doneness temperatures are stored in Fahrenheit, so they are wrapped as
                        // Fahrenheit here and converted to the display unit below.
                        val recommendedTemperature =
                            Temperature(
                                doneness.temperatureF,
                                TemperatureUnit.FAHRENHEIT
                            )
                        val recommendedTemperatureConverted = if (isMetric.value == true) {
                            recommendedTemperature.celsius
                        } else {
                            recommendedTemperature.fahrenheit
                        }
                        val targetTemperatureFromProbeConverted =
                            if (isMetric.value == true) {
                                targetTemperatureFromProbe.celsius
                            } else {
                                targetTemperatureFromProbe.fahrenheit
                            }
                        // The range check uses whatever minimum is stored when this result
                        // arrives, which may already have been raised by the internal temperature.
                        temperature.value =
                            if (targetTemperatureFromProbeConverted in minTemperatureUnit..maxTemperatureUnit) {
                                targetTemperatureFromProbeConverted
                            } else {
                                recommendedTemperatureConverted
                            }
                    },
                    { e ->
                        YLog.error(TAG, "Failed to get target temperature: ${e.stackTraceToString()}")
                    }
                )
        )
    }

    /**
     * Dispatches on the action currently shown; a null model does nothing. Begin cooking only
     * fires checkNotificationsEnabled and does not call beginCooking itself.
     */
    fun onMainBtnClick() {
        when (rarenessButtonUiModel.value?.btnAction) {
            RarenessButtonAction.BEGIN_COOKING -> {
                checkNotificationsEnabled.call()
            }

            RarenessButtonAction.CONNECT_REPEATER -> {
                reconnectRepeater()
            }

            RarenessButtonAction.ASSISTANCE_REPEATER -> {
                // Stores a repeater disconnect before leaving for assistance; at the next ON_START
                // this is the previous value handed to skipSameValueAction.
                connectionStatus = RepeaterDisconnected(connectionStatus.repeaterId, true)
                trackWithSuperAndCommonProperties { superProperties, matchingProduct ->
                    trackConnectionEvents(
                        ThermometerConnectionTrackType.DOCK_ASSISTANCE,
                        superProperties,
                        matchingProduct
                    )
                }
                // A user who already pressed connect and still needs help goes in as TRY_AGAIN,
                // otherwise as COOKING_RECONNECT.
                navigateToConnectionAssistance.value =
                    if (isAutoReconnect) {
                        ThermometerConnectionEntryUi.COOKING_RECONNECT
                    } else {
                        ThermometerConnectionEntryUi.TRY_AGAIN
                    }
            }

            RarenessButtonAction.CONNECT_PROBE -> {
                reconnectProbe()
            }

            RarenessButtonAction.ASSISTANCE_PROBE -> {
                // Same pattern for the probe: store a probe disconnect, track PROBE_ASSISTANCE and
                // open assistance.
                connectionStatus = ProbeDisconnected(connectionStatus.repeaterId)
                trackWithSuperAndCommonProperties { superProperties, matchingProduct ->
                    trackConnectionEvents(
                        ThermometerConnectionTrackType.PROBE_ASSISTANCE,
                        superProperties,
                        matchingProduct
                    )
                }
                navigateToConnectionAssistance.value =
                    if (isAutoReconnect) {
                        ThermometerConnectionEntryUi.COOKING_RECONNECT
                    } else {
                        ThermometerConnectionEntryUi.TRY_AGAIN
                    }
            }

            RarenessButtonAction.ASSISTANCE_BLUETOOTH -> {
                // Bluetooth searching is stored as a Bluetooth issue with an unknown error and
                // tracked under the same DOCK_ASSISTANCE type as the repeater.
                connectionStatus = BluetoothIssues(connectionStatus.repeaterId, true, BluetoothErrors.UNKNOWN)
                trackWithSuperAndCommonProperties { superProperties, matchingProduct ->
                    trackConnectionEvents(
                        ThermometerConnectionTrackType.DOCK_ASSISTANCE,
                        superProperties,
                        matchingProduct
                    )
                }
                navigateToConnectionAssistance.value =
                    if (isAutoReconnect) {
                        ThermometerConnectionEntryUi.COOKING_RECONNECT
                    } else {
                        ThermometerConnectionEntryUi.TRY_AGAIN
                    }
            }

            else -> {}
        }
    }

    /**
     * Marks the reconnect as user-started, then asks the interactor to reconnect the probe of the
     * stored status's repeater. The resulting statuses arrive through the stream from
     * subscribeConnectionEvents.
     */
    private fun reconnectProbe() {
        isAutoReconnect = false
        connectionInteractor.reconnectToProbe(connectionStatus.repeaterId, 30, true)
    }

    /**
     * Repeater counterpart of reconnectProbe; it also clears isAutoReconnect, so analytics report
     * TRY_AGAIN until Connected arrives.
     */
    private fun reconnectRepeater() {
        isAutoReconnect = false
        connectionInteractor.reconnectToRepeater(connectionStatus.repeaterId, 30, true)
    }

    /**
     * Starts a manual cook with the selected temperature in the display unit and the flip setting,
     * with a null flip value counted as off. It then names the thermometer after its food type and
     * fires temperatureSelectClicked on the main thread.
     */
    fun beginCooking() {
        disposables.add(
            startCookUseCase.startManualCook(
                repeaterId,
                getUpdatedTemperature(),
                notifyToFlipChecked.value ?: false
            ).andThen(
                thermometerRepo.loadThermometer(repeaterId)
                    .flatMapCompletable { thermometer ->
                        updateThermometerCookingName(
                            thermometer = thermometer
                        )
                    }
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        temperatureSelectClicked.call()
                    },
                    { e ->
                        YLog.error(TAG, "Error starting cook: ", e)
                        // Navigate to next screen even if cook start fails
                        temperatureSelectClicked.call()
                    }
                )
        )
    }

    /**
     * Resolves the food type to a string resource, reads it through application, and passes that
     * text with false to the naming use case.
     */
    private fun updateThermometerCookingName(thermometer: Thermometer): Completable {
        val addCustomNameFor = application.getString(mapFoodTypeToStringRes(thermometer.foodType))
        return thermometerNamingUseCase.updateThermometerName(repeaterId, addCustomNameFor, false)
    }

    /**
     * When connected, sends the new target to the device; after the send completes it marks the
     * cook as not done and fires temperatureChangeClicked. On failure it only logs, so no event
     * fires. Without a connection it fires the event at once and nothing is sent.
     */
    fun onTemperatureChangeClicked() {
        if (connectionStatus is Connected) {
            disposables.add(
                thermometerRepo.submitTargetTemperatureChange(repeaterId, getUpdatedTemperature())
                    .doOnComplete {
                        // Analytics runs as its own subscription with errors swallowed, so a
                        // tracking failure cannot fail the temperature change.
                        disposables.add(trackThermometerCookSetupChanged().onErrorComplete().subscribe())
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            YLog.error(TAG, "onTemperatureChange failed", it)
                        },
                        onComplete = {
                            cookSessionLocalDataStore.isCookingDone = false
                            temperatureChangeClicked.call()
                        }
                    )
            )
        } else {
            temperatureChangeClicked.call()
        }
    }

    /**
     * Loads the thermometer on the io scheduler, reports the setup change together with the
     * current cook screen mode, and completes without a value.
     */
    private fun trackThermometerCookSetupChanged(): Completable {
        return thermometerRepo.loadThermometer(repeaterId)
            .doOnSuccess { thermometer ->
                ThermometerAnalytics.trackCookSetupChanged(
                    thermometer,
                    cookSessionLocalDataStore.getCookScreenMode()
                )
            }
            .subscribeOn(Schedulers.io())
            .ignoreElement()
    }

    /**
     * Steps by one without clamping; temperatureObserver then hides the right arrow once the
     * maximum is reached, e.g. going from 95 to 96 with max 96. A null value stays null.
     */
    fun onTemperatureRightArrowClicked() {
        temperature.value = temperature.value?.plus(1)
    }

    /**
     * Mirror of the right arrow: going from 41 to 40 with min 40 hides the left arrow.
     */
    fun onTemperatureLeftArrowClicked() {
        temperature.value = temperature.value?.minus(1)
    }

    /**
     * Flips the checkbox; a null value becomes false.
     */
    fun onNotifyToFlipClicked() {
        notifyToFlipChecked.value = notifyToFlipChecked.value?.not() ?: false
    }

    /**
     * Restores the stored target, kept in Fahrenheit, into the display unit, discarding arrow
     * changes. dismissClicked fires on success and on failure alike; on failure the shown value is
     * left as is.
     */
    fun onDismissClicked() {
        disposables.add(
            thermometerRepo.loadThermometer(repeaterId)
                .map {
                    Temperature(
                        it.targetTemperature,
                        TemperatureUnit.FAHRENHEIT
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { temperature, e ->
                    if (e != null || temperature == null) {
                        YLog.error(TAG, "onDismissClicked() failed", e)
                    } else {
                        this.temperature.value = if (isMetric.value == true) {
                            temperature.celsius
                        } else {
                            temperature.fahrenheit
                        }
                    }
                    dismissClicked.call()
                }
        )
    }

    fun onSettingsClicked() {
        settingsClicked.call()
    }

    /**
     * if [isMetric] is true the result is in [TemperatureUnit.CELSIUS],
     * otherwise in [TemperatureUnit.FAHRENHEIT]; [temperature] holds the value in that unit
     */
    private fun getUpdatedTemperature(): Temperature {
        // An unset temperature becomes 0 in the current unit.
        val tempInt = temperature.value?.toFloat() ?: 0f
        val tempUnit =
            if (isMetric.value == true) {
                TemperatureUnit.CELSIUS
            } else {
                TemperatureUnit.FAHRENHEIT
            }

        return Temperature(tempInt, tempUnit)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription, including status, internal temperature and pending cook or
        // tracking work.
        disposables.clear()
        // The forever observer is not tied to any lifecycle, so it has to be removed by hand.
        temperature.removeObserver(temperatureObserver)
    }

    /**
     * Chooses which analytics event a status change means, reading the main button's action to
     * know which attempt was running. Timeouts are logged only when the button was offering
     * assistance: ConnectingRepeater followed by RepeaterDisconnected or BluetoothIssues gives
     * DOCK_TIMEOUT. Search states are logged each time they arrive.
     */
    private fun checkEventsToTrack(connectionStatus: ConnectionStatus) {
        when (connectionStatus) {
            is Connected -> {
                // Read before the subscriber below replaces the button with begin cooking.
                val trackType = if (rarenessButtonUiModel.value?.btnAction == RarenessButtonAction.ASSISTANCE_PROBE) {
                    // After probe assistance was offered, Connected counts as a probe connect;
                    // otherwise it counts as a dock connect.
                    ThermometerConnectionTrackType.CONNECT_SUCCESS
                } else {
                    ThermometerConnectionTrackType.DOCK_SUCCESS
                }
                trackWithSuperAndCommonProperties { superProperties, matchingProduct ->
                    trackConnectionEvents(
                        trackType,
                        superProperties,
                        matchingProduct
                    )
                }
            }

            is BluetoothIssues, is RepeaterDisconnected -> {
                if (rarenessButtonUiModel.value?.btnAction == RarenessButtonAction.ASSISTANCE_REPEATER) {
                    trackWithSuperAndCommonProperties { superProperties, matchingProduct ->
                        trackConnectionEvents(
                            ThermometerConnectionTrackType.DOCK_TIMEOUT,
                            superProperties,
                            matchingProduct
                        )
                    }
                }
            }

            is BluetoothSearching, is ConnectingRepeater -> {
                trackWithSuperAndCommonProperties { superProperties, matchingProduct ->
                    trackConnectionEvents(
                        ThermometerConnectionTrackType.DOCK_SEARCH,
                        superProperties,
                        matchingProduct
                    )
                }
            }

            is ProbeDisconnected -> {
                if (rarenessButtonUiModel.value?.btnAction == RarenessButtonAction.ASSISTANCE_PROBE) {
                    trackWithSuperAndCommonProperties { superProperties, matchingProduct ->
                        trackConnectionEvents(
                            ThermometerConnectionTrackType.PROBE_TIMEOUT,
                            superProperties,
                            matchingProduct
                        )
                    }
                }
            }

            is ConnectingProbe -> {
                trackWithSuperAndCommonProperties { superProperties, matchingProduct ->
                    trackConnectionEvents(
                        ThermometerConnectionTrackType.PROBE_SEARCH,
                        superProperties,
                        matchingProduct
                    )
                }
            }

            is ConnectionStatusUnknown -> {}
        }
    }

    /**
     * Timeout types also report a cook disconnect, and search types a reconnect try, both with the
     * cook screen mode. Every type is then reported through trackConnectByType, with the entry
     * point chosen from isAutoReconnect.
     */
    private fun trackConnectionEvents(
        trackType: ThermometerConnectionTrackType,
        thermometerSuperProperties: ThermometerSuperProperties,
        thermometerCookingCommonProperties: ThermometerCookingCommonProperties?
    ) {
        // All connection events from this screen are tagged with the cooking view type.
        val viewType = AnalyticsConstants.ViewType.THERMOMETER_COOKING
        if (trackType == ThermometerConnectionTrackType.DOCK_TIMEOUT ||
            trackType == ThermometerConnectionTrackType.PROBE_TIMEOUT
        ) {
            ThermometerAnalytics.trackCookDisconnected(
                thermometerSuperProperties,
                thermometerCookingCommonProperties,
                cookSessionLocalDataStore.getCookScreenMode()
            )
        } else if (trackType == ThermometerConnectionTrackType.DOCK_SEARCH ||
            trackType == ThermometerConnectionTrackType.PROBE_SEARCH
        ) {
            ThermometerAnalytics.trackCookReconnectTry(
                thermometerSuperProperties,
                thermometerCookingCommonProperties,
                cookSessionLocalDataStore.getCookScreenMode()
            )
        }
        ThermometerAnalytics.trackConnectByType(
            trackType,
            viewType,
            (
                if (isAutoReconnect) {
                    ThermometerConnectionEntryUi.COOKING_RECONNECT
                } else {
                    ThermometerConnectionEntryUi.TRY_AGAIN
                }
                ),
            ThermometerConnectEvent.MixpanelEventData(false),
            thermometerSuperProperties
        )
    }

    /**
     * Passes cook, food and cut types from the common properties, each null when those properties
     * are null.
     */
    private fun trackCookSetupStart(
        it: ThermometerSuperProperties,
        matchingProduct: ThermometerCookingCommonProperties?
    ) {
        ThermometerAnalytics.trackCookSetupStart(
            AnalyticsConstants.ViewType.THERMOMETER_COOKING,
            matchingProduct?.cookType,
            matchingProduct?.foodType,
            matchingProduct?.cutType,
            it
        )
    }

    /**
     * Loads the thermometer on the io scheduler and hands its extracted super and cooking-common
     * properties to trackFunction. A load error is logged with its message.
     */
    private fun trackWithSuperAndCommonProperties(
        trackFunction: (
            ThermometerSuperProperties,
            ThermometerCookingCommonProperties?
        ) -> Unit
    ) {
        disposables +=
            thermometerRepo.loadThermometer(repeaterId).subscribeOn(
                Schedulers.io()
            ).subscribe { thermometer, e ->
                e?.let { YLog.error(TAG, "Error loading thermometer: ${e.localizedMessage}") }

                trackFunction(
                    ThermometerAnalytics.extractThermometerSuperProperties(thermometer),
                    ThermometerAnalytics.extractThermometerCookingCommonProperties(thermometer)
                )
            }
    }
}
