/*
 * Holds one repeater-and-probe pairing together with the state of its current cook, and lets fresh
 * device readings from an SDKThermometerEntity be folded in without losing that cook state. Device
 * fields come in through copySDKValues, while cooking fields such as doneness, temperatures and
 * timings stay as they were.
 */
package com.ixlevex.android.data.feature.thermometer.local.db.entity

import com.ixlevex.android.data.feature.thermometer.model.CookStage
import com.ixlevex.android.data.feature.thermometer.model.CookType
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.data.feature.thermometer.model.FoodType
import com.ixlevex.android.data.feature.thermometer.model.OTAUpdateDto

/**
 * Only repeaterId has to be given; every other field has a default. The multiplied defaults work
 * out as remainingRestTime = 60 * 10 = 600 and etaDisplayInitialDelay = 5.0 * 60.0 * 1000.0 =
 * 300000.0.
 */
data class ThermometerEntity(
    val repeaterId: String,
    val repeaterConnected: Boolean = false,
    val repeaterName: String = "",
    val repeaterFirmwareVersion: String = "",
    val repeaterModelNumber: String = "",
    val repeaterProductionDate: String = "",
    val repeaterBatteryLevel: Int = -1,
    val repeaterNeedOTA: Boolean = false,

    val probeId: String = "",
    val probeConnected: Boolean = false,
    val probeName: String = "",
    val probeFirmwareVersion: String = "",
    val probeModelNumber: String = "",
    val probeProductionDate: String = "",
    val probeBatteryLevel: Int = -1,
    val probeNeedOTA: Boolean = false,
    val otaUpdate: OTAUpdateDto? = null,

    val cookingStatus: CookingEventType = CookingEventType.UNKNOWN,
    val cookOption: String = "Manual",
    val cookType: CookType = CookType.NOT_SET,
    val foodType: FoodType = FoodType.NOT_SET,
    val cookStage: CookStage = CookStage.NOT_SET,
    val cutType: String = "",
    val donenessEntity: DonenessEntity? = null,
    val internalTemperature: Double = 0.0,
    val ambientTemperature: Int = 0,
    val targetTemperature: Int = 0,
    val flipTemperature: Int = 0,
    val almostDoneTemperature: Int = 0,
    val removeFromHeatTemperature: Int = 0,
    val overCookingTemperature: Int = 0,
    val notifyToFlip: Boolean = false,
    val remainingRestTime: Int = 60 * 10,

    val startCookTime: Double? = null,
    val remainingCookTime: Double? = null,
    val computedAmbientTemperature: Double? = null,
    val computedInternalTemperature: Int = 0,
    val computedTargetTemperature: Int = 0,
    val restingDeltaF: Int = 0,
    val initialInternalTemperature: Int? = null,
    val etaDisplayInitialDelay: Double = (5.0 * 60.0 * 1000.0),
    val thermometerName: String = "",
    val thermometerDefaultName: String = "",
    val restingEndTime: Long = 0L,
) {

    // Takes connection, name, production date, battery level and OTA flag for both repeater and
    // probe from the SDK entity. The firmware versions, model numbers and otaUpdate are not among
    // the copied fields, so they keep the values already on this entity. The same goes for all
    // cooking and naming fields.
    fun copySDKValues(sdkThermometerEntity: SDKThermometerEntity): ThermometerEntity {
        // The data class copy builds a new instance and leaves this one unchanged, so the caller
        // has to keep the returned value for the update to take effect.
        return copy(
            repeaterId = sdkThermometerEntity.repeaterId,
            repeaterConnected = sdkThermometerEntity.repeaterConnected,
            repeaterName = sdkThermometerEntity.repeaterName,
            repeaterProductionDate = sdkThermometerEntity.repeaterProductionDate,
            repeaterBatteryLevel = sdkThermometerEntity.repeaterBatteryLevel,
            repeaterNeedOTA = sdkThermometerEntity.repeaterNeedOTA,
            probeId = sdkThermometerEntity.probeId,
            probeConnected = sdkThermometerEntity.probeConnected,
            probeName = sdkThermometerEntity.probeName,
            probeProductionDate = sdkThermometerEntity.probeProductionDate,
            probeBatteryLevel = sdkThermometerEntity.probeBatteryLevel,
            probeNeedOTA = sdkThermometerEntity.probeNeedOTA,
        )
    }
}
