/*
 * Converts stored expert-mode readings into UI items as an RxJava Function, one item per entity
 * and in the same order. Both temperatures are wrapped as Fahrenheit values taken straight from
 * the entity, with no unit conversion. The repeater id and the timestamp are copied across
 * unchanged.
 */
package com.ixlevex.android.dynamicthermometer.cooking.mapper

import com.ixlevex.android.data.feature.thermometer.local.db.entity.ExpertModeEntity
import com.ixlevex.android.data.feature.thermometer.model.Temperature
import com.ixlevex.android.data.feature.thermometer.model.TemperatureUnit
import com.ixlevex.android.dynamicthermometer.cooking.model.ExpertModeItemUI
import io.reactivex.functions.Function

/**
 * Maps ExpertModeEntity items to ExpertModeItemUI items used to be displayed in the Expert Mode session.
 */
class ExpertModeEntityMapper : Function<List<ExpertModeEntity>, List<ExpertModeItemUI>> {

    /**
     * An empty input list yields an empty result. The returned list is a new mutable list built
     * inside this call.
     */
    override fun apply(t: List<ExpertModeEntity>): List<ExpertModeItemUI> {
        val uiModelList: MutableList<ExpertModeItemUI> = mutableListOf()
        for (expertModeEntity in t) {
            uiModelList.add(
                ExpertModeItemUI(
                    repeaterId = expertModeEntity.repeaterId,
                    computedInternalTemperature = Temperature(
                        degrees = expertModeEntity.computedInternalTemperature,
                        temperatureUnit = TemperatureUnit.FAHRENHEIT
                    ),
                    computedAmbientTemperature = expertModeEntity.computedAmbientTemperature?.let {
                        // A null ambient reading stays null in the UI item rather than becoming a
                        // zero temperature.
                        Temperature(
                            degrees = it.toFloat(),
                            temperatureUnit = TemperatureUnit.FAHRENHEIT
                        )
                    },
                    timestamp = expertModeEntity.timestamp
                )
            )
        }
        return uiModelList
    }

}
