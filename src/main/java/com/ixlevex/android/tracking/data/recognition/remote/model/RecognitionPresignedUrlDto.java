/*
 * Gson model for one entry of the session upload response: the session and image ids as strings,
 * plus the URL that RecognitionSessionRemoteStore.uploadRecognitionImage PUTs the image file to.
 */
package com.ixlevex.android.tracking.data.recognition.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecognitionPresignedUrlDto {

    @Expose
    @SerializedName("session_id")
    public final String sessionId;

    @Expose
    @SerializedName("image_id")
    public final String imageId;

    @Expose
    @SerializedName("presigned_url")
    public final String presignedUrl;

    public RecognitionPresignedUrlDto(String sessionId, String imageId, String presignedUrl) {
        this.sessionId = sessionId;
        this.imageId = imageId;
        this.presignedUrl = presignedUrl;
    }
}
