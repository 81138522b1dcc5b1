/*
 * Drives the pre-cook screen's toolbar for the thermometer identified by repeaterId, keeping one
 * ThermometerToolBarUiModel in sync with connection state, battery state and app-bar collapse
 * progress. Three streams are set up once in init and live until onCleared: connection status is
 * mapped into status text, icons and clickability; collapse progress is debounced into
 * toolBarContentAlpha; battery and connection changes decide whether the extended status shows. As
 * a lifecycle observer it starts tracking subscriptions on resume and drops them on pause. Each UI
 * update mutates the current model with apply and reassigns it, so observers see every change.
 */
package com.ixlevex.android.dynamicthermometer.precook.model

import android.app.Application
import android.content.Intent
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.ColorRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.PermissionsRepo
import com.ixlevex.android.data.feature.thermometer.model.FoodType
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
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionStatus
import com.ixlevex.android.dynamicthermometer.data.local.model.ProbeDisconnected
import com.ixlevex.android.dynamicthermometer.data.local.model.RepeaterDisconnected
import com.ixlevex.android.dynamicthermometer.listener.OnToolBarClickListener
import com.ixlevex.android.dynamicthermometer.mapper.BatteryStatusMapper
import com.ixlevex.android.dynamicthermometer.mapper.mapFoodTypeToStringRes
import com.ixlevex.android.dynamicthermometer.mapper.mapNextAvailableName
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.repository.ThermometerSettingsRepo
import com.ixlevex.android.dynamicthermometer.uimodel.CardStatusAnimation
import com.ixlevex.android.dynamicthermometer.uimodel.CookOptionUiModel
import com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel
import com.ixlevex.android.dynamicthermometer.usecase.BluetoothConnectionUseCase
import com.ixlevex.android.tracking.AnalyticsConstants

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

/**
 * View model for precook screen.
 * Connect to thermometer and sets status.
 */
