/*
 * Gson model for one captured frame: the id of its image, a client timestamp string, the model
 * detections on that frame and the user actions recorded with it. The constructor stores both
 * lists by reference, so later changes to the caller's lists show up in the serialized frame.
 */
package com.ixlevex.android.tracking.data.recognition.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

public class FrameDto implements Serializable {
    /**
     * Gson writes a UUID in its string form, whereas the presigned-URL response carries image_id
     * as a plain String.
     */
    @Expose
    @SerializedName("image_id")
    public final UUID imageId;

    @Expose
    @SerializedName("client_time")
    public final String clientTime;

    @Expose
    @SerializedName("model_output")
    public final List<ModelOutputDto> modelOutputs;

    @Expose
    @SerializedName("actions")
    public final List<ActionDto> actions;

    public FrameDto(UUID imageId,
                    String clientTime,
                    List<ModelOutputDto> modelOutputs,
                    List<ActionDto> actionDtoList) {
        this.imageId = imageId;
        this.clientTime = clientTime;
        this.modelOutputs = modelOutputs;
        this.actions = actionDtoList;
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
