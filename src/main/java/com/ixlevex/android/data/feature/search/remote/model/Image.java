/*
 * Gson model for a recipe image: a hosted large-image URL and a resizable image URL with a height
 * and a width.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Image {

    @SerializedName("hostedLargeUrl")
    @Expose
    private String hostedLargeUrl;
    @SerializedName("resizableImageUrl")
    @Expose
    private String resizableImageUrl;
    /**
     * Height and width are primitive longs, so a missing key reads as 0 and cannot be told apart
     * from a reported 0. The URL fields stay null instead.
     */
    @SerializedName("resizableImageHeight")
    @Expose
    private long resizableImageHeight;
    @SerializedName("resizableImageWidth")
    @Expose
    private long resizableImageWidth;

    /**
     * Getters and setters only pass values through; no URL or size is checked or changed here.
     */
    public String getHostedLargeUrl() {
        return hostedLargeUrl;
    }

    public void setHostedLargeUrl(String hostedLargeUrl) {
        this.hostedLargeUrl = hostedLargeUrl;
    }

    public String getResizableImageUrl() {
        return resizableImageUrl;
    }

    public void setResizableImageUrl(String resizableImageUrl) {
        this.resizableImageUrl = resizableImageUrl;
    }

    public long getResizableImageHeight() {
        return resizableImageHeight;
    }

    public void setResizableImageHeight(long resizableImageHeight) {
        this.resizableImageHeight = resizableImageHeight;
    }

    public long getResizableImageWidth() {
        return resizableImageWidth;
    }

    public void setResizableImageWidth(long resizableImageWidth) {
        this.resizableImageWidth = resizableImageWidth;
    }

}
