/*
 * Describes a click on a thermometer introduction call-to-action, recording its action type and
 * button text.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.dde2.CtaActionType

data class ThermometerIntroductionCtaClickEvent(
    val viewType: AnalyticsConstants.ViewType,
    val actionType: CtaActionType,
    val buttonText: String
) : AnalyticsEvent(AnalyticsConstants.EventType.EventThermometerIntroductionCtaClick, viewType) {

    /**
     * Both flags start false with no setter in this class; body properties are outside equals,
     * hashCode and toString.
     */
    private var isFloating: Boolean = false

    fun isFloating() = isFloating

    private var isPopUp: Boolean = false

    fun isPopUp() = isPopUp
}
