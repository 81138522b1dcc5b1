/*
 * Gson model for two alternate page URLs, read from hyphenated JSON keys through @SerializedName
 * and exposed by plain getters and setters; either stays null when its key is missing.
 */
package com.ixlevex.android.data.feature.recipe.model;

import com.google.gson.annotations.SerializedName;

public class AlternateExternalUrls {

    @SerializedName("source-amp-view-url")
    private String sourceAmpViewUrl;

    @SerializedName("source-print-view-url")
    private String sourcePrintViewUrl;

    public String getSourceAmpViewUrl() {
        return sourceAmpViewUrl;
    }

    public void setSourceAmpViewUrl(String sourceAmpViewUrl) {
        this.sourceAmpViewUrl = sourceAmpViewUrl;
    }

    public String getSourcePrintViewUrl() {
        return sourcePrintViewUrl;
    }

    public void setSourcePrintViewUrl(String sourcePrintViewUrl) {
        this.sourcePrintViewUrl = sourcePrintViewUrl;
    }

}
