/*
 * Drives the list of thermometer cards on the connected-kitchen screen and turns card taps into
 * one-shot UI events. Cards live in applianceUiModelList, and every change to a card goes through
 * ApplianceUiModelMapper. The mapper is fed the stored thermometer, its last known connection
 * status, the app-update flag and any connected oven. Repository, connection-status, OTA and oven
 * streams are subscribed on io threads and delivered on the main thread, where the list is
 * rewritten one card at a time. Lifecycle callbacks start and stop these streams, and initScreen
 * builds the first list before scanning and data observation begin.
 */
package com.ixlevex.android.dynamicthermometer.appliance.model

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.map
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.MakeItModeRepo
import com.ixlevex.android.data.PermissionsRepo
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel
import com.ixlevex.android.data.feature.thermometer.BluetoothInteractor
import com.ixlevex.android.data.feature.thermometer.model.CookStage
import com.ixlevex.android.data.feature.thermometer.model.CookType
import com.ixlevex.android.data.feature.thermometer.model.FoodType
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.data.feature.thermometer.model.ThermometerOven
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.appliance.mapper.ApplianceUiModelMapper
import com.ixlevex.android.dynamicthermometer.connect.ThermometerConnectionInteractor
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothErrors
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothIssues
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothSearching
import com.ixlevex.android.dynamicthermometer.data.local.model.Connected
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectingProbe
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionInProgress
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionStatus
import com.ixlevex.android.dynamicthermometer.data.local.model.ProbeDisconnected
import com.ixlevex.android.dynamicthermometer.data.local.model.RepeaterDisconnected
import com.ixlevex.android.dynamicthermometer.gebl.data.GeblRepository
import com.ixlevex.android.dynamicthermometer.listener.OnApplianceClickListener
import com.ixlevex.android.dynamicthermometer.ota.model.OTAUpdateData
import com.ixlevex.android.dynamicthermometer.repository.OTARepository
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.repository.ThermometerSettingsRepo
import com.ixlevex.android.dynamicthermometer.service.IxlevexThermometerServiceMessenger
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerConnectionTrackType
import com.ixlevex.android.dynamicthermometer.uimodel.ActionButtonActionType
import com.ixlevex.android.dynamicthermometer.uimodel.ApplianceUiModel
import com.ixlevex.android.dynamicthermometer.uimodel.CardStatus
import com.ixlevex.android.dynamicthermometer.usecase.ThermometerNamingUseCase
import com.ixlevex.android.dynamicthermometer.utils.DateUtils
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerConnectEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerEntryPoint
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerModuleClickEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerModuleType
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPageViewEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerSuperProperties
import com.ixlevex.android.tracking.dde2.ThermometerConnectionEntryUi
import com.ixlevex.android.tracking.dde2.ThermometerDisconnectEntryUi
import com.ixlevex.android.util.ResultwithPrevious
import com.ixlevex.android.util.withPrevious
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

const val INITIALIZATION_DELAY = 3L

/**
 * Registered as a lifecycle observer, so init, onStart, onResume, onPause and
 * unsubscribeConnectionStatusMonitoring run from the owner's lifecycle events; it also serves as
 * the card click listener. Streams kept in a named Disposable field can be stopped and restarted
 * on their own. Subscriptions added to disposables end when onCleared clears it.
 */
