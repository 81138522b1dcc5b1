/*
 * Converts thermometer records between the stored entity and the domain model. entityToDomain
 * copies every stored field and also works out flags that are not stored: active cooking,
 * multipairing support, whether an OTA update is required, whether OTA data is complete, and
 * whether ambient prediction can be shown. domainToEntity copies only the stored fields back, so
 * these flags are dropped on write and worked out again on the next read. The nested doneness
 * value goes through the doneness mapper functions, and null stays null. The class keeps no
 * changing state, only constants, so one instance can serve any number of calls.
 */
package com.ixlevex.android.data.feature.thermometer.mapper

import com.ixlevex.android.data.feature.thermometer.local.db.entity.ThermometerEntity
import com.ixlevex.android.data.feature.thermometer.model.CookStage
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks

class ThermometerDataMapper {
    /**
     * The repeater firmware version string is parsed as a decimal and compared with this value;
     * "1.44" or "1.5" count as supported and "1.43" does not.
     */
    private val MULTIPAIRING_SDK_VERSION: Double = 1.44
    /**
     * Model-number placeholder; a model number equal to it counts as missing in
     * checkIfHasAllOTARequiredData.
     */
    private val NO_VALUE: String = "noValue"
    /**
     * Firmware-version placeholder; it counts as missing for OTA data, but it still parses to 0.0
     * in the version comparisons.
     */
    private val NO_VALUE_VERSION: String = "0.00"

    fun entityToDomain(thermometerEntity: ThermometerEntity): Thermometer {
        // isActiveCooking is true only in the COOKING, RESTING and POST_RESTING stages. The other
        // derived flags come from the private helpers below, and all of them read only the entity.
        return Thermometer(
            repeaterId = thermometerEntity.repeaterId,
            probeId = thermometerEntity.probeId,
            internalTemperature = thermometerEntity.internalTemperature,
            ambientTemperature = thermometerEntity.ambientTemperature,
            targetTemperature = thermometerEntity.targetTemperature,
            flipTemperature = thermometerEntity.flipTemperature,
            almostDoneTemperature = thermometerEntity.almostDoneTemperature,
            removeFromHeatTemperature = thermometerEntity.removeFromHeatTemperature,
            overCookingTemperature = thermometerEntity.overCookingTemperature,
            notifyToFlip = thermometerEntity.notifyToFlip,
            repeaterFirmwareVersion = thermometerEntity.repeaterFirmwareVersion,
            repeaterModelNumber = thermometerEntity.repeaterModelNumber,
            repeaterProductionDate = thermometerEntity.repeaterProductionDate,
            probeFirmwareVersion = thermometerEntity.probeFirmwareVersion,
            probeModelNumber = thermometerEntity.probeModelNumber,
            probeProductionDate = thermometerEntity.probeProductionDate,
            repeaterBatteryLevel = thermometerEntity.repeaterBatteryLevel,
            probeBatteryLevel = thermometerEntity.probeBatteryLevel,
            repeaterName = thermometerEntity.repeaterName,
            probeName = thermometerEntity.probeName,
            repeaterConnected = thermometerEntity.repeaterConnected,
            probeConnected = thermometerEntity.probeConnected,
            cookingStatus = thermometerEntity.cookingStatus,
            cookOption = thermometerEntity.cookOption,
            cookType = thermometerEntity.cookType,
            foodType = thermometerEntity.foodType,
            cutType = thermometerEntity.cutType,
            doneness = thermometerEntity.donenessEntity?.let { mapToDonenessDomain(it) },
            cookStage = thermometerEntity.cookStage,
            remainingRestTime = thermometerEntity.remainingRestTime,
            startCookTime = thermometerEntity.startCookTime,
            remainingCookTime = thermometerEntity.remainingCookTime,
            repeaterNeedOTA = thermometerEntity.repeaterNeedOTA,
            probeNeedOTA = thermometerEntity.probeNeedOTA,
            computedAmbientTemperature = thermometerEntity.computedAmbientTemperature,
            computedInternalTemperature = thermometerEntity.computedInternalTemperature,
            computedTargetTemperature = thermometerEntity.computedTargetTemperature,
            restingDeltaF = thermometerEntity.restingDeltaF,
            initialInternalTemperature = thermometerEntity.initialInternalTemperature,
            etaDisplayInitialDelay = thermometerEntity.etaDisplayInitialDelay,
            otaUpdate = thermometerEntity.otaUpdate,
            isActiveCooking = (thermometerEntity.cookStage == CookStage.COOKING ||
                    thermometerEntity.cookStage == CookStage.RESTING ||
                    thermometerEntity.cookStage == CookStage.POST_RESTING),
            isMultipairingSupported = (thermometerEntity.repeaterFirmwareVersion.toDoubleOrNull()
                ?.let {
                    it >= MULTIPAIRING_SDK_VERSION
                } ?: true),
            isOTAUpdateRequired = isUpdateRequired(thermometerEntity),
            hasOTARequiredData = checkIfHasAllOTARequiredData(thermometerEntity),
            canShowAmbientPrediction = checkIfCanShowAmbientPrediction(thermometerEntity),
            restingEndTime = thermometerEntity.restingEndTime,
            thermometerName = thermometerEntity.thermometerName,
            thermometerDefaultName = thermometerEntity.thermometerDefaultName
        )
    }

