/*
 * Gson model for one image's URLs: a hosted large URL, and a resizable URL with its height and
 * width.
 */
package com.ixlevex.android.data.feature.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Image {

	/**
	 * The keys here are camelCase, unlike the hyphenated keys in FeedDto.
	 */
	@Expose
	@SerializedName("hostedLargeUrl")
	private String hostedLargeUrl;

	@Expose
	@SerializedName("resizableImageUrl")
	private String resizableImageUrl;

	/**
	 * Height and width are longs that stay 0 when the response omits them, so a 0 cannot be told
	 * apart from a missing value.
	 */
	@Expose
	@SerializedName("resizableImageHeight")
	private long resizableImageHeight;

	@Expose
	@SerializedName("resizableImageWidth")
	private long resizableImageWidth;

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
