/*
 * Lets callers read or replace the service's thermoAmbientEst through the service; each get
 * returns whatever the field holds at that moment.
 */
package com.ixlevex.android.dynamicthermometer

import com.ixlevex.android.dynamicthermometer.data.local.algorithm.ThermoAmbientEst

class ObserveCookingStatusThermoAmbientEstRef(
    private val service: IxlevexThermometerService) {

    fun get() = service.thermoAmbientEst
    fun set(value: ThermoAmbientEst) { service.thermoAmbientEst = value }
}
