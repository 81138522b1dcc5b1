/*
 * Measures elapsed time between paired calls by storing a start timestamp per id in one static
 * map, then logging the difference when that id is ended. For each id, startTime must come before
 * endTime. Ending an id removes its entry, so each start is used by exactly one end, and a second
 * end for the same id logs an invalid-time message instead.
 */
package com.ixlevex.ingredientrecognition.util;

import android.os.SystemClock;

import com.ixlevex.android.commons.YLog;

import java.util.HashMap;
import java.util.Map;

public class BenchmarkUtil {
    private static final String TAG = BenchmarkUtil.class.getSimpleName();

    /**
     * Static, so it is shared by every caller on every thread; keys are caller-chosen ids and
     * values are SystemClock.uptimeMillis readings taken at start.
     */
    private static Map<String, Long> timetable = new HashMap<String, Long>();

    public static void startTime(String id) {
        // Starting an id that is already running restarts only that timer.
        timetable.put(id, SystemClock.uptimeMillis());
    }

    public static void endTime(String message, String id) {
        Long time = timetable.remove(id);

        if(time == null) {
            YLog.verbose(TAG, "Invalid time for " + id);
        } else {
            if (message == null || message.length() == 0) {
                message = id;
            }
            YLog.verbose(TAG, message + ": " + (SystemClock.uptimeMillis() - time) + " on " + Thread.currentThread().getName());
        }
    }

    public static Long endTime(String id) {
        // Stays -1 when the id was never started or was already ended; e.g. ending one id twice
        // returns a duration first and -1 second.
        Long ellapsed = -1L;
        Long time = timetable.remove(id);

        if(time == null) {
            YLog.verbose(TAG, "Invalid time for " + id);
        } else {
            ellapsed = SystemClock.uptimeMillis() - time;
            YLog.verbose(TAG, id + ": " + ellapsed + " on " + Thread.currentThread().getName());
        }

        return ellapsed;
    }
}
