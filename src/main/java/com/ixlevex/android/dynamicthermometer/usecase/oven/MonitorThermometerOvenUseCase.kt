package com.ixlevex.android.dynamicthermometer.usecase.oven

import io.reactivex.disposables.Disposable

/**
 * Implementations track monitoring per repeater; stop with the same repeaterId releases what start
 * set up.
 */
interface MonitorThermometerOvenUseCase {

    /**
     * Start monitoring oven connection status and oven status
     * @param repeaterId Repeater id used to retrieve thingId
     * @return Observable disposable to cancel use case subscription
     */
    fun start(repeaterId: String): Disposable

    /**
     * Stop oven connection monitor tasks
     */
    fun stop(repeaterId: String)
}
