/*
 * Carries the screen and content context for a pro-related analytics call as a Serializable bag of
 * public fields. Each constructor fills a different subset and leaves the rest at null or false,
 * so callers set any other field directly after construction.
 */
package com.ixlevex.android.tracking.data.model.pro;

import com.ixlevex.android.tracking.AnalyticsConstants;

import java.io.Serializable;

public class ProAnalyticsData implements Serializable {
    public AnalyticsConstants.ViewType viewType;
    public String screenContentType;
    public String screenContentId;
    public String recipeIxlevexId;
    public String recipeGlobalId;
    public String collection;
    public String owner;
    public String queryParams;
    /**
     * Primitive flags, so they read false rather than null when no constructor or caller sets
     * them.
     */
    public boolean floating;
    public boolean popUp;
    public String contentFeatures;
    public String contentId;
    public String ctaText;
    public TrackingSubscriptionSource subscriptionSource;

    public ProAnalyticsData(AnalyticsConstants.ViewType viewType) {
        this.viewType = viewType;
    }

    public ProAnalyticsData(AnalyticsConstants.ViewType viewType, String collection, String owner) {
        this.viewType = viewType;
        this.collection = collection;
        this.owner = owner;
        queryParams = null;
    }

    /**
     * The argument order differs from the (viewType, String, String) constructor above, so the
     * type of the leading argument decides which overload runs.
     */
    public ProAnalyticsData(String contentId, AnalyticsConstants.ViewType viewType, String queryParams) {
        this.viewType = viewType;
        collection = null;
        owner = null;
        this.queryParams = queryParams;
        this.contentId = contentId;
    }

    public ProAnalyticsData(AnalyticsConstants.ViewType viewType, String ctaText) {
        this.viewType = viewType;
        this.ctaText = ctaText;
    }

    /**
     * The only constructor that leaves viewType null, so code reading viewType must allow for
     * that.
     */
    public ProAnalyticsData(String screenContentType, String contentId) {
        this.screenContentType = screenContentType;
        this.contentId = contentId;
    }

    public ProAnalyticsData(AnalyticsConstants.ViewType viewType, String screenContentType, String screenContentId, String contentId) {
        this.viewType = viewType;
        this.screenContentType = screenContentType;
        this.screenContentId = screenContentId;
        this.contentId = contentId;
    }
}
