/*
 * Gson model of one screen tap in a recognition request: an x and y position and a target type
 * string. All three are set through setters and written under their annotated keys.
 */
package com.ixlevex.android.data.feature.recognition.remote.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScreenClick {

    @Expose
    @SerializedName("x")
    private float x;

    @Expose
    @SerializedName("y")
    private float y;

    @Expose
    @SerializedName("target_type")
    private String targetType;

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }
}
