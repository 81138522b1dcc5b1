/*
 * Wraps the service so callers read or replace its thermoETA; get reads the field on every call.
 */
package com.ixlevex.android.dynamicthermometer

import com.ixlevex.android.dynamicthermometer.data.local.algorithm.ThermoETA

class ObserveConnectionStatusThermoEtaRef(
    private val service: IxlevexThermometerService) {

    fun get() = service.thermoETA
    fun set(value: ThermoETA) { service.thermoETA = value }
}
