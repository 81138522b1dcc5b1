package com.ixlevex.android.data.feature.search.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson maps the JSON keys this-user and count onto these fields.
 */
public class YumsDto {

    @SerializedName("this-user")
    public String thisUser;

    @SerializedName("count")
    public long count;
}
