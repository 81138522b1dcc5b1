/*
 * Backs a screen for choosing a target temperature for the thermometer identified by repeaterId.
 * It keeps the selected value, its allowed range and the arrow visibility in LiveData, fills them
 * from ThermometerRepo and TemperatureUseCase, and writes the chosen target when cooking begins or
 * the target is changed. As a LifecycleObserver it subscribes to connection status on ON_START,
 * drops that subscription on ON_STOP, and re-reads the unit and recomputes range and default
 * target on ON_RESUME. Each connection status sets the main button's label and action, and
 * onMainBtnClick dispatches on that action; analytics calls first load the thermometer through
 * trackWithSuperAndCommonProperties. Every Rx subscription is added to one CompositeDisposable
 * that onCleared clears.
 */
package com.ixlevex.android.dynamicthermometer.postcook.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.feature.thermometer.model.CookStage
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
import com.ixlevex.android.dynamicthermometer.rareness.RarenessButtonAction.ASSISTANCE_BLUETOOTH
import com.ixlevex.android.dynamicthermometer.rareness.RarenessButtonAction.ASSISTANCE_PROBE
import com.ixlevex.android.dynamicthermometer.rareness.RarenessButtonAction.ASSISTANCE_REPEATER
import com.ixlevex.android.dynamicthermometer.rareness.RarenessButtonAction.BEGIN_COOKING
import com.ixlevex.android.dynamicthermometer.rareness.RarenessButtonAction.CONNECT_PROBE
import com.ixlevex.android.dynamicthermometer.rareness.RarenessButtonAction.CONNECT_REPEATER
import com.ixlevex.android.dynamicthermometer.rareness.RarenessButtonUiModel
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerConnectionTrackType
import com.ixlevex.android.dynamicthermometer.usecase.TemperatureUseCase
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerConnectEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookingCommonProperties
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerSuperProperties
import com.ixlevex.android.tracking.dde2.ThermometerConnectionEntryUi
import com.ixlevex.android.util.skipSameValueAction

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlin.math.max

/**
 * repeaterId is passed to every repository and use-case call here, while reconnect calls use
 * connectionStatus.repeaterId from the latest status instead.
 */
