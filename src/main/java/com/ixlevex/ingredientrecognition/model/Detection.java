/*
 * Mutable record of one detected object: label, score and bounds as fractions of the frame size,
 * plus a random identity, a creation time, a quality grade and a packaged-goods flag. Everything
 * but the bounds has a setter, so it can change after creation. The bounds are set only in the
 * constructor, and getRectF returns the same RectF object held here.
 */
package com.ixlevex.ingredientrecognition.model;

import android.graphics.RectF;

import com.ixlevex.ingredientrecognition.NearestDetections;

import java.util.UUID;

/**
 * One labeled, scored object found in a frame. The bounds are fractions (0..1) of the frame size.
 */
public class Detection {
    private String label;
    private float score;
    private RectF rectF;
    /**
     * Each detection gets a fresh random UUID and the current wall-clock time on creation; setUuid
     * and setCreated can overwrite them.
     */
    private UUID uuid = UUID.randomUUID();
    private long created = System.currentTimeMillis();
    /**
     * Stays UNKNOWN until setDetectionQuality is called.
     */
    private NearestDetections.DetectionQuality detectionQuality = NearestDetections.DetectionQuality.UNKNOWN;
    /**
     * False unless setCpg is called.
     */
    private boolean cpg;

    public Detection(String label, float score, RectF rectF) {
        this.label = label;
        this.score = score;
        this.rectF = rectF;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public RectF getRectF() {
        return rectF;
    }

    public UUID getUuid() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public NearestDetections.DetectionQuality getDetectionQuality() {
        return detectionQuality;
    }

    public void setDetectionQuality(NearestDetections.DetectionQuality detectionQuality) {
        this.detectionQuality = detectionQuality;
    }

    public boolean isCpg() {
        return cpg;
    }

    public void setCpg(boolean cpg) {
        this.cpg = cpg;
    }

    @Override
    public String toString() {
        // The creation time is not included in this text.
        return "Detection{" +
                "label='" + label + '\'' +
                ", score=" + score +
                ", rectF=" + rectF +
                ", uuid=" + uuid +
                ", detectionQuality=" + detectionQuality +
                ", cpg=" + cpg +
                '}';
    }
}
