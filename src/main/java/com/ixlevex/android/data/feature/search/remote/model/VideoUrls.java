package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The video urls; only the Android one is read.
 */
public class VideoUrls {

    @SerializedName("android")
    @Expose
    private String android;

    public String getAndroid() {
        return android;
    }
}
