/*
 * Gson model for a feed entry's yum count and its this-user value; count reads as 0 when absent.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.SerializedName;

public class YumsDto {

    @SerializedName("count")
    public long count;
    @SerializedName("this-user")
    public String thisUser;
}
