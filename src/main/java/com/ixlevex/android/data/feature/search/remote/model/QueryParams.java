/*
 * Gson model of the query parameters of a related-content section: a start value, an id, an author
 * id, and the feed and related-content type codes, all read as sent.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Query parameters of a related-content section.
 */
public class QueryParams {

    /**
     * Number lets start arrive as either an integer or a decimal, so callers convert it and must
     * handle null.
     */
    @SerializedName("start")
    @Expose
    private Number start;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("authorId")
    @Expose
    private String authorId;
    @SerializedName("apiFeedType")
    @Expose
    private String apiFeedType;
    @SerializedName("relatedContentType")
    @Expose
    private String relatedContentType;

    public Number getStart() {
        return start;
    }

    public String getId() {
        return id;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getApiFeedType() {
        return apiFeedType;
    }

    public String getRelatedContentType() {
        return relatedContentType;
    }
}
