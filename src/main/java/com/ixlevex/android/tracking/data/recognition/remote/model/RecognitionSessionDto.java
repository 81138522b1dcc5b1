/*
 * Gson model for one recognition session sent to the upload endpoint. At construction, each
 * instance takes a fresh random UUID and the device model from Build.MODEL, so two sessions built
 * with the same model version still carry different ids. The frames list starts empty, and frames
 * are added to it through the final but mutable field.
 */
package com.ixlevex.android.tracking.data.recognition.remote.model;

import android.os.Build;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RecognitionSessionDto {

    @Expose
    @SerializedName("session_id")
    public final UUID sessionId;

    @Expose
    @SerializedName("ml_model_version")
    public final String mlModelVersion;

    @Expose
    @SerializedName("device_type")
    public final String deviceType;

    @Expose
    @SerializedName("frames")
    public final List<FrameDto> frames;

    public RecognitionSessionDto(String mlModelVersion) {
        this.sessionId = UUID.randomUUID();
        this.mlModelVersion = mlModelVersion;
        this.deviceType = Build.MODEL;
        this.frames = new ArrayList<>();
    }

    @Override
    public String toString() {
        return "RecognitionSessionDto{" +
                "sessionId=" + sessionId +
                ", mlModelVersion='" + mlModelVersion + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", frames=" + frames +
                '}';
    }
}
