/*
 * Gson model of one recognition session for a request: a session UUID, a model version string, a
 * device type and a list of frames. Gson writes the UUID in its standard string form.
 */
package com.ixlevex.android.data.feature.recognition.remote.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RecognitionSessionDto {

    @Expose
    @SerializedName("session_id")
    private UUID sessionId;

    @Expose
    @SerializedName("ml_model_version")
    private String mlModelVersion;

    @Expose
    @SerializedName("device_type")
    private String deviceType;

    /**
     * Starts as an empty list, so getFrames returns a list that can be added to before any setter
     * is called. setFrames can replace it with another list, even null.
     */
    @Expose
    @SerializedName("frames")
    private List<Frame> frames = new ArrayList<>();

    public UUID getSessionId() {
        return sessionId;
    }

    public void setSessionId(UUID sessionId) {
        this.sessionId = sessionId;
    }

    public String getMlModelVersion() {
        return mlModelVersion;
    }

    public void setMlModelVersion(String mlModelVersion) {
        this.mlModelVersion = mlModelVersion;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public List<Frame> getFrames() {
        return frames;
    }

    public void setFrames(List<Frame> frames) {
        this.frames = frames;
    }
}
