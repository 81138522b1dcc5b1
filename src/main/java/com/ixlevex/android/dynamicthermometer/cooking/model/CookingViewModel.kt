/*
 * Drives the toolbar and one-shot UI events of a cooking screen for the single thermometer named
 * by currentRepeaterId. Assigning that id clears every per-thermometer subscription and restarts
 * the name, cook-type and cooking-status loads. Cooking-status updates flow through
 * updateThermometerCookingStatus into the cookingStatus setter and observeThermometerOven. Those
 * in turn call setToolbarStatus and observeBatteryStatus, which all mutate the one
 * ThermometerToolBarUiModel held in thermometerToolBarUiModel and reassign it. Streams for the
 * whole screen live in disposables, while streams tied to the current repeater live in
 * currentThermometerDisposables, and onCleared clears both. Cook events only start once
 * observeCookEvents is called, and each is routed to a dialog, navigation or oven-disconnected
 * event.
 */
package com.ixlevex.android.dynamicthermometer.cooking.model

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.hadilq.liveevent.LiveEvent
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.thermometer.model.CookStage
import com.ixlevex.android.data.feature.thermometer.model.CookType
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.data.feature.thermometer.model.ThermometerOven
import com.ixlevex.android.data.reactive.NonNullLiveData
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.connect.ThermometerConnectionInteractor
import com.ixlevex.android.dynamicthermometer.core.events.TurnOffOvenEventType
import com.ixlevex.android.dynamicthermometer.data.local.model.BatteryData
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothIssues
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothSearching
import com.ixlevex.android.dynamicthermometer.data.local.model.Connected
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectingProbe
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectingRepeater
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionStatus
import com.ixlevex.android.dynamicthermometer.data.local.model.CookEventData
import com.ixlevex.android.dynamicthermometer.data.local.model.ProbeDisconnected
import com.ixlevex.android.dynamicthermometer.data.local.model.RepeaterDisconnected
import com.ixlevex.android.dynamicthermometer.data.mapper.CookEventDialogMapper
import com.ixlevex.android.dynamicthermometer.dev.DevCookingDataMapper
import com.ixlevex.android.dynamicthermometer.gebl.data.GeblRepository
import com.ixlevex.android.dynamicthermometer.listener.OnToolBarClickListener
import com.ixlevex.android.dynamicthermometer.mapper.BatteryStatusMapper
import com.ixlevex.android.dynamicthermometer.mapper.toOvenDisconnectedUiModel
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.repository.ThermometerSettingsRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.uimodel.CardStatusAnimation
import com.ixlevex.android.dynamicthermometer.uimodel.DisconnectedOvenUiModel
import com.ixlevex.android.dynamicthermometer.uimodel.EventDialogUiModel
import com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel
import com.ixlevex.android.dynamicthermometer.usecase.BluetoothConnectionUseCase
import com.ixlevex.android.dynamicthermometer.usecase.SubscribeCookEventsUseCase
import com.ixlevex.android.tracking.AnalyticsConstants
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import com.ixlevex.android.R as baseAppR

/**
 * onResume and onPause only run once a lifecycle owner registers this instance as an observer.
 */
