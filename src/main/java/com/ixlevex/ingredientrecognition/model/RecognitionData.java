/*
 * Immutable holder that bundles one recognition result, its list of detections and a process speed
 * value, each stored exactly as passed to the constructor.
 */
package com.ixlevex.ingredientrecognition.model;

import java.util.List;

public class RecognitionData {

    public final Recognition recognition;
    public final List<Detection> detections;
    public final long processSpeed;

    public RecognitionData(Recognition recognition, List<Detection> detections, long speed) {
        this.recognition = recognition;
        this.detections = detections;
        this.processSpeed = speed;
    }
}
