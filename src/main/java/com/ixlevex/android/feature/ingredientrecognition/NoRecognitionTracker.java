/*
 * Measures how long recognition has gone without a result. trackNoRecognitionTime stamps the first
 * miss, resetNoRecognitionTime clears it, and isOverThreshold becomes true once 20 seconds have
 * passed since that stamp.
 */
package com.ixlevex.android.feature.ingredientrecognition;

import java.util.concurrent.TimeUnit;

public class NoRecognitionTracker {

    private static final int THRESHOLD_TIME_SECONDS = 20;

    private long lastNoRecognitionTime = -1;

    public void trackNoRecognitionTime() {
        // -1 means no miss is being tracked. Later misses keep the first timestamp, so the
        // duration is measured from the start of the streak.
        if (lastNoRecognitionTime == -1) {
            lastNoRecognitionTime = System.currentTimeMillis();
        }
    }

    public void resetNoRecognitionTime() {
        lastNoRecognitionTime = -1;
    }

    public boolean isOverThreshold() {
        return lastNoRecognitionTime != -1 && (System.currentTimeMillis()
                - lastNoRecognitionTime) >= TimeUnit.SECONDS
                .toMillis(THRESHOLD_TIME_SECONDS);
    }
}
