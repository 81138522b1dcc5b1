/*
 * Gson model for one section of related content: the query parameters behind it, its feed of items
 * and a mobile section name.
 */
package com.ixlevex.android.data.feature.search.model;

import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.feature.search.remote.model.QueryParams;

import java.util.List;

public class RelatedContent {

	@SerializedName("queryParams")
	public QueryParams queryParams;

	@SerializedName("feed")
	public List<FeedDto> feed;

	@SerializedName("mobileSectionName")
	public String mobileSectionName;

}
