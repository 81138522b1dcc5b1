/*
 * Mutable record of one feedback point that groups coordinates, a label, a target type, an image
 * and detections, all fixed at construction. A session id can be attached afterwards through its
 * setter.
 */
package com.ixlevex.ingredientrecognition.model;

import android.graphics.Bitmap;

import java.util.List;
import java.util.UUID;

public class RecognitionFeedbackData {

    /**
     * The constructor does not set this, so it stays null until setSessionId is called.
     */
    private UUID sessionId;
    private float x;
    private float y;
    private String label;
    private TargetType targetType;
    private Bitmap image;
    private List<Detection> detections;

    public RecognitionFeedbackData(float x, float y, String label, TargetType targetType, Bitmap image, List<Detection> detections) {
        this.x = x;
        this.y = y;
        this.label = label;
        this.targetType = targetType;
        this.image = image;
        this.detections = detections;
    }

    public String getLabel() {
        return label;
    }

    public void setSessionId(UUID id) {
        this.sessionId = id;
    }

    public UUID getSessionId() {
        return sessionId;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public TargetType getTargetType() {
        return targetType;
    }

    public Bitmap getImage() {
        return image;
    }

    public List<Detection> getDetections() {
        return detections;
    }

    /**
     * Only the target type is checked, so a null label, image or detection list still counts as
     * valid feedback.
     */
    public boolean isValidFeedback() {
        return this.targetType != null;
    }
}
