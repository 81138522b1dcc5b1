/*
 * Gives get and set access to the service's thermoAmbientEst through a Kotlin mutable property
 * reference. Access goes to the field directly, so get throws until the lateinit is assigned.
 */
package com.ixlevex.android.dynamicthermometer

import com.ixlevex.android.dynamicthermometer.data.local.algorithm.ThermoAmbientEst

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StartRestTimerThermoAmbientEstRef(service: IxlevexThermometerService) :
        MutablePropertyReference0Impl(service, IxlevexThermometerService::class.java, "thermoAmbientEst", "getThermoAmbientEst()Lcom/ixlevex/android/dynamicthermometer/data/local/algorithm/ThermoAmbientEst;", 0) {
    override fun get(): Any? = (receiver as IxlevexThermometerService).thermoAmbientEst
    /**
     * Writing anything other than a non-null ThermoAmbientEst fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as IxlevexThermometerService).thermoAmbientEst = value as ThermoAmbientEst
    }
}
