/*
 * Holds the descriptive values of one analytics screen: a screen type fixed at construction and
 * five optional strings that stay null until their setters are called. The copy constructor copies
 * every field of another instance, so the copy can then be changed without touching the source.
 */
package com.ixlevex.android.analytics;

public final class AnalyticsScreenParams {
  private final String screenType;
  private String screenContentType, screenContentId, searchQuery, searchFilters, publisherId;

  public AnalyticsScreenParams(final String screenType) {
    this.screenType = screenType;
  }

  public String getScreenContentType() {
    return screenContentType;
  }

  public void setScreenContentType(String screenContentType) {
    this.screenContentType = screenContentType;
  }

  public String getScreenContentId() {
    return screenContentId;
  }

  public void setScreenContentId(String screenContentId) {
    this.screenContentId = screenContentId;
  }

  public String getScreenType() {
    return screenType;
  }

  public String getSearchQuery() {
    return searchQuery;
  }

  public void setSearchQuery(String searchQuery) {
    this.searchQuery = searchQuery;
  }

  public String getSearchFilters() {
    return searchFilters;
  }

  public void setSearchFilters(String searchFilters) {
    this.searchFilters = searchFilters;
  }

  public String getPublisherId() {
    return publisherId;
  }

  public void setPublisherId(String publisherId) {
    this.publisherId = publisherId;
  }

  /**
   * Reads each value through the source's getters, so a null argument throws NullPointerException
   * at the first getter call.
   */
  public AnalyticsScreenParams(final AnalyticsScreenParams copy) {
    this.screenType = copy.getScreenType();
    this.setSearchFilters(copy.getSearchFilters());
    this.setSearchQuery(copy.getSearchQuery());
    this.setScreenContentId(copy.getScreenContentId());
    this.setScreenContentType(copy.getScreenContentType());
    this.setPublisherId(copy.getPublisherId());
  }
}
