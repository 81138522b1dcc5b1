/*
 * Ties two tracking subscriptions to the lifecycle that observes this ViewModel. On resume it
 * starts SDK operation status tracking and scanned-device observation, keeping the returned
 * Disposables. On pause it disposes both. These callbacks only run once the ViewModel is added as
 * an observer to a lifecycle. onBackPressed is a one-shot event for the view to react to.
 */
package com.ixlevex.android.dynamicthermometer.connect.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.connect.ThermometerConnectionInteractor
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType

import io.reactivex.disposables.Disposable

class ConnectViewModel(
    val thermometerRepo: ThermometerRepo,
    val connectionInteractor: ThermometerConnectionInteractor
) : ViewModel(), LifecycleObserver {

    // Events
    val onBackPressed = SingleLiveEvent<Void>()

    // Variables
    private var sdkStatusTrackingDisposable: Disposable? = null
    /**
     * Each resume overwrites both fields, so they only ever hold the latest subscriptions.
     */
    private var scanningTracingDisposable: Disposable? = null


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // subscribe to SDK status tracking
        subscribeSDKStatusTracking()

        // subscribe to scanning tracking
        subscribeScannedDocksTracking()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // The null-checked calls skip disposal when no resume has run yet and the fields are still
        // null.
        sdkStatusTrackingDisposable?.dispose()
        scanningTracingDisposable?.dispose()

    }

    private fun subscribeSDKStatusTracking() {
        sdkStatusTrackingDisposable = thermometerRepo.subscribeSDKOperationsStatus(ViewType.CONNECT_TOOL)
    }

    private fun subscribeScannedDocksTracking() {
        scanningTracingDisposable = connectionInteractor.observeScannedDevices(ViewType.CONNECTED_KITCHEN)
    }
}
