/*
 * Runs two things at once for one repeater: the repository's own cook event monitoring, and a
 * recorder that stores each observed cooking status. mergeArray subscribes to both together and
 * completes when both complete. It fails as soon as either one errors.
 */
package com.ixlevex.android.dynamicthermometer.usecase

import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.dynamicthermometer.repository.CookEventRepo
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import io.reactivex.Completable

class MonitorCookEventUseCase(
    private val thermometerRepo: ThermometerRepo,
    private val cookEventRepo: CookEventRepo
) {

    fun monitorCookEvent(repeaterId: String): Completable {
        return Completable.mergeArray(
            thermometerRepo.monitorCookEvents(repeaterId),
            recordCookEvents(repeaterId)
        )
    }

    /**
     * UNKNOWN and OVER_COOKING are passed as the event type set. flatMapCompletable stores each
     * emitted status, and those stores may overlap.
     */
    private fun recordCookEvents(repeaterId: String): Completable =
        thermometerRepo.observeCookingStatus(
            repeaterId,
            setOf(
                CookingEventType.UNKNOWN,
                CookingEventType.OVER_COOKING
            )
        ).flatMapCompletable {
            cookEventRepo.storeCookEvent(it)
        }
}
