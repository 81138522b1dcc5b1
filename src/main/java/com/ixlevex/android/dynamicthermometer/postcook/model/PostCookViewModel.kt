/*
 * Drives the post-cook toolbar: it builds one mutable toolbar model with resting defaults, then
 * lets three background streams rewrite parts of it on the main thread. The saved thermometer sets
 * the title and the manual flag, the connection status sets the status text, icons and spinner,
 * and battery levels set the low-battery line. Every change edits the shared model in place and
 * reassigns it to its LiveData so observers redraw. Toolbar clicks become reconnect calls or
 * one-shot events, and the subscriptions are dropped when the view model is cleared.
 */
package com.ixlevex.android.dynamicthermometer.postcook.model

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.thermometer.model.CookType
import com.ixlevex.android.data.feature.thermometer.model.FoodType
import com.ixlevex.android.data.reactive.NonNullLiveData
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.connect.ThermometerConnectionInteractor
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothIssues
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothSearching
import com.ixlevex.android.dynamicthermometer.data.local.model.Connected
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectingProbe
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectingRepeater
import com.ixlevex.android.dynamicthermometer.data.local.model.ProbeDisconnected
import com.ixlevex.android.dynamicthermometer.data.local.model.RepeaterDisconnected
import com.ixlevex.android.dynamicthermometer.listener.OnToolBarClickListener
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Acts as the toolbar's click listener; repeaterId keys the repository loads, the reconnect calls
 * and the mock-screen event.
 */
