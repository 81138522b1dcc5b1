/*
 * For each thermometer it receives, subscribes to the thermometer stream, keeping only readings
 * that ObserveThermoAmbientEstComparer finds changed, doing the work on the io scheduler and
 * delivering readings to ObserveThermoAmbientEstUpdater on the Android main thread.
 */
package com.ixlevex.android.dynamicthermometer

import com.ixlevex.android.data.feature.thermometer.model.Thermometer

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ObserveThermoAmbientEstSubscriber(
    val service: IxlevexThermometerService,
    private val thermometerObservable: Observable<Thermometer>
) : Consumer<Thermometer> {
    override fun accept(thermometer: Thermometer) {
        val subscription = thermometerObservable
            .distinctUntilChanged(ObserveThermoAmbientEstComparer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ObserveThermoAmbientEstUpdater(this))
        // The subscription goes into the service's disposables so it is disposed with them; every
        // accept call adds another subscription, so two calls run two updaters.
        service.disposables.add(subscription)
    }
}
