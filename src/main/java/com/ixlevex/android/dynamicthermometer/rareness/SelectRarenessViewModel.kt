/*
 * Drives a screen where the user picks a doneness and starts an assisted cook for one thermometer,
 * while a single main button follows its live connection state. Construction enables the button
 * after a short delay, loads food and cut labels, tracks cook-setup start and sets the unit flag;
 * the view calls fetchLocalDonenessList itself. Connection statuses are subscribed on ON_START and
 * dropped on ON_STOP, and each one rewrites rarenessButtonUiModel and may send analytics.
 * onMainBtnClick acts on whatever action that model holds, and analytics go through
 * trackWithSuperAndCommonProperties, which reloads the thermometer for event properties.
 */
package com.ixlevex.android.dynamicthermometer.rareness

import android.app.Application
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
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
import com.ixlevex.android.dynamicthermometer.mapper.mapFoodTypeToStringRes
import com.ixlevex.android.dynamicthermometer.repository.CookOptionRepository
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerConnectionTrackType
import com.ixlevex.android.dynamicthermometer.usecase.StartCookUseCase
import com.ixlevex.android.dynamicthermometer.usecase.ThermometerNamingUseCase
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
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Must be added as an observer of a lifecycle for the ON_START and ON_STOP handlers below to run;
 * all Rx work is collected in disposables and released in onCleared.
 */
