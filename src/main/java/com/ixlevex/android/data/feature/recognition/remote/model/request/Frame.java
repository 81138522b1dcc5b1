/*
 * Gson request model for one captured frame of a recognition session: the image id, the client
 * time string, the model outputs for that image and the actions taken on it.
 * RecognitionSessionMapper sets every field.
 */
package com.ixlevex.android.data.feature.recognition.remote.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Frame implements Serializable {

    @Expose
    @SerializedName("image_id")
    private UUID imageId;

    /**
     * This is already formatted text, not a timestamp. The mapper supplies it in the
     * yyyy-MM-dd'T'HH:mm:ss.SSS'000'Z form.
     */
    @Expose
    @SerializedName("client_time")
    private String clientTime;

    /**
     * The JSON key is singular even though the field holds a list. Both lists start empty, so the
     * getters return non-null until a setter passes null.
     */
    @Expose
    @SerializedName("model_output")
    private List<ModelOutput> modelOutputs = new ArrayList<>();

    @Expose
    @SerializedName("actions")
    private List<Action> actions = new ArrayList<>();

    public UUID getImageId() {
        return imageId;
    }

    public void setImageId(UUID imageId) {
        this.imageId = imageId;
    }

    public String getClientTime() {
        return clientTime;
    }

    public void setClientTime(String clientTime) {
        this.clientTime = clientTime;
    }

    public List<Action> getActions() {
        return actions;
    }

    public void setActions(List<Action> actions) {
        this.actions = actions;
    }

    public List<ModelOutput> getModelOutputs() {
        return modelOutputs;
    }

    public void setModelOutputs(List<ModelOutput> modelOutputs) {
        this.modelOutputs = modelOutputs;
    }

    @Override
    public String toString() {
        return "Frame{" +
                "imageId=" + imageId +
                ", clientTime='" + clientTime + '\'' +
                ", modelOutputs=" + modelOutputs +
                ", actions=" + actions +
                '}';
    }
}
