/*
 * Drains stored cook events and turns the valid ones into spaced alerts. Each non-empty list from
 * the repository is deleted first, and then each record is checked against its thermometer's
 * current state. Records that pass are mapped to CookEventData and emitted one at a time,
 * DELAY_BETWEEN_COOKING_ALERTS seconds apart. concatMapSingle and concatMap keep batches in order,
 * so a later batch waits until the earlier one has fully emitted.
 */
package com.ixlevex.android.dynamicthermometer.usecase

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.dynamicthermometer.connect.ThermometerConnectionInteractor
import com.ixlevex.android.dynamicthermometer.data.local.model.Connected
import com.ixlevex.android.dynamicthermometer.data.local.model.CookEventData
import com.ixlevex.android.dynamicthermometer.mapper.CookEventDataMapper
import com.ixlevex.android.dynamicthermometer.repository.CookEventRepo
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import com.ixlevex.android.data.feature.thermometer.model.CookEventRecord
import com.ixlevex.android.data.feature.thermometer.model.Thermometer

class SubscribeCookEventsUseCase(
    private val thermometerRepo: ThermometerRepo,
    private val cookEventRepo: CookEventRepo,
    private val thermometerConnectionInteractor: ThermometerConnectionInteractor,
    private val dataMapper: CookEventDataMapper
) {
    companion object {
        private const val TAG = "SubscribeCookEventsUseCase"
    }

    /**
     * Records are deleted before they are validated, so records that fail the check are dropped
     * for good rather than kept. If the delete fails, the whole stream errors.
     */
    fun subscribeCookEvents(): Observable<CookEventData> =
        cookEventRepo.getAllCookEvents()
            .filter(List<CookEventRecord>::isNotEmpty)
            .concatMapSingle { events ->
                cookEventRepo.deleteCookEvent(
                    *events.map(CookEventRecord::id).toIntArray()
                ).andThen(filterValidCookEvents(events))
            }
            .concatMap { events ->
                Observable.zip(
                    Observable.fromIterable(events),
                    Observable.interval(
                        0,
                        DELAY_BETWEEN_COOKING_ALERTS,
                        TimeUnit.SECONDS
                    )
                ) { event, _ ->
                    YLog.debug(TAG, "subscribeCookEvents() called with: event = $event")
                    // zip pairs each event with an interval tick that fires at 0 s and then every
                    // 5 s, so three events emit at 0, 5 and 10 s. Once the events run out, zip
                    // completes, and concatMap moves on to the next batch.
                    event
                }
            }

    /**
     * Records are checked one at a time, in list order. A record whose thermometer fails isValid
     * is skipped, so the list can come out empty, and an empty list emits nothing further. If any
     * loadThermometer call errors, the whole stream errors.
     */
    private fun filterValidCookEvents(list: List<CookEventRecord>): Single<List<CookEventData>> {
        return Observable.fromIterable(list)
            .concatMapMaybe { record ->
                thermometerRepo.loadThermometer(record.repeaterId)
                    .filter { thermometer ->
                        isValid(thermometer, record)
                    }.map { thermometer ->
                        dataMapper.mapToCookEventData(thermometer, record)
                    }
            }.toList()
    }

    private fun isValid(thermometer: Thermometer, record: CookEventRecord) : Boolean {
        YLog.debug(TAG, "isValid() called with: record = $record")
        // Any event whose thermometer is no longer actively cooking is discarded, whatever its
        // type. Once that check passes, every type except DISCONNECTED is accepted.
        if (!thermometer.isActiveCooking) return false
        val lastKnownConnectionStatus = thermometerConnectionInteractor.getLastKnownConnectionStatus(record.repeaterId)
        // in case if cook event is "disconnect" user be notified about disconnection only in case if there is really no connection
        if (record.cookEvent == CookingEventType.DISCONNECTED) {
            return lastKnownConnectionStatus !is Connected
        }
        return true
    }
}
