/*
 * Backs a screen where a doneness level is chosen for a thermometer cook before cooking begins. It
 * loads the thermometer's cook option and cut type, the doneness options for them, and the user's
 * unit preference into LiveData for the view. While the lifecycle is started, it maps each
 * connection status to the main button's label and action, and it logs analytics for those status
 * changes. connectionStatus, isAutoReconnect and the button model are shared by the status
 * subscriber, the click handler and the tracking code. beginCook writes the cook settings through
 * the repositories, starts the cook and only then signals navigation.
 */
package com.ixlevex.android.dynamicthermometer.rareness

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.feature.thermometer.model.CookStage
import com.ixlevex.android.data.feature.thermometer.model.Doneness
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.connect.ThermometerConnectionInteractor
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
import com.ixlevex.android.dynamicthermometer.repository.CookOptionRepository
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerConnectionTrackType
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerConnectEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookScreenMode
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookingCommonProperties
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerSuperProperties
import com.ixlevex.android.tracking.dde2.ThermometerConnectionEntryUi
import com.ixlevex.android.util.skipSameValueAction

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers

import java.util.Locale

/**
 * Passed as the first argument to subscribeConnectionStatus in subscribeConnectionEvents.
 */
private const val RECONNECTION_TIMEOUT = 30L

/**
 * Each load keys on repeaterId. Every subscription is collected in disposables and cleared in
 * onCleared, so work started here stops when the ViewModel is discarded. The class must be
 * registered as a lifecycle observer for the ON_START and ON_STOP handlers to run.
 */
