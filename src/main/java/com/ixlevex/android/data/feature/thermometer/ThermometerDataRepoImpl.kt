/*
 * Serves thermometer data from a local store as domain Thermometer objects, and runs each load and
 * update on the IO scheduler. The active-cooking queries load every thermometer and keep those
 * flagged isActiveCooking. The class also keeps per-repeater disconnect timers in memory. Starting
 * a timer pushes true into one shared subject when it fires and marks that repeater as still
 * disconnected. Clearing it pushes false, resets the mark and removes the timer. The
 * target-temperature offset looks up the cut type for the thermometer's cook option, subtracts
 * that cut type's offset, and saves the entity.
 */
package com.ixlevex.android.data.feature.thermometer

import com.ixlevex.android.data.ThermometerDataRepo
import com.ixlevex.android.data.feature.thermometer.local.CookOptionLocalDataStore
import com.ixlevex.android.data.feature.thermometer.local.PCPSdkLocalStore
import com.ixlevex.android.data.feature.thermometer.local.ThermometerLocalDataStore
import com.ixlevex.android.data.feature.thermometer.local.algorithm.ThermoInternalOffset
import com.ixlevex.android.data.feature.thermometer.local.db.entity.ThermometerEntity
import com.ixlevex.android.data.feature.thermometer.mapper.CookOptionMapper
import com.ixlevex.android.data.feature.thermometer.mapper.ThermometerDataMapper
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class ThermometerDataRepoImpl(
    private val thermometerLocalDataStore: ThermometerLocalDataStore,
    private val cookOptionLocalDataStore: CookOptionLocalDataStore,
    private val pcpSdkLocalStore: PCPSdkLocalStore
) : ThermometerDataRepo {

    private val thermometerDataMapper = ThermometerDataMapper()


    // Disconnect timeout state, tracked per repeater
    private val thermometerDisconnectedTimeout = BehaviorSubject.createDefault(false)
    /**
     * Holds one timer per repeater id. An entry stays after its timer fires or is disposed, and
     * only clearThermometerDisconnectTimeout removes it.
     */
    private val thermometerDisconnectedTimeoutDisposablesMap = ConcurrentHashMap<String, Disposable>()
    /**
     * Set to true when a repeater's timer fires and back to false on clear; a repeater with no
     * entry reads as false.
     */
    private val thermometerDisconnectedAfterTimeoutMap = ConcurrentHashMap<String, Boolean>()

    override fun loadThermometer(repeaterId: String): Single<Thermometer> =
        thermometerLocalDataStore
            .loadThermometer(repeaterId)
            .map { thermometerDataMapper.entityToDomain(it) }
            .subscribeOn(Schedulers.io())

    override fun loadThermometers(): Single<List<Thermometer>> =
        thermometerLocalDataStore
            .loadThermometers()
            .map { thermometerDataMapper.entityListToDomainList(it) }
            .subscribeOn(Schedulers.io())

    override fun loadThermometerObservable(repeaterId: String): Observable<Thermometer> =
        thermometerLocalDataStore
            .loadThermometerObservable(repeaterId)
            .map { thermometerDataMapper.entityToDomain(it) }
            .subscribeOn(Schedulers.io())

    override fun loadThermometersObservable(): Observable<List<Thermometer>> =
        thermometerLocalDataStore
            .loadThermometersObservable()
            .map { thermometerDataMapper.entityListToDomainList(it) }
            .subscribeOn(Schedulers.io())

    /**
     * Emits true when at least one loaded thermometer is active; an empty list gives false.
     */
    override fun isThermometerActive(): Single<Boolean> =
        loadThermometers()
            .flatMapObservable { Observable.fromIterable(it) }
            .filter { it.isActiveCooking }
            .toList()
            .map { it.isNotEmpty() }
            .subscribeOn(Schedulers.io())

    /**
     * Takes the first active thermometer in list order, and completes empty when none is active.
     */
    override fun loadActiveThermometer(): Maybe<Thermometer> =
        loadThermometers()
            .flatMapObservable { Observable.fromIterable(it) }
            .filter { it.isActiveCooking }
            .firstElement()
            .subscribeOn(Schedulers.io())

    /**
     * Follows only the thermometer that is active at subscription; if none is, it completes
     * without emitting.
     */
    override fun loadActiveThermometerObservable(): Observable<Thermometer> =
        loadActiveThermometer()
            .flatMapObservable { loadThermometerObservable(it.repeaterId) }
            .subscribeOn(Schedulers.io())

    /**
     * Filters each emitted list again, so it can emit an empty list when nothing is active.
     */
    override fun loadActiveThermometersObservable(): Observable<List<Thermometer>> =
        loadThermometersObservable()
            .map { it.filter { thermometer -> thermometer.isActiveCooking } }
            .subscribeOn(Schedulers.io())

    override fun resetRepeaterAndProbeConnection(): Completable =
        thermometerLocalDataStore.resetRepeaterAndProbeConnection().subscribeOn(Schedulers.io())

    /**
     * Has no subscribeOn, so it runs on the subscriber's thread unless the store switches threads
     * itself.
     */
    override fun resetRepeaterAndProbeConnectionForId(repeaterId: String): Completable =
        thermometerLocalDataStore.resetRepeaterAndProbeConnectionForId(repeaterId)


    // disconnect timeout logic

    override fun isThermometerStillDisconnected(repeaterId: String): Boolean {
        return thermometerDisconnectedAfterTimeoutMap[repeaterId] ?: false
    }

    override fun subscribeThermometerDisconnectTimeoutStatus(): Flowable<Boolean> {
        // LATEST keeps only the newest flag when a consumer falls behind.
        return thermometerDisconnectedTimeout.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun startThermometerDisconnectTimeout(
        repeaterId: String,
        delay: Long
    ): Boolean {
        // A zero delay on a repeater with a pending timer signals the timeout at once
        if (delay == 0L && thermometerDisconnectedTimeoutDisposablesMap.containsKey(repeaterId)) {
            thermometerDisconnectedTimeout.onNext(true)
            // Disposes the pending timer so it never fires, but leaves its map entry. The
            // still-disconnected mark is not set on this path.
            thermometerDisconnectedTimeoutDisposablesMap.entries
                .forEach { (key, value) ->
                    if (key == repeaterId) {
                        value.dispose()
                    }
                }
            // Returns false because no new timer was scheduled.
            return false
        }

        // Schedules only when no entry exists. Since entries outlive a fired timer, later calls
        // return false until the repeater is cleared.
        if (thermometerDisconnectedTimeoutDisposablesMap[repeaterId] == null) {
            thermometerDisconnectedTimeoutDisposablesMap[repeaterId] =
                Completable.timer(delay, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .subscribe {
                        // Runs on an IO thread after delay seconds; for example, a delay of 30
                        // fires 30 seconds after the call.
                        thermometerDisconnectedTimeout.onNext(true)
                        thermometerDisconnectedAfterTimeoutMap[repeaterId] = true
                        // Disposing here marks the entry as disposed, so
                        // isThermometerDisconnectTimeoutDisposed then reports true.
                        thermometerDisconnectedTimeoutDisposablesMap[repeaterId]?.dispose()
                    }
            // True means a new timer was scheduled.
            return true
        }

        return false
    }

    override fun isThermometerDisconnectTimeoutDisposed(
        repeaterId: String
    ): Boolean {
        // Gives false both when no timer was ever started and after a clear has removed it.
        if (thermometerDisconnectedTimeoutDisposablesMap[repeaterId] != null) {
            return thermometerDisconnectedTimeoutDisposablesMap[repeaterId]!!.isDisposed
        }
        return false
    }

    override fun clearThermometerDisconnectTimeout(repeaterId: String) {
        // Resets the shared flag for every subscriber, not just for this repeater.
        thermometerDisconnectedTimeout.onNext(false)
        thermometerDisconnectedAfterTimeoutMap[repeaterId] = false
        thermometerDisconnectedTimeoutDisposablesMap[repeaterId]?.apply { dispose() }
        // Removing the entry lets the next start call schedule a fresh timer.
        thermometerDisconnectedTimeoutDisposablesMap.remove(repeaterId)
    }

    override fun getPCPSdkVersion(): String =
        pcpSdkLocalStore.getPCPSdkVersion() ?: ""


    /**
     * Builds the union of bonded device addresses and stored repeater ids, and emits true only
     * when both are empty. For example, no bonded devices and no stored thermometers give true;
     * one stored thermometer gives false. The bonded list is read when the method is called, not
     * when the Single is subscribed.
     */
    override fun hasNotConnectedARepeater(): Single<Boolean> {
        val repeaterIds = mutableSetOf<String>()
        BluetoothInteractor.getBondedThermometers()
            ?.map { it.address }
            ?.toSet()
            ?.let { repeaterIds.addAll(it) }
        return loadThermometers()
            .flatMapObservable { Observable.fromIterable(it) }
            .map { thermometer -> thermometer.repeaterId }
            .filter { !repeaterIds.contains(it) }
            .toList()
            .flatMap { newRepeaterIds ->
                repeaterIds.addAll(newRepeaterIds.toSet())
                Single.just(repeaterIds.isEmpty())
            }
            .subscribeOn(Schedulers.io())
    }

    override fun updateETADisplayInitialDelay(
        repeaterId: String,
        etaDisplayInitialDelay: Double
    ): Completable {
        return thermometerLocalDataStore.updateETADisplayInitialDelay(
            repeaterId,
            etaDisplayInitialDelay
        ).subscribeOn(Schedulers.io())
    }

    override fun updateRestingDeltaF(repeaterId: String, restingDeltaF: Int): Completable {
        return thermometerLocalDataStore.updateRestingDeltaF(
            repeaterId,
            restingDeltaF
        ).subscribeOn(Schedulers.io())
    }

    /**
     * Finds the cut type whose name equals the entity's cutType and subtracts its
     * offsetTemperatureF from targetTemperature to get computedTargetTemperature. For example, a
     * target of 203 with an offset of 5 gives 198. With no match, nothing is subtracted and null
     * is passed on to ThermoInternalOffset.
     */
    override fun offsetInternalTargetTemperatures(thermometerEntity: ThermometerEntity): Completable {
        return cookOptionLocalDataStore.loadCutTypeForCookOption(
            thermometerEntity.cookOption
        ).map {
            val thermometerCutTypeOptions = CookOptionMapper().mapToCutTypeDomain(it)

            thermometerCutTypeOptions.find {
                    cutTypeOption ->
                thermometerEntity.cutType == cutTypeOption.name
            }.let {
                var offsetTargetTemperature = thermometerEntity.targetTemperature
                offsetTargetTemperature -= it?.offsetTemperatureF ?: 0

                ThermoInternalOffset.offsetInternalTemperature(
                    thermometerEntity.copy(
                        computedTargetTemperature = offsetTargetTemperature
                    ),
                    it
                )
            }
        }.onErrorReturnItem(thermometerEntity)
            .flatMapCompletable { thermometerLocalDataStore.updateThermometer(it) }
            .subscribeOn(Schedulers.io())
    }

    override fun saveThermometerName(repeaterId: String, thermometerName: String): Completable{
        // Has no subscribeOn, unlike most writes here, and the same holds for
        // saveThermometerDefaultName.
        return thermometerLocalDataStore.saveThermometerName(repeaterId, thermometerName)
    }

    override fun saveThermometerDefaultName(repeaterId: String, thermometerDefaultName: String): Completable{
        return thermometerLocalDataStore.saveThermometerDefaultName(repeaterId, thermometerDefaultName)
    }


}
