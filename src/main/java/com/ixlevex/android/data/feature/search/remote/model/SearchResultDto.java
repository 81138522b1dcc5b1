/*
 * Gson model for the relevance score of one feed entry; a missing score reads as 0.0.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.SerializedName;

public class SearchResultDto {

    @SerializedName("score")
    public double score;

}