class PreCookViewModel(
    private val application: Application,
    val thermometerRepo: ThermometerRepo,
    val connectionInteractor: ThermometerConnectionInteractor,
    cookSessionLocalDataStore: CookSessionLocalDataStore,
    thermometerSettingsRepo: ThermometerSettingsRepo,
    val permissionsRepo: PermissionsRepo,
    val repeaterId: String,
    val bluetoothConnectionUseCase: BluetoothConnectionUseCase,
    private val batteryStatusMapper: BatteryStatusMapper
) : ViewModel(), OnToolBarClickListener, LifecycleObserver {

    /**
     * Set in onResume and disposed in onPause; neither is added to disposables, so onCleared does
     * not dispose them.
     */
    private var scanningTracingDisposable: Disposable? = null
    private var sdkStatusTrackingDisposable: Disposable? = null
    /**
     * Must be assigned before updateToolbarTitle runs, which reads it to build the title;
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var selectedCookOption: CookOptionUiModel

    /**
     * Starts at 0 and is fed only from the debounced collapse progress, posted from a background
     * thread.
     */
    val toolBarContentAlpha = MutableLiveData(0f)
    /**
     * This one instance is mutated in place by every update; reassigning value is what notifies
     * observers.
     */
    val thermometerToolBarUiModel = NonNullLiveData(
        ThermometerToolBarUiModel(
            status = application.getString(R.string.ready_to_cook),
            statusImage = R.drawable.ic_thermo_green_dot,
            toolBarPrimaryColor = R.color.grey_3,
            navigationImage = 0,
            menuImage = R.drawable.ic_back_arrow_no_tail
        )
    )
    /**
     * One-shot events for the screen to consume; status info fires only when onStatusInfoClicked
     * finds no reconnect case.
     */
    val navigationClicked = SingleLiveEvent<Void>()
    val statusInfoClicked = SingleLiveEvent<Void>()
    /**
     * Carries repeaterId so the mock screen knows which thermometer to open.
     */
    val navigateToMockThermometerScreen = SingleLiveEvent<String>()

    private val disposables = CompositeDisposable()

    /**
     * Receives raw collapse progress from onAppBarCollapse; the debounce in init decides what
     * reaches toolBarContentAlpha.
     */
    private val collapseMotionProgressPublisherBehavior = PublishSubject.create<Float>()
    /**
     * Remembered so a later Connected status restores clickability as the caller last set it,
     * instead of forcing it on.
     */
    private var isBatteryMenuAvailable = true
    /**
     * Status text and image shown only in the Connected case of mapConnectionStatusToUI; other
     * statuses override them.
     */
    private var toolbarStatus: String = application.getString(R.string.ready_to_cook)
    private var toolbarStatusImage: Int = R.drawable.ic_thermo_green_dot

    /**
     * Clears the cook session data and resets the silent-mode dismissed flag before any stream
     * starts.
     */
    init {
        cookSessionLocalDataStore.clearCookSessionData()
        thermometerSettingsRepo.setTurnOffSilentModeDismissed(false)

        // Only statuses for this repeaterId pass, and distinctUntilChanged skips a status equal to
        // the previous one, so the UI is remapped only on real changes.
        disposables.add(
            connectionInteractor.subscribeConnectionStatus(isAutoReconnectAllowed = true)
                .filter { status -> status.repeaterId == repeaterId }
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ connection ->
                    mapConnectionStatusToUI(connection)
                }, { e ->
                    YLog.error(TAG, "loadThermometer with repeaterId ${repeaterId} failed: ", e)
                })
        )

        disposables.add(
            collapseMotionProgressPublisherBehavior
                .debounce {
                    // A progress of 0 waits FLICKER_BUFFER_TIME_MILLIS and is dropped if another
                    // value arrives first. For example, 0 followed by 0.3 within 50 ms posts only
                    // 0.3, so the alpha does not briefly blink to 0.
                    if (it == 0f) {
                        Observable.timer(
                            FLICKER_BUFFER_TIME_MILLIS,
                            TimeUnit.MILLISECONDS
                        )
                    } else {
                        // An empty selector completes at once, so non-zero progress passes through
                        // immediately.
                        Observable.empty()
                    }
                }.subscribeOn(Schedulers.io())
                .subscribe {
                    // postValue is required because nothing switches to the main thread here; the
                    // stream runs on the io scheduler.
                    toolBarContentAlpha.postValue(it)
                }
        )

        //battery status
        disposables.add(
            thermometerRepo.loadThermometerObservable(repeaterId)
                .distinctUntilChanged { oldThermometer, newThermometer ->
                    (oldThermometer.repeaterBatteryLevel == newThermometer.repeaterBatteryLevel
                            && oldThermometer.probeBatteryLevel == newThermometer.probeBatteryLevel
                            && oldThermometer.repeaterConnected == newThermometer.repeaterConnected
                            && oldThermometer.probeConnected == newThermometer.probeConnected)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { thermometer ->
                    thermometerToolBarUiModel.value = thermometerToolBarUiModel.value.apply {
                        // The comparator above lets a thermometer through only when a battery
                        // level or a connected flag differs from the last one, so unrelated field
                        // changes do not rebuild the extended status.
                        val simplifiedBatteryStatus =
                            batteryStatusMapper.mapToSimplifiedBatteryStatus(thermometer)
                        // The extended status shows only when both repeater and probe are
                        // connected and the mapper reports something other than NO_ANIMATION. The
                        // current status text is passed in as the base for the list.
                        if (thermometer.repeaterConnected && thermometer.probeConnected && simplifiedBatteryStatus != CardStatusAnimation.NO_ANIMATION) {
                            extendedStatus =
                                batteryStatusMapper.mapToStatusResList(
                                    application,
                                    simplifiedBatteryStatus,
                                    status
                                )
                            extendedStatusVisible = true
                        } else {
                            extendedStatusVisible = false
                        }
                    }
                }
        )
    }

    /**
     * Runs on each resume and reassigns both tracking disposables; onPause disposes them.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        subscribeSDKStatusTracking()
        subscribeScannedDocksTracking()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        sdkStatusTrackingDisposable?.dispose()
        scanningTracingDisposable?.dispose()
    }

    fun onAppBarCollapse(progress: Float) {
        collapseMotionProgressPublisherBehavior.onNext(progress)
    }

    /**
     * Disposes the three init streams and any title lookups; tracking disposables are handled by
     * onPause only.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Reads the cached last status rather than waiting for the stream. Bluetooth issues or a
     * repeater disconnect trigger a repeater reconnect, a probe disconnect triggers a probe
     * reconnect, and any other status just emits statusInfoClicked.
     */
    override fun onStatusInfoClicked() {
        when (connectionInteractor.getLastKnownConnectionStatus(repeaterId)) {
            is BluetoothIssues, is RepeaterDisconnected -> {
                connectionInteractor
                    .reconnectToRepeater(
                        repeaterId,
                        30L,
                        true
                    )
            }
            is ProbeDisconnected -> {
                connectionInteractor
                    .reconnectToProbe(
                        repeaterId,
                        30L,
                        true
                    )
            }
            else -> {
                statusInfoClicked.call()
            }
        }
    }

    override fun onNavigationClicked() {
        navigationClicked.call()
    }

    override fun onToolbarLongClick() {
        navigateToMockThermometerScreen.value = repeaterId
    }

    /**
     * Also stores the flag so a later Connected status keeps the menu disabled.
     */
    fun disableBatteryMenu() {
        isBatteryMenuAvailable = false
        thermometerToolBarUiModel.value = thermometerToolBarUiModel.value.apply {
            clickableEnabled = false
        }
    }

    /**
     * Stores the flag so the next Connected status re-enables clicks.
     */
    fun enableBatteryMenu() {
        isBatteryMenuAvailable = true
        thermometerToolBarUiModel.value = thermometerToolBarUiModel.value.apply {
            clickableEnabled = true
        }
    }

    fun setTitleColor(@ColorRes titleColorRes: Int) {
        thermometerToolBarUiModel.value = thermometerToolBarUiModel.value.apply {
            toolBarPrimaryColor = titleColorRes
        }
    }

    /**
     * Unlike setTitleColor, this also changes the status color.
     */
    fun setTitleAndStatusColor(
        @ColorRes titleColorRes: Int,
        @ColorRes statusColorRes: Int
    ) {
        thermometerToolBarUiModel.value = thermometerToolBarUiModel.value.apply {
            toolBarPrimaryColor = titleColorRes
            toolBarStatusColor = statusColorRes
        }
    }

    /**
     * Turns the selected option's name into a FoodType and then into a localized label. It loads
     * stored thermometer names like that label and lets mapNextAvailableName pick an unused
     * variant as the title. Errors are logged and leave the title unchanged.
     */
    fun updateToolbarTitle() {
        val cookOptionToolbarName =
            application.getString(mapFoodTypeToStringRes(FoodType.mapToEnum(selectedCookOption.name)))
        val disposable = thermometerRepo.getThermometerNamesLike(cookOptionToolbarName)
            .map { listOfNames ->
                mapNextAvailableName(application.resources, cookOptionToolbarName, listOfNames)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { nextAvailableName, error ->
                if (error == null) {
                    thermometerToolBarUiModel.value = thermometerToolBarUiModel.value.apply {
                        title = nextAvailableName
                    }
                } else {
                    YLog.error(TAG, "updateToolbarTitle: ", error)
                }
            }

        disposables.add(disposable)
    }

    /**
     * Sets only the title and leaves the status fields as they are.
     */
    fun showOnlyToolbarTitle(newTitle: String) {
        thermometerToolBarUiModel.value = thermometerToolBarUiModel.value.apply {
            title = newTitle
        }
    }

    /**
     * Blanks the Connected status text and uses a transparent image, then reapplies the last known
     * status so the change shows at once if connected.
     */
    fun disableToolbarStatus() {
        toolbarStatus = ""
        toolbarStatusImage = com.ixlevex.android.R.drawable.transparent
        restoreLastConnectionStatus()
    }

    /**
     * Restores the default status text and image, then reapplies the last known status.
     */
    fun enableToolbarStatus() {
        toolbarStatus = application.getString(R.string.ready_to_cook)
        toolbarStatusImage = R.drawable.ic_thermo_green_dot
        restoreLastConnectionStatus()
    }

    /**
     * Replaces any generated title with the stored thermometer name; load errors are only logged.
     */
    fun resetTitle() {
        val disposable = thermometerRepo.loadThermometer(repeaterId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { thermometer, error ->
                if (error == null) {
                    thermometerToolBarUiModel.value = thermometerToolBarUiModel.value.apply {
                        title = thermometer.thermometerName
                    }
                } else {
                    YLog.error(TAG, "resetTitle: ", error)
                }
            }

        disposables.add(disposable)
    }

    /**
     * Shows the device as disconnected and records that location-enabled should not be asked for
     * again.
     */
    fun onDeviceLocationEnabledDenied() {
        setDeviceToDisconnect()
        permissionsRepo.setNeverAskForDeviceLocationEnabled()
    }

    fun isDeviceLocationEnabled() = permissionsRepo.isDeviceLocationEnabled()

    /**
     * Disconnected and Bluetooth issue states stay clickable with a renew icon, which pairs with
     * the reconnect logic in onStatusInfoClicked. The searching states hide the menu and status
     * images and show progress. Connected does not touch extendedStatusVisible, so the battery
     * stream's choice stays in place. Any other status only logs and leaves the model as it was.
     */
    fun mapConnectionStatusToUI(connection: ConnectionStatus) {
        thermometerToolBarUiModel.value = thermometerToolBarUiModel.value.apply {
            when {
                connection is Connected -> {
                    status = toolbarStatus
                    statusImage = toolbarStatusImage
                    clickableEnabled = isBatteryMenuAvailable
                    menuImage = R.drawable.ic_down_arrow
                    searchProgressVisibility = View.GONE
                }
                connection is RepeaterDisconnected || connection is ProbeDisconnected || connection is BluetoothIssues -> {
                    status = application.getString(R.string.alert_disconnected)
                    statusImage = R.drawable.ic_thermo_red_dot
                    clickableEnabled = true
                    menuImage = R.drawable.ic_renew
                    searchProgressVisibility = View.GONE
                    extendedStatusVisible = false
                }
                connection is BluetoothSearching || connection is ConnectingRepeater || connection is ConnectingProbe -> {
                    status = application.getString(R.string.searching)
                    clickableEnabled = false
                    menuImage = com.ixlevex.android.R.drawable.transparent
                    searchProgressVisibility = View.VISIBLE
                    statusImage = com.ixlevex.android.R.drawable.transparent
                    extendedStatusVisible = false
                }
                else -> {
                    YLog.debug(TAG, "Connection status unknown")
                }
            }
        }
    }

    /**
     * Used after the status text or image changes, so the UI reflects the new values without
     * waiting for the next status event.
     */
    fun restoreLastConnectionStatus() {
        mapConnectionStatusToUI(connectionInteractor.getLastKnownConnectionStatus(repeaterId))
    }

    /**
     * Looks like the disconnected branch of mapConnectionStatusToUI, but clicks are disabled and
     * the menu image is transparent, so no reconnect can be started from the toolbar.
     */
    fun setDeviceToDisconnect() {
        thermometerToolBarUiModel.value = thermometerToolBarUiModel.value.apply {
            status = application.getString(R.string.alert_disconnected)
            statusImage = R.drawable.ic_thermo_red_dot
            clickableEnabled = false
            menuImage = com.ixlevex.android.R.drawable.transparent
            searchProgressVisibility = View.GONE
            extendedStatusVisible = false
        }
    }

    /**
     * Keeps the returned disposable so onPause can stop the SDK status tracking.
     */
    private fun subscribeSDKStatusTracking() {
        sdkStatusTrackingDisposable = thermometerRepo
            .subscribeSDKOperationsStatus(AnalyticsConstants.ViewType.THERMOMETER_COOK_SELECT)
    }

    /**
     * Same pattern for scanned-device tracking, tagged with a different analytics view type.
     */
    private fun subscribeScannedDocksTracking() {
        scanningTracingDisposable = connectionInteractor
            .observeScannedDevices(AnalyticsConstants.ViewType.CONNECTED_KITCHEN)
    }

    /**
     * Passes false as the last argument, where the status-click path passes true.
     */
    fun reconnectCurrentThermometer() {
        connectionInteractor
            .reconnectToRepeater(
                repeaterId,
                30L,
                false
            )
    }

    /**
     * Delegates to the use case, which may launch the Bluetooth-enable request through the given
     * launcher for this repeaterId.
     */
    fun ensureBluetoothConnection(enableBluetoothWithResultLauncher: ActivityResultLauncher<Intent>) {
        bluetoothConnectionUseCase.ensureBluetoothConnection(
            enableBluetoothWithResultLauncher,
            repeaterId,
            false
        )
    }

    companion object {
        private const val TAG = "PreCookViewModel"

        /**
         * The delay before a collapse progress of 0 is applied to the toolbar alpha; see the
         * debounce in init.
         */
        const val FLICKER_BUFFER_TIME_MILLIS = 100L
    }
}
