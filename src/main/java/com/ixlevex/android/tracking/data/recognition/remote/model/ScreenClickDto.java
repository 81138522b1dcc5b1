/*
 * Gson model for a screen tap: the x and y coordinates as floats and a string naming the kind of
 * target that was hit, used as the screen_click part of an action.
 */
package com.ixlevex.android.tracking.data.recognition.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScreenClickDto {
    @Expose
    @SerializedName("x")
    public final float x;

    @Expose
    @SerializedName("y")
    public final float y;

    @Expose
    @SerializedName("target_type")
    public final String targetType;

    public ScreenClickDto(float x, float y, String targetType) {
        this.x = x;
        this.y = y;
        this.targetType = targetType;
    }

    @Override
    public String toString() {
        return "ScreenClick{" +
                "x=" + x +
                ", y=" + y +
                ", targetType='" + targetType + '\'' +
                '}';
    }
}