class TemperatureSelectViewModel(
    private val thermometerRepo: ThermometerRepo,
    private val temperatureUseCase: TemperatureUseCase,
    private val accountRepo: AccountRepo,
    private val cookSessionLocalDataStore: CookSessionLocalDataStore,
    private val connectionInteractor: ThermometerConnectionInteractor,
    val repeaterId: String,
) : ViewModel(), LifecycleObserver {

    companion object {
        private val TAG: String = TemperatureSelectViewModel::class.java.simpleName
    }

    /**
     * Selected target in whichever unit isMetric gives at the moment; stays null until
     * setDefaultTargetTemperature or onDismissClicked sets it, and the arrows move it by 1.
     */
    val temperature = MutableLiveData<Int>()
    /**
     * Starts false, then takes the stored flag from setNotifyToFlip; onNotifyToFlipClicked toggles
     * it and saveNotifyToFlip persists it.
     */
    val notifyToFlipChecked = MutableLiveData(false)
    /**
     * Fired only after every write merged in beginCooking has completed.
     */
    val temperatureSelectClicked: SingleLiveEvent<Void> = SingleLiveEvent()
    /**
     * Fired after the waypoint, flag and tracking chain completes when connected, or at once when
     * not connected.
     */
    val temperatureChangeClicked: SingleLiveEvent<Void> = SingleLiveEvent()
    val dismissClicked: SingleLiveEvent<Void> = SingleLiveEvent()
    /**
     * Bounds for the selected value, in the same unit as temperature; set first by
     * initTemperatureUnit, then by each emission in setMinMaxTemperatureRange.
     */
    val minTemperature = MutableLiveData<Int>()
    val maxTemperature = MutableLiveData<Int>()
    /**
     * 10 in Celsius and 20 in Fahrenheit, set wherever the bounds are set.
     */
    val lineTextInterval = MutableLiveData<Int>()
    /**
     * True when the account is not set to imperial; read at construction and again on every
     * ON_RESUME.
     */
    val isMetric = MutableLiveData(!accountRepo.areMeasurementsImperial())
    val leftArrowVisible = MutableLiveData(true)
    val rightArrowVisible = MutableLiveData(true)
    val settingsClicked: SingleLiveEvent<Void> = SingleLiveEvent()
    /**
     * Carries COOKING_RECONNECT while isAutoReconnect is true and TRY_AGAIN after the user has
     * pressed a connect button.
     */
    val navigateToConnectionAssistance = SingleLiveEvent<ThermometerConnectionEntryUi>()
    /**
     * Held apart from disposables so ON_START and ON_STOP can dispose only the status
     * subscription; the same disposable is also in disposables for onCleared.
     */
    private var connectionDisposable: Disposable? = null
    /**
     * Latest range subscription, so the next resume can remove it from disposables;
     * CompositeDisposable.remove also disposes it.
     */
    private var temperatureRangeDisposable: Disposable? = null
    /**
     * Shows begin cooking until the first connection status arrives.
     */
    val rarenessButtonUiModel = MutableLiveData(RarenessButtonUiModel(R.string.begin_cooking, BEGIN_COOKING))

    /**
     * When false, saveNotifyToFlip neither sets the analytics flag nor writes to the repo.
     */
    val canOptInForFlipNotification = MutableLiveData(true)
    /**
     * Last status from the stream. It is the initial value given to skipSameValueAction on the
     * next ON_START and the source of repeaterId for reconnects; the assistance branches of
     * onMainBtnClick overwrite it.
     */
    var connectionStatus: ConnectionStatus = ConnectionStatusUnknown()

    /**
     * Ignores the emitted value and reads the LiveData fields instead; a null temperature counts
     * as 0. With min 40, a temperature of 40 hides the left arrow and 41 shows it. It runs only
     * when temperature changes, so a new bound is reflected in the arrows at the next temperature
     * change.
     */
    private val temperatureObserver = Observer<Int> {
        val temperature = temperature.value ?: 0
        val minTemperature = minTemperature.value
        minTemperature?.let {
            leftArrowVisible.value = temperature > it
        }
        val maxTemperature = maxTemperature.value
        maxTemperature?.let {
            rightArrowVisible.value = temperature < it
        }
    }

    /**
     * CompositeDisposable to keep track of & dispose
     * all the Rx disposables grouped under TemperatureSelectViewModel
     */
    private val disposables = CompositeDisposable()

    //to determine which reconnection flow the user is at
    private var isAutoReconnect = true

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so isMetric and
     * disposables, both declared above, already exist here.
     */
    init {
        // Starts an async thermometer load; the setup-start event is sent when that load returns,
        // not before the steps below.
        trackWithSuperAndCommonProperties(::trackCookSetupStart)
        // Sets static bounds so the arrows have limits before the use-case range arrives on
        // resume.
        initTemperatureUnit()
        setNotifyToFlip()
        // observeForever has no lifecycle owner, so onCleared must remove this observer.
        temperature.observeForever(temperatureObserver)
    }

    /**
     * Loads the thermometer once and copies its stored notifyToFlip into the checkbox; on error
     * the checkbox keeps its false start value.
     */
    private fun setNotifyToFlip() {
        val disposable = thermometerRepo.loadThermometer(repeaterId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                notifyToFlipChecked.value = it.notifyToFlip
            }, {
                YLog.error(TAG, "setNotifyToFlip() failed", it)
            })

        disposables.add(disposable)
    }


    /**
     * Resets the flow to auto reconnect and disposes any earlier status subscription, so repeated
     * starts leave only one active.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun subscribeConnectionEvents() {
        isAutoReconnect = true
        connectionDisposable?.dispose()
        // Passes null as repeaterId here, not this screen's repeaterId, together with true for the
        // previous-repeater check flag.
        val disposable = connectionInteractor.subscribeConnectionStatus(
            repeaterId = null,
            checkForPreviouslyConnectedRepeaterOnSubscribe = true
        )
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .skipSameValueAction(
                skipValue = ConnectionStatusUnknown(),
                initialValue = connectionStatus,
                action = ::checkEventsToTrack
            )
            .subscribe {
                // Stored before the button changes so reconnects and assistance use this status's
                // repeaterId.
                connectionStatus = it
                // Connected leads to begin cooking; a disconnected state or Bluetooth issues lead
                // to connect; any connecting or searching state leads to need assistance.
                when (it) {
                    is Connected -> {
                        // Back to the auto flow, so later assistance navigation and tracking use
                        // COOKING_RECONNECT.
                        isAutoReconnect = true
                        rarenessButtonUiModel.value = RarenessButtonUiModel(
                            R.string.begin_cooking,
                            BEGIN_COOKING
                        )
                    }

                    is RepeaterDisconnected -> {
                        rarenessButtonUiModel.value = RarenessButtonUiModel(
                            R.string.connect,
                            CONNECT_REPEATER
                        )
                    }

                    is ProbeDisconnected -> {
                        rarenessButtonUiModel.value = RarenessButtonUiModel(
                            R.string.connect,
                            CONNECT_PROBE
                        )
                    }

                    is BluetoothIssues -> {
                        // Bluetooth issues share CONNECT_REPEATER, so the connect button
                        // reconnects the repeater rather than the probe.
                        rarenessButtonUiModel.value = RarenessButtonUiModel(
                            R.string.connect,
                            CONNECT_REPEATER
                        )
                    }

                    is ConnectingRepeater -> {
                        rarenessButtonUiModel.value = RarenessButtonUiModel(
                            R.string.need_assistance,
                            ASSISTANCE_REPEATER
                        )
                    }

                    is ConnectingProbe -> {
                        rarenessButtonUiModel.value = RarenessButtonUiModel(
                            R.string.need_assistance,
                            ASSISTANCE_PROBE
                        )
                    }

                    is BluetoothSearching -> {
                        rarenessButtonUiModel.value = RarenessButtonUiModel(
                            R.string.need_assistance,
                            ASSISTANCE_BLUETOOTH
                        )
                    }

                    else -> YLog.debug(TAG, "Connection status unknown")
                }
            }
        // Added to the composite for onCleared and kept in connectionDisposable for ON_STOP.
        disposables.add(disposable)
        connectionDisposable = disposable
    }

    /**
     * Disposes only the status stream; range, target and tracking subscriptions keep running until
     * onCleared. The disposed entry stays in disposables until they are cleared.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun disposeReconnectObservable() {
        connectionDisposable?.dispose()
    }

    /**
     * Static bounds chosen by unit: Celsius 40 to 96 with interval 10, Fahrenheit 105 to 205 with
     * interval 20; setDefaultTargetTemperature falls back to the same numbers.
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
     * Re-reading the unit on each resume makes a changed account setting apply when the screen
     * returns. Both calls below subscribe asynchronously, so the target may arrive before the
     * first range emission and then be checked against the earlier bounds.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        isMetric.value = !accountRepo.areMeasurementsImperial()
        setMinMaxTemperatureRange()
        setDefaultTargetTemperature()
    }

    /**
     * Raises the lower bound to the current internal temperature and keeps the upper bound fixed.
     * In Celsius, an internal 55 gives min 55 and max 96, while an internal 30 gives min max(30,
     * 40) = 40. The stream keeps emitting, so min follows the internal reading.
     */
    private fun setMinMaxTemperatureRange() {
        // Removing the previous subscription stops subscriptions from piling up across resumes.
        temperatureRangeDisposable?.let { disposables.remove(it) }
        val disposable = temperatureUseCase.observeComputedInternalTemperature(repeaterId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The unit is read at each emission, so a unit change on resume applies to the
                // next value.
                if (isMetric.value == true) {
                    minTemperature.value = max(it.celsius, 40)
                    maxTemperature.value = 96
                    lineTextInterval.value = 10
                } else {
                    minTemperature.value = max(it.fahrenheit, 105)
                    maxTemperature.value = 205
                    lineTextInterval.value = 20
                }
            }, {
                YLog.error(TAG, "Failed to get internal temperature: ${it.stackTraceToString()}")
            })
        disposables.add(disposable)
        temperatureRangeDisposable = disposable
    }

    /**
     * Takes the computed target in the current unit and keeps it if it lies within min and max
     * inclusive, otherwise uses the midpoint. With Celsius bounds 40 to 96, a target of 60 stays
     * 60 and a target of 100 becomes 68.
     */
    private fun setDefaultTargetTemperature() {
        val disposable = temperatureUseCase.getComputedTargetTemperature(repeaterId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Fallbacks apply only while a bound is still null; they match
                // initTemperatureUnit.
                val min = minTemperature.value ?: if (isMetric.value == true) 40 else 105
                val max = maxTemperature.value ?: if (isMetric.value == true) 96 else 205
                // toInt truncates, so bounds 40 and 97 give 68.5, then 68.
                val default = ((min + max) * 0.5f).toInt()
                val temperatureValue = if (isMetric.value == true) it.celsius else it.fahrenheit
                // Both bounds are inclusive: a target equal to min or max is kept.
                temperature.value = if (min > temperatureValue || max < temperatureValue) {
                    default
                } else {
                    temperatureValue
                }
            }, {
                YLog.error(TAG, "Failed to get target temperature: ${it.stackTraceToString()}")
            })
        disposables.add(disposable)
    }

    /**
     * Dispatches on the current button action; a null model or any other action does nothing.
     */
    fun onMainBtnClick() {
        when (rarenessButtonUiModel.value?.btnAction) {
            BEGIN_COOKING -> {
                // Does not start cooking; it only fires checkNotificationsEnabled, and
                // beginCooking is never called from this class.
                checkNotificationsEnabled.call()
            }

            CONNECT_REPEATER -> {
                reconnectRepeater()
            }

            CONNECT_PROBE -> {
                reconnectProbe()
            }

            ASSISTANCE_REPEATER -> {
                // Records the matching disconnected state before navigating and keeps the current
                // repeaterId. The button is not changed here, since only the status stream sets
                // it; the stored value becomes skipSameValueAction's initial value on the next
                // ON_START.
                connectionStatus = RepeaterDisconnected(connectionStatus.repeaterId, true)
                trackWithSuperAndCommonProperties {
                    it, properties ->
                    trackConnectionEvents(
                        ThermometerConnectionTrackType.DOCK_ASSISTANCE,
                        it,
                        properties
                    )
                }
                // COOKING_RECONNECT unless a connect button was pressed since the last Connected
                // or ON_START.
                navigateToConnectionAssistance.value = if (isAutoReconnect) {
                    ThermometerConnectionEntryUi.COOKING_RECONNECT
                } else {
                    ThermometerConnectionEntryUi.TRY_AGAIN
                }
            }

            ASSISTANCE_PROBE -> {
                // The probe branch tracks PROBE_ASSISTANCE; otherwise it follows the same steps as
                // the repeater branch.
                connectionStatus = ProbeDisconnected(connectionStatus.repeaterId)
                trackWithSuperAndCommonProperties {
                    it, properties ->
                    trackConnectionEvents(
                        ThermometerConnectionTrackType.PROBE_ASSISTANCE,
                        it,
                        properties
                    )
                }
                navigateToConnectionAssistance.value = if (isAutoReconnect) {
                    ThermometerConnectionEntryUi.COOKING_RECONNECT
                } else {
                    ThermometerConnectionEntryUi.TRY_AGAIN
                }
            }

            // Bluetooth assistance is tracked as DOCK_ASSISTANCE, the same as repeater assistance.
            ASSISTANCE_BLUETOOTH -> {
                connectionStatus =
                    BluetoothIssues(connectionStatus.repeaterId, true, BluetoothErrors.UNKNOWN)
                trackWithSuperAndCommonProperties {
                    it, properties ->
                    trackConnectionEvents(
                        ThermometerConnectionTrackType.DOCK_ASSISTANCE,
                        it,
                        properties
                    )
                }
                navigateToConnectionAssistance.value = if (isAutoReconnect) {
                    ThermometerConnectionEntryUi.COOKING_RECONNECT
                } else {
                    ThermometerConnectionEntryUi.TRY_AGAIN
                }
            }

            else -> {}
        }
    }

    /**
     * Switches to the manual flow, so later tracking and assistance navigation use TRY_AGAIN until
     * Connected or ON_START resets it.
     */
    private fun reconnectProbe() {
        isAutoReconnect = false
        connectionInteractor.reconnectToProbe(connectionStatus.repeaterId)
    }

    /**
     * Uses the repeaterId from the latest status, which is the ConnectionStatusUnknown value until
     * the stream delivers a status.
     */
    private fun reconnectRepeater() {
        isAutoReconnect = false
        connectionInteractor.reconnectToRepeater(connectionStatus.repeaterId)
    }

    /**
     * Fired by onMainBtnClick for BEGIN_COOKING.
     */
    var checkNotificationsEnabled = SingleLiveEvent<Void>()

    /**
     * Loads the thermometer, then merges three completables: the notify-to-flip save, the
     * beginCook writes, and a second load that tracks setup complete. Merge subscribes to all of
     * them together and completes only when all complete. The analytics calls in saveNotifyToFlip
     * and beginCook run when the chain is built inside flatMapCompletable, before any of these
     * writes subscribe.
     */
    fun beginCooking() {
        val disposable = thermometerRepo.loadThermometer(repeaterId)
            .flatMapCompletable { thermometer ->
                saveNotifyToFlip(thermometer.repeaterId)
                    .mergeWith(beginCook(thermometer))
                    .mergeWith(thermometerRepo.loadThermometer(repeaterId)
                        .doOnSuccess {
                            // This read is not ordered after the cook-stage and waypoint writes,
                            // because the merge runs it alongside them.
                            val thermometerSuperProperties =
                                ThermometerAnalytics.extractThermometerSuperProperties(it)
                            val thermometerCookingCommonProperties =
                                ThermometerAnalytics.extractThermometerCookingCommonProperties(it)
                            ThermometerAnalytics.trackCookSetupComplete(
                                ViewType.THERMOMETER_COOKING,
                                thermometerSuperProperties,
                                thermometerCookingCommonProperties
                            )
                        }
                        .ignoreElement()
                    )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Runs on the main thread once every merged source has completed.
                temperatureSelectClicked.call()
            }
        disposables.add(disposable)
    }

    /**
     * A new target is saved only while connected; otherwise the screen moves on without writing
     * anything. andThen makes the steps run in order: waypoints, then the flip flag, then
     * tracking.
     */
    fun onTemperatureChangeClicked() {
        if (connectionStatus is Connected) {
            val disposable = thermometerRepo.loadThermometer(repeaterId)
                .flatMapCompletable { thermometer ->
                    setTemperatureWayPoints(thermometer.repeaterId, thermometer.probeId)
                        .andThen(saveNotifyToFlip(thermometer.repeaterId))
                        .andThen(trackThermometerCookSetupChanged())
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Cleared only after the new target has been saved.
                    cookSessionLocalDataStore.isCookingDone = false
                    temperatureChangeClicked.call()
                }
            disposables.add(disposable)
        } else {
            temperatureChangeClicked.call()
        }
    }

    /**
     * Deferred until andThen subscribes to it, so the thermometer is re-read only after the
     * earlier saves complete, and the event reflects the saved state.
     */
    private fun trackThermometerCookSetupChanged(): Completable {
        return thermometerRepo.loadThermometer(repeaterId)
            .doOnSuccess {
                ThermometerAnalytics.trackCookSetupChanged(
                    it,
                    cookSessionLocalDataStore.getCookScreenMode()
                )
            }
            .subscribeOn(Schedulers.io()).ignoreElement()
    }

    /**
     * A null temperature stays null. Nothing clamps the value here; only the arrow visibility
     * limits it, so with max 96, going from 95 to 96 hides the right arrow.
     */
    fun onTemperatureRightArrowClicked() {
        temperature.value = temperature.value?.plus(1)
    }

    fun onTemperatureLeftArrowClicked() {
        temperature.value = temperature.value?.minus(1)
    }

    /**
     * Null or true become false, and false becomes true.
     */
    fun onNotifyToFlipClicked() {
        notifyToFlipChecked.value = notifyToFlipChecked.value == false
    }

    fun onDismissClicked() {
        // Reverts the displayed value to the stored target, which is read as Fahrenheit and shown
        // in the current unit. dismissClicked fires after the value is set, or at once if the load
        // fails.
        val disposable = thermometerRepo.loadThermometer(repeaterId)
            .map {
                // The stored target is treated as Fahrenheit and converted to the display unit
                // below.
                Temperature(it.targetTemperature, TemperatureUnit.FAHRENHEIT)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { temperature, error ->
                error?.let {
                    YLog.error(TAG, "onDismissClicked() failed", it)
                }
                // No range check here, unlike setDefaultTargetTemperature, so the stored value is
                // shown even if it is outside min and max.
                temperature?.let {
                    this.temperature.value = if (isMetric.value == true) {
                        it.celsius
                    } else {
                        it.fahrenheit
                    }
                }
                dismissClicked.call()
            }
        disposables.add(disposable)
    }

    fun onSettingsClicked() {
        settingsClicked.call()
    }

    /**
     * The analytics flag is set as soon as this method is called; the repo write waits until the
     * returned Completable is subscribed. A null checkbox value is saved as false.
     */
    private fun saveNotifyToFlip(repeaterId: String): Completable {
        return if (canOptInForFlipNotification.value == true) {
            ThermometerAnalytics.setNotifyToFlip(notifyToFlipChecked.value == true)
            thermometerRepo.setNotifyToFlip(repeaterId, notifyToFlipChecked.value ?: false)
        } else {
            Completable.complete()
        }
    }

    /**
     * The selected value is converted to Fahrenheit before it is stored, and the three trailing
     * arguments are always 0.
     */
    private fun setTemperatureWayPoints(repeaterId: String, probeId: String): Completable {
        val temperature = getUpdatedTemperature()
        return thermometerRepo.setTemperatureWayPoints(
            repeaterId,
            probeId,
            temperature.fahrenheit,
            0,
            0,
            0
        )
    }

    /**
     * A null selection becomes 0 in the current unit.
     */
    private fun getUpdatedTemperature(): Temperature {
        return Temperature(
            temperature.value?.toFloat() ?: 0.0f,
            if (isMetric.value == true) TemperatureUnit.CELSIUS else TemperatureUnit.FAHRENHEIT
        )
    }

    /**
     * saveNewSessionId runs when this method is called, during the flatMap. The six writes are
     * merged, so they run without a set order; the result completes when all of them complete and
     * fails if any one fails. Start time is the epoch milliseconds as a Double.
     */
    private fun beginCook(thermometer: Thermometer): Completable {
        ThermometerAnalytics.saveNewSessionId()
        return setTemperatureWayPoints(thermometer.repeaterId, thermometer.probeId)
            .mergeWith(thermometerRepo.updateCookStage(thermometer.repeaterId, CookStage.COOKING))
            .mergeWith(
                thermometerRepo.updateStartCookTime(
                    thermometer.repeaterId,
                    System.currentTimeMillis().toDouble()
                )
            )
            .mergeWith(
                thermometerRepo.updateRemainingCookTime(
                    thermometer.repeaterId,
                    null
                )
            )
            .mergeWith(
                thermometerRepo.clearComputedAmbientTemperatureAndExpertMode(
                    thermometer.repeaterId,
                    null
                )
            )
            .mergeWith(thermometerRepo.startPcpSdkCook(thermometer.probeId))
    }

    /**
     * clear() disposes every subscription, including the connection and range ones, and the
     * observer added with observeForever must be removed by hand.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        temperature.removeObserver(temperatureObserver)
    }

    /**
     * Processes the ConnectionStatus to trigger specific tracking events.
     *
     * This function analyzes the provided ConnectionStatus and, based on its type and current UI state,
     * calls the `trackConnectionEvents` function with the appropriate `ThermometerConnectionTrackType`.
     *
     * Specific connection statuses trigger corresponding connection event types, such as:
     *
     * - `Connected`: Triggers `DOCK_SUCCESS` or `CONNECT_SUCCESS` if the UI was showing a probe disconnection assistance, reporting a successful dock connection or a successful probe connection attempt respectively.
     * - `BluetoothIssues` or `RepeaterDisconnected`: Triggers `DOCK_TIMEOUT` if the UI was displaying the `ASSISTANCE_REPEATER` state, reporting a timeout of dock connection.
     * - `BluetoothSearching` or `ConnectingRepeater`: Triggers `DOCK_SEARCH` for starting dock reconnection.
     * - `ProbeDisconnected`: Triggers `PROBE_TIMEOUT` if the UI was displaying the `ASSISTANCE_PROBE` state, indicating a timeout of the probe connection.
     * - `ConnectingProbe`: Triggers `PROBE_SEARCH`, for starting probe reconnection.
     */

    private fun checkEventsToTrack(connectionStatus: ConnectionStatus) {
        // In the timeout branches, the button is read before this emission updates it, so it still
        // shows the previous status. For Connected, the check is also made here, before the
        // thermometer is loaded for tracking.
        when (connectionStatus) {
            is Connected -> {
                // Reads the button as left by the previous status: ConnectingProbe followed by
                // Connected gives CONNECT_SUCCESS, and ConnectingRepeater followed by Connected
                // gives DOCK_SUCCESS.
                val trackType = if (rarenessButtonUiModel.value?.btnAction == ASSISTANCE_PROBE) {
                    ThermometerConnectionTrackType.CONNECT_SUCCESS
                } else {
                    ThermometerConnectionTrackType.DOCK_SUCCESS
                }
                trackWithSuperAndCommonProperties { it, properties ->
                    trackConnectionEvents(
                        trackType,
                        it,
                        properties
                    )
                }
            }

            is BluetoothIssues, is RepeaterDisconnected -> {
                // Only when the previous status was ConnectingRepeater. ConnectingRepeater
                // followed by RepeaterDisconnected tracks DOCK_TIMEOUT; BluetoothSearching
                // followed by BluetoothIssues tracks nothing, since its button is
                // ASSISTANCE_BLUETOOTH.
                if (rarenessButtonUiModel.value?.btnAction == ASSISTANCE_REPEATER) {
                    trackWithSuperAndCommonProperties { it, properties ->
                        trackConnectionEvents(
                            ThermometerConnectionTrackType.DOCK_TIMEOUT,
                            it,
                            properties
                        )
                    }
                }
            }

            is BluetoothSearching, is ConnectingRepeater -> {
                // Sent for every such status that reaches this method, whatever the previous
                // button was.
                trackWithSuperAndCommonProperties { it, properties ->
                    trackConnectionEvents(
                        ThermometerConnectionTrackType.DOCK_SEARCH,
                        it,
                        properties
                    )
                }
            }

            is ProbeDisconnected -> {
                // Only when the previous status was ConnectingProbe, whose button is
                // ASSISTANCE_PROBE.
                if (rarenessButtonUiModel.value?.btnAction == ASSISTANCE_PROBE) {
                    trackWithSuperAndCommonProperties { it, properties ->
                        trackConnectionEvents(
                            ThermometerConnectionTrackType.PROBE_TIMEOUT,
                            it,
                            properties
                        )
                    }
                }
            }

            is ConnectingProbe -> {
                trackWithSuperAndCommonProperties { it, properties ->
                    trackConnectionEvents(
                        ThermometerConnectionTrackType.PROBE_SEARCH,
                        it,
                        properties
                    )
                }
            }

            is ConnectionStatusUnknown -> Unit
        }
    }


    /**
     * Tracks various Thermometer connection events.
     *
     * This function is responsible for tracking and logging various thermometer connection events.
     * The [trackType] parameter specifies the type of event being tracked:
     * - [ThermometerConnectionTrackType.DOCK_SEARCH] or [ThermometerConnectionTrackType.PROBE_SEARCH]: track an event for starting thermometer (repeater/probe) reconnection
     *
     * - [ThermometerConnectionTrackType.DOCK_TIMEOUT] or [ThermometerConnectionTrackType.PROBE_TIMEOUT]: track an event for thermometer (repeater/probe) disconnect event timeout.
     *
     * - [ThermometerConnectionTrackType.DOCK_SUCCESS] or [ThermometerConnectionTrackType.CONNECT_SUCCESS]: Indicates a successful thermometer (repeater/probe) connection.
     *
     * The function leverages the `ThermometerAnalytics` object to track these events with specific properties,
     * including the event type, view type AS [ViewType.THERMOMETER_COOKING], UI entry point, and event data.
     * The [thermometerSuperProperties] parameter contains additional properties related to the
     * device connection used in the event submission.
     *
     */
    private fun trackConnectionEvents(
        trackType: ThermometerConnectionTrackType,
        thermometerSuperProperties: ThermometerSuperProperties,
        thermometerCookingCommonProperties: ThermometerCookingCommonProperties?
    ) {
        // isAutoReconnect is read when the thermometer load returns, not when the status was
        // emitted, so a button press in between changes the entry type.
        val viewType = ViewType.THERMOMETER_COOKING
        val uiEntry = if (isAutoReconnect) {
            ThermometerConnectionEntryUi.COOKING_RECONNECT
        } else {
            ThermometerConnectionEntryUi.TRY_AGAIN
        }
        when (trackType) {
            // Timeout types also send a cook-disconnected event and search types a reconnect-try
            // event; success and assistance types send only the connect event below.
            ThermometerConnectionTrackType.DOCK_TIMEOUT, ThermometerConnectionTrackType.PROBE_TIMEOUT -> {
                ThermometerAnalytics.trackCookDisconnected(
                    thermometerSuperProperties,
                    thermometerCookingCommonProperties,
                    cookSessionLocalDataStore.getCookScreenMode()
                )
            }

            ThermometerConnectionTrackType.DOCK_SEARCH, ThermometerConnectionTrackType.PROBE_SEARCH -> {
                ThermometerAnalytics.trackCookReconnectTry(
                    thermometerSuperProperties,
                    thermometerCookingCommonProperties,
                    cookSessionLocalDataStore.getCookScreenMode()
                )
            }

            else -> {}
        }
        // isProbeAssistance is false for every track type, probe types included.
        val eventData =
            ThermometerConnectEvent.MixpanelEventData(
                isProbeAssistance = false
            )
        // Sent for every track type, after any extra event from the switch above.
        ThermometerAnalytics.trackConnectByType(
            type = trackType,
            activeFragmentViewType = viewType,
            entryType = uiEntry,
            mixpanelEventData = eventData,
            superProperties = thermometerSuperProperties
        )
    }

    /**
     * Null common properties produce null cook, food and cut types.
     */
    private fun trackCookSetupStart(
        thermometerSuperProperties: ThermometerSuperProperties,
        thermometerCookingCommonProperties: ThermometerCookingCommonProperties?
    ) {
        ThermometerAnalytics.trackCookSetupStart(
            ViewType.THERMOMETER_COOKING,
            thermometerCookingCommonProperties?.cookType,
            thermometerCookingCommonProperties?.foodType,
            thermometerCookingCommonProperties?.cutType,
            thermometerSuperProperties
        )
    }

    /**
     * Loads the thermometer on the IO scheduler with no observeOn, so trackFunction runs on an IO
     * thread rather than the main thread. Any LiveData it reads is read from there, after the
     * load, not at the time of the call. A load error is logged with its localized message.
     */
    private fun trackWithSuperAndCommonProperties(
        trackFunction: (
            ThermometerSuperProperties,
            ThermometerCookingCommonProperties?
        ) -> Unit
    ) {
        val disposable = thermometerRepo.loadThermometer(repeaterId)
            .subscribeOn(Schedulers.io())
            .subscribe { response, error ->
                error?.let {
                    YLog.error(TAG, "Error loading thermometer: ${error.localizedMessage}")
                }
                val thermometerSuperProperties =
                    ThermometerAnalytics.extractThermometerSuperProperties(response)
                val thermometerCookingCommonProperties =
                    ThermometerAnalytics.extractThermometerCookingCommonProperties(response)
                trackFunction(
                    thermometerSuperProperties,
                    thermometerCookingCommonProperties
                )
            }

        // Tracking loads are kept with the other subscriptions, so onCleared also cancels pending
        // ones.
        disposables.add(disposable)
    }
}
