package com.ixlevex.android.util;

import android.os.SystemClock;

import com.ixlevex.android.commons.YLog;

/**
 * Measures the time elapsed since start() and logs it in debug builds.
 */
public class TimeMeasure {

    private static final String TAG = "TimeMeasure";

    private final long startTime;

    private TimeMeasure() {
        startTime = SystemClock.elapsedRealtime();
    }

    public static TimeMeasure start() {
        return new TimeMeasure();
    }

    /**
     * Milliseconds since start().
     */
    public long time() {
        return SystemClock.elapsedRealtime() - startTime;
    }

    /**
     * Logs the message followed by the milliseconds since start().
     */
    public void log(String message) {
        YLog.debug(TAG, message + time() + " ms");
    }
}
