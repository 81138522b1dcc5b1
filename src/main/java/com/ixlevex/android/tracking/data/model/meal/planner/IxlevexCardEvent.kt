/*
 * Defines an open card analytics event that passes its event and view types to AnalyticsEvent and
 * carries mutable ids, content text and guided/pro flags, all starting empty or false.
 */
package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

open class IxlevexCardEvent(val eventType : AnalyticsConstants.EventType,
                      val screenType : AnalyticsConstants.ViewType) : AnalyticsEvent(eventType,screenType) {

    /**
     * Open, so a subclass can override it; the base value is an empty string.
     */
    open val name: String = ""
    var contentType: String = ""
    var contentId : String = ""
    var recipeId : String = ""
    var moduleId : String = ""
    var contentFeatures : String = ""
    var guidedContent = false
    var proContent = false
}
