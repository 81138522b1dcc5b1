/*
 * Gson model of one item. @SerializedName maps the hyphenated JSON keys to fields, and no setters
 * exist, so values only come from parsing.
 */
package com.ixlevex.android.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * One item of the "essentials-items" list.
 */
public class EssentialsItems {

	@SerializedName("display-name")
	private String displayName;
	@SerializedName("image-url")
	private String imageUrl;
	@SerializedName("promoted")
	private boolean promoted;
	/**
	 * A JsonElement accepts any JSON value here, whether string, number or object, without a type
	 * error during parsing.
	 */
	@SerializedName("tracking-id")
	private JsonElement trackingid;
	@SerializedName("category")
	private String category;

	public String getDisplayName() {
		return displayName;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public boolean isPromoted() {
		return promoted;
	}

	public JsonElement getTrackingid() {
		return trackingid;
	}

	public String getCategory() {
		return category;
	}
}
