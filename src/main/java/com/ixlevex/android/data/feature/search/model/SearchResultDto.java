/*
 * Gson model holding a search result's score, which is 0.0 when absent.
 */
package com.ixlevex.android.data.feature.search.model;

import com.google.gson.annotations.SerializedName;

public class SearchResultDto {

    @SerializedName("score")
    public double score;

}
