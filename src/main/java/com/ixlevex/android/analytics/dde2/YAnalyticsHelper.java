/*
 * Builds AnalyticsScreenParams from a ViewType and attaches them to AnalyticsEvent objects. Every
 * builder goes through the one-argument getAnalyticsScreenParams, which returns null when there is
 * no DDE2 screen type. In that case the others skip their extra setters and pass the null on, so
 * the addAnalyticsScreenParams methods can set null on the event.
 */
package com.ixlevex.android.analytics.dde2;

import com.ixlevex.android.analytics.AnalyticsConstants;
import com.ixlevex.android.analytics.AnalyticsScreenParams;
import com.ixlevex.android.analytics.events.AnalyticsEvent;

public final class YAnalyticsHelper {

    public static AnalyticsScreenParams getAnalyticsScreenParams(AnalyticsConstants.ViewType viewType) {
        // A non-null view type whose getDde2ScreenType() is null also gives null.
        return (viewType == null || viewType.getDde2ScreenType() == null) ? null
                : new AnalyticsScreenParams(viewType.getDde2ScreenType());
    }

    public static AnalyticsScreenParams getAnalyticsScreenParams(AnalyticsConstants.ViewType viewType,
                                                                 String screenContentType, String screenContentId) {
        // Content type and id are set only when a screen type exists. Otherwise null is returned
        // as is.
        final AnalyticsScreenParams screenParams = getAnalyticsScreenParams(viewType);
        if (screenParams != null) {
            screenParams.setScreenContentType(screenContentType);
            screenParams.setScreenContentId(screenContentId);
        }
        return screenParams;
    }

    public static AnalyticsScreenParams getAnalyticsScreenParamsForSearch(AnalyticsConstants.ViewType viewType,
                                                                           String query, String filters) {
        final AnalyticsScreenParams screenParams = getAnalyticsScreenParams(viewType);
        if (screenParams != null) {
            screenParams.setSearchQuery(query);
            screenParams.setSearchFilters(filters);
        }
        return screenParams;
    }

    public static void addAnalyticsScreenParams(AnalyticsEvent event) {
        // The view type is resolved from the event's source view, so the event must be non-null.
        event.setAnalyticsScreenParams(getAnalyticsScreenParams(
                AnalyticsConstants.ViewType.getEnum(event.getSourceView())));
    }

    public static void addAnalyticsScreenParams(AnalyticsEvent event, String screenContentType, String screenContentId) {
        event.setAnalyticsScreenParams(getAnalyticsScreenParams(
                AnalyticsConstants.ViewType.getEnum(event.getSourceView()), screenContentType, screenContentId));
    }
}