    /**
     * This used to check if currently we have enough data to used to map to display OTA prompts.
     */
    private fun checkIfHasAllOTARequiredData(thermometerEntity: ThermometerEntity): Boolean {
        // All four conditions must hold: repeater and probe model numbers non-blank and not
        // "noValue", both firmware versions non-blank and not "0.00", and neither battery level
        // equal to -1. A single failing field, such as probe firmware "0.00", makes the result
        // false.
        return (thermometerEntity.repeaterModelNumber.isNotBlank()
                && thermometerEntity.repeaterModelNumber != NO_VALUE)
                && (thermometerEntity.repeaterFirmwareVersion.isNotBlank()
                && thermometerEntity.repeaterFirmwareVersion != NO_VALUE_VERSION)
                && (thermometerEntity.probeModelNumber.isNotBlank()
                && thermometerEntity.probeModelNumber != NO_VALUE)
                && (thermometerEntity.probeFirmwareVersion.isNotBlank()
                && thermometerEntity.probeFirmwareVersion != NO_VALUE_VERSION)
                && (thermometerEntity.repeaterBatteryLevel != -1 && thermometerEntity.probeBatteryLevel != -1)
    }

    /**
     * This used to check if ambient and internal prediction can be shown in ambient and internal card
     */
    private fun checkIfCanShowAmbientPrediction(thermometerEntity: ThermometerEntity): Boolean {
        // True as soon as any one condition holds. Because isCookingAfterTimeout is true for every
        // status outside its five listed ones, this is false only when the stage is not COOKING,
        // removeFromHeatTemperature is not 1, and the status is COOKING_DONE, OVER_COOKING,
        // COOKING_OVER_DAMAGE_THRESHOLD or FLIP_MEAT.
        return thermometerEntity.cookStage == CookStage.COOKING ||
                thermometerEntity.cookingStatus == CookingEventType.ALMOST_DONE ||
                thermometerEntity.removeFromHeatTemperature == 1 ||
                isCookingAfterTimeout(thermometerEntity.cookingStatus)
    }

    private fun isCookingAfterTimeout(
        cookingStatus: CookingEventType
    ): Boolean{
        // Exactly five statuses give false, and the else branch gives true for any other enum
        // value, including ones not named here. ALMOST_DONE is false here, but the caller already
        // accepts it through its own check.
        return when(cookingStatus){
            CookingEventType.COOKING_DONE,
            CookingEventType.OVER_COOKING,
            CookingEventType.COOKING_OVER_DAMAGE_THRESHOLD,
            CookingEventType.ALMOST_DONE,
            CookingEventType.FLIP_MEAT -> false
            else -> true
        }
    }

