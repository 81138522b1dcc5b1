/*
 * Wraps the cook event DAO so that each insert, read and delete is subscribed on the RxJava io
 * scheduler, which keeps the database work off the calling thread. Callers still choose which
 * scheduler they observe the results on.
 */
package com.ixlevex.android.data.feature.thermometer.local

import com.ixlevex.android.data.feature.thermometer.local.db.dao.ThermometerCookEventDao
import com.ixlevex.android.data.feature.thermometer.local.db.entity.CookEventRecordEntity

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class CookEventLocalDataStore(private val dao: ThermometerCookEventDao) {

    fun store(entity: CookEventRecordEntity): Completable {
        return dao.createCookEvent(entity).subscribeOn(Schedulers.io())
    }

    fun getAll(): Observable<List<CookEventRecordEntity>> {
        return dao.readAllCookEvents().subscribeOn(Schedulers.io())
    }

    /**
     * Spreads the ids into the DAO's vararg delete, so one call can remove several records.
     */
    fun remove(vararg ids: Int): Completable {
        return dao.deleteCookEvent(*ids).subscribeOn(Schedulers.io())
    }

    fun removeAll(repeaterId: String): Completable {
        return dao.deleteAllCookEvents(repeaterId).subscribeOn(Schedulers.io())
    }

}
