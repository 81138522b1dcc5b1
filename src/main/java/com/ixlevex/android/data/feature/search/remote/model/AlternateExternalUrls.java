/*
 * Gson model holding two alternate page URLs for a source, read from the hyphenated keys
 * source-amp-view-url and source-print-view-url.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlternateExternalUrls {

    @SerializedName("source-amp-view-url")
    @Expose
    private String sourceAmpViewUrl;

    @SerializedName("source-print-view-url")
    @Expose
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
