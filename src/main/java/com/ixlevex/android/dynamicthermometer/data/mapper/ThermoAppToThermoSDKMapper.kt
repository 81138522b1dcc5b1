/*
 * Rebuilds an SDKThermometerEntity from a stored ThermometerEntity by copying every field one to
 * one, with no conversion or filtering. Besides the raw SDK readings, it also carries the three
 * computed and initial temperature fields. The PCP mapper leaves those fields unset, so the entity
 * must provide defaults for them.
 */
package com.ixlevex.android.dynamicthermometer.data.mapper

import com.ixlevex.android.data.feature.thermometer.local.db.entity.SDKThermometerEntity
import com.ixlevex.android.data.feature.thermometer.local.db.entity.ThermometerEntity
import io.reactivex.functions.Function

class ThermoAppToThermoSDKMapper : Function<ThermometerEntity, SDKThermometerEntity> {
    override fun apply(thermometerEntity: ThermometerEntity): SDKThermometerEntity {
        // Any field added to either entity has to be added here by hand, because fields not named
        // here take the constructor default instead of the stored value.
        return SDKThermometerEntity(
            repeaterId = thermometerEntity.repeaterId,
            repeaterConnected = thermometerEntity.repeaterConnected,
            repeaterName = thermometerEntity.repeaterName,
            repeaterFirmwareVersion = thermometerEntity.repeaterFirmwareVersion,
            repeaterModelNumber = thermometerEntity.repeaterModelNumber,
            repeaterProductionDate = thermometerEntity.repeaterProductionDate,
            repeaterBatteryLevel = thermometerEntity.repeaterBatteryLevel,
            repeaterNeedOTA = thermometerEntity.repeaterNeedOTA,

            probeId = thermometerEntity.probeId,
            probeConnected = thermometerEntity.probeConnected,
            probeName = thermometerEntity.probeName,
            probeFirmwareVersion = thermometerEntity.probeFirmwareVersion,
            probeModelNumber = thermometerEntity.probeModelNumber,
            probeProductionDate = thermometerEntity.probeProductionDate,
            probeBatteryLevel = thermometerEntity.probeBatteryLevel,
            probeNeedOTA = thermometerEntity.probeNeedOTA,

            internalTemperature = thermometerEntity.internalTemperature,
            ambientTemperature = thermometerEntity.ambientTemperature,
            targetTemperature = thermometerEntity.targetTemperature,
            computedInternalTemperature = thermometerEntity.computedInternalTemperature,
            computedTargetTemperature = thermometerEntity.computedTargetTemperature,
            initialInternalTemperature = thermometerEntity.initialInternalTemperature
        )
    }
}
