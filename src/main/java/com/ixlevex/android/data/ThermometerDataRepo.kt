/*
 * Declares thermometer data access keyed by repeaterId, in one-shot forms (Single, Maybe) and
 * streaming Observable forms, plus setters that return Completable. A separate group starts,
 * checks, clears and streams a per-repeater disconnect timeout, and two reset calls cover repeater
 * and probe connections either without an id or for one repeaterId.
 */
package com.ixlevex.android.data

import com.ixlevex.android.data.feature.thermometer.local.db.entity.ThermometerEntity
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface ThermometerDataRepo {

    fun loadThermometer(repeaterId: String): Single<Thermometer>

    fun loadThermometers(): Single<List<Thermometer>>

    fun loadThermometerObservable(repeaterId: String): Observable<Thermometer>

    fun loadThermometersObservable(): Observable<List<Thermometer>>

    fun loadActiveThermometerObservable(): Observable<Thermometer>

    fun loadActiveThermometersObservable(): Observable<List<Thermometer>>

    /**
     * Maybe may complete with no value, so callers need an empty branch besides success and error.
     */
    fun loadActiveThermometer(): Maybe<Thermometer>

    fun saveThermometerName(repeaterId: String, thermometerName: String): Completable

    fun saveThermometerDefaultName(repeaterId: String, thermometerDefaultName: String): Completable

    fun updateETADisplayInitialDelay(repeaterId: String, etaDisplayInitialDelay: Double): Completable

    fun updateRestingDeltaF(repeaterId: String, restingDeltaF: Int): Completable

    /**
     * Returns a Boolean rather than an Rx type, so the timeout is started synchronously and its
     * status is read through the following checks and the Flowable.
     */
    fun startThermometerDisconnectTimeout(repeaterId: String, delay: Long): Boolean

    fun isThermometerDisconnectTimeoutDisposed(repeaterId: String): Boolean

    fun isThermometerStillDisconnected(repeaterId: String): Boolean

    fun clearThermometerDisconnectTimeout(repeaterId: String)

    fun subscribeThermometerDisconnectTimeoutStatus(): Flowable<Boolean>

    fun hasNotConnectedARepeater(): Single<Boolean>

    fun getPCPSdkVersion(): String

    fun isThermometerActive(): Single<Boolean>

    fun offsetInternalTargetTemperatures(thermometerEntity: ThermometerEntity): Completable

    fun resetRepeaterAndProbeConnection(): Completable

    fun resetRepeaterAndProbeConnectionForId(repeaterId: String): Completable
}
