/*
 * Has the same fields as the scanned-dock event. Only the targeted-dock event type passed to
 * AnalyticsEvent tells the two apart.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class ThermometerDockTargeted(
    val viewType: ViewType,
    val sdkVersion: String,
    val scannedDevice: ScannedDevice
) :
    AnalyticsEvent(AnalyticsConstants.EventType.EventThermometerTargetedDock, viewType)
