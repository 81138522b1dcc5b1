/*
 * Carries everything ApplianceUiModelMapper needs to rebuild one card, as a single value.
 */
package com.ixlevex.android.dynamicthermometer.appliance.model

import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.data.feature.thermometer.model.ThermometerOven
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionStatus
import com.ixlevex.android.dynamicthermometer.uimodel.ApplianceUiModel

/**
 * thermometerOven is null when the view model finds no connected oven for the repeater.
 */
data class ApplianceUiModelMapperData(
    val currentUiModel: ApplianceUiModel,
    val thermometer: Thermometer,
    val fromDB: Boolean,
    val connectionStatus: ConnectionStatus,
    val isAppUpdateAvailable: Boolean,
    val thermometerOven: ThermometerOven?
)