class ApplianceViewModel(private val app: Application,
                         private val thermometerRepo: ThermometerRepo,
                         private val otaRepository: OTARepository,
                         private val permissionsRepo: PermissionsRepo,
                         private val makeItModeRepo: MakeItModeRepo,
                         private val featureRepo: FeatureRepo,
                         private val connectionInteractor: ThermometerConnectionInteractor,
                         private val thermometerNamingUseCase: ThermometerNamingUseCase,
                         private val thermometerSettingsRepo: ThermometerSettingsRepo,
                         private val geblRepository: GeblRepository,
                         private val accountRepo: AccountRepo) : AndroidViewModel(app),
        LifecycleObserver, OnApplianceClickListener {

    /**
     * Reset to false in onStart and set to true by onFineLocationPermissionDenied, so a denial
     * suppresses the permission dialog only until the screen starts again.
     */
    var shouldSkipShowingPermissionDialog: Boolean = false

    /**
     * Set by showAppUpdateRequired and cleared by both noAppUpdateAvailable methods.
     * updateApplianceCardStatus passes it to the mapper on later card refreshes, and
     * noApplianceCookingScenario reads it to choose a branch.
     */
    private var isAppUpdateAvailable = false
    /**
     * Built with the negation of areMeasurementsImperial(). onResume replaces it when
     * haveMeasurementUnitsChanged reports a mismatch, so cards mapped afterwards go through the
     * rebuilt mapper.
     */
    private var applianceUiModelMapper = ApplianceUiModelMapper(!accountRepo.areMeasurementsImperial(), app, DateUtils(app))

    private val disposables = CompositeDisposable()
    private var batteryLowDisposable: Disposable? = null
    /**
     * Also serves as a guard: observeThermometerDataChanges subscribes only when this is null or
     * disposed. onPause, a running OTA update and onCompleteCookingClicked dispose it to pause
     * card updates from stored data.
     */
    private var thermometerObservableDisposable: Disposable? = null
    private var thermometerTrackingDisposable: Disposable? = null
    /**
     * Replaced on each subscribeConnectionStatus call. It is disposed while an OTA update is in
     * progress and resubscribed once the reconnection after the update completes.
     */
    private var connectionStatusDisposable: Disposable? = null
    private var sdkStatusTrackingDisposable: Disposable? = null
    /**
     * Disposed right before an OTA update is started from a card, so OTA events stop reaching
     * cards until subscribeOTAEvents runs again.
     */
    private var otaThermometerEventsDisposable: Disposable? = null
    private var scanningTracingDisposable: Disposable? = null
    private var cookingObserverDisposable: Disposable? = null

    var fragmentArguments: Bundle? = null
    /**
     * previousPage and entryPoint are read only by trackMyConnectedKitchenOpen; a non-blank
     * entryPoint reports the page open as a deep link.
     */
    var previousPage: String? = null
    var entryPoint: String? = null

    /**
     * The current cards, matched to thermometers by macAddress equal to repeaterId. Main-thread
     * paths assign value, while updateAppliancesList runs on io and uses postValue instead.
     * hasBondedDevices, keepScreenOn and several checks derive from this list, so an empty list
     * reads as no paired thermometers.
     */
    val applianceUiModelList = MutableLiveData<List<ApplianceUiModel>>(emptyList())
    val titleClicked = SingleLiveEvent<Void>()
    val cardViewLongClicked = SingleLiveEvent<String>()
    val overflowClicked = SingleLiveEvent<String>()
    val connectClicked = SingleLiveEvent<String>()
    val connectToolClicked = SingleLiveEvent<Void>()
    val buyButtonClicked = SingleLiveEvent<Void>()
    val learnMoreButtonClicked = SingleLiveEvent<Void>()
    val needAssistanceClicked = SingleLiveEvent<String>()
    val cancelGuidedRecipe = SingleLiveEvent<Void>()
    val thermometerInUseAlert = SingleLiveEvent<Void>()
    val batteryLowAlert = SingleLiveEvent<Triple<String, Boolean, Boolean>>()
    val batteryLowForCookingAlert = SingleLiveEvent<Triple<String, Int, Int>>()
    val requestConnectBondedDevices = SingleLiveEvent<Void>()
    val cookModeSelectEvent = SingleLiveEvent<String>()
    val continueCookingEvent = SingleLiveEvent<String>()
    /**
     * True whenever any card exists; it is derived from the card list, not from the system's
     * Bluetooth bond list.
     */
    val hasBondedDevices: LiveData<Boolean> = applianceUiModelList.map { it.isNotEmpty() }
    val thermometerDeleted = SingleLiveEvent<Void>()
    val enableBluetoothEvent = SingleLiveEvent<Void>()

    val firstViewMarginTop: MutableLiveData<Int> = MutableLiveData(0)

    fun handleFirstViewMarginTop(marginTopOfFirstView: Int) {
        firstViewMarginTop.value = marginTopOfFirstView
    }

    val stopCooking = SingleLiveEvent<String>()
    val startUnpairThermometerReceiver = SingleLiveEvent<String>()
    val startOTAUpdate = SingleLiveEvent<OTAUpdateData>()
    val startRestingClicked = SingleLiveEvent<KeepThermometerOutOfDockData>()
    val finishCookingClicked = SingleLiveEvent<KeepThermometerOutOfDockData>()
    val showKeepThermometerOutOfDockDialog = SingleLiveEvent<KeepThermometerOutOfDockData>()
    /**
     * Holds one interval subscription per repeater that reports ConnectionInProgress.
     * handleConnectionStatusUpdated disposes it on Connected and starts a new one only when the
     * old entry is missing or disposed. Entries are never removed from the map.
     */
    private val connectingCounterDisposableMap = mutableMapOf<String, Disposable>()
    val showLoading = MutableLiveData(false)
    /**
     * Stays on while at least one card is cooking. Example: one cooking card gives true.
     */
    val keepScreenOn = applianceUiModelList.map { appliances ->
        appliances.count { it.isCooking } > 0
    }

    /**
     * Mirrors whether thermometerRichUI feature access equals ON_USER_ACCESS; it stays true until
     * setupIsAvailableAtUserLocation gets its first emission.
     */
    var isAvailableAtUserLocation = ObservableBoolean(true)

    /**
     * Holds only ovens with ovenConnected, keyed by repeaterId, and is replaced as a whole on each
     * oven emission. Cards look it up by repeater id whenever they are mapped, and get null when
     * no connected oven matches.
     */
    private var cookingOvens = mapOf<String, ThermometerOven>()

    val appUpdateRequiredSearchingEvent = SingleLiveEvent<Boolean>()
    val appUpdateRequiredOfflineEvent = SingleLiveEvent<String>()
    val continueRestingEvent = SingleLiveEvent<String>()
    val onNewIntentEvent = SingleLiveEvent<Intent>()

    /**
     * Subscribes to feature access, OTA events and connection status. The true argument makes
     * subscribeConnectionStatus drop the first status emission.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun init() {
        setupIsAvailableAtUserLocation()
        subscribeOTAEvents()
        subscribeConnectionStatus(true)
    }

    /**
     * Each OTA event's update flags and progress are copied onto the thermometer loaded from the
     * repository, so the card sees stored fields plus live OTA progress. Any previous subscription
     * is disposed first, so repeated calls keep a single stream.
     */
    fun subscribeOTAEvents() {
        otaThermometerEventsDisposable?.dispose()
        otaRepository.getThermometerEvents()
                .flatMap { oldThermometer ->
                    thermometerRepo.loadThermometer(oldThermometer.repeaterId)
                            .map {
                                it.updateDownloaded = oldThermometer.updateDownloaded
                                it.updateCompleted = oldThermometer.updateCompleted
                                it.updateFailed = oldThermometer.updateFailed
                                it.updateInProgress = oldThermometer.updateInProgress
                                it.probeUpdateInProgress = oldThermometer.probeUpdateInProgress
                                it.repeaterUpdateInProgress = oldThermometer.repeaterUpdateInProgress
                                it.downloadProgress = oldThermometer.downloadProgress
                                it.updateReconnectionCompleted = oldThermometer.updateReconnectionCompleted
                                it.otaUpdate = oldThermometer.otaUpdate
                                it
                            }
                            .toObservable()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                }
                .doOnNext {
                    // While an update runs, the data and connection-status streams are disposed,
                    // which stops their card updates. The isDisposed == false check means this
                    // happens only while the data stream is live. Once the post-update
                    // reconnection completes, connection status is resubscribed without skipping
                    // its first value, and searching and data observation start again.
                    if (it.updateInProgress && thermometerObservableDisposable?.isDisposed == false) {
                        thermometerObservableDisposable?.dispose()
                        connectionStatusDisposable?.dispose()
                    } else if (it.updateReconnectionCompleted) {
                        subscribeConnectionStatus(false)
                        noAppUpdateAvailableSearching()
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // fromDb is false for OTA-driven refreshes, unlike the repository- and
                    // status-driven ones.
                    updateApplianceCardStatus(it, false)
                }.addTo(disposables).also { otaThermometerEventsDisposable = it }
    }

    private fun setupIsAvailableAtUserLocation() {
        featureRepo.getFeaturesAccessObservable()
                .map { it.thermometerRichUI == AccessLevel.ON_USER_ACCESS }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isAvailableAtUserLocation.set(it) }
                .addTo(disposables)
    }

    fun subscribeConnectionStatus(isFirstTimeSubscribing: Boolean) {
        connectionStatusDisposable?.dispose()
        // The first emission is dropped only when isFirstTimeSubscribing is true. Statuses whose
        // repeaterId equals "no_repeater_id" are filtered out before withPrevious pairs each
        // status with the one before it. Each pair first updates cards through
        // handleConnectionStatusUpdated, then trackConnectionChanged reports the transition.
        // Errors are only logged, and they end the stream.
        connectionStatusDisposable = connectionInteractor.subscribeConnectionStatus(true)
                .skip(if (isFirstTimeSubscribing) 1 else 0)
                .filter { it.repeaterId != "no_repeater_id" }
                .withPrevious()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { handleConnectionStatusUpdated(it.currentValue!!) }
                .subscribeBy(
                        onError = { logger.e("subscribeConnectionStatus failed: ", it) },
                        onNext = { trackConnectionChanged(it) }
                )
                .addTo(disposables)
    }

    /**
     * Tracks at most one event per status change, and only when the kind of status changes. For
     * example, BluetoothSearching followed by BluetoothSearching tracks nothing, ConnectingProbe
     * then Connected tracks CONNECT_SUCCESS, and Connected then RepeaterDisconnected tracks
     * DOCK_TIMEOUT. Moving between BluetoothIssues and RepeaterDisconnected counts as no change.
     */
    private fun trackConnectionChanged(connectionStatusWithPrevious: ResultwithPrevious<ConnectionStatus>) {
        val currentStatus = connectionStatusWithPrevious.currentValue
        val previousStatus = connectionStatusWithPrevious.previousValue

        logger.d("trackConnectionChanged $connectionStatusWithPrevious")

        if (currentStatus is Connected) {
            // Track a connect only if the previous status is ConnectingProbe, i.e. this is a new connection.
            if (previousStatus is ConnectingProbe) {
                trackWithSuperProperties(currentStatus.repeaterId) {
                    trackConnectionEvents(ThermometerConnectionTrackType.CONNECT_SUCCESS, it)
                }
            }
        } else if (currentStatus is BluetoothIssues || currentStatus is RepeaterDisconnected) {
            // Track a dock disconnect only if the previous status was not a disconnect status.
            if (previousStatus !is BluetoothIssues && previousStatus !is RepeaterDisconnected) {
                trackWithSuperProperties(currentStatus.repeaterId) {
                    trackConnectionEvents(ThermometerConnectionTrackType.DOCK_TIMEOUT, it)
                }
            }
        } else if (currentStatus is ProbeDisconnected) {
            // track if previousStatus was not ProbeDisconnected and current is
            if (previousStatus !is ProbeDisconnected) {
                trackWithSuperProperties(currentStatus.repeaterId) {
                    trackConnectionEvents(ThermometerConnectionTrackType.PROBE_TIMEOUT, it)
                }
            }
        } else if (currentStatus is BluetoothSearching) {
            // track if previousStatus was not BluetoothSearching and current is
            if (previousStatus !is BluetoothSearching) {
                trackWithSuperProperties(currentStatus.repeaterId) {
                    trackConnectionEvents(ThermometerConnectionTrackType.DOCK_SEARCH, it)
                }
            }
        } else if (currentStatus is ConnectingProbe) {
            // Unlike the other branches, this one loads the thermometer even when the previous
            // status was also ConnectingProbe; the check inside the lambda then skips the event.
            trackWithSuperProperties(currentStatus.repeaterId) {
                if (previousStatus !is ConnectingProbe) {
                    trackConnectionEvents(ThermometerConnectionTrackType.PROBE_SEARCH, it)
                }
            }
        }
    }

    /**
     * The status argument only supplies the repeater id and the log text. The card itself is
     * mapped with connectionInteractor's last known status inside updateApplianceCardStatus. A
     * failed load is logged and leaves the card unchanged.
     */
    private fun updateCardToConnectionStatus(connectionStatus: ConnectionStatus) {
        logger.d("handleConnectionStatusUpdated: connectionStatus = $connectionStatus")
        thermometerRepo.loadThermometer(connectionStatus.repeaterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { logger.e("updateCardToConnectionStatus failed: $connectionStatus", it) },
                        onSuccess = {
                            updateApplianceCardStatus(it, true)
                        }
                )
                .addTo(disposables)
    }

    /**
     * Card refreshes depend on the kind of status. Connected cancels any pending refresh counter
     * for that repeater and refreshes the card. ConnectionInProgress starts a counter, and the
     * three disconnect kinds refresh once. Any status outside these kinds leaves the card
     * unchanged here.
     */
    private fun handleConnectionStatusUpdated(connectionStatus: ConnectionStatus) {
        if (connectionStatus is Connected) {
            if (connectingCounterDisposableMap[connectionStatus.repeaterId] != null) {
                connectingCounterDisposableMap[(connectionStatus.repeaterId)]?.dispose()
            }
            updateCardToConnectionStatus(connectionStatus)
        } else if (connectionStatus is ConnectionInProgress) {
            val disposable = connectingCounterDisposableMap[(connectionStatus.repeaterId)]

            if (disposable == null || disposable.isDisposed) {
                // intervalRange(0, 4, 0, 10 s) emits four ticks, at 0, 10, 20 and 30 seconds, so
                // the card is refreshed four times over 30 seconds unless Connected disposes the
                // counter first. Each tick reuses the status captured when the counter started,
                // but only its repeater id is used.
                connectingCounterDisposableMap[(connectionStatus.repeaterId)] =
                        Observable.intervalRange(0L, 4L, 0L, 10L, TimeUnit.SECONDS, Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    updateCardToConnectionStatus(connectionStatus)
                                }
            }
        } else if (connectionStatus is ProbeDisconnected || connectionStatus is BluetoothIssues || connectionStatus is RepeaterDisconnected) {
            updateCardToConnectionStatus(connectionStatus)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        shouldSkipShowingPermissionDialog = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // update values in cards that are displayed if they have different units measurement selected
        if (haveMeasurementUnitsChanged()) {
            applianceUiModelMapper = ApplianceUiModelMapper(!accountRepo.areMeasurementsImperial(), app, DateUtils(app))
        }

        // Auto reconnect is turned back on at every resume, undoing the false value set before an
        // OTA update or an unpair.
        connectionInteractor.shouldAutoReconnect = true
        // Both tracking subscriptions are replaced here and disposed in onPause, so they run only
        // while the screen is resumed.
        subscribeSDKStatusTracking()
        subscribeScannedDocksTracking()
    }

    /**
     * Equality is read as a change. The mapper is constructed with !areMeasurementsImperial(), so
     * if isMetric holds that value, imperial false at construction gives isMetric true. If
     * imperial later becomes true, both read true and onResume rebuilds the mapper.
     */
    private fun haveMeasurementUnitsChanged(): Boolean {
        return applianceUiModelMapper.isMetric == accountRepo.areMeasurementsImperial()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Disposing the thermometer data stream here lets the next observeThermometerDataChanges
        // call subscribe again. The connection-status and OTA streams keep running across pause.
        batteryLowDisposable?.dispose()
        thermometerTrackingDisposable?.dispose()
        thermometerObservableDisposable?.dispose()
        sdkStatusTrackingDisposable?.dispose()
        scanningTracingDisposable?.dispose()
        cookingObserverDisposable?.dispose()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unsubscribeConnectionStatusMonitoring() {
        // Connection monitoring is kept past destroy whenever cards exist; only an empty or unset
        // list unsubscribes it.
        if (applianceUiModelList.value.isNullOrEmpty()) {
            connectionInteractor.unsubscribeConnectionStatus()
        }
    }

    /**
     * Builds the card list from the stored repeater ids, then calls continueInitScreen. If loading
     * the ids fails, the list is left as it was and the screen continues with null ids.
     */
    fun initScreen() {
        thermometerRepo.initLoadRepeaterIds()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ repeaterIds ->
                    updateAppliancesList(repeaterIds).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { continueInitScreen(repeaterIds) }
                            .addTo(disposables)
                }, { continueInitScreen(null) })
                .addTo(disposables)
    }

    /**
     * Page-open tracking uses the first repeater id. With no ids, for example after the id load
     * failed, it loads with an empty id instead.
     */
    private fun continueInitScreen(repeaterIds: Set<String>?) {
        delayPcpSdkInitialization()
        observeThermometerOvens()

        trackWithSuperProperties(
            repeaterIds?.firstOrNull()
        ) {
            trackMyConnectedKitchenOpen(it)
        }
    }

    /**
     * Keeps only connected ovens in a map by repeater id. It then rebuilds the whole card list
     * from the current cards' mac addresses, so each card is remapped with its oven. With no
     * cards, the rebuild posts an empty list.
     */
    private fun observeThermometerOvens() {
        geblRepository.observeThermometerOvens()
                .map { ovens ->
                    ovens.filter { it.ovenConnected }.map { it.repeaterId to it }.toMap()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { logger.e("observeThermometerOvens failed: ", it) },
                        onNext = {
                            cookingOvens = it
                            val macAddresses = applianceUiModelList.value?.map { it.macAddress }?.toSet()
                            updateAppliancesList(macAddresses).subscribe()
                        }
                )
                .addTo(disposables)
    }

    /**
     * registerPcpSdkCallBack is called once up front. A result of 0 means no wait; any other
     * result schedules a second call after 3 seconds. Either way, when the timer fires, connecting
     * to bonded devices is requested only if cards exist.
     */
    private fun delayPcpSdkInitialization() {
        val delayValue = if (thermometerRepo.registerPcpSdkCallBack() == 0) 0L else 3L
        Completable.timer(delayValue, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (delayValue != 0L) {
                        thermometerRepo.registerPcpSdkCallBack()
                    }
                    if (hasBondedDevices.value == true) {
                        requestConnectBondedDevices.call()
                    }
                }
                .addTo(disposables)
    }

    /**
     * Restores each address in order, since concatMapSingle handles them one at a time, maps each
     * to a card and replaces the whole list with the result. Cards for addresses missing from the
     * set are dropped, and an empty set posts an empty list. postValue is used because the work
     * runs on io. Nothing happens until the returned Completable is subscribed.
     */
    private fun updateAppliancesList(deviceAddresses: Set<String>?): Completable {
        return Observable.fromIterable(deviceAddresses)
                .concatMapSingle {
                    restoreLocalThermometer(it)
                }
                .map { mapThermometerToApplianceUiModel(it) }
                .toList()
                .flatMapCompletable { applianceUiModels ->
                    Completable.fromAction { applianceUiModelList.postValue(applianceUiModels) }
                }
                .subscribeOn(Schedulers.io())
    }

    /**
     * Always passes fromDB true and no app update. The connection status comes from
     * getInitialConnectionStatus, so only a Connected status carries over into a rebuilt card.
     */
    private fun mapThermometerToApplianceUiModel(thermometer: Thermometer): ApplianceUiModel {
        return applianceUiModelMapper.apply(
                ApplianceUiModelMapperData(getApplianceUiModel(thermometer),
                        thermometer,
                        fromDB = true,
                        connectionStatus = getInitialConnectionStatus(thermometer.repeaterId),
                        isAppUpdateAvailable = false,
                        thermometerOven = cookingOvens[thermometer.repeaterId]))
    }

    private fun getInitialConnectionStatus(repeaterId: String): ConnectionStatus {
        val lastKnownConnectionStatus = connectionInteractor.getLastKnownConnectionStatus(repeaterId)
        // Any last-known status other than Connected becomes a new BluetoothSearching stamped with
        // the current time, both flags false and error UNKNOWN.
        return if (lastKnownConnectionStatus !is Connected) {
            BluetoothSearching(repeaterId, System.currentTimeMillis(), false, false, BluetoothErrors.UNKNOWN)
        } else {
            lastKnownConnectionStatus
        }
    }

    /**
     * An existing card for the repeater is reused and flagged forceCloseSwipeLayout in place, so
     * the object still held by the current list is mutated. Otherwise a new SEARCHING card is
     * created with the stored name.
     */
    private fun getApplianceUiModel(thermometer: Thermometer): ApplianceUiModel {
        return applianceUiModelList.value?.firstOrNull { it.macAddress == thermometer.repeaterId }?.also {
            it.forceCloseSwipeLayout = true
        } ?: ApplianceUiModel(
                macAddress = thermometer.repeaterId,
                cardStatus = CardStatus.SEARCHING,
                name = thermometer.thermometerName,
                forceCloseSwipeLayout = true
        )
    }

    /**
     * A thermometer that has no name and is not cooking is given the smart_thermometer string as
     * its name, then reloaded. Any error, whether in loading or renaming, yields a bare
     * Thermometer(repeaterId), so one failing repeater still gets a card instead of failing the
     * whole list.
     */
    private fun restoreLocalThermometer(repeaterId: String): Single<Thermometer> {
        val defaultName = app.getString(R.string.smart_thermometer)
        return thermometerRepo.loadThermometer(repeaterId).flatMapCompletable {
            if (it.thermometerName.isEmpty() && !it.isActiveCooking) {
                thermometerNamingUseCase.updateThermometerName(repeaterId, defaultName, true)
            } else {
                Completable.complete()
            }
        }.andThen(thermometerRepo.loadThermometer(repeaterId))
                .onErrorReturnItem(Thermometer(repeaterId))
    }

    /**
     * Sets the app-update flag, then rebuilds the list from every stored thermometer. New cards
     * start OFFLINE, and the raw last known status is passed without the Connected check used at
     * startup. The list follows repository order, so cards for thermometers that are not stored
     * are dropped.
     */
    fun showAppUpdateRequired() {
        isAppUpdateAvailable = true
        thermometerRepo.loadThermometers()
                .flatMapObservable { Observable.fromIterable(it) }
                .map { thermometer ->
                    val applianceUiModel = applianceUiModelList.value?.firstOrNull { it.macAddress == thermometer.repeaterId } ?: ApplianceUiModel(
                            macAddress = thermometer.repeaterId,
                            cardStatus = CardStatus.OFFLINE,
                            name = thermometer.thermometerName)
                    applianceUiModelMapper.apply(
                            ApplianceUiModelMapperData(applianceUiModel, thermometer, fromDB = true,
                                    connectionStatus = connectionInteractor.getLastKnownConnectionStatus(thermometer.repeaterId),
                                    isAppUpdateAvailable = isAppUpdateAvailable,
                                    thermometerOven = cookingOvens[thermometer.repeaterId])) }
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { applianceUiModelList.value = it }
                .addTo(disposables)
    }

    /**
     * An active thermometer skips the app-update check and goes straight to searching. An inactive
     * one, or a failed check, goes through noApplianceCookingScenario.
     */
    fun scanForPreviouslyBondedThermometers() {
        thermometerRepo.isThermometerActive()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it) {
                        noAppUpdateAvailableSearching()
                    } else {
                        noApplianceCookingScenario()
                    }
                }, {
                    noApplianceCookingScenario()
                })
                .addTo(disposables)
    }

    /**
     * An unset appUpdateRequiredSearchingEvent means the repository check has not run yet, so it
     * runs now. After that, a pending app update shows the update cards again; otherwise the event
     * is emitted with true.
     */
    private fun noApplianceCookingScenario() {
        if (appUpdateRequiredSearchingEvent.value == null) {
            checkAppUpdateRequiredSearching()
        } else if (isAppUpdateAvailable) {
            showAppUpdateRequired()
        } else {
            appUpdateRequiredSearchingEvent.value = true
        }
    }

    /**
     * A required update emits true on the event. No update, or a failed check, continues with
     * searching as if no update were needed.
     */
    private fun checkAppUpdateRequiredSearching() {
        thermometerRepo.checkAppUpdateRequired()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it) {
                        appUpdateRequiredSearchingEvent.value = true
                    } else {
                        noAppUpdateAvailableSearching()
                    }
                }, {
                    noAppUpdateAvailableSearching()
                })
                .addTo(disposables)
    }

    fun noAppUpdateAvailableOffline(deviceAddress: String) {
        // Clears the app-update flag and starts observing stored thermometer data.
        isAppUpdateAvailable = false
        observeThermometerDataChanges()
    }

    fun noAppUpdateAvailableSearching() {
        isAppUpdateAvailable = false
        // If any card is SEARCHING, previously paired repeaters are scanned first, and the scan
        // starts data observation when it completes. With no SEARCHING card, observation starts at
        // once.
        if (!noItemsSearching()) {
            scanForPreviousThermometers()
        } else {
            observeThermometerDataChanges()
        }
    }

    private fun observeThermometerDataChanges() {
        // Subscribes only when there is no live subscription, so repeated calls share one stream.
        // An emission is dropped unless the list size or one of the listed fields at some index
        // changed. A change only in an unlisted field, such as probeConnected, does not refresh
        // cards. The comparison goes index by index, so a reordered list usually counts as
        // changed. Each emission that gets through refreshes the card of every thermometer in it.
        if (thermometerObservableDisposable?.isDisposed != false) {
            thermometerObservableDisposable = thermometerRepo.loadThermometersObservable()
                    .distinctUntilChanged { oldSet, newSet ->
                        oldSet.size == newSet.size &&
                                oldSet.withIndex().all { (i, oldThermometer) ->
                                    val newThermometer = newSet[i]
                                    oldThermometer.repeaterFirmwareVersion == newThermometer.repeaterFirmwareVersion &&
                                            oldThermometer.probeFirmwareVersion == newThermometer.probeFirmwareVersion &&
                                            oldThermometer.repeaterModelNumber == newThermometer.repeaterModelNumber &&
                                            oldThermometer.probeModelNumber == newThermometer.probeModelNumber &&
                                            oldThermometer.repeaterBatteryLevel == newThermometer.repeaterBatteryLevel &&
                                            oldThermometer.probeBatteryLevel == newThermometer.probeBatteryLevel &&
                                            oldThermometer.cookStage == newThermometer.cookStage &&
                                            oldThermometer.cookingStatus == newThermometer.cookingStatus &&
                                            oldThermometer.remainingRestTime == newThermometer.remainingRestTime &&
                                            oldThermometer.thermometerName == newThermometer.thermometerName &&
                                            oldThermometer.remainingCookTime == newThermometer.remainingCookTime &&
                                            oldThermometer.doneness == newThermometer.doneness &&
                                            oldThermometer.computedInternalTemperature == newThermometer.computedInternalTemperature &&
                                            oldThermometer.computedTargetTemperature == newThermometer.computedTargetTemperature
                                }
                    }
                    .doOnNext { ThermometerAnalytics.connectedThermometersCount = it.size }
                    .flatMapIterable { it }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        updateApplianceCardStatus(it, true)
                    }
            // Also added to disposables, so onCleared ends it.
            disposables.add(thermometerObservableDisposable!!)
        }
    }

    private fun noItemsSearching(): Boolean {
        // True when no card is SEARCHING, and also when the list is unset.
        return applianceUiModelList.value?.filter { it.cardStatus == CardStatus.SEARCHING }?.isEmpty() ?: true
    }

    /**
     * Checks each stored repeater in order. A thermometer is kept only if its last known status is
     * a repeater or probe disconnect, or if it is cooking while still searching. The status is
     * read when that repeater is reached, and each kept thermometer goes to
     * handlePairedNotConnectedThermometer. Data observation starts only after every repeater has
     * been checked.
     */
    private fun scanForPreviousThermometers() {
        thermometerRepo.initLoadRepeaterIds()
                .doOnSuccess { ThermometerAnalytics.connectedThermometersCount = it.size }
                .flatMapObservable { Observable.fromIterable(it) }
                .concatMapMaybe {
                    val lastKnownStatus = connectionInteractor.getLastKnownConnectionStatus(it)
                    thermometerRepo.loadThermometer(it)
                        .filter { thermometer ->
                            lastKnownStatus is RepeaterDisconnected
                                    || lastKnownStatus is ProbeDisconnected
                                    || (thermometer.isActiveCooking && lastKnownStatus is BluetoothSearching)
                        }
                        .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    observeThermometerDataChanges()
                }
                .subscribe {
                    handlePairedNotConnectedThermometer(it)
                }
                .addTo(disposables)
    }

    /**
     * The order of checks matters. Cooking thermometers take the time-budget path, a disconnected
     * dock is reconnected next, and a connected dock with a missing probe reconnects only the
     * probe. Both reconnects pass 30 and a non-manual flag. A thermometer with both dock and probe
     * connected just refreshes its card.
     */
    private fun handlePairedNotConnectedThermometer(thermometer: Thermometer) {
        if (thermometer.isActiveCooking) {
            handleCookingDisconnectedThermometer(thermometer)
        } else if (!thermometer.repeaterConnected) {
            connectionInteractor.reconnectToRepeater(thermometer.repeaterId, 30, false)
        } else if (thermometer.repeaterConnected && !thermometer.probeConnected) {
            connectionInteractor.reconnectToProbe(thermometer.repeaterId, 30, false)
        } else {
            updateApplianceCardStatus(thermometer, true)
        }
    }

    /**
     * Only a searching status triggers a reconnect. Its time comes from getRemainingConnectionTime
     * with 120, and it keeps the status's manual flag. Any other status just refreshes the card.
     */
    private fun handleCookingDisconnectedThermometer(thermometer: Thermometer) {
        val connectionStatus = connectionInteractor.getLastKnownConnectionStatus(thermometer.repeaterId)
        if (connectionStatus is BluetoothSearching) {
            connectionInteractor.reconnectToRepeater(thermometer.repeaterId,
                    connectionInteractor.getRemainingConnectionTime(120L, thermometer.repeaterId),
                    connectionStatus.isManualConnect
            )
        } else {
            updateApplianceCardStatus(thermometer, true)
        }
    }

    /**
     * Disconnects each card's repeater in list order, reloads the thermometer and remaps the card
     * with fromDB false and its last known status. The list is replaced only if every step
     * succeeds; otherwise it stays unchanged and the error is logged.
     */
    fun setAllDevicesToOffline() {
        logger.d("setAllDevicesToOffline() called")
        Observable.fromIterable(applianceUiModelList.value).concatMapSingle { applianceUiModel ->
            thermometerRepo.disconnectRepeater(applianceUiModel.macAddress)
                    .andThen(thermometerRepo.loadThermometer(applianceUiModel.macAddress))
                    .map { Pair(applianceUiModel, it) }
        }.map {
            applianceUiModelMapper.apply(ApplianceUiModelMapperData(it.first, it.second,
                    false, connectionInteractor.getLastKnownConnectionStatus(it.second.repeaterId),
                    isAppUpdateAvailable = false,
                    thermometerOven = cookingOvens[it.first.macAddress]))
        }.toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    applianceUiModelList.value = it
                }, { logger.e("setAllDevicesToOffline failed: ", it) })
                .addTo(disposables)
    }

    /**
     * Rebuilds the list so that only the card matching the thermometer's repeater id is remapped,
     * keeping the other cards and their order. A thermometer with no card leaves the contents
     * unchanged, but observers still receive a new list. Callers deliver on the main thread, which
     * assigning value requires.
     */
    private fun updateApplianceCardStatus(thermometer: Thermometer, fromDb: Boolean) {
        logger.d("updateApplianceCardStatus() called with: thermometer = $thermometer, fromDB = $fromDb")

        val finalArray = ArrayList<ApplianceUiModel>()
        applianceUiModelList.value?.forEach {
            if (it.macAddress == thermometer.repeaterId) {

                val updatedApplianceUi = applianceUiModelMapper.apply(
                        ApplianceUiModelMapperData(it, thermometer, fromDb,
                                connectionInteractor.getLastKnownConnectionStatus(thermometer.repeaterId),
                                isAppUpdateAvailable, cookingOvens[it.macAddress])
                )

                // When the mapper sets the card to OTA_CHECK and the thermometer has the required
                // data, a check starts without waiting for its result. Every refresh that meets
                // both conditions starts another check.
                if (thermometer.hasOTARequiredData && updatedApplianceUi.cardStatus == CardStatus.OTA_CHECK) {
                    logger.d("updateApplianceCardStatus() called, check OTA")
                    otaRepository.checkOTA(thermometer).subscribe()
                }

                finalArray.add(updatedApplianceUi)
            } else {
                finalArray.add(it)
            }
        }

        applianceUiModelList.value = finalArray
    }

    fun checkForThermometerOTA(repeaterId: String) {
        // Waits for the first stored version that has OTA data, checks it once, then ends.
        thermometerRepo.loadThermometerObservable(repeaterId)
                .filter { it.hasOTARequiredData }
                .take(1)
                .flatMapCompletable { otaRepository.checkOTA(it) }
                .subscribeOn(Schedulers.io())
                .subscribe()
    }

    private fun startCooking(repeaterId: String) {
        ThermometerAnalytics.resetEtaTimestamp(repeaterId)
        thermometerRepo.let {
            // The four resets run in parallel through mergeArray. cookModeSelectEvent fires only
            // after all four complete, and not at all if any of them fails.
            Completable.mergeArray(
                    it.updateCookStage(repeaterId, CookStage.PRE_COOKING),
                    it.updateCookType(repeaterId, CookType.NOT_SET),
                    it.updateFoodType(repeaterId, FoodType.NOT_SET),
                    it.resetTargetTemperature(repeaterId)
            )
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { cookModeSelectEvent.value = repeaterId }
                .addTo(disposables)
    }

    override fun onCardViewClicked(applianceUiModel: ApplianceUiModel) {
        // The card's status picks the branch, while the freshly loaded thermometer supplies
        // cooking and battery state. On a mandatory-update card, a grey action button raises the
        // in-use alert. Otherwise, if the battery allows, auto reconnect and OTA events are
        // switched off before the update starts. OFFLINE cards react only while cooking, and
        // statuses not listed do nothing.
        thermometerRepo.loadThermometer(applianceUiModel.macAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { thermometer ->
                    when (applianceUiModel.cardStatus) {
                        CardStatus.ONLINE -> shouldStartCooking(thermometer)
                        CardStatus.SEARCHING -> {
                            if (thermometer.isActiveCooking) {
                                continueCookingEvent.value = thermometer.repeaterId
                            } else {
                                connectThermometer(applianceUiModel.macAddress)
                            }
                        }
                        CardStatus.UPDATE_READY_OPTIONAL -> {
                            shouldStartCooking(thermometer)
                        }
                        CardStatus.UPDATE_READY_MANDATORY -> {
                            if (applianceUiModel.actionButtonBackground == R.drawable.rounded_grey_fill_button) {
                                thermometerInUseAlert.call()
                            } else if (!isBatteryLowForOTA(thermometer)) {
                                connectionInteractor.shouldAutoReconnect = false
                                otaThermometerEventsDisposable?.dispose()
                                startOTAUpdate.value = OTAUpdateData(applianceUiModel.macAddress, true, false,
                                    getUpdateTypeFromThermometer(thermometer), null)
                            }
                        }
                        CardStatus.APP_UPDATE_REQUIRED -> {
                            appUpdateRequiredSearchingEvent.value = false
                        }
                        CardStatus.OFFLINE -> {
                            if (thermometer.isActiveCooking) {
                                continueCookingEvent.value = thermometer.repeaterId
                            }
                        }
                        else -> {
                        }
                    }
                }.addTo(disposables)
    }

    override fun onTitleViewClicked() {
        titleClicked.call()
    }

    override fun onCardViewLongClicked(applianceUiModel: ApplianceUiModel) {
        // Long press is ignored while a card is SEARCHING or RETRIEVING_DATA.
        if (applianceUiModel.cardStatus != CardStatus.SEARCHING && applianceUiModel.cardStatus != CardStatus.RETRIEVING_DATA) {
            cardViewLongClicked.value = applianceUiModel.macAddress
        }
    }

    override fun onOverflowClicked(applianceUiModel: ApplianceUiModel) {
        // The event is emitted at once. The tracking load then runs on io without switching back
        // to the main thread, and a failure is only logged.
        overflowClicked.value = applianceUiModel.macAddress
        thermometerRepo.loadThermometer(applianceUiModel.macAddress)
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                        onError = { logger.e("onOverflowClicked failed: ", it) },
                        onSuccess = {
                            val store = TemporaryInject.provideCookSessionLocalDataStore(getApplication(), it.repeaterId)
                            ThermometerAnalytics.trackThermometerCookOverflowMenuClick(it,
                                    store.cookScreenMode,
                                    AnalyticsConstants.ViewType.CONNECTED_KITCHEN)
                            trackModuleClick(it)
                        }
                ).addTo(disposables)
    }

    override fun onConnectClicked(applianceUiModel: ApplianceUiModel, view: View) {
        // Dispatches on the card's action type. ACTION_FINISH_COOKING and ACTION_START_RESTING
        // share one handler and differ only in shouldStartResting; types not listed do nothing.
        when (applianceUiModel.actionButtonActionType) {
            ActionButtonActionType.ACTION_APP_UPDATE_REQUIRED -> onUpdateAppClicked()
            ActionButtonActionType.ACTION_START_COOKING -> onStartCookingClicked(applianceUiModel)
            ActionButtonActionType.ACTION_UPDATE_THERMOMETER -> onStartOTAUpdateClicked(applianceUiModel)
            ActionButtonActionType.ACTION_RECONNECT_THERMOMETER -> onReconnectThermometerClicked(applianceUiModel)
            ActionButtonActionType.ACTION_FINISH_COOKING -> onFinishCookingClicked(applianceUiModel, false)
            ActionButtonActionType.ACTION_START_RESTING -> onFinishCookingClicked(applianceUiModel, true)
            ActionButtonActionType.ACTION_COMPLETE_COOKING -> onCompleteCookingClicked(applianceUiModel.macAddress)
            else -> {
            }
        }
    }

    fun onCompleteCookingClicked(repeaterId: String) {
        // Data observation stops before the finish message is sent. The thermometer's stream is
        // then watched until the session looks over, meaning no start time and the default name.
        // The list is rebuilt from stored ids and observation resumes; onErrorComplete makes
        // observation resume even if this chain fails.
        thermometerObservableDisposable?.dispose()
        IxlevexThermometerServiceMessenger.finishCook(app, repeaterId)
        thermometerRepo.loadThermometerObservable(repeaterId)
                .filter {
                    // check if thermometer is in session or not
                    it.startCookTime == null && it.thermometerName == it.thermometerDefaultName
                }
                .firstOrError()
                .flatMap { thermometerRepo.initLoadRepeaterIds() }
                .flatMapCompletable { updateAppliancesList(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribeBy { observeThermometerDataChanges() }
                .addTo(disposables)
    }

    private fun onFinishCookingClicked(applianceUiModel: ApplianceUiModel, shouldStartResting: Boolean) {
        // Once the keep-out-of-dock notice is acknowledged, the dialog is not shown. Before that,
        // it is shown only when more than one thermometer is active, so two active gives true. A
        // failed load counts as false.
        if (thermometerSettingsRepo.isKeepThermometerOutOfDockAcknowledged()) {
            finishCooking(applianceUiModel.macAddress, applianceUiModel.name, false, shouldStartResting)
        } else {
            thermometerRepo.loadActiveThermometers()
                    .map { it.size > 1 }
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(Single.just(false))
                    .subscribeBy { finishCooking(applianceUiModel.macAddress, applianceUiModel.name, it, shouldStartResting) }
                    .addTo(disposables)
        }
    }

    fun finishCooking(repeaterId: String, thermometerName: String, showKeepThermometerOutOfDock: Boolean, shouldStartResting: Boolean) {
        // The dialog takes priority. Without it, shouldStartResting chooses between the resting
        // and finishing events, which carry the same data.
        if (showKeepThermometerOutOfDock) {
            showKeepThermometerOutOfDockDialog.value = KeepThermometerOutOfDockData(repeaterId, thermometerName, shouldStartResting)
        } else {
            if (shouldStartResting) {
                startRestingClicked.value = KeepThermometerOutOfDockData(repeaterId, thermometerName, shouldStartResting)
            } else {
                finishCookingClicked.value = KeepThermometerOutOfDockData(repeaterId, thermometerName, shouldStartResting)
            }
        }
    }

    private fun onUpdateAppClicked() {
        appUpdateRequiredSearchingEvent.value = false
    }

    private fun onStartCookingClicked(applianceUiModel: ApplianceUiModel) {
        // With Bluetooth off, the user is asked to enable it and the thermometer is not loaded.
        if (BluetoothInteractor.isBluetoothEnabled()) {
            thermometerRepo.loadThermometer(applianceUiModel.macAddress)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { thermometer ->
                        shouldStartCooking(thermometer)
                    }.addTo(disposables)
        } else {
            enableBluetoothEvent.call()
        }
    }

    private fun onReconnectThermometerClicked(applianceUiModel: ApplianceUiModel) {
        // Manual reconnect passes 120 for a cooking card and 30 otherwise, with the manual flag
        // true; the automatic reconnects pass false.
        val defaultConnectionTime = if (applianceUiModel.isCooking) 120L else 30L
        connectionInteractor.reconnectToRepeater(applianceUiModel.macAddress, defaultConnectionTime, true)
    }

    private fun onStartOTAUpdateClicked(applianceUiModel: ApplianceUiModel) {
        // Uses the same gate as tapping a mandatory-update card. A grey button means in use;
        // otherwise the thermometer is reloaded and its battery checked before auto reconnect and
        // OTA events are turned off and the update starts.
        if (applianceUiModel.actionButtonBackground == R.drawable.rounded_grey_fill_button) {
            thermometerInUseAlert.call()
        } else {
            thermometerRepo.loadThermometer(applianceUiModel.macAddress)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { thermometer ->
                        if (!isBatteryLowForOTA(thermometer)) {
                            connectionInteractor.shouldAutoReconnect = false
                            otaThermometerEventsDisposable?.dispose()
                            startOTAUpdate.value = OTAUpdateData(applianceUiModel.macAddress, true, false,
                                getUpdateTypeFromThermometer(thermometer), null)
                        }
                    }
                    .addTo(disposables)
        }
    }

    private fun shouldStartCooking(thermometer: Thermometer) {
        // Checks run in order. An active make-it mode is cancelled first, and a thermometer in
        // COOKING, RESTING or POST_RESTING resumes its cook. Only after that does the battery
        // decide between starting a new cook and the low-battery alert with both levels.
        if (makeItModeRepo.hasActiveMakeItMode()) {
            cancelGuidedRecipe.call()
        } else if (thermometer.cookStage == CookStage.COOKING
                || thermometer.cookStage == CookStage.RESTING
                || thermometer.cookStage == CookStage.POST_RESTING) {
            continueCookingEvent.value = thermometer.repeaterId
        } else if (isBatteryOkForCooking(thermometer)) {
            trackThermometerCardClick(thermometer)
            startCooking(thermometer.repeaterId)
        } else {
            batteryLowForCookingAlert.value = Triple(thermometer.repeaterId, thermometer.repeaterBatteryLevel, thermometer.probeBatteryLevel)
        }
    }

    override fun onDisconnectClicked(applianceUiModel: ApplianceUiModel) {
        thermometerRepo.loadThermometer(applianceUiModel.macAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { thermometer ->
                    if (thermometer.isActiveCooking) {
                        stopCooking.value = thermometer.repeaterId
                    } else {
                        trackDisconnectManual(thermometer)
                        unpairThermometerIfNeeded(applianceUiModel.macAddress)
                    }
                }.addTo(disposables)
    }

    override fun onNeedAssistanceClicked(applianceUiModel: ApplianceUiModel) {
        needAssistanceClicked.value = applianceUiModel.macAddress
    }

    private fun trackDisconnectManual(thermometer: Thermometer) {
        val superProps = ThermometerAnalytics.extractThermometerSuperProperties(thermometer)
        ThermometerAnalytics.trackDisconnectManual(
                AnalyticsConstants.ViewType.CONNECTED_KITCHEN,
                ThermometerDisconnectEntryUi.CARD_SWIPE,
                superProps)
    }

    fun onConnectToolClicked() {
        if (BluetoothInteractor.isBluetoothEnabled()) {
            connectToolClicked.call()
        } else {
            enableBluetoothEvent.call()
        }

    }

    fun onBuyButtonClicked(text: CharSequence?) {
        // A null label is tracked as an empty string.
        ThermometerAnalytics.trackThermometerBuyClick(text?.toString() ?: "")
        buyButtonClicked.call()
    }

    fun onLearnMoreButtonClicked(text: CharSequence?) {
        ThermometerAnalytics.trackThermometerLearnMoreClick(text?.toString() ?: "")
        learnMoreButtonClicked.call()
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes the subscriptions collected so far; the OTA repository's subscriptions
        // are cleared too.
        disposables.clear()
        otaRepository.clearDisposables()
    }

    fun onFineLocationPermissionDenied() {
        // Marks all cards offline and suppresses the permission dialog until the next onStart.
        setAllDevicesToOffline()
        shouldSkipShowingPermissionDialog = true
    }

    fun onDeviceLocationEnabledDenied() {
        // Marks all cards offline and records that device location should not be asked for again.
        setAllDevicesToOffline()
        permissionsRepo.setNeverAskForDeviceLocationEnabled()
    }

    fun isDeviceLocationEnabled(): Boolean {
        return permissionsRepo.isDeviceLocationEnabled()
    }

    fun cookSelect() {
        // An empty thermometer list is filtered out and completes without a callback. Only exactly
        // one thermometer leads to an action in selectThermometerForCooking, so two or more do
        // nothing here.
        thermometerRepo.loadThermometers().filter {
            it.isNotEmpty()
        }.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onError = { logger.e("cookSelect failed: ", it) },
                onSuccess = {
                    selectThermometerForCooking(it)
                }
        ).addTo(disposables)
    }

    private fun selectThermometerForCooking(thermometers: List<Thermometer>) {
        if (thermometers.size == 1) {
            handleSingleUnitAvailableForCooking(thermometers[0])
        }
    }

    private fun handleSingleUnitAvailableForCooking(thermometer: Thermometer) {
        // With both dock and probe connected, the cook stage decides between resuming and
        // selecting a mode. Otherwise the connect flow, or the Bluetooth prompt, starts.
        if (thermometer.probeConnected && thermometer.repeaterConnected) {
            checkCookStage(thermometer)
        } else {
            connectThermometer(thermometer.repeaterId)
        }
    }

    private fun checkCookStage(thermometer: Thermometer) {
        if (thermometer.isActiveCooking) {
            continueCookingEvent.value = thermometer.repeaterId
        } else {
            cookModeSelectEvent.value = thermometer.repeaterId
        }
    }

    private fun connectThermometer(repeaterId: String) {
        if (BluetoothInteractor.isBluetoothEnabled()) {
            connectClicked.value = repeaterId
        } else {
            enableBluetoothEvent.call()
        }
    }

    private fun isBatteryLowForOTA(thermometer: Thermometer): Boolean {
        // A level below 1 on either part blocks the update and emits batteryLowAlert with flags
        // showing which part is low. Cooking uses a stricter limit: at level 1 an OTA update
        // passes here, but isBatteryOkForCooking fails.
        val repeaterBatteryLow = thermometer.repeaterBatteryLevel < 1
        val probeBatteryLow = thermometer.probeBatteryLevel < 1

        if (repeaterBatteryLow || probeBatteryLow) {
            batteryLowAlert.value = Triple(thermometer.repeaterId, repeaterBatteryLow, probeBatteryLow)
            return true
        }

        return false
    }

    private fun isBatteryOkForCooking(thermometer: Thermometer): Boolean {
        // Both levels must be above 1, so 2 and 5 pass while 1 and 5 fail.
        val repeaterBatteryLow = thermometer.repeaterBatteryLevel <= 1
        val probeBatteryLow = thermometer.probeBatteryLevel <= 1

        return !(repeaterBatteryLow || probeBatteryLow)
    }

    fun deleteThermometer(repeaterId: String) {
        thermometerRepo.deleteThermometer(repeaterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // After the stored record is deleted, connection status for the repeater stops
                    // and the loading indicator hides. The card is removed and the deletion is
                    // announced. Auto reconnect, turned off by unpairThermometerIfNeeded, is
                    // turned back on.
                    connectionInteractor.unsubscribeConnectionStatusForRepeater(repeaterId)
                    showLoading.value = false
                    applianceUiModelList.value = applianceUiModelList.value?.filterNot { it.macAddress == repeaterId }
                    thermometerDeleted.call()
                    connectionInteractor.shouldAutoReconnect = true
                }.addTo(disposables)
    }

    fun unpairThermometerIfNeeded(repeaterId: String) {
        // Auto reconnect is turned off and loading is shown for the whole unpair. With Bluetooth
        // off, the user is asked to enable it and loading hides, while auto reconnect stays off. A
        // bonded thermometer without multipairing support emits startUnpairThermometerReceiver
        // before the system unpair and is not deleted here. Otherwise the thermometer is unpaired
        // and deleted at once.
        connectionInteractor.shouldAutoReconnect = false
        showLoading.value = true
        thermometerRepo.loadThermometer(repeaterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { thermometer ->
                    if (thermometer != null) {
                        if (BluetoothInteractor.isBluetoothEnabled()) {
                            val bondedThermometer = BluetoothInteractor.getBondedThermometers()?.filter { it.address == repeaterId }

                            if (!thermometer.isMultipairingSupported && bondedThermometer?.isNotEmpty() == true) {
                                startUnpairThermometerReceiver.value = repeaterId
                                BluetoothInteractor.unpairDevice(repeaterId)
                            } else {
                                BluetoothInteractor.unpairDevice(repeaterId)
                                deleteThermometer(repeaterId)
                            }
                        } else {
                            enableBluetoothEvent.call()
                            showLoading.value = false
                        }
                    } else {
                        deleteThermometer(repeaterId)
                    }

                }.addTo(disposables)
    }

    /**
     * Internal so that ConnectionChangedTracker can report through the view model. Every event is
     * tagged as an auto connect from the connected-kitchen view.
     */
    internal fun trackConnectionEvents(trackType: ThermometerConnectionTrackType, thermometerSuperProperties: ThermometerSuperProperties) {
        ThermometerAnalytics.trackConnectByType(
                trackType,
                AnalyticsConstants.ViewType.CONNECTED_KITCHEN,
                ThermometerConnectionEntryUi.AUTO_CONNECT,
                ThermometerConnectEvent.MixpanelEventData(false),
                thermometerSuperProperties)
    }

    private fun trackMyConnectedKitchenOpen(thermometerSuperProperties: ThermometerSuperProperties) {
        // The page view reports whether any card exists, and marks the entry as a deep link
        // whenever entryPoint is non-blank.
        val ddeEventData = ThermometerPageViewEvent.DdeEventData(hasBondedDevices.value == true)
        val mixpanelEventData = ThermometerPageViewEvent.MixpanelEventData(
                previousPage,
                if (entryPoint.isNullOrBlank()) ThermometerEntryPoint.NAVIGATION else ThermometerEntryPoint.DEEPLINK,
                hasBondedDevices.value ?: false)

        ThermometerAnalytics.trackPageView(AnalyticsConstants.ViewType.CONNECTED_KITCHEN,
                thermometerSuperProperties, ddeEventData, mixpanelEventData)
    }

    private fun trackThermometerCardClick(thermometer: Thermometer) {
        val thermometerSuperProperties = ThermometerAnalytics.extractThermometerSuperProperties(thermometer)
        ThermometerAnalytics.trackPageView(AnalyticsConstants.ViewType.THERMOMETER_COOK_SELECT, thermometerSuperProperties)
    }

    private fun trackModuleClick(thermometer: Thermometer) {
        val mixpanelEventData = ThermometerModuleClickEvent.MixpanelEventData(ThermometerModuleType.THERMOMETER_OVERFLOW)
        val superProperties = ThermometerAnalytics.extractThermometerSuperProperties(thermometer)
        ThermometerAnalytics.trackModuleClick(AnalyticsConstants.ViewType.CONNECTED_KITCHEN, superProperties, mixpanelEventData)
    }

    private fun trackWithSuperProperties(repeaterId: String? = null, trackFunction: (ThermometerSuperProperties) -> Unit) {
        // A null id loads with an empty string. The tracking callback runs even if the load fails,
        // with super properties extracted from the null response. It runs on io, off the main
        // thread.
        thermometerRepo.loadThermometer(repeaterId ?: "")
                .subscribeOn(Schedulers.io())
                .subscribe { response, error ->
                    if (error != null) {
                        logger.e("Error loading thermometer: $repeaterId")
                    }
                    val superProperties = ThermometerAnalytics.extractThermometerSuperProperties(response)
                    trackFunction(superProperties)
                }.addTo(disposables)
    }

    /**
     * Subscribe for SDK operation status in PCP SDK
     */
    private fun subscribeSDKStatusTracking() {
        sdkStatusTrackingDisposable =
                thermometerRepo.subscribeSDKOperationsStatus(AnalyticsConstants.ViewType.CONNECTED_KITCHEN)
    }

    /**
     * Subscribe for scanned docks data from SDK
     */
    private fun subscribeScannedDocksTracking() {
        scanningTracingDisposable =
                connectionInteractor.observeScannedDevices(AnalyticsConstants.ViewType.CONNECTED_KITCHEN)
    }

    fun restartThermometerConnectionIfAny() {
        // Reconnects every card's repeater with the manual flag false, passing 120 for cooking
        // cards and 30 otherwise.
        applianceUiModelList.value?.forEach {
            val defaultConnectionTime = if (it.isCooking) 120L else 30L
            connectionInteractor.reconnectToRepeater(it.macAddress, defaultConnectionTime, false)
        }
    }

    fun isNoThermometerCooking(): Boolean {
        // An empty list gives true, and an unset list gives false.
        return applianceUiModelList.value?.none { it.isCooking } == true
    }

    fun checkBluetoothEnabled() {
        if (!BluetoothInteractor.isBluetoothEnabled()) {
            checkUserHasThermometersAndEnableBluetooth()
        }
    }

    fun checkUserHasThermometersAndEnableBluetooth() {
        // Asks for Bluetooth only when at least one card exists.
        if (applianceUiModelList.value.isNullOrEmpty().not()) {
            enableBluetoothEvent.call()
        }
    }

    private fun getUpdateTypeFromThermometer(thermometer: Thermometer): Int {
        // Reads the firmware list of the first upgrade instruction. Exactly one entry whose
        // description contains "repeater", in any case, gives 1. Any other single entry gives 2,
        // and no list or a list of another size gives 0.
        val list = thermometer.otaUpdate?.upgradeInstructions?.get(0)?.firmware

        if (list != null) {
            if (list.size == 1) {
                if (list[0].description.contains("repeater", true)) {
                    return 1
                }
                return 2
            }
        }
        return 0
    }

    companion object {
        /**
         * Shared with the error-logger classes in this package, which log through it.
         */
        internal val logger = YLog("ApplianceViewModel")
    }
}
