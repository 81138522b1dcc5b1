/*
 * Gson model describing a recipe's source: a display name, site, favicon, page and recipe URLs,
 * and three boolean flags.
 */
package com.ixlevex.android.data.feature.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Source {

	/**
	 * All keys are camelCase and match the field names exactly.
	 */
	@Expose
	@SerializedName("sourceDisplayName")
	private String sourceDisplayName;

	@Expose
	@SerializedName("sourceSiteUrl")
	private String sourceSiteUrl;

	@Expose
	@SerializedName("sourceFaviconUrl")
	private String sourceFaviconUrl;

    @Expose
    @SerializedName("sourcePageUrl")
	private String sourcePageUrl;

	/**
	 * The three booleans default to false when their keys are absent, so a missing flag reads the
	 * same as an explicit false.
	 */
	@Expose
	@SerializedName("sourceInFrame")
	private boolean sourceInFrame;

	@Expose
	@SerializedName("sourceHttpOk")
	private boolean sourceHttpOk;

	@Expose
	@SerializedName("sourceHttpsOk")
	private boolean sourceHttpsOk;

	/**
	 * sourceRecipeUrl and sourcePageUrl come from separate keys and are stored independently;
	 * neither is derived from the other.
	 */
	@Expose
	@SerializedName("sourceRecipeUrl")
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
	 * The boolean getters are named getX rather than isX, so callers must use these names.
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
