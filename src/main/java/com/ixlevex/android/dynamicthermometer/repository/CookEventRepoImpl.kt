/*
 * Implements CookEventRepo over CookEventLocalDataStore, using CookEventDataMapper to convert app
 * models into database entities on the way in and back on the way out. Deletions pass straight
 * through to the local store.
 */
package com.ixlevex.android.dynamicthermometer.repository

import com.ixlevex.android.data.feature.thermometer.local.CookEventLocalDataStore
import com.ixlevex.android.data.feature.thermometer.local.db.entity.CookEventRecordEntity
import com.ixlevex.android.data.feature.thermometer.model.CookEventRecord
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.dynamicthermometer.data.local.model.CookEventData
import com.ixlevex.android.dynamicthermometer.mapper.CookEventDataMapper
import io.reactivex.Completable
import io.reactivex.Observable

class CookEventRepoImpl(
    private val localStore: CookEventLocalDataStore,
    private val dataMapper: CookEventDataMapper
) : CookEventRepo {


    override fun storeCookEvent(cookEventData: CookEventData): Completable {
        return localStore.store(dataMapper.mapToEntity(cookEventData))
    }

    override fun storeCookEvent(
        repeaterId: String,
        probeId: String,
        cookEvent: CookingEventType
    ): Completable {
        // createdTimeStamp is read when this method is called, not when the returned Completable
        // is subscribed, so a delayed subscription keeps the earlier time.
        val entityData = CookEventRecordEntity(
            repeaterId = repeaterId,
            probeId = probeId,
            createdTimeStamp = System.currentTimeMillis(),
            cookEvent = cookEvent
        )
        return localStore.store(entityData)
    }

    override fun getAllCookEvents(): Observable<List<CookEventRecord>> {
        // Converts each list the local store emits into domain records.
        return localStore.getAll().map { dataMapper.mapToDomain(it) }
    }

    override fun deleteCookEvent(vararg ids: Int): Completable {
        // The spread operator passes the vararg array on to the store's own vararg parameter.
        return localStore.remove(*ids)
    }

    override fun deleteAllCookEvents(repeaterId: String): Completable {
        return localStore.removeAll(repeaterId)
    }
}
