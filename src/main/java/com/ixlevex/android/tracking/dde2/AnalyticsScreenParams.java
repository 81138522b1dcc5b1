/*
 * Holds the screen fields attached to an analytics event. The screen type is fixed at
 * construction, and six optional strings for content, publisher and search details can be set
 * later. YAnalyticsHelper builds instances from a view type, and the copy constructor makes a
 * separate holder whose setters leave the source unchanged.
 */
package com.ixlevex.android.tracking.dde2;

public final class AnalyticsScreenParams
{
	/**
	 * Final and set only by the constructors. YAnalyticsRules treats a null value here as the
	 * event lacking its required screen params.
	 */
	private final String screenType;
	private String contentId;
	private String publisherId;
	private String screenContentId;
	private String screenContentType;
	private String searchFilters;
	private String searchQuery;

	// Constructors
	public AnalyticsScreenParams(String screenType)
	{
		this.screenType = screenType;
	}

	/**
	 * Copies every field from the given instance, so any new field must be added here or copies
	 * will lose it. A null argument throws NullPointerException.
	 */
	public AnalyticsScreenParams(AnalyticsScreenParams yaProperties)
	{
		screenType = yaProperties.getScreenType();
		setSearchFilters(yaProperties.getSearchFilters());
		setSearchQuery(yaProperties.getSearchQuery());
		setScreenContentId(yaProperties.getScreenContentId());
		setContentId(yaProperties.getContentId());
		setScreenContentType(yaProperties.getScreenContentType());
		setPublisherId(yaProperties.getPublisherId());
	}

	// Accessors

	public String getScreenContentType()
	{
		return screenContentType;
	}

	public void setScreenContentType(String screenContentType)
	{
		this.screenContentType = screenContentType;
	}

	public String getScreenContentId()
	{
		return screenContentId;
	}

	public void setScreenContentId(String screenContentId)
	{
		this.screenContentId = screenContentId;
	}

	public String getScreenType()
	{
		return screenType;
	}

	public String getSearchQuery()
	{
		return this.searchQuery;
	}

	public void setSearchQuery(String searchQuery)
	{
		this.searchQuery = searchQuery;
	}

	public String getSearchFilters()
	{
		return searchFilters;
	}

	public void setSearchFilters(String searchFilters)
	{
		this.searchFilters = searchFilters;
	}

	public String getPublisherId()
	{
		return this.publisherId;
	}

	public void setPublisherId(String publisherId)
	{
		this.publisherId = publisherId;
	}

	public String getContentId()
	{
		return contentId;
	}

	public void setContentId(String contentId)
	{
		this.contentId = contentId;
	}
}
