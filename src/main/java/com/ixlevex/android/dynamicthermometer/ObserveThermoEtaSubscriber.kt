/*
 * For each Triple it receives, subscribes to the thermometer stream, keeping only readings that
 * ObserveThermoEtaComparer finds changed, with work on the io scheduler and
 * ObserveThermoEtaUpdater running on the Android main thread.
 */
package com.ixlevex.android.dynamicthermometer

import com.ixlevex.android.data.feature.thermometer.model.ETAParameters
import com.ixlevex.android.data.feature.thermometer.model.ETAParametersOverride
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.util.Optional

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlin.Triple

class ObserveThermoEtaSubscriber(
    val service: IxlevexThermometerService,
    private val thermometerObservable: Observable<Thermometer>
) : Consumer<Triple<Thermometer, ETAParameters, Optional<ETAParametersOverride>>> {
    /**
     * Nothing inside the triple is read; its arrival alone triggers the subscription.
     */
    override fun accept(triple: Triple<Thermometer, ETAParameters, Optional<ETAParametersOverride>>) {
        val subscription = thermometerObservable
            .distinctUntilChanged(ObserveThermoEtaComparer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ObserveThermoEtaUpdater(this))

        // Each accept adds a separate subscription to the service's disposables, which are
        // disposed together; two triples mean two updaters on the same stream.
        service.disposables.add(subscription)
    }
}