class SelectRarenessViewModel(
    private val application: Application,
    private val startCookUseCase: StartCookUseCase,
    private val cookOptionRepository: CookOptionRepository,
    private val thermometerRepo: ThermometerRepo,
    private val accountRepo: AccountRepo,
    private val connectionInteractor: ThermometerConnectionInteractor,
    private val thermometerNamingUseCase: ThermometerNamingUseCase,
    private val repeaterId: String
) : ViewModel(), LifecycleObserver {

    companion object {
        private const val TAG = "SelectRarenessViewModel"
        /**
         * The main button stays disabled for this many milliseconds after construction; see
         * delayEnableNextButton.
         */
        private const val ENABLE_NEXT_BUTTON_DELAY_MILLIS = 500L
    }

    val beginCookingClicked = SingleLiveEvent<Void?>()
    val navigateToCooking = SingleLiveEvent<Void?>()
    val settingsClicked = SingleLiveEvent<Void?>()
    val donenessList = MutableLiveData<List<Doneness>>()
    val recommendedDonenessPosition = SingleLiveEvent<Int>()
    /**
     * True only when the loaded list had more than one entry; lists of zero or one are shown as a
     * single generic cooking entry.
     */
    val hasMultipeDonnessOptions = MutableLiveData<Boolean>(false)
    val foodType = MutableLiveData<String?>()
    val cutType = MutableLiveData<String?>()
    val notifyToFlipChecked = MutableLiveData<Boolean>(false)
    val metric = MutableLiveData<Boolean>(false)
    /**
     * Starts as BEGIN_COOKING and is overwritten by every recognised connection status, so it is
     * the screen's view of the connection as well as the button label; onMainBtnClick and
     * checkEventsToTrack both branch on its btnAction.
     */
    val rarenessButtonUiModel =
        MutableLiveData<RarenessButtonUiModel>(
            RarenessButtonUiModel(R.string.begin_cooking, RarenessButtonAction.BEGIN_COOKING)
        )
    val navigateToConnectionAssistance = SingleLiveEvent<ThermometerConnectionEntryUi?>()

    var checkNotificationsEnabled = SingleLiveEvent<Void?>()

    /**
     * Seeded from the interactor's last known status so the first subscription has a previous
     * value to compare against; afterwards it holds the latest status received, or a disconnected
     * value written by onMainBtnClick before opening assistance.
     */
    var connectionStatus: ConnectionStatus =
        connectionInteractor.getLastKnownConnectionStatus(repeaterId)

    val hasBackwardOptions = MutableLiveData<Int>(View.INVISIBLE)
    /**
     * Set to VISIBLE only when more than one doneness option was loaded.
     */
    val hasForwardOptions = MutableLiveData<Int>(View.INVISIBLE)
    val mainButtonEnabled = MutableLiveData(false)

    private val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables so ON_STOP can end just the connection stream while other work
     * continues; it is also added to disposables so onCleared covers it.
     */
    private var connectionDisposable: Disposable? = null

    /**
     * Runs once per ViewModel; the connection stream is not started here but on ON_START.
     */
    init {
        delayEnableNextButton()

        disposables.add(
            thermometerRepo.loadThermometer(repeaterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { YLog.debug(TAG, "Failed to load ") },
                    onSuccess = { thermometer ->
                        foodType.value = thermometer.cookOption

                        cutType.value = thermometer.cutType.lowercase(Locale.getDefault())
                    }
                )
        )
        trackWithSuperAndCommonProperties(::trackCookSetupStart)
        setUpTemperatureUnit()
    }

    /**
     * Completable.timer runs on RxJava's computation scheduler by default, which is why postValue
     * is used instead of setting value directly; onErrorComplete means an error completes without
     * enabling the button.
     */
    private fun delayEnableNextButton() {
        disposables.add(
            Completable.timer(ENABLE_NEXT_BUTTON_DELAY_MILLIS, TimeUnit.MILLISECONDS)
                .onErrorComplete()
                .subscribe { mainButtonEnabled.postValue(true) }
        )
    }

    /**
     * True by default, on each ON_START and after each Connected status; set to false when the
     * user taps a connect button. It selects COOKING_RECONNECT versus TRY_AGAIN both for
     * navigation to assistance and for the screenUi sent with connection analytics.
     */
    private var isAutoReconnect = true

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun subscribeConnectionEvents() {
        isAutoReconnect = true
        // Disposing the previous subscription first keeps repeated ON_START events from stacking
        // streams that would each update the button and fire analytics.
        connectionDisposable?.dispose()
        // Only statuses for this repeaterId pass and consecutive equal statuses are dropped; the
        // skipSameValueAction helper receives the status held at subscribe time as previousValue
        // and checkEventsToTrack as its consumer, so analytics decisions happen in that operator
        // while the block below only stores the status and maps it to a button.
        connectionDisposable = connectionInteractor.subscribeConnectionStatus(true)
            .filter { it.repeaterId == repeaterId }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .skipSameValueAction(
                defaultValue = ConnectionStatusUnknown(),
                previousValue = connectionStatus,
                consumer = ::checkEventsToTrack
            )
            .subscribe { connection ->
                connectionStatus = connection
                // Connected gives Begin cooking; RepeaterDisconnected and BluetoothIssues give
                // Connect for the repeater; ProbeDisconnected gives Connect for the probe;
                // ConnectingRepeater, ConnectingProbe and BluetoothSearching give Need assistance
                // with a matching action. Any other status, such as ConnectionStatusUnknown,
                // leaves the button as it was and only logs.
                when (connection) {
                    is Connected -> {
                        // Reset here too, so once a user-triggered connect succeeds, later events
                        // stop counting as TRY_AGAIN.
                        isAutoReconnect = true
                        rarenessButtonUiModel.value =
                            RarenessButtonUiModel(R.string.begin_cooking, RarenessButtonAction.BEGIN_COOKING)
                    }
                    is RepeaterDisconnected -> {
                        rarenessButtonUiModel.value =
                            RarenessButtonUiModel(R.string.button_connect, RarenessButtonAction.CONNECT_REPEATER)
                    }
                    is ProbeDisconnected -> {
                        rarenessButtonUiModel.value =
                            RarenessButtonUiModel(R.string.button_connect, RarenessButtonAction.CONNECT_PROBE)
                    }
                    is BluetoothIssues -> {
                        rarenessButtonUiModel.value =
                            RarenessButtonUiModel(R.string.button_connect, RarenessButtonAction.CONNECT_REPEATER)
                    }
                    is ConnectingRepeater -> {
                        rarenessButtonUiModel.value =
                            RarenessButtonUiModel(R.string.button_need_assistance, RarenessButtonAction.ASSISTANCE_REPEATER)
                    }
                    is ConnectingProbe -> {
                        rarenessButtonUiModel.value =
                            RarenessButtonUiModel(R.string.button_need_assistance, RarenessButtonAction.ASSISTANCE_PROBE)
                    }
                    is BluetoothSearching -> {
                        rarenessButtonUiModel.value =
                            RarenessButtonUiModel(R.string.button_need_assistance, RarenessButtonAction.ASSISTANCE_BLUETOOTH)
                    }
                    else -> {
                        YLog.debug(TAG, "Connection status unknown")
                    }
                }
            }.also { disposables.add(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun disposeReconnectObservable() {
        // Only the connection stream ends here; isAutoReconnect and connectionStatus keep their
        // values until the next ON_START.
        connectionDisposable?.dispose()
    }

    /**
     * Must be called by the view; the thermometer is loaded first because its cutType and
     * cookOption are the keys for the local doneness options. Errors are logged and leave
     * donenessList unchanged.
     */
    fun fetchLocalDonenessList() {
        thermometerRepo.loadThermometer(repeaterId)
            .flatMap { thermometer ->
                cookOptionRepository.loadLocalDonenessOptions(
                    thermometer.cutType,
                    thermometer.cookOption
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { YLog.error(TAG, "fetchLocalDonenessList failed: ", it) },
                onSuccess = { donenessList ->
                    handleDonenessListLoaded(donenessList)
                }
            ).also { disposables.add(it) }
    }

    /**
     * With zero options the list becomes one placeholder named with the cooking string, empty
     * photo, not recommended and 0 as temperatureF; with one option that option keeps its photo,
     * recommended flag and temperatureF but is renamed to the cooking string; longer lists pass
     * through unchanged.
     */
    private fun handleDonenessListLoaded(donenessList: List<Doneness>) {
        val cookingText = application.getString(R.string.cooking)
        when (donenessList.size) {
            0 -> {
                this.donenessList.value = listOf(Doneness(cookingText, "", false, 0))
            }
            1 -> {
                this.donenessList.value =
                    listOf(
                        Doneness(
                            cookingText,
                            donenessList[0].photo,
                            donenessList[0].recommended,
                            donenessList[0].temperatureF
                        )
                    )
            }
            else -> {
                this.donenessList.value = donenessList
            }
        }
        hasMultipeDonnessOptions.value = donenessList.size > 1

        hasForwardOptions.value = if (donenessList.size > 1) View.VISIBLE else View.INVISIBLE
        // Taken from the incoming list: for three options with only index 2 recommended this gives
        // 2; with none recommended, or an empty list, indexOfFirst returns -1 and the position
        // falls back to 0.
        recommendedDonenessPosition.value =
            donenessList.indexOfFirst { it.recommended }.takeIf { it != -1 } ?: 0
    }

    fun onMainBtnClick() {
        // A null model falls to the empty else branch and the click does nothing.
        when (rarenessButtonUiModel.value?.btnAction) {
            RarenessButtonAction.BEGIN_COOKING -> {
                // Begin cooking does not start the cook here; it only fires
                // checkNotificationsEnabled, and the cook starts when the view later calls
                // beginCooking with the chosen doneness.
                checkNotificationsEnabled.call()
            }
            RarenessButtonAction.CONNECT_REPEATER -> {
                reconnectRepeater()
            }
            RarenessButtonAction.CONNECT_PROBE -> {
                reconnectProbe()
            }
            RarenessButtonAction.ASSISTANCE_REPEATER -> {
                // Replacing the status before leaving means the next ON_START subscribes with this
                // disconnected value as previousValue, unless a newer status arrives first, rather
                // than the connecting status that was on screen.
                connectionStatus = RepeaterDisconnected(connectionStatus.repeaterId, true)
                trackWithSuperAndCommonProperties { superProperties, commonProperties ->
                    trackConnectionEvents(
                        ThermometerConnectionTrackType.DOCK_ASSISTANCE, superProperties, commonProperties
                    )
                }

                // Same rule as in trackConnectionEvents: COOKING_RECONNECT until the user has
                // tapped connect, TRY_AGAIN after that.
                navigateToConnectionAssistance.value = if (isAutoReconnect) {
                    ThermometerConnectionEntryUi.COOKING_RECONNECT
                } else {
                    ThermometerConnectionEntryUi.TRY_AGAIN
                }
            }
            RarenessButtonAction.ASSISTANCE_PROBE -> {
                connectionStatus = ProbeDisconnected(connectionStatus.repeaterId)
                trackWithSuperAndCommonProperties { superProperties, commonProperties ->
                    trackConnectionEvents(
                        ThermometerConnectionTrackType.PROBE_ASSISTANCE, superProperties, commonProperties
                    )
                }

                navigateToConnectionAssistance.value = if (isAutoReconnect) {
                    ThermometerConnectionEntryUi.COOKING_RECONNECT
                } else {
                    ThermometerConnectionEntryUi.TRY_AGAIN
                }
            }
            // Bluetooth assistance is reported with the same DOCK_ASSISTANCE type as repeater
            // assistance, and stores a BluetoothIssues status with BluetoothErrors.UNKNOWN.
            RarenessButtonAction.ASSISTANCE_BLUETOOTH -> {
                connectionStatus =
                    BluetoothIssues(connectionStatus.repeaterId, true, BluetoothErrors.UNKNOWN)

                trackWithSuperAndCommonProperties { superProperties, commonProperties ->
                    trackConnectionEvents(
                        ThermometerConnectionTrackType.DOCK_ASSISTANCE, superProperties, commonProperties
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
     * Clearing isAutoReconnect first makes later analytics and assistance navigation report
     * TRY_AGAIN until a Connected status arrives or the screen starts again. The resulting status
     * changes come back through the stream set up in subscribeConnectionEvents.
     */
    private fun reconnectProbe() {
        isAutoReconnect = false
        connectionInteractor.reconnectToProbe(
            connectionStatus.repeaterId,
            30L,
            true
        )
    }

    private fun reconnectRepeater() {
        isAutoReconnect = false
        // Uses the repeaterId from the current connectionStatus rather than the constructor
        // argument; for statuses received from the stream the two match because of the filter in
        // subscribeConnectionEvents.
        connectionInteractor.reconnectToRepeater(
            connectionStatus.repeaterId,
            30L,
            true
        )
    }

    /**
     * Steps run in order: start the assisted cook with the flip-notification flag (false when
     * unset), then reload the thermometer and rename it after its food type, and only after both
     * complete fire navigateToCooking on the main thread.
     */
    fun beginCooking(doneness: Doneness) {
        disposables.add(
            startCookUseCase.startAssistedCook(repeaterId, doneness, notifyToFlipChecked.value ?: false)
                .andThen(
                    thermometerRepo.loadThermometer(repeaterId)
                        .flatMapCompletable { thermometer ->
                            updateThermometerCookingName(thermometer)
                        }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    navigateToCooking.call()
                }
        )
    }

    /**
     * The name is the localised string that mapFoodTypeToStringRes selects for the thermometer's
     * foodType.
     */
    private fun updateThermometerCookingName(thermometer: Thermometer): Completable {
        val cookingName = application.getString(
            mapFoodTypeToStringRes(thermometer.foodType)
        )
        return thermometerNamingUseCase.updateThermometerName(repeaterId, cookingName, false)
    }

    fun onNotifyToFlipClicked() {
        // Toggles the checkbox state; the value starts as false, so the first click makes it true.
        notifyToFlipChecked.value = !(notifyToFlipChecked.value ?: true)
    }

    fun onSettingsClicked() {
        settingsClicked.call()
    }

    fun setUpTemperatureUnit() {
        // metric is the inverse of the account's imperial setting and is re-read each time this is
        // called, not only from init.
        metric.value = accountRepo.areMeasurementsImperial().not()
    }

    override fun onCleared() {
        super.onCleared()
        connectionDisposable?.dispose()
        // clear disposes every collected subscription, including the connection stream and pending
        // analytics loads.
        disposables.clear()
    }

    /**
     * Chooses which connection analytics to send from the new status combined with the button
     * action held in rarenessButtonUiModel at that moment.
     */
    private fun checkEventsToTrack(connection: ConnectionStatus) {
        when (connection) {
            is Connected -> {
                // For example, a Connected status while the button shows probe assistance counts
                // as CONNECT_SUCCESS; from any other button state it counts as DOCK_SUCCESS.
                val trackType = when (rarenessButtonUiModel.value?.btnAction) {
                    RarenessButtonAction.ASSISTANCE_PROBE -> ThermometerConnectionTrackType.CONNECT_SUCCESS
                    else -> ThermometerConnectionTrackType.DOCK_SUCCESS
                }
                trackWithSuperAndCommonProperties { superProperties, commonProperties ->

                    trackConnectionEvents(trackType, superProperties, commonProperties)
                }
            }
            is BluetoothIssues, is RepeaterDisconnected -> {
                // A timeout is tracked only when the button was showing repeater assistance, which
                // the stream sets only for ConnectingRepeater; a disconnect from any other state
                // sends nothing.
                rarenessButtonUiModel.value?.takeIf { it.btnAction == RarenessButtonAction.ASSISTANCE_REPEATER }
                    ?.run {
                        trackWithSuperAndCommonProperties { superProperties, commonProperties ->
                            trackConnectionEvents(
                                ThermometerConnectionTrackType.DOCK_TIMEOUT, superProperties, commonProperties
                            )
                        }
                    }
            }
            is BluetoothSearching, is ConnectingRepeater -> {
                trackWithSuperAndCommonProperties { superProperties, commonProperties ->
                    trackConnectionEvents(
                        ThermometerConnectionTrackType.DOCK_SEARCH, superProperties, commonProperties
                    )
                }
            }
            is ProbeDisconnected -> {
                // Likewise PROBE_TIMEOUT is sent only when the button showed probe assistance,
                // which is set for ConnectingProbe.
                rarenessButtonUiModel.value?.takeIf { it.btnAction == RarenessButtonAction.ASSISTANCE_PROBE }
                    ?.run {
                        trackWithSuperAndCommonProperties { superProperties, commonProperties ->
                            trackConnectionEvents(
                                ThermometerConnectionTrackType.PROBE_TIMEOUT, superProperties, commonProperties
                            )
                        }
                    }
            }
            is ConnectingProbe -> {
                trackWithSuperAndCommonProperties { superProperties, commonProperties ->
                    trackConnectionEvents(
                        ThermometerConnectionTrackType.PROBE_SEARCH, superProperties, commonProperties
                    )
                }
            }
            is ConnectionStatusUnknown -> {}
        }
    }

    /**
     * Cook, food and cut types are passed as null when the common properties are null.
     */
    private fun trackCookSetupStart(
        thermometerSuperProperties: ThermometerSuperProperties,
        thermometerCookingCommonProperties: ThermometerCookingCommonProperties?
    ) {
        ThermometerAnalytics.trackCookSetupStart(
            AnalyticsConstants.ViewType.THERMOMETER_COOKING,
            thermometerCookingCommonProperties?.cookType,
            thermometerCookingCommonProperties?.foodType,
            thermometerCookingCommonProperties?.cutType,
            thermometerSuperProperties
        )
    }

    /**
     * screenUi comes from isAutoReconnect at the moment this runs, which is after the thermometer
     * load in trackWithSuperAndCommonProperties, not when the event was raised.
     */
    private fun trackConnectionEvents(
        trackType: ThermometerConnectionTrackType,
        thermometerSuperProperties: ThermometerSuperProperties,
        thermometerCookingCommonProperties: ThermometerCookingCommonProperties?
    ) {
        val type = AnalyticsConstants.ViewType.CONNECTED_KITCHEN
        val screenUi = if (isAutoReconnect) {
            ThermometerConnectionEntryUi.COOKING_RECONNECT
        } else {
            ThermometerConnectionEntryUi.TRY_AGAIN
        }

        // Timeout types also send a disconnected event and search types a reconnect-try event,
        // both in easy mode; every type, including success and assistance, then goes to
        // trackConnectByType.
        when (trackType) {
            ThermometerConnectionTrackType.DOCK_TIMEOUT,
            ThermometerConnectionTrackType.PROBE_TIMEOUT -> {
                ThermometerAnalytics.trackCookDisconnected(
                    thermometerSuperProperties, thermometerCookingCommonProperties, ThermometerCookScreenMode.EASY_MODE
                )
            }

            ThermometerConnectionTrackType.DOCK_SEARCH,
            ThermometerConnectionTrackType.PROBE_SEARCH -> {
                ThermometerAnalytics.trackCookReconnectTry(
                    thermometerSuperProperties, thermometerCookingCommonProperties, ThermometerCookScreenMode.EASY_MODE
                )
            }
            else -> Unit
        }

        ThermometerAnalytics.trackConnectByType(
            trackType,
            type,
            screenUi,
            ThermometerConnectEvent.MixpanelEventData(false),
            thermometerSuperProperties
        )
    }

    /**
     * Every call starts a fresh thermometer load and adds its subscription to disposables; no
     * observeOn is applied, so trackFunction is not switched to the main thread.
     */
    private fun trackWithSuperAndCommonProperties(
        trackFunction: (
            thermometerSuperProperties: ThermometerSuperProperties,
            thermometerCookingCommonProperties: ThermometerCookingCommonProperties?
        ) -> Unit
    ) {
        disposables.add(
            thermometerRepo.loadThermometer(repeaterId)
                .subscribeOn(Schedulers.io())
                .subscribe { thermometer, error ->
                    error?.let { YLog.error(TAG, "Error loading thermometer: ${it.localizedMessage}") }
                    trackFunction(
                        ThermometerAnalytics.extractThermometerSuperProperties(thermometer),
                        ThermometerAnalytics.extractThermometerCookingCommonProperties(thermometer)
                    )
                }
        )
    }
}
