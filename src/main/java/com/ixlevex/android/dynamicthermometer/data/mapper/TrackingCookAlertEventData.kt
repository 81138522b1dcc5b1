/*
 * Holds the three tracking values logged together for one thermometer cook alert: alert type, CTA
 * action and prompt name.
 */
package com.ixlevex.android.dynamicthermometer.data.mapper

import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookAlertType
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPromptName
import com.ixlevex.android.tracking.dde2.CtaActionType

data class TrackingCookAlertEventData(
    val cookAlertType: ThermometerCookAlertType,
    val ctaActionType: CtaActionType,
    val promptName: ThermometerPromptName,
)
