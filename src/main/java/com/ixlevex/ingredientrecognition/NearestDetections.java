/*
 * Maps a score to one of three quality bands, or to UNKNOWN, by testing strict greater-than from
 * the highest threshold down, so a score exactly at a threshold falls into the band below: 0.60
 * gives NEAR_RECOGNITION, 0.35 gives PARTIAL_RECOGNITION and 0.10 gives UNKNOWN.
 */
package com.ixlevex.ingredientrecognition;

public class NearestDetections {
    public static final float MIN_RECOGNITION_THRESHOLD = 0.02f;
    public static final float PARTIAL_RECOGNITION_THRESHOLD = 0.10f;
    public static final float NEAR_RECOGNITION_THRESHOLD = 0.40f;
    public static final float FULL_RECOGNITION_THRESHOLD = 0.60f;

    public enum DetectionQuality {
        FULL_RECOGNITION, NEAR_RECOGNITION, PARTIAL_RECOGNITION, UNKNOWN
    }

    public static DetectionQuality scoreToDetectionQuality(double score) {
        if (score > FULL_RECOGNITION_THRESHOLD) {
            return DetectionQuality.FULL_RECOGNITION;
        }

        if (score > NEAR_RECOGNITION_THRESHOLD) {
            return DetectionQuality.NEAR_RECOGNITION;
        }

        if (score > PARTIAL_RECOGNITION_THRESHOLD) {
            return DetectionQuality.PARTIAL_RECOGNITION;
        }

        return DetectionQuality.UNKNOWN;
    }
}
