/*
 * Packs one periodic reading from a cook session into an analytics event, with set, adjusted,
 * internal and ambient temperatures, battery levels, stage and ETA. The ETA fields and the cook,
 * cut and food types are mutable, so they can be set after construction.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent
import java.util.UUID

/**
 * Periodic Temperature
 */
data class ThermometerPeriodicTemperatureEvent constructor(
    val viewType: AnalyticsConstants.ViewType,
    val cookTemperature: Int?,
    val adjustedCookTemperature: Int?,
    val internalTemperature: Int?,
    val adjustedInternalTemperature: Double,
    val ambientTemperature: Double,
    val adjustedAmbientTemperature: Int,
    val dockBatteryLevel: String,
    val probeBatteryLevel: String,
    val sessionId: UUID,
    val cookStage: String,
    var etaTimestamp: Double? = null,
    var displayedEtaTimestamp: Double? = null,
    val flipSelected: Boolean,
    val connectedThermometersCount: Number,
    val thermometerSuperProperties: ThermometerSuperProperties
) : AnalyticsEvent(AnalyticsConstants.EventType.EventThermometerPeriodicTemperature, viewType) {
    /**
     * These are declared in the body, so they are left out of the data class equals, hashCode,
     * toString and copy.
     */
    var cookType: String? = null
    var cutType: String? = null
    var foodType: String? = null
}
