/*
 * Describes a thermometer module click, pairing the shared thermometer properties with a nested
 * Mixpanel payload.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class ThermometerModuleClickEvent(
    val viewType: AnalyticsConstants.ViewType,
    val thermometerSuperProperties: ThermometerSuperProperties,
    val mixpanelEventData: MixpanelEventData
) : AnalyticsEvent(AnalyticsConstants.EventType.EventThermometerModuleClick, viewType) {

    data class MixpanelEventData(
        private val thermometerModuleType: ThermometerModuleType
    ) {
        /**
         * Exposes only the module's tracking string while the enum stays private; this value is
         * not part of equals.
         */
        val moduleType: String = thermometerModuleType.trackingName
    }
}
