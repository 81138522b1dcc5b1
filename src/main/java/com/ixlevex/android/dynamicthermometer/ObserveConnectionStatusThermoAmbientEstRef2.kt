/*
 * Gives read and write access to the service's thermoAmbientEst; each get call reads the service
 * field again instead of keeping its own copy.
 */
package com.ixlevex.android.dynamicthermometer

import com.ixlevex.android.dynamicthermometer.data.local.algorithm.ThermoAmbientEst

class ObserveConnectionStatusThermoAmbientEstRef2(
    private val service: IxlevexThermometerService) {

    fun get() = service.thermoAmbientEst
    fun set(value: ThermoAmbientEst) { service.thermoAmbientEst = value }
}
