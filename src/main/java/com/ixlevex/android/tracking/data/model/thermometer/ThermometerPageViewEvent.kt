/*
 * Models the thermometer page-view analytics event. Next to the view type and super properties, it
 * carries optional data for two separate destinations, and both are built from the pairing state.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * Track Thermometer Page View
 */
data class ThermometerPageViewEvent constructor(
    val viewType: AnalyticsConstants.ViewType,
    val thermometerSuperProperties: ThermometerSuperProperties,
    val ddeEventData: DdeEventData?,
    val mixpanelEventData: MixpanelEventData?
) : AnalyticsEvent(AnalyticsConstants.EventType.EventThermometerPageView, viewType) {
    /**
     * Only previousPage, entryPoint and thermometerPaired are public, and the entry point object
     * stays private.
     */
    data class MixpanelEventData constructor(
        val previousPage: String? = null,
        private val thermometerEntryPoint: ThermometerEntryPoint? = null,
        val thermometerPaired: Boolean
    ) {
        /**
         * Set once at construction, and null when no entry point is given.
         */
        val entryPoint: String? = thermometerEntryPoint?.trackingName
    }

    data class DdeEventData constructor(
        private val thermometerPaired: Boolean
    ) {
        /**
         * Turns the pairing flag into a fixed condition string, so true gives "thermometer_paired
         * IS TRUE".
         */
        val contentId: String = if (thermometerPaired) {
            "thermometer_paired IS TRUE"
        } else {
            "thermometer_paired IS FALSE"
        }
    }
}
