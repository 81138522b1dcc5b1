/*
 * Lists the connectable tools on the connect screen and gates pairing on Bluetooth and a limit of
 * four thermometers. Each resume reloads the paired repeater ids, sets the limit flag, publishes a
 * single thermometer tool and tracks a page view. SDK status and scanned-dock tracking run from
 * resume until pause. Activation either navigates to the connect flow or asks for Bluetooth.
 */
package com.ixlevex.android.dynamicthermometer.appliance.model

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.PermissionsRepo
import com.ixlevex.android.data.feature.thermometer.BluetoothInteractor
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.connect.ThermometerConnectionInteractor
import com.ixlevex.android.dynamicthermometer.listener.OnActivateClickListener
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPageViewEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ConnectToolViewModel(
    private val app: Application,
    private val thermometerRepo: ThermometerRepo,
    private val permissionsRepo: PermissionsRepo,
    private val connectionInteractor: ThermometerConnectionInteractor
) : AndroidViewModel(app), LifecycleObserver, OnActivateClickListener {
    private var scanningTracingDisposable: Disposable? = null
    private var sdkStatusTrackingDisposable: Disposable? = null
    /**
     * Set from the id count on each successful load. It is read by loadAvailableTools for the
     * title and by onActivateClicked, which does nothing while it is true. A failed load keeps the
     * previous value.
     */
    private var thermometerPairLimitReached = false

    val privacyPolicyAndTermsOfUse = MutableLiveData( R.string.thermometer_privacy_policy_and_terms_of_use)
    val activatableTools = MutableLiveData<List<ActivatableTool>>()
    val navigateToConnectThermometer = SingleLiveEvent<Void>()
    val enableBluetoothEvent = SingleLiveEvent<Void>()

    private val disposables = CompositeDisposable()

    /**
     * Runs on every resume, not only once. Each run adds a new subscription to disposables and
     * restarts the two tracking streams that onPause stops.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun init() {
        disposables.add(
            thermometerRepo.initLoadRepeaterIds()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({repeaterIds ->
                    // At most 4 thermometers can be paired
                    thermometerPairLimitReached = repeaterIds.size >= 4
                    loadAvailableTools(repeaterIds.size)
                }, {
                    // On failure, the tool is built as if nothing were paired.
                    loadAvailableTools(0)
                })
        )

        subscribeSDKStatusTracking()
        subscribeScannedDocksTracking()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        sdkStatusTrackingDisposable?.dispose()
        scanningTracingDisposable?.dispose()
    }

    private fun loadAvailableTools(connectedThermometersCount: Int) {
        val tools = with(app) {
            // The title number is the next slot to fill, so 2 paired shows 3. Once the limit is
            // reached, it shows the count itself, so 4 shows 4.
            val title = if (thermometerPairLimitReached) {
                getString(R.string.connect_tool_smart_thermometer_title, connectedThermometersCount)
            } else {
                getString(R.string.connect_tool_smart_thermometer_title, connectedThermometersCount + 1)
            }

            listOf(
                ActivatableTool(
                    name = title,
                    imageRes = R.drawable.img_thermometer_large,
                    maxDeviceReached = thermometerPairLimitReached
                )
            )
        }

        activatableTools.value = tools

        // Loads thermometers only for analytics. The page view is tracked with the first one, or
        // with null when none load or the load fails.
        disposables.add(
            thermometerRepo.loadThermometers()
                .subscribe { thermometers, error ->
                    error?.let { YLog.debug(TAG, "Error loading thermometer: ${it.localizedMessage}") }

                    trackConnectToolPageView(thermometers?.firstOrNull())
                }
        )
    }

    override fun onActivateClicked() {
        // At the limit, the tap is ignored and no event is emitted.
        if (thermometerPairLimitReached) {
            return
        }

        if (BluetoothInteractor.isBluetoothEnabled()) {
            navigateToConnectThermometer.call()
        } else {
            enableBluetoothEvent.call()
        }
    }

    fun onDeviceLocationEnabledDenied() {
        permissionsRepo.setNeverAskForDeviceLocationEnabled()
    }

    fun isDeviceLocationEnabled() = permissionsRepo.isDeviceLocationEnabled()

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    private fun trackConnectToolPageView(thermometer: Thermometer?) {
        // Paired status comes only from whether a thermometer was passed in.
        val ddeData = ThermometerPageViewEvent.DdeEventData(thermometer != null)
        val mixPanelData = ThermometerPageViewEvent.MixpanelEventData(
            thermometerPaired = thermometer != null
        )
        val props = ThermometerAnalytics.extractThermometerSuperProperties(thermometer)
        ThermometerAnalytics.trackPageView(
            viewType = AnalyticsConstants.ViewType.CONNECT_TOOL,
            thermometerSuperProperties = props,
            ddeEventData = ddeData,
            mixpanelEventData = mixPanelData
        )
    }

    /**
     * This stream and the scanned-dock stream are replaced on each resume and disposed in onPause.
     */
    private fun subscribeSDKStatusTracking() {
        sdkStatusTrackingDisposable = thermometerRepo.subscribeSDKOperationsStatus(AnalyticsConstants.ViewType.CONNECTED_KITCHEN)
    }

    private fun subscribeScannedDocksTracking() {
        scanningTracingDisposable = connectionInteractor.observeScannedDevices(AnalyticsConstants.ViewType.CONNECTED_KITCHEN)
    }

    companion object {
        val TAG = "ConnectToolViewModel"
    }
}
