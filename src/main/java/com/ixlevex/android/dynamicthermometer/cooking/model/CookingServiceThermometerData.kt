/*
 * Holds the per-thermometer state of a cooking session: a local session data store, optional ETA
 * and ambient-temperature estimators, several RxJava subscriptions, and flags for disconnection
 * and already-tracked alerts. Only the store is required, so a new holder starts with no
 * subscriptions, no estimators and all flags false except shouldStoreDisconnectedEvent.
 */
package com.ixlevex.android.dynamicthermometer.cooking.model

import com.ixlevex.android.dynamicthermometer.data.local.CookSessionLocalDataStore
import com.ixlevex.android.dynamicthermometer.data.local.algorithm.ThermoAmbientEst
import com.ixlevex.android.dynamicthermometer.data.local.algorithm.ThermoETA
import io.reactivex.disposables.Disposable

/**
 * Because this is a data class, copy() is shallow, so a copy shares the same store and Disposable
 * instances.
 */
data class CookingServiceThermometerData(
    val cookSessionLocalDataStore: CookSessionLocalDataStore,
    var thermoETA: ThermoETA? = null,
    var thermoAmbientEst: ThermoAmbientEst? = null,
    var disconnectedSoundTimerDisposable: Disposable? = null,
    var cookingAlertsDisposable: Disposable? = null,
    var cookingStatusDisposable: Disposable? = null,
    var connectionStatusDisposable: Disposable? = null,
    var cookingDoneTimeCounterDisposable: Disposable? = null,
    var deviceDisconnected: Boolean = false,
    var removeFromHeatTracked: Boolean = false,
    var damageAlertTracked: Boolean = false,
    var shouldStoreDisconnectedEvent: Boolean = true,
    var disconnectedTimerDisposable: Disposable? = null
)