class CookingViewModel(
    val app: Application,
    private val thermometerRepo: ThermometerRepo,
    private val connectionInteractor: ThermometerConnectionInteractor,
    private val thermometerSettingsRepo: ThermometerSettingsRepo,
    private val bluetoothConnectionUseCase: BluetoothConnectionUseCase,
    private val subscribeCookEventsUseCase: SubscribeCookEventsUseCase,
    private val cookEventDialogMapper: CookEventDialogMapper,
    private val batteryStatusMapper: BatteryStatusMapper,
    private val geblRepository: GeblRepository,
) : AndroidViewModel(app), LifecycleObserver, OnToolBarClickListener {

    /**
     * Replaced on every observeBatteryStatus call after disposing the old one, so at most one
     * battery stream runs per view model.
     */
    private var batteryStatusDisposable: Disposable? = null
    /**
     * Disposed at the start of each observeThermometerOven call; the same subscription is also
     * held by currentThermometerDisposables, so a repeater change disposes it as well.
     */
    private var currentThermometerOvenDisposable: Disposable? = null

    /**
     * Set in onResume and disposed in onPause, so scanning tracking only runs while resumed.
     */
    private var scanningTracingDisposable: Disposable? = null
    private var sdkStatusTrackingDisposable: Disposable? = null
    /**
     * Null or disposed means observeCookEvents may subscribe again; showOvenDisconnected and the
     * keep-out-of-dock dialog dispose it to stop further cook events.
     */
    private var subscribeCookEventsDisposable: Disposable? = null
    /**
     * Removed from currentThermometerDisposables before each new status stream;
     * CompositeDisposable.remove also disposes it, so old status streams stop.
     */
    private var cookingStatusDisposable: Disposable? = null

    /**
     * Observers only see changes when a new value is assigned, so every writer mutates this single
     * model and then reassigns it.
     */
    val thermometerToolBarUiModel = NonNullLiveData(
        ThermometerToolBarUiModel(
            toolBarPrimaryColor = R.color.white,
            toolBarStatusColor = R.color.grey_4,
            status = app.getString(R.string.alert_cooking),
            statusImage = R.drawable.ic_thermo_green_dot,
            navigationImage = R.drawable.ic_back_arrow_no_tail,
            clickableEnabled = true,
        )
    )

    val navigationClicked = SingleLiveEvent<String>()
    val statusInfoClicked = SingleLiveEvent<Void>()
    val continueCookingClicked = SingleLiveEvent<String>()
    val navigateToMockThermometerScreen = SingleLiveEvent<String>()
    val showCookEventDialog = LiveEvent<EventDialogUiModel>()
    /**
     * Carries the repeater id and a flag computed in onCookingEventReceived.
     */
    val showCookTimeOutDialog = SingleLiveEvent<Pair<String, Boolean>>()
    val navigateToCookScreen = SingleLiveEvent<String>()
    val startDumberCookingScreen = SingleLiveEvent<Void>()
    val ovenDisconnected = SingleLiveEvent<DisconnectedOvenUiModel>()
    /**
     * True when the current thermometer's cook type is MANUAL, and also true when loading it
     * fails.
     */
    val manualCookType = MutableLiveData<Boolean>()

    /**
     * The setter ignores an equal value, so assigning "A" twice starts the loads once. Because the
     * initial value is the empty string, assigning the empty string starts nothing.
     */
    var currentRepeaterId: String = ""
        set(value) {
            if (field == value) {
                return
            }
            field = value
            // Clearing before new loads start keeps streams for the previous thermometer from
            // writing into the toolbar; clear() leaves the composite usable for the new
            // subscriptions.
            currentThermometerDisposables.clear()
            setThermometerName(value)
            setIsCookTypeManual(value)
            updateCookingStatus(value)
        }

    /**
     * Writers assign this before calling setToolbarStatus, because the Connected branch of that
     * method reads it.
     */
    private var cookingStatus: String = app.getString(R.string.alert_cooking)
        set(value) {
            field = value
            val connectionStatus = connectionInteractor.getLastKnownConnectionStatus(currentRepeaterId)
            // The toolbar text only follows this value while the last known status is Connected;
            // otherwise the disconnected or searching text from setToolbarStatus stays.
            if (connectionStatus is Connected) {
                val toolbarUiModel = thermometerToolBarUiModel.value
                toolbarUiModel.status = cookingStatus
                // To trigger the live data to update.
                thermometerToolBarUiModel.value = toolbarUiModel
            }
            // Every assignment restarts battery observation, so the extended status is rebuilt
            // from the newest status text.
            observeBatteryStatus(currentRepeaterId)
        }

    /**
     * Watches the oven linked to repeaterId and keeps the toolbar in sync with its temperature,
     * cleaning up once the oven reports it is disconnected.
     */
    private fun observeThermometerOven(
        repeaterId: String,
        cookEvent: CookingEventType,
        thermometerCookingStatus: String,
    ) {
        currentThermometerOvenDisposable?.dispose()

        // Events at or above COOKING_DONE precedence skip oven tracking entirely and show the
        // plain thermometer status.
        if (cookEvent.precedence >= CookingEventType.COOKING_DONE.precedence) {
            setToolbarStatus(
                connectionStatus = connectionInteractor.getLastKnownConnectionStatus(repeaterId),
                isCookingWithOven = false,
                cookEvent = cookEvent
            )
            return
        }

        // takeUntil passes the first item with ovenConnected false to onNext and then completes,
        // so that item updates the toolbar just before the disconnect handling runs.
        val disposable = geblRepository.getThermometerOvenObservable(repeaterId)
            .takeUntil { thermometerOven ->
                !thermometerOven.ovenConnected
            }
            .doOnComplete {
                // Runs on the upstream thread before observeOn, so the deletion is started before
                // onComplete reaches the main thread.
                deleteOven(repeaterId)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    cookingStatus = thermometerCookingStatus
                    setToolbarStatus(
                        connectionStatus = connectionInteractor.getLastKnownConnectionStatus(repeaterId),
                        isCookingWithOven = false,
                        cookEvent = cookEvent
                    )
                },
                onComplete = {
                    showOvenDisconnected(
                        repeaterId = repeaterId,
                        turnOffOvenEventType = TurnOffOvenEventType.OVEN_TURNED_OFF_DISCONNECTED_THERMOMETER
                    )
                    cookingStatus = thermometerCookingStatus
                    setToolbarStatus(
                        connectionStatus = connectionInteractor.getLastKnownConnectionStatus(repeaterId),
                        isCookingWithOven = false,
                        cookEvent = cookEvent
                    )
                },
                onNext = { thermometerOven ->
                    val localCookingStatus = if (thermometerOven.temperature <= 32) {
                        thermometerCookingStatus
                    } else {
                        thermometerOven.cookModeGerundName + " " + app.getString(
                            R.string.target_temperature_formatter,
                            thermometerOven.temperature
                        )
                    }
                    cookingStatus = localCookingStatus
                    setToolbarStatus(
                        connectionStatus = connectionInteractor.getLastKnownConnectionStatus(repeaterId),
                        isCookingWithOven = thermometerOven.temperature > 32,
                        cookEvent = cookEvent
                    )
                }
            )

        // Holding the subscription in the per-thermometer composite means switching repeater stops
        // it without a separate dispose.
        currentThermometerDisposables.add(disposable)
        currentThermometerOvenDisposable = disposable
    }

    /**
     * Reads the oven record once and reports it to analytics before deleting it. onErrorComplete
     * turns a failed read or failed tracking into completion, so the delete still runs. The
     * subscription is not added to either composite, so it runs to its end on its own.
     */
    private fun deleteOven(repeaterId: String) {
        geblRepository
            .getThermometerOvenObservable(repeaterId)
            .firstOrError()
            .flatMapCompletable { thermometerOven ->
                trackThermometerOvenDisconnected(repeaterId, thermometerOven)
            }
            .onErrorComplete()
            .andThen(geblRepository.deleteThermometerOvenForRepeaterId(repeaterId))
            .subscribe()
    }

    /**
     * Looks up the thermometer with this repeaterId among all loaded ones and reports the list
     * size as the connected count. If no thermometer matches, !! throws inside the Completable,
     * and deleteOven's onErrorComplete absorbs that error.
     */
    private fun trackThermometerOvenDisconnected(
        repeaterId: String,
        oven: ThermometerOven,
    ): Completable {
        return thermometerRepo
            .loadThermometers()
            .flatMapCompletable {
                Completable.fromAction {
                    ThermometerAnalytics.trackThermometerOvenDisconnected(
                        thermometer = it.find { t -> t.repeaterId == repeaterId }!!,
                        oven = oven,
                        connectedThermometersCount = it.size
                    )
                }
            }
    }

    /**
     * Holds subscriptions for the current repeater only; it is cleared whenever currentRepeaterId
     * changes and in onCleared.
     */
    val currentThermometerDisposables = CompositeDisposable()
    /**
     * Holds subscriptions that live as long as the view model; it is only cleared in onCleared.
     */
    private val disposables = CompositeDisposable()
    var isCooking = true

    /**
     * Starts empty and is replaced by every list that passes the filter in
     * observeActiveThermometers.
     */
    val activeThermometers: MutableLiveData<List<Thermometer>> = MutableLiveData(emptyList())

    val devCookingDataList = MutableLiveData<List<String>>(emptyList())
    /**
     * Holds a View visibility constant, so it can be bound directly to a view's visibility.
     */
    val devCookingListVisible = MutableLiveData(View.GONE)

    private fun observeMultiUnitsCookingTemperature() {
        DevCookingDataMapper(getApplication<Application>())
        // Called from init, so the dev list starts hidden.
        devCookingListVisible.value = View.GONE
    }

    private fun observeMultiUnitsCookingTemperatureMap(
        devCookingDataMapper: DevCookingDataMapper,
        list: List<Thermometer>,
    ): List<String> {
        return devCookingDataMapper.mapDevCookingData(list)
    }

    private fun observeMultiUnitsCookingTemperatureError(e: Throwable) {
        YLog.debug(TAG, "observeMultiUnitsCookingTemperature() failed with: " + e.stackTraceToString())
    }

    fun onDismissDevMultiUnitsClicked() {
        devCookingListVisible.value = View.GONE
    }

    /**
     * The check keeps repeated calls from stacking subscriptions and allows a new one after the
     * old was disposed. With initialDelay 2, events start flowing two seconds after the call, on
     * the main thread.
     */
    fun observeCookEvents(initialDelay: Long) {
        if (subscribeCookEventsDisposable == null || subscribeCookEventsDisposable!!.isDisposed) {
            subscribeCookEventsDisposable = subscribeCookEventsUseCase
                .subscribeCookEvents()
                .delaySubscription(initialDelay, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::onCookingEventReceived,
                    { YLog.error(TAG, "Error observing cooking events: ", it) }
                )
                .also { disposables.add(it) }
        }
    }

    /**
     * Publishes thermometers in use and refreshes the current thermometer's status whenever the
     * list changes.
     */
    private fun observeActiveThermometers() {
        thermometerRepo
            .loadActiveThermometersObservable()
            // Only the list size and each thermometer's cook stage count as a change.
            .distinctUntilChanged { previousThermometers, currentThermometers ->
                previousThermometers.size == currentThermometers.size &&
                        previousThermometers.withIndex().all { (index, thermometer) ->
                            thermometer.cookStage == currentThermometers[index].cookStage
                        }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { updateActiveThermometers(it) },
                { YLog.error(TAG, "Failed to load thermometers that are in use.") }
            )
            .also { disposables.add(it) }
    }

    private fun updateActiveThermometers(activeThermometers: List<Thermometer>) {
        this.activeThermometers.value = activeThermometers
        // The thermometer's cookingStatus value is passed on as the cook event. Only the current
        // repeater re-runs the status and oven logic; if it is absent from the list, nothing but
        // the LiveData changes.
        activeThermometers.firstOrNull { it.repeaterId == currentRepeaterId }?.let {
            updateThermometerCookingStatus(it.cookStage, it.cookingStatus, currentRepeaterId)
        }
    }

    /**
     * Loads on the io scheduler and falls back to the generic smart_thermometer title on any
     * error.
     */
    private fun setThermometerName(repeaterId: String) {
        thermometerRepo.getThermometerName(repeaterId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::setTitle) {
                setTitle(
                    getApplication<Application>().getString(R.string.smart_thermometer)
                )
            }.also { currentThermometerDisposables.add(it) }
    }

    private fun setIsCookTypeManual(repeaterId: String) {
        thermometerRepo.loadThermometer(repeaterId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { isManual -> manualCookType.value = isManual.cookType == CookType.MANUAL },
                {
                    YLog.error(
                        TAG,
                        "Error finding out if thermometer is manual. " +
                                "Defaulting to manual. Cause: ${it.stackTraceToString()}"
                    )
                    manualCookType.value = true
                }
            ).also { currentThermometerDisposables.add(it) }
    }

    /**
     * Keeps the toolbar status in step with the current thermometer's cook stage and cook event.
     * handleConnectionStatusChanged calls this again, and the restarted stream re-emits the
     * current item so the toolbar reflects the new connection state.
     */
    private fun updateCookingStatus(repeaterId: String) {
        cookingStatusDisposable?.let { currentThermometerDisposables.remove(it) }
        cookingStatusDisposable = thermometerRepo
            .loadThermometerObservable(repeaterId)
            .distinctUntilChanged { t1, t2 ->
                return@distinctUntilChanged t1.cookingStatus == t2.cookingStatus && t1.cookStage == t2.cookStage
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { thermometer ->
                if (thermometer.cookStage == CookStage.POST_RESTING &&
                    thermometer.cookType == CookType.ASSISTED &&
                    thermometer.remainingRestTime == 0
                ) {
                    checkThermometerOven.value = repeaterId to false
                }
            }
            .doOnError {
                YLog.error(
                    TAG,
                    "Error finding thermometer's cook stage. " +
                            "Defaulting to CookStage.COOKING. Cause: ${it.stackTraceToString()}"
                )
            }
            .subscribeBy(
                onNext = { updateThermometerCookingStatus(it.cookStage, it.cookingStatus, repeaterId) },
                onError = { cookingStatus = app.getString(R.string.cooking) }
            )
            .also { currentThermometerDisposables.add(it) }
    }

    /**
     * Maps the stage to a label: RESTING becomes label_resting, POST_RESTING becomes ready_to_eat,
     * and every other stage becomes cooking. The label is stored in cookingStatus before oven
     * observation restarts with it as the fallback text.
     */
    private fun updateThermometerCookingStatus(
        cookStage: CookStage,
        cookEvent: CookingEventType,
        repeaterId: String,
    ) {
        val localCookingStatus = when (cookStage) {
            CookStage.RESTING -> app.getString(R.string.label_resting)
            CookStage.POST_RESTING -> app.getString(baseAppR.string.ready_to_eat)
            else -> app.getString(R.string.cooking)
        }
        cookingStatus = localCookingStatus
        observeThermometerOven(repeaterId, cookEvent, localCookingStatus)
    }

    /**
     * distinctUntilChanged drops an emission equal to the previous one, so repeated identical
     * statuses do not restart the status stream.
     */
    private fun observeConnectionStatus() {
        connectionInteractor.subscribeConnectionStatus(true)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = ::handleConnectionStatusChanged,
                onError = { YLog.error(TAG, "loadThermometer failed: ", it) }
            )
            .also { disposables.add(it) }
    }

    private fun handleConnectionStatusChanged(connectionStatus: ConnectionStatus) {
        // Status changes for other repeaters are ignored.
        if (currentRepeaterId == connectionStatus.repeaterId) {
            updateCookingStatus(currentRepeaterId)
        }
    }

    /**
     * Falls back to the generic thermometer name on error. The mapper is given the id held in
     * currentRepeaterId, together with the event data.
     */
    private fun showCookEventDialog(cookEventData: CookEventData) {
        thermometerRepo.getThermometerName(currentRepeaterId)
            .onErrorReturnItem(
                getApplication<Application>().getString(R.string.smart_thermometer)
            )
            .map {
                cookEventDialogMapper.mapToUiModel(currentRepeaterId, it, cookEventData)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { showCookEventDialog.value = it },
                { YLog.error(TAG, "Failed to show cook event dialog: ", it) })
            .also { disposables.add(it) }
    }

    /**
     * Emits only when the pair of repeater and probe battery levels changes, as judged by
     * BatteryData's equality. Each emission either shows or hides the toolbar's extended battery
     * status.
     */
    private fun observeBatteryStatus(repeaterId: String) {
        batteryStatusDisposable?.dispose()
        batteryStatusDisposable = thermometerRepo
            .loadThermometerObservable(repeaterId)
            .map { BatteryData(it.repeaterBatteryLevel, it.probeBatteryLevel) }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val connectionStatus = connectionInteractor.getLastKnownConnectionStatus(repeaterId)
                    val uiModel = thermometerToolBarUiModel.value
                    val animatedStatus = batteryStatusMapper.mapToSimplifiedBatteryStatus(
                        repeaterBatteryLevel = it.repeaterBatteryLevel,
                        probeBatteryLevel = it.probeBatteryLevel
                    )

                    // The extended status shows only while Connected and when the mapper reports
                    // an animation. It is built from the current status text, so it depends on
                    // cookingStatus having been applied first.
                    if (connectionStatus is Connected && animatedStatus != CardStatusAnimation.NO_ANIMATION) {
                        uiModel.extendedStatus = batteryStatusMapper.mapToStatusResList(
                            app, animatedStatus, uiModel.status
                        )
                        uiModel.extendedStatusVisible = true
                        uiModel.menuImage = R.drawable.ic_device_disconnected_small
                        uiModel.clickableEnabled = true
                    } else {
                        uiModel.extendedStatusVisible = false
                    }

                    thermometerToolBarUiModel.value = uiModel
                }, {
                    // On error the extended status is hidden, but the rest of the toolbar is left
                    // as it was.
                    YLog.debug(TAG, "Error retrieving battery status: ${it.stackTraceToString()}")
                    val uiModel = thermometerToolBarUiModel.value
                    uiModel.extendedStatusVisible = false
                    thermometerToolBarUiModel.value = uiModel
                }
            ).also {
                currentThermometerDisposables.add(it)
            }
    }

    /**
     * Sets the toolbar text, icons, clickability and search progress from the connection state.
     * Overheating takes priority over the cooking text while Connected.
     */
    private fun setToolbarStatus(
        connectionStatus: ConnectionStatus,
        isCookingWithOven: Boolean,
        cookEvent: CookingEventType
    ) {
        val toolbarUiModel = thermometerToolBarUiModel.value
        val status: String
        when (connectionStatus) {
            is Connected -> {
                if (cookEvent == CookingEventType.COOKING_OVER_DAMAGE_THRESHOLD) {
                    status = app.getString(baseAppR.string.thermometer_overheating_cook_status)
                    toolbarUiModel.status = status
                    toolbarUiModel.statusImage = R.drawable.ic_thermo_red_dot
                    toolbarUiModel.menuImage = baseAppR.drawable.transparent
                } else {
                    status = cookingStatus
                    toolbarUiModel.status = cookingStatus
                    toolbarUiModel.statusImage = if (isCookingWithOven) baseAppR.drawable.ic_oven else R.drawable.ic_thermo_green_dot
                    // While an oven is heating, the status area is not clickable and the menu icon
                    // is transparent; otherwise the down arrow is shown and clicks go through.
                    toolbarUiModel.clickableEnabled = !isCookingWithOven
                    toolbarUiModel.menuImage = if (isCookingWithOven) baseAppR.drawable.transparent else R.drawable.ic_down_arrow
                    // this makes sure we do not display any search progress from previous state
                    toolbarUiModel.searchProgressVisibility = View.GONE
                }
            }
            is BluetoothIssues, is ProbeDisconnected, is RepeaterDisconnected -> {
                status = app.getString(R.string.alert_disconnected)
                toolbarUiModel.status = status
                toolbarUiModel.statusImage = R.drawable.ic_thermo_red_dot
                // Disconnected states stay clickable, so onStatusInfoClicked can start a
                // reconnect.
                toolbarUiModel.clickableEnabled = true
                toolbarUiModel.menuImage = R.drawable.ic_renew
                // this makes sure we do not display any search progress from previous state
                toolbarUiModel.searchProgressVisibility = View.GONE
                // Disable extended status
                toolbarUiModel.extendedStatusVisible = false
            }
            is BluetoothSearching, is ConnectingRepeater, is ConnectingProbe -> {
                status = app.getString(R.string.searching)
                toolbarUiModel.status = status
                // While searching, clicks are disabled and only the progress indicator is shown.
                toolbarUiModel.clickableEnabled = false
                toolbarUiModel.menuImage = baseAppR.drawable.transparent
                toolbarUiModel.searchProgressVisibility = View.VISIBLE
                toolbarUiModel.statusImage = baseAppR.drawable.transparent
                // Disable extended status
                toolbarUiModel.extendedStatusVisible = false
            }
            else -> YLog.debug(TAG, "Connection status unknown")
        }
        thermometerToolBarUiModel.value = toolbarUiModel
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing both composites stops screen-wide and per-thermometer streams alike.
        disposables.clear()
        currentThermometerDisposables.clear()
    }

    fun ensureBluetoothConnection(enableBluetoothWithResultLauncher: ActivityResultLauncher<Intent>) {
        // Always reports the thermometer as cooking and uses the repeater that is current at call
        // time.
        bluetoothConnectionUseCase.ensureBluetoothConnection(
            enableBluetoothWithResultLauncher = enableBluetoothWithResultLauncher,
            repeaterId = currentRepeaterId,
            isThermometerCooking = true
        )
    }

    private fun setTitle(title: String) {
        val toolbarUiModel = thermometerToolBarUiModel.value
        toolbarUiModel.title = title
        thermometerToolBarUiModel.value = toolbarUiModel
    }

    /**
     * Holds a repeater id and a flag. It is emitted with false from updateCookingStatus and with
     * startResting from checkKeepThermometerOutOfDock.
     */
    val checkThermometerOven = SingleLiveEvent<Pair<String, Boolean>>()

    /**
     * Stops cook events first, so no other cook dialog arrives until observeCookEvents is called
     * again. It then maps the thermometer and the event type into the disconnected-oven model.
     */
    private fun showOvenDisconnected(repeaterId: String, turnOffOvenEventType: TurnOffOvenEventType) {
        subscribeCookEventsDisposable?.dispose()
        thermometerRepo.loadThermometer(repeaterId)
            .map { thermometer ->
                turnOffOvenEventType
                    .toOvenDisconnectedUiModel(thermometer, app.resources)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    ovenDisconnected.value = it
                }
            )
            .also { currentThermometerDisposables.add(it) }
    }

    //region  ToolBar CLick

    override fun onStatusInfoClicked() {
        // Repeater and Bluetooth problems reconnect the repeater and a lost probe reconnects the
        // probe; any other status is forwarded to the view through statusInfoClicked.
        val connectionStatus = connectionInteractor.getLastKnownConnectionStatus(currentRepeaterId)
        when (connectionStatus) {
            is BluetoothIssues, is RepeaterDisconnected ->
                connectionInteractor.reconnectToRepeater(currentRepeaterId, 120, true)

            is ProbeDisconnected -> connectionInteractor.reconnectToProbe(currentRepeaterId, 120, true)

            else -> statusInfoClicked.call()
        }
    }

    override fun onNavigationClicked() {
        navigationClicked.value = currentRepeaterId
    }

    override fun onToolbarLongClick() {
        navigateToMockThermometerScreen.value = currentRepeaterId
    }

    //endregion

    fun onContinueCookingClicked() {
        // Both events fire in this order, with the id first.
        continueCookingClicked.value = currentRepeaterId
        startDumberCookingScreen.call()
    }

    /**
     * Read once from settings when the view model is built; later changes come only through
     * setTurnOffSilentModeDismissedByUser.
     */
    val isTurnOffSilentModeDismissed = NonNullLiveData(thermometerSettingsRepo.isTurnOffSilentModeDismissed())

    fun setTurnOffSilentModeDismissedByUser() {
        // The LiveData is updated before the setting is persisted, so observers react immediately.
        isTurnOffSilentModeDismissed.value = true
        thermometerSettingsRepo.setTurnOffSilentModeDismissed(true)
    }

    fun setNavigationImage(drawableRes: Int) {
        val toolBarUiModel = thermometerToolBarUiModel.value
        toolBarUiModel.navigationImage = drawableRes
        thermometerToolBarUiModel.value = toolBarUiModel
    }

    private fun subscribeSDKStatusTracking() {
        // The repository returns the disposable, which is kept so that onPause can stop it.
        sdkStatusTrackingDisposable = thermometerRepo.subscribeSDKOperationsStatus(AnalyticsConstants.ViewType.THERMOMETER_COOKING)
    }

    private fun subscribeScannedDocksTracking() {
        scanningTracingDisposable = connectionInteractor.observeScannedDevices(AnalyticsConstants.ViewType.CONNECTED_KITCHEN)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Each resume starts fresh tracking; the matching onPause disposes it, so no two tracking
        // subscriptions overlap.
        subscribeSDKStatusTracking()
        subscribeScannedDocksTracking()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        sdkStatusTrackingDisposable?.dispose()
        scanningTracingDisposable?.dispose()
    }

    /**
     * Routes each cook event to exactly one outcome, with the checks tried in order.
     */
    private fun onCookingEventReceived(event: CookEventData) {
        YLog.debug(TAG, "onCookingEventReceived() called with: event = $event")

        val isSameRepeater = currentRepeaterId == event.repeaterId
        val flipMeat = event.cookingEvent == CookingEventType.FLIP_MEAT
        val stillHere = event.cookingEvent == CookingEventType.STILL_HERE

        when {
            // The three oven events are handled first for any repeater, even one that is not
            // current.
            event.cookingEvent == CookingEventType.OVEN_TURNED_OFF -> {
                showOvenDisconnected(event.repeaterId, TurnOffOvenEventType.OVEN_TURNED_OFF_COOKING_DONE_TIMEOUT)
            }
            event.cookingEvent == CookingEventType.OVEN_FAILED_TO_TURN_OFF -> {
                showOvenDisconnected(event.repeaterId, TurnOffOvenEventType.OVEN_TURN_OFF_FAILED)
            }
            event.cookingEvent == CookingEventType.OVEN_DISCONNECTED -> {
                showOvenDisconnected(event.repeaterId, TurnOffOvenEventType.OVEN_TURNED_OFF_DISCONNECTED_THERMOMETER)
            }
            // For the current repeater, only STILL_HERE triggers anything, namely the timeout
            // dialog. FLIP_MEAT for the current repeater, and every event from other repeaters,
            // fall through to the cook event dialog.
            isSameRepeater && !flipMeat -> {
                if (stillHere) {
                    // Inside this branch isSameRepeater is true, so the flag reduces to
                    // manualCookType.value == true, and a null value gives false.
                    showCookTimeOutDialog.value = event.repeaterId to (!isSameRepeater || manualCookType.value == true)
                }
            }
            else -> showCookEventDialog(event)
        }
    }

    fun reconnectCurrentThermometer() {
        // Uses the same arguments as the status click, except for a false final flag.
        connectionInteractor.reconnectToRepeater(currentRepeaterId, 120, false)
    }

    fun updateToolbarStatusEndIcon(isBatteryWidgetVisible: Boolean) {
        val toolbarUiModel = thermometerToolBarUiModel.value
        val connectionStatus = connectionInteractor.getLastKnownConnectionStatus(currentRepeaterId)
        // The arrow is only changed while Connected and with the extended status hidden: up when
        // the battery widget is visible, down otherwise.
        if (connectionStatus is Connected && !toolbarUiModel.extendedStatusVisible)
            toolbarUiModel.menuImage = if (isBatteryWidgetVisible) baseAppR.drawable.ic_small_up_arrow else baseAppR.drawable.ic_small_down_arrow
        thermometerToolBarUiModel.value = toolbarUiModel
    }

    /**
     * Once the hint has been acknowledged, the oven check is emitted straight away. Otherwise the
     * number of active thermometers decides: 1 gives false, so the check is emitted directly,
     * while 3 gives true and leads to the dialog. A load error also emits the check directly.
     */
    fun checkKeepThermometerOutOfDock(repeaterId: String, startResting: Boolean) {
        if (thermometerSettingsRepo.isKeepThermometerOutOfDockAcknowledged()) {
            checkThermometerOven.value = repeaterId to startResting
        } else {
            thermometerRepo.loadActiveThermometers()
                .map { it.size > 1 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = {
                        showKeepingThermometerOutOfDockIfNeeded(repeaterId, startResting, it)
                    },
                    onError = {
                        checkThermometerOven.value = repeaterId to startResting
                    }
                )
                .also { disposables.add(it) }
        }
    }

    /**
     * The isManualCook parameter receives startResting from checkKeepThermometerOutOfDock and
     * passes it through unchanged.
     */
    private fun showKeepingThermometerOutOfDockIfNeeded(
        repeaterId: String,
        isManualCook: Boolean,
        shouldShowKeepThermometerOutOfDock: Boolean
    ) {
        if (shouldShowKeepThermometerOutOfDock) {
            thermometerRepo
                .getThermometerName(repeaterId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = {
                        subscribeCookEventsDisposable?.dispose()
                        showKeepThermometerOutOfDockDialog.value = Triple(repeaterId, it, isManualCook)
                    },
                    onError = {
                        YLog.warning(
                            TAG,
                            "Failed to retrieve thermometer's name: ${it.stackTraceToString()}"
                        )
                    }
                )
                .also { disposables.add(it) }
        } else {
            checkThermometerOven.value = repeaterId to isManualCook
        }
    }

    /**
     * Holds the repeater id, the thermometer name and the flag passed through from
     * checkKeepThermometerOutOfDock.
     */
    val showKeepThermometerOutOfDockDialog = SingleLiveEvent<Triple<String, String, Boolean>>()

    /**
     * Only screen-wide streams start here. Per-thermometer loads wait until currentRepeaterId is
     * set, and cook events wait until observeCookEvents is called.
     */
    init {
        observeActiveThermometers()
        observeConnectionStatus()
        observeMultiUnitsCookingTemperature()
    }

    companion object {
        private const val TAG = "CookingViewModel"
    }
}
