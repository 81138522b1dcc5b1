/*
 * Gson model of a video for a recipe or step: its URL holder, snapshot image URL, type code and
 * whether it has sound.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A video of a recipe or a step.
 */
public class Video {

    /**
     * This is null when the reply has no videoUrls object.
     */
    @SerializedName("videoUrls")
    @Expose
    private VideoUrls videoUrls;
    @SerializedName("snapshotUrl")
    @Expose
    private String snapshotUrl;
    @SerializedName("videoTypeCode")
    @Expose
    private String videoTypeCode;
    /**
     * This is a primitive, so a missing hasAudio reads as false.
     */
    @SerializedName("hasAudio")
    @Expose
    private boolean hasAudio;

    public VideoUrls getVideoUrls() {
        return videoUrls;
    }

    public String getSnapshotUrl() {
        return snapshotUrl;
    }

    public String getVideoTypeCode() {
        return videoTypeCode;
    }

    public boolean getHasAudio() {
        return hasAudio;
    }
}