class RarenessSelectViewModel(
    private val cookOptionRepository: CookOptionRepository,
    private val thermometerRepo: ThermometerRepo,
    private val accountRepo: AccountRepo,
    private val connectionInteractor: ThermometerConnectionInteractor,
    private val repeaterId: String
) : ViewModel(), LifecycleObserver {

    companion object {
        private val TAG = RarenessSelectViewModel::class.java.simpleName
    }

    /**
     * Nothing in this class fires this event. The view may fire it or only observe it.
     */
    val beginCookingClicked: SingleLiveEvent<Void> = SingleLiveEvent()
    val navigateToCooking: SingleLiveEvent<Void> = SingleLiveEvent()
    val settingsClicked: SingleLiveEvent<Void> = SingleLiveEvent()

    val donenessList = MutableLiveData<List<Doneness>>()
    /**
     * Only fetchLocalDonenessList sets this, to true when more than one option is loaded.
     */
    val hasMultipeDonnessOptions = MutableLiveData(false)

    val foodType = MutableLiveData<String>()
    val cutType = MutableLiveData<String>()
    val notifyToFlipChecked = MutableLiveData(false)
    val metric = MutableLiveData(false)
    /**
     * Starts as Begin Cooking and is replaced on every known connection status. onMainBtnClick
     * dispatches on its btnAction, and checkEventsToTrack reads it too.
     */
    val rarenessButtonUiModel = MutableLiveData(
        RarenessButtonUiModel(R.string.begin_cooking, RarenessButtonAction.BEGIN_COOKING)
    )
    val navigateToConnectionAssistance: SingleLiveEvent<ThermometerConnectionEntryUi> =
        SingleLiveEvent()
    /**
     * Fired for the BEGIN_COOKING action instead of starting the cook directly.
     */
    var checkNotificationsEnabled: SingleLiveEvent<Void> = SingleLiveEvent()

    /**
     * Held separately from disposables so ON_STOP can end the status stream alone, while the other
     * work keeps running.
     */
    private var connectionDisposable: Disposable? = null
    /**
     * True after ON_START or Connected, and false after a manual reconnect. It picks
     * COOKING_RECONNECT or TRY_AGAIN for assistance navigation and analytics.
     */
    private var isAutoReconnect = true
    /**
     * Holds the last status received, and onMainBtnClick overwrites it before opening assistance.
     * Its repeaterId is the one used for reconnect calls.
     */
    var connectionStatus: ConnectionStatus = ConnectionStatusUnknown()
    /**
     * Nothing in this class changes it from INVISIBLE.
     */
    val hasBackwardOptions = MutableLiveData<Int>(View.INVISIBLE)
    val hasForwardOptions = MutableLiveData<Int>(View.INVISIBLE)

    private val disposables = CompositeDisposable()

    /**
     * Runs once per ViewModel. The food and cut labels load in the background and are published on
     * the main thread.
     */
    init {
        disposables.add(
            thermometerRepo.loadThermometer(repeaterId)
                .map { Pair(it.cookOption, it.cutType) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    foodType.value = it.first
                    // Lowercased with the device locale; for example "Ribeye" becomes "ribeye".
                    cutType.value = it.second.lowercase(Locale.getDefault())
                }
        )

        // The property tracker is passed as a function reference. Its thermometer load is
        // asynchronous, so the event is sent after construction returns.
        trackWithSuperAndCommonProperties(::trackCookSetupStart)
        setUpTemperatureUnit()
    }

    /**
     * The status stream is rebuilt each time the lifecycle starts, so stopping and starting again
     * resubscribes with a fresh stream.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun subscribeConnectionEvents() {
        // Resetting here means assistance opened after a restart counts as an automatic reconnect
        // until the user taps Connect again.
        isAutoReconnect = true
        // Disposing any earlier stream first keeps a second ON_START from leaving two subscribers
        // that would both set the button.
        connectionDisposable?.dispose()
        // distinctUntilChanged drops repeated equal statuses. skipSameValueAction is then given
        // connectionStatus as the previous value and checkEventsToTrack as the consumer, so
        // analytics hang off this stream.
        connectionDisposable = connectionInteractor
            .subscribeConnectionStatus(RECONNECTION_TIMEOUT, true)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .skipSameValueAction(
                defaultValue = ConnectionStatusUnknown(),
                previousValue = connectionStatus,
                consumer = ::checkEventsToTrack
            )
            .subscribe { connectionStatus ->
                this.connectionStatus = connectionStatus

                // Disconnected and Bluetooth-problem statuses offer Connect, and connecting or
                // searching statuses offer assistance. An unknown status only logs and leaves the
                // button unchanged.
                when (connectionStatus) {

                    is Connected -> {//Connected
                        // A successful connection restores the automatic flag cleared by a manual
                        // reconnect.
                        isAutoReconnect = true
                        rarenessButtonUiModel.value =
                            RarenessButtonUiModel(
                                R.string.begin_cooking,
                                RarenessButtonAction.BEGIN_COOKING
                            )
                    }
                    is RepeaterDisconnected -> {//RepeaterDisconnected
                        rarenessButtonUiModel.value =
                            RarenessButtonUiModel(
                                R.string.connect,
                                RarenessButtonAction.CONNECT_REPEATER
                            )
                    }
                    is ProbeDisconnected -> {//ProbeDisconnected
                        rarenessButtonUiModel.value =
                            RarenessButtonUiModel(
                                R.string.connect,
                                RarenessButtonAction.CONNECT_PROBE
                            )

                    }
                    is BluetoothIssues -> {//BluetoothIssues
                        // A Bluetooth problem reuses the repeater reconnect action, so tapping it
                        // calls reconnectToRepeater.
                        rarenessButtonUiModel.value =
                            RarenessButtonUiModel(
                                R.string.connect,
                                RarenessButtonAction.CONNECT_REPEATER
                            )
                    }
                    is ConnectingRepeater -> {//ConnectingRepeater
                        rarenessButtonUiModel.value =
                            RarenessButtonUiModel(
                                R.string.need_assistance,
                                RarenessButtonAction.ASSISTANCE_REPEATER
                            )

                    }
                    is ConnectingProbe -> {//ConnectingProbe
                        rarenessButtonUiModel.value =
                            RarenessButtonUiModel(
                                R.string.need_assistance,
                                RarenessButtonAction.ASSISTANCE_PROBE
                            )


                    }
                    is BluetoothSearching -> {//BluetoothSearching
                        rarenessButtonUiModel.value =
                            RarenessButtonUiModel(
                                R.string.need_assistance,
                                RarenessButtonAction.ASSISTANCE_BLUETOOTH
                            )
                    }
                    else -> {//ConnectionStatusUnknown

                        YLog.debug(TAG, "Connection status unknown")
                    }
                }
            }.also {
                // It is also added to disposables so onCleared ends it even if ON_STOP never
                // arrived.
                disposables.add(it)
            }
    }

    /**
     * Disposes only the status stream. The disposable stays in disposables and is disposed again
     * harmlessly on clear.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun disposeReconnectObservable() {
        connectionDisposable?.dispose()
    }

    /**
     * The thermometer is loaded first because the doneness options are keyed by its cut type and
     * cook option.
     */
    fun fetchLocalDonenessList() {
        disposables.add(
            thermometerRepo.loadThermometer(repeaterId)
                .flatMap {
                    cookOptionRepository.loadLocalDonenessOptions(
                        it.cutType,
                        it.cookOption
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { it ->
                    donenessList.value = it
                    hasMultipeDonnessOptions.value = it.size > 1
                    // For example, 3 options make it VISIBLE, while 1 or 0 options leave it
                    // INVISIBLE.
                    hasForwardOptions.value = if (it.size > 1) View.VISIBLE else View.INVISIBLE
                }
        )
    }

    /**
     * Dispatches on the action the status subscriber last placed on the button.
     */
    fun onMainBtnClick() {
        // The value is null only if the LiveData was emptied; the null branch below then does
        // nothing.
        when (rarenessButtonUiModel.value?.btnAction) {
            RarenessButtonAction.CONNECT_REPEATER -> reconnectRepeater()

            RarenessButtonAction.CONNECT_PROBE -> reconnectProbe()

            // Before navigating, the stored status is replaced with a disconnected one for the
            // same repeater. The entry screen depends on whether the last connect attempt was
            // automatic.
            RarenessButtonAction.ASSISTANCE_REPEATER -> {
                connectionStatus =
                    RepeaterDisconnected(connectionStatus.repeaterId, true)
                trackWithSuperAndCommonProperties(
                    trackFunction = { superProperties, commonProperties ->
                        trackConnectionEvents(
                            ThermometerConnectionTrackType.DOCK_ASSISTANCE,
                            superProperties,
                            thermometerCookingCommonProperties = commonProperties
                        )
                    }
                )
                this.navigateToConnectionAssistance.value =
                    if (isAutoReconnect) ThermometerConnectionEntryUi.COOKING_RECONNECT
                    else ThermometerConnectionEntryUi.TRY_AGAIN
            }

            // Same flow as the repeater case, but it records a probe disconnect and tracks
            // PROBE_ASSISTANCE.
            RarenessButtonAction.ASSISTANCE_PROBE -> {
                connectionStatus = ProbeDisconnected(connectionStatus.repeaterId)
                trackWithSuperAndCommonProperties(
                    trackFunction = { superProperties, commonProperties ->
                        trackConnectionEvents(
                            ThermometerConnectionTrackType.PROBE_ASSISTANCE,
                            superProperties,
                            thermometerCookingCommonProperties = commonProperties
                        )
                    }
                )
                this.navigateToConnectionAssistance.value =
                    if (isAutoReconnect) ThermometerConnectionEntryUi.COOKING_RECONNECT
                    else ThermometerConnectionEntryUi.TRY_AGAIN
            }

            // Stores a Bluetooth issue with an UNKNOWN error. It is tracked as dock assistance,
            // like the repeater case.
            RarenessButtonAction.ASSISTANCE_BLUETOOTH -> {
                connectionStatus = BluetoothIssues(
                    connectionStatus.repeaterId, true,
                    BluetoothErrors.UNKNOWN
                )
                trackWithSuperAndCommonProperties(
                    trackFunction = { superProperties, commonProperties ->
                        trackConnectionEvents(
                            ThermometerConnectionTrackType.DOCK_ASSISTANCE,
                            superProperties,
                            thermometerCookingCommonProperties = commonProperties
                        )
                    }
                )
                this.navigateToConnectionAssistance.value =
                    if (isAutoReconnect) ThermometerConnectionEntryUi.COOKING_RECONNECT
                    else ThermometerConnectionEntryUi.TRY_AGAIN
            }


            // Cooking is not started here. beginCook is a separate entry point that takes the
            // chosen temperature.
            RarenessButtonAction.BEGIN_COOKING -> this.checkNotificationsEnabled.call()//Start cook

            null -> {}
        }
    }

    /**
     * Clearing the flag makes later assistance and tracking report TRY_AGAIN until a Connected
     * status arrives or the lifecycle restarts.
     */
    private fun reconnectProbe() {
        isAutoReconnect = false
        connectionInteractor.reconnectToProbe(connectionStatus.repeaterId)
    }

    private fun reconnectRepeater() {
        isAutoReconnect = false
        connectionInteractor.reconnectToRepeater(connectionStatus.repeaterId)
    }

    /**
     * The analytics session id is saved before any writes. The repository steps then run in order;
     * a completion arrives on the main thread and only triggers navigateToCooking.
     */
    fun beginCook(temperatureF: Int) {

        ThermometerAnalytics.saveNewSessionId(repeaterId)

        // The notify-to-flip save is followed by the waypoints, and merged with them run the cook
        // stage, start time, cleared remaining time and cleared ambient/expert data. The cook SDK
        // starts only after every one of these completes, then the thermometer is reloaded for the
        // setup-complete event.
        disposables.add(
            thermometerRepo.loadThermometer(repeaterId)
                .flatMapCompletable { thermometer ->
                    saveNotifyToFlip(thermometer.repeaterId)
                        .andThen(setTemperatureWayPoints(thermometer, temperatureF))
                        .mergeWith(
                            thermometerRepo.updateCookStage(
                                thermometer.repeaterId,
                                CookStage.COOKING
                            )
                        )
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
                        .andThen(thermometerRepo.startPcpSdkCook(thermometer.probeId))
                        .andThen(
                            thermometerRepo.loadThermometer(repeaterId).doOnSuccess {
                                // The reload means the completion event carries properties after
                                // the cook-stage and time updates.
                                ThermometerAnalytics.trackCookSetupComplete(
                                    AnalyticsConstants.ViewType.THERMOMETER_COOKING,
                                    ThermometerAnalytics.extractThermometerSuperProperties(it),
                                    ThermometerAnalytics.extractThermometerCookingCommonProperties(
                                        it
                                    )
                                )
                            }.ignoreElement()
                        )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { navigateToCooking.call() }
        )
    }

    /**
     * The cut offset is looked up by name among the cook option's cut types. For example, a
     * matching cut with offsetTemperatureF 5 passes 5, and no match passes 0. The target, resting
     * delta and remaining rest time are passed unchanged.
     */
    private fun setTemperatureWayPoints(
        thermometer: Thermometer,
        temperatureF: Int
    ): Completable {
        return cookOptionRepository.loadCookOption(thermometer.cookOption)
            .flatMapCompletable { cookOption ->
                val offset = cookOption.cutTypes
                    .find { it.name == thermometer.cutType }
                    ?.offsetTemperatureF
                    ?: 0
                thermometerRepo.setTemperatureWayPoints(
                    thermometer.repeaterId,
                    thermometer.probeId,
                    temperatureF,
                    cookOption.restingDeltaF,
                    thermometer.remainingRestTime,
                    offset
                )
            }

    }

    /**
     * Both the analytics map and the repository get true only when the checkbox value is exactly
     * true, so a null value counts as false.
     */
    private fun saveNotifyToFlip(repeaterId: String): Completable {
        // The map is keyed by repeater id, so a later cook on the same repeater overwrites the
        // value.
        ThermometerAnalytics.notifyToFlipDataMap[repeaterId] = notifyToFlipChecked.value == true
        return thermometerRepo.setNotifyToFlip(repeaterId, notifyToFlipChecked.value == true)
    }

    fun onNotifyToFlipClicked() {
        // Toggles true to false and false to true. A null value becomes false.
        notifyToFlipChecked.value = notifyToFlipChecked.value?.not() ?: false
    }

    fun onSettingsClicked() {
        settingsClicked.call()
    }

    /**
     * Public, so the view can call it again after the unit setting changes. It is also run once
     * from init.
     */
    fun setUpTemperatureUnit() {
        // Metric is the inverse of the account's imperial flag.
        metric.value = !accountRepo.areMeasurementsImperial()
    }

    /**
     * The status stream is disposed explicitly as well as cleared through disposables, which also
     * stops any tracking or cook setup still running.
     */
    override fun onCleared() {
        super.onCleared()
        connectionDisposable?.dispose()
        disposables.clear()
    }

    /**
     * Picks which connection analytics to send for a status. Several branches depend on the button
     * action still shown, which the status subscriber sets.
     */
    private fun checkEventsToTrack(connection: ConnectionStatus) {
        when (connection) {
            is Connected -> {
                // For example, Connected while the button offers probe assistance is tracked as
                // CONNECT_SUCCESS; any other button action gives DOCK_SUCCESS.
                val trackType =
                    if (rarenessButtonUiModel.value?.btnAction == RarenessButtonAction.ASSISTANCE_PROBE) {
                        ThermometerConnectionTrackType.CONNECT_SUCCESS
                    } else {
                        ThermometerConnectionTrackType.DOCK_SUCCESS
                    }
                trackWithSuperAndCommonProperties(
                    trackFunction = { superProperties, commonProperties ->
                        trackConnectionEvents(
                            trackType,
                            thermometerSuperProperties = superProperties,
                            thermometerCookingCommonProperties = commonProperties
                        )
                    }
                )
            }
            is RepeaterDisconnected, is BluetoothIssues -> {
                // A timeout is recorded only if repeater assistance was on offer, so a disconnect
                // seen while the button reads Begin Cooking sends nothing.
                if (rarenessButtonUiModel.value?.btnAction == RarenessButtonAction.ASSISTANCE_REPEATER) {
                    trackWithSuperAndCommonProperties(
                        trackFunction = { superProperties, commonProperties ->
                            trackConnectionEvents(
                                ThermometerConnectionTrackType.DOCK_TIMEOUT,
                                superProperties, commonProperties
                            )
                        }
                    )
                }
            }
            is BluetoothSearching, is ConnectingRepeater -> {
                // Each search status is tracked without a button check.
                trackWithSuperAndCommonProperties(
                    trackFunction = { superProperties, commonProperties ->
                        trackConnectionEvents(
                            ThermometerConnectionTrackType.DOCK_SEARCH,
                            superProperties, commonProperties
                        )
                    }
                )
            }

            is ProbeDisconnected -> {
                // The probe timeout is tracked only when the button offers probe assistance.
                if (rarenessButtonUiModel.value?.btnAction == RarenessButtonAction.ASSISTANCE_PROBE) {
                    trackWithSuperAndCommonProperties(
                        trackFunction = { superProperties, commonProperties ->
                            trackConnectionEvents(
                                ThermometerConnectionTrackType.PROBE_TIMEOUT,
                                superProperties, commonProperties
                            )
                        }
                    )
                }
            }
            is ConnectingProbe -> {
                trackWithSuperAndCommonProperties(
                    trackFunction = { superProperties, commonProperties ->
                        trackConnectionEvents(
                            ThermometerConnectionTrackType.PROBE_SEARCH,
                            superProperties, commonProperties
                        )
                    }
                )
            }
            is ConnectionStatusUnknown -> {
                //do not track anything
            }
        }
    }

    /**
     * Pulls cook, food and cut types from the common properties. Each one is null when those
     * properties are null.
     */
    private fun trackCookSetupStart(
        thermometerSuperProperties: ThermometerSuperProperties,
        thermometerCookingCommonProperties: ThermometerCookingCommonProperties?
    ) {
        ThermometerAnalytics.trackCookSetupStart(
            viewType = AnalyticsConstants.ViewType.THERMOMETER_COOKING,
            cookType = thermometerCookingCommonProperties?.cookType,
            foodType = thermometerCookingCommonProperties?.foodType,
            cutType = thermometerCookingCommonProperties?.cutType,
            thermometerSuperProperties = thermometerSuperProperties
        )
    }

    /**
     * Always sends the connect-by-type event. Timeout types also send a disconnected event, and
     * search types also send a reconnect-try event, both in easy mode.
     */
    private fun trackConnectionEvents(
        trackType: ThermometerConnectionTrackType,
        thermometerSuperProperties: ThermometerSuperProperties,
        thermometerCookingCommonProperties: ThermometerCookingCommonProperties?
    ) {
        val viewType = AnalyticsConstants.ViewType.CONNECTED_KITCHEN
        // Matches the entry UI chosen in onMainBtnClick, so tracking and navigation report the
        // same path.
        val entryUi = if (isAutoReconnect) {
            ThermometerConnectionEntryUi.COOKING_RECONNECT
        } else {
            ThermometerConnectionEntryUi.TRY_AGAIN
        }

        if (trackType == ThermometerConnectionTrackType.DOCK_TIMEOUT || trackType == ThermometerConnectionTrackType.PROBE_TIMEOUT) {
            ThermometerAnalytics.trackCookDisconnected(
                thermometerSuperProperties,
                thermometerCookingCommonProperties,ThermometerCookScreenMode.EASY_MODE
            )
        } else if (trackType == ThermometerConnectionTrackType.DOCK_SEARCH || trackType == ThermometerConnectionTrackType.PROBE_SEARCH) {
            ThermometerAnalytics.trackCookReconnectTry(
                thermometerSuperProperties,
                thermometerCookingCommonProperties,ThermometerCookScreenMode.EASY_MODE
            )
        }
        // The event data carries a constant false here.
        val mixpanelEventData =
            ThermometerConnectEvent.MixpanelEventData(
                false
            )
        ThermometerAnalytics.trackConnectByType(
            trackType, viewType, entryUi, mixpanelEventData, thermometerSuperProperties
        )
    }

    /**
     * Loads the thermometer in the background and passes its extracted super and common properties
     * to trackFunction. The callback has no main-thread observeOn, so trackFunction runs off the
     * main thread.
     */
    private fun trackWithSuperAndCommonProperties(
        trackFunction: (
            thermometerSuperProperties: ThermometerSuperProperties,
            thermometerCommonProperties: ThermometerCookingCommonProperties?,
        ) -> Unit,
    ) {
        // The subscription is kept in disposables, so clearing the ViewModel ends a load that has
        // not yet finished.
        disposables.add(
            thermometerRepo
                .loadThermometer(repeaterId)
                .subscribeOn(Schedulers.io())
                .subscribe(BiConsumer<Thermometer, Throwable> { thermometer, error ->

                    error?.let { YLog.error(TAG, "Error loading thermometer: ${error.localizedMessage}") }

                    // This extraction runs even after an error has been logged.
                    val thermometerSuperProperties =
                        ThermometerAnalytics.extractThermometerSuperProperties(thermometer)
                    val thermometerCookingCommonProperties =
                        ThermometerAnalytics.extractThermometerCookingCommonProperties(thermometer)
                    trackFunction(
                        thermometerSuperProperties,
                        thermometerCookingCommonProperties,
                    )


                }
                )
        )
    }
}
