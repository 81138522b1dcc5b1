/*
 * Tracks the Bluetooth connection state of each thermometer (a repeater plus its probe) and drives
 * the scan, connect and wait steps through ThermometerRepo. Each state change goes through
 * updateConnectionStatus, which stores the status in connectionsMap by repeaterId and pushes it to
 * connectionMonitor for subscribers. Reconnect requests are queued in connectingDevicesQueue and
 * connectingDevicesOrderedIds, and a device starts scanning only when it is the sole or first
 * entry. When that device succeeds or fails, reconnectNextThermometerFromWaitingList starts the
 * next one. subscribeConnectionStatus must be called before changes stored in the repository are
 * turned into statuses. unsubscribeConnectionStatus cancels every scan, wait and queued request.
 */
package com.ixlevex.android.dynamicthermometer.connect

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothErrors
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
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.wrapper.PcpThermometerApi
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.thermometer.ScannedDevice
import com.ixlevex.android.util.ResultwithPrevious
import com.ixlevex.android.util.withPrevious
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.flatMapIterable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Takes its data, scanning and connect calls from thermometerRepo; pcpThermometerApi is used only
 * to read the SDK version for analytics events.
 */
class ThermometerConnectionInteractor(
    private val thermometerRepo: ThermometerRepo,
    private val pcpThermometerApi: PcpThermometerApi
) {

    companion object {
        /**
         * Key for the status of a pairing that has not yet found a repeater;
         * getLastKnownConnectionStatus falls back to it for repeaters that have no status of their
         * own.
         */
        const val NO_REPEATER_ID = "no_repeater_id"

        /**
         * Timeouts are in seconds, as the TimeUnit.SECONDS waits and the /1000 arithmetic show;
         * mapThermometerToConnectionStatus picks 120 when isActiveCooking is true and 30
         * otherwise.
         */
        const val COOKING_THERMOMETER_CONNECTION_TIMEOUT = 120L
        const val NON_COOKING_THERMOMETER_CONNECTION_TIMEOUT = 30L
    }

    /**
     * Read by wasConnectedAndShouldReconnect and overwritten on every subscribeConnectionStatus
     * call, so the latest caller's choice applies to all repeaters.
     */
    var shouldAutoReconnect: Boolean = true
    private val yLog = YLog.getLogger(this)

    /**
     * Receives every id seen while scanning, plus an empty ScannedDevice when a scan fails; it is
     * read only by observeScannedDevices for analytics.
     */
    private val scannedDevices = PublishSubject.create<ScannedDevice>()

    /**
     * Last status per repeaterId. Entries are set only in updateConnectionStatus and are removed
     * when a thermometer is deleted, a pairing ends or a repeater is unsubscribed.
     */
    private val connectionsMap = ConcurrentHashMap<String, ConnectionStatus>()

    /**
     * Start of the current search per repeaterId, in epoch milliseconds.
     * getRemainingConnectionTime counts down from it, so replacing an entry restarts that device's
     * countdown.
     */
    private val searchingTimeMap: MutableMap<String, Long> = ConcurrentHashMap()

    /**
     * Replays the newest status to each new subscriber; statuses for all repeaters share this one
     * stream and are told apart by their repeaterId.
     */
    private val connectionMonitor = BehaviorSubject.create<ConnectionStatus>()

    /**
     * disposables holds every subscription so unsubscribeConnectionStatus can end them all;
     * connectionDisposableMap also groups the scan and wait steps per repeater so one device's
     * attempt can be cancelled alone.
     */
    private val disposables = CompositeDisposable()
    private val connectionDisposableMap: MutableMap<String, CompositeDisposable> = ConcurrentHashMap()
    /**
     * A non-null, undisposed value here makes observeThermometerConnectionChanges return at once,
     * so repeated subscribe calls share one repository observation.
     */
    private var connectionStatusDisposable: Disposable? = null
    private var bluetoothIssuesDisposable: Disposable? = null
    private var multiThermoConnect: Disposable? = null

    /**
     * Pending reconnect requests with their timeout and manual flag. The synchronized
     * LinkedHashSet keeps insertion order, and adding an id again does not move it, so its first
     * element decides which device may scan.
     */
    private val connectingDevicesQueue = ConcurrentHashMap<String, ConnectionQueueData>()
    private val connectingDevicesOrderedIds: MutableSet<String> =
        Collections.synchronizedSet(LinkedHashSet<String>())

    /**
     * Returns a Disposable the caller must keep; LATEST drops older scan results if analytics
     * tracking falls behind.
     */
    fun observeScannedDevices(viewType: AnalyticsConstants.ViewType) = scannedDevices
        .toFlowable(BackpressureStrategy.LATEST)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe { scannedDevice ->
            trackNewDeviceScanned(viewType, scannedDevice)
        }

    /**
     * Lookup order is the repeater's own status, then the pairing status, then Unknown; for
     * example, while pairAndConnectThermometer runs, a repeater with no entry gets the pairing's
     * BluetoothSearching.
     */
    fun getLastKnownConnectionStatus(repeaterId: String): ConnectionStatus = connectionsMap[repeaterId]
        ?: connectionsMap[NO_REPEATER_ID]
        ?: ConnectionStatusUnknown(repeaterId)

    /**
     * connectionTimeout is not used; this overload only forwards the flag.
     */
    fun subscribeConnectionStatus(connectionTimeout: Long, isAutoReconnectAllowed: Boolean) =
        subscribeConnectionStatus(isAutoReconnectAllowed)

    /**
     * The also block runs when this method is called, not when the Flowable is subscribed, so the
     * flag is set and observation starts even if the result is never subscribed.
     */
    fun subscribeConnectionStatus(isAutoReconnectAllowed: Boolean) = connectionMonitor
        .toFlowable(BackpressureStrategy.LATEST).also {
            yLog.d("subscribeConnectionStatus() called with: isAutoReconnectAllowed = $isAutoReconnectAllowed")
            shouldAutoReconnect = isAutoReconnectAllowed
            observeThermometerConnectionChanges()
        }

    /**
     * Clearing disposables also ends connectionStatusDisposable, the Bluetooth monitor and any
     * reconnectThermometers batch, so the next subscribe starts fresh. connectionsMap is kept, so
     * last known statuses survive.
     */
    fun unsubscribeConnectionStatus() {
        yLog.d("unsubscribeConnectionStatus() called")
        thermometerRepo.stopScanningForThermometers()
        connectingDevicesOrderedIds.clear()
        connectingDevicesQueue.clear()
        searchingTimeMap.clear()
        // Each step's subscription is held in both its per-repeater composite and disposables;
        // clearing either container disposes it.
        connectionDisposableMap.values.forEach { it.clear() }
        connectionDisposableMap.clear()
        disposables.clear()
    }

    /**
     * Removes the last known connection status and the pending connection state for the repeaterId.
     */
    fun unsubscribeConnectionStatusForRepeater(repeaterId: String) {
        // The repeater leaves the queue, but the next queued device is not started here, unlike in
        // reconnectNextThermometerFromWaitingList.
        yLog.d("unsubscribeConnectionStatusForRepeater() called with: repeaterId = $repeaterId")
        connectionsMap.remove(repeaterId)
        cleanupDeviceConnectionDisposables(repeaterId)
    }

    private fun observeThermometerConnectionChanges() {
        // Skips a second subscription while the first is still active.
        if (connectionStatusDisposable != null && connectionStatusDisposable?.isDisposed == false) return
        // Two lists count as equal when they have the same size and each index has the same
        // repeaterConnected and probeConnected values. Changes to other fields, or a reorder of
        // equal flags, emit nothing new.
        connectionStatusDisposable = thermometerRepo
            .loadThermometersObservable()
            .distinctUntilChanged { previousThermometers, currentThermometers ->
                previousThermometers.size == currentThermometers.size
                    && previousThermometers.mapIndexed { index: Int, thermometer: Thermometer ->
                    val currentThermo = currentThermometers[index]
                    thermometer.repeaterConnected == currentThermo.repeaterConnected
                        && (thermometer.probeConnected == currentThermo.probeConnected)
                }.all { it }
            }
            // Remove old repeaterIds from saved connection status
            .doOnNext { thermometers -> removeConnectionStatusForDeletedThermometers(thermometers) }
            .flatMapIterable()
            .subscribeOn(Schedulers.io())
            .subscribe { thermometer ->
                mapThermometerToConnectionStatus(thermometer, false)
            }.also { disposables.add(it) }
    }

    /**
     * A null list is treated as empty, which drops every tracked repeater except the pairing entry
     * under NO_REPEATER_ID.
     */
    private fun removeConnectionStatusForDeletedThermometers(thermometers: List<Thermometer>?) {
        val repeaterIds = thermometers?.map { it.repeaterId } ?: listOf()
        connectionsMap.keys.toList()
            .filter { it != NO_REPEATER_ID }
            .forEach { key ->
                if (!repeaterIds.contains(key)) {
                    yLog.d("removeConnectionStatusForDeletedThermometers() called with: key = $key")
                    connectionsMap.remove(key)
                    connectingDevicesQueue.remove(key)
                    connectionDisposableMap[key]?.clear()
                    connectionDisposableMap.remove(key)
                    connectingDevicesOrderedIds.remove(key)
                }
            }
    }

    /**
     * Turns a stored thermometer into a status or starts a reconnect. For example, a cooking
     * thermometer that was Connected and now has repeaterConnected false, with auto reconnect on,
     * calls reconnectToRepeater with 120 s and a restarted timer.
     */
    private fun mapThermometerToConnectionStatus(
        thermometer: Thermometer,
        ignorePreviousStatus: Boolean
    ) {
        // Includes the NO_REPEATER_ID fallback, so during a pairing, unknown repeaters also count
        // as in progress and are skipped.
        val previousConnectionStatus = getLastKnownConnectionStatus(thermometer.repeaterId)

        // Without this check, every repository emission during an attempt would overwrite the
        // searching or connecting status.
        if (!ignorePreviousStatus && isConnectingInProgress(previousConnectionStatus)) {
            yLog.d("mapThermometerToConnectionStatus: connection in progress skip thermometer = ${thermometer.repeaterId} repeaterConnected = ${thermometer.repeaterConnected} & probeConnected = ${thermometer.probeConnected}")
            return
        }

        val connectionTimeout = if (thermometer.isActiveCooking) {
            COOKING_THERMOMETER_CONNECTION_TIMEOUT
        } else {
            NON_COOKING_THERMOMETER_CONNECTION_TIMEOUT
        }

        // The branches check the repeater before the probe, so a thermometer with both
        // disconnected takes the repeater path.
        if (thermometer.probeConnected && thermometer.repeaterConnected) {
            yLog.d("mapThermometerToConnectionStatus: repeater & probe connected")
            updateConnectionStatus(Connected(thermometer.repeaterId))
        } else if (!thermometer.repeaterConnected) {
            // Only a device whose last status was Connected reconnects by itself; any other
            // previous status, such as BluetoothIssues, just reports the disconnect.
            if (wasConnectedAndShouldReconnect(previousConnectionStatus)) {
                yLog.d("mapThermometerToConnectionStatus: reconnectToRepeater")
                reconnectToRepeater(thermometer.repeaterId, connectionTimeout, false, true)
            } else {
                yLog.d("mapThermometerToConnectionStatus: RepeaterDisconnected")
                updateConnectionStatus(RepeaterDisconnected(thermometer.repeaterId, true))
            }
        } else if (!thermometer.probeConnected) {
            if (wasConnectedAndShouldReconnect(previousConnectionStatus)) {
                yLog.d("mapThermometerToConnectionStatus: reconnectToProbe")
                reconnectToProbe(thermometer.repeaterId, connectionTimeout, false, true)
            } else {
                yLog.d("mapThermometerToConnectionStatus: ProbeDisconnected")
                updateConnectionStatus(ProbeDisconnected(thermometer.repeaterId))
            }
        }
    }

    /**
     * True only for the three in-progress states; Unknown, Connected, disconnected and
     * BluetoothIssues statuses all give false.
     */
    private fun isConnectingInProgress(previousConnectionStatus: ConnectionStatus?) =
        previousConnectionStatus is BluetoothSearching ||
            previousConnectionStatus is ConnectingRepeater ||
            previousConnectionStatus is ConnectingProbe

    private fun wasConnectedAndShouldReconnect(
        connectionStatus: ConnectionStatus?,
    ) = connectionStatus is Connected && shouldAutoReconnect

    private fun observeBluetoothIssues(repeaterId: String) {
        // Only one repeater is monitored at a time; starting a monitor for another repeater stops
        // the previous one.
        bluetoothIssuesDisposable?.dispose()
        // The status is read from connectionsMap at each emission, so an error raised during an
        // attempt keeps the searching state.
        bluetoothIssuesDisposable = thermometerRepo
            .monitorBluetoothIssues(repeaterId)
            .map { btErrors ->
                addBluetoothErrorsToConnectionStatus(
                    repeaterId,
                    btErrors,
                    connectionsMap[repeaterId]
                )
            }
            .observeOn(Schedulers.io())
            .subscribe { connectionStatus ->
                updateConnectionStatus(connectionStatus)
            }
            .also { disposables.add(it) }
    }

    /**
     * While an attempt is running, the status stays BluetoothSearching with the error attached and
     * the original manual flag and search start time. Otherwise the error becomes BluetoothIssues
     * with compassConnected set to true.
     */
    private fun addBluetoothErrorsToConnectionStatus(
        repeaterId: String,
        btErrors: BluetoothErrors,
        previousConnectionStatus: ConnectionStatus?
    ): ConnectionStatus = if (
        (previousConnectionStatus is ConnectingRepeater) ||
        (previousConnectionStatus is ConnectingProbe) ||
        (previousConnectionStatus is BluetoothSearching)
    ) {
        val startSearchTime = getDeviceStartSearchingTime(repeaterId)
        BluetoothSearching(
            repeaterId,
            startSearchTime,
            (previousConnectionStatus as ConnectionInProgress).isManualConnect,
            true,
            btErrors
        )
    } else {
        BluetoothIssues(repeaterId, true, btErrors)
    }

    /**
     * Pairing flow: show searching under NO_REPEATER_ID, scan for new thermometers, save the first
     * id found, then connect its repeater and wait for its probe.
     */
    fun pairAndConnectThermometer(connectionTimeout: Long) {
        yLog.d("pairAndConnectThermometer connectionTimeout: $connectionTimeout")
        // Cancels an earlier pairing that is still running, so only one pairing scan chain is
        // active.
        connectionDisposableMap[NO_REPEATER_ID]?.clear()
        updateConnectionStatus(
            BluetoothSearching(
                NO_REPEATER_ID,
                System.currentTimeMillis(),
                true,
                isAlreadyPaired = false,
                BluetoothErrors.UNKNOWN
            )
        )

        // The remaining time for the connect steps is measured from this moment.
        searchingTimeMap[NO_REPEATER_ID] = System.currentTimeMillis()

        // firstOrError keeps only the first scanned id; a scan that ends without an id goes to
        // handleScanningForNewThermometerFailed. doFinally stops the scan and drops the pairing
        // status on both outcomes.
        thermometerRepo.startScanningForNewThermometers(connectionTimeout)
            .doOnNext { repeaterId -> scannedDevices.onNext(ScannedDevice(deviceId = repeaterId)) }
            .firstOrError()
            .flatMap { saveNewScannedThermometer(it) }
            .doOnSuccess { repeaterId -> observeBluetoothIssues(repeaterId) }
            .doFinally {
                // Runs on success and on error, so the scanner is not left running.
                thermometerRepo.stopScanningForThermometers()
                connectionsMap.remove(NO_REPEATER_ID)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = { throwable -> handleScanningForNewThermometerFailed(throwable) },
                onSuccess = { repeaterId ->
                    handleScanningForThermometerSuccess(
                        repeaterId,
                        System.currentTimeMillis(),
                        getRemainingConnectionTime(connectionTimeout, NO_REPEATER_ID),
                        true,
                        false
                    )
                }
            )
            .also { disposables.add(it) }
            .addToConnectionDisposables(NO_REPEATER_ID)
    }

    /**
     * Called once the scanned repeater was found; connects it and waits for the connection.
     */
    private fun handleScanningForThermometerSuccess(
        repeaterId: String,
        startSearchTime: Long,
        remainingConnectionTime: Long,
        isManualConnect: Boolean,
        isAlreadyPaired: Boolean
    ) {
        // The caller's start time and remaining seconds pass straight into ConnectingRepeater and
        // the wait; for example, if the scan and save took 20 s of a 120 s pairing, 100 s are
        // left.
        yLog.d("handleScanningForThermometerSuccess() called with: repeaterId = $repeaterId, startSearchTime = $startSearchTime, remainingConnectionTime = $remainingConnectionTime, isManualConnect = $isManualConnect, isAlreadyPaired = $isAlreadyPaired")
        updateConnectionStatus(
            ConnectingRepeater(
                repeaterId,
                startSearchTime,
                isManualConnect,
                isAlreadyPaired
            )
        )
        // The result of the connect call is not awaited; waitForRepeaterToConnect watches the
        // stored thermometer for repeaterConnected instead.
        thermometerRepo.connectRepeater(repeaterId)
        waitForRepeaterToConnect(repeaterId, remainingConnectionTime, isManualConnect)
    }

    /**
     * Called when pairAndConnectThermometer could not find a new repeater.
     */
    private fun handleScanningForNewThermometerFailed(throwable: Throwable) {
        yLog.w("handleScanningForNewThermometersFailed() with: throwable = $throwable")
        // Tells analytics that the scan ended without a device.
        scannedDevices.onNext(ScannedDevice())

        // A Bluetooth error recorded on the searching status is reported as BluetoothIssues; any
        // other failure is shown as a disconnected repeater that is not yet paired.
        val previousConnectionStatus = connectionsMap[NO_REPEATER_ID]
        if (previousConnectionStatus is BluetoothSearching &&
            previousConnectionStatus.bluetoothError != BluetoothErrors.UNKNOWN
        ) {
            updateConnectionStatus(
                BluetoothIssues(
                    NO_REPEATER_ID,
                    compassConnected = false,
                    previousConnectionStatus.bluetoothError
                )
            )
        } else {
            updateConnectionStatus(RepeaterDisconnected(NO_REPEATER_ID, isAlreadyPaired = false))
        }
        // Drops the pairing's start time so a later pairing starts a full countdown.
        searchingTimeMap.remove(NO_REPEATER_ID)

        // Frees the queue slot for NO_REPEATER_ID and starts the next waiting device, if there is
        // one.
        reconnectNextThermometerFromWaitingList(NO_REPEATER_ID, isConnected = false)
    }

    /**
     * Saves the newly scanned repeater and emits its repeaterId.
     */
    private fun saveNewScannedThermometer(repeaterId: String) =
        thermometerRepo.saveThermometer(repeaterId)
            .andThen(Single.just(repeaterId))
            .subscribeOn(Schedulers.io())

    fun reconnectToRepeater(
        repeaterId: String,
        connectionTimeout: Long = NON_COOKING_THERMOMETER_CONNECTION_TIMEOUT,
        isManualConnect: Boolean = false,
        restartSearchTimer: Boolean = false
    ) {
        // Only the queue head scans; other callers are marked as searching and wait their turn.
        yLog.d("reconnectToRepeater $repeaterId, pendingConnectionDevices $connectingDevicesQueue")
        // With restartSearchTimer false, an earlier start time is kept, so time spent waiting in
        // the queue counts. For example, a device queued at 0 s with 30 s that starts at 20 s gets
        // only 10 s of scanning.
        resetSearchTimeIfNeeded(restartSearchTimer, repeaterId)
        val startSearchingTime = getDeviceStartSearchingTime(repeaterId)
        // Calling again for a queued id replaces its timeout and manual flag but keeps its place
        // in the order.
        connectingDevicesQueue[repeaterId] =
            ConnectionQueueData(connectionTimeout, isManualConnect)
        connectingDevicesOrderedIds.add(repeaterId)

        // When this device is neither the only entry nor the head, it only shows searching and
        // returns; reconnectNextThermometerFromWaitingList starts it later.
        if (connectingDevicesQueue.size != 1 && firstOrderedId() != repeaterId) {
            updateConnectionStatus(
                BluetoothSearching(
                    repeaterId,
                    startSearchingTime,
                    isManualConnect,
                    isAlreadyPaired = true,
                    BluetoothErrors.UNKNOWN
                )
            )
            return
        }

        // Cancels any earlier attempt for this repeater so two scan chains don't run for it.
        connectionDisposableMap[repeaterId]?.clear()
        updateConnectionStatus(
            BluetoothSearching(
                repeaterId,
                startSearchingTime,
                isManualConnect,
                isAlreadyPaired = true,
                BluetoothErrors.UNKNOWN
            )
        )
        // Stops any scan already running before the scan for previous thermometers starts.
        thermometerRepo.stopScanningForThermometers()
        // The scan is limited to the seconds left on this device's timer, so a scan started after
        // 0 s remain can end at once.
        thermometerRepo.startScanningForPreviousThermometers(
            getRemainingConnectionTime(connectionTimeout, repeaterId)
        )
            .doOnNext { previousOrScannedId ->
                scannedDevices.onNext(ScannedDevice(deviceId = previousOrScannedId))
            }
            // filter out any id that is NOT the one we are trying to reconnect to
            .filter { scannedId -> scannedId == repeaterId }
            .flatMapSingle { scannedId -> checkThermometerIsStillAvailableLocally(scannedId) }
            .firstOrError()
            .doOnSuccess { repeaterId -> observeBluetoothIssues(repeaterId) }
            .doFinally { thermometerRepo.stopScanningForThermometers() }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = { handleScanningForPreviousThermometerFailed(repeaterId) },
                onSuccess = { foundRepeaterId ->
                    handleScanningForThermometerSuccess(
                        foundRepeaterId,
                        startSearchingTime,
                        getRemainingConnectionTime(connectionTimeout, foundRepeaterId),
                        isManualConnect,
                        true
                    )
                }
            )
            .also { disposables.add(it) }
            .addToConnectionDisposables(repeaterId)
    }

    /**
     * Will initialize searching time if there isn't one saved or if restartSearchTimer is set.
     */
    private fun resetSearchTimeIfNeeded(restartSearchTimer: Boolean, repeaterId: String) {
        // A start time is set only for a new search or on request; otherwise the countdown keeps
        // running from the earlier attempt.
        if (restartSearchTimer || searchingTimeMap[repeaterId] == null) {
            searchingTimeMap[repeaterId] = System.currentTimeMillis()
        }
    }

    // Saved search start time, or the current time if none was saved
    private fun getDeviceStartSearchingTime(repeaterId: String) =
        searchingTimeMap[repeaterId] ?: System.currentTimeMillis()

    /**
     * The status is rebuilt from the stored thermometer with the in-progress check skipped, and
     * then the queue moves on.
     */
    private fun handleScanningForPreviousThermometerFailed(repeaterId: String) {
        scannedDevices.onNext(ScannedDevice())
        checkLocalThermometerConnectionStatus(repeaterId)
        reconnectNextThermometerFromWaitingList(repeaterId, isConnected = false)
    }

    /**
     * Loads the locally stored thermometer for the scannedId and emits its repeaterId.
     */
    private fun checkThermometerIsStillAvailableLocally(
        scannedId: String
    ) = thermometerRepo.loadThermometer(scannedId).map { it.repeaterId }

    /**
     * Ends the finished device's entry, then starts the head of the queue. isConnected is used
     * only in the log message.
     */
    private fun reconnectNextThermometerFromWaitingList(repeaterId: String, isConnected: Boolean) {
        yLog.d("reconnectNextThermometerFromWaitingList() called with: repeaterId = $repeaterId, isConnected = $isConnected")
        cleanupDeviceConnectionDisposables(repeaterId)

        // connectingDevicesQueue and connectingDevicesOrderedIds must hold the same ids. If the
        // ordered set is already empty, nothing is started.
        if (connectingDevicesQueue.isNotEmpty()) {
            // firstOrderedId returns null when the ordered set is empty even though the map is
            // not, and then nothing is started.
            val nextDeviceId = firstOrderedId() ?: return
            val nextDeviceData = connectingDevicesQueue[nextDeviceId]
            val nextDeviceConnectionTimeout =
                nextDeviceData?.connectionTimeout ?: NON_COOKING_THERMOMETER_CONNECTION_TIMEOUT
            val nextDeviceIsManualConnect = nextDeviceData?.isManualConnect ?: false

            // A head device that is already connected is marked Connected and skipped by
            // recursion. Otherwise it reconnects with its queued timeout and manual flag, and with
            // its timer not restarted.
            thermometerRepo.loadThermometer(nextDeviceId)
                .observeOn(Schedulers.io())
                .subscribeBy(
                    onError = {
                        reconnectToRepeater(
                            nextDeviceId,
                            nextDeviceConnectionTimeout,
                            nextDeviceIsManualConnect
                        )
                    },
                    onSuccess = { thermometer ->
                        if (thermometer.repeaterConnected && thermometer.probeConnected) {
                            updateConnectionStatus(Connected(thermometer.repeaterId))
                            reconnectNextThermometerFromWaitingList(
                                thermometer.repeaterId,
                                isConnected = true
                            )
                        } else {
                            // The device is still the head of the queue, so the head check in
                            // reconnectToRepeater lets it scan.
                            reconnectToRepeater(
                                nextDeviceId,
                                nextDeviceConnectionTimeout,
                                nextDeviceIsManualConnect
                            )
                        }
                    }
                )
                .also { disposables.add(it) }
        }
    }

    private fun cleanupDeviceConnectionDisposables(repeaterId: String) {
        // The empty composite stays in connectionDisposableMap after clear and is reused by
        // addToConnectionDisposables.
        searchingTimeMap.remove(repeaterId)

        connectionDisposableMap[repeaterId]?.clear()
        connectingDevicesOrderedIds.remove(repeaterId)
        connectingDevicesQueue.remove(repeaterId)
    }

    /**
     * The lock is needed because reading the first element iterates the synchronized set.
     */
    private fun firstOrderedId(): String? =
        synchronized(connectingDevicesOrderedIds) { connectingDevicesOrderedIds.firstOrNull() }

    fun reconnectToProbe(
        repeaterId: String,
        connectionTimeout: Long = NON_COOKING_THERMOMETER_CONNECTION_TIMEOUT,
        isManualConnect: Boolean = false,
        restartSearchTimer: Boolean = false
    ) {
        // Unlike reconnectToRepeater, this bypasses the queue and starts waiting at once, because
        // the repeater is still connected.
        yLog.d("reconnectToProbe with repeaterId $repeaterId")
        // Cancels earlier steps for this repeater before the new wait is added.
        connectionDisposableMap[repeaterId]?.clear()

        resetSearchTimeIfNeeded(restartSearchTimer, repeaterId)

        updateConnectionStatus(
            ConnectingProbe(
                repeaterId,
                getDeviceStartSearchingTime(repeaterId),
                isManualConnect
            )
        )

        waitForProbeToConnect(
            repeaterId,
            getRemainingConnectionTime(connectionTimeout, repeaterId),
            isManualConnect
        )
    }

    /**
     * Waits until the stored thermometer reports its repeater connected, then hands the unused
     * seconds to the probe wait.
     */
    private fun waitForRepeaterToConnect(
        repeaterId: String,
        connectionTimeout: Long,
        isManualConnect: Boolean
    ) {
        yLog.d("waitForRepeaterToConnect() called with: repeaterId = $repeaterId, connectionTimeout = $connectionTimeout")
        val waitStartTime = System.currentTimeMillis()
        // The timeout sits after the filter, so it limits the wait for a connected emission. When
        // it fires, handleRepeaterConnectionFailed runs.
        thermometerRepo.loadThermometerObservable(repeaterId)
            .filter { it.repeaterConnected }
            .timeout(connectionTimeout, TimeUnit.SECONDS)
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = { throwable -> handleRepeaterConnectionFailed(throwable, repeaterId) },
                onSuccess = { thermometer ->
                    waitForProbeToConnect(
                        thermometer.repeaterId,
                        (connectionTimeout - (System.currentTimeMillis() - waitStartTime) / 1000).coerceAtLeast(0L),
                        isManualConnect
                    )
                }
            )
            .also { disposables.add(it) }
            .addToConnectionDisposables(repeaterId)
    }

    /**
     * The repeater did not connect in time. Reports the Bluetooth issue if there is one,
     * otherwise rechecks the local thermometer connection status.
     */
    private fun handleRepeaterConnectionFailed(throwable: Throwable, repeaterId: String) {
        // Like the other failure handlers, this reports the Bluetooth error from the searching
        // status if there is one, otherwise rebuilds the status from storage, and then frees the
        // queue.
        yLog.e("handleRepeaterConnectionFailed: repeaterId = $repeaterId", throwable)

        val previousConnectionStatus = connectionsMap[repeaterId]
        if (previousConnectionStatus is BluetoothSearching &&
            previousConnectionStatus.bluetoothError != BluetoothErrors.UNKNOWN
        ) {
            yLog.d("handleRepeaterConnectionFailed with BT error: ${previousConnectionStatus.bluetoothError}")
            updateConnectionStatus(
                BluetoothIssues(
                    repeaterId,
                    compassConnected = false,
                    previousConnectionStatus.bluetoothError
                )
            )
        } else {
            yLog.d("handleRepeaterConnectionFailed: repeater $repeaterId disconnected")
            checkLocalThermometerConnectionStatus(repeaterId)
        }

        reconnectNextThermometerFromWaitingList(repeaterId, isConnected = false)
    }

    private fun waitForProbeToConnect(
        repeaterId: String,
        connectionTimeout: Long,
        isManualConnect: Boolean
    ) {
        yLog.d("waitForProbeToConnect() called with: repeaterId = $repeaterId, connectionTimeout = $connectionTimeout")
        // Sets ConnectingProbe again, because this is also reached after a repeater wait that left
        // ConnectingRepeater.
        updateConnectionStatus(
            ConnectingProbe(
                repeaterId,
                getDeviceStartSearchingTime(repeaterId),
                isManualConnect
            )
        )

        // withPrevious pairs each emission with the one before. A repeater that goes from
        // connected to disconnected during the wait gets one connectRepeater call per drop.
        thermometerRepo.loadThermometerObservable(repeaterId)
            .withPrevious()
            .map { result: ResultwithPrevious<Thermometer> ->
                // Try to connect repeater again if it just got disconnected
                if (result.currentValue?.repeaterConnected == false && result.previousValue?.repeaterConnected == true) {
                    thermometerRepo.connectRepeater(repeaterId)
                }
                // A null currentValue throws here, and the error ends in
                // handleProbeConnectionFailed.
                result.currentValue!!
            }
            .filter { it.repeaterConnected && it.probeConnected }
            .timeout(connectionTimeout, TimeUnit.SECONDS)
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = { throwable -> handleProbeConnectionFailed(throwable, repeaterId) },
                onSuccess = { thermometer -> handleProbeConnectionSucceeded(thermometer.repeaterId) }
            )
            .also { disposables.add(it) }
            .addToConnectionDisposables(repeaterId)
    }

    private fun handleProbeConnectionSucceeded(repeaterId: String) {
        yLog.d("handleProbeConnectionSucceeded: probe for repeaterId $repeaterId connected")
        // Connected is stored before the queue moves on, so the next device's attempt cannot
        // overwrite this status first.
        updateConnectionStatus(Connected(repeaterId))

        reconnectNextThermometerFromWaitingList(repeaterId, isConnected = true)
    }

    private fun handleProbeConnectionFailed(throwable: Throwable, repeaterId: String) {
        yLog.e("handleProbeConnectionFailed: probe for repeaterId $repeaterId not found: ", throwable)

        val previousConnectionStatus = connectionsMap[repeaterId]
        if (previousConnectionStatus is BluetoothSearching &&
            previousConnectionStatus.bluetoothError != BluetoothErrors.UNKNOWN
        ) {
            yLog.d("handleProbeConnectionFailed with BT error: ${previousConnectionStatus.bluetoothError}")
            updateConnectionStatus(
                BluetoothIssues(
                    repeaterId,
                    compassConnected = false,
                    previousConnectionStatus.bluetoothError
                )
            )
        } else {
            yLog.d("handleProbeConnectionFailed: probe for repeaterId $repeaterId disconnected")
            checkLocalThermometerConnectionStatus(repeaterId)
        }

        // Frees this repeater's queue slot whether or not the Bluetooth error branch ran.
        reconnectNextThermometerFromWaitingList(repeaterId, isConnected = true)
    }

    // Loads the stored thermometer and maps it to a connection status,
    // falling back to RepeaterDisconnected if it can't be loaded.
    private fun checkLocalThermometerConnectionStatus(repeaterId: String) {
        // ignorePreviousStatus is true because the failed attempt may have left a searching or
        // connecting status, which would otherwise make the mapping return without updating.
        thermometerRepo.loadThermometer(repeaterId)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    updateConnectionStatus(RepeaterDisconnected(repeaterId, false))
                },
                onSuccess = { thermometer -> mapThermometerToConnectionStatus(thermometer, true) }
            )
            .also { disposables.add(it) }
    }

    /**
     * Seconds left are timeout minus whole elapsed seconds, and never less than 0. For example, 30
     * s with a start 12.5 s ago gives 30 - 12 = 18. With no saved start time, the full timeout is
     * returned.
     */
    fun getRemainingConnectionTime(connectionTimeout: Long, repeaterId: String): Long {
        val startSearchTime = getDeviceStartSearchingTime(repeaterId)
        val newTime =
            connectionTimeout - (System.currentTimeMillis() - startSearchTime) / 1000
        return if (newTime <= 0) 0L else newTime
    }

    fun reconnectThermometers(repeaterIds: List<String>, reconnectTimeOutPerDevice: Long) {
        // A call made while a batch is still active is ignored, along with its list of ids.
        if (multiThermoConnect == null || multiThermoConnect?.isDisposed == true) {
            // concatMap handles devices one at a time; each must connect or time out before the
            // next starts. An error ends the whole batch.
            multiThermoConnect = Observable.fromIterable(repeaterIds)
                .concatMap { repeaterId ->
                    return@concatMap reconnectThermometerAndWaitForConnectionOrTimeout(
                        repeaterId,
                        reconnectTimeOutPerDevice
                    )
                }
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onError = { t -> yLog.w("reconnectThermometers failed ", t) },
                    onComplete = { yLog.d("reconnectThermometers completed all") },
                    onNext = { repeaterId -> yLog.d("reconnectThermometers completed for repeaterId = $repeaterId") }
                ).also { disposables.add(it) }
        }
    }

    private fun reconnectThermometerAndWaitForConnectionOrTimeout(
        repeaterId: String,
        reconnectTimeOutPerDevice: Long
    ): Observable<String> =
        if (connectingDevicesQueue.containsKey(repeaterId)) {
            // An id already in the queue is emitted at once, without waiting, since its attempt is
            // already running.
            Observable.just(repeaterId)
        } else {
            // A thermometer that is already fully connected is emitted without reconnecting; a
            // failed load is an error that ends the batch.
            thermometerRepo.loadThermometer(repeaterId)
                .flatMapObservable { thermometer ->
                    if (thermometer.repeaterConnected && thermometer.probeConnected) {
                        Observable.just(repeaterId)
                    } else {
                        reconnectNextThermometer(repeaterId, reconnectTimeOutPerDevice)
                    }
                }
        }

    /**
     * Reconnects the thermometer, waits for the connection to be established, or times out if
     * the connection is not established within the given time frame of reconnectTimeOutPerDevice.
     */
    private fun reconnectNextThermometer(
        repeaterId: String,
        reconnectTimeOutPerDevice: Long
    ): Observable<String> =
        Completable.fromAction {
            // This runs on subscription and restarts the search timer, so each device gets its
            // full reconnectTimeOutPerDevice. If the device is not the queue head, it only waits
            // in the queue.
            reconnectToRepeater(repeaterId, reconnectTimeOutPerDevice, false, true)
        }
            .andThen(thermometerRepo.loadThermometerObservable(repeaterId))
            .filter { thermometer -> thermometer.repeaterConnected && thermometer.probeConnected }
            .takeUntil(Observable.timer(reconnectTimeOutPerDevice, TimeUnit.SECONDS))
            .firstElement()
            .map { repeaterId }
            .toObservable()

    private fun updateConnectionStatus(connectionStatus: ConnectionStatus) {
        yLog.d("updateConnectionStatus() called with: connectionStatus = $connectionStatus")
        // The map is written before the emission, so a subscriber that calls
        // getLastKnownConnectionStatus sees the new value.
        connectionsMap[connectionStatus.repeaterId] = connectionStatus
        connectionMonitor.onNext(connectionStatus)
    }

    private fun Disposable.addToConnectionDisposables(repeaterId: String) {
        // Creates a per-repeater composite on first use; later steps for the same repeater join
        // it, so one clear cancels them all.
        if (!connectionDisposableMap.containsKey(repeaterId)) {
            connectionDisposableMap[repeaterId] = CompositeDisposable()
        }
        connectionDisposableMap[repeaterId]?.add(this)
    }

    private fun trackNewDeviceScanned(
        viewType: AnalyticsConstants.ViewType,
        scannedDevice: ScannedDevice
    ) {
        yLog.d("trackNewDeviceScanned() called with: viewType = $viewType, scannedDevice = $scannedDevice")
        // Every scanned event is tracked; a targeted event is added only when the device has a
        // non-empty id.
        val sdkVersion = pcpThermometerApi.sdkVersion()
        ThermometerAnalytics.trackDockScanned(
            viewType,
            sdkVersion,
            scannedDevice
        )
        if (scannedDevice.deviceId.isNotEmpty()) {
            ThermometerAnalytics.trackDockTargeted(
                viewType,
                sdkVersion,
                scannedDevice
            )
        }
    }
}
