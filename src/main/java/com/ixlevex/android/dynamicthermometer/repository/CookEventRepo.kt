/*
 * Declares the cook event record store: two ways to save an event, a stream of saved records, and
 * removal by ids or by repeater.
 */
package com.ixlevex.android.dynamicthermometer.repository

import com.ixlevex.android.data.feature.thermometer.model.CookEventRecord
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.dynamicthermometer.data.local.model.CookEventData
import io.reactivex.Completable
import io.reactivex.Observable

interface CookEventRepo {
    fun storeCookEvent(cookEventData: CookEventData): Completable

    /**
     * Takes raw identifiers and the event type, leaving the record's creation time to the
     * implementation.
     */
    fun storeCookEvent(repeaterId: String, probeId: String, cookEvent: CookingEventType): Completable

    fun getAllCookEvents(): Observable<List<CookEventRecord>>

    fun deleteCookEvent(vararg ids: Int): Completable

    fun deleteAllCookEvents(repeaterId: String): Completable
}
