/*
 * Merges a fresh SDK reading into the stored ThermometerEntity and reports whether anything
 * changed. As an RxJava BiFunction it pairs an SDKThermometerEntity with the current local entity.
 * Each reading is checked against a connection test and a per-field sentinel, and the stored value
 * wins when the test fails. Returning Optional.None when the merged entity equals the stored one
 * lets callers skip writes for unchanged data.
 */
package com.ixlevex.android.dynamicthermometer.data.mapper

import com.ixlevex.android.data.feature.thermometer.local.db.entity.SDKThermometerEntity
import com.ixlevex.android.data.feature.thermometer.local.db.entity.ThermometerEntity
import com.ixlevex.android.util.Optional
import io.reactivex.functions.BiFunction

class ThermoSDKToThermoAppMapper : BiFunction<SDKThermometerEntity, ThermometerEntity, Optional<ThermometerEntity>> {
    override fun apply(
        sdkThermometerEntity: SDKThermometerEntity,
        localThermometerEntity: ThermometerEntity,
    ): Optional<ThermometerEntity> {
        // Each field starts with the SDK value and is then replaced by the stored value if the
        // reading is unusable.
        var internalTemperature = sdkThermometerEntity.internalTemperature
        var ambientTemperature = sdkThermometerEntity.ambientTemperature
        var targetTemperature = sdkThermometerEntity.targetTemperature

        var repeaterFirmwareVersion = sdkThermometerEntity.repeaterFirmwareVersion
        var repeaterModelNumber = sdkThermometerEntity.repeaterModelNumber
        var probeFirmwareVersion = sdkThermometerEntity.probeFirmwareVersion
        var probeModelNumber = sdkThermometerEntity.probeModelNumber
        var probeName = sdkThermometerEntity.probeName
        var probeId = sdkThermometerEntity.probeId

        // One flag covers both devices. If either the repeater or the probe is disconnected, all
        // nine filtered fields keep their stored values.
        val thermometerDisconnected = isThermometerDisconnected(sdkThermometerEntity = sdkThermometerEntity)

        // Keep the stored values when disconnected or when the SDK reports invalid/default values
        internalTemperature =
            if (thermometerDisconnected || internalTemperature < 20.0) localThermometerEntity.internalTemperature else internalTemperature

        // The cutoff is 22 here but 20.0 for the internal reading. For example, an ambient value
        // of 21 keeps the stored value, while 22 is accepted.
        ambientTemperature =
            if (thermometerDisconnected || ambientTemperature < 22) localThermometerEntity.ambientTemperature else ambientTemperature

        // Catches the -1 the PCP mapper uses when there is no probe or no cooking info.
        targetTemperature =
            if (thermometerDisconnected || targetTemperature < 0) localThermometerEntity.targetTemperature else targetTemperature

        // "0.00" and "noValue" are treated as placeholder strings. Any other string, including an
        // empty one, is accepted as a real value when connected.
        repeaterFirmwareVersion =
            if (thermometerDisconnected || repeaterFirmwareVersion == "0.00") localThermometerEntity.repeaterFirmwareVersion else repeaterFirmwareVersion

        repeaterModelNumber =
            if (thermometerDisconnected || repeaterModelNumber == "noValue") localThermometerEntity.repeaterModelNumber else repeaterModelNumber

        probeFirmwareVersion =
            if (thermometerDisconnected || probeFirmwareVersion == "0.00") localThermometerEntity.probeFirmwareVersion else probeFirmwareVersion

        probeModelNumber =
            if (thermometerDisconnected || probeModelNumber == "noValue") localThermometerEntity.probeModelNumber else probeModelNumber

        probeName =
            if (thermometerDisconnected || probeName == "noValue") localThermometerEntity.probeName else probeName

        probeId =
            if (thermometerDisconnected || probeId == "noValue") localThermometerEntity.probeId else probeId

        // Here copy runs after copySDKValues, so the nine filtered fields end up with the values
        // chosen above no matter what copySDKValues set for them.
        val localEntityUpdated = localThermometerEntity.copySDKValues(sdkThermometerEntity = sdkThermometerEntity).copy(
            repeaterFirmwareVersion = repeaterFirmwareVersion,
            repeaterModelNumber = repeaterModelNumber,

            probeId = probeId,
            probeName = probeName,
            probeFirmwareVersion = probeFirmwareVersion,
            probeModelNumber = probeModelNumber,

            internalTemperature = internalTemperature,
            ambientTemperature = ambientTemperature,
            targetTemperature = targetTemperature
        )


        // Compares the whole entity by value, so a change in any field, including those set by
        // copySDKValues, produces Some.
        return if (localEntityUpdated == localThermometerEntity) {
            Optional.None
        } else {
            Optional.Some(localEntityUpdated)
        }
    }

    /**
     * Returns true if either side reports not connected. With the PCP mapper, a missing probe
     * always counts as disconnected.
     */
    private fun isThermometerDisconnected(sdkThermometerEntity: SDKThermometerEntity): Boolean {
        return !sdkThermometerEntity.repeaterConnected || !sdkThermometerEntity.probeConnected
    }
}
