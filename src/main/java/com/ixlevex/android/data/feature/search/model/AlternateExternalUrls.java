/*
 * Gson model for two alternative source view URLs, an AMP view and a print view, read from
 * hyphenated JSON keys.
 */
package com.ixlevex.android.data.feature.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlternateExternalUrls {

	/**
	 * The keys use hyphens, so the SerializedName values must match them exactly.
	 */
	@Expose
	@SerializedName("source-amp-view-url")
	private String sourceAmpViewUrl;

	@Expose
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
