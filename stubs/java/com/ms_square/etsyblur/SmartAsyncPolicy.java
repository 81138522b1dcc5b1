// Stand-in for etsyblur (com.ms-square:etsyblur, not served): blurs off the main thread when a blur is expected to take longer than a frame.
package com.ms_square.etsyblur;

import android.content.Context;
import android.util.Log;

/**
 * Keeps the average blur cost per pixel of the blurs done so far; a blur whose expected time is
 * over one frame (16 ms) runs on a background thread. The first blur runs on the main thread.
 */
public class SmartAsyncPolicy implements AsyncPolicy {

    private static final String TAG = "SmartAsyncPolicy";
    private static final long FRAME_NANOS = 16_000_000L;

    private final boolean debug;
    private double nanosPerPixel = -1;

    public SmartAsyncPolicy(Context context) {
        this(context, false);
    }

    public SmartAsyncPolicy(Context context, boolean debug) {
        this.debug = debug;
    }

    @Override
    public synchronized boolean shouldAsync(long pixelCount) {
        if (nanosPerPixel < 0) {
            return false;
        }
        long expected = (long) (nanosPerPixel * pixelCount);
        if (debug) {
            Log.d(TAG, "expected blur time " + expected / 1_000_000L + " ms for " + pixelCount + " pixels");
        }
        return expected > FRAME_NANOS;
    }

    @Override
    public synchronized void putSampleData(long pixelCount, long durationNanos) {
        if (pixelCount <= 0) {
            return;
        }
        double sample = (double) durationNanos / pixelCount;
        nanosPerPixel = nanosPerPixel < 0 ? sample : (nanosPerPixel + sample) / 2;
    }
}
