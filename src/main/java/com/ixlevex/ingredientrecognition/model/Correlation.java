package com.ixlevex.ingredientrecognition.model;

/**
 * Maps the relationship between two adjacent frames with their {@link Detection}
 * and IoU.
 */
public class Correlation {
    private Detection previousDetection;
    private Detection currentDetection;
    /**
     * Stored as given. There are no setters, so a Correlation does not change after construction.
     */
    private double iou;

    /**
     * Creates the correlation between two detections along with its IoU.
     *
     * @param previousDetection The previous frame stored detection.
     * @param currentDetection The current frame detection.
     * @param iou The IoU of the previous and current frame.
     */
    public Correlation(Detection previousDetection, Detection currentDetection, double iou) {
        this.previousDetection = previousDetection;
        this.currentDetection = currentDetection;
        this.iou = iou;
    }

    /**
     * Gets the detection on the previous frame.
     *
     * @return The detection on the previous frame.
     */
    public Detection getPreviousDetection() {
        return previousDetection;
    }

    /**
     * Gets the detection on the current frame.
     *
     * @return The detection on the current frame.
     */
    public Detection getCurrentDetection() {
        return currentDetection;
    }

    /**
     * Gets the IOU of both detections.
     *
     * @return The IOU of both detections.
     */
    public double getIou() {
        return iou;
    }
}
