/*
 * Builds a categories page-view event and sends it through Analytics. Both overloads store the
 * current URL in a different event field depending on the view type, record the pagination index,
 * attach screen parameters and then track the event. They differ only in where the screen
 * parameters come from: a content type and id pair, or a YAnalyticsScreenInfo.
 */
package com.ixlevex.android.analytics

import com.ixlevex.android.tracking.Analytics
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.model.CategoriesPageViewEvent
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo

object CategoriesTrackingHelper {

    @JvmStatic
    fun trackCategoriesPageViewEvent(viewType: ViewType?,
                                     currentUrl: String?,
                                     paginationSection: Int,
                                     screenContentType: String,
                                     screenContentId: String) {
        val categoriesPageViewEvent = CategoriesPageViewEvent()
        // The URL goes into categoryBrowseScreenType for EXPLORE and into sourceView for STORE. A
        // null or any other view type leaves both fields unset, so only the page index and screen
        // parameters are sent.
        when (viewType) {
            ViewType.EXPLORE -> categoriesPageViewEvent.categoryBrowseScreenType = currentUrl
            ViewType.STORE -> categoriesPageViewEvent.sourceView = currentUrl
            else -> {
            }
        }

        categoriesPageViewEvent.viewPageIndex = paginationSection

        YAnalyticsHelper.addAnalyticsScreenParams(categoriesPageViewEvent, screenContentType, screenContentId)
        Analytics.trackEvent(categoriesPageViewEvent)
    }

    @JvmStatic
    fun trackCategoriesPageViewEvent(viewType: ViewType?,
                                     currentUrl: String?,
                                     paginationSection: Int,
                                     screenInfo: YAnalyticsScreenInfo) {
        val categoriesPageViewEvent = CategoriesPageViewEvent()
        when (viewType) {
            ViewType.EXPLORE -> categoriesPageViewEvent.categoryBrowseScreenType = currentUrl
            ViewType.STORE -> categoriesPageViewEvent.sourceView = currentUrl
            else -> {
            }
        }

        categoriesPageViewEvent.viewPageIndex = paginationSection

        screenInfo.addScreenParamsForTracking(categoriesPageViewEvent)
        Analytics.trackEvent(categoriesPageViewEvent)
    }
}