class PostCookViewModel(
    private val app: Application,
    thermometerRepo: ThermometerRepo,
    val connectionInteractor: ThermometerConnectionInteractor,
    val repeaterId: String
) : ViewModel(), OnToolBarClickListener {

    private val TAG: String = PostCookViewModel::class.java.simpleName
    val thermometerToolBarUiModel: NonNullLiveData<ThermometerToolBarUiModel>
    /**
     * One-shot events, so a screen that re-subscribes after a configuration change does not act on
     * the same click twice.
     */
    val navigationClicked = SingleLiveEvent<Void>()
    val statusInfoClicked = SingleLiveEvent<Void>()
    val navigateToMockThermometerScreen = SingleLiveEvent<String>()
    /**
     * Stays empty until the thermometer load succeeds, then holds true only for a MANUAL cook
     * type.
     */
    val manualCookType: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Collects all three subscriptions so onCleared can dispose them together.
     */
    private val disposables = CompositeDisposable()

    init {
        // The initial values match what the Connected branch below writes, so the toolbar shows
        // resting until a status arrives.
        thermometerToolBarUiModel = NonNullLiveData(
            ThermometerToolBarUiModel(
            app.getString(R.string.smart_thermometer), R.color.white, status = app.getString(R.string.resting), statusImage = R.drawable.ic_thermo_green_dot,
            navigationImage = R.drawable.ic_back_arrow_no_tail, clickableEnabled = true, menuImage = R.drawable.ic_down_arrow)
        )
        disposables.add(thermometerRepo.loadThermometer(repeaterId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
            { t, _ -> thermometerToolBarUiModel.value.apply {
                // A manual cook is always titled manual whatever its food type; otherwise the food
                // type picks the title, and any unlisted type falls back to the generic
                // thermometer title.
                if (t.cookType == CookType.MANUAL) {
                    title = app.getString(R.string.manual)
                } else {
                    when (t.foodType) {
                        FoodType.CHICKEN -> title = app.getString(R.string.chicken)
                        FoodType.BEEF -> title = app.getString(R.string.beef)
                        FoodType.PORK -> title = app.getString(R.string.pork)
                        FoodType.LAMB -> title = app.getString(R.string.lamb)
                        FoodType.SALMON -> title = app.getString(R.string.salmon)
                        FoodType.WHITE_FISH -> title = app.getString(R.string.white_fish)
                        FoodType.DUCK -> title = app.getString(R.string.duck)
                        FoodType.TURKEY -> title = app.getString(R.string.turkey)
                        else -> title = app.getString(R.string.smart_thermometer)
                    }
                }
                // The model is mutated in place, and LiveData only notifies on assignment, so the
                // same object is reassigned to make observers redraw.
                thermometerToolBarUiModel.value = thermometerToolBarUiModel.value
                manualCookType.value = (t.cookType == CookType.MANUAL)
            } }))
        // distinctUntilChanged drops repeated equal statuses, so the toolbar is only rewritten
        // when the status actually changes.
        disposables.add(connectionInteractor.subscribeConnectionStatus(
            120L, true)
            .distinctUntilChanged()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
            {
                thermometerToolBarUiModel.value.apply {
                    when (it) {
                        is Connected -> {
                            status = app.getString(R.string.resting)
                            statusImage = R.drawable.ic_thermo_green_dot
                            clickableEnabled = true
                            menuImage = R.drawable.ic_down_arrow
                            searchProgressVisibility = View.GONE
                        }
                        is BluetoothIssues, is RepeaterDisconnected, is ProbeDisconnected -> {
                            // Any disconnect shows the renew icon and keeps the toolbar clickable,
                            // so a tap reaches onStatusInfoClicked and starts a reconnect.
                            status = app.getString(R.string.alert_disconnected)
                            statusImage = R.drawable.ic_thermo_red_dot
                            clickableEnabled = true
                            menuImage = R.drawable.ic_renew
                            searchProgressVisibility = View.GONE
                            batteryStatusVisible = false
                        }
                        is BluetoothSearching, is ConnectingRepeater, is ConnectingProbe -> {
                            status = app.getString(R.string.searching)
                            statusImage = 2131231488
                            // While searching, clicks are disabled and the spinner is shown, so no
                            // reconnect can start during a connection attempt.
                            clickableEnabled = false
                            menuImage = 2131231488
                            searchProgressVisibility = View.VISIBLE
                            batteryStatusVisible = false
                        }
                        else -> {
                            // An unmatched status leaves every field as it was, but the model is
                            // still republished below.
                            YLog.debug(TAG, "Connection status unknown")
                        }
                    }
                    thermometerToolBarUiModel.value = thermometerToolBarUiModel.value
                }
            },
            { error -> YLog.error(TAG, "subscribeConnectionStatus failed: ", error) })
        )

        // Only react when a battery level changes; warn when either connected device reports an empty battery
        disposables.add(thermometerRepo.loadThermometerObservable(repeaterId)
            .distinctUntilChanged { prev, cur ->
                prev.repeaterBatteryLevel == cur.repeaterBatteryLevel && prev.probeBatteryLevel == cur.probeBatteryLevel
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Example: both devices connected, repeater at 40 and probe at 0 shows the
                // low-battery text; the same levels with the probe disconnected hide it. The
                // filter above compares only battery levels, so a change in connection flags alone
                // does not re-run this block.
                thermometerToolBarUiModel.value.apply {
                    if (it.repeaterConnected && it.probeConnected
                        && (it.repeaterBatteryLevel == 0 || it.probeBatteryLevel == 0)
                    ) {
                        batteryStatusText = app.getString(R.string.thermometer_low_battery)
                        batteryStatusVisible = true
                    } else {
                        batteryStatusVisible = false
                    }
                    thermometerToolBarUiModel.value = thermometerToolBarUiModel.value
                }
            })
    }

    /**
     * Changes one field and republishes the model so observers redraw.
     */
    fun setNavigationImage(drawableRes: Int) {
        thermometerToolBarUiModel.value.apply {
            navigationImage = drawableRes
            thermometerToolBarUiModel.value = thermometerToolBarUiModel.value
        }
    }
    /**
     * Takes a string resource id and resolves it through the application before storing it.
     */
    fun setStatus(statusRes: Int) {
        thermometerToolBarUiModel.value.apply {
            status = app.getString(statusRes)
            thermometerToolBarUiModel.value = thermometerToolBarUiModel.value
        }
    }

    /**
     * Acts on the last known status: a Bluetooth issue or lost repeater reconnects the repeater, a
     * lost probe reconnects the probe, and any other status emits statusInfoClicked for the screen
     * to handle.
     */
    override fun onStatusInfoClicked() {
        when (connectionInteractor.getLastKnownConnectionStatus(repeaterId)) {
            is BluetoothIssues, is RepeaterDisconnected -> {
                connectionInteractor.reconnectToRepeater(repeaterId)
            }
            is ProbeDisconnected -> {
                connectionInteractor.reconnectToProbe(repeaterId)
            }
            else -> statusInfoClicked.call()
        }
    }

    override fun onNavigationClicked() = navigationClicked.call()

    /**
     * A long press sends this repeaterId to the mock-screen event.
     */
    override fun onToolbarLongClick() = navigateToMockThermometerScreen.setValue(repeaterId)

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription so no stream writes to the model after the view model is
        // gone.
        disposables.clear()
    }


}
