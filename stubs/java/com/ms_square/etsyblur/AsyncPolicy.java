// Stand-in for etsyblur (com.ms-square:etsyblur, not served): decides whether a blur runs off the main thread.
package com.ms_square.etsyblur;

public interface AsyncPolicy {

    /**
     * @param pixelCount the number of pixels to blur
     * @return true to blur on a background thread
     */
    boolean shouldAsync(long pixelCount);

    /**
     * Told how long a finished blur took, so a policy can learn from it.
     */
    void putSampleData(long pixelCount, long durationNanos);
}
