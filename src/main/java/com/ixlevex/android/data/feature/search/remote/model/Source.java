/*
 * Gson model for where a recipe comes from: a display name, site, page, favicon and recipe URLs,
 * plus the boolean flags sourceInFrame, sourceHttpOk and sourceHttpsOk.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Source {

    /**
     * Each key here matches its field name, so the annotations fix the JSON key: renaming a field
     * does not change what is read.
     */
    @SerializedName("sourceDisplayName")
    @Expose
    private String sourceDisplayName;
    @SerializedName("sourceSiteUrl")
    @Expose
    private String sourceSiteUrl;
    @SerializedName("sourceFaviconUrl")
    @Expose
    private String sourceFaviconUrl;
    @SerializedName("sourcePageUrl")
    @Expose
    private String sourcePageUrl;
    /**
     * The three flags are primitive booleans, so an absent key reads as false and cannot be told
     * apart from an explicit false.
     */
    @SerializedName("sourceInFrame")
    @Expose
    private boolean sourceInFrame;
    @SerializedName("sourceHttpOk")
    @Expose
    private boolean sourceHttpOk;
    @SerializedName("sourceHttpsOk")
    @Expose
    private boolean sourceHttpsOk;
    /**
     * sourceRecipeUrl is kept apart from sourcePageUrl; both stay null when missing.
     */
    @SerializedName("sourceRecipeUrl")
    @Expose
    private String sourceRecipeUrl;

    public String getSourceDisplayName() {
        return sourceDisplayName;
    }

    public void setSourceDisplayName(String sourceDisplayName) {
        this.sourceDisplayName = sourceDisplayName;
    }

    public String getSourceSiteUrl() {
        return sourceSiteUrl;
    }

    public void setSourceSiteUrl(String sourceSiteUrl) {
        this.sourceSiteUrl = sourceSiteUrl;
    }

    public String getSourceFaviconUrl() {
        return sourceFaviconUrl;
    }

    public void setSourceFaviconUrl(String sourceFaviconUrl) {
        this.sourceFaviconUrl = sourceFaviconUrl;
    }

    public String getSourcePageUrl() {
        return sourcePageUrl;
    }

    public void setSourcePageUrl(String sourcePageUrl) {
        this.sourcePageUrl = sourcePageUrl;
    }

    /**
     * The boolean accessors use the get prefix rather than is, which matters to any bean-style
     * tool that finds properties by accessor name.
     */
    public boolean getSourceInFrame() {
        return sourceInFrame;
    }

    public void setSourceInFrame(boolean sourceInFrame) {
        this.sourceInFrame = sourceInFrame;
    }

    public boolean getSourceHttpOk() {
        return sourceHttpOk;
    }

    public void setSourceHttpOk(boolean sourceHttpOk) {
        this.sourceHttpOk = sourceHttpOk;
    }

    public boolean getSourceHttpsOk() {
        return sourceHttpsOk;
    }

    public void setSourceHttpsOk(boolean sourceHttpsOk) {
        this.sourceHttpsOk = sourceHttpsOk;
    }

    public String getSourceRecipeUrl() {
        return sourceRecipeUrl;
    }

    public void setSourceRecipeUrl(String sourceRecipeUrl) {
        this.sourceRecipeUrl = sourceRecipeUrl;
    }

}
