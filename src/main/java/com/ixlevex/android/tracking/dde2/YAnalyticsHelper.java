/*
 * Creates AnalyticsScreenParams from a view type's DDE2 screen type and fills in content or search
 * fields, returning null when no screen type is known. The addAnalyticsScreenParams overloads
 * resolve the view type from an event's source view and store the result on that event.
 */
package com.ixlevex.android.tracking.dde2;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public final class YAnalyticsHelper
{

	/**
	 * Returns null when the view type is null or has no DDE2 screen type. Every other method here
	 * builds on this one and passes that null through.
	 */
	public static AnalyticsScreenParams getAnalyticsScreenParams(AnalyticsConstants.ViewType viewType)
	{
		return viewType != null && viewType.getDde2ScreenType() != null ? new AnalyticsScreenParams(
				viewType.getDde2ScreenType()) : null;
	}

	public static AnalyticsScreenParams getAnalyticsScreenParams(AnalyticsConstants.ViewType viewType, String screenContentType,
			String screenContentId)
	{
		AnalyticsScreenParams analyticsScreenParams = getAnalyticsScreenParams(viewType);
		if (analyticsScreenParams != null)
		{
			analyticsScreenParams.setScreenContentType(screenContentType);
			analyticsScreenParams.setScreenContentId(screenContentId);
		}
		return analyticsScreenParams;
	}

	public static AnalyticsScreenParams getAnalyticsScreenParams(AnalyticsConstants.ViewType viewType, String screenContentType,
			String screenContentId, String contentId)
	{
		AnalyticsScreenParams analyticsScreenParams = getAnalyticsScreenParams(viewType);
		if (analyticsScreenParams != null)
		{
			analyticsScreenParams.setScreenContentType(screenContentType);
			analyticsScreenParams.setScreenContentId(screenContentId);
			analyticsScreenParams.setContentId(contentId);
		}
		return analyticsScreenParams;
	}

	public static AnalyticsScreenParams getAnalyticsScreenParamsForSearch(AnalyticsConstants.ViewType viewType,
			String searchQuery, String searchFilter)
	{
		AnalyticsScreenParams analyticsScreenParams = getAnalyticsScreenParams(viewType);
		if (analyticsScreenParams != null)
		{
			analyticsScreenParams.setSearchQuery(searchQuery);
			analyticsScreenParams.setSearchFilters(searchFilter);
			// Search screens always report the content type search, with the query itself as the
			// screen content id. For example, the query soup gives type search and id soup.
			analyticsScreenParams.setScreenContentType("search");
			analyticsScreenParams.setScreenContentId(searchQuery);
		}
		return analyticsScreenParams;
	}

	/**
	 * Overwrites any params already on the event, possibly with null when the source view maps to
	 * no screen type. The event must be non-null.
	 */
	public static void addAnalyticsScreenParams(AnalyticsEvent analyticsEvent)
	{
		analyticsEvent.setAnalyticsScreenParams(getAnalyticsScreenParams(AnalyticsConstants.ViewType.getEnum(analyticsEvent
				.getSourceView())));
	}

	public static void addAnalyticsScreenParams(AnalyticsEvent analyticsEvent, String screenContentType, String screenContentId)
	{
		analyticsEvent.setAnalyticsScreenParams(getAnalyticsScreenParams(AnalyticsConstants.ViewType.getEnum(analyticsEvent
				.getSourceView()), screenContentType, screenContentId));
	}

	public static void addAnalyticsScreenParams(AnalyticsEvent analyticsEvent, String screenContentType, String screenContentId,
			String contentId)
	{
		analyticsEvent.setAnalyticsScreenParams(getAnalyticsScreenParams(AnalyticsConstants.ViewType.getEnum(analyticsEvent
				.getSourceView()), screenContentType, screenContentId, contentId));
	}

}
