/*
 * Starts and stops per-repeater monitoring of a thermometer's oven. start reads the first
 * thermometer-oven item from the repository, looks up that item's unit by thingId, and stores a
 * new monitor helper under the repeater id. stop clears the helper and removes it. The map is the
 * only state shared between the two calls.
 */
package com.ixlevex.android.dynamicthermometer.usecase.oven

import android.content.Context
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.dynamicthermometer.gebl.data.GeblRepository
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class MonitorThermometerOvenUseCaseImpl(private val context: Context, private val geblRepository: GeblRepository) :
    MonitorThermometerOvenUseCase {

    companion object {
        val TAG = "MonitorThermometerOvenUseCaseImpl"
    }

    /**
     * Holds an entry only after start found a unit, and keeps it until stop removes it.
     */
    private val mapThermometerOvenData: MutableMap<String, ThermometerOvenConnectionMonitorHelper> =
        LinkedHashMap<String, ThermometerOvenConnectionMonitorHelper>()

    override fun start(repeaterId: String): Disposable {
        // firstOrError ends the stream after its first item and errors if the stream completes
        // empty. The returned Disposable cancels only this lookup, not the helper's own
        // subscriptions.
        return geblRepository.getThermometerOvenObservable(repeaterId)
            .firstOrError()
            .subscribeBy(onError = {
                YLog.error(TAG, "Failed to monitor thermometer's oven connection: ${it.stackTraceToString()}")
            }, onSuccess = {
                geblRepository.getUnit(it.thingId)?.let { unit ->
                    mapThermometerOvenData[repeaterId] =
                        ThermometerOvenConnectionMonitorHelper(unit, geblRepository, context)
                }
            })
    }

    override fun stop(repeaterId: String) {
        // clear runs before removal so the helper's callbacks and subscriptions are released. An
        // unknown id leaves the map unchanged.
        mapThermometerOvenData[repeaterId]?.clear()
        mapThermometerOvenData.remove(repeaterId)
    }

}
