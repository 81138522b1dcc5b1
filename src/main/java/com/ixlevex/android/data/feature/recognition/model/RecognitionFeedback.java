/*
 * Immutable holder for one piece of recognition feedback: the session it belongs to, a point (x,
 * y) with its label and target type, and an image with the detections found in it.
 */
package com.ixlevex.android.data.feature.recognition.model;

import android.graphics.Bitmap;

import com.ixlevex.ingredientrecognition.model.Detection;
import com.ixlevex.ingredientrecognition.model.TargetType;

import java.util.List;
import java.util.UUID;

public class RecognitionFeedback {

    public final UUID sessionId;
    public final float x;
    public final float y;
    public final String label;
    public final TargetType targetType;
    public final Bitmap image;
    public final List<Detection> detections;

    /**
     * Stores the given references as they are; the bitmap and the detection list are not copied.
     */
    public RecognitionFeedback(UUID sessionId, float x, float y, String label, TargetType targetType, Bitmap image,
            List<Detection> detections) {
        this.sessionId = sessionId;
        this.x = x;
        this.y = y;
        this.label = label;
        this.targetType = targetType;
        this.image = image;
        this.detections = detections;
    }
}
