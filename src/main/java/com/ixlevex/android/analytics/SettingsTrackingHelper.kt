/*
 * Creates PageViewEvent instances for settings and filter screens and sends each one straight to
 * Analytics.trackEvent. The two settings methods differ only in that the page-view method also
 * registers a supported analytics plugin. Both attach screen params from a required delegate. The
 * filters method takes no delegate and always uses the FILTERS view type.
 */
package com.ixlevex.android.analytics

import com.ixlevex.android.tracking.Analytics
import com.ixlevex.android.tracking.AnalyticsConstants.FiltersType
import com.ixlevex.android.tracking.AnalyticsConstants.SettingsType
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.model.PageViewEvent
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo

import kotlin.jvm.JvmStatic

object SettingsTrackingHelper {
    /**
     * Track page view event for settings with a supported plugin.
     */
    @JvmStatic
    fun trackPageViewEvent(
        viewType: ViewType, screenDelegate: YAnalyticsScreenInfo,
        settingsType: SettingsType, supportedAnalyticsPluginType: String
    ) {
        val event = PageViewEvent(viewType)
        // The settings type is sent as its toString() text.
        event.setSettingsType(settingsType.toString())
        event.addSupportedPlugin(supportedAnalyticsPluginType)
        screenDelegate.addScreenParamsForTracking(event)
        Analytics.trackEvent(event)
    }

    /**
     * Track settings panel change click event.
     */
    @JvmStatic
    fun trackSettingsPanelChanges(
        viewType: ViewType, screenDelegate: YAnalyticsScreenInfo,
        settingsType: SettingsType
    ) {
        val event = PageViewEvent(viewType)
        event.setSettingsType(settingsType.toString())
        // The delegate adds its screen params after the settings type is set and before the event
        // is sent.
        screenDelegate.addScreenParamsForTracking(event)
        Analytics.trackEvent(event)
    }

    /**
     * Following method should be used to track Filter settings.
     */
    @JvmStatic
    fun trackFiltersPanelChanges(filtersType: FiltersType?) {
        val event = PageViewEvent(ViewType.FILTERS)
        // A null filters type still sends the page view, just without a filters type.
        if (filtersType != null) event.setFiltersType(filtersType.toString())
        Analytics.trackEvent(event)
    }
}