    /**
     * Doneness is converted with the domain-to-entity overload, and a null doneness stays null.
     * The derived domain flags have no field in the entity and are not written.
     */
    fun domainToEntity(thermometer: Thermometer): ThermometerEntity {
        return ThermometerEntity(
            repeaterId = thermometer.repeaterId,
            repeaterName = thermometer.repeaterName,
            repeaterFirmwareVersion = thermometer.repeaterFirmwareVersion,
            repeaterModelNumber = thermometer.repeaterModelNumber,
            repeaterProductionDate = thermometer.repeaterProductionDate,
            repeaterBatteryLevel = thermometer.repeaterBatteryLevel,
            probeId = thermometer.probeId,
            probeName = thermometer.probeName,
            probeFirmwareVersion = thermometer.probeFirmwareVersion,
            probeModelNumber = thermometer.probeModelNumber,
            probeProductionDate = thermometer.probeProductionDate,
            probeBatteryLevel = thermometer.probeBatteryLevel,
            repeaterConnected = thermometer.repeaterConnected,
            probeConnected = thermometer.probeConnected,
            internalTemperature = thermometer.internalTemperature,
            ambientTemperature = thermometer.ambientTemperature,
            targetTemperature = thermometer.targetTemperature,
            flipTemperature = thermometer.flipTemperature,
            almostDoneTemperature = thermometer.almostDoneTemperature,
            removeFromHeatTemperature = thermometer.removeFromHeatTemperature,
            overCookingTemperature = thermometer.overCookingTemperature,
            notifyToFlip = thermometer.notifyToFlip,
            cookingStatus = thermometer.cookingStatus,
            cookOption = thermometer.cookOption,
            cookType = thermometer.cookType,
            foodType = thermometer.foodType,
            cookStage = thermometer.cookStage,
            cutType = thermometer.cutType,
            donenessEntity = thermometer.doneness?.let { mapToDonenessEntity(it) },
            otaUpdate = thermometer.otaUpdate,
            probeNeedOTA = thermometer.probeNeedOTA,
            repeaterNeedOTA = thermometer.repeaterNeedOTA,
            remainingRestTime = thermometer.remainingRestTime,
            startCookTime = thermometer.startCookTime,
            remainingCookTime = thermometer.remainingCookTime,
            computedAmbientTemperature = thermometer.computedAmbientTemperature,
            computedInternalTemperature = thermometer.computedInternalTemperature,
            computedTargetTemperature = thermometer.computedTargetTemperature,
            restingDeltaF = thermometer.restingDeltaF,
            initialInternalTemperature = thermometer.initialInternalTemperature,
            etaDisplayInitialDelay = thermometer.etaDisplayInitialDelay,
            thermometerName = thermometer.thermometerName,
            thermometerDefaultName = thermometer.thermometerDefaultName,
            restingEndTime = thermometer.restingEndTime
        )

    }

    /**
     * Maps each entity through entityToDomain in order, so every element gets its derived flags
     * worked out; an empty list gives an empty list.
     */
    fun entityListToDomainList(thermometerEntityList: List<ThermometerEntity>): List<Thermometer> {
        return thermometerEntityList.map {
            entityToDomain(it)
        }
    }

    /**
     * The checks have a fixed order of precedence: a forced update in otaUpdate gives true; an
     * otaUpdate present without the force flag gives false, whatever the firmware versions are;
     * only with no otaUpdate are the versions compared against the remote minimums. For example,
     * repeater "1.40" against a minimum of 1.44 gives true.
     */
    private fun isUpdateRequired(thermometer: ThermometerEntity): Boolean {
        return try {
            // The safe call gives null when otaUpdate is null, so the comparison below is made
            // with true and not as a plain Boolean test.
            val isForceFirmwareUpdate = thermometer.otaUpdate?.forceFirmwareUpdate
            if (isForceFirmwareUpdate == true) {
                true
            } else if (thermometer.otaUpdate != null) {
                false
            } else {
                (thermometer.repeaterFirmwareVersion.toDouble() < MixpanelTweaks.thermoMinimumRepeaterVersion.get()
                        || thermometer.probeFirmwareVersion.toDouble() < MixpanelTweaks.thermoMinimumProbeVersion.get())
            }
        } catch (e: NumberFormatException) {
            false
        }
    }
}
