package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A content description given as an object with its text.
 */
public class DescriptionDto {

    @SerializedName("text")
    @Expose
    private String text;

    public String getText() {
        return text;
    }
}
