/*
 * Wraps ThermometerOvenDao so that every oven read and write returns an RxJava type subscribed on
 * Schedulers.io(). Oven rows are addressed by repeaterId when reading, naming or deleting one
 * oven, and by thingId for connection updates, deletion and existence checks. One
 * hasThermometerOven overload requires both ids. getThermometerOven reduces the DAO's list result
 * to a single entity.
 */
package com.ixlevex.android.data.feature.thermometer.local

import com.ixlevex.android.data.feature.thermometer.local.db.dao.ThermometerOvenDao
import com.ixlevex.android.data.feature.thermometer.local.db.entity.ThermometerOvenEntity
import com.ixlevex.android.data.feature.thermometer.local.db.entity.ThermometerOvenShadowEntity

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ThermometerOvenLocalDataStore(private val thermometerOvenDao: ThermometerOvenDao) {


    fun storeThermometerOven(thermometerOvenEntity: ThermometerOvenEntity): Completable {
        return thermometerOvenDao.createThermometerOven(thermometerOvenEntity)
                .subscribeOn(Schedulers.io())
    }

    fun getThermometerOven(repeaterId: String): Observable<ThermometerOvenEntity> {
        // Only the first row of each emitted list is passed on; an empty list makes it[0] throw,
        // which ends the stream with an error.
        return thermometerOvenDao.readThermometerOven(repeaterId)
                .map { it[0] }
                .subscribeOn(Schedulers.io())
    }

    fun deleteThermometerOvenForRepeaterId(repeaterId: String): Completable {
        return thermometerOvenDao.deleteThermometerOvenForRepeaterId(repeaterId)
                .subscribeOn(Schedulers.io())
    }

    fun deleteThermometerOvenWithThingId(thingId: String): Completable {
        return thermometerOvenDao.deleteThermometerOvenWithThingId(thingId)
                .subscribeOn(Schedulers.io())
    }

    /**
     * The whole shadow entity is handed to the DAO's updateThermometerOvenData; this layer does
     * not select fields.
     */
    fun updateThermometerOvenCookData(thermometerOvenShadowEntity: ThermometerOvenShadowEntity): Completable {
        return thermometerOvenDao.updateThermometerOvenData(thermometerOvenShadowEntity)
                .subscribeOn(Schedulers.io())
    }

    fun updateThermometerOvenConnection(thingId: String, isConnected: Boolean): Completable {
        return thermometerOvenDao.updateThermometerOvenConnection(thingId, isConnected)
                .subscribeOn(Schedulers.io())
    }

    /**
     * A Maybe may complete without a value, so callers must handle the no-name case separately
     * from an error.
     */
    fun getThermometerOvenName(repeaterId: String): Maybe<String> {
        return thermometerOvenDao.readThermometerOvenName(repeaterId)
                .subscribeOn(Schedulers.io())
    }

    fun getThermometerOvens(): Observable<List<ThermometerOvenEntity>> {
        return thermometerOvenDao.readThermometerOvens()
                .subscribeOn(Schedulers.io())
    }

    /**
     * Removes all ovens without taking an id, unlike the two single-oven deletes above.
     */
    fun deleteThermometerOvens(): Completable {
        return thermometerOvenDao.deleteThermometerOvens()
                .subscribeOn(Schedulers.io())
    }

    fun hasThermometerOven(thingId: String): Single<Boolean> {
        return thermometerOvenDao.readOvenExists(thingId)
                .subscribeOn(Schedulers.io())
    }

    /**
     * This overload checks the thingId and repeaterId pair, whereas the overload above checks
     * thingId alone.
     */
    fun hasThermometerOven(thingId: String, repeaterId: String): Single<Boolean> {
        return thermometerOvenDao.readOvenExists(thingId, repeaterId)
                .subscribeOn(Schedulers.io())
    }
}
